/*
 * Holds the Instagram endpoint URLs and the User-Agent header string, and builds the per-user URLs
 * and cookie from the user id and session id stored in SharePrefs. The returned strings are meant
 * to be passed as the url, cookie and userAgent arguments of APIServices.
 */
package ixlalio.app.ixlalio.api;

import android.app.Activity;

import ixlalio.app.ixlalio.util.SharePrefs;

public class Config {

    /**
     * The other API constants are concatenated from this value once, at class initialisation, so
     * later changes to BASE_URL do not change them.
     */
    public static String BASE_URL = "https://i.instagram.com/api/v1/";
    public static String POSTDETAILLINK = "https://www.instagram.com/p/";
    public static String LOGINURL = "https://www.instagram.com/accounts/login/";
    public static String STORYUSERLIST = BASE_URL + "feed/reels_tray/";
    public static String USERTIMELINE = BASE_URL + "feed/timeline?max_id=";

    public static String USERAGENT =  "Instagram 9.5.2 (iPhone7,2; iPhone OS 9_3_3; en_US; en-US; scale=2.00; 750x1334) AppleWebKit/420+";

    /**
     * For example, UserId "42" and MaxId "" give BASE_URL + "users/42/full_detail_info?max_id=".
     */
    public static String USERFEEDSTORY(String UserId,String MaxId) {
        return BASE_URL + "users/"+UserId+"/full_detail_info?max_id="+MaxId;
    }

    public static String USERFOLLOWINGLIST(Activity activity,String MaxId) {
        return BASE_URL + "friendships/"+ SharePrefs.getInstance(activity).getString(SharePrefs.USERID)+"/following?max_id="+MaxId;
    }

    /**
     * The result is a Cookie header value of the form "ds_user_id=<id>; sessionid=<session>", so
     * the user id and session id must already be saved in SharePrefs.
     */
    public static String getCookie(Activity activity) {
        return "ds_user_id="+ SharePrefs.getInstance(activity).getString(SharePrefs.USERID)+"; sessionid="+SharePrefs.getInstance(activity).getString(SharePrefs.SESSIONID);
    }


}
