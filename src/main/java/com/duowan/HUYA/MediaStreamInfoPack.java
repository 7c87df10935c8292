/*
 * Wraps a single string-keyed map of MediaStreamNameInfoPack values as a Jce struct with one tag,
 * 0. readFrom and writeTo encode that map, and the Parcelable methods carry the encoded bytes as
 * one byte array. equals, hashCode and display work only on the map.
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
import java.util.HashMap;
import java.util.Map;

public class MediaStreamInfoPack extends JceStruct implements Cloneable, Parcelable {
    // Element type template for the Jce reader, created on first read
    public static Map<String, MediaStreamNameInfoPack> cache_mMediaStreamInfoPack;

    /**
     * Starts null; while it is null, writeTo writes no tag at all.
     */
    @Nullable
    public Map<String, MediaStreamNameInfoPack> mMediaStreamInfoPack = null;

    /**
     * Delegates to the superclass clone and returns null if CloneNotSupportedException is thrown.
     */
    @Override
    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {
        }
        return o;
    }

    public MediaStreamInfoPack() {
    }

    /**
     * Keeps the given map reference as is, without copying it.
     */
    public MediaStreamInfoPack(Map<String, MediaStreamNameInfoPack> mMediaStreamInfoPack) {
        this.mMediaStreamInfoPack = mMediaStreamInfoPack;
    }

    public String className() {
        return "HUYA.MediaStreamInfoPack";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.MediaStreamInfoPack";
    }

    public void display(StringBuilder sb, int level) {
        JceDisplayer _ds = new JceDisplayer(sb, level);
        _ds.display(this.mMediaStreamInfoPack, "mMediaStreamInfoPack");
    }

    /**
     * Matches only the exact class, then compares the maps with JceUtil.equals.
     */
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (null == o || MediaStreamInfoPack.class != o.getClass()) {
            return false;
        }
        MediaStreamInfoPack t = (MediaStreamInfoPack) o;
        return JceUtil.equals(this.mMediaStreamInfoPack, t.mMediaStreamInfoPack);
    }

    /**
     * Arrays.hashCode over one element h gives 31 + h; for example, a map whose JceUtil hash is 5
     * yields 36.
     */
    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.mMediaStreamInfoPack)});
    }

    /**
     * Builds the shared map template on the first call only; its one default
     * MediaStreamNameInfoPack value gives the reader the type to decode for each value of tag 0.
     */
    public void readFrom(JceInputStream _is) {
        if (null == cache_mMediaStreamInfoPack) {
            cache_mMediaStreamInfoPack = new HashMap<String, MediaStreamNameInfoPack>();
            MediaStreamNameInfoPack _o_element = new MediaStreamNameInfoPack();
            cache_mMediaStreamInfoPack.put("", _o_element);
        }
        this.mMediaStreamInfoPack = _is.read(cache_mMediaStreamInfoPack, 0, false);
    }

    public void writeTo(JceOutputStream _os) {
        if (null != this.mMediaStreamInfoPack) {
            _os.write(this.mMediaStreamInfoPack, 0);
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Encodes through writeTo and stores the bytes as one array; flags is not used.
     */
    @Override
    public void writeToParcel(Parcel out, int flags) {
        JceOutputStream _os = new JceOutputStream();
        writeTo(_os);
        out.writeByteArray(_os.toByteArray());
    }

    /**
     * Reverses writeToParcel: reads the byte array, wraps it in a JceInputStream and fills a new
     * default instance with readFrom.
     */
    public static final Creator<MediaStreamInfoPack> CREATOR = new Creator<MediaStreamInfoPack>() {
        @Override
        public MediaStreamInfoPack createFromParcel(Parcel source) {
            byte[] _data = source.createByteArray();
            JceInputStream _is = new JceInputStream();
            _is.warp(_data);
            MediaStreamInfoPack _t = new MediaStreamInfoPack();
            _t.readFrom(_is);
            return _t;
        }

        @Override
        public MediaStreamInfoPack[] newArray(int size) {
            return new MediaStreamInfoPack[size];
        }
    };
}
