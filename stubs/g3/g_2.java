// Stand-in for the container serializer base of the shrunk serializer API (not served).
package g3;

public abstract class g_2<T> extends i3.o0_2<T> {
    public g_2(Class<T> a) {
        super(a);
    }

    public g_2(Class<?> a, int flag) {
        super(a, flag);
    }

    public g_2(g_2<?> src) {
        super(src.a, 0);
    }

    /** Whether value has a single element. */
    public abstract boolean o(T value);

    /** Whether property has a content-type annotation. */
    public static boolean n(u2.v_2 provider, u2.c_2 property) {
        c3.e member = property == null ? null : property.b();
        return member != null && provider.p().contentTypes.get(member) != null;
    }
}
