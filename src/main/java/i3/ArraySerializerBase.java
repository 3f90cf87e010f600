package i3;

import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.BeanProperty;
import com.fasterxml.jackson.databind.SerializationFeature;
import com.fasterxml.jackson.databind.SerializerProvider;
import com.fasterxml.jackson.databind.jsontype.TypeSerializer;
import com.fasterxml.jackson.databind.ser.ContainerSerializer;

import java.io.IOException;

/**
 * Base class for serializers that write their value as an array.
 */
public abstract class ArraySerializerBase<T>
    extends ContainerSerializer<T>
{
    public final BeanProperty property;

    public ArraySerializerBase(Class<T> cls) {
        super(cls);
        // property stays null until a copy is made for a property.
        this.property = null;
    }

    public ArraySerializerBase(ArraySerializerBase<?> src,
            BeanProperty property) {
        super(src._handledType, false);
        this.property = property;
    }

    public ArraySerializerBase(Class cls, int flag) {
        super(cls);
        this.property = null;
    }

    @Override
    public final void serializeWithType(T value, JsonGenerator gen, SerializerProvider provider,
            TypeSerializer typeSer)
        throws IOException
    {
        typeSer.writeTypePrefixForArray(value, gen);
        // The type serializer brackets the contents in place of writeStartArray and writeEndArray,
        // and serializeContents runs exactly once between its two calls.
        serializeContents(value, gen, provider);
        typeSer.writeTypeSuffixForArray(value, gen);
    }

    @Override
    public final void serialize(T value, JsonGenerator gen, SerializerProvider provider)
        throws IOException
    {
        // A single element may be written without the surrounding array
        SerializationFeature feature = SerializationFeature.WRITE_SINGLE_ELEM_ARRAYS_UNWRAPPED;
        if (provider.isEnabled(feature)
                && hasSingleElement(value)) {
            serializeContents(value, gen, provider);
            return;
        }
        // serializeContents must write only the elements, because the enclosing markers come from
        // here or from the type serializer.
        gen.writeStartArray();
        serializeContents(value, gen, provider);
        gen.writeEndArray();
    }

    public abstract void serializeContents(T value, JsonGenerator gen, SerializerProvider provider)
        throws IOException;
}
