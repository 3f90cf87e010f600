// Stand-in for the serialization feature enum of the shrunk serializer API (not served).
package u2;

public enum u_2 {
    WRITE_SINGLE_ELEM_ARRAYS_UNWRAPPED
}
