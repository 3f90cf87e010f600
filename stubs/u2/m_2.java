// Stand-in for the serializer base class of the shrunk serializer API (not served).
package u2;

public abstract class m_2<T> {
    /** Writes value. */
    public abstract void e(T value, n2.e gen, v_2 provider);

    /** Writes value with type information; by default as e does. */
    public void f(T value, n2.e gen, v_2 provider, d3.f_2 typeSer) {
        e(value, gen, provider);
    }
}
