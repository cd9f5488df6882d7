/*
 * Tests the spin wheel, the day's offer task, install crediting and the bumper offer.
 * `landedValue` reads the wheel's final rotation to work out which WHEEL item lies under the
 * pointer, so each test can assert the balance grew by exactly that item's value. `dialog` and
 * `tapOk` find and close the app's titled dialogs, `fromHome` opens a home tile only after user
 * data has loaded, and `install` broadcasts PACKAGE_ADDED to trigger crediting. Static flags on
 * TodayOffer and InterstitialAd are set before a task button is tapped to choose how the ad
 * behaves.
 */
package com.lanrilin.winrealcash.cashrewardeasytoearn;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.support.design.widget.TabLayout;
import android.widget.Button;
import android.widget.TextView;

import com.google.android.gms.ads.InterstitialAd;
import com.lanrilin.winrealcash.cashrewardeasytoearn.activities.BumperSpinActivity;
import com.lanrilin.winrealcash.cashrewardeasytoearn.activities.BumperofferActivity;
import com.lanrilin.winrealcash.cashrewardeasytoearn.activities.FirstLoad;
import com.lanrilin.winrealcash.cashrewardeasytoearn.activities.SpinActivity;
import com.lanrilin.winrealcash.cashrewardeasytoearn.activities.Spinner;
import com.lanrilin.winrealcash.cashrewardeasytoearn.activities.TodayOffer;
import com.lanrilin.winrealcash.cashrewardeasytoearn.services.SaveData;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;

import replacement.server.ReplacementServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** J7-J10: daily spin, today's offer task, install reward and bumper offer. */
public class SpinAndOfferTest extends AppTestBase {
    /* the wheel's items, clockwise from the top */
    private static final int[] WHEEL = {0, 1, 2, 3, 5, 10, 15, 20, 22, 25, 30, 50};

    /**
     * Reads a TextView on an activity as a string.
     */
    private static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    /** The app's dialog on screen with this title, or null. */
    private static Dialog dialog(String title) {
        // Every dialog shown so far is scanned, but dismissed ones and those without a title view
        // are skipped, so a closed dialog with the same title never matches.
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            TextView t = d.findViewById(R.id.lblTitle);
            if (d.isShowing() && t != null && title.equals(t.getText().toString())) return d;
        }
        return null;
    }

    /** Lets the ad stand-in answer and the wheel turn; returns the value of the item it stopped on. */
    private static int landedValue(Activity spin) {
        // Four and a half seconds of looper time cover the ad's answer and the whole spin
        // animation.
        idle(4500);
        float angle = spin.findViewById(R.id.myWheel).getRotation() % 360;
        // Items lie 30 degrees apart with item 1 centred at 345: an angle of 345 gives index
        // round(0/30)+1 = 1 (value 0), and an angle of 255 gives round(90/30)+1 = 4 (value 3).
        int index = Math.round((345 - angle) / 30) + 1;
        // Angles above 345 or below 0 would give an index outside the array, so the check fails
        // first.
        assertTrue("landed on item " + index, index >= 1 && index <= WHEEL.length);
        assertEquals(345 - (index - 1) * 30, angle, 0.01); // the item's centre is under the pointer
        return WHEEL[index - 1];
    }

    /**
     * Waits until a dialog with this title is showing, then presses its Ok button.
     */
    private static void tapOk(String title) {
        waitFor(() -> dialog(title) != null);
        dialog(title).findViewById(R.id.btnOk).performClick();
    }

    /** Home, with the user data (and so the ad keys) loaded, then a tile. */
    private Intent fromHome(int tile) {
        // MyApplication.IsGetData becomes true once the user data has loaded, which also supplies
        // the ad keys the tiles use.
        FirstLoad home = start(FirstLoad.class);
        waitFor(() -> MyApplication.IsGetData);
        home.findViewById(tile).performClick();
        waitFor(() -> shadowOf(app).peekNextStartedActivity() != null);
        return started();
    }

    /**
     * The task dialog appears only after a delay, hence the idle before waiting; the dialog's task
     * button is returned for the caller to tap.
     */
    private Button openTaskDialog(Activity screen) {
        screen.findViewById(R.id.btnClick).performClick();
        idle(500);
        waitFor(() -> dialog("Task") != null);
        return dialog("Task").findViewById(R.id.btnTask);
    }

    private void install() {
        // The data URI names the installed package; the short idle lets the registered receivers
        // run.
        app.sendBroadcast(new Intent(Intent.ACTION_PACKAGE_ADDED, Uri.parse("package:com.example.game")));
        idle(10);
    }

    /** J7: Spinner starts SpinActivity, the wheel lands after the ad, its item's value is credited and Spinner shows the spins left. */
    @Test
    public void spinCreditsTheLandedItemAndSpinnerShowsTheSpinsLeft() {
        ReplacementServer.User user = loggedIn("g-7", "9876543210");
        Spinner spinner = start(Spinner.class);
        // SpinActivity is started for a result so Spinner can update itself when it returns.
        spinner.findViewById(R.id.txtSpin).performClick();
        ShadowActivity.IntentForResult request = shadowOf(spinner).getNextStartedActivityForResult();
        assertEquals(SpinActivity.class.getName(), request.intent.getComponent().getClassName());
        SpinActivity spin = start(SpinActivity.class, request.intent);
        // A new day starts with 10 spins remaining.
        assertEquals("10", text(spin, R.id.lblComplete));

        int value = landedValue(spin);
        // "Hurry!" is the title while spins remain.
        tapOk("Hurry!");
        assertEquals(value, user.balance);
        assertEquals("" + value, SaveData.getBalance(app));
        // SpinActivity finishes with result code 1995; passing that code and its intent back to
        // Spinner makes it show 9 spins left and the new balance.
        assertEquals(1995, shadowOf(spin).getResultCode());
        assertTrue(spin.isFinishing());
        shadowOf(spinner).receiveResult(request.intent, 1995, shadowOf(spin).getResultIntent());
        assertEquals("9", text(spinner, R.id.lblComplete));
        assertEquals("" + value, text(spinner, R.id.lblBalance));
    }

    /** J7 rules: every spin (after a failed or a shown ad) lands on a wheel item and credits its value; the 10th ends in "Completed", the 11th is refused. */
    @Test
    public void everySpinCreditsAWheelItemUntilTheDaysSpinsAreOver() {
        ReplacementServer.User user = loggedIn("g-7r", "9876543210");
        // Because the ad key is set, the first spin's ad fails and later ones load, so both paths
        // are covered.
        SaveData.setInterstitialOne(app, "interstitial-0"); // from the 2nd spin on the ad loads, shows and closes
        int sum = 0;
        for (int i = 1; i <= ReplacementServer.DAILY_SPINS; i++) {
            // remaining_count counts down from 10 to 1 as the loop runs, matching what Spinner
            // would pass.
            SpinActivity spin = start(SpinActivity.class, new Intent(app, SpinActivity.class).putExtra("remaining_count", "" + (11 - i)));
            sum += landedValue(spin);
            // Only the last of the day's spins shows "Completed".
            tapOk(i < ReplacementServer.DAILY_SPINS ? "Hurry!" : "Completed");
            assertEquals(sum, user.balance);
        }
        // With none left, the wheel still turns, but the server refuses the credit and the balance
        // keeps the sum.
        SpinActivity spin = start(SpinActivity.class, new Intent(app, SpinActivity.class).putExtra("remaining_count", "0"));
        landedValue(spin);
        waitFor(() -> "Today's spins are over".equals(toast()));
        assertEquals(sum, user.balance);
    }

    /** J8: TodayOffer shows the server's click task; leaving through its dialog's ad credits it once, and on return "Completed" closes the screen. */
    @Test
    public void todayOfferShowsTheServersTaskAndClosesWhenDone() {
        ReplacementServer.User user = loggedIn("g-8", "9876543210");
        // The server hands out a click task, so the dialog's button reads "Click".
        server.setOfferType("click");
        Intent intent = fromHome(R.id.divOffer);
        assertEquals(TodayOffer.class.getName(), intent.getComponent().getClassName());
        TodayOffer.AdNo = true; // the first task tap of the process shows interstitial 1
        // A controller is kept so the screen can be paused and resumed around the ad.
        ActivityController<TodayOffer> screen = Robolectric.buildActivity(TodayOffer.class, intent).setup();
        TodayOffer offer = screen.get();
        assertEquals(app.getString(R.string.click), text(offer, R.id.lblTask));

        Button task = openTaskDialog(offer);
        assertEquals("Click", task.getText().toString());
        InterstitialAd.leaveApplicationOnShow = true; // the ad's visit shows as the user leaving through it
        // Pausing before the tap puts the screen in the background while the user is away through
        // the ad, which is when the credit is made.
        screen.pause();
        task.performClick();
        waitFor(() -> "Thank you for installing app".equals(toast()));
        assertEquals(ReplacementServer.OFFER_COINS, user.balance);
        // After crediting, the spinner-click flag is cleared.
        assertFalse(SaveData.getSpinnerClick(app));

        // On resume the screen shows "Completed"; its Ok closes the screen without crediting a
        // second time.
        screen.resume();
        tapOk("Completed");
        assertTrue(offer.isFinishing());
        assertEquals(ReplacementServer.OFFER_COINS, user.balance);
    }

    /** Taps the task button twice, closes each task dialog by its own Ok, then taps once and leaves: no dialog stays or opens. */
    private static void assertTaskDialogsCloseAndNoneOpensAfterBack(Activity screen) {
        // Two quick taps must open two separate task dialogs.
        screen.findViewById(R.id.btnClick).performClick();
        screen.findViewById(R.id.btnClick).performClick();
        idle(500);
        List<Dialog> tasks = new ArrayList<>();
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            if (d.isShowing() && d.findViewById(R.id.btnTask) != null) tasks.add(d);
        }
        assertEquals(2, tasks.size());
        // Each dialog is closed by its own Ok; none may be left showing.
        for (Dialog d : tasks) d.findViewById(R.id.btnOk).performClick();
        assertNull(dialog("Task"));

        // Tapping and then leaving at once means the delayed dialog would appear after the screen
        // was left, and it must not.
        screen.findViewById(R.id.btnClick).performClick();
        screen.onBackPressed();
        idle(500);
        assertNull(dialog("Task"));
    }

    /** J8, J10: on TodayOffer and on the bumper Offer tab, every task dialog closes by its own button, and none opens once the screen is left. */
    @Test
    public void taskDialogsCloseByTheirOwnButtonsAndNoneOpensAfterBack() {
        loggedIn("g-8d", "9876543210");
        // The bumper Offer tab fetches a download task from the server.
        server.setBumperType("download");
        assertTaskDialogsCloseAndNoneOpensAfterBack(start(TodayOffer.class));

        // Tab 1 is the Offer tab, whose task loads asynchronously.
        BumperofferActivity bumper = start(BumperofferActivity.class);
        ((TabLayout) bumper.findViewById(R.id.tabLayout)).getTabAt(1).select();
        waitFor(() -> app.getString(R.string.download).equals(text(bumper, R.id.lblTask)));
        assertTaskDialogsCloseAndNoneOpensAfterBack(bumper);
    }

    /** J9: after a download task left the app through its ad, a package install is credited once. */
    @Test
    public void installAfterLeavingThroughTheOfferAdIsCreditedOnce() {
        // The day's offer is a download task, and AdNo makes the first tap show the interstitial.
        ReplacementServer.User user = loggedIn("g-9", "9876543210");
        server.setOfferType("download");
        TodayOffer.AdNo = true;
        TodayOffer offer = start(TodayOffer.class, fromHome(R.id.divOffer));
        assertEquals(app.getString(R.string.download), text(offer, R.id.lblTask));
        Button task = openTaskDialog(offer);
        assertEquals("Install", task.getText().toString());
        InterstitialAd.leaveApplicationOnShow = true;
        task.performClick();
        // The short idle lets the ad show and the app register that the user left through it.
        idle(10);

        // The install after leaving is credited on both the server and the device.
        install();
        waitFor(() -> "Thank you for installing app".equals(toast()));
        assertEquals(ReplacementServer.OFFER_COINS, user.balance);
        assertEquals("" + ReplacementServer.OFFER_COINS, SaveData.getBalance(app));

        // Toasts counted before a second install; if that install were credited again, one more
        // would appear.
        int toasts = ShadowToast.shownToastCount();
        install();
        // Half a second of real time gives a duplicate credit the chance to show before the count
        // is compared.
        long until = System.currentTimeMillis() + 500;
        waitFor(() -> System.currentTimeMillis() > until);
        assertEquals(toasts, ShadowToast.shownToastCount());
        assertEquals(ReplacementServer.OFFER_COINS, user.balance);
    }

    /** J10: the bumper offer's tabs; Lucky Spin credits a bumper spin through CreditBumperTaskSpin and shows the spins left. */
    @Test
    public void bumperLuckySpinCreditsABumperSpin() {
        ReplacementServer.User user = loggedIn("g-10", "9876543210");
        Intent intent = fromHome(R.id.bumperoffer);
        BumperofferActivity bumper = start(BumperofferActivity.class, intent);
        TabLayout tabs = bumper.findViewById(R.id.tabLayout);
        // The bumper screen has Lucky Spin and Offer tabs and starts with 5 bumper spins.
        assertEquals(2, tabs.getTabCount());
        assertEquals("Lucky Spin", tabs.getTabAt(0).getText().toString());
        assertEquals("Offer", tabs.getTabAt(1).getText().toString());
        assertEquals("5", text(bumper, R.id.lblComplete));

        // The centre image starts BumperSpinActivity for a result.
        bumper.findViewById(R.id.imgCenter).performClick();
        ShadowActivity.IntentForResult request = shadowOf(bumper).getNextStartedActivityForResult();
        assertEquals(BumperSpinActivity.class.getName(), request.intent.getComponent().getClassName());
        BumperSpinActivity spin = start(BumperSpinActivity.class, request.intent);
        int value = landedValue(spin);
        tapOk("Hurry!");
        assertEquals(value, user.balance);
        // The day's record counts one bumper spin and no daily spin, so the two allowances stay
        // separate.
        ReplacementServer.Day today = user.days.get(LocalDate.now());
        assertEquals(1, today.bumperSpins);
        assertEquals(0, today.spins);
        // Whatever result code and intent the spin returns are passed back, and the screen then
        // shows 4 left and the new balance.
        shadowOf(bumper).receiveResult(request.intent, shadowOf(spin).getResultCode(), shadowOf(spin).getResultIntent());
        assertEquals("4", text(bumper, R.id.lblComplete));
        assertEquals("" + value, text(bumper, R.id.lblBalance));
    }

    /** J9, J10: after a click offer, the Offer tab shows the fetched download task; an install after its ad is credited through BumperTaskAdvertiseView, then the tab disables its button. */
    @Test
    public void bumperOfferTaskInstallIsCreditedThenTheTaskCloses() {
        ReplacementServer.User user = loggedIn("g-10o", "9876543210");
        // With the day's offer recorded as a click task, the Offer tab goes on to fetch the
        // server's download task.
        SaveData.setSpinnerType(app, "click"); // today's offer was a click task
        server.setBumperType("download");
        BumperofferActivity bumper = start(BumperofferActivity.class, fromHome(R.id.bumperoffer));
        TabLayout tabs = bumper.findViewById(R.id.tabLayout);
        tabs.getTabAt(1).select();
        // The tab's task label changes only once the fetched task arrives.
        waitFor(() -> app.getString(R.string.download).equals(text(bumper, R.id.lblTask)));

        Button task = openTaskDialog(bumper);
        assertEquals("Install", task.getText().toString());
        InterstitialAd.leaveApplicationOnShow = true;
        task.performClick();
        idle(10);
        install();
        waitFor(() -> "Thank you for installing app".equals(toast()));
        // A bumper install is credited BUMPER_COINS rather than OFFER_COINS.
        assertEquals(ReplacementServer.BUMPER_COINS, user.balance);
        assertEquals("" + ReplacementServer.BUMPER_COINS, SaveData.getBalance(app));

        // Reselecting the Offer tab refetches the task; the server reports it done, so the tab
        // shows a toast and disables the button.
        tabs.getTabAt(0).select();
        tabs.getTabAt(1).select();
        waitFor(() -> "Today's bumper task completed".equals(toast()));
        assertFalse(bumper.findViewById(R.id.btnClick).isEnabled());
    }

    /** J10: the Offer tab's click task is credited through BumperTaskAdvertiseView once the user leaves through its ad, then the tab closes it. */
    @Test
    public void bumperOfferClickTaskIsCreditedByLeavingThroughItsAd() {
        // Here no install is needed: leaving through the ad alone credits the click task.
        ReplacementServer.User user = loggedIn("g-10c", "9876543210");
        server.setBumperType("click");
        BumperofferActivity bumper = start(BumperofferActivity.class, fromHome(R.id.bumperoffer));
        TabLayout tabs = bumper.findViewById(R.id.tabLayout);
        tabs.getTabAt(1).select();
        waitFor(() -> app.getString(R.string.click).equals(text(bumper, R.id.lblTask)));

        Button task = openTaskDialog(bumper);
        assertEquals("Click", task.getText().toString());
        InterstitialAd.leaveApplicationOnShow = true;
        task.performClick();
        // The click task uses the same thank-you toast as an install.
        waitFor(() -> "Thank you for installing app".equals(toast()));
        assertEquals(ReplacementServer.BUMPER_COINS, user.balance);

        // As with the download task, reselecting the tab finds it completed and disables the
        // button.
        tabs.getTabAt(0).select();
        tabs.getTabAt(1).select();
        waitFor(() -> "Today's bumper task completed".equals(toast()));
        assertFalse(bumper.findViewById(R.id.btnClick).isEnabled());
    }
}
