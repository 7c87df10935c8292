/*
 * Groups event payload classes as static nested types that only hold the values passed to their
 * constructors. Classes without fields carry no data, so the event type alone is the signal. Some
 * payloads use final fields and others public mutable ones, and on the latter a receiver sees any
 * change made to the same instance after it was created.
 */
package com.duowan.kiwi.interaction.api.events;

import com.duowan.HUYA.LiveRoomInteractivePopupNotify;
import com.duowan.HUYA.PushGamePlayerUnlockNotice;
import com.duowan.HUYA.PushUserLevelTaskCompleteNotice;
import com.duowan.HUYA.interactiveComInfo;
import com.duowan.kiwi.interaction.api.InteractionType;
import com.duowan.kiwi.interaction.api.data.InteractionComponentType;

public class InteractionEvents {

    /**
     * needRemove is public and not final, so it can be changed after the event is created.
     */
    public static class CloseAllInteractionPanel {
        public boolean needRemove;

        public CloseAllInteractionPanel(boolean needRemove) {
            this.needRemove = needRemove;
        }
    }

    /**
     * hasSuperGamePlayerBtn is a single mutable flag, set by the constructor.
     */
    public static class InteractionUpdateEvent {
        public boolean hasSuperGamePlayerBtn;

        public InteractionUpdateEvent(boolean hasSuperGamePlayerBtn) {
            this.hasSuperGamePlayerBtn = hasSuperGamePlayerBtn;
        }
    }

    public static class HideMiniAppComponentPagerEvent {
    }

    public static class ShowMiniAppComponentPagerEvent {
    }

    /**
     * index is stored as given; the class does no range check.
     */
    public static class OnSelectInteractionComponent {
        public int index;

        public OnSelectInteractionComponent(int index) {
            this.index = index;
        }
    }

    public static class OnVisibleChanged {
        public boolean visible;
        public String identifier;

        /**
         * The constructor takes identifier before visible, the reverse of the field order, so
         * callers pass the string first.
         */
        public OnVisibleChanged(String identifier, boolean visible) {
            this.identifier = identifier;
            this.visible = visible;
        }
    }

    public static class OnInteractionTreasureBoxCountDown {
        public String formatTime;
        /**
         * time is a boxed Long, so it may be null, and it is stored apart from formatTime; nothing
         * here keeps the two in step.
         */
        public Long time;

        public OnInteractionTreasureBoxCountDown(String formatTime, Long time) {
            this.formatTime = formatTime;
            this.time = time;
        }
    }

    /**
     * Unlike the treasure-box event, the time here is a primitive long paired with an int
     * component id, so neither can be null.
     */
    public static class OnInteractionCountdownEvent {
        public int mComponentId;
        public long mTime;

        public OnInteractionCountdownEvent(int componentId, long time) {
            this.mComponentId = componentId;
            this.mTime = time;
        }
    }

    /**
     * This event and the select event below each hold one final component type, which may be null
     * because the constructor does not check it.
     */
    public static class OnInteractionPageOpenByTypeEvent {
        public final InteractionComponentType componentType;

        public OnInteractionPageOpenByTypeEvent(InteractionComponentType componentType) {
            this.componentType = componentType;
        }
    }

    public static class OnInteractionPageSelectEvent {
        public final InteractionComponentType componentType;

        public OnInteractionPageSelectEvent(InteractionComponentType componentType) {
            this.componentType = componentType;
        }
    }

    public static class OnInteractionFragmentShowEvent {

        public boolean mIsVisible;

        public OnInteractionFragmentShowEvent(boolean isVisible) {
            this.mIsVisible = isVisible;
        }

        /**
         * Returns the same value as the public mIsVisible field, which can be reassigned.
         */
        public boolean isVisible() {
            return this.mIsVisible;
        }
    }

    public static class OnInteractionFragmentHideEvent {
    }

    public static class PreAutoOpenInteractionEvent {
    }

    /**
     * All four values are final and set together by the single constructor; componentInfo and type
     * are stored without null checks.
     */
    public static class AutoOpenInteractionEvent {
        public final interactiveComInfo componentInfo;
        public final boolean query;
        public final InteractionType type;

        public final boolean isForce;


        public AutoOpenInteractionEvent(interactiveComInfo componentInfo, boolean query, InteractionType type, boolean isForce) {
            this.componentInfo = componentInfo;
            this.query = query;
            this.type = type;
            this.isForce = isForce;
        }
    }

    public static class QueryPerceptionView {
        public final LiveRoomInteractivePopupNotify queryInfo;
        /**
         * isLandScape is a boxed Boolean, so it can hold null as well as true and false.
         */
        public final Boolean isLandScape;

        public QueryPerceptionView(LiveRoomInteractivePopupNotify queryInfo, Boolean isLandScape) {
            this.queryInfo = queryInfo;
            this.isLandScape = isLandScape;
        }
    }

    public static class HiddenLandscapeAllNode {
    }

    public static class ShowLandscapeAllNode {
    }

    public static class ShowInteractionDialogEvent {
        public final LiveRoomInteractivePopupNotify dialogInfo;

        public ShowInteractionDialogEvent(LiveRoomInteractivePopupNotify dialogInfo) {
            this.dialogInfo = dialogInfo;
        }
    }

    /**
     * Holds only the final component record, with no type or orientation, unlike the auto-open
     * event.
     */
    public static class AutoCloseInteractionEvent {
        public final interactiveComInfo componentInfo;

        public AutoCloseInteractionEvent(interactiveComInfo componentInfo) {
            this.componentInfo = componentInfo;
        }
    }

    public static class CloseInteractionEvent {
        /**
         * The no-argument constructor leaves needRemove at its false default.
         */
        public boolean needRemove = false;

        public CloseInteractionEvent() {
        }

        public CloseInteractionEvent(boolean needRemove) {
            this.needRemove = needRemove;
        }
    }


    public static class OnInteractionPageTitleClickEvent {
        public final InteractionComponentType componentType;

        public OnInteractionPageTitleClickEvent(InteractionComponentType componentType) {
            this.componentType = componentType;
        }
    }

    public static class OnInteractionButtonClickEvent {
        public final int componentIndex;
        public final boolean isLandscape;
        public final InteractionType type;
        public final boolean fromInputBar;
        public final int componentId;


        /**
         * Stores all five values as given; componentIndex and componentId are not checked.
         */
        public OnInteractionButtonClickEvent(int componentIndex, boolean isLandscape, InteractionType type, boolean fromInputBar, int componentId) {
            this.componentIndex = componentIndex;
            this.isLandscape = isLandscape;
            this.type = type;
            this.fromInputBar = fromInputBar;
            this.componentId = componentId;

        }

        /**
         * Delegates to the full constructor with fromInputBar false and componentId 0.
         */
        public OnInteractionButtonClickEvent(int componentIndex, boolean isLandscape, InteractionType type) {
            this(componentIndex, isLandscape, type, false, 0);
        }
    }

    public static class OnInteractionBeginOrEndEvent {
        public final InteractionComponentType mComponentType;

        public OnInteractionBeginOrEndEvent(InteractionComponentType componentType) {
            this.mComponentType = componentType;
        }
    }

    public static class OnInteractionJumpByID {
        public int id;

        public OnInteractionJumpByID(int id) {
            this.id = id;
        }
    }

    /**
     * Carries a component type together with the orientation, while OnInteractionJumpByID carries
     * only a mutable int id.
     */
    public static class OnInteractionJump {
        public final InteractionComponentType mComponentType;
        public final boolean isLandscape;

        public OnInteractionJump(InteractionComponentType componentType, boolean isLandscape) {
            this.mComponentType = componentType;
            this.isLandscape = isLandscape;
        }
    }

    public static class OnInteractionTipStatusUpdateEvent {
        public int mComponentId;

        public OnInteractionTipStatusUpdateEvent(int componentId) {
            this.mComponentId = componentId;
        }
    }

    public static class OnInteractionTipPopupHideEvent {
    }

    public static class ShowSuperGamePlayerTipEvent {
        /**
         * pushGamePlayerUnlockNotice is public and can be reassigned after construction.
         */
        public PushGamePlayerUnlockNotice pushGamePlayerUnlockNotice;

        public ShowSuperGamePlayerTipEvent(PushGamePlayerUnlockNotice pushGamePlayerUnlockNotice) {
            this.pushGamePlayerUnlockNotice = pushGamePlayerUnlockNotice;
        }
    }

    public static class OnInteractionTipPopupShowEvent {
        /**
         * The empty-string and null defaults are always overwritten, since the only constructor
         * assigns all three fields; passing null leaves a field null.
         */
        public String mTipTitleTxt = "";
        public String mTipBtnTxt = "";
        public PushUserLevelTaskCompleteNotice mSrcMsg = null;

        public OnInteractionTipPopupShowEvent(String tipTitleTxt, String tipBtnTxt, PushUserLevelTaskCompleteNotice srcMsg) {
            this.mTipTitleTxt = tipTitleTxt;
            this.mTipBtnTxt = tipBtnTxt;
            this.mSrcMsg = srcMsg;
        }
    }

    public static class OnInteractionVisibleChangeEvent {
        public final boolean visible;
        public final long lPid;
        public final InteractionComponentType componentType;

        /**
         * Parameters come as lPid, componentType, visible, unlike the field order, so the boolean
         * is the last argument.
         */
        public OnInteractionVisibleChangeEvent(long lPid, InteractionComponentType componentType, boolean visible) {
            this.lPid = lPid;
            this.visible = visible;
            this.componentType = componentType;
        }
    }
    /**
     * A component's session has begun in the room.
     */
    public static class Enter {
        public final InteractionComponentType componentType;

        public Enter(InteractionComponentType componentType) {
            this.componentType = componentType;
        }
    }

    /**
     * Whether a component should show for the given presenter.
     */
    public static class Update {
        /**
         * presenterUid, componentType and isShow are final and set only by the constructor.
         */
        public final long presenterUid;
        public final InteractionComponentType componentType;
        public final boolean isShow;

        public Update(long presenterUid, InteractionComponentType componentType, boolean isShow) {
            this.presenterUid = presenterUid;
            this.componentType = componentType;
            this.isShow = isShow;
        }
    }
}
