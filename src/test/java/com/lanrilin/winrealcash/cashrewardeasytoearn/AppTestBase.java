/*
 * Sets up shared state for the app's Robolectric tests and gives them helpers. Before each test it
 * makes sure the replacement server is running, empties it and resets static flags that would
 * otherwise leak between tests. Tests then log a user in with loggedIn, start activities, and
 * drive the main looper with waitFor or idle. Afterwards they inspect started intents and toasts.
 */
package com.lanrilin.winrealcash.cashrewardeasytoearn;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;

import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.lanrilin.winrealcash.cashrewardeasytoearn.services.GetServices;
import com.lanrilin.winrealcash.cashrewardeasytoearn.services.SaveData;

import org.junit.Before;

import butterknife.internal.DebouncingOnClickListener;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import replacement.server.ReplacementServer;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Every test runs the app's own classes under Robolectric against the replacement server, which is
 * started once on 127.0.0.1 at the port GetServices.URL names and emptied before each test.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {
    protected static ReplacementServer server;
    protected Application app;

    @Before
    public void resetServerAndDevice() throws ReflectiveOperationException {
        // Started lazily by the first test and kept in a static field, so later tests in the same
        // JVM reuse it. The port comes from the server.port system property, or 8765 when it is
        // unset.
        if (server == null) server = ReplacementServer.start(Integer.parseInt(System.getProperty("server.port", "8765")));
        server.reset();
        app = RuntimeEnvironment.getApplication();
        // Sign-in, ad and install state is static, so it outlives a single test and must be reset
        // here.
        GoogleSignIn.getClient(null, null).signOut();
        InterstitialAd.leaveApplicationOnShow = false;
        GetServices.isAdsAppInstall = false;
        // ButterKnife's click debounce is static and re-enabled only by a post that a finished test
        // may have left unrun.
        Field enabled = DebouncingOnClickListener.class.getDeclaredField("enabled");
        enabled.setAccessible(true);
        // setBoolean with a null target works only because the field is static. If the field is
        // renamed, getDeclaredField throws and every test fails in setup.
        enabled.setBoolean(null, true);
    }

    /** Runs the main looper (and its clock) until cond holds, while loopj's threads talk to the server. */
    protected static void waitFor(BooleanSupplier cond) {
        long deadline = System.currentTimeMillis() + 10_000;
        // The condition is checked before any idling, so a condition that is already true returns
        // at once. Otherwise each round advances the looper's clock by 10 ms and sleeps 5 ms of
        // real time so background threads can progress. The wait fails after 10 s of real time.
        while (!cond.getAsBoolean()) {
            assertTrue("timed out", System.currentTimeMillis() < deadline);
            shadowOf(getMainLooper()).idleFor(Duration.ofMillis(10));
            try { Thread.sleep(5); } catch (InterruptedException e) { throw new AssertionError(e); }
        }
    }

    protected static void idle(long millis) {
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /** A user signed up on the server and logged in on this device, as LoginActivity stores one. */
    protected ReplacementServer.User loggedIn(String googleId, String mobileNo) {
        // The server record is returned so a test can change its fields, such as balance, after
        // login. Device values such as the balance "0" are set independently of it.
        ReplacementServer.User user = server.addUser(googleId, "Asha Rao", googleId + "@mail.test", mobileNo);
        SaveData.setLogin(app, true);
        SaveData.setLoginToken(app, user.token);
        SaveData.setID(app, googleId);
        SaveData.setName(app, user.name);
        SaveData.setEmail(app, user.email);
        // A null mobile number is left unstored on the device.
        if (mobileNo != null) SaveData.setMobileNo(app, mobileNo);
        SaveData.setReferralCode(app, user.referralCode);
        SaveData.setBalance(app, "0");
        SaveData.setRs(app, "" + ReplacementServer.RS);
        SaveData.setDoller(app, "" + ReplacementServer.DOLLER);
        SaveData.setTokenFCM(app, "fcm-" + googleId);
        return user;
    }

    protected <T extends Activity> T start(Class<T> type) {
        // setup() takes the activity through create, start and resume before returning it.
        return Robolectric.buildActivity(type).setup().get();
    }

    protected <T extends Activity> T start(Class<T> type, Intent intent) {
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** The activity the app started last (through any context), or fails. */
    protected Intent started() {
        // getNextStartedActivity removes the intent from the queue, so successive calls see
        // successive starts. Use peekNextStartedActivity to look without consuming.
        Intent intent = shadowOf(app).getNextStartedActivity();
        assertTrue("no activity started", intent != null);
        return intent;
    }

    protected static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }
}
