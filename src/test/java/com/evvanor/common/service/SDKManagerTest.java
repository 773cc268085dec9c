/*
 * Drives SDKManager end to end under Robolectric. An SdkServer on the port of the configured API
 * URL records every form it receives, and static fields on IapClient, AppUpdateClient,
 * PlayersClient and BuoyClient set and expose what the channel sees. Each test builds a fresh
 * activity and calls init. It then plays the host by answering started activities through
 * onActivityResult and by idling the main looper until server answers arrive. The SDKManager
 * singleton and the server outlive each test, so resetHostAndServer clears their visible state
 * first.
 */
package com.evvanor.common.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;

import com.evvanor.channel.api.ChannelApi;
import com.evvanor.common.QxSDK;
import com.evvanor.common.model.QxInitParams;
import com.evvanor.common.model.QxOrder;
import com.evvanor.common.model.QxUser;
import com.evvanor.utils.ConfigINIUtil;
import com.huawei.hms.iap.IapClient;
import com.huawei.hms.jos.AppUpdateClient;
import com.huawei.hms.jos.games.PlayersClient;
import com.huawei.hms.jos.games.buoy.BuoyClient;
import com.huawei.hms.jos.games.player.Player;
import com.huawei.updatesdk.service.appmgr.bean.ApkUpgradeInfo;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;

import java.net.URI;
import java.util.Map;
import java.util.concurrent.Callable;

import sdkserver.SdkServer;

/**
 * The channel's jobs from SDKManager as the game calls it, against the SDK server stand-in; the
 * test answers the sign-in and checkout screens as the host would.
 */
@RunWith(RobolectricTestRunner.class)
public class SDKManagerTest {
    /**
     * The request code expected for the channel's sign-in screen; signIn checks it and answers
     * with it.
     */
    private static final int SIGN_IN = 3000;
    /**
     * Started by the first test and shared by all of them; stopServer closes it after the last.
     */
    private static SdkServer server;

    /**
     * The process-wide singleton, so state from earlier tests carries over except what the reset
     * before each test clears.
     */
    private final SDKManager sdk = SDKManager.getInstance();
    private Activity activity;
    private int initCount;
    private int exitCount;
    /**
     * Set by the listener when the game hears of a login; tests wait on it.
     */
    private QxUser loggedIn;

    @AfterClass
    public static void stopServer() {
        server.stop();
        server = null;
    }

    @Before
    public void resetHostAndServer() throws Exception {
        // Started here rather than statically because getApiUrl needs the Robolectric application.
        if (server == null) {
            server = new SdkServer(URI.create(ConfigINIUtil.getApiUrl(RuntimeEnvironment.getApplication())).getPort());
        }
        // Empties recorded forms, owned purchases and update info, and sets a known player so the
        // login form has fixed values.
        server.requests.clear();
        IapClient.ownedPurchases.clear();
        AppUpdateClient.availableUpdate = AppUpdateClient.shownUpdate = null;
        PlayersClient.currentPlayer = new Player("p1", "sign1", "1700000000", 3);
        // QxUser is shared across tests, so its id is cleared before each one.
        QxUser.getInstance().userId = null;
        // setup takes the activity through create, start and resume, so it has a content view for
        // overlays.
        activity = Robolectric.buildActivity(Activity.class).setup().get();
    }

    private void init() {
        // Each call replaces the SDKManager's listener, so only the current test's counters
        // change.
        sdk.init(activity, new QxInitParams(), new QxSDK.QxSDKListener() {
            @Override
            public void onInitSuccess() {
                initCount++;
            }

            @Override
            public void onLoginSuccess(QxUser user) {
                loggedIn = user;
            }

            @Override
            public void onExitSuccess() {
                exitCount++;
            }
        });
    }

    /**
     * Logs in and answers the sign-in screen with the status code.
     */
    private void signIn(int statusCode) {
        sdk.login(activity);
        // getNextStartedActivityForResult also removes the entry, so later checks see only newer
        // starts.
        assertEquals(SIGN_IN, shadowOf(activity).getNextStartedActivityForResult().requestCode);
        // The sign-in result travels as JSON text in the extra; these tests treat statusCode 0 as
        // success and 1 as a refusal.
        sdk.onActivityResult(SIGN_IN, Activity.RESULT_OK, new Intent().putExtra("HUAWEIID_SIGNIN_RESULT",
                "{\"status\":{\"statusCode\":" + statusCode + ",\"statusMessage\":\"m\"}}"));
    }

    /**
     * Runs the main thread until the condition holds, as the SDK server's answers come back.
     */
    private static void await(Callable<Boolean> condition) throws Exception {
        // Polls every 20 ms for up to 10 s; idling the main looper runs the callbacks that
        // HttpsRequest threads have posted.
        for (long end = System.currentTimeMillis() + 10000; !condition.call(); Thread.sleep(20)) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    private static int payNotices() {
        int count = 0;
        for (Map<String, String> request : server.requests) {
            // Counts the recorded forms whose ac field is pay_status, that is, payment notices.
            count += "pay_status".equals(request.get("ac")) ? 1 : 0;
        }
        return count;
    }

    private static String ownPurchase(String token, int purchaseState) {
        // Records the purchase JSON as owned, with the signature "sig-" plus the token; the JSON
        // text itself is the map key.
        String data = "{\"purchaseToken\":\"" + token + "\",\"purchaseState\":" + purchaseState + "}";
        IapClient.ownedPurchases.put(data, "sig-" + token);
        return data;
    }

    /**
     * An update offered before init must be the one shown, and init must report success exactly
     * once.
     */
    @Test
    public void initReachesTheGameAndShowsTheMarketsUpdate() {
        AppUpdateClient.availableUpdate = new ApkUpgradeInfo();
        init();
        assertEquals(1, initCount);
        assertSame(AppUpdateClient.availableUpdate, AppUpdateClient.shownUpdate);
    }

    /**
     * After sign-in, the server's user_id must reach both QxUser and ChannelApi, and the first
     * recorded form must be the login built from the player data set in the reset.
     */
    @Test
    public void loginSendsTheChannelsLoginToTheServerAndTellsTheGame() throws Exception {
        init();
        signIn(0);
        await(() -> loggedIn != null);
        assertEquals("hw_p1", QxUser.getInstance().userId);
        assertEquals("hw_p1", new ChannelApi().getUserId());
        Map<String, String> login = server.requests.get(0);
        assertEquals("login", login.get("ac"));
        assertEquals("10086", login.get("appId"));
        assertEquals("20086", login.get("cpId"));
        assertEquals("p1", login.get("playerId"));
        assertEquals("sign1", login.get("gameAuthSign"));
        assertEquals("1700000000", login.get("ts"));
        assertEquals("3", login.get("playerLevel"));
        assertEquals("4", login.get("platform_api_version"));
    }

    /**
     * A refused sign-in adds one overlay view; clicking it removes the view and starts sign-in
     * again.
     */
    @Test
    public void refusedSignInShowsAnOverlayThatSignsInAgain() {
        init();
        ViewGroup content = activity.findViewById(android.R.id.content);
        signIn(1);
        assertEquals(1, content.getChildCount());
        content.getChildAt(0).performClick();
        assertEquals(0, content.getChildCount());
        assertEquals(SIGN_IN, shadowOf(activity).getNextStartedActivityForResult().requestCode);

        // A result code of 7021 with no data must also start sign-in again.
        sdk.onActivityResult(SIGN_IN, 7021, null);
        assertEquals(SIGN_IN, shadowOf(activity).getNextStartedActivityForResult().requestCode);
    }

    /**
     * The checkout carries the server's QX order id as developerPayload next to the channel
     * product id, while the server received the game's product id.
     */
    @Test
    public void payTakesTheServersOrderToCheckoutAndReportsThePaidResult() throws Exception {
        init();
        QxOrder order = new QxOrder();
        order.setProductId("gems100");
        order.setChannelProductId("hw.gems100");
        order.setProductName("100 gems");
        order.setAmount(600);
        sdk.pay(activity, order);
        ShadowActivity host = shadowOf(activity);
        // Checkout starts only after the order answer comes back on the main thread, so the test
        // waits for it.
        await(() -> host.peekNextStartedActivityForResult() != null);
        ShadowActivity.IntentForResult checkout = host.getNextStartedActivityForResult();
        assertEquals(ChannelApi.PAY_RESULT, checkout.requestCode);
        assertTrue(order.getOrderId().startsWith("QX"));
        assertEquals(order.getOrderId(), checkout.intent.getStringExtra("developerPayload"));
        assertEquals("hw.gems100", checkout.intent.getStringExtra("productId"));
        assertEquals("gems100", server.requests.get(0).get("product_id"));

        // A canceled checkout must leave the owned purchase untouched.
        String unpaid = ownPurchase("t0", 0);
        sdk.onActivityResult(ChannelApi.PAY_RESULT, Activity.RESULT_CANCELED, new Intent());
        assertTrue(IapClient.ownedPurchases.containsKey(unpaid));
        IapClient.ownedPurchases.clear();

        // A successful checkout must consume the purchase at once and then send one notice with
        // the purchase JSON as data and its signature as sign.
        String paid = ownPurchase("t1", 0);
        sdk.onActivityResult(ChannelApi.PAY_RESULT, Activity.RESULT_OK, new Intent()
                .putExtra(IapClient.EXTRA_RETURN_CODE, 0)
                .putExtra(IapClient.EXTRA_PURCHASE_DATA, paid)
                .putExtra(IapClient.EXTRA_SIGNATURE, "sig-t1"));
        assertTrue(IapClient.ownedPurchases.isEmpty());
        await(() -> payNotices() == 1);
        Map<String, String> notice = server.requests.get(server.requests.size() - 1);
        assertEquals(paid, notice.get("data"));
        assertEquals("sig-t1", notice.get("sign"));
    }

    @Test
    public void ownedPurchasesAreReportedOnceAfterLoginAndAfterAFailedCheckout() throws Exception {
        // Owned before init, so the check that follows login finds it.
        ownPurchase("t1", 0);
        init();
        signIn(0);
        await(() -> loggedIn != null && IapClient.ownedPurchases.isEmpty());
        // Leaves time for any extra notice to arrive before counting, which proves the purchase is
        // reported only once.
        Thread.sleep(300);
        assertEquals(1, payNotices());

        // state 1: checkpay reports it and leaves it owned until the server's answer
        ownPurchase("t2", 1);
        // A failed checkout result must lead to exactly one more notice, for the state-1 purchase.
        sdk.onActivityResult(ChannelApi.PAY_RESULT, Activity.RESULT_OK, new Intent().putExtra(IapClient.EXTRA_RETURN_CODE, -1));
        await(() -> payNotices() >= 2);
        Thread.sleep(300);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(2, payNotices());
    }

    @Test
    public void exitShowsOneDialogWhoseExitButtonTellsTheGame() {
        init();
        // exit returns true while the dialog shows, and a second call reuses the same dialog.
        assertTrue(sdk.exit(activity));
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        assertTrue(sdk.exit(activity));
        assertSame(dialog, ShadowAlertDialog.getLatestAlertDialog());

        dialog.getButton(AlertDialog.BUTTON_NEUTRAL).performClick();
        // Runs whatever the click posted to the main thread before the exit count is checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, exitCount);
    }

    /**
     * onResume must show the floating window, onPause must hide it, and onDestroy must leave
     * MainModule without an ad module.
     */
    @Test
    public void lifecycleShowsAndHidesTheBuoyAndDestroyStopsTheModules() {
        init();
        sdk.onResume(activity);
        assertTrue(BuoyClient.floatWindowShown);
        sdk.onPause(activity);
        assertFalse(BuoyClient.floatWindowShown);
        sdk.onDestroy(activity);
        assertNull(MainModule.getInstance().getAdModule());
    }
}
