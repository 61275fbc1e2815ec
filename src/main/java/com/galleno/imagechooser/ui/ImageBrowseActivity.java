/*
 * Full-screen pager over the image paths passed in the intent, with an "n/total" label kept in
 * step with the current page. Each page is a new ImageView, created when the pager asks for it and
 * removed when the pager drops it. The image is shown by Universal Image Loader from the URI that
 * toImageUri builds. Missing extras give an empty pager and an empty label.
 */
package com.galleno.imagechooser.ui;

import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.galleno.imagechooser.R;
import com.galleno.imagechooser.utils.FileUtil;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;

/**
 * Pages through the images of "extra_images" (local paths or URLs), starting at "extra_index".
 * A tap on an image closes the screen.
 */
public class ImageBrowseActivity extends BaseActivity {

    private ArrayList<String> mImages;

    private TextView mIndexText;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_image_browse);
        mImages = getIntent().getStringArrayListExtra("extra_images");
        if (mImages == null) {
            mImages = new ArrayList<String>();
        }
        mIndexText = (TextView) findViewById(R.id.ic_browse_index_text);
        ViewPager pager = (ViewPager) findViewById(R.id.ic_browse_pager);
        pager.setAdapter(new BrowseAdapter());
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                showIndex(position);
            }
        });
        int index = getIntent().getIntExtra("extra_index", 0);
        // An index out of range, such as 5 with 3 images, leaves the pager on page 0 and labels
        // that page.
        if (index >= 0 && index < mImages.size()) {
            pager.setCurrentItem(index, false);
            showIndex(index);
        } else {
            showIndex(0);
        }
    }

    private void showIndex(int position) {
        // Positions start at zero, so page 0 of 3 reads "1/3".
        mIndexText.setText(mImages.isEmpty() ? "" : (position + 1) + "/" + mImages.size());
    }

    /**
     * Plain paths get the file:// scheme the image loader needs; URLs stay as they are.
     */
    private static String toImageUri(String path) {
        String formatPath = FileUtil.getFormatFilePath(path);
        return formatPath.startsWith("/") ? "file://" + formatPath : formatPath;
    }

    private class BrowseAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            return mImages.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // The key object for each page is the ImageView itself, as returned by
            // instantiateItem.
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            ImageView imageView = new ImageView(ImageBrowseActivity.this);
            imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
            imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    finish();
                }
            });
            container.addView(imageView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            // The loader fills the view asynchronously, so the page appears before its image does.
            ImageLoader.getInstance().displayImage(toImageUri(mImages.get(position)), imageView);
            return imageView;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // Removes exactly the view that instantiateItem added for this position.
            container.removeView((View) object);
        }
    }
}
