/*
 * Holds one award entry of 28 fields, 4 longs, 7 ints and 17 strings, and converts it to and from
 * JCE tagged binary data. writeTo emits the fields under tags 0 through 28, with 14 unused, and
 * readFrom reads them back in the same order. writeToParcel and CREATOR carry that encoding as one
 * byte array inside an Android Parcel. equals, hashCode and display cover the same 28 fields in
 * tag order. A new field must be added to all six methods and to the constructor.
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

public class AwardItemAt extends JceStruct implements Cloneable, Parcelable {
    /**
     * Fields are declared grouped by type, not by tag. The constructor, display, equals, hashCode,
     * readFrom and writeTo all follow tag order, so look up a field's tag in readFrom.
     */
    public long lActiveTimeoutSes = 0;
    public long lAmount = 0;
    public long lAwardId = 0;
    public long lNum = 0;
    public int iAwardIdInner = 0;
    public int iAwardStatus = 0;
    /**
     * Tag 13, the last tag before the unused number 14.
     */
    public int iIfGen = 0;
    public int iActiveBTabColor = 0;
    public int iActiveBTabBackGroupColor = 0;
    public int iActiveBTimeWait = 0;
    public int iSpecialAwType = 0;
    /**
     * Each string starts out empty but may become null through the constructor or through
     * readString. writeTo checks for that case before writing.
     */
    @Nullable
    public String sName = "";
    @Nullable
    public String sBackgroundUrl = "";
    @Nullable
    public String sPicUrl = "";
    @Nullable
    public String sGenUrl = "";
    @Nullable
    public String sUseUrl = "";
    @Nullable
    public String sGenCondition = "";
    @Nullable
    public String sDes = "";
    @Nullable
    public String sGenTittle = "";
    @Nullable
    public String sGetSubTittle = "";
    @Nullable
    public String sButtonUrl = "";
    @Nullable
    public String sButtonText = "";
    @Nullable
    public String sActivateCondition = "";
    @Nullable
    public String sTagDes = "";
    @Nullable
    public String sActivateTaskParam = "";
    @Nullable
    public String sActiveBBackGroundImage = "";
    @Nullable
    public String sActiveButtonTitle = "";
    @Nullable
    public String sActiveButtonUrl = "";

    public AwardItemAt() {
    }

    /**
     * Parameters follow tag order, 0 to 28 without 14, not declaration order. Many neighbouring
     * parameters share a type, so swapping two of them still compiles. Check each position against
     * readFrom when calling.
     */
    public AwardItemAt(int iAwardIdInner, long lAwardId, long lNum, String sName, String sBackgroundUrl, String sPicUrl, String sGenUrl, String sUseUrl, int iAwardStatus, String sGenCondition, String sDes, String sGenTittle, String sGetSubTittle, int iIfGen, String sButtonUrl, String sButtonText, String sActivateCondition, String sTagDes, String sActivateTaskParam, int iActiveBTabColor, int iActiveBTabBackGroupColor, int iActiveBTimeWait, String sActiveBBackGroundImage, String sActiveButtonTitle, String sActiveButtonUrl, long lActiveTimeoutSes, int iSpecialAwType, long lAmount) {
        this.iAwardIdInner = iAwardIdInner;
        this.lAwardId = lAwardId;
        this.lNum = lNum;
        this.sName = sName;
        this.sBackgroundUrl = sBackgroundUrl;
        this.sPicUrl = sPicUrl;
        this.sGenUrl = sGenUrl;
        this.sUseUrl = sUseUrl;
        this.iAwardStatus = iAwardStatus;
        this.sGenCondition = sGenCondition;
        this.sDes = sDes;
        this.sGenTittle = sGenTittle;
        this.sGetSubTittle = sGetSubTittle;
        this.iIfGen = iIfGen;
        this.sButtonUrl = sButtonUrl;
        this.sButtonText = sButtonText;
        this.sActivateCondition = sActivateCondition;
        this.sTagDes = sTagDes;
        this.sActivateTaskParam = sActivateTaskParam;
        this.iActiveBTabColor = iActiveBTabColor;
        this.iActiveBTabBackGroupColor = iActiveBTabBackGroupColor;
        this.iActiveBTimeWait = iActiveBTimeWait;
        this.sActiveBBackGroundImage = sActiveBBackGroundImage;
        this.sActiveButtonTitle = sActiveButtonTitle;
        this.sActiveButtonUrl = sActiveButtonUrl;
        this.lActiveTimeoutSes = lActiveTimeoutSes;
        this.iSpecialAwType = iSpecialAwType;
        this.lAmount = lAmount;
    }

    public String className() {
        return "HUYA.AwardItemAt";
    }

    /**
     * Shallow copy. The String references are shared with the copy, and Strings cannot be changed
     * in place. The numeric fields are copied by value. Returns null if cloning throws.
     */
    @Override
    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {
        }
        return o;
    }

    /**
     * Prints all 28 fields in tag order, each labelled with its field name, at the given indent
     * level.
     */
    @Override
    public void display(StringBuilder stringBuilder, int level) {
        JceDisplayer jceDisplayer = new JceDisplayer(stringBuilder, level);
        jceDisplayer.display(this.iAwardIdInner, "iAwardIdInner");
        jceDisplayer.display(this.lAwardId, "lAwardId");
        jceDisplayer.display(this.lNum, "lNum");
        jceDisplayer.display(this.sName, "sName");
        jceDisplayer.display(this.sBackgroundUrl, "sBackgroundUrl");
        jceDisplayer.display(this.sPicUrl, "sPicUrl");
        jceDisplayer.display(this.sGenUrl, "sGenUrl");
        jceDisplayer.display(this.sUseUrl, "sUseUrl");
        jceDisplayer.display(this.iAwardStatus, "iAwardStatus");
        jceDisplayer.display(this.sGenCondition, "sGenCondition");
        jceDisplayer.display(this.sDes, "sDes");
        jceDisplayer.display(this.sGenTittle, "sGenTittle");
        jceDisplayer.display(this.sGetSubTittle, "sGetSubTittle");
        jceDisplayer.display(this.iIfGen, "iIfGen");
        jceDisplayer.display(this.sButtonUrl, "sButtonUrl");
        jceDisplayer.display(this.sButtonText, "sButtonText");
        jceDisplayer.display(this.sActivateCondition, "sActivateCondition");
        jceDisplayer.display(this.sTagDes, "sTagDes");
        jceDisplayer.display(this.sActivateTaskParam, "sActivateTaskParam");
        jceDisplayer.display(this.iActiveBTabColor, "iActiveBTabColor");
        jceDisplayer.display(this.iActiveBTabBackGroupColor, "iActiveBTabBackGroupColor");
        jceDisplayer.display(this.iActiveBTimeWait, "iActiveBTimeWait");
        jceDisplayer.display(this.sActiveBBackGroundImage, "sActiveBBackGroundImage");
        jceDisplayer.display(this.sActiveButtonTitle, "sActiveButtonTitle");
        jceDisplayer.display(this.sActiveButtonUrl, "sActiveButtonUrl");
        jceDisplayer.display(this.lActiveTimeoutSes, "lActiveTimeoutSes");
        jceDisplayer.display(this.iSpecialAwType, "iSpecialAwType");
        jceDisplayer.display(this.lAmount, "lAmount");
    }

    /**
     * Requires an exact class match, then compares all 28 fields in tag order with short-circuit
     * &&. The first differing field ends the check.
     */
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || AwardItemAt.class != obj.getClass()) {
            return false;
        }
        AwardItemAt awardItemAt = (AwardItemAt) obj;
        return JceUtil.equals(this.iAwardIdInner, awardItemAt.iAwardIdInner) && JceUtil.equals(this.lAwardId, awardItemAt.lAwardId) && JceUtil.equals(this.lNum, awardItemAt.lNum) && JceUtil.equals(this.sName, awardItemAt.sName) && JceUtil.equals(this.sBackgroundUrl, awardItemAt.sBackgroundUrl) && JceUtil.equals(this.sPicUrl, awardItemAt.sPicUrl) && JceUtil.equals(this.sGenUrl, awardItemAt.sGenUrl) && JceUtil.equals(this.sUseUrl, awardItemAt.sUseUrl) && JceUtil.equals(this.iAwardStatus, awardItemAt.iAwardStatus) && JceUtil.equals(this.sGenCondition, awardItemAt.sGenCondition) && JceUtil.equals(this.sDes, awardItemAt.sDes) && JceUtil.equals(this.sGenTittle, awardItemAt.sGenTittle) && JceUtil.equals(this.sGetSubTittle, awardItemAt.sGetSubTittle) && JceUtil.equals(this.iIfGen, awardItemAt.iIfGen) && JceUtil.equals(this.sButtonUrl, awardItemAt.sButtonUrl) && JceUtil.equals(this.sButtonText, awardItemAt.sButtonText) && JceUtil.equals(this.sActivateCondition, awardItemAt.sActivateCondition) && JceUtil.equals(this.sTagDes, awardItemAt.sTagDes) && JceUtil.equals(this.sActivateTaskParam, awardItemAt.sActivateTaskParam) && JceUtil.equals(this.iActiveBTabColor, awardItemAt.iActiveBTabColor) && JceUtil.equals(this.iActiveBTabBackGroupColor, awardItemAt.iActiveBTabBackGroupColor) && JceUtil.equals(this.iActiveBTimeWait, awardItemAt.iActiveBTimeWait) && JceUtil.equals(this.sActiveBBackGroundImage, awardItemAt.sActiveBBackGroundImage) && JceUtil.equals(this.sActiveButtonTitle, awardItemAt.sActiveButtonTitle) && JceUtil.equals(this.sActiveButtonUrl, awardItemAt.sActiveButtonUrl) && JceUtil.equals(this.lActiveTimeoutSes, awardItemAt.lActiveTimeoutSes) && JceUtil.equals(this.iSpecialAwType, awardItemAt.iSpecialAwType) && JceUtil.equals(this.lAmount, awardItemAt.lAmount);
    }

    public String fullClassName() {
        return "com.duowan.HUYA.AwardItemAt";
    }

    /**
     * Puts the 28 per-field hashes, in tag order, into an array and passes it to Arrays.hashCode.
     * Reordering the entries changes the result. A field added to equals must be added here as
     * well, so equal objects keep equal hashes.
     */
    public int hashCode() {
        return Arrays.hashCode(new Object[]{Integer.valueOf(JceUtil.hashCode(this.iAwardIdInner)), Integer.valueOf(JceUtil.hashCode(this.lAwardId)), Integer.valueOf(JceUtil.hashCode(this.lNum)), Integer.valueOf(JceUtil.hashCode(this.sName)), Integer.valueOf(JceUtil.hashCode(this.sBackgroundUrl)), Integer.valueOf(JceUtil.hashCode(this.sPicUrl)), Integer.valueOf(JceUtil.hashCode(this.sGenUrl)), Integer.valueOf(JceUtil.hashCode(this.sUseUrl)), Integer.valueOf(JceUtil.hashCode(this.iAwardStatus)), Integer.valueOf(JceUtil.hashCode(this.sGenCondition)), Integer.valueOf(JceUtil.hashCode(this.sDes)), Integer.valueOf(JceUtil.hashCode(this.sGenTittle)), Integer.valueOf(JceUtil.hashCode(this.sGetSubTittle)), Integer.valueOf(JceUtil.hashCode(this.iIfGen)), Integer.valueOf(JceUtil.hashCode(this.sButtonUrl)), Integer.valueOf(JceUtil.hashCode(this.sButtonText)), Integer.valueOf(JceUtil.hashCode(this.sActivateCondition)), Integer.valueOf(JceUtil.hashCode(this.sTagDes)), Integer.valueOf(JceUtil.hashCode(this.sActivateTaskParam)), Integer.valueOf(JceUtil.hashCode(this.iActiveBTabColor)), Integer.valueOf(JceUtil.hashCode(this.iActiveBTabBackGroupColor)), Integer.valueOf(JceUtil.hashCode(this.iActiveBTimeWait)), Integer.valueOf(JceUtil.hashCode(this.sActiveBBackGroundImage)), Integer.valueOf(JceUtil.hashCode(this.sActiveButtonTitle)), Integer.valueOf(JceUtil.hashCode(this.sActiveButtonUrl)), Integer.valueOf(JceUtil.hashCode(this.lActiveTimeoutSes)), Integer.valueOf(JceUtil.hashCode(this.iSpecialAwType)), Integer.valueOf(JceUtil.hashCode(this.lAmount))});
    }

    /**
     * Numeric reads pass the field's current value as the fallback for an absent tag. Example: if
     * tag 8 is missing, iAwardStatus keeps whatever it held before this call.
     */
    @Override
    public void readFrom(JceInputStream jceInputStream) {
        this.iAwardIdInner = jceInputStream.read(this.iAwardIdInner, 0, false);
        this.lAwardId = jceInputStream.read(this.lAwardId, 1, false);
        this.lNum = jceInputStream.read(this.lNum, 2, false);
        // readString gets no current value. For an absent tag the result comes from the stream
        // alone, not from the field's prior contents or its empty start.
        this.sName = jceInputStream.readString(3, false);
        this.sBackgroundUrl = jceInputStream.readString(4, false);
        this.sPicUrl = jceInputStream.readString(5, false);
        this.sGenUrl = jceInputStream.readString(6, false);
        this.sUseUrl = jceInputStream.readString(7, false);
        this.iAwardStatus = jceInputStream.read(this.iAwardStatus, 8, false);
        this.sGenCondition = jceInputStream.readString(9, false);
        this.sDes = jceInputStream.readString(10, false);
        this.sGenTittle = jceInputStream.readString(11, false);
        this.sGetSubTittle = jceInputStream.readString(12, false);
        // Tag 14 is never read here or written by writeTo. The reads go straight from 13 to 15,
        // and the decoder skips any tag-14 data it meets.
        this.iIfGen = jceInputStream.read(this.iIfGen, 13, false);
        this.sButtonUrl = jceInputStream.readString(15, false);
        this.sButtonText = jceInputStream.readString(16, false);
        this.sActivateCondition = jceInputStream.readString(17, false);
        this.sTagDes = jceInputStream.readString(18, false);
        this.sActivateTaskParam = jceInputStream.readString(19, false);
        // Three ints at tags 20 to 22 sit between two groups of strings, so the types cannot be
        // read off a tag range.
        this.iActiveBTabColor = jceInputStream.read(this.iActiveBTabColor, 20, false);
        this.iActiveBTabBackGroupColor = jceInputStream.read(this.iActiveBTabBackGroupColor, 21, false);
        this.iActiveBTimeWait = jceInputStream.read(this.iActiveBTimeWait, 22, false);
        this.sActiveBBackGroundImage = jceInputStream.readString(23, false);
        this.sActiveButtonTitle = jceInputStream.readString(24, false);
        this.sActiveButtonUrl = jceInputStream.readString(25, false);
        // Read with the long overload, matching the long write under tag 26.
        this.lActiveTimeoutSes = jceInputStream.read(this.lActiveTimeoutSes, 26, false);
        this.iSpecialAwType = jceInputStream.read(this.iSpecialAwType, 27, false);
        this.lAmount = jceInputStream.read(this.lAmount, 28, false);
    }

    /**
     * Ints and longs are written on every call. Each String is written only when non-null.
     * Example: an item whose sName is null and whose other fields hold their defaults encodes tags
     * 0 to 2, 4 to 13 and 15 to 28. On decode, tag 3 is then absent.
     */
    @Override
    public void writeTo(JceOutputStream jceOutputStream) {
        jceOutputStream.write(this.iAwardIdInner, 0);
        jceOutputStream.write(this.lAwardId, 1);
        jceOutputStream.write(this.lNum, 2);
        // Copies the field into a local once, so the null check and the write use the same
        // reference.
        String sName = this.sName;
        if (sName != null) {
            jceOutputStream.write(sName, 3);
        }
        String sBackgroundUrl = this.sBackgroundUrl;
        if (sBackgroundUrl != null) {
            jceOutputStream.write(sBackgroundUrl, 4);
        }
        String sPicUrl = this.sPicUrl;
        if (sPicUrl != null) {
            jceOutputStream.write(sPicUrl, 5);
        }
        String sGenUrl = this.sGenUrl;
        if (sGenUrl != null) {
            jceOutputStream.write(sGenUrl, 6);
        }
        String sUseUrl = this.sUseUrl;
        if (sUseUrl != null) {
            jceOutputStream.write(sUseUrl, 7);
        }
        jceOutputStream.write(this.iAwardStatus, 8);
        String sGenCondition = this.sGenCondition;
        if (sGenCondition != null) {
            jceOutputStream.write(sGenCondition, 9);
        }
        String sDes = this.sDes;
        if (sDes != null) {
            jceOutputStream.write(sDes, 10);
        }
        String sGenTittle = this.sGenTittle;
        if (sGenTittle != null) {
            jceOutputStream.write(sGenTittle, 11);
        }
        String sGetSubTittle = this.sGetSubTittle;
        if (sGetSubTittle != null) {
            jceOutputStream.write(sGetSubTittle, 12);
        }
        // Last write before the gap; the next tag written is 15.
        jceOutputStream.write(this.iIfGen, 13);
        String sButtonUrl = this.sButtonUrl;
        if (sButtonUrl != null) {
            jceOutputStream.write(sButtonUrl, 15);
        }
        String sButtonText = this.sButtonText;
        if (sButtonText != null) {
            jceOutputStream.write(sButtonText, 16);
        }
        String sActivateCondition = this.sActivateCondition;
        if (sActivateCondition != null) {
            jceOutputStream.write(sActivateCondition, 17);
        }
        String sTagDes = this.sTagDes;
        if (sTagDes != null) {
            jceOutputStream.write(sTagDes, 18);
        }
        String sActivateTaskParam = this.sActivateTaskParam;
        if (sActivateTaskParam != null) {
            jceOutputStream.write(sActivateTaskParam, 19);
        }
        // These three ints at tags 20 to 22 are written without a null check.
        jceOutputStream.write(this.iActiveBTabColor, 20);
        jceOutputStream.write(this.iActiveBTabBackGroupColor, 21);
        jceOutputStream.write(this.iActiveBTimeWait, 22);
        String sActiveBBackGroundImage = this.sActiveBBackGroundImage;
        if (sActiveBBackGroundImage != null) {
            jceOutputStream.write(sActiveBBackGroundImage, 23);
        }
        String sActiveButtonTitle = this.sActiveButtonTitle;
        if (sActiveButtonTitle != null) {
            jceOutputStream.write(sActiveButtonTitle, 24);
        }
        String sActiveButtonUrl = this.sActiveButtonUrl;
        if (sActiveButtonUrl != null) {
            jceOutputStream.write(sActiveButtonUrl, 25);
        }
        // The final three fields, tags 26 to 28, are numeric and always end the encoding.
        jceOutputStream.write(this.lActiveTimeoutSes, 26);
        jceOutputStream.write(this.iSpecialAwType, 27);
        jceOutputStream.write(this.lAmount, 28);
    }

    /**
     * Returns 0 because the parcel holds only a byte array and no file descriptors.
     */
    public int describeContents() {
        return 0;
    }

    /**
     * flags is ignored. The parcel receives one byte array holding the whole JCE encoding from
     * writeTo.
     */
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }

    /**
     * Reverses writeToParcel: it reads the byte array, wraps it in a JceInputStream and fills a
     * fresh instance through readFrom. Any tag absent from the bytes is handled as readFrom
     * describes.
     */
    public static final Parcelable.Creator<AwardItemAt> CREATOR = new Parcelable.Creator<AwardItemAt>() {
        public AwardItemAt createFromParcel(Parcel parcel) {
            byte[] bytes = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(bytes);
            AwardItemAt awardItemAt = new AwardItemAt();
            awardItemAt.readFrom(jceInputStream);
            return awardItemAt;
        }

        // Only allocates the array; every slot starts as null.
        public AwardItemAt[] newArray(int size) {
            return new AwardItemAt[size];
        }
    };
}
