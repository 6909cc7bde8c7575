// Stands in for kotlin.jvm.functions.Function1 under a shrunk name, library residue.
package function;

public interface UnaryCallback {
    Object invoke(Object value);
}
