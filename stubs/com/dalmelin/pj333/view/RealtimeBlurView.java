// Stand-in for mmin18's RealtimeBlurView (the app's view package holds it, see CustomShapeBlurView): draws a blurred, tinted copy of what lies behind it.
package com.dalmelin.pj333.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;

public class RealtimeBlurView extends View {
    private static final int DOWNSAMPLE = 4;
    private static final int BLUR_RADIUS = 3;
    private static final int OVERLAY_COLOR = 0xAAFFFFFF;
    private boolean rendering;

    /**
     * Unlike mmin18's view, which reads its blur radius, downsample factor and overlay colour from
     * these attributes, this stub ignores attrs and always uses the fixed values above.
     */
    public RealtimeBlurView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int w = getWidth() / DOWNSAMPLE;
        int h = getHeight() / DOWNSAMPLE;
        // Drawing the root below also draws this view; that inner pass draws nothing.
        if (rendering || w <= 0 || h <= 0) {
            return;
        }
        Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        Canvas behind = new Canvas(bitmap);
        int[] root = new int[2];
        int[] self = new int[2];
        getRootView().getLocationOnScreen(root);
        getLocationOnScreen(self);
        behind.scale(1f / DOWNSAMPLE, 1f / DOWNSAMPLE);
        behind.translate(root[0] - self[0], root[1] - self[1]);
        rendering = true;
        try {
            getRootView().draw(behind);
        } finally {
            rendering = false;
        }
        blur(bitmap);
        drawBlurredBitmap(canvas, bitmap, OVERLAY_COLOR);
    }

    protected void drawBlurredBitmap(Canvas canvas, Bitmap blurredBitmap, int overlayColor) {
        canvas.drawBitmap(blurredBitmap, null, new Rect(0, 0, getWidth(), getHeight()), null);
        canvas.drawColor(overlayColor);
    }

    /** Box blur, one horizontal and one vertical pass. */
    private static void blur(Bitmap bitmap) {
        int w = bitmap.getWidth();
        int h = bitmap.getHeight();
        int[] pixels = new int[w * h];
        bitmap.getPixels(pixels, 0, w, 0, 0, w, h);
        pixels = pass(pixels, w, h, 1, w);
        pixels = pass(pixels, h, w, w, 1);
        bitmap.setPixels(pixels, 0, w, 0, 0, w, h);
    }

    /** Averages each pixel with its neighbours along lines of the given length and step. */
    private static int[] pass(int[] in, int length, int lines, int step, int lineStep) {
        int[] out = new int[in.length];
        for (int line = 0; line < lines; line++) {
            int base = line * lineStep;
            for (int i = 0; i < length; i++) {
                int a = 0, r = 0, g = 0, b = 0, n = 0;
                for (int k = Math.max(0, i - BLUR_RADIUS); k <= Math.min(length - 1, i + BLUR_RADIUS); k++) {
                    int p = in[base + k * step];
                    a += p >>> 24;
                    r += (p >> 16) & 0xFF;
                    g += (p >> 8) & 0xFF;
                    b += p & 0xFF;
                    n++;
                }
                out[base + i * step] = (a / n) << 24 | (r / n) << 16 | (g / n) << 8 | (b / n);
            }
        }
        return out;
    }
}
