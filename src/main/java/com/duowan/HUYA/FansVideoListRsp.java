/*
 * Carries a response of VideoInfo entries plus an integer flag, encoded as JCE tags 0 and 1.
 * readFrom and writeTo mirror each other. The Parcelable methods pass those same JCE bytes through
 * a Parcel as one byte array. Decoding the list relies on a static one-element prototype list,
 * which is created on the first read and then shared by every instance.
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

import java.util.ArrayList;
import java.util.Arrays;

public class FansVideoListRsp extends JceStruct implements Cloneable, Parcelable {
    @Nullable
    public ArrayList<VideoInfo> vVideos = null;
    public int iHasMore = 0;

    public FansVideoListRsp() {
    }

    public FansVideoListRsp(ArrayList<VideoInfo> vVideos, int iHasMore) {
        this.vVideos = vVideos;
        this.iHasMore = iHasMore;
    }

    /**
     * Shallow copy: the clone shares the vVideos list with this object, so changes to the list
     * show in both.
     */
    @Override
    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {

        }

        return null;

    }

    @Override
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(vVideos, "vVideos");
        _ds.display(iHasMore, "iHasMore");
    }

    @Override
    public boolean equals(Object _o) {
        if (this == _o) {
            return true;
        }
        // Both fields must match and the classes must be identical; hashCode mixes the same two
        // fields, so equal objects hash alike.
        if (_o != null && FansVideoListRsp.class == _o.getClass()) {
            FansVideoListRsp _t = (FansVideoListRsp)_o;
            return JceUtil.equals(vVideos, _t.vVideos)
                    && JceUtil.equals(iHasMore, _t.iHasMore);
        }
        return false;
    }

    @Override
    public int hashCode() {
        return Arrays.hashCode(new int[] {
                JceUtil.hashCode(vVideos),
                JceUtil.hashCode(iHasMore)
        });
    }

    @Override
    public void readFrom(JceInputStream _is) {
        // The single VideoInfo in this list serves only as the element template the stream uses
        // for tag 0; the list is built on the first call and then reused.
        if (cache_vVideos == null) {
            cache_vVideos = new ArrayList<VideoInfo>();
            VideoInfo info = new VideoInfo();
            cache_vVideos.add(info);
        }
        vVideos = _is.read(cache_vVideos, 0, false);

        iHasMore = _is.read(iHasMore, 1, false);
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        if (vVideos != null) {
            _os.write(vVideos, 0);
        }
        // iHasMore is always written, so a decoded response carries the sender's value even when
        // it is zero.
        _os.write(iHasMore, 1);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        JceOutputStream _os = new JceOutputStream();
        this.writeTo(_os);
        out.writeByteArray(_os.toByteArray());
    }

    public static final Parcelable.Creator<FansVideoListRsp> CREATOR = new Parcelable.Creator<FansVideoListRsp>() {
        @Override
        public FansVideoListRsp createFromParcel(Parcel in) {
            // createByteArray reads back the array that writeToParcel wrote, and readFrom fills a
            // newly made instance from it.
            byte[] buf = in.createByteArray();
            JceInputStream _is = new JceInputStream();
            _is.warp(buf);
            FansVideoListRsp _jce = new FansVideoListRsp();
            _jce.readFrom(_is);
            return _jce;
        }

        @Override
        public FansVideoListRsp[] newArray(int size) {
            return new FansVideoListRsp[size];
        }
    };
    public static ArrayList<VideoInfo> cache_vVideos;
    public String className() {
        return "HUYA.FansVideoListRsp";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.FansVideoListRsp";
    }
}
