/*
 * Adapts a Xiaomi mediation template ad to the host's native-ad interface. load posts work to the
 * UI thread, asks the SDK to render a template into a fresh FrameLayout, and wraps the first
 * returned template in a NativeAdData kept by ad id. Nothing is shown until the host registers a
 * container; openMsg then places the stored view in an inflated layout with a close button, starts
 * the template, and records that layout by id. closeMsg removes and forgets the recorded layout
 * and is reached from close, the native-close listener and load errors. The two SparseArrays, both
 * keyed by ADParam.getId(), are the shared state between these paths.
 */
package com.brilavan.mi.ADAgents;

import android.app.Activity;
import android.graphics.BitmapFactory;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.example.mediation_mimonew.R;
import com.brilavan.ad.common.ADContainer;
import com.brilavan.ad.common.ADParam;
import com.brilavan.ad.common.SDKManager;
import com.brilavan.ad.nat.NativeAdData;
import com.brilavan.ad.nat.NativeData;
import com.brilavan.core.common.ui.UIConmentUtil;
import com.brilavan.core.common.utils.LogUtil;
import com.brilavan.core.common.utils.ThreadUtil;
import com.brilavan.mi.adapter.MiAdaperApi;
import com.xiaomi.ad.mediation.MMAdConfig;
import com.xiaomi.ad.mediation.MMAdError;
import com.xiaomi.ad.mediation.template.MMAdTemplate;
import com.xiaomi.ad.mediation.template.MMTemplateAd;

import java.util.List;

public class MiMsgAgent implements MiAdaperApi {
    private final String TAG = "MiMsgAgent";
    /**
     * Loaded ad data by ad id, written on a successful load and read by openMsg; a later load with
     * the same id replaces the entry.
     */
    private SparseArray<NativeAdData> mNativeBeanMap = new SparseArray<>();
    /**
     * Layouts currently attached to a host container, by ad id; closeMsg clears the slot.
     */
    private SparseArray<ViewGroup> msgViewArray = new SparseArray<>();
    @Override
    public boolean init(String... codes) {
        return true;
    }
    @Override
    public void load(final ADParam adParam) {
        // The SDK objects and views built in loadMsg are created on the UI thread, so loading is
        // posted there.
        ThreadUtil.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                loadMsg(adParam);
            }
        });
    }
    @Override
    public void open(ADParam adParam, ADContainer adContainer) {

    }
    @Override
    public void close(ADParam adParam) {
        closeMsg(adParam);
    }
    void loadMsg(final ADParam adParam){
        final Activity activity = SDKManager.getInstance().getCurrentActivity();
        MMAdTemplate mmAdTemplate = new MMAdTemplate(activity, adParam.getCode());
        MMAdConfig mmAdConfig = new MMAdConfig();
        mmAdConfig.imageWidth = -1;
        mmAdConfig.imageHeight = -1;
        // Created before the load so the SDK renders into it; the same view later becomes the
        // media view that openMsg moves into its layout.
        final FrameLayout msgView = new FrameLayout(activity);
        mmAdConfig.setTemplateContainer(msgView);
        mmAdConfig.setBannerActivity(activity);
        mmAdTemplate.load(mmAdConfig, new MMAdTemplate.TemplateAdListener() {
            @Override
            public void onTemplateAdLoaded(List<MMTemplateAd> list) {
                // Only the first template is used; a null list, an empty list or a null first
                // entry all count as a load failure.
                if(list!=null && list.size()>0 && list.get(0)!=null){
                    adParam.onDataLoaded();
                    LogUtil.i("MMAdapter",TAG+" MSG data loaded");
                    MMTemplateAd template = list.get(0);
                    NativeAdData nativeAdData = new NativeAdData(SDKManager.getInstance().getApplication(),adParam);
                    nativeAdData.setAdLogo(BitmapFactory.decodeResource(SDKManager.getInstance().getApplication().getResources(), R.drawable.mi_adlogo));
                    nativeAdData.setData(template);
                    nativeAdData.setRenderType("model");
                    nativeAdData.setMediaView(msgView);
                    mNativeBeanMap.put(adParam.getId(),nativeAdData);
                    LogUtil.i("MMAdapter", TAG+" MSG data load end");
                    // A close signalled on the native data from the host side goes through
                    // closeMsg, removing the attached layout.
                    adParam.setmNativeDataColseListener(new ADParam.NativeDataColseListener() {
                        @Override
                        public void nativeClose() {
                            closeMsg(adParam);
                        }
                    });
                    // The template is shown once the host registers a container for it
                    nativeAdData.setRegisterListener(new NativeData.RegisterListener() {
                        @Override
                        public void registerAd(ViewGroup viewGroup, List<View> list, FrameLayout.LayoutParams layoutParams) {
                            LogUtil.e("MMAdapter", TAG+" ==registerAd==");
                            openMsg(adParam,viewGroup);
                        }
                    });
                    // Handed over last, so both the close and register listeners are already
                    // attached by the time the host can use the data.
                    adParam.setNativeDataLoadSuccess(nativeAdData);
                }else{
                    adParam.setStatusLoadFail("", "MSG data load fail");
                }
            }
            @Override
            public void onTemplateAdLoadError(MMAdError mmAdError) {
                LogUtil.i("MMAdapter",TAG+" MSG load error,errorCode=" + mmAdError.errorCode + ",externalErrorCode=" + mmAdError.externalErrorCode + ",errorMsg=" + mmAdError.errorMessage);
                adParam.setStatusLoadFail(String.valueOf(mmAdError.errorCode), "errorMsg=" + mmAdError.errorMessage);
                // Also removes any layout still attached for the same id from an earlier open.
                closeMsg(adParam);
            }
        });
    }
    void openMsg(final ADParam adParam, ViewGroup viewGroup){
        final Activity activity = SDKManager.getInstance().getCurrentActivity();
        // Requires a successful load for this id, since the stored data is dereferenced without a
        // null check.
        NativeAdData nativeAdData = mNativeBeanMap.get(adParam.getId());
        MMTemplateAd template = (MMTemplateAd) nativeAdData.getData();
        View view = nativeAdData.getMediaView();
        // If either part is missing, the open fails before anything is inflated or added to the
        // host container.
        if (null == template || null == view)
        {
            adParam.openFail("","MSG open on Ad render fail");
            LogUtil.i("MMAdapter",TAG+" MSG open on Ad render fail");
            return;
        }
        RelativeLayout bannerLayout = (RelativeLayout) activity.getLayoutInflater().inflate(R.layout.mi_native_m_msg, null);
        FrameLayout bannerBodyView = bannerLayout.findViewById(R.id.msg_container);
        // A View can have only one parent, so the media view is detached from any earlier layout,
        // as on a repeated register, before it is added here.
        if(view.getParent()!=null){
            ((ViewGroup)view.getParent()).removeView(view);
        }
        bannerBodyView.addView(view);
        ImageView imageView = bannerLayout.findViewById(R.id.img_close);
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Only reports the closed status to adParam; the layout itself is removed in
                // closeMsg.
                adParam.setNativeDataClosedStatus();
            }
        });
        template.showAd(new MMTemplateAd.TemplateAdInteractionListener() {
            @Override
            public void onAdRenderFailed() {
                LogUtil.i("MMAdapter",TAG+" MSG open on Ad render fail");
                adParam.openFail("","MSG open on Ad render fail");
            }
            @Override
            public void onAdLoaded() {
                LogUtil.i("MMAdapter",TAG+" MSG open on Ad loaded");
                // Successful template rendering is reported to the host as load success.
                adParam.setStatusLoadSuccess();
            }
            @Override
            public void onError(MMAdError mmAdError) {
                LogUtil.i("MMAdapter",TAG+" MSG open error,errorCode=" + mmAdError.errorCode + ",externalErrorCode=" + mmAdError.externalErrorCode + ",errorMsg=" + mmAdError.errorMessage);
                adParam.openFail(String.valueOf(mmAdError.errorCode), "errorMsg=" + mmAdError.errorMessage);
            }
            @Override
            public void onAdShow() {
                LogUtil.i("MMAdapter",TAG+" MSG opened");
                adParam.onADShow();
            }
            @Override
            public void onAdClicked() {
                LogUtil.i("MMAdapter",TAG+" MSG clicked");
                adParam.onClicked();
            }
            @Override
            public void onAdDismissed() {
                LogUtil.i("MMAdapter",TAG+" MSG close");
                // Dismissal by the SDK is reported the same way as the close button.
                adParam.setNativeDataClosedStatus();
            }
        });
        // Recorded so closeMsg can find the layout by id; a second open for the same id overwrites
        // the entry.
        msgViewArray.put(adParam.getId(),bannerLayout);
        // The layout spans the container's width and wraps its content's height.
        viewGroup.addView(bannerLayout,new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        // Reported as soon as the layout is attached, so a render failure from showAd can arrive
        // after this success.
        adParam.openSuccess();
    }
    void closeMsg(final ADParam adParam){
        LogUtil.i("MMAdapter",TAG+" closeMsg");
        // A null adParam is ignored; otherwise the layout is removed and forgotten together, so a
        // repeated close for the same id finds no entry.
        if(adParam!=null){
            UIConmentUtil.removeView(msgViewArray.get(adParam.getId()));
            msgViewArray.remove(adParam.getId());
        }
    }
    @Override
    public void onDestroy(Activity act) {

    }
}
