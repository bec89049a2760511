/*
 * Starts SplashActivity with a launcher intent, then walks through each screen it opens in turn.
 * Every step lets the main looper run, saves a 480 by 800 PNG named by step and class under
 * target/, prints the visible texts, and builds the next started activity from its intent. The
 * walk ends when a screen starts nothing.
 */
package com.mirito;

import android.app.Activity;
import android.content.Intent;

import com.mirito.vehicle.SplashActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import static org.robolectric.Shadows.shadowOf;

/**
 * The start command (see README): launches the app from its launcher activity and follows the
 * screens it opens, printing what each shows and saving a picture of it under target/.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart extends AppTestBase {

    @Test
    public void start() throws Exception {
        System.out.println("backend stand-in: " + server.baseUrl());
        Activity screen = Robolectric.buildActivity(SplashActivity.class,
                new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)).setup().get();
        // Each screen consumes one started intent; a screen that opens two leaves the second for
        // the next step.
        for (int step = 1; screen != null; step++) {
            String name = screen.getClass().getSimpleName();
            Thread.sleep(500);
            waitFor(() -> true);
            // Step 1, for example, writes target/screen-1-SplashActivity.png.
            String file = "target/screen-" + step + "-" + name + ".png";
            screenshot(screen, file);
            System.out.println("== " + name + " (" + file + ")\n" + texts(screen.getWindow().getDecorView()));
            Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            screen = next == null ? null : Robolectric.buildActivity(
                    Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next).setup().get();
        }
    }
}
