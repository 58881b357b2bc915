/*
 * Draws a satellite sky plot: a background turned against the heading, with one marker for each
 * SatelliteInfo placed by elevation and azimuth. setData sets the heading and the list and
 * redraws. setDegree, setSatelliteList and setHaveSatelliteType only store values, which appear on
 * the next redraw. With type display on, GPS, GLONASS and BeiDou satellites get coloured circles
 * labelled with their svid, and other constellations draw nothing. With it off, every satellite
 * gets the same icon.
 */
package com.dalmelin.pj333.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.location.GnssStatus;
import android.util.AttributeSet;
import android.view.View;

import com.yangjiu.wexditu.R;
import com.dalmelin.pj333.entity.SatelliteInfo;
import com.dalmelin.pj333.net.util.PublicUtil;

import java.util.ArrayList;
import java.util.List;

public class LeidaView extends View {
    private float mDegree = 0;
    private Bitmap backgroundBitmap;
    private Bitmap satelliteBitmap;
    private Paint mIconPaint;
    private Paint mIconPaintG;
    private Paint mIconPaintGPS;
    private Paint mIconPaintBDS;
    private Paint mDegreePaint;
    private List<SatelliteInfo> satelliteList = new ArrayList<>();
    private boolean isHaveSatelliteType;
    private Bitmap gpsBitmap;
    private Bitmap glonassBitmap;
    private Bitmap bdsBitmap;

    public float getDegree() {
        return mDegree;
    }

    public List<SatelliteInfo> getSatelliteList() {
        return satelliteList;
    }

    private float getTextHeight(Paint p, String text) {
        Rect rect = new Rect();
        p.getTextBounds(text, 0, text.length(), rect);
        return rect.height();
    }

    private float getTextWidth(Paint p, String text) {
        return p.measureText(text, 0, text.length());
    }

    /**
     * The background is decoded here and resized on every draw. The satellite icons are fixed at
     * 34 px, and satelliteBitmap and gpsBitmap decode the same drawable.
     */
    public void initView() {
        this.backgroundBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.satellite_background);
        mIconPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

        mDegreePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mDegreePaint.setColor(Color.parseColor("#5285ce"));
        mDegreePaint.setAntiAlias(true);
        mDegreePaint.setStrokeWidth(5.5f);
        mDegreePaint.setStyle(Paint.Style.STROKE);

        mIconPaintGPS = new Paint();
        mIconPaintGPS.setColor(Color.parseColor("#ffffff"));
        mIconPaintGPS.setAntiAlias(true);
        mIconPaintGPS.setTextSize(20);

        mIconPaintG = new Paint();
        mIconPaintG.setColor(Color.parseColor("#ffffff"));
        mIconPaintG.setAntiAlias(true);
        mIconPaintG.setTextSize(20);

         mIconPaintBDS = new Paint();
        mIconPaintBDS.setColor(Color.parseColor("#ffffff"));
        mIconPaintBDS.setAntiAlias(true);
        mIconPaintBDS.setTextSize(20);

        this.satelliteBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.rad1);
        this.satelliteBitmap = PublicUtil.changeBitmapSize(this.satelliteBitmap, 34, 34);

        this.gpsBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.rad1);
        this.gpsBitmap = PublicUtil.changeBitmapSize(this.gpsBitmap, 34, 34);

        this.glonassBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.rad2);
        this.glonassBitmap = PublicUtil.changeBitmapSize(this.glonassBitmap, 34, 34);

        this.bdsBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.rad3);
        this.bdsBitmap = PublicUtil.changeBitmapSize(this.bdsBitmap, 34, 34);
    }

    public boolean isHaveSatelliteType() {
        return isHaveSatelliteType;
    }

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

        // mWidth and mHeight are the centre point that markers are offset from.
        int mWidth = getMeasuredWidth() / 2;
        int mHeight = getMeasuredHeight() / 2;
        int mSize = Math.min(mWidth, mHeight);

        canvas.save();

        // The rotation covers both the background and the markers, so they stay aligned with each
        // other.
        canvas.rotate(-mDegree, mWidth, mHeight);
//--------------------------添加背景--------------------------------
        backgroundBitmap = PublicUtil.changeBitmapSize(backgroundBitmap, getMeasuredWidth() - 20, getMeasuredHeight() - 20);
        // The background is 20 px smaller than each side and drawn at (10, 20). For example, a 600
        // px view gives a 580 px bitmap spanning x 10–590 and y 20–600.
        canvas.drawBitmap(backgroundBitmap, 10, 20, mIconPaint);

        // The save made above is restored on both ways out.
        if (satelliteList == null) {
            canvas.restore();
            return;
        }
        for (SatelliteInfo satellite : satelliteList) {
            // The plot radius is 20 px less than the half-side.
            radarLocation(canvas, mWidth, mHeight, mSize - 20, satellite);
        }

        canvas.restore();
    }

    /**
     * The distance from the centre is mSize × (90 - elevation) / 90: overhead at the centre, the
     * horizon at the rim. Azimuth sets the direction clockwise from up. For example, elevation 45
     * with mSize 200 gives 100 px, and azimuth 90° puts that point 100 px to the right.
     */
    private void radarLocation(Canvas canvas, int mWidth, int mHeight, int mSize, SatelliteInfo satellite) {
        float elevation = satellite.getElevationDegrees();
        float azimuth = satellite.getAzimuthDegrees();
        double num = mSize * (90 - elevation);
        double radian = azimuth * Math.PI / 180;
        // sin gives the x share and cos the y share of the distance. The int cast truncates toward
        // zero.
        int offsetX = (int) (Math.sin(radian) * num / 90);
        int offsetY = (int) (num * Math.cos(radian) / 90);

        int X = mWidth + offsetX;
        // y is subtracted because screen y grows downward, so azimuth 0 points up. For example,
        // azimuth 180 at elevation 0 with size 200 gives offsetY -200, which is 200 px below
        // centre. Elevation 90 lands on the centre.
        int Y = mHeight - offsetY;
        if (isHaveSatelliteType) {//是否有区分卫星类型区分
            if (satellite.getType() == GnssStatus.CONSTELLATION_GPS) {
                Paint circlePaint = new Paint();
                circlePaint.setColor(Color.parseColor("#0F9656"));
                circlePaint.setStrokeWidth(1);
                circlePaint.setAntiAlias(true);
                // A 20 px radius circle holds the svid. The text is centred by its width and
                // lowered 5 px to sit near the middle.
                canvas.drawCircle(X, Y, 20, circlePaint);
                canvas.drawText(""+satellite.getSvid(), X - getTextWidth(mIconPaintGPS, ""+satellite.getSvid()) / 2, Y + 5, mIconPaintGPS);
            } else if (satellite.getType() == GnssStatus.CONSTELLATION_GLONASS) {
                Paint circlePaint = new Paint();
                circlePaint.setColor(Color.parseColor("#4710BE"));
                circlePaint.setStrokeWidth(1);
                circlePaint.setAntiAlias(true);
                canvas.drawCircle(X, Y, 20, circlePaint);
                canvas.drawText(""+satellite.getSvid(), X - getTextWidth(mIconPaintG, ""+satellite.getSvid()) / 2, Y + 5, mIconPaintG);
            } else if (satellite.getType() == GnssStatus.CONSTELLATION_BEIDOU) {
                Paint circlePaint = new Paint();
                circlePaint.setColor(Color.parseColor("#DD9003"));
                circlePaint.setStrokeWidth(1);
                circlePaint.setAntiAlias(true);
                canvas.drawCircle(X, Y, 20, circlePaint);
                canvas.drawText(""+satellite.getSvid(), X - getTextWidth(mIconPaintBDS, ""+satellite.getSvid()) / 2, Y + 5, mIconPaintBDS);
            }
        } else {
            // The icon's top-left corner sits on the point, so the icon appears down and right of
            // it rather than centred.
            canvas.drawBitmap(satelliteBitmap, X, Y, mIconPaint);
        }
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Only the width spec is measured, and the view becomes a square of that size whatever the
        // height spec says.
        int mSize = measure(widthMeasureSpec);
        setMeasuredDimension(mSize, mSize);
    }


    public void setData(float degree, List<SatelliteInfo> mlist) {
        mDegree = degree;
        // Stores the given list reference. A null list makes onDraw draw only the background.
        this.satelliteList = mlist;
        invalidate();
    }

    public void setDegree(float mDegree) {
        // Does not call invalidate, so the new heading shows on the next redraw.
        this.mDegree = mDegree;
    }

    public void setHaveSatelliteType(boolean haveSatelliteType) {
        isHaveSatelliteType = haveSatelliteType;
    }

    public void setSatelliteList(List<SatelliteInfo> list) {
        this.satelliteList = list;
    }

    public LeidaView(Context context) {
        super(context);
        initView();
    }

    public LeidaView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public LeidaView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }


}
