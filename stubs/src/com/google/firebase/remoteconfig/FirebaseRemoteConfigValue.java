// Stand-in for Firebase Remote Config (not served here): one parameter value.
package com.google.firebase.remoteconfig;

public interface FirebaseRemoteConfigValue {
    String asString();
}
