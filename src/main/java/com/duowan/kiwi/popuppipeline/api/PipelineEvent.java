/*
 * Holder for three event classes, each a plain carrier of public fields: a popup shown, a popup
 * dismissed and a side bar visibility change.
 */
package com.duowan.kiwi.popuppipeline.api;

public class PipelineEvent {

    public static class DismissPipelinePopupEvent {
        /**
         * Records whether the user caused the dismissal, unlike ShowPipelinePopupEvent, which
         * carries only the item.
         */
        public boolean byUser;
        public PopupItem mPopupItem;

        public DismissPipelinePopupEvent(PopupItem popupItem, boolean byUser) {
            this.mPopupItem = popupItem;
            this.byUser = byUser;
        }
    }

    public static class SideBarVisibleChangeEvent {
        public boolean visible;

        public SideBarVisibleChangeEvent(boolean visible) {
            this.visible = visible;
        }
    }

    public static class ShowPipelinePopupEvent {
        public PopupItem mPopupItem;

        public ShowPipelinePopupEvent(PopupItem popupItem) {
            this.mPopupItem = popupItem;
        }
    }
}
