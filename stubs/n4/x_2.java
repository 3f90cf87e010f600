// Stand-in for transport-runtime's event store (package-private there): its function interface.
package n4;

public final class x_2 {

    public interface a_2 {
        Object apply(Object input);
    }
}
