package com.dallevex.live.rn.modules;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.duowan.ark.ArkValue;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import app.core.ChannelInfoCache;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class UserInfoTest {

    private Application saved;

    @Before
    public void setUp() {
        saved = ArkValue.gContext;
        ArkValue.gContext = RuntimeEnvironment.getApplication();
    }

    @After
    public void tearDown() {
        ChannelInfoCache.nickName.reset();
        ChannelInfoCache.gender.reset();
        ChannelInfoCache.nobleInfo.reset();
        ArkValue.gContext = saved;
    }

    @Test
    public void userInfoForRnCarriesTheCachedProfileAndNobleState() {
        ChannelInfoCache.nickName.set("anchor");
        ChannelInfoCache.gender.set(com.dallevex.component.user.api.data.UserInfo.Gender.Male);
        com.duowan.HUYA.NobleInfo noble = new com.duowan.HUYA.NobleInfo();
        noble.iNobleLevel = 3;
        noble.sNobleName = "knight";
        ChannelInfoCache.nobleInfo.set(noble);

        // what HYRNUser.getCurrentUserInfo hands to the RN side
        UserInfo info = UserInfo.getUserInfo();
        assertEquals("anchor", info.name);
        assertEquals("男", info.sex);
        assertTrue(info.nobleInfo.isNoble);
        assertEquals(3, info.nobleInfo.nobleLevel);
        assertEquals("anchor", info.nobleInfo.nobleNick);
    }

    @Test
    public void levelOutsideTheNobleRangeIsNoNoble() {
        com.duowan.HUYA.NobleInfo noble = new com.duowan.HUYA.NobleInfo();
        noble.iNobleLevel = 0;
        ChannelInfoCache.nobleInfo.set(noble);
        assertFalse(NobleInfo.getNobleInfo().isNoble);
    }
}
