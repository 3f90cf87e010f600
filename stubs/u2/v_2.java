// Stand-in for the serializer provider of the shrunk serializer API (not served).
package u2;

import java.util.EnumSet;
import java.util.HashMap;
import java.util.Map;

public class v_2 {
    /** Configuration: the enabled features. */
    public final Config p;
    private final Introspector introspector = new Introspector();
    private final Map<Class<?>, m_2<?>> serializers = new HashMap<>();

    public v_2(u_2... enabled) {
        EnumSet<u_2> set = EnumSet.noneOf(u_2.class);
        for (u_2 f : enabled) {
            set.add(f);
        }
        p = new Config(set);
    }

    public static final class Config {
        private final EnumSet<u_2> enabled;

        Config(EnumSet<u_2> enabled) {
            this.enabled = enabled;
        }

        public boolean l(u_2 feature) {
            return enabled.contains(feature);
        }
    }

    /** Annotation introspector: what was recorded per member. */
    public static final class Introspector {
        public final Map<c3.e, Object> serializerDefs = new HashMap<>();
        public final Map<c3.e, Class<?>> contentTypes = new HashMap<>();

        /** The serializer definition recorded for member, or null. */
        public Object c(c3.e member) {
            return serializerDefs.get(member);
        }
    }

    public Introspector p() {
        return introspector;
    }

    public void register(Class<?> type, m_2<?> ser) {
        serializers.put(type, ser);
    }

    /** A serializer instance as is; a serializer class through its no-arg constructor. */
    public m_2<?> r(Object def) {
        if (def instanceof m_2) {
            return (m_2<?>) def;
        }
        try {
            return (m_2<?>) ((Class<?>) def).getDeclaredConstructor().newInstance();
        } catch (ReflectiveOperationException ex) {
            throw new IllegalArgumentException("cannot create serializer " + def, ex);
        }
    }

    /** The serializer registered for type.p, contextualized for property; null if none. */
    public m_2<?> o(h_2 type, c_2 property) {
        m_2<?> ser = serializers.get(type.p);
        return ser instanceof g3.h_2 ? ((g3.h_2) ser).b(this, property) : ser;
    }
}
