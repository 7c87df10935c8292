package app.core;

import android.app.Activity;

import com.duowan.ark.app.BaseApp;
import com.duowan.ark.util.KLog;
import com.duowan.biz.util.ToastUtil;
import com.duowan.kiwi.springboard.impl.to.basic.LaunchWeixinMiniProgramAction;
import com.duowan.kiwi.ui.utils.DialogCreator;
import com.dallevex.huyaui.dialog.HuyaDialog;
import com.dallevex.kiwiui.dialog.KiwiDialog;
import com.dallevex.mtp.utils.Config;

/**
 * 打开微信小程序前的提示框：确认后跳转，并且以后不再提示
 */
public class OpenWeixinTipsListener implements DialogCreator {
    private final LaunchWeixinMiniProgramAction action;
    private final ActionParams actionParams;

    public OpenWeixinTipsListener(LaunchWeixinMiniProgramAction action, ActionParams actionParams) {
        this.action = action;
        this.actionParams = actionParams;
    }

    @Override
    public KiwiDialog create(Activity activity) {
        return (KiwiDialog) new KiwiDialog().cancelTouchOutside(false)
                .withContent("即将离开当前应用，打开微信小程序")
                .withPositive("打开", new Object[0], () -> {
                    Config.getInstance(BaseApp.gContext).setBoolean(LaunchWeixinMiniProgramAction.KEY_ALERT_OPEN_WEIXIN_TIPS, false);
                    try {
                        action.goWeixin(actionParams);
                    } catch (Exception e) {
                        KLog.error("OpenWeixinTipsListener", "launchWeiXinMiniProgram, exception: %s", e.getMessage());
                        ToastUtil.showToast("跳转微信小程序失败，请稍后再试");
                    }
                    return true;
                }).withNegative("取消", new Object[0], () -> true)
                .withAnime(false)
                .withButtonStyle(HuyaDialog.ButtonStyle.HORIZONTAL);
    }

    @Override
    public void onDismiss() {
    }
}
