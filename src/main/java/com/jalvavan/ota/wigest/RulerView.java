/*
 * Draws a vertical ruler across the view's full height, with one tick per unit from the minimum to
 * the maximum value and a longer tick every tenth unit. init reads the range and sizes from XML
 * attributes and builds both paints. onMeasure then turns the height into the pixel spacing per
 * unit, which onDraw uses and the getters expose for converting between a y position and a value.
 */
package com.jalvavan.ota.wigest;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.util.Log;
import android.util.TypedValue;
import android.view.View;

import com.jalvavan.ota.R;
import com.jalvavan.ota.Utils.DensityUtil;

/**
 * 自定义尺子控件，刻度范围为 mMinValue 到 mMaxValue（mMinValue 必须小于 mMaxValue）
 */
public class RulerView extends View{

    private int mTotalLine;
    private float mSelectorValue = 50;                 //选择的值
    private int mMaxValue = 200;  //最大刻度值
    private int mMinValue = 100;  //最小刻度值
    /**
     * Pixels between neighbouring ticks, computed in onMeasure; it stays 0 until the first
     * measure.
     */
    private float kedu;
    private Paint mLinePaint,mverLinePaint;                       //尺子线画笔
    private float mWidth = 30;                         //View的宽度
    private float mLineheight;
    private int mLineColor = 0xff888888;               //尺子线颜色
    private int mverLineColor = 0xff888888;               //尺子主线颜色
    private float mLineWidth = DensityUtil.dp2px(1);   //尺子线宽
    private float mverLinePaintWidth = DensityUtil.dp2px(2);

    private int sceenwidth;
    public RulerView(Context context) {
        super(context);
        init(context, null);
    }

    public RulerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    //初始化自定义属性，默认值，标尺线画笔
    public void init(Context context, AttributeSet attrs) {
        // With null attrs (the one-argument constructor), every read returns its fallback: min 40,
        // max 150 and a 20dp ruler width. The field initialisers for min and max are always
        // replaced here.
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.RulerView);
        mLineWidth = a.getDimension(R.styleable.RulerView_lineWidth, mLineWidth);
        mLineColor = a.getColor(R.styleable.RulerView_lineColor, mLineColor);
        mMinValue = a.getInteger(R.styleable.RulerView_minRulerVal, 40);
        mMaxValue = a.getInteger(R.styleable.RulerView_maxRulerVal, 150);
        mWidth = a.getDimension(R.styleable.RulerView_rulerWidth, DensityUtil.dp2px(20));
        a.recycle();

        // These fixed colours are assigned after the attributes are read, so the line colour comes
        // from here rather than from lineColor.
        mLineColor = Color.parseColor("#d9d9d9");
        mverLineColor = Color.parseColor("#bebebe");
        mLinePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mLinePaint.setColor(mLineColor);
        mLinePaint.setAntiAlias(true);
        mLinePaint.setStyle(Paint.Style.STROKE);
        mLinePaint.setStrokeWidth(mLineWidth);

        mverLinePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mverLinePaint.setColor(mverLineColor);
        mverLinePaint.setAntiAlias(true);
        mverLinePaint.setStyle(Paint.Style.STROKE);
        mverLinePaint.setStrokeWidth(mverLinePaintWidth);

        DisplayMetrics dm = getResources().getDisplayMetrics();
        sceenwidth = dm.widthPixels;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int height = MeasureSpec.getSize(heightMeasureSpec);
        mLineheight = height;
        // Example: a height of 330 px with min 40 and max 150 gives 330 / 110 = 3 px per unit. The
        // division is in float, so equal min and max give infinity rather than an exception.
        kedu = mLineheight/(mMaxValue-mMinValue);
        Log.e("gogogo", "onMeasure: "+height);
    }

    //绘制刻度尺，每十条刻度线比其他的长
    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        //绘制左侧刻度尺
        for (int i = 0; i < (mMaxValue - mMinValue); i++) {
            if(i == 0) {
                canvas.drawLine(0, 0, mWidth, 0, mverLinePaint);
            }
            if(i == (mMaxValue-mMinValue-1)){
                canvas.drawLine(0,mLineheight,mWidth,mLineheight,mverLinePaint);
            }
            // Indices 0, 10, 20 and so on get a 12dp tick and the rest get 6dp; every tick ends at
            // the horizontal centre, so ticks extend left of the spine.
            if (i % 10 == 0) {
                canvas.drawLine(mWidth/2-DensityUtil.dp2px(12),  kedu*i, mWidth/2,  kedu*i, mLinePaint);
            } else {
                canvas.drawLine(mWidth/2-DensityUtil.dp2px(6),  kedu*i, mWidth/2,  kedu*i, mLinePaint);
            }

        }
        canvas.drawLine(mWidth/2,0,mWidth/2,mLineheight,mverLinePaint);

    }

    public int getmMaxValue(){
        return mMaxValue;
    }

    public int getminValue(){
        return mMinValue;
    }

    /**
     * Dividing a y offset by this gives the number of units above the minimum.
     */
    public float getkedu(){
        return kedu;
    }

    /**
     * Returns the theme's action bar size in pixels, or 0 when the theme does not resolve it.
     */
    private int countToolBarHeight(Context context) {
        int actionBarHeight = 0;
        TypedValue tv = new TypedValue();
        if (context.getTheme().resolveAttribute(android.R.attr.actionBarSize, tv, true))
            actionBarHeight = TypedValue.complexToDimensionPixelSize(tv.data, getResources().getDisplayMetrics());
        return actionBarHeight;
    }
}
