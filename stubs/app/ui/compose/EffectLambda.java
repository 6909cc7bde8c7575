// Stands in for Compose foundation's bring-into-view DisposableEffect body, library residue.
package app.ui.compose;

public class EffectLambda {
    public final int kind;
    public final Object target;
    public final Object modifier;

    public EffectLambda(int kind, Object target, Object modifier) {
        this.kind = kind;
        this.target = target;
        this.modifier = modifier;
    }
}
