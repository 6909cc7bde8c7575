package app.valvotec.epoxy;

import android.view.View;
import android.widget.ImageView;

import com.airbnb.epoxy.c0_2;

/** Holds the image of one snap cell; the cell's layout is the image itself. */
public final class SnapImageHolder extends c0_2 {
    public ImageView image;

    @Override
    protected void bindView(View itemView) {
        image = (ImageView) itemView;
    }
}
