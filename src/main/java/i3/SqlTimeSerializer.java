/*
 * Writes each java.sql.Time as a JSON string taken from its toString, which gives the hh:mm:ss
 * form, so any fraction of a second is dropped.
 */
package i3;

import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.SerializerProvider;
import com.fasterxml.jackson.databind.annotation.JacksonStdImpl;
import com.fasterxml.jackson.databind.ser.std.StdScalarSerializer;

import java.io.IOException;
import java.sql.Time;

/**
 * Serializes {@link java.sql.Time} values as strings using {@link java.sql.Time#toString}.
 */
@JacksonStdImpl
public final class SqlTimeSerializer
    extends StdScalarSerializer
{
    public SqlTimeSerializer() {
        super(Time.class, true);
    }

    @Override
    public final void serialize(Object value, JsonGenerator gen, SerializerProvider provider)
        throws IOException
    {
        // A value of any other type fails this cast with ClassCastException.
        gen.writeString(((Time) value).toString());
    }
}
