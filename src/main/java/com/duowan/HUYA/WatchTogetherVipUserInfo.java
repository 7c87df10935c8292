/*
 * Describes a user by lUid, a VIP time, a VIP type and an id string, encoded as Jce tags 0 to 3.
 * Decoding and both constructors route every assignment through the setters, so any logic later
 * added to a setter also runs during construction and decoding. writeTo and readFrom must keep the
 * same tag numbers. The Parcelable methods wrap the Jce bytes for an Android Parcel, and equals,
 * hashCode and display list the fields in tag order.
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

public class WatchTogetherVipUserInfo extends JceStruct implements Cloneable, Parcelable {
    public int iVipType;
    public long lUid;
    public long lVipTime;
    /**
     * Not annotated as nullable, but the setter and the full constructor accept null, and writeTo
     * then leaves out tag 3.
     */
    public String sHYId;

    /**
     * Returns null instead of throwing when cloning is refused, so callers must check the result.
     */
    public Object clone() {
        try {
            return (WatchTogetherVipUserInfo) super.clone();
        } catch (CloneNotSupportedException unused) {
            return null;
        }
    }

    public void display(StringBuilder sb, int level) {
        JceDisplayer jceDisplayer = new JceDisplayer(sb, level);
        jceDisplayer.display(this.lUid, "lUid");
        jceDisplayer.display(this.lVipTime, "lVipTime");
        jceDisplayer.display(this.iVipType, "iVipType");
        jceDisplayer.display(this.sHYId, "sHYId");
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Only an object of exactly this class can compare equal; all four fields must match.
        if (obj != null && WatchTogetherVipUserInfo.class == obj.getClass()) {
            WatchTogetherVipUserInfo watchTogetherVipUserInfo = (WatchTogetherVipUserInfo) obj;
            if (JceUtil.equals(this.lUid, watchTogetherVipUserInfo.lUid) && JceUtil.equals(this.lVipTime, watchTogetherVipUserInfo.lVipTime) && JceUtil.equals(this.iVipType, watchTogetherVipUserInfo.iVipType) && JceUtil.equals(this.sHYId, watchTogetherVipUserInfo.sHYId)) {
                return true;
            }
            return false;
        }
        return false;
    }

    public int getIVipType() {
        return this.iVipType;
    }

    public long getLUid() {
        return this.lUid;
    }

    public long getLVipTime() {
        return this.lVipTime;
    }

    public String getSHYId() {
        return this.sHYId;
    }

    public int hashCode() {
        // Hashes the fields in tag order through an int array, so reordering the entries changes
        // the value.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.lUid), JceUtil.hashCode(this.lVipTime), JceUtil.hashCode(this.iVipType), JceUtil.hashCode(this.sHYId)});
    }

    public void readFrom(JceInputStream jceInputStream) {
        // Each setter receives the value read for its tag; for the numeric tags the current field
        // value is passed as the default when the tag is optional.
        setLUid(jceInputStream.read(this.lUid, 0, false));
        setLVipTime(jceInputStream.read(this.lVipTime, 1, false));
        setIVipType(jceInputStream.read(this.iVipType, 2, false));
        // The string read gets no current value, so sHYId takes whatever the stream returns for
        // tag 3.
        setSHYId(jceInputStream.readString(3, false));
    }

    public void setIVipType(int iVipType) {
        this.iVipType = iVipType;
    }

    public void setLUid(long lUid) {
        this.lUid = lUid;
    }

    public void setLVipTime(long lVipTime) {
        this.lVipTime = lVipTime;
    }

    /**
     * Stores the reference exactly as given, null included.
     */
    public void setSHYId(String sHYId) {
        this.sHYId = sHYId;
    }

    public void writeTo(JceOutputStream jceOutputStream) {
        jceOutputStream.write(this.lUid, 0);
        jceOutputStream.write(this.lVipTime, 1);
        jceOutputStream.write(this.iVipType, 2);
        String sHYId = this.sHYId;
        // A null id is not written, so the encoding then ends at tag 2.
        if (sHYId != null) {
            jceOutputStream.write(sHYId, 3);
        }
    }

    public WatchTogetherVipUserInfo() {
        this.lUid = 0;
        this.lVipTime = 0;
        this.iVipType = 0;
        this.sHYId = "";
        // Each setter is called with the value just assigned, so the fields end at 0, 0, 0 and an
        // empty string.
        setLUid(0L);
        setLVipTime(this.lVipTime);
        setIVipType(this.iVipType);
        setSHYId(this.sHYId);
    }

    public WatchTogetherVipUserInfo(long lUid, long lVipTime, int iVipType, String sHYId) {
        // Defaults are set directly first; the setters then overwrite them with the arguments.
        this.lUid = 0;
        this.lVipTime = 0;
        this.iVipType = 0;
        this.sHYId = "";
        setLUid(lUid);
        setLVipTime(lVipTime);
        setIVipType(iVipType);
        setSHYId(sHYId);
    }

    public String className() {
        return "HUYA.WatchTogetherVipUserInfo";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.WatchTogetherVipUserInfo";
    }

    @Override // android.os.Parcelable
    public int describeContents() {
        return 0;
    }

    @Override // android.os.Parcelable
    public void writeToParcel(Parcel parcel, int flags) {
        // Encodes with writeTo and writes the bytes as one array; the flags argument is not
        // consulted.
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }

    public static final Parcelable.Creator<WatchTogetherVipUserInfo> CREATOR = new Parcelable.Creator<WatchTogetherVipUserInfo>() { // from class: com.duowan.HUYA.WatchTogetherVipUserInfo.1
        @Override // android.os.Parcelable.Creator
        public WatchTogetherVipUserInfo createFromParcel(Parcel parcel) {
            // Unwraps the array from writeToParcel and decodes it into a new instance through
            // readFrom, so the setters run here too.
            byte[] createByteArray = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(createByteArray);
            WatchTogetherVipUserInfo watchTogetherVipUserInfo = new WatchTogetherVipUserInfo();
            watchTogetherVipUserInfo.readFrom(jceInputStream);
            return watchTogetherVipUserInfo;
        }

        @Override // android.os.Parcelable.Creator
        public WatchTogetherVipUserInfo[] newArray(int size) {
            return new WatchTogetherVipUserInfo[size];
        }
    };
}
