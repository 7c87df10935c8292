/*
 * Holds the reply to a game live-stream start: a room id, a user id, a numeric result code and a
 * result message, under JCE tags 0 to 3. writeTo and readFrom process the tags in the same
 * ascending order. The Parcelable methods move the writeTo bytes as one byte array, which CREATOR
 * feeds back through readFrom. equals, hashCode and display use the same four fields.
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

public class StartGameLiveRes extends JceStruct implements Cloneable, Parcelable {
    /**
     * Decodes the byte array written by writeToParcel, which must be the parcel's next item.
     */
    public static final Parcelable.Creator<StartGameLiveRes> CREATOR = new Parcelable.Creator<StartGameLiveRes>() {
        @Override
        public StartGameLiveRes createFromParcel(Parcel parcel) {
            byte[] createByteArray = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(createByteArray);
            StartGameLiveRes startGameLiveRes = new StartGameLiveRes();
            startGameLiveRes.readFrom(jceInputStream);
            return startGameLiveRes;
        }

        @Override
        public StartGameLiveRes[] newArray(int size) {
            return new StartGameLiveRes[size];
        }
    };
    /**
     * Despite its prefix this field is a String. It is written and read with the string methods at
     * tag 3.
     */
    public String iResultMessage = "";
    public String sRoomId = "";
    public int iResultCode = 0;
    public long lUid = 0;

    public StartGameLiveRes() {
    }

    /**
     * Arguments follow tag order 0 to 3 rather than declaration order, and they are stored without
     * checks.
     */
    public StartGameLiveRes(String sRoomId, long lUid, int iResultCode, String iResultMessage) {
        this.sRoomId = sRoomId;
        this.lUid = lUid;
        this.iResultCode = iResultCode;
        this.iResultMessage = iResultMessage;
    }

    @Override // java.lang.Object
    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException unused) {
            return null;
        }
    }

    public String className() {
        return "HUYA.StartGameLiveRes";
    }

    @Override // android.os.Parcelable
    public int describeContents() {
        return 0;
    }

    @Override // com.duowan.taf.jce.JceStruct
    public void display(StringBuilder sb, int level) {
        JceDisplayer jceDisplayer = new JceDisplayer(sb, level);
        jceDisplayer.display(this.sRoomId, "sRoomId");
        jceDisplayer.display(this.lUid, "lUid");
        jceDisplayer.display(this.iResultCode, "iResultCode");
        jceDisplayer.display(this.iResultMessage, "iResultMessage");
    }

    @Override // java.lang.Object
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // An exact class match is required, so a subclass instance is never equal to this type.
        if (obj == null || StartGameLiveRes.class != obj.getClass()) {
            return false;
        }
        StartGameLiveRes startGameLiveRes = (StartGameLiveRes) obj;
        return JceUtil.equals(this.sRoomId, startGameLiveRes.sRoomId) && JceUtil.equals(this.lUid, startGameLiveRes.lUid) && JceUtil.equals(this.iResultCode, startGameLiveRes.iResultCode) && JceUtil.equals(this.iResultMessage, startGameLiveRes.iResultMessage);
    }

    public String fullClassName() {
        return "com.duowan.HUYA.StartGameLiveRes";
    }

    public int getIResultCode() {
        return this.iResultCode;
    }

    public String getIResultMessage() {
        return this.iResultMessage;
    }

    public long getLUid() {
        return this.lUid;
    }

    public String getSRoomId() {
        return this.sRoomId;
    }

    @Override // java.lang.Object
    public int hashCode() {
        // Arrays.hashCode folds the four hashes as r = 31*r + h, starting from r = 1. With field
        // hashes 1, 2, 3 and 4 the steps give 32, 994, 30817 and finally 955331.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.sRoomId), JceUtil.hashCode(this.lUid), JceUtil.hashCode(this.iResultCode), JceUtil.hashCode(this.iResultMessage)});
    }

    @Override // com.duowan.taf.jce.JceStruct
    public void readFrom(JceInputStream jceInputStream) {
        setSRoomId(jceInputStream.readString(0, false));
        // The long and the int pass their current values as defaults, so a missing tag 1 or 2
        // leaves them as they were.
        setLUid(jceInputStream.read(this.lUid, 1, false));
        setIResultCode(jceInputStream.read(this.iResultCode, 2, false));
        // Tag 3 is optional, and the string the stream returns replaces the current message.
        setIResultMessage(jceInputStream.readString(3, false));
    }

    public void setIResultCode(int iResultCode) {
        this.iResultCode = iResultCode;
    }

    public void setIResultMessage(String iResultMessage) {
        this.iResultMessage = iResultMessage;
    }

    public void setLUid(long lUid) {
        this.lUid = lUid;
    }

    public void setSRoomId(String sRoomId) {
        this.sRoomId = sRoomId;
    }

    @Override // com.duowan.taf.jce.JceStruct
    public void writeTo(JceOutputStream jceOutputStream) {
        // Strings at tags 0 and 3 are skipped when null. lUid and iResultCode are always written,
        // even when they are zero.
        String sRoomId = this.sRoomId;
        if (sRoomId != null) {
            jceOutputStream.write(sRoomId, 0);
        }
        jceOutputStream.write(this.lUid, 1);
        jceOutputStream.write(this.iResultCode, 2);
        String iResultMessage = this.iResultMessage;
        if (iResultMessage != null) {
            jceOutputStream.write(iResultMessage, 3);
        }
    }

    @Override // android.os.Parcelable
    public void writeToParcel(Parcel parcel, int flags) {
        // Stores the writeTo encoding as a single byte array, which is the form createFromParcel
        // unwraps.
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }
}
