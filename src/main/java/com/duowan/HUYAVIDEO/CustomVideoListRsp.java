/*
 * Holds a titled list of CustomVideoDetail records plus an int hasMore value, and converts it to
 * and from the JCE tagged binary form as tags 0 to 2. readFrom decodes the list through a static
 * prototype list, which tells the stream what each element's type is. writeToParcel and CREATOR
 * carry the same JCE bytes as a single byte array, so parcel and wire encodings stay identical.
 */
package com.duowan.HUYAVIDEO;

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

public class CustomVideoListRsp extends JceStruct implements Cloneable, Parcelable {
    public static final Parcelable.Creator<CustomVideoListRsp> CREATOR = new Parcelable.Creator<CustomVideoListRsp>() {
        @Override
        public CustomVideoListRsp createFromParcel(Parcel _os) {
            byte[] byteArray = _os.createByteArray();
            JceInputStream _is = new JceInputStream();
            _is.warp(byteArray);
            CustomVideoListRsp _result = new CustomVideoListRsp();
            _result.readFrom(_is);
            return _result;
        }

        @Override
        public CustomVideoListRsp[] newArray(int size) {
            return new CustomVideoListRsp[size];
        }
    };
    /**
     * Static prototype list shared by every instance and filled on the first readFrom. It is never
     * handed back as data.
     */
    public static ArrayList<CustomVideoDetail> cache_customVideoDetailList;
    @Nullable
    public String title = "";
    @Nullable
    public ArrayList<CustomVideoDetail> customVideoDetailList = null;
    /**
     * hasMore is a plain int on the wire, and nothing here limits it to 0 or 1.
     */
    public int hasMore = 0;

    @Override
    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.title, "title");
        _ds.display(this.customVideoDetailList, "customVideoDetailList");
        _ds.display(this.hasMore, "hasMore");
    }

    @Override
    public boolean equals(Object _o) {
        if (this == _o) {
            return true;
        }
        if (_o == null || CustomVideoListRsp.class != _o.getClass()) {
            return false;
        }
        CustomVideoListRsp other = (CustomVideoListRsp) _o;
        // The exact class must match before title, list and hasMore are compared. hashCode covers
        // the same three fields.
        return JceUtil.equals(this.title, other.title) && JceUtil.equals(this.customVideoDetailList, other.customVideoDetailList) && JceUtil.equals(this.hasMore, other.hasMore);
    }

    @Override
    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.title), JceUtil.hashCode(this.customVideoDetailList), JceUtil.hashCode(this.hasMore)});
    }

    @Override
    public void readFrom(JceInputStream _is) {
        this.title = _is.readString(0, false);
        if (cache_customVideoDetailList == null) {
            cache_customVideoDetailList = new ArrayList<>();
            // One default CustomVideoDetail marks the element type of the list at tag 1. It is
            // added only once because the static list is reused by every later read.
            cache_customVideoDetailList.add(new CustomVideoDetail());
        }
        this.customVideoDetailList = (ArrayList) _is.read(cache_customVideoDetailList, 1, false);
        this.hasMore = _is.read(this.hasMore, 2, false);
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        // A null title or list is left out of the stream, so the reader sees that tag as absent.
        // hasMore is always written.
        String title = this.title;
        if (title != null) {
            _os.write(title, 0);
        }
        ArrayList<CustomVideoDetail> customVideoDetailList = this.customVideoDetailList;
        if (customVideoDetailList != null) {
            _os.write(customVideoDetailList, 1);
        }
        _os.write(this.hasMore, 2);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        JceOutputStream _os = new JceOutputStream();
        writeTo(_os);
        dest.writeByteArray(_os.toByteArray());
    }

    public CustomVideoListRsp() {
    }

    public CustomVideoListRsp(String title, ArrayList<CustomVideoDetail> customVideoDetailList, int hasMore) {
        this.title = title;
        this.customVideoDetailList = customVideoDetailList;
        this.hasMore = hasMore;
    }

    public String className() {
        return "HUYAVIDEO.CustomVideoListRsp";
    }

    public String fullClassName() {
        return "com.duowan.HUYAVIDEO.CustomVideoListRsp";
    }
}
