/*
 * Plain data holder for one history entry: a time value, sitting and standing durations, a calorie
 * figure, and text for distance, state and note.
 */
package com.jalvavan.ota.entity;

public class HistoryBean {
    long historytime;
    long sittime;
    long standtime;
    double calorie;
    /**
     * Distance is held as a String while calorie is a double, so any arithmetic on distance needs
     * parsing first.
     */
    String distance;
    /**
     * Capitalised field name, so the constructor and setState assign it without this; the
     * parameter differs only in case.
     */
    String State;
    String note;

    public HistoryBean(long historytime, long sittime, long standtime, double calorie, String distance, String state, String note) {
        this.historytime = historytime;
        this.sittime = sittime;
        this.standtime = standtime;
        this.calorie = calorie;
        this.distance = distance;
        State = state;
        this.note = note;
    }

    /**
     * Leaves the numbers at zero and the strings null until setters run.
     */
    public HistoryBean() {
    }

    public long getHistorytime() {
        return historytime;
    }

    public void setHistorytime(long historytime) {
        this.historytime = historytime;
    }

    public long getSittime() {
        return sittime;
    }

    public void setSittime(long sittime) {
        this.sittime = sittime;
    }

    public long getStandtime() {
        return standtime;
    }

    public void setStandtime(long standtime) {
        this.standtime = standtime;
    }

    public double getCalorie() {
        return calorie;
    }

    public void setCalorie(double calorie) {
        this.calorie = calorie;
    }

    public String getDistance() {
        return distance;
    }

    public void setDistance(String distance) {
        this.distance = distance;
    }

    public String getState() {
        return State;
    }

    public void setState(String state) {
        State = state;
    }

    public String getNote() {
        return note;
    }

    public void setNote(String note) {
        this.note = note;
    }
}
