package com.dallevex.hydt.modules.StreamManagement.Impl;

public class ISMObject {

    public enum HySMRunEnvType {
        /**
         * 国内正式环境
         */
        domesticOfficial(1),
        /**
         * 国内测试环境
         */
        domesticDebug(2),
        /**
         * 国外正式环境
         */
        overseasOfficial(3),
        /**
         * 国外测试环境
         */
        overseasDebug(4);

        /**
         * Values start at 1, not 0, so value always equals ordinal() plus one; exchange value, not
         * ordinal.
         */
        public final int value;

        HySMRunEnvType(int iEnvType){
            value = iEnvType;
        }

        public int getValue() {
            return value;
        }
    }
}
