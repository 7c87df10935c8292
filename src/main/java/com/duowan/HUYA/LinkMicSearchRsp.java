/*
 * Carries a search result made of three parts: a list of SSPresenterInfo at tag 0, a
 * Long-to-String map at tag 1, and a Long-to-Integer map at tag 2. The result is encoded as JCE
 * tagged binary and sent through Android Parcels as that byte array. writeToParcel encodes it with
 * writeTo, and CREATOR decodes it with readFrom. readFrom relies on three static templates, built
 * lazily and shared across instances, that show the decoder the element, key and value types. All
 * three fields default to null and stay optional on the wire.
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
import java.util.HashMap;
import java.util.Map;

public class LinkMicSearchRsp extends JceStruct implements Cloneable, Parcelable {
    public static final Creator<LinkMicSearchRsp> CREATOR = new Creator<LinkMicSearchRsp>() {
        public LinkMicSearchRsp[] newArray(int size) {
            return new LinkMicSearchRsp[size];
        }

        public LinkMicSearchRsp createFromParcel(Parcel _aParcel) {
            byte[] _mData = _aParcel.createByteArray();
            JceInputStream _mIs = new JceInputStream();
            _mIs.warp(_mData);
            LinkMicSearchRsp _mJceStruct = new LinkMicSearchRsp();
            _mJceStruct.readFrom(_mIs);
            return _mJceStruct;
        }
    };
    /**
     * The three static templates are filled on the first readFrom. Each holds one sample entry so
     * the JCE reader can tell which types to build for the field it decodes. They are shared by
     * all instances and are not result data.
     */
    public static Map<Long, Integer> cache_mpClientType;
    public static Map<Long, String> cache_mpHuyaUA;
    public static ArrayList<SSPresenterInfo> cache_vPresenters;
    @Nullable
    public Map<Long, Integer> mpClientType = null;
    @Nullable
    public Map<Long, String> mpHuyaUA = null;
    @Nullable
    public ArrayList<SSPresenterInfo> vPresenters = null;

    public LinkMicSearchRsp() {
    }

    public LinkMicSearchRsp(ArrayList<SSPresenterInfo> vPresenters, Map<Long, String> mpHuyaUA, Map<Long, Integer> mpClientType) {
        this.vPresenters = vPresenters;
        this.mpHuyaUA = mpHuyaUA;
        this.mpClientType = mpClientType;
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream _mOs = new JceOutputStream();
        writeTo(_mOs);
        parcel.writeByteArray(_mOs.toByteArray());
    }

    public String className() {
        return "HUYA.LinkMicSearchRsp";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.LinkMicSearchRsp";
    }

    /**
     * Hashes the list and both maps through JceUtil, covering the same fields that equals
     * compares.
     */
    public int hashCode() {
        return Arrays.hashCode(new Object[]{JceUtil.hashCode(this.vPresenters), JceUtil.hashCode(this.mpHuyaUA), JceUtil.hashCode(this.mpClientType)});
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || LinkMicSearchRsp.class != o.getClass()) {
            return false;
        }
        LinkMicSearchRsp t = (LinkMicSearchRsp) o;
        if (JceUtil.equals(this.vPresenters, t.vPresenters) && JceUtil.equals(this.mpHuyaUA, t.mpHuyaUA) && JceUtil.equals(this.mpClientType, t.mpClientType)) {
            return true;
        }
        return false;
    }

    public Object clone() {
        try {
            return (LinkMicSearchRsp) super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.vPresenters, "vPresenters");
        _ds.display(this.mpHuyaUA, "mpHuyaUA");
        _ds.display(this.mpClientType, "mpClientType");
    }

    public void readFrom(JceInputStream _is) {
        // The list template gets a single SSPresenterInfo so the decoder knows the element type at
        // tag 0.
        if (cache_vPresenters == null) {
            cache_vPresenters = new ArrayList<>();
            cache_vPresenters.add(new SSPresenterInfo());
        }
        // The raw casts bypass generic checking, so the element types come from what the decoder
        // built using the template.
        this.vPresenters = (ArrayList) _is.read(cache_vPresenters, 0, false);
        if (cache_mpHuyaUA == null) {
            // The sample entry fixes Long keys and String values for the map at tag 1.
            cache_mpHuyaUA = new HashMap();
            cache_mpHuyaUA.put(0L, "");
        }
        this.mpHuyaUA = (Map) _is.read(cache_mpHuyaUA, 1, false);
        if (cache_mpClientType == null) {
            cache_mpClientType = new HashMap();
            // The sample entry 0L to 0 gives Long keys and Integer values for the map at tag 2.
            cache_mpClientType.put(0L, 0);
        }
        this.mpClientType = (Map) _is.read(cache_mpClientType, 2, false);
    }

    public void writeTo(JceOutputStream _os) {
        // Each field is written only when non-null. For example, a fresh instance has all three
        // fields null, so it writes nothing and encodes to an empty byte array.
        ArrayList<SSPresenterInfo> presenters = this.vPresenters;
        if (presenters != null) {
            _os.write(presenters, 0);
        }
        Map<Long, String> huyaUA = this.mpHuyaUA;
        if (huyaUA != null) {
            _os.write(huyaUA, 1);
        }
        Map<Long, Integer> clientType = this.mpClientType;
        if (clientType != null) {
            _os.write(clientType, 2);
        }
    }
}
