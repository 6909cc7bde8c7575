/*
 * Draws a layer's selection frame: a stroked rectangle inset from the view edges, a filled dot on
 * each of its corners and, while showResizeHandles is set, two rounded handles straddling the left
 * and right edges. The constructor reads border width, corner radius and spacing from XML
 * attributes, then builds drawingRect and both paints. onLayout rebuilds drawingRect for the real
 * size, and onDraw, the handle geometry and the touch hit tests all read that one rect. Touches
 * only change the pressed flags, which onDraw uses to fill a handle with the purple_400 color
 * instead of white.
 */
package ixvelio.app.valvotec.screen.editor.main.preview.layer;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.core.content.ContextCompat;

import app.valvotec.util.DisplayHelpers;

import compat.ResourceCompat;

import kotlin.jvm.internal.Intrinsics;

import ixvelio.app.valvotec.R;

public final class LayerBoundaryView extends View {
    /**
     * Stroke paint for the rectangle; it and cornerPaint are only assigned in setColor, and the
     * constructor calls setColor last so onDraw never finds them unset.
     */
    public Paint borderPaint;

    public final float borderWidth;
    /**
     * Radius of the corner dots and half the width of each resize handle; both are centred on the
     * rect's edges or corners.
     */
    public float cornerRadius = DisplayHelpers.dpToPx(4f);
    /**
     * Inset of drawingRect from every view edge. setSpacing keeps it at least cornerRadius, so a
     * corner dot or handle centred on the rect edge reaches at most to the view edge and is not
     * clipped.
     */
    public float spacing = cornerRadius;

    public Paint cornerPaint;
    public RectF drawingRect;

    /**
     * Handles are drawn and touches tracked only while this is true; when false onTouchEvent
     * passes straight to View.
     */
    public boolean showResizeHandles;
    public boolean leftHandlePressed;
    public boolean rightHandlePressed;

    public LayerBoundaryView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);

        Intrinsics.checkNotNullParameter(context, "context");

        // Used when the layout gives no border width attribute.
        float defaultBorderWidth = DisplayHelpers.dpToPx(1.5f);

        TypedArray styledAttributes = context.obtainStyledAttributes(attributeSet, R.styleable.LayerBoundaryView, 0, 0);
        Intrinsics.checkNotNullExpressionValue(styledAttributes, "obtainStyledAttributes(...)");

        // Attribute indexes: 0 = border width, 2 = corner radius, 3 = spacing
        try {
            borderWidth = styledAttributes.getDimension(0, defaultBorderWidth);
            float radius = styledAttributes.getDimension(2, cornerRadius);
            setSpacing(cornerRadius);
            cornerRadius = radius;
            // By now cornerRadius holds the attribute value, so this clamp uses the final radius:
            // a radius of 12 with a spacing attribute of 6 gives spacing 12.
            setSpacing(styledAttributes.getDimension(3, this.spacing));
        } finally {
            styledAttributes.recycle();
        }

        // Builds borderPaint and cornerPaint; without this call onDraw would throw
        // UninitializedPropertyAccessException on the first frame.
        setColor(getColor());
    }

    public static Paint createFillPaint(int color) {
        // Flag 1 is Paint.ANTI_ALIAS_FLAG, so the setAntiAlias call below repeats it.
        Paint paint = new Paint(1);
        paint.setColor(color);
        paint.setStyle(Paint.Style.FILL);
        paint.setAntiAlias(true);
        return paint;
    }

    /**
     * Tests an inclusive box grown by 10 px on every side, so a finger slightly off a small handle
     * still hits it: for a rect spanning x 20 to 40, a touch at x 12 passes because 10 <= 12.
     */
    public static boolean isTouchInsideRect(RectF rect, float x, float y) {
        float left = rect.left - 10;
        float right = rect.right + 10;
        float top = rect.top - 10;
        float bottom = rect.bottom + 10;
        return ((x <= right) && (left <= x)) && ((y <= bottom) && (top <= y));
    }

    private final int getColor() {
        Context context = getContext();
        Object lock = ResourceCompat.lock;
        // Resolves the color resource against this view's context, so it follows the current theme
        // and configuration.
        return ContextCompat.getColor(context, R.color.purple_400);
    }

    private final int getHalfResizeViewHeight() {
        // Half the handle height: half of the height left after removing two corner radii, capped
        // at 16 dp. With a 60 px tall view and a radius of 4 px this is (60 - 8) / 2 = 26, unless
        // 16 dp is fewer pixels.
        int min = Math.min((getHeight() - ((int) this.cornerRadius) * 2) / 2, DisplayHelpers.dpToPx(16.0f));
        return min;
    }

    /**
     * Handle centred on the rect's left edge: 2 * cornerRadius wide and 2 *
     * getHalfResizeViewHeight tall, centred vertically on the rect; throws if drawingRect has not
     * been built.
     */
    private final RectF getLeftResizeRect() {
        int halfHeight = getHalfResizeViewHeight();
        RectF rect = drawingRect;
        RectF rectF = null;
        if (rect == null) {
            Intrinsics.throwUninitializedPropertyAccessException("drawingRect");
            rect = null;
        }
        float left = rect.left - cornerRadius;
        RectF rect2 = drawingRect;
        if (rect2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("drawingRect");
            rect2 = null;
        }
        float top = rect2.top;
        RectF rect3 = drawingRect;
        if (rect3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("drawingRect");
            rect3 = null;
        }
        float bottom = rect3.bottom;
        RectF rect4 = drawingRect;
        if (rect4 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("drawingRect");
            rect4 = null;
        }
        float left2 = rect4.left + cornerRadius;
        RectF rect5 = drawingRect;
        if (rect5 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("drawingRect");
            rect5 = null;
        }
        float top2 = rect5.top;
        RectF rect6 = drawingRect;
        if (rect6 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("drawingRect");
        } else {
            rectF = rect6;
        }
        // For drawingRect top 4, bottom 104 and a half height of 16, the handle spans y 38 to 70
        // around the midpoint 54.
        RectF rect7 = new RectF(left, ((top + bottom) / 2) - halfHeight, left2, ((top2 + rectF.bottom) / 2) + halfHeight);
        return rect7;
    }

    /**
     * Mirror of getLeftResizeRect, centred on the rect's right edge instead of the left.
     */
    private final RectF getRightResizeRect() {
        int halfHeight = getHalfResizeViewHeight();
        RectF rect = drawingRect;
        RectF rectF = null;
        if (rect == null) {
            Intrinsics.throwUninitializedPropertyAccessException("drawingRect");
            rect = null;
        }
        float right = rect.right - cornerRadius;
        RectF rect2 = drawingRect;
        if (rect2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("drawingRect");
            rect2 = null;
        }
        float top = rect2.top;
        RectF rect3 = drawingRect;
        if (rect3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("drawingRect");
            rect3 = null;
        }
        float bottom = rect3.bottom;
        RectF rect4 = drawingRect;
        if (rect4 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("drawingRect");
            rect4 = null;
        }
        float right2 = rect4.right + cornerRadius;
        RectF rect5 = drawingRect;
        if (rect5 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("drawingRect");
            rect5 = null;
        }
        float top2 = rect5.top;
        RectF rect6 = drawingRect;
        if (rect6 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("drawingRect");
        } else {
            rectF = rect6;
        }
        RectF rect7 = new RectF(right, ((top + bottom) / 2) - halfHeight, right2, ((top2 + rectF.bottom) / 2) + halfHeight);
        return rect7;
    }

    /**
     * Raises a value below cornerRadius to cornerRadius, then rebuilds drawingRect so the new
     * inset takes effect.
     */
    private final void setSpacing(float value) {
        spacing = Math.max(cornerRadius, value);
        updateDrawingRect();
    }

    /**
     * The rect depends on the current size, so it must be rebuilt whenever it changes; onLayout
     * does this.
     */
    public final void updateDrawingRect() {
        // In the view's own coordinates, as the canvas and touch events use them.
        drawingRect = new RectF(
            spacing,
            spacing,
            getWidth() - spacing,
            getHeight() - spacing
        );
    }

    @Override
    public final void onDraw(Canvas canvas) {
        Intrinsics.checkNotNullParameter(canvas, "canvas");

        super.onDraw(canvas);

        Paint paint = borderPaint;
        if (paint == null) {
            Intrinsics.throwUninitializedPropertyAccessException("borderPaint");
            paint = null;
        }
        // Stroke width is set again on every frame, so the paint always uses borderWidth.
        paint.setStrokeWidth(borderWidth);
        RectF rect = drawingRect;
        if (rect == null) {
            Intrinsics.throwUninitializedPropertyAccessException("drawingRect");
            rect = null;
        }
        Paint paint2 = borderPaint;
        if (paint2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("borderPaint");
            paint2 = null;
        }
        // Stroke is centred on the rect's lines, so half of borderWidth falls outside the inset
        // area.
        canvas.drawRect(rect, paint2);

        RectF rect2 = drawingRect;
        if (rect2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("drawingRect");
            rect2 = null;
        }
        float left = rect2.left;
        float top = rect2.top;
        Paint paint3 = cornerPaint;
        if (paint3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("cornerPaint");
            paint3 = null;
        }
        // Each dot is drawn after the border, so it covers the stroke at its corner.
        canvas.drawCircle(left, top, cornerRadius, paint3);
        float right = rect2.right;
        Paint paint4 = cornerPaint;
        if (paint4 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("cornerPaint");
            paint4 = null;
        }
        canvas.drawCircle(right, top, cornerRadius, paint4);

        float left2 = rect2.left;
        float bottom = rect2.bottom;
        Paint paint5 = cornerPaint;
        if (paint5 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("cornerPaint");
            paint5 = null;
        }
        canvas.drawCircle(left2, bottom, cornerRadius, paint5);
        float right2 = rect2.right;
        Paint paint6 = cornerPaint;
        if (paint6 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("cornerPaint");
            paint6 = null;
        }
        canvas.drawCircle(right2, bottom, cornerRadius, paint6);

        // Two new fill paints are built on every frame the handles show; an unpressed handle uses
        // -1, which is opaque white.
        if (showResizeHandles) {
            float handleCornerRadius = DisplayHelpers.dpToPx(8f);
            int leftColor = leftHandlePressed ? getColor() : -1;
            int rightColor = rightHandlePressed ? getColor() : -1;
            canvas.drawRoundRect(getLeftResizeRect(), handleCornerRadius, handleCornerRadius, createFillPaint(leftColor));
            canvas.drawRoundRect(getRightResizeRect(), handleCornerRadius, handleCornerRadius, createFillPaint(rightColor));
        }
    }

    @Override
    public final void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // Layout is the first point where getWidth and getHeight hold the real size; before it,
        // the rect built in the constructor is based on a zero size.
        updateDrawingRect();
    }

    @Override
    public final boolean onTouchEvent(MotionEvent motionEvent) {
        Intrinsics.checkNotNullParameter(motionEvent, "event");

        // Without handles there is nothing to hit test, so the touch goes to the default View
        // handling unchanged.
        if (!showResizeHandles) {
            return super.onTouchEvent(motionEvent);
        }

        switch (motionEvent.getAction()) {
            // Both flags can become true if the enlarged hit areas overlap, and moves do not
            // change them. The flags are only read in onDraw, and this method does not request a
            // redraw.
            case MotionEvent.ACTION_DOWN:
                leftHandlePressed =
                    isTouchInsideRect(getLeftResizeRect(), motionEvent.getX(), motionEvent.getY());
                rightHandlePressed =
                    isTouchInsideRect(getRightResizeRect(), motionEvent.getX(), motionEvent.getY());
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                leftHandlePressed = false;
                rightHandlePressed = false;
                break;
        }

        // Returns View's own result in every case, so whether the event is consumed depends on
        // that handling, not on a handle being hit.
        return super.onTouchEvent(motionEvent);
    }

    /**
     * Replaces both paints with new ones in the given color but does not call invalidate, so the
     * change is seen on the next redraw.
     */
    public final void setColor(int color) {
        Paint paint = new Paint(1);
        paint.setColor(color);
        paint.setStrokeWidth(borderWidth);
        paint.setStyle(Paint.Style.STROKE);
        paint.setAntiAlias(true);

        borderPaint = paint;
        cornerPaint = createFillPaint(color);
    }
}
