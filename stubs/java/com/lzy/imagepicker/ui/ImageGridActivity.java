/*
 * Follows the library's flow of showing the device's images and returning ImageItems. It answers
 * with RESULT_OK rather than the library's ImagePicker.RESULT_CODE_ITEMS, and it shows one flat
 * list in place of the library's folder choice.
 */
package com.lzy.imagepicker.ui;

import android.Manifest;
import android.app.Activity;
import android.content.ContentValues;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lzy.imagepicker.ImagePicker;
import com.lzy.imagepicker.bean.ImageItem;
import com.lzy.imagepicker.view.CropImageView;

import host.DeviceConfig;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * Stand-in for the image picker library's ImageGridActivity (com.lzy.widget:imagepicker, not served
 * by the registry). Shows the device's images (MediaStore, then the picture files in the folder that
 * key "pictures" of the device settings (host.DeviceConfig) names) in a grid, with a camera cell first when
 * ImagePicker's showCamera is set. Single mode returns the tapped image at once, cropped from the
 * centre to the focus frame's aspect ratio and saved at outPutX x outPutY when crop is set; multi mode
 * toggles a selection (starting from the "IMAGES" extra) that "完成" returns. The result is an
 * ArrayList<ImageItem> in the extra "extra_result_items" with RESULT_OK; backing out gives
 * RESULT_CANCELED and no data.
 */
public class ImageGridActivity extends Activity {
    private static final String EXTRA_RESULT_ITEMS = "extra_result_items";
    private static final int REQUEST_PERMISSION_STORAGE = 1;
    private static final int REQUEST_PERMISSION_CAMERA = 2;
    private static final int REQUEST_CAMERA = 1001;

    private final List<String> paths = new ArrayList<>();
    private final ArrayList<String> selected = new ArrayList<>();
    private ImagePicker picker;
    private BaseAdapter adapter;
    private TextView tvDone;
    private Uri photoUri;
    private int cellSize;

    @Override
    @SuppressWarnings("unchecked")
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        picker = ImagePicker.getInstance();
        ArrayList<ImageItem> images = (ArrayList<ImageItem>) getIntent().getSerializableExtra("IMAGES");
        if (picker.isMultiMode() && images != null) {
            for (ImageItem item : images) {
                selected.add(item.path);
            }
        }
        cellSize = getResources().getDisplayMetrics().widthPixels / 3;
        int pad = dp(12);

        LinearLayout bar = new LinearLayout(this);
        bar.setBackgroundColor(Color.parseColor("#303135"));
        bar.setGravity(Gravity.CENTER_VERTICAL);
        TextView tvBack = barText("返回", pad);
        tvBack.setOnClickListener(v -> finish());
        TextView tvTitle = barText("图片", pad);
        tvTitle.setGravity(Gravity.CENTER);
        tvDone = barText("", pad);
        tvDone.setVisibility(picker.isMultiMode() ? View.VISIBLE : View.INVISIBLE);
        tvDone.setOnClickListener(v -> finishWith(selected));
        bar.addView(tvBack);
        bar.addView(tvTitle, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        bar.addView(tvDone);

        GridView grid = new GridView(this);
        grid.setId(android.R.id.list);
        grid.setNumColumns(3);
        grid.setBackgroundColor(Color.BLACK);
        adapter = new GridAdapter();
        grid.setAdapter(adapter);
        grid.setOnItemClickListener((parent, view, position, id) -> onCellClick(position));

        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        root.addView(bar, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, dp(48)));
        root.addView(grid, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));
        setContentView(root);
        updateDone();

        String permission = Build.VERSION.SDK_INT >= 33 ? Manifest.permission.READ_MEDIA_IMAGES : Manifest.permission.READ_EXTERNAL_STORAGE;
        if (checkSelfPermission(permission) == PackageManager.PERMISSION_GRANTED) {
            loadImages();
        } else {
            requestPermissions(new String[]{permission}, REQUEST_PERMISSION_STORAGE);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            if (requestCode == REQUEST_PERMISSION_STORAGE) {
                loadImages();
            } else if (requestCode == REQUEST_PERMISSION_CAMERA) {
                takePhoto();
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode != REQUEST_CAMERA || photoUri == null) {
            return;
        }
        String path = null;
        if (resultCode == RESULT_OK) {
            try (Cursor c = getContentResolver().query(photoUri, new String[]{MediaStore.Images.Media.DATA}, null, null, null)) {
                if (c != null && c.moveToFirst()) {
                    path = c.getString(0);
                }
            }
        }
        if (path == null) {
            getContentResolver().delete(photoUri, null, null);
        } else if (picker.isMultiMode()) {
            selected.add(path);
            finishWith(selected);
        } else {
            finishWith(Collections.singletonList(picker.isCrop() ? crop(path) : path));
        }
        photoUri = null;
    }

    /** All images on the device's shared storage, newest first, then the device's picture folder by name. */
    private void loadImages() {
        paths.clear();
        String[] projection = {MediaStore.Images.Media.DATA};
        try (Cursor c = getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, projection, null, null,
                MediaStore.Images.Media.DATE_ADDED + " DESC")) {
            while (c != null && c.moveToNext()) {
                paths.add(c.getString(0));
            }
        }
        File[] pictures = new File(DeviceConfig.load().getProperty("pictures", "").trim()).listFiles((dir, name) -> name.matches("(?i).*\\.(png|jpe?g)"));
        if (pictures != null) {
            Arrays.sort(pictures);
            for (File f : pictures) {
                paths.add(f.getAbsolutePath());
            }
        }
        adapter.notifyDataSetChanged();
    }

    private void onCellClick(int position) {
        if (picker.isShowCamera() && position == 0) {
            if (checkSelfPermission(Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
                takePhoto();
            } else {
                requestPermissions(new String[]{Manifest.permission.CAMERA}, REQUEST_PERMISSION_CAMERA);
            }
            return;
        }
        String path = paths.get(position - (picker.isShowCamera() ? 1 : 0));
        if (!picker.isMultiMode()) {
            // With crop set, the library opens its crop screen, where the user moves the frame.
            // This stub returns crop()'s centred cut at once.
            finishWith(Collections.singletonList(picker.isCrop() ? crop(path) : path));
            return;
        }
        // In multi mode the library's grid opens its preview screen when an image is tapped. Here
        // a tap toggles the selection directly, and no cap applies, unlike the library's
        // selectLimit (default 9).
        if (!selected.remove(path)) {
            selected.add(path);
        }
        updateDone();
        adapter.notifyDataSetChanged();
    }

    /** The camera app writes the photo into a new MediaStore row; onActivityResult reads its path. */
    private void takePhoto() {
        ContentValues values = new ContentValues();
        values.put(MediaStore.Images.Media.DISPLAY_NAME, "IMG_" + System.currentTimeMillis() + ".jpg");
        values.put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg");
        photoUri = getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, photoUri);
        startActivityForResult(intent, REQUEST_CAMERA);
    }

    /**
     * Cuts the largest centred region with the focus frame's aspect ratio (square for CIRCLE), scales
     * it to outPutX x outPutY and saves it as a JPEG in the cache folder. Returns the saved file's
     * path, or the original path when the image cannot be read or written.
     */
    private String crop(String path) {
        int outX = picker.getOutPutX();
        int outY = picker.getOutPutY();
        float aspect = picker.getStyle() == CropImageView.Style.CIRCLE ? 1f : (float) picker.getFocusWidth() / picker.getFocusHeight();
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        options.inSampleSize = 1;
        while (options.outWidth / (options.inSampleSize * 2) >= outX && options.outHeight / (options.inSampleSize * 2) >= outY) {
            options.inSampleSize *= 2;
        }
        options.inJustDecodeBounds = false;
        Bitmap source = BitmapFactory.decodeFile(path, options);
        if (source == null) {
            return path;
        }
        int w = source.getWidth();
        int h = source.getHeight();
        int cw = Math.min(w, Math.round(h * aspect));
        int ch = Math.min(h, Math.round(cw / aspect));
        Rect from = new Rect((w - cw) / 2, (h - ch) / 2, (w - cw) / 2 + cw, (h - ch) / 2 + ch);
        Bitmap result = Bitmap.createBitmap(outX, outY, Bitmap.Config.ARGB_8888);
        new Canvas(result).drawBitmap(source, from, new Rect(0, 0, outX, outY), new Paint(Paint.FILTER_BITMAP_FLAG));
        File dir = new File(getCacheDir(), "imagepicker");
        dir.mkdirs();
        File file = new File(dir, "crop_" + System.currentTimeMillis() + ".jpg");
        try (FileOutputStream out = new FileOutputStream(file)) {
            result.compress(Bitmap.CompressFormat.JPEG, 90, out);
        } catch (IOException e) {
            return path;
        }
        return file.getAbsolutePath();
    }

    private void finishWith(List<String> chosen) {
        ArrayList<ImageItem> items = new ArrayList<>();
        for (String path : chosen) {
            ImageItem item = new ImageItem();
            item.path = path;
            items.add(item);
        }
        // Callers written against the library check for ImagePicker.RESULT_CODE_ITEMS, so they
        // will not take this RESULT_OK answer as picked images.
        setResult(RESULT_OK, new Intent().putExtra(EXTRA_RESULT_ITEMS, items));
        finish();
    }

    private void updateDone() {
        tvDone.setText("完成(" + selected.size() + ")");
    }

    private TextView barText(String text, int pad) {
        TextView tv = new TextView(this);
        tv.setText(text);
        tv.setTextColor(Color.WHITE);
        tv.setTextSize(16);
        tv.setPadding(pad, 0, pad, 0);
        return tv;
    }

    private int dp(int value) {
        return Math.round(value * getResources().getDisplayMetrics().density);
    }

    /** View type 1 is the camera cell, 0 an image cell (an image with a selection overlay). */
    private class GridAdapter extends BaseAdapter {
        @Override
        public int getCount() {
            return paths.size() + (picker.isShowCamera() ? 1 : 0);
        }

        @Override
        public Object getItem(int position) {
            return null;
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public int getViewTypeCount() {
            return 2;
        }

        @Override
        public int getItemViewType(int position) {
            return picker.isShowCamera() && position == 0 ? 1 : 0;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            if (getItemViewType(position) == 1) {
                TextView camera = convertView != null ? (TextView) convertView : new TextView(ImageGridActivity.this);
                camera.setLayoutParams(new AbsListView.LayoutParams(cellSize, cellSize));
                camera.setGravity(Gravity.CENTER);
                camera.setBackgroundColor(Color.DKGRAY);
                camera.setTextColor(Color.WHITE);
                camera.setText("拍照");
                return camera;
            }
            FrameLayout cell = (FrameLayout) convertView;
            if (cell == null) {
                cell = new FrameLayout(ImageGridActivity.this);
                cell.setLayoutParams(new AbsListView.LayoutParams(cellSize, cellSize));
                ImageView iv = new ImageView(ImageGridActivity.this);
                iv.setScaleType(ImageView.ScaleType.CENTER_CROP);
                cell.addView(iv, new FrameLayout.LayoutParams(cellSize, cellSize));
                TextView mark = new TextView(ImageGridActivity.this);
                mark.setGravity(Gravity.TOP | Gravity.END);
                mark.setTextColor(Color.WHITE);
                mark.setTextSize(20);
                mark.setPadding(0, dp(4), dp(8), 0);
                cell.addView(mark, new FrameLayout.LayoutParams(cellSize, cellSize));
            }
            String path = paths.get(position - (picker.isShowCamera() ? 1 : 0));
            picker.getImageLoader().displayImage(ImageGridActivity.this, path, (ImageView) cell.getChildAt(0), cellSize, cellSize);
            boolean checked = selected.contains(path);
            TextView mark = (TextView) cell.getChildAt(1);
            mark.setText(checked ? "✓" : "");
            mark.setBackgroundColor(checked ? 0x66000000 : Color.TRANSPARENT);
            return cell;
        }
    }
}
