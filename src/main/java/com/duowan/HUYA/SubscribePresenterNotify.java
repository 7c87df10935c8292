/*
 * Carries a numeric id and a map from long keys to strings as a JCE struct that can also cross
 * Android process boundaries as a Parcelable. writeTo encodes lPid under tag 0 and vFroms under
 * tag 1, and readFrom decodes the same tags in the same order. The Parcel methods wrap those two
 * calls around a single byte array. A static sample map, built on the first decode, is shared by
 * every instance for reading tag 1.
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

public class SubscribePresenterNotify extends JceStruct implements Cloneable, Parcelable {
    /**
     * Shared template for decoding tag 1. readFrom only creates it while it is null, so it holds
     * one sample entry rather than real data.
     */
    public static Map<Long, String> cache_vFroms;
    public long lPid = 0;
    @Nullable
    public Map<Long, String> vFroms = null;

    public SubscribePresenterNotify() {
    }

    public SubscribePresenterNotify(long lPid, Map<Long, String> vFroms) {
        this.lPid = lPid;
        this.vFroms = vFroms;
    }

    @Override
    public Object clone() {
        // Stays null, and is returned as null, if super.clone throws.
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException ignored) {
        }
        return o;
    }

    public String className() {
        return "HUYA.SubscribePresenterNotify";
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        // Encodes the fields with writeTo and stores the result as one byte array;
        // createFromParcel must read exactly that array back.
        JceOutputStream _os = new JceOutputStream();
        writeTo(_os);
        out.writeByteArray(_os.toByteArray());
    }

    public static final Creator<SubscribePresenterNotify> CREATOR = new Creator<SubscribePresenterNotify>(){
        @Override
        public SubscribePresenterNotify createFromParcel(Parcel in) {
            byte[] buf = in.createByteArray();
            JceInputStream jceStream = new JceInputStream();
            jceStream.warp(buf);
            SubscribePresenterNotify jceDes = new SubscribePresenterNotify();
            jceDes.readFrom(jceStream);
            return jceDes;
        }

        @Override
        public SubscribePresenterNotify[] newArray(int size) {
            return new SubscribePresenterNotify[size];
        }
    };

    public String fullClassName() {
        return "com.duowan.HUYA.SubscribePresenterNotify";
    }

    @Override
    public int describeContents() {
        return 0;
    }


    @Override
    public int hashCode() {
        // Arrays.hashCode folds the two field hashes as 31*(31+h(lPid))+h(vFroms), so with both
        // hashes 0 the result is 961. It uses the same fields that equals compares.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.lPid), JceUtil.hashCode(this.vFroms)});
    }

    @Override
    public boolean equals(Object other) {
        if (this == other)
            return true;
        if (null == other)
            return false;
        // Exact class match, so a subclass instance never equals this one, even with identical
        // fields.
        if (SubscribePresenterNotify.class != other.getClass())
            return false;
        SubscribePresenterNotify o = (SubscribePresenterNotify) other;
        return (JceUtil.equals(this.lPid, o.lPid)) && (JceUtil.equals(this.vFroms, o.vFroms));
    }

    @Override
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.lPid, "lPid");
        _ds.display(this.vFroms, "vFroms");
    }
    
    @Override
    public void readFrom(JceInputStream _is) {
        this.lPid = _is.read(this.lPid, 0, false);

        if (cache_vFroms == null) {
            cache_vFroms = new HashMap<>();
            // The key 0 and the empty value only fix the element types the reader should produce;
            // they are not data.
            Long sampleKey = (long) 0;
            String sampleValue = "";
            cache_vFroms.put(sampleKey, sampleValue);
        }
        this.vFroms = _is.read(cache_vFroms, 1, false);
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        _os.write(this.lPid, 0);
        // A null map writes nothing for tag 1, while tag 0 is always written.
        if (this.vFroms != null) {
            _os.write(this.vFroms, 1);
        }
    }

}
