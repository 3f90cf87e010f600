// Stand-in for the Firebase Database instance (firebase-database is not served): the lock that guards
// its configuration.
package i9;

public final class a_2 {

    public final Object a = new Object();
}
