package com.luck.picture.lib.config;

/**
 * Stand-in for the PictureSelector library's media types; only images are picked.
 */
public final class PictureMimeType {
    public static int ofImage() {
        return 1;
    }
}
