/*
 * A no-argument callback from the home screen that opens the layer editor on a given template,
 * passed under the "data" extra.
 */
package app.ui.compose;

import android.content.Intent;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import ixvelio.app.valvotec.data.template.Template;
import ixvelio.app.valvotec.screen.editor.main.LayerEditorActivity;
import ixvelio.app.valvotec.screen.home.main.HomeActivity;

/** Kind 24: restores the cached project by opening it in the editor. */
public final class ActionCallback extends Lambda<Unit> implements Function0<Unit> {
    public final int kind;
    public final HomeActivity activity;
    public final Template template;

    public ActionCallback(int kind, HomeActivity activity, Template template) {
        super(0);
        this.kind = kind;
        this.activity = activity;
        this.template = template;
    }

    @Override
    public Unit invoke() {
        Intent intent = new Intent(activity, LayerEditorActivity.class);
        intent.putExtra("data", template);
        // Started from the home activity without flags, so the editor opens in the same task, on
        // top of home.
        activity.startActivity(intent);
        return Unit.INSTANCE;
    }
}
