/*
 * Carries a list of UserRecItem structs plus two int values, and encodes them under Jce tags 0, 1
 * and 2. readFrom and writeTo are the two halves of the tagged format. writeToParcel and the
 * CREATOR reuse them by storing, and later reading back, one byte array. A static one-element list
 * shared by every instance gives the Jce reader the element type for tag 0.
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

public class FilterListRsp extends JceStruct implements Cloneable, Parcelable {
    @Nullable
    public ArrayList<UserRecItem> vItems;
    public int iHasMore;
    public int iViewType;
    /**
     * vItems defaults to null, so a default response written out holds only tags 1 and 2, both 0.
     */
    public FilterListRsp() {
        this.vItems = null;
        this.iHasMore = 0;
        this.iViewType = 0;
    }
    public FilterListRsp(final ArrayList<UserRecItem> vItems, final int iHasMore, final int iViewType) {
        this.vItems = null;
        this.iHasMore = 0;
        this.iViewType = 0;
        this.vItems = vItems;
        this.iHasMore = iHasMore;
        this.iViewType = iViewType;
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
        if (FilterListRsp.class != obj.getClass()) {
            return false;
        }
        final FilterListRsp cc = (FilterListRsp)obj;
        return JceUtil.equals(this.vItems, cc.vItems) && JceUtil.equals(this.iHasMore, cc.iHasMore) && JceUtil.equals(this.iViewType, cc.iViewType);
    }
    @Override
    public int hashCode() {
        return Arrays.hashCode(new int[] { JceUtil.hashCode(this.vItems), JceUtil.hashCode(this.iHasMore), JceUtil.hashCode(this.iViewType) });
    }
    @Override
    public void display(final StringBuilder _os, final int _level) {
        final JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.vItems, "vItems");
        _ds.display(this.iHasMore, "iHasMore");
        _ds.display(this.iViewType, "iViewType");
    }
    @Override
    public void readFrom(final JceInputStream _is) {
        // Built once with a single empty UserRecItem; read takes that element as the type to
        // decode each entry of tag 0 as.
        if (null == FilterListRsp.cache_vItems) {
            FilterListRsp.cache_vItems = new ArrayList<UserRecItem>();
            final UserRecItem temp = new UserRecItem();
            FilterListRsp.cache_vItems.add(temp);
        }
        this.vItems = _is.read(FilterListRsp.cache_vItems, 0, false);
        // Each int passes its current value as the default, so an absent tag leaves it unchanged,
        // which is 0 for a fresh instance.
        this.iHasMore = _is.read(this.iHasMore, 1, false);
        this.iViewType = _is.read(this.iViewType, 2, false);
    }
    @Override
    public void writeTo(final JceOutputStream _os) {
        // A null list is omitted entirely, and readFrom then finds tag 0 absent; both ints are
        // always written.
        if (null != this.vItems) {
            _os.write(this.vItems, 0);
        }
        _os.write(this.iHasMore, 1);
        _os.write(this.iViewType, 2);
    }
    public static ArrayList<UserRecItem> cache_vItems;
    
    @Override
    public int describeContents() {
        return 0;
    }
    
    @Override
    public void writeToParcel(final Parcel out, final int flags) {
        // flags is not used; the parcel receives one byte array holding the Jce encoding.
        final JceOutputStream _os = new JceOutputStream();
        this.writeTo(_os);
        out.writeByteArray(_os.toByteArray());
    }
    
    public static final Creator<FilterListRsp> CREATOR;
    
    public String fullClassName() {
        return "com.duowan.HUYA.FilterListRsp";
    }
    
    public String className() {
        return "HUYA.FilterListRsp";
    }
    
    static {
        FilterListRsp.cache_vItems = null;
        CREATOR = (Creator)new Creator<FilterListRsp>() {
            @Override
            public FilterListRsp createFromParcel(final Parcel source) {
                // Mirrors writeToParcel by reading that byte array back and decoding it with
                // readFrom into a new default instance.
                final byte[] buffer = source.createByteArray();
                final JceInputStream _is = new JceInputStream();
                _is.warp(buffer);
                final FilterListRsp result = new FilterListRsp();
                result.readFrom(_is);
                return result;
            }
            
            @Override
            public FilterListRsp[] newArray(final int size) {
                return new FilterListRsp[size];
            }
        };
    }
}
