package com.duowan.HUYA;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;

import android.app.Application;
import android.os.Bundle;
import android.os.Parcel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * Structs handed from one screen to the next travel in a Bundle: writeToParcel writes their JCE
 * bytes and CREATOR reads them back.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class StructParcelTest {

    /** Writes the bundle to a parcel and reads it back, as the system does between screens. */
    private static Bundle throughParcel(Bundle out) {
        Parcel parcel = Parcel.obtain();
        try {
            out.writeToParcel(parcel, 0);
            parcel.setDataPosition(0);
            Bundle in = Bundle.CREATOR.createFromParcel(parcel);
            in.setClassLoader(StructParcelTest.class.getClassLoader());
            return in;
        } finally {
            parcel.recycle();
        }
    }

    @Test
    public void structWithNestedStructListAndMapComesBackEqual() {
        LiveBoxAuthInfo auth = new LiveBoxAuthInfo();
        auth.iId = 7;
        auth.sTitle = "实名认证";
        auth.sActionUrl = "https://example.invalid/auth";
        ArrayList<LiveBoxAward> awards = new ArrayList<>();
        LiveBoxAward first = new LiveBoxAward();
        first.iType = 1;
        first.iCount = 3;
        first.sName = "宝箱";
        awards.add(first);
        LiveBoxAward second = new LiveBoxAward();
        second.iCount = 100000;
        second.sIcon = "icon.png";
        awards.add(second);
        Map<String, String> extend = new HashMap<>();
        extend.put("from", "live");
        extend.put("empty", "");
        AwardLiveBoxRsp rsp = new AwardLiveBoxRsp("ok", 2, auth, awards, extend);

        Bundle out = new Bundle();
        out.putParcelable("rsp", rsp);
        AwardLiveBoxRsp back = throughParcel(out).getParcelable("rsp");

        assertNotSame(rsp, back);
        assertEquals(rsp, back);
        assertEquals("宝箱", back.vAward.get(0).sName);
        assertEquals(100000, back.vAward.get(1).iCount);
        assertEquals("live", back.mpExtend.get("from"));
        assertEquals("https://example.invalid/auth", back.tAuth.sActionUrl);
    }

    @Test
    public void structsTwoLevelsDeepAndNullMembersSurvive() {
        UserBase user = new UserBase();
        user.lUid = 1234567890123L;
        user.sNickName = "主播";
        UserProfile profile = new UserProfile();
        profile.tUserBase = user;
        SubscriberStat stat = new SubscriberStat();
        stat.tUserProfile = profile;
        stat.bLiving = true;
        stat.lSubscribeTime = 1700000000L;

        Bundle out = new Bundle();
        out.putParcelable("stat", stat);
        SubscriberStat back = throughParcel(out).getParcelable("stat");

        assertEquals(stat, back);
        assertEquals(1234567890123L, back.getTUserProfile().getTUserBase().getLUid());
        // Members left null are not written, and read back as null.
        assertNull(back.tLive);
        assertNull(back.tUserProfile.tPresenterBase);
    }
}
