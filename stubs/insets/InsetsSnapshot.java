// androidx.core WindowInsetsCompat (residue).
package insets;

public class InsetsSnapshot {
}
