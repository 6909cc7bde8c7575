// Stand-in for kotlinx.coroutines' combineInternal block (library residue).
package gi;

import app.flow.ops.Collector;
import app.flow.ops.Flow;

/**
 * Drops the transform and array factory, which the kotlinx combine block keeps.
 */
public final class t_2 {
    public final Collector collector;
    public final Flow[] flows;

    public t_2(Object completion, Object arrayFactory, Object transform, Collector collector, Flow[] flows) {
        this.collector = collector;
        this.flows = flows;
    }
}
