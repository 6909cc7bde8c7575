// ViewPager2 PageAwareAccessibilityProvider (residue): the pager it serves.
package androidx.viewpager2.widget;

public class k_2 {
	public ViewPager2 h;
}
