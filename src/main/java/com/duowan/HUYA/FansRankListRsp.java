/*
 * Carries a badge id, a badge name, a list of FansRankItem entries and a badge type as a JCE
 * struct on tags 0 to 3, with the list encoded as nested structs under tag 2. readFrom and writeTo
 * share those tag numbers, and the Parcelable methods pass the same encoding as one byte array.
 * The static cache_vFansRankItem holds one default FansRankItem for the decoder. equals and
 * hashCode cover all four fields, so comparing lists relies on FansRankItem.equals, which looks
 * only at scores.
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

public class FansRankListRsp extends JceStruct implements Cloneable, Parcelable {
    /**
     * Shared by all instances and filled once, on the first decode, then reused by every later
     * readFrom.
     */
    public static ArrayList<FansRankItem> cache_vFansRankItem;
    public int iBadgeType;
    public long lBadgeId;
    @Nullable
    public String sBadgeName;
    @Nullable
    public ArrayList<FansRankItem> vFansRankItem;

    /**
     * The name starts empty and the list null, so a default response encodes tags 0, 1 and 3 only.
     */
    public FansRankListRsp() {
        this.lBadgeId = 0;
        this.sBadgeName = "";
        this.vFansRankItem = null;
        this.iBadgeType = 0;
    }

    public String className() {
        return "HUYA.FansRankListRsp";
    }

    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {
        }
        return o;
    }

    public void display(StringBuilder stringBuilder, int level) {
        JceDisplayer jceDisplayer = new JceDisplayer(stringBuilder, level);
        jceDisplayer.display(this.lBadgeId, "lBadgeId");
        jceDisplayer.display(this.sBadgeName, "sBadgeName");
        jceDisplayer.display(this.vFansRankItem, "vFansRankItem");
        jceDisplayer.display(this.iBadgeType, "iBadgeType");
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || FansRankListRsp.class != obj.getClass()) {
            return false;
        }
        FansRankListRsp fansRankListRsp = (FansRankListRsp) obj;
        // List equality goes element by element through FansRankItem.equals, so two otherwise
        // identical responses whose lists hold one item each, both scoring 10 but for different
        // users, compare equal.
        return JceUtil.equals(this.lBadgeId, fansRankListRsp.lBadgeId) && JceUtil.equals(this.sBadgeName, fansRankListRsp.sBadgeName) && JceUtil.equals(this.vFansRankItem, fansRankListRsp.vFansRankItem) && JceUtil.equals(this.iBadgeType, fansRankListRsp.iBadgeType);
    }

    public String fullClassName() {
        return "com.duowan.HUYA.FansRankListRsp";
    }

    public int hashCode() {
        // Hashes the same four fields equals compares; the list's hash in turn comes from each
        // item's score-only hash.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.lBadgeId), JceUtil.hashCode(this.sBadgeName), JceUtil.hashCode(this.vFansRankItem), JceUtil.hashCode(this.iBadgeType)});
    }

    public void readFrom(JceInputStream jceInputStream) {
        this.lBadgeId = jceInputStream.read(this.lBadgeId, 0, false);
        this.sBadgeName = jceInputStream.readString(1, false);
        // sample element tells the decoder the list's element type
        if (cache_vFansRankItem == null) {
            cache_vFansRankItem = new ArrayList();
            cache_vFansRankItem.add(new FansRankItem());
        }
        // The cast is unchecked; the decoded list replaces vFansRankItem, with each element
        // decoded as a FansRankItem.
        this.vFansRankItem = (ArrayList) jceInputStream.read(cache_vFansRankItem, 2, false);
        // Stays after tag 2 to follow the same ascending tag order writeTo uses.
        this.iBadgeType = jceInputStream.read(this.iBadgeType, 3, false);
    }

    public void writeTo(JceOutputStream jceOutputStream) {
        jceOutputStream.write(this.lBadgeId, 0);
        String badgeName = this.sBadgeName;
        if (badgeName != null) {
            jceOutputStream.write(badgeName, 1);
        }
        ArrayList<FansRankItem> vFansRankItem = this.vFansRankItem;
        if (vFansRankItem != null) {
            jceOutputStream.write(vFansRankItem, 2);
        }
        // iBadgeType is always written, even when 0, after the optional list.
        jceOutputStream.write(this.iBadgeType, 3);
    }

    /**
     * Fields are reset to defaults and then overwritten, so a null name or list argument is stored
     * as null and skipped on write.
     */
    public FansRankListRsp(long lBadgeId, String sBadgeName, ArrayList<FansRankItem> vFansRankItem, int iBadgeType) {
        this.lBadgeId = 0;
        this.sBadgeName = "";
        this.vFansRankItem = null;
        this.iBadgeType = 0;
        this.lBadgeId = lBadgeId;
        this.sBadgeName = sBadgeName;
        this.vFansRankItem = vFansRankItem;
        this.iBadgeType = iBadgeType;
    }

    public int describeContents() {
        return 0;
    }

    public static final Creator<FansRankListRsp> CREATOR = new Creator<FansRankListRsp>() {
        // Decodes the byte array from writeToParcel into a new default instance, list elements
        // included.
        public FansRankListRsp createFromParcel(Parcel parcel) {
            byte[] createByteArray = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(createByteArray);
            FansRankListRsp fansRankListRsp = new FansRankListRsp();
            fansRankListRsp.readFrom(jceInputStream);
            return fansRankListRsp;
        }

        public FansRankListRsp[] newArray(int size) {
            return new FansRankListRsp[size];
        }
    };

    /**
     * flags is ignored; the response and its whole list become one JCE-encoded byte array.
     */
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }
}
