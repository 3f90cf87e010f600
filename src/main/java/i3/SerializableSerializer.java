/*
 * Writes JsonSerializable values by calling the value's own serialize or serializeWithType. Both
 * paths cast the value and hand over the generator and provider, so the value decides its entire
 * output.
 */
package i3;

import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.JsonSerializable;
import com.fasterxml.jackson.databind.SerializerProvider;
import com.fasterxml.jackson.databind.annotation.JacksonStdImpl;
import com.fasterxml.jackson.databind.jsontype.TypeSerializer;
import com.fasterxml.jackson.databind.ser.std.StdSerializer;

import java.io.IOException;

/**
 * Serializer that lets the value write itself.
 */
@JacksonStdImpl
public final class SerializableSerializer
    extends StdSerializer
{
    /**
     * Holds no state beyond the handled type, so one shared object can serve every caller.
     */
    public static final SerializableSerializer INSTANCE = new SerializableSerializer();

    public SerializableSerializer() {
        super(JsonSerializable.class);
    }

    /**
     * Delegates to the value's own serialize, so only JsonSerializable values may reach this method.
     */
    @Override
    public final void serialize(Object value,
            JsonGenerator gen, SerializerProvider provider)
        throws IOException
    {
        ((JsonSerializable) value).serialize(gen, provider);
    }

    /**
     * The type prefix and suffix are left to the value's own serializeWithType, along with its
     * contents, and a value of any other type fails the cast with ClassCastException.
     */
    @Override
    public final void serializeWithType(Object value,
            JsonGenerator gen, SerializerProvider provider, TypeSerializer typeSer)
        throws IOException
    {
        ((JsonSerializable) value).serializeWithType(gen, provider, typeSer);
    }
}
