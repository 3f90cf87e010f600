package i3;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;

import java.util.Arrays;
import java.util.List;
import org.junit.Test;

public class SerializersTest {
    static final u2.v_2 PLAIN = new u2.v_2();
    static final u2.v_2 UNWRAP = new u2.v_2(u2.u_2.WRITE_SINGLE_ELEM_ARRAYS_UNWRAPPED);

    /** Writes type info as a wrapper array: ["List", contents]. */
    static final d3.f_2 WRAP = new d3.f_2() {
        @Override public d3.f_2 a(u2.c_2 property) { return this; }
        @Override public void d(n2.e gen, Object value) { gen.T(); gen.X("List"); gen.T(); }
        @Override public void h(n2.e gen, Object value) { gen.i(); gen.i(); }
    };

    static final class ListSer extends a_2<List<String>> {
        ListSer() { super(List.class, 0); }
        @Override public boolean o(List<String> v) { return v.size() == 1; }
        @Override public void p(List<String> v, n2.e gen, u2.v_2 provider) { v.forEach(gen::X); }
    }

    static final class ColSer extends b_2<List<String>> {
        ColSer(u2.c_2 property) { super(List.class, new u2.h_2(String.class), false, null, property, null); }
        ColSer(ColSer src, u2.c_2 property, d3.f_2 vts, u2.m_2<?> elem) { super(src, property, vts, elem); }
        @Override public boolean o(List<String> v) { return v.size() == 1; }
        @Override public void p(List<String> v, n2.e gen, u2.v_2 provider) {
            for (String s : v) {
                if (e != null) e.e(s, gen, provider); else gen.X(s);
            }
        }
        @Override public b_2<List<String>> q(u2.c_2 property, d3.f_2 vts, u2.m_2<?> elem) {
            return new ColSer(this, property, vts, elem);
        }
    }

    static final class Upper extends u2.m_2<Object> {
        @Override public void e(Object v, n2.e gen, u2.v_2 provider) { gen.X(v.toString().toUpperCase()); }
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    static String write(u2.m_2 ser, Object value, u2.v_2 provider, d3.f_2 typeSer) {
        StringBuilder out = new StringBuilder();
        n2.e gen = new n2.e(out);
        if (typeSer == null) ser.e(value, gen, provider); else ser.f(value, gen, provider, typeSer);
        return out.toString();
    }

    @Test
    public void sqlDateAndTimeAsStrings() {
        assertEquals("\"2024-03-05\"", write(new b0(), java.sql.Date.valueOf("2024-03-05"), PLAIN, null));
        assertEquals("\"07:08:09\"", write(new c0_2(), java.sql.Time.valueOf("07:08:09"), PLAIN, null));
    }

    @Test
    public void selfSerializingValueWritesItself() {
        u2.l_2 self = new u2.l_2() {
            @Override public void g(n2.e gen, u2.v_2 provider) { gen.X("g"); }
            @Override public void h(n2.e gen, u2.v_2 provider, d3.f_2 typeSer) {
                typeSer.d(gen, this);
                gen.X("h");
                typeSer.h(gen, this);
            }
        };
        assertEquals("\"g\"", write(a0_2.b, self, PLAIN, null));
        assertEquals("[\"List\",[\"h\"]]", write(a0_2.b, self, PLAIN, WRAP));
    }

    @Test
    public void arraySerializerUnwrapsSingleElementAndUsesTypeSerializer() {
        ListSer ser = new ListSer();
        assertEquals("[\"x\",\"y\"]", write(ser, Arrays.asList("x", "y"), PLAIN, null));
        assertEquals("[\"x\",\"y\"]", write(ser, Arrays.asList("x", "y"), UNWRAP, null));
        assertEquals("\"x\"", write(ser, Arrays.asList("x"), UNWRAP, null));
        assertEquals("[\"x\"]", write(ser, Arrays.asList("x"), PLAIN, null));
        assertEquals("[\"List\",[\"x\",\"y\"]]", write(ser, Arrays.asList("x", "y"), PLAIN, WRAP));
    }

    @Test
    public void containerSerializerWritesArrayAndContextualizes() {
        c3.e member = new c3.e();
        u2.c_2 property = () -> member;
        ColSer ser = new ColSer(property);
        assertEquals("[\"x\",\"y\"]", write(ser, Arrays.asList("x", "y"), PLAIN, null));

        u2.v_2 provider = new u2.v_2();
        assertSame(ser, ser.b(provider, property));

        Upper upper = new Upper();
        provider.p().serializerDefs.put(member, upper);
        u2.m_2<?> copy = ser.b(provider, property);
        assertNotSame(ser, copy);
        assertSame(upper, ((ColSer) copy).e);
        assertEquals("[\"X\",\"Y\"]", write(copy, Arrays.asList("x", "y"), PLAIN, null));

        // Without a definition, the final declared element type resolves the element serializer.
        u2.v_2 typed = new u2.v_2();
        typed.register(String.class, upper);
        assertSame(upper, ((ColSer) ser.b(typed, property)).e);
    }
}
