/*
 * Holds a reply made of one MVideoLinkMicStat, a list of MVideoMicSeatStat entries and an int
 * version, and converts it to and from the JCE tagged binary format under tags 0, 1 and 2. writeTo
 * and readFrom are the two halves of that format, so they must agree on tag numbers and types.
 * writeToParcel and CREATOR reuse them, which means an Android Parcel carries the whole struct as
 * one JCE byte array. The static cache fields are shared by every instance and serve readFrom only
 * as type templates.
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

import java.util.ArrayList;
import java.util.Arrays;

public class MVideoLinkMicStatRsp extends JceStruct implements Cloneable, Parcelable {
    /**
     * Created on the first readFrom and then reused by every instance. The reader uses it only to
     * know which struct type to decode at tag 0.
     */
    public static MVideoLinkMicStat cache_tStat;
    /**
     * Holds one empty MVideoMicSeatStat placeholder, which gives the reader the element type of
     * the list at tag 1.
     */
    public static ArrayList<MVideoMicSeatStat> cache_vSeats;
    @Nullable
    public MVideoLinkMicStat tStat = null;
    @Nullable
    public ArrayList<MVideoMicSeatStat> vSeats = null;
    public int iVersion = 0;

    public MVideoLinkMicStatRsp() {
    }

    public MVideoLinkMicStatRsp(MVideoLinkMicStat tStat, ArrayList<MVideoMicSeatStat> vSeats, int iVersion) {
        this.tStat = tStat;
        this.vSeats = vSeats;
        this.iVersion = iVersion;
    }

    public String className() {
        return "HUYA.MVideoLinkMicStatRsp";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.MVideoLinkMicStatRsp";
    }

    /**
     * Object's clone copies field references, so tStat and the vSeats list are shared between the
     * clone and the original. If cloning throws, null is returned.
     */
    @Override
    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException unused) {
        }
        return o;
    }

    public void display(StringBuilder sb, int level) {
        JceDisplayer jceDisplayer = new JceDisplayer(sb, level);
        jceDisplayer.display((JceStruct) this.tStat, "tStat");
        jceDisplayer.display(this.vSeats, "vSeats");
        jceDisplayer.display(this.iVersion, "iVersion");
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Requires exactly this class, so an instance of a subclass never counts as equal.
        if (obj == null || MVideoLinkMicStatRsp.class != obj.getClass()) {
            return false;
        }
        MVideoLinkMicStatRsp mVideoLinkMicStatRsp = (MVideoLinkMicStatRsp) obj;
        return JceUtil.equals(this.tStat, mVideoLinkMicStatRsp.tStat) && JceUtil.equals(this.vSeats, mVideoLinkMicStatRsp.vSeats) && JceUtil.equals(this.iVersion, mVideoLinkMicStatRsp.iVersion);
    }

    public int hashCode() {
        // Folds the three per-field JceUtil hashes with Arrays.hashCode, so objects that are equal
        // under equals give the same hash.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.tStat), JceUtil.hashCode(this.vSeats), JceUtil.hashCode(this.iVersion)});
    }

    public void readFrom(JceInputStream jceInputStream) {
        if (cache_tStat == null) {
            cache_tStat = new MVideoLinkMicStat();
        }
        this.tStat = jceInputStream.read(cache_tStat, 0, false);
        if (cache_vSeats == null) {
            cache_vSeats = new ArrayList<>();
            cache_vSeats.add(new MVideoMicSeatStat());
        }
        this.vSeats = (ArrayList) jceInputStream.read(cache_vSeats, 1, false);
        // Passing the current iVersion as the fallback means a stream without tag 2 leaves the
        // field unchanged, which is 0 for a fresh instance.
        this.iVersion = jceInputStream.read(this.iVersion, 2, false);
    }

    /**
     * Null object fields are skipped, which leaves their tag absent from the stream. The int at
     * tag 2 is always written, even when it is 0.
     */
    public void writeTo(JceOutputStream jceOutputStream) {
        MVideoLinkMicStat mVideoLinkMicStat = this.tStat;
        if (mVideoLinkMicStat != null) {
            jceOutputStream.write((JceStruct) mVideoLinkMicStat, 0);
        }
        ArrayList<MVideoMicSeatStat> vSeats = this.vSeats;
        if (vSeats != null) {
            jceOutputStream.write(vSeats, 1);
        }
        jceOutputStream.write(this.iVersion, 2);
    }

    public int describeContents() {
        return 0;
    }

    /**
     * flags is ignored. The struct goes in as a single byte array that createFromParcel reads back
     * with createByteArray, so these two must stay paired.
     */
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }

    public static final Creator<MVideoLinkMicStatRsp> CREATOR = new Creator<MVideoLinkMicStatRsp>() {
        public MVideoLinkMicStatRsp createFromParcel(Parcel parcel) {
            // Reads back the byte array written by writeToParcel and decodes it through readFrom
            // into a new instance.
            byte[] byteArray = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(byteArray);
            MVideoLinkMicStatRsp mVideoLinkMicStatRsp = new MVideoLinkMicStatRsp();
            mVideoLinkMicStatRsp.readFrom(jceInputStream);
            return mVideoLinkMicStatRsp;
        }

        public MVideoLinkMicStatRsp[] newArray(int size) {
            return new MVideoLinkMicStatRsp[size];
        }
    };
}
