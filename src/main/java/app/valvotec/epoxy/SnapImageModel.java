/*
 * Shows an image from a Uri inside an Epoxy-style list item and wires a click handler on it.
 * bindImageView does the work: it loads imageUri into the holder's ImageView through Coil's shared
 * ImageLoader with a 100 ms crossfade, then attaches a click handler built around this model. Both
 * f and t route their holder into bindImageView, u supplies a fresh SnapImageHolder and i the
 * layout. equals and hashCode compare the Uri by value but the listener only by whether it is set.
 */
package app.valvotec.epoxy;

import android.net.Uri;
import android.view.View;
import android.widget.ImageView;

import com.airbnb.epoxy.c0_2;
import com.airbnb.epoxy.g0_2;
import com.airbnb.epoxy.i0_2;
import com.airbnb.epoxy.p0_2;
import com.airbnb.epoxy.y_2;
import app.valvotec.util.UiHelpers;

import hashing.HashCodes;
import ixvelio.app.valvotec.R;

import callbacks.DispatchLambda;

import coil.ImageLoader;
import coil.request.ImageRequest;
import coil.transition.CrossfadeTransition;
import coil.Coil;
import kotlin.jvm.internal.Intrinsics;

public final class SnapImageModel extends i0_2 implements p0_2 {
    public Uri imageUri;
    public View.OnClickListener clickListener;

    /**
     * imageUri must be set before this runs, or it throws after the image check. The Coil request
     * is only enqueued, so the method returns before the image appears.
     */
    public final void bindImageView(SnapImageHolder holder) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        ImageView imageView = holder.image;
        // A null image means the holder's view was never bound. Kotlin's Intrinsics call throws
        // UninitializedPropertyAccessException, so the throw null after it is never reached.
        if (imageView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("image");
            throw null;
        }
        Uri uri = this.imageUri;
        // A null Uri skips the load and falls through to the throw naming imageUri below.
        if (uri != null) {
            ImageLoader loader = Coil.imageLoader(imageView.getContext());
            ImageRequest.Builder request = new ImageRequest.Builder(imageView.getContext());
            request.data(uri);
            request.target(imageView);
            request.transitionFactory(new CrossfadeTransition.Factory(100));
            loader.enqueue(request.build());
            ImageView imageView2 = holder.image;
            if (imageView2 != null) {
                // The handler is attached on every bind, after the load request has been queued.
                UiHelpers.setOnClick(imageView2, new DispatchLambda(this, 29));
                return;
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("image");
                throw null;
            }
        }
        Intrinsics.throwUninitializedPropertyAccessException("imageUri");
        throw null;
    }

    @Override
    public final void a(Object object, int position) {
        SnapImageHolder holder = (SnapImageHolder) object;
        // a and b differ only in the message passed to s with the position, which tells whether
        // the change came before or during the bind.
        s(position, "The model was changed between being added to the controller and being bound.");
    }

    @Override
    public final void b(int position, Object object) {
        SnapImageHolder holder = (SnapImageHolder) object;
        s(position, "The model was changed during the bind call.");
    }

    @Override
    public final void c(y_2 controller) {
        // This model is registered with the controller through addInternal before d is called.
        controller.addInternal(this);
        d(controller);
    }

    @Override
    public final boolean equals(Object other) {
        if (other == this) {
            return true;
        }
        if (!(other instanceof SnapImageModel)) {
            return false;
        }
        if (!super.equals(other)) {
            return false;
        }
        SnapImageModel snapImageModel = (SnapImageModel) other;
        snapImageModel.getClass();
        Uri uri = this.imageUri;
        // Uri equality treats two null Uris as equal.
        if (uri != null ? !uri.equals(snapImageModel.imageUri) : snapImageModel.imageUri != null) {
            return false;
        }
        // Listeners count as equal whenever both are set or both are null, so replacing one
        // listener with another leaves two models equal.
        return (this.clickListener == null) == (snapImageModel.clickListener == null);
    }

    @Override
    public final void f(Object object) {
        bindImageView((SnapImageHolder) object);
    }

    @Override
    public final int hashCode() {
        // The superclass hash is folded with fixed zero terms. The Uri hash and a 1 or 0 for the
        // listener are then added with the 31 multiplier, so the hash stays consistent with
        // equals.
        int h = HashCodes.combine(super.hashCode(), 31, 0, 31, 0, 31, 0, 31, 0, 31);
        Uri uri = this.imageUri;
        return ((h + (uri != null ? uri.hashCode() : 0)) * 31) + (this.clickListener != null ? 1 : 0);
    }

    @Override
    public final int i() {
        return R.layout.view_snap_image_view;
    }

    @Override
    public final i0_2 l(long id) {
        // After the superclass handles the id, this returns the model as the caller's own type so
        // calls can chain.
        super.l(id);
        return this;
    }

    @Override
    public final void r(Object object) {
        SnapImageHolder holder = (SnapImageHolder) object;
    }

    // Derives a model id from the given values by mixing their hash codes.
    public final void setIdFromValues(Number... numbers) {
        // An empty argument list gives hash 0, and each null counts as value 0. For the single
        // value 1: 1 ^ (1<<21) = 2097153, the >>>35 step leaves it unchanged, and 2097153 ^
        // (2097153<<4) = 35651601. The *31 step makes the order of the values matter.
        long hash = 0;
        for (Number number : numbers) {
            long value = 0;
            if (number != null) {
                value = number.hashCode();
            }
            long mixed = value ^ (value << 21);
            mixed = mixed ^ (mixed >>> 35);
            hash = (hash * 31) + (mixed ^ (mixed << 4));
        }
        // The mixed hash goes to super.l, the same call the l(long) override makes with an
        // explicit id.
        super.l(hash);
    }

    @Override
    public final void t(c0_2 holder) {
        // The holder is cast to SnapImageHolder, so a holder of any other type throws
        // ClassCastException.
        bindImageView((SnapImageHolder) holder);
    }

    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder("SnapImageEpoxyModel_{imageUri=");
        builder.append(this.imageUri);
        builder.append(", clickListener=");
        builder.append(this.clickListener);
        builder.append("}");
        builder.append(super.toString());
        return builder.toString();
    }

    @Override
    public final c0_2 u() {
        // bindImageView later reads the image field of this new holder.
        return new SnapImageHolder();
    }
}
