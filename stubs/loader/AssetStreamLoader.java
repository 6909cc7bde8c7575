// Glide AssetUriLoader (residue).
package loader;

import android.content.res.AssetManager;

/**
 * Lacks Glide's handles and buildLoadData.
 */
public class AssetStreamLoader extends StreamLoader {
	public final AssetManager assetManager;
	public final AssetOpener opener;

	public AssetStreamLoader(AssetManager assetManager, AssetOpener opener) {
		this.assetManager = assetManager;
		this.opener = opener;
	}
}
