/*
 * A coroutine body that scrolls the main menu's layer list to one fixed row index. For each run,
 * create makes a fresh instance bound to the same menu and index. invoke builds that instance and
 * starts it with Unit, so one object can be launched more than once.
 */
package editormenu;

import ixvelio.app.valvotec.screen.editor.main.menu.EditorMenuMainView;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

/** After a layer is put into the list, scrolls the list so that its row shows. */
public final class AddLayerCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final EditorMenuMainView menuView;
    public final int position;

    public AddLayerCoroutine(EditorMenuMainView menuView, int position, Continuation continuation) {
        // Arity 2 matches the Function2 form, where invoke takes a scope and a completion.
        super(2, continuation);
        this.menuView = menuView;
        this.position = position;
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((AddLayerCoroutine) create(scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object scope, Continuation continuation) {
        return new AddLayerCoroutine(menuView, position, continuation);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // Rethrows if the result it is resumed with holds a failure, so the scroll runs only on a
        // normal start.
        ResultKt.throwOnFailure(result);
        menuView.binding.layerList.scrollToPosition(position);
        return Unit.INSTANCE;
    }
}
