// Stand-in for the mediation host SDK's native data: the host registers the container to show the ad in.
package com.brilavan.ad.nat;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import java.util.List;

public class NativeData {
    public interface RegisterListener { void registerAd(ViewGroup viewGroup, List<View> list, FrameLayout.LayoutParams layoutParams); }
    private RegisterListener registerListener;
    public void setRegisterListener(RegisterListener listener) { registerListener = listener; }
    public void registerView(ViewGroup container, List<View> clickViews, FrameLayout.LayoutParams layoutParams) {
        registerListener.registerAd(container, clickViews, layoutParams);
    }
}
