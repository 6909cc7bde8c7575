// Stands in for androidx.lifecycle's LifecycleObserver, library residue.
package androidx.lifecycle;

public interface z_2 {
}
