/*
 * Describes one selectable mode: a name, sit and stand times, a calorie string and a selection
 * flag. The four constructors fill growing subsets of the fields, and anything they leave out
 * stays null, zero or false.
 */
package com.jalvavan.ota.entity;

public class ModeDetail {
    /**
     * Package-private, unlike the other fields, so classes in this package can read and write it
     * directly.
     */
    Long id;
    private String modename;
    private int sittime;
    private int standtime;
    /**
     * Calorie is text here, whereas Mode keeps an int and HistoryBean a double.
     */
    private String calorie;
    private boolean isselect;

    /**
     * Returns the same flag as getIsselect below; both names read one field.
     */
    public boolean isIsselect() {
        return isselect;
    }

    public void setIsselect(boolean isselect) {
        this.isselect = isselect;
    }

    public String getModename() {
        return modename;
    }

    public void setModename(String modename) {
        this.modename = modename;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public int getSittime() {
        return sittime;
    }

    public void setSittime(int sittime) {
        this.sittime = sittime;
    }

    public int getStandtime() {
        return standtime;
    }

    public void setStandtime(int standtime) {
        this.standtime = standtime;
    }

    public String getCalorie() {
        return calorie;
    }

    public void setCalorie(String calorie) {
        this.calorie = calorie;
    }

    public boolean getIsselect() {
        return isselect;
    }

    /**
     * Leaves id, name and calorie null and the selection flag false.
     */
    public ModeDetail(int sittime, int standtime) {
        this.sittime = sittime;
        this.standtime = standtime;
    }

    public ModeDetail(String modename, int sittime, int standtime) {
        this.modename = modename;
        this.sittime = sittime;
        this.standtime = standtime;
    }

    /**
     * Sets everything except the selection flag, which stays false.
     */
    public ModeDetail(Long id, String modename, int sittime, int standtime, String calorie) {
        this.id = id;
        this.modename = modename;
        this.sittime = sittime;
        this.standtime = standtime;
        this.calorie = calorie;
    }

    public ModeDetail(Long id, String modename, int sittime, int standtime, String calorie, boolean isselect) {
        this.id = id;
        this.modename = modename;
        this.sittime = sittime;
        this.standtime = standtime;
        this.calorie = calorie;
        this.isselect = isselect;
    }

    public ModeDetail() {
    }
}
