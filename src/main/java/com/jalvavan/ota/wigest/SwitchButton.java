/*
 * Turns a check box into a pill-shaped switch whose circular knob slides between the two ends. The
 * constructor hides the stock drawable and installs a click listener. A click first toggles the
 * checked state, then starts two animators that drive an x offset and a colour-blend factor
 * through their setters, and each frame onDraw repaints from isChecked plus those two values.
 * onDraw also sets the stroke width that startAnimate reads.
 */
package com.jalvavan.ota.wigest;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import androidx.appcompat.widget.AppCompatCheckBox;

/**
 * 自定义边缘圆滑view开关类
 */
public class SwitchButton extends AppCompatCheckBox {
    private static final String TAG = SwitchButton.class.getSimpleName();

    /**
     * Sizes are raw pixels, not dp, and are used for any dimension not given EXACTLY; padding is
     * added on top.
     */
    private static final int DEFAULT_WIDTH = 150;

    private static final int DEFAULT_HEIGHT = 90;

    //绘图画笔
    private Paint mPaint;
    //按钮的中心点偏移量
    private float mButtonCenterXOffset;
    //渐变因子
    private float mColorGradientFactor = 1.0f;
    //动画持续时间
    private long mAnimateDuration = 300l;
    //背景颜色
    private int mBackgroundColorUnchecked = Color.LTGRAY;
    private int mBackgroundColorChecked = 0xff81b337;
    //按钮颜色
    private int mButtonColor = 0xffffffff;

    private RectF mRectF;

    private boolean isneed = false;

    public SwitchButton(Context context) {
        this(context, null);
    }

    public SwitchButton(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }


    public SwitchButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Removing the stock drawable and background leaves onDraw as the only visual, while the
        // check box still holds the state.
        setButtonDrawable(null);
        setBackgroundResource(0);
        //默认不选中
        setChecked(false);

        mPaint = new Paint();
        mPaint.setAntiAlias(true);

        mRectF = new RectF();

        // CompoundButton toggles the state before calling this listener, so startAnimate sees the
        // new state. Setting another click listener replaces this one, and the switch then flips
        // without animating.
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                //执行动画
                startAnimate();
            }
        });
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int modeWidth = MeasureSpec.getMode(widthMeasureSpec);
        int sizeWidth = MeasureSpec.getSize(widthMeasureSpec);
        int modeHeight = MeasureSpec.getMode(heightMeasureSpec);
        int sizeHeight = MeasureSpec.getSize(heightMeasureSpec);
        // super.onMeasure is not called, so AT_MOST also gets 150 × 90 plus padding even when the
        // parent offers less.
        setMeasuredDimension(
                modeWidth != MeasureSpec.EXACTLY ? getPaddingLeft() + DEFAULT_WIDTH
                        + getPaddingRight() : sizeWidth,
                modeHeight != MeasureSpec.EXACTLY ? getPaddingTop() + DEFAULT_HEIGHT
                        + getPaddingBottom() : sizeHeight);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        //控件宽高
        int width = getMeasuredWidth();
        int height = getMeasuredHeight();

        //画背景矩形
        mPaint.setStrokeWidth(getMeasuredWidth()/40.0f);
        // Blends from the previous state's colour to the current one; at the resting factor of 1
        // it is just the current colour.
        if (isChecked()) {
            mPaint.setColor(getCurrentColor(mColorGradientFactor, mBackgroundColorUnchecked, mBackgroundColorChecked));
        } else {
            mPaint.setColor(getCurrentColor(mColorGradientFactor, mBackgroundColorChecked, mBackgroundColorUnchecked));
        }
        // The paint keeps its default FILL style, so the stroke width serves only as an inset. At
        // the default 150 × 90 the inset is 3.75 px, and a corner radius equal to the height gives
        // fully rounded ends.
        mRectF.set(mPaint.getStrokeWidth(), mPaint.getStrokeWidth(), width-mPaint.getStrokeWidth(), height-mPaint.getStrokeWidth());//圆角矩形
        canvas.drawRoundRect(mRectF, height, height, mPaint);

        //画按钮
        mPaint.setColor(mButtonColor);
        // Leaves two insets above and below the knob: (90 − 4 × 3.75) / 2 = 37.5 at the default
        // size.
        float buttonRadius = (getMeasuredHeight()-mPaint.getStrokeWidth()*4) / 2;
        float buttonCenterX = 0;
        // The resting centres are 45 and 105 at the default size. The offset is subtracted when
        // checked, so a positive offset holds the knob back toward the left.
        if (isChecked()) {
            buttonCenterX = getMeasuredWidth() - buttonRadius - mPaint.getStrokeWidth()- mPaint.getStrokeWidth()- mButtonCenterXOffset;
        } else {
            buttonCenterX = buttonRadius + mPaint.getStrokeWidth() + mPaint.getStrokeWidth() + mButtonCenterXOffset;
        }
        canvas.drawCircle(buttonCenterX, getMeasuredHeight() / 2.0f, buttonRadius, mPaint);

    }

    /**
     * 开启切换按钮的动画
     */
    public void startAnimate() {
       //按钮半径
        float buttonRadius = (getMeasuredHeight()-mPaint.getStrokeWidth()*4) / 2;
       //按钮圆心位置
        float checkedLeftCenter = buttonRadius + mPaint.getStrokeWidth() + mPaint.getStrokeWidth();
        // These repeat onDraw's geometry with the stroke width it last set; before the first draw
        // that width is 0, so the insets are left out.
        float checkedRightCenter = getMeasuredWidth() - mPaint.getStrokeWidth() - mPaint.getStrokeWidth() - buttonRadius;

        AnimatorSet animatorSet = new AnimatorSet();
        ObjectAnimator buttonAnimator = null;
        ObjectAnimator mColorGradientAnimator = null;
        // ObjectAnimator calls setButtonCenterXOffset and setColorGradientFactor by name, so
        // renaming either setter stops the animation. The offset falls from the full travel (60 at
        // the default size) to 0, moving the knob from its old side to its new side.
        buttonAnimator = ObjectAnimator.ofFloat(this, "buttonCenterXOffset", new float[]{checkedRightCenter - checkedLeftCenter, 0});
        buttonAnimator.setDuration(mAnimateDuration);
        buttonAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {

            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                // Only this animator triggers redraws; both animators share one duration, so each
                // frame also shows the current blend factor.
                invalidate();
            }
        });

        mColorGradientAnimator = ObjectAnimator.ofFloat(this, "colorGradientFactor", new float[]{0f, 1f});
        mColorGradientAnimator.setDuration(mAnimateDuration);

        animatorSet.play(buttonAnimator).with(mColorGradientAnimator);
        animatorSet.start();

    }

    /**
     * 根据渐变因子,获取颜色渐变过程值
     */
    private int getCurrentColor(float factor, int startColor, int endColor) {
        // Interpolates each ARGB channel linearly and truncates the result. Example: light grey to
        // the checked green at 0.5 gives red 204 + (129 − 204) × 0.5 = 166.5 → 166, green 191,
        // blue 129 and alpha 255.
        int sR = Color.red(startColor);
        int sB = Color.blue(startColor);
        int sG = Color.green(startColor);
        int sA = Color.alpha(startColor);

        int eR = Color.red(endColor);
        int eB = Color.blue(endColor);
        int eG = Color.green(endColor);

        return Color.argb((int)(sA + factor * (Color.alpha(endColor) - sA)),
                (int)(sR + (eR - sR) * factor),
                (int)(sG + (eG - sG) * factor),
                (int)(sB + (eB - sB) * factor));
    }

    public void setButtonCenterXOffset(float buttonCenterXOffset) {
        this.mButtonCenterXOffset = buttonCenterXOffset;
    }

    public void setColorGradientFactor(float colorGradientFactor) {
        this.mColorGradientFactor = colorGradientFactor;
    }

    public void setAnimateDuration(long animateDuration) {
        this.mAnimateDuration = animateDuration;
    }

    /**
     * The colour setters do not invalidate, so a change shows at the next draw.
     */
    public void setBackgroundColorUnchecked(int backgroundColorUnchecked) {
        this.mBackgroundColorUnchecked = backgroundColorUnchecked;
    }

    public void setBackgroundColorChecked(int backgroundColorChecked) {
        this.mBackgroundColorChecked = backgroundColorChecked;
    }

    public void setButtonColor(int buttonColor) {
        this.mButtonColor = buttonColor;
    }

    /**
     * Switches without animation: a finished animation leaves offset 0 and factor 1, so the knob
     * and colour jump to the new state. A null argument throws on unboxing.
     */
    public void setCheckbox(Boolean checkbox) {
        setChecked(checkbox);
        invalidate();
    }

    public void setneed(Boolean checkbox){
        isneed =checkbox;
    }

    public boolean getCheckboxstate(){
        return isChecked();
    }




}
