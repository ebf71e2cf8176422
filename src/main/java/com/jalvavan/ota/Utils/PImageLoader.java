/*
 * Bridges the image picker's ImageLoader to Picasso. Each path is treated as a local file, and the
 * image is resized to fit inside width by height. The memory cache is neither read nor written.
 */
package com.jalvavan.ota.Utils;

import android.app.Activity;
import android.net.Uri;
import android.widget.ImageView;

import com.lzy.imagepicker.loader.ImageLoader;
import com.squareup.picasso.MemoryPolicy;
import com.squareup.picasso.Picasso;

import java.io.File;

public class PImageLoader implements ImageLoader {



    /**
     * centerInside keeps the aspect ratio while fitting within the requested bounds, which keeps
     * large photos small in memory.
     */
    @Override
    public void displayImage(Activity activity, String path, ImageView imageView, int width, int height) {
        Picasso.get()
                .load(Uri.fromFile(new File(path)))
                .resize(width, height) //指定图片大小，减少内存开销
                .centerInside()
                .memoryPolicy(MemoryPolicy.NO_CACHE, MemoryPolicy.NO_STORE)//不缓存
                .into(imageView);
    }

    @Override
    public void displayImagePreview(Activity activity, String path, ImageView imageView, int width, int height) {
        Picasso.get()
                .load(Uri.fromFile(new File(path)))
                .resize(width, height)
                .centerInside()
                .memoryPolicy(MemoryPolicy.NO_CACHE, MemoryPolicy.NO_STORE)//不缓存
                .into(imageView);
    }

    /**
     * Left empty because both display methods bypass Picasso's memory cache, so there is nothing
     * to clear.
     */
    @Override
    public void clearMemoryCache() {

    }
}
