// androidx.paging PagingConfig (residue).
package paging;

public class PageConfig {
}
