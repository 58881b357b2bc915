/*
 * Replaces the parent blur view's bitmap drawing with a rounded rectangle that fills the view,
 * with 30 px corners. The blurred bitmap is scaled to fit through a shader, then the overlay
 * colour is painted over it with the same corners. A null bitmap draws nothing.
 */
package com.dalmelin.pj333.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;
import android.util.AttributeSet;

public class CustomShapeBlurView extends RealtimeBlurView {
    public Paint mPaint = new Paint();
    public RectF mRectF = new RectF();

    public CustomShapeBlurView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void drawBlurredBitmap(Canvas canvas, Bitmap blurredBitmap, int overlayColor) {
        if (blurredBitmap != null) {
            // left and top stay 0 from construction. Only right and bottom follow the current
            // size.
            mRectF.right = getWidth();
            mRectF.bottom = getHeight();
            mPaint.reset();
            mPaint.setAntiAlias(true);
            BitmapShader mapShader = new BitmapShader(blurredBitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);
            Matrix matrix = new Matrix();
            // Stretches the bitmap to the view. For example, a 100 px wide bitmap in a 400 px wide
            // view gets an x scale of 4.
            matrix.postScale(mRectF.width() / blurredBitmap.getWidth(), mRectF.height() / blurredBitmap.getHeight());
            mapShader.setLocalMatrix(matrix);
            mPaint.setShader(mapShader);
            canvas.drawRoundRect(mRectF, 30f, 30f, mPaint);

            // reset clears the shader, so the overlay is a flat colour over the blur.
            mPaint.reset();
            mPaint.setAntiAlias(true);
            mPaint.setColor(overlayColor);
            canvas.drawRoundRect(mRectF, 30f, 30f, mPaint);
        }
    }
}
