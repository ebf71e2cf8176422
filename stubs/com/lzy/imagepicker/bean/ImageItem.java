// Stand-in for the lzy ImagePicker library, written from how this app calls it.
package com.lzy.imagepicker.bean;

import java.io.Serializable;

/**
 * One picked image; travels in the result Intent as a Serializable.
 */
public class ImageItem implements Serializable {

    private static final long serialVersionUID = 1L;

    /** Absolute path of the image file. */
    public String path;
}
