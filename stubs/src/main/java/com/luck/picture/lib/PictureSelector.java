package com.luck.picture.lib;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;

import com.luck.picture.lib.entity.LocalMedia;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the PictureSelector library: hands on to the system image picker, and copies the
 * chosen image into a local file whose path the result carries.
 */
public class PictureSelector {
    static Context context;
    static String savePath;
    final Activity activity;

    private PictureSelector(Activity activity) {
        this.activity = activity;
    }

    public static PictureSelector create(Activity activity) {
        context = activity.getApplicationContext();
        return new PictureSelector(activity);
    }

    public PictureSelectionModel openGallery(int mimeType) {
        savePath = null;
        return new PictureSelectionModel(this);
    }

    /**
     * Reads the picker's answer. A failed copy leaves the list empty.
     */
    public static List<LocalMedia> obtainMultipleResult(Intent data) {
        List<LocalMedia> result = new ArrayList<>();
        Uri uri = data == null ? null : data.getData();
        if (uri == null) {
            return result;
        }
        File dir = savePath != null ? new File(savePath) : context.getCacheDir();
        dir.mkdirs();
        File file = new File(dir, "IMG_" + System.currentTimeMillis() + ".jpg");
        try (InputStream in = context.getContentResolver().openInputStream(uri);
             OutputStream out = new FileOutputStream(file)) {
            byte[] buf = new byte[8192];
            int n;
            while ((n = in.read(buf)) > 0) {
                out.write(buf, 0, n);
            }
            // The copy's path is given as the compress path although nothing is compressed, so
            // callers reading getCompressPath get the copied file.
            result.add(new LocalMedia(file.getAbsolutePath()));
        } catch (IOException e) {
            Log.e("PictureSelector", "copy failed: " + uri, e);
        }
        return result;
    }
}
