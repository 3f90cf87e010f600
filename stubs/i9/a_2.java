// Stand-in for the Firebase Database instance (firebase-database is not served): one repo and the
// lock that guards its configuration.
package i9;

public final class a_2 {

    public final Object a = new Object();

    public final l9.a_2.Repo repo;

    public a_2(l9.a_2.Repo repo) {
        this.repo = repo;
    }
}
