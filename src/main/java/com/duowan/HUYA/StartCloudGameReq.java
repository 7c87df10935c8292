/*
 * Holds the parameters of a cloud-game start request and converts them to and from JCE bytes and
 * Android Parcels. writeTo emits the six fields under tags 0 to 5 in ascending order, and readFrom
 * reads them back in that same order, so the two methods must change together whenever a field is
 * added or renumbered. Parcel transport sits on top of this: writeToParcel encodes through writeTo
 * into one byte array, and CREATOR wraps that array in a JceInputStream and decodes it with
 * readFrom. equals, hashCode and display all cover the same six fields.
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

public class StartCloudGameReq extends JceStruct implements Cloneable, Parcelable {
    /**
     * Reverses writeToParcel. The parcel's next item must be one byte array holding a complete JCE
     * encoding, and a fresh instance is built from it.
     */
    public static final Parcelable.Creator<StartCloudGameReq> CREATOR = new Parcelable.Creator<StartCloudGameReq>() {
        @Override
        public StartCloudGameReq createFromParcel(Parcel parcel) {
            byte[] createByteArray = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(createByteArray);
            StartCloudGameReq startCloudGameReq = new StartCloudGameReq();
            startCloudGameReq.readFrom(jceInputStream);
            return startCloudGameReq;
        }

        @Override
        public StartCloudGameReq[] newArray(int size) {
            return new StartCloudGameReq[size];
        }
    };
    /**
     * Static and shared by every instance. The first readFrom call creates it, and each decode
     * then hands it to the stream as the template for tag 0.
     */
    public static UserId cache_tId;
    public int iAppId = 0;
    public int iExpiredTime = 0;
    public int iSignalProtocol = 0;
    public String sGameId = "";
    public String sStartupArgs = "";
    public UserId tId = null;

    public StartCloudGameReq() {
    }

    /**
     * Arguments follow tag order 0 to 5 rather than field declaration order, and the values are
     * stored as given, including null references.
     */
    public StartCloudGameReq(UserId tId, String sGameId, int iSignalProtocol, int iAppId, String sStartupArgs, int iExpiredTime) {
        this.tId = tId;
        this.sGameId = sGameId;
        this.iSignalProtocol = iSignalProtocol;
        this.iAppId = iAppId;
        this.sStartupArgs = sStartupArgs;
        this.iExpiredTime = iExpiredTime;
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
        return "HUYA.StartCloudGameReq";
    }

    @Override // android.os.Parcelable
    public int describeContents() {
        return 0;
    }

    @Override // com.duowan.taf.jce.JceStruct
    public void display(StringBuilder sb, int level) {
        JceDisplayer jceDisplayer = new JceDisplayer(sb, level);
        jceDisplayer.display(this.tId, "tId");
        jceDisplayer.display(this.sGameId, "sGameId");
        jceDisplayer.display(this.iSignalProtocol, "iSignalProtocol");
        jceDisplayer.display(this.iAppId, "iAppId");
        jceDisplayer.display(this.sStartupArgs, "sStartupArgs");
        jceDisplayer.display(this.iExpiredTime, "iExpiredTime");
    }

    @Override // java.lang.Object
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Comparing exact classes means a subclass instance is never equal to a StartCloudGameReq,
        // which keeps equals symmetric.
        if (obj == null || StartCloudGameReq.class != obj.getClass()) {
            return false;
        }
        StartCloudGameReq startCloudGameReq = (StartCloudGameReq) obj;
        return JceUtil.equals(this.tId, startCloudGameReq.tId) && JceUtil.equals(this.sGameId, startCloudGameReq.sGameId) && JceUtil.equals(this.iSignalProtocol, startCloudGameReq.iSignalProtocol) && JceUtil.equals(this.iAppId, startCloudGameReq.iAppId) && JceUtil.equals(this.sStartupArgs, startCloudGameReq.sStartupArgs) && JceUtil.equals(this.iExpiredTime, startCloudGameReq.iExpiredTime);
    }

    public String fullClassName() {
        return "com.duowan.HUYA.StartCloudGameReq";
    }

    public int getIAppId() {
        return this.iAppId;
    }

    public int getIExpiredTime() {
        return this.iExpiredTime;
    }

    public int getISignalProtocol() {
        return this.iSignalProtocol;
    }

    public String getSGameId() {
        return this.sGameId;
    }

    public String getSStartupArgs() {
        return this.sStartupArgs;
    }

    public UserId getTId() {
        return this.tId;
    }

    @Override // java.lang.Object
    public int hashCode() {
        // Folds the same six fields that equals compares, so requests that are equal also hash
        // alike.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.tId), JceUtil.hashCode(this.sGameId), JceUtil.hashCode(this.iSignalProtocol), JceUtil.hashCode(this.iAppId), JceUtil.hashCode(this.sStartupArgs), JceUtil.hashCode(this.iExpiredTime)});
    }

    @Override // com.duowan.taf.jce.JceStruct
    public void readFrom(JceInputStream jceInputStream) {
        if (cache_tId == null) {
            cache_tId = new UserId();
        }
        // Tag 0 is optional, and the UserId that the stream returns replaces tId.
        setTId(jceInputStream.read(cache_tId, 0, false));
        setSGameId(jceInputStream.readString(1, false));
        // Each optional int read passes the field's current value as its default. When a tag is
        // missing from the bytes, the field keeps what it held, for example 0 on a freshly
        // constructed object.
        setISignalProtocol(jceInputStream.read(this.iSignalProtocol, 2, false));
        setIAppId(jceInputStream.read(this.iAppId, 3, false));
        setSStartupArgs(jceInputStream.readString(4, false));
        setIExpiredTime(jceInputStream.read(this.iExpiredTime, 5, false));
    }

    public void setIAppId(int iAppId) {
        this.iAppId = iAppId;
    }

    public void setIExpiredTime(int iExpiredTime) {
        this.iExpiredTime = iExpiredTime;
    }

    public void setISignalProtocol(int iSignalProtocol) {
        this.iSignalProtocol = iSignalProtocol;
    }

    public void setSGameId(String sGameId) {
        this.sGameId = sGameId;
    }

    public void setSStartupArgs(String sStartupArgs) {
        this.sStartupArgs = sStartupArgs;
    }

    public void setTId(UserId tId) {
        this.tId = tId;
    }

    @Override // com.duowan.taf.jce.JceStruct
    public void writeTo(JceOutputStream jceOutputStream) {
        // A null reference is skipped rather than written, so its tag is simply absent from the
        // output. The three ints at tags 2, 3 and 5 are written every time.
        UserId userId = this.tId;
        if (userId != null) {
            jceOutputStream.write(userId, 0);
        }
        String sGameId = this.sGameId;
        if (sGameId != null) {
            jceOutputStream.write(sGameId, 1);
        }
        jceOutputStream.write(this.iSignalProtocol, 2);
        jceOutputStream.write(this.iAppId, 3);
        String sStartupArgs = this.sStartupArgs;
        if (sStartupArgs != null) {
            jceOutputStream.write(sStartupArgs, 4);
        }
        jceOutputStream.write(this.iExpiredTime, 5);
    }

    @Override // android.os.Parcelable
    public void writeToParcel(Parcel parcel, int flags) {
        // A new stream is created on every call. The bytes stored in the parcel are exactly
        // writeTo's encoding, which is the form createFromParcel expects.
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }
}
