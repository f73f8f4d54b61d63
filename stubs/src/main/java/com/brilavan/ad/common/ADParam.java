// Stand-in for the mediation host SDK's ad request: records each status the agent reports for the host to read.
package com.brilavan.ad.common;

import com.brilavan.ad.nat.NativeAdData;
import com.brilavan.core.common.utils.LogUtil;

import java.util.ArrayList;
import java.util.List;

public class ADParam {
    public interface NativeDataColseListener { void nativeClose(); }
    private final int id;
    private final String code;
    private final List<String> statuses = new ArrayList<>();
    private NativeAdData nativeData;
    private NativeDataColseListener colseListener;
    public ADParam(int id, String code) { this.id = id; this.code = code; }
    public int getId() { return id; }
    public String getCode() { return code; }
    public List<String> getStatuses() { return statuses; }
    public NativeAdData getNativeData() { return nativeData; }
    private void status(String status) { statuses.add(status); LogUtil.i("ADParam", id + " " + status); }
    public void onDataLoaded() { status("onDataLoaded"); }
    public void setNativeDataLoadSuccess(NativeAdData data) { nativeData = data; status("setNativeDataLoadSuccess"); }
    public void setStatusLoadSuccess() { status("setStatusLoadSuccess"); }
    public void setStatusLoadFail(String code, String msg) { status("setStatusLoadFail " + code + " " + msg); }
    public void openSuccess() { status("openSuccess"); }
    public void openFail(String code, String msg) { status("openFail " + code + " " + msg); }
    public void onADShow() { status("onADShow"); }
    public void onClicked() { status("onClicked"); }
    public void setmNativeDataColseListener(NativeDataColseListener listener) { colseListener = listener; }
    public void setNativeDataClosedStatus() {
        status("setNativeDataClosedStatus");
        if (colseListener != null) colseListener.nativeClose();
    }
}
