/*
 * Describes one styled piece of rich text as a JCE struct that is also Parcelable: its text, click
 * action, weight, colour, font and underline values. writeTo and readFrom use tags 0 to 5 in field
 * order, and both must keep that numbering so bytes written on one side decode on the other.
 * Parcel transfer runs through the same encoding: writeToParcel stores writeTo's bytes as one byte
 * array, and CREATOR decodes them with readFrom into a fresh instance. equals, hashCode and
 * display each walk all six fields.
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

public class RichTextSegment extends JceStruct implements Cloneable, Parcelable {
    //文本内容
    @Nullable
    public String sText = "";
    //可点击文字对应的跳转链接
    @Nullable
    public String sAction = "";
    //文字加粗信息
    public int iThickness = 0;
    //文字颜色
    @Nullable
    public String sColor = "";
    //字体
    @Nullable
    public String sFont = "";
    //下划线
    public int iUnderline = 0;

    /**
     * Android locates this static field by name when recreating the object; it must read the array
     * in the same form that writeToParcel writes it.
     */
    public static final Creator<RichTextSegment> CREATOR = new Creator<RichTextSegment>() {
        @Override
        public RichTextSegment createFromParcel(Parcel in) {
            byte[] _pb = in.createByteArray();
            JceInputStream _jis = new JceInputStream();
            _jis.warp(_pb);
            RichTextSegment _mgr = new RichTextSegment();
            _mgr.readFrom(_jis);
            return _mgr;
        }

        @Override
        public RichTextSegment[] newArray(int size) {
            return new RichTextSegment[size];
        }
    };

    public RichTextSegment() {

    }

    @Override
    public Object clone() {
        Object o = null;
        try {
            // Shallow copy; the four strings are shared references and the two ints are copied by
            // value.
            o = super.clone();
        } catch (CloneNotSupportedException ex) {
        }
        return o;
    }

    @Override
    public void display(StringBuilder s, int l) {
        JceDisplayer _os = new JceDisplayer(s, l);
        _os.display(sText, "sText");
        _os.display(sAction, "sAction");
        _os.display(iThickness, "iThickness");
        _os.display(sColor, "sColor");
        _os.display(sFont, "sFont");
        _os.display(iUnderline, "iUnderline");
    }

    @Override
    public boolean equals(Object other) {
        if (this == other)
            return true;
        if (null == other)
            return false;
        if (RichTextSegment.class != other.getClass())
            return false;
        RichTextSegment t = (RichTextSegment) other;
        // Compares all six fields with JceUtil.equals, which is also used for the int fields;
        // hashCode below hashes the same six, so the two agree.
        return (JceUtil.equals(sText, t.sText)
                && JceUtil.equals(sAction, t.sAction)
                && JceUtil.equals(iThickness, t.iThickness)
                && JceUtil.equals(sColor, t.sColor)
                && JceUtil.equals(sFont, t.sFont)
                && JceUtil.equals(iUnderline, t.iUnderline)
        );
    }

    @Override
    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(sText), JceUtil.hashCode(sAction), JceUtil.hashCode(iThickness), JceUtil.hashCode(sColor), JceUtil.hashCode(sFont), JceUtil.hashCode(iUnderline)});
    }

    @Override
    public void readFrom(JceInputStream _is) {
        sText = _is.readString(0, false);
        sAction = _is.readString(1, false);
        // The current iThickness is passed as the value to keep when tag 2 is absent, so a missing
        // tag leaves the default 0 on a fresh instance.
        iThickness = _is.read(iThickness, 2, false);
        sColor = _is.readString(3, false);
        sFont = _is.readString(4, false);
        iUnderline = _is.read(iUnderline, 5, false);
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        // Null strings are skipped rather than written; for example a segment with sColor null
        // emits tags 0, 1, 2, 4 and 5 only, and tag 3 never appears in the bytes.
        if (null != sText) {
            _os.write(sText, 0);
        }
        if (null != sAction) {
            _os.write(sAction, 1);
        }
        // Primitive ints cannot be null, so tags 2 and 5 are always written.
        _os.write(iThickness, 2);
        if (null != sColor) {
            _os.write(sColor, 3);
        }
        if (null != sFont) {
            _os.write(sFont, 4);
        }
        _os.write(iUnderline, 5);
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream _jos = new JceOutputStream();
        writeTo(_jos);
        parcel.writeByteArray(_jos.toByteArray());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Stores the arguments as given, including nulls, which writeTo then leaves out of the encoded
     * form.
     */
    public RichTextSegment(String sText, String sAction, int iThickness, String sColor, String sFont, int iUnderline) {
        this.sText = sText;
        this.sAction = sAction;
        this.iThickness = iThickness;
        this.sColor = sColor;
        this.sFont = sFont;
        this.iUnderline = iUnderline;
    }

    public String className() {
        return "HUYA.RichTextSegment";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.RichTextSegment";
    }
}
