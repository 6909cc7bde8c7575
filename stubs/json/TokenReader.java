// Stand-in for Lottie's JsonReader (library residue).
package json;

public interface TokenReader {
    int peekToken() throws ReaderException;

    void beginArray() throws ReaderException;

    double nextDouble() throws ReaderException;

    void endArray() throws ReaderException;
}
