/*
 * Holds one order record as a JCE struct with 31 tagged fields and converts it to and from JCE
 * bytes and an Android Parcel. readFrom and writeTo walk the fields in the same tag order, 0 to
 * 32, and leave tags 21 and 24 unused. writeToParcel runs writeTo into a byte array, and CREATOR
 * feeds that array back through readFrom, so the two methods must agree on every tag and type. All
 * instances share the static cache_ fields, which readFrom only uses as type samples for the
 * nested struct and list fields. equals, hashCode and display cover the same set of fields.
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

import java.util.ArrayList;
import java.util.Arrays;

public class ACOrderBase extends JceStruct implements Cloneable, Parcelable {
    /**
     * Sample instance that readFrom passes to the stream when reading tag 26. It is created lazily
     * on the first readFrom and shared by every ACOrderBase.
     */
    public static ACCouponInfo cache_tCP;
    /**
     * Lazily created sample that readFrom passes for tag 23, shared by all instances.
     */
    public static ACDiscountsPriceInfo cache_tDisc;
    /**
     * Lazily created sample that readFrom passes for tag 2, shared by all instances.
     */
    public static ACStatusExtList cache_tSatusExtList;
    /**
     * Sample list for tag 22. readFrom fills it with a single ACStatusExt so the stream can tell
     * the element type of the list.
     */
    public static ArrayList<ACStatusExt> cache_vHistory;
    @Nullable
    public String sId = "";
    public long lCreateTime = 0;
    @Nullable
    public ACStatusExtList tSatusExtList = null;
    public int iPrice = 0;
    public int iNum = 0;
    public long iCost = 0;
    public int iStatus = 0;
    public long iServiceTime = 0;
    public int iCurStatusReason = 0;
    public long lRemain = 0;
    public long lMasterUid = 0;
    public long lCustomerUid = 0;
    @Nullable
    public String sPayId = "";
    public int iSkillId = 0;
    @Nullable
    public String sRefundId = "";
    public long lFinishTime = 0;
    public int iSrcType = 0;
    @Nullable
    public String sSrcExt = "";
    public long lCid = 0;
    @Nullable
    public String sHistory = "";
    @Nullable
    public String sExt = "";
    @Nullable
    public ArrayList<ACStatusExt> vHistory = null;
    @Nullable
    public ACDiscountsPriceInfo tDisc = null;
    public int iDisType = 0;
    @Nullable
    public ACCouponInfo tCP = null;
    public int iPayStatus = 0;
    public int iRefundStatus = 0;
    public long lCurStatusTime = 0;
    /**
     * Unlike the other numeric fields, this starts at 1. That value is also what readFrom passes
     * to the stream for tag 30.
     */
    public int iAutoPay = 1;
    @Nullable
    public String sSrcExtV2 = "";
    public int iCurStatusAction = 0;

    public ACOrderBase() {
    }

    /**
     * Stores every argument as given, so the list and nested structs stay shared with the caller
     * and are not copied.
     */
    public ACOrderBase(String sId, long lCreateTime, ACStatusExtList tSatusExtList, int iPrice, int iNum, long iCost, int iStatus, long iServiceTime, int iCurStatusReason, long lRemain, long lMasterUid, long lCustomerUid, String sPayId, int iSkillId, String sRefundId, long lFinishTime, int iSrcType, String sSrcExt, long lCid, String sHistory, String sExt, ArrayList<ACStatusExt> vHistory, ACDiscountsPriceInfo tDisc, int iDisType, ACCouponInfo tCP, int iPayStatus, int iRefundStatus, long lCurStatusTime, int iAutoPay, String sSrcExtV2, int iCurStatusAction) {
        this.sId = sId;
        this.lCreateTime = lCreateTime;
        this.tSatusExtList = tSatusExtList;
        this.iPrice = iPrice;
        this.iNum = iNum;
        this.iCost = iCost;
        this.iStatus = iStatus;
        this.iServiceTime = iServiceTime;
        this.iCurStatusReason = iCurStatusReason;
        this.lRemain = lRemain;
        this.lMasterUid = lMasterUid;
        this.lCustomerUid = lCustomerUid;
        this.sPayId = sPayId;
        this.iSkillId = iSkillId;
        this.sRefundId = sRefundId;
        this.lFinishTime = lFinishTime;
        this.iSrcType = iSrcType;
        this.sSrcExt = sSrcExt;
        this.lCid = lCid;
        this.sHistory = sHistory;
        this.sExt = sExt;
        this.vHistory = vHistory;
        this.tDisc = tDisc;
        this.iDisType = iDisType;
        this.tCP = tCP;
        this.iPayStatus = iPayStatus;
        this.iRefundStatus = iRefundStatus;
        this.lCurStatusTime = lCurStatusTime;
        this.iAutoPay = iAutoPay;
        this.sSrcExtV2 = sSrcExtV2;
        this.iCurStatusAction = iCurStatusAction;
    }

    /**
     * Delegates to super.clone and returns null instead of throwing if cloning is refused; the
     * nested lists and structs are not copied here.
     */
    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException unused) {
            return null;
        }
    }

    public String className() {
        return "HUYA.ACOrderBase";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.ACOrderBase";
    }

    /**
     * Prints the fields in the same order as the tag numbers, at indent level.
     */
    public void display(StringBuilder sb, int level) {
        JceDisplayer jceDisplayer = new JceDisplayer(sb, level);
        jceDisplayer.display(this.sId, "sId");
        jceDisplayer.display(this.lCreateTime, "lCreateTime");
        jceDisplayer.display(this.tSatusExtList, "tSatusExtList");
        jceDisplayer.display(this.iPrice, "iPrice");
        jceDisplayer.display(this.iNum, "iNum");
        jceDisplayer.display(this.iCost, "iCost");
        jceDisplayer.display(this.iStatus, "iStatus");
        jceDisplayer.display(this.iServiceTime, "iServiceTime");
        jceDisplayer.display(this.iCurStatusReason, "iCurStatusReason");
        jceDisplayer.display(this.lRemain, "lRemain");
        jceDisplayer.display(this.lMasterUid, "lMasterUid");
        jceDisplayer.display(this.lCustomerUid, "lCustomerUid");
        jceDisplayer.display(this.sPayId, "sPayId");
        jceDisplayer.display(this.iSkillId, "iSkillId");
        jceDisplayer.display(this.sRefundId, "sRefundId");
        jceDisplayer.display(this.lFinishTime, "lFinishTime");
        jceDisplayer.display(this.iSrcType, "iSrcType");
        jceDisplayer.display(this.sSrcExt, "sSrcExt");
        jceDisplayer.display(this.lCid, "lCid");
        jceDisplayer.display(this.sHistory, "sHistory");
        jceDisplayer.display(this.sExt, "sExt");
        jceDisplayer.display(this.vHistory, "vHistory");
        jceDisplayer.display(this.tDisc, "tDisc");
        jceDisplayer.display(this.iDisType, "iDisType");
        jceDisplayer.display(this.tCP, "tCP");
        jceDisplayer.display(this.iPayStatus, "iPayStatus");
        jceDisplayer.display(this.iRefundStatus, "iRefundStatus");
        jceDisplayer.display(this.lCurStatusTime, "lCurStatusTime");
        jceDisplayer.display(this.iAutoPay, "iAutoPay");
        jceDisplayer.display(this.sSrcExtV2, "sSrcExtV2");
        jceDisplayer.display(this.iCurStatusAction, "iCurStatusAction");
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // The exact class comparison means an instance of a subclass is never equal to an
        // ACOrderBase.
        if (obj == null || ACOrderBase.class != obj.getClass()) {
            return false;
        }
        ACOrderBase other = (ACOrderBase) obj;
        // Compares every field in tag order. This must cover the same fields as hashCode so that
        // objects that are equal also hash alike.
        return JceUtil.equals(this.sId, other.sId) && JceUtil.equals(this.lCreateTime, other.lCreateTime) && JceUtil.equals(this.tSatusExtList, other.tSatusExtList) && JceUtil.equals(this.iPrice, other.iPrice) && JceUtil.equals(this.iNum, other.iNum) && JceUtil.equals(this.iCost, other.iCost) && JceUtil.equals(this.iStatus, other.iStatus) && JceUtil.equals(this.iServiceTime, other.iServiceTime) && JceUtil.equals(this.iCurStatusReason, other.iCurStatusReason) && JceUtil.equals(this.lRemain, other.lRemain) && JceUtil.equals(this.lMasterUid, other.lMasterUid) && JceUtil.equals(this.lCustomerUid, other.lCustomerUid) && JceUtil.equals(this.sPayId, other.sPayId) && JceUtil.equals(this.iSkillId, other.iSkillId) && JceUtil.equals(this.sRefundId, other.sRefundId) && JceUtil.equals(this.lFinishTime, other.lFinishTime) && JceUtil.equals(this.iSrcType, other.iSrcType) && JceUtil.equals(this.sSrcExt, other.sSrcExt) && JceUtil.equals(this.lCid, other.lCid) && JceUtil.equals(this.sHistory, other.sHistory) && JceUtil.equals(this.sExt, other.sExt) && JceUtil.equals(this.vHistory, other.vHistory) && JceUtil.equals(this.tDisc, other.tDisc) && JceUtil.equals(this.iDisType, other.iDisType) && JceUtil.equals(this.tCP, other.tCP) && JceUtil.equals(this.iPayStatus, other.iPayStatus) && JceUtil.equals(this.iRefundStatus, other.iRefundStatus) && JceUtil.equals(this.lCurStatusTime, other.lCurStatusTime) && JceUtil.equals(this.iAutoPay, other.iAutoPay) && JceUtil.equals(this.sSrcExtV2, other.sSrcExtV2) && JceUtil.equals(this.iCurStatusAction, other.iCurStatusAction);
    }

    public int hashCode() {
        // Hashes each field through JceUtil in tag order, then folds the 31 values into one hash
        // with Arrays.hashCode.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.sId), JceUtil.hashCode(this.lCreateTime), JceUtil.hashCode(this.tSatusExtList), JceUtil.hashCode(this.iPrice), JceUtil.hashCode(this.iNum), JceUtil.hashCode(this.iCost), JceUtil.hashCode(this.iStatus), JceUtil.hashCode(this.iServiceTime), JceUtil.hashCode(this.iCurStatusReason), JceUtil.hashCode(this.lRemain), JceUtil.hashCode(this.lMasterUid), JceUtil.hashCode(this.lCustomerUid), JceUtil.hashCode(this.sPayId), JceUtil.hashCode(this.iSkillId), JceUtil.hashCode(this.sRefundId), JceUtil.hashCode(this.lFinishTime), JceUtil.hashCode(this.iSrcType), JceUtil.hashCode(this.sSrcExt), JceUtil.hashCode(this.lCid), JceUtil.hashCode(this.sHistory), JceUtil.hashCode(this.sExt), JceUtil.hashCode(this.vHistory), JceUtil.hashCode(this.tDisc), JceUtil.hashCode(this.iDisType), JceUtil.hashCode(this.tCP), JceUtil.hashCode(this.iPayStatus), JceUtil.hashCode(this.iRefundStatus), JceUtil.hashCode(this.lCurStatusTime), JceUtil.hashCode(this.iAutoPay), JceUtil.hashCode(this.sSrcExtV2), JceUtil.hashCode(this.iCurStatusAction)});
    }

    /**
     * Reads each field by its tag with the required flag set to false, so every tag is optional.
     * The tag numbers must match writeTo exactly, or values land in the wrong fields.
     */
    public void readFrom(JceInputStream jceInputStream) {
        this.sId = jceInputStream.readString(0, false);
        this.lCreateTime = jceInputStream.read(this.lCreateTime, 1, false);
        // The sample struct is built only once and then reused by every later readFrom on any
        // instance.
        if (cache_tSatusExtList == null) {
            cache_tSatusExtList = new ACStatusExtList();
        }
        this.tSatusExtList = jceInputStream.read(cache_tSatusExtList, 2, false);
        this.iPrice = jceInputStream.read(this.iPrice, 3, false);
        this.iNum = jceInputStream.read(this.iNum, 4, false);
        this.iCost = jceInputStream.read(this.iCost, 5, false);
        this.iStatus = jceInputStream.read(this.iStatus, 6, false);
        this.iServiceTime = jceInputStream.read(this.iServiceTime, 7, false);
        this.iCurStatusReason = jceInputStream.read(this.iCurStatusReason, 8, false);
        this.lRemain = jceInputStream.read(this.lRemain, 9, false);
        this.lMasterUid = jceInputStream.read(this.lMasterUid, 10, false);
        this.lCustomerUid = jceInputStream.read(this.lCustomerUid, 11, false);
        this.sPayId = jceInputStream.readString(12, false);
        this.iSkillId = jceInputStream.read(this.iSkillId, 13, false);
        this.sRefundId = jceInputStream.readString(14, false);
        this.lFinishTime = jceInputStream.read(this.lFinishTime, 15, false);
        this.iSrcType = jceInputStream.read(this.iSrcType, 16, false);
        this.sSrcExt = jceInputStream.readString(17, false);
        this.lCid = jceInputStream.read(this.lCid, 18, false);
        this.sHistory = jceInputStream.readString(19, false);
        this.sExt = jceInputStream.readString(20, false);
        // A map or list sample needs an element for the stream to learn the element type, so one
        // empty ACStatusExt is added.
        if (cache_vHistory == null) {
            cache_vHistory = new ArrayList<>();
            cache_vHistory.add(new ACStatusExt());
        }
        // The stream returns a raw list, so it is cast to ArrayList without a type check on its
        // elements.
        this.vHistory = (ArrayList) jceInputStream.read(cache_vHistory, 22, false);
        if (cache_tDisc == null) {
            cache_tDisc = new ACDiscountsPriceInfo();
        }
        this.tDisc = jceInputStream.read(cache_tDisc, 23, false);
        // Tag 24 is skipped here, as it is in writeTo.
        this.iDisType = jceInputStream.read(this.iDisType, 25, false);
        if (cache_tCP == null) {
            cache_tCP = new ACCouponInfo();
        }
        this.tCP = jceInputStream.read(cache_tCP, 26, false);
        this.iPayStatus = jceInputStream.read(this.iPayStatus, 27, false);
        this.iRefundStatus = jceInputStream.read(this.iRefundStatus, 28, false);
        this.lCurStatusTime = jceInputStream.read(this.lCurStatusTime, 29, false);
        this.iAutoPay = jceInputStream.read(this.iAutoPay, 30, false);
        this.sSrcExtV2 = jceInputStream.readString(31, false);
        this.iCurStatusAction = jceInputStream.read(this.iCurStatusAction, 32, false);
    }

    /**
     * Writes primitive fields every time, but reference fields only when they are non-null. A null
     * string, list or struct therefore produces no tag at all in the output.
     */
    public void writeTo(JceOutputStream jceOutputStream) {
        String sId = this.sId;
        if (sId != null) {
            jceOutputStream.write(sId, 0);
        }
        jceOutputStream.write(this.lCreateTime, 1);
        ACStatusExtList tSatusExtList = this.tSatusExtList;
        if (tSatusExtList != null) {
            jceOutputStream.write(tSatusExtList, 2);
        }
        jceOutputStream.write(this.iPrice, 3);
        jceOutputStream.write(this.iNum, 4);
        jceOutputStream.write(this.iCost, 5);
        jceOutputStream.write(this.iStatus, 6);
        jceOutputStream.write(this.iServiceTime, 7);
        jceOutputStream.write(this.iCurStatusReason, 8);
        jceOutputStream.write(this.lRemain, 9);
        jceOutputStream.write(this.lMasterUid, 10);
        jceOutputStream.write(this.lCustomerUid, 11);
        String sPayId = this.sPayId;
        if (sPayId != null) {
            jceOutputStream.write(sPayId, 12);
        }
        jceOutputStream.write(this.iSkillId, 13);
        String sRefundId = this.sRefundId;
        if (sRefundId != null) {
            jceOutputStream.write(sRefundId, 14);
        }
        jceOutputStream.write(this.lFinishTime, 15);
        jceOutputStream.write(this.iSrcType, 16);
        String sSrcExt = this.sSrcExt;
        if (sSrcExt != null) {
            jceOutputStream.write(sSrcExt, 17);
        }
        jceOutputStream.write(this.lCid, 18);
        String sHistory = this.sHistory;
        if (sHistory != null) {
            jceOutputStream.write(sHistory, 19);
        }
        String sExt = this.sExt;
        if (sExt != null) {
            jceOutputStream.write(sExt, 20);
        }
        ArrayList<ACStatusExt> vHistory = this.vHistory;
        if (vHistory != null) {
            // Tag 22 follows tag 20; tag 21 is never written.
            jceOutputStream.write(vHistory, 22);
        }
        ACDiscountsPriceInfo tDisc = this.tDisc;
        if (tDisc != null) {
            jceOutputStream.write(tDisc, 23);
        }
        jceOutputStream.write(this.iDisType, 25);
        ACCouponInfo tCP = this.tCP;
        if (tCP != null) {
            jceOutputStream.write(tCP, 26);
        }
        jceOutputStream.write(this.iPayStatus, 27);
        jceOutputStream.write(this.iRefundStatus, 28);
        jceOutputStream.write(this.lCurStatusTime, 29);
        jceOutputStream.write(this.iAutoPay, 30);
        String sSrcExtV2 = this.sSrcExtV2;
        if (sSrcExtV2 != null) {
            jceOutputStream.write(sSrcExtV2, 31);
        }
        jceOutputStream.write(this.iCurStatusAction, 32);
    }

    /**
     * Rebuilds an order from the single byte array that writeToParcel stored. It wraps the bytes
     * in a JceInputStream and decodes them into a new instance, so the constructor defaults are
     * the starting values before readFrom runs.
     */
    public static final Parcelable.Creator<ACOrderBase> CREATOR = new Parcelable.Creator<ACOrderBase>() {
        public ACOrderBase createFromParcel(Parcel parcel) {
            byte[] bytes = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(bytes);
            ACOrderBase orderBase = new ACOrderBase();
            orderBase.readFrom(jceInputStream);
            return orderBase;
        }

        // Returns an array of the requested size with every slot null, as the Parcelable contract
        // needs.
        public ACOrderBase[] newArray(int size) {
            return new ACOrderBase[size];
        }
    };

    /**
     * Zero means the parcel content holds no file descriptors.
     */
    public int describeContents() {
        return 0;
    }

    /**
     * Ignores flags and sends the whole struct as one JCE-encoded byte array, which CREATOR reads
     * back.
     */
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }
}
