/*
 * Launches the home screen through the launcher intent and checks the three setup steps, the
 * launch counter in default preferences and the rate prompt tied to it, and the Start button's
 * Wi-Fi switch and wireless-display fallbacks. It also covers the how-to and exit dialogs and
 * which network fills each ad slot. Started activities are read from Robolectric's queue with
 * nextStarted, and allowActivity makes an intent resolvable once activity checks are on.
 */
package ixlalio.app.ixlalio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.net.wifi.WifiManager;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.hsalf.smilerating.SmileRating;

import java.time.Duration;
import java.util.ArrayList;

import org.junit.Test;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

public class MainActivityTest extends AppTestBase {

    /**
     * Every value a slot may name, including "none" for no ad; each one must still lead to the
     * same next screen.
     */
    private static final String[] NETWORKS = {"facebook", "admob", "applovin", "yandex", "unity", "none"};
    /**
     * Store link that the rate actions open first.
     */
    private static final String STORE_LISTING = "market://details?id=ixlalio.app.ixlalio";

    @Test
    public void launcherOpensHomeWithTheStepsAndCountsTheLaunch() {
        MainActivity activity = launchHome().get();

        assertTrue(app() instanceof MyApplication);
        assertEquals("1. TV and Mobile should be on same wifi network", text(activity, R.id.productName));
        assertEquals("2. MiracastDisplay should be enabled on the TV", text(activity, R.id.osVersionName));
        assertEquals("3. Click 'start' and make sure wireless display option is enabled", text(activity, R.id.versionSDKVersion));
        // The counter starts at 0, and one launch makes it 1.
        assertEquals(1, PreferenceManager.getDefaultSharedPreferences(app()).getInt("counter", 0));
    }

    @Test
    public void ratePromptOnAFifthLaunchOpensTheStore() {
        setLaunchCounter(5);
        launchHome();

        // The negative button is the rate action; the positive one only closes the prompt.
        press(ratePrompt(), DialogInterface.BUTTON_NEGATIVE);

        assertEquals(STORE_LISTING, nextStarted().getDataString());
    }

    @Test
    public void ratePromptOnlyOnNonzeroMultiplesOfFiveAndCancelCloses() {
        // The stored value is checked before the launch adds one: 5 and 10 prompt, while 0 and 4
        // (which becomes 5) do not.
        for (int counter : new int[] {0, 4}) {
            setLaunchCounter(counter);
            launchHome();
            assertNull(ShadowAlertDialog.getLatestAlertDialog());
        }
        setLaunchCounter(10);
        launchHome();
        AlertDialog prompt = ratePrompt();

        press(prompt, DialogInterface.BUTTON_POSITIVE);

        assertFalse(prompt.isShowing());
        assertNull(nextStarted());
    }

    @Test
    public void rateItFallsBackToTheWebListingWithoutAStore() {
        setLaunchCounter(5);
        launchHome();
        // With checks on, an intent that no activity resolves does not start. The store scheme is
        // left unresolved, so the web listing is used.
        shadowOf(app()).checkActivities(true);
        String webListing = "http://play.google.com/store/apps/details?id=ixlalio.app.ixlalio";
        allowActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(webListing)));

        press(ratePrompt(), DialogInterface.BUTTON_NEGATIVE);

        assertEquals(webListing, nextStarted().getDataString());
    }

    @Test
    public void startSwitchesWifiOnAndOpensWirelessDisplaySettings() {
        WifiManager wifi = (WifiManager) app().getSystemService(Context.WIFI_SERVICE);
        // Wi-Fi starts off so that the click can be seen switching it on.
        wifi.setWifiEnabled(false);
        MainActivity activity = launchHome().get();

        activity.findViewById(R.id.widiBtn).performClick();

        assertTrue(wifi.isWifiEnabled());
        // Activity checks are off here, so the first settings intent starts as it is.
        assertEquals(MainActivity.ACTION_WIFI_DISPLAY_SETTINGS, nextStarted().getAction());
    }

    @Test
    public void startShowsTheChosenInterstitialFirstAndPreloadsItAgainOnResume() {
        for (String network : NETWORKS) {
            setAdsPref("ShowInterstitialAdOnStartButton", network);
            ActivityController<MainActivity> controller = launchHome();
            // Advances the main looper by two seconds, the delay after which the home screen fills
            // its slots, before Start is pressed.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));

            controller.get().findViewById(R.id.widiBtn).performClick();

            // For every network exactly one start is queued, and it is the settings screen; the
            // network name labels any failure.
            assertEquals(network, MainActivity.ACTION_WIFI_DISPLAY_SETTINGS, nextStarted().getAction());
            assertNull(network, nextStarted());
        }
        setAdsPref("ShowInterstitialAdOnStartButton", "facebook");
        ActivityController<MainActivity> controller = launchHome();
        controller.get().findViewById(R.id.widiBtn).performClick();
        // Showing uses up the Facebook ad, so it is no longer loaded after the click.
        assertFalse(controller.get().fbInterstitialAd1.isAdLoaded());

        // Pausing and resuming must load a fresh ad.
        controller.pause().resume();
        assertTrue(controller.get().fbInterstitialAd1.isAdLoaded());
    }

    @Test
    public void wifiDisplayFallsBackToCastSettingsThenToAToast() {
        MainActivity activity = launchHome().get();
        // With checks on and nothing resolving, both settings intents fail and a toast is the last
        // resort.
        shadowOf(app()).checkActivities(true);

        activity.findViewById(R.id.widiBtn).performClick();
        assertEquals("Device not supported", ShadowToast.getTextOfLatestToast());
        assertNull(nextStarted());

        // Once the cast settings intent resolves, it is used as the fallback.
        allowActivity(new Intent("android.settings.CAST_SETTINGS"));
        activity.findViewById(R.id.widiBtn).performClick();
        assertEquals("android.settings.CAST_SETTINGS", nextStarted().getAction());
    }

    @Test
    public void howToDialogShowsItsBannerAndOkClosesItAfterTheInterstitial() {
        setAdsPref("ShowBannerAdOnHowToUseDialog", "admob", "ShowInterstitialAdOnHowToUseOKButton", "yandex");
        MainActivity activity = launchHome().get();

        activity.findViewById(R.id.howBtn).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        LinearLayout banner = dialog.findViewById(R.id.bannerAdContainer);
        // The admob choice puts a Google AdView as the banner container's first child.
        assertTrue(banner.getChildAt(0) instanceof com.google.android.gms.ads.AdView);

        dialog.findViewById(R.id.btnOk).performClick();
        // After OK, the Yandex interstitial is used up and the dialog is dismissed.
        assertFalse(activity.yandexInterstitialAdForHowToUseOkBtn.isLoaded());
        assertFalse(dialog.isShowing());
    }

    @Test
    public void downloaderButtonOpensTheDownloaderAfterTheChosenInterstitial() {
        for (String network : NETWORKS) {
            setAdsPref("ShowInterstitialAdOnDownloaderButton", network);
            MainActivity activity = launchHome().get();
            ArrayList<View> buttons = new ArrayList<>();
            // Finds the button by its visible text and clicks the first match.
            activity.getWindow().getDecorView().findViewsWithText(buttons, "Downloader", View.FIND_VIEWS_WITH_TEXT);

            buttons.get(0).performClick();

            assertEquals(network, DownloaderActivity.class.getName(), nextStarted().getComponent().getClassName());
            assertNull(network, nextStarted());
        }
    }

    @Test
    public void backAsksToExitAndYesFinishes() {
        MainActivity activity = launchHome().get();

        activity.onBackPressed();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // Back only opens the exit dialog; the screen keeps running until Yes is pressed.
        assertFalse(activity.isFinishing());

        dialog.findViewById(R.id.btn_yes).performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void exitDialogRatingOfFourOrFiveOpensTheStoreAndNoKeepsTheScreen() {
        MainActivity activity = launchHome().get();
        activity.onBackPressed();
        Dialog dialog = ShadowDialog.getLatestDialog();
        SmileRating rating = dialog.findViewById(R.id.smile_rating);

        // Children are indexed from 0, so child 2 is the third rating: it thanks with a toast and
        // starts nothing, while children 3 and 4 open the store.
        rating.getChildAt(2).performClick();
        assertEquals("Thank you for given Review", ShadowToast.getTextOfLatestToast());
        assertNull(nextStarted());
        rating.getChildAt(3).performClick();
        assertEquals(STORE_LISTING, nextStarted().getDataString());
        rating.getChildAt(4).performClick();
        assertEquals(STORE_LISTING, nextStarted().getDataString());

        dialog.findViewById(R.id.btn_no).performClick();
        assertFalse(dialog.isShowing());
        assertFalse(activity.isFinishing());
    }

    @Test
    public void homeAdSlotsFillTwoSecondsAfterStartFromAdsPref() {
        String[] networks = {"facebook", "admob", "yandex"};
        int[] nativeSlots = {R.id.fbNativeAdContainer, R.id.admobNativeAdHolderLayout, R.id.yandexNativeAdHolderLayout};
        for (int i = 0; i < networks.length; i++) {
            setAdsPref("ShowBannerAdOnHomeScreen", networks[i], "ShowNativeAdOnHomeScreen", networks[i]);
            MainActivity activity = launchHome().get();
            LinearLayout banner = activity.findViewById(R.id.bannerAdContianer);
            // Both slots stay hidden until the delayed fill runs.
            assertEquals(View.GONE, banner.getVisibility());

            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));

            assertEquals(networks[i], View.VISIBLE, banner.getVisibility());
            assertEquals(networks[i], 1, banner.getChildCount());
            assertEquals(networks[i], View.VISIBLE, activity.findViewById(nativeSlots[i]).getVisibility());
        }
        // The Unity banner is checked after 3.5 seconds of looper time, longer than the two used
        // above.
        setAdsPref("ShowBannerAdOnHomeScreen", "unity");
        LinearLayout banner = launchHome().get().findViewById(R.id.bannerAdContianer);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(3500));
        assertEquals(View.VISIBLE, banner.getVisibility());
        assertEquals(1, banner.getChildCount());
    }

    private static String text(MainActivity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static void setLaunchCounter(int counter) {
        PreferenceManager.getDefaultSharedPreferences(app()).edit().putInt("counter", counter).commit();
    }

    private static AlertDialog ratePrompt() {
        AlertDialog prompt = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(prompt.isShowing());
        return prompt;
    }

    private static void press(AlertDialog prompt, int button) {
        prompt.getButton(button).performClick();
        // Idles so that work posted by the button's handler runs before the asserts.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static Intent nextStarted() {
        // Each call removes the intent it returns, so two calls in a row check for a single start;
        // null means none.
        return shadowOf(app()).getNextStartedActivity();
    }

    /** With activity checks on, lets an intent find an activity, as an installed app would. */
    private static void allowActivity(Intent intent) {
        // Any non-null activity info makes the intent resolvable; the package and class names are
        // arbitrary.
        ResolveInfo info = new ResolveInfo();
        info.activityInfo = new ActivityInfo();
        info.activityInfo.packageName = "other.app";
        info.activityInfo.name = "other.app.Screen";
        shadowOf(app().getPackageManager()).addResolveInfoForIntent(intent, info);
    }
}
