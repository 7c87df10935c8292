/*
 * Response struct holding a single message string at JCE tag 0. Android Parcels carry it as the
 * JCE encoding wrapped in one byte array.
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

public class ModifyLiveMiscInfoRsp extends JceStruct implements Cloneable, Parcelable {
    @Nullable
    public String sMessage = "";

    /**
     * sMessage keeps its "" initial value.
     */
    public ModifyLiveMiscInfoRsp() {
    }

    public ModifyLiveMiscInfoRsp(String sMessage) {
        this.sMessage = sMessage;
    }

    public String className() {
        return "HUYA.ModifyLiveMiscInfoRsp";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.ModifyLiveMiscInfoRsp";
    }

    @Override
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
        _ds.display(sMessage, "sMessage");
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (null == o || ModifyLiveMiscInfoRsp.class != o.getClass()) {
            return false;
        }
        ModifyLiveMiscInfoRsp t = (ModifyLiveMiscInfoRsp) o;

        return (JceUtil.equals(sMessage, t.sMessage));
    }

    public int hashCode() {
        // With one field this is 31 + the message's JceUtil hash.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(sMessage)});
    }

    public void readFrom(JceInputStream _is) {
        // No fallback value is passed, so sMessage takes whatever readString returns for tag 0 and
        // the "" default is not kept.
        sMessage = _is.readString(0, false);
    }

    public void writeTo(JceOutputStream _os) {
        // A null message writes nothing, leaving tag 0 out of the stream.
        if (null != this.sMessage) {
            _os.write(this.sMessage, 0);

        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        JceOutputStream _os = new JceOutputStream();

        writeTo(_os);
        // The Parcel receives only the byte array. createFromParcel must read it with
        // createByteArray.
        dest.writeByteArray(_os.toByteArray());
    }

    public final static Parcelable.Creator<ModifyLiveMiscInfoRsp> CREATOR = new Parcelable.Creator<ModifyLiveMiscInfoRsp>() {

        @Override
        public ModifyLiveMiscInfoRsp createFromParcel(Parcel source) {
            // Decodes the stored bytes into a new response through readFrom.
            byte _pkgBuff[] = source.createByteArray();
            JceInputStream _is = new JceInputStream();
            _is.warp(_pkgBuff);
            ModifyLiveMiscInfoRsp _result = new ModifyLiveMiscInfoRsp();
            _result.readFrom(_is);
            return _result;
        }

        @Override
        public ModifyLiveMiscInfoRsp[] newArray(int size) {
            return new ModifyLiveMiscInfoRsp[size];
        }
    };
}
