// Stand-in for Retrofit internals (library residue): Converter, a value to its text form.
package app.editor.support;

public interface Converter {
    Object toText(Object value);
}
