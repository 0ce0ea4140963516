package com.elvino.yabei;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import api.ApiUrls;
import app.util.AppUtils;
import java.io.File;
import java.io.FileOutputStream;
import java.net.URI;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;
import printer.BannerCache;
import server.BackendServer;

/**
 * The app's start under Robolectric (not a test: it asserts nothing). Starts the backend stand-in, launches the
 * manifest's launcher activity as Android would, opens each of the app's screens that it starts in turn (on a fresh
 * install the guide, then the privacy page), prints the texts each shows and writes target/start.png of the top one.
 * Run: mvn -B test -Dtest=StartApp (a fresh install); add -Dstart.returning=true for an install whose guide and
 * privacy consent are done, which opens on the home tab.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class StartApp {

    @Test
    public void start() throws Exception {
        BackendServer server = BackendServer.start(URI.create(ApiUrls.BASE_URL).getPort());
        try {
            Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                    .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
            if (Boolean.getBoolean("start.returning")) {
                BannerCache.getInstance().setPrivacyAgreed(true);
                BannerCache.getInstance().saveVersion(AppUtils.getVersionName(RuntimeEnvironment.getApplication()));
            }
            Activity activity = null;
            for (Intent next = launch; next != null; next = appScreenStartedBy(activity)) {
                activity = Robolectric.buildActivity(
                        Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next).setup().get();
                for (int i = 0; i < 40; i++) {
                    ShadowLooper.idleMainLooper(100, java.util.concurrent.TimeUnit.MILLISECONDS);
                    Thread.sleep(25);
                }
                System.out.println("Screen: " + activity.getClass().getName());
                printTexts(activity.getWindow().getDecorView());
            }
            View root = activity.getWindow().getDecorView();
            clearEndedAnimations(root);
            Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
            root.draw(new Canvas(bitmap));
            File png = new File("target/start.png");
            try (FileOutputStream out = new FileOutputStream(png)) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            System.out.println("Screenshot: " + png.getAbsolutePath());
        } finally {
            server.stop();
        }
    }

    /** The next of the app's own screens that this one started, or null. */
    private static Intent appScreenStartedBy(Activity activity) {
        for (Intent next; (next = shadowOf(activity).getNextStartedActivity()) != null; ) {
            if (next.getComponent() != null && next.getComponent().getClassName().startsWith("com.elvino.yabei.")) {
                return next;
            }
        }
        return null;
    }

    /** A view the app hid after its animation keeps that animation, which a fresh draw would start again. */
    private static void clearEndedAnimations(View view) {
        if (view.getVisibility() == View.GONE) {
            view.clearAnimation();
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                clearEndedAnimations(((ViewGroup) view).getChildAt(i));
            }
        }
    }

    private static void printTexts(View view) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("  " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                printTexts(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
