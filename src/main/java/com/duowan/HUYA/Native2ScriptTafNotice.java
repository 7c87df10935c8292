/*
 * Carries an integer uri and an optional byte payload as a tagged JCE struct, and lets it cross
 * Android component or process boundaries as a Parcelable. writeTo encodes uri under tag 0 and
 * data under tag 1, and readFrom decodes the same tags, so the two must stay in step.
 * writeToParcel stores the encoded bytes as one byte array, and CREATOR unwraps that array and
 * hands it to readFrom on a fresh instance.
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

public class Native2ScriptTafNotice extends JceStruct implements Cloneable, Parcelable {
    public int uri = 0;

    @Nullable
    public byte[] data = null;

    /**
     * Shared by every instance and created on the first readFrom call. Its one-byte contents only
     * tell the stream that tag 1 is decoded as a byte array.
     */
    public static byte[] cache_data;

    public Native2ScriptTafNotice() {
    }

    /**
     * Returns whatever super.clone() yields, or null if it throws CloneNotSupportedException.
     */
    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException ce) {
        }

        return o;
    }

    public void display(StringBuilder _os, int _level) {
        JceDisplayer jd = new JceDisplayer(_os, _level);
        jd.display(this.uri, "uri");
        jd.display(this.data, "data");
    }

    public int describeContents() {
        return 0;
    }

    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null) return false;
        // This is an exact class match, so an instance of a subclass is never equal to this one.
        if (Native2ScriptTafNotice.class != o.getClass()) {
            return false;
        }
        Native2ScriptTafNotice that = (Native2ScriptTafNotice) o;
        return com.duowan.taf.jce.JceUtil.equals(this.uri, that.uri) &&
                com.duowan.taf.jce.JceUtil.equals(this.data, that.data);
    }

    public int hashCode() {
        return Arrays.hashCode(new Object[]{
                Integer.valueOf(com.duowan.taf.jce.JceUtil.hashCode(this.uri)),
                Integer.valueOf(com.duowan.taf.jce.JceUtil.hashCode(this.data))
        });
    }

    public void readFrom(JceInputStream _is) {
        // The current uri is passed as the fallback value that is kept when tag 0 is absent.
        this.uri = _is.read(this.uri, 0, false);

        if (cache_data == null) {
            cache_data = new byte[1];
            cache_data[0] = 0;
        }
        this.data = _is.read(cache_data, 1, false);
    }

    public void writeTo(JceOutputStream _os) {
        _os.write(this.uri, 0);
        // A null payload is left out entirely, so a decoded copy sees only tag 0.
        if (this.data != null) {
            _os.write(this.data, 1);
        }
    }

    public void writeToParcel(Parcel _os, int flags) {
        JceOutputStream _out = new JceOutputStream();
        writeTo(_out);
        _os.writeByteArray(_out.toByteArray());
    }

    public Native2ScriptTafNotice(int uri, byte[] data) {
        this.uri = uri;
        this.data = data;
    }

    public String className() {
        return "HUYA.Native2ScriptTafNotice";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.Native2ScriptTafNotice";
    }


    public static final Creator<Native2ScriptTafNotice> CREATOR = new Creator<Native2ScriptTafNotice>() {
        public Native2ScriptTafNotice createFromParcel(Parcel _is) {
            byte[] byteArray = _is.createByteArray();
            JceInputStream _in = new JceInputStream();
            _in.warp(byteArray);

            Native2ScriptTafNotice _o = new Native2ScriptTafNotice();
            _o.readFrom(_in);
            return _o;
        }

        public Native2ScriptTafNotice[] newArray(int _n) {
            return new Native2ScriptTafNotice[_n];
        }
    };
}
