/*
 * Holds seven request fields and converts them to and from the JCE tagged binary format, one tag
 * per field from 0 to 6. writeTo and readFrom must give each field the same tag, because readers
 * match values by tag and not by position. Parcel transport reuses that encoding: writeToParcel
 * stores the JCE bytes as one byte array, and CREATOR decodes them into a fresh instance through
 * readFrom. readFrom depends on two static template objects, which it creates on first use.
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
import java.util.HashMap;
import java.util.Map;

public class FinishCustomBoxReq extends JceStruct implements Cloneable, Parcelable {

    public UserId tId = null;
    public long lPid = 0;
    public int iCustomBoxId = 0;
    public int iGameId = 0;                 // 游戏id
    public Map<String, String> mExtends = null;          // 扩展字段
    public int iFromType = 0;
    public String sBussinessId = "";
    public FinishCustomBoxReq() {

    }

    public FinishCustomBoxReq(UserId tId, long lPid, int iCustomBoxId, int iGameId, Map<String, String> mExtends, int iFromType, String sBussinessId) {
        this.tId = tId;
        this.lPid = lPid;
        this.iCustomBoxId = iCustomBoxId;
        this.iGameId = iGameId;
        this.mExtends = mExtends;
        this.iFromType = iFromType;
        this.sBussinessId = sBussinessId;
    }

    public String className() {
        return "HUYA.FinishCustomBoxReq";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.FinishCustomBoxReq";
    }


    public void writeTo(JceOutputStream _os) {
        // Reference fields are written only when non-null, so a null tId leaves tag 0 out of the
        // output entirely. Primitive fields are always written, even when they are 0.
        if (this.tId != null) {
            _os.write(this.tId, 0);
        }
        _os.write(this.lPid, 1);
        _os.write(this.iCustomBoxId, 2);
        _os.write(this.iGameId, 3);
        if (this.mExtends != null) {
            _os.write(this.mExtends, 4);
        }
        _os.write(this.iFromType, 5);
        if (this.sBussinessId != null) {
            _os.write(this.sBussinessId, 6);
        }
    }
    public void readFrom(JceInputStream _is) {
        // cache_tId is the template handed to the stream so it knows which struct type to decode
        // at tag 0. It is created once and then shared by every instance of this class.
        if (cache_tId == null) {
            cache_tId = new UserId();
        }
        this.tId = _is.read(cache_tId, 0, false);
        // Each primitive passes its current value as the default, so a missing tag leaves a
        // freshly constructed object at 0.
        this.lPid = _is.read(this.lPid, 1, false);
        this.iCustomBoxId = _is.read(this.iCustomBoxId, 2, false);
        this.iGameId = _is.read(this.iGameId, 3, false);
        if (cache_mExtends == null) {
            cache_mExtends = new HashMap<String, String>();
            // The single empty-string pair gives the map reader an example key and value to decode
            // tag 4 by.
            cache_mExtends.put("", "");
        }
        this.mExtends = _is.read(cache_mExtends, 4, false);
        this.iFromType = _is.read(this.iFromType, 5, false);
        this.sBussinessId = _is.readString(6, false);
    }

    @Override
    public int describeContents() {
        // No file descriptors are carried, so the Parcelable contents bitmask is 0.
        return 0;
    }
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // flags is ignored; the whole object travels as one JCE byte array, which createFromParcel
        // reads back with createByteArray.
        JceOutputStream _os = new JceOutputStream();
        writeTo(_os);
        dest.writeByteArray(_os.toByteArray());
    }
    public static final Creator<FinishCustomBoxReq> CREATOR = new Creator<FinishCustomBoxReq>() {
        @Override
        public FinishCustomBoxReq createFromParcel(Parcel source) {
            JceInputStream _is = new JceInputStream();
            byte[] byteArray = source.createByteArray();
            // The parcel's bytes are given to _is through warp before readFrom decodes them into a
            // new instance.
            _is.warp(byteArray);
            FinishCustomBoxReq _ret = new FinishCustomBoxReq();
            _ret.readFrom(_is);
            return _ret;
        }

        @Override
        public FinishCustomBoxReq[] newArray(int size) {
            return new FinishCustomBoxReq[size];
        }
    };
    @Override
    public void display(StringBuilder _os, int _level) {
        // Appends each field with its name to the builder at indent level _level, following tag
        // order.
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.tId, "tId");
        _ds.display(this.lPid, "lPid");
        _ds.display(this.iCustomBoxId, "iCustomBoxId");
        _ds.display(this.iGameId, "iGameId");
        _ds.display(this.mExtends, "mExtends");
        _ds.display(this.iFromType, "iFromType");
        _ds.display(this.sBussinessId, "sBussinessId");
    }

    @Override
    public boolean equals(Object _o) {
        if (this == _o) return true;
        if (_o == null) return false;
        // Requires exactly this class, so a subclass instance is never equal to this one, even
        // with identical fields.
        if (FinishCustomBoxReq.class != _o.getClass()) return false;
        FinishCustomBoxReq t = (FinishCustomBoxReq) _o;
        return (JceUtil.equals(this.tId, t.tId))
        && (JceUtil.equals(this.lPid, t.lPid))
        && (JceUtil.equals(this.iCustomBoxId, t.iCustomBoxId))
        && (JceUtil.equals(this.iGameId, t.iGameId))
        && (JceUtil.equals(this.mExtends, t.mExtends))
        && (JceUtil.equals(this.iFromType, t.iFromType))
        && (JceUtil.equals(this.sBussinessId, t.sBussinessId));
    }

    @Override
    public int hashCode() {
        // Hashes the same seven fields that equals compares, so equal objects produce equal hash
        // codes.
        return Arrays.hashCode(new int[] {
            JceUtil.hashCode(tId),
            JceUtil.hashCode(lPid),
            JceUtil.hashCode(iCustomBoxId),
            JceUtil.hashCode(iGameId),
            JceUtil.hashCode(mExtends),
            JceUtil.hashCode(iFromType),
            JceUtil.hashCode(sBussinessId)
        });
    }

    @Override
    public Object clone() {
        // If super.clone throws CloneNotSupportedException, the exception is swallowed and null is
        // returned.
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {
        }
        return o;
    }



    /**
     * Static and filled lazily by readFrom, so every instance shares one template object of each
     * kind.
     */
    public static UserId cache_tId;
    public static Map<String, String> cache_mExtends;
}
