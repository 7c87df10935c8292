package com.duowan.live.beauty;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.lang.reflect.Proxy;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import app.core.BeautyDialogs;
import app.core.DefaultHttpTransporter;
import app.core.SreConfigHolder;
import app.core.AiMatchManager;

import com.dallevex.live.beauty.base.api.ISREConfig;
import com.dallevex.live.beauty.base.api.IStickerSetting;
import com.dallevex.live.common.api.BaseApi;
import com.duowan.auk.asignal.SignalCenterApiImpl;
import com.duowan.ark.http.v2.wup.KiwiWupProtocol;
import com.dallevex.mtp.hyns.NS;
import com.dallevex.mtp.hyns.wup.WupProtocol;

@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class OldBeautyPanelTest {

    @Test
    public void oldPortraitAndLandscapePanelsOpenThroughBeautyDialogs() {
        // as HalImpl sets up the wup protocol; the presenter's fetch of saved values meets a closed port and is logged
        System.setProperty(WupProtocol.SERVER_PROPERTY, "http://127.0.0.1:9/");
        NS.initProtocol(KiwiWupProtocol.class, new KiwiWupProtocol() {{ setTransporter(new DefaultHttpTransporter()); }});
        BaseApi.setSignalCenterApi(new SignalCenterApiImpl()); // as HYLiveSdkSDK's init does
        // No file in the tree fills these two host settings (see notes): remote config with no keys set, a plain device.
        SreConfigHolder.getInstance().sreConfig = host(ISREConfig.class);
        AiMatchManager.getInstance().setStickerSetting(host(IStickerSetting.class));
        FragmentManager fm = Robolectric.buildActivity(FragmentActivity.class).setup().get().getSupportFragmentManager();

        BeautyDialogs.showPortBeautyDialog(fm, false, true, false);
        shadowOf(Looper.getMainLooper()).idle();
        PortBeautySettingDialogFragment port = (PortBeautySettingDialogFragment) fm.findFragmentByTag(PortBeautySettingDialogFragment.TAG);
        assertTrue(port.getDialog().isShowing());
        PortBeautySettingContainer portPanel = (PortBeautySettingContainer) port.mView;
        assertTrue(portPanel.isAttachedToWindow());
        assertNotNull(portPanel.mTcBeauty);

        port.dismiss();
        BeautyDialogs.showLandBeautyDialog(fm, false, true, true, false);
        shadowOf(Looper.getMainLooper()).idle();
        LandBeautySettingDialogFragment land = (LandBeautySettingDialogFragment) fm.findFragmentByTag(LandBeautySettingDialogFragment.TAG);
        assertTrue(land.getDialog().isShowing());
        LandBeautySettingContainer landPanel = land.mView.findViewById(R.id.bs_hb_v_beauty_setting);
        assertTrue(landPanel.isAttachedToWindow());
        assertNotNull(landPanel.mTcBeauty);
    }

    /** a page resumed again sets its list up again: the item animator is already gone, the spacing stays single */
    @Test
    public void portPagesResumeAgain() {
        System.setProperty(WupProtocol.SERVER_PROPERTY, "http://127.0.0.1:9/");
        NS.initProtocol(KiwiWupProtocol.class, new KiwiWupProtocol() {{ setTransporter(new DefaultHttpTransporter()); }});
        BaseApi.setSignalCenterApi(new SignalCenterApiImpl());
        SreConfigHolder.getInstance().sreConfig = host(ISREConfig.class);
        AiMatchManager.getInstance().setStickerSetting(host(IStickerSetting.class));
        FragmentManager fm = Robolectric.buildActivity(FragmentActivity.class).setup().get().getSupportFragmentManager();
        BeautyDialogs.showPortBeautyDialog(fm, false, true, false);
        shadowOf(Looper.getMainLooper()).idle();
        PortBeautySettingContainer panel = (PortBeautySettingContainer) ((PortBeautySettingDialogFragment) fm.findFragmentByTag(PortBeautySettingDialogFragment.TAG)).mView;

        panel.faceContainer.onResume();
        panel.filterContainer.onResume();
        assertEquals(1, panel.faceContainer.mRecyclerView.getItemDecorationCount());
    }

    /** Answers every call with its default argument, or 0 / false / null. */
    @SuppressWarnings("unchecked")
    private static <T> T host(Class<T> type) {
        return (T) Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[]{type}, (proxy, method, args) -> {
            Class<?> r = method.getReturnType();
            if (method.getName().startsWith("getSRE")) return args[1];
            return r == boolean.class ? (Object) false : r == int.class ? (Object) 0 : r == long.class ? (Object) 0L : null;
        });
    }
}
