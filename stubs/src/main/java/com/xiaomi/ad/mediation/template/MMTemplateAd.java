// Stand-in for the ad network SDK's loaded template ad (a plain stand-in: it reaches no network).
package com.xiaomi.ad.mediation.template;

import com.xiaomi.ad.mediation.MMAdError;

public interface MMTemplateAd {
    interface TemplateAdInteractionListener {
        void onAdRenderFailed();
        void onAdLoaded();
        void onError(MMAdError error);
        void onAdShow();
        void onAdClicked();
        void onAdDismissed();
    }
    void showAd(TemplateAdInteractionListener listener);
}
