/*
 * Click listener that sends the layer editor back to its main menu. The position given at
 * construction picks a switch branch, but every branch does the same thing, including the default
 * for values outside 0 to 2.
 */
package app.editor.layer;

import android.view.View;

import ixvelio.app.valvotec.screen.editor.main.LayerEditorActivity;

import kotlin.jvm.internal.Intrinsics;

public final class EditorClickListener implements View.OnClickListener {
    /**
     * Only selects the switch branch; it is not read anywhere else.
     */
    public final int position;
    public final LayerEditorActivity activity;

    public EditorClickListener(LayerEditorActivity activity, int position) {
        this.position = position;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        switch (position) {
            case 0: {
                int noValue = LayerEditorActivity.NO_VALUE;
                // Throws if the activity is null, so a listener built without an activity fails on
                // click rather than at construction.
                Intrinsics.checkNotNullParameter(activity, "this$0");
                activity.resetToMainMenu();
                return;
            }
            case 1: {
                int noValue = LayerEditorActivity.NO_VALUE;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                activity.resetToMainMenu();
                return;
            }
            case 2: {
                int noValue = LayerEditorActivity.NO_VALUE;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                activity.resetToMainMenu();
                return;
            }
            default: {
                int noValue = LayerEditorActivity.NO_VALUE;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                activity.resetToMainMenu();
                return;
            }
        }
    }
}
