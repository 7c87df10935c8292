/*
 * Holds a rank entry of three fields (an id, a title and a position) and moves it between a JCE
 * tagged byte stream and an Android Parcel. writeTo and readFrom use tags 0, 1 and 2 in the same
 * order. writeToParcel and CREATOR.createFromParcel reuse those tagged bytes by carrying them as a
 * single Parcel byte array. equals, hashCode and display cover the same three fields, so a field
 * added here must be added to each of them and to both stream methods.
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

public class VideoRankInfo extends JceStruct implements Cloneable, Parcelable {
    public int iRankId = 0;
    @Nullable
    public String sRankTitle = "";
    public int iRankPos = 0;

    @Override
    public Object clone() {
        // Object.clone makes a field-by-field shallow copy; the result is null only if that call
        // throws.
        try {
            return super.clone();
        } catch (CloneNotSupportedException ignore) {
        }
        return null;
    }

    @Override
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(iRankId, "iRankId");
        _ds.display(sRankTitle, "sRankTitle");
        _ds.display(iRankPos, "iRankPos");
    }

    @Override
    public boolean equals(Object _o) {
        if (this == _o) {
            return true;
        }
        // The exact class must match, so an instance of a subclass never equals a VideoRankInfo.
        if (null == _o || VideoRankInfo.class != _o.getClass()) {
            return false;
        }
        VideoRankInfo t = (VideoRankInfo) _o;
        return JceUtil.equals(iRankId, t.iRankId) && JceUtil.equals(sRankTitle, t.sRankTitle) && JceUtil.equals(iRankPos, t.iRankPos);
    }

    public String className() {
        return "HUYA.VideoRankInfo";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.VideoRankInfo";
    }

    @Override
    public int hashCode() {
        // Arrays.hashCode folds the per-field hashes h0, h1, h2 as ((31 + h0) * 31 + h1) * 31 +
        // h2; with hashes 1, 2 and 3 this gives 30817, so field order changes the value.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(iRankId), JceUtil.hashCode(sRankTitle),
                JceUtil.hashCode(iRankPos)});
    }

    @Override
    public void readFrom(JceInputStream _is) {
        // Each field is read under the same tag number that writeTo uses, and both ints pass their
        // current value along with the tag.
        iRankId = _is.read(iRankId, 0, false);
        sRankTitle = _is.readString(1, false);
        iRankPos = _is.read(iRankPos, 2, false);
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        _os.write(iRankId, 0);
        // A null title is left out of the stream entirely, so tag 1 can be absent from the output.
        if (null != sRankTitle) {
            _os.write(sRankTitle, 1);
        }
        _os.write(iRankPos, 2);
    }

    public VideoRankInfo() {
        super();
    }

    public VideoRankInfo(int iRankId, String sRankTitle, int iRankPos) {
        this.iRankId = iRankId;
        this.sRankTitle = sRankTitle;
        this.iRankPos = iRankPos;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flag) {
        // The Parcel carries the JCE-encoded bytes rather than the individual fields, so the
        // Parcel form always follows the writeTo layout.
        JceOutputStream _os = new JceOutputStream();
        this.writeTo(_os);
        out.writeByteArray(_os.toByteArray());
    }

    public static final Creator<VideoRankInfo> CREATOR = new Creator<VideoRankInfo>() {

        @Override
        public VideoRankInfo createFromParcel(Parcel in) {
            // This reverses writeToParcel: the byte array is wrapped by the input stream and
            // decoded into a fresh instance through readFrom.
            byte[] _data = in.createByteArray();
            JceInputStream _is = new JceInputStream();
            _is.warp(_data);
            VideoRankInfo _o = new VideoRankInfo();
            _o.readFrom(_is);
            return _o;
        }

        @Override
        public VideoRankInfo[] newArray(int size) {
            return new VideoRankInfo[size];
        }
    };
}
