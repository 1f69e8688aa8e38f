/*
 * Robolectric tests that start AppActivity against the ad SDK stubs and check what its TopOn
 * object does. Every stub request, tracking call and emitted script writes one log line, so the
 * helpers count matching lines to tell how often each happened. The stubs answer loads through
 * posts to the main looper. start() returns with the first loads already answered, as the banner
 * and splash views found right after it show; later loads need idle() first. Removing the active
 * network makes every stub load fail, which one test uses to reach the error paths.
 */
package org.cocos2dx.javascript;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.anythink.banner.api.ATBannerView;
import com.bkb.zzds.R;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class TopOnTest {
    /**
     * Runs create, start, resume and visible through Robolectric, so TopOn is built and its first
     * requests are answered before this returns.
     */
    private static AppActivity start() {
        return Robolectric.buildActivity(AppActivity.class).setup().get();
    }

    /**
     * Runs every task already due on the main looper, where the stubs post their answers; delayed
     * posts such as the splash's 5000 ms dismissal stay queued.
     */
    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Counts the lines under the tag whose message equals the text exactly; a call that logged
     * nothing gives 0.
     */
    private static int count(String tag, String message) {
        int count = 0;
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) if (item.msg.equals(message)) count++;
        return count;
    }

    /**
     * The app id in the text is the one TopOn passed to ATSDK.init, and the stub writes these
     * lines only while network logging is on.
     */
    private static int requests(String placementId) {
        return count("ATSDK", "app YOUR_TOPON_APP_ID requests " + placementId);
    }

    /**
     * Expects exactly one tracked show with success "1" and one tracked click, both with
     * "standin", the stub's fixed ad source id, as the platform.
     */
    private static void assertTracked(String placementId) {
        assertEquals(1, count("Tracking", "setAdShow standin " + placementId + " 1"));
        assertEquals(1, count("Tracking", "setAdClick standin " + placementId));
    }

    /**
     * Matches the script Jsni.java2JsEvent builds, which the bridge stub logs instead of running.
     */
    private static int events(String event) {
        return count("Cocos2dxJavascriptJavaBridge", "cc.game.emit('" + event + "')");
    }

    private static ViewGroup content(AppActivity activity) {
        return activity.findViewById(android.R.id.content);
    }

    @Test
    public void startRequestsEveryAdAndShowsTheSplash() {
        AppActivity activity = start();
        // Each of the four placements is requested exactly once while starting.
        for (String id : new String[] {"YOUR_BANNER_PLACEMENT_ID", "YOUR_INTERSTITIAL_PLACEMENT_ID", "YOUR_REWARD_PLACEMENT_ID", "YOUR_SPLASH_PLACEMENT_ID"}) {
            assertEquals(id, 1, requests(id));
        }
        // Child 0 of the content frame is the banner's holder, pinned bottom centre; child 1 is
        // the splash container.
        ViewGroup bottom = (ViewGroup) content(activity).getChildAt(0);
        assertEquals(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, ((FrameLayout.LayoutParams) bottom.getLayoutParams()).gravity);
        assertTrue(bottom.getChildAt(0) instanceof ATBannerView);

        ViewGroup splash = (ViewGroup) content(activity).getChildAt(1);
        assertEquals("YOUR_SPLASH_PLACEMENT_ID", ((TextView) splash.getChildAt(0)).getText().toString());
        // The splash stub adds its ad view at index 0, so the view with id toponTextView sits
        // after it at index 1.
        assertSame(activity.findViewById(R.id.toponTextView), splash.getChildAt(1));
    }

    @Test
    public void startWhileBaiBaoRequestsNoAd() {
        // IS_BaiBao is static, so the finally resets it even when an assertion fails, so that the
        // tests that run after this one do not start with it set.
        TopOn.IS_BaiBao = true;
        try {
            AppActivity activity = start();
            assertTrue(ShadowLog.getLogsForTag("ATSDK").isEmpty());
            assertNull(activity.findViewById(R.id.toponTextView));
        } finally {
            TopOn.IS_BaiBao = false;
        }
    }

    @Test
    public void splashClearsOnSkipAndOnDismissal() {
        AppActivity activity = start();
        ViewGroup splash = (ViewGroup) content(activity).getChildAt(1);
        // The show was tracked while starting, so after this click each tracking line should
        // appear exactly once.
        splash.getChildAt(0).performClick();
        assertTracked("YOUR_SPLASH_PLACEMENT_ID");

        // Clicking the toponTextView view empties the splash container.
        activity.findViewById(R.id.toponTextView).performClick();
        assertEquals(0, splash.getChildCount());

        // A second splash load: idle() delivers its answer, the request count becomes 2 and the ad
        // view is back.
        activity.topOn.initSplashAd(true);
        idle();
        assertEquals(2, requests("YOUR_SPLASH_PLACEMENT_ID"));
        assertEquals(1, splash.getChildCount());
        // Advancing the clock 5 s runs the stub's dismissal post, and the container empties again
        // without any click.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        assertEquals(0, splash.getChildCount());
    }

    @Test
    public void startWithoutNetworkClearsTheSplashAndAnswersTheReward() {
        // With no active network the stub fails every load with code 4004, so the splash is gone
        // right after start and no reward event has been sent.
        shadowOf(RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);
        AppActivity activity = start();
        assertEquals(0, ((ViewGroup) content(activity).getChildAt(1)).getChildCount());
        assertEquals(0, events("playADSuccess"));

        // With no reward ad ready, playADFailed is sent at once; playADSuccess appears only after
        // the looper is idled.
        activity.topOn.initRewardAd(true);
        assertEquals(1, events("playADFailed"));
        idle();
        assertEquals(1, events("playADSuccess"));
    }

    @Test
    public void bannerShowsAtTheBottomUntilClosed() {
        AppActivity activity = start();
        ViewGroup bottom = (ViewGroup) content(activity).getChildAt(0);
        ViewGroup banner = (ViewGroup) bottom.getChildAt(0);
        assertEquals("YOUR_BANNER_PLACEMENT_ID", ((TextView) banner.getChildAt(0)).getText().toString());
        // The banner holds the ad view at index 0 and the stub's close view at index 1.
        banner.getChildAt(0).performClick();
        assertTracked("YOUR_BANNER_PLACEMENT_ID");

        // The close callback detaches the banner itself, leaving its holder empty.
        banner.getChildAt(1).performClick();
        assertNull(banner.getParent());
        assertEquals(0, bottom.getChildCount());
    }

    /**
     * Checks the latest dialog, where the full-screen stub shows its ad view for the placement,
     * clicks the ad, then backs out. Dialog dismissal is delivered through the main looper, so
     * idle() is needed before the close callbacks run and the second request for the placement is
     * logged.
     */
    private static Dialog closeShownAd(String placementId) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        View ad = ((ViewGroup) dialog.findViewById(android.R.id.content)).getChildAt(0);
        assertEquals(placementId, ((TextView) ad).getText().toString());
        ad.performClick();
        assertTracked(placementId);
        dialog.onBackPressed();
        idle();
        assertEquals(2, requests(placementId));
        return dialog;
    }

    @Test
    public void interstitialAndFullScreenVideoShowTheReadyAdAndRequestTheNext() {
        AppActivity activity = start();
        // Shows the interstitial that was loaded while starting.
        activity.topOn.initInterstitialAd(true);
        Dialog first = closeShownAd("YOUR_INTERSTITIAL_PLACEMENT_ID");

        activity.topOn.initFullScreenVideoAd(true);
        // The full-screen video opens its own dialog instead of reusing the interstitial's.
        assertNotSame(first, ShadowDialog.getLatestDialog());
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void rewardVideoRewardsTheGame() {
        AppActivity activity = start();
        activity.topOn.initRewardAd(true);
        closeShownAd("YOUR_REWARD_PLACEMENT_ID");
        // Closing the reward dialog sends exactly one playADSuccess and no playADFailed.
        assertEquals(1, events("playADSuccess"));
        assertEquals(0, events("playADFailed"));

        // The success count reaches 2 right after showRewardAd, without the test closing any
        // dialog.
        activity.topOn.showRewardAd();
        assertEquals(2, events("playADSuccess"));
    }
}
