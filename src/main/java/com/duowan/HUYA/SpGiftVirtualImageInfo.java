/*
 * Encodes one image record as a Jce struct of six nullable strings, one long and four ints, with
 * each field at its own tag from 0 to 10 in constructor-parameter order. writeTo and readFrom must
 * agree on that tag map, because writeToParcel stores the writeTo bytes and the CREATOR rebuilds
 * the object with readFrom. equals, hashCode and display walk the same eleven fields in the same
 * order. A new field therefore has to be added to all of them as well as to both stream methods.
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

public class SpGiftVirtualImageInfo extends JceStruct implements Cloneable, Parcelable {
    /**
     * Reads back the byte array from writeToParcel and decodes it into a fresh default instance.
     * The parcel carries nothing besides that array.
     */
    public static final Parcelable.Creator<SpGiftVirtualImageInfo> CREATOR = new Parcelable.Creator<SpGiftVirtualImageInfo>() {
        @Override
        public SpGiftVirtualImageInfo createFromParcel(Parcel parcel) {
            byte[] createByteArray = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(createByteArray);
            SpGiftVirtualImageInfo spGiftVirtualImageInfo = new SpGiftVirtualImageInfo();
            spGiftVirtualImageInfo.readFrom(jceInputStream);
            return spGiftVirtualImageInfo;
        }

        @Override
        public SpGiftVirtualImageInfo[] newArray(int size) {
            return new SpGiftVirtualImageInfo[size];
        }
    };
    /**
     * The six string fields marked Nullable can hold null after readFrom or the all-fields
     * constructor, and writeTo then omits their tags.
     */
    @Nullable
    public String sImageId = "";
    @Nullable
    public String sImageName = "";
    @Nullable
    public String sImageIcon = "";
    @Nullable
    public String sImageFile = "";
    /**
     * Numeric fields start at 0 and, unlike the strings, are written on every writeTo call.
     */
    public long lRemainTime = 0;
    public int iPeriodType = 0;
    @Nullable
    public String sImgGetUrl = "";
    public int iGetType = 0;
    @Nullable
    public String sCondition = "";
    public int iIsEquip = 0;
    public int iVirtualImageType = 0;

    @Override
    public int describeContents() {
        return 0;
    }

    public SpGiftVirtualImageInfo() {
    }

    /**
     * Assigns each argument straight to its field, with no null or range checks. The parameter
     * order matches tag numbers 0 through 10.
     */
    public SpGiftVirtualImageInfo(String sImageId, String sImageName, String sImageIcon, String sImageFile, long lRemainTime, int iPeriodType, String sImgGetUrl, int iGetType, String sCondition, int iIsEquip, int iVirtualImageType) {
        this.sImageId = sImageId;
        this.sImageName = sImageName;
        this.sImageIcon = sImageIcon;
        this.sImageFile = sImageFile;
        this.lRemainTime = lRemainTime;
        this.iPeriodType = iPeriodType;
        this.sImgGetUrl = sImgGetUrl;
        this.iGetType = iGetType;
        this.sCondition = sCondition;
        this.iIsEquip = iIsEquip;
        this.iVirtualImageType = iVirtualImageType;
    }

    @Override
    public void writeTo(JceOutputStream jceOutputStream) {
        // Tags follow the declaration order: the first four strings take tags 0 to 3, lRemainTime
        // 4, iPeriodType 5, sImgGetUrl 6, iGetType 7, sCondition 8, iIsEquip 9 and
        // iVirtualImageType 10. For example, an instance with sImageName null and every other
        // field set emits tag 0 and tags 2 through 10, skipping 1.
        String sImageId = this.sImageId;
        if (sImageId != null) {
            jceOutputStream.write(sImageId, 0);
        }
        String sImageName = this.sImageName;
        if (sImageName != null) {
            jceOutputStream.write(sImageName, 1);
        }
        String sImageIcon = this.sImageIcon;
        if (sImageIcon != null) {
            jceOutputStream.write(sImageIcon, 2);
        }
        String sImageFile = this.sImageFile;
        if (sImageFile != null) {
            jceOutputStream.write(sImageFile, 3);
        }
        // The long is written with the long overload, so readFrom reads tag 4 back passing a long
        // default.
        jceOutputStream.write(this.lRemainTime, 4);
        jceOutputStream.write(this.iPeriodType, 5);
        String sImgGetUrl = this.sImgGetUrl;
        if (sImgGetUrl != null) {
            jceOutputStream.write(sImgGetUrl, 6);
        }
        jceOutputStream.write(this.iGetType, 7);
        String sCondition = this.sCondition;
        if (sCondition != null) {
            jceOutputStream.write(sCondition, 8);
        }
        jceOutputStream.write(this.iIsEquip, 9);
        jceOutputStream.write(this.iVirtualImageType, 10);
    }

    @Override
    public void display(StringBuilder sb, int level) {
        JceDisplayer jceDisplayer = new JceDisplayer(sb, level);
        jceDisplayer.display(this.sImageId, "sImageId");
        jceDisplayer.display(this.sImageName, "sImageName");
        jceDisplayer.display(this.sImageIcon, "sImageIcon");
        jceDisplayer.display(this.sImageFile, "sImageFile");
        jceDisplayer.display(this.lRemainTime, "lRemainTime");
        jceDisplayer.display(this.iPeriodType, "iPeriodType");
        jceDisplayer.display(this.sImgGetUrl, "sImgGetUrl");
        jceDisplayer.display(this.iGetType, "iGetType");
        jceDisplayer.display(this.sCondition, "sCondition");
        jceDisplayer.display(this.iIsEquip, "iIsEquip");
        jceDisplayer.display(this.iVirtualImageType, "iVirtualImageType");
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || SpGiftVirtualImageInfo.class != obj.getClass()) {
            return false;
        }
        SpGiftVirtualImageInfo spGiftVirtualImageInfo = (SpGiftVirtualImageInfo) obj;
        // After the exact class check above, every one of the eleven fields must match through
        // JceUtil.equals.
        return JceUtil.equals(this.sImageId, spGiftVirtualImageInfo.sImageId) && JceUtil.equals(this.sImageName, spGiftVirtualImageInfo.sImageName) && JceUtil.equals(this.sImageIcon, spGiftVirtualImageInfo.sImageIcon) && JceUtil.equals(this.sImageFile, spGiftVirtualImageInfo.sImageFile) && JceUtil.equals(this.lRemainTime, spGiftVirtualImageInfo.lRemainTime) && JceUtil.equals(this.iPeriodType, spGiftVirtualImageInfo.iPeriodType) && JceUtil.equals(this.sImgGetUrl, spGiftVirtualImageInfo.sImgGetUrl) && JceUtil.equals(this.iGetType, spGiftVirtualImageInfo.iGetType) && JceUtil.equals(this.sCondition, spGiftVirtualImageInfo.sCondition) && JceUtil.equals(this.iIsEquip, spGiftVirtualImageInfo.iIsEquip) && JceUtil.equals(this.iVirtualImageType, spGiftVirtualImageInfo.iVirtualImageType);
    }

    @Override
    public int hashCode() {
        // Boxes each field's JceUtil hash into one array and combines them with Arrays.hashCode.
        // It covers the same eleven fields as equals, so equal objects hash alike.
        return Arrays.hashCode(new Object[]{Integer.valueOf(JceUtil.hashCode(this.sImageId)), Integer.valueOf(JceUtil.hashCode(this.sImageName)), Integer.valueOf(JceUtil.hashCode(this.sImageIcon)), Integer.valueOf(JceUtil.hashCode(this.sImageFile)), Integer.valueOf(JceUtil.hashCode(this.lRemainTime)), Integer.valueOf(JceUtil.hashCode(this.iPeriodType)), Integer.valueOf(JceUtil.hashCode(this.sImgGetUrl)), Integer.valueOf(JceUtil.hashCode(this.iGetType)), Integer.valueOf(JceUtil.hashCode(this.sCondition)), Integer.valueOf(JceUtil.hashCode(this.iIsEquip)), Integer.valueOf(JceUtil.hashCode(this.iVirtualImageType))});
    }

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        // Each read uses the same tag that writeTo used for that field. Numeric reads pass the
        // current value as the default argument, and string reads take none.
        this.sImageId = jceInputStream.readString(0, false);
        this.sImageName = jceInputStream.readString(1, false);
        this.sImageIcon = jceInputStream.readString(2, false);
        this.sImageFile = jceInputStream.readString(3, false);
        this.lRemainTime = jceInputStream.read(this.lRemainTime, 4, false);
        this.iPeriodType = jceInputStream.read(this.iPeriodType, 5, false);
        this.sImgGetUrl = jceInputStream.readString(6, false);
        this.iGetType = jceInputStream.read(this.iGetType, 7, false);
        this.sCondition = jceInputStream.readString(8, false);
        this.iIsEquip = jceInputStream.read(this.iIsEquip, 9, false);
        this.iVirtualImageType = jceInputStream.read(this.iVirtualImageType, 10, false);
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // Encodes through writeTo into a new stream and stores the whole result as a single byte
        // array, which is what createFromParcel reads back.
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }

    public String className() {
        return "HUYA.SpGiftVirtualImageInfo";
    }

    /**
     * Makes a shallow copy from the superclass, and yields null if CloneNotSupportedException is
     * raised.
     */
    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException unused) {
            return null;
        }
    }

    public String fullClassName() {
        return "com.duowan.HUYA.SpGiftVirtualImageInfo";
    }
}
