/*
 * Drives the Jackson serializers in this package directly, without going through
 * ObjectMapper.writeValue. The write helper sends a value through serialize, or through
 * serializeWithType when a type serializer is given, and returns the JSON text. PLAIN and UNWRAP
 * are two providers that differ only in WRITE_SINGLE_ELEM_ARRAYS_UNWRAPPED. WRAP adds the class
 * name as a type id around the value. ListSer and ColSer are minimal subclasses that fill the
 * abstract hooks of the two array base classes, so their shared writing logic can be checked.
 */
package i3;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;

import com.fasterxml.jackson.core.JsonFactory;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.BeanProperty;
import com.fasterxml.jackson.databind.JavaType;
import com.fasterxml.jackson.databind.JsonSerializable;
import com.fasterxml.jackson.databind.JsonSerializer;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.SerializationFeature;
import com.fasterxml.jackson.databind.SerializerProvider;
import com.fasterxml.jackson.databind.annotation.JsonSerialize;
import com.fasterxml.jackson.databind.jsontype.TypeSerializer;
import com.fasterxml.jackson.databind.jsontype.impl.AsArrayTypeSerializer;
import com.fasterxml.jackson.databind.jsontype.impl.ClassNameIdResolver;
import com.fasterxml.jackson.databind.ser.ContainerSerializer;
import com.fasterxml.jackson.databind.ser.DefaultSerializerProvider;
import com.fasterxml.jackson.databind.ser.std.StringSerializer;
import com.fasterxml.jackson.databind.type.TypeFactory;

import java.io.IOException;
import java.io.StringWriter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import org.junit.Test;

public class SerializersTest {
    /**
     * One shared type factory, so every JavaType here comes from the same factory.
     */
    static final TypeFactory TYPES = TypeFactory.defaultInstance();
    static final SerializerProvider PLAIN = provider();
    static final SerializerProvider UNWRAP = provider(SerializationFeature.WRITE_SINGLE_ELEM_ARRAYS_UNWRAPPED);

    /** Writes type info as a wrapper array: [class name, contents]. */
    static final TypeSerializer WRAP = new AsArrayTypeSerializer(new ClassNameIdResolver(TYPES.constructType(Object.class), TYPES), null);

    /**
     * The mapper's own provider is only a blueprint. createInstance returns a provider bound to
     * the mapper's configuration, which is what makes an enabled feature such as unwrapping take
     * effect.
     */
    static SerializerProvider provider(SerializationFeature... enabled) {
        ObjectMapper mapper = new ObjectMapper();
        for (SerializationFeature feature : enabled) {
            mapper.enable(feature);
        }
        return ((DefaultSerializerProvider) mapper.getSerializerProvider())
                .createInstance(mapper.getSerializationConfig(), mapper.getSerializerFactory());
    }

    /**
     * hasSingleElement is what the base class asks when deciding to unwrap. Returning itself from
     * _withValueTypeSerializer keeps one instance.
     */
    static final class ListSer extends ArraySerializerBase<List<String>> {
        ListSer() { super(List.class, 0); }
        @Override public boolean hasSingleElement(List<String> v) { return v.size() == 1; }
        @Override public void serializeContents(List<String> v, JsonGenerator gen, SerializerProvider provider) throws IOException {
            for (String s : v) gen.writeString(s);
        }
        @Override public JavaType getContentType() { return null; }
        @Override public JsonSerializer<?> getContentSerializer() { return null; }
        @Override public boolean isEmpty(List<String> v) { return v.isEmpty(); }
        @Override protected ContainerSerializer<?> _withValueTypeSerializer(TypeSerializer vts) { return this; }
    }

    /**
     * Declares String as the element type, with no static typing, property, type serializer or
     * element serializer yet. The second constructor copies a resolved state for withResolved.
     */
    static final class ColSer extends AsArraySerializerBase<List<String>> {
        ColSer() { super(List.class, TYPES.constructType(String.class), false, null, null, null); }
        ColSer(ColSer src, BeanProperty property, TypeSerializer vts, JsonSerializer<?> elem) { super(src, property, vts, elem); }
        @Override public boolean hasSingleElement(List<String> v) { return v.size() == 1; }
        @Override public void serializeContents(List<String> v, JsonGenerator gen, SerializerProvider provider) throws IOException {
            for (String s : v) {
                // Until contextualization has resolved an element serializer, elements are written
                // as plain strings.
                if (elementSerializer != null) elementSerializer.serialize(s, gen, provider); else gen.writeString(s);
            }
        }
        /**
         * Returns a new instance, so the unresolved original is left unchanged; the test checks
         * this with assertNotSame.
         */
        @Override public AsArraySerializerBase<List<String>> withResolved(BeanProperty property, TypeSerializer vts, JsonSerializer<?> elem) {
            return new ColSer(this, property, vts, elem);
        }
        @Override public JavaType getContentType() { return elementType; }
        @Override public JsonSerializer<?> getContentSerializer() { return elementSerializer; }
        @Override public boolean isEmpty(List<String> v) { return v.isEmpty(); }
        @Override protected ContainerSerializer<?> _withValueTypeSerializer(TypeSerializer vts) { return this; }
    }

    /**
     * Writes the value's toString in upper case, so "x" becomes "X". A null value would throw
     * here.
     */
    static final class Upper extends JsonSerializer<Object> {
        @Override public void serialize(Object v, JsonGenerator gen, SerializerProvider provider) throws IOException {
            gen.writeString(v.toString().toUpperCase());
        }
    }

    /** List properties written by ColSer, one with an element serializer of its own. */
    static final class Lists {
        @JsonSerialize(using = ColSer.class) public List<String> plain = Arrays.asList("x", "y");
        /**
         * contentUsing gives this property its own element serializer, while the whole list still
         * goes through ColSer.
         */
        @JsonSerialize(using = ColSer.class, contentUsing = Upper.class) public List<String> upper = Arrays.asList("x", "y");
    }

    /**
     * serialize writes "g". serializeWithType writes "h" between the array prefix and suffix, so
     * under WRAP the output is ["i3.SerializersTest$Self",["h"]].
     */
    static final class Self implements JsonSerializable {
        @Override public void serialize(JsonGenerator gen, SerializerProvider provider) throws IOException { gen.writeString("g"); }
        @Override public void serializeWithType(JsonGenerator gen, SerializerProvider provider, TypeSerializer typeSer) throws IOException {
            typeSer.writeTypePrefixForArray(this, gen);
            gen.writeString("h");
            typeSer.writeTypeSuffixForArray(this, gen);
        }
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    static String write(JsonSerializer ser, Object value, SerializerProvider provider, TypeSerializer typeSer) throws IOException {
        StringWriter out = new StringWriter();
        JsonGenerator gen = new JsonFactory().createGenerator(out);
        if (typeSer == null) ser.serialize(value, gen, provider); else ser.serializeWithType(value, gen, provider, typeSer);
        // Closing flushes the generator's buffer into the StringWriter; without it the returned
        // text could be empty or cut short.
        gen.close();
        return out.toString();
    }

    @Test
    public void sqlDateAndTimeAsStrings() throws IOException {
        // valueOf reads the date and time in local time, and the test expects them written back as
        // the same text.
        assertEquals("\"2024-03-05\"", write(new SqlDateSerializer(), java.sql.Date.valueOf("2024-03-05"), PLAIN, null));
        assertEquals("\"07:08:09\"", write(new SqlTimeSerializer(), java.sql.Time.valueOf("07:08:09"), PLAIN, null));
    }

    @Test
    public void selfSerializingValueWritesItself() throws IOException {
        assertEquals("\"g\"", write(SerializableSerializer.INSTANCE, new Self(), PLAIN, null));
        assertEquals("[\"i3.SerializersTest$Self\",[\"h\"]]", write(SerializableSerializer.INSTANCE, new Self(), PLAIN, WRAP));
    }

    @Test
    public void arraySerializerUnwrapsSingleElementAndUsesTypeSerializer() throws IOException {
        ListSer ser = new ListSer();
        // Two elements are never unwrapped. One element is written bare only under UNWRAP: "x"
        // there, but ["x"] under PLAIN.
        assertEquals("[\"x\",\"y\"]", write(ser, Arrays.asList("x", "y"), PLAIN, null));
        assertEquals("[\"x\",\"y\"]", write(ser, Arrays.asList("x", "y"), UNWRAP, null));
        assertEquals("\"x\"", write(ser, Arrays.asList("x"), UNWRAP, null));
        assertEquals("[\"x\"]", write(ser, Arrays.asList("x"), PLAIN, null));
        // An ArrayList is used so the type id is a public class name; Arrays.asList returns a
        // nested private list class.
        assertEquals("[\"java.util.ArrayList\",[\"x\",\"y\"]]", write(ser, new ArrayList<>(Arrays.asList("x", "y")), PLAIN, WRAP));
    }

    @Test
    public void containerSerializerWritesArrayAndContextualizes() throws IOException {
        ColSer ser = new ColSer();
        assertEquals("[\"x\",\"y\"]", write(ser, Arrays.asList("x", "y"), PLAIN, null));

        // The final declared element type resolves the element serializer; once resolved, it stays.
        AsArraySerializerBase<?> resolved = (AsArraySerializerBase<?>) ser.createContextual(PLAIN, null);
        assertNotSame(ser, resolved);
        assertEquals(StringSerializer.class, resolved.elementSerializer.getClass());
        assertSame(resolved, resolved.createContextual(PLAIN, null));

        // A property's own element serializer wins.
        assertEquals("{\"plain\":[\"x\",\"y\"],\"upper\":[\"X\",\"Y\"]}", new ObjectMapper().writeValueAsString(new Lists()));
    }
}
