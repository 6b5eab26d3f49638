/*
 * Builds a Retrofit client on each call and runs APIServices.callResult with Config's cookie and
 * fixed user agent on the io scheduler, delivering results to the caller's observer on the main
 * thread. One shared instance is kept, and each getInstance call replaces its activity, which the
 * next callResult then uses to read the cookie.
 */
package ixlalio.app.ixlalio.api;

import android.app.Activity;

import com.google.gson.JsonObject;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Runs APIServices calls off the main thread with the saved cookie and delivers the results on the
 * main thread.
 */
public class CommonClassForAPI {

    private static CommonClassForAPI instance;
    private Activity activity;

    public static CommonClassForAPI getInstance(Activity activity) {
        if (instance == null) {
            instance = new CommonClassForAPI();
        }
        // Rebinding on every call means the latest caller's activity supplies the cookie, even for
        // a request made through a reference obtained earlier.
        instance.activity = activity;
        return instance;
    }

    /**
     * The observer's methods are called for each result rather than subscribing it, because a
     * DisposableObserver takes only one subscription and the caller reuses it for every link.
     */
    public void callResult(final DisposableObserver<JsonObject> observer, String url) {
        APIServices apiServices = new Retrofit.Builder()
                .baseUrl(Config.BASE_URL)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build()
                .create(APIServices.class);
        apiServices.callResult(url, Config.getCookie(activity), Config.USERAGENT)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer::onNext, observer::onError, observer::onComplete);
    }
}
