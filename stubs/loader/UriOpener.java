// Glide UriLoader.LocalUriFetcherFactory (residue).
package loader;

import android.net.Uri;

import com.bumptech.glide.load.data.DataFetcher;

public interface UriOpener {
	DataFetcher openContentStream(Uri uri);
}
