// Glide UriLoader (residue).
package loader;

/**
 * Lacks Glide's handles and buildLoadData.
 */
public class UriStreamLoader extends StreamLoader {
	public final UriOpener opener;

	public UriStreamLoader(UriOpener opener) {
		this.opener = opener;
	}
}
