/*
 * Describes one interactive game built from a PresenterResourceConf: name and icon come straight
 * from the bean, and the rest is parsed with Gson from the JSON in its sDesc field through
 * InteractGameExtendInfo. Parse failures are caught and printed, which leaves the defaults in any
 * field not yet assigned.
 */
package com.dallevex.live.game.api;

import androidx.annotation.NonNull;

import com.duowan.HUYA.PresenterResourceConf;
import com.duowan.auk.NoProguard;
import com.google.gson.Gson;

import java.util.Map;

/**
 * 注意： 此类混淆后不能轻易修改
 */
public class InteractGameInfo implements NoProguard {

    /**
     * uuid 用来拉取资源文件和进行 uri 跳转
     * 数据出错，直接为空
     */
    public String uuid = "";
    public String name = "";
    /**
     * 介绍url或者主播规则
     */
    public String introduceUrl = "";
    public String iconUrl = "";
    /**
     * 0 - H5 , 1 - RN , 2 - LUA
     */
    public int type = 0;
    /**
     * 0 - 1V2, 1 - PK
     */
    public int startType = 0;
    public String btnText = "";
    public Map<String, String> minParams = null;

    @NonNull
    public InteractGameExtendInfo.MemberLimit memberLimit = new InteractGameExtendInfo.MemberLimit(5, 2);

    public InteractGameInfo(PresenterResourceConf bean) {
        this.resConf = bean;
        name = bean.sName;
        iconUrl = bean.sIconUrl;

        try {
            Gson gson = new Gson();
            InteractGameExtendInfo gameExtendInfo = gson.fromJson(bean.sDesc, InteractGameExtendInfo.class);

            // Fields are assigned in order, so an exception part-way leaves only the earlier ones
            // changed; a null sDesc makes Gson return null, which throws here before any parsed
            // field is set.
            uuid = gameExtendInfo.getExtId();
            introduceUrl = gameExtendInfo.getIntroduceUrl();
            // gameType "RN" maps to 1, "LUA" to 2, and anything else, including null, to 0.
            type = getGameType(gameExtendInfo.getGameType());
            startType = gameExtendInfo.getStartType();
            btnText = gameExtendInfo.getBtnText();

            // Keeps the 5/2 default when the JSON has no memberLimit, so memberLimit is never
            // null.
            if (null != gameExtendInfo.getMemberLimit()) {
                memberLimit = gameExtendInfo.getMemberLimit();
            }

            minParams = gameExtendInfo.getMinParams();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public PresenterResourceConf resConf;

    /**
     * Builds a fallback entry from an empty PresenterResourceConf, then sets a fixed uuid and type
     * 1 (RN).
     */
    public static InteractGameInfo getDefaultGameInfo() {
        InteractGameInfo luaModel = new InteractGameInfo(new PresenterResourceConf());
        luaModel.uuid = "n8wmygrp";
        luaModel.type = 1;
        return luaModel;
    }

    private int getGameType(String gameType) {
        int type = 0;
        if ("RN".equals(gameType)) {
            type = 1;
        } else if ("LUA".equals(gameType)) {
            type = 2;
        }
        return type;
    }

    /**
     * True when the member range allows a single count, e.g. min 4 and max 4; the 5/2 default
     * gives false.
     */
    public boolean isLimitMember() {
        return memberLimit.getMin() == memberLimit.getMax();
    }
}
