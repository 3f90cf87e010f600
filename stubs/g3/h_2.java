// Stand-in for the contextual serializer interface of the shrunk serializer API (not served).
package g3;

public interface h_2 {
    /** The serializer to use for property. */
    u2.m_2<?> b(u2.v_2 provider, u2.c_2 property);
}
