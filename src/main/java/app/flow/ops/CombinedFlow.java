/*
 * Collects two source flows as one. collect puts first and second into an array and creates a b2_2
 * from the dispatcher. It then hands the array, that b2_2, the downstream collector and the
 * COMBINE_ARRAY_FACTORY constant to a t_2 block. The block runs against a w1_2 built from the
 * caller's context and continuation, and the outcome is reduced to either the coroutine suspension
 * marker or Unit.
 */
package app.flow.ops;

import app.valvotec.lambda.SupplierLambda;

import b4.b2_2;

import ci.w1_2;

import gi.t_2;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

/** Flow that combines two source flows through a transform. */
public final class CombinedFlow implements Flow {

    public final Flow first;
    public final Flow second;
    public final qh.f_2 dispatcher;

    public CombinedFlow(f3.u_2 first, f3.u_2 second, b4.v_2 dispatcher) {
        this.first = first;
        this.second = second;
        this.dispatcher = dispatcher;
    }

    @Override
    public final Object collect(Collector collector, Continuation continuation) {
        // First stays at index 0 and second at index 1, so positions in the array follow the
        // constructor's argument order.
        Flow[] flows = new Flow[]{first, second};

        SupplierLambda context = SupplierLambda.COMBINE_ARRAY_FACTORY;
        b2_2 flowCollector = new b2_2(2, dispatcher, null);
        t_2 block = new t_2(null, context, flowCollector, collector, flows);

        w1_2 uCont = new w1_2(continuation.getContext(), continuation, 1);
        Object result = hh.g_2.G(uCont, uCont, block);

        // Pass the suspension marker through; any other result means completion.
        CoroutineSingletons coroutineSuspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        Unit unitResult = Unit.INSTANCE;
        if (result != coroutineSuspended) {
            result = unitResult;
        }

        if (result == coroutineSuspended) {
            return result;
        }

        return unitResult;
    }
}
