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

/**
 * UploadLogNotice: message pushed by the server. Every field is optional on read.
 */
public class UploadLogNotice extends JceStruct implements Cloneable, Parcelable {
    /** text content */
    @Nullable
    public String sContent = "";

    public UploadLogNotice() {
    }

    public UploadLogNotice(String sContent) {
        this.sContent = sContent;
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
        _ds.display(this.sContent, "sContent");
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || UploadLogNotice.class != o.getClass()) {
            return false;
        }
        UploadLogNotice t = (UploadLogNotice) o;
        return JceUtil.equals(this.sContent, t.sContent);
    }

    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.sContent)});
    }

    public void readFrom(JceInputStream _is) {
        this.sContent = _is.readString(0, false);
    }

    public void writeTo(JceOutputStream _os) {
        if (this.sContent != null) {
            _os.write(this.sContent, 0);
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

    public static final Parcelable.Creator<UploadLogNotice> CREATOR = new Parcelable.Creator<UploadLogNotice>() {
        public UploadLogNotice createFromParcel(Parcel parcel) {
            JceInputStream _is = new JceInputStream();
            _is.warp(parcel.createByteArray());
            UploadLogNotice result = new UploadLogNotice();
            result.readFrom(_is);
            return result;
        }

        public UploadLogNotice[] newArray(int size) {
            return new UploadLogNotice[size];
        }
    };

    public String className() {
        return "HUYA.UploadLogNotice";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.UploadLogNotice";
    }
}
