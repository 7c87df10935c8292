/*
 * Holds the string keys that IAnchorInfoWup's annotations use to route each anchor-info call.
 * WupServerName gives the servant and WupFuncName gives the remote function.
 */
package com.duowan.live.live.living.anchorinfo.wup;

public interface AnchorInfoWupConstants {

    public interface WupServerName {

        public static final String MOBILEUI = "mobileui";
        public static final String PRESENTERUI = "presenterui";
        public static final String LIVEUI = "liveui";
        public static final String HUYAUSERUI = "huyauserui";

    }

    /**
     * Each value names a remote function; the annotations pair it with a servant, not this
     * interface.
     */
    public interface WupFuncName {

        public static final String GET_HOST_LIVE_SHARE_RANK = "getHostLiveShareRank";
        public static final String GET_USER_HD_AVATAR = "getUserHDAvatar";
        public static final String GET_PRESENTER_LEVEL_PROGRESS = "getPresenterLevelProgress";
        public static final String GET_CONTRIBUTION_PRESENTER_INFO = "getContributionPresenterInfo";
    }
}
