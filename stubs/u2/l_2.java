// Stand-in for the self-serializing value interface of the shrunk serializer API (not served).
package u2;

public interface l_2 {
    void g(n2.e gen, v_2 provider);

    void h(n2.e gen, v_2 provider, d3.f_2 typeSer);
}
