/*
 * Saves and shows the current user's portrait, both read from the user info module's base info.
 * savePortrait stores the cached bitmap under the login account name. updatePortrait fills an
 * ImageView from that bitmap, or falls back to a default image and, for a SimpleDraweeView, the
 * portrait URL.
 */
package com.duowan.kiwi.userinfo.base.impl.userinfo;

import android.graphics.Bitmap;
import android.widget.ImageView;

import com.duowan.ark.ArkValue;
import com.duowan.ark.util.KLog;
import com.duowan.kiwi.base.login.api.ILoginComponent;
import com.duowan.kiwi.userinfo.base.api.userinfo.IPortraitManagerToolModule;
import com.duowan.kiwi.userinfo.base.api.userinfo.api.IUserInfoModule;
import com.facebook.drawee.view.SimpleDraweeView;
import com.dallevex.mtp.utils.StringUtils;
import com.dallevex.oak.componentkit.service.AbsXService;
import com.dallevex.oak.service.annotation.Service;
import com.brisaria.login.LoginInfo;

import app.core.PortraitUtil;
import app.core.ServiceCenter2;

@Service
public class PortraitManagerTool extends AbsXService implements IPortraitManagerToolModule {
    public static final String TAG = "PortraitManagerTool";

    @Override
    public void savePortrait() {
        // Nothing is saved when no bitmap is cached. With no login info, the bitmap is saved under
        // an empty account string.
        final Bitmap portrait = ServiceCenter2.getService(IUserInfoModule.class).getUserBaseInfo().getPortrait();
        final LoginInfo loginInfo = ServiceCenter2.getService(ILoginComponent.class).getLoginModule().getLoginInfo();
        if (portrait != null) {
            PortraitUtil.savePortrait(portrait, loginInfo == null ? "" : loginInfo.account);
        }
    }

    /**
     * @param iv 如果portrait不为空，则直接会以imageview的模式加载bitmap。
     *           如果bitmap为空，先设置默认头像。
     *           <p>
     *           如果ImageView是SimpleDraweeView，则会加载URL。
     */
    @Override
    public void updatePortrait(ImageView iv) {
        Bitmap portrait = ServiceCenter2.getService(IUserInfoModule.class).getUserBaseInfo().getPortrait();
        if (ArkValue.debuggable())
            KLog.debug(TAG, "[updatePortrait] portrait is null?" + (portrait == null));
        if (portrait == null) {
            // The default head is set first. It remains the image when the view is a plain
            // ImageView or the portrait URL is null or empty.
            iv.setImageResource(R.drawable.ic_default_head);
            if (iv instanceof SimpleDraweeView && !StringUtils.isNullOrEmpty(ServiceCenter2.getService(IUserInfoModule.class).getUserBaseInfo().getPortraitUrl())) {
                ((SimpleDraweeView) iv).setImageURI(ServiceCenter2.getService(IUserInfoModule.class).getUserBaseInfo().getPortraitUrl());
            }
        } else {
            // A cached bitmap wins over the URL, so the URL is not consulted in this branch.
            iv.setImageBitmap(portrait);
        }
    }


    @Override
    public void onStart() {

    }

    @Override
    public void onStop() {

    }
}
