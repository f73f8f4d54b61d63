// Stand-in for the ad network SDK's template ad loader (a plain stand-in: it reaches no network).
package com.xiaomi.ad.mediation.template;

import android.content.Context;
import android.widget.TextView;

import com.xiaomi.ad.mediation.MMAdConfig;
import com.xiaomi.ad.mediation.MMAdError;

import java.util.Collections;
import java.util.List;

public class MMAdTemplate {
    public interface TemplateAdListener {
        void onTemplateAdLoaded(List<MMTemplateAd> list);
        void onTemplateAdLoadError(MMAdError error);
    }
    private final Context context;
    private final String code;
    public MMAdTemplate(Context context, String code) { this.context = context; this.code = code; }
    public void load(final MMAdConfig config, TemplateAdListener listener) {
        if (code == null || code.isEmpty()) {
            listener.onTemplateAdLoadError(new MMAdError(-300, "no ad for an empty code"));
            return;
        }
        listener.onTemplateAdLoaded(Collections.<MMTemplateAd>singletonList(interaction -> {
            TextView view = new TextView(context);
            view.setText(code);
            view.setOnClickListener(v -> interaction.onAdClicked());
            view.setOnLongClickListener(v -> { interaction.onAdDismissed(); return true; });
            config.getTemplateContainer().addView(view);
            interaction.onAdLoaded();
            interaction.onAdShow();
        }));
    }
}
