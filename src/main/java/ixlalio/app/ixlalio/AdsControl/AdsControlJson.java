/*
 * Downloads an ad-configuration JSON document and copies its settings into the private
 * SharedPreferences file "adsPref", where each value is stored under the same key name it has in
 * the JSON. The work is asynchronous: getJsonValues queues a Volley GET and returns, and the
 * success listener later parses the response and writes all keys in one editor batch. Failures in
 * the network or in parsing leave the previously stored values unchanged.
 */
package ixlalio.app.ixlalio.AdsControl;

import android.content.Context;
import android.content.SharedPreferences;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.android.volley.toolbox.Volley;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class AdsControlJson {

    /**
     * Address of the config document; it is public, static and non-final, so other code can change
     * it, and it must be set before getJsonValues is called to take effect.
     */
    public static String adsControlJsonLink = "https://ads-config.example/kcunit.json";

    /**
     * Returns before any data arrives, so code that reads adsPref right after calling this still
     * sees the previous values, or nothing on first run.
     */
    public static void getJsonValues(final Context context) {

        // Readers of these settings must open the same file name, "adsPref", to see what is stored
        // here.
        final SharedPreferences adsPref = context.getSharedPreferences("adsPref", Context.MODE_PRIVATE);


        // A new request queue is created on every call rather than shared.
        RequestQueue requestQueue = Volley.newRequestQueue(context);

        JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(Request.Method.GET, adsControlJsonLink, null,
                new Response.Listener<JSONObject>() {

                    @Override
                    public void onResponse(JSONObject response) {
                        try {
                            // Expects a shape like {"AdsControl":[{"AdsControlSetting":{...}}]},
                            // and only the first array element is read; a missing key or an empty
                            // array throws JSONException.
                            JSONArray AdsControlArray = response.getJSONArray("AdsControl");
                                JSONObject jsonObject = AdsControlArray.getJSONObject(0);
                                JSONObject AdsControlSetting = jsonObject.getJSONObject("AdsControlSetting");


                                // Puts are only staged in the editor until the write below, so if
                                // any getString throws partway through, the whole batch is dropped
                                // and no key is partly updated.
                                SharedPreferences.Editor adsPrefEditor = adsPref.edit();
                                // Each getString throws when its key is absent from
                                // AdsControlSetting, so every key listed here must be present in
                                // the server document.
                                adsPrefEditor.putString("FacebookBannerPlacement", AdsControlSetting.getString("FacebookBannerPlacement"));
                                adsPrefEditor.putString("FacebookInterstitialPlacementForStartButton", AdsControlSetting.getString("FacebookInterstitialPlacementForStartButton"));
                                adsPrefEditor.putString("FacebookInterstitialPlacementForDownloadButton", AdsControlSetting.getString("FacebookInterstitialPlacementForDownloadButton"));
                                adsPrefEditor.putString("FacebookInterstitialPlacementForHowToButton", AdsControlSetting.getString("FacebookInterstitialPlacementForHowToButton"));
                                adsPrefEditor.putString("FacebookNativePlacement", AdsControlSetting.getString("FacebookNativePlacement"));

                                adsPrefEditor.putString("AdmobBannerPlacement", AdsControlSetting.getString("AdmobBannerPlacement"));
                                adsPrefEditor.putString("AdmobInterstitialPlacementForStartButton", AdsControlSetting.getString("AdmobInterstitialPlacementForStartButton"));
                                adsPrefEditor.putString("AdmobInterstitialPlacementForDownloadButton", AdsControlSetting.getString("AdmobInterstitialPlacementForDownloadButton"));
                                adsPrefEditor.putString("AdmobInterstitialPlacementForHowToButton", AdsControlSetting.getString("AdmobInterstitialPlacementForHowToButton"));
                                adsPrefEditor.putString("AdmobNativePlacement", AdsControlSetting.getString("AdmobNativePlacement"));


                                adsPrefEditor.putString("YandexBlockIdForStartButton", AdsControlSetting.getString("YandexBlockIdForStartButton"));
                                adsPrefEditor.putString("YandexBlockIdForDownloadButton", AdsControlSetting.getString("YandexBlockIdForDownloadButton"));
                                adsPrefEditor.putString("YandexBlockIdForHowToButton", AdsControlSetting.getString("YandexBlockIdForHowToButton"));
                                adsPrefEditor.putString("YandexBlockIdForBannerAd", AdsControlSetting.getString("YandexBlockIdForBannerAd"));
                                adsPrefEditor.putString("YandexBlockIdForNativeAd", AdsControlSetting.getString("YandexBlockIdForNativeAd"));

                                // The Show* switches are stored as strings, not booleans, so code
                                // that reads them must compare text.
                                adsPrefEditor.putString("ShowBannerAdOnHomeScreen", AdsControlSetting.getString("ShowBannerAdOnHomeScreen"));
                                adsPrefEditor.putString("ShowBannerAdOnHowToUseDialog", AdsControlSetting.getString("ShowBannerAdOnHowToUseDialog"));
                                adsPrefEditor.putString("ShowBannerAdOnDownloaderScreen", AdsControlSetting.getString("ShowBannerAdOnDownloaderScreen"));

                                adsPrefEditor.putString("ShowNativeAdOnHomeScreen", AdsControlSetting.getString("ShowNativeAdOnHomeScreen"));
                                adsPrefEditor.putString("ShowNativeAdOnDownloaderScreen", AdsControlSetting.getString("ShowNativeAdOnDownloaderScreen"));

                                adsPrefEditor.putString("ShowInterstitialAdOnStartButton", AdsControlSetting.getString("ShowInterstitialAdOnStartButton"));
                                adsPrefEditor.putString("ShowInterstitialAdOnDownloaderButton", AdsControlSetting.getString("ShowInterstitialAdOnDownloaderButton"));
                                adsPrefEditor.putString("ShowInterstitialAdOnHowToUseOKButton", AdsControlSetting.getString("ShowInterstitialAdOnHowToUseOKButton"));
                                adsPrefEditor.putString("ShowInterstitialAdOnDownloadStarted", AdsControlSetting.getString("ShowInterstitialAdOnDownloadStarted"));
                                adsPrefEditor.putString("ShowInterstitialAdOnDownloaderPageBackPressed", AdsControlSetting.getString("ShowInterstitialAdOnDownloaderPageBackPressed"));

                                adsPrefEditor.putString("UnityAdsAppID", AdsControlSetting.getString("UnityAdsAppID"));
                                adsPrefEditor.putString("UnityInterstitialAdPlacement", AdsControlSetting.getString("UnityInterstitialAdPlacement"));
                                adsPrefEditor.putString("UnityBannerAdPlacement", AdsControlSetting.getString("UnityBannerAdPlacement"));
                                // This is the only setting stored as a boolean; parseBoolean
                                // yields true only for "true" in any letter case, so for example
                                // "1" or "yes" stores false.
                                adsPrefEditor.putBoolean("TestModeON", Boolean.parseBoolean(AdsControlSetting.getString("TestModeON")));

                                adsPrefEditor.apply();
                                adsPrefEditor.commit();

                        } catch (JSONException e) {
                            // On malformed or incomplete JSON the error is only printed and no
                            // preference changes.
                            e.printStackTrace();
                        }
                    }
                }
                , new Response.ErrorListener() {
            // Network and HTTP errors are ignored, so the stored settings simply remain as they
            // were last saved.
            @Override
            public void onErrorResponse(VolleyError error) {

            }
        });

        // The request is only sent once it is added to the queue.
        requestQueue.add(jsonObjectRequest);

    }

}
