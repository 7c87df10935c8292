/*
 * Bundles one MVideoLinkMicStat, a list of MVideoMicSeatStat entries and an int under JCE tags 0,
 * 1 and 2. The JCE stream encodes the nested struct and each list element, so this class only
 * assigns tags and handles nulls. Parcel transport wraps the full JCE encoding in one byte array,
 * read back by CREATOR through readFrom. Two static templates, cache_tStat and cache_vSeats, are
 * built on the first readFrom and then shared by every instance.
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

public class MVideoLinkMicStatNotify extends JceStruct implements Cloneable, Parcelable {

    public static final Parcelable.Creator<MVideoLinkMicStatNotify> CREATOR = new Parcelable.Creator<MVideoLinkMicStatNotify>() {
        @Override
        public MVideoLinkMicStatNotify createFromParcel(Parcel source) {
            // Decodes the byte array written by writeToParcel into a new default instance,
            // including the nested struct and the list.
            byte[] data = source.createByteArray();
            JceInputStream is = new JceInputStream();
            is.warp(data);
            com.duowan.HUYA.MVideoLinkMicStatNotify m = new com.duowan.HUYA.MVideoLinkMicStatNotify();
            m.readFrom(is);
            return m;
        }

        @Override
        public MVideoLinkMicStatNotify[] newArray(int size) {
            return new MVideoLinkMicStatNotify[size];
        }
    };

    @Nullable
    public MVideoLinkMicStat tStat;

    /**
     * Null by default; writeTo then omits tag 1 entirely rather than writing an empty list.
     */
    @Nullable
    public ArrayList<MVideoMicSeatStat> vSeats;

    public int iVersion;

    public MVideoLinkMicStatNotify() {
        this.tStat = null;
        this.vSeats = null;
        this.iVersion = 0;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        JceOutputStream os = new JceOutputStream();
        writeTo(os);
        out.writeByteArray(os.toByteArray());
    }

    /**
     * Returns whatever super.clone yields, or null when CloneNotSupportedException is thrown and
     * swallowed.
     */
    public Object clone(){ 
        Object o = null;
        try {
            o = super.clone(); 
        } catch (CloneNotSupportedException e) {
        }
        return o; 
    }

    /**
     * Passes the nested struct and the whole list to JceDisplayer, which renders them at the same
     * indent level as the int.
     */
    public void display(StringBuilder sb, int level) { 
        JceDisplayer _ds = new JceDisplayer(sb, level); 
        _ds.display(this.tStat, "tStat");
        _ds.display(this.vSeats, "vSeats");
        _ds.display(this.iVersion, "iVersion");
    }

    public boolean equals(Object o) { 
        if (this == o) {
            return true;
        }
        if (null == o) {
            return false;
        }
        if (MVideoLinkMicStatNotify.class != o.getClass()) {
            return false;
        }
        MVideoLinkMicStatNotify t = (MVideoLinkMicStatNotify) o;
        return (JceUtil.equals(this.tStat, t.tStat))
            && (JceUtil.equals(this.vSeats, t.vSeats))
            && (JceUtil.equals(this.iVersion, t.iVersion));
    } 

    public int hashCode() { 
        return Arrays.hashCode(new int[]{
            JceUtil.hashCode(tStat),
            JceUtil.hashCode(vSeats),
            JceUtil.hashCode(iVersion)
        });
    }
    public void readFrom(JceInputStream _is) { 
        // A default MVideoLinkMicStat serves as the template telling the stream which struct type
        // to decode at tag 0. The cast narrows the general value returned by read.
        if (null == cache_tStat) {
            cache_tStat = new MVideoLinkMicStat();
        }
        this.tStat = (MVideoLinkMicStat) _is.read(cache_tStat, 0, false);

        // A list holding one default MVideoMicSeatStat tells the stream the element type to decode
        // for tag 1.
        if (null == cache_vSeats) {
            cache_vSeats = new ArrayList<>();
            MVideoMicSeatStat tmp = new MVideoMicSeatStat();
            cache_vSeats.add(tmp);
        }
        this.vSeats = (ArrayList<MVideoMicSeatStat>) _is.read(cache_vSeats, 1, false);
        this.iVersion = _is.read(this.iVersion, 2, false);
    } 

    /**
     * iVersion is always written, and tStat and vSeats only when non-null, so a default instance
     * encodes tag 2 alone.
     */
    public void writeTo(JceOutputStream _os) { 
        if (null != this.tStat) {
            _os.write(this.tStat, 0);
        }
        if (null != this.vSeats) {
            _os.write(this.vSeats, 1);
        }
        _os.write(this.iVersion, 2);
    } 

    /**
     * Stores tStat and vSeats by reference, so the caller's list is not copied.
     */
    public MVideoLinkMicStatNotify(MVideoLinkMicStat tStat, ArrayList<MVideoMicSeatStat> vSeats, int iVersion) { 
        this();
        this.tStat = tStat;
        this.vSeats = vSeats;
        this.iVersion = iVersion;
    } 
    public String className() { 
        return "HUYA.MVideoLinkMicStatNotify";
    } 
    public String fullClassName() { 
        return "com.duowan.HUYA.MVideoLinkMicStatNotify";
    }
    /**
     * Static templates shared by every instance and used only inside readFrom.
     */
    public static MVideoLinkMicStat cache_tStat;
    public static ArrayList<MVideoMicSeatStat> cache_vSeats;
}
