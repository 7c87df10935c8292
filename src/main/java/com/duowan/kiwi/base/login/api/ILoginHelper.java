/*
 * Bundles login-screen helpers. It checks whether three social apps are installed, starts a login
 * from an Activity, shows a logout confirmation dialog, and sends report events for login pages,
 * third-party login clicks and security checks. ReportValue supplies the scene numbers and
 * page-label strings these reports use.
 */
package com.duowan.kiwi.base.login.api;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;

import java.util.Map;

public interface ILoginHelper {
    boolean isWeiboIntalled(Activity aty);

    boolean isWxIntalled(Activity aty);

    boolean isQQIntalled(Activity aty);

    boolean login(Activity aty);

    /**
     * The three eventWithPageType overloads report a page-type event, adding an int value, nothing
     * more, or a string map.
     */
    void eventWithPageType(String onClickRegistL, String registLoginFirstFullScreen, int value);

    void eventWithPageType(String onClickRegist, String registLoginFirstHalfScreen);

    void eventWithPageType(String onClickRegist, String registPwd, Map<String, String> visitFrom);

    /**
     * 显示退出确认
     *
     * @param clickLis  退出回调
     * @param activity  退出操作所在的 activity
     */
    void showLogoutConfirm(DialogInterface.OnClickListener clickLis, Context activity);

    /**
     * Scenes run from 1 to 3; the labels separate half-page from full-page and history from
     * SIM-card variants.
     */
    interface ReportValue {
        int LOGIN_SCENE_FULL_SCREEN = 1;
        int LOGIN_SCENE_HALF_SCREEN = 2;
        int LOGIN_SCENE_HALF_SCREEN_FRIEND_PROMOTION = 3;
        String VAL_HALF = "HalfPage";
        String VAL_HALF_HISTORY = "HalfPageHistory";
        String VAL_PAGE_HISTORY = "PageHistory";
        String VAL_HALF_SIM_CARD = "HalfPageSimCard";
        String VAL_PAGE_SIM_CARD = "PageSimCard";
    }

    //上报安全验证页面展示
    void reportSecurityCheckPageView(String location);

    /**
     * No-argument form; ILoginModule.reportLoginStart also takes latitude, longitude and an
     * address.
     */
    void reportLoginStart();

    /**
     * 上报某第三方登录点击
     * @param type 第三方登录类型
     * @param loginLabel 登陆页面入口标识
     * @param loginTriggerPosition 登陆页面按钮点击推荐位
     */
    void reportThirdLoginClicked(String type, String loginLabel, int loginTriggerPosition);

    //上报安全验证成功
    void reportSecurityCheckSuccess(String location);
}
