/*
 * Binds a list of ImageGroup to recycled grid cells: folder name, a count text built from a string
 * resource, and a cover thumbnail. Each cover is loaded through LocalImageLoader at a third of the
 * screen width. Covers arrive asynchronously and are matched to cells through the path tag and the
 * container given to the constructor. A null list counts as empty.
 */
package com.galleno.imagechooser.ui.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Point;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.galleno.imagechooser.R;
import com.galleno.imagechooser.loader.LocalImageLoader;
import com.galleno.imagechooser.model.ImageGroup;

import java.util.List;

/**
 * The folders of the chooser: the first image as cover, the folder name and the image count.
 */
public class ImageGroupAdapter extends BaseAdapter {

    private final Context mContext;

    private final List<ImageGroup> mDataList;

    /**
     * The grid the cells are in: a cover that finishes loading is looked up in it by its path tag,
     * so a recycled cell never gets another folder's cover.
     */
    private final View mContainer;

    private final Point mThumbSize;

    public ImageGroupAdapter(Context context, List<ImageGroup> list, View container) {
        mContext = context;
        mDataList = list;
        mContainer = container;
        int side = context.getResources().getDisplayMetrics().widthPixels / 3;
        // ImageListActivity uses the same width / 3 size, so a cover decoded here is a cache hit
        // when the same image appears in that folder's grid, and the reverse.
        mThumbSize = new Point(side, side);
    }

    @Override
    public int getCount() {
        return mDataList == null ? 0 : mDataList.size();
    }

    @Override
    public ImageGroup getItem(int position) {
        // Out-of-range positions give null, and getView uses the result without a check, so it
        // must only be called with positions below getCount().
        if (mDataList == null || position < 0 || position >= mDataList.size()) {
            return null;
        }
        return mDataList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_image_group, parent, false);
        }
        ImageView coverIv = (ImageView) convertView.findViewById(R.id.ic_group_cover);
        TextView nameTv = (TextView) convertView.findViewById(R.id.ic_group_name);
        TextView countTv = (TextView) convertView.findViewById(R.id.ic_group_count);

        ImageGroup group = getItem(position);
        nameTv.setText(group.getDirName());
        // The count is passed as a string argument to the formatted resource.
        countTv.setText(mContext.getString(R.string.ic_image_count, String.valueOf(group.getImageCount())));

        String path = group.getFirstImgPath();
        // Tagging the cover with its path lets the callback below find this cell only while it
        // still shows this folder.
        coverIv.setTag(path);
        Bitmap bitmap = LocalImageLoader.getInstance().loadImage(path, mThumbSize, new LocalImageLoader.ImageCallBack() {
            @Override
            public void onImageLoader(Bitmap bitmap, String path) {
                View view = mContainer.findViewWithTag(path);
                if (view instanceof ImageView && bitmap != null) {
                    ((ImageView) view).setImageBitmap(bitmap);
                }
            }
        });
        // Null while loading, which clears a cover left over from a recycled cell.
        coverIv.setImageBitmap(bitmap);
        return convertView;
    }
}
