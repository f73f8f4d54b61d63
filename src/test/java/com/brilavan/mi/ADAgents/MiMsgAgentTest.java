/*
 * Drives MiMsgAgent under Robolectric with the stub SDKs and checks what the host sees after a
 * load, a failed load, register, click and close. The helpers idle the main looper after each load
 * so that posted callbacks have run.
 */
package com.brilavan.mi.ADAgents;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.brilavan.ad.common.ADParam;
import com.brilavan.ad.common.SDKManager;
import com.example.mediation_mimonew.R;
import com.xiaomi.ad.mediation.template.MMTemplateAd;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class MiMsgAgentTest {
    /**
     * JUnit builds a new test instance for each method, so each test has a fresh agent.
     */
    private final MiMsgAgent agent = new MiMsgAgent();
    private FrameLayout container;

    @Before
    public void setUp() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        SDKManager.getInstance().setCurrentActivity(activity);
        container = new FrameLayout(activity);
        assertTrue(agent.init("slot"));
    }

    private ADParam load(int id, String code) {
        ADParam adParam = new ADParam(id, code);
        agent.load(adParam);
        // Robolectric runs posted runnables only when the looper is idled.
        shadowOf(Looper.getMainLooper()).idle();
        return adParam;
    }

    private ADParam show(int id) {
        ADParam adParam = load(id, "slot-" + id);
        // Throws if the load gave no native data, so it needs a non-empty code.
        adParam.getNativeData().registerView(container, null, null);
        return adParam;
    }

    @Test
    public void loadHandsNativeDataToHost() {
        ADParam adParam = load(1, "slot-1");
        assertTrue(adParam.getNativeData().getData() instanceof MMTemplateAd);
        assertTrue(adParam.getNativeData().getMediaView() instanceof FrameLayout);
    }

    @Test
    public void loadErrorReachesHostAsLoadFail() {
        ADParam adParam = load(1, "");
        assertNull(adParam.getNativeData());
        // The stub loader answers an empty code with -300, and the test expects the agent to
        // prefix the message with errorMsg=.
        assertEquals(Arrays.asList("setStatusLoadFail -300 errorMsg=no ad for an empty code"), adParam.getStatuses());
    }

    @Test
    public void registerShowsTemplateInWrapper() {
        ADParam adParam = show(1);
        ViewGroup media = (ViewGroup) adParam.getNativeData().getMediaView();
        // The media view must sit in the msg_container of the wrapper that was added to the
        // container.
        assertSame(container.getChildAt(0).findViewById(R.id.msg_container), media.getParent());
        media.getChildAt(0).performClick();
        assertTrue(adParam.getStatuses().containsAll(Arrays.asList("onADShow", "openSuccess", "onClicked")));
        // A long click makes the stub call onAdDismissed, which must remove the wrapper.
        media.getChildAt(0).performLongClick();
        assertEquals(0, container.getChildCount());
    }

    @Test
    public void closeButtonAndHostCloseRemoveWrappers() {
        show(1);
        ADParam second = show(2);
        agent.close(null);
        assertEquals(2, container.getChildCount());
        // findViewById finds only the first img_close, so one wrapper goes and the other stays for
        // close(second).
        container.findViewById(R.id.img_close).performClick();
        assertEquals(1, container.getChildCount());
        agent.close(second);
        assertEquals(0, container.getChildCount());
    }
}
