/*
 * Draws a compass card that turns with the heading and can be locked by a tap. setDegree stores
 * the heading and redraws unless the view is locked. onDraw rotates the card by the negated
 * heading and draws a north triangle, 180 ticks 2° apart with a label every 30°, and crosshair
 * lines. It then draws a pointer line that stays fixed at the top. A tap in the top-right corner
 * toggles the lock and reports the new state to the LockListener. Every constructor fills the
 * label list through initTextTag before any draw, because onDraw reads it by index.
 */
package com.dalmelin.pj333.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.yangjiu.wexditu.R;

import java.util.ArrayList;
import java.util.List;

public class CompassView extends View {
    private float mDegree = 0;
    private List<String> mTagList = new ArrayList<>();
    private Paint mLinepaint;
    private Paint mTextTagPaint;
    private Paint mTagLinepaint;
    private Paint mNorthPaint;
    private Paint mDegreePaint;
    private Paint mLockPaint;
    private LockListener lockListener;
    private Paint mSmallerCirclePaint;
    private Paint mCenterLineLongPaint;
    private Paint mCenterLineShortPaint;
    /**
     * Its measured width and height size the top-right tap area in onTouchEvent. It is not drawn
     * in this view.
     */
    private String lockStr = "锁定";
    private boolean isLock = false;

    public CompassView(Context context) {
        super(context);
        initView();
        initTextTag();
    }

    /**
     * The four cardinal labels are drawn larger in the white resource colour, and the numeric
     * labels smaller in grey. mTwoPianYi moves the text down below the tick.
     */
    private void drawTextTag(Canvas canvas, String text, int mWidth, int mHeight, int mTwoPianYi) {
        if (text.equals("东") || text.equals("南") || text.equals("西") || text.equals("北")){
            mTextTagPaint.setColor(getResources().getColor(R.color.white));
            mTextTagPaint.setTextSize(48);
        }else {
            mTextTagPaint.setColor(Color.parseColor("#A2A2A2"));
            mTextTagPaint.setTextSize(38);
        }
        float mTextWidth = getTextWidth(mTextTagPaint, text);
        float mTextHeight = getTextHeight(mTextTagPaint);
        canvas.drawText(text, mWidth - mTextWidth / 2, (mTextHeight / 2) + mHeight + mTwoPianYi, mTextTagPaint); // 绘制刻度值，偏移量使刻度值与刻度线对齐。
    }

    /**
     * Uses the font's ascent and descent, so the height is the same for any text in this paint.
     */
    private float getTextHeight(Paint p) {
        Paint.FontMetrics fm = p.getFontMetrics();
        return (float) Math.ceil(fm.descent - fm.ascent);
    }

    private float getTextWidth(Paint p, String text) {
        return p.measureText(text, 0, text.length());
    }

    /**
     * Holds twelve labels at clockwise 30° steps starting from north. onDraw takes them in this
     * order, so the order decides where each label lands.
     */
    private void initTextTag() {
        this.mTagList.add("北");
        this.mTagList.add("30°");
        this.mTagList.add("60°");
        this.mTagList.add("东");
        this.mTagList.add("120°");
        this.mTagList.add("150°");
        this.mTagList.add("南");
        this.mTagList.add("210°");
        this.mTagList.add("240°");
        this.mTagList.add("西");
        this.mTagList.add("300°");
        this.mTagList.add("330°");
    }

    public float getDegree() {
        return this.mDegree;
    }

    public void initView() {
        mLockPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mLockPaint.setColor(getResources().getColor(R.color.white));
        mLockPaint.setTextSize(43);
        mLockPaint.setAntiAlias(true);

        mDegreePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mDegreePaint.setColor(getResources().getColor(R.color.compass_degree));
        mDegreePaint.setAntiAlias(true);
        mDegreePaint.setStrokeWidth(10f);
        mDegreePaint.setStyle(Paint.Style.STROKE);

        mNorthPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mNorthPaint.setColor(getResources().getColor(R.color.compass_north));

        mSmallerCirclePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mSmallerCirclePaint.setColor(Color.parseColor("#242424"));

        mLinepaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mLinepaint.setStrokeWidth(2.8f);
        mLinepaint.setColor(getResources().getColor(R.color.compass_line));

        mTagLinepaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mTagLinepaint.setStrokeWidth(3f);
        mTagLinepaint.setColor(getResources().getColor(R.color.compass_tag_line));

        mTextTagPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mTextTagPaint.setColor(getResources().getColor(R.color.white));
        mTextTagPaint.setTextSize(50);
        mTextTagPaint.setAntiAlias(true);

        mCenterLineLongPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mCenterLineLongPaint.setStrokeWidth(1.8f);
        mCenterLineLongPaint.setColor(Color.parseColor("#474747"));

        this.mCenterLineShortPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        this.mCenterLineShortPaint.setStrokeWidth(2.5f);
        this.mCenterLineShortPaint.setColor(Color.parseColor("#888888"));
    }

    public boolean isLock() {
        return this.isLock;
    }

    /**
     * Returns 250 px when the parent sets no limit, otherwise the offered size.
     */
    public int measure(int spec) {
        int result = 250;
        if (View.MeasureSpec.getMode(spec) == View.MeasureSpec.UNSPECIFIED) return result;
        result = View.MeasureSpec.getSize(spec);
        return result;
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int angle;
        int mWidth = getMeasuredWidth() / 2;
        int mHeight = getMeasuredHeight() / 2;
        // The ring sits 100 px inside the smaller half-side. For example, a 1080 px square gives
        // 540 - 100 = 440.
        int mSize = Math.min(mWidth, mHeight) - 100;
        int maxLineNum = 180;

        // The filled inner disc has 40% of the ring radius: 440 gives 176.
        int mCompassSmallerRadius = (int) (mSize * 0.4);
        canvas.drawCircle(mWidth, mHeight, mCompassSmallerRadius, this.mSmallerCirclePaint);

        canvas.save();
        // Everything drawn until the matching restore turns with the card, against the heading.
        canvas.rotate(-this.mDegree, mWidth, mHeight);

        Path path = new Path();
        // An upward triangle near the top marks north on the card. Its pixel offsets are fixed and
        // do not scale with the view.
        path.moveTo(mWidth - 21, 58.0f);
        path.lineTo(mWidth + 21, 58.0f);
        path.lineTo(mWidth, 30.0f);
        path.close();
        canvas.drawPath(path, this.mNorthPaint);

        int j = 0;

        // 180 steps of 2° cover the full 360°. Every 15th step (30°) gets a tag line and the next
        // label, so j ends at 12, exactly the list size.
        for (angle = 0; angle < maxLineNum; angle += 1) {
            canvas.drawLine(mWidth, 68.0f, mWidth, 68 + 32, this.mLinepaint);
            canvas.save();
            if (angle % 15 == 0) {
                canvas.drawLine(mWidth, 68.0f, mWidth, 68 + 32, this.mTagLinepaint);
                drawTextTag(canvas, this.mTagList.get(j), mWidth, 100, 25);
                j += 1;
            }
            canvas.restore();
            // The rotations add up across the loop. After 180 turns the canvas is back at the
            // card's orientation for the crosshair.
            canvas.rotate(2.0f, mWidth, mHeight);
        }

        int mLineHeight = mSize - 25;
        // The horizontal arm's half-length is the ring size minus 25, minus the width of the last
        // label. For example, 440 - 25 = 415, less that width.
        float northWidth = mLineHeight - getTextWidth(this.mTextTagPaint, this.mTagList.get(this.mTagList.size() - 1));
        canvas.drawLine(mWidth - northWidth, mHeight, mWidth + northWidth, mHeight, mCenterLineLongPaint);
        // The vertical line spans the inner disc plus 5 px past each edge.
        canvas.drawLine(mWidth, (mHeight - mCompassSmallerRadius) - 5, mWidth, (mHeight + mCompassSmallerRadius) + 5, mCenterLineLongPaint);

        // The short cross arms are 23% of the disc radius: 176 gives 40.
        int mFivePianYi = (int) (mCompassSmallerRadius * 0.23);

        canvas.drawLine(mWidth - mFivePianYi, mHeight, mWidth + mFivePianYi, mHeight, this.mCenterLineShortPaint);
        canvas.drawLine(mWidth, mHeight - mFivePianYi, mWidth, mHeight + mFivePianYi, this.mCenterLineShortPaint);

        // Undoing the rotation keeps the pointer drawn next fixed at the top, so the heading is
        // read against the turning card.
        canvas.restore();
        canvas.save();
        canvas.drawLine(mWidth, 100.0f, mWidth, 0.0f, mDegreePaint);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int mWidth = measure(widthMeasureSpec);
        int mHeight = measure(heightMeasureSpec);
        int mSize = Math.min(mWidth, mHeight);
        setMeasuredDimension(mSize, mSize);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int action = event.getAction();
        // ACTION_UP is consumed here. Other non-down actions go to the superclass.
        if (action != MotionEvent.ACTION_DOWN) {
            if (action == MotionEvent.ACTION_UP) {
                return true;
            }
        } else {
            float x = event.getX();
            float y = event.getY();
            // The hit area is within one label width of the right edge and within one text height
            // of the top.
            if (x >= getMeasuredWidth() - getTextWidth(this.mLockPaint, this.lockStr) && y <= getTextHeight(this.mLockPaint)) {
                setLock(!this.isLock);
                if (this.lockListener != null) {
                    // setLock has already flipped isLock, so the listener receives the new state.
                    this.lockListener.onLock(this.isLock);
                }
                return true;
            }
        }
        return super.onTouchEvent(event);
    }

    /**
     * Only sets the flag and redraws. Unlike the tap path, it does not notify the listener.
     */
    public void setLock(boolean isLock) {
        this.isLock = isLock;
        invalidate();
    }

    public void setLockListener(LockListener lockListener) {
        this.lockListener = lockListener;
    }

    public void setDegree(float mDegree) {
        // While locked, headings are ignored, so the card stays where it was when locked.
        if (this.isLock) {
            return;
        }
        this.mDegree = mDegree;
        invalidate();
    }

    public CompassView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
        initTextTag();
    }

    public CompassView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
        initTextTag();
    }

    public interface LockListener {
        void onLock(boolean isLock);
    }
}
