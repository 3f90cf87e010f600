// Stand-in for the annotated member of the shrunk serializer API (not served); identity only.
package c3;

public class e {
}
