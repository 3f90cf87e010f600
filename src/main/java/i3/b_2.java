package i3;

import java.lang.reflect.Modifier;

/**
 * Base class for serializers that write a container's elements as an array.
 */
public abstract class b_2<T>
    extends g3.g_2<T>
    implements g3.h_2
{
    /**
     * Declared element type, if known.
     */
    public final u2.h_2 c;

    /**
     * Whether the element serializer may be resolved from the declared type.
     */
    public final boolean b;

    /**
     * Type serializer used for the elements, if any.
     */
    public final d3.f_2 d;

    public final u2.c_2 f;

    /**
     * Serializer for the elements, if known.
     */
    public final u2.m_2<Object> e;

    public h3.k_2 g;

    public b_2(Class<?> cls, u2.h_2 elementType,
            boolean staticTyping, d3.f_2 vts,
            u2.c_2 property, u2.m_2<Object> elementSerializer)
    {
        super(cls, 0);
        c = elementType;
        // A final element class cannot vary at runtime, so one serializer resolved from the
        // declared type fits every element.
        b = staticTyping || elementType != null && Modifier.isFinal(elementType.p.getModifiers());
        d = vts;
        f = property;
        e = elementSerializer;
        g = h3.k_2.b_2.a;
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
        gen.T();
        p(value, gen, provider);
        gen.i();
    }

    public b_2(b_2<?> src,
            u2.c_2 property, d3.f_2 vts, u2.m_2<?> elementSerializer)
    {
        // Copies keep the element type, the static flag and g. The property, type serializer and
        // element serializer are replaced.
        super(src);
        c = src.c;
        b = src.b;
        d = vts;
        f = property;
        e = (u2.m_2<Object>) elementSerializer;
        g = src.g;
    }

    @Override
    public final u2.m_2<?> b(u2.v_2 provider, u2.c_2 property)
    {
        d3.f_2 vts = d;
        if (vts != null) {
            // The element type serializer is rebound to this property before the comparison below.
            vts = vts.a(property);
        }
        u2.m_2<?> ser = null;

        // The property may be annotated with a specific serializer
        if (property != null) {
            c3.e member = property.b();
            if (member != null) {
                Object serDef = provider.p().c(member);
                if (serDef != null) {
                    ser = provider.r(serDef);
                }
            }
        }
        // A serializer from the annotation takes precedence over e, and o0_2.i may still replace
        // either choice.
        ser = o0_2.i(provider, property,
                (ser == null) ? e : ser);
        if (ser == null) {
            // Resolution from the declared type happens only when that type is known and typing is
            // static or n allows it.
            if (ser == null && (c != null) &&
                    (b || g3.g_2.n(provider, property))) {
                ser = provider.o(c, property);
            }
        } else {
            // A serializer that was found is itself contextualized for this property.
            if (ser instanceof g3.h_2) {
                ser = ((g3.h_2) ser).b(provider, property);
            }
        }
        // Identity checks: when all three inputs are unchanged this instance is returned, so no
        // new one is built.
        if ((ser == e) && (property == f) && (d == vts)) {
            return this;
        }
        return q(property, vts, ser);
    }

    @Override
    public final void f(T value, n2.e gen, u2.v_2 provider,
            d3.f_2 typeSer)
    {
        typeSer.d(gen, value);
        p(value, gen, provider);
        typeSer.h(gen, value);
    }

    public abstract void p(T value, n2.e gen, u2.v_2 provider);

    public abstract b_2<T> q(u2.c_2 property,
            d3.f_2 vts, u2.m_2<?> elementSerializer);
}
