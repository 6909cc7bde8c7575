// Stand-in for Retrofit internals (library residue): CallAdapter.
package app.editor.support;

public interface CallAdapter {
    Object adapt(HttpCall call);
}
