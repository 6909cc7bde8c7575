// androidx.paging suspending PagingSource factory (residue).
package paging;

import source.SourceProvider;

public class SourceFactory {
	public final SourceProvider provider;

	public SourceFactory(SourceProvider provider, Object continuation) {
		this.provider = provider;
	}
}
