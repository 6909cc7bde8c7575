// Glide ByteArrayLoader.Converter (residue).
package loader;

public interface BytesConverter {
	Class getInputStreamType();

	Object openByteStream(byte[] bytes);
}
