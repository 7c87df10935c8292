/*
 * Declares two guild queries as interface methods with no body. The protocol, the servant name
 * "guildui", the request key and the response key and class all come from annotations rather than
 * code.
 */
package com.dallevex.unity.nsapi;

import com.duowan.HUYA.GetGuildBaseReq;
import com.duowan.HUYA.GetGuildBaseRsp;
import com.duowan.HUYA.GetGuildIdReq;
import com.duowan.HUYA.GetGuildIdRsp;
import com.dallevex.mtp.hyns.NSApi;
import com.dallevex.mtp.hyns.NSCall;
import com.dallevex.mtp.hyns.wup.WupProtocol;
import com.dallevex.mtp.hyns.wup.WupReq;
import com.dallevex.mtp.hyns.wup.WupRsp;
import com.dallevex.mtp.hyns.wup.WupServant;

@NSApi(WupProtocol.class)
@WupServant("guildui")
public interface GuildUI {

    /**
     * The classes value names the same type as the NSCall type argument, so change both together.
     */
    @WupRsp(keys = "tRsp", classes = GetGuildBaseRsp.class)
    NSCall<GetGuildBaseRsp> getGuildBase(@WupReq(value = "tReq")GetGuildBaseReq req);

    @WupRsp(keys = "tRsp", classes = GetGuildIdRsp.class)
    NSCall<GetGuildIdRsp> getGuildId(@WupReq(value = "tReq")GetGuildIdReq req);
}
