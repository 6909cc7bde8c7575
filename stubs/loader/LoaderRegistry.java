// Glide MultiModelLoaderFactory (residue).
package loader;

public class LoaderRegistry {
}
