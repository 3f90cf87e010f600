package i3;

import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.BeanProperty;
import com.fasterxml.jackson.databind.JavaType;
import com.fasterxml.jackson.databind.JsonMappingException;
import com.fasterxml.jackson.databind.JsonSerializer;
import com.fasterxml.jackson.databind.SerializationFeature;
import com.fasterxml.jackson.databind.SerializerProvider;
import com.fasterxml.jackson.databind.introspect.AnnotatedMember;
import com.fasterxml.jackson.databind.jsontype.TypeSerializer;
import com.fasterxml.jackson.databind.ser.ContainerSerializer;
import com.fasterxml.jackson.databind.ser.ContextualSerializer;
import com.fasterxml.jackson.databind.ser.impl.PropertySerializerMap;

import java.io.IOException;
import java.lang.reflect.Modifier;

/**
 * Base class for serializers that write a container's elements as an array.
 */
public abstract class AsArraySerializerBase<T>
    extends ContainerSerializer<T>
    implements ContextualSerializer
{
    /**
     * Declared element type, if known.
     */
    public final JavaType elementType;

    /**
     * Whether the element serializer may be resolved from the declared type.
     */
    public final boolean staticTyping;

    /**
     * Type serializer used for the elements, if any.
     */
    public final TypeSerializer valueTypeSerializer;

    public final BeanProperty property;

    /**
     * Serializer for the elements, if known.
     */
    public final JsonSerializer<Object> elementSerializer;

    public PropertySerializerMap dynamicSerializers;

    public AsArraySerializerBase(Class<?> cls, JavaType elementType,
            boolean staticTyping, TypeSerializer vts,
            BeanProperty property, JsonSerializer<Object> elementSerializer)
    {
        super(cls, false);
        this.elementType = elementType;
        // A final element class cannot vary at runtime, so one serializer resolved from the
        // declared type fits every element.
        this.staticTyping = staticTyping || elementType != null && Modifier.isFinal(elementType.getRawClass().getModifiers());
        valueTypeSerializer = vts;
        this.property = property;
        this.elementSerializer = elementSerializer;
        dynamicSerializers = PropertySerializerMap.emptyMap();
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
        gen.writeStartArray();
        serializeContents(value, gen, provider);
        gen.writeEndArray();
    }

    public AsArraySerializerBase(AsArraySerializerBase<?> src,
            BeanProperty property, TypeSerializer vts, JsonSerializer<?> elementSerializer)
    {
        // Copies keep the element type, the static flag and dynamicSerializers. The property, type
        // serializer and element serializer are replaced.
        super(src);
        elementType = src.elementType;
        staticTyping = src.staticTyping;
        valueTypeSerializer = vts;
        this.property = property;
        this.elementSerializer = (JsonSerializer<Object>) elementSerializer;
        dynamicSerializers = src.dynamicSerializers;
    }

    @Override
    public final JsonSerializer<?> createContextual(SerializerProvider provider, BeanProperty property)
        throws JsonMappingException
    {
        TypeSerializer vts = valueTypeSerializer;
        if (vts != null) {
            // The element type serializer is rebound to this property before the comparison below.
            vts = vts.forProperty(property);
        }
        JsonSerializer<?> ser = null;

        // The property may be annotated with a specific serializer
        if (property != null) {
            AnnotatedMember member = property.getMember();
            if (member != null) {
                Object serDef = provider.getAnnotationIntrospector().findContentSerializer(member);
                if (serDef != null) {
                    ser = provider.serializerInstance(member, serDef);
                }
            }
        }
        // A serializer from the annotation takes precedence over elementSerializer, and
        // findConvertingContentSerializer may still replace either choice.
        ser = findConvertingContentSerializer(provider, property,
                (ser == null) ? elementSerializer : ser);
        if (ser == null) {
            // Resolution from the declared type happens only when that type is known and typing is
            // static or the property has a content type annotation.
            if (ser == null && (elementType != null) &&
                    (staticTyping || hasContentTypeAnnotation(provider, property))) {
                ser = provider.findValueSerializer(elementType, property);
            }
        } else {
            // A serializer that was found is itself contextualized for this property.
            if (ser instanceof ContextualSerializer) {
                ser = ((ContextualSerializer) ser).createContextual(provider, property);
            }
        }
        // Identity checks: when all three inputs are unchanged this instance is returned, so no
        // new one is built.
        if ((ser == elementSerializer) && (property == this.property) && (valueTypeSerializer == vts)) {
            return this;
        }
        return withResolved(property, vts, ser);
    }

    @Override
    public final void serializeWithType(T value, JsonGenerator gen, SerializerProvider provider,
            TypeSerializer typeSer)
        throws IOException
    {
        typeSer.writeTypePrefixForArray(value, gen);
        serializeContents(value, gen, provider);
        typeSer.writeTypeSuffixForArray(value, gen);
    }

    public abstract void serializeContents(T value, JsonGenerator gen, SerializerProvider provider)
        throws IOException;

    public abstract AsArraySerializerBase<T> withResolved(BeanProperty property,
            TypeSerializer vts, JsonSerializer<?> elementSerializer);
}
