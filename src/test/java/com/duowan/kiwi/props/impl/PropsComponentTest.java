package com.duowan.kiwi.props.impl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.dallevex.component.login.module.ProcessConstant;
import com.dallevex.huyaui.helper.HuyaUIConstant;
import com.duowan.ark.ArkValue;
import com.duowan.ark.app.BaseApp;
import com.duowan.ark.util.KLogMgr;
import com.duowan.kiwi.props.api.PropItemFrame;
import com.duowan.kiwi.props.api.component.IPropsComponent;
import com.duowan.kiwi.props.api.fragment.IPropertyFragment;
import com.duowan.kiwi.props.impl.numberic.pad.MobileNumericKeyPad;
import com.duowan.kiwi.props.impl.panel.FmPropertyPanel;
import com.duowan.kiwi.props.impl.panel.PropertyPortraitPanel;
import com.duowan.kiwi.props.impl.parser.CustomInfo;
import com.duowan.kiwi.props.impl.view.PortraitPropertyPager;
import com.facebook.drawee.view.SimpleDraweeView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import app.core.ComponentEnvHolder;
import app.core.FrescoInitUtils;
import app.core.LaunchHolder;
import app.core.MtpSetup;
import app.core.ServiceAdapters;
import app.core.ServiceCenter2;
import app.core.ServiceRegistry;

/**
 * The FM room asks the props component for its gift panel: the props UI hands out the FM panel for
 * the receiver, which opens with the gift list and the combo-send button.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class PropsComponentTest {

    @Before
    public void setUp() {
        Application app = RuntimeEnvironment.getApplication();
        BaseApp.gContext = app;
        ArkValue.init(app);
        KLogMgr.init(app);
        MtpSetup.initMtp(app);
        ProcessConstant.init(app, false);
        ServiceCenter2.getInstance().initServiceCenter(ServiceAdapters.createLogApi(), ServiceAdapters.createEnv(), ServiceAdapters.createServiceCallback(), "");
        ComponentEnvHolder.getInstance().setServiceCallback(ServiceAdapters.createServiceCallback());
        ServiceCenter2.addListener(new ServiceRegistry(app));
        FrescoInitUtils.initializeDefault(app);
        HuyaUIConstant.init(app);
        LaunchHolder.getProxy().init();
        LaunchHolder.getProxy().start();
    }

    @Test
    public void fmRoomGiftPanelOpens() {
        IPropertyFragment panel = ServiceCenter2.getService(IPropsComponent.class).getPropUI()
                .addPropertyPanel(10086L, null, (anchors, env, propId, count, style, listener) -> { });
        assertTrue(panel instanceof FmPropertyPanel);
        assertEquals(10086L, panel.getArguments().getLong(FmPropertyPanel.KEY_TARGET_UID));
        assertEquals(PropItemFrame.Style.FM_LIVE.getValue(), panel.getArguments().getInt("style_value_on_create"));

        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, panel).commitNow();

        View root = panel.getView();
        assertNotNull(root);
        assertNotNull(root.findViewById(R.id.property_frame));
        // The combo-send button waits hidden until a long press starts a combo.
        assertEquals(View.GONE, root.findViewById(R.id.optimize_view).getVisibility());
    }

    @Test
    public void liveRoomPortraitGetsPortraitPanel() {
        IPropertyFragment panel = ServiceCenter2.getService(IPropsComponent.class).getPropUI()
                .addPropertyPanel(PropItemFrame.Style.STAR_SHOW_LIVE, null, (anchors, env, propId, count, style, listener) -> { });
        // Only the game and mobile styles may get the second panel style; the others keep the first.
        assertEquals(PropertyPortraitPanel.class, panel.getClass());
        assertEquals(PropItemFrame.Style.STAR_SHOW_LIVE.getValue(), panel.getArguments().getInt("style_value_on_create"));
    }

    @Test
    public void mobileKeyPadShowsOneKeyboard() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        MobileNumericKeyPad pad = new MobileNumericKeyPad(activity);
        // The gift count keypad holds its layout once, and its fields drive the keys that are shown.
        assertEquals(1, pad.getChildCount());
        assertSame(pad.mKeyView, pad.findViewById(R.id.mobile_numeric_key_view));
        assertSame(pad.mInputView, pad.findViewById(R.id.mobile_numeric_text_view));
    }

    @Test
    public void giftDecorationWithoutAvatarAreaLaysOut() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // A zero-sized area means the gift config has no such region; the other areas still lay out.
        CustomInfo info = CustomInfo.parseFromJson("{\"avatar\":{\"w\":0,\"h\":0},"
                + "\"nickname\":{\"w\":100,\"h\":20,\"textSize\":12,\"textColor\":\"#ffffff\"},"
                + "\"diy_content\":{\"w\":200,\"h\":40,\"textSize\":14,\"textColor\":\"#ffffff\",\"strokeColor\":\"#000000\"}}", 1);
        TextView name = new TextView(activity);
        FrameLayout contentRoot = new FrameLayout(activity);
        TextView gift = new TextView(activity);
        info.relayout(new SimpleDraweeView(activity), name, contentRoot, gift, 1f);
        assertEquals(100, name.getLayoutParams().width);
        assertEquals(ViewGroup.LayoutParams.WRAP_CONTENT, contentRoot.getLayoutParams().width);
        assertEquals(200, gift.getLayoutParams().width);
    }

    @Test
    public void emptyPagerShowsLatestHint() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        PortraitPropertyPager pager = new PortraitPropertyPager(activity);
        pager.updateEmptyView(true, "first tab is empty");
        pager.updateEmptyView(true, "second tab is empty");
        assertEquals("second tab is empty", pager.mEmptyView.mTextView.getText().toString());
    }
}
