/*
 * Holds a reply carrying one list of MatchPlaybackThumbnail entries and moves it through the Jce
 * tag format and through Android Parcels. writeTo puts the list under tag 0 only when it is set.
 * readFrom reads tag 0 back using a static prototype list, which it builds on first use and keeps
 * for every later read. The Parcel path reuses the same pair: writeToParcel wraps the Jce bytes in
 * one byte array and CREATOR unwraps them into a new instance, so Jce and Parcel data share one
 * layout.
 */
package com.duowan.HUYA;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.ArrayList;
import java.util.Arrays;

public class GetMatchPlaybackThumbnailRsp extends JceStruct implements Cloneable, Parcelable {
    /**
     * Shared by all instances as a read template; it stays null until the first readFrom fills it.
     */
    public static ArrayList<MatchPlaybackThumbnail> cache_vThumbnail = null;


    public ArrayList<MatchPlaybackThumbnail> vThumbnail = null;

    public void setVThumbnail(ArrayList<MatchPlaybackThumbnail> vThumbnail) {
        this.vThumbnail = vThumbnail;
    }

    public ArrayList<MatchPlaybackThumbnail> getVThumbnail() {
        return vThumbnail;
    }

    public GetMatchPlaybackThumbnailRsp() {
        setVThumbnail(vThumbnail);
    }

    public GetMatchPlaybackThumbnailRsp(ArrayList<MatchPlaybackThumbnail> vThumbnail) {
        setVThumbnail(vThumbnail);
    }

    public String className() {
        return "HUYA.GetMatchPlaybackThumbnailRsp";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.GetMatchPlaybackThumbnailRsp";
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        // A null list writes nothing, so tag 0 is absent from the output rather than encoded as an
        // empty list.
        if (null != vThumbnail) {
            _os.write(vThumbnail, 0);
        }
    }

    @Override
    public void readFrom(JceInputStream _is) {
        // the cached list holds one prototype element that tells the stream the element type
        if (null == cache_vThumbnail) {
            cache_vThumbnail = new ArrayList<MatchPlaybackThumbnail>();
            cache_vThumbnail.add(new MatchPlaybackThumbnail());
        }
        // Tag 0 must match the tag used in writeTo; the false flag lets a stream without that tag
        // be read without raising an error.
        this.setVThumbnail(_is.read(cache_vThumbnail, 0, false));
    }

    @Override
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _disp = new JceDisplayer(_os, _level);
        _disp.display(this.vThumbnail, "vThumbnail");
    }

    public boolean equals(Object o) {
        if (this == o) return true;
        // Exact class comparison, so an instance of a subclass never equals an instance of this
        // class.
        if (o == null || GetMatchPlaybackThumbnailRsp.class != o.getClass()) return false;
        GetMatchPlaybackThumbnailRsp that = (GetMatchPlaybackThumbnailRsp) o;
        return JceUtil.equals(this.vThumbnail, that.vThumbnail);
    }

    @Override
    public int hashCode() {
        int[] _h = new int[1];
        _h[0] = JceUtil.hashCode(vThumbnail);
        // With one entry, Arrays.hashCode yields 31 plus the list hash; for example, a list hash
        // of 5 gives 36.
        return Arrays.hashCode(_h);
    }

    @Override
    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException ex) {
        }
        return o;
    }

    public static final Parcelable.Creator<GetMatchPlaybackThumbnailRsp> CREATOR = new Parcelable.Creator<GetMatchPlaybackThumbnailRsp>() {

        @Override
        public GetMatchPlaybackThumbnailRsp createFromParcel(Parcel source) {
            // createByteArray must read back exactly the array that writeToParcel stored with
            // writeByteArray, so the two sides stay paired.
            byte[] b = source.createByteArray();
            JceInputStream is = new JceInputStream();
            is.warp(b);
            GetMatchPlaybackThumbnailRsp rsp = new GetMatchPlaybackThumbnailRsp();
            rsp.readFrom(is);
            return rsp;
        }

        @Override
        public GetMatchPlaybackThumbnailRsp[] newArray(int size) {
            return new GetMatchPlaybackThumbnailRsp[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        JceOutputStream output = new JceOutputStream();
        writeTo(output);
        dest.writeByteArray(output.toByteArray());
    }
}
