/*
 * Drives the app's screens through Robolectric, starting each activity as the manifest resolves it
 * and following the intent the previous screen recorded rather than a real back stack. The helpers
 * chain: launch starts the launcher activity, while click and back perform an action and start
 * whatever intent it recorded, so a test reads as a path such as launch, next, next. Timed scans
 * are checked by advancing the main looper to exact offsets from the tap. Ads come from the
 * InterstitialAd stub, whose static fill flag a test may turn on and the @After method turns off.
 */
package com.telmevel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.gms.ads.InterstitialAd;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class AppTest {

    private final Application app = RuntimeEnvironment.getApplication();

    @After
    public void emptyAds() {
        // The fill flag is static, so a test that turns loads on would otherwise hand a loaded ad
        // to later tests' exit screens.
        InterstitialAd.fillLoadsForTest(false);
    }

    /** Creates and resumes the activity that the manifest resolves the intent to. */
    private Activity start(Intent intent) throws Exception {
        String name = app.getPackageManager().resolveActivity(intent, 0).activityInfo.name;
        // The intent goes to buildActivity too, so the activity sees it through getIntent as it
        // would after a real start.
        return Robolectric.buildActivity(Class.forName(name).asSubclass(Activity.class), intent).setup().get();
    }

    private Activity launch() throws Exception {
        return start(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()));
    }

    private Activity started(Activity activity) throws Exception {
        // getNextStartedActivity consumes the oldest intent not yet read, so earlier starts from
        // the same activity must already have been taken, as each helper does.
        return start(shadowOf(activity).getNextStartedActivity());
    }

    private Activity click(Activity activity, int id) throws Exception {
        activity.findViewById(id).performClick();
        return started(activity);
    }

    private Activity back(Activity activity) throws Exception {
        // Only fits pages whose back starts another activity; a back that merely finishes records
        // no intent for started to follow.
        activity.onBackPressed();
        return started(activity);
    }

    private Activity page3() throws Exception {
        return click(click(launch(), R.id.next), R.id.next);
    }

    private void goOffline() {
        // A null active network is what AppStatus.isOnline reads as offline.
        shadowOf(app.getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);
    }

    /** Runs the main looper up to the given uptime; the fade animations move the clock on too. */
    private void idleUntil(long uptime) {
        // Idles for the difference. For example, with a tap at 1000 and a target of 2999, it runs
        // 1999 ms of posted work, and runnables due later stay queued.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(uptime - SystemClock.uptimeMillis()));
    }

    private int visibility(Activity activity, int id) {
        return activity.findViewById(id).getVisibility();
    }

    private String drawableName(ImageView view, boolean background) {
        // Looks up the resource the drawable was inflated from; background picks the view's
        // background instead of its image drawable.
        int id = shadowOf(background ? view.getBackground() : view.getDrawable()).getCreatedFromResId();
        return app.getResources().getResourceEntryName(id);
    }

    @Test
    public void launcherOpensPage1WithAppWallOnlyWhenOnline() throws Exception {
        Activity page1 = launch();
        assertEquals(Page_1.class, page1.getClass());
        // The Ad container holds the app wall's strip only when online: one child here, and none
        // after goOffline.
        assertEquals(1, ((ViewGroup) page1.findViewById(R.id.Ad)).getChildCount());
        goOffline();
        assertEquals(0, ((ViewGroup) launch().findViewById(R.id.Ad)).getChildCount());
    }

    @Test
    public void nextLeadsToPage2ThenPage3() throws Exception {
        Activity page2 = click(launch(), R.id.next);
        assertEquals(Page_2.class, page2.getClass());
        assertEquals(Page_3.class, click(page2, R.id.next).getClass());
    }

    @Test
    public void privacyShowsThePolicy() throws Exception {
        Activity policy = click(launch(), R.id.privacy);
        assertEquals(PrivacyPolicy.class, policy.getClass());
        assertEquals(policy.getString(R.string.privacy_policy), ((TextView) policy.findViewById(R.id.policy)).getText().toString());
    }

    @Test
    public void previewShowsTheThreeSteps() throws Exception {
        Activity preview = click(click(launch(), R.id.next), R.id.preview);
        // The content frame's first child is the layout root, whose first three children must be
        // the step images in order.
        ViewGroup steps = (ViewGroup) ((ViewGroup) preview.findViewById(android.R.id.content)).getChildAt(0);
        for (int step = 1; step <= 3; step++) {
            // Preview always uses set a: step 1 is child 0 and must be scan_body_set_a_1.
            assertEquals("scan_body_set_a_" + step, drawableName((ImageView) steps.getChildAt(step - 1), false));
        }
    }

    @Test
    public void bodyScanShowsTheStepsThenScanAgain() throws Exception {
        Activity page5 = click(page3(), R.id.girl_scanner);
        assertEquals(Page_5.class, page5.getClass());
        // Times are offsets from the tap. Step 2 shows at 2000 ms, and step 3 with Scan Again at
        // about 5000 ms; checks one millisecond before each switch prove it is not early.
        long tap = SystemClock.uptimeMillis();
        page5.findViewById(R.id.relative_layout).performClick();
        idleUntil(tap + 1999);
        assertEquals(View.GONE, visibility(page5, R.id.setImage2));
        idleUntil(tap + 2000);
        assertEquals(View.GONE, visibility(page5, R.id.setImage));
        assertEquals(View.VISIBLE, visibility(page5, R.id.setImage2));
        idleUntil(tap + 4999);
        assertEquals(View.GONE, visibility(page5, R.id.scan_again));
        page5.findViewById(R.id.relative_layout).performClick(); // a tap during the scan starts no second one
        idleUntil(tap + 5050); // the fade-in's frames move the clock on by a frame before step 3 is posted
        assertEquals(View.GONE, visibility(page5, R.id.setImage2));
        assertEquals(View.VISIBLE, visibility(page5, R.id.setImage3));
        assertEquals(View.VISIBLE, visibility(page5, R.id.scan_again));
        // Step 2 stays hidden through 8000 ms, so no later step brings it back.
        idleUntil(tap + 8000);
        assertEquals(View.GONE, visibility(page5, R.id.setImage2));
        assertEquals(Page_3.class, click(page5, R.id.scan_again).getClass());

        // A second Page_5 is left mid-scan by back and destroy. Its posted steps must not run, so
        // after 6000 ms it still shows the first image and no Scan Again.
        ActivityController<Page_5> left = Robolectric.buildActivity(Page_5.class).setup();
        left.get().findViewById(R.id.relative_layout).performClick();
        left.get().onBackPressed();
        left.pause().stop().destroy();
        idleUntil(SystemClock.uptimeMillis() + 6000);
        assertEquals(View.VISIBLE, visibility(left.get(), R.id.setImage));
        assertEquals(View.GONE, visibility(left.get(), R.id.scan_again));
    }

    @Test
    public void figureScanEndsOnAFigureSet() throws Exception {
        Activity page6 = click(page3(), R.id.figure_scanner);
        assertEquals(Page_6.class, page6.getClass());
        page6.findViewById(R.id.relative_layout).performClick();
        idleUntil(SystemClock.uptimeMillis() + 6000);
        // The figure set that ends the scan is not fixed by the test, so any of the letters a to e
        // passes.
        assertTrue(drawableName((ImageView) page6.findViewById(R.id.setImage3), true).matches("scan_figure_set_[a-e]_3"));
        assertEquals(View.VISIBLE, visibility(page6, R.id.scan_again));
    }

    @Test
    public void rateMeOpensTheStorePageOrElseTheWebPage() throws Exception {
        Activity page3 = page3();
        page3.findViewById(R.id.rateme).performClick();
        // By default Robolectric records a started intent without checking that any activity
        // handles it, so the market URI goes through as is.
        Intent store = shadowOf(page3).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals("market://details?id=com.telmevel", store.getDataString());

        Uri web = Uri.parse("https://play.google.com/store/apps/details?id=com.telmevel");
        ResolveInfo browser = new ResolveInfo();
        browser.activityInfo = new ActivityInfo();
        browser.activityInfo.packageName = "browser";
        browser.activityInfo.name = "Browser";
        shadowOf(app.getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_VIEW, web), browser);
        // With checks on, the market intent has no handler and throws ActivityNotFoundException,
        // so rateMe falls back to the web URI that the fake browser answers.
        shadowOf(app).checkActivities(true);
        page3.findViewById(R.id.rateme).performClick();
        assertEquals(web, shadowOf(page3).getNextStartedActivity().getData());
    }

    @Test
    public void exitYesWithoutAdOpensThankYouWhoseExitFinishes() throws Exception {
        Activity exit = back(launch());
        assertEquals(View.GONE, visibility(exit, R.id.linearlayout));
        exit.onBackPressed();
        assertEquals(View.VISIBLE, visibility(exit, R.id.linearlayout));
        // Runs the stub's posted no-fill answer, so the exit screen knows no ad is loaded before
        // Yes is tapped.
        shadowOf(Looper.getMainLooper()).idle();
        exit.findViewById(R.id.yes).performClick();
        // Without a loaded ad, Yes shows the thank-you dialog at once.
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        dialog.findViewById(R.id.exit).performClick();
        assertTrue(exit.isFinishing());
    }

    @Test
    public void exitYesWithLoadedAdOpensThankYouOnceTheAdCloses() throws Exception {
        InterstitialAd.fillLoadsForTest(true);
        Activity exit = back(launch());
        exit.onBackPressed();
        shadowOf(Looper.getMainLooper()).idle();
        exit.findViewById(R.id.yes).performClick();
        // With an ad loaded, Yes shows the ad first; the dialog appears only once the idle runs
        // the stub's posted onAdClosed.
        assertNull(ShadowDialog.getLatestDialog());
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void exitNoHidesThePanelAndOpensPage1() throws Exception {
        Activity exit = back(launch());
        exit.onBackPressed();
        Activity page1 = click(exit, R.id.no);
        assertEquals(View.GONE, visibility(exit, R.id.linearlayout));
        assertEquals(Page_1.class, page1.getClass());
    }

    @Test
    public void gooutOpensPage1OnceAndIsCleared() throws Exception {
        // Exit_0 reads goout from the SharedPreference file in private mode. Reading it back with
        // a default of true proves Exit_0 wrote false rather than removing the key.
        app.getSharedPreferences("SharedPreference", 0).edit().putBoolean("goout", true).apply();
        Activity exit = Robolectric.setupActivity(Exit_0.class);
        assertEquals(Page_1.class, started(exit).getClass());
        assertFalse(app.getSharedPreferences("SharedPreference", 0).getBoolean("goout", true));
    }

    @Test
    public void exitClosesWhenComingBackOffline() throws Exception {
        ActivityController<Exit_0> exit = Robolectric.buildActivity(Exit_0.class).setup();
        // A restart while online leaves the exit screen open; the same restart after goOffline
        // finishes it.
        exit.pause().stop().restart();
        assertFalse(exit.get().isFinishing());
        exit.pause().stop();
        goOffline();
        exit.restart();
        assertTrue(exit.get().isFinishing());
    }

    @Test
    public void backLeadsToThePageBefore() throws Exception {
        Activity page1 = launch();
        Activity page2 = click(page1, R.id.next);
        Activity page3 = click(page2, R.id.next);
        // Each back starts the page before: Page_1 leads to Exit_0, and both scanners return to
        // Page_3.
        assertEquals(Exit_0.class, back(page1).getClass());
        assertEquals(Page_1.class, back(page2).getClass());
        assertEquals(Page_2.class, back(page3).getClass());
        assertEquals(Page_3.class, back(click(page3, R.id.girl_scanner)).getClass());
        assertEquals(Page_3.class, back(click(page3, R.id.figure_scanner)).getClass());
    }
}
