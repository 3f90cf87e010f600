// Stand-in for the property interface of the shrunk serializer API (not served).
package u2;

public interface c_2 {
    /** The annotated member of this property, or null. */
    c3.e b();
}
