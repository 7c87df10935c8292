package app.core;

import com.duowan.HUYA.ACGetUserMasterProfileRsp;

/**
 * The current user's master profile as IMomentAccompany#acGetUserMasterProfile fetched it; the
 * response is null when the request failed.
 */
public class GetUserMasterProfileEvent {
    public final ACGetUserMasterProfileRsp response;

    public GetUserMasterProfileEvent(ACGetUserMasterProfileRsp response) {
        this.response = response;
    }
}
