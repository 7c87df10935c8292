/*
 * Holds a reply record of six values (two longs, an int, a string, a long and an int) and moves it
 * between object form, the tagged JCE binary encoding, a text dump and an Android Parcel. writeTo
 * and readFrom use the same tag numbers, 0 to 5, in field order. The Parcel path reuses that
 * encoding: writeToParcel stores the encoded bytes as one byte array, and CREATOR decodes that
 * array into a fresh instance. The constructors and readFrom assign through the setters, so any
 * logic added to a setter also runs during decoding.
 */
package com.duowan.HUYA;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

public class QueryMatchPassRsp extends JceStruct implements Cloneable, Parcelable {
    public long lUid = 0;
    public long lPid = 0;
    public int iLevel = 0;
    public String sLogo = "";
    public long lExpiredTime = 0;
    public int iIsShowRoom = 0;

    /**
     * Each setter receives the field's own initialized value, so a new instance keeps 0 for every
     * number and an empty string for sLogo.
     */
    public QueryMatchPassRsp() {
        this.setLUid(lUid);
        this.setLPid(lPid);
        this.setILevel(iLevel);
        this.setSLogo(sLogo);
        this.setLExpiredTime(lExpiredTime);
        this.setIIsShowRoom(iIsShowRoom);
    }

    public QueryMatchPassRsp(long lUid, long lPid, int iLevel, String sLogo, long lExpiredTime, int iIsShowRoom) {
        this.setLUid(lUid);
        this.setLPid(lPid);
        this.setILevel(iLevel);
        this.setSLogo(sLogo);
        this.setLExpiredTime(lExpiredTime);
        this.setIIsShowRoom(iIsShowRoom);
    }

    public String className() {
        return "HUYA.QueryMatchPassRsp";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.QueryMatchPassRsp";
    }

    /**
     * If the superclass refuses to clone, the exception is swallowed and null is returned instead.
     */
    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException ex) {
        }
        return o;
    }

    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);

        _ds.display(lUid, "lUid");
        _ds.display(lPid, "lPid");
        _ds.display(iLevel, "iLevel");
        _ds.display(sLogo, "sLogo");
        _ds.display(lExpiredTime, "lExpiredTime");
        _ds.display(iIsShowRoom, "iIsShowRoom");
    }

    /**
     * Demands the exact same class, so an instance of a subclass never compares equal. The fields
     * are then compared one by one through JceUtil.
     */
    public boolean equals(Object o) {
        if (this == o) return true;
        if (null == o) return false;
        if (QueryMatchPassRsp.class != o.getClass()) return false;
        QueryMatchPassRsp t = (QueryMatchPassRsp) o;
        return (JceUtil.equals(this.lUid, t.lUid)
                && JceUtil.equals(this.lPid, t.lPid)
                && JceUtil.equals(this.iLevel, t.iLevel)
                && JceUtil.equals(this.sLogo, t.sLogo)
                && JceUtil.equals(this.lExpiredTime, t.lExpiredTime)
                && JceUtil.equals(this.iIsShowRoom, t.iIsShowRoom)
        );
    }

    /**
     * Starts at 1 and folds in each field's hash with the multiplier 31, so the order of the
     * fields changes the result. It covers the same six fields as equals, which keeps the hashes
     * of equal objects equal.
     */
    public int hashCode() {
        int result = 1;
        result = 31 * result + JceUtil.hashCode(lUid);
        result = 31 * result + JceUtil.hashCode(lPid);
        result = 31 * result + JceUtil.hashCode(iLevel);
        result = 31 * result + JceUtil.hashCode(sLogo);
        result = 31 * result + JceUtil.hashCode(lExpiredTime);
        result = 31 * result + JceUtil.hashCode(iIsShowRoom);
        return result;
    }

    /**
     * These tags must stay in step with readFrom. A null sLogo leaves tag 3 out of the stream
     * instead of failing the write.
     */
    public void writeTo(JceOutputStream _os) {
        _os.write(lUid, 0);
        _os.write(lPid, 1);
        _os.write(iLevel, 2);
        if (null != sLogo) {
            _os.write(sLogo, 3);
        }
        _os.write(lExpiredTime, 4);
        _os.write(iIsShowRoom, 5);
    }

    /**
     * Each numeric read passes its tag, the field's current value and false for the required flag.
     * If a tag changes here but not in writeTo, the round trip no longer restores the fields.
     */
    public void readFrom(JceInputStream _is) {
        this.setLUid(_is.read(lUid, 0, false));
        this.setLPid(_is.read(lPid, 1, false));
        this.setILevel(_is.read(iLevel, 2, false));
        this.setSLogo(_is.readString(3, false));
        this.setLExpiredTime(_is.read(lExpiredTime, 4, false));
        this.setIIsShowRoom(_is.read(iIsShowRoom, 5, false));
    }

    public long getLUid() {
        return lUid;
    }

    public void setLUid(long lUid) {
        this.lUid = lUid;
    }

    public long getLPid() {
        return lPid;
    }

    public void setLPid(long lPid) {
        this.lPid = lPid;
    }

    public int getILevel() {
        return iLevel;
    }

    public void setILevel(int iLevel) {
        this.iLevel = iLevel;
    }

    public String getSLogo() {
        return sLogo;
    }

    public void setSLogo(String sLogo) {
        this.sLogo = sLogo;
    }

    public long getLExpiredTime() {
        return lExpiredTime;
    }

    public void setLExpiredTime(long lExpiredTime) {
        this.lExpiredTime = lExpiredTime;
    }

    public int getIIsShowRoom() {
        return iIsShowRoom;
    }

    public void setIIsShowRoom(int iIsShowRoom) {
        this.iIsShowRoom = iIsShowRoom;
    }

    /**
     * Returns 0 because the Parcel carries only a byte array and no file descriptors.
     */
    public int describeContents() {
        return 0;
    }

    /**
     * Encodes with writeTo into a new stream and writes the result as a single byte array, so the
     * Parcel holds exactly the JCE bytes. The flags argument is not used.
     */
    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream os = new JceOutputStream();
        writeTo(os);
        parcel.writeByteArray(os.toByteArray());
    }

    /**
     * Reads back the one byte array written by writeToParcel, wraps it in a JceInputStream, and
     * decodes it into a default-built instance through readFrom.
     */
    public static final Parcelable.Creator<QueryMatchPassRsp> CREATOR = new Parcelable.Creator<QueryMatchPassRsp>() {
        @Override
        public QueryMatchPassRsp createFromParcel(Parcel parcel) {
            byte[] ba = parcel.createByteArray();
            JceInputStream is = new JceInputStream();
            is.warp(ba);
            QueryMatchPassRsp s = new QueryMatchPassRsp();
            s.readFrom(is);
            return s;
        }

        @Override
        public QueryMatchPassRsp[] newArray(int size) {
            return new QueryMatchPassRsp[size];
        }
    };
}
