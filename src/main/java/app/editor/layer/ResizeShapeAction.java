/*
 * Deferred action on a graphic shape. Mode 0 applies the shape to the editor directly, and any
 * other mode loads an image of the shape sized to the canvas. Both branches of invoke call the
 * same runAction, so mode alone decides the outcome.
 */
package app.editor.layer;

import android.net.Uri;

import ixvelio.app.valvotec.data.editor.ImageGraphicShape;
import ixvelio.app.valvotec.data.template.AspectRatio;
import ixvelio.app.valvotec.screen.editor.main.LayerEditorActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ResizeShapeAction extends Lambda implements Function0 {
    /**
     * 0 selects applyGraphicShape; every other value, negatives included, selects the resized
     * load.
     */
    public final int mode;
    public final LayerEditorActivity activity;
    public final ImageGraphicShape shape;

    public ResizeShapeAction(LayerEditorActivity activity, ImageGraphicShape shape, int mode) {
        super(0);
        this.mode = mode;
        this.activity = activity;
        this.shape = shape;
    }

    public final void runAction() {
        int mode = this.mode;
        ImageGraphicShape shape = this.shape;
        LayerEditorActivity activity = this.activity;
        switch (mode) {
            case 0:
                int noValue = LayerEditorActivity.NO_VALUE;
                activity.applyGraphicShape(shape);
                return;
            default:
                // Load the shape resized to the current canvas aspect ratio.
                AspectRatio aspectRatio = activity.aspectRatio;
                // Reading aspectRatio before it is set throws UninitializedPropertyAccessException
                // naming the property, so this mode needs the canvas ratio to be known already.
                if (aspectRatio == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("aspectRatio");
                    throw null;
                }
                int width = aspectRatio.getWidth();
                AspectRatio aspectRatio2 = activity.aspectRatio;
                if (aspectRatio2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("aspectRatio");
                    throw null;
                }
                // Width and height come from two separate reads of aspectRatio. The path built
                // from them is parsed into a Uri and handed to loadImageFromUri.
                Uri uri = Uri.parse(shape.getResizePath(width, aspectRatio2.getHeight()));
                Intrinsics.checkNotNullExpressionValue(uri, "parse(this)");
                activity.loadImageFromUri(uri);
                return;
        }
    }

    @Override
    public final Object invoke() {
        Unit unit = Unit.INSTANCE;
        switch (this.mode) {
            case 0:
                runAction();
                return unit;
            default:
                runAction();
                return unit;
        }
    }
}
