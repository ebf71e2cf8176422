/*
 * Comparator for chart Entry objects that sorts by x in descending order, so the entry with the
 * largest x comes first and entries with equal x compare as 0.
 */
package com.jalvavan.ota.Utils;

import com.github.mikephil.charting.data.Entry;

import java.util.Comparator;

public class ComparatorByEntry implements Comparator<Entry> {


    @Override
    public int compare(Entry o1, Entry o2) {
        if (o1.getX()<o2.getX()){
           return 1;
        }else if (o1.getX()>o2.getX()){
            return -1;
        }
        return 0;
    }

    @Override
    public boolean equals(Object obj) {
        return false;
    }

    @Override
    public Comparator<Entry> reversed() {
        return null;
    }
}
