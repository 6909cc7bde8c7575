// Stand-in for Kotlin's Function2, library residue.
package functions;

public interface MenuCallback {
    Object invoke(Object first, Object second);
}
