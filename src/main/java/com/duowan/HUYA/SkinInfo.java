/*
 * Holds one skin record (names, resource URLs, a checksum, a list of game ids, many colour and
 * icon strings, a start/end time pair, an id and a nested SkinAdminSetting) and converts it to and
 * from JCE bytes. readFrom and writeTo use the same tag numbers, 0 and 2 through 24, so their
 * field order must stay matched; tag 1 is neither read nor written. Android parceling wraps that
 * same encoding: writeToParcel serializes through writeTo into one byte array, and CREATOR feeds
 * the array back through readFrom into a new instance. The two static cache fields are shared by
 * all instances and act only as type prototypes during decoding.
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

public class SkinInfo extends JceStruct implements Cloneable, Parcelable {
    /**
     * Prototype handed to the JCE reader so it knows which struct type to decode at tag 22;
     * readFrom creates it on first use and every SkinInfo shares it.
     */
    public static SkinAdminSetting cache_tSetting;

    /**
     * Prototype list holding a single Integer 0, which tells the reader the element type of the
     * list at tag 4; readFrom creates it lazily and it is shared across instances.
     */
    public static ArrayList<Integer> cache_vGameId;

    @Nullable
    public String sName = "";

    @Nullable
    public String sUrl = "";

    @Nullable
    public String sMd5 = "";

    /**
     * Defaults to null rather than an empty list, so writeTo leaves tag 4 out until a list is
     * assigned.
     */
    @Nullable
    public ArrayList<Integer> vGameId = null;

    @Nullable
    public String sSearchColorUnselect = "";

    @Nullable
    public String sSearchColorSelect = "";

    @Nullable
    public String sSearchTitleIconUnselect = "";

    @Nullable
    public String sSearchTitleIconSelect = "";

    @Nullable
    public String sGameTitleColorUnselect = "";

    @Nullable
    public String sGameTitleColorSelect = "";

    @Nullable
    public String sGameIndicatorColor = "";

    @Nullable
    public String sBottonColorUnSelect = "";

    @Nullable
    public String sBottonColorSelect = "";

    @Nullable
    public String sConditions = "";

    /**
     * Primitive longs cannot be null, so unlike the strings they are written on every writeTo
     * call, zero included.
     */
    public long lStartTime = 0L;

    public long lEndTime = 0L;

    @Nullable
    public String sListUrl = "";

    @Nullable
    public String sPreUrl = "";

    @Nullable
    public String sPreUrlBlack = "";

    public long lId = 0L;

    @Nullable
    public String sTopTitleColor = "";

    /**
     * While this stays null, writeTo omits tag 22 entirely.
     */
    @Nullable
    public SkinAdminSetting tSetting = null;

    @Nullable
    public String sKingKongEntranceTitleColor = "";

    @Nullable
    public String sKingKongEntranceBackgroundColor = "";

    public SkinInfo() {
    }

    /**
     * Stores each argument as given, including the list and setting references, so the caller and
     * this object share those objects; null strings are accepted and then skipped on write.
     */
    public SkinInfo(String sName, String sUrl, String sMd5, ArrayList<Integer> vGameId, String sSearchColorUnselect, String sSearchColorSelect, String sSearchTitleIconUnselect, String sSearchTitleIconSelect, String sGameTitleColorUnselect, String sGameTitleColorSelect, String sGameIndicatorColor, String sBottonColorUnSelect, String sBottonColorSelect, String sConditions, long lStartTime, long lEndTime, String sListUrl, String sPreUrl, String sPreUrlBlack, long lId, String sTopTitleColor, SkinAdminSetting tSetting, String sKingKongEntranceTitleColor, String sKingKongEntranceBackgroundColor) {
        this.sName = sName;
        this.sUrl = sUrl;
        this.sMd5 = sMd5;
        this.vGameId = vGameId;
        this.sSearchColorUnselect = sSearchColorUnselect;
        this.sSearchColorSelect = sSearchColorSelect;
        this.sSearchTitleIconUnselect = sSearchTitleIconUnselect;
        this.sSearchTitleIconSelect = sSearchTitleIconSelect;
        this.sGameTitleColorUnselect = sGameTitleColorUnselect;
        this.sGameTitleColorSelect = sGameTitleColorSelect;
        this.sGameIndicatorColor = sGameIndicatorColor;
        this.sBottonColorUnSelect = sBottonColorUnSelect;
        this.sBottonColorSelect = sBottonColorSelect;
        this.sConditions = sConditions;
        this.lStartTime = lStartTime;
        this.lEndTime = lEndTime;
        this.sListUrl = sListUrl;
        this.sPreUrl = sPreUrl;
        this.sPreUrlBlack = sPreUrlBlack;
        this.lId = lId;
        this.sTopTitleColor = sTopTitleColor;
        this.tSetting = tSetting;
        this.sKingKongEntranceTitleColor = sKingKongEntranceTitleColor;
        this.sKingKongEntranceBackgroundColor = sKingKongEntranceBackgroundColor;
    }

    public String className() {
        return "HUYA.SkinInfo";
    }

    /**
     * Object.clone makes a shallow copy, so vGameId and tSetting are shared between original and
     * copy and changing their contents affects both; because the class implements Cloneable the
     * catch branch is not reached in practice.
     */
    @Override
    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException unused) {
            return null;
        }
    }

    /**
     * Appends every field with its name to sb in tag order through one JceDisplayer; level is the
     * nesting depth passed to the displayer.
     */
    public void display(StringBuilder sb, int level) {
        JceDisplayer jceDisplayer = new JceDisplayer(sb, level);
        jceDisplayer.display(this.sName, "sName");
        jceDisplayer.display(this.sUrl, "sUrl");
        jceDisplayer.display(this.sMd5, "sMd5");
        jceDisplayer.display(this.vGameId, "vGameId");
        jceDisplayer.display(this.sSearchColorUnselect, "sSearchColorUnselect");
        jceDisplayer.display(this.sSearchColorSelect, "sSearchColorSelect");
        jceDisplayer.display(this.sSearchTitleIconUnselect, "sSearchTitleIconUnselect");
        jceDisplayer.display(this.sSearchTitleIconSelect, "sSearchTitleIconSelect");
        jceDisplayer.display(this.sGameTitleColorUnselect, "sGameTitleColorUnselect");
        jceDisplayer.display(this.sGameTitleColorSelect, "sGameTitleColorSelect");
        jceDisplayer.display(this.sGameIndicatorColor, "sGameIndicatorColor");
        jceDisplayer.display(this.sBottonColorUnSelect, "sBottonColorUnSelect");
        jceDisplayer.display(this.sBottonColorSelect, "sBottonColorSelect");
        jceDisplayer.display(this.sConditions, "sConditions");
        jceDisplayer.display(this.lStartTime, "lStartTime");
        jceDisplayer.display(this.lEndTime, "lEndTime");
        jceDisplayer.display(this.sListUrl, "sListUrl");
        jceDisplayer.display(this.sPreUrl, "sPreUrl");
        jceDisplayer.display(this.sPreUrlBlack, "sPreUrlBlack");
        jceDisplayer.display(this.lId, "lId");
        jceDisplayer.display(this.sTopTitleColor, "sTopTitleColor");
        jceDisplayer.display(this.tSetting, "tSetting");
        jceDisplayer.display(this.sKingKongEntranceTitleColor, "sKingKongEntranceTitleColor");
        jceDisplayer.display(this.sKingKongEntranceBackgroundColor, "sKingKongEntranceBackgroundColor");
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Requires the exact runtime class, so a subclass instance never equals a SkinInfo even
        // when all fields match.
        if (obj == null || SkinInfo.class != obj.getClass()) {
            return false;
        }
        SkinInfo skinInfo = (SkinInfo) obj;
        // Checks all 24 fields in tag order and stops at the first mismatch; hashCode below must
        // cover the same field set to stay consistent with this.
        return JceUtil.equals(this.sName, skinInfo.sName) && JceUtil.equals(this.sUrl, skinInfo.sUrl) && JceUtil.equals(this.sMd5, skinInfo.sMd5) && JceUtil.equals(this.vGameId, skinInfo.vGameId) && JceUtil.equals(this.sSearchColorUnselect, skinInfo.sSearchColorUnselect) && JceUtil.equals(this.sSearchColorSelect, skinInfo.sSearchColorSelect) && JceUtil.equals(this.sSearchTitleIconUnselect, skinInfo.sSearchTitleIconUnselect) && JceUtil.equals(this.sSearchTitleIconSelect, skinInfo.sSearchTitleIconSelect) && JceUtil.equals(this.sGameTitleColorUnselect, skinInfo.sGameTitleColorUnselect) && JceUtil.equals(this.sGameTitleColorSelect, skinInfo.sGameTitleColorSelect) && JceUtil.equals(this.sGameIndicatorColor, skinInfo.sGameIndicatorColor) && JceUtil.equals(this.sBottonColorUnSelect, skinInfo.sBottonColorUnSelect) && JceUtil.equals(this.sBottonColorSelect, skinInfo.sBottonColorSelect) && JceUtil.equals(this.sConditions, skinInfo.sConditions) && JceUtil.equals(this.lStartTime, skinInfo.lStartTime) && JceUtil.equals(this.lEndTime, skinInfo.lEndTime) && JceUtil.equals(this.sListUrl, skinInfo.sListUrl) && JceUtil.equals(this.sPreUrl, skinInfo.sPreUrl) && JceUtil.equals(this.sPreUrlBlack, skinInfo.sPreUrlBlack) && JceUtil.equals(this.lId, skinInfo.lId) && JceUtil.equals(this.sTopTitleColor, skinInfo.sTopTitleColor) && JceUtil.equals(this.tSetting, skinInfo.tSetting) && JceUtil.equals(this.sKingKongEntranceTitleColor, skinInfo.sKingKongEntranceTitleColor) && JceUtil.equals(this.sKingKongEntranceBackgroundColor, skinInfo.sKingKongEntranceBackgroundColor);
    }

    public String fullClassName() {
        return "com.duowan.HUYA.SkinInfo";
    }

    public int hashCode() {
        // Combines per-field hashes of the same 24 fields equals compares, in the same order, so
        // equal objects hash alike; a new field must be added here, in equals, display, readFrom
        // and writeTo together.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.sName), JceUtil.hashCode(this.sUrl), JceUtil.hashCode(this.sMd5), JceUtil.hashCode(this.vGameId), JceUtil.hashCode(this.sSearchColorUnselect), JceUtil.hashCode(this.sSearchColorSelect), JceUtil.hashCode(this.sSearchTitleIconUnselect), JceUtil.hashCode(this.sSearchTitleIconSelect), JceUtil.hashCode(this.sGameTitleColorUnselect), JceUtil.hashCode(this.sGameTitleColorSelect), JceUtil.hashCode(this.sGameIndicatorColor), JceUtil.hashCode(this.sBottonColorUnSelect), JceUtil.hashCode(this.sBottonColorSelect), JceUtil.hashCode(this.sConditions), JceUtil.hashCode(this.lStartTime), JceUtil.hashCode(this.lEndTime), JceUtil.hashCode(this.sListUrl), JceUtil.hashCode(this.sPreUrl), JceUtil.hashCode(this.sPreUrlBlack), JceUtil.hashCode(this.lId), JceUtil.hashCode(this.sTopTitleColor), JceUtil.hashCode(this.tSetting), JceUtil.hashCode(this.sKingKongEntranceTitleColor), JceUtil.hashCode(this.sKingKongEntranceBackgroundColor)});
    }

    /**
     * Decodes fields by tag into this instance; every read passes false, so a missing tag does not
     * fail the decode. Tags must match writeTo exactly, or a round trip would put values into the
     * wrong fields.
     */
    public void readFrom(JceInputStream jceInputStream) {
        this.sName = jceInputStream.readString(0, false);
        this.sUrl = jceInputStream.readString(2, false);
        this.sMd5 = jceInputStream.readString(3, false);
        // Builds the element-type prototype once; the reader needs it to know how to decode the
        // list at tag 4.
        if (cache_vGameId == null) {
            cache_vGameId = new ArrayList<>();
            cache_vGameId.add(0);
        }
        // The raw cast is needed because read returns the prototype's erased list type; the
        // elements come back as Integer.
        this.vGameId = (ArrayList) jceInputStream.read(cache_vGameId, 4, false);
        this.sSearchColorUnselect = jceInputStream.readString(5, false);
        this.sSearchColorSelect = jceInputStream.readString(6, false);
        this.sSearchTitleIconUnselect = jceInputStream.readString(7, false);
        this.sSearchTitleIconSelect = jceInputStream.readString(8, false);
        this.sGameTitleColorUnselect = jceInputStream.readString(9, false);
        this.sGameTitleColorSelect = jceInputStream.readString(10, false);
        this.sGameIndicatorColor = jceInputStream.readString(11, false);
        this.sBottonColorUnSelect = jceInputStream.readString(12, false);
        this.sBottonColorSelect = jceInputStream.readString(13, false);
        this.sConditions = jceInputStream.readString(14, false);
        // Passes the current value as the fallback, so if tag 15 is missing lStartTime keeps its
        // value, 0 on a fresh instance; the same holds for tags 16 and 20.
        this.lStartTime = jceInputStream.read(this.lStartTime, 15, false);
        this.lEndTime = jceInputStream.read(this.lEndTime, 16, false);
        this.sListUrl = jceInputStream.readString(17, false);
        this.sPreUrl = jceInputStream.readString(18, false);
        this.sPreUrlBlack = jceInputStream.readString(19, false);
        this.lId = jceInputStream.read(this.lId, 20, false);
        this.sTopTitleColor = jceInputStream.readString(21, false);
        // Same lazy prototype step as for vGameId, here for the nested struct at tag 22.
        if (cache_tSetting == null) {
            cache_tSetting = new SkinAdminSetting();
        }
        this.tSetting = jceInputStream.read(cache_tSetting, 22, false);
        this.sKingKongEntranceTitleColor = jceInputStream.readString(23, false);
        this.sKingKongEntranceBackgroundColor = jceInputStream.readString(24, false);
    }

    /**
     * Writes fields in ascending tag order and skips any null reference, so its tag is absent from
     * the bytes. Example: an instance with only sName set and every other reference null emits
     * tags 0, 15, 16 and 20, since the three longs are always written.
     */
    public void writeTo(JceOutputStream jceOutputStream) {
        if (this.sName != null) {
            jceOutputStream.write(this.sName, 0);
        }
        if (this.sUrl != null) {
            jceOutputStream.write(this.sUrl, 2);
        }
        if (this.sMd5 != null) {
            jceOutputStream.write(this.sMd5, 3);
        }
        if (this.vGameId != null) {
            jceOutputStream.write(this.vGameId, 4);
        }
        if (this.sSearchColorUnselect != null) {
            jceOutputStream.write(this.sSearchColorUnselect, 5);
        }
        if (this.sSearchColorSelect != null) {
            jceOutputStream.write(this.sSearchColorSelect, 6);
        }
        if (this.sSearchTitleIconUnselect != null) {
            jceOutputStream.write(this.sSearchTitleIconUnselect, 7);
        }
        if (this.sSearchTitleIconSelect != null) {
            jceOutputStream.write(this.sSearchTitleIconSelect, 8);
        }
        if (this.sGameTitleColorUnselect != null) {
            jceOutputStream.write(this.sGameTitleColorUnselect, 9);
        }
        if (this.sGameTitleColorSelect != null) {
            jceOutputStream.write(this.sGameTitleColorSelect, 10);
        }
        if (this.sGameIndicatorColor != null) {
            jceOutputStream.write(this.sGameIndicatorColor, 11);
        }
        if (this.sBottonColorUnSelect != null) {
            jceOutputStream.write(this.sBottonColorUnSelect, 12);
        }
        if (this.sBottonColorSelect != null) {
            jceOutputStream.write(this.sBottonColorSelect, 13);
        }
        if (this.sConditions != null) {
            jceOutputStream.write(this.sConditions, 14);
        }
        jceOutputStream.write(this.lStartTime, 15);
        jceOutputStream.write(this.lEndTime, 16);
        if (this.sListUrl != null) {
            jceOutputStream.write(this.sListUrl, 17);
        }
        if (this.sPreUrl != null) {
            jceOutputStream.write(this.sPreUrl, 18);
        }
        if (this.sPreUrlBlack != null) {
            jceOutputStream.write(this.sPreUrlBlack, 19);
        }
        jceOutputStream.write(this.lId, 20);
        if (this.sTopTitleColor != null) {
            jceOutputStream.write(this.sTopTitleColor, 21);
        }
        if (this.tSetting != null) {
            jceOutputStream.write(this.tSetting, 22);
        }
        if (this.sKingKongEntranceTitleColor != null) {
            jceOutputStream.write(this.sKingKongEntranceTitleColor, 23);
        }
        if (this.sKingKongEntranceBackgroundColor != null) {
            jceOutputStream.write(this.sKingKongEntranceBackgroundColor, 24);
        }
    }

    /**
     * Nothing such as a file descriptor is placed in the parcel, so the content flags are 0.
     */
    public int describeContents() {
        return 0;
    }

    /**
     * Parcels the whole object as a single JCE byte array; flags is not used, and CREATOR must
     * read back exactly one byte array in the same way.
     */
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }

    /**
     * Reverses writeToParcel: reads the byte array, wraps it in a JceInputStream, then runs
     * readFrom on a freshly constructed SkinInfo and returns it.
     */
    public static final Creator<SkinInfo> CREATOR = new Creator<SkinInfo>() {
        @Override
        public SkinInfo createFromParcel(Parcel parcel) {
            byte[] bArr = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(bArr);
            SkinInfo skinInfo = new SkinInfo();
            skinInfo.readFrom(jceInputStream);
            return skinInfo;
        }

        @Override
        public SkinInfo[] newArray(int size) {
            return new SkinInfo[size];
        }
    };
}
