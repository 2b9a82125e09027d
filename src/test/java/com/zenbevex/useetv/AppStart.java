package com.zenbevex.useetv;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.time.Duration;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import stubs.portal.PortalServer;

/**
 * The start command (README): plays the host's part only. It starts the stand-in portal, launches the app through the
 * manifest's launcher intent as Android would, follows each activity that the app starts, and prints each screen it
 * reaches (activity, fragments, visible texts) with a PNG screenshot under target/screens/. It launches twice: the
 * first launch of a new install, then a later one.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart {

    private final File screens = new File(System.getProperty("screens.dir", "target/screens"));
    private int shot;

    @Test
    public void start() throws Exception {
        screens.mkdirs();
        PortalServer portal = PortalServer.start(8080);
        try {
            System.out.println("== first launch");
            launch();
            System.out.println("== later launch");
            launch();
        } finally {
            portal.stop();
        }
    }

    private void launch() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        Activity current = Robolectric.buildActivity(
                Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent).setup().get();
        show(current);
        // Follows the activities that the app starts until it rests (no new screen for 10 s).
        for (int quiet = 0; quiet < 200; quiet++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50)); // the app's clock follows the wall clock
            Intent next = shadowOf(current).getNextStartedActivity();
            if (next == null) {
                next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            }
            if (next == null || next.getComponent() == null) {
                Thread.sleep(50);
                continue;
            }
            Class<? extends Activity> type = Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class);
            current = Robolectric.buildActivity(type, next).setup().get();
            show(current);
            quiet = 0;
        }
        show(current);
    }

    /** Prints the screen and saves its screenshot. */
    private void show(Activity activity) throws Exception {
        shadowOf(Looper.getMainLooper()).idle();
        View root = activity.getWindow().getDecorView();
        List<String> texts = new ArrayList<String>();
        collectTexts(root, texts);
        System.out.println("screen: " + activity.getClass().getSimpleName()
                + (activity.isFinishing() ? " (finishing)" : ""));
        System.out.println("  fragments: " + fragments(activity));
        System.out.println("  texts: " + texts);
        int width = Math.max(root.getWidth(), 1);
        int height = Math.max(root.getHeight(), 1);
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File file = new File(screens, String.format("%02d-%s.png", ++shot, activity.getClass().getSimpleName()));
        FileOutputStream out = new FileOutputStream(file);
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        out.close();
        System.out.println("  screenshot: " + file.getPath());
    }

    private static void collectTexts(View view, List<String> texts) {
        if (!view.isShown()) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collectTexts(group.getChildAt(i), texts);
            }
        }
    }

    /** The support library of this build keeps its added fragments in FragmentManagerImpl.mAdded. */
    private static List<String> fragments(Activity activity) throws Exception {
        List<String> names = new ArrayList<String>();
        if (activity instanceof FragmentActivity) {
            Object manager = ((FragmentActivity) activity).getSupportFragmentManager();
            Field added = manager.getClass().getDeclaredField("mAdded");
            added.setAccessible(true);
            List<?> list = (List<?>) added.get(manager);
            if (list != null) {
                for (Object fragment : list) {
                    names.add(fragment.getClass().getSimpleName()
                            + (((Fragment) fragment).isVisible() ? "" : " (hidden)"));
                }
            }
        }
        return names;
    }
}
