/*
 * Wraps a single list of LiveShareInfo entries as JCE tag 0. The list is converted to and from
 * that encoding either through a JceOutputStream and JceInputStream pair or through a Parcel that
 * carries the encoded bytes. A static one-element list supplies the element type for decoding; it
 * is created on the first readFrom and shared by every instance.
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

public class FansVideoShareInfoRsp extends JceStruct implements Cloneable, Parcelable {
    @Nullable
    public ArrayList<LiveShareInfo> vInfos = null;

    public FansVideoShareInfoRsp() {
    }

    public FansVideoShareInfoRsp(ArrayList<LiveShareInfo> vInfos) {
        this.vInfos = vInfos;
    }

    /**
     * Shallow copy; the clone refers to the same vInfos list as this object.
     */
    @Override
    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {

        }

        return null;

    }

    @Override
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(vInfos, "vInfos");
    }

    @Override
    public boolean equals(Object _o) {
        if (this == _o) {
            return true;
        }
        if (_o != null && FansVideoShareInfoRsp.class == _o.getClass()) {
            FansVideoShareInfoRsp _t = (FansVideoShareInfoRsp)_o;
            // Equality rests only on the list, after an exact class check, and hashCode uses the
            // same list, so the two agree.
            return JceUtil.equals(vInfos, _t.vInfos);
        }
        return false;
    }

    @Override
    public int hashCode() {
        return Arrays.hashCode(new int[] {
                JceUtil.hashCode(vInfos)
        });
    }

    @Override
    public void readFrom(JceInputStream _is) {
        // Template created once; its single LiveShareInfo is only the prototype for decoding the
        // elements of tag 0.
        if (cache_vInfos == null) {
            cache_vInfos = new ArrayList<LiveShareInfo>();
            LiveShareInfo info = new LiveShareInfo();
            cache_vInfos.add(info);
        }
        vInfos = _is.read(cache_vInfos, 0, false);
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        // With a null list nothing is written, leaving an empty encoding that readFrom treats as
        // an absent optional tag.
        if (vInfos != null) {
            _os.write(vInfos, 0);
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        JceOutputStream _os = new JceOutputStream();
        this.writeTo(_os);
        out.writeByteArray(_os.toByteArray());
    }

    public static final Parcelable.Creator<FansVideoShareInfoRsp> CREATOR = new Parcelable.Creator<FansVideoShareInfoRsp>() {
        @Override
        public FansVideoShareInfoRsp createFromParcel(Parcel in) {
            // The byte array written by writeToParcel is wrapped in a new stream and decoded into
            // a fresh instance.
            byte[] buf = in.createByteArray();
            JceInputStream _is = new JceInputStream();
            _is.warp(buf);
            FansVideoShareInfoRsp _jce = new FansVideoShareInfoRsp();
            _jce.readFrom(_is);
            return _jce;
        }

        @Override
        public FansVideoShareInfoRsp[] newArray(int size) {
            return new FansVideoShareInfoRsp[size];
        }
    };
    public static ArrayList<LiveShareInfo> cache_vInfos;
    public String className() {
        return "HUYA.FansVideoShareInfoRsp";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.FansVideoShareInfoRsp";
    }
}
