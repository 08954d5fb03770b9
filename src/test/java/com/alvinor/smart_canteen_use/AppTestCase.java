package com.alvinor.smart_canteen_use;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.alvinor.smart_canteen_use.login.LoginModel;
import com.bumptech.glide.request.Request;
import com.alvinor.smart_canteen_use.utils.SharedPreferencesUtil;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
import com.jiarui.base.bases.AppManager;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.InputStream;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;
import java.util.function.BooleanSupplier;

import rx.Scheduler;
import rx.android.plugins.RxAndroidPlugins;
import rx.android.plugins.RxAndroidSchedulersHook;
import rx.plugins.RxJavaHooks;
import rx.schedulers.Schedulers;
import standin.server.CanteenServer;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The app as MyApp and the manifest join it, against the stand-in server on loopback. Requests run at once on
 * the calling thread, so a screen shows a call's answer as soon as the call is made.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestCase {

    private static boolean hooked;
    protected CanteenServer server;
    /** The screens that start and follow opened, so that they are destroyed once finished, as the system does. */
    private final List<ActivityController<? extends Activity>> opened = new ArrayList<>();

    @Before
    public void startServer() throws Exception {
        server = CanteenServer.start();
        server.reset();
        // The storage permission the home tab asks for, as a user who allowed it.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        RxJavaHooks.setOnIOScheduler(s -> Schedulers.immediate());
        if (!hooked) {
            hooked = true;
            RxAndroidPlugins.getInstance().registerSchedulersHook(new RxAndroidSchedulersHook() {
                @Override
                public Scheduler getMainThreadScheduler() {
                    return Schedulers.immediate();
                }
            });
        }
    }

    @After
    public void closeScreens() {
        AppManager.getAppManager().finishAllActivity();
        destroyFinished();
        RxJavaHooks.reset();
    }

    /** Destroys the opened screens that have finished, so that none of them still listens for events. */
    protected void destroyFinished() {
        for (ActivityController<? extends Activity> screen : new ArrayList<>(opened)) {
            if (screen.get().isFinishing()) {
                opened.remove(screen);
                screen.destroy();
            }
        }
    }

    /** Logs the member with this phone number in, as a finished login leaves it: the token kept. */
    protected String login(String mobile) {
        String token = UUID.randomUUID().toString();
        server.loginToken(mobile, token);
        SharedPreferencesUtil.put(RuntimeEnvironment.getApplication(), LoginModel.LOGINTOKEN, token);
        return token;
    }

    protected <A extends Activity> A start(Class<A> screen, Bundle extras) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), screen);
        if (extras != null) {
            intent.putExtras(extras);
        }
        return open(screen, intent);
    }

    private <A extends Activity> A open(Class<A> screen, Intent intent) {
        ActivityController<A> controller = Robolectric.buildActivity(screen, intent);
        opened.add(controller);
        A activity = controller.setup().get();
        ShadowLooper.idleMainLooper();
        return activity;
    }

    /** Builds the screen again from its saved state, as the system does after a rotation. */
    protected Activity recreate(Activity screen) {
        for (ActivityController<? extends Activity> controller : opened) {
            if (controller.get() == screen) {
                Activity again = controller.recreate().get();
                ShadowLooper.idleMainLooper();
                return again;
            }
        }
        throw new AssertionError("not opened here: " + screen);
    }

    /** Starts the screen that the activity asked for last, as the system would. */
    protected Activity follow(Activity from) {
        Intent next = shadowOf(from).getNextStartedActivity();
        if (next == null) {
            next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        }
        try {
            return open(Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next);
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    protected static Bundle extras(String... keyValues) {
        Bundle bundle = new Bundle();
        for (int i = 0; i + 1 < keyValues.length; i += 2) {
            bundle.putString(keyValues[i], keyValues[i + 1]);
        }
        return bundle;
    }

    protected static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        ShadowLooper.idleMainLooper();
    }

    protected static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    protected static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    protected static void tap(View view) {
        view.performClick();
        ShadowLooper.idleMainLooper();
    }

    protected static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    /** Every text that the view and those inside it show. */
    static List<String> texts(View view) {
        List<String> all = new ArrayList<>();
        if (view instanceof TextView && view.isShown() && ((TextView) view).getText().length() > 0) {
            all.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                all.addAll(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return all;
    }

    /** The bitmap that the view shows, once the image loader, which fetches on threads of its own, has put one there. */
    protected static Bitmap shown(View view) throws InterruptedException {
        ImageView image = (ImageView) view;
        waitFor(() -> image.getDrawable() instanceof BitmapDrawable);
        return ((BitmapDrawable) image.getDrawable()).getBitmap();
    }

    /** Runs the main thread's work, for up to ten seconds, until the image loader's threads have done what it waits for. */
    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 400 && !done.getAsBoolean(); i++) {
            Thread.sleep(25);
            ShadowLooper.idleMainLooper();
        }
    }

    /** The image the code handed to the image loader for this view. */
    protected static Object image(View view) throws ReflectiveOperationException {
        Object request = view.getTag();
        java.lang.reflect.Field model = request.getClass().getDeclaredField("model");
        model.setAccessible(true);
        return model.get(request);
    }

    /**
     * The text of the QR code in the image that the view's loader fetched and shows (not its error image).
     * Robolectric's legacy graphics crop, rather than scale, a bitmap that the loader fits to the view, so the code
     * is read from the fetched image at its own size.
     */
    protected static String loadedQr(View view) throws Exception {
        Request request = (Request) view.getTag();
        waitFor(() -> request.isComplete() || request.isFailed());
        assertTrue("the image did not load: " + image(view), request.isComplete());
        try (InputStream in = new URL(String.valueOf(image(view))).openStream()) {
            return qrText(BitmapFactory.decodeStream(in));
        }
    }

    protected static String qrText(Bitmap b) throws Exception {
        int[] pixels = new int[b.getWidth() * b.getHeight()];
        b.getPixels(pixels, 0, b.getWidth(), 0, 0, b.getWidth(), b.getHeight());
        return new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(
                new RGBLuminanceSource(b.getWidth(), b.getHeight(), pixels)))).getText();
    }
}
