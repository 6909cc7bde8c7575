// Glide ModelLoader (residue).
package loader;

public class StreamLoader {
}
