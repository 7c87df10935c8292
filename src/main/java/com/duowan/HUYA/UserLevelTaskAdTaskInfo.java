/*
 * Carries one ad-linked task record (three ints, an ad slot and a string-to-string map) that can
 * be sent both as JCE tagged binary and through an Android Parcel. writeTo encodes the five fields
 * under tags 0 to 4, and readFrom decodes them under the same tags, so the two methods must change
 * together. Parcelling reuses that encoding: writeToParcel stores the JCE bytes as one byte array,
 * and CREATOR rebuilds an instance by wrapping those bytes and calling readFrom. The static cache_
 * fields are shared by every instance and serve only as decoding templates.
 */
package com.duowan.HUYA;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

public class UserLevelTaskAdTaskInfo extends JceStruct implements Cloneable, Parcelable {
    /**
     * Template map passed to the reader for tag 4; it is built on the first readFrom and then
     * shared by all instances.
     */
    public static Map<String, String> cache_mpExtend;
    /**
     * Template struct passed to the reader for tag 3; it is created once on the first readFrom and
     * reused after that.
     */
    public static SlotAd cache_tAd;
    public int iTaskId = 0;
    public int iFinishType = 0;
    public int iDuration = 0;
    public SlotAd tAd = null;
    public Map<String, String> mpExtend = null;

    /**
     * Passes each field's own default back through its setter, so every int starts at 0 and both
     * references start null.
     */
    public UserLevelTaskAdTaskInfo() {
        setITaskId(this.iTaskId);
        setIFinishType(this.iFinishType);
        setIDuration(this.iDuration);
        setTAd(this.tAd);
        setMpExtend(this.mpExtend);
    }

    /**
     * Stores the given SlotAd and map references as they are, so later changes the caller makes to
     * those objects show through in this one.
     */
    public UserLevelTaskAdTaskInfo(int iTaskId, int iFinishType, int iDuration, SlotAd slotAd, Map<String, String> mpExtend) {
        setITaskId(iTaskId);
        setIFinishType(iFinishType);
        setIDuration(iDuration);
        setTAd(slotAd);
        setMpExtend(mpExtend);
    }

    public String className() {
        return "HUYA.UserLevelTaskAdTaskInfo";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.UserLevelTaskAdTaskInfo";
    }

    @Override
    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException unused) {
            return null;
        }
    }

    @Override // android.os.Parcelable
    public int describeContents() {
        return 0;
    }

    @Override // android.os.Parcelable
    public void writeToParcel(Parcel parcel, int flags) {
        // Encodes through writeTo and writes the result as a single byte array; createFromParcel
        // reads exactly that one array back, so any extra parcel write added here must be matched
        // there.
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }

    public int getITaskId() {
        return this.iTaskId;
    }

    public void setITaskId(int iTaskId) {
        this.iTaskId = iTaskId;
    }

    public int getIFinishType() {
        return this.iFinishType;
    }

    public void setIFinishType(int iFinishType) {
        this.iFinishType = iFinishType;
    }

    public int getIDuration() {
        return this.iDuration;
    }

    public void setIDuration(int iDuration) {
        this.iDuration = iDuration;
    }

    public SlotAd getTAd() {
        return this.tAd;
    }

    public void setTAd(SlotAd slotAd) {
        this.tAd = slotAd;
    }

    public Map<String, String> getMpExtend() {
        return this.mpExtend;
    }

    public void setMpExtend(Map<String, String> mpExtend) {
        this.mpExtend = mpExtend;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Comparing exact classes means an instance of a subclass never equals this type, which
        // keeps equals symmetric.
        if (obj == null || UserLevelTaskAdTaskInfo.class != obj.getClass()) {
            return false;
        }
        UserLevelTaskAdTaskInfo userLevelTaskAdTaskInfo = (UserLevelTaskAdTaskInfo) obj;
        return JceUtil.equals(this.iTaskId, userLevelTaskAdTaskInfo.iTaskId) && JceUtil.equals(this.iFinishType, userLevelTaskAdTaskInfo.iFinishType) && JceUtil.equals(this.iDuration, userLevelTaskAdTaskInfo.iDuration) && JceUtil.equals(this.tAd, userLevelTaskAdTaskInfo.tAd) && JceUtil.equals(this.mpExtend, userLevelTaskAdTaskInfo.mpExtend);
    }

    @Override
    public int hashCode() {
        // Hashes the same five fields that equals compares, so equal objects get equal hash codes.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.iTaskId), JceUtil.hashCode(this.iFinishType), JceUtil.hashCode(this.iDuration), JceUtil.hashCode(this.tAd), JceUtil.hashCode(this.mpExtend)});
    }

    @Override // com.duowan.taf.jce.JceStruct
    public void readFrom(JceInputStream jceInputStream) {
        // Each int read passes the field's current value as the fallback, so an absent optional
        // tag leaves the field unchanged; for a fresh instance whose stream lacks tag 1,
        // iFinishType stays 0.
        setITaskId(jceInputStream.read(this.iTaskId, 0, false));
        setIFinishType(jceInputStream.read(this.iFinishType, 1, false));
        setIDuration(jceInputStream.read(this.iDuration, 2, false));
        // The template is created only on the first call and is then reused by every later
        // readFrom on any instance.
        if (cache_tAd == null) {
            cache_tAd = new SlotAd();
        }
        setTAd(jceInputStream.read(cache_tAd, 3, false));
        if (cache_mpExtend == null) {
            cache_mpExtend = new HashMap<>();
            // The single entry gives the reader a sample of the key and value types it should
            // build for tag 4.
            cache_mpExtend.put("", "");
        }
        setMpExtend((Map) jceInputStream.read(cache_mpExtend, 4, false));
    }

    @Override // com.duowan.taf.jce.JceStruct
    public void writeTo(JceOutputStream jceOutputStream) {
        // The ints are always written, but the two references are written only when non-null, so a
        // null tAd or mpExtend leaves tag 3 or 4 out of the output.
        jceOutputStream.write(this.iTaskId, 0);
        jceOutputStream.write(this.iFinishType, 1);
        jceOutputStream.write(this.iDuration, 2);
        SlotAd slotAd = this.tAd;
        if (slotAd != null) {
            jceOutputStream.write(slotAd, 3);
        }
        Map<String, String> mpExtend = this.mpExtend;
        if (mpExtend != null) {
            jceOutputStream.write(mpExtend, 4);
        }
    }

    @Override // com.duowan.taf.jce.JceStruct
    public void display(StringBuilder sb, int level) {
        JceDisplayer jceDisplayer = new JceDisplayer(sb, level);
        jceDisplayer.display(this.iTaskId, "iTaskId");
        jceDisplayer.display(this.iFinishType, "iFinishType");
        jceDisplayer.display(this.iDuration, "iDuration");
        jceDisplayer.display(this.tAd, "tAd");
        jceDisplayer.display(this.mpExtend, "mpExtend");
    }

    public static final Parcelable.Creator<UserLevelTaskAdTaskInfo> CREATOR = new Parcelable.Creator<UserLevelTaskAdTaskInfo>() {
        @Override // android.os.Parcelable.Creator
        public UserLevelTaskAdTaskInfo createFromParcel(Parcel parcel) {
            // Reverses writeToParcel: it takes the one byte array, wraps it in a JceInputStream
            // and decodes it into a fresh default instance.
            byte[] createByteArray = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(createByteArray);
            UserLevelTaskAdTaskInfo userLevelTaskAdTaskInfo = new UserLevelTaskAdTaskInfo();
            userLevelTaskAdTaskInfo.readFrom(jceInputStream);
            return userLevelTaskAdTaskInfo;
        }

        @Override // android.os.Parcelable.Creator
        public UserLevelTaskAdTaskInfo[] newArray(int size) {
            return new UserLevelTaskAdTaskInfo[size];
        }
    };
}
