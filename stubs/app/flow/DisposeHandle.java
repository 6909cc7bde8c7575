// Stands in for Compose runtime's DisposableEffectResult, library residue.
package app.flow;

public interface DisposeHandle {
}
