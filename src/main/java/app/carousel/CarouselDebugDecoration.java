/*
 * Draws a magenta vertical debug line over a carousel RecyclerView once for each entry in items.
 * Each line runs from the top value the carousel layout manager's J() returns down to the layout
 * manager's height minus its bottom padding. With the default empty list nothing is drawn.
 */
package app.carousel;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.carousel.CarouselLayoutManager;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import ixvelio.app.valvotec.R;

public final class CarouselDebugDecoration extends RecyclerView.ItemDecoration {
    public final Paint paint = new Paint();
    public List<KeylineData> items = Collections.unmodifiableList(new ArrayList<>());

    public CarouselDebugDecoration() {
        paint.setStrokeWidth(5.0f);
        paint.setColor(Color.MAGENTA);
    }

    @Override
    public final void onDrawOver(Canvas canvas, RecyclerView parent, RecyclerView.State state) {
        // This width is read from the dimension resource on every draw, so it replaces the 5.0f
        // set in the constructor.
        this.paint.setStrokeWidth(parent.getResources().getDimension(R.dimen.m3_carousel_debug_keyline_width));
        for (KeylineData keylineData : this.items) {
            // Blend magenta towards blue with a ratio of zero
            float inverseRatio = 1.0f - 0.0f;
            // Blue is weighted by 0.0 and magenta by 1.0, so each channel keeps magenta's value:
            // alpha 255, red 255, green 0, blue 255.
            float alpha = Color.alpha(Color.BLUE) * 0.0f + Color.alpha(Color.MAGENTA) * inverseRatio;
            float red = Color.red(Color.BLUE) * 0.0f + Color.red(Color.MAGENTA) * inverseRatio;
            float green = Color.green(Color.BLUE) * 0.0f + Color.green(Color.MAGENTA) * inverseRatio;
            float blue = Color.blue(Color.BLUE) * 0.0f + Color.blue(Color.MAGENTA) * inverseRatio;
            paint.setColor(Color.argb((int) alpha, (int) red, (int) green, (int) blue));
            // The cast needs the RecyclerView to use a CarouselLayoutManager; any other manager
            // throws ClassCastException.
            float top = ((CarouselLayoutManager) parent.getLayoutManager()).J();
            RecyclerView.LayoutManager layoutManager = (CarouselLayoutManager) parent.getLayoutManager();
            canvas.drawLine(0.0f, top, 0.0f, layoutManager.getHeight() - layoutManager.getPaddingBottom(), paint);
        }
    }
}
