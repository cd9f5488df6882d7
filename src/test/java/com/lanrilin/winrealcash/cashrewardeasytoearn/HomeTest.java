/*
 * Drives the home screen and the screens it opens against the replacement server. The tests check
 * what is shown, which activity each tap starts, and what ends up stored on the device and the
 * server. Small helpers click with a debounce pause, compare the next started intent, and check
 * copying, sharing and logout. Tests that depend on network replies wait with waitFor before
 * asserting. MyApplication.IsGetData is set true to start home with user data treated as loaded,
 * or false to make it fetch again.
 */
package com.lanrilin.winrealcash.cashrewardeasytoearn;

import android.app.Activity;
import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.TextView;


import com.lanrilin.winrealcash.cashrewardeasytoearn.activities.*;
import com.lanrilin.winrealcash.cashrewardeasytoearn.services.SaveData;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.time.Clock;
import java.time.Instant;
import java.time.ZoneOffset;
import java.util.Date;

import replacement.server.ReplacementServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** J4, J5, J6, J16, J17, J20: home, its social rewards, profile, referral and the daily reset. */
public class HomeTest extends AppTestBase {

    /**
     * Throws ClassCastException if the id is not a TextView.
     */
    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        // Without this pause, a second click in the same test would be ignored by the debounce.
        idle(10); // ButterKnife's debounce clears on the next loop
    }

    private void assertStarted(Class<?> screen) {
        // Consumes the next started intent through started(), so each call checks the next launch
        // in order.
        assertEquals(screen.getName(), started().getComponent().getClassName());
    }

    private void assertCopiesAndSharesCode(Activity activity, int copy, int share, String code) {
        click(activity, copy);
        ClipboardManager clipboard = (ClipboardManager) app.getSystemService(Context.CLIPBOARD_SERVICE);
        // Reads the first clip item, which holds the text the copy button placed.
        assertEquals(code, clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals("Copied", toast());
        click(activity, share);
        // The inner intent carries the shared text, and its last part must be the code line.
        Intent send = started().getParcelableExtra(Intent.EXTRA_INTENT); // the chooser's
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).endsWith("Referral Code : " + code));
    }

    /** "Yes" (the neutral button) clears stored data and opens LoginActivity alone. */
    private void assertLogoutOnYes(Activity activity, int icon) {
        click(activity, icon);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_NEUTRAL).performClick(); // "Yes"
        // Lets the click's posted work run before stored data is checked.
        idle(10);
        assertTrue(!SaveData.getLogin(app) && SaveData.getLoginToken(app).isEmpty());
        assertTrue(activity.isFinishing());
        // Peeked rather than consumed, so assertStarted below still finds the same intent. The
        // clear-task flag is what leaves LoginActivity alone.
        assertTrue((shadowOf(app).peekNextStartedActivity().getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0);
        assertStarted(LoginActivity.class);
    }

    /** J4: name and email shown; each tile opens its screen (Offer after fetching the task type); back twice exits; logout. */
    @Test
    public void homeShowsUserAndEachTileOpensItsScreen() {
        loggedIn("g-1", "9876543210");
        // Marks user data as already loaded, so home starts without fetching it.
        MyApplication.IsGetData = true;
        FirstLoad home = start(FirstLoad.class);
        assertEquals("Asha Rao", text(home, R.id.txt_username));
        assertEquals("g-1@mail.test", text(home, R.id.txt_email));

        int[] tiles = {R.id.divNotification, R.id.divProfile, R.id.divRedeem, R.id.divRedeemMenu,
                R.id.divReferEarn, R.id.divHelpSupport, R.id.divVerifyEarn, R.id.divSpin, R.id.divDailyCheckIn, R.id.divGroup, R.id.bumperoffer};
        // tiles[i] must open screens[i]. Both redeem tiles open WalletRequest.
        Class<?>[] screens = {NewsActivity.class, EarningProfile.class, WalletRequest.class, WalletRequest.class,
                ReferAndEarn.class, HelpAndSuportActivity.class, VerifyAndEarn.class, Spinner.class, DailyCheckIn.class, MyTeam.class, BumperofferActivity.class};
        for (int i = 0; i < tiles.length; i++) {
            click(home, tiles[i]);
            assertStarted(screens[i]);
        }

        server.setOfferType("download");
        for (int tile : new int[]{R.id.divOffer, R.id.divOfferMenu}) {
            // Cleared before each click, so the check below proves that this click stored the
            // server's type.
            SaveData.setSpinnerType(app, "");
            click(home, tile);
            // The offer screen opens only after the server replies, so the test waits for a
            // started intent.
            waitFor(() -> shadowOf(app).peekNextStartedActivity() != null);
            assertStarted(TodayOffer.class);
            assertEquals("download", SaveData.getSpinnerType(app));
        }

        click(home, R.id.divRateUs);
        assertEquals("market://details?id=" + app.getPackageName(), started().getDataString());

        // The first press only arms the exit. After the 2100 ms pause, the next press counts as a
        // first press again, and the press after it finishes the activity.
        home.onBackPressed();
        assertFalse(home.isFinishing());
        idle(2100); // the first press is forgotten after 2 s
        home.onBackPressed();
        assertFalse(home.isFinishing());
        home.onBackPressed();
        assertTrue(home.isFinishing());

        // A fresh home is started because the previous one is finishing.
        assertLogoutOnYes(start(FirstLoad.class), R.id.btnLogout);
    }

    /** J4: opened before the user data is loaded, home fetches balance, links and ad keys; a refusal shows its message. */
    @Test
    public void homeLoadsUserDataOrShowsRefusal() {
        loggedIn("g-3", "9876543210").balance = 75;
        // The server holds a balance of 75, but the device keeps a token the server refuses, so
        // the first home's load fails.
        SaveData.setLoginToken(app, "stale");
        FirstLoad home = start(FirstLoad.class);
        waitFor(() -> "Session expired, please login again".equals(toast()));
        assertFalse(MyApplication.IsGetData);
        // Clears the recorded toast so the next wait needs a new one rather than the earlier
        // message.
        ShadowToast.reset();
        click(home, R.id.divOffer);
        waitFor(() -> "Session expired, please login again".equals(toast()));
        // A refused offer fetch starts no activity.
        assertNull(shadowOf(app).peekNextStartedActivity());

        // With the real token, a new home loads the balance, links and ad keys the server holds.
        SaveData.setLoginToken(app, server.user("g-3").token);
        start(FirstLoad.class);
        waitFor(() -> MyApplication.IsGetData);
        assertEquals("75", SaveData.getBalance(app));
        assertEquals("https://t.me/cashreward", SaveData.getTelegramLink(app));
        assertEquals("interstitial-1", SaveData.getInterstitialOne(app));
    }

    /** J5: the Telegram dialog; Join Now opens the link; the claim on return credits the coins; no second offer. */
    @Test
    public void telegramJoinRewardIsClaimedOnReturn() {
        loggedIn("g-5", "9876543210").balance = 30;
        MyApplication.IsGetData = true;
        SaveData.setBalance(app, "30");
        SaveData.setTelegramLink(app, "https://t.me/cashreward");
        // Server and device both hold 30 and the reward is 20, so a credited claim gives 50.
        SaveData.setTelegramCoin(app, "20");
        ActivityController<FirstLoad> home = Robolectric.buildActivity(FirstLoad.class).setup();
        // The dialog is shown during setup because a link is stored.
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("Join us Telegram", ((TextView) dialog.findViewById(R.id.lblTitle)).getText().toString());

        dialog.findViewById(R.id.btnJoinNow).performClick();
        assertFalse(dialog.isShowing());
        assertEquals("https://t.me/cashreward", started().getDataString());

        // Brings home back to the foreground as if returning from the link. The claim happens on
        // this resume.
        home.pause().stop().restart().start().resume();
        // An emptied link marks the reward as claimed.
        waitFor(() -> SaveData.getTelegramLink(app).isEmpty());
        assertEquals("50", SaveData.getBalance(app));

        // Counting shown dialogs before and after a new home proves the offer does not appear
        // again once the link is empty.
        int shown = ShadowDialog.getShownDialogs().size();
        start(FirstLoad.class);
        assertEquals(shown, ShadowDialog.getShownDialogs().size());
    }

    /** J6: server and stored values shown; copy, share and the logout icon work. */
    @Test
    public void earningProfileShowsEarningsAndSharesCode() {
        ReplacementServer.User user = loggedIn("g-6", "9876543210");
        user.earning = 120;
        user.referEarning = 50;
        user.redeemed = 100;
        // Earnings come from the server, while the balance of 20 is the stored device value. The
        // test checks both.
        SaveData.setBalance(app, "20");
        EarningProfile profile = start(EarningProfile.class);
        // Profile fields arrive after a server reply, so the test waits for the earning label
        // before checking the rest.
        waitFor(() -> text(profile, R.id.lblEarning).equals("120"));
        assertEquals("Asha Rao", text(profile, R.id.lblUsername));
        assertEquals("g-6@mail.test", text(profile, R.id.lblEmail));
        assertEquals("50", text(profile, R.id.lblReferearning));
        assertEquals("100", text(profile, R.id.lblPaytm_paypal));
        assertEquals("9876543210", text(profile, R.id.lblMobileNo));
        assertEquals(user.referralCode, text(profile, R.id.txt_referal));
        assertEquals("20", text(profile, R.id.lblBalance));

        assertCopiesAndSharesCode(profile, R.id.imgCopy, R.id.imgShare, user.referralCode);
        // This screen's logout control is the img_notification view.
        assertLogoutOnYes(profile, R.id.img_notification);
    }

    /** J16: Refer and earn shows the referral code, copies and shares it. */
    @Test
    public void referAndEarnSharesCode() {
        ReplacementServer.User user = loggedIn("g-7", "9876543210");
        ReferAndEarn refer = start(ReferAndEarn.class);
        // Checked right after start with no wait, so the code shown comes from what loggedIn
        // stored.
        assertEquals(user.referralCode, text(refer, R.id.txt_referal));
        assertCopiesAndSharesCode(refer, R.id.btnCopy, R.id.btnShare, user.referralCode);
    }

    /** J17: Verify and earn opens a task's link and home claims it on return; each kind is credited once and only the claimed kind stops being offered, also after the user data is loaded again. */
    @Test
    public void verifyAndEarnClaimsEachKindOnceOnReturnHome() {
        loggedIn("g-8", "9876543210");
        MyApplication.IsGetData = true;
        ActivityController<FirstLoad> home = Robolectric.buildActivity(FirstLoad.class).setup();
        // Links and coins are stored after home is set up, so they are absent during its creation.
        SaveData.setTelegramLink(app, "https://t.me/cashreward");
        SaveData.setYoutubeLink(app, "https://youtube.com/@cashreward");
        SaveData.setYoutubeCoin(app, "20");
        VerifyAndEarn verify = claimFromVerifyAndEarn(home, R.id.divYoutube, "https://youtube.com/@cashreward");
        // verify is finished, but its label still holds the coin text set while it was shown.
        assertEquals("+ 20 Coins", text(verify, R.id.lblYoutubeCoin));
        // The device balance starts at "0" from loggedIn, so 20 means exactly one claim.
        waitFor(() -> SaveData.getBalance(app).equals("20"));
        assertEquals("", SaveData.getYoutubeLink(app));
        // Only the claimed kind's link is cleared; the other is still offered.
        assertEquals("https://t.me/cashreward", SaveData.getTelegramLink(app));

        claimFromVerifyAndEarn(home, R.id.divTelegram, "https://t.me/cashreward");
        // A second claim raises the balance to 40, and the server now records two social claims.
        waitFor(() -> SaveData.getBalance(app).equals("40"));
        assertEquals("", SaveData.getTelegramLink(app));
        assertEquals(2, server.user("g-8").socials.size());

        // Forces home to fetch user data again. This shows the server keeps 40 and both tasks stay
        // hidden.
        MyApplication.IsGetData = false;
        start(FirstLoad.class);
        waitFor(() -> MyApplication.IsGetData);
        assertEquals("40", SaveData.getBalance(app));
        verify = start(VerifyAndEarn.class);
        assertEquals(View.GONE, verify.findViewById(R.id.divTelegram).getVisibility());
        assertEquals(View.GONE, verify.findViewById(R.id.divYoutube).getVisibility());
    }

    private VerifyAndEarn claimFromVerifyAndEarn(ActivityController<FirstLoad> home, int task, String link) {
        click(home.get(), R.id.divVerifyEarn);
        // Home is paused and stopped as the new screen would cover it. VerifyAndEarn is then built
        // from the very intent home sent.
        home.pause().stop();
        VerifyAndEarn verify = start(VerifyAndEarn.class, started());
        click(verify, task);
        assertEquals(link, started().getDataString());
        verify.finish();
        // Finishing the task screen and resuming home mirrors the user's return, which is when
        // home claims the reward.
        home.restart().start().resume();
        return verify;
    }

    /** J20: the server's date is stored as today's; a new date resets the per-day counters, the same date does not. */
    @Test
    public void serverDateResetsDailyCountersOnlyWhenChanged() {
        // Uses the device's default time zone, in the same format as the stored dates it is
        // compared with.
        SimpleDateFormat format = new SimpleDateFormat("dd/MM/yyyy");
        String today = format.format(new Date());
        waitFor(() -> today.equals(SaveData.getTodayDate(app))); // fetched by MyApplication.onCreate
        // After the first fetch, both stored dates hold the server's date.
        assertEquals(today, SaveData.getCurrentDate(app));

        Instant noon = Instant.parse("2030-03-15T12:00:00Z");
        String day = format.format(Date.from(noon));
        // The server clock is fixed, so the next fetch reports a known day.
        server.setClock(Clock.fixed(noon, ZoneOffset.UTC));
        // Counters are set to values a reset would change: a new day sets the spin total to 0 and
        // today's bonus to true.
        SaveData.setSpinnerTotal(app, 7);
        SaveData.setTodayBonus(app, false);
        MyApplication.GetCurrentDateJSONParse();
        waitFor(() -> day.equals(SaveData.getTodayDate(app)));
        assertEquals(day, SaveData.getCurrentDate(app));
        assertEquals(0, SaveData.getSpinnerTotal(app));
        assertTrue(SaveData.getTodayBonus(app));

        // Ten minutes later is the same day, so the counters must stay as set.
        server.setClock(Clock.fixed(noon.plusSeconds(600), ZoneOffset.UTC));
        SaveData.setSpinnerTotal(app, 4);
        SaveData.setTodayBonus(app, false);
        // Blanked so the wait below passes only once this second fetch has stored the date.
        SaveData.setTodayDate(app, "");
        MyApplication.GetCurrentDateJSONParse();
        waitFor(() -> day.equals(SaveData.getTodayDate(app)));
        assertEquals(4, SaveData.getSpinnerTotal(app));
        assertFalse(SaveData.getTodayBonus(app));
    }
}
