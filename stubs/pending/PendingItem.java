// Library residue (stripped).
package pending;

public class PendingItem {
}
