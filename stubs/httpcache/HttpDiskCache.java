// okhttp DiskLruCache journal-error flag (residue).
package httpcache;

public class HttpDiskCache {
	public boolean hasErrors;
}
