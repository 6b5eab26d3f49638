/*
 * Drives DownloaderActivity by typing a link into the URL box and pressing download. It then
 * checks what reaches the local server and Robolectric's DownloadManager shadow: the fetch's query
 * and headers, each queued URL and file name, toasts for bad input and failures, and which ad
 * slots fill. Post JSON is written with single quotes and converted to double quotes.
 */
package ixlalio.app.ixlalio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.DownloadManager;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.net.ConnectivityManager;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.sun.net.httpserver.HttpExchange;
import com.unity3d.ads.UnityAds;

import ixlalio.app.ixlalio.api.Config;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowDownloadManager;
import org.robolectric.shadows.ShadowToast;

public class DownloaderActivityTest extends AppTestBase {

    /**
     * A two-item post: a video child and a photo child with two display_resources, so both item
     * types and the choice of image are exercised.
     */
    private static final String MULTI_ITEM_POST = ("{'graphql':{'shortcode_media':{'id':'m0','edge_sidecar_to_children':{'edges':["
            + "{'node':{'id':'v1','is_video':true,'video_url':'http://cdn.test/v1.mp4'}},"
            + "{'node':{'id':'p1','is_video':false,'display_resources':[{'src':'http://cdn.test/p1-s.jpg'},{'src':'http://cdn.test/p1-l.jpg'}]}}]}}}}").replace('\'', '"');
    /**
     * Has no edge_sidecar_to_children, so the fields of shortcode_media itself are used.
     */
    private static final String SINGLE_PHOTO_POST = ("{'graphql':{'shortcode_media':{'id':'s1','is_video':false,"
            + "'display_resources':[{'src':'http://cdn.test/s1.jpg'}]}}}").replace('\'', '"');

    @Test
    public void downloadsEveryItemOfAPostThenASecondLinkOnTheSameScreen() throws Exception {
        saveSession("42", "abc");
        bodies.put("/p/multi/", MULTI_ITEM_POST);
        bodies.put("/p/single/", SINGLE_PHOTO_POST);
        DownloaderActivity activity = Robolectric.buildActivity(DownloaderActivity.class).setup().get();
        ShadowDownloadManager downloads = shadowOf((DownloadManager) activity.getSystemService(Context.DOWNLOAD_SERVICE));

        // The link's share query is dropped; the fetch asserted below carries only __a=1.
        download(activity, "http://www.instagram.com/p/multi/?igsh=share");
        // Downloads are queued only after the background fetch returns, so the test waits for the
        // count.
        waitFor(() -> downloads.getRequestCount() == 2);

        assertDownload(downloads, 0, "http://cdn.test/v1.mp4", "insta_v1.mp4");
        // The photo uses the second src. Each file name is insta_ plus the node id, plus .mp4 for
        // video or .png for a photo.
        assertDownload(downloads, 1, "http://cdn.test/p1-l.jpg", "insta_p1.png");
        HttpExchange fetch = requests.stream().filter(r -> r.getRequestURI().getPath().equals("/p/multi/")).findFirst().get();
        assertEquals("__a=1", fetch.getRequestURI().getQuery());
        assertEquals("ds_user_id=42; sessionid=abc", fetch.getRequestHeaders().getFirst("Cookie"));
        assertEquals(Config.USERAGENT, fetch.getRequestHeaders().getFirst("User-Agent"));

        // The same screen handles a second link, and its request gets the next index, 2.
        download(activity, "http://www.instagram.com/p/single/");
        waitFor(() -> downloads.getRequestCount() == 3);
        assertDownload(downloads, 2, "http://cdn.test/s1.jpg", "insta_s1.png");
    }

    @Test
    public void openingTheScreenKeepsTheCopiedLink() {
        ClipboardManager clipboard = (ClipboardManager) app().getSystemService(Context.CLIPBOARD_SERVICE);
        clipboard.setPrimaryClip(ClipData.newPlainText("link", "http://www.instagram.com/p/x/"));
        // Opening the screen must not clear or replace the link already on the clipboard.
        Robolectric.buildActivity(DownloaderActivity.class).setup();
        assertEquals("http://www.instagram.com/p/x/", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
    }

    @Test
    public void aFailedFetchClosesTheProgressAndSaysSo() throws Exception {
        DownloaderActivity activity = Robolectric.buildActivity(DownloaderActivity.class).setup().get();
        String failed = activity.getString(R.string.download_failed);

        // No body is stored for this path, so the server answers 404.
        download(activity, "http://www.instagram.com/p/missing/");
        waitFor(() -> failed.equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(failed, ShadowToast.getTextOfLatestToast());
        // The progress dialog shown for the fetch must also be dismissed on the error path.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void eachBadInputGetsItsToastAndNoDownload() {
        DownloaderActivity activity = Robolectric.buildActivity(DownloaderActivity.class).setup().get();

        // Each call expects exactly one new toast. Empty text, a non-URL and a link to another
        // host each get their own message.
        assertToast(activity, "", R.string.enter_url);
        assertToast(activity, "not a link", R.string.enter_valid_url);
        assertToast(activity, "http://www.example.com/p/x/", R.string.enter_valid_url);
        // Removing the active network makes the connectivity check fail for an otherwise valid
        // link.
        shadowOf((ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        assertToast(activity, "http://www.instagram.com/p/x/", R.string.no_internet_connection);
        // None of the four inputs may reach DownloadManager.
        assertEquals(0, shadowOf((DownloadManager) activity.getSystemService(Context.DOWNLOAD_SERVICE)).getRequestCount());
    }

    @Test
    public void adSlotsFillAndTheInterstitialsShowOnDownloadAndOnBackThenBackCloses() {
        // Gives each slot a different network, so every ad path on the screen runs in one test.
        setAdsPref("ShowBannerAdOnDownloaderScreen", "admob", "ShowNativeAdOnDownloaderScreen", "facebook",
                "ShowInterstitialAdOnDownloadStarted", "unity", "UnityInterstitialAdPlacement", "downloaded",
                "ShowInterstitialAdOnDownloaderPageBackPressed", "yandex");
        DownloaderActivity activity = Robolectric.buildActivity(DownloaderActivity.class).setup().get();
        assertEquals(1, ((LinearLayout) activity.findViewById(R.id.bannerAdContainer1)).getChildCount());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.fbNativeAdContainer).getVisibility());

        download(activity, "http://www.instagram.com/p/none/");
        // After the click, the Unity placement read from "adsPref" must not be left ready.
        assertFalse(UnityAds.isReady("downloaded"));

        activity.onBackPressed();
        // Back uses up the Yandex interstitial and then finishes the screen.
        assertFalse(activity.yandexInterstitialForBackPressed.isLoaded());
        assertTrue(activity.isFinishing());
    }

    private static void download(DownloaderActivity activity, String link) {
        ((EditText) activity.findViewById(R.id.urlTextBox)).setText(link);
        activity.findViewById(R.id.downloadBtnID).performClick();
    }

    private static void assertDownload(ShadowDownloadManager downloads, long id, String url, String fileName) {
        ShadowDownloadManager.ShadowRequest request = shadowOf(downloads.getRequest(id));
        assertEquals(url, request.getUri().toString());
        // Checks only the path suffix, because the absolute Download folder depends on the
        // environment; the failure message shows the actual path.
        assertTrue(request.getDestination().getPath(), request.getDestination().getPath().endsWith("/Download/IxlalioDownloader/" + fileName));
    }

    private static void assertToast(DownloaderActivity activity, String link, int message) {
        int shown = ShadowToast.shownToastCount();
        download(activity, link);
        // The link serves as the failure message, naming the input that broke.
        assertEquals(link, shown + 1, ShadowToast.shownToastCount());
        assertEquals(activity.getString(message), ShadowToast.getTextOfLatestToast());
    }
}
