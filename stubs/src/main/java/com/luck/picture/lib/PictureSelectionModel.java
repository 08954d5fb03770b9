package com.luck.picture.lib;

import android.content.Intent;

/**
 * Stand-in for the PictureSelector library's options. The system picker takes one image and has
 * its own screen, so only the save path is kept; the other options are accepted and ignored.
 */
public class PictureSelectionModel {
    private final PictureSelector selector;

    PictureSelectionModel(PictureSelector selector) {
        this.selector = selector;
    }

    /**
     * The library uses this path as the folder for compressed output, but here it only names the
     * folder the picked image is copied into; it is held in a static field, so the latest call
     * counts.
     */
    public PictureSelectionModel compressSavePath(String path) {
        PictureSelector.savePath = path;
        return this;
    }

    public void forResult(int requestCode) {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.setType("image/*");
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        selector.activity.startActivityForResult(intent, requestCode);
    }

    public PictureSelectionModel theme(int v) { return this; }
    public PictureSelectionModel maxSelectNum(int v) { return this; }
    public PictureSelectionModel minSelectNum(int v) { return this; }
    public PictureSelectionModel imageSpanCount(int v) { return this; }
    public PictureSelectionModel selectionMode(int v) { return this; }
    public PictureSelectionModel previewImage(boolean v) { return this; }
    public PictureSelectionModel previewVideo(boolean v) { return this; }
    public PictureSelectionModel enablePreviewAudio(boolean v) { return this; }
    public PictureSelectionModel isCamera(boolean v) { return this; }
    public PictureSelectionModel isZoomAnim(boolean v) { return this; }
    public PictureSelectionModel enableCrop(boolean v) { return this; }
    public PictureSelectionModel compress(boolean v) { return this; }
    public PictureSelectionModel synOrAsy(boolean v) { return this; }
    public PictureSelectionModel glideOverride(int w, int h) { return this; }
    public PictureSelectionModel withAspectRatio(int x, int y) { return this; }
    public PictureSelectionModel hideBottomControls(boolean v) { return this; }
    public PictureSelectionModel isGif(boolean v) { return this; }
    public PictureSelectionModel freeStyleCropEnabled(boolean v) { return this; }
    public PictureSelectionModel circleDimmedLayer(boolean v) { return this; }
    public PictureSelectionModel showCropFrame(boolean v) { return this; }
    public PictureSelectionModel showCropGrid(boolean v) { return this; }
    public PictureSelectionModel openClickSound(boolean v) { return this; }
    public PictureSelectionModel minimumCompressSize(int kb) { return this; }
}
