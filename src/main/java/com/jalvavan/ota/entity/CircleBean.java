package com.jalvavan.ota.entity;

/**
 * One segment of RingView, in units of RingView.getMax(): it starts at startPro and spans
 * endPro (a length, not an end point); centerPro is the middle of the span.
 */
public class CircleBean {
    private float startPro;
    private float endPro;
    private float centerPro;

    public float getStartPro() {
        return startPro;
    }

    public void setStartPro(float startPro) {
        this.startPro = startPro;
    }

    public float getEndPro() {
        return endPro;
    }

    public void setEndPro(float endPro) {
        this.endPro = endPro;
    }

    public void setCenterPro(float centerPro) {
        this.centerPro = centerPro;
    }
}
