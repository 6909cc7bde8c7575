// androidx.paging PageFetcher (residue): its flow of pages, empty here.
package paging;

import kotlinx.coroutines.flow.FlowKt;

public class PageFetcher {
	public final Object flow = FlowKt.emptyFlow();

	public PageFetcher(SourceFactory factory, Object initialKey, PageConfig config) {
	}
}
