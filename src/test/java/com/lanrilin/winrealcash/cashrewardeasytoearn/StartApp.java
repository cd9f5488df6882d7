/*
 * Walks the app's screens in order. Each pass builds the activity the current intent names and
 * waits up to four seconds for it to start another activity. It then prints the screen's visible
 * texts and follows that start. The walk stops after five screens or when nothing is started.
 */
package com.lanrilin.winrealcash.cashrewardeasytoearn;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.Robolectric;

import static org.robolectric.Shadows.shadowOf;

/**
 * The start command (README): the host's part only. With the replacement server running, it starts
 * the app from its launcher activity as Android would, grants READ_PHONE_STATE, lets it route and
 * prints each screen it reaches with its texts. Left out of the plain test run (pom excludes).
 */
public class StartApp extends AppTestBase {

    @Test
    public void start() throws Exception {
        shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE);
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        for (int screens = 0; intent != null && screens < 5; screens++) {
            Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            Activity activity = Robolectric.buildActivity(type, intent).setup().get();
            long until = System.currentTimeMillis() + 4000;
            while (shadowOf(app).peekNextStartedActivity() == null && System.currentTimeMillis() < until) idle(100);
            System.out.println("Screen: " + type.getSimpleName());
            print(activity.getWindow().getDecorView());
            // getNextStartedActivity consumes the intent that peek only looked at, so the next
            // pass waits for a new start.
            intent = shadowOf(app).getNextStartedActivity();
            // Such an intent names no class to build, like the sign-in picker's action-only
            // intent, so it is printed and the walk ends.
            if (intent != null && intent.getComponent() == null) {
                System.out.println("Opens: " + intent);
                intent = null;
            }
        }
    }

    private static void print(View view) {
        // A hidden view hides its whole subtree.
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) System.out.println("  " + ((TextView) view).getText());
        if (view instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) print(((ViewGroup) view).getChildAt(i));
    }
}
