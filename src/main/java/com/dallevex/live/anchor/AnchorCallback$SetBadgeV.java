package com.dallevex.live.anchor;

import com.duowan.HUYA.SetBadgeVRsp;

/**
 * Event wrapper that only carries the response object.
 */
@Deprecated
public class AnchorCallback$SetBadgeV {
    public SetBadgeVRsp resp;

    public AnchorCallback$SetBadgeV(SetBadgeVRsp response) {
        resp = response;
    }
}
