/*
 * Event payload classes nested in an interface, which makes each of them implicitly public and
 * static. Some carry fields copied from their constructors, some are empty markers, and one is a
 * two-value enum for expanding or shrinking the live screen.
 */
package com.duowan.kiwi.livecommonbiz.api;

public interface ILiveCommonEvent {
    class LiveTypeChanged {
        /**
         * Declared as Integer, so a null live type can be carried.
         */
        public Integer liveType = null;

        public LiveTypeChanged(Integer liveType) {
            this.liveType = liveType;
        }
    }

    /**
     * Marker event with no fields, so only its type carries meaning.
     */
    class EnterLiveRoomFromFloatEvent {
    }

    class ShowVipListFragment {
    }

    class ShowMobileLiveRankFragment {
    }

    class ARChannelFinish {
    }

    /** 切换直播画面的缩放模式 */
    class ScaleModeSwitchEvent {
        public int scaleMode;

        public ScaleModeSwitchEvent(int scaleMode){
            this.scaleMode = scaleMode;
        }
    }

    public static enum LiveRoomLiveScreenScaleEvent {
        EXPAND,
        SHRINK
    }

    class VirtualLiveChangeEvent {
        public int curVirtualType;
        public boolean enterLive;
        public VirtualLiveChangeEvent(int mType,boolean enter){
            curVirtualType = mType;
            enterLive = enter;
        }
    }

    class OnCopyRightLimitStatusViewShow{

    }

    class OnEffectSwitchChange {
        public final boolean noticeOn;
        public final boolean effectOn;

        /**
         * The constructor takes effectOn first and noticeOn second, the reverse of the field
         * order, so callers must pass arguments in this order.
         */
        public OnEffectSwitchChange(boolean effectOn, boolean noticeOn) {
            this.noticeOn = noticeOn;
            this.effectOn = effectOn;
        }
    }

    class OnChangeLivePageSelected {
        public int position = 0;

        public OnChangeLivePageSelected(int position) {
            this.position = position;
        }
    }

    class ShowBindPhoneDialog {
        /**
         * These are the defined source codes, but the constructor accepts any int without checking
         * it against them.
         */
        public static final int SOURCE_BARRAGE = 1;
        public static final int SOURCE_TREASURE_BOX = 2;
        public static final int SOURCE_APPLY_MIC = 3;

        public final int source;
        public final String message;

        public ShowBindPhoneDialog(int source, String message) {
            this.source = source;
            this.message = message;
        }
    }

    /**
     * 查询主播资料
     */
    class QueryPresenterInfo {
        public QueryPresenterInfo(long presenterUid) {
            this.presenterUid = presenterUid;
        }

        public long presenterUid;
    }
}
