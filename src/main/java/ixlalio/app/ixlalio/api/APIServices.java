/*
 * Declares the Retrofit GET endpoints that are used to fetch stories, timelines, followed users
 * and user detail. Each method takes the full request URL plus the Cookie and User-Agent headers
 * from the caller, and returns an RxJava Observable with the response decoded into a model type,
 * or into a raw Gson JsonObject.
 */
package ixlalio.app.ixlalio.api;

import com.google.gson.JsonObject;

import io.reactivex.Observable;

import ixlalio.app.ixlalio.model.detail.FullDetailModel;
import ixlalio.app.ixlalio.model.following.FollowingUserModel;
import ixlalio.app.ixlalio.model.story.StoryModel;
import ixlalio.app.ixlalio.model.timeline.TimelineModel;

import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Url;

public interface APIServices {

    @GET()
    Observable<JsonObject> callResult(@Url String url,@Header("Cookie") String cookie,@Header("User-Agent") String userAgent);

    @GET()
    Observable<StoryModel> getStoriesApi(@Url String url, @Header("Cookie") String cookie, @Header("User-Agent") String userAgent);

    @GET()
    Observable<TimelineModel> getTimelineApi(@Url String url, @Header("Cookie") String cookie, @Header("User-Agent") String userAgent);

    @GET()
    Observable<FollowingUserModel> getFollowingUser(@Url String url, @Header("Cookie") String cookie, @Header("User-Agent") String userAgent);


    @GET()
    Observable<FullDetailModel> getFullDetailInfoApi(@Url String url, @Header("Cookie") String cookie, @Header("User-Agent") String userAgent);




}
