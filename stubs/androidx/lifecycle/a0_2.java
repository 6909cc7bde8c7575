// Stands in for androidx.lifecycle's LifecycleOwner under a shrunk name, library residue.
package androidx.lifecycle;

public interface a0_2 {
}
