/*
 * Holds plain message classes for the accompany feature. Each nested class is one event type whose
 * public fields carry the payload. Several carry nothing, so the class itself is the whole
 * message. Constructors only copy their arguments into fields, with no checks. The classes after
 * the receive marker each wrap one server response in a final field, so a receiver gets the same
 * response object the poster passed in.
 */
package com.duowan.kiwi.accompany.api;

import androidx.annotation.Nullable;

import com.duowan.HUYA.ACCouponInfo;
import com.duowan.HUYA.ACOrderInfo;
import com.duowan.HUYA.AccompanyOrderOptionRsp;
import com.duowan.HUYA.MasterProfileInRoomRsp;
import com.duowan.HUYA.PublishOrderInvitationRsp;
import com.duowan.HUYA.StopOrderInvitationRsp;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public class AccompanyEvent {

    public static class OnOrderChanged {
        /**
         * A code chosen by the poster telling receivers what caused the change; no values are
         * defined here.
         */
        public int refreshSource;

        public OnOrderChanged(int source) {
            refreshSource = source;
        }
    }

    public static class BlockGiftEffect {
        /**
         * There is no constructor, so type starts null and has to be set after creation.
         */
        public String type;
    }

    public static class OrderDetailPopupFragmentClicked {
        public ACOrderInfo orderInfo;

        public OrderDetailPopupFragmentClicked(ACOrderInfo orderInfo) {
            this.orderInfo = orderInfo;
        }
    }

    public static class OrderDetailByIdFragmentClicked {
        /**
         * Taken from the constructor's id argument.
         */
        public String orderId;
        public int skillId;

        public OrderDetailByIdFragmentClicked(String id, int skillId) {
            this.orderId = id;
            this.skillId = skillId;
        }
    }

    /**
     * All fields are final and are set by the seven-argument constructor; the shorter constructors
     * chain into it and fill in defaults.
     */
    public static class AccompanyOrderToPayClicked {
        public final long masterId;
        public final int skillId;
        public final int srcType;
        public final String srcExt;
        public final int orderType;
        public final int orderCount;
        public final Function2<String, Integer, Unit> callback;

        /**
         * Defaults orderCount to 1 and callback to null, e.g. (uid, 5, src, ext, type) becomes
         * (uid, 5, src, ext, type, 1, null).
         */
        public AccompanyOrderToPayClicked(long masterId, int skillId, int lauchFrom, String ext, int type) {
            this(masterId, skillId, lauchFrom, ext, type, 1);
        }

        public AccompanyOrderToPayClicked(long masterId, int skillId, int lauchFrom, String ext, int type, int orderCount) {
            this(masterId, skillId, lauchFrom, ext, type, orderCount, null);
        }

        /**
         * lauchFrom is stored as srcType and ext as srcExt; callback may be null, so a receiver
         * must check it before calling it.
         */
        public AccompanyOrderToPayClicked(long masterId, int skillId, int lauchFrom, String ext, int orderType, int orderCount, @Nullable Function2<String, Integer, Unit> callback) {
            this.masterId = masterId;
            this.skillId = skillId;
            this.srcType = lauchFrom;
            this.srcExt = ext;
            this.orderType = orderType;
            this.orderCount = orderCount;
            this.callback = callback;
        }
    }

    public static class ShowFmPanel {
        /**
         * There is no constructor, so isShowPanel is false until a poster sets it.
         */
        public boolean isShowPanel;

    }

    public static class AccompanyListFragmentClicked {
        public AccompanyListFragmentClicked() {
        }
    }

    public static class OnSkillChangedNotice {
        public int newSkillId;

        public OnSkillChangedNotice(int skillId) {
            this.newSkillId = skillId;
        }
    }

    /**
     * Fieldless event: posting an instance is the whole message, as with the other empty classes
     * here.
     */
    public static class OnCommentSuccessNotice {

    }

    public static class CommentWindow4DetailNotice{

    }

    public static class AccompanyOrderListRefresh {
    }

    //显示用户持有的抵用券列表
    public static class AccompanyShowVouchers {
        /**
         * The list reference is stored as given, not copied, so later changes to that list are
         * seen by receivers.
         */
        public ArrayList<ACCouponInfo> couponInfos;
        public int price;

        public AccompanyShowVouchers(ArrayList<ACCouponInfo> couponInfos, int price) {
            this.couponInfos = couponInfos;
            this.price = price;
        }
    }

    // 关闭用户持有的抵用券列表
    public static class AccompanyDismissVouchers {
        public ACCouponInfo couponInfo;
        public AccompanyDismissVouchers(ACCouponInfo couponInfo) {
            this.couponInfo = couponInfo;
        }
        /**
         * This form leaves couponInfo null, so receivers must handle a dismissal that carries no
         * coupon.
         */
        public AccompanyDismissVouchers() {
        }
    }

    public static class SkillDetailFinishEvent {
    }

    public static class ComponentAccompanyClicked {
    }

    ///////// Receive Message
    public static class StopOrderResult {
        /**
         * Set once in the constructor and final after that; it is null if the poster passes null.
         */
        public final StopOrderInvitationRsp rsp;

        public StopOrderResult(StopOrderInvitationRsp rsp) {
            this.rsp = rsp;
        }
    }

    public static class PublishOrderResult {
        public final PublishOrderInvitationRsp rsp;

        public PublishOrderResult(PublishOrderInvitationRsp rsp) {
            this.rsp = rsp;
        }
    }

    public static class OrderOptionResult {
        public final AccompanyOrderOptionRsp rsp;

        public OrderOptionResult(AccompanyOrderOptionRsp rsp) {
            this.rsp = rsp;
        }
    }

    public static class MasterProfileResult {
        public final MasterProfileInRoomRsp rsp;

        public MasterProfileResult(MasterProfileInRoomRsp rsp) {
            this.rsp = rsp;
        }
    }

    public static class OrderInvitationStop {

    }
}
