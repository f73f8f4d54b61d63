// Stand-in for the mediation host SDK's manager: holds the Activity that ads show in.
package com.brilavan.ad.common;

import android.app.Activity;
import android.app.Application;

public class SDKManager {
    private static final SDKManager INSTANCE = new SDKManager();
    private Activity currentActivity;
    public static SDKManager getInstance() { return INSTANCE; }
    public Activity getCurrentActivity() { return currentActivity; }
    public void setCurrentActivity(Activity activity) { currentActivity = activity; }
    public Application getApplication() { return currentActivity.getApplication(); }
}
