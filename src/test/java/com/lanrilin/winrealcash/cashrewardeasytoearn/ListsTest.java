/*
 * Drives the list screens, the wallet and push handling end to end against `server`: each test
 * logs a user in with `loggedIn`, seeds server records, opens a screen with `start` or a
 * Robolectric controller, and polls with `waitFor` until the asynchronous load has filled the
 * list. The static helpers `row`, `text`, `icon`, `count` and `tap` read and drive rows the same
 * way whether the list is a RecyclerView or an AdapterView, so assertions can address rows by
 * adapter position. Each test then checks both the rendered rows and the server's records after an
 * action, so the screen and the backend are shown to agree.
 */
package com.lanrilin.winrealcash.cashrewardeasytoearn;

import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.firebase.messaging.RemoteMessage;
import com.lanrilin.winrealcash.cashrewardeasytoearn.activities.DailyCheckIn;
import com.lanrilin.winrealcash.cashrewardeasytoearn.activities.FirstLoad;
import com.lanrilin.winrealcash.cashrewardeasytoearn.activities.HelpAndSuportActivity;
import com.lanrilin.winrealcash.cashrewardeasytoearn.activities.HistoryActivity;
import com.lanrilin.winrealcash.cashrewardeasytoearn.activities.MyTeam;
import com.lanrilin.winrealcash.cashrewardeasytoearn.activities.NewsActivity;
import com.lanrilin.winrealcash.cashrewardeasytoearn.activities.Rewards;
import com.lanrilin.winrealcash.cashrewardeasytoearn.activities.WalletRequest;
import com.lanrilin.winrealcash.cashrewardeasytoearn.fragments.HistoryFragment;
import com.lanrilin.winrealcash.cashrewardeasytoearn.fragments.WalletFragment;
import com.lanrilin.winrealcash.cashrewardeasytoearn.fragments.WalletPaypalFragment;
import com.lanrilin.winrealcash.cashrewardeasytoearn.services.SaveData;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.time.Clock;
import java.time.LocalDate;
import java.time.ZoneId;
import java.util.List;
import java.util.Map;

import replacement.server.ReplacementServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/** J11-J15, J18, J19: the list screens, the wallet and push messages. */
public class ListsTest extends AppTestBase {

    /**
     * RecyclerView rows come from their view holder, which exists only for a position that is
     * bound and laid out, so an off-screen row throws here. AdapterView children are indexed from
     * the first visible position: position 3 with first visible 2 maps to child 1.
     */
    private static View row(View list, int position) {
        if (list instanceof RecyclerView) return ((RecyclerView) list).findViewHolderForAdapterPosition(position).itemView;
        return ((AdapterView<?>) list).getChildAt(position - ((AdapterView<?>) list).getFirstVisiblePosition());
    }

    /**
     * Casts to TextView, so an id naming another view type throws ClassCastException and a missing
     * id throws a NullPointerException.
     */
    private static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    /**
     * Compares rows by the resource id their status drawable was created from, read through the
     * Robolectric shadow, so assertions can use R.drawable constants instead of pixels.
     */
    private static int icon(View list, int position) {
        return shadowOf(((ImageView) row(list, position).findViewById(R.id.img_status)).getDrawable()).getCreatedFromResId();
    }

    /**
     * Counts laid-out child views rather than adapter items, so waiting on it also waits for
     * layout to finish.
     */
    private static int count(View list) {
        return ((ViewGroup) list).getChildCount();
    }

    /**
     * Passes the position again as the item id, which is what the screen's OnItemClickListener
     * receives; the row must be on screen because `row` resolves it.
     */
    private static void tap(AdapterView<?> list, int position) {
        list.performItemClick(row(list, position), position, position);
    }

    /** J11: today's slots; the current one is claimed through the video and Rewards; the grid reloads. */
    @Test
    public void dailyCheckInClaimsTheCurrentSlot() {
        // The returned server record is read later to check the credited balance.
        ReplacementServer.User user = loggedIn("g-1", "9876543210");
        ZoneId zone = ZoneId.systemDefault(); // the zone DailyCheckIn posts
        // Fixing the server clock at 09:30 local time pins which of the day's slots is current, so
        // the slot positions asserted below hold whatever time the test runs.
        server.setClock(Clock.fixed(LocalDate.now(zone).atTime(9, 30).atZone(zone).toInstant(), zone));
        ActivityController<DailyCheckIn> controller = Robolectric.buildActivity(DailyCheckIn.class).setup();
        AdapterView<?> grid = controller.get().findViewById(R.id.BindData);
        // The grid fills asynchronously; six rows means the whole day has arrived.
        waitFor(() -> count(grid) == 6);
        // Slot 1 shows its reward, while slot 2, the current and still unclaimed one, keeps its
        // amount hidden.
        assertEquals("20 Spin", text(row(grid, 1), R.id.lblAmount));
        assertEquals(View.INVISIBLE, row(grid, 2).findViewById(R.id.lblAmount).getVisibility());

        // Slots that are not current must not start anything.
        tap(grid, 1);
        tap(grid, 3);
        idle(100);
        // The idle above gives any delayed start time to happen before asserting that none did.
        assertNull(shadowOf(app).getNextStartedActivity());
        // Only the current slot leads on to Rewards.
        tap(grid, 2);
        waitFor(() -> shadowOf(app).peekNextStartedActivity() != null);
        Intent next = started();
        assertEquals(Rewards.class.getName(), next.getComponent().getClassName());
        // Opening Rewards with the exact intent DailyCheckIn built carries over whatever slot data
        // it passed.
        start(Rewards.class, next).findViewById(R.id.imgSpin).performClick();
        waitFor(() -> ShadowDialog.getLatestDialog().findViewById(R.id.lblTitle) != null);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("You got rewards", ((TextView) dialog.findViewById(R.id.lblTitle)).getText().toString());
        // The claim is credited on the server before the dialog is dismissed.
        assertEquals(10, user.balance);
        dialog.findViewById(R.id.btnOk).performClick();

        // Pausing and resuming makes DailyCheckIn reload, which is how the new balance and the
        // claimed slot appear without restarting the screen.
        controller.pause().resume();
        assertEquals("10", ((TextView) controller.get().findViewById(R.id.lblBalance)).getText().toString());
        // Once claimed, slot 2 reveals its amount.
        waitFor(() -> row(grid, 2).findViewById(R.id.lblAmount).getVisibility() == View.VISIBLE);
        assertEquals("10 Coins", text(row(grid, 2), R.id.lblAmount));

        // A second claim for the same slot is refused by the server and shown as a toast.
        start(Rewards.class).findViewById(R.id.imgSpin).performClick();
        waitFor(() -> "This reward is not available now".equals(toast()));
    }

    /** J12: the team lists the users who signed up with this user's referral code; a screen left offline stops retrying. */
    @Test
    public void myTeamListsReferredUsers() {
        loggedIn("g-1", "9876543210");
        // Only the user whose referrer is g-1 belongs to the team; the second user has no
        // referrer, so the list must hold exactly one row.
        server.addUser("g-2", "Ravi Kumar", "ravi@mail.test", "9000000002").referrer = "g-1";
        server.addUser("g-3", "Meera Shah", "meera@mail.test", "9000000003");
        AdapterView<?> list = start(MyTeam.class).findViewById(R.id.BindData);
        waitFor(() -> count(list) == 1);
        assertEquals("Ravi Kumar", text(row(list, 0), R.id.lblUserName));
        assertEquals("ravi@mail.test", text(row(list, 0), R.id.lblEmailid));

        // The active network is saved so it can be restored after the offline run.
        ConnectivityManager cm = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo online = cm.getActiveNetworkInfo();
        // A null active network makes the screen treat the device as offline and start retrying.
        shadowOf(cm).setActiveNetworkInfo(null);
        ActivityController<MyTeam> offline = Robolectric.buildActivity(MyTeam.class).setup();
        // Retries get time to begin before the screen is torn down.
        idle(600);
        offline.pause().stop().destroy(); // left while offline: the retries end with the screen
        shadowOf(cm).setActiveNetworkInfo(online);
        // Dialogs counted after the network returns; any retry still running would show another
        // one.
        int shown = ShadowDialog.getShownDialogs().size();
        long until = System.currentTimeMillis() + 500;
        // Waits half a second of real time, since retries run on real delays rather than the
        // paused looper.
        waitFor(() -> System.currentTimeMillis() > until);
        assertEquals(shown, ShadowDialog.getShownDialogs().size());
    }

    /** J13: a question (in any script) is posted, the field clears, the list shows it, then its answer; empty is refused. */
    @Test
    public void helpListsAndPostsQuestions() {
        loggedIn("g-1", "9876543210");
        HelpAndSuportActivity help = start(HelpAndSuportActivity.class);
        RecyclerView list = help.findViewById(R.id.BindData);
        TextView query = help.findViewById(R.id.edt_query);
        // The adapter is attached only once the first load returns, so posting before it could
        // race the empty list.
        waitFor(() -> list.getAdapter() != null);
        query.setText("How do I redeem? पैसे कैसे निकालें");
        help.findViewById(R.id.btn_submitquery).performClick();
        waitFor(() -> count(list) == 1);
        // The field clears only after a successful post, and the non-Latin part of the text must
        // come back unchanged.
        assertEquals("", query.getText().toString());
        assertEquals("How do I redeem? पैसे कैसे निकालें", text(row(list, 0), R.id.txt_que));

        // The field is now empty, so this submit is refused on the screen and never reaches the
        // server, as the question count shows.
        help.findViewById(R.id.btn_submitquery).performClick();
        assertEquals("Query must not be null", toast());
        assertEquals(1, server.questions.size());

        // Answering on the server and opening a fresh screen checks that the answer text and the
        // server's answer date are both rendered.
        server.answerQuestion(server.questions.get(0).id, "Open the wallet");
        RecyclerView answered = start(HelpAndSuportActivity.class).findViewById(R.id.BindData);
        waitFor(() -> count(answered) == 1);
        assertEquals("Open the wallet", text(row(answered, 0), R.id.txt_msg));
        assertEquals(server.questions.get(0).answerDate, text(row(answered, 0), R.id.txt_date));
    }

    /** J14: redeem history rows with type, amount, id, date and status; a cancelled one shows its reason. */
    @Test
    public void historyListsRedeemsAndCancelReason() {
        loggedIn("g-1", "9876543210");
        // `redeem` numbers records from 101, so the Paytm redeem becomes 101 and the PayPal one
        // 102, the ids approved and cancelled below.
        redeem("Paytm", 10, "9876543210");
        redeem("PayPal", 2, "asha@paypal.test");
        server.approveRedeem("102");
        server.cancelRedeem("101", "Wrong number");
        // Row 0 is the later redeem (102), so the screen lists the newest first.
        RecyclerView list = start(HistoryActivity.class).findViewById(R.id.BindData);
        waitFor(() -> count(list) == 2);
        // The screen renders the type with its own casing and the amount with a "$. " prefix, not
        // the raw plan name.
        assertEquals("Paypal", text(row(list, 0), R.id.txt_type));
        assertEquals("$. 2", text(row(list, 0), R.id.lblAmount));
        assertEquals("asha@paypal.test", text(row(list, 0), R.id.lblUserid));
        assertEquals("01/02/2025", text(row(list, 0), R.id.lblDate));
        // The approved redeem shows the success icon and the cancelled one the cancel icon.
        assertEquals(R.drawable.successful, icon(list, 0));
        assertEquals(R.drawable.cancel, icon(list, 1));

        // The reason is shown in a dialog, read here from its window's decor view.
        row(list, 1).findViewById(R.id.lblViewreason).performClick();
        assertEquals("Wrong number", text(ShadowDialog.getLatestDialog().getWindow().getDecorView(), R.id.lblMessage));
    }

    /**
     * Writes a redeem straight into the server list, bypassing the wallet screen; the id is 101
     * plus the current count, so successive calls get 101, 102, and so on.
     */
    private void redeem(String plan, int amount, String to) {
        ReplacementServer.Redeem r = new ReplacementServer.Redeem();
        r.id = 101 + server.redeems.size();
        r.googleId = "g-1";
        r.planType = plan;
        r.amount = amount;
        r.mobileNo = to;
        r.date = "01/02/2025";
        server.redeems.add(r);
    }

    /**
     * Matches the exact fragment class, not subclasses, among the fragments attached to the
     * wallet, and fails the test when that tab's page is not attached yet.
     */
    private static View page(WalletRequest wallet, Class<?> type) {
        for (Fragment f : wallet.getSupportFragmentManager().getFragments()) {
            if (f.getClass() == type) return f.getView();
        }
        throw new AssertionError("no page " + type.getSimpleName());
    }

    /** J15: Paytm and PayPal plans redeem, the balance drops, History lists them (also after being left while loading); too little is refused. */
    @Test
    public void walletRedeemsPlans() {
        ReplacementServer.User user = loggedIn("g-1", "9876543210");
        // The balance is set on the server and in local storage alike so the screen and the server
        // start out agreeing.
        user.balance = 9500;
        SaveData.setBalance(app, "9500");
        WalletRequest wallet = start(WalletRequest.class);
        TabLayout tabs = wallet.findViewById(R.id.tabLayout);
        // A short idle lets the pager attach the first page's fragment.
        idle(10);
        View paytm = page(wallet, WalletFragment.class);
        assertEquals("9500", text(paytm, R.id.lblBalance));
        AdapterView<?> plans = paytm.findViewById(R.id.BindDataPayTm);
        // Row 1 is the 2000-coin plan, so the tap below should take the balance from 9500 to 7500.
        assertEquals("2000 Coins", text(row(plans, 1), R.id.lblCoin));
        tap(plans, 1);
        waitFor(() -> "Redeem request sent".equals(toast()));
        assertEquals("7500", text(paytm, R.id.lblBalance));

        // The PayPal page shows the balance already lowered by the Paytm redeem, so both pages
        // share one stored value.
        tabs.getTabAt(1).select();
        idle(10);
        View paypal = page(wallet, WalletPaypalFragment.class);
        assertEquals("7500", text(paypal, R.id.lblBalance));
        AdapterView<?> dollars = paypal.findViewById(R.id.BindDataPayPal);
        // This plan costs 7000 coins, leaving 500, too little for the same plan a second time.
        tap(dollars, 0);
        waitFor(() -> "500".equals(text(paypal, R.id.lblBalance)));
        tap(dollars, 0);
        waitFor(() -> "Insufficient balance".equals(toast()));
        // The refused tap sent no request, so only two redeems exist.
        assertEquals(2, server.redeems.size());

        tabs.getTabAt(2).select(); // reloads the history after the redeems
        tabs.getTabAt(0).select(); // and leaves it before the list arrives
        // Half a second of real time lets the abandoned history load finish while its page is not
        // shown.
        long until = System.currentTimeMillis() + 500;
        waitFor(() -> System.currentTimeMillis() > until);
        tabs.getTabAt(2).select();
        RecyclerView history = page(wallet, HistoryFragment.class).findViewById(R.id.BindData);
        // Both redeems appear even though an earlier load was abandoned midway.
        waitFor(() -> count(history) == 2);
        // Row 1 is the earlier, Paytm redeem, which nobody has approved and so is still pending.
        assertEquals("Rs. 20", text(row(history, 1), R.id.lblAmount));
        assertEquals(R.drawable.pending, icon(history, 1));
    }

    /** J18: the news screen lists the server's items, newest first. */
    @Test
    public void newsListsTheServersItems() {
        loggedIn("g-1", "9876543210");
        // News items are added in this order, and the screen must show the second one first.
        server.addNews("Bonus day", "Double coins today");
        server.addNews("New plans", "PayPal plans are open");
        AdapterView<?> list = start(NewsActivity.class).findViewById(R.id.BindData);
        waitFor(() -> count(list) == 2);
        assertEquals("New plans", text(row(list, 0), R.id.lblTitle));
        assertEquals("Bonus day", text(row(list, 1), R.id.lblTitle));
    }

    /**
     * Reads which activity the notification opens from the intent wrapped in its content
     * PendingIntent, through the Robolectric shadow.
     */
    private static String opens(Notification n) {
        return shadowOf(n.contentIntent).getSavedIntent().getComponent().getClassName();
    }

    /** J19: a data message (with or without a type) posts a notification opening NewsActivity or FirstLoad per click_action; all count. */
    @Test
    public void pushMessagePostsNotification() {
        // The service is created through Robolectric so it has a context for posting notifications
        // and saving the count.
        MyFirebaseMessagingService service = Robolectric.buildService(MyFirebaseMessagingService.class).create().get();
        // Four messages: one with a click_action, one with a type but no click_action, one without
        // a type, and one with no data at all.
        service.onMessageReceived(new RemoteMessage(Map.of("title", "Bonus day", "body", "Double coins",
                "type", "text", "click_action", "NewsActivity")));
        service.onMessageReceived(new RemoteMessage(Map.of("title", "Hello", "body", "Come back", "type", "text")));
        service.onMessageReceived(new RemoteMessage(Map.of("title", "No type", "body", "Plain text")));
        service.onMessageReceived(new RemoteMessage(Map.of()));

        // The service posts at most one notification per message, in order.
        List<Notification> posted = shadowOf(app.getSystemService(NotificationManager.class)).getAllNotifications();
        assertEquals("Bonus day", shadowOf(posted.get(0)).getContentTitle().toString());
        assertEquals(NewsActivity.class.getName(), opens(posted.get(0)));
        // Without a click_action the notification opens FirstLoad.
        assertEquals(FirstLoad.class.getName(), opens(posted.get(1)));
        assertEquals("No type", shadowOf(posted.get(2)).getContentTitle().toString());
        // The empty message posts nothing, yet it is still counted below, so the stored count (4)
        // runs ahead of the posted notifications (3).
        assertEquals(3, posted.size());
        assertEquals(4, SaveData.getNotificationCount(app));
    }
}
