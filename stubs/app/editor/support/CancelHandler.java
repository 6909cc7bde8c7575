// Stand-in for Retrofit internals (library residue): the cancellation handler of a suspended call.
package app.editor.support;

public final class CancelHandler {
    public final ApiCall call;
    public final int tag;

    public CancelHandler(ApiCall call, int tag) {
        this.call = call;
        this.tag = tag;
    }
}
