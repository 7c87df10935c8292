package com.duowan.kiwi.interaction.api.data;

public enum InteractionComponentType {
    SERVER_WEB(null),

    //新版组件（react组件）
    SERVER_REACT(null),

    //连麦
    ACCOMPANY("kiwinative://accompany"),

    //回礼
    RETURN_GIFT("kiwinative://whipRound"),

    //大乱斗
    GANGUP("kiwinative://gangUp"),

    //宝箱
    TREASURE_BOX("kiwinative://treasureBox"),

    //宠物
    DIY_PET("kiwinative://diypet"),

    //幸运抽奖
    LOTTERY("kiwinative://lottery"),

    //竞猜
    GAMBLING("kiwinative://gambling"),

    //上节目
    GO_TV_SHOW("kiwinative://tvShow"),

    //广告组件
    RTB_AD("kiwinative://anydoor");

    public String mHostUrl = null;

    InteractionComponentType(String url) {
        mHostUrl = url;
    }

    /**
     * Returns null rather than throwing for a null URL or an unmatched one; the server types are
     * skipped because their hosts are null.
     */
    public static InteractionComponentType enumValueOf(final String url) {
        for (InteractionComponentType item : InteractionComponentType.values()) {

            if (url != null && item.getHostUrl() != null && url.startsWith(item.getHostUrl())) {
                return item;
            }
        }
        return null;
    }

    public String getHostUrl() {
        return mHostUrl;
    }
}
