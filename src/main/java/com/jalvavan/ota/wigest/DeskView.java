/*
 * Custom view that draws a stepped outline whose height grows with a count and a scale factor.
 * onMeasure derives one unit, desktui, from desknum, deskMin and kedu. onDraw splits eight such
 * units into bands of one, two and five units, each band's left line set further left. Setters
 * change the count or scale and ask for a new layout or a redraw, but desktui is recomputed only
 * while measuring.
 */
package com.jalvavan.ota.wigest;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;

import com.jalvavan.ota.Utils.DensityUtil;

import java.util.Timer;

public class DeskView extends View {
    private float desktui;//桌椅属性
    private int desknum = 60;//桌椅数量
    private float kedu = 0;
    private float deskMin = 40;
    private int mLineColor;
    private Paint mLinePaint;
    int heightPixels;
    int newdesk = 0;
    private Timer timercount;

    private float mLineWidth = DensityUtil.dp2px(2);
    private float viewWidth = DensityUtil.dp2px(20);

    public DeskView(Context context) {
        super(context);
        init(context, null);
    }

    public DeskView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public void init(Context context, AttributeSet attrsSet) {
        DisplayMetrics dm = getResources().getDisplayMetrics();
        heightPixels = dm.heightPixels;//屏幕高度
        mLineColor = Color.parseColor("#000000");
        mLinePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mLinePaint.setColor(mLineColor);
        mLinePaint.setAntiAlias(true);
        mLinePaint.setStyle(Paint.Style.STROKE);
        mLinePaint.setStrokeWidth(mLineWidth);
        Log.e("gogogo", "init: " + kedu);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // One unit is an eighth of 107 dp plus (desknum - deskMin) * kedu. For example, desknum
        // 70, deskMin 40 and kedu 2 add 60 px before the divide, which is 7.5 px per unit.
        desktui = ((desknum - deskMin) * kedu + DensityUtil.dp2px(107)) / 8;
        int mWidth;
        int mHeight;
        int widthSpecSize = MeasureSpec.getSize(widthMeasureSpec);

        int heightSpecMode = MeasureSpec.getMode(heightMeasureSpec);

        // Only an AT_MOST height is replaced, by eight units rounded to the nearest pixel. Other
        // modes keep the size set by super.onMeasure.
        if (heightSpecMode == MeasureSpec.AT_MOST) {
            mWidth = widthSpecSize;
            mHeight = (int) (desktui * 8 + 0.5f);
            setMeasuredDimension(mWidth, mHeight);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // 左侧的线
        canvas.drawLine(viewWidth - DensityUtil.dp2px(12), 0, viewWidth - DensityUtil.dp2px(12), desktui, mLinePaint);
        canvas.drawLine(viewWidth, 0, viewWidth, desktui, mLinePaint);

        canvas.drawLine(viewWidth - DensityUtil.dp2px(15), desktui, viewWidth - DensityUtil.dp2px(15), desktui * 3, mLinePaint);
        canvas.drawLine(viewWidth, desktui, viewWidth, desktui * 3, mLinePaint);

        canvas.drawLine(viewWidth - DensityUtil.dp2px(18), desktui * 3, viewWidth - DensityUtil.dp2px(18), desktui * 8, mLinePaint);
        canvas.drawLine(viewWidth, desktui * 3, viewWidth, desktui * 8, mLinePaint);

        // 中间的线
        canvas.drawLine(viewWidth - DensityUtil.dp2px(15), desktui, viewWidth, desktui, mLinePaint);
        canvas.drawLine(viewWidth - DensityUtil.dp2px(18), desktui * 3, viewWidth, desktui * 3, mLinePaint);
    }

    //    桌子数量
    public void setdesknum(int n) {
        this.desknum = n;
        requestLayout();
    }

    public int getdesknum() {
        return desknum;
    }

    //    桌子规格
    public void setdesktui(float b) {
        this.deskMin = b;
    }

    public void setdeskMin(int c) {
        this.desktui = c;
    }

    public void setdeskkedu(float a) {
        this.kedu = a;
        // Redraws only: the new scale reaches desktui at the next measure, such as after
        // setdesknum.
        invalidate();
    }

    public float getkedu() {
        return this.kedu;
    }

    //    根据数量不同，完成动画
    public void setdesknums(int d) {
        Log.e("gogogo", "上次的值: " + desknum);
        Log.e("gogogo", "需要变得值: " + d);
        // Steps desknum one at a time toward d, asking for a layout each step, so it ends equal to
        // d. For example, going from 60 to 57 runs three decrements.
        newdesk = desknum;
        int current = newdesk;
        if (current > d) {
            for (; d < newdesk; d++) {
                desknum--;
                requestLayout();
            }
        } else {
            for (; current < d; current++) {
                desknum++;
                requestLayout();
            }
        }
        Log.e("gogogo", "保存的num: " + desknum);
    }

}
