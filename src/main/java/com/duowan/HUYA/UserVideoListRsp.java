/*
 * Represents a response made of a list of VideoDetail entries and two ints, iHasMore and
 * iTotalCount, and converts it to and from JCE binary form and Android Parcels. writeTo and
 * readFrom place the list under tag 0 and the ints under tags 1 and 2. readFrom decodes the list
 * using the shared static cache_vVideos, a one-entry template. The Parcel methods carry only the
 * JCE byte array.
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

public class UserVideoListRsp extends JceStruct implements Cloneable, Parcelable {
    @Nullable
    public ArrayList<VideoDetail> vVideos = null;
    public int iHasMore = 0;
    public int iTotalCount = 0;

    public UserVideoListRsp() {
    }

    public String className() {
        return "HUYA.UserVideoListRsp";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.UserVideoListRsp";
    }


    /**
     * Returns super.clone's result, or null if that call throws CloneNotSupportedException.
     */
    public Object clone() {
        Object o = null;

        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {
            ;
        }

        return o;
    }

    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.vVideos, "vVideos");
        _ds.display(this.iHasMore, "iHasMore");
        _ds.display(this.iTotalCount, "iTotalCount");
    }

    /**
     * Requires the exact same class; the list is compared through JceUtil along with both ints.
     */
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        } else if (null == o) {
            return false;
        } else if (UserVideoListRsp.class != o.getClass()) {
            return false;
        } else {
            UserVideoListRsp t = (UserVideoListRsp) o;
            return JceUtil.equals(this.vVideos, t.vVideos) && JceUtil.equals(this.iHasMore, t.iHasMore) && JceUtil.equals(this.iTotalCount, t.iTotalCount);
        }
    }

    /**
     * Hashes the list and both ints, the same fields equals compares.
     */
    public int hashCode() {
        return Arrays.hashCode(new Object[]{JceUtil.hashCode(this.vVideos), JceUtil.hashCode(this.iHasMore), JceUtil.hashCode(this.iTotalCount)});
    }

    public void readFrom(JceInputStream _is) {
        // The template list is built on the first read with one empty VideoDetail as a sample of
        // the element type, then reused by every instance and call.
        if (cache_vVideos == null) {
            cache_vVideos = new ArrayList();
            VideoDetail detail = new VideoDetail();
            cache_vVideos.add(detail);
        }

        // The result is cast without a type check; its contents come from the stream, not from the
        // template.
        vVideos = (ArrayList) _is.read(cache_vVideos, 0, false);
        iHasMore  = _is.read(iHasMore, 1, false);
        iTotalCount = _is.read(iTotalCount, 2, false);
    }

    public void writeTo(JceOutputStream _os) {
        // A null list is skipped entirely, so a response with no list encodes only tags 1 and 2;
        // an empty list is still written under tag 0.
        if (null != this.vVideos) {
            _os.write(this.vVideos, 0);
        }

        _os.write(this.iHasMore, 1);
        _os.write(this.iTotalCount, 2);
    }

    /**
     * Keeps the caller's list reference, so later edits to that list show up in this response.
     */
    public UserVideoListRsp(ArrayList<VideoDetail> vVideos, int iHasMore, int iTotalCount) {
        this.vVideos = vVideos;
        this.iHasMore   = iHasMore;
        this.iTotalCount   = iTotalCount;
    }

    public static final Creator<UserVideoListRsp> CREATOR = new Creator<UserVideoListRsp>() {
        // Decodes the byte array that writeToParcel stored into a new instance through readFrom.
        public UserVideoListRsp createFromParcel(Parcel parcel) {
            byte[] bytes = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(bytes);
            UserVideoListRsp userVideoListRsp = new UserVideoListRsp();
            userVideoListRsp.readFrom(jceInputStream);
            return userVideoListRsp;
        }
        public UserVideoListRsp[] newArray(int size) {
            return new UserVideoListRsp[size];
        }
    };

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream jceOutputStream = new JceOutputStream();
        this.writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }

    /**
     * Shared decoding template for tag 0, created lazily in readFrom.
     */
    public static ArrayList<VideoDetail> cache_vVideos;
}
