/*
 * Extends the admin online-list click event so that a click first opens a user card for
 * vipBarItem. The card URI combines the current live room's sid, subSid and presenter uid with the
 * item's uid, logo, nickname, noble level, attribute type and decoration URL, and the ISpringBoard
 * service starts it. Both paths end by returning the superclass callback's result.
 */
package app.core;

import android.app.Activity;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;

import com.duowan.HUYA.VipBarItem;
import com.duowan.kiwi.accompany.ui.components.FmAdminUserOnlineListComponent;
import com.duowan.kiwi.liveinfo.api.ILiveInfoModule;
import com.duowan.kiwi.springboard.api.ISpringBoard;
import com.duowan.kiwi.springboard.api.SpringBoardUriFactory;

public class VipBarClickHandler extends FmAdminUserOnlineListComponent.AdminUserOnlineEvent {

    public VipBarItem vipBarItem;

    public VipBarClickHandler(VipBarItem vipBarItem) {
        super();
        this.vipBarItem = vipBarItem;
    }

    @Override
    public boolean clickCallback(Activity context, View v, String userId, @NonNull Bundle bundle, int position) {
        if(vipBarItem == null){
            // With no item, only the default handling runs.
            return super.clickCallback(context, v, userId, bundle, position);
        }
        //替换ui参数中的字段
        if(vipBarItem.sLogoDecoUrl != null && vipBarItem.sLogoDecoUrl.contains("<ua>")){
            // The <ua> placeholder is replaced with 8 in the item itself, so later reads see the
            // new URL.
            vipBarItem.sLogoDecoUrl = vipBarItem.sLogoDecoUrl.replace("<ua>", String.valueOf(8));
        }
        // A null tLevelAttr gives attribute type 0.
        int nType = (vipBarItem.tNobleInfo.tLevelAttr != null) ? vipBarItem.tNobleInfo.tLevelAttr.iAttrType : 0;
        Uri uri = SpringBoardUriFactory.parseForUserCard(ServiceCenter2.getService(ILiveInfoModule.class).getLiveInfo().getSid(), ServiceCenter2.getService(ILiveInfoModule.class).getLiveInfo().getSubSid(),
                ServiceCenter2.getService(ILiveInfoModule.class).getLiveInfo().getPresenterUid(), vipBarItem.lUid, vipBarItem.sLogo, vipBarItem.sNickName,
                vipBarItem.tNobleInfo.iNobleLevel, nType, 218,vipBarItem.sLogoDecoUrl);
        ServiceCenter2.getService(ISpringBoard.class).iStart(context, uri);
        return super.clickCallback(context, v, userId, bundle, position);
    }
}
