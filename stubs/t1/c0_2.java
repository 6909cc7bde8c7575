// Stands in for Compose UI text's font types (FontFamily / FontWeight), library residue.
package t1;

public class c0_2 {
}
