package i3;

import java.util.concurrent.atomic.AtomicReference;

/**
 * Serializer that lets the value write itself.
 */
@v2.a_2
public final class a0_2
    extends o0_2
{
    static {
        new AtomicReference<>();
    }

    /**
     * Shared instance; this serializer keeps no state of its own.
     */
    public static final a0_2 b = new a0_2();

    public a0_2() {
        super(u2.l_2.class);
    }

    /**
     * Delegates to the value's own g, so only u2.l_2 values may reach this method.
     */
    @Override
    public final void e(Object value,
            n2.e gen, u2.v_2 provider)
    {
        ((u2.l_2) value).g(gen, provider);
    }

    @Override
    public final void f(Object value,
            n2.e gen, u2.v_2 provider, d3.f_2 typeSer)
    {
        ((u2.l_2) value).h(gen, provider, typeSer);
    }
}
