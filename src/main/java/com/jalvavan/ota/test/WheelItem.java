/*
 * Holds one text row of a scrolling list: its top edge startY, and a full-width rectangle of the
 * row's height that follows it. It draws the text centred in that rectangle. adjust moves the row
 * by an offset and setStartY places it absolutely. Both rebuild the rectangle, so onDraw sees the
 * new position.
 */
package com.jalvavan.ota.test;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;

/**
 * 绘制单个item
 *
 */

public class WheelItem {

    private RectF rect = new RectF();
    private Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private String text;  //要画的文字
    private float startY;  //画文字的顶部位置
    private int width;  //view的宽度
    private int height;  //每个item占的高度
    private int fontSize;  //字体大小
    private int fontColor;  //字体颜色


    public WheelItem(float startY, int width, int height, int fontColor,
                     int fontSize, String text) {
        super();
        this.startY = startY;
        this.width = width;
        this.height = height;
        this.fontColor = fontColor;
        this.fontSize = fontSize;
        this.text = text;
        // A zero offset only builds the rectangle from the starting top edge.
        adjust(0);
    }

    /**
     * 调整item
     *
     * @param offset 要调整的距离， 负值为向上滚动，正值为向下滚动
     */
    public void adjust(float offset) {
        startY += offset;
        rect.left = 0;
        rect.top = startY;
        rect.right = width;
        rect.bottom = rect.top + height;
    }

    public float getStartY() {
        return startY;
    }

    public void setStartY(float startY) {
        this.startY = startY;
        rect.left = 0;
        rect.top = startY;
        rect.right = width;
        rect.bottom = rect.top + height;
    }

    public void setText(String text) {
        this.text = text;
    }

    public String getText() {
        return text;
    }

    public void onDraw(Canvas canvas) {
        mPaint.setTextSize(fontSize);
        mPaint.setColor(fontColor);
        int textWidth = (int) mPaint.measureText(text);
        Paint.FontMetrics fontMetrics = mPaint.getFontMetrics();
        // Shifts the centre down by half the font box height less its bottom, so the font box sits
        // vertically centred. For example, top -30, bottom 8 and centerY 50 give a baseline of 61.
        int baseLine = (int) ((rect.centerY() + (fontMetrics.bottom - fontMetrics.top) / 2 - fontMetrics.bottom));
        canvas.drawText(text, rect.centerX() - textWidth / 2, baseLine, mPaint);
    }
}
