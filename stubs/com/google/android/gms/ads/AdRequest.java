// Stand-in for the Google Mobile Ads SDK: only what the app calls; it reaches no server.
package com.google.android.gms.ads;

public class AdRequest {

    public static class Builder {

        public AdRequest build() {
            return new AdRequest();
        }
    }
}
