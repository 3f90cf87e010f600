// Stand-in for transport-runtime's event encoding (package-private there): an encoding by name.
package c4;

public final class b_2 {

    public final String a;

    public b_2(String name) {
        this.a = name;
    }
}
