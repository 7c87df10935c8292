/*
 * Holds a response of five fields and converts them to and from the JCE tagged format under tags 0
 * to 4. The same tag numbers appear in writeTo and readFrom, and peers rely on that pairing to
 * find each value. An Android Parcel carries the object as the JCE byte array, which CREATOR turns
 * back into an instance by calling readFrom. The static template objects that readFrom needs are
 * created lazily and shared by every instance.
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

public class FinishCustomBoxRsp extends JceStruct implements Cloneable, Parcelable {

    public int iReturnCode = 0;
    public int iCustomBoxId = 0;
    public BoxAuthInfo tAuth = null;
    public int iStat = 0;
    public Map<String, String> mExtends = null;


    public FinishCustomBoxRsp() {

    }

    public FinishCustomBoxRsp(int iReturnCode, int iCustomBoxId, BoxAuthInfo tAuth, int iStat, Map<String, String> mExtends) {
        this.iReturnCode = iReturnCode;
        this.iCustomBoxId = iCustomBoxId;
        this.tAuth = tAuth;
        this.iStat = iStat;
        this.mExtends = mExtends;
    }

    public String className() {
        return "HUYA.FinishCustomBoxRsp";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.FinishCustomBoxRsp";
    }


    public void writeTo(JceOutputStream _os) {
        // iReturnCode, iCustomBoxId and iStat are primitives and are always written. tAuth and
        // mExtends are skipped when null, so their tags can be absent.
        _os.write(this.iReturnCode, 0);
        _os.write(this.iCustomBoxId, 1);
        if (this.tAuth != null) {
            _os.write(this.tAuth, 2);
        }
        _os.write(this.iStat, 3);
        if (this.mExtends != null) {
            _os.write(this.mExtends, 4);
        }
    }
    public void readFrom(JceInputStream _is) {
        // Each primitive passes its current value as the default for a missing tag, so a new
        // instance ends up with 0.
        this.iReturnCode = _is.read(this.iReturnCode, 0, false);
        this.iCustomBoxId = _is.read(this.iCustomBoxId, 1, false);
        // cache_tAuth tells the stream to decode tag 2 as a BoxAuthInfo. It is built on the first
        // read only.
        if (cache_tAuth == null) {
            cache_tAuth = new BoxAuthInfo();
        }
        this.tAuth = _is.read(cache_tAuth, 2, false);
        this.iStat = _is.read(this.iStat, 3, false);
        if (cache_mExtends == null) {
            cache_mExtends = new HashMap<String, String>();
            // The dummy empty-string entry supplies the key and value types the map reader decodes
            // tag 4 with.
            cache_mExtends.put("", "");
        }
        this.mExtends = _is.read(cache_mExtends, 4, false);
    }

    @Override
    public int describeContents() {
        return 0;
    }
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        JceOutputStream _os = new JceOutputStream();
        writeTo(_os);
        // flags is not used; the Parcel receives only the encoded bytes from writeTo.
        dest.writeByteArray(_os.toByteArray());
    }
    public static final Creator<FinishCustomBoxRsp> CREATOR = new Creator<FinishCustomBoxRsp>() {
        @Override
        public FinishCustomBoxRsp createFromParcel(Parcel source) {
            JceInputStream _is = new JceInputStream();
            byte[] byteArray = source.createByteArray();
            // createFromParcel must read the same single byte array that writeToParcel wrote, or
            // decoding gets the wrong bytes.
            _is.warp(byteArray);
            FinishCustomBoxRsp _ret = new FinishCustomBoxRsp();
            _ret.readFrom(_is);
            return _ret;
        }

        @Override
        public FinishCustomBoxRsp[] newArray(int size) {
            return new FinishCustomBoxRsp[size];
        }
    };
    @Override
    public void display(StringBuilder _os, int _level) {
        // Writes each field name and value into the builder at indent level _level.
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.iReturnCode, "iReturnCode");
        _ds.display(this.iCustomBoxId, "iCustomBoxId");
        _ds.display(this.tAuth, "tAuth");
        _ds.display(this.iStat, "iStat");
        _ds.display(this.mExtends, "mExtends");
    }

    @Override
    public boolean equals(Object _o) {
        if (this == _o) return true;
        if (_o == null) return false;
        // An exact class check, so subclasses never compare equal.
        if (FinishCustomBoxRsp.class != _o.getClass()) return false;
        FinishCustomBoxRsp t = (FinishCustomBoxRsp) _o;
        return (JceUtil.equals(this.iReturnCode, t.iReturnCode))
        && (JceUtil.equals(this.iCustomBoxId, t.iCustomBoxId))
        && (JceUtil.equals(this.tAuth, t.tAuth))
        && (JceUtil.equals(this.iStat, t.iStat))
        && (JceUtil.equals(this.mExtends, t.mExtends));
    }

    @Override
    public int hashCode() {
        // Built from the same five fields as equals, which keeps hashCode consistent with it.
        return Arrays.hashCode(new int[] {
            JceUtil.hashCode(iReturnCode),
            JceUtil.hashCode(iCustomBoxId),
            JceUtil.hashCode(tAuth),
            JceUtil.hashCode(iStat),
            JceUtil.hashCode(mExtends)
        });
    }

    @Override
    public Object clone() {
        Object o = null;
        try {
            // A CloneNotSupportedException from super.clone is caught silently, and null is
            // returned in that case.
            o = super.clone();
        } catch (CloneNotSupportedException e) {
        }
        return o;
    }



    /**
     * Shared, lazily created templates used only by readFrom.
     */
    public static BoxAuthInfo cache_tAuth;
    public static Map<String, String> cache_mExtends;
    public static int cache_iStat;
}
