package com.draviria.krouter;

import com.duowan.kiwi.my.video.MyVideoActivity;
import com.duowan.kiwi.my.video.MyVideoEditActivity;
import com.duowan.kiwi.userinfo.FillNickActivity;
import com.duowan.kiwi.userinfo.ModifyAnchorAnnouncement;
import com.duowan.kiwi.userinfo.ModifyHuyaIdActivity;
import com.duowan.kiwi.userinfo.ModifySex;
import com.duowan.kiwi.userinfo.ModifySign;
import com.duowan.kiwi.userinfo.PitayaUserInfoActivity;
import com.duowan.kiwi.userinfo.UserInfoActivity;
import com.duowan.kiwi.userinfo.historywatch.MyHistoryFavour;
import com.duowan.kiwi.userinfo.nickname.ModifyNickname;

import java.util.Map;

import app.core.PageRouterInitializer;

public class UserinfoPageRouterInitializer implements PageRouterInitializer {
    
    @Override
    public void init(Map<String, Class> map) {
        // myVideo and myVideoEdit share a prefix but are separate keys bound to MyVideoActivity
        // and MyVideoEditActivity.
        map.put("kiwi://userinfo/myVideo", MyVideoActivity.class);
        map.put("kiwi://userinfo/myVideoEdit", MyVideoEditActivity.class);
        map.put("kiwi://userinfo/modifyNickname", ModifyNickname.class);
        map.put("kiwi://userinfo/modifyHuyaId", ModifyHuyaIdActivity.class);
        map.put("kiwi://userinfo/modifySign", ModifySign.class);
        // p_userInfo and userInfo are separate keys bound to different classes,
        // PitayaUserInfoActivity and UserInfoActivity, so a lookup of one never yields the other's
        // page.
        map.put("kiwi://userinfo/p_userInfo", PitayaUserInfoActivity.class);
        map.put("kiwi://userinfo/userInfo", UserInfoActivity.class);
        map.put("kiwi://userinfo/modifyAnchorAnnouncement", ModifyAnchorAnnouncement.class);
        map.put("kiwi://userinfo/modifySex", ModifySex.class);
        map.put("kiwi://userinfo/fill_nick", FillNickActivity.class);
        // The historywatch path resolves to MyHistoryFavour, whose name does not follow the path.
        map.put("kiwi://userinfo/historywatch", MyHistoryFavour.class);
    }
}
