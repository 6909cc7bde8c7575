// Glide AssetUriLoader.AssetFetcherFactory (residue).
package loader;

import android.content.res.AssetManager;

import com.bumptech.glide.load.data.DataFetcher;

public interface AssetOpener {
	DataFetcher openAssetFetcher(AssetManager assetManager, String path);
}
