package u2;

// Stand-in for the serialization feature enum of the shrunk serializer API (not served).
public enum u_2 {
    WRITE_SINGLE_ELEM_ARRAYS_UNWRAPPED
}
