/*
 * Checks how AdsControlJson stores the ad settings it fetches. The class serves a well-formed
 * answer at "/ads" for the start-up fetch, then points the link at bad answers and confirms that
 * the stored values stay. Each answer nests its keys in AdsControl[0].AdsControlSetting, with
 * every value equal to its key plus "-value" and TestModeON as the string "True".
 */
package ixlalio.app.ixlalio.AdsControl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import ixlalio.app.ixlalio.AppTestBase;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

public class AdsControlJsonTest extends AppTestBase {

    /**
     * Every string setting the fetch is expected to copy into "adsPref". TestModeON is checked
     * separately because it is stored as a boolean.
     */
    private static final String[] KEYS = {"FacebookBannerPlacement", "FacebookInterstitialPlacementForStartButton",
            "FacebookInterstitialPlacementForDownloadButton", "FacebookInterstitialPlacementForHowToButton",
            "FacebookNativePlacement", "AdmobBannerPlacement", "AdmobInterstitialPlacementForStartButton",
            "AdmobInterstitialPlacementForDownloadButton", "AdmobInterstitialPlacementForHowToButton",
            "AdmobNativePlacement", "YandexBlockIdForStartButton", "YandexBlockIdForDownloadButton",
            "YandexBlockIdForHowToButton", "YandexBlockIdForBannerAd", "YandexBlockIdForNativeAd",
            "ShowBannerAdOnHomeScreen", "ShowBannerAdOnHowToUseDialog", "ShowBannerAdOnDownloaderScreen",
            "ShowNativeAdOnHomeScreen", "ShowNativeAdOnDownloaderScreen", "ShowInterstitialAdOnStartButton",
            "ShowInterstitialAdOnDownloaderButton", "ShowInterstitialAdOnHowToUseOKButton",
            "ShowInterstitialAdOnDownloadStarted", "ShowInterstitialAdOnDownloaderPageBackPressed", "UnityAdsAppID",
            "UnityInterstitialAdPlacement", "UnityBannerAdPlacement"};

    /** The app fetches the ad settings as it starts, so the answer is served before it does. */
    @BeforeClass
    public static void serveAdSettings() throws Exception {
        bodies.put("/ads", answer(null));
    }

    @AfterClass
    public static void stopServingAdSettings() {
        bodies.remove("/ads");
    }

    @Test
    public void appStartStoresEverySettingWithTestModeAsABoolean() throws Exception {
        // The appearance of TestModeON is taken as the sign that the start-up fetch has been
        // stored.
        waitFor(() -> adsPref().contains("TestModeON"));

        for (String key : KEYS) {
            assertEquals(key + "-value", adsPref().getString(key, null));
        }
        assertTrue(adsPref().getBoolean("TestModeON", false));
    }

    @Test
    public void malformedAnswerOrMissingKeyLeavesTheOldValues() throws Exception {
        waitFor(() -> adsPref().contains("TestModeON"));
        // Overwrites one stored value so that any unwanted rewrite would show.
        setAdsPref("FacebookBannerPlacement", "old");

        // One body that is not valid JSON, and one well-formed answer that lacks a single key.
        String[] badAnswers = {"{AdsControl", answer("UnityBannerAdPlacement")};
        for (int i = 0; i < badAnswers.length; i++) {
            String path = "/ads/bad" + i;
            bodies.put(path, badAnswers[i]);
            AdsControlJson.adsControlJsonLink = serverUrl + path;
            try {
                AdsControlJson.getJsonValues(app());
                waitFor(() -> requests.stream().anyMatch(r -> r.getRequestURI().getPath().equals(path)));
                // Seeing the request is not enough, because parsing and storing come after it; the
                // sleep and idle give any wrong write time to land before the assert.
                Thread.sleep(300);
                shadowOf(Looper.getMainLooper()).idle();
            } finally {
                // Restores the link even when a step throws, so later tests fetch the good answer.
                AdsControlJson.adsControlJsonLink = serverUrl + "/ads";
            }
            assertEquals("old", adsPref().getString("FacebookBannerPlacement", null));
        }
    }

    private static String answer(String missingKey) throws Exception {
        JSONObject setting = new JSONObject().put("TestModeON", "True");
        for (String key : KEYS) {
            setting.put(key, key + "-value");
        }
        // Removing null removes nothing, so answer(null) gives the complete settings.
        setting.remove(missingKey);
        return new JSONObject().put("AdsControl", new JSONArray().put(new JSONObject().put("AdsControlSetting", setting))).toString();
    }
}
