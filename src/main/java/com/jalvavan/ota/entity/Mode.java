/*
 * Holds one mode's id together with integer sit time, stand time and caroli values.
 */
package com.jalvavan.ota.entity;

public class Mode {
    Long id;
    /**
     * Sit and stand times default to zero, and caroli, as an int field, also starts at zero when
     * the no-argument constructor is used.
     */
    int sittime = 0;
    int standtime = 0;
    int caroli;

    public Mode(Long id, int sittime, int standtime, int caroli) {
        this.id = id;
        this.sittime = sittime;
        this.standtime = standtime;
        this.caroli = caroli;
    }

    public Mode() {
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

    public int getCaroli() {
        return caroli;
    }

    public void setCaroli(int caroli) {
        this.caroli = caroli;
    }
}
