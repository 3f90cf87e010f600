// Stand-in for transport-runtime's event store (package-private there): its function interface and
// the encoding its events are stored in.
package n4;

public final class x_2 {

    public static final c4.b_2 u = new c4.b_2("proto");

    public interface a_2 {
        Object apply(Object input);
    }
}
