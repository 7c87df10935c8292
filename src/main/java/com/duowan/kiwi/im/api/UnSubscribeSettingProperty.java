/*
 * Mutable holder for three settings on messages from unfollowed users, with copy and equality
 * support. clone builds a new instance through the setters rather than calling Object.clone, so it
 * needs no Cloneable and throws nothing.
 */
package com.duowan.kiwi.im.api;

import java.util.Objects;

public class UnSubscribeSettingProperty {
    public boolean mUnSubscribeReceive = false;//未关注列表是否接收消息
    public int mUnSubscribeNumberRemind = 0;//消息提醒方式 数字提醒
    public int mUnSubscribeRemindUser = 1;//提醒对象

    public boolean isUnSubscribeReceive() {
        return mUnSubscribeReceive;
    }

    public void setUnSubscribeReceive(boolean pUnSubscribeReceive) {
        mUnSubscribeReceive = pUnSubscribeReceive;
    }

    public int getmUnSubscribeNumberRemind() {
        return mUnSubscribeNumberRemind;
    }

    public int getmUnSubscribeRemindUser() {
        return mUnSubscribeRemindUser;
    }

    public void setmUnSubscribeNumberRemind(int mUnSubscribeNumberRemind) {
        this.mUnSubscribeNumberRemind = mUnSubscribeNumberRemind;
    }

    public void setmUnSubscribeRemindUser(int mUnSubscribeRemindUser) {
        this.mUnSubscribeRemindUser = mUnSubscribeRemindUser;
    }

    @Override
    public UnSubscribeSettingProperty clone() {
        UnSubscribeSettingProperty setting = new UnSubscribeSettingProperty();
        setting.setUnSubscribeReceive(mUnSubscribeReceive);
        setting.setmUnSubscribeNumberRemind(mUnSubscribeNumberRemind);
        setting.setmUnSubscribeRemindUser(mUnSubscribeRemindUser);
        return setting;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Compares o's class to UnSubscribeSettingProperty itself, so passing a subclass instance
        // returns false.
        if (o == null || UnSubscribeSettingProperty.class != o.getClass()) return false;
        UnSubscribeSettingProperty that = (UnSubscribeSettingProperty) o;
        // Compares only the receive flag and remind mode, so two instances that differ just in
        // mUnSubscribeRemindUser are equal; hashCode hashes the same two fields to stay
        // consistent.
        return mUnSubscribeReceive == that.mUnSubscribeReceive && mUnSubscribeNumberRemind == that.mUnSubscribeNumberRemind;
    }

    @Override
    public int hashCode() {
        return Objects.hash(mUnSubscribeReceive, mUnSubscribeNumberRemind);
    }
}
