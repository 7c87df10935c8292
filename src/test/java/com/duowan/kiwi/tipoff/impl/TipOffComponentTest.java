package com.duowan.kiwi.tipoff.impl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.duowan.ark.ArkValue;
import com.duowan.ark.app.BaseApp;
import com.duowan.ark.ArkUtils;
import com.duowan.HUYA.RMessage;
import com.duowan.HUYA.RMessageBase;
import com.duowan.kiwi.liveui.IActivityUI;
import com.duowan.kiwi.tipoff.api.ITipOffComponent;
import com.duowan.kiwi.tipoff.api.ITipOffUIExtender;
import com.duowan.kiwi.tipoff.api.event.OnCaptureFrame;
import com.duowan.kiwi.tipoff.api.fragment.PagerTabNode;
import com.duowan.kiwi.tipoff.impl.fragment.PagerAdminFragment;
import com.duowan.kiwi.tipoff.impl.report.admin.ReportAdminList;
import com.duowan.kiwi.tipoff.impl.report.admin.ReportedAdminList;
import com.duowan.kiwi.tipoff.impl.report.base.AbsReportList;
import com.duowan.pubscreen.api.output.ISpeakerBarrage;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.Arrays;

import app.core.ComponentEnvHolder;
import app.core.MtpSetup;
import app.core.ServiceAdapters;
import app.core.ServiceCenter2;
import app.core.ServiceRegistry;
import app.core.TimeRange;

import static org.robolectric.Shadows.shadowOf;

/** The tip-off extender the live rooms attach pastes a captured frame over the room while it grabs the screen. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class TipOffComponentTest {

    private ITipOffUIExtender mExtender;
    private IActivityUI mUi;

    public static class Listener implements ITipOffUIExtender.IScreenshotViewStatusListener {
        public int shows;
        public int hides;

        @Override
        public void oShowScreenshot() {
            shows++;
        }

        @Override
        public void onHideScreenShot() {
            hides++;
        }
    }

    @Before
    public void setUp() {
        Application app = RuntimeEnvironment.getApplication();
        BaseApp.gContext = app;
        ArkValue.gContext = app;
        MtpSetup.initMtp(app);
        ServiceCenter2.getInstance().initServiceCenter(ServiceAdapters.createLogApi(), ServiceAdapters.createEnv(), ServiceAdapters.createServiceCallback(), "");
        ComponentEnvHolder.getInstance().setServiceCallback(ServiceAdapters.createServiceCallback());
        ServiceCenter2.addListener(new ServiceRegistry(app));
    }

    @After
    public void tearDown() {
        if (mExtender != null) {
            mExtender.detach(mUi);
        }
    }

    @Test
    public void captureFrameIsShownUntilTheScreenIsGrabbed() {
        final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        mUi = () -> activity;
        ITipOffComponent component = ServiceCenter2.getService(ITipOffComponent.class);
        assertTrue(component instanceof TipOffComponent);
        mExtender = component.getTipOffUIExtender();
        assertSame(mExtender, component.getTipOffUIExtender());
        mExtender.attach(mUi);

        ImageView screenshot = new ImageView(activity);
        screenshot.setVisibility(View.GONE);
        ((FrameLayout) activity.findViewById(android.R.id.content)).addView(screenshot);
        Listener listener = new Listener();
        mExtender.initScreenshotView(screenshot, listener);

        Bitmap frame = Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888);
        ArkUtils.send(new OnCaptureFrame(frame));
        assertEquals(View.VISIBLE, screenshot.getVisibility());
        assertNotNull(screenshot.getDrawable());
        assertEquals(1, listener.shows);

        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.GONE, screenshot.getVisibility());
        assertNull(((BitmapDrawable) screenshot.getDrawable()).getBitmap());
        assertEquals(1, listener.hides);
        assertTrue(frame.isRecycled());
    }

    private static ISpeakerBarrage barrage(final long uid) {
        return new ISpeakerBarrage() {
            @Override
            public String getNickName() {
                return "user" + uid;
            }

            @Override
            public long getUid() {
                return uid;
            }

            @Override
            public String getContent() {
                return "hello";
            }

            @Override
            public boolean isRepeatable() {
                return false;
            }

            @Override
            public TimeRange getBarrageFormat() {
                return null;
            }
        };
    }

    /** In the admin's barrage list, picking one sender's row picks and later marks only that row, not the next sender's. */
    @Test
    public void barrageRowSelectionAndTreatedMarkStayOnTheirRow() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        ReportAdminList list = new ReportAdminList(activity);
        list.setData(Arrays.asList(barrage(2000L), barrage(1000L)));
        AbsReportList.ItemWrapper<ISpeakerBarrage> first = list.mAdapter.getItem(0);
        AbsReportList.ItemWrapper<ISpeakerBarrage> second = list.mAdapter.getItem(1);

        list.onItemViewClicked(0, first);
        assertTrue(list.isItemSelected(first));
        assertFalse(list.isItemSelected(second));

        list.notifyItemTreated(first.itemId);
        assertTrue(list.isItemTreated(first));
        assertFalse(list.isItemTreated(second));
    }

    /** The same in the list of reported messages: each reported message is its own row. */
    @Test
    public void reportedRowSelectionAndTreatedMarkStayOnTheirRow() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        ReportedAdminList list = new ReportedAdminList(activity);
        RMessage byFirst = new RMessage();
        byFirst.tBase = new RMessageBase();
        byFirst.tBase.lSenderUid = 2000L;
        RMessage bySecond = new RMessage();
        bySecond.tBase = new RMessageBase();
        bySecond.tBase.lSenderUid = 1000L;
        list.setData(Arrays.asList(byFirst, bySecond));
        AbsReportList.ItemWrapper<RMessage> first = list.mAdapter.getItem(0);
        AbsReportList.ItemWrapper<RMessage> second = list.mAdapter.getItem(1);

        list.onItemViewClicked(0, first);
        assertTrue(list.isItemSelected(first));
        assertFalse(list.isItemSelected(second));

        list.notifyItemTreated(first.itemId);
        assertFalse(list.isItemTreated(second));
    }

    /** A tab the admin swipes to is the one the admin pager shows again when it comes back. */
    @Test
    public void adminPagerKeepsTheTabTheUserPicked() {
        PagerTabNode pager = new PagerAdminFragment();
        pager.onPageSelected(1);
        assertEquals(1, pager.mTargetSelection);
    }
}
