/*
 * Covers Google sign-in, registration and profile completion. `signIn` taps the login image, takes
 * the picker the activity started for a result and answers it with a result intent carrying the
 * account's id, name and email; the app then calls the server and opens its next screen, which
 * `next` waits for and names. Tests check the server's user record and the values SaveData stored
 * against each other. Because MyApplication.All_IMEI is static, it is cleared around every test so
 * a device id set in one cannot leak into the next.
 */
package com.lanrilin.winrealcash.cashrewardeasytoearn;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;

import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.lanrilin.winrealcash.cashrewardeasytoearn.activities.FirstLoad;
import com.lanrilin.winrealcash.cashrewardeasytoearn.activities.LoginActivity;
import com.lanrilin.winrealcash.cashrewardeasytoearn.activities.UserProfile;
import com.lanrilin.winrealcash.cashrewardeasytoearn.services.SaveData;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowActivity;

import replacement.server.ReplacementServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** J2: Google sign-in and registration; J3: complete profile. */
public class LoginTest extends AppTestBase {

    /**
     * Runs both before and after each test because All_IMEI lives on a static field and survives
     * between tests in one process.
     */
    @Before
    @After
    public void noCachedImei() {
        MyApplication.All_IMEI = null;
    }

    /** Taps the Google image on a new LoginActivity and answers the picker with this account. */
    private LoginActivity signIn(String googleId, String name, String email) {
        LoginActivity login = start(LoginActivity.class);
        login.findViewById(R.id.imgLogin).performClick();
        // The picker must have been started for a result, and it must also be the next activity
        // started.
        ShadowActivity.IntentForResult picker = shadowOf(login).getNextStartedActivityForResult();
        assertEquals(picker.intent, started());
        // The account travels in the result extras under GoogleSignIn's keys, which is all the
        // activity reads back.
        Intent account = new Intent().putExtra(GoogleSignIn.EXTRA_ID, googleId)
                .putExtra(GoogleSignIn.EXTRA_DISPLAY_NAME, name).putExtra(GoogleSignIn.EXTRA_EMAIL, email);
        // Delivering RESULT_OK triggers onActivityResult and with it the call to the server.
        shadowOf(login).receiveResult(picker.intent, Activity.RESULT_OK, account);
        return login;
    }

    /**
     * Polls until any activity has been started, then returns that activity's class name.
     */
    private String next() {
        waitFor(() -> shadowOf(app).peekNextStartedActivity() != null);
        return started().getComponent().getClassName();
    }

    /** J2: a new account registers (encrypted) and goes to UserProfile; a known one with a mobile to FirstLoad. */
    @Test
    public void signInRegistersAndRoutes() {
        // An unknown Google id registers a new user; with no mobile number yet, the app routes to
        // UserProfile and finishes the login screen.
        LoginActivity login = signIn("g-new", "Ravi Kumar", "ravi@mail.test");
        assertEquals(UserProfile.class.getName(), next());
        assertTrue(login.isFinishing());
        // The server record holds the picker's name and email and the device's FCM token, and the
        // login token and referral code saved locally match it.
        ReplacementServer.User user = server.user("g-new");
        assertEquals("Ravi Kumar", user.name);
        assertEquals("ravi@mail.test", user.email);
        assertEquals(SaveData.getTokenFCM(app), user.fcmToken);
        assertNull(user.mobileNo);
        assertEquals(user.token, SaveData.getLoginToken(app));
        assertEquals(user.referralCode, SaveData.getReferralCode(app));

        // Signing out lets the second sign-in run through the picker again.
        GoogleSignIn.getClient(null, null).signOut();
        // A user who already has a mobile number skips the profile step: FirstLoad opens, the
        // mobile is stored and the login flag is set.
        server.addUser("g-old", "Mira Shah", "mira@mail.test", "9876543210");
        signIn("g-old", "Mira Shah", "mira@mail.test");
        assertEquals(FirstLoad.class.getName(), next());
        assertEquals("9876543210", SaveData.getMobileNo(app));
        assertTrue(SaveData.getLogin(app));
    }

    /** J2: no FCM token asks to retry without the picker; a cancelled picker stays; a server refusal shows its message. */
    @Test
    public void signInRefusals() {
        LoginActivity login = start(LoginActivity.class);
        // With an empty FCM token, tapping the image shows a toast and never opens the picker.
        SaveData.setTokenFCM(app, "");
        login.findViewById(R.id.imgLogin).performClick();
        assertEquals("Please try again", toast());
        assertNull(shadowOf(login).getNextStartedActivityForResult());
        // After a short idle a new token has been stored, so the next attempt can proceed.
        idle(10);
        assertFalse(SaveData.getTokenFCM(app).isEmpty());

        login.findViewById(R.id.imgLogin).performClick();
        ShadowActivity.IntentForResult picker = shadowOf(login).getNextStartedActivityForResult();
        started();
        // A cancelled picker must neither open a screen nor create a user.
        shadowOf(login).receiveResult(picker.intent, Activity.RESULT_CANCELED, null);
        idle(100);
        assertNull(shadowOf(app).peekNextStartedActivity());
        assertTrue(server.users.isEmpty());

        // Another account already holds this device id; All_IMEI lists it first, followed by a
        // null entry.
        server.addUser("g-other", "Other", "other@mail.test", null).imei = "356938035643809";
        MyApplication.All_IMEI = new String[]{"356938035643809", null};
        // The server refuses the registration and the toast shows its message.
        login = signIn("g-new", "Ravi Kumar", "ravi@mail.test");
        waitFor(() -> toast().startsWith("This device"));
        assertEquals("This device is already registered with another account", toast());
        assertNull(server.user("g-new"));
        assertFalse(login.isFinishing());
        assertNull(shadowOf(app).peekNextStartedActivity());
        // After the refusal the Google account is signed out, the login screen stays open and no
        // user is stored.
        assertNull(GoogleSignIn.getLastSignedInAccount(app));
    }

    /** J3: locked name and email; mobile and a referral code are stored, the user joins the referrer's team, FirstLoad opens. */
    @Test
    public void completeProfileWithReferral() {
        ReplacementServer.User owner = server.addUser("g-owner", "Owner", "owner@mail.test", "9000000001");
        // The user has no mobile number, so the profile screen expects it to be filled in.
        loggedIn("g-2", null);
        UserProfile profile = start(UserProfile.class);
        EditText name = profile.findViewById(R.id.txtFullName);
        EditText email = profile.findViewById(R.id.txtEmail);
        // Name and email are filled from the signed-in account and locked against editing.
        assertEquals("Asha Rao", name.getText().toString());
        assertEquals("g-2@mail.test", email.getText().toString());
        assertFalse(name.isEnabled());
        assertFalse(email.isEnabled());

        ((EditText) profile.findViewById(R.id.txtMobile)).setText("9123456789");
        ((EditText) profile.findViewById(R.id.txtReferralCode)).setText(owner.referralCode);
        // Submitting stores the mobile on both the server and the device, adds the user to the
        // referrer's team and credits the referrer REFER_BONUS.
        profile.findViewById(R.id.btnSubmit).performClick();
        assertEquals(FirstLoad.class.getName(), next());
        assertTrue(profile.isFinishing());
        assertEquals("9123456789", server.user("g-2").mobileNo);
        assertEquals("9123456789", SaveData.getMobileNo(app));
        assertEquals(1, server.team("g-owner").size());
        assertEquals("g-2", server.team("g-owner").get(0).googleId);
        assertEquals(ReplacementServer.REFER_BONUS, owner.referEarning);
    }

    /** J3: an empty mobile is refused on the screen; an unknown referral code shows the server's message. */
    @Test
    public void completeProfileRefusals() {
        loggedIn("g-2", null);
        UserProfile profile = start(UserProfile.class);
        EditText mobile = profile.findViewById(R.id.txtMobile);
        // An empty mobile is refused on the screen as a field error, without a server call.
        profile.findViewById(R.id.btnSubmit).performClick();
        assertEquals("Please enter your mobile no", mobile.getError().toString());

        // The mobile is now valid, so only the unknown referral code can cause a refusal.
        mobile.setText("9123456789");
        ((EditText) profile.findViewById(R.id.txtReferralCode)).setText("NOSUCH");
        // A short idle lets the text changes settle before the submit.
        idle(10);
        profile.findViewById(R.id.btnSubmit).performClick();
        waitFor(() -> toast() != null);
        assertEquals("Invalid referral code", toast());
        // When the code is rejected, nothing is saved: the mobile stays unset and the screen stays
        // open.
        assertNull(server.user("g-2").mobileNo);
        assertFalse(profile.isFinishing());
        assertNull(shadowOf(app).peekNextStartedActivity());
    }
}
