// A keyed entry (residue).
package pages;

public class PageEntry {
	public Object key;
}
