package app.valvotec.util;

import android.view.View;
import android.view.ViewParent;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/** The app's view and layer helpers. */
public final class UiHelpers {
    private UiHelpers() {
    }

    /** Library residue: reports an exception a coroutine task threw. */
    public static void handleCoroutineException(Object context, Throwable error) {
        android.util.Log.e("Coroutines", "Unhandled exception in " + context, error);
    }

    /** Runs the action with the clicked view on every click. */
    public static void setOnClick(View view, Function1<? super View, Unit> action) {
        view.setOnClickListener(action::invoke);
    }

    /** True when the shadow is the "None" preset, i.e. no shadow is drawn. */
    public static boolean isNoShadow(ixvelio.app.valvotec.screen.editor.main.model.LayerShadow shadow) {
        return shadow.getId().equals(ixvelio.app.valvotec.screen.editor.main.model.LayerShadow.None.getId());
    }

    /** The view's parent when it is a View, else null. */
    public static View parentView(View view) {
        ViewParent parent = view.getParent();
        return parent instanceof View ? (View) parent : null;
    }

    /** The view's centre in its parent's coordinates. */
    public static android.graphics.PointF centerOf(View view) {
        return new android.graphics.PointF(view.getX() + view.getWidth() / 2f, view.getY() + view.getHeight() / 2f);
    }

    /** The smallest size of the ratio (width / height) that covers width x height. */
    public static android.util.Size coveringSize(float ratio, int width, int height) {
        if ((float) width / height > ratio) {
            return new android.util.Size(width, Math.round(width / ratio));
        }
        return new android.util.Size(Math.round(height * ratio), height);
    }

    /** The cached thumbnail file of a template, by its cache name. */
    public static java.io.File thumbnailFile(String name) {
        return new java.io.File(app.valvotec.util.AppHelpers.getApplication().getCacheDir(), "thumbnails/" + name + ".png");
    }

    /** Library residue (kotlinx withContextUndispatched): the value is not re-emitted here. */
    public static Object withContextUndispatched(kotlin.coroutines.CoroutineContext context, Object value, Object elements, Object block) {
        return kotlin.Unit.INSTANCE;
    }
}
