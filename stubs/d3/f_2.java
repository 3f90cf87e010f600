// Stand-in for the type serializer of the shrunk serializer API (not served).
package d3;

public abstract class f_2 {
    /** This type serializer for property. */
    public abstract f_2 a(u2.c_2 property);

    /** Writes the type prefix of an array value. */
    public abstract void d(n2.e gen, Object value);

    /** Writes the type suffix of an array value. */
    public abstract void h(n2.e gen, Object value);
}
