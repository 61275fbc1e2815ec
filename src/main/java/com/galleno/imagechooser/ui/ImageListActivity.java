/*
 * Shows a grid of one folder's images, each with a check box. It edits a selection list read from
 * Util at creation and written back through Util when the user leaves by confirming or by going
 * back. Each thumbnail comes from LocalImageLoader at a third of the screen width. Tapping an
 * image opens ImageBrowseActivity at that position. The confirm button shows how many paths are
 * checked and is updated after every check change.
 */
package com.galleno.imagechooser.ui;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Point;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.galleno.imagechooser.R;
import com.galleno.imagechooser.loader.LocalImageLoader;
import com.galleno.imagechooser.utils.Util;

import java.util.ArrayList;

/**
 * The images of one folder ("extra_title", "extra_images"), each with a check box. The checked
 * paths of every folder are kept through Util; confirming returns RESULT_OK, so ImageMainActivity
 * hands the selection back. Back keeps the selection and returns to the folders.
 */
public class ImageListActivity extends BaseActivity {

    private ArrayList<String> mImages;

    private ArrayList<String> mSelectedImages;

    private GridView mImagesGv;

    private Button mOkBtn;

    private Point mThumbSize;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_image_list);
        mImages = getIntent().getStringArrayListExtra("extra_images");
        if (mImages == null) {
            mImages = new ArrayList<String>();
        }
        // Because the selection comes from Util, the checks and the count reflect what was stored
        // before, not only the taps made on this screen.
        mSelectedImages = Util.getSeletedImages(this);
        // For example, a 1080 px wide screen gives 360x360 thumbnails. The size is part of
        // LocalImageLoader's cache key, so a repeated request of the same size is a cache hit.
        int side = getResources().getDisplayMetrics().widthPixels / 3;
        mThumbSize = new Point(side, side);

        ((TextView) findViewById(R.id.ic_title_text)).setText(getIntent().getStringExtra("extra_title"));
        findViewById(R.id.ic_back_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        mOkBtn = (Button) findViewById(R.id.ic_ok_btn);
        mOkBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The selection is saved before finishing, so the stored list already includes
                // this screen's changes when the caller handles RESULT_OK.
                Util.saveSelectedImags(ImageListActivity.this, mSelectedImages);
                setResult(RESULT_OK);
                finish();
            }
        });
        // This must come after mOkBtn is assigned; it shows the count of the stored selection
        // straight away.
        updateOkBtn();
        mImagesGv = (GridView) findViewById(R.id.ic_images_gv);
        mImagesGv.setAdapter(new ImageListAdapter());
    }

    @Override
    public void onBackPressed() {
        // Going back also saves the selection, so checks made here are kept even without
        // confirming.
        Util.saveSelectedImags(this, mSelectedImages);
        super.onBackPressed();
    }

    private void updateOkBtn() {
        if (mSelectedImages.size() > 0) {
            // For example, with 3 selected the label is the ok text followed by "（3)".
            mOkBtn.setText(getString(R.string.ic_ok) + "（" + mSelectedImages.size() + ")");
        } else {
            mOkBtn.setText(R.string.ic_ok);
        }
    }

    private class ImageListAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            return mImages.size();
        }

        @Override
        public String getItem(int position) {
            return mImages.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            if (convertView == null) {
                convertView = LayoutInflater.from(ImageListActivity.this).inflate(R.layout.item_image_list, parent, false);
            }
            ImageView imageIv = (ImageView) convertView.findViewById(R.id.ic_image);
            final CheckBox checkBox = (CheckBox) convertView.findViewById(R.id.ic_image_check);
            final String path = getItem(position);

            // The path tag is what the async callback uses to find this cell. A recycled cell gets
            // the new path, so a late result for its old path no longer matches it.
            imageIv.setTag(path);
            // Returns the cached bitmap, or null while loading.
            Bitmap bitmap = LocalImageLoader.getInstance().loadImage(path, mThumbSize, new LocalImageLoader.ImageCallBack() {
                @Override
                public void onImageLoader(Bitmap bitmap, String path) {
                    // If the cell has since scrolled away and been reused for another path, no
                    // view carries this tag and the bitmap is dropped. A failed decode (null) is
                    // ignored.
                    View view = mImagesGv.findViewWithTag(path);
                    if (view instanceof ImageView && bitmap != null) {
                        ((ImageView) view).setImageBitmap(bitmap);
                    }
                }
            });
            // A null bitmap clears the image a recycled cell still shows from its previous path.
            imageIv.setImageBitmap(bitmap);
            imageIv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(ImageListActivity.this, ImageBrowseActivity.class);
                    // The whole folder list is passed, so the browser can page through the entire
                    // folder starting at the tapped image.
                    intent.putStringArrayListExtra("extra_images", mImages);
                    intent.putExtra("extra_index", position);
                    startActivity(intent);
                }
            });

            // This must be set on every bind, because a recycled cell keeps the checked state of
            // the path it showed before.
            checkBox.setChecked(mSelectedImages.contains(path));
            checkBox.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A CheckBox toggles itself before its click listener runs, so isChecked here
                    // is already the new state.
                    if (checkBox.isChecked()) {
                        // The contains check keeps a path from being added twice.
                        if (!mSelectedImages.contains(path)) {
                            mSelectedImages.add(path);
                        }
                    } else {
                        mSelectedImages.remove(path);
                    }
                    updateOkBtn();
                }
            });
            return convertView;
        }
    }
}
