package com.brisaria.social.login;

public class SocialInfo {

    /**
     * Values 1 to 4 match LoginInfo.LoginType. DOUYIN uses 9, which LoginInfo.LoginType gives to
     * TYPE_THIRD_AUTH.
     */
    public enum PlaformType {
        /**
         * 种子登录
         */
        TYPE_YY            (1),
        /**
         * QQ登录
         */
        TYPE_QQ            (2),
        /**
         * 微博登录
         */
        TYPE_WEI_BO        (3),
        /**
         * 微信登录
         */
        TYPE_WE_CHAT       (4),
        /**
         * 抖音登录
         */
        TYPE_DOUYIN        (9);


        public int value;

        PlaformType(int platformType) {
            this.value = platformType;
        }
    }
}
