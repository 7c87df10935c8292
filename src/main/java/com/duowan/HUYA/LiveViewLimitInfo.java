/*
 * Describes a viewing limit on a live stream as a JCE struct that can also cross Android component
 * boundaries as a Parcelable. It holds a limit type, remaining time, message, title, payment link,
 * free-watch tips, live type and a string extension map. readFrom and writeTo map these fields to
 * tags 0 through 7 in declaration order, and the parcel path reuses them: writeToParcel stores the
 * JCE bytes as one byte array and CREATOR decodes that array into a new instance. The string and
 * map fields are written only when non-null, so every tag is read as optional. A static template
 * map, created on the first decode, tells the stream what key and value types to produce for tag
 * 7.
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

public class LiveViewLimitInfo extends JceStruct implements Cloneable, Parcelable {
    /**
     * Shared by all instances. readFrom creates it on first use and passes it to the stream only
     * as the type template for tag 7.
     */
    public static Map<String, String> cache_mpExtend;
    public static final Parcelable.Creator<LiveViewLimitInfo> CREATOR = new Parcelable.Creator<LiveViewLimitInfo>() {
        @Override
        public LiveViewLimitInfo createFromParcel(Parcel parcel) {
            byte[] byteArray = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(byteArray);
            LiveViewLimitInfo liveViewLimitInfo = new LiveViewLimitInfo();
            liveViewLimitInfo.readFrom(jceInputStream);
            return liveViewLimitInfo;
        }

        @Override
        public LiveViewLimitInfo[] newArray(int size) {
            return new LiveViewLimitInfo[size];
        }
    };
    public int iLimitType = 0;
    public long lRemainTime = 0;
    /**
     * May become null through the full constructor or after decoding; writeTo then omits tag 2,
     * and the same holds for the other three string fields and their tags 3 to 5.
     */
    @Nullable
    public String sLimitMessage = "";
    @Nullable
    public String sLimitTitle = "";
    @Nullable
    public String sPayUrl = "";
    @Nullable
    public String sFreeWatchTips = "";
    public int iLiveType = 0;
    @Nullable
    public Map<String, String> mpExtend = null;

    public LiveViewLimitInfo() {
    }

    /**
     * Stores every argument as given, null strings or a null map included, and keeps a reference
     * to the caller's map, so later changes to that map show up in this struct.
     */
    public LiveViewLimitInfo(int iLimitType, long lRemainTime, String sLimitMessage, String sLimitTitle, String sPayUrl, String sFreeWatchTips, int iLiveType, Map<String, String> mpExtend) {
        this.iLimitType = iLimitType;
        this.lRemainTime = lRemainTime;
        this.sLimitMessage = sLimitMessage;
        this.sLimitTitle = sLimitTitle;
        this.sPayUrl = sPayUrl;
        this.sFreeWatchTips = sFreeWatchTips;
        this.iLiveType = iLiveType;
        this.mpExtend = mpExtend;
    }

    @Override // android.os.Parcelable
    public int describeContents() {
        return 0;
    }

    @Override // com.duowan.taf.jce.JceStruct
    public Object clone() {
        try {
            return (LiveViewLimitInfo) super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    public String className() {
        return "HUYA.LiveViewLimitInfo";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.LiveViewLimitInfo";
    }

    @Override // com.duowan.taf.jce.JceStruct
    public void display(StringBuilder sb, int level) {
        JceDisplayer jceDisplayer = new JceDisplayer(sb, level);
        jceDisplayer.display(this.iLimitType, "iLimitType");
        jceDisplayer.display(this.lRemainTime, "lRemainTime");
        jceDisplayer.display(this.sLimitMessage, "sLimitMessage");
        jceDisplayer.display(this.sLimitTitle, "sLimitTitle");
        jceDisplayer.display(this.sPayUrl, "sPayUrl");
        jceDisplayer.display(this.sFreeWatchTips, "sFreeWatchTips");
        jceDisplayer.display(this.iLiveType, "iLiveType");
        jceDisplayer.display(this.mpExtend, "mpExtend");
    }

    @Override // com.duowan.taf.jce.JceStruct
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || LiveViewLimitInfo.class != obj.getClass()) {
            return false;
        }
        LiveViewLimitInfo liveViewLimitInfo = (LiveViewLimitInfo) obj;
        // Compares all eight fields in declaration order and stops at the first mismatch; hashCode
        // uses the same eight fields, so equal instances hash alike.
        return JceUtil.equals(this.iLimitType, liveViewLimitInfo.iLimitType) && JceUtil.equals(this.lRemainTime, liveViewLimitInfo.lRemainTime) && JceUtil.equals(this.sLimitMessage, liveViewLimitInfo.sLimitMessage) && JceUtil.equals(this.sLimitTitle, liveViewLimitInfo.sLimitTitle) && JceUtil.equals(this.sPayUrl, liveViewLimitInfo.sPayUrl) && JceUtil.equals(this.sFreeWatchTips, liveViewLimitInfo.sFreeWatchTips) && JceUtil.equals(this.iLiveType, liveViewLimitInfo.iLiveType) && JceUtil.equals(this.mpExtend, liveViewLimitInfo.mpExtend);
    }

    @Override // com.duowan.taf.jce.JceStruct
    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.iLimitType), JceUtil.hashCode(this.lRemainTime), JceUtil.hashCode(this.sLimitMessage), JceUtil.hashCode(this.sLimitTitle), JceUtil.hashCode(this.sPayUrl), JceUtil.hashCode(this.sFreeWatchTips), JceUtil.hashCode(this.iLiveType), JceUtil.hashCode(this.mpExtend)});
    }

    @Override // com.duowan.taf.jce.JceStruct
    public void readFrom(JceInputStream jceInputStream) {
        // Each read uses the tag that writeTo uses for the same field; changing one side without
        // the other shifts values into the wrong fields. The primitive reads pass their current
        // value as the fallback for a missing tag.
        this.iLimitType = jceInputStream.read(this.iLimitType, 0, false);
        this.lRemainTime = jceInputStream.read(this.lRemainTime, 1, false);
        this.sLimitMessage = jceInputStream.readString(2, false);
        this.sLimitTitle = jceInputStream.readString(3, false);
        this.sPayUrl = jceInputStream.readString(4, false);
        this.sFreeWatchTips = jceInputStream.readString(5, false);
        this.iLiveType = jceInputStream.read(this.iLiveType, 6, false);
        // The template needs one entry so the stream can see a String key type and a String value
        // type; the empty strings carry only those types, not data.
        if (cache_mpExtend == null) {
            HashMap<String, String> template = new HashMap<>();
            cache_mpExtend = template;
            template.put("", "");
        }
        // The decoded map replaces mpExtend rather than merging into it; the raw cast drops
        // generic type checking on the result.
        this.mpExtend = (Map) jceInputStream.read(cache_mpExtend, 7, false);
    }

    @Override // com.duowan.taf.jce.JceStruct
    public void writeTo(JceOutputStream jceOutputStream) {
        // Primitives are always written, even at 0, so tags 0, 1 and 6 are present in every
        // encoding.
        jceOutputStream.write(this.iLimitType, 0);
        jceOutputStream.write(this.lRemainTime, 1);
        String sLimitMessage = this.sLimitMessage;
        if (sLimitMessage != null) {
            jceOutputStream.write(sLimitMessage, 2);
        }
        String sLimitTitle = this.sLimitTitle;
        if (sLimitTitle != null) {
            jceOutputStream.write(sLimitTitle, 3);
        }
        String sPayUrl = this.sPayUrl;
        if (sPayUrl != null) {
            jceOutputStream.write(sPayUrl, 4);
        }
        String sFreeWatchTips = this.sFreeWatchTips;
        if (sFreeWatchTips != null) {
            jceOutputStream.write(sFreeWatchTips, 5);
        }
        jceOutputStream.write(this.iLiveType, 6);
        Map<String, String> mpExtend = this.mpExtend;
        if (mpExtend != null) {
            jceOutputStream.write(mpExtend, 7);
        }
    }

    @Override // android.os.Parcelable
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }
}
