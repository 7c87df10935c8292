/*
 * Holds a request made of a VideoReqHeader, the int fields execute and type, and the long fields
 * momid, vid, startCreateTime and endCreateTime, all encoded in JCE tagged binary under tags 0 to
 * 6. readFrom decodes the header against a static prototype built on the first call, and it reads
 * each other field with that field's current value as the fallback. writeTo writes the header only
 * when it is non-null. The Parcel methods wrap the same encoding in a byte array.
 */
package com.duowan.HUYAVIDEO;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

public class CleanMomentVideoRelateReq extends JceStruct implements Cloneable, Parcelable {
    /**
     * Static prototype for the nested header, created on the first readFrom and shared by all
     * instances.
     */
    public static VideoReqHeader cache_reqHeader;
    public VideoReqHeader reqHeader = null;
    public int execute = 0;
    public long momid = 0;
    public long vid = 0;
    public long startCreateTime = 0;
    public long endCreateTime = 0;
    public int type = 0;

    public CleanMomentVideoRelateReq() {
    }

    public CleanMomentVideoRelateReq(VideoReqHeader reqHeader, int execute, long momid, long vid, long startCreateTime, long endCreateTime, int type) {
        this.reqHeader = reqHeader;
        this.execute = execute;
        this.momid = momid;
        this.vid = vid;
        this.startCreateTime = startCreateTime;
        this.endCreateTime = endCreateTime;
        this.type = type;
    }

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        if (cache_reqHeader == null) {
            cache_reqHeader = new VideoReqHeader();
        }
        this.reqHeader = jceInputStream.read(cache_reqHeader, 0, false);
        // If the stream lacks one of tags 1 to 6, that field keeps its current value, which is 0
        // on a freshly built object.
        this.execute = jceInputStream.read(this.execute, 1, false);
        this.momid = jceInputStream.read(this.momid, 2, false);
        this.vid = jceInputStream.read(this.vid, 3, false);
        this.startCreateTime = jceInputStream.read(this.startCreateTime, 4, false);
        this.endCreateTime = jceInputStream.read(this.endCreateTime, 5, false);
        this.type = jceInputStream.read(this.type, 6, false);
    }

    @Override
    public void writeTo(JceOutputStream jceOutputStream) {
        // Only the header is optional here, and tags 1 to 6 are always written. A request with a
        // null header and all-zero fields therefore still encodes six values.
        VideoReqHeader videoReqHeader = this.reqHeader;
        if (videoReqHeader != null) {
            jceOutputStream.write(videoReqHeader, 0);
        }
        jceOutputStream.write(this.execute, 1);
        jceOutputStream.write(this.momid, 2);
        jceOutputStream.write(this.vid, 3);
        jceOutputStream.write(this.startCreateTime, 4);
        jceOutputStream.write(this.endCreateTime, 5);
        jceOutputStream.write(this.type, 6);
    }

    @Override
    public void display(StringBuilder sb, int level) {
        JceDisplayer jceDisplayer = new JceDisplayer(sb, level);
        jceDisplayer.display(this.reqHeader, "reqHeader");
        jceDisplayer.display(this.execute, "execute");
        jceDisplayer.display(this.momid, "momid");
        jceDisplayer.display(this.vid, "vid");
        jceDisplayer.display(this.startCreateTime, "startCreateTime");
        jceDisplayer.display(this.endCreateTime, "endCreateTime");
        jceDisplayer.display(this.type, "type");
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || CleanMomentVideoRelateReq.class != obj.getClass()) {
            return false;
        }
        CleanMomentVideoRelateReq cleanMomentVideoRelateReq = (CleanMomentVideoRelateReq) obj;
        // Compares all seven fields, the header included, and requires the exact same class, so a
        // subclass instance never compares equal.
        return JceUtil.equals(this.reqHeader, cleanMomentVideoRelateReq.reqHeader) && JceUtil.equals(this.execute, cleanMomentVideoRelateReq.execute) && JceUtil.equals(this.momid, cleanMomentVideoRelateReq.momid) && JceUtil.equals(this.vid, cleanMomentVideoRelateReq.vid) && JceUtil.equals(this.startCreateTime, cleanMomentVideoRelateReq.startCreateTime) && JceUtil.equals(this.endCreateTime, cleanMomentVideoRelateReq.endCreateTime) && JceUtil.equals(this.type, cleanMomentVideoRelateReq.type);
    }

    @Override
    public int hashCode() {
        // Hashes the same seven fields that equals compares, using Arrays.hashCode's 31-based
        // combination.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.reqHeader), JceUtil.hashCode(this.execute), JceUtil.hashCode(this.momid), JceUtil.hashCode(this.vid), JceUtil.hashCode(this.startCreateTime), JceUtil.hashCode(this.endCreateTime), JceUtil.hashCode(this.type)});
    }

    @Override
    public Object clone() {
        try {
            // Object.clone copies shallowly, so the clone shares the VideoReqHeader object and a
            // change to that header's fields shows in both objects.
            return super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public String className() {
        // Fixed literals: renaming or moving the class leaves them unchanged unless they are
        // edited here too.
        return "HUYAVIDEO.CleanMomentVideoRelateReq";
    }

    public String fullClassName() {
        return "com.duowan.HUYAVIDEO.CleanMomentVideoRelateReq";
    }

    public static final Parcelable.Creator<CleanMomentVideoRelateReq> CREATOR = new Parcelable.Creator<CleanMomentVideoRelateReq>() {

        @Override
        public CleanMomentVideoRelateReq createFromParcel(Parcel parcel) {
            // Reverses writeToParcel by decoding the single byte array into a new default instance
            // through readFrom.
            byte[] createByteArray = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(createByteArray);
            CleanMomentVideoRelateReq cleanMomentVideoRelateReq = new CleanMomentVideoRelateReq();
            cleanMomentVideoRelateReq.readFrom(jceInputStream);
            return cleanMomentVideoRelateReq;
        }

        @Override
        public CleanMomentVideoRelateReq[] newArray(int size) {
            return new CleanMomentVideoRelateReq[size];
        }
    };

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        // The flags argument is ignored; the Parcel always receives the full JCE encoding as one
        // byte array.
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }
}
