/*
 * Pairs an int style code with an optional text and carries them through the JCE tagged format,
 * iStyle at tag 0 and sText at tag 1. The parcel form is the same JCE encoding stored as one byte
 * array, written by writeToParcel and read back by CREATOR.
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

public class StyledText extends JceStruct implements Cloneable, Parcelable {
    public static final Creator<StyledText> CREATOR = new Creator<StyledText>() {
        // Must consume the single byte array that writeToParcel writes; decoding it through
        // readFrom keeps the parcel layout identical to the JCE layout.
        public StyledText createFromParcel(Parcel _in) {
            byte[] bufferArray = _in.createByteArray();
            JceInputStream jiStream = new JceInputStream();
            jiStream.warp(bufferArray);
            StyledText result = new StyledText();
            result.readFrom(jiStream);
            return result;
        }

        public StyledText[] newArray(int size) {
            return new StyledText[size];
        }
    };
    public int iStyle = 0;
    @Nullable
    public String sText = "";

    public StyledText() {
    }

    public StyledText(int iStyle, String sText) {
        this.iStyle = iStyle;
        this.sText = sText;
    }

    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    public void writeToParcel(Parcel out, int flags) {
        JceOutputStream _os = new JceOutputStream();
        writeTo(_os);
        out.writeByteArray(_os.toByteArray());
    }

    public int describeContents() {
        return 0;
    }

    @Override // com.duowan.taf.jce.JceStruct
    public void writeTo(JceOutputStream _os) {
        // iStyle is a primitive and always goes out at tag 0, while sText at tag 1 is left out
        // when null.
        _os.write(this.iStyle, 0);
        String text = this.sText;
        if (text != null) {
            _os.write(text, 1);
        }
    }

    @Override // com.duowan.taf.jce.JceStruct
    public void readFrom(JceInputStream _is) {
        // The current iStyle is passed as the fallback, so a stream without tag 0 leaves the
        // default 0 in a new instance.
        this.iStyle = _is.read(this.iStyle, 0, false);
        this.sText = _is.readString(1, false);
    }

    @Override // com.duowan.taf.jce.JceStruct
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.iStyle, "iStyle");
        _ds.display(this.sText, "sText");
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || StyledText.class != o.getClass()) {
            return false;
        }
        StyledText t = (StyledText) o;
        if (JceUtil.equals(this.iStyle, t.iStyle) && JceUtil.equals(this.sText, t.sText)) {
            return true;
        }
        return false;
    }

    public int hashCode() {
        // For field hashes h0 and h1 this gives 31*(31*1 + h0) + h1, that is 961 + 31*h0 + h1,
        // over the same two fields equals compares.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.iStyle), JceUtil.hashCode(this.sText)});
    }

    public String className() {
        return "HUYA.StyledText";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.StyledText";
    }
}
