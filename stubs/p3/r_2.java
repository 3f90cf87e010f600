// Stand-in for the legacy Firebase Database client's platform type (firebase-database is not served).
package p3;

public interface r_2 {
}
