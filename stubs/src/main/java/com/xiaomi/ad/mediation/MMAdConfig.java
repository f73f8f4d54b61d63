// Stand-in for the ad network SDK's request settings (a plain stand-in: it reaches no network).
package com.xiaomi.ad.mediation;

import android.app.Activity;
import android.view.ViewGroup;

public class MMAdConfig {
    public int imageWidth;
    public int imageHeight;
    private ViewGroup templateContainer;
    private Activity bannerActivity;
    public void setTemplateContainer(ViewGroup container) { templateContainer = container; }
    public ViewGroup getTemplateContainer() { return templateContainer; }
    public void setBannerActivity(Activity activity) { bannerActivity = activity; }
}
