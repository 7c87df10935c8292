/*
 * Screen actions a nickname presenter calls: closing, ending refresh, setting free or paid state,
 * showing payment options, warning dialogs and a banner ad, and going to phone binding or web
 * verification.
 */
package com.duowan.kiwi.userinfo.nickname;

import com.duowan.HUYA.GetADTaskRsp;

import java.util.List;

public interface IModifyNikeNameView {

    // 关闭当前页面
    void finish();

    // 下拉刷新完成
    void endRefresh(boolean success);

    void setIsFree(boolean free);

    // 设置支付类型
    void setPayTypes(List<ModifyNamePayType> datas, int selectIndex);

    // 展示绑定手机号的对话框
    void showBindPhoneDialog();

    // 展示付费的警示框
    void showNotFreeWarningDialog(ModifyPayChannel payType, int payAmount, long payBalance);

    // 展示免费的警示框
    void showFreeWarningDialog();

    // 展示横幅广告
    void showBannerAd(GetADTaskRsp adTask);

    // 跳转到绑定手机号
    void skipToBindPhone();

    // 跳转到验证
    void skipToVerify(String webUrl);
}
