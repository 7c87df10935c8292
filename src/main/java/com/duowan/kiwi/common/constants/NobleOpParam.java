package com.duowan.kiwi.common.constants;

import java.io.Serializable;

/**
 * 开通 / 续费贵族的参数，放在 Bundle 里以 "noble_op_param" 传给贵族页面
 */
public class NobleOpParam implements Serializable {
    public String mType;
    public String mLevel;
    public String mOpSource;
    public String mNobleName;
    public String mNeedYYCoin;
    public String mTransmitData;

    public NobleOpParam(String type, String level, String opSource, String nobleName, String needYYCoin, String transmitData) {
        mType = type;
        mLevel = level;
        mOpSource = opSource;
        mNobleName = nobleName;
        mNeedYYCoin = needYYCoin;
        mTransmitData = transmitData;
    }

    public String getType() {
        return mType;
    }

    public String getLevel() {
        return mLevel;
    }

    public String getOpSource() {
        return mOpSource;
    }

    public String getNeedYYCoin() {
        return mNeedYYCoin;
    }

    public String getTransmitData() {
        return mTransmitData;
    }
}
