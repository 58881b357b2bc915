/*
 * Draws a square compass face made of three layers: a full-size background bitmap turned against
 * the heading, a fixed centre bitmap inset by 180 dp, and the rounded heading in degrees centred
 * on top. Callers pass headings to setDegree, which redraws unless setLock has frozen the view.
 * setLock itself only stores the flag and redraws. onMeasure keeps the view square using the
 * smaller side, and onDraw rescales both bitmaps to the current size on every pass.
 */
package com.dalmelin.pj333.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;

import com.dalmelin.pj333.util.KtxKt;

import com.yangjiu.wexditu.R;
import com.dalmelin.pj333.net.util.PublicUtil;

public class CompassSatelliteView322 extends View {
    private float mDegree = 0;
    private Bitmap backgroundBitmap;
    private Bitmap backgroundBitmapNorth;
    private Paint mIconPaint;
    private Paint mDegreePaint;
    private Paint mDegreePaint2;
    private boolean isLock = false;

    public float getDegree() {
        return mDegree;
    }

    /**
     * Measures the tight glyph bounds of this exact text, so the height changes with the
     * characters drawn.
     */
    private float getTextHeight(Paint p, String text) {
        Rect rect = new Rect();
        p.getTextBounds(text, 0, text.length(), rect);
        return rect.height();
    }

    private float getTextWidth(Paint p, String text) {
        return p.measureText(text, 0, text.length());
    }

    public void initView() {
        // Both bitmaps are decoded once here. onDraw then replaces them with copies resized to the
        // view.
        this.backgroundBitmapNorth = BitmapFactory.decodeResource(getResources(), R.drawable.centerbg252);
        this.backgroundBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.znz_bg_252);
        mIconPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

        mDegreePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mDegreePaint.setColor(Color.parseColor("#000000"));
        mDegreePaint.setAntiAlias(true);
        mDegreePaint.setStrokeWidth(5.5f);
        mDegreePaint.setStyle(Paint.Style.STROKE);


        mDegreePaint2 = new Paint(Paint.ANTI_ALIAS_FLAG);
        mDegreePaint2.setColor(Color.parseColor("#FFFFFF"));
        mDegreePaint2.setAntiAlias(true);
        mDegreePaint2.setTextSize(60);
    }

    public boolean isLock() {
        return this.isLock;
    }

    /**
     * Returns 250 px when the parent sets no limit (UNSPECIFIED). For EXACTLY and AT_MOST it takes
     * the offered size as is.
     */
    public int measure(int spec) {
        int result = 250;
        int mode = View.MeasureSpec.getMode(spec);
        if (mode == View.MeasureSpec.UNSPECIFIED) {
        } else {
            result = View.MeasureSpec.getSize(spec);
        }
        return result;
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // mWidth and mHeight are the centre coordinates, each half of a measured side.
        int mWidth = getMeasuredWidth() / 2;
        int mHeight = getMeasuredHeight() / 2;
        int mSize = Math.min(mWidth, mHeight);

        canvas.save();

        // Rotating by -mDegree turns the dial against the heading. For example, heading 90 turns
        // the background 90° counter-clockwise about the centre.
        canvas.rotate(-mDegree, mWidth, mHeight);
        // The centre bitmap is the view size minus 180 dp on each axis. For example, a 1000 px
        // view at density 3 gives 1000 - 540 = 460 px.
        this.backgroundBitmapNorth = PublicUtil.changeBitmapSize(this.backgroundBitmapNorth, getMeasuredWidth() - 0 - KtxKt.getDp(180), getMeasuredHeight() - 0 - KtxKt.getDp(180));
        backgroundBitmap = PublicUtil.changeBitmapSize(backgroundBitmap, getMeasuredWidth() - 0, getMeasuredHeight() - 0);

        canvas.drawBitmap(backgroundBitmap, 0, 0, mIconPaint);

        // Restoring here keeps the centre bitmap and the text upright while the background turns.
        canvas.restore();

        canvas.save();

        // The top edge is offset by the bitmap's width, which centres it because it was resized to
        // equal sides from a square view.
        canvas.drawBitmap(backgroundBitmapNorth, mWidth - backgroundBitmapNorth.getWidth() / 2, mHeight - backgroundBitmapNorth.getWidth() / 2, mIconPaint);

        // The text is centred by half its advance width and half its bounds height. For example,
        // heading 123.6 shows "124°".
        canvas.drawText(Math.round(mDegree) + "°", mWidth - getTextWidth(mDegreePaint2, Math.round(mDegree) + "°") / 2, mHeight + getTextHeight(mDegreePaint2, Math.round(mDegree) + "°") / 2, mDegreePaint2);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Both specs pass through measure, and the smaller result is used for both sides.
        int mWidth = measure(widthMeasureSpec);
        int mHeight = measure(heightMeasureSpec);
        int mSize = Math.min(mWidth, mHeight);
        setMeasuredDimension(mSize, mSize);
    }

    public void setDegree(float mDegree) {
        // While locked, new headings are dropped, so the last one stays on screen.
        if (this.isLock) {
            return;
        }
        this.mDegree = mDegree;
        invalidate();
    }

    public void setLock(boolean isLock) {
        this.isLock = isLock;
        invalidate();
    }

    public CompassSatelliteView322(Context context) {
        super(context);
        initView();
    }

    public CompassSatelliteView322(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public CompassSatelliteView322(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }
}
