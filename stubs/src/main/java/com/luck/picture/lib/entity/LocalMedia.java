package com.luck.picture.lib.entity;

/**
 * Stand-in for the PictureSelector library's picked item: the local copy of the chosen image.
 */
public class LocalMedia {
    private final String compressPath;

    public LocalMedia(String compressPath) {
        this.compressPath = compressPath;
    }

    public String getCompressPath() {
        return compressPath;
    }
}
