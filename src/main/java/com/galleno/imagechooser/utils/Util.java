/*
 * Stores the selected image paths in ConfigUtil as one comma-joined string and splits that string
 * back into a list.
 */
package com.galleno.imagechooser.utils;

import android.content.Context;
import android.text.TextUtils;

import java.util.ArrayList;

public class Util {

    /**
     * 获得以前选中的文件
     */
    public static ArrayList<String> getSeletedImages(Context context) {
        ArrayList<String> selectedList = new ArrayList<String>();
        String images = ConfigUtil.getInstance(context).get(ConfigUtil.C_SELECTED_IMAGES);
        if (!TextUtils.isEmpty(images)) {
            // Empty pieces are dropped, so the trailing comma written on save adds nothing:
            // "a.jpg,b.jpg," yields [a.jpg, b.jpg].
            String[] imgArr = images.split(",");
            for (String item : imgArr) {
                if (!TextUtils.isEmpty(item)) {
                    selectedList.add(item);
                }
            }
        }
        return selectedList;
    }

    /**
     * 保存选中的文件
     */
    public static void saveSelectedImags(Context context, ArrayList<String> imgList) {
        // A null list leaves the stored value untouched, while an empty list stores an empty
        // string, which reads back as no selection.
        if (imgList != null) {
            StringBuffer result = new StringBuffer("");
            for (String item : imgList) {
                result.append(item).append(",");
            }
            ConfigUtil.getInstance(context).save(ConfigUtil.C_SELECTED_IMAGES, result.toString());
        }
    }
}
