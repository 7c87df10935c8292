/*
 * Groups the payload classes posted on the ArkUtils event bus by the match community screens; each
 * nested class is one event type, and subscribers match on its class. Most carry their data in
 * public final fields set once by the constructor, while PlayerState.status, MomentDraft2.status
 * and ScreenTitle.title stay writable after construction. Several classes carry no fields and act
 * only as signals: HideMatchCommunity is sent by the list fragment and answered by
 * MatchCommunityActivity finishing, and BackPressed is sent by that activity in place of its own
 * back handling.
 */
package com.duowan.kiwi.matchcommunity.event;

import com.duowan.HUYA.MomentInfo;

import java.util.ArrayList;

public class MatchCommunityEvent {

    /**
     * Private so the outer class serves only as a namespace; the nested static classes are created
     * on their own.
     */
    private MatchCommunityEvent(){}

    /**
     * Pairs a shape string with the list of selected plates; the constructor keeps the caller's
     * list object itself, so later edits to that list show through the event.
     */
    public static class BelongPlateSelected {
        public final String shape;
        public final ArrayList<String> belongPlateList;

        public BelongPlateSelected(String shape, ArrayList<String> selPlateList){
            this.shape = shape;
            this.belongPlateList = selPlateList;
        }
    }


    public static class PlayerState {
        public final long roomId;
        /**
         * Starts at -1 and is left writable, so a sender can fill it in after building the event.
         */
        public int status = -1;
        public final boolean halfScreen;

        public PlayerState(long roomId, boolean halfScreen){
            this.roomId = roomId;
            this.halfScreen = halfScreen;
        }
    }

    public static class ViewTime {
        public final long timestamp;
        public final int index;
        public ViewTime(long timestamp, int index){
            this.timestamp = timestamp;
            this.index = index;
        }
    }

    public static class SectionSelected {
        /**
         * A boxed Integer, so a null key can be carried; any code that unboxes it into an int
         * throws on null.
         */
        public final Integer sectionKey;
        public final String sectionValue;

        public SectionSelected(Integer sectionKey, String sectionValue) {
            this.sectionKey = sectionKey;
            this.sectionValue = sectionValue;
        }
    }

    public static class MomentSelected {
        public final MomentInfo moment;
        public final int position;

        public MomentSelected(MomentInfo moment, int position) {
            this.moment = moment;
            this.position = position;
        }
    }

    public static class MatchCommunityEnter {
    }

    public static class MatchCommunityExit {
    }

    public static class MatchCommunityLoad {
    }

    public static class BackPressed {
    }

    /**
     * MomentDetail and MomentPublished hold the same eleven fields in the same constructor order,
     * so a subscriber can tell them apart only by the event class.
     */
    public static class MomentDetail {
        public final long momentId;
        public final long createTime;
        public final long startTime;
        public final long endTime;
        public final String title;
        public final String cover;
        public final long viewCount;
        public final int type;
        public final long updateTime;
        public final String url;
        public final String content;

        public MomentDetail(long momentId, long createTime, long startTime, long endTime, String title, String cover,
                            long viewCount, int type, long updateTime, String url, String content){
            this.momentId = momentId;
            this.createTime = createTime;
            this.startTime = startTime;
            this.endTime = endTime;
            this.title = title;
            this.cover = cover;
            this.viewCount = viewCount;
            this.type = type;
            this.updateTime = updateTime;
            this.url = url;
            this.content = content;
        }

    }

    public static class MomentPublished {
        public final long momentId;
        public final long createTime;
        public final long startTime;
        public final long endTime;
        public final String title;
        public final String cover;
        public final long viewCount;
        public final int type;
        public final long updateTime;
        public final String url;
        public final String content;

        public MomentPublished(long momentId, long createTime, long startTime, long endTime, String title, String cover,
                               long viewCount, int type, long updateTime, String url, String content){
            this.momentId = momentId;
            this.createTime = createTime;
            this.startTime = startTime;
            this.endTime = endTime;
            this.title = title;
            this.cover = cover;
            this.viewCount = viewCount;
            this.type = type;
            this.updateTime = updateTime;
            this.url = url;
            this.content = content;
        }

    }

    /**
     * Carries a subset of the moment fields (no cover, view count, type, url or content) plus a
     * status that, like PlayerState.status, starts at -1 and can be set after construction.
     */
    public static class MomentDraft2 {
        public final long momentId;
        public final long createTime;
        public final long startTime;
        public final long endTime;
        public final String title;
        public final long updateTime;
        public int status = -1;

        public MomentDraft2(long momentId, long createTime, long startTime, long endTime, String title, long updateTime){
            this.momentId = momentId;
            this.createTime = createTime;
            this.startTime = startTime;
            this.endTime = endTime;
            this.title = title;
            this.updateTime = updateTime;
        }

    }

    public static class MatchCommunityClose {
    }

    // 关闭直播间战报列表界面
    public static class HideMatchCommunity {
    }

    public static class MatchCommunityRefresh {
    }

    public static class MatchCommunityReload {

    }

    public static class MatchCommunityShown {

    }

    public static class MatchCommunityStart {
    }

    public static class VisibilityChanged {
        public final boolean visible;

        public VisibilityChanged(boolean visible) {
            this.visible = visible;
        }
    }

    public static class MatchCommunityScreenOrientationChanged {

        public final int orientation;
        public MatchCommunityScreenOrientationChanged(int orientation) {
            this.orientation = orientation;
        }

        /**
         * Maps each screen layout to the int kept in the outer orientation field: VERTICAL_FULL is
         * 0, VERTICAL_HALF is 1, LANDSCAPE is 2. DefaultMatchCommunitySingleListFragment passes
         * VERTICAL_FULL.getValue(), that is 0, as its React page's orientation.
         */
        public enum ScreenType {
            VERTICAL_FULL(0),
            VERTICAL_HALF(1),
            LANDSCAPE(2);

            private int value;
            ScreenType(int value) {
                this.value = value;
            }

            public int getValue() {
                return value;
            }
        }
    }

    /**
     * Not final, so the title can be changed after the event is built.
     */
    public static class ScreenTitle {
        public String title;

        public ScreenTitle(String title) {
            this.title = title;
        }
    }


    /**
     * Edges are stored exactly as given; nothing checks that left is below right or top below
     * bottom.
     */
    public static class ScreenBounds {
        public final int left, top, right, bottom;

        public ScreenBounds(int l, int t, int r, int b) {
            left = l;
            top = t;
            right = r;
            bottom = b;
        }
    }
}
