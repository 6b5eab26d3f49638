// Stand-in for the Unity Ads SDK: only what the app calls; it reaches no server.
package com.unity3d.ads;

import android.app.Activity;
import android.content.Context;

import java.util.HashSet;
import java.util.Set;

/**
 * A placement is ready once loaded; show() displays nothing and uses the placement up.
 */
public class UnityAds {

    private static final Set<String> loadedPlacements = new HashSet<>();

    public static void initialize(Context context, String gameId, boolean testMode) {
    }

    public static void load(String placementId) {
        loadedPlacements.add(placementId);
    }

    public static boolean isReady(String placementId) {
        return loadedPlacements.contains(placementId);
    }

    public static void show(Activity activity, String placementId) {
        // Shows nothing and fires no listener, yet the placement must be loaded again before
        // isReady is true.
        loadedPlacements.remove(placementId);
    }
}
