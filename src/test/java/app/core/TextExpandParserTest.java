package app.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Application;

import com.dallevex.component.login.module.ProcessConstant;
import com.duowan.HUYA.BadgeInfo;
import com.duowan.ark.ArkValue;
import com.duowan.ark.app.BaseApp;
import com.duowan.kiwi.userinfo.base.api.userinfo.IBadgePropertiesModule;
import com.duowan.sdk.def.XmlDef;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The props module reads a gift sender's noble level from the gift broadcast's expand XML when the
 * broadcast carries no noble info of its own.
 */
@RunWith(RobolectricTestRunner.class)
public class TextExpandParserTest {

    @Test
    public void nobleLevelIsReadFromTheExpandProp() {
        String expand = "<expand><prop badge=\"fans\" nobel_level=\"5\" badge_pid=\"1024\"/></expand>";

        assertEquals(5, TextExpandParser.getNobleLevel(expand));
        XmlDef.PubTextExpand parsed = TextExpandParser.parseTextExpand(expand);
        assertEquals("1024", parsed.mProp.mBadgePersenterId);
    }

    @Test
    public void expandWithoutPropHasNoNobleLevel() {
        String expand = "<expand></expand>";

        assertNull(TextExpandParser.parseTextExpand(expand).mProp);
        assertEquals(0, TextExpandParser.getNobleLevel(expand));
    }

    @Test
    public void badgeWithQuotedPresenterNickReadsBackFromTheSentExpand() {
        Application app = RuntimeEnvironment.getApplication();
        BaseApp.gContext = app;
        ArkValue.gContext = app;
        MtpSetup.initMtp(app);
        ProcessConstant.init(app, false);
        ServiceCenter2.getInstance().initServiceCenter(ServiceAdapters.createLogApi(), ServiceAdapters.createEnv(), ServiceAdapters.createServiceCallback(), "");
        ServiceCenter2.addListener(new ServiceRegistry(app));
        // the fans badge the sender wears, of a presenter whose nickname holds quotes
        BadgeInfo badge = new BadgeInfo();
        badge.lBadgeId = 1024;
        badge.sBadgeName = "fans";
        badge.iBadgeLevel = 3;
        badge.sPresenterNickName = "\"Ali\"";
        ServiceCenter2.getService(IBadgePropertiesModule.class).setUsingBadge(badge);

        String expand = PresentPropsHelper.getExpandInfo(1L, 2L, 0);

        XmlDef.PubTextExpand parsed = TextExpandParser.parseTextExpand(expand);
        assertEquals("\"Ali\"", parsed.mProp.mBadgePersenterNick);
        assertEquals("1024", parsed.mProp.mBadgePersenterId);
    }
}
