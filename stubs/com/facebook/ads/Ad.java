// Stand-in for the Facebook Audience Network SDK: only what the app calls; it reaches no server.
package com.facebook.ads;

public interface Ad {
}
