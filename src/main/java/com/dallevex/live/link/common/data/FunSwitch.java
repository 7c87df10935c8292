/*
 * Process-wide feature switches for linking, PK and voice chat, each held in a Property. Four of
 * the switches override set so that a change is logged before the new value is stored.
 * enableVcVirtualPK logs the value its config lookup produces. The single instance is created
 * through double-checked locking, and clear resets only anchorLink.
 */
package com.dallevex.live.link.common.data;

import com.duowan.auk.asignal.BooleanProperty;
import com.duowan.auk.asignal.Property;
import com.duowan.auk.util.L;

import java.util.Map;

public class FunSwitch {
    public static final String ANCHOR_LINK = "anchor_link";
    public static final String MarkLAYERMultiLink = "layerLink";
    public static final String MarkReactLink = "reactLink";
    public static final String MarkMultiLink = "anchorLink";
    public static final String TAG = "FunSwitch";

    /**
     * Logs under the ANCHOR_LINK tag only when the value changes. It still calls super.set every
     * time and returns that result.
     */
    public Property<Boolean> anchorLink = new Property<Boolean>(Boolean.FALSE, MarkMultiLink) {
        @Override
        public boolean set(Boolean isOpen) {
            if (get() != isOpen)
                L.info(ANCHOR_LINK, MarkMultiLink + " set " + isOpen);
            return super.set(isOpen);
        }
    };
    /**
     * Same change-only logging as anchorLink, but it uses MarkLAYERMultiLink as both tag and
     * prefix.
     */
    public Property<Boolean> extLayerLink = new Property<Boolean>(Boolean.FALSE, MarkLAYERMultiLink) {
        @Override
        public boolean set(Boolean isOpen) {
            if (get() != isOpen)
                L.info(MarkLAYERMultiLink, MarkLAYERMultiLink + " set " + isOpen);
            return super.set(isOpen);
        }
    };
    /**
     * Built with the same second argument as anchorLink. It logs under ANCHOR_LINK with its own
     * message.
     */
    public Property<Boolean> anchorMultiPk = new Property<Boolean>(Boolean.FALSE, MarkMultiLink) {
        @Override
        public boolean set(Boolean isOpen) {
            if (get() != isOpen)
                L.info(ANCHOR_LINK, "anchorMultiPk set " + isOpen);
            return super.set(isOpen);
        }
    };

    /**
     * Logs under MarkReactLink on change, then stores the value through super.set.
     */
    public Property<Boolean> reactLink = new Property<Boolean>(Boolean.FALSE, MarkReactLink) {
        @Override
        public boolean set(Boolean isOpen) {
            if (get() != isOpen)
                L.info(MarkReactLink, MarkReactLink + " set " + isOpen);
            return super.set(isOpen);
        }
    };
    /**
     * The plain properties from here on have no set override, so their changes are not logged.
     */
    public Property<Boolean> startLayerPk = new Property<Boolean>(Boolean.FALSE);
    public Property<Boolean> voiceChatPk = new Property<Boolean>(Boolean.FALSE);//营地虚拟pk
    public Property<Boolean> voiceChatPkEnabled = new Property<Boolean>(Boolean.FALSE);//营地虚拟开始pk
    public Property<Boolean> vcVirtualPk = new Property<Boolean>(Boolean.FALSE);//营地虚拟pk用
    public Property<Boolean> vcVirtualPkPrivilege = new Property<Boolean>(Boolean.FALSE);//frameType 为1(开始pk)和2(结束pk)是否有权限
    /**
     * Defaults to TRUE under the key enableVcVirtualPK. The override passes jsonProps, uid and
     * isInit to the parent, logs the Boolean it returns and returns it unchanged.
     */
    public BooleanProperty enableVcVirtualPK = new BooleanProperty(Boolean.TRUE, "enableVcVirtualPK") {
        @Override
        public Boolean onConfigGetImpl(Map<String, String> jsonProps, long uid, boolean isInit) {
            Boolean enable = super.onConfigGetImpl(jsonProps, uid, isInit);
            L.info(TAG, "enableVcVirtualPK: " + enable);
            return enable;
        }
    };
    public Property<Boolean> voiceChatAccompanyEnabled = new Property<Boolean>(Boolean.FALSE);//语音直播连麦伴奏开关
    public Property<Boolean> supportMultiStream = new Property<Boolean>(Boolean.FALSE);

    /**
     * Defaults to FALSE, while pkNeedHandLose below defaults to TRUE.
     */
    public Property<Boolean> pkLosePunishment = new Property<Boolean>(Boolean.FALSE);
    // 手动PK失败(如PK平局)
    public Property<Boolean> pkNeedHandLose = new Property<Boolean>(Boolean.TRUE);
    /**
     * The final fields fix the Property object, but its value can still change through set.
     */
    public final Property<Boolean> whiteBoardON = new Property<>(Boolean.FALSE);

    public final Property<Boolean> supportSwitchResolution = new Property<>(Boolean.TRUE);

    /**
     * volatile ensures a thread that reads a non-null instance sees it fully constructed. The
     * double-checked lock in getInstance depends on this.
     */
    public static volatile FunSwitch mInstance;

    public static FunSwitch getInstance() {
        if (mInstance == null) {
            // The second null check inside the lock stops two threads that both saw null from each
            // creating an instance.
            synchronized (FunSwitch.class) {
                if (mInstance == null) {
                    mInstance = new FunSwitch();
                }
            }
        }
        return mInstance;
    }

    /**
     * Resets only anchorLink, so every other switch keeps its value. Going through set means a
     * change from TRUE is logged.
     */
    public void clear() {
        anchorLink.set(Boolean.FALSE);
    }
}
