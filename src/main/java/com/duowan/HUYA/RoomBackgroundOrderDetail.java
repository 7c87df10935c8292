/*
 * Records a room background order as two UserBase participants and a remaining-time count, encoded
 * as JCE tags 0, 1 and 2. Fields are assigned through setters, both in the constructors and in
 * readFrom, so a change to a setter also changes decoding. Parcelable support serializes through
 * writeTo into a byte array and rebuilds the object via readFrom. The two UserBase values are
 * decoded using static templates that all instances share.
 */
package com.duowan.HUYA;

import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

public class RoomBackgroundOrderDetail extends JceStruct implements Cloneable, Parcelable {

    public UserBase tMaster = null;

    public UserBase tBoss = null;

    public long lTimeLeft = 0L;

    public RoomBackgroundOrderDetail() {
        // Passes the fields' own declared values back through the setters, leaving tMaster and
        // tBoss null and lTimeLeft 0.
        setTMaster(tMaster);
        setTBoss(tBoss);
        setLTimeLeft(lTimeLeft);
    }

    public RoomBackgroundOrderDetail(UserBase tMaster, UserBase tBoss, long lTimeLeft) {
        setTMaster(tMaster);
        setTBoss(tBoss);
        setLTimeLeft(lTimeLeft);
    }

    /**
     * Delegates to the superclass copy; a CloneNotSupportedException is swallowed and null is
     * returned.
     */
    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        }
        catch(CloneNotSupportedException e) {
        }
        return o;
    }

    public void display(StringBuilder sb, int level) {
        JceDisplayer _ds = new JceDisplayer(sb, level);
        _ds.display(this.tMaster, "tMaster");
        _ds.display(this.tBoss, "tBoss");
        _ds.display(this.lTimeLeft, "lTimeLeft");
    }

    public boolean equals(Object o) {
        if(this == o)
            return true;
        if(o == null)
            return false;
        // Requires the exact class, so subclasses never compare equal.
        if (RoomBackgroundOrderDetail.class != o.getClass())
            return false;
        RoomBackgroundOrderDetail t = (RoomBackgroundOrderDetail) o;
        return (
                JceUtil.equals(this.tMaster, t.tMaster) &&
                JceUtil.equals(this.tBoss, t.tBoss) &&
                JceUtil.equals(this.lTimeLeft, t.lTimeLeft)
        );
    }

    public int hashCode() {
        // Combines the three per-field hashes in order, matching the fields equals compares.
        return Arrays.hashCode(new int[]{
                JceUtil.hashCode(this.tMaster),
                JceUtil.hashCode(this.tBoss),
                JceUtil.hashCode(this.lTimeLeft)
        });
    }

    public long getLTimeLeft() {
        return this.lTimeLeft;
    }

    public UserBase getTBoss() {
        return this.tBoss;
    }

    public UserBase getTMaster() {
        return this.tMaster;
    }

    public void readFrom(com.duowan.taf.jce.JceInputStream _is) {
        // Each UserBase template is created once on the first decode and then shared; the setter
        // receives the decoded value from the stream.
        if (cache_tMaster == null)
            cache_tMaster = new UserBase();

        setTMaster(_is.read(cache_tMaster, 0, false));
        if (cache_tBoss == null)
            cache_tBoss = new UserBase();

        setTBoss(_is.read(cache_tBoss, 1, false));

        // The current lTimeLeft is the fallback when tag 2 is absent, so a new instance decoded
        // from a stream without that tag keeps 0.
        setLTimeLeft(_is.read(this.lTimeLeft, 2, false));
    }

    public void setLTimeLeft(long lTimeLeft) {
        this.lTimeLeft = lTimeLeft;
    }

    public void setTBoss(UserBase tBoss) {
        this.tBoss = tBoss;
    }

    public void setTMaster(UserBase tMaster) {
        this.tMaster = tMaster;
    }

    public void writeTo(com.duowan.taf.jce.JceOutputStream _os) {
        // Null participants are omitted from the stream, but lTimeLeft is a primitive and is
        // always written at tag 2.
        if (null != this.tMaster) {
            _os.write(this.tMaster, 0);
        }
        if (null != this.tBoss) {
            _os.write(this.tBoss, 1);
        }
        _os.write(this.lTimeLeft, 2);
    }
    public int describeContents() { return 0; }

    public void writeToParcel(android.os.Parcel parcel, int flags) {
        JceOutputStream _os = new JceOutputStream();
        writeTo(_os);
        parcel.writeByteArray(_os.toByteArray());
    }
    public static final android.os.Parcelable.Creator<RoomBackgroundOrderDetail> CREATOR = new android.os.Parcelable.Creator<RoomBackgroundOrderDetail>() {
        public RoomBackgroundOrderDetail createFromParcel(android.os.Parcel parcel) {
            // Reverses writeToParcel by decoding the stored byte array into a new default
            // instance.
            byte[] _da = parcel.createByteArray();
            JceInputStream _is = new JceInputStream();
            _is.warp(_da);
            RoomBackgroundOrderDetail _jce_struct = new RoomBackgroundOrderDetail();
            _jce_struct.readFrom(_is);
            return _jce_struct;
        }

        public RoomBackgroundOrderDetail[] newArray(int size) {
            return new RoomBackgroundOrderDetail[size];
        }
    };
    /**
     * Decode templates for tags 0 and 1; both stay null until the first readFrom.
     */
    public static UserBase cache_tMaster;
    public static UserBase cache_tBoss;

    public String className() {
        return "HUYA.RoomBackgroundOrderDetail";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.RoomBackgroundOrderDetail";
    }
}
