package i3;

/**
 * Base class for serializers that write their value as an array.
 */
public abstract class a_2<T>
    extends g3.g_2<T>
{
    public final u2.c_2 b;

    public a_2(Class<T> cls) {
        super(cls);
        // b stays null until a copy is made for a property.
        b = null;
    }

    public a_2(a_2<?> src,
            u2.c_2 property) {
        super(src.a, 0);
        b = property;
    }

    public a_2(Class cls, int flag) {
        super(cls);
        b = null;
    }

    @Override
    public final void f(T value, n2.e gen, u2.v_2 provider,
            d3.f_2 typeSer)
    {
        typeSer.d(gen, value);
        // The type serializer brackets the contents in place of T and i, and p runs exactly once
        // between its two calls.
        p(value, gen, provider);
        typeSer.h(gen, value);
    }

    @Override
    public final void e(T value, n2.e gen, u2.v_2 provider)
    {
        // A single element may be written without the surrounding array
        u2.u_2 feature = u2.u_2.WRITE_SINGLE_ELEM_ARRAYS_UNWRAPPED;
        if (provider.p.l(feature)
                && o(value)) {
            p(value, gen, provider);
            return;
        }
        // p must write only the elements, because the enclosing markers come from here or from the
        // type serializer.
        gen.T();
        p(value, gen, provider);
        gen.i();
    }

    public abstract void p(T value, n2.e gen, u2.v_2 provider);
}
