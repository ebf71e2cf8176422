// Stand-in for the lzy ImagePicker library, written from how this app calls it.
package com.lzy.imagepicker.ui;

import android.Manifest;
import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;

import com.lzy.imagepicker.ImagePicker;
import com.lzy.imagepicker.bean.ImageItem;
import com.lzy.imagepicker.loader.ImageLoader;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * Picks one image, started for result. With extra "TAKE" = true it opens the camera and returns the
 * photo saved as a file; otherwise it shows the device's images in a grid and returns the tapped
 * one. The result Intent carries EXTRA_RESULT_ITEMS, an ArrayList of one ImageItem. Back returns
 * RESULT_CANCELED without an Intent.
 */
public class ImageGridActivity extends Activity {

    public static final String EXTRA_TAKE = "TAKE";
    public static final String EXTRA_RESULT_ITEMS = "extra_result_items";

    private static final int REQUEST_CAMERA = 1001;
    private static final int REQUEST_PERMISSION = 1002;
    private static final int COLUMNS = 3;

    private boolean take;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        take = getIntent().getBooleanExtra(EXTRA_TAKE, false);
        if (take && savedInstanceState != null) {
            return; // recreated while the camera is open; its result still arrives here
        }
        String permission = take ? Manifest.permission.CAMERA : Manifest.permission.READ_EXTERNAL_STORAGE;
        if (Build.VERSION.SDK_INT >= 23 && checkSelfPermission(permission) != PackageManager.PERMISSION_GRANTED) {
            requestPermissions(new String[]{permission}, REQUEST_PERMISSION);
        } else {
            start();
        }
    }

    // Goes on either way: CAMERA only matters when the app declares it, and a refused storage read
    // just leaves the grid empty.
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (requestCode == REQUEST_PERMISSION) {
            start();
        }
    }

    private void start() {
        if (take) {
            // No EXTRA_OUTPUT: a file:// Uri is refused on API 24+, so the camera's own bitmap
            // ("data") is saved to a file instead.
            try {
                startActivityForResult(new Intent(MediaStore.ACTION_IMAGE_CAPTURE), REQUEST_CAMERA);
            } catch (ActivityNotFoundException | SecurityException e) {
                finish();
            }
        } else {
            showGrid();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode != REQUEST_CAMERA) {
            return;
        }
        Bitmap photo = resultCode == RESULT_OK && data != null ? (Bitmap) data.getParcelableExtra("data") : null;
        String path = photo != null ? save(photo) : null;
        if (path != null) {
            returnPath(path);
        } else {
            finish();
        }
    }

    private String save(Bitmap photo) {
        File dir = getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        if (dir == null) {
            dir = getCacheDir();
        }
        File file = new File(dir, "IMG_" + System.currentTimeMillis() + ".jpg");
        try (FileOutputStream out = new FileOutputStream(file)) {
            photo.compress(Bitmap.CompressFormat.JPEG, 90, out);
            return file.getAbsolutePath();
        } catch (IOException e) {
            return null;
        }
    }

    private void returnPath(String path) {
        ImageItem item = new ImageItem();
        item.path = path;
        ArrayList<ImageItem> items = new ArrayList<>();
        items.add(item);
        setResult(RESULT_OK, new Intent().putExtra(EXTRA_RESULT_ITEMS, items));
        finish();
    }

    private void showGrid() {
        final List<String> paths = queryImages();
        final int size = getResources().getDisplayMetrics().widthPixels / COLUMNS;
        GridView grid = new GridView(this);
        grid.setNumColumns(COLUMNS);
        grid.setAdapter(new BaseAdapter() {
            @Override
            public int getCount() {
                return paths.size();
            }

            @Override
            public Object getItem(int position) {
                return paths.get(position);
            }

            @Override
            public long getItemId(int position) {
                return position;
            }

            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                ImageView imageView = (ImageView) convertView;
                if (imageView == null) {
                    imageView = new ImageView(ImageGridActivity.this);
                    imageView.setLayoutParams(new AbsListView.LayoutParams(size, size));
                    imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                }
                ImageLoader loader = ImagePicker.getInstance().getImageLoader();
                if (loader != null) {
                    loader.displayImage(ImageGridActivity.this, paths.get(position), imageView, size, size);
                } else {
                    imageView.setImageBitmap(decode(paths.get(position), size));
                }
                return imageView;
            }
        });
        grid.setOnItemClickListener((parent, view, position, id) -> returnPath(paths.get(position)));
        setContentView(grid);
    }

    // Newest first, as file paths (what the app's loaders and InfomationActivity expect).
    private List<String> queryImages() {
        List<String> paths = new ArrayList<>();
        String[] projection = {MediaStore.Images.Media.DATA};
        try (Cursor cursor = getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                projection, null, null, MediaStore.Images.Media.DATE_ADDED + " DESC")) {
            while (cursor != null && cursor.moveToNext()) {
                if (cursor.getString(0) != null) {
                    paths.add(cursor.getString(0));
                }
            }
        } catch (SecurityException e) {
            // No storage permission: the grid stays empty.
        }
        return paths;
    }

    // Fallback when no ImageLoader is set: decodes at about the cell size.
    private static Bitmap decode(String path, int size) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        options.inSampleSize = 1;
        while (options.outWidth / (options.inSampleSize * 2) >= size
                && options.outHeight / (options.inSampleSize * 2) >= size) {
            options.inSampleSize *= 2;
        }
        options.inJustDecodeBounds = false;
        return BitmapFactory.decodeFile(path, options);
    }
}
