/*
 * Carries an integer offset and a title string, and converts them to and from a JCE tagged stream
 * under tags 0 and 1 and an Android Parcel. Unlike the sibling structs, every field assignment in
 * readFrom and in both constructors goes through the setters, so logic added to a setter also runs
 * on decoding and construction. Parcel support wraps the same tagged bytes in one byte array that
 * CREATOR decodes with readFrom. equals, hashCode and display each cover both fields.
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

public class VideoRealTimeHighlightDot extends JceStruct implements Cloneable, Parcelable {
    public int iOffset = 0;
    public String sTitle = "";

    @Override
    public Object clone() {
        try {
            // The copy is shallow, but both fields are an int and an immutable String, so the
            // clone can be changed independently.
            return super.clone();
        } catch (CloneNotSupportedException ignore) {
        }
        return null;
    }

    @Override
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(iOffset, "iOffset");
        _ds.display(sTitle, "sTitle");
    }

    @Override
    public boolean equals(Object _o) {
        if (this == _o) {
            return true;
        }
        if (null == _o || VideoRealTimeHighlightDot.class != _o.getClass()) {
            return false;
        }
        VideoRealTimeHighlightDot t = (VideoRealTimeHighlightDot) _o;
        // Both fields must match, and the class check above already rejects subclasses and null.
        return JceUtil.equals(iOffset, t.iOffset) && JceUtil.equals(sTitle, t.sTitle);
    }

    public String className() {
        return "HUYA.VideoRealTimeHighlightDot";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.VideoRealTimeHighlightDot";
    }

    public int getIOffset() {
        return iOffset;
    }

    public void setIOffset(int pIOffset) {
        iOffset = pIOffset;
    }

    public String getSTitle() {
        return sTitle;
    }

    public void setSTitle(String pSTitle) {
        sTitle = pSTitle;
    }

    @Override
    public int hashCode() {
        // With per-field hashes a and b, Arrays.hashCode yields (31 + a) * 31 + b; for hashes 5
        // and 7 that is 1123.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(iOffset), JceUtil.hashCode(sTitle)});
    }

    @Override
    public void readFrom(JceInputStream _is) {
        // Decoded values pass through the setters rather than direct assignment, and the tag
        // numbers match writeTo.
        setIOffset(_is.read(iOffset, 0, false));
        setSTitle(_is.readString(1, false));
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        _os.write(iOffset, 0);
        // When the title is null, tag 1 is omitted and only the offset is written.
        if (null != sTitle) {
            _os.write(sTitle, 1);
        }
    }

    public VideoRealTimeHighlightDot() {
        super();
        // These calls hand each field its own initializer value, so the fields stay 0 and the
        // empty string.
        setIOffset(iOffset);
        setSTitle(sTitle);
    }

    public VideoRealTimeHighlightDot(int iOffset, String sTitle) {
        // This does not chain to the no-argument constructor; both arguments, including a null
        // title, go straight through the setters.
        setIOffset(iOffset);
        setSTitle(sTitle);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flag) {
        JceOutputStream _os = new JceOutputStream();
        // The tagged stream form is the Parcel payload, and createFromParcel below reads it back
        // the same way.
        this.writeTo(_os);
        out.writeByteArray(_os.toByteArray());
    }

    public static final Creator<VideoRealTimeHighlightDot> CREATOR = new Creator<VideoRealTimeHighlightDot>() {

        @Override
        public VideoRealTimeHighlightDot createFromParcel(Parcel in) {
            byte[] _data = in.createByteArray();
            JceInputStream _is = new JceInputStream();
            // The bytes written by writeToParcel are wrapped and decoded into a new instance built
            // by the no-argument constructor.
            _is.warp(_data);
            VideoRealTimeHighlightDot _o = new VideoRealTimeHighlightDot();
            _o.readFrom(_is);
            return _o;
        }

        @Override
        public VideoRealTimeHighlightDot[] newArray(int size) {
            return new VideoRealTimeHighlightDot[size];
        }
    };
}
