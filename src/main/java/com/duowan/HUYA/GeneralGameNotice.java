/*
 * Carries a numeric notice id, a string-to-string parameter map, an optional PresenterChannelInfo
 * and a list of long ids, and moves them through the tagged JCE binary format under tags 0 to 3.
 * writeTo always writes the id and writes each of the other three only when it is non-null.
 * readFrom reads all four tags as optional, decoding the map, struct and list against static
 * prototypes built on first use and shared by every instance. The Parcelable methods wrap the same
 * encode and decode around one byte array.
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
import java.util.HashMap;
import java.util.Map;

public class GeneralGameNotice extends JceStruct implements Cloneable, Parcelable {
    public long lGameNoticId;

    public Map<String, String> mParam;

    public PresenterChannelInfo tChInfo;

    public ArrayList<Long> vExPid;

    /**
     * The map, struct and list start as null here, so a default instance encodes only tag 0.
     */
    public GeneralGameNotice() {

        this.lGameNoticId = 0L;

        this.mParam = null;

        this.tChInfo = null;

        this.vExPid = null;

    }
    @Override
    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {
        }

        return o;
    }
    public String className() {
        return "HUYA.GeneralGameNotice";
    }
    public String fullClassName() {
        return "com.duowan.HUYA.GeneralGameNotice";
    }
    public void display(StringBuilder sb, int level) {
            JceDisplayer displayer = new JceDisplayer(sb, level);
            displayer.display(this.lGameNoticId, "lGameNoticId");
            displayer.display(this.mParam, "mParam");
            displayer.display(this.tChInfo, "tChInfo");
            displayer.display(this.vExPid, "vExPid");
        }
    public boolean equals(Object obj) {
        if (this == obj) return true;
        if (obj == null || GeneralGameNotice.class != obj.getClass()) {
            return false;
        }
        GeneralGameNotice t = (GeneralGameNotice) obj;
        // All four fields take part, and the map and list are compared as whole values through
        // JceUtil.
        return JceUtil.equals(this.lGameNoticId, t.lGameNoticId) && JceUtil.equals(this.mParam, t.mParam) && JceUtil.equals(this.tChInfo, t.tChInfo) && JceUtil.equals(this.vExPid, t.vExPid);
    }
    public int hashCode() {
        return Arrays.hashCode(new int[] {        JceUtil.hashCode(this.lGameNoticId),        JceUtil.hashCode(this.mParam),        JceUtil.hashCode(this.tChInfo),        JceUtil.hashCode(this.vExPid),    });
    }
    public void readFrom(JceInputStream _is) {
        this.lGameNoticId = _is.read(this.lGameNoticId, 0, false);
        // The map prototype is built once with a single placeholder entry, which gives the read a
        // String key and a String value to go by.
        if (null == cache_mParam) {
            cache_mParam = new HashMap<>();
            String emptyKey = "";
            String emptyValue = "";
            cache_mParam.put(emptyKey, emptyValue);
        }
        // The cast narrows the result of the read to the map type the field declares.
        this.mParam = (Map<String, String>)_is.read(cache_mParam, 1, false);
        if (null == cache_tChInfo) {
            cache_tChInfo = new PresenterChannelInfo();
        }
        this.tChInfo = (PresenterChannelInfo)_is.read(cache_tChInfo, 2, false);
        // Likewise, the list prototype holds one Long placeholder, which gives the read an element
        // of type Long.
        if (null == cache_vExPid) {
            cache_vExPid = new ArrayList<>();
            long defaultPid = 0L;
            cache_vExPid.add(defaultPid);
        }
        this.vExPid = (ArrayList<Long>)_is.read(cache_vExPid, 3, false);
    }

    /**
     * Static and shared: once the first readFrom sets these, every later decode on any instance
     * reuses the same prototype objects.
     */
    public static Map<String, String> cache_mParam;

    public static PresenterChannelInfo cache_tChInfo;

    public static ArrayList<Long> cache_vExPid;

    public void writeTo(JceOutputStream _os) {
        _os.write(this.lGameNoticId, 0);
        if (null != this.mParam) {
            _os.write(this.mParam, 1);
        }
        if (null != this.tChInfo) {
            _os.write(this.tChInfo, 2);
        }
        // Only null is checked, so an empty list or map is still written under its tag.
        if (null != this.vExPid) {
            _os.write(this.vExPid, 3);
        }
    }

    @Override
    public void writeToParcel(Parcel p, int flags) {
        JceOutputStream _os = new JceOutputStream();
        writeTo(_os);
        byte[] _data = _os.toByteArray();
        p.writeByteArray(_data);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<GeneralGameNotice> CREATOR = new Creator<GeneralGameNotice>() {
        @Override
        public GeneralGameNotice createFromParcel(Parcel p) {
            byte[] _data = p.createByteArray();
            JceInputStream _is = new JceInputStream();
            _is.warp(_data);
            GeneralGameNotice _root = new GeneralGameNotice();
            _root.readFrom(_is);
            return _root;
        }

        @Override
        public GeneralGameNotice[] newArray(int size) {
            return new GeneralGameNotice[size];
        }
    };

    /**
     * Stores the map and list references as given, so the notice shares them with the caller
     * instead of owning copies.
     */
    public GeneralGameNotice(long lGameNoticId, Map<String, String> mParam, PresenterChannelInfo tChInfo, ArrayList<Long> vExPid) {
        this.lGameNoticId = lGameNoticId;
        this.mParam = mParam;
        this.tChInfo = tChInfo;
        this.vExPid = vExPid;
    }
}
