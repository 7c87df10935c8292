package com.duowan.kiwi.base.share.impl2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.pm.PackageInfo;
import android.os.Looper;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.brisaria.social.share.HYShareHelper;
import com.brisaria.social.share.ShareParams;
import com.brisaria.social.share.listener.OnShareListener;
import com.dallevex.mtp.social.qq.QQSocialStrategy;
import com.dallevex.component.login.module.ProcessConstant;
import com.duowan.ark.ArkValue;
import com.duowan.ark.app.BaseApp;
import com.duowan.ark.util.KLogMgr;
import com.duowan.kiwi.base.share.api2.KiwiShareType;
import com.duowan.kiwi.base.share.api2.api.IKiwiShareUI;
import com.duowan.kiwi.base.share.api2.constant.IShareConstants;
import com.duowan.kiwi.base.share.api2.listener.KiwiShareListener;
import com.duowan.kiwi.base.share.api2.listener.OnShareBoardListener2;
import com.duowan.kiwi.base.share.impl2.fragment.KiwiShareDialogFragment;
import com.duowan.kiwi.base.share.impl2.view.JumpWechatDialog;
import com.duowan.kiwi.base.share.impl2.view.KiwiShareView;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.imagepipeline.core.ImagePipelineConfig;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.core.KiwiShareParams;
import app.core.MtpSetup;
import app.core.ServiceAdapters;
import app.core.ServiceCenter2;
import app.core.ServiceRegistry;
import app.core.ShareConfig2;
import app.core.ShareHelper4;

/** The share board as ServiceCenter2 hands it out: it opens, and the platform tapped on it is shared through the QQ share host. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class KiwiShareUITest {

    @Before
    public void setUp() {
        Application app = RuntimeEnvironment.getApplication();
        BaseApp.gContext = app;
        ArkValue.init(app);
        KLogMgr.init(app);
        MtpSetup.initMtp(app);
        ProcessConstant.init(app, false);
        if (!Fresco.hasBeenInitialized()) {
            Fresco.initialize(app, ImagePipelineConfig.newBuilder(app).build(), null, false);
        }
        BaseApp.gStack.activities.clear();
        ServiceCenter2.getInstance().initServiceCenter(ServiceAdapters.createLogApi(), ServiceAdapters.createEnv(), ServiceAdapters.createServiceCallback(), "");
        ServiceCenter2.addListener(new ServiceRegistry(app));
    }

    @After
    public void tearDown() {
        BaseApp.gStack.activities.clear();
    }

    @Test
    public void boardOpensAndHandsTheTappedPlatformToTheShareHost() {
        // QQ is installed on this device, so the share goes on to the QQ SDK.
        PackageInfo qq = new PackageInfo();
        qq.packageName = "com.tencent.mobileqq";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(qq);
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        BaseApp.gStack.addActivity(activity);
        HYShareHelper.socialStrategy = null;

        IKiwiShareUI shareUI = ServiceCenter2.getService(IKiwiShareUI.class);
        assertTrue(shareUI instanceof KiwiShareUI);

        final List<String> events = new ArrayList<>();
        final KiwiShareListener shareListener = new KiwiShareListener() {
            @Override
            public void onStart(KiwiShareParams params) {
                events.add("start");
            }

            @Override
            public void onSuccess(KiwiShareParams params) {
                events.add("success");
            }

            @Override
            public void onFailed(KiwiShareParams params, OnShareListener.ShareErrorType errorType) {
                events.add("failed " + errorType);
            }

            @Override
            public void onCancel(KiwiShareParams params) {
                events.add("cancel");
            }
        };
        ShareConfig2 config = new ShareConfig2.Builder()
                .setPlatforms(Arrays.asList(KiwiShareType.WeiXin, KiwiShareType.QQ))
                .build();
        shareUI.showShareDialog(activity.getSupportFragmentManager(), config, new OnShareBoardListener2() {
            @Override
            public void onDismiss() {
            }

            @Override
            public void onPlatformSelected(KiwiShareType type) {
                events.add("selected " + type);
                KiwiShareParams params = new KiwiShareParams(type);
                params.title = "title";
                params.url = "https://example.org/room/1";
                shareUI.shareToPlatform(activity, params, shareListener);
            }
        });
        shadowOf(Looper.getMainLooper()).idle();

        KiwiShareDialogFragment board = (KiwiShareDialogFragment) activity.getSupportFragmentManager().findFragmentByTag(KiwiShareDialogFragment.TAG);
        assertNotNull(board);
        assertNotNull(board.getView());
        assertTrue(shareUI.isShareDialogVisible());

        KiwiShareView shareView = board.getView().findViewById(com.duowan.kiwi.R.id.kiwi_share_view);
        shareView.performItemClick(null, 1, 1);
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals("selected " + KiwiShareType.QQ, events.get(0));
        assertTrue(events.toString(), events.contains("start"));
        // The QQ SDK took the share; with no QQ behind it here, the share fails.
        assertTrue(HYShareHelper.socialStrategy instanceof QQSocialStrategy);
        assertEquals("failed " + OnShareListener.ShareErrorType.RUNTIME_ERROE, events.get(events.size() - 1));
    }

    @Test
    public void inviteDialogKeepsItsTitlesWhenThePageIsRecreated() {
        ActivityController<FragmentActivity> controller = Robolectric.buildActivity(FragmentActivity.class).setup();
        JumpWechatDialog.newInstance("Invite title", "Invite subtitle").show(controller.get());
        shadowOf(Looper.getMainLooper()).idle();

        controller.recreate();
        shadowOf(Looper.getMainLooper()).idle();

        JumpWechatDialog dialog = (JumpWechatDialog) controller.get().getSupportFragmentManager().findFragmentByTag(JumpWechatDialog.TAG);
        assertNotNull(dialog);
        assertEquals("Invite title", ((TextView) dialog.getView().findViewById(com.duowan.kiwi.base.share.impl2.view.R.id.tv_title)).getText().toString());
        assertEquals("Invite subtitle", ((TextView) dialog.getView().findViewById(com.duowan.kiwi.base.share.impl2.view.R.id.tv_subtitle)).getText().toString());
    }

    @Test
    public void defaultImageMarkerReachesThePlatformAsTheDefaultImageNotAsAnUrl() {
        KiwiShareParams params = new KiwiShareParams(KiwiShareType.WeiXin);
        params.title = "title";
        params.url = "https://example.org/room/1";
        params.imageUrl = IShareConstants.SHARE_DEFAULT_TEXT;

        ShareHelper4.normalizeParams(params);
        ShareParams platformParams = ShareHelper4.toShareParams(params);

        assertNull(platformParams.imageUrl);
    }
}
