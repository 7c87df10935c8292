package app.core;

import com.duowan.MidExtComm.UserId;
import com.duowan.biz.wup.WupHelper;
import com.dallevex.component.login.api.LoginApi;
import com.dallevex.live.rn.api.IRNInfoProvider;

/**
 * Identity of the anchor for the mini-app requests: the logged-in uid and the current room.
 */
public class ReactRNInfoProvider implements IRNInfoProvider {
    @Override
    public UserId getMidExtCommUserId() {
        return WupHelper.getMidExtCommUserId(LoginApi.getUid());
    }

    @Override
    public long getRoomId() {
        return ChannelInfoCache.roomId.get();
    }
}
