package com.duowan.kiwi.userinfo.base.impl.userinfo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.widget.ImageView;

import com.dallevex.component.login.module.ProcessConstant;
import com.duowan.ark.ArkValue;
import com.duowan.ark.app.BaseApp;
import com.duowan.kiwi.userinfo.base.api.userinfo.IPortraitManagerToolModule;
import com.duowan.kiwi.userinfo.base.api.userinfo.api.IUserInfoModule;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import app.core.MtpSetup;
import app.core.ServiceAdapters;
import app.core.ServiceCenter2;
import app.core.ServiceRegistry;

/** The account pages' avatar: the user's portrait when the app has it, else the default head. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class PortraitManagerToolTest {

    @Before
    public void setUp() {
        Application app = RuntimeEnvironment.getApplication();
        BaseApp.gContext = app;
        ArkValue.gContext = app;
        MtpSetup.initMtp(app);
        ProcessConstant.init(app, false);
        ServiceCenter2.getInstance().initServiceCenter(ServiceAdapters.createLogApi(), ServiceAdapters.createEnv(), ServiceAdapters.createServiceCallback(), "");
        ServiceCenter2.addListener(new ServiceRegistry(app));
    }

    @Test
    public void avatarShowsTheUsersPortrait() {
        Bitmap portrait = Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888);
        ((UserInfoModule) ServiceCenter2.getService(IUserInfoModule.class)).savePortrait(portrait);
        IPortraitManagerToolModule tool = ServiceCenter2.getService(IPortraitManagerToolModule.class);
        assertTrue(tool instanceof PortraitManagerTool);
        ImageView avatar = new ImageView(BaseApp.gContext);

        tool.updatePortrait(avatar);

        assertSame(portrait, ((BitmapDrawable) avatar.getDrawable()).getBitmap());
    }

    @Test
    public void withoutPortraitTheDefaultHeadShows() {
        ((UserInfoModule) ServiceCenter2.getService(IUserInfoModule.class)).savePortrait(null);
        ImageView avatar = new ImageView(BaseApp.gContext);

        ServiceCenter2.getService(IPortraitManagerToolModule.class).updatePortrait(avatar);

        assertEquals(R.drawable.ic_default_head, shadowOf(avatar.getDrawable()).getCreatedFromResId());
    }
}
