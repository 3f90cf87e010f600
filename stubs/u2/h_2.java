// Stand-in for the type class of the shrunk serializer API (not served).
package u2;

public class h_2 {
    public final Class<?> p;

    public h_2(Class<?> p) {
        this.p = p;
    }
}
