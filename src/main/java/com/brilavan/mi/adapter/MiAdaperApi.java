/*
 * Steps a host drives on an ad agent: init with codes, then load, open and close per ADParam, and
 * onDestroy.
 */
package com.brilavan.mi.adapter;

import android.app.Activity;

import com.brilavan.ad.common.ADContainer;
import com.brilavan.ad.common.ADParam;

public interface MiAdaperApi {
    boolean init(String... codes);
    void load(ADParam adParam);
    void open(ADParam adParam, ADContainer adContainer);
    void close(ADParam adParam);
    void onDestroy(Activity act);
}
