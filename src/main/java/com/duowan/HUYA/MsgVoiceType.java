/*
 * Describes a voice item by URL, flag and duration, encoded as JCE tags 0 (sVoiceUrl), 1 (iFlag)
 * and 2 (lDuation). The URL is written only when non-null, while both longs are written on every
 * call. readFrom reads the tags back in the same order. Parceling wraps the JCE bytes in one byte
 * array, and equals, hashCode and display use the same three fields.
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

public class MsgVoiceType extends JceStruct implements Cloneable, Parcelable {
    @Nullable
    public String sVoiceUrl = "";
    /**
     * Defaults to 1 rather than 0, so a fresh instance reports 1, and so does one decoded from a
     * stream that lacks tag 1.
     */
    public long iFlag = 1L;
    public long lDuation = 0L;
    public static final Creator<MsgVoiceType> CREATOR = new Creator<MsgVoiceType>() {
        public MsgVoiceType createFromParcel(Parcel parcel) {
            byte[] dest = parcel.createByteArray();
            JceInputStream bis = new JceInputStream();
            bis.warp(dest);
            MsgVoiceType type = new MsgVoiceType();
            type.readFrom(bis);
            return type;
        }

        public MsgVoiceType[] newArray(int size) {
            return new MsgVoiceType[size];
        }
    };

    public MsgVoiceType() {
    }

    /**
     * Stores the arguments as given, so sVoiceUrl can end up null despite its empty-string
     * default.
     */
    public MsgVoiceType(String sVoiceUrl, long iFlag, long lDuation) {
        this.sVoiceUrl = sVoiceUrl;
        this.iFlag = iFlag;
        this.lDuation = lDuation;
    }

    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.sVoiceUrl), JceUtil.hashCode(this.iFlag), JceUtil.hashCode(this.lDuation)});
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }

        if (o == null) {
            return false;
        }
        if (MsgVoiceType.class != o.getClass()) {
            return false;
        }

        MsgVoiceType other = (MsgVoiceType) o;

        return JceUtil.equals(this.sVoiceUrl, other.sVoiceUrl) && JceUtil.equals(this.iFlag, other.iFlag) && JceUtil.equals(this.lDuation, other.lDuation);
    }

    public void writeToParcel(Parcel dest, int flags) {
        JceOutputStream bos = new JceOutputStream();
        writeTo(bos);
        dest.writeByteArray(bos.toByteArray());
    }

    public int describeContents() {
        return 0;
    }

    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException ex) {
        }

        return o;
    }

    public void writeTo(JceOutputStream _os) {
        // A null URL is skipped rather than written, which leaves tag 0 absent from the output.
        if (this.sVoiceUrl != null) {
            _os.write(this.sVoiceUrl, 0);
        }

        _os.write(this.iFlag, 1);
        _os.write(this.lDuation, 2);
    }

    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);

        _ds.display(this.sVoiceUrl, "sVoiceUrl");
        _ds.display(this.iFlag, "iFlag");
        _ds.display(this.lDuation, "lDuation");
    }

    public String className() {
        return "HUYA.MsgVoiceType";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.MsgVoiceType";
    }

    public void readFrom(JceInputStream _is) {
        // Unlike the longs, the string gets no default from the current field; the field is
        // replaced by whatever readString returns for tag 0.
        this.sVoiceUrl = _is.readString(0, false);

        // Passing the current iFlag as the default keeps the value 1 when tag 1 is missing from a
        // freshly created instance's input.
        this.iFlag = _is.read(this.iFlag, 1, false);

        this.lDuation = _is.read(this.lDuation, 2, false);
    }
}
