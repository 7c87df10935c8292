/*
 * Holds one UI load timing record (uid, tid, sid, two version strings and a load time) and
 * converts it between JCE tag-encoded bytes and Android parcels. writeTo assigns tags 1 to 6 in
 * field order, and readFrom reads them back with the same numbers. writeToParcel and CREATOR wrap
 * that exchange in a single parcel byte array. equals, hashCode and display all use the same six
 * fields.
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

public class ClientUILoadItem extends JceStruct implements Cloneable, Parcelable {

    /**
     * Reverses writeToParcel: reads the next byte array, wraps it in a JceInputStream and decodes
     * it into a new default instance through readFrom.
     */
    public static final Parcelable.Creator<ClientUILoadItem> CREATOR = new Parcelable.Creator<ClientUILoadItem>() {
        @Override
        public ClientUILoadItem createFromParcel(Parcel parcel) {
            byte[] byteArray = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(byteArray);
            ClientUILoadItem clientUILoadItem = new ClientUILoadItem();
            clientUILoadItem.readFrom(jceInputStream);
            return clientUILoadItem;
        }

        @Override
        public ClientUILoadItem[] newArray(int size) {
            return new ClientUILoadItem[size];
        }
    };
    /**
     * uid, tid, sid and loadTime are longs written unconditionally; only the two strings can be
     * absent from the output, and only when null.
     */
    public long uid = 0;
    public long tid = 0;
    public long sid = 0;
    public String tplVersion = "";
    public String yyVersion = "";
    public long loadTime = 0;

    /**
     * Runs each field's initializer value through its setter, leaving all longs at 0 and both
     * strings empty.
     */
    public ClientUILoadItem() {
        setUid(this.uid);
        setTid(this.tid);
        setSid(this.sid);
        setTplVersion(this.tplVersion);
        setYyVersion(this.yyVersion);
        setLoadTime(this.loadTime);
    }

    public ClientUILoadItem(long uid, long tid, long sid, String tplVersion, String yyVersion, long loadTime) {
        setUid(uid);
        setTid(tid);
        setSid(sid);
        setTplVersion(tplVersion);
        setYyVersion(yyVersion);
        setLoadTime(loadTime);
    }

    /**
     * Returns the superclass clone, or null if that throws CloneNotSupportedException.
     */
    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    @Override // com.duowan.taf.jce.JceStruct
    public void display(StringBuilder sb, int level) {
        JceDisplayer jceDisplayer = new JceDisplayer(sb, level);
        jceDisplayer.display(this.uid, "uid");
        jceDisplayer.display(this.tid, "tid");
        jceDisplayer.display(this.sid, "sid");
        jceDisplayer.display(this.tplVersion, "tplVersion");
        jceDisplayer.display(this.yyVersion, "yyVersion");
        jceDisplayer.display(this.loadTime, "loadTime");
    }

    /**
     * Equal only to another instance of exactly this class whose six fields all match under
     * JceUtil.equals.
     */
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || ClientUILoadItem.class != obj.getClass()) {
            return false;
        }
        ClientUILoadItem clientUILoadItem = (ClientUILoadItem) obj;
        return JceUtil.equals(this.uid, clientUILoadItem.uid) && JceUtil.equals(this.tid, clientUILoadItem.tid) && JceUtil.equals(this.sid, clientUILoadItem.sid) && JceUtil.equals(this.tplVersion, clientUILoadItem.tplVersion) && JceUtil.equals(this.yyVersion, clientUILoadItem.yyVersion) && JceUtil.equals(this.loadTime, clientUILoadItem.loadTime);
    }

    @Override // android.os.Parcelable
    public int describeContents() {
        return 0;
    }

    public long getLoadTime() {
        return this.loadTime;
    }

    public long getSid() {
        return this.sid;
    }

    public long getTid() {
        return this.tid;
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
     * Combines the JceUtil hashes of the same six fields that equals checks, in field order,
     * through Arrays.hashCode.
     */
    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.uid), JceUtil.hashCode(this.tid), JceUtil.hashCode(this.sid), JceUtil.hashCode(this.tplVersion), JceUtil.hashCode(this.yyVersion), JceUtil.hashCode(this.loadTime)});
    }

    /**
     * Reads tags 1 to 6 in ascending order to match writeTo. For the four longs, the current value
     * is passed as the default and the tag is marked optional, so a missing tag keeps the prior
     * value; for example, decoding bytes that lack tag 6 into a fresh instance leaves loadTime at
     * 0.
     */
    @Override // com.duowan.taf.jce.JceStruct
    public void readFrom(JceInputStream jceInputStream) {
        setUid(jceInputStream.read(this.uid, 1, false));
        setTid(jceInputStream.read(this.tid, 2, false));
        setSid(jceInputStream.read(this.sid, 3, false));
        setTplVersion(jceInputStream.readString(4, false));
        setYyVersion(jceInputStream.readString(5, false));
        setLoadTime(jceInputStream.read(this.loadTime, 6, false));
    }

    public void setLoadTime(long loadTime) {
        this.loadTime = loadTime;
    }

    public void setSid(long sid) {
        this.sid = sid;
    }

    public void setTid(long tid) {
        this.tid = tid;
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

    /**
     * Emits tags 1, 2, 3 and 6 always and tags 4 and 5 only for non-null strings, so a reader must
     * tolerate the string tags being absent.
     */
    @Override // com.duowan.taf.jce.JceStruct
    public void writeTo(JceOutputStream jceOutputStream) {
        jceOutputStream.write(this.uid, 1);
        jceOutputStream.write(this.tid, 2);
        jceOutputStream.write(this.sid, 3);
        String tplVersion = this.tplVersion;
        if (tplVersion != null) {
            jceOutputStream.write(tplVersion, 4);
        }
        String yyVersion = this.yyVersion;
        if (yyVersion != null) {
            jceOutputStream.write(yyVersion, 5);
        }
        jceOutputStream.write(this.loadTime, 6);
    }

    /**
     * Encodes through writeTo into a new JceOutputStream and stores the bytes as one parcel byte
     * array; flags are ignored.
     */
    @Override // android.os.Parcelable
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }

    /**
     * Gives the JCE-side type name; fullClassName gives the Java package path.
     */
    public String className() {
        return "HUYA.ClientUILoadItem";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.ClientUILoadItem";
    }
}
