/*
 * Event classes for the input bar. Empty marker classes carry no data, while the others each carry
 * one value: a save flag, a score type, a visibility or focus flag, an optional bundle, or tips
 * info.
 */
package com.duowan.kiwi.inputbar.api.event;

import android.os.Bundle;

import androidx.annotation.Nullable;

import com.duowan.HUYA.ActTipsInfo;

public class InputBarEvent {
    public static class ResetInputBar { }

    public static class ResetBottomInputBar { }

    /**
     * 表情气泡
     */
    public static class BubbleNewEvent {
        /**
         * The initializer is overwritten by the only constructor, so the value is always the one
         * passed in.
         */
        public boolean save = false;

        public BubbleNewEvent(boolean save) {
            this.save = save;
        }
    }

    /**
     * 标题字体
     */
    public static class MessageStyleNewEvent {
        public int scoreType;

        public MessageStyleNewEvent(int scoreType) {
            this.scoreType = scoreType;
        }
    }
    public static class OpenSuperFansDialogEvent { }

    public static class OpenBizTestPanel { }

    public static class CloseInputBoard { }

    public static class InputBarShown {
        /**
         * Public and non-final, so any holder of the event can change it after it is built.
         */
        public boolean visible;

        public InputBarShown(boolean visible) {
            this.visible = visible;
        }
    }

    public static class OpenDecorateCenter {
        /**
         * May be null, so receivers must check it before reading from it.
         */
        @Nullable
        public final Bundle bundle;

        public OpenDecorateCenter(@Nullable Bundle bundle) {
            this.bundle = bundle;
        }
    }

    public static class ShowActTipsInfo {
        public final ActTipsInfo actTipsInfo;
        public ShowActTipsInfo(ActTipsInfo actTipsInfo) {
            this.actTipsInfo = actTipsInfo;
        }
    }

    public static class OnActTipRedDot {
    }

    public static class OnActTipsInfoEvent {
    }

    public static class RequestLandscapeTextInput {

    }
    /**
     * 输入框焦点变化了
     */
    public static class OnInputEditFocusedChanged {
        public boolean isFocused;

        public OnInputEditFocusedChanged(boolean isFocused) {
            this.isFocused = isFocused;
        }
    }
}
