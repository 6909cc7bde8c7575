// Stands in for kotlinx.coroutines' undispatched-start helpers, library residue.
package hh;

public final class g_2 {
    private g_2() {
    }

    /** updateUndispatchedCompletion: no undispatched coroutine. */
    public static ci.f2_2 M(hh.e_2 continuation, kotlin.coroutines.CoroutineContext context, Object oldValue) {
        return null;
    }

    /** startUndispatchedOrReturn: the flow block is not run here, so it completes at once. */
    public static Object G(ci.w1_2 coroutine, Object receiver, gi.t_2 block) {
        return kotlin.Unit.INSTANCE;
    }
}
