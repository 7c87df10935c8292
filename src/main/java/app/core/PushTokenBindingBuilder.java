package app.core;

import android.content.Context;

import com.duowan.HYMP.AddPushTokenBindingReq;
import com.duowan.HYMP.BizUserId;
import com.duowan.HYMP.PushToken;
import com.duowan.HYMP.UserLocation;
import com.dallevex.mtp.api.MTPApi;
import com.dallevex.mtp.utils.DeviceUtils;

import java.util.ArrayList;

public abstract class PushTokenBindingBuilder {

    /**
     * One token of the given channel type; the token bytes are sent as text.
     */
    public static AddPushTokenBindingReq getAddPushTokenBindingReq(Context context, int type, byte[] token, BizUserId biz) {
        ArrayList<PushToken> tokens = new ArrayList<>();
        tokens.add(new PushToken(type, token == null ? "" : new String(token)));
        MTPApi.LOGGER.info("AddPushTokenBinding", "uid:%s; type:%s", biz == null ? 0 : biz.lUid, type);
        return new AddPushTokenBindingReq(biz, tokens, DeviceUtils.getImei(context), new UserLocation());
    }
}
