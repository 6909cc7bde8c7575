// Stands in for kotlin.jvm.functions.Function2 under a shrunk name, library residue.
package function;

public interface MenuCallback {
    Object invoke(Object first, Object second);
}
