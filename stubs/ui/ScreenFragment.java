// Glide SupportRequestManagerFragment (residue).
package ui;

public class ScreenFragment {
}
