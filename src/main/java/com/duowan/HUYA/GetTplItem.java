/*
 * Holds ten fields (three long ids uid, tid and sid, five strings, an int retCode and a long
 * downLoadTime) and converts them to and from JCE bytes, Android parcels and debug text. Its tags
 * run from 1 to 10, with no tag 0. writeTo and readFrom must keep the same numbering for the
 * parcel round-trip to work. Both constructors and readFrom assign every field through the
 * setters.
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

public class GetTplItem extends JceStruct implements Cloneable, Parcelable {
    public long uid = 0;
    public long tid = 0;
    public long sid = 0;
    public String tplId = "";
    public String tplVersion = "";
    public String yyVersion = "";
    public String ip = "";
    public String netType = "";
    public int retCode = 0;
    public long downLoadTime = 0;

    /**
     * setUid gets a literal 0L while the others receive their own initial values; either way a new
     * item holds zeros and empty strings.
     */
    public GetTplItem() {
        setUid(0L);
        setTid(this.tid);
        setSid(this.sid);
        setTplId(this.tplId);
        setTplVersion(this.tplVersion);
        setYyVersion(this.yyVersion);
        setIp(this.ip);
        setNetType(this.netType);
        setRetCode(this.retCode);
        setDownLoadTime(this.downLoadTime);
    }

    /**
     * Parameter order matches tags 1 to 10; string arguments are stored as given and may be null,
     * in which case writeTo skips them.
     */
    public GetTplItem(long uid, long tid, long sid, String tplId, String tplVersion, String yyVersion, String ip, String netType, int retCode, long downLoadTime) {
        setUid(uid);
        setTid(tid);
        setSid(sid);
        setTplId(tplId);
        setTplVersion(tplVersion);
        setYyVersion(yyVersion);
        setIp(ip);
        setNetType(netType);
        setRetCode(retCode);
        setDownLoadTime(downLoadTime);
    }

    /**
     * Every field is a primitive or an immutable String, so the shallow copy from Object.clone
     * already gives an independent item; null is returned only if cloning throws.
     */
    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException unused) {
            return null;
        }
    }

    /**
     * Writes the fields in tag order, each labelled with its field name.
     */
    public void display(StringBuilder sb, int level) {
        JceDisplayer jceDisplayer = new JceDisplayer(sb, level);
        jceDisplayer.display(this.uid, "uid");
        jceDisplayer.display(this.tid, "tid");
        jceDisplayer.display(this.sid, "sid");
        jceDisplayer.display(this.tplId, "tplId");
        jceDisplayer.display(this.tplVersion, "tplVersion");
        jceDisplayer.display(this.yyVersion, "yyVersion");
        jceDisplayer.display(this.ip, "ip");
        jceDisplayer.display(this.netType, "netType");
        jceDisplayer.display(this.retCode, "retCode");
        jceDisplayer.display(this.downLoadTime, "downLoadTime");
    }

    /**
     * Requires exactly this class, then compares all ten fields in tag order; the first mismatch
     * stops the chain.
     */
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || GetTplItem.class != obj.getClass()) {
            return false;
        }
        GetTplItem getTplItem = (GetTplItem) obj;
        return JceUtil.equals(this.uid, getTplItem.uid) && JceUtil.equals(this.tid, getTplItem.tid) && JceUtil.equals(this.sid, getTplItem.sid) && JceUtil.equals(this.tplId, getTplItem.tplId) && JceUtil.equals(this.tplVersion, getTplItem.tplVersion) && JceUtil.equals(this.yyVersion, getTplItem.yyVersion) && JceUtil.equals(this.ip, getTplItem.ip) && JceUtil.equals(this.netType, getTplItem.netType) && JceUtil.equals(this.retCode, getTplItem.retCode) && JceUtil.equals(this.downLoadTime, getTplItem.downLoadTime);
    }

    public String fullClassName() {
        return "com.duowan.HUYA.GetTplItem";
    }

    public long getDownLoadTime() {
        return this.downLoadTime;
    }

    public String getIp() {
        return this.ip;
    }

    public String getNetType() {
        return this.netType;
    }

    public int getRetCode() {
        return this.retCode;
    }

    public long getSid() {
        return this.sid;
    }

    public long getTid() {
        return this.tid;
    }

    public String getTplId() {
        return this.tplId;
    }

    public String getTplVersion() {
        return this.tplVersion;
    }

    public long getUid() {
        return this.uid;
    }

    public String getYyVersion() {
        return this.yyVersion;
    }

    /**
     * Packs the ten field hashes into an array and combines them with Arrays.hashCode, covering
     * the same fields equals compares.
     */
    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.uid), JceUtil.hashCode(this.tid), JceUtil.hashCode(this.sid), JceUtil.hashCode(this.tplId), JceUtil.hashCode(this.tplVersion), JceUtil.hashCode(this.yyVersion), JceUtil.hashCode(this.ip), JceUtil.hashCode(this.netType), JceUtil.hashCode(this.retCode), JceUtil.hashCode(this.downLoadTime)});
    }

    /**
     * Reads tags 1 to 10 with none required; the numeric reads pass the current value as the
     * fallback, so a missing tag keeps the constructor default of 0.
     */
    public void readFrom(JceInputStream jceInputStream) {
        setUid(jceInputStream.read(this.uid, 1, false));
        setTid(jceInputStream.read(this.tid, 2, false));
        setSid(jceInputStream.read(this.sid, 3, false));
        // The string reads take no fallback value, so what a missing string tag yields is up to
        // the stream, not this class.
        setTplId(jceInputStream.readString(4, false));
        setTplVersion(jceInputStream.readString(5, false));
        setYyVersion(jceInputStream.readString(6, false));
        setIp(jceInputStream.readString(7, false));
        setNetType(jceInputStream.readString(8, false));
        setRetCode(jceInputStream.read(this.retCode, 9, false));
        setDownLoadTime(jceInputStream.read(this.downLoadTime, 10, false));
    }

    /**
     * The setters store values with no checks; because the constructors and readFrom call them,
     * any logic added here also runs on every decode.
     */
    public void setDownLoadTime(long downLoadTime) {
        this.downLoadTime = downLoadTime;
    }

    public void setIp(String ip) {
        this.ip = ip;
    }

    public void setNetType(String netType) {
        this.netType = netType;
    }

    public void setRetCode(int retCode) {
        this.retCode = retCode;
    }

    public void setSid(long sid) {
        this.sid = sid;
    }

    public void setTid(long tid) {
        this.tid = tid;
    }

    public void setTplId(String tplId) {
        this.tplId = tplId;
    }

    public void setTplVersion(String tplVersion) {
        this.tplVersion = tplVersion;
    }

    public void setUid(long uid) {
        this.uid = uid;
    }

    public void setYyVersion(String yyVersion) {
        this.yyVersion = yyVersion;
    }

    public String className() {
        return "HUYA.GetTplItem";
    }

    /**
     * The numbers at tags 1 to 3, 9 and 10 are always written, and each string only when non-null.
     * An item whose ip is null therefore emits nine tags and leaves tag 7 out.
     */
    public void writeTo(JceOutputStream jceOutputStream) {
        jceOutputStream.write(this.uid, 1);
        jceOutputStream.write(this.tid, 2);
        jceOutputStream.write(this.sid, 3);
        String tplId = this.tplId;
        if (tplId != null) {
            jceOutputStream.write(tplId, 4);
        }
        String tplVersion = this.tplVersion;
        if (tplVersion != null) {
            jceOutputStream.write(tplVersion, 5);
        }
        String yyVersion = this.yyVersion;
        if (yyVersion != null) {
            jceOutputStream.write(yyVersion, 6);
        }
        String ip = this.ip;
        if (ip != null) {
            jceOutputStream.write(ip, 7);
        }
        String netType = this.netType;
        if (netType != null) {
            jceOutputStream.write(netType, 8);
        }
        jceOutputStream.write(this.retCode, 9);
        jceOutputStream.write(this.downLoadTime, 10);
    }

    @Override // android.os.Parcelable
    public int describeContents() {
        return 0;
    }

    @Override // android.os.Parcelable
    public void writeToParcel(Parcel parcel, int flags) {
        // Serialises through writeTo and hands the bytes to the parcel as one array; flags plays
        // no part.
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }

    public static final Parcelable.Creator<GetTplItem> CREATOR = new Parcelable.Creator<GetTplItem>() {
        @Override // android.os.Parcelable.Creator
        public GetTplItem createFromParcel(Parcel parcel) {
            // Reverses writeToParcel: the byte array is wrapped in a new stream and readFrom fills
            // a default-constructed item.
            byte[] createByteArray = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(createByteArray);
            GetTplItem getTplItem = new GetTplItem();
            getTplItem.readFrom(jceInputStream);
            return getTplItem;
        }

        @Override // android.os.Parcelable.Creator
        public GetTplItem[] newArray(int size) {
            // Returns an array of nulls of the requested size, as the Parcelable framework
            // expects.
            return new GetTplItem[size];
        }
    };
}
