/*
 * Carries an optional UserId struct, an int game value, a tag-id string, an optional LocationPos
 * struct, an int page value and an int flag, and converts them to and from Jce tagged binary and
 * Android Parcels. writeTo and readFrom use tags 0 to 5 in field order. The Parcelable side stores
 * the bytes produced by writeTo and rebuilds the object through readFrom. Two static prototype
 * objects, created on the first readFrom and shared by all instances, tell the Jce reader which
 * struct types tags 0 and 3 hold.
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

public class FilterListReq extends JceStruct implements Cloneable, Parcelable {
    @Nullable
    public UserId tId;
    public int iGameId;
    @Nullable
    public String sFilterTagId;
    @Nullable
    public LocationPos tLocation;
    public int iPage;
    public int iFlowFreeFlag;
    /**
     * tId and tLocation default to null, so a default request that is written out carries only
     * tags 1, 2, 4 and 5.
     */
    public FilterListReq() {
        this.tId = null;
        this.iGameId = 0;
        this.sFilterTagId = "";
        this.tLocation = null;
        this.iPage = 0;
        this.iFlowFreeFlag = 0;
    }
    public FilterListReq(final UserId tId, final int iGameId, final String sFilterTagId, final LocationPos tLocation, final int iPage, final int iFlowFreeFlag) {
        this.tId = null;
        this.iGameId = 0;
        this.sFilterTagId = "";
        this.tLocation = null;
        this.iPage = 0;
        this.iFlowFreeFlag = 0;
        this.tId = tId;
        this.iGameId = iGameId;
        this.sFilterTagId = sFilterTagId;
        this.tLocation = tLocation;
        this.iPage = iPage;
        this.iFlowFreeFlag = iFlowFreeFlag;
    }
    @Override
    public Object clone() {
        Object obj = null;
        try {
            obj = super.clone();
        }
        catch (CloneNotSupportedException ex) {}
        return obj;
    }
    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (null == obj) {
            return false;
        }
        // The classes must match exactly, so a subclass instance never compares equal.
        if (FilterListReq.class != obj.getClass()) {
            return false;
        }
        final FilterListReq cc = (FilterListReq)obj;
        return JceUtil.equals(this.tId, cc.tId) && JceUtil.equals(this.iGameId, cc.iGameId) && JceUtil.equals(this.sFilterTagId, cc.sFilterTagId) && JceUtil.equals(this.tLocation, cc.tLocation) && JceUtil.equals(this.iPage, cc.iPage) && JceUtil.equals(this.iFlowFreeFlag, cc.iFlowFreeFlag);
    }
    @Override
    public int hashCode() {
        // Combines the hashes of the same six fields that equals compares, keeping equal requests
        // hashing alike.
        return Arrays.hashCode(new int[] { JceUtil.hashCode(this.tId), JceUtil.hashCode(this.iGameId), JceUtil.hashCode(this.sFilterTagId), JceUtil.hashCode(this.tLocation), JceUtil.hashCode(this.iPage), JceUtil.hashCode(this.iFlowFreeFlag) });
    }
    @Override
    public void display(final StringBuilder _os, final int _level) {
        final JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.tId, "tId");
        _ds.display(this.iGameId, "iGameId");
        _ds.display(this.sFilterTagId, "sFilterTagId");
        _ds.display(this.tLocation, "tLocation");
        _ds.display(this.iPage, "iPage");
        _ds.display(this.iFlowFreeFlag, "iFlowFreeFlag");
    }
    @Override
    public void readFrom(final JceInputStream _is) {
        // The prototype is created once and reused by every later readFrom on any instance; read
        // uses it to decode tag 0 as a UserId.
        if (null == FilterListReq.cache_tId) {
            FilterListReq.cache_tId = new UserId();
        }
        this.tId = _is.read(FilterListReq.cache_tId, 0, false);
        // Each int passes its current value as the default for an absent tag, so a missing game
        // value or page leaves what the object already held, which is 0 for a fresh one.
        this.iGameId = _is.read(this.iGameId, 1, false);
        this.sFilterTagId = _is.readString(2, false);
        if (null == FilterListReq.cache_tLocation) {
            FilterListReq.cache_tLocation = new LocationPos();
        }
        this.tLocation = _is.read(FilterListReq.cache_tLocation, 3, false);
        this.iPage = _is.read(this.iPage, 4, false);
        this.iFlowFreeFlag = _is.read(this.iFlowFreeFlag, 5, false);
    }
    @Override
    public void writeTo(final JceOutputStream _os) {
        // Struct and string fields are written only when non-null, while the three ints are always
        // written.
        if (null != this.tId) {
            _os.write(this.tId, 0);
        }
        _os.write(this.iGameId, 1);
        if (null != this.sFilterTagId) {
            _os.write(this.sFilterTagId, 2);
        }
        if (null != this.tLocation) {
            _os.write(this.tLocation, 3);
        }
        _os.write(this.iPage, 4);
        _os.write(this.iFlowFreeFlag, 5);
    }
    /**
     * These start out null and are filled lazily by readFrom; every instance shares the same two
     * objects.
     */
    public static UserId cache_tId;
    public static LocationPos cache_tLocation;
    
    @Override
    public int describeContents() {
        return 0;
    }
    
    @Override
    public void writeToParcel(final Parcel out, final int flags) {
        // flags is ignored; the parcel gets one byte array with the full Jce encoding.
        final JceOutputStream _os = new JceOutputStream();
        this.writeTo(_os);
        out.writeByteArray(_os.toByteArray());
    }
    
    public static final Creator<FilterListReq> CREATOR;
    
    public String fullClassName() {
        return "com.duowan.HUYA.FilterListReq";
    }
    
    public String className() {
        return "HUYA.FilterListReq";
    }
    
    static {
        FilterListReq.cache_tId = null;
        FilterListReq.cache_tLocation = null;
        CREATOR = (Creator)new Creator<FilterListReq>() {
            @Override
            public FilterListReq createFromParcel(final Parcel source) {
                // Reverses writeToParcel: it reads the byte array, wraps it in a Jce stream and
                // decodes into a default-constructed request.
                final byte[] buffer = source.createByteArray();
                final JceInputStream _is = new JceInputStream();
                _is.warp(buffer);
                final FilterListReq result = new FilterListReq();
                result.readFrom(_is);
                return result;
            }
            
            @Override
            public FilterListReq[] newArray(final int size) {
                return new FilterListReq[size];
            }
        };
    }
}
