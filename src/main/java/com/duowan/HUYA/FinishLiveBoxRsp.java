/*
 * Holds a four-field response, converts it to and from the JCE tagged format under tags 0 to 3,
 * and passes it through Android Parcels as that encoded byte array. writeTo skips each reference
 * field that is null, while readFrom treats every tag as optional. readFrom decodes the struct and
 * the map through static templates, which it creates on first use and shares across instances.
 * CREATOR rebuilds an object by wrapping the parcel bytes and calling readFrom.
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

import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

public class FinishLiveBoxRsp extends JceStruct implements Cloneable, Parcelable {
    @Nullable
    public String sMessage = "";
    public int iBoxStatus = 0;
    @Nullable
    public LiveBoxAuthInfo tAuth = null;
    @Nullable
    public Map<String, String> mpExtend = null;

    public FinishLiveBoxRsp() {

    }

    public FinishLiveBoxRsp(String sMessage, int iBoxStatus, LiveBoxAuthInfo tAuth, Map<String, String> mpExtend) {
        this.sMessage = sMessage;
        this.iBoxStatus = iBoxStatus;
        this.tAuth = tAuth;
        this.mpExtend = mpExtend;
    }

    public String className() {
        return "HUYA.FinishLiveBoxRsp";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.FinishLiveBoxRsp";
    }


    public void writeTo(JceOutputStream _os) {
        // Three of the four fields are references and are written only when non-null; iBoxStatus
        // is the one field always present.
        if (this.sMessage != null) {
            _os.write(this.sMessage, 0);
        }
        _os.write(this.iBoxStatus, 1);
        if (this.tAuth != null) {
            _os.write(this.tAuth, 2);
        }
        if (this.mpExtend != null) {
            _os.write(this.mpExtend, 3);
        }
    }
    public void readFrom(JceInputStream _is) {
        // The string is read with readString at tag 0 rather than with a default value.
        this.sMessage = _is.readString(0, false);
        this.iBoxStatus = _is.read(this.iBoxStatus, 1, false);
        // cache_tAuth is the LiveBoxAuthInfo template the stream decodes tag 2 into. It is built
        // only once.
        if (cache_tAuth == null) {
            cache_tAuth = new LiveBoxAuthInfo();
        }
        this.tAuth = _is.read(cache_tAuth, 2, false);
        if (cache_mpExtend == null) {
            cache_mpExtend = new HashMap<String, String>();
            // The empty-string pair gives the reader example key and value types for the tag 3
            // map.
            cache_mpExtend.put("", "");
        }
        this.mpExtend = _is.read(cache_mpExtend, 3, false);
    }

    @Override
    public int describeContents() {
        return 0;
    }
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        JceOutputStream _os = new JceOutputStream();
        writeTo(_os);
        // flags goes unused; the parcel holds exactly the bytes produced by writeTo.
        dest.writeByteArray(_os.toByteArray());
    }
    public static final Creator<FinishLiveBoxRsp> CREATOR = new Creator<FinishLiveBoxRsp>() {
        @Override public FinishLiveBoxRsp createFromParcel(Parcel source) {
            JceInputStream _is = new JceInputStream();
            byte[] byteArray = source.createByteArray();
            // The encoded bytes are loaded into _is through warp before readFrom runs.
            _is.warp(byteArray);
            FinishLiveBoxRsp _ret = new FinishLiveBoxRsp();
            _ret.readFrom(_is);
            return _ret;
        }
        @Override
        public FinishLiveBoxRsp[] newArray(int size) {
            return new FinishLiveBoxRsp[size];
        }
    };
    @Override
    public void display(StringBuilder _os, int _level) {
        // Lists each field by name in the builder at indent level _level.
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.sMessage, "sMessage");
        _ds.display(this.iBoxStatus, "iBoxStatus");
        _ds.display(this.tAuth, "tAuth");
        _ds.display(this.mpExtend, "mpExtend");
    }

    @Override
    public boolean equals(Object _o) {
        if (this == _o) return true;
        if (_o == null) return false;
        // Only an object of exactly this class can be equal.
        if (FinishLiveBoxRsp.class != _o.getClass()) return false;
        FinishLiveBoxRsp t = (FinishLiveBoxRsp) _o;
        return (JceUtil.equals(this.sMessage, t.sMessage))
        && (JceUtil.equals(this.iBoxStatus, t.iBoxStatus))
        && (JceUtil.equals(this.tAuth, t.tAuth))
        && (JceUtil.equals(this.mpExtend, t.mpExtend));
    }

    @Override
    public int hashCode() {
        // Uses the same four fields as equals, so equal responses hash alike.
        return Arrays.hashCode(new int[] {
            JceUtil.hashCode(sMessage),
            JceUtil.hashCode(iBoxStatus),
            JceUtil.hashCode(tAuth),
            JceUtil.hashCode(mpExtend)
        });
    }

    @Override
    public Object clone() {
        Object o = null;
        try {
            // A CloneNotSupportedException is caught without rethrowing, and the method then
            // returns null.
            o = super.clone();
        } catch (CloneNotSupportedException e) {
        }
        return o;
    }



    /**
     * Lazily created by readFrom and shared by every instance.
     */
    public static LiveBoxAuthInfo cache_tAuth;
    public static Map<String, String> cache_mpExtend;
}
