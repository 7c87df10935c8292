/*
 * Payload holders for live-room notices: user entry, noble promotion, guard change, VIP entry,
 * marquee notices and the results of H5 activity lookups. Every constructor copies its arguments
 * into public fields, with no checks or logic. Most fields stay mutable after construction;
 * GetImmerseH5Success and InteractionBarrageEvent make theirs final. Several classes have the same
 * shape but are separate types, so code that dispatches on the class can tell them apart.
 */
package com.duowan.kiwi.livecommonbiz.api;

import androidx.annotation.NonNull;

import com.duowan.HUYA.ACOrderMarqueeNotic;
import com.duowan.HUYA.ActivetyBarrageNotice;
import com.duowan.HUYA.MultiAudioRoomEnterMsg;
import com.duowan.HUYA.NormalUsrEnterMsg;

import app.core.GuardNotice;
import app.core.NoblePromotionInfo;
import app.core.VipEnterNotice;

public class GameCallback {

    public static class NearbyUserEnter {

        public NearbyUserEnter(NormalUsrEnterMsg msg) {
            this.msg = msg;
        }

        public NormalUsrEnterMsg msg;
    }

    public static class FmUserEnter {

        public FmUserEnter(MultiAudioRoomEnterMsg msg) {
            this.msg = msg;
        }

        public MultiAudioRoomEnterMsg msg;
    }

    public static class NewNoblePromotion {
        /**
         * The null initialiser is always replaced, because the only constructor assigns the field.
         */
        public NoblePromotionInfo noblePromotionInfo = null;

        public NewNoblePromotion(NoblePromotionInfo bean){
            this.noblePromotionInfo = bean;
        }
    }

    public static class AccompanyMarqueeNotice{
        public int type;
        public ACOrderMarqueeNotic marqueeNotic;
        /**
         * The constructor takes the notice first and the type second, the reverse of the field
         * order, so callers must pass arguments in this order.
         */
        public AccompanyMarqueeNotice(ACOrderMarqueeNotic noticeBean,int tp){
            type = tp;
            marqueeNotic = noticeBean;
        }
    }


    public static class GuardChange {
        public GuardNotice mGuardNotice = null;

        public GuardChange(GuardNotice mGuardNotice) {
            this.mGuardNotice = mGuardNotice;
        }
    }

    public static class VipEnterBanner {
        public VipEnterNotice mVipEnterNotice = null;
        public boolean mNearBy = false;
        /**
         * These defaults never survive, because the constructor assigns all three fields; a null
         * placeName passed in stays null rather than falling back to the empty string.
         */
        public String mPlaceName = "";

        public VipEnterBanner(VipEnterNotice mVipEnterNotice, boolean nearBy, String placeName) {
            this.mVipEnterNotice = mVipEnterNotice;
            this.mNearBy = nearBy;
            this.mPlaceName = placeName;
        }
    }

    public static class GetHorizontalH5Success {
        public String webUrl;
        public String webIcon;
        public boolean isShow;

        /**
         * The argument order is isShow, webUrl, webIcon, which differs from the field declaration
         * order.
         */
        public GetHorizontalH5Success(boolean isShow, String webUrl, String webIcon) {
            this.isShow = isShow;
            this.webIcon = webIcon;
            this.webUrl = webUrl;
        }
    }

    public static class GetH5ActivityFailure {
        public long speakerUid;

        public GetH5ActivityFailure(long speakerUid) {
            this.speakerUid = speakerUid;
        }
    }

    public static class GetVerticalH5Success{
        public String webUrl;
        public long speakerUid;
        public boolean isShow;
        /**
         * The parameter rul is stored in webUrl and uid in speakerUid.
         */
        public GetVerticalH5Success(boolean isShow, String rul,long uid){
            this.isShow = isShow;
            this.webUrl=rul;
            this.speakerUid=uid;
        }
    }

    /**
     * Same fields and constructor as GetVerticalH5Success, but a separate type, so a handler for
     * one does not receive the other.
     */
    public static class GetPortraitVerticalH5Success{
        public String webUrl;
        public long speakerUid;
        public boolean isShow;
        public GetPortraitVerticalH5Success(boolean isShow, String rul,long uid){
            this.isShow = isShow;
            this.webUrl=rul;
            this.speakerUid=uid;
        }
    }

    public static class GetH5WeekStarSuccess {
        public boolean isShow;
        public String webUrl;
        public long speakerUid;


        public GetH5WeekStarSuccess(boolean isShow,String webUrl, long uid){
            this.isShow = isShow;
            this.webUrl=webUrl;
            this.speakerUid=uid;
        }


    }

    public static class GetImmerseH5Success{

        /**
         * These fields are final, so each event keeps the values it was built with.
         */
        public final boolean isShow;
        public final String webUrl;
        public final long speakerUid;
        public final String title;

        public GetImmerseH5Success(boolean isShow, String webUrl, long speakerUid, String title) {
            this.isShow = isShow;
            this.webUrl = webUrl;
            this.speakerUid = speakerUid;
            this.title = title;
        }
    }

    public static class InteractionBarrageEvent{
        /**
         * The annotation is a static-analysis hint only; the constructor does not check for null
         * itself.
         */
        @NonNull
        public final ActivetyBarrageNotice activetyBarrageNotice;

        public InteractionBarrageEvent(@NonNull ActivetyBarrageNotice activetyBarrageNotice){
            this.activetyBarrageNotice = activetyBarrageNotice;
        }
    }
}
