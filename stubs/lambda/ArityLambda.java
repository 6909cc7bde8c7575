// Stands in for kotlin.jvm.internal.Lambda under a shrunk name, library residue.
package lambda;

public abstract class ArityLambda {
    public final int arity;

    protected ArityLambda(int arity) {
        this.arity = arity;
    }
}
