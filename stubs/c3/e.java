package c3;

// Stand-in for the annotated member of the shrunk serializer API (not served); identity only.
public class e {
}
