// Glide ModelLoaderFactory (residue).
package loader;

public interface LoaderFactory {
	StreamLoader createRequestHandler(LoaderRegistry registry);
}
