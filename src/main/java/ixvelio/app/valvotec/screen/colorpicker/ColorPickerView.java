package ixvelio.app.valvotec.screen.colorpicker;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Point;
import android.graphics.RadialGradient;
import android.graphics.Shader;
import android.graphics.SweepGradient;
import android.view.MotionEvent;
import android.view.View;

import app.render.CommonUtils;

/**
 * A colour wheel filling the circle inscribed in the view: the hue runs round the centre, the
 * saturation grows from the white centre to the rim. A touch moves the selector ring and picks
 * the colour under it.
 */
public class ColorPickerView extends View {
    private static final int[] HUES = {Color.RED, Color.YELLOW, Color.GREEN, Color.CYAN, Color.BLUE, Color.MAGENTA, Color.RED};
    private final Paint huePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint whitePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint selectorPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private Point selector;
    private int color = Color.WHITE;

    public ColorPickerView(Context context) {
        super(context);
        selectorPaint.setStyle(Paint.Style.STROKE);
        selectorPaint.setStrokeWidth(2 * getResources().getDisplayMetrics().density);
    }

    /** The picked colour; white until the wheel is touched. */
    public int getColor() {
        return color;
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        float radius = Math.max(1f, Math.min(w, h) / 2f);
        huePaint.setShader(new SweepGradient(w / 2f, h / 2f, HUES, null));
        whitePaint.setShader(new RadialGradient(w / 2f, h / 2f, radius, Color.WHITE, Color.TRANSPARENT, Shader.TileMode.CLAMP));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        float radius = Math.min(cx, cy);
        canvas.drawCircle(cx, cy, radius, huePaint);
        canvas.drawCircle(cx, cy, radius, whitePaint);
        canvas.drawCircle(selector != null ? selector.x : cx, selector != null ? selector.y : cy,
                8 * getResources().getDisplayMetrics().density, selectorPaint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int action = event.getActionMasked();
        if (action == MotionEvent.ACTION_DOWN || action == MotionEvent.ACTION_MOVE) {
            selector = CommonUtils.clampToCircle(this, new Point((int) event.getX(), (int) event.getY()));
            float dx = selector.x - getWidth() / 2f;
            float dy = selector.y - getHeight() / 2f;
            float radius = Math.max(1f, Math.min(getWidth(), getHeight()) / 2f);
            // Screen y points down, so the angle grows clockwise, as the sweep gradient's hues do.
            float hue = (float) ((Math.toDegrees(Math.atan2(dy, dx)) + 360) % 360);
            float saturation = Math.min(1f, (float) Math.hypot(dx, dy) / radius);
            color = Color.HSVToColor(new float[] {hue, saturation, 1f});
            invalidate();
        }
        return true;
    }
}
