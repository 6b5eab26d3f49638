/*
 * Runs the app's main screen, which walks the user through mirroring the phone to a TV. The Start
 * button leads to the system wireless display or cast settings. The How-to button opens an
 * instructions dialog, and gotoDownloaderPage opens DownloaderActivity. Each ad slot takes its
 * network from a key in the "adsPref" preferences: facebook, admob, applovin, yandex or unity, and
 * any other value means no ad. onCreate starts the SDKs and loads home-screen ads 2000 ms later,
 * while onResume rebuilds the interstitial objects, whose dismissal callbacks or direct calls then
 * run each button's real action. Back opens a confirmation dialog with a smile rating, and a
 * launch counter in the default preferences brings up a rate prompt on the 6th, 11th, 16th and
 * later onCreate runs.
 */
package ixlalio.app.ixlalio;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.net.wifi.WifiManager;
import android.os.Bundle;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.applovin.adview.AppLovinInterstitialAd;
import com.applovin.adview.AppLovinInterstitialAdDialog;
import com.applovin.sdk.AppLovinAd;
import com.applovin.sdk.AppLovinAdLoadListener;
import com.applovin.sdk.AppLovinAdSize;
import com.applovin.sdk.AppLovinSdk;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdOptionsView;
import com.facebook.ads.AdSize;
import com.facebook.ads.AudienceNetworkAds;
import com.facebook.ads.InterstitialAdListener;
import com.facebook.ads.MediaView;
import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdLayout;
import com.facebook.ads.NativeAdListener;
import com.google.android.ads.nativetemplates.NativeTemplateStyle;
import com.google.android.ads.nativetemplates.TemplateView;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.OnPaidEventListener;
import com.google.android.gms.ads.ResponseInfo;
import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.hsalf.smilerating.SmileRating;
import com.unity3d.ads.UnityAds;
import com.yandex.metrica.YandexMetrica;
import com.yandex.metrica.YandexMetricaConfig;
import com.yandex.mobile.ads.banner.BannerAdView;
import com.yandex.mobile.ads.common.AdRequestError;
import com.yandex.mobile.ads.common.InitializationListener;
import com.yandex.mobile.ads.common.MobileAds;
import com.yandex.mobile.ads.interstitial.InterstitialAdEventListener;
import com.yandex.mobile.ads.nativeads.NativeAdLoadListener;
import com.yandex.mobile.ads.nativeads.NativeAdLoader;
import com.yandex.mobile.ads.nativeads.NativeAdRequestConfiguration;
import com.yandex.mobile.ads.nativeads.template.NativeBannerView;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;

/**
 * Keeps every slot's ad objects in fields, so button handlers that run later can reach what
 * loadInterstitialAds and the show methods created. Each load call overwrites these fields with
 * new objects rather than reusing the old ones.
 */
public class MainActivity extends AppCompatActivity {
    private static final int WAIT_TIME = 5000;
    private boolean interstitialCanceled = false;
    int count = 0;
    TextView modelTextView, productTextView, osTextView, sdkTextView;
    WifiManager wifi;
    /**
     * Intent action that wifidisplay tries first to open the wireless display screen; when no
     * activity handles it, wifidisplay falls back to other screens.
     */
    public static final String ACTION_WIFI_DISPLAY_SETTINGS = "android.settings.WIFI_DISPLAY_SETTINGS";
    Button btn;
    /**
     * Ad settings from the "adsPref" file: for each slot a Show... key names the network, and
     * other keys hold placement or block IDs. A missing Show... key reads as "none", which matches
     * no branch.
     */
    SharedPreferences adsPref;
    /**
     * Back-key confirmation dialog, rebuilt on every Back press; showHowToUseDialog uses its own
     * local Dialog instead of this field.
     */
    Dialog dialog;
    boolean doubleBackToExitPressedOnce = false;
    /**
     * Default shared preferences that hold the "counter" launch count read and written by
     * rateMyApp.
     */
    SharedPreferences app_preferences;
    private com.facebook.ads.AdView fbBannerAdView;
    private com.facebook.ads.AdView fbBannerAdViewForDialog;
    /**
     * Root of the native_layout copy that inflateAd last added to the Facebook native container.
     */
    private LinearLayout adView;
    private Timer waitTimer;
    AdView admobBannerAdView;
    AdView admobBannerAdViewForDialog;
    /**
     * Facebook interstitials for the Start button, the Downloader button and the How-to OK button.
     * loadInterstitialAds creates each one only when its slot is set to facebook, so each stays
     * null until then.
     */
    com.facebook.ads.InterstitialAd fbInterstitialAd1;
    com.facebook.ads.InterstitialAd fbInterstitialAd2;
    com.facebook.ads.InterstitialAd fbInterstitialAdForHowUseDialog;
    InterstitialAdListener interstitialAdListener1,interstitialAdListener2,interstitialAdListenerForHowToUseDialog;
    /**
     * AdMob interstitials for the same three slots, replaced by loadInterstitialAds once its
     * asynchronous load callbacks deliver an ad.
     */
    InterstitialAd admobInterstitialAd1, admobInterstitialAd2, admobInterstitialAdForHowUseDialog;
    private NativeAd nativeAd;
    private NativeAdLayout nativeAdLayout;
    LinearLayout admobNativeAdLayoutHolder;
    /**
     * AppLovin ad filled asynchronously by the Start-button branch of loadInterstitialAds. All
     * three click handlers read this one field.
     */
    AppLovinAd  appLovinAd;
    AppLovinInterstitialAdDialog appLovinInterstitialAdDialog;
    /**
     * Only the Yandex branch of showHowToUseDialog assigns this field, and onDestroy destroys it.
     */
    BannerAdView yandexBannerAdView;
    LinearLayout yandexNativeAdHolderLayout;
    /**
     * Yandex interstitials, one per slot; their dismissal listeners are set in
     * loadInterstitialAds.
     */
    com.yandex.mobile.ads.interstitial.InterstitialAd yandexInterstitialAdForStartBtn,yandexInterstitialAdForDownloaderBtn,yandexInterstitialAdForHowToUseOkBtn;
    /**
     * Home-screen banner container; the delayed Unity runnable in showBannerAds reads it when it
     * fires.
     */
    private LinearLayout bannerAdContainer;
    /**
     * Banner container inside the most recent How-to dialog, read by that dialog's delayed Unity
     * runnable.
     */
    private LinearLayout bannerAdContainerForDialog;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        // The ad settings must be read before UnityAds.initialize, which takes its app ID from
        // them; a missing key passes an empty string.
        adsPref = getSharedPreferences("adsPref", Context.MODE_PRIVATE);
        // The third argument is Unity's test-mode flag, set to true here.
        UnityAds.initialize(this,adsPref.getString("UnityAdsAppID",""), true);
        // With no UnityAdsAppID key the toast shows the fallback text "app id not found", while
        // initialize above was given an empty string instead.
        String unityAdsAppId = adsPref.getString("UnityAdsAppID", "app id not found");
        Toast.makeText(this, unityAdsAppId, Toast.LENGTH_SHORT).show();
        // Analytics is activated before any ad SDK is initialized.
        enableAppMetrica();
        // Yandex Mobile Ads initialization; nothing waits for its completion callback, and ad
        // requests start only in the delayed runnable below.
        MobileAds.initialize(this, new InitializationListener() {
            @Override
            public void onInitializationCompleted() {

            }
        });
        //Test only, false for publish app
        MobileAds.enableDebugErrorIndicator(false);
        //Admob initialization
        com.google.android.gms.ads.MobileAds.initialize(this);
        //Facebook initialization
        AudienceNetworkAds.initialize(this);
        // Re-reads the same "adsPref" file, so the field keeps pointing at the same settings.
        adsPref = getSharedPreferences("adsPref", Context.MODE_PRIVATE);
        count=0;
        // app_preferences must be assigned before rateMyApp, which reads and writes the launch
        // counter through it. rateMyApp runs on every onCreate, including re-creation after a
        // configuration change.
        app_preferences = PreferenceManager.getDefaultSharedPreferences(this);
        rateMyApp();
        modelTextView = findViewById(R.id.modelName);
        productTextView = findViewById(R.id.productName);
        osTextView = findViewById(R.id.osVersionName);
        sdkTextView = findViewById(R.id.versionSDKVersion);
        btn = findViewById(R.id.widiBtn);

        // The four text views show a heading and three setup steps for the TV connection.
        modelTextView.setText("Steps :");
        productTextView.setText("1. TV and Mobile should be on same wifi network");
        osTextView.setText("2. MiracastDisplay should be enabled on the TV");
        sdkTextView.setText("3. Click 'start' and make sure wireless display option is enabled");

        // Taken from the application context; enablingWiFiDisplay uses it to check and switch on
        // Wi-Fi.
        wifi = (WifiManager) getApplicationContext().getSystemService(Context.WIFI_SERVICE);

        // Ads start loading 2000 ms after onCreate, on the main thread. onResume has already
        // called loadInterstitialAds by then, so on first launch the interstitial objects are
        // built twice and this later set replaces the first.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                showNativeAds(MainActivity.this);
                showBannerAds(MainActivity.this);
                loadInterstitialAds(MainActivity.this);
            }
        },2000);

        // Start delegates to interstitialAd, which opens the display settings either directly or
        // once the ad closes.
        btn.setOnClickListener(new StartButtonClickListener());

        findViewById(R.id.howBtn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showHowToUseDialog();
            }
        });
    }

    /**
     * Builds a YandexMetricaConfig from the API key string and activates the SDK with the
     * application context. Automatic tracking is enabled on the Application object, so the app's
     * activities are tracked without per-screen calls.
     */
    private void enableAppMetrica() {
        YandexMetricaConfig config = YandexMetricaConfig.newConfigBuilder("YOUR_APPMETRICA_API_KEY").build();
        // Initializing the AppMetrica SDK.
        YandexMetrica.activate(getApplicationContext(), config);
        // Automatic tracking of user activity.
        YandexMetrica.enableActivityAutoTracking(getApplication());
    }

    /**
     * Picks the Start-button interstitial by ShowInterstitialAdOnStartButton. For facebook, admob
     * and yandex, enablingWiFiDisplay runs from the ad's dismissal callback. For applovin and
     * unity it runs right after the show call, so the settings screen opens while the ad is up.
     * When the ad isn't ready, or the setting names no network, it runs directly. The facebook and
     * yandex branches rely on loadInterstitialAds having built their objects under the same
     * setting.
     */
    public void interstitialAd() {
        if (adsPref.getString("ShowInterstitialAdOnStartButton","none").equals("facebook")){
            // fbInterstitialAd1 carries interstitialAdListener1, whose onInterstitialDismissed
            // calls enablingWiFiDisplay.
            if (fbInterstitialAd1.isAdLoaded()) {
                fbInterstitialAd1.show();
            }else {
                enablingWiFiDisplay();
            }
        }else if (adsPref.getString("ShowInterstitialAdOnStartButton","none").equals("admob")){
            if(admobInterstitialAd1!=null){
                // Registered just before show so that closing the ad leads to the display
                // settings.
                admobInterstitialAd1.setFullScreenContentCallback(new FullScreenContentCallback(){
                    @Override
                    public void onAdDismissedFullScreenContent() {
                        // Code to be executed when the interstitial ad is dismissed.
                        enablingWiFiDisplay();
                    }
                });
                admobInterstitialAd1.show(MainActivity.this);
            }else{
                enablingWiFiDisplay();
            }
        }else if(adsPref.getString("ShowInterstitialAdOnStartButton","none").equals("applovin")){
            if(appLovinAd!=null){
                // A new dialog is created on each click, taking the place of the one made in
                // loadInterstitialAds.
                appLovinInterstitialAdDialog = AppLovinInterstitialAd.create(AppLovinSdk.getInstance(this), this);
                appLovinInterstitialAdDialog.showAndRender(appLovinAd);
                // Runs right after showAndRender without waiting for the ad to close.
                enablingWiFiDisplay();
            }else{
                enablingWiFiDisplay();
            }
        }else if(adsPref.getString("ShowInterstitialAdOnStartButton","none").equals("yandex")) {
            // Closing the ad reaches enablingWiFiDisplay through the listener set in
            // loadInterstitialAds.
            if (yandexInterstitialAdForStartBtn.isLoaded()) {
                yandexInterstitialAdForStartBtn.show();
            }else{
                enablingWiFiDisplay();
            }
        }else if(adsPref.getString("ShowInterstitialAdOnStartButton","none").equals("unity")){
            // Readiness is checked against the UnityInterstitialAdPlacement key, with an empty
            // placement when the key is missing. The display settings open right after the show
            // call.
            if(UnityAds.isReady(adsPref.getString("UnityInterstitialAdPlacement",""))){
                UnityAdsConfig.showUnityInterstitialAd(MainActivity.this);
                enablingWiFiDisplay();
            }else{
                enablingWiFiDisplay();
            }
        }else{
            enablingWiFiDisplay();
        }
    }

    @Override
    public void onResume() {
        // Runs before super.onResume on every resume, including the first one after onCreate and
        // each return from the settings screen or DownloaderActivity. Each slot thus gets a fresh
        // ad object and a new load request.
        loadInterstitialAds(MainActivity.this);
        super.onResume();
    }

    /**
     * Asks for Wi-Fi to be switched on when it is off, then opens the display settings in both
     * cases. The boolean result of setWifiEnabled is not checked.
     */
    public void enablingWiFiDisplay()
    {
        if (wifi.isWifiEnabled())
        {
            wifidisplay();
        } else {
            wifi.setWifiEnabled(true);
            wifidisplay();
        }
    }

    public void wifidisplay()
    {
        // Tries three screens in order: the wireless display settings action, then a launch intent
        // looked up by package name, then the cast settings action. A "Device not supported" toast
        // appears only if all three fail.
        try {
            startActivity(new Intent(ACTION_WIFI_DISPLAY_SETTINGS));
        }
        catch (ActivityNotFoundException e1) {
            // Only ActivityNotFoundException from the first attempt reaches the fallbacks; any
            // other exception from startActivity propagates out of wifidisplay.
            e1.printStackTrace();
            try {
                // getLaunchIntentForPackage returns null when no such package is installed. Any
                // exception from this attempt moves on to the cast settings action.
                startActivity(getPackageManager().getLaunchIntentForPackage("com.samsung.wfd.LAUNCH_WFD_PICKER_DLG"));
            }
            catch (Exception e2) {
                try {
                    startActivity(new Intent("android.settings.CAST_SETTINGS"));
                }
                catch (Exception e3)
                {
                    // Application context is used so the toast does not depend on this activity
                    // staying alive.
                    Toast toast = Toast.makeText(getApplicationContext(), "Device not supported", Toast.LENGTH_LONG);
                    toast.show();

                }
            }
        } }

    @Override
    public void onBackPressed() {
        // super.onBackPressed is never called, so Back only opens this dialog, and the activity
        // finishes only through the yes button. Each press builds a new Dialog and stores it in
        // the field.
        dialog = new Dialog(this, R.style.MyDialog);
        // Tapping outside cancels the dialog and leaves the activity running.
        dialog.setCanceledOnTouchOutside(true);
        dialog.setContentView(R.layout.backdlg);
        // The enter and exit animation style is set on the window attributes before show.
        dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
        Button ok = dialog.findViewById(R.id.btn_yes);
        Button cancel = dialog.findViewById(R.id.btn_no);
        // Reloads the home-screen native ad through the activity's views, not an ad inside this
        // dialog, so every Back press sends a new native request.
        showNativeAds(this);
        SmileRating smileRating = dialog.findViewById(R.id.smile_rating);
        smileRating.setOnRatingSelectedListener(new SmileRating.OnRatingSelectedListener() {
            @Override
            public void onRatingSelected(int level, boolean reselected) {
                // Levels 4 and 5 open this package's store page through the market URI; any other
                // level shows only a thank-you toast. The reselected flag is ignored.
                if (level == 4 || level == 5)
                {
                    final String appName = getPackageName();//your application package name i.e play store application url
                    try {
                        startActivity(new Intent(Intent.ACTION_VIEW,
                                Uri.parse("market://details?id="
                                        + appName)));
                    } catch (ActivityNotFoundException anfe) {
                        // No web fallback here, and the dialog stays open whichever way this goes.
                        Toast.makeText(MainActivity.this, "You don't have Google Play installed", Toast.LENGTH_LONG).show();
                    }
                } else {
                    Toast.makeText(MainActivity.this, "Thank you for given Review", Toast.LENGTH_SHORT).show();
                }
            }
        });
        cancel.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                dialog.cancel();
            }
        });
        ok.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // Dismissing before finish keeps the dialog's window from staying attached to a
                // finishing activity.
                dialog.dismiss();
                finish();
            }
        });
        dialog.show();

    }

    /**
     * Reads the stored count and shows the prompt when it is nonzero and divisible by 5, then
     * saves count + 1. Example: stored 0 shows nothing and saves 1, and stored 5 shows the prompt
     * and saves 6. The prompt therefore appears on the 6th, 11th and 16th onCreate. Any exception
     * is swallowed, and if it happens before the save the counter stays unchanged.
     */
    public void rateMyApp() {

        try {

            // get the SAVED appLaunchCount from SharedPreferences
            int currentVersionLaunchCount = app_preferences.getInt("counter", 0);
            // App Rater Popup Dialog
            if ((currentVersionLaunchCount != 0) && (currentVersionLaunchCount % 5 == 0)) {

                AlertDialog.Builder rateDialog = new AlertDialog.Builder(this);
                rateDialog.setTitle("Please rate");
                rateDialog.setMessage("Thanks for using this app. Please take a moment to rate it.");
                // The positive button carries the "Cancel" label and the negative one "Rate it";
                // each label is paired with the listener that matches its text.
                rateDialog.setPositiveButton("Cancel", new RatePromptCancelListener());
                rateDialog.setNegativeButton("Rate it", new RatePromptRateListener());
                rateDialog.show();

            }

            // Increment launch counter
            currentVersionLaunchCount++;

            // commit writes synchronously on the main thread, and its boolean result is ignored.
            SharedPreferences.Editor editor = app_preferences.edit();
            editor.putInt("counter", currentVersionLaunchCount);
            editor.commit();

        } catch (Exception e) {
        } }
    /**
     * Opens this package's store page through the market URI. When no app handles market links, it
     * falls back to the http store URL, which a browser can open.
     */
    class RatePromptRateListener implements DialogInterface.OnClickListener {

        public void onClick(DialogInterface dialog, int which){

            // Rate it button was clicked, go to the Android Market
            String appName = getApplicationContext().getPackageName();
            try {

                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id="+appName)));

            } catch (android.content.ActivityNotFoundException anfe) {

                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id="+appName)));

            } }

    } class RatePromptCancelListener implements DialogInterface.OnClickListener {
        /**
         * Does nothing; the AlertDialog closes on its own after any button click.
         */
        public void onClick(DialogInterface dialog, int whichButton) {

            // Cancel button was clicked, return
            return;

        } }
    /**
     * Start-button handler, which hands the click to interstitialAd on the enclosing activity.
     */
    class StartButtonClickListener implements  View.OnClickListener{
        @Override
        public void onClick(View v) {
            interstitialAd();
        }
    }

    /**
     * Creates a NativeAd for FacebookNativePlacement and stores it in nativeAd before loading, so
     * only the latest request can render. Load errors are ignored and leave the container as it
     * was.
     */
    private void loadNativeAd() {
        nativeAd = new NativeAd(MainActivity.this, adsPref.getString("FacebookNativePlacement","none"));

        NativeAdListener nativeAdListener = new NativeAdListener() {
            @Override
            public void onMediaDownloaded(Ad ad) {
            }

            @Override
            public void onError(Ad ad, AdError adError) {
            }

            @Override
            public void onAdLoaded(Ad ad) {
                // Ignores callbacks from an ad that is no longer the current field, for example an
                // earlier request when a Back press has already started a newer one.
                if (nativeAd == null || nativeAd != ad) {
                    return;
                }
                // Inflate Native Ad into Container
                inflateAd(nativeAd);
            }

            @Override
            public void onAdClicked(Ad ad) {
            }

            @Override
            public void onLoggingImpression(Ad ad) {
            }
        };
        nativeAd.loadAd(nativeAd.buildLoadAdConfig().withAdListener(nativeAdListener).build());
    }

    /**
     * Renders a loaded Facebook native ad into a new native_layout copy inside fbNativeAdContainer
     * and shows the container. It then adds the AdChoices options view, fills the text fields and
     * registers the views so the SDK can track clicks and impressions.
     */
    private void inflateAd(NativeAd nativeAd) {

        // Detaches the ad from any views it was registered with before it is bound to the new
        // layout.
        nativeAd.unregisterView();

        // Add the NativeAdLayout to the UI and render the ad
        nativeAdLayout = findViewById(R.id.fbNativeAdContainer);
        nativeAdLayout.setVisibility(View.VISIBLE);
        LayoutInflater inflater = LayoutInflater.from(MainActivity.this);
        // Inflated with the container as parent for layout params but not attached, then added
        // explicitly with addView.
        adView = (LinearLayout) inflater.inflate(R.layout.native_layout, nativeAdLayout, false);
        nativeAdLayout.addView(adView);

        // Add the AdChoices Icon
        LinearLayout adChoicesContainer = findViewById(R.id.ad_choices_container);
        AdOptionsView adOptionsView = new AdOptionsView(MainActivity.this, nativeAd, nativeAdLayout);
        // Clears any earlier options view so only this ad's AdChoices icon sits at index 0.
        adChoicesContainer.removeAllViews();
        adChoicesContainer.addView(adOptionsView, 0);

        // Create native UI using the ad metadata.
        MediaView nativeAdIcon = adView.findViewById(R.id.native_ad_icon);
        TextView nativeAdTitle = adView.findViewById(R.id.native_ad_title);
        MediaView nativeAdMedia = adView.findViewById(R.id.native_ad_media);
        TextView nativeAdSocialContext = adView.findViewById(R.id.native_ad_social_context);
        TextView nativeAdBody = adView.findViewById(R.id.native_ad_body);
        TextView sponsoredLabel = adView.findViewById(R.id.native_ad_sponsored_label);
        Button nativeAdCallToAction = adView.findViewById(R.id.native_ad_call_to_action);

        // Set the Text.
        nativeAdTitle.setText(nativeAd.getAdvertiserName());
        nativeAdBody.setText(nativeAd.getAdBodyText());
        nativeAdSocialContext.setText(nativeAd.getAdSocialContext());
        // INVISIBLE rather than GONE keeps the button's space in the layout when the ad has no
        // call to action.
        nativeAdCallToAction.setVisibility(nativeAd.hasCallToAction() ? View.VISIBLE : View.INVISIBLE);
        nativeAdCallToAction.setText(nativeAd.getAdCallToAction());
        sponsoredLabel.setText(nativeAd.getSponsoredTranslation());

        // Create a list of clickable views
        List<View> clickableViews = new ArrayList<>();
        clickableViews.add(nativeAdTitle);
        clickableViews.add(nativeAdCallToAction);

        // Register the Title and CTA button to listen for clicks.
        nativeAd.registerViewForInteraction(
                adView,
                nativeAdMedia,
                nativeAdIcon,
                clickableViews);
    }
    @Override
    protected void onDestroy() {
        // yandexBannerAdView is null unless the How-to dialog showed a Yandex banner. Any
        // exception here is swallowed, and because both calls share one try, a throw from the
        // first skips the Unity banner call.
        try {
            yandexBannerAdView.destroy();
            UnityAdsConfig.destroyUnityBannerAd();
        }catch (Exception e){

        }
        super.onDestroy();
    }
    /**
     * Follows the same pattern as interstitialAd, keyed on ShowInterstitialAdOnDownloaderButton,
     * with opening DownloaderActivity as the action. Facebook and yandex open it from dismissal
     * listeners set in loadInterstitialAds, and admob from the callback below. Applovin and unity
     * open it right after the show call. The View parameter is not read.
     */
    public void gotoDownloaderPage(View view) {
        if (adsPref.getString("ShowInterstitialAdOnDownloaderButton","none").equals("facebook")) {
            if (fbInterstitialAd2.isAdLoaded()) {
                fbInterstitialAd2.show();
            }else{
                startActivity(new Intent(MainActivity.this, DownloaderActivity.class));
            }
        }else if (adsPref.getString("ShowInterstitialAdOnDownloaderButton","none").equals("admob")){
            if(admobInterstitialAd2!=null){
                // Registered just before show; closing the ad opens DownloaderActivity.
                admobInterstitialAd2.setFullScreenContentCallback(new FullScreenContentCallback(){
                    @Override
                    public void onAdDismissedFullScreenContent() {
                        // Code to be executed when the interstitial ad is dismissed.
                        startActivity(new Intent(MainActivity.this, DownloaderActivity.class));
                    }
                });
                admobInterstitialAd2.show(MainActivity.this);
            }
        }else if (adsPref.getString("ShowInterstitialAdOnDownloaderButton","none").equals("applovin")){
            // appLovinAd is loaded only by the Start-button branch of loadInterstitialAds, so this
            // branch shows an ad only when that slot is also set to applovin.
            if(appLovinAd!=null){
                appLovinInterstitialAdDialog = AppLovinInterstitialAd.create(AppLovinSdk.getInstance(this), this);
                appLovinInterstitialAdDialog.showAndRender(appLovinAd);
                startActivity(new Intent(MainActivity.this, DownloaderActivity.class));
            }else{
                startActivity(new Intent(MainActivity.this, DownloaderActivity.class));
            }
        }else if (adsPref.getString("ShowInterstitialAdOnDownloaderButton","none").equals("yandex")) {
            if (yandexInterstitialAdForDownloaderBtn.isLoaded()) {
                yandexInterstitialAdForDownloaderBtn.show();
            }else{
                startActivity(new Intent(MainActivity.this, DownloaderActivity.class));
            }
        }else if(adsPref.getString("ShowInterstitialAdOnDownloaderButton","none").equals("unity")){
            // Uses the same UnityInterstitialAdPlacement key as the other two buttons, and
            // DownloaderActivity opens right after the show call.
            if(UnityAds.isReady(adsPref.getString("UnityInterstitialAdPlacement",""))){
                UnityAdsConfig.showUnityInterstitialAd(MainActivity.this);
                startActivity(new Intent(MainActivity.this, DownloaderActivity.class));
            }else{
                startActivity(new Intent(MainActivity.this, DownloaderActivity.class));
            }
        }else{
            startActivity(new Intent(MainActivity.this, DownloaderActivity.class));
        }

    }
    /**
     * Builds a fresh instructions dialog on each call. It places an optional banner per
     * ShowBannerAdOnHowToUseDialog and wires OK to an optional interstitial per
     * ShowInterstitialAdOnHowToUseOKButton. The local dialog shadows the field used by
     * onBackPressed, and the OK listener captures this local.
     */
    public void showHowToUseDialog(){
        Dialog dialog = new Dialog(MainActivity.this);
        dialog.setContentView(R.layout.how_to_use_dialog);
        // Not cancelable, so Back and outside taps leave the dialog open and OK is the only way
        // out.
        dialog.setCancelable(false);
        // A transparent window background lets only the layout's own drawing show.
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);

        if (adsPref.getString("ShowBannerAdOnHowToUseDialog","none").equals("facebook")) {
            // Facebook banner, 50 dp high, using the same FacebookBannerPlacement key as the
            // home-screen banner.
            fbBannerAdViewForDialog = new com.facebook.ads.AdView(MainActivity.this, adsPref.getString("FacebookBannerPlacement","none"), AdSize.BANNER_HEIGHT_50);
            // Add the AdView to layout for dialog
            bannerAdContainerForDialog = dialog.findViewById(R.id.bannerAdContainer);
            bannerAdContainerForDialog.addView(fbBannerAdViewForDialog);
            // Request an ad
            fbBannerAdViewForDialog.loadAd();
        }else if (adsPref.getString("ShowBannerAdOnHowToUseDialog","none").equals("admob")){
            // AdMob banner using the same AdmobBannerPlacement key as the home screen.
            admobBannerAdViewForDialog = new AdView(MainActivity.this);
            bannerAdContainerForDialog = dialog.findViewById(R.id.bannerAdContainer);
            admobBannerAdViewForDialog.setAdUnitId(adsPref.getString("AdmobBannerPlacement","none"));//Admob Banner Ad Placement ID
            admobBannerAdViewForDialog.setAdSize(com.google.android.gms.ads.AdSize.BANNER);
            bannerAdContainerForDialog.addView(admobBannerAdViewForDialog);
            AdRequest adRequest = new AdRequest.Builder().build();
            admobBannerAdViewForDialog.loadAd(adRequest);
        }else if (adsPref.getString("ShowBannerAdOnHowToUseDialog","none").equals("yandex")){
            // Sets the field that onDestroy later destroys.
            yandexBannerAdView = new BannerAdView(MainActivity.this);
            yandexBannerAdView.setAdSize(com.yandex.mobile.ads.banner.AdSize.BANNER_320x50);
            yandexBannerAdView.setBlockId(adsPref.getString("YandexBlockIdForBannerAd","NONE"));
            bannerAdContainerForDialog = dialog.findViewById(R.id.bannerAdContainer);
            bannerAdContainerForDialog.addView(yandexBannerAdView);
            com.yandex.mobile.ads.common.AdRequest adRequest = new com.yandex.mobile.ads.common.AdRequest.Builder().build();
            yandexBannerAdView.loadAd(adRequest);
        }else if(adsPref.getString("ShowBannerAdOnHowToUseDialog","none").equals("unity")){
            bannerAdContainerForDialog = dialog.findViewById(R.id.bannerAdContainer);
            // UnityAdsConfig.destroyUnityBannerAd runs first. The load into the dialog's container
            // is posted 1500 ms later on the main thread, after dialog.show at the end of this
            // method has already run.
            UnityAdsConfig.destroyUnityBannerAd();
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    UnityAdsConfig.loadAndShowUnityBannerAds(MainActivity.this, bannerAdContainerForDialog);
                }
            }, 1500);
        }

        dialog.findViewById(R.id.btnOk).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Facebook shows the ad only if it is loaded; the ad's own listener reloads it on
                // dismissal, and the dialog closes through the dismiss after the branches.
                if (adsPref.getString("ShowInterstitialAdOnHowToUseOKButton","none").equals("facebook")) {
                    //facebook interstitial ad on how to use ok button
                    if (fbInterstitialAdForHowUseDialog.isAdLoaded()) {
                        fbInterstitialAdForHowUseDialog.show();
                    }
                }else if (adsPref.getString("ShowInterstitialAdOnHowToUseOKButton","none").equals("admob")){
                    //Admob interstitial on how to use ok button
                    if(admobInterstitialAdForHowUseDialog!=null){
                        // Replaces any callback set earlier on this ad object, so closing the ad
                        // dismisses the dialog.
                        admobInterstitialAdForHowUseDialog.setFullScreenContentCallback(new FullScreenContentCallback(){
                            @Override
                            public void onAdDismissedFullScreenContent() {
                                // Code to be executed when the interstitial ad is dismissed.
                                dialog.dismiss();
                            }
                        });
                        admobInterstitialAdForHowUseDialog.show(MainActivity.this);
                    }
                }else if(adsPref.getString("ShowInterstitialAdOnHowToUseOKButton","none").equals("applovin")){
                    if(appLovinAd!=null){
                        // A new AppLovin dialog is created for this click, and the How-to dialog
                        // is dismissed right after the show call.
                        appLovinInterstitialAdDialog = AppLovinInterstitialAd.create(AppLovinSdk.getInstance(MainActivity.this), MainActivity.this);
                        appLovinInterstitialAdDialog.showAndRender(appLovinAd);
                        dialog.dismiss();
                    }else{
                        dialog.dismiss();
                    }
                }else if (adsPref.getString("ShowInterstitialAdOnHowToUseOKButton","none").equals("yandex")){
                    if(yandexInterstitialAdForHowToUseOkBtn.isLoaded()){
                        // Takes the place of the reload listener set in loadInterstitialAds, so
                        // closing this ad dismisses the dialog, and the next loadInterstitialAds
                        // call sets up a new object.
                        yandexInterstitialAdForHowToUseOkBtn.setInterstitialAdEventListener(new InterstitialAdEventListener() {
                            @Override
                            public void onAdLoaded() {

                            }

                            @Override
                            public void onAdFailedToLoad(AdRequestError adRequestError) {

                            }

                            @Override
                            public void onAdShown() {

                            }

                            @Override
                            public void onAdDismissed() {
                                dialog.dismiss();
                            }

                            @Override
                            public void onLeftApplication() {

                            }

                            @Override
                            public void onReturnedToApplication() {

                            }
                        });
                        yandexInterstitialAdForHowToUseOkBtn.show();
                    }else{
                        dialog.dismiss();
                    }
                }else if(adsPref.getString("ShowInterstitialAdOnHowToUseOKButton","none").equals("unity")){
                    // Uses the shared UnityInterstitialAdPlacement key; the dialog closes right
                    // after the show call.
                    if(UnityAds.isReady(adsPref.getString("UnityInterstitialAdPlacement",""))){
                        UnityAdsConfig.showUnityInterstitialAd(MainActivity.this);
                        dialog.dismiss();
                    }else{
                        dialog.dismiss();
                    }
                }
                // Runs after every branch, so the dialog closes at once whether or not an ad was
                // shown. Calling dismiss on a dialog that is no longer showing has no effect.
                dialog.dismiss();
            }
        });

        dialog.show();
    }

    /**
     * Adds a home-screen banner to bannerAdContainer for the network named by
     * ShowBannerAdOnHomeScreen and makes the container visible. Any other value leaves the
     * container as inflated. It is called only from the delayed runnable in onCreate.
     */
    public void showBannerAds(Context context){
        // Initialize variables
        adsPref = context.getSharedPreferences("adsPref", Context.MODE_PRIVATE);
        bannerAdContainer = findViewById(R.id.bannerAdContianer);
        if(adsPref.getString("ShowBannerAdOnHomeScreen","none").equals("facebook")) {
            // Facebook banner, 50 dp high, for FacebookBannerPlacement; the container is shown
            // before the load finishes.
            fbBannerAdView = new com.facebook.ads.AdView(MainActivity.this, adsPref.getString("FacebookBannerPlacement","none"), AdSize.BANNER_HEIGHT_50);
            // Add the ad view to your activity layout
            bannerAdContainer.setVisibility(View.VISIBLE);
            bannerAdContainer.addView(fbBannerAdView);
            // Request an ad
            fbBannerAdView.loadAd();
        }else if (adsPref.getString("ShowBannerAdOnHomeScreen","none").equals("admob")){
            admobBannerAdView = new AdView(context);
            admobBannerAdView.setAdUnitId(adsPref.getString("AdmobBannerPlacement","none"));//Admob Banner Ad Placement ID
            admobBannerAdView.setAdSize(com.google.android.gms.ads.AdSize.BANNER);
            bannerAdContainer.setVisibility(View.VISIBLE);
            bannerAdContainer.addView(admobBannerAdView);
            AdRequest adRequest = new AdRequest.Builder().build();
            admobBannerAdView.loadAd(adRequest);
        }else if (adsPref.getString("ShowBannerAdOnHomeScreen","none").equals("yandex")){
            // This local shadows the yandexBannerAdView field, which this method never sets.
            BannerAdView yandexBannerAdView = new BannerAdView(MainActivity.this);
            yandexBannerAdView.setAdSize(com.yandex.mobile.ads.banner.AdSize.BANNER_320x50);
            yandexBannerAdView.setBlockId(adsPref.getString("YandexBlockIdForBannerAd","NONE"));
            bannerAdContainer.setVisibility(View.VISIBLE);
            bannerAdContainer.addView(yandexBannerAdView);
            com.yandex.mobile.ads.common.AdRequest adRequest = new com.yandex.mobile.ads.common.AdRequest.Builder().build();
            yandexBannerAdView.loadAd(adRequest);

        }else if(adsPref.getString("ShowBannerAdOnHomeScreen","none").equals("unity")){
            bannerAdContainer = findViewById(R.id.bannerAdContianer);
            // Unity path: UnityAdsConfig.destroyUnityBannerAd runs first, then the load-and-show
            // into the home container is posted on the main thread 1500 ms later.
            UnityAdsConfig.destroyUnityBannerAd();
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    UnityAdsConfig.loadAndShowUnityBannerAds(MainActivity.this,bannerAdContainer);
                }
            }, 1500);
        }
    }
    /**
     * Starts a home-screen native ad for the network named by ShowNativeAdOnHomeScreen. Facebook
     * goes through loadNativeAd and inflateAd, admob fills the TemplateView admobNativeView, and
     * yandex fills the NativeBannerView yandexNativeView. It is called from the onCreate runnable
     * and from every onBackPressed.
     */
    public void showNativeAds(Context context){
        adsPref = context.getSharedPreferences("adsPref", Context.MODE_PRIVATE);
        if(adsPref.getString("ShowNativeAdOnHomeScreen","none").equals("facebook")){
            loadNativeAd();
        }else if(adsPref.getString("ShowNativeAdOnHomeScreen","none").equals("admob")){
            // The holder is made visible before the request, so its space shows even if no ad
            // arrives.
            admobNativeAdLayoutHolder = findViewById(R.id.admobNativeAdHolderLayout);
            admobNativeAdLayoutHolder.setVisibility(View.VISIBLE);
            AdLoader adLoader = new AdLoader.Builder(this, adsPref.getString("AdmobNativePlacement","none"))
                    .forUnifiedNativeAd(new UnifiedNativeAd.OnUnifiedNativeAdLoadedListener() {
                        @Override
                        public void onUnifiedNativeAdLoaded(UnifiedNativeAd unifiedNativeAd) {
                            // Show the ad.
                            NativeTemplateStyle styles = new
                                    NativeTemplateStyle.Builder().withMainBackgroundColor(new ColorDrawable(getColor(R.color.white))).build();
                            TemplateView template = findViewById(R.id.admobNativeView);
                            template.setStyles(styles);
                            template.setNativeAd(unifiedNativeAd);
                        }
                    }).build();
            adLoader.loadAd(new AdRequest.Builder().build());
        }else if(adsPref.getString("ShowNativeAdOnHomeScreen","none").equals("yandex")){
            yandexNativeAdHolderLayout = findViewById(R.id.yandexNativeAdHolderLayout);
            yandexNativeAdHolderLayout.setVisibility(View.VISIBLE);
            NativeAdLoader nativeAdLoader = new NativeAdLoader(MainActivity.this);
            nativeAdLoader.setNativeAdLoadListener(new NativeAdLoadListener() {
                @Override
                public void onAdLoaded(com.yandex.mobile.ads.nativeads.NativeAd nativeAd) {
                    // Binds the loaded Yandex ad to the template view; load failures are ignored.
                    NativeBannerView nativeBannerView = findViewById(R.id.yandexNativeView);
                    nativeBannerView.setAd(nativeAd);
                }

                @Override
                public void onAdFailedToLoad(AdRequestError adRequestError) {

                }
            });
            // The block ID comes from YandexBlockIdForNativeAd, defaulting to "none" when the key
            // is missing.
            final NativeAdRequestConfiguration nativeAdRequestConfiguration = new NativeAdRequestConfiguration.Builder(adsPref.getString("YandexBlockIdForNativeAd","none"))
                    .build();
            nativeAdLoader.loadAd(nativeAdRequestConfiguration);
        }
    }
    /**
     * Builds and loads interstitials for three independent slots, Start, Downloader and How-to OK,
     * each picking its network by its own Show... key. Dismissal listeners set here carry each
     * slot's action: Start opens the display settings, Downloader opens DownloaderActivity, and
     * How-to reloads its ad. Each call replaces the slot fields with new objects, which is why it
     * runs on every onResume. Callers pass this activity as context.
     */
    public void loadInterstitialAds(Context context){
        //Interstitial Ad on Start Button
        if (adsPref.getString("ShowInterstitialAdOnStartButton","none").equals("facebook")) {
            // Placement from FacebookInterstitialPlacementForStartButton; loading starts at the
            // end of this branch.
            fbInterstitialAd1 = new com.facebook.ads.InterstitialAd(MainActivity.this, adsPref.getString("FacebookInterstitialPlacementForStartButton", "none"));
            // Set listeners for the Interstitial Ad
            interstitialAdListener1 = new InterstitialAdListener() {
                @Override
                public void onInterstitialDisplayed(Ad ad) {
                    // Interstitial ad displayed callback
                }

                @Override
                public void onInterstitialDismissed(Ad ad) {
                    // Interstitial dismissed callback
                    enablingWiFiDisplay();
                }

                @Override
                public void onError(Ad ad, AdError adError) {
                    // Ad error callback
                }

                @Override
                public void onAdLoaded(Ad ad) {
                    // Interstitial ad is loaded and ready to be displayed

                }

                @Override
                public void onAdClicked(Ad ad) {
                    // Ad clicked callback
                }

                @Override
                public void onLoggingImpression(Ad ad) {
                    // Ad impression logged callback
                }
            };
            fbInterstitialAd1.loadAd(
                    fbInterstitialAd1.buildLoadAdConfig()
                            .withAdListener(interstitialAdListener1)
                            .build());
        }else if(adsPref.getString("ShowInterstitialAdOnStartButton","none").equals("admob")){
            //Admob Interstitial Ad on Start Button
            AdRequest adRequest = new AdRequest.Builder().build();
            // The field first holds an anonymous InterstitialAd whose methods do nothing or return
            // null; onAdLoaded below replaces it with the loaded ad when one arrives.
            admobInterstitialAd1  = new InterstitialAd() {
                @Override
                public String getAdUnitId() {
                    return null;
                }

                @Override
                public void show(Activity activity) {

                }

                @Override
                public void setFullScreenContentCallback(FullScreenContentCallback fullScreenContentCallback) {

                }

                @Override
                public FullScreenContentCallback getFullScreenContentCallback() {
                    return null;
                }

                @Override
                public void setImmersiveMode(boolean b) {

                }

                @Override
                public ResponseInfo getResponseInfo() {
                    return null;
                }

                @Override
                public void setOnPaidEventListener(OnPaidEventListener onPaidEventListener) {

                }

                @Override
                public OnPaidEventListener getOnPaidEventListener() {
                    return null;
                }
            };

            // InterstitialAd.load works asynchronously, and no failure callback is overridden, so
            // a failed load leaves the anonymous object in the field.
            InterstitialAd.load(context, adsPref.getString("AdmobInterstitialPlacementForStartButton","none"), adRequest, new InterstitialAdLoadCallback() {
                @Override
                public void onAdLoaded(InterstitialAd interstitialAd) {
                    admobInterstitialAd1= interstitialAd;
                    
                }

            });

        }else if(adsPref.getString("ShowInterstitialAdOnStartButton","none").equals("applovin")){
            // A received ad is stored in appLovinAd. A failed load keeps the previous value, which
            // is null before the first success.
            AppLovinSdk.getInstance(this).getAdService().loadNextAd(AppLovinAdSize.INTERSTITIAL, new AppLovinAdLoadListener() {
                @Override
                public void adReceived(AppLovinAd ad) {
                    appLovinAd = ad;
                }

                @Override
                public void failedToReceiveAd(int errorCode) {

                }
            });
            // Each show path creates its own dialog before use, so this one is replaced on every
            // show.
            appLovinInterstitialAdDialog = AppLovinInterstitialAd.create(AppLovinSdk.getInstance(this), this);
        }else if(adsPref.getString("ShowInterstitialAdOnStartButton","none").equals("yandex")){
            // Yandex Start-button ad with block ID YandexBlockIdForStartButton; the listener below
            // runs the slot's action.
            yandexInterstitialAdForStartBtn = new com.yandex.mobile.ads.interstitial.InterstitialAd(MainActivity.this);
            yandexInterstitialAdForStartBtn.setBlockId(adsPref.getString("YandexBlockIdForStartButton","none"));
            yandexInterstitialAdForStartBtn.setInterstitialAdEventListener(new InterstitialAdEventListener() {
                @Override
                public void onAdLoaded() {

                }

                @Override
                public void onAdFailedToLoad(AdRequestError adRequestError) {

                }

                @Override
                public void onAdShown() {

                }

                @Override
                public void onAdDismissed() {
                    // Closing the ad continues to the display settings.
                    enablingWiFiDisplay();
                }

                @Override
                public void onLeftApplication() {

                }

                @Override
                public void onReturnedToApplication() {

                }
            });
            yandexInterstitialAdForStartBtn.loadAd(new com.yandex.mobile.ads.common.AdRequest.Builder().build());
        }

        //Interstitial Ad on Downloader Button
        if (adsPref.getString("ShowInterstitialAdOnDownloaderButton","none").equals("facebook")){
            // Built with the context parameter and the
            // FacebookInterstitialPlacementForDownloadButton placement.
            fbInterstitialAd2 = new com.facebook.ads.InterstitialAd(context, adsPref.getString("FacebookInterstitialPlacementForDownloadButton","none"));
            // Set listeners for the Interstitial Ad
            interstitialAdListener2 = new InterstitialAdListener() {
                @Override
                public void onInterstitialDisplayed(Ad ad) {
                    // Interstitial ad displayed callback
                }

                @Override
                public void onInterstitialDismissed(Ad ad) {
                    // Interstitial dismissed callback
                    startActivity(new Intent(context, DownloaderActivity.class));
                }

                @Override
                public void onError(Ad ad, AdError adError) {
                    // Ad error callback
                }

                @Override
                public void onAdLoaded(Ad ad) {
                    // Interstitial ad is loaded and ready to be displayed

                }

                @Override
                public void onAdClicked(Ad ad) {
                    // Ad clicked callback
                }

                @Override
                public void onLoggingImpression(Ad ad) {
                    // Ad impression logged callback
                }
            };
            fbInterstitialAd2.loadAd(
                    fbInterstitialAd2.buildLoadAdConfig()
                            .withAdListener(interstitialAdListener2)
                            .build());
        }else if (adsPref.getString("ShowInterstitialAdOnDownloaderButton","none").equals("admob")){
            AdRequest adRequest = new AdRequest.Builder().build();
            // Same anonymous InterstitialAd as the Start slot, replaced by onAdLoaded below when
            // an ad arrives.
            admobInterstitialAd2  = new InterstitialAd() {
                @Override
                public String getAdUnitId() {
                    return null;
                }

                @Override
                public void show(Activity activity) {

                }

                @Override
                public void setFullScreenContentCallback(FullScreenContentCallback fullScreenContentCallback) {

                }

                @Override
                public FullScreenContentCallback getFullScreenContentCallback() {
                    return null;
                }

                @Override
                public void setImmersiveMode(boolean b) {

                }

                @Override
                public ResponseInfo getResponseInfo() {
                    return null;
                }

                @Override
                public void setOnPaidEventListener(OnPaidEventListener onPaidEventListener) {

                }

                @Override
                public OnPaidEventListener getOnPaidEventListener() {
                    return null;
                }
            };

            // Uses AdmobInterstitialPlacementForDownloadButton and writes the loaded ad into
            // admobInterstitialAd2.
            InterstitialAd.load(context, adsPref.getString("AdmobInterstitialPlacementForDownloadButton","none"), adRequest, new InterstitialAdLoadCallback() {
                @Override
                public void onAdLoaded(InterstitialAd interstitialAd) {
                    admobInterstitialAd2 = interstitialAd;

                }
            });
            admobInterstitialAd2.setFullScreenContentCallback(new FullScreenContentCallback(){
                @Override
                public void onAdDismissedFullScreenContent() {
                    // Code to be executed when the interstitial ad is dismissed.
                    startActivity(new Intent(context, DownloaderActivity.class));
                }
            });
        } else if(adsPref.getString("ShowInterstitialAdOnDownloaderButton","none").equals("applovin")){

        }else if(adsPref.getString("ShowInterstitialAdOnDownloaderButton","none").equals("yandex")){
            // Yandex Downloader-button ad with block ID YandexBlockIdForDownloadButton.
            yandexInterstitialAdForDownloaderBtn = new com.yandex.mobile.ads.interstitial.InterstitialAd(MainActivity.this);
            yandexInterstitialAdForDownloaderBtn.setBlockId(adsPref.getString("YandexBlockIdForDownloadButton","none"));
            yandexInterstitialAdForDownloaderBtn.setInterstitialAdEventListener(new InterstitialAdEventListener() {
                @Override
                public void onAdLoaded() {

                }

                @Override
                public void onAdFailedToLoad(AdRequestError adRequestError) {

                }

                @Override
                public void onAdShown() {

                }

                @Override
                public void onAdDismissed() {
                    // Closing the ad opens DownloaderActivity.
                    startActivity(new Intent(context, DownloaderActivity.class));
                }

                @Override
                public void onLeftApplication() {

                }

                @Override
                public void onReturnedToApplication() {

                }
            });
            yandexInterstitialAdForDownloaderBtn.loadAd(new com.yandex.mobile.ads.common.AdRequest.Builder().build());
        }else if (adsPref.getString("ShowInterstitialAdOnDownloaderButton","none").equals("unity")){
            // Loads a Unity interstitial through UnityAdsConfig; the click handlers check
            // readiness against the UnityInterstitialAdPlacement key.
            UnityAdsConfig.loadUnityInterstitialAd(MainActivity.this);
        }

        //Interstitial Ad on How To Use Dialog Ok Button
        if (adsPref.getString("ShowInterstitialAdOnHowToUseOKButton","none").equals("facebook")){
            // Facebook How-to ad, using the FacebookInterstitialPlacementForHowToButton placement.
            fbInterstitialAdForHowUseDialog = new com.facebook.ads.InterstitialAd(context, adsPref.getString("FacebookInterstitialPlacementForHowToButton","none"));
            // Set listeners for the Interstitial Ad
            interstitialAdListenerForHowToUseDialog = new InterstitialAdListener() {
                @Override
                public void onInterstitialDisplayed(Ad ad) {
                    // Interstitial ad displayed callback
                }

                // Closing the ad starts a new load on the same object with the same listener, so a
                // later OK press can show another ad without waiting for onResume.
                @Override
                public void onInterstitialDismissed(Ad ad) {
                    // Interstitial dismissed callback: load the next ad
                    fbInterstitialAdForHowUseDialog.loadAd(
                            fbInterstitialAdForHowUseDialog.buildLoadAdConfig()
                                    .withAdListener(interstitialAdListenerForHowToUseDialog)
                                    .build());
                }

                @Override
                public void onError(Ad ad, AdError adError) {
                    // Ad error callback
                }

                @Override
                public void onAdLoaded(Ad ad) {
                    // Interstitial ad is loaded and ready to be displayed

                }

                @Override
                public void onAdClicked(Ad ad) {
                    // Ad clicked callback
                }

                @Override
                public void onLoggingImpression(Ad ad) {
                    // Ad impression logged callback
                }
            };
            fbInterstitialAdForHowUseDialog.loadAd(
                    fbInterstitialAdForHowUseDialog.buildLoadAdConfig()
                            .withAdListener(interstitialAdListenerForHowToUseDialog)
                            .build());
        }else if (adsPref.getString("ShowInterstitialAdOnHowToUseOKButton","none").equals("admob")){
            AdRequest adRequest = new AdRequest.Builder().build();
            // Same anonymous InterstitialAd as the other slots, replaced by onAdLoaded below when
            // an ad arrives.
            admobInterstitialAdForHowUseDialog   = new InterstitialAd() {
                @Override
                public String getAdUnitId() {
                    return null;
                }

                @Override
                public void show(Activity activity) {

                }

                @Override
                public void setFullScreenContentCallback(FullScreenContentCallback fullScreenContentCallback) {

                }

                @Override
                public FullScreenContentCallback getFullScreenContentCallback() {
                    return null;
                }

                @Override
                public void setImmersiveMode(boolean b) {

                }

                @Override
                public ResponseInfo getResponseInfo() {
                    return null;
                }

                @Override
                public void setOnPaidEventListener(OnPaidEventListener onPaidEventListener) {

                }

                @Override
                public OnPaidEventListener getOnPaidEventListener() {
                    return null;
                }
            }
            ;

            // Uses AdmobInterstitialPlacementForHowToButton and writes the loaded ad into
            // admobInterstitialAdForHowUseDialog.
            InterstitialAd.load(context, adsPref.getString("AdmobInterstitialPlacementForHowToButton","none"), adRequest, new InterstitialAdLoadCallback() {
                @Override
                public void onAdLoaded(InterstitialAd interstitialAd) {
                    admobInterstitialAdForHowUseDialog= interstitialAd;

                }
            });
            // On dismissal this callback reloads, reusing the captured adRequest and writing the
            // new ad into the same field.
            admobInterstitialAdForHowUseDialog.setFullScreenContentCallback(new FullScreenContentCallback(){
                @Override
                public void onAdDismissedFullScreenContent() {
                    // Load the next ad when the interstitial ad is dismissed.
                    InterstitialAd.load(context, adsPref.getString("AdmobInterstitialPlacementForHowToButton","none"), adRequest, new InterstitialAdLoadCallback() {
                        @Override
                        public void onAdLoaded(InterstitialAd interstitialAd) {
                            admobInterstitialAdForHowUseDialog= interstitialAd;

                        }
                    });
                }
            });
        }else if(adsPref.getString("ShowInterstitialAdOnHowToUseOKButton","none").equals("applovin")){

        }else if (adsPref.getString("ShowInterstitialAdOnHowToUseOKButton","none").equals("yandex")){
            // Yandex How-to ad with block ID YandexBlockIdForHowToButton.
            yandexInterstitialAdForHowToUseOkBtn = new com.yandex.mobile.ads.interstitial.InterstitialAd(MainActivity.this);
            yandexInterstitialAdForHowToUseOkBtn.setBlockId(adsPref.getString("YandexBlockIdForHowToButton","none"));
            yandexInterstitialAdForHowToUseOkBtn.setInterstitialAdEventListener(new InterstitialAdEventListener() {
                @Override
                public void onAdLoaded() {

                }

                @Override
                public void onAdFailedToLoad(AdRequestError adRequestError) {

                }

                @Override
                public void onAdShown() {

                }

                @Override
                public void onAdDismissed() {
                    // Reloads on dismissal, until showHowToUseDialog swaps this listener for one
                    // that closes the dialog.
                    yandexInterstitialAdForHowToUseOkBtn.loadAd(new com.yandex.mobile.ads.common.AdRequest.Builder().build());
                }

                @Override
                public void onLeftApplication() {

                }

                @Override
                public void onReturnedToApplication() {

                }
            });
            yandexInterstitialAdForHowToUseOkBtn.loadAd(new com.yandex.mobile.ads.common.AdRequest.Builder().build());
        }else if (adsPref.getString("ShowInterstitialAdOnHowToUseOKButton","none").equals("unity")){
            // Loads a Unity interstitial through UnityAdsConfig for the How-to OK button.
            UnityAdsConfig.loadUnityInterstitialAd(MainActivity.this);
        }
    }
}
