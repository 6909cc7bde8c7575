// Stand-in for Retrofit internals (library residue): RequestFactory.
package app.editor.support;

public final class RequestFactory {
}
