/*
 * Reads strings from the private "sharePrefs" file and returns an empty string for any key never
 * stored. getInstance builds a new wrapper on every call, so nothing is cached between callers.
 */
package ixlalio.app.ixlalio.util;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The saved session: Config reads the user id and session id from here for the cookie.
 */
public class SharePrefs {

    private static final String PREFS_NAME = "sharePrefs";
    public static final String USERID = "userId";
    public static final String SESSIONID = "sessionId";
    private final SharedPreferences sharedPreferences;

    private SharePrefs(Context context) {
        sharedPreferences = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }

    public static SharePrefs getInstance(Context context) {
        return new SharePrefs(context);
    }

    public String getString(String key) {
        return sharedPreferences.getString(key, "");
    }
}
