// Stand-in for the lzy ImagePicker library, written from how this app calls it.
package com.lzy.imagepicker.ui;

import android.Manifest;
import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.pm.PackageManager;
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

import androidx.core.content.FileProvider;

import com.lzy.imagepicker.ImagePicker;
import com.lzy.imagepicker.bean.ImageItem;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * Picks one image of the app's pictures folder (getExternalFilesDir(DIRECTORY_PICTURES), which
 * needs no storage permission), started for result. With extra "TAKE" = true it has the camera
 * write a new file there; otherwise it shows the folder's images in a grid, newest first, drawn by
 * ImagePicker's ImageLoader, and returns the tapped one. The result Intent carries
 * EXTRA_RESULT_ITEMS, an ArrayList of one ImageItem. Back or a cancelled camera returns
 * RESULT_CANCELED without an Intent.
 */
public class ImageGridActivity extends Activity {

    public static final String EXTRA_TAKE = "TAKE";
    public static final String EXTRA_RESULT_ITEMS = "extra_result_items";
    /** Authority of the FileProvider declared in the app's manifest (res/xml/file_paths.xml). */
    public static final String AUTHORITY = "com.jalvavan.ota.fileprovider";

    private static final int REQUEST_CAMERA = 1001;
    private static final int REQUEST_PERMISSION = 1002;
    private static final int COLUMNS = 3;

    private File photo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (!getIntent().getBooleanExtra(EXTRA_TAKE, false)) {
            showGrid();
        } else if (savedInstanceState != null) {
            // recreated while the camera is open; its result still arrives here
            photo = (File) savedInstanceState.getSerializable("photo");
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M
                && checkSelfPermission(Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            // The app declares CAMERA, so the camera intent is refused until it is granted.
            requestPermissions(new String[]{Manifest.permission.CAMERA}, REQUEST_PERMISSION);
        } else {
            takePhoto();
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putSerializable("photo", photo);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (requestCode != REQUEST_PERMISSION) {
            return;
        }
        if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            takePhoto();
        } else {
            finish();
        }
    }

    // The camera writes into a new file of the folder, handed to it as a content Uri.
    private void takePhoto() {
        try {
            photo = new File(getExternalFilesDir(Environment.DIRECTORY_PICTURES), "IMG_" + System.currentTimeMillis() + ".jpg");
            Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE)
                    .putExtra(MediaStore.EXTRA_OUTPUT, FileProvider.getUriForFile(this, AUTHORITY, photo))
                    .addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
            startActivityForResult(intent, REQUEST_CAMERA);
        } catch (ActivityNotFoundException | SecurityException | IllegalArgumentException e) {
            finish(); // no camera, or no external storage to keep the photo in
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode != REQUEST_CAMERA) {
            return;
        }
        if (resultCode == RESULT_OK && photo.length() > 0) {
            returnPath(photo.getAbsolutePath());
        } else {
            photo.delete();
            finish();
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
        final List<File> files = listImages();
        final int size = getResources().getDisplayMetrics().widthPixels / COLUMNS;
        GridView grid = new GridView(this);
        grid.setNumColumns(COLUMNS);
        grid.setAdapter(new BaseAdapter() {
            @Override
            public int getCount() {
                return files.size();
            }

            @Override
            public Object getItem(int position) {
                return files.get(position);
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
                ImagePicker.getInstance().getImageLoader()
                        .displayImage(ImageGridActivity.this, files.get(position).getAbsolutePath(), imageView, size, size);
                return imageView;
            }
        });
        grid.setOnItemClickListener((parent, view, position, id) -> returnPath(files.get(position).getAbsolutePath()));
        setContentView(grid);
    }

    // The folder's image files by name, newest first; none when there is no external storage.
    private List<File> listImages() {
        File dir = getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        File[] found = dir == null ? null : dir.listFiles(f -> f.isFile() && f.length() > 0
                && f.getName().matches("(?i).*\\.(jpe?g|png|webp|gif|bmp)"));
        List<File> files = found == null ? new ArrayList<>() : new ArrayList<>(Arrays.asList(found));
        Collections.sort(files, (a, b) -> Long.compare(b.lastModified(), a.lastModified()));
        return files;
    }
}
