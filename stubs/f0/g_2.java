// Stands in for Compose runtime's ComposeNodeLifecycleCallback, library residue.
package f0;

public interface g_2 {
}
