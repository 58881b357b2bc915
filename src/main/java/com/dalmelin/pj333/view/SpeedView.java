/*
 * Draws a speed gauge: a background bitmap scaled to the view and a pointer bitmap rotated about a
 * pivot near the bottom center. initView must run before the first draw because it loads both
 * bitmaps and creates the paint that onDraw uses. setData clamps a value and triggers a redraw,
 * and onDraw turns progress, maxProgress, the fixed 180-degree span and an animation scale into
 * the pointer angle. The first draw starts a two-second animator that ramps that scale from 0 to
 * 1, so the pointer sweeps up to its value.
 */
package com.dalmelin.pj333.view;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;

import com.dalmelin.pj333.util.KtxKt;

import com.yangjiu.wexditu.R;
import com.dalmelin.pj333.net.util.PublicUtil;

public class SpeedView extends View {
    private Paint mIconPaint;
    private Bitmap pointerBitmap;
    private Bitmap backgroundBitmap;
    /**
     * Full sweep in degrees when progress equals maxProgress.
     */
    private int mViewAngle = 180;
    private float currentProgress = 0;//当前进度

    private int maxProgress = 100;

    /**
     * Each animation frame stores the animator's value, between 0 and 1, and redraws, so the angle
     * computed in onDraw grows with it.
     */
    private void updateScale(ValueAnimator animation) {
        //获取改变的值.
        currentScale = (float) animation.getAnimatedValue();
        //刷新view
        invalidate();
    }

    /**
     * 计算指定的 Paint 和文本的高度
     *
     * @param paint 画笔
     * @param str   文本
     * @return 文本的高度
     */
    private float getTextHeight(Paint paint, String str) {
        Rect rect = new Rect();
        paint.getTextBounds(str, 0, str.length(), rect);
        return rect.height();
    }

    /**
     * 计算指定的 Paint 和文本的宽度
     *
     * @return 文本的宽度
     */
    private float getTextWidth(Paint paint, String str) {
        return paint.measureText(str, 0, str.length());
    }

    public SpeedView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SpeedView(Context context) {
        super(context);
    }

    /**
     * onDraw uses both bitmaps and the paint without null checks, so this must be called before
     * the view is first drawn.
     */
    public void initView(int maxProgress) {
        this.maxProgress = maxProgress;
        backgroundBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.speed_background);
        pointerBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.speed_index);
        mIconPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    }

    /**
     * The value -1000 marks that the intro animation has not started yet.
     */
    private float currentScale = -1000;

    @Override
    public void onDraw(Canvas canvas) {
        int rw = getMeasuredWidth() / 2;
        int rh = getMeasuredHeight() / 2;
        int offsetHeight = KtxKt.getDp(38);
        // currentScale is set to 0 before the animator starts, so later draws skip this branch and
        // never start a second animator.
        if (currentScale == -1000) {
            currentScale = 0;
            ValueAnimator va = ValueAnimator.ofFloat(0, 1);
            va.setDuration(2000);
            va.addUpdateListener(animation -> updateScale(animation));
            va.start();
        }
        //绘制背景
        backgroundBitmap = PublicUtil.changeBitmapSize(backgroundBitmap,
                getMeasuredWidth(), getMeasuredHeight() - offsetHeight);
        canvas.drawBitmap(backgroundBitmap, 0, 0, mIconPaint);
        // The pointer is as wide as the gauge height above the 38dp strip and 0.216 of that tall;
        // for example, 300px gives a height of 64px after truncating 64.8.
        int pointerLength = getMeasuredHeight() - offsetHeight;
        //绘制指针
        pointerBitmap = PublicUtil.changeBitmapSize(pointerBitmap, pointerLength, (int) (pointerLength * 0.216));
        // Sweep angle scales with the clamped progress and the intro animation; e.g. progress 50
        // of 100 gives 50/100*180 = 90 degrees once currentScale reaches 1. Division is in float,
        // so maxProgress of zero gives NaN or infinity, not an exception.
        float angle = currentProgress / maxProgress * mViewAngle * currentScale;
        canvas.save();
        // The pivot is centered horizontally and sits at the pointer's mid-height, 80px above the
        // background's bottom edge; save and restore keep this rotation off any later drawing.
        canvas.rotate(angle, rw, getMeasuredHeight() - offsetHeight - 80 + pointerBitmap.getHeight() / 2);
        canvas.drawBitmap(pointerBitmap, offsetHeight - 40, getMeasuredHeight() - offsetHeight - 80, mIconPaint);
        canvas.restore();
        canvas.save();
    }


    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Both sizes are taken from the specs whatever their mode, so the view fills the space it
        // is offered.
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = MeasureSpec.getSize(heightMeasureSpec);
        setMeasuredDimension(width, height);
    }


    /**
     * Clamps the value to 0..maxProgress so the pointer never sweeps past 180 degrees or below
     * zero.
     */
    public void setData(float data) {
        if (data < 0) {
            currentProgress = 0;
        } else {
            if (data > maxProgress) {
                currentProgress = maxProgress;
            } else {
                currentProgress = data;
            }
        }
        // invalidate schedules onDraw, which recomputes the angle from the clamped value.
        invalidate();
    }
}
