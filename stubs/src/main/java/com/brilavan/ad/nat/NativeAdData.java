// Stand-in for the mediation host SDK's loaded native ad: what an agent hands the host.
package com.brilavan.ad.nat;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;

import com.brilavan.ad.common.ADParam;

public class NativeAdData extends NativeData {
    private Bitmap adLogo;
    private Object data;
    private String renderType;
    private View mediaView;
    public NativeAdData(Context context, ADParam adParam) {}
    public void setAdLogo(Bitmap adLogo) { this.adLogo = adLogo; }
    public void setData(Object data) { this.data = data; }
    public Object getData() { return data; }
    public void setRenderType(String renderType) { this.renderType = renderType; }
    public void setMediaView(View mediaView) { this.mediaView = mediaView; }
    public View getMediaView() { return mediaView; }
}
