// Stand-in for Retrofit internals (library residue): Call, run asynchronously.
package app.editor.support;

public interface ApiCall {
    void enqueue(ResumeCallback callback);
}
