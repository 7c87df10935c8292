/*
 * Holds a request made of a UserId, an integer character id and a VirtualCharacterExtra, encoded
 * as a JCE struct under tags 0, 1 and 2. writeTo and readFrom must agree on these tags and on
 * their order. writeToParcel and CREATOR reuse the same encoding to pass the object through an
 * Android Parcel as one byte array. The two static caches are shared across all instances and are
 * filled lazily during the first readFrom.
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

public class SaveVirtualCharacterPendantInfoReq extends JceStruct implements Cloneable, Parcelable {
    /**
     * Template for decoding tag 2. It is created on first use and shared by every instance of the
     * class.
     */
    public static VirtualCharacterExtra cache_tExtra;
    /**
     * Template for decoding tag 0, with the same lazy, shared lifetime as cache_tExtra.
     */
    public static UserId cache_tId;
    public int iCharId;
    public VirtualCharacterExtra tExtra;
    public UserId tId;

    /**
     * Starts with null structs and a character id of 0. The setter calls store those same values
     * again.
     */
    public SaveVirtualCharacterPendantInfoReq() {
        this.tId = null;
        this.iCharId = 0;
        this.tExtra = null;
        setTId(this.tId);
        setICharId(this.iCharId);
        setTExtra(this.tExtra);
    }

    /**
     * Defaults are set first and then replaced through the setters. Null struct arguments stay
     * null, and writeTo turns them into missing tags.
     */
    public SaveVirtualCharacterPendantInfoReq(UserId userId, int charId, VirtualCharacterExtra virtualCharacterExtra) {
        this.tId = null;
        this.iCharId = 0;
        this.tExtra = null;
        setTId(userId);
        setICharId(charId);
        setTExtra(virtualCharacterExtra);
    }

    /**
     * Returns null rather than throwing if cloning is refused.
     */
    public Object clone() {
        try {
            return (SaveVirtualCharacterPendantInfoReq) super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    /**
     * Writes the fields with their labels into sb at the given indent level, in tag order.
     */
    public void display(StringBuilder sb, int level) {
        JceDisplayer jceDisplayer = new JceDisplayer(sb, level);
        jceDisplayer.display((JceStruct) this.tId, "tId");
        jceDisplayer.display(this.iCharId, "iCharId");
        jceDisplayer.display((JceStruct) this.tExtra, "tExtra");
    }

    /**
     * Exact class match is required. Fields are compared in tag order, and the check stops at the
     * first one that differs.
     */
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || SaveVirtualCharacterPendantInfoReq.class != obj.getClass()) {
            return false;
        }
        SaveVirtualCharacterPendantInfoReq saveVirtualCharacterPendantInfoReq = (SaveVirtualCharacterPendantInfoReq) obj;
        return JceUtil.equals(this.tId, saveVirtualCharacterPendantInfoReq.tId) && JceUtil.equals(this.iCharId, saveVirtualCharacterPendantInfoReq.iCharId) && JceUtil.equals(this.tExtra, saveVirtualCharacterPendantInfoReq.tExtra);
    }

    public String fullClassName() {
        return "com.duowan.HUYA.SaveVirtualCharacterPendantInfoReq";
    }

    public int getICharId() {
        return this.iCharId;
    }

    public VirtualCharacterExtra getTExtra() {
        return this.tExtra;
    }

    public UserId getTId() {
        return this.tId;
    }

    /**
     * Arrays.hashCode gives 31 * (31 * (31 + a) + b) + c over the hashes of tId, iCharId and
     * tExtra. For example, 0, 0 and 0 give 29791.
     */
    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.tId), JceUtil.hashCode(this.iCharId), JceUtil.hashCode(this.tExtra)});
    }

    /**
     * Reads tags 0, 1 and 2 in the same order writeTo emits them, each as optional. iCharId passes
     * its current value as the fallback for a missing tag 1.
     */
    public void readFrom(JceInputStream jceInputStream) {
        if (cache_tId == null) {
            cache_tId = new UserId();
        }
        setTId((UserId) jceInputStream.read((JceStruct) cache_tId, 0, false));
        setICharId(jceInputStream.read(this.iCharId, 1, false));
        if (cache_tExtra == null) {
            cache_tExtra = new VirtualCharacterExtra();
        }
        setTExtra((VirtualCharacterExtra) jceInputStream.read((JceStruct) cache_tExtra, 2, false));
    }

    public void setICharId(int charId) {
        this.iCharId = charId;
    }

    public void setTExtra(VirtualCharacterExtra virtualCharacterExtra) {
        this.tExtra = virtualCharacterExtra;
    }

    public void setTId(UserId userId) {
        this.tId = userId;
    }

    /**
     * The structs at tags 0 and 2 are skipped when they are null. The primitive iCharId is always
     * written, even when it is 0.
     */
    public void writeTo(JceOutputStream jceOutputStream) {
        UserId userId = this.tId;
        if (userId != null) {
            jceOutputStream.write((JceStruct) userId, 0);
        }
        jceOutputStream.write(this.iCharId, 1);
        VirtualCharacterExtra virtualCharacterExtra = this.tExtra;
        if (virtualCharacterExtra != null) {
            jceOutputStream.write((JceStruct) virtualCharacterExtra, 2);
        }
    }

    public int describeContents() {
        return 0;
    }

    /**
     * Packs the JCE encoding into one byte array; flags are not used.
     */
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }

    /**
     * Wraps the parcel's byte array in a JceInputStream and runs readFrom on a fresh default
     * instance, so any change to the tags in writeTo must be matched there.
     */
    public static final Creator<SaveVirtualCharacterPendantInfoReq> CREATOR = new Creator<SaveVirtualCharacterPendantInfoReq>() {
        public SaveVirtualCharacterPendantInfoReq createFromParcel(Parcel parcel) {
            byte[] createByteArray = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(createByteArray);
            SaveVirtualCharacterPendantInfoReq saveVirtualCharacterPendantInfoReq = new SaveVirtualCharacterPendantInfoReq();
            saveVirtualCharacterPendantInfoReq.readFrom(jceInputStream);
            return saveVirtualCharacterPendantInfoReq;
        }

        public SaveVirtualCharacterPendantInfoReq[] newArray(int size) {
            return new SaveVirtualCharacterPendantInfoReq[size];
        }
    };

    /**
     * Returns the name without the Java package prefix, unlike fullClassName.
     */
    public String className() {
        return "HUYA.SaveVirtualCharacterPendantInfoReq";
    }
}
