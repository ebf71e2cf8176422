/*
 * A ViewPager that ignores touch while noScroll is true. Both touch hooks then return false, so
 * pages change only through code.
 */
package com.jalvavan.ota.wigest;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager.widget.ViewPager;

public class ViewPagers extends ViewPager {
    /**
     * Package-visible, and no shown code changes it; while true, touches pass straight to the
     * children.
     */
    Boolean noScroll = true;
    public ViewPagers(@NonNull Context context) {
        super(context);
    }

    public ViewPagers(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if(noScroll){
            return false;
        }else {
            return super.onTouchEvent(ev);
        }

    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if(noScroll){
            return false;
        }else {
            return super.onInterceptTouchEvent(ev);
        }

    }

}
