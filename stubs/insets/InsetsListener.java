// androidx.core insets listener (residue).
package insets;

public interface InsetsListener {
}
