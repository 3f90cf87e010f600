/*
 * Writes each java.sql.Date as a JSON string taken from its toString, which gives the yyyy-mm-dd
 * form with no time of day.
 */
package i3;

import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.SerializerProvider;
import com.fasterxml.jackson.databind.annotation.JacksonStdImpl;
import com.fasterxml.jackson.databind.ser.std.StdScalarSerializer;

import java.io.IOException;
import java.sql.Date;

/**
 * Serializes {@link java.sql.Date} values as strings using {@link java.sql.Date#toString}.
 */
@JacksonStdImpl
public final class SqlDateSerializer
    extends StdScalarSerializer
{
    public SqlDateSerializer() {
        super(Date.class, true);
    }

    @Override
    public final void serialize(Object value, JsonGenerator gen, SerializerProvider provider)
        throws IOException
    {
        // A value of any other type fails this cast with ClassCastException.
        gen.writeString(((Date) value).toString());
    }
}
