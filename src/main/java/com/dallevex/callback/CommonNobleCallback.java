/*
 * Groups small event wrapper classes for noble-system notifications. Each holds one protocol
 * message, or a single int, so it can be posted and received as its own event type. The
 * constructors store the given references directly, without copying.
 */
package com.dallevex.callback;

import com.duowan.HUYA.GuardianPresenterInfoNotice;
import com.duowan.HUYA.NobleNotice;
import com.duowan.HUYA.NotifyRedBagInfo;
import com.duowan.HUYA.RedBagInfo;
import com.duowan.HUYA.SendItemPresenterNotify;
import com.duowan.HUYA.SendItemSubBroadcastPacket;
import com.duowan.HUYA.UserDIYMountsChanged;

/**
 * 贵族系统的一些通知回调
 */

public interface CommonNobleCallback {

    /**
     * 贵族坐骑变化通知
     **/
    class DiyMountsChanged {
        public DiyMountsChanged(UserDIYMountsChanged diyMounts) {
            this.diyMounts = diyMounts;
        }

        public UserDIYMountsChanged diyMounts;
    }

    /**
     * Mutable holder: the value field is public and not final, unlike the final fields of the
     * guardian and presenter wrappers.
     */
    class IntValue {
        public int value;

        public IntValue(int value) {
            this.value = value;
        }
    }

    class GuardianInfoNotice {
        public final GuardianPresenterInfoNotice info;

        public GuardianInfoNotice(GuardianPresenterInfoNotice info) {
            this.info = info;
        }
    }

    /**
     * Keeps only the notify type and red bag info from the notification; a null info makes the
     * constructor throw a NullPointerException.
     */
    class RedBagNotice {
        public RedBagNotice(NotifyRedBagInfo info) {
            long timestamp = info.lSrvTime;
            this.notifyType = info.iNotifyType;
            this.redBagInfo = info.tInfo;
        }

        public int notifyType;
        public RedBagInfo redBagInfo;
    }

    class SendItemBroadcast {
        public SendItemSubBroadcastPacket packet;

        public SendItemBroadcast(SendItemSubBroadcastPacket packet) {
            this.packet = packet;
        }
    }

    class NobleNoticeWithTime {
        public NobleNotice notice;
        public long timestamp;

        /**
         * The timestamp is supplied by the caller rather than taken from the notice.
         */
        public NobleNoticeWithTime(NobleNotice notice, long timestamp) {
            this.notice = notice;
            this.timestamp = timestamp;
        }
    }

    class SendItemPresenterNotice {
        public final SendItemPresenterNotify notify;

        public SendItemPresenterNotice(SendItemPresenterNotify notify) {
            this.notify = notify;
        }
    }
}
