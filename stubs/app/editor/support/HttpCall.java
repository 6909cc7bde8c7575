// Stand-in for Retrofit internals (library residue): OkHttpCall.
package app.editor.support;

public interface HttpCall {
}
