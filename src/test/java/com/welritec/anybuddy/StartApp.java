package com.welritec.anybuddy;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.test.core.app.ApplicationProvider;
import androidx.test.ext.junit.runners.AndroidJUnit4;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Deque;
import java.util.List;

import backend.BackendServer;

/**
 * The start command (README): starts the backend stand-in, launches the manifest's launcher
 * activity as Android would, follows the screens it starts, then prints what the last one shows
 * and saves it as target/start-screen.png. Run it with `mvn -B test -Dtest=StartApp`; its name
 * keeps it out of the test suite.
 */
@RunWith(AndroidJUnit4.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    @Test
    public void start() throws Exception {
        BackendServer backend = new BackendServer().start(BackendServer.PORT);
        try {
            Activity activity = launch();
            View root = activity.getWindow().getDecorView();
            System.out.println("Screen: " + activity.getClass().getName());
            List<String> texts = new ArrayList<>();
            visibleTexts(root, texts);
            for (String text : texts) {
                System.out.println("  " + text);
            }
            File png = new File(System.getProperty("user.dir"), "target/start-screen.png");
            save(root, png);
            System.out.println("Saved " + png);
        } finally {
            backend.stop();
        }
    }

    /** Starts the launcher activity, then the activities that it starts. */
    static Activity launch() {
        Application app = ApplicationProvider.getApplicationContext();
        return follow(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()));
    }

    /**
     * Starts the intent's activity, then the activities that it starts, in the order it starts
     * them, and so on: the last one started is the one on top.
     */
    static Activity follow(Intent intent) {
        Application app = ApplicationProvider.getApplicationContext();
        Deque<Intent> toStart = new ArrayDeque<>(List.of(intent));
        Activity activity = null;
        for (int i = 0; !toStart.isEmpty() && i < 10; i++) {
            Intent next = toStart.poll();
            activity = Robolectric.buildActivity(activityClass(next), next).setup().get();
            shadowOf(Looper.getMainLooper()).idle();
            // Robolectric hands back the most recent start first
            Deque<Intent> started = new ArrayDeque<>();
            for (Intent s = shadowOf(app).getNextStartedActivity(); s != null; s = shadowOf(app).getNextStartedActivity()) {
                started.push(s);
            }
            toStart.addAll(started);
        }
        return activity;
    }

    @SuppressWarnings("unchecked")
    private static Class<Activity> activityClass(Intent intent) {
        try {
            return (Class<Activity>) Class.forName(intent.getComponent().getClassName());
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    static void visibleTexts(View view, List<String> texts) {
        if (!view.isShown()) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                visibleTexts(group.getChildAt(i), texts);
            }
        }
    }

    private static void save(View root, File png) throws Exception {
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, root.getWidth()), Math.max(1, root.getHeight()),
                Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        png.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
