/*
 * Saves user 42 with session abc, then checks that the cookie and the following URL read them
 * back, while the feed-story URL uses only its argument.
 */
package ixlalio.app.ixlalio.api;

import static org.junit.Assert.assertEquals;

import android.app.Activity;

import ixlalio.app.ixlalio.AppTestBase;

import org.junit.Test;
import org.robolectric.Robolectric;

public class ConfigTest extends AppTestBase {

    @Test
    public void cookieAndUrlsUseTheSavedUserAndSession() {
        saveSession("42", "abc");
        Activity activity = Robolectric.buildActivity(Activity.class).get();

        // The field order and the "; " separator are fixed.
        assertEquals("ds_user_id=42; sessionid=abc", Config.getCookie(activity));
        assertEquals(Config.BASE_URL + "friendships/42/following?max_id=m7", Config.USERFOLLOWINGLIST(activity, "m7"));
        assertEquals(Config.BASE_URL + "users/9/full_detail_info?max_id=m7", Config.USERFEEDSTORY("9", "m7"));
    }
}
