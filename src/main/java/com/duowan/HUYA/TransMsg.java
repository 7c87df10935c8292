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
import java.util.Collections;

/**
 * TransMsg: message pushed by the server. Every field is optional on read.
 */
public class TransMsg extends JceStruct implements Cloneable, Parcelable {
    @Nullable
    public String sBuffer = "";
    /** type */
    public int iType = 0;
    @Nullable
    public ArrayList<String> vContents = null;

    // Prototypes that tell the stream which types to decode.
    public static ArrayList<String> cache_vContents = null;

    public TransMsg() {
    }

    public TransMsg(String sBuffer, int iType, ArrayList<String> vContents) {
        this.sBuffer = sBuffer;
        this.iType = iType;
        this.vContents = vContents;
    }

    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    public void display(StringBuilder sb, int level) {
        JceDisplayer _ds = new JceDisplayer(sb, level);
        _ds.display(this.sBuffer, "sBuffer");
        _ds.display(this.iType, "iType");
        _ds.display(this.vContents, "vContents");
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || TransMsg.class != o.getClass()) {
            return false;
        }
        TransMsg t = (TransMsg) o;
        return JceUtil.equals(this.sBuffer, t.sBuffer)
                && JceUtil.equals(this.iType, t.iType)
                && JceUtil.equals(this.vContents, t.vContents);
    }

    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.sBuffer), JceUtil.hashCode(this.iType), JceUtil.hashCode(this.vContents)});
    }

    public void readFrom(JceInputStream _is) {
        this.sBuffer = _is.readString(0, false);
        this.iType = _is.read(this.iType, 1, false);
        if (cache_vContents == null) {
            cache_vContents = new ArrayList<>(Collections.singletonList(""));
        }
        this.vContents = _is.read(cache_vContents, 2, false);
    }

    public void writeTo(JceOutputStream _os) {
        if (this.sBuffer != null) {
            _os.write(this.sBuffer, 0);
        }
        _os.write(this.iType, 1);
        if (this.vContents != null) {
            _os.write(this.vContents, 2);
        }
    }

    public int describeContents() {
        return 0;
    }

    /** The struct travels as its JCE bytes, read back by CREATOR. */
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream _os = new JceOutputStream();
        writeTo(_os);
        parcel.writeByteArray(_os.toByteArray());
    }

    public static final Parcelable.Creator<TransMsg> CREATOR = new Parcelable.Creator<TransMsg>() {
        public TransMsg createFromParcel(Parcel parcel) {
            JceInputStream _is = new JceInputStream();
            _is.warp(parcel.createByteArray());
            TransMsg result = new TransMsg();
            result.readFrom(_is);
            return result;
        }

        public TransMsg[] newArray(int size) {
            return new TransMsg[size];
        }
    };

    public String className() {
        return "HUYA.TransMsg";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.TransMsg";
    }
}
