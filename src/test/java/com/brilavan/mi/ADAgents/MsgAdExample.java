/*
 * Runs MiMsgAgent the way a host would, loading one ad per code from the codes property and
 * printing each ADParam's statuses and the container's child count. Loaded ads are registered into
 * the activity's container. The first is then clicked and closed with its close button, and the
 * rest are closed through agent.close.
 */
package com.brilavan.mi.ADAgents;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.brilavan.ad.common.ADParam;
import com.brilavan.ad.common.SDKManager;
import com.example.mediation_mimonew.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.util.ArrayList;
import java.util.List;

// The host's part: mvn test -Dtest=MsgAdExample -Dcodes=slot-a,,slot-b
@RunWith(RobolectricTestRunner.class)
public class MsgAdExample {
    private FrameLayout container;

    private void print(ADParam adParam) {
        System.out.println("'" + adParam.getCode() + "': " + adParam.getStatuses() + ", children: " + container.getChildCount());
    }

    @Test
    public void run() {
        // Sends Log output, including each status that ADParam logs, to standard output.
        ShadowLog.stream = System.out;
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        SDKManager.getInstance().setCurrentActivity(activity);
        container = new FrameLayout(activity);
        activity.setContentView(container);
        // Limit -1 keeps empty fields: slot-a,,slot-b gives three codes, the middle one empty,
        // which the stub loader fails.
        String[] codes = System.getProperty("codes", "slot-a").split(",", -1);
        MiMsgAgent agent = new MiMsgAgent();
        agent.init(codes);
        List<ADParam> shown = new ArrayList<>();
        for (int i = 0; i < codes.length; i++) {
            ADParam adParam = new ADParam(i, codes[i]);
            agent.load(adParam);
            shadowOf(Looper.getMainLooper()).idle();
            // A failed load leaves no native data, and registerView would throw on it.
            if (adParam.getNativeData() != null) {
                adParam.getNativeData().registerView(container, null, null);
                shown.add(adParam);
            }
            print(adParam);
        }
        // -Dcodes= splits into one empty code, so nothing loads and the run ends here.
        if (shown.isEmpty()) return;
        ADParam first = shown.get(0);
        ((ViewGroup) first.getNativeData().getMediaView()).getChildAt(0).performClick();
        print(first);
        container.findViewById(R.id.img_close).performClick();
        print(first);
        for (ADParam adParam : shown.subList(1, shown.size())) {
            agent.close(adParam);
            print(adParam);
        }
    }
}
