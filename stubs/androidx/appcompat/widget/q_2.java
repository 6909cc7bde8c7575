// AppCompat internal marker interface (residue).
package androidx.appcompat.widget;

public interface q_2 {
}
