// Stand-in for the scalar serializer base of the shrunk serializer API (not served).
package i3;

public abstract class d0_2<T> extends o0_2<T> {
    public d0_2(Class<?> a, int flag) {
        super(a, flag);
    }
}
