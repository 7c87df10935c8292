/*
 * Carries the reply to a pendant-list request and encodes it with JCE through writeTo and readFrom
 * under tags 0 to 2. The reply holds a list of tags, a list of items and an int flag. Parcelable
 * support wraps the encoded bytes as one array. The static list caches, shared by all instances,
 * act as element-type templates for decoding.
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

public class GetVirtualCharacterPendantListRsp extends JceStruct implements Cloneable, Parcelable {
    /**
     * Created on the first readFrom with one placeholder element and then reused by every
     * instance.
     */
    public static ArrayList<VCPendantListTag> cache_vTagList;
    public static ArrayList<VCPendantListItem> cache_vListItem;
    /**
     * Decodes the byte array produced by writeToParcel through readFrom.
     */
    public static final Parcelable.Creator<GetVirtualCharacterPendantListRsp> CREATOR = new Parcelable.Creator<GetVirtualCharacterPendantListRsp>() {
        public GetVirtualCharacterPendantListRsp createFromParcel(Parcel in) {
            byte[] buf = in.createByteArray();
            JceInputStream jis = new JceInputStream();
            jis.warp(buf);
            GetVirtualCharacterPendantListRsp _tmpObj = new GetVirtualCharacterPendantListRsp();
            _tmpObj.readFrom(jis);
            return _tmpObj;
        }

        public GetVirtualCharacterPendantListRsp[] newArray(int size) {
            return new GetVirtualCharacterPendantListRsp[size];
        }
    };
    public ArrayList<VCPendantListTag> vTagList = null;
    public ArrayList<VCPendantListItem> vListItem = null;
    /**
     * Written at tag 2 even when it is 0.
     */
    public int iHasMore = 0;

    public GetVirtualCharacterPendantListRsp() {
        setVTagList(this.vTagList);
        setVListItem(this.vListItem);
        setIHasMore(this.iHasMore);
    }

    public GetVirtualCharacterPendantListRsp(ArrayList<VCPendantListTag> vTagList, ArrayList<VCPendantListItem> vListItem, int iHasMore) {
        setVTagList(vTagList);
        setVListItem(vListItem);
        setIHasMore(iHasMore);
    }

    public String className() {
        return "HUYA.GetVirtualCharacterPendantListRsp";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.GetVirtualCharacterPendantListRsp";
    }

    public void writeToParcel(Parcel out, int flags) {
        JceOutputStream _jop = new JceOutputStream();
        writeTo(_jop);
        out.writeByteArray(_jop.toByteArray());
    }

    public int describeContents() {
        return 0;
    }

    /**
     * A null list is omitted from the output, but an empty non-null list is still written;
     * iHasMore is always written.
     */
    public void writeTo(JceOutputStream _os) {
        if (this.vTagList != null) {
            _os.write(this.vTagList, 0);
        }
        if (this.vListItem != null) {
            _os.write(this.vListItem, 1);
        }
        _os.write(this.iHasMore, 2);
    }

    public ArrayList<VCPendantListTag> getVTagList() {
        return this.vTagList;
    }

    public void setVTagList(ArrayList<VCPendantListTag> vTagList) {
        this.vTagList = vTagList;
    }

    public ArrayList<VCPendantListItem> getVListItem() {
        return this.vListItem;
    }

    public void setVListItem(ArrayList<VCPendantListItem> vListItem) {
        this.vListItem = vListItem;
    }

    public int getIHasMore() {
        return this.iHasMore;
    }

    public void setIHasMore(int iHasMore) {
        this.iHasMore = iHasMore;
    }

    /**
     * Returns null on CloneNotSupportedException rather than throwing.
     */
    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.vTagList, "vTagList");
        _ds.display(this.vListItem, "vListItem");
        _ds.display(this.iHasMore, "iHasMore");
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        // An exact class match is required, so subclasses never compare equal.
        if (o == null || GetVirtualCharacterPendantListRsp.class != o.getClass()) {
            return false;
        }
        GetVirtualCharacterPendantListRsp _getvirtualcharacterpendantlistrsp = (GetVirtualCharacterPendantListRsp) o;
        if (!JceUtil.equals(this.vTagList, _getvirtualcharacterpendantlistrsp.vTagList) || !JceUtil.equals(this.vListItem, _getvirtualcharacterpendantlistrsp.vListItem) || !JceUtil.equals(this.iHasMore, _getvirtualcharacterpendantlistrsp.iHasMore)) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.vTagList), JceUtil.hashCode(this.vListItem), JceUtil.hashCode(this.iHasMore)});
    }

    /**
     * Each list cache holds a default element so the stream knows which element type to build when
     * decoding tags 0 and 1. The result is cast to a raw ArrayList, so the element type is not
     * checked here. All three fields are read as optional, so absent tags do not abort the read.
     */
    public void readFrom(JceInputStream _is) {
        if (cache_vTagList == null) {
            cache_vTagList = new ArrayList<>();
            // The placeholder is added only when the cache is first created, so repeated decodes
            // do not add more of them.
            cache_vTagList.add(new VCPendantListTag());
        }
        setVTagList((ArrayList) _is.read(cache_vTagList, 0, false));
        if (cache_vListItem == null) {
            cache_vListItem = new ArrayList<>();
            cache_vListItem.add(new VCPendantListItem());
        }
        setVListItem((ArrayList) _is.read(cache_vListItem, 1, false));
        setIHasMore(_is.read(this.iHasMore, 2, false));
    }
}
