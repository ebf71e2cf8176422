// Stand-in for the lzy ImagePicker library, written from how this app calls it.
package com.lzy.imagepicker;

import com.lzy.imagepicker.loader.ImageLoader;

/**
 * Process-wide picker settings: the loader ImageGridActivity draws its thumbnails with.
 */
public class ImagePicker {

    private static ImagePicker instance;

    private ImageLoader imageLoader;

    public static synchronized ImagePicker getInstance() {
        if (instance == null) {
            instance = new ImagePicker();
        }
        return instance;
    }

    public void setImageLoader(ImageLoader imageLoader) {
        this.imageLoader = imageLoader;
    }

    public ImageLoader getImageLoader() {
        return imageLoader;
    }
}
