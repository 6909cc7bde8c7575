// Stand-in for Lottie's JSON reader error (library residue).
package json;

public class ReaderException extends Exception {
}
