/*
 * Holds a response made of a header, an item count and a list of strings, and converts it to and
 * from the JCE tagged binary form. writeTo emits the header as tag 0, the count as tag 1 and the
 * list as tag 2, and readFrom reads the same tags back, so the two methods must change together.
 * The Parcelable path reuses that encoding: writeToParcel stores the JCE bytes as one byte array,
 * and CREATOR wraps those bytes in a stream and calls readFrom on a new instance.
 */
package com.duowan.HUYAVIDEO;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.ArrayList;
import java.util.Arrays;

public class CleanMomentVideoRelateRsp extends JceStruct implements Cloneable, Parcelable {
    public static final Parcelable.Creator<CleanMomentVideoRelateRsp> CREATOR = new Parcelable.Creator<CleanMomentVideoRelateRsp>() {
        @Override
        public CleanMomentVideoRelateRsp createFromParcel(Parcel _os) {
            byte[] byteArray = _os.createByteArray();
            JceInputStream _is = new JceInputStream();
            _is.warp(byteArray);
            CleanMomentVideoRelateRsp _result = new CleanMomentVideoRelateRsp();
            _result.readFrom(_is);
            return _result;
        }

        @Override
        public CleanMomentVideoRelateRsp[] newArray(int size) {
            return new CleanMomentVideoRelateRsp[size];
        }
    };
    /**
     * Static prototypes shared by every instance. readFrom creates each one on first use and
     * passes it to the stream to tell it what type sits at that tag.
     */
    public static VideoRespHeader cache_respHeader;
    public static ArrayList<String> cache_items;
    public VideoRespHeader respHeader = null;
    /**
     * Nothing in this class keeps itemCount equal to items.size(); the two are stored, encoded and
     * compared independently.
     */
    public int itemCount = 0;
    public ArrayList<String> items = null;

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
        _ds.display(this.respHeader, "respHeader");
        _ds.display(this.itemCount, "itemCount");
        _ds.display(this.items, "items");
    }

    @Override
    public boolean equals(Object _o) {
        if (this == _o) {
            return true;
        }
        if (_o == null || CleanMomentVideoRelateRsp.class != _o.getClass()) {
            return false;
        }
        CleanMomentVideoRelateRsp other = (CleanMomentVideoRelateRsp) _o;
        // The exact class must match, so a subclass instance never equals this one. hashCode below
        // uses the same three fields and must stay in step with this method.
        return JceUtil.equals(this.respHeader, other.respHeader) && JceUtil.equals(this.itemCount, other.itemCount) && JceUtil.equals(this.items, other.items);
    }

    @Override
    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.respHeader), JceUtil.hashCode(this.itemCount), JceUtil.hashCode(this.items)});
    }

    @Override
    public void readFrom(JceInputStream _is) {
        if (cache_respHeader == null) {
            cache_respHeader = new VideoRespHeader();
        }
        this.respHeader = _is.read(cache_respHeader, 0, false);
        this.itemCount = _is.read(this.itemCount, 1, false);
        if (cache_items == null) {
            cache_items = new ArrayList<>();
            // The single element marks String as the list's element type for the decoder. It is
            // added only once because the static list is reused by every later read.
            cache_items.add("");
        }
        this.items = (ArrayList) _is.read(cache_items, 2, false);
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        VideoRespHeader videoRespHeader = this.respHeader;
        // A null header or list is left out of the stream entirely, so a reader sees that tag as
        // absent. The int count is always written, even when it is 0.
        if (videoRespHeader != null) {
            _os.write(videoRespHeader, 0);
        }
        _os.write(this.itemCount, 1);
        ArrayList<String> items = this.items;
        if (items != null) {
            _os.write(items, 2);
        }
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        JceOutputStream _os = new JceOutputStream();
        writeTo(_os);
        dest.writeByteArray(_os.toByteArray());
    }

    public CleanMomentVideoRelateRsp() {
    }

    public CleanMomentVideoRelateRsp(VideoRespHeader respHeader, int itemCount, ArrayList<String> items) {
        this.respHeader = respHeader;
        this.itemCount = itemCount;
        this.items = items;
    }

    public String className() {
        return "HUYAVIDEO.CleanMomentVideoRelateRsp";
    }

    public String fullClassName() {
        return "com.duowan.HUYAVIDEO.CleanMomentVideoRelateRsp";
    }
}
