/*
 * Drives the app's cold start under Robolectric: it starts CanteenServer, launches the manifest's
 * launcher activity, accepts the privacy dialog if shown, then builds whatever activity that
 * screen started next. After each screen it prints the visible texts and writes a PNG of the
 * window with any open dialog drawn on top.
 */
package com.alvinor.smart_canteen_use;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import com.jiarui.base.bases.AppManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.io.FileOutputStream;
import java.util.concurrent.TimeUnit;

import standin.server.CanteenServer;

import static org.robolectric.Shadows.shadowOf;

/**
 * The start, not a test: the stand-in server, then the app in its host, Robolectric, from the manifest's
 * launcher activity. It prints what each screen shows and writes screenshots under target/.
 * Run it with the README's start command.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart {

    @Test
    public void start() throws Exception {
        CanteenServer.start();
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        // Takes the first launcher match; with none declared, get(0) throws
        // IndexOutOfBoundsException.
        ResolveInfo launcher = RuntimeEnvironment.getApplication().getPackageManager().queryIntentActivities(main, 0).get(0);
        main.setClassName(launcher.activityInfo.packageName, launcher.activityInfo.name);
        // setup runs create, start, post-create, resume and visible, so the screen is laid out
        // before it is drawn.
        Activity screen = Robolectric.buildActivity(Class.forName(launcher.activityInfo.name).asSubclass(Activity.class), main).setup().get();
        ShadowLooper.idleMainLooper();
        show(screen, "target/start-1-splash.png");
        Dialog policy = ShadowDialog.getLatestDialog();
        if (policy != null && policy.isShowing()) {
            System.out.println("[start] tapping 同意 (agree) on the privacy policy");
            policy.findViewById(R.id.commdialog_tv_accpet).performClick();
        }
        // Runs main-looper tasks due within the next five seconds of simulated time, letting
        // delayed work posted by the first screen run, such as starting the next one.
        ShadowLooper.idleMainLooper(5, TimeUnit.SECONDS);
        // Reads the intent the first screen started; it is null, and the next line throws, if
        // nothing was started.
        Intent next = shadowOf(screen).getNextStartedActivity();
        Activity login = Robolectric.buildActivity(Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next).setup().get();
        ShadowLooper.idleMainLooper();
        show(login, "target/start-2-" + login.getClass().getSimpleName() + ".png");
        // Finishes every activity the app manager tracks, so no screen outlives the run.
        AppManager.getAppManager().finishAllActivity();
    }

    private static void show(Activity activity, String png) throws Exception {
        System.out.println("[start] " + activity.getClass().getName() + " shows: " + AppTestCase.texts(activity.getWindow().getDecorView()));
        View root = activity.getWindow().getDecorView();
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing()) {
            System.out.println("[start]   dialog: " + AppTestCase.texts(dialog.getWindow().getDecorView()));
        }
        // Uses the decor view's laid-out size; a screen not yet laid out gives zero, which
        // createBitmap rejects.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        root.draw(canvas);
        if (dialog != null && dialog.isShowing()) {
            View box = dialog.getWindow().getDecorView();
            // The dialog has its own window, so it is painted onto the same canvas, centred over
            // the screen.
            canvas.translate((root.getWidth() - box.getWidth()) / 2f, (root.getHeight() - box.getHeight()) / 2f);
            box.draw(canvas);
        }
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("[start]   screenshot: " + png);
    }
}
