package com.duowan.kiwi.im;

import com.duowan.HUYA.SettingSetupRsp;
import com.duowan.ark.bind.DependencyProperty;
import com.duowan.ark.bind.ViewBinder;
import com.duowan.ark.util.KLog;
import com.duowan.biz.util.callback.DataCallback;
import com.duowan.kiwi.im.api.IImComponent;
import com.duowan.kiwi.im.api.IImModel;
import com.duowan.kiwi.im.api.IImSettingModule;
import com.duowan.kiwi.im.api.UnSubscribeSettingProperty;

import app.core.BindingHelper;
import app.core.ServiceCenter2;

/**
 * 未关注人私信设置：是否接收、提醒方式、提醒对象；值存在服务端的用户设置里
 */
public class ImSettingModule implements IImSettingModule {
    private static final String TAG = "ImSettingModule";

    private final DependencyProperty<UnSubscribeSettingProperty> mUnSubscribeSetting =
            new DependencyProperty<>(new UnSubscribeSettingProperty());

    @Override
    public void setUnSubscriberReceive(final boolean receive, DataCallback<SettingSetupRsp> callback) {
        setUserSetting(USER_SETTING_IM_RECEIVE_KEY, receive ? IM_SETTING_ALL : IM_SETTING_SUB_TO, callback, new Runnable() {
            @Override
            public void run() {
                UnSubscribeSettingProperty setting = getUnSubscribeSetting().clone();
                setting.setUnSubscribeReceive(receive);
                mUnSubscribeSetting.set(setting);
            }
        });
    }

    @Override
    public void setUnSubscriberRemindType(final IMRemindType type, DataCallback<SettingSetupRsp> callback) {
        setUserSetting(USER_SETTING_MSG_CENTER_NUM_NOTICE, toNumNoticeValue(type), callback, new Runnable() {
            @Override
            public void run() {
                UnSubscribeSettingProperty setting = getUnSubscribeSetting().clone();
                setting.setmUnSubscribeNumberRemind(type.ordinal());
                mUnSubscribeSetting.set(setting);
            }
        });
    }

    @Override
    public void setUnSubscriberRemindUser(final IMRemindUser user, DataCallback<SettingSetupRsp> callback) {
        // IMRemindUser 的顺序对应 IM_NOTICE_LEVEL_* 的 "1".."3"
        final int level = user.ordinal() + 1;
        setUserSetting(USER_SETTING_MSG_CENTER_NOTICE_LEVEL, String.valueOf(level), callback, new Runnable() {
            @Override
            public void run() {
                UnSubscribeSettingProperty setting = getUnSubscribeSetting().clone();
                setting.setmUnSubscribeRemindUser(level);
                mUnSubscribeSetting.set(setting);
            }
        });
    }

    @Override
    public <V> void unBindUnSubscribeSettingProperty(V view) {
        BindingHelper.unbinding(view, mUnSubscribeSetting);
    }

    /**
     * 绑定时先按当前值回调，再从服务端取一次设置
     */
    @Override
    public <V> void bindUnSubscribeSettingProperty(V v, ViewBinder<V, UnSubscribeSettingProperty> binder) {
        BindingHelper.bindingView(v, mUnSubscribeSetting, binder);
        fetchUnSubscribeSetting();
    }

    @Override
    public UnSubscribeSettingProperty getUnSubscribeSetting() {
        return mUnSubscribeSetting.get();
    }

    private void fetchUnSubscribeSetting() {
        IImComponent im = ServiceCenter2.getService(IImComponent.class);
        im.getUserSetting(USER_SETTING_IM_RECEIVE_KEY, new IImModel.MsgCallBack<String>() {
            @Override
            public void callBack(int status, String value) {
                if (status != IImComponent.RESPONSE_OK || value == null) {
                    return;
                }
                UnSubscribeSettingProperty setting = getUnSubscribeSetting().clone();
                setting.setUnSubscribeReceive(IM_SETTING_ALL.equals(value));
                mUnSubscribeSetting.set(setting);
            }
        });
        im.getUserSetting(USER_SETTING_MSG_CENTER_NUM_NOTICE, new IImModel.MsgCallBack<String>() {
            @Override
            public void callBack(int status, String value) {
                if (status != IImComponent.RESPONSE_OK || value == null || value.isEmpty()) {
                    return;
                }
                UnSubscribeSettingProperty setting = getUnSubscribeSetting().clone();
                setting.setmUnSubscribeNumberRemind(toRemindIndex(value));
                mUnSubscribeSetting.set(setting);
            }
        });
    }

    private void setUserSetting(String key, String value, final DataCallback<SettingSetupRsp> callback, final Runnable onSuccess) {
        ServiceCenter2.getService(IImComponent.class).setUserSetting(key, value, new IImModel.MsgCallBack<SettingSetupRsp>() {
            @Override
            public void callBack(int status, SettingSetupRsp rsp) {
                if (status == IImComponent.RESPONSE_OK) {
                    onSuccess.run();
                    if (callback != null) {
                        callback.onResponseInner(rsp, null);
                    }
                } else {
                    KLog.error(TAG, "setUserSetting %s=%s error", key, value);
                    if (callback != null) {
                        callback.onErrorInner(status);
                    }
                }
            }
        });
    }

    private static String toNumNoticeValue(IMRemindType type) {
        switch (type) {
            case IM_NUM_NOTICE:
                return IM_NUM_NOTICE_ON;
            case IM_RED_POINT_NOTICE:
                return IM_NUM_NOTICE_NO;
            default:
                return IM_NUM_NOTICE_OFF;
        }
    }

    private static int toRemindIndex(String value) {
        if (IM_NUM_NOTICE_ON.equals(value)) {
            return INDEX_NOTICE_NUM;
        }
        if (IM_NUM_NOTICE_NO.equals(value)) {
            return INDEX_NOTICE_RED_POINT;
        }
        return INDEX_NOTICE_NOT;
    }
}
