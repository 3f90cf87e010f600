// Stand-in for the Firebase Database exception (firebase-database is not served): unchecked.
package a6;

public class om2 extends RuntimeException {

    public om2(String message) {
        super(message);
    }
}
