package com.dalmelin.pj333.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * Bubble level: a round vial with a cross and a centre ring; the bubble sits off the centre by
 * the two tilt angles (radians), reaching the rim at 90°, and turns green when level.
 */
public class LevelView extends View {
    /**
     * All three paints are antialiased so the circles and lines have smooth edges.
     */
    private final Paint vialPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint bubblePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private float angleX;
    private float angleY;
    private boolean center;

    public LevelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        vialPaint.setColor(Color.parseColor("#33FFFFFF"));
        linePaint.setColor(Color.WHITE);
        linePaint.setStyle(Paint.Style.STROKE);
        linePaint.setStrokeWidth(3f);
    }

    public void setCenter(boolean center) {
        this.center = center;
        invalidate();
    }

    public void setAngle(float angleX, float angleY) {
        this.angleX = angleX;
        this.angleY = angleY;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        // The stroke width is subtracted so the outline stays inside the view.
        float radius = Math.min(cx, cy) - linePaint.getStrokeWidth();
        // This happens for views 6 px or smaller in width or height; nothing is drawn then.
        if (radius <= 0) {
            return;
        }
        float bubbleRadius = radius / 6;
        canvas.drawCircle(cx, cy, radius, vialPaint);
        canvas.drawCircle(cx, cy, radius, linePaint);
        canvas.drawLine(cx - radius, cy, cx + radius, cy, linePaint);
        canvas.drawLine(cx, cy - radius, cx, cy + radius, linePaint);
        // The ring is 1.4 bubble radii wide, so a centred bubble fits inside it.
        canvas.drawCircle(cx, cy, bubbleRadius * 1.4f, linePaint);

        // The bubble travels at most to the rim, keeping its direction when both tilts are large.
        float max = radius - bubbleRadius;
        float dx = (float) (angleX / (Math.PI / 2)) * max;
        float dy = (float) (angleY / (Math.PI / 2)) * max;
        float length = (float) Math.hypot(dx, dy);
        // With both tilts at π/2, dx and dy are 83.3 each and length is 117.9. Scaling brings each
        // down to about 58.9, on the same diagonal.
        if (length > max) {
            dx = dx * max / length;
            dy = dy * max / length;
        }
        // The colour is picked on every draw, so setCenter only needs to invalidate.
        bubblePaint.setColor(center ? Color.parseColor("#4CAF50") : Color.parseColor("#9D65FF"));
        canvas.drawCircle(cx + dx, cy + dy, bubbleRadius, bubblePaint);
    }
}
