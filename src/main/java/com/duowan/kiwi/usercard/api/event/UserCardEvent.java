/*
 * Groups the user card's event payloads as static nested classes. Two carry a single uid, one
 * carries everything a noble animation start needs, and the others hold no fields, so only their
 * type tells listeners what happened.
 */
package com.duowan.kiwi.usercard.api.event;

import androidx.fragment.app.FragmentManager;

import com.duowan.HUYA.NoblePetAttr;

public class UserCardEvent {
    public static class OpenGiftWall {
        public final long lUid;

        public OpenGiftWall(long lUid) {
            this.lUid = lUid;
        }
    }

    public static class GetFavorInfoByUid {
        public final long mUid;

        public GetFavorInfoByUid(long uid) {
            this.mUid = uid;
        }
    }

    public static class HidePresenterCard {  // 内卡收起事件

    }

    public static class ShowPresenterCard {  // 内卡展示事件

    }

    /**
     * 贵族动画事件
     */
    public static class StartAnimationEvent {
        public NoblePetAttr noblePetAttr;
        public int nobelLevel;
        public int nobelLevelAttrType;
        public FragmentManager mManager;

        /**
         * Stores all four arguments as given with no checks, and every field stays public and
         * non-final, so receivers may read or replace them.
         */
        public StartAnimationEvent(FragmentManager manager, int nobelLevel, int nobelLevelAttrType, NoblePetAttr noblePetAttr) {
            this.mManager = manager;
            this.nobelLevel = nobelLevel;
            this.nobelLevelAttrType = nobelLevelAttrType;
            this.noblePetAttr = noblePetAttr;

        }
    }

    public static class CloseListFragment {

    }

    public static class CloseUserCard {
    }
}
