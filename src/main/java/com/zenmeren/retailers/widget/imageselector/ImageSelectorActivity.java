/*
 * Reads image paths from the MediaStore once in onCreate, shows them in a grid and records the
 * user's picks in selectedImages. In single mode a tap ends the screen at once through EventBus.
 * In multiple mode taps toggle paths in and out of the list, the confirm label and the grid's
 * check boxes are refreshed after each change, and the confirm button returns the list as the
 * activity result. Every exit goes through finish(), which adds the exit animation.
 */
package com.zenmeren.retailers.widget.imageselector;

import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.zenmeren.retailers.R;

import org.greenrobot.eventbus.EventBus;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import app.event.CodeMessage;
import app.image.ImageLoader;
import app.util.AppUtils;

/**
 * Lists the images the device holds and lets the user pick some.
 * Extras in: "mode" (1 several, 2 one), "maxselectnum" (mode 1: how many may be picked),
 * "picPosition" (mode 2: the code of the CodeMessage the caller listens for).
 * Mode 1 returns RESULT_OK with the picked file paths as the ArrayList&lt;String&gt; extra
 * "outputList". Mode 2 posts CodeMessage(picPosition, path) on EventBus for the tapped image and
 * closes.
 */
public class ImageSelectorActivity extends AppCompatActivity implements View.OnClickListener {
    public static final int MODE_MULTIPLE = 1;
    public static final int MODE_SINGLE = 2;

    public ImageView goback_iv;
    public TextView title;
    public TextView confirm_tv;
    public TextView no_image_tv;
    public GridView image_grid;
    public ImageAdapter adapter;

    public int mode;
    public int maxSelectNum;
    public int picPosition;
    public List<String> images = new ArrayList<>();
    public ArrayList<String> selectedImages = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_image_selector);
        // Missing extras fall back to multiple mode, a limit of nine and code 0.
        mode = getIntent().getIntExtra("mode", MODE_MULTIPLE);
        maxSelectNum = getIntent().getIntExtra("maxselectnum", 9);
        picPosition = getIntent().getIntExtra("picPosition", 0);

        goback_iv = findViewById(R.id.goback_iv);
        title = findViewById(R.id.title);
        confirm_tv = findViewById(R.id.confirm_tv);
        no_image_tv = findViewById(R.id.no_image_tv);
        image_grid = findViewById(R.id.image_grid);
        title.setText("选择图片");
        goback_iv.setOnClickListener(this);
        confirm_tv.setOnClickListener(this);
        confirm_tv.setVisibility(mode == MODE_SINGLE ? View.GONE : View.VISIBLE);
        // Called before any pick, so the label starts at zero, e.g. 0 of 9 with the default limit.
        updateConfirm();

        // Loaded on the main thread; an empty result shows the no-image text instead of an empty
        // grid.
        images = loadImages();
        no_image_tv.setVisibility(images.size() > 0 ? View.GONE : View.VISIBLE);
        adapter = new ImageAdapter();
        image_grid.setAdapter(adapter);
        image_grid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                onImageClick(images.get(position));
            }
        });
    }

    /**
     * Paths of the device's images, newest first. Entries whose file is gone are left out.
     */
    public List<String> loadImages() {
        List<String> paths = new ArrayList<>();
        Cursor cursor = null;
        try {
            // Only the DATA column, which holds the file path, is requested.
            cursor = getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                    new String[]{MediaStore.Images.Media.DATA}, null, null,
                    MediaStore.Images.Media.DATE_ADDED + " DESC");
            if (cursor != null) {
                int column = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
                while (cursor.moveToNext()) {
                    String path = cursor.getString(column);
                    // Rows may have no path or name a file that has since been deleted; both are
                    // skipped, so the grid holds only files that existed when the list was read.
                    if (path != null && path.length() > 0 && new File(path).exists()) {
                        paths.add(path);
                    }
                }
            }
        } catch (RuntimeException e) {
            // A failed query keeps the paths read so far and shows a toast; the cursor is still
            // closed in finally.
            AppUtils.showToast("读取相册失败");
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return paths;
    }

    public void onImageClick(String path) {
        if (mode == MODE_SINGLE) {
            EventBus.getDefault().post(new CodeMessage(picPosition, path));
            finish();
            return;
        }
        // Removal is checked first, so a picked image can be dropped even when the limit has been
        // reached.
        if (selectedImages.contains(path)) {
            selectedImages.remove(path);
        } else if (selectedImages.size() >= maxSelectNum) {
            AppUtils.showToast("最多只能选择" + Math.max(maxSelectNum, 0) + "张图片");
            return;
        } else {
            selectedImages.add(path);
        }
        updateConfirm();
        // Redraws the grid so the tapped cell's check box follows selectedImages.
        adapter.notifyDataSetChanged();
    }

    public void updateConfirm() {
        confirm_tv.setText("完成(" + selectedImages.size() + "/" + Math.max(maxSelectNum, 0) + ")");
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.goback_iv) {
            finish();
        } else if (v.getId() == R.id.confirm_tv) {
            // Confirming with nothing picked shows a toast and keeps the screen open.
            if (selectedImages.size() <= 0) {
                AppUtils.showToast("请选择图片");
                return;
            }
            Intent intent = new Intent();
            intent.putExtra("outputList", selectedImages);
            setResult(RESULT_OK, intent);
            finish();
        }
    }

    @Override
    public void finish() {
        super.finish();
        // Runs for every close: the back arrow, confirm, and a single-mode tap.
        overridePendingTransition(0, R.anim.out_to_bottom);
    }

    public class ImageAdapter extends BaseAdapter {
        @Override
        public int getCount() {
            return images.size();
        }

        @Override
        public Object getItem(int position) {
            return images.get(position);
        }

        @Override
        public long getItemId(int position) {
            // Positions double as ids; images is only assigned in onCreate.
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // Reuses the recycled cell when one is given; both child views are looked up again on
            // each bind because no holder is kept.
            if (convertView == null) {
                convertView = LayoutInflater.from(ImageSelectorActivity.this).inflate(R.layout.imageselector_item, parent, false);
            }
            ImageView image_iv = convertView.findViewById(R.id.image_iv);
            CheckBox check_cb = convertView.findViewById(R.id.check_cb);
            String path = images.get(position);
            ImageLoader.loadImage(ImageSelectorActivity.this, "file://" + path, R.drawable.defaultsquare_img, R.drawable.defaultsquare_img, image_iv);
            check_cb.setVisibility(mode == MODE_SINGLE ? View.GONE : View.VISIBLE);
            // Set on every bind, because a reused cell still carries the checked state of the
            // image it showed before.
            check_cb.setChecked(selectedImages.contains(path));
            return convertView;
        }
    }
}
