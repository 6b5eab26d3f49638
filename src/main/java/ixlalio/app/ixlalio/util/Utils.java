/*
 * Static helpers cover toasts, one shared progress dialog, the download folder and DownloadManager
 * requests. An instance only checks connectivity, using the context it was given.
 */
package ixlalio.app.ixlalio.util;

import android.app.Activity;
import android.app.DownloadManager;
import android.app.ProgressDialog;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Environment;
import android.widget.Toast;

import java.io.File;

/**
 * Helpers for the downloader: toasts, the progress dialog, the network check and the downloads,
 * which go to the RootDirectoryInsta folder inside the public Download folder.
 */
public class Utils {

    /**
     * The trailing slash matters when this is passed as destinationPath, because startDownload
     * joins it directly to the file name.
     */
    public static String RootDirectoryInsta = "IxlalioDownloader/";
    private static ProgressDialog progressDialog;
    private final Context context;

    public Utils(Context context) {
        this.context = context;
    }

    public static void setToast(Context context, String message) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }

    public static void createFileFolder() {
        // mkdirs also creates missing parents, and its result is ignored, so a folder that already
        // exists is not an error.
        new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), RootDirectoryInsta).mkdirs();
    }

    public static void showProgress(Activity activity) {
        // Only one dialog is tracked, so any earlier one is dismissed first rather than left on
        // screen with no reference to it.
        hideProgress();
        progressDialog = ProgressDialog.show(activity, null, "Please wait...");
    }

    public static void hideProgress() {
        if (progressDialog != null) {
            progressDialog.dismiss();
            // Clearing the field makes a second hide call do nothing.
            progressDialog = null;
        }
    }

    /**
     * Hands the file to Android's DownloadManager, which saves it as fileName in the given folder.
     */
    public static void startDownload(String downloadPath, String destinationPath, Context context, String fileName, String ShareRepostDownload) {
        DownloadManager.Request request = new DownloadManager.Request(Uri.parse(downloadPath));
        request.setTitle(fileName);
        request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
        // Example: destinationPath "IxlalioDownloader/" with fileName "insta_p1.png" is saved as
        // Download/IxlalioDownloader/insta_p1.png.
        request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, destinationPath + fileName);
        ((DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE)).enqueue(request);
    }

    public boolean isNetworkAvailable() {
        NetworkInfo networkInfo = ((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
        // With no active network the result is null, which counts as offline.
        return networkInfo != null && networkInfo.isConnected();
    }
}
