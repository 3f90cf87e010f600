// Stand-in for the standard serializer base of the shrunk serializer API (not served).
package i3;

public abstract class o0_2<T> extends u2.m_2<T> {
    /** Handled type. */
    public final Class<T> a;

    public o0_2(Class<T> a) {
        this.a = a;
    }

    @SuppressWarnings("unchecked")
    public o0_2(Class<?> a, int flag) {
        this.a = (Class<T>) a;
    }

    /** The serializer to use for property; the stand-in has no converters, so existing. */
    public static u2.m_2<?> i(u2.v_2 provider, u2.c_2 property, u2.m_2<?> existing) {
        return existing;
    }
}
