/*
 * Holds the reply for a fans-score rank panel and encodes it as JCE tags 0 to 7. The reply carries
 * a list of FansScoreUpItem entries, a badge name, pid, badge id and type, a total fan count, a
 * rank-info record for the user and a badge extension record. readFrom decodes each tag in the
 * same ascending order that writeTo emits it. Static template objects for the list and the two
 * nested records are created lazily and reused across all instances. The Parcel methods wrap the
 * same byte encoding, so a parcelled copy round-trips through readFrom.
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

public class FansScoreRankPanelRsp extends JceStruct implements Cloneable, Parcelable {
    /**
     * Decodes a parcel by wrapping the stored byte array in a JceInputStream and filling a new
     * response through readFrom.
     */
    public static final Creator<FansScoreRankPanelRsp> CREATOR = new Creator<FansScoreRankPanelRsp>() {
        @Override
        public FansScoreRankPanelRsp createFromParcel(Parcel in) {
            byte[] byteArray = in.createByteArray();
            JceInputStream __is = new JceInputStream();
            __is.warp(byteArray);
            FansScoreRankPanelRsp __jce = new FansScoreRankPanelRsp();
            __jce.readFrom(__is);
            return __jce;
        }

        @Override
        public FansScoreRankPanelRsp[] newArray(int size) {
            return new FansScoreRankPanelRsp[size];
        }
    };
    /**
     * Template list that readFrom creates on its first call with one FansScoreUpItem inside; that
     * element gives the stream a sample of the list's element type.
     */
    public static ArrayList<FansScoreUpItem> cache_vItem;
    /**
     * Static templates for the nested records at tags 6 and 7, created lazily in readFrom and
     * shared by every instance.
     */
    public static UserFansScoreRankInfo cache_tUserInfo;
    public static CustomBadgeDynamicExternal cache_tBadgeExternal;
    @Nullable
    public ArrayList<FansScoreUpItem> vItem = null;
    /**
     * Starts as an empty string but may be set to null, in which case writeTo leaves tag 1 out.
     */
    @Nullable
    public String sBadgeName = "";
    public long lPid = 0;
    public long lBadgeId = 0;
    public int iBadgeType = 0;
    public long lTotalFansNum = 0;
    @Nullable
    public UserFansScoreRankInfo tUserInfo = null;
    @Nullable
    public CustomBadgeDynamicExternal tBadgeExternal = null;

    public FansScoreRankPanelRsp() {
    }

    public FansScoreRankPanelRsp(ArrayList<FansScoreUpItem> vItem, String sBadgeName, long lPid, long lBadgeId, int iBadgeType, long lTotalFansNum, UserFansScoreRankInfo tUserInfo, CustomBadgeDynamicExternal tBadgeExternal) {
        this.vItem = vItem;
        this.sBadgeName = sBadgeName;
        this.lPid = lPid;
        this.lBadgeId = lBadgeId;
        this.iBadgeType = iBadgeType;
        this.lTotalFansNum = lTotalFansNum;
        this.tUserInfo = tUserInfo;
        this.tBadgeExternal = tBadgeExternal;
    }

    /**
     * Delegates to the superclass clone and returns null instead of throwing when cloning is not
     * supported.
     */
    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException unused) {
            return null;
        }
    }

    public void display(StringBuilder sb, int level) {
        JceDisplayer jceDisplayer = new JceDisplayer(sb, level);
        jceDisplayer.display(this.vItem, "vItem");
        jceDisplayer.display(this.sBadgeName, "sBadgeName");
        jceDisplayer.display(this.lPid, "lPid");
        jceDisplayer.display(this.lBadgeId, "lBadgeId");
        jceDisplayer.display(this.iBadgeType, "iBadgeType");
        jceDisplayer.display(this.lTotalFansNum, "lTotalFansNum");
        jceDisplayer.display(this.tUserInfo, "tUserInfo");
        jceDisplayer.display(this.tBadgeExternal, "tBadgeExternal");
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Only an object of exactly this class can be equal; subclasses are rejected.
        if (obj == null || FansScoreRankPanelRsp.class != obj.getClass()) {
            return false;
        }
        FansScoreRankPanelRsp fansScoreRankPanelRsp = (FansScoreRankPanelRsp) obj;
        return JceUtil.equals(this.vItem, fansScoreRankPanelRsp.vItem) && JceUtil.equals(this.sBadgeName, fansScoreRankPanelRsp.sBadgeName) && JceUtil.equals(this.lPid, fansScoreRankPanelRsp.lPid) && JceUtil.equals(this.lBadgeId, fansScoreRankPanelRsp.lBadgeId) && JceUtil.equals(this.iBadgeType, fansScoreRankPanelRsp.iBadgeType) && JceUtil.equals(this.lTotalFansNum, fansScoreRankPanelRsp.lTotalFansNum) && JceUtil.equals(this.tUserInfo, fansScoreRankPanelRsp.tUserInfo) && JceUtil.equals(this.tBadgeExternal, fansScoreRankPanelRsp.tBadgeExternal);
    }

    public String className() {
        return "HUYA.FansScoreRankPanelRsp";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.FansScoreRankPanelRsp";
    }

    /**
     * Combines the hashes of all eight fields in the same order equals compares them, so equal
     * responses hash equally.
     */
    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.vItem), JceUtil.hashCode(this.sBadgeName), JceUtil.hashCode(this.lPid), JceUtil.hashCode(this.lBadgeId), JceUtil.hashCode(this.iBadgeType), JceUtil.hashCode(this.lTotalFansNum), JceUtil.hashCode(this.tUserInfo), JceUtil.hashCode(this.tBadgeExternal)});
    }

    public void readFrom(JceInputStream jceInputStream) {
        // The list template is built only once per process. Later reads reuse it, and they need
        // the sample element it already holds.
        if (cache_vItem == null) {
            cache_vItem = new ArrayList<>();
            cache_vItem.add(new FansScoreUpItem());
        }
        // The stream returns the decoded list without a type, so it is cast raw to the field's
        // list type.
        this.vItem = (ArrayList) jceInputStream.read(cache_vItem, 0, false);
        this.sBadgeName = jceInputStream.readString(1, false);
        this.lPid = jceInputStream.read(this.lPid, 2, false);
        this.lBadgeId = jceInputStream.read(this.lBadgeId, 3, false);
        this.iBadgeType = jceInputStream.read(this.iBadgeType, 4, false);
        // Primitive tags fall back to the current value. A fresh response missing tag 5, for
        // example, keeps lTotalFansNum at 0.
        this.lTotalFansNum = jceInputStream.read(this.lTotalFansNum, 5, false);
        if (cache_tUserInfo == null) {
            cache_tUserInfo = new UserFansScoreRankInfo();
        }
        this.tUserInfo = jceInputStream.read(cache_tUserInfo, 6, false);
        if (cache_tBadgeExternal == null) {
            cache_tBadgeExternal = new CustomBadgeDynamicExternal();
        }
        this.tBadgeExternal = jceInputStream.read(cache_tBadgeExternal, 7, false);
    }

    public void writeTo(JceOutputStream jceOutputStream) {
        ArrayList<FansScoreUpItem> items = this.vItem;
        // Each nullable field is written only when non-null. A response with a null vItem and a
        // null tBadgeExternal therefore emits tags 1 to 6 only, and the four numeric fields at
        // tags 2 to 5 are always written.
        if (items != null) {
            jceOutputStream.write(items, 0);
        }
        String badgeName = this.sBadgeName;
        if (badgeName != null) {
            jceOutputStream.write(badgeName, 1);
        }
        jceOutputStream.write(this.lPid, 2);
        jceOutputStream.write(this.lBadgeId, 3);
        jceOutputStream.write(this.iBadgeType, 4);
        jceOutputStream.write(this.lTotalFansNum, 5);
        UserFansScoreRankInfo userFansScoreRankInfo = this.tUserInfo;
        if (userFansScoreRankInfo != null) {
            jceOutputStream.write(userFansScoreRankInfo, 6);
        }
        CustomBadgeDynamicExternal customBadgeDynamicExternal = this.tBadgeExternal;
        if (customBadgeDynamicExternal != null) {
            jceOutputStream.write(customBadgeDynamicExternal, 7);
        }
    }

    /**
     * Returning 0 reports that the parcel holds no file descriptors, only the JCE byte array.
     */
    public int describeContents() {
        return 0;
    }

    /**
     * Encodes the whole response with writeTo and stores the bytes as one array, which is the
     * layout CREATOR expects.
     */
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream __os = new JceOutputStream();
        writeTo(__os);
        parcel.writeByteArray(__os.toByteArray());
    }
}
