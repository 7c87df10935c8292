/*
 * Carries a message string plus eleven int settings as a JCE struct with tags 0 through 11,
 * convertible to an Android Parcel by embedding the JCE bytes. writeTo and readFrom must list the
 * same fields under the same tags in the same ascending order. writeToParcel and CREATOR rely on
 * that pair for the parcel format too. No static templates are needed because every field is a
 * string or a primitive int. equals, hashCode and display each walk the same twelve fields in tag
 * order.
 */
package com.duowan.HUYA;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Nullable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

public class GetACMessageNoticeSettingRsp extends JceStruct implements Cloneable, Parcelable {
    public static final Creator<GetACMessageNoticeSettingRsp> CREATOR = new Creator<GetACMessageNoticeSettingRsp>() {
        // Decodes the byte array written by writeToParcel through readFrom, so the parcel and
        // stream forms cannot drift apart.
        public GetACMessageNoticeSettingRsp createFromParcel(Parcel parcel) {
            byte[] bytes = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(bytes);
            GetACMessageNoticeSettingRsp getACMessageNoticeSettingRsp = new GetACMessageNoticeSettingRsp();
            getACMessageNoticeSettingRsp.readFrom(jceInputStream);
            return getACMessageNoticeSettingRsp;
        }

        public GetACMessageNoticeSettingRsp[] newArray(int size) {
            return new GetACMessageNoticeSettingRsp[size];
        }
    };
    /**
     * Defaults to an empty string, but the full constructor may store null, which writeTo then
     * omits from tag 0.
     */
    @Nullable
    public String sMessage = "";
    /**
     * The int fields default to 0; on a fresh instance that 0 is also what readFrom keeps for any
     * tag missing from the stream.
     */
    public int iMsgCenter = 0;
    public int iNewFans = 0;
    public int iBeginLive = 0;
    public int iOfferSeat = 0;
    public int iMomentPost = 0;
    public int iVisitor = 0;
    public int iPhotoFavor = 0;
    public int iFindBoss = 0;
    public int iDispatchOrder = 0;
    public int iQuickOrder = 0;
    public int iNearByOrder = 0;

    public int describeContents() {
        return 0;
    }

    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    /**
     * Appends each field with its name through one JceDisplayer at the given indent level, in tag
     * order.
     */
    public void display(StringBuilder sb, int level) {
        JceDisplayer jceDisplayer = new JceDisplayer(sb, level);
        jceDisplayer.display(this.sMessage, "sMessage");
        jceDisplayer.display(this.iMsgCenter, "iMsgCenter");
        jceDisplayer.display(this.iNewFans, "iNewFans");
        jceDisplayer.display(this.iBeginLive, "iBeginLive");
        jceDisplayer.display(this.iOfferSeat, "iOfferSeat");
        jceDisplayer.display(this.iMomentPost, "iMomentPost");
        jceDisplayer.display(this.iVisitor, "iVisitor");
        jceDisplayer.display(this.iPhotoFavor, "iPhotoFavor");
        jceDisplayer.display(this.iFindBoss, "iFindBoss");
        jceDisplayer.display(this.iDispatchOrder, "iDispatchOrder");
        jceDisplayer.display(this.iQuickOrder, "iQuickOrder");
        jceDisplayer.display(this.iNearByOrder, "iNearByOrder");
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || GetACMessageNoticeSettingRsp.class != obj.getClass()) {
            return false;
        }
        GetACMessageNoticeSettingRsp getACMessageNoticeSettingRsp = (GetACMessageNoticeSettingRsp) obj;
        // All twelve fields must match; keep this list and the array in hashCode in step when
        // fields change.
        if (!JceUtil.equals(this.sMessage, getACMessageNoticeSettingRsp.sMessage) || !JceUtil.equals(this.iMsgCenter, getACMessageNoticeSettingRsp.iMsgCenter) || !JceUtil.equals(this.iNewFans, getACMessageNoticeSettingRsp.iNewFans) || !JceUtil.equals(this.iBeginLive, getACMessageNoticeSettingRsp.iBeginLive) || !JceUtil.equals(this.iOfferSeat, getACMessageNoticeSettingRsp.iOfferSeat) || !JceUtil.equals(this.iMomentPost, getACMessageNoticeSettingRsp.iMomentPost) || !JceUtil.equals(this.iVisitor, getACMessageNoticeSettingRsp.iVisitor) || !JceUtil.equals(this.iPhotoFavor, getACMessageNoticeSettingRsp.iPhotoFavor) || !JceUtil.equals(this.iFindBoss, getACMessageNoticeSettingRsp.iFindBoss) || !JceUtil.equals(this.iDispatchOrder, getACMessageNoticeSettingRsp.iDispatchOrder) || !JceUtil.equals(this.iQuickOrder, getACMessageNoticeSettingRsp.iQuickOrder) || !JceUtil.equals(this.iNearByOrder, getACMessageNoticeSettingRsp.iNearByOrder)) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        // Arrays.hashCode folds the twelve field hashes left to right as result = 31*result + h,
        // starting from 1, so swapping two entries changes the value.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.sMessage), JceUtil.hashCode(this.iMsgCenter), JceUtil.hashCode(this.iNewFans), JceUtil.hashCode(this.iBeginLive), JceUtil.hashCode(this.iOfferSeat), JceUtil.hashCode(this.iMomentPost), JceUtil.hashCode(this.iVisitor), JceUtil.hashCode(this.iPhotoFavor), JceUtil.hashCode(this.iFindBoss), JceUtil.hashCode(this.iDispatchOrder), JceUtil.hashCode(this.iQuickOrder), JceUtil.hashCode(this.iNearByOrder)});
    }

    public void readFrom(JceInputStream jceInputStream) {
        this.sMessage = jceInputStream.readString(0, false);
        // Each read passes the field's current value as the fallback for a missing optional tag,
        // so decoding into a reused instance keeps old values for absent tags; for example, bytes
        // lacking tag 5 leave iMomentPost unchanged.
        this.iMsgCenter = jceInputStream.read(this.iMsgCenter, 1, false);
        this.iNewFans = jceInputStream.read(this.iNewFans, 2, false);
        this.iBeginLive = jceInputStream.read(this.iBeginLive, 3, false);
        this.iOfferSeat = jceInputStream.read(this.iOfferSeat, 4, false);
        this.iMomentPost = jceInputStream.read(this.iMomentPost, 5, false);
        this.iVisitor = jceInputStream.read(this.iVisitor, 6, false);
        this.iPhotoFavor = jceInputStream.read(this.iPhotoFavor, 7, false);
        this.iFindBoss = jceInputStream.read(this.iFindBoss, 8, false);
        this.iDispatchOrder = jceInputStream.read(this.iDispatchOrder, 9, false);
        this.iQuickOrder = jceInputStream.read(this.iQuickOrder, 10, false);
        this.iNearByOrder = jceInputStream.read(this.iNearByOrder, 11, false);
    }

    /**
     * Only sMessage is null-checked; the ints are always written, so tags 1 to 11 are present in
     * every encoding.
     */
    public void writeTo(JceOutputStream jceOutputStream) {
        if (this.sMessage != null) {
            jceOutputStream.write(this.sMessage, 0);
        }
        jceOutputStream.write(this.iMsgCenter, 1);
        jceOutputStream.write(this.iNewFans, 2);
        jceOutputStream.write(this.iBeginLive, 3);
        jceOutputStream.write(this.iOfferSeat, 4);
        jceOutputStream.write(this.iMomentPost, 5);
        jceOutputStream.write(this.iVisitor, 6);
        jceOutputStream.write(this.iPhotoFavor, 7);
        jceOutputStream.write(this.iFindBoss, 8);
        jceOutputStream.write(this.iDispatchOrder, 9);
        jceOutputStream.write(this.iQuickOrder, 10);
        jceOutputStream.write(this.iNearByOrder, 11);
    }

    /**
     * Serializes through writeTo into a fresh JceOutputStream and stores the result as one byte
     * array, the form CREATOR expects.
     */
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }

    public GetACMessageNoticeSettingRsp() {
    }

    /**
     * Assigns every field directly with no checks; a null sMessage is accepted and simply not
     * written.
     */
    public GetACMessageNoticeSettingRsp(String sMessage, int iMsgCenter, int iNewFans, int iBeginLive, int iOfferSeat, int iMomentPost, int iVisitor, int iPhotoFavor, int iFindBoss, int iDispatchOrder, int iQuickOrder, int iNearByOrder) {
        this.sMessage = sMessage;
        this.iMsgCenter = iMsgCenter;
        this.iNewFans = iNewFans;
        this.iBeginLive = iBeginLive;
        this.iOfferSeat = iOfferSeat;
        this.iMomentPost = iMomentPost;
        this.iVisitor = iVisitor;
        this.iPhotoFavor = iPhotoFavor;
        this.iFindBoss = iFindBoss;
        this.iDispatchOrder = iDispatchOrder;
        this.iQuickOrder = iQuickOrder;
        this.iNearByOrder = iNearByOrder;
    }

    public String className() {
        return "HUYA.GetACMessageNoticeSettingRsp";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.GetACMessageNoticeSettingRsp";
    }
}
