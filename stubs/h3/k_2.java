// Stand-in for the property serializer map of the shrunk serializer API (not served).
package h3;

public abstract class k_2 {
    /** The empty map. */
    public static final class b_2 extends k_2 {
        public static final b_2 a = new b_2();
    }
}
