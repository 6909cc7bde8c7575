// androidx.paging PagingSource factory (residue).
package source;

public interface SourceProvider {
}
