/*
 * Describes a box record of twenty-one fields, including two maps, a byte array, a nested
 * CustomBoxTitle and a nested CustomBoxAward, and converts it to and from the JCE tagged binary
 * form. readFrom and writeTo walk the same tags in the same order. Tags 0 to 17 are contiguous,
 * after which only 19, 21 and 23 are used, so 18, 20 and 22 never appear. Maps, nested structures
 * and the byte array are decoded against static template objects that are built on the first read
 * and shared by all instances. Parcel transport stores the writeTo bytes as one array, and CREATOR
 * feeds them back through readFrom.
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
import java.util.HashMap;
import java.util.Map;

public class CustomBoxInfo extends JceStruct implements Cloneable, Parcelable {
    public int iActId = 0;
    public int iBoxId = 0;
    public int iCardId = 0;
    public int iItemCount = 0;
    public int iItemType = 0;
    public int iPriority = 0;
    public int iRewardLevel = 0;
    public int iStat = 0;
    /**
     * An int, not a boolean, encoded at tag 21.
     */
    public int isLinkLogic = 0;
    public long lExp = 0;
    public long lPoint = 0;
    public long lTime = 0;
    @Nullable
    public CustomBoxAward tAward = null;
    @Nullable
    public CustomBoxTitle tCustomBoxTitle = null;
    /**
     * String fields start as empty strings, so a default record writes tags 7, 8, 9 and 19; only
     * an explicit null removes one.
     */
    @Nullable
    public String sBoxIcon = "";
    @Nullable
    public String sBoxNormalIcon = "";
    @Nullable
    public String sBussinessId = "";
    @Nullable
    public String sTemplateName = "";
    /**
     * Raw bytes at tag 23, null by default and then omitted on write.
     */
    @Nullable
    public byte[] vData = null;
    /**
     * Separate from the map inside tAward: this one is encoded at tag 14 of this record, and the
     * two are read and written independently.
     */
    @Nullable
    public Map<Integer, Integer> mAward = null;
    @Nullable
    public Map<String, String> mExtends = null;

    @Override
    public Object clone() {
        // Delegates to the superclass copy and returns null if CloneNotSupportedException is
        // thrown, so callers must check the result.
        try {
            return super.clone();
        }
        catch (CloneNotSupportedException unused) {
            return null;
        }
    }

    @Override
    public void display(StringBuilder sb, int level) {
        // Fields are printed in tag order, ending with the tags 19, 21 and 23 that follow the gap
        // after 17.
        JceDisplayer jceDisplayer = new JceDisplayer(sb, level);
        jceDisplayer.display(this.iStat, "iStat");
        jceDisplayer.display(this.iItemType, "iItemType");
        jceDisplayer.display(this.iItemCount, "iItemCount");
        jceDisplayer.display(this.iRewardLevel, "iRewardLevel");
        jceDisplayer.display(this.lTime, "lTime");
        jceDisplayer.display(this.iBoxId, "iBoxId");
        jceDisplayer.display(this.iCardId, "iCardId");
        jceDisplayer.display(this.sBoxIcon, "sBoxIcon");
        jceDisplayer.display(this.sBoxNormalIcon, "sBoxNormalIcon");
        jceDisplayer.display(this.sTemplateName, "sTemplateName");
        jceDisplayer.display(this.mExtends, "mExtends");
        jceDisplayer.display(this.iActId, "iActId");
        jceDisplayer.display(this.iPriority, "iPriority");
        jceDisplayer.display(this.tCustomBoxTitle, "tCustomBoxTitle");
        jceDisplayer.display(this.mAward, "mAward");
        jceDisplayer.display(this.lExp, "lExp");
        jceDisplayer.display(this.lPoint, "lPoint");
        jceDisplayer.display(this.tAward, "tAward");
        jceDisplayer.display(this.sBussinessId, "sBussinessId");
        jceDisplayer.display(this.isLinkLogic, "isLinkLogic");
        jceDisplayer.display(this.vData, "vData");
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || CustomBoxInfo.class != obj.getClass()) {
            return false;
        }
        CustomBoxInfo customBoxInfo = (CustomBoxInfo) obj;
        // All twenty-one fields are compared in tag order; any change here must be mirrored in
        // hashCode.
        return JceUtil.equals(this.iStat, customBoxInfo.iStat) && JceUtil.equals(this.iItemType, customBoxInfo.iItemType) && JceUtil.equals(this.iItemCount, customBoxInfo.iItemCount) && JceUtil.equals(this.iRewardLevel, customBoxInfo.iRewardLevel) && JceUtil.equals(this.lTime, customBoxInfo.lTime) && JceUtil.equals(this.iBoxId, customBoxInfo.iBoxId) && JceUtil.equals(this.iCardId, customBoxInfo.iCardId) && JceUtil.equals(this.sBoxIcon, customBoxInfo.sBoxIcon) && JceUtil.equals(this.sBoxNormalIcon, customBoxInfo.sBoxNormalIcon) && JceUtil.equals(this.sTemplateName, customBoxInfo.sTemplateName) && JceUtil.equals(this.mExtends, customBoxInfo.mExtends) && JceUtil.equals(this.iActId, customBoxInfo.iActId) && JceUtil.equals(this.iPriority, customBoxInfo.iPriority) && JceUtil.equals(this.tCustomBoxTitle, customBoxInfo.tCustomBoxTitle) && JceUtil.equals(this.mAward, customBoxInfo.mAward) && JceUtil.equals(this.lExp, customBoxInfo.lExp) && JceUtil.equals(this.lPoint, customBoxInfo.lPoint) && JceUtil.equals(this.tAward, customBoxInfo.tAward) && JceUtil.equals(this.sBussinessId, customBoxInfo.sBussinessId) && JceUtil.equals(this.isLinkLogic, customBoxInfo.isLinkLogic) && JceUtil.equals(this.vData, customBoxInfo.vData);
    }

    public String fullClassName() {
        return "com.duowan.HUYA.CustomBoxInfo";
    }

    @Override
    public int hashCode() {
        // The per-field hashes follow the same order as equals and are combined with
        // Arrays.hashCode.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.iStat), JceUtil.hashCode(this.iItemType), JceUtil.hashCode(this.iItemCount), JceUtil.hashCode(this.iRewardLevel), JceUtil.hashCode(this.lTime), JceUtil.hashCode(this.iBoxId), JceUtil.hashCode(this.iCardId), JceUtil.hashCode(this.sBoxIcon), JceUtil.hashCode(this.sBoxNormalIcon), JceUtil.hashCode(this.sTemplateName), JceUtil.hashCode(this.mExtends), JceUtil.hashCode(this.iActId), JceUtil.hashCode(this.iPriority), JceUtil.hashCode(this.tCustomBoxTitle), JceUtil.hashCode(this.mAward), JceUtil.hashCode(this.lExp), JceUtil.hashCode(this.lPoint), JceUtil.hashCode(this.tAward), JceUtil.hashCode(this.sBussinessId), JceUtil.hashCode(this.isLinkLogic), JceUtil.hashCode(this.vData)});
    }

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        // Each int and long read passes the current value as the default and false as "not
        // required", so absent tags keep a fresh instance's zeros.
        this.iStat = jceInputStream.read(this.iStat, 0, false);
        this.iItemType = jceInputStream.read(this.iItemType, 1, false);
        this.iItemCount = jceInputStream.read(this.iItemCount, 2, false);
        this.iRewardLevel = jceInputStream.read(this.iRewardLevel, 3, false);
        this.lTime = jceInputStream.read(this.lTime, 4, false);
        this.iBoxId = jceInputStream.read(this.iBoxId, 5, false);
        this.iCardId = jceInputStream.read(this.iCardId, 6, false);
        // No default is passed for the strings, so whatever readString yields replaces the initial
        // empty string.
        this.sBoxIcon = jceInputStream.readString(7, false);
        this.sBoxNormalIcon = jceInputStream.readString(8, false);
        this.sTemplateName = jceInputStream.readString(9, false);
        // One placeholder pair of strings marks the map at tag 10 as String to String; the
        // template is built once and then reused.
        if (cache_mExtends == null) {
            cache_mExtends = new HashMap();
            cache_mExtends.put("", "");
        }
        this.mExtends = (Map) jceInputStream.read(cache_mExtends, 10, false);
        this.iActId = jceInputStream.read(this.iActId, 11, false);
        this.iPriority = jceInputStream.read(this.iPriority, 12, false);
        // A default-constructed CustomBoxTitle is the template for the nested struct at tag 13;
        // the decoded result, not the template, is assigned.
        if (cache_tCustomBoxTitle == null) {
            cache_tCustomBoxTitle = new CustomBoxTitle();
        }
        this.tCustomBoxTitle = jceInputStream.read(cache_tCustomBoxTitle, 13, false);
        // The one Integer-to-Integer placeholder gives the value types for the map at tag 14.
        if (cache_mAward == null) {
            cache_mAward = new HashMap();
            cache_mAward.put(0, 0);
        }
        this.mAward = (Map) jceInputStream.read(cache_mAward, 14, false);
        this.lExp = jceInputStream.read(this.lExp, 15, false);
        this.lPoint = jceInputStream.read(this.lPoint, 16, false);
        // The nested CustomBoxAward at tag 17 is decoded against this shared template, and its own
        // tags 0 to 7 sit inside that nested value.
        if (cache_tAward == null) {
            cache_tAward = new CustomBoxAward();
        }
        this.tAward = jceInputStream.read(cache_tAward, 17, false);
        // Tag 18 is skipped; writeTo skips the same tag, and the two methods must keep matching
        // numbers or fields would land in the wrong places.
        this.sBussinessId = jceInputStream.readString(19, false);
        this.isLinkLogic = jceInputStream.read(this.isLinkLogic, 21, false);
        // A one-byte array is the template that marks tag 23 as a byte array.
        if (cache_vData == null) {
            cache_vData = new byte[1];
            cache_vData[0] = 0;
        }
        this.vData = jceInputStream.read(cache_vData, 23, false);
    }

    @Override
    public void writeTo(JceOutputStream jceOutputStream) {
        // Writes follow readFrom's tag order exactly, including the jumps to 19, 21 and 23.
        jceOutputStream.write(this.iStat, 0);
        jceOutputStream.write(this.iItemType, 1);
        jceOutputStream.write(this.iItemCount, 2);
        jceOutputStream.write(this.iRewardLevel, 3);
        jceOutputStream.write(this.lTime, 4);
        jceOutputStream.write(this.iBoxId, 5);
        jceOutputStream.write(this.iCardId, 6);
        // Each nullable field is copied to a local and written only when non-null, so a null field
        // is absent from the output rather than encoded as empty.
        String sBoxIcon = this.sBoxIcon;
        if (sBoxIcon != null) {
            jceOutputStream.write(sBoxIcon, 7);
        }
        String sBoxNormalIcon = this.sBoxNormalIcon;
        if (sBoxNormalIcon != null) {
            jceOutputStream.write(sBoxNormalIcon, 8);
        }
        String sTemplateName = this.sTemplateName;
        if (sTemplateName != null) {
            jceOutputStream.write(sTemplateName, 9);
        }
        Map<String, String> mExtends = this.mExtends;
        if (mExtends != null) {
            jceOutputStream.write(mExtends, 10);
        }
        jceOutputStream.write(this.iActId, 11);
        jceOutputStream.write(this.iPriority, 12);
        // The nested title goes out at tag 13 only when it is present.
        CustomBoxTitle tCustomBoxTitle = this.tCustomBoxTitle;
        if (tCustomBoxTitle != null) {
            jceOutputStream.write(tCustomBoxTitle, 13);
        }
        Map<Integer, Integer> mAward = this.mAward;
        if (mAward != null) {
            jceOutputStream.write(mAward, 14);
        }
        jceOutputStream.write(this.lExp, 15);
        jceOutputStream.write(this.lPoint, 16);
        // The nested award is written at tag 17 only when it is present; readFrom reads it back
        // with the cache_tAward template.
        CustomBoxAward tAward = this.tAward;
        if (tAward != null) {
            jceOutputStream.write(tAward, 17);
        }
        // Written at 19, the first tag after the gap at 18.
        String sBussinessId = this.sBussinessId;
        if (sBussinessId != null) {
            jceOutputStream.write(sBussinessId, 19);
        }
        jceOutputStream.write(this.isLinkLogic, 21);
        byte[] vData = this.vData;
        if (vData != null) {
            jceOutputStream.write(vData, 23);
        }
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel parcel, int flags) {
        // The full struct is encoded and then stored in the Parcel as one byte array; flags play
        // no part.
        JceOutputStream output = new JceOutputStream();
        writeTo(output);
        parcel.writeByteArray(output.toByteArray());
    }

    public static final Parcelable.Creator<CustomBoxInfo> CREATOR = new Parcelable.Creator<CustomBoxInfo>() {
        @Override
        public CustomBoxInfo createFromParcel(Parcel parcel) {
            // Wraps the parcel bytes in a stream and decodes them into a fresh instance, so tags
            // missing from the bytes keep the defaults set at construction.
            byte[] createByteArray = parcel.createByteArray();
            JceInputStream input = new JceInputStream();
            input.warp(createByteArray);
            CustomBoxInfo customboxinfo = new CustomBoxInfo();
            customboxinfo.readFrom(input);
            return customboxinfo;
        }

        @Override
        public CustomBoxInfo[] newArray(int size) {
            return new CustomBoxInfo[size];
        }
    };

    public static int cache_iStat;
    /**
     * These templates are static, so one set is shared by every CustomBoxInfo, and readFrom fills
     * each one on first use.
     */
    public static Map<Integer, Integer> cache_mAward;
    public static Map<String, String> cache_mExtends;
    public static CustomBoxAward cache_tAward;
    public static CustomBoxTitle cache_tCustomBoxTitle;
    public static byte[] cache_vData;

    public CustomBoxInfo() {
    }

    /**
     * Takes the fields in tag order and stores each reference as given; null maps, strings,
     * structs or arrays are then omitted by writeTo.
     */
    public CustomBoxInfo(int iStat, int iItemType, int iItemCount, int iRewardLevel, long lTime, int iBoxId, int iCardId, String sBoxIcon, String sBoxNormalIcon, String sTemplateName, Map<String, String> mExtends, int iActId, int iPriority, CustomBoxTitle tCustomBoxTitle, Map<Integer, Integer> mAward, long lExp, long lPoint, CustomBoxAward tAward, String sBussinessId, int isLinkLogic, byte[] vData) {
        this.iStat = iStat;
        this.iItemType = iItemType;
        this.iItemCount = iItemCount;
        this.iRewardLevel = iRewardLevel;
        this.lTime = lTime;
        this.iBoxId = iBoxId;
        this.iCardId = iCardId;
        this.sBoxIcon = sBoxIcon;
        this.sBoxNormalIcon = sBoxNormalIcon;
        this.sTemplateName = sTemplateName;
        this.mExtends = mExtends;
        this.iActId = iActId;
        this.iPriority = iPriority;
        this.tCustomBoxTitle = tCustomBoxTitle;
        this.mAward = mAward;
        this.lExp = lExp;
        this.lPoint = lPoint;
        this.tAward = tAward;
        this.sBussinessId = sBussinessId;
        this.isLinkLogic = isLinkLogic;
        this.vData = vData;
    }

    public String className() {
        return "HUYA.CustomBoxInfo";
    }
}
