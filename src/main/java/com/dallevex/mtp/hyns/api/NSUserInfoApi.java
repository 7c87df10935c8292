package com.dallevex.mtp.hyns.api;

import com.dallevex.mtp.hyns.NSApi;
import com.dallevex.mtp.hyns.protocol.NSImplProtocol;

/**
 * 长连接上报的用户身份
 */
@NSApi(NSImplProtocol.class)
public interface NSUserInfoApi {

    class NSUserInfo {
        public final long uid;

        public NSUserInfo(long uid) {
            this.uid = uid;
        }

        public static class Builder {
            public long uid;

            public Builder setUid(long uid) {
                this.uid = uid;
                return this;
            }

            public NSUserInfo build() {
                return new NSUserInfo(uid);
            }
        }
    }

    void updateUid(long uid);
}
