/*
 * Holds one nullable string and six ints, and converts them to and from the JCE tagged encoding,
 * which also travels inside an Android Parcel. The string sits at tag 0 and the ints at tags 1 to
 * 6 in the order iTigerFoodId, iSilverBeanId, iExpAdd, iTigerFoodCount, iSilverBeanCount,
 * iIntegralAdd; writeTo, readFrom and the seven-argument constructor all use that order. Each
 * id/count pair sits at non-adjacent tags (1 with 4, 2 with 5), so reordering arguments is easy to
 * get wrong. Parceling always goes through writeTo and readFrom, and equals and hashCode cover all
 * seven fields.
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

public class OldUserBackAward extends JceStruct implements Cloneable, Parcelable {
    /**
     * Builds a default instance and decodes the parcel's byte array into it, so any int tag
     * missing from the bytes stays 0.
     */
    public static final Parcelable.Creator<OldUserBackAward> CREATOR = new Parcelable.Creator<OldUserBackAward>() {

        @Override // android.os.Parcelable.Creator
        public OldUserBackAward createFromParcel(Parcel parcel) {
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(parcel.createByteArray());
            OldUserBackAward oldUserBackAward = new OldUserBackAward();
            oldUserBackAward.readFrom(jceInputStream);
            return oldUserBackAward;
        }

        @Override // android.os.Parcelable.Creator
        public OldUserBackAward[] newArray(int size) {
            return new OldUserBackAward[size];
        }
    };
    /**
     * All six ints start at 0 and the string starts empty; these are the values that survive when
     * readFrom finds no matching tag.
     */
    public int iExpAdd = 0;
    public int iIntegralAdd = 0;
    public int iSilverBeanCount = 0;
    public int iSilverBeanId = 0;
    public int iTigerFoodCount = 0;
    public int iTigerFoodId = 0;
    @Nullable
    public String sSubTittle = "";

    public OldUserBackAward() {
    }

    /**
     * The order is string, two ids, the exp value, two counts, then the integral value, matching
     * tags 0 to 6. Swapping same-typed ints compiles silently but sends values under the wrong
     * tags.
     */
    public OldUserBackAward(String sSubTittle, int iTigerFoodId, int iSilverBeanId, int iExpAdd, int iTigerFoodCount, int iSilverBeanCount, int iIntegralAdd) {
        this.sSubTittle = sSubTittle;
        this.iTigerFoodId = iTigerFoodId;
        this.iSilverBeanId = iSilverBeanId;
        this.iExpAdd = iExpAdd;
        this.iTigerFoodCount = iTigerFoodCount;
        this.iSilverBeanCount = iSilverBeanCount;
        this.iIntegralAdd = iIntegralAdd;
    }

    @Override // com.duowan.taf.jce.JceStruct
    public void writeTo(JceOutputStream jceOutputStream) {
        // Only the string at tag 0 is null-guarded; the six ints are always written, so the
        // encoding holds at least tags 1 to 6.
        String subTittle = this.sSubTittle;
        if (subTittle != null) {
            jceOutputStream.write(subTittle, 0);
        }
        jceOutputStream.write(this.iTigerFoodId, 1);
        jceOutputStream.write(this.iSilverBeanId, 2);
        jceOutputStream.write(this.iExpAdd, 3);
        jceOutputStream.write(this.iTigerFoodCount, 4);
        jceOutputStream.write(this.iSilverBeanCount, 5);
        jceOutputStream.write(this.iIntegralAdd, 6);
    }

    @Override // com.duowan.taf.jce.JceStruct
    public void readFrom(JceInputStream jceInputStream) {
        // Tags are read in ascending order with the required flag off, and each int passes its
        // current value as the fallback. For example, a stream holding only tags 0 and 4 sets
        // sSubTittle and iTigerFoodCount and leaves the other ints at 0.
        this.sSubTittle = jceInputStream.readString(0, false);
        this.iTigerFoodId = jceInputStream.read(this.iTigerFoodId, 1, false);
        this.iSilverBeanId = jceInputStream.read(this.iSilverBeanId, 2, false);
        this.iExpAdd = jceInputStream.read(this.iExpAdd, 3, false);
        this.iTigerFoodCount = jceInputStream.read(this.iTigerFoodCount, 4, false);
        this.iSilverBeanCount = jceInputStream.read(this.iSilverBeanCount, 5, false);
        this.iIntegralAdd = jceInputStream.read(this.iIntegralAdd, 6, false);
    }

    @Override // com.duowan.taf.jce.JceStruct
    public void display(StringBuilder sb, int level) {
        JceDisplayer jceDisplayer = new JceDisplayer(sb, level);
        jceDisplayer.display(this.sSubTittle, "sSubTittle");
        jceDisplayer.display(this.iTigerFoodId, "iTigerFoodId");
        jceDisplayer.display(this.iSilverBeanId, "iSilverBeanId");
        jceDisplayer.display(this.iExpAdd, "iExpAdd");
        jceDisplayer.display(this.iTigerFoodCount, "iTigerFoodCount");
        jceDisplayer.display(this.iSilverBeanCount, "iSilverBeanCount");
        jceDisplayer.display(this.iIntegralAdd, "iIntegralAdd");
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || OldUserBackAward.class != obj.getClass()) {
            return false;
        }
        OldUserBackAward oldUserBackAward = (OldUserBackAward) obj;
        // Field-by-field comparison over the seven serialized fields through JceUtil, stopping at
        // the first difference.
        return JceUtil.equals(this.sSubTittle, oldUserBackAward.sSubTittle) && JceUtil.equals(this.iTigerFoodId, oldUserBackAward.iTigerFoodId) && JceUtil.equals(this.iSilverBeanId, oldUserBackAward.iSilverBeanId) && JceUtil.equals(this.iExpAdd, oldUserBackAward.iExpAdd) && JceUtil.equals(this.iTigerFoodCount, oldUserBackAward.iTigerFoodCount) && JceUtil.equals(this.iSilverBeanCount, oldUserBackAward.iSilverBeanCount) && JceUtil.equals(this.iIntegralAdd, oldUserBackAward.iIntegralAdd);
    }

    public int hashCode() {
        // Seven per-field hashes, taken in tag order, are combined by Arrays.hashCode so that the
        // result matches equals.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.sSubTittle), JceUtil.hashCode(this.iTigerFoodId), JceUtil.hashCode(this.iSilverBeanId), JceUtil.hashCode(this.iExpAdd), JceUtil.hashCode(this.iTigerFoodCount), JceUtil.hashCode(this.iSilverBeanCount), JceUtil.hashCode(this.iIntegralAdd)});
    }

    @Override // com.duowan.taf.jce.JceStruct
    public Object clone() {
        try {
            // Returns the superclass copy, or null if cloning raises CloneNotSupportedException.
            return super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    public String className() {
        return "HUYA.OldUserBackAward";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.OldUserBackAward";
    }

    @Override // android.os.Parcelable
    public int describeContents() {
        return 0;
    }

    @Override // android.os.Parcelable
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        // Stores the writeTo encoding as one byte array, which CREATOR turns back into an object
        // with readFrom.
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }
}
