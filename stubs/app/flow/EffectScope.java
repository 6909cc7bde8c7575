// Stands in for Compose runtime's DisposableEffectScope, library residue.
package app.flow;

public class EffectScope {
}
