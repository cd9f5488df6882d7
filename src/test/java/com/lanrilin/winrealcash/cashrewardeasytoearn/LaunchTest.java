/*
 * Launches the app through its launcher intent and checks where SplashScreen sends the user. A
 * logged-out user goes to login, and a missing phone-state permission leads to a permission
 * request. A logged-in user is routed by what the server returns for the user and the app package.
 * It also checks how SquareView measures itself.
 */
package com.lanrilin.winrealcash.cashrewardeasytoearn;

import android.Manifest;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.lanrilin.winrealcash.cashrewardeasytoearn.activities.FirstLoad;
import com.lanrilin.winrealcash.cashrewardeasytoearn.activities.LoginActivity;
import com.lanrilin.winrealcash.cashrewardeasytoearn.activities.SplashScreen;
import com.lanrilin.winrealcash.cashrewardeasytoearn.activities.UserProfile;
import com.lanrilin.winrealcash.cashrewardeasytoearn.controller.SquareView;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** J1: launch and routing from the launcher activity; the square view's measure rule. */
public class LaunchTest extends AppTestBase {

    private SplashScreen launch() {
        Intent launcher = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        // Fails if the launcher entry no longer targets SplashScreen.
        assertEquals(SplashScreen.class.getName(), launcher.getComponent().getClassName());
        return start(SplashScreen.class, launcher);
    }

    @Test
    public void loggedOutLaunchShowsVersionAndRoutesToLogin() {
        shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE);
        SplashScreen splash = launch();
        assertEquals("Version : 1.0", ((TextView) splash.findViewById(R.id.lblVersion)).getText().toString());
        // Runs the splash delay so the route to login happens.
        idle(2000);
        assertEquals(LoginActivity.class.getName(), started().getComponent().getClassName());
    }

    @Test
    public void withoutPhoneStatePermissionItAsks() {
        SplashScreen splash = launch();
        // The permission was not granted, so the splash asks for it with request code 200.
        assertEquals(200, shadowOf(splash).getLastRequestedPermission().requestCode);
    }

    @Test
    public void loggedInRoutesByTheServersUserAndPackage() {
        shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE);
        loggedIn("g-1", "9876543210");
        launch();
        // Routing waits on the server's reply.
        waitFor(() -> shadowOf(app).peekNextStartedActivity() != null);
        assertEquals(FirstLoad.class.getName(), started().getComponent().getClassName());

        // Without a mobile number on the server, the user is sent to UserProfile.
        server.user("g-1").mobileNo = null;
        // Package version 2, even when marked hard, does not show the update panel.
        server.setPackage(2, true, "https://example.invalid/app.apk");
        launch();
        waitFor(() -> shadowOf(app).peekNextStartedActivity() != null);
        assertEquals(UserProfile.class.getName(), started().getComponent().getClassName());

        server.setPackage(3, true, "https://example.invalid/new.apk");
        SplashScreen hard = launch();
        waitFor(() -> hard.findViewById(R.id.lnr_updateapp).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, hard.findViewById(R.id.btn_notupdate).getVisibility()); // a hard update can't be skipped
        // A hard update sends the user to this package's store page.
        hard.findViewById(R.id.btn_update).performClick();
        assertEquals("market://details?id=" + app.getPackageName(), started().getDataString());
        idle(10); // ButterKnife's click debounce clears on the next loop

        // Same version but not hard: update opens the server's download URL and the skip button
        // stays visible. Skip leads on to UserProfile because the mobile number is still missing.
        server.setPackage(3, false, "https://example.invalid/new.apk");
        SplashScreen splash = launch();
        waitFor(() -> splash.findViewById(R.id.lnr_updateapp).getVisibility() == View.VISIBLE);
        splash.findViewById(R.id.btn_update).performClick();
        assertEquals("https://example.invalid/new.apk", started().getDataString());
        idle(10);
        assertEquals(View.VISIBLE, splash.findViewById(R.id.btn_notupdate).getVisibility());
        splash.findViewById(R.id.btn_notupdate).performClick();
        assertEquals(UserProfile.class.getName(), started().getComponent().getClassName());
    }

    /** The square view measures both sides to the smaller one, also when the two specs' modes differ. */
    @Test
    public void squareViewTakesTheSmallerSide() {
        SquareView square = new SquareView(app);
        // With an exact 100 against at most 500, both sides end at 100.
        square.measure(View.MeasureSpec.makeMeasureSpec(100, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(500, View.MeasureSpec.AT_MOST));
        assertEquals(100, square.getMeasuredWidth());
        assertEquals(100, square.getMeasuredHeight());
    }
}
