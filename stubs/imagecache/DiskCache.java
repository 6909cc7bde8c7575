// Coil DiskLruCache journal-error flag (residue).
package imagecache;

public class DiskCache {
	public boolean hasErrors;
}
