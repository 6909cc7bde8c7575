package imagerequest;

import android.content.Context;
import android.widget.ImageView;

import coil.request.ImageRequest;

/** Builds a Coil image request; data is set as a field and applied at build time. */
public final class RequestBuilder {
    public Object data;
    private final ImageRequest.Builder builder;

    public RequestBuilder(Context context) {
        this.builder = new ImageRequest.Builder(context);
    }

    public RequestBuilder target(ImageView imageView) {
        builder.target(imageView);
        return this;
    }

    /** Keeps Coil's defaults. */
    public RequestBuilder applyDefaults() {
        return this;
    }

    public RequestBuilder placeholder(int drawableResId) {
        builder.placeholder(drawableResId);
        return this;
    }

    public ImageRequest build() {
        return builder.data(data).build();
    }
}
