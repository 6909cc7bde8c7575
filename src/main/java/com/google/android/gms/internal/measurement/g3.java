package com.google.android.gms.internal.measurement;

import android.view.View;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.sync.Mutex;

/** The app's view and lock helpers. */
public final class g3 {
    private g3() {
    }

    /** Library residue: reports an exception a coroutine task threw. */
    public static void m(Object context, Throwable error) {
        android.util.Log.e("Coroutines", "Unhandled exception in " + context, error);
    }

    /** Runs the action with the clicked view on every click. */
    public static void r(View view, Function1<? super View, Unit> action) {
        view.setOnClickListener(action::invoke);
    }

    /** True when the shadow is the "None" preset, i.e. no shadow is drawn. */
    public static boolean o(ixvelio.app.valvotec.screen.editor.main.model.LayerShadow shadow) {
        return shadow.getId().equals(ixvelio.app.valvotec.screen.editor.main.model.LayerShadow.None.getId());
    }

    /** Releases the lock. */
    public static void u(Mutex mutex) {
        mutex.unlock(null);
    }

    /** The view's centre in its parent's coordinates. */
    public static android.graphics.PointF j(View view) {
        return new android.graphics.PointF(view.getX() + view.getWidth() / 2f, view.getY() + view.getHeight() / 2f);
    }

    /** The smallest size of the ratio (width / height) that covers width x height. */
    public static android.util.Size l(float ratio, int width, int height) {
        if ((float) width / height > ratio) {
            return new android.util.Size(width, Math.round(width / ratio));
        }
        return new android.util.Size(Math.round(height * ratio), height);
    }

    /** The cached thumbnail file of a template, by its cache name. */
    public static java.io.File i(String name) {
        return new java.io.File(app.valvotec.util.AppHelpers.getApplication().getCacheDir(), "thumbnails/" + name + ".png");
    }

    /** Library residue (kotlinx withContextUndispatched): the value is not re-emitted here. */
    public static Object w(kotlin.coroutines.CoroutineContext context, Object value, Object elements, Object block) {
        return kotlin.Unit.INSTANCE;
    }
}
