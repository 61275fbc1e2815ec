/*
 * Holds one folder's name and the image paths added to it, in the order they were added. The first
 * path added is used as the folder's cover.
 */
package com.galleno.imagechooser.model;

import java.util.ArrayList;

/**
 * The images of one folder, named after the folder.
 */
public class ImageGroup {

    private String dirName;

    private ArrayList<String> images = new ArrayList<String>();

    public ImageGroup(String dirName) {
        this.dirName = dirName;
    }

    public String getDirName() {
        return dirName;
    }

    public ArrayList<String> getImages() {
        return images;
    }

    public void addImage(String path) {
        images.add(path);
    }

    /**
     * Returns null when no image was added, so callers must allow a folder with no cover.
     */
    public String getFirstImgPath() {
        return images.isEmpty() ? null : images.get(0);
    }

    public int getImageCount() {
        return images.size();
    }
}
