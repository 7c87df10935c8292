/*
 * Holds one ranked search word: the keyword, hot-word flag and heat value, display strings, jump
 * and mix settings, an id and a trace string. The fields map to JCE tags 0 to 11 in declaration
 * order. writeTo always emits the numbers and emits a string only when it is non-null, while
 * readFrom reads every tag as optional. The Parcel path reuses these methods through a byte array,
 * and equals and hashCode cover all twelve fields.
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

public class SearchRankWordInfo extends JceStruct implements Cloneable, Parcelable {
    /**
     * Rebuilds an entry from the byte array written by writeToParcel, decoding it with readFrom
     * into a new instance.
     */
    public static final Creator<SearchRankWordInfo> CREATOR = new Creator<SearchRankWordInfo>() {
        public SearchRankWordInfo createFromParcel(Parcel p) {
            byte[] ba = p.createByteArray();
            JceInputStream ois = new JceInputStream();
            ois.warp(ba);
            SearchRankWordInfo o = new SearchRankWordInfo();
            o.readFrom(ois);
            return o;
        }

        public SearchRankWordInfo[] newArray(int size) {
            return new SearchRankWordInfo[size];
        }
    };
    /**
     * Tag 0, and the first field written; when it is null, the encoding starts at tag 1.
     */
    @Nullable
    public String keyword = "";
    /**
     * Tags 1 and 2; both are always written, so they default to 0 rather than disappearing.
     */
    public int is_new_hotword = 0;
    public int iHotValue = 0;
    @Nullable
    public String sLogoURL = "";
    @Nullable
    public String sDes = "";
    /**
     * Tags 3 to 5 are strings written only when non-null.
     */
    @Nullable
    public String slinkid = "";
    /**
     * Tags 6 to 8: iJumpType, the long lPid and iMixType are always written.
     */
    public int iJumpType = 0;
    public long lPid = 0;
    public int iMixType = 0;
    /**
     * Tags 9 to 11 are strings, again skipped when null.
     */
    @Nullable
    public String sMixAction = "";
    @Nullable
    public String sMixIcon = "";
    @Nullable
    public String sTraceId = "";

    public SearchRankWordInfo() {
    }

    /**
     * Parameters follow tag order 0 to 11, so each argument lands in the field of the matching
     * tag.
     */
    public SearchRankWordInfo(String keyword, int is_new_hotword, int iHotValue, String sLogoURL, String sDes, String slinkid, int iJumpType, long lPid, int iMixType, String sMixAction, String sMixIcon, String sTraceId) {
        this.keyword = keyword;
        this.is_new_hotword = is_new_hotword;
        this.iHotValue = iHotValue;
        this.sLogoURL = sLogoURL;
        this.sDes = sDes;
        this.slinkid = slinkid;
        this.iJumpType = iJumpType;
        this.lPid = lPid;
        this.iMixType = iMixType;
        this.sMixAction = sMixAction;
        this.sMixIcon = sMixIcon;
        this.sTraceId = sTraceId;
    }

    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException unused) {
            return null;
        }
    }

    public String className() {
        return "HUYA.SearchRankWordInfo";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.SearchRankWordInfo";
    }

    public void display(StringBuilder sb, int level) {
        JceDisplayer jceDisplayer = new JceDisplayer(sb, level);
        jceDisplayer.display(this.keyword, "keyword");
        jceDisplayer.display(this.is_new_hotword, "is_new_hotword");
        jceDisplayer.display(this.iHotValue, "iHotValue");
        jceDisplayer.display(this.sLogoURL, "sLogoURL");
        jceDisplayer.display(this.sDes, "sDes");
        jceDisplayer.display(this.slinkid, "slinkid");
        jceDisplayer.display(this.iJumpType, "iJumpType");
        jceDisplayer.display(this.lPid, "lPid");
        jceDisplayer.display(this.iMixType, "iMixType");
        jceDisplayer.display(this.sMixAction, "sMixAction");
        jceDisplayer.display(this.sMixIcon, "sMixIcon");
        jceDisplayer.display(this.sTraceId, "sTraceId");
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null) {
            return false;
        }
        // Exact class match; subclasses never compare equal.
        if (SearchRankWordInfo.class != obj.getClass()) {
            return false;
        }
        SearchRankWordInfo o = (SearchRankWordInfo) obj;
        // Compares all twelve fields in tag order and returns false at the first difference.
        if (!JceUtil.equals(this.keyword, o.keyword) || !JceUtil.equals(this.is_new_hotword, o.is_new_hotword) || !JceUtil.equals(this.iHotValue, o.iHotValue) || !JceUtil.equals(this.sLogoURL, o.sLogoURL) || !JceUtil.equals(this.sDes, o.sDes) || !JceUtil.equals(this.slinkid, o.slinkid) || !JceUtil.equals(this.iJumpType, o.iJumpType) || !JceUtil.equals(this.lPid, o.lPid) || !JceUtil.equals(this.iMixType, o.iMixType) || !JceUtil.equals(this.sMixAction, o.sMixAction) || !JceUtil.equals(this.sMixIcon, o.sMixIcon) || !JceUtil.equals(this.sTraceId, o.sTraceId)) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        // Folds the twelve field hashes with Arrays.hashCode, starting at 1 and computing 31*acc+h
        // for each, so changing any one field changes the input to that fold.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.keyword), JceUtil.hashCode(this.is_new_hotword), JceUtil.hashCode(this.iHotValue), JceUtil.hashCode(this.sLogoURL), JceUtil.hashCode(this.sDes), JceUtil.hashCode(this.slinkid), JceUtil.hashCode(this.iJumpType), JceUtil.hashCode(this.lPid), JceUtil.hashCode(this.iMixType), JceUtil.hashCode(this.sMixAction), JceUtil.hashCode(this.sMixIcon), JceUtil.hashCode(this.sTraceId)});
    }

    public void readFrom(JceInputStream jceInputStream) {
        // Every read is optional, so a shorter encoding from an older sender still decodes. Each
        // numeric read is given the current value as its fallback for a missing tag.
        this.keyword = jceInputStream.readString(0, false);
        this.is_new_hotword = jceInputStream.read(this.is_new_hotword, 1, false);
        this.iHotValue = jceInputStream.read(this.iHotValue, 2, false);
        this.sLogoURL = jceInputStream.readString(3, false);
        this.sDes = jceInputStream.readString(4, false);
        this.slinkid = jceInputStream.readString(5, false);
        this.iJumpType = jceInputStream.read(this.iJumpType, 6, false);
        // lPid uses the long overload, so tag 7 must keep carrying a long on both sides.
        this.lPid = jceInputStream.read(this.lPid, 7, false);
        this.iMixType = jceInputStream.read(this.iMixType, 8, false);
        this.sMixAction = jceInputStream.readString(9, false);
        this.sMixIcon = jceInputStream.readString(10, false);
        this.sTraceId = jceInputStream.readString(11, false);
    }

    /**
     * Strings are guarded against null, while numbers are written unconditionally, so the encoded
     * field set depends only on which strings are null.
     */
    public void writeTo(JceOutputStream jceOutputStream) {
        if (this.keyword != null) {
            jceOutputStream.write(this.keyword, 0);
        }
        jceOutputStream.write(this.is_new_hotword, 1);
        jceOutputStream.write(this.iHotValue, 2);
        if (this.sLogoURL != null) {
            jceOutputStream.write(this.sLogoURL, 3);
        }
        if (this.sDes != null) {
            jceOutputStream.write(this.sDes, 4);
        }
        if (this.slinkid != null) {
            jceOutputStream.write(this.slinkid, 5);
        }
        jceOutputStream.write(this.iJumpType, 6);
        jceOutputStream.write(this.lPid, 7);
        jceOutputStream.write(this.iMixType, 8);
        if (this.sMixAction != null) {
            jceOutputStream.write(this.sMixAction, 9);
        }
        if (this.sMixIcon != null) {
            jceOutputStream.write(this.sMixIcon, 10);
        }
        if (this.sTraceId != null) {
            jceOutputStream.write(this.sTraceId, 11);
        }
    }

    public int describeContents() {
        return 0;
    }

    /**
     * Encodes through writeTo and stores the bytes as one array for CREATOR to decode.
     */
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream joo = new JceOutputStream();
        writeTo(joo);
        parcel.writeByteArray(joo.toByteArray());
    }
}
