// Stand-in for OkHttp's Call.Factory (library residue).
package http;

public interface CallFactory {
}
