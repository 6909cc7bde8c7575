// Stands in for a pager page's data, library residue.
package pager;

public class PageItem {
}
