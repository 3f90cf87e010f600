package u2;

// Stand-in for the property interface of the shrunk serializer API (not served).
public interface c_2 {
    /** The annotated member of this property, or null. */
    c3.e b();
}
