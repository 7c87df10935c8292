/*
 * Holds a UserId, a brand string and an int adrVersion as a JCE struct under tags 0, 1 and 2, and
 * moves that encoding through Android Parcels. readFrom fills the fields in tag order using a
 * static UserId template that every instance shares. writeTo writes them back under the same tags,
 * skipping null references. createFromParcel and writeToParcel wrap those two methods, so a tag
 * changed in one method but not the other breaks parcel round trips.
 */
package com.duowan.GameCenter;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Nullable;

import com.duowan.HUYA.UserId;
import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

public class GameDlInterceptEduReq extends JceStruct implements Cloneable, Parcelable {

    @Nullable
    public UserId tId = null;

    @Nullable
    public String brand = "";

    public int adrVersion = 0;

    public GameDlInterceptEduReq() {
    }

    /**
     * Returns super.clone, or null if that throws CloneNotSupportedException.
     */
    public Object clone() {
        Object o = null;

        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {
        }

        return o;
    }

    public void display(StringBuilder sb, int level) {
        JceDisplayer _os = new JceDisplayer(sb, level);
        _os.display(this.tId, "tId");
        _os.display(this.brand, "brand");
        _os.display(this.adrVersion, "adrVersion");
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }

        if (null == obj) {
            return false;
        }

        // Exact class match, so subclasses never compare equal.
        if (!(obj.getClass() == com.duowan.GameCenter.GameDlInterceptEduReq.class)) {
            return false;
        }

        GameDlInterceptEduReq _o = (GameDlInterceptEduReq) obj;
        return JceUtil.equals(this.tId, _o.tId) && JceUtil.equals(this.brand, _o.brand) && JceUtil.equals(this.adrVersion, _o.adrVersion);
    }

    public int hashCode() {

        int[] iList = new int[3];
        iList[0] = JceUtil.hashCode(this.tId);
        iList[1] = JceUtil.hashCode(this.brand);
        iList[2] = JceUtil.hashCode(this.adrVersion);

        return Arrays.hashCode(iList);
    }

    /**
     * Created lazily on the first readFrom and kept across calls and instances as the template for
     * tag 0.
     */
    public static UserId cache_tId;

    /**
     * Reads tags 0, 1 and 2 in ascending order, the same order writeTo uses.
     */
    public void readFrom(JceInputStream _is) {
        if (null == cache_tId) {
            cache_tId = new UserId();
        }
        this.tId = _is.read(cache_tId, 0, false);

        this.brand = _is.readString(1, false);

        // Passing adrVersion as the fallback means an absent tag 2 leaves in place 0 or whatever
        // value was set before.
        this.adrVersion = _is.read(this.adrVersion, 2, false);
    }

    /**
     * A null tId or brand produces no tag at all, while adrVersion is written even when it is 0.
     */
    public void writeTo(JceOutputStream _os) {
        if (null != this.tId) {
            _os.write(this.tId, 0);
        }

        if (null != this.brand) {
            _os.write(this.brand, 1);
        }

        _os.write(this.adrVersion, 2);
    }

    /**
     * Assigns the arguments directly, nulls included.
     */
    public GameDlInterceptEduReq(UserId tId, String brand, int adrVersion) {
        this.tId = tId;
        this.brand = brand;
        this.adrVersion = adrVersion;
    }

    public String fullClassName() {
        return "com.duowan.GameCenter.GameDlInterceptEduReq";
    }

    public String className() {
        return "GameCenter.GameDlInterceptEduReq";
    }

    public int describeContents() {
        return 0;
    }

    public static final Creator<com.duowan.GameCenter.GameDlInterceptEduReq> CREATOR = new Creator<com.duowan.GameCenter.GameDlInterceptEduReq>() {

        // Rebuilds an instance from the parcel's JCE bytes by wrapping them in a stream and
        // calling readFrom.
        public com.duowan.GameCenter.GameDlInterceptEduReq createFromParcel(Parcel _ss) {
            byte[] _b = _ss.createByteArray();
            JceInputStream _s = new JceInputStream();
            _s.warp(_b);
            com.duowan.GameCenter.GameDlInterceptEduReq _v = new com.duowan.GameCenter.GameDlInterceptEduReq();

            _v.readFrom(_s);

            return _v;
        }

        public com.duowan.GameCenter.GameDlInterceptEduReq[] newArray(int _s) {
            com.duowan.GameCenter.GameDlInterceptEduReq[] _v = new GameDlInterceptEduReq[_s];
            return _v;
        }
    };

    /**
     * The parcel receives only the byte array produced by writeTo. The flags argument is not used.
     */
    public void writeToParcel(Parcel _ss, int flags) {
        JceOutputStream _os = new JceOutputStream();
        writeTo(_os);
        byte[] _b = _os.toByteArray();
        _ss.writeByteArray(_b);
    }
}
