package com.duowan.kiwi.base.share.biz;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.fragment.app.FragmentActivity;

import android.app.Application;

import com.dallevex.component.login.module.ProcessConstant;
import com.duowan.ark.ArkValue;
import com.duowan.ark.app.BaseApp;
import com.duowan.ark.util.KLogMgr;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import app.core.ComponentEnvHolder;
import app.core.FrescoInitUtils;
import app.core.MtpSetup;
import app.core.ServiceAdapters;
import app.core.ServiceCenter2;
import app.core.ServiceRegistry;
import com.duowan.HUYA.CommonShareBaseInfo;
import com.duowan.kiwi.base.share.api2.KiwiShareType;
import com.duowan.kiwi.base.share.biz.api.IShareComponent;
import com.duowan.kiwi.base.share.biz.api.model.ShareReportParam;
import com.duowan.kiwi.base.share.biz.api.proxy.IShareParamsProxy;

import org.robolectric.Robolectric;

import app.core.KiwiShareParams;

/** A page's share button opens the share board through the component's UI. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ShareComponentTest {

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
    }

    @Test
    public void shareButtonOpensBoard() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        ShareReportParam report = new ShareReportParam.Builder().setEventId("click/share/entry").setPosition("web").setContentType("h5").build();
        IShareComponent share = ServiceCenter2.getService(IShareComponent.class);
        share.getShareUI().showShareDialog(activity, new IShareParamsProxy() {
            @Override
            public KiwiShareParams getShareParams(KiwiShareType kiwiShareType) {
                return null;
            }

            @Override
            public CommonShareBaseInfo getCommonShareBaseInfo() {
                return null;
            }
        }, report, null, null);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(share.getShareUI().isShareDialogVisible());
    }
}
