/*
 * Plain holder for a game's extension settings, with public fields and matching getters and
 * setters; InteractGameInfo fills one from JSON with Gson and copies its values out. MemberLimit
 * holds the allowed member count range.
 */
package com.dallevex.live.game.api;

import java.util.Map;

public class InteractGameExtendInfo {

    /**
     * btnText : 开始游戏
     * extId : 1-对应产品ID， 2-用来拉取资源包文件，3-游戏Id
     * gameType : LUA
     * introduceUrl :  透传给游戏，无业务逻辑
     * memberLimit : {"max":5,"min":2}
     * startType :  0 - 1v2 模式， 1 - 横屏 + PK 模式
     */

    public String btnText;
    public String extId;
    public String gameType;
    public String introduceUrl;
    /**
     * Null when the JSON has no memberLimit; InteractGameInfo then keeps its own 5/2 default.
     */
    public MemberLimit memberLimit;
    /**
     * Passed on unchanged to InteractGameInfo.minParams, and null when the JSON lacks the key.
     */
    public Map<String, String> minParams;
    public int startType;

    public String getBtnText() {
        return btnText;
    }

    public void setBtnText(String btnText) {
        this.btnText = btnText;
    }

    public String getExtId() {
        return extId;
    }

    public void setExtId(String extId) {
        this.extId = extId;
    }

    public String getGameType() {
        return gameType;
    }

    public void setGameType(String gameType) {
        this.gameType = gameType;
    }

    public String getIntroduceUrl() {
        return introduceUrl;
    }

    public void setIntroduceUrl(String introduceUrl) {
        this.introduceUrl = introduceUrl;
    }

    public MemberLimit getMemberLimit() {
        return memberLimit;
    }

    public void setMemberLimit(MemberLimit memberLimit) {
        this.memberLimit = memberLimit;
    }

    public Map<String, String> getMinParams() {
        return minParams;
    }

    public void setMinParams(Map<String, String> minParams) {
        this.minParams = minParams;
    }

    public int getStartType() {
        return startType;
    }

    public void setStartType(int startType) {
        this.startType = startType;
    }

    /**
     * Having no no-arg constructor, Gson creates instances without running the constructor or the
     * field initialisers, so a JSON object missing max or min leaves that field 0, not 5 or 2.
     */
    public static class MemberLimit {
        /**
         * max : 5
         * min : 2
         */

        public int max = 5;
        public int min = 2;

        /**
         * Both fields are assigned here, so the arguments replace the initialiser values.
         */
        public MemberLimit(int max, int min) {
            this.max = max;
            this.min = min;
        }

        public int getMax() {
            return max;
        }

        public void setMax(int max) {
            this.max = max;
        }

        public int getMin() {
            return min;
        }

        public void setMin(int min) {
            this.min = min;
        }
    }
}
