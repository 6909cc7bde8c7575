// Stands in for a pager page side effect (a suspend block), library residue.
package pager;

import kotlin.jvm.functions.Function2;

public class PageEffect implements Function2<Object, Object, Object> {
    public final int page;

    public PageEffect(int page, Object continuation) {
        this.page = page;
    }

    @Override
    public Object invoke(Object scope, Object continuation) {
        return kotlin.Unit.INSTANCE;
    }
}
