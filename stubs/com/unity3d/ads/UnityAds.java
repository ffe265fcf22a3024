// Stand-in for the Unity Ads SDK (com.unity3d.ads), which no registry reached here serves.
// There is no ad network here: no placement ever becomes ready and no ad is ever shown.
package com.unity3d.ads;

import android.app.Activity;

public class UnityAds {

    public enum FinishState { ERROR, SKIPPED, COMPLETED }

    public enum UnityAdsError { INITIALIZE_FAILED }

    public static boolean isReady(String placementId) {
        return false;
    }

    public static void initialize(Activity activity, String gameId, IUnityAdsListener listener, boolean testMode) {
    }

    public static void show(Activity activity, String placementId) {
    }
}
