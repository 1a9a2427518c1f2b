package host;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ContentProvider;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.List;
import java.util.function.Predicate;

import backend.ReplacementServer;

/**
 * The app's host for the start command (README "Start"): a stand-in for the Android device, played
 * by Robolectric. It starts the replacement server, starts the content providers the manifest
 * declares (as Android does when the app's process starts), launches the launcher activity the manifest
 * names, lets the app run, opens each activity the app starts, taps OK on the privacy agreement
 * when the app shows it (as the user would), and writes a PNG of each screen it reaches to
 * target/screens (or -Dhost.screens=DIR). It stops on the main screen.
 *
 * Run: mvn -B test -Dtest=AppHost -Dsurefire.failIfNoSpecifiedTests=false
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class AppHost {

    /** The main screen the start ends on. */
    public static final String MAIN = "com.bravano.dcloudauction.activity.DcloudAuctionActivity";

    public File screens = new File(System.getProperty("host.screens", "target/screens"));
    public Activity current;
    /** Whether the privacy agreement was shown (and accepted). */
    public boolean agreed;
    int shot;

    /** Before the app is created: the server, and the app's base URL setting pointed at it. */
    @BeforeClass
    public static void server() throws IOException {
        ReplacementServer.shared();
    }

    @Test
    public void start() throws Exception {
        ReplacementServer server = ReplacementServer.shared();
        System.out.println("replacement server: " + server.baseUrl() + ", socket.io " + server.socketUrl());
        startProviders();
        Activity main = launch(30_000);
        System.out.println("reached " + main.getClass().getName() + "; screens in " + screens.getAbsolutePath());
    }

    /**
     * Creates the content providers the manifest declares, as Android does when the app's process
     * starts (Robolectric creates one only when it is first asked for).
     */
    public static void startProviders() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        for (ProviderInfo provider : app.getPackageManager()
                .getPackageInfo(app.getPackageName(), PackageManager.GET_PROVIDERS).providers) {
            Robolectric.buildContentProvider(Class.forName(provider.name).asSubclass(ContentProvider.class)).create(provider);
        }
    }

    /** Launches the manifest's launcher activity and follows the app to the main screen. */
    public Activity launch(long timeoutMs) throws Exception {
        String pkg = RuntimeEnvironment.getApplication().getPackageName();
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(pkg);
        List<ResolveInfo> found = RuntimeEnvironment.getApplication().getPackageManager().queryIntentActivities(launcher, 0);
        launcher.setClassName(pkg, found.get(0).activityInfo.name);
        open(launcher);
        shoot("welcome");
        long end = System.currentTimeMillis() + timeoutMs;
        while (System.currentTimeMillis() < end) {
            run(200);
            Intent next = shadowOf(current).getNextStartedActivity();
            if (next != null) {
                open(next);
                if (current.getClass().getName().equals(MAIN)) {
                    run(1500);
                    shoot("main");
                    return current;
                }
                shoot(current.getClass().getSimpleName());
                continue;
            }
            View ok = agreed ? null : find(current, "tv_splash_ok");
            if (ok != null && ok.isShown()) {
                shoot("agreement");
                ok.performClick();
                agreed = true;
            }
        }
        throw new IllegalStateException("the main screen was not reached; on " + current);
    }

    /** Creates, starts and resumes the activity the intent names, and makes it the current screen. */
    public Activity open(Intent intent) throws ClassNotFoundException {
        Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        current = Robolectric.buildActivity(type, intent).setup().get();
        return current;
    }

    /** Lets the main thread run its queued work, and the app's worker threads theirs, for about ms. */
    public static void run(long ms) throws InterruptedException {
        long end = System.currentTimeMillis() + ms;
        do {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        } while (System.currentTimeMillis() < end);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Runs until the condition holds or ms pass; says whether it held. */
    public static <T> boolean runUntil(T subject, Predicate<T> condition, long ms) throws InterruptedException {
        long end = System.currentTimeMillis() + ms;
        while (!condition.test(subject) && System.currentTimeMillis() < end) run(100);
        return condition.test(subject);
    }

    public static View find(Activity activity, String idName) {
        int id = activity.getResources().getIdentifier(idName, "id", activity.getPackageName());
        return id == 0 ? null : activity.getWindow().getDecorView().findViewById(id);
    }

    /** Draws the current screen into a numbered PNG. */
    public File shoot(String name) throws IOException {
        View root = current.getWindow().getDecorView();
        if (root.getWidth() == 0 || root.getHeight() == 0) return null;
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        screens.mkdirs();
        File file = new File(screens, String.format("%02d-%s.png", ++shot, name));
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("screen: " + file);
        return file;
    }
}
