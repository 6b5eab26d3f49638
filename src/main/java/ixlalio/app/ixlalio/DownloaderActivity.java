/*
 * Turns a pasted post link into media downloads, and fills the screen with ads from the network
 * that stored preferences pick. The download button checks the text box and GetInstagramData keeps
 * only Instagram hosts. callDownload strips the query, appends ?__a=1 and hands the URL to
 * CommonClassForAPI with instaObserver, whose onNext maps the JSON onto ResponseModel and starts
 * one download per media item. Ad choices are read by key from the "adsPref" SharedPreferences on
 * every use. The three load methods run in onCreate and again in onResume, and fill the
 * interstitial fields that showInterstitialAd and onBackPressed later read.
 */
package ixlalio.app.ixlalio;

import android.app.Activity;
import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.Log;
import android.util.Patterns;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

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
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.unity3d.ads.UnityAds;
import com.yandex.mobile.ads.banner.BannerAdView;
import com.yandex.mobile.ads.common.AdRequestError;
import com.yandex.mobile.ads.common.InitializationListener;
import com.yandex.mobile.ads.common.MobileAds;
import com.yandex.mobile.ads.nativeads.NativeAdLoadListener;
import com.yandex.mobile.ads.nativeads.NativeAdLoader;
import com.yandex.mobile.ads.nativeads.NativeAdRequestConfiguration;
import com.yandex.mobile.ads.nativeads.template.NativeBannerView;

import io.reactivex.observers.DisposableObserver;

import java.net.URI;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

import ixlalio.app.ixlalio.api.CommonClassForAPI;
import ixlalio.app.ixlalio.model.graph.DisplayResource;
import ixlalio.app.ixlalio.model.graph.Edge;
import ixlalio.app.ixlalio.model.graph.EdgeSidecarToChildren;
import ixlalio.app.ixlalio.model.graph.ResponseModel;
import ixlalio.app.ixlalio.util.Utils;

/**
 * Screen with one text box and one download button, plus banner, native and interstitial ad slots.
 * Each slot is driven by its own preference key.
 */
public class DownloaderActivity extends AppCompatActivity {

    /**
     * Holds the Facebook native layout inflated by inflateAd. It is replaced on each inflate.
     */
    private LinearLayout /*native ads*/adView;
    private NativeAdLayout nativeAdLayout;
    /**
     * Source of every ad setting. Slot keys are compared against "facebook", "admob", "applovin",
     * "yandex" and "unity". A missing key reads as "none" and matches no branch, so that slot
     * loads and shows nothing.
     */
    SharedPreferences adsPref;
    EditText urlTextBox;
    TextView downloadBtn;
    /**
     * Obtained once in onCreate through getInstance. callDownload skips the request when it is
     * null.
     */
    CommonClassForAPI commonClassForAPI;
    Intent intent1;
    String CopyIntent;
    private ClipboardManager clipBoard;
    Dialog dialog;

    /**
     * Looked up again by each banner branch and by both Facebook interstitial branches. Only the
     * banner branches add views to it.
     */
    LinearLayout bannerAdContainer;

    /*Facebook ads*/
    com.facebook.ads.AdView fbBannerAd;
    /**
     * The Facebook native ad currently being loaded. Its listener compares the loaded ad against
     * this field to drop results from earlier loads.
     */
    private NativeAd nativeAd;
    /**
     * Static, so it is shared by every instance of this activity and by both interstitial slots.
     * When both slot keys say "facebook", the back-pressed branch in loadInterstitialAds assigns
     * it last.
     */
    static com.facebook.ads.InterstitialAd fbInterstitialAd;
    /*Facebook ads*/

    /*Admob ads*/
    AdView admobBannerAdView;
    LinearLayout admobNativeAdLayoutHolder;
    /**
     * Static and shared by both interstitial slots. The load callback in loadInterstitialAds swaps
     * in the loaded ad when one arrives.
     */
    static InterstitialAd admobInterstitialAd;
    /*Admob ads*/

    /*AppLovin ads*/
    static AppLovinAd appLovinAd;
    /**
     * A new dialog is created on each show and renders the stored appLovinAd.
     */
    static AppLovinInterstitialAdDialog appLovinInterstitialAdDialog;
    /*AppLovin ads*/

    /*Yandex ads*/
    BannerAdView yandexBannerAdView;
    LinearLayout yandexNativeAdHolderLayout;
    /**
     * Created only inside the Yandex initialization callback in loadInterstitialAds, so it is null
     * until that callback has run.
     */
    com.yandex.mobile.ads.interstitial.InterstitialAd yandexInterstitialForDownloadStarted;
    /**
     * Built the same way as the download-started ad, but in the back-pressed branch. onBackPressed
     * reads it.
     */
    com.yandex.mobile.ads.interstitial.InterstitialAd yandexInterstitialForBackPressed;
    /*Yandex ads*/

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Preferences are opened first because the Unity call on the next line needs its app id
        // and test flag from them. Test mode defaults to true when the key is absent.
        adsPref = getSharedPreferences("adsPref", MODE_PRIVATE);
        UnityAds.initialize(this, adsPref.getString("UnityAdsAppID",""), adsPref.getBoolean("TestModeON",true));
        setContentView(R.layout.activity_downloader);
        // Initializes the Yandex SDK with a listener that does nothing. Yandex ad objects for
        // interstitials are built in their own initialization callback later.
        MobileAds.initialize(DownloaderActivity.this, new InitializationListener() {
            @Override
            public void onInitializationCompleted() {

            }
        });
        urlTextBox = findViewById(R.id.urlTextBox);
        downloadBtn = findViewById(R.id.downloadBtnID);
        MobileAds.enableDebugErrorIndicator(false);

        intent1 = new Intent();
        CopyIntent = intent1.getStringExtra("CopyIntent");

        // Shared API helper. Its callResult performs the request and reports to instaObserver.
        commonClassForAPI = CommonClassForAPI.getInstance(this);
        clipBoard = (ClipboardManager)getSystemService(CLIPBOARD_SERVICE);

        // Three outcomes per click: empty-text toast, invalid-link toast, or GetInstagramData. No
        // request is made in the first two cases.
        downloadBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The empty check runs before the pattern check so that a blank box gets its own
                // message. Patterns.WEB_URL also accepts text with no scheme, such as
                // "instagram.com/p/x". That text then fails in new URL() inside GetInstagramData,
                // which shows the invalid-link toast.
                if (urlTextBox.getText().toString().equals(""))
                    Utils.setToast(DownloaderActivity.this,getResources().getString(R.string.enter_url));

                else if (!Patterns.WEB_URL.matcher(urlTextBox.getText().toString()).matches())
                    Utils.setToast(DownloaderActivity.this,getResources().getString(R.string.enter_valid_url));

                else GetInstagramData();
            }
        });


        // Ad loading comes after every view lookup so the slots can find their containers. Each
        // loader checks its own preference key and does nothing when the key is "none".
        loadBannerAds();
        loadInterstitialAds();
        loadNativeAds();

    }

    /**
     * This method validates the host and starts the download. It shows a toast for other hosts and
     * when the URL cannot be parsed.
     */
    private void GetInstagramData() {
        try {
            // Runs before the text is parsed, so the folder is created even when the link is later
            // rejected.
            Utils.createFileFolder();
            URL url = new URL(urlTextBox.getText().toString());
            String host = url.getHost();
            Log.e("initViews: ", host);
            // Only these two exact hosts pass. Any other host, including other subdomains, falls
            // to the invalid-link toast.
            if (host.equals("www.instagram.com") || host.equals("instagram.com")) {
                // Passes the raw text, not the parsed URL. callDownload parses it again to drop
                // the query string.
                callDownload(urlTextBox.getText().toString());


            } else {
                Utils.setToast(DownloaderActivity.this, getResources().getString(R.string.enter_valid_url));
            }
        } catch (Exception e) {
            // A malformed URL lands here.
            e.printStackTrace();
            Utils.setToast(DownloaderActivity.this, getResources().getString(R.string.enter_valid_url));
        }

    }

    private void callDownload(String Url) {
        String UrlWithoutQP = getUrlWithoutParameters(Url);
        UrlWithoutQP = UrlWithoutQP + "?__a=1";
        try{
            Utils utils = new Utils(DownloaderActivity.this);
            // Offline, only the no-connection toast appears: no progress, no request and no
            // interstitial.
            if(utils.isNetworkAvailable()){
                if (commonClassForAPI != null) {
                    // The progress shown here is hidden in instaObserver's onNext or onError.
                    // onComplete does not hide it.
                    Utils.showProgress(DownloaderActivity.this);
                    // The same instaObserver field is passed on every click, so all requests
                    // report to one observer.
                    commonClassForAPI.callResult(instaObserver, UrlWithoutQP);

                }

                // Runs right after the request is dispatched, without waiting for the response. It
                // also runs when commonClassForAPI is null and no request was made.
                showInterstitialAd();
            }
            else Utils.setToast(DownloaderActivity.this,getResources().getString(R.string.no_internet_connection));
        }catch (Exception e){e.printStackTrace();}



    }

    /**
     * Returns the URL without its query, or "" after showing a toast when parsing fails.
     */
    private String getUrlWithoutParameters(String url) {
        try {
            URI uri = new URI(url);
            // The five-argument URI constructor rebuilds the string from its parts with the query
            // set to null, keeping scheme, authority, path and fragment.
            return new URI(uri.getScheme(), uri.getAuthority(), uri.getPath(), null, uri.getFragment()).toString();
        } catch (Exception e) {
            e.printStackTrace();
            Utils.setToast(DownloaderActivity.this,getResources().getString(R.string.enter_valid_url));
        }
        return "";
    }

    /**
     * Created with the activity, before onCreate runs. It receives the post JSON and starts the
     * matching downloads.
     */
    private DisposableObserver<JsonObject> instaObserver = new DisposableObserver<JsonObject>() {
        @Override
        public void onNext(JsonObject postJson) {
            // Hidden before parsing so the spinner closes even when the parsing below throws.
            Utils.hideProgress();
            try {
                // Fixed to "Download", so the loop over every child is chosen below. The value is
                // also forwarded to each startDownload call.
                String ShareRepostDownload = "Download";

                // The JsonObject is turned back into text and mapped onto ResponseModel. If
                // graphql or shortcode_media is absent, the next line throws and the catch at the
                // end ends the work without a toast.
                ResponseModel responseModel = new Gson().fromJson(postJson.toString(), ResponseModel.class);
                boolean isVideo;

                // A non-null child list means each child is downloaded. Otherwise the top-level
                // media is downloaded as a single file.
                EdgeSidecarToChildren edgeSidecarToChildren = responseModel.getGraphql().getShortcode_media().getEdge_sidecar_to_children();
                if (edgeSidecarToChildren != null) {
                    String PhotoUrl, VideoUrl;
                    List<Edge> edgeArrayList = edgeSidecarToChildren.getEdges();

                    if (ShareRepostDownload.equals("Download")) {
                        // One download per child. Names are "insta_" plus the child id, with
                        // ".mp4" for videos and ".png" for anything else.
                        for (int i = 0; i < edgeArrayList.size(); i++) {

                            if (edgeArrayList.get(i).getNode().isIs_video()) {
                                VideoUrl = edgeArrayList.get(i).getNode().getVideo_url();
                                Utils.startDownload(VideoUrl, Utils.RootDirectoryInsta, DownloaderActivity.this, "insta_" + edgeArrayList.get(i).getNode().getId() + ".mp4", ShareRepostDownload);
                            } else {
                                // Takes the last display resource. Example: with three entries,
                                // size() - 1 = 2. An empty list gives index -1, which throws and
                                // lands in the catch.
                                PhotoUrl = edgeArrayList.get(i).getNode().getDisplay_resources().get(edgeArrayList.get(i).getNode().getDisplay_resources().size() - 1).getSrc();
                                Utils.startDownload(PhotoUrl, Utils.RootDirectoryInsta, DownloaderActivity.this, "insta_" + edgeArrayList.get(i).getNode().getId() + ".png", ShareRepostDownload);
                            }
                        }

                    } else {
                        // Only the first child is downloaded in this branch.
                        int i = 0;
                        if (edgeArrayList.get(i).getNode().isIs_video()) {
                            VideoUrl = edgeArrayList.get(i).getNode().getVideo_url();
                            Utils.startDownload(VideoUrl, Utils.RootDirectoryInsta, DownloaderActivity.this, "insta_" + edgeArrayList.get(i).getNode().getId() + ".mp4", ShareRepostDownload);
                        } else {
                            PhotoUrl = edgeArrayList.get(i).getNode().getDisplay_resources().get(edgeArrayList.get(i).getNode().getDisplay_resources().size() - 1).getSrc();
                            Utils.startDownload(PhotoUrl, Utils.RootDirectoryInsta, DownloaderActivity.this, "insta_" + edgeArrayList.get(i).getNode().getId() + ".png", ShareRepostDownload);
                        }
                    }


                } else {
                    String PhotoUrl, VideoUrl;

                    // Single-media posts use the same video test and file-name rule as children,
                    // reading from shortcode_media itself.
                    isVideo = responseModel.getGraphql().getShortcode_media().isIs_video();
                    if (isVideo) {
                        VideoUrl = responseModel.getGraphql().getShortcode_media().getVideo_url();
                        Utils.startDownload(VideoUrl, Utils.RootDirectoryInsta, DownloaderActivity.this, "insta_" + responseModel.getGraphql().getShortcode_media().getId() + ".mp4", ShareRepostDownload);
                    } else {
                        // Same last-resource rule as the child case. An empty list throws into the
                        // catch.
                        PhotoUrl = responseModel.getGraphql().getShortcode_media().getDisplay_resources().get(responseModel.getGraphql().getShortcode_media().getDisplay_resources().size() - 1).getSrc();
                        Utils.startDownload(PhotoUrl, Utils.RootDirectoryInsta, DownloaderActivity.this, "insta_" + responseModel.getGraphql().getShortcode_media().getId() + ".png", ShareRepostDownload);
                    }
                }
            } catch (Exception e) {
                // Any exception stops the remaining loop items. The user sees no message because
                // progress is already hidden.
                e.printStackTrace();
            }
        }

        @Override
        public void onError(Throwable e) {
            // Network or parse failures inside the API call end here with the download-failed
            // toast.
            Utils.hideProgress();
            Utils.setToast(DownloaderActivity.this, getResources().getString(R.string.download_failed));
        }

        @Override
        public void onComplete() {

        }
    };

    @Override
    protected void onResume() {
        // onResume always follows onCreate, so each loader runs twice on first launch and again on
        // every return to this screen. The Facebook and AdMob banner branches clear the container
        // first.
        loadBannerAds();
        loadInterstitialAds();
        loadNativeAds();
        super.onResume();
    }

    /**
     * Uses the download-started slot key. Each branch checks its network's readiness first, so a
     * not-yet-loaded ad shows nothing and the call returns quietly.
     */
    public void showInterstitialAd(){
        if(adsPref.getString("ShowInterstitialAdOnDownloadStarted","none").equals("facebook")){
            if (fbInterstitialAd.isAdLoaded()) {
                fbInterstitialAd.show();
            }
        }
        else if(adsPref.getString("ShowInterstitialAdOnDownloadStarted","none").equals("admob")){
            if (admobInterstitialAd != null) {
                admobInterstitialAd.show(this);
            }
        }
        else if(adsPref.getString("ShowInterstitialAdOnDownloadStarted","none").equals("applovin")){
            if (appLovinAd != null) {
                // A new dialog is built per show and renders the last received appLovinAd. That
                // field is not cleared after showing.
                appLovinInterstitialAdDialog = AppLovinInterstitialAd.create(AppLovinSdk.getInstance(this), this);
                appLovinInterstitialAdDialog.showAndRender(appLovinAd);
            }
        }
        else if(adsPref.getString("ShowInterstitialAdOnDownloadStarted","none").equals("yandex")){
            if (yandexInterstitialForDownloadStarted.isLoaded()) {
                yandexInterstitialForDownloadStarted.show();
            }
        }
        else if(adsPref.getString("ShowInterstitialAdOnDownloadStarted","none").equals("unity")){
            // Unity readiness is checked against the placement id stored under
            // "UnityInterstitialAdPlacement".
            if(UnityAds.isReady(adsPref.getString("UnityInterstitialAdPlacement",""))){
                UnityAdsConfig.showUnityInterstitialAd(this);
            }
        }
    }

    private void loadFacebookNativeAds() {
        // Replaces the field on every call, so an older load still in flight no longer matches it.
        nativeAd = new NativeAd(this, adsPref.getString("FacebookNativePlacement", "none"));
        NativeAdListener nativeAdListener = new NativeAdListener() {

            @Override
            public void onMediaDownloaded(Ad ad) {

            }

            @Override
            public void onError(Ad ad, AdError error) {

            }

            @Override
            public void onAdLoaded(Ad ad) {

                // Drops a callback whose ad is not the current nativeAd, for example one from a
                // load started before onResume reloaded.
                if (nativeAd == null || nativeAd != ad) {
                    return;
                }
                inflateAd(nativeAd);

            }

            @Override
            public void onAdClicked(Ad ad) {

            }

            @Override
            public void onLoggingImpression(Ad ad) {

            }
        };
        nativeAd.loadAd(
                nativeAd.buildLoadAdConfig()
                        .withAdListener(nativeAdListener)
                        .build());

    }

    /**
     * Fills the Facebook native container with the loaded ad and registers its clickable views.
     */
    private void inflateAd(NativeAd nativeAd) {

        // Detaches views from any earlier registration before the new layout is registered below.
        nativeAd.unregisterView();


        nativeAdLayout = findViewById(R.id.fbNativeAdContainer);
        nativeAdLayout.setVisibility(View.VISIBLE);

        LayoutInflater inflater = LayoutInflater.from(this);
        // Inflated with attachToRoot false, then added on the next line, so adView is the inflated
        // LinearLayout itself and not its parent.
        adView = (LinearLayout) inflater.inflate(R.layout.native_layout, nativeAdLayout, false);

        nativeAdLayout.addView(adView);


        // Looked up on the whole activity, not on adView. It resolves to the first view with this
        // id in the hierarchy, which by now includes adView.
        LinearLayout adChoicesContainer = findViewById(R.id.ad_choices_container);
        AdOptionsView adOptionsView = new AdOptionsView(this, nativeAd, nativeAdLayout);
        adChoicesContainer.removeAllViews();
        adChoicesContainer.addView(adOptionsView, 0);


        MediaView nativeAdIcon = adView.findViewById(R.id.native_ad_icon);

        TextView nativeAdTitle = adView.findViewById(R.id.native_ad_title);

        MediaView nativeAdMedia = adView.findViewById(R.id.native_ad_media);

        TextView nativeAdSocialContext = adView.findViewById(R.id.native_ad_social_context);

        TextView nativeAdBody = adView.findViewById(R.id.native_ad_body);

        TextView sponsoredLabel = adView.findViewById(R.id.native_ad_sponsored_label);

        Button nativeAdCallToAction = adView.findViewById(R.id.native_ad_call_to_action);

        nativeAdTitle.setText(nativeAd.getAdvertiserName());
        nativeAdBody.setText(nativeAd.getAdBodyText());
        nativeAdSocialContext.setText(nativeAd.getAdSocialContext());
        // INVISIBLE keeps the button's space in the layout when the ad has no call to action.
        nativeAdCallToAction.setVisibility(nativeAd.hasCallToAction() ? View.VISIBLE : View.INVISIBLE);
        nativeAdCallToAction.setText(nativeAd.getAdCallToAction());
        sponsoredLabel.setText(nativeAd.getSponsoredTranslation());
        // Only the title and the call-to-action button react to clicks. The media and icon views
        // are passed separately below.
        List<View> clickableViews = new ArrayList<>();
        clickableViews.add(nativeAdTitle);
        clickableViews.add(nativeAdCallToAction);

        nativeAd.registerViewForInteraction(
                adView,
                nativeAdMedia,
                nativeAdIcon,
                clickableViews);

    }

    @Override
    public void onBackPressed() {

        // Same network choice as showInterstitialAd, but it reads the back-pressed key and uses
        // the back-pressed Yandex ad.
        if(adsPref.getString("ShowInterstitialAdOnDownloaderPageBackPressed","none").equals("facebook")){
            if (fbInterstitialAd.isAdLoaded()) {
                fbInterstitialAd.show();
            }
        }
        else if(adsPref.getString("ShowInterstitialAdOnDownloaderPageBackPressed","none").equals("admob")){
            if (admobInterstitialAd != null) {
                admobInterstitialAd.show(this);
            }
        }
        else if(adsPref.getString("ShowInterstitialAdOnDownloaderPageBackPressed","none").equals("applovin")){
            if (appLovinAd != null) {
                appLovinInterstitialAdDialog = AppLovinInterstitialAd.create(AppLovinSdk.getInstance(this), this);
                appLovinInterstitialAdDialog.showAndRender(appLovinAd);
            }
        }
        else if(adsPref.getString("ShowInterstitialAdOnDownloaderPageBackPressed","none").equals("yandex")){
            if (yandexInterstitialForBackPressed.isLoaded()) {
                yandexInterstitialForBackPressed.show();
            }
        }
        else if(adsPref.getString("ShowInterstitialAdOnDownloaderPageBackPressed","none").equals("unity")){
            if(UnityAds.isReady(adsPref.getString("UnityInterstitialAdPlacement",""))){
                UnityAdsConfig.showUnityInterstitialAd(this);
            }
        }
        // Runs whether or not an ad was shown, without waiting for the ad to close.
        super.onBackPressed();

    }
    /**
     * Loads at most one native ad, chosen by "ShowNativeAdOnDownloaderScreen". Each network has
     * its own container id.
     */
    public void loadNativeAds(){
        if(adsPref.getString("ShowNativeAdOnDownloaderScreen","none").equals("facebook")){
            AudienceNetworkAds.initialize(this);
            loadFacebookNativeAds();

        }
        else if(adsPref.getString("ShowNativeAdOnDownloaderScreen","none").equals("admob")){
            com.google.android.gms.ads.MobileAds.initialize(DownloaderActivity.this);
            admobNativeAdLayoutHolder = findViewById(R.id.admobNativeAdHolderLayout);
            // The holder is made visible before any ad arrives, so it is shown even if loading
            // never completes.
            admobNativeAdLayoutHolder.setVisibility(View.VISIBLE);
            AdLoader adLoader = new AdLoader.Builder(DownloaderActivity.this, adsPref.getString("AdmobNativePlacement","none"))
                    .forUnifiedNativeAd(new UnifiedNativeAd.OnUnifiedNativeAdLoadedListener() {
                        @Override
                        public void onUnifiedNativeAdLoaded(UnifiedNativeAd unifiedNativeAd) {

                            // Context.getColor(int) needs API level 23 or later. The template gets
                            // a white main background.
                            NativeTemplateStyle styles = new NativeTemplateStyle.Builder().withMainBackgroundColor(new ColorDrawable(getColor(R.color.white))).build();

                            TemplateView template = findViewById(R.id.admobNativeView);
                            template.setStyles(styles);
                            template.setNativeAd(unifiedNativeAd);

                        }
                    }).build();
            adLoader.loadAd(new AdRequest.Builder().build());
        }
        else if (adsPref.getString("ShowNativeAdOnDownloaderScreen", "none").equals("yandex")) {
            yandexNativeAdHolderLayout = findViewById(R.id.yandexNativeAdHolderLayout);
            // Shown before loading. onAdFailedToLoad is empty, so a failed load leaves this holder
            // visible with no ad.
            yandexNativeAdHolderLayout.setVisibility(View.VISIBLE);
            NativeAdLoader nativeAdLoader = new NativeAdLoader(this);
            nativeAdLoader.setNativeAdLoadListener(new NativeAdLoadListener() {
                @Override
                public void onAdLoaded(com.yandex.mobile.ads.nativeads.NativeAd nativeAd) {
                    NativeBannerView nativeBannerView = findViewById(R.id.yandexNativeView);
                    nativeBannerView.setAd(nativeAd);
                }

                @Override
                public void onAdFailedToLoad(AdRequestError adRequestError) {

                }
            });

            // The block id comes from "YandexBlockIdForNativeAd" and defaults to "none".
            final NativeAdRequestConfiguration nativeAdRequestConfiguration = new NativeAdRequestConfiguration.Builder(adsPref.getString("YandexBlockIdForNativeAd","none")).build();
            nativeAdLoader.loadAd(nativeAdRequestConfiguration);
        }
    }
    /**
     * Places one banner in bannerAdContainer1 according to "ShowBannerAdOnDownloaderScreen".
     */
    public void loadBannerAds(){
        if(adsPref.getString("ShowBannerAdOnDownloaderScreen","none").equals("facebook")){
            AudienceNetworkAds.initialize(this);
            bannerAdContainer = findViewById(R.id.bannerAdContainer1);
            fbBannerAd = new com.facebook.ads.AdView(this, adsPref.getString("FacebookBannerPlacement","none"), AdSize.BANNER_HEIGHT_50);

            // Clearing the container first means repeated calls from onResume leave a single
            // Facebook banner in it.
            if(bannerAdContainer!=null){
                bannerAdContainer.removeAllViews();
                bannerAdContainer.addView(fbBannerAd);
            }
            else{
                bannerAdContainer.addView(fbBannerAd);
            }
            // The view is attached before loading so it can render as soon as the ad arrives.
            fbBannerAd.loadAd();
        }
        else if(adsPref.getString("ShowBannerAdOnDownloaderScreen","none").equals("admob")){
            com.google.android.gms.ads.MobileAds.initialize(DownloaderActivity.this);
            bannerAdContainer = findViewById(R.id.bannerAdContainer1);
            admobBannerAdView = new AdView(DownloaderActivity.this);
            admobBannerAdView.setAdUnitId(adsPref.getString("AdmobBannerPlacement","none"));
            admobBannerAdView.setAdSize(com.google.android.gms.ads.AdSize.BANNER);

            // Same clear-then-add step as the Facebook branch, so only the newest AdMob banner
            // stays.
            if (bannerAdContainer != null) {
                bannerAdContainer.removeAllViews();
                bannerAdContainer.addView(admobBannerAdView);
            } else {
                bannerAdContainer.addView(admobBannerAdView);
            }

            admobBannerAdView.loadAd(new AdRequest.Builder().build());
        }
        else if(adsPref.getString("ShowBannerAdOnDownloaderScreen","none").equals("yandex")){
            yandexBannerAdView = new BannerAdView(this);
            yandexBannerAdView.setAdSize(com.yandex.mobile.ads.banner.AdSize.BANNER_320x50);
            yandexBannerAdView.setBlockId(adsPref.getString("YandexBlockIdForBannerAd","NONE"));
            bannerAdContainer = findViewById(R.id.bannerAdContainer1);
            // This branch alone sets the container visible and adds without clearing first.
            bannerAdContainer.setVisibility(View.VISIBLE);
            bannerAdContainer.addView(yandexBannerAdView);
            yandexBannerAdView.loadAd(new com.yandex.mobile.ads.common.AdRequest.Builder().build());
        }

        else if(adsPref.getString("ShowBannerAdOnDownloaderScreen","none").equals("unity")){
            bannerAdContainer = findViewById(R.id.bannerAdContainer1);
            // Hands the container to UnityAdsConfig, which both loads and shows the banner.
            UnityAdsConfig.loadAndShowUnityBannerAds(this,bannerAdContainer);
        }
    }
    /**
     * Two independent if-chains: one for the download-started slot and one for the back-pressed
     * slot. Facebook, AdMob and AppLovin write the same static fields in both chains. Yandex uses
     * one field per slot.
     */
    public void loadInterstitialAds(){
        if(adsPref.getString("ShowInterstitialAdOnDownloadStarted","none").equals("facebook")){
            AudienceNetworkAds.initialize(this);
            bannerAdContainer = findViewById(R.id.bannerAdContainer1);
            // The placement comes from "FacebookInterstitialPlacementForDownloadButton".
            fbInterstitialAd = new com.facebook.ads.InterstitialAd(this,adsPref.getString("FacebookInterstitialPlacementForDownloadButton","none"));
            InterstitialAdListener interstitialAdListener = new InterstitialAdListener() {
                @Override
                public void onInterstitialDisplayed(Ad ad) {

                }

                @Override
                public void onInterstitialDismissed(Ad ad) {
                    // Reloads after each dismissal so the next show finds a loaded ad.
                    fbInterstitialAd.loadAd();
                }

                @Override
                public void onError(Ad ad, AdError adError) {
                    // Also reloads after an error, through the plain loadAd() overload.
                    fbInterstitialAd.loadAd();
                }

                @Override
                public void onAdLoaded(Ad ad) {

                }

                @Override
                public void onAdClicked(Ad ad) {

                }

                @Override
                public void onLoggingImpression(Ad ad) {

                }
            };


            fbInterstitialAd.loadAd(
                    fbInterstitialAd.buildLoadAdConfig()
                            .withAdListener(interstitialAdListener)
                            .build());
        }
        else if(adsPref.getString("ShowInterstitialAdOnDownloadStarted","none").equals("admob")){
            com.google.android.gms.ads.MobileAds.initialize(DownloaderActivity.this);
            AdRequest adRequest1 = new AdRequest.Builder().build();
            admobInterstitialAd = new InterstitialAd() {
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
            // The load callback swaps the static field for the loaded ad. No failure callback is
            // overridden, so on failure the field keeps what it held before.
            InterstitialAd.load(this,adsPref.getString("AdmobInterstitialPlacementForDownloadButton","none"), adRequest1,
                    new InterstitialAdLoadCallback() {
                        @Override
                        public void onAdLoaded(InterstitialAd interstitialAd) {
                            admobInterstitialAd = interstitialAd;
                        }
                    });
        }
        else if(adsPref.getString("ShowInterstitialAdOnDownloadStarted","none").equals("applovin")){
            AppLovinSdk.initializeSdk( this );
            // Stores each received ad in the static appLovinAd. Failure leaves the previous ad in
            // place.
            AppLovinSdk.getInstance(this).getAdService().loadNextAd( AppLovinAdSize.INTERSTITIAL, new AppLovinAdLoadListener() {
                @Override
                public void adReceived(AppLovinAd ad) {
                    appLovinAd = ad;
                }

                @Override
                public void failedToReceiveAd(int errorCode) {
                }
            } );
        }
        else if(adsPref.getString("ShowInterstitialAdOnDownloadStarted","none").equals("yandex")){
            // The interstitial is created, given its block id and loaded only after the SDK
            // reports that initialization is done.
            MobileAds.initialize(this, new InitializationListener() {
                @Override
                public void onInitializationCompleted() {
                    yandexInterstitialForDownloadStarted = new com.yandex.mobile.ads.interstitial.InterstitialAd(DownloaderActivity.this);
                    yandexInterstitialForDownloadStarted.setBlockId(adsPref.getString("ShowInterstitialAdOnDownloadStarted","none"));
                    yandexInterstitialForDownloadStarted.loadAd(new com.yandex.mobile.ads.common.AdRequest.Builder().build());
                }
            });
        }
        else if(adsPref.getString("ShowInterstitialAdOnDownloadStarted","none").equals("unity")){
            // Loading is delegated to UnityAdsConfig. showInterstitialAd later checks readiness
            // through UnityAds.isReady.
            UnityAdsConfig.loadUnityInterstitialAd(this);
        }



        // Runs after the first chain, so when both keys pick the same network, this chain's
        // assignments are the final ones.
        if(adsPref.getString("ShowInterstitialAdOnDownloaderPageBackPressed","none").equals("facebook")){
            AudienceNetworkAds.initialize(this);
            bannerAdContainer = findViewById(R.id.bannerAdContainer1);
            // Uses the same placement key as the download-started branch. It replaces any instance
            // created above, and both show paths then use this one.
            fbInterstitialAd = new com.facebook.ads.InterstitialAd(this,adsPref.getString("FacebookInterstitialPlacementForDownloadButton","none"));
            InterstitialAdListener interstitialAdListener = new InterstitialAdListener() {
                @Override
                public void onInterstitialDisplayed(Ad ad) {

                }

                @Override
                public void onInterstitialDismissed(Ad ad) {
                    fbInterstitialAd.loadAd();
                }

                @Override
                public void onError(Ad ad, AdError adError) {
                    fbInterstitialAd.loadAd();
                }

                @Override
                public void onAdLoaded(Ad ad) {

                }

                @Override
                public void onAdClicked(Ad ad) {

                }

                @Override
                public void onLoggingImpression(Ad ad) {

                }
            };


            fbInterstitialAd.loadAd(
                    fbInterstitialAd.buildLoadAdConfig()
                            .withAdListener(interstitialAdListener)
                            .build());
        }
        else if(adsPref.getString("ShowInterstitialAdOnDownloaderPageBackPressed","none").equals("admob")){
            com.google.android.gms.ads.MobileAds.initialize(DownloaderActivity.this);
            AdRequest adRequest1 = new AdRequest.Builder().build();
            admobInterstitialAd = new InterstitialAd() {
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
            // Same load and swap as the download-started branch, writing the same static field.
            InterstitialAd.load(this,adsPref.getString("AdmobInterstitialPlacementForDownloadButton","none"), adRequest1,
                    new InterstitialAdLoadCallback() {
                        @Override
                        public void onAdLoaded(InterstitialAd interstitialAd) {
                            admobInterstitialAd = interstitialAd;
                        }
                    });
        }
        else if(adsPref.getString("ShowInterstitialAdOnDownloaderPageBackPressed","none").equals("applovin")){
            AppLovinSdk.initializeSdk( this );
            AppLovinSdk.getInstance(this).getAdService().loadNextAd( AppLovinAdSize.INTERSTITIAL, new AppLovinAdLoadListener() {
                @Override
                public void adReceived(AppLovinAd ad) {
                    // Overwrites the same static field the download-started chain fills.
                    appLovinAd = ad;
                }

                @Override
                public void failedToReceiveAd(int errorCode) {
                }
            } );
        }
        else if(adsPref.getString("ShowInterstitialAdOnDownloaderPageBackPressed","none").equals("yandex")){
            MobileAds.initialize(this, new InitializationListener() {
                @Override
                public void onInitializationCompleted() {
                    // Built only in this chain, for the back-pressed slot, inside the
                    // initialization callback.
                    yandexInterstitialForBackPressed = new com.yandex.mobile.ads.interstitial.InterstitialAd(DownloaderActivity.this);
                    yandexInterstitialForBackPressed.setBlockId(adsPref.getString("ShowInterstitialAdOnDownloadStarted","none"));
                    yandexInterstitialForBackPressed.loadAd(new com.yandex.mobile.ads.common.AdRequest.Builder().build());
                }
            });
        }
        else if(adsPref.getString("ShowInterstitialAdOnDownloaderPageBackPressed","none").equals("unity")){
            UnityAdsConfig.loadUnityInterstitialAd(this);
        }
    }

    @Override
    protected void onDestroy() {
        // Both calls share one try. Any exception is swallowed so super.onDestroy() still runs.
        try {
            yandexBannerAdView.destroy();
            UnityAdsConfig.destroyUnityBannerAd();
        }
        catch (Exception e){}

        super.onDestroy();
    }
}
