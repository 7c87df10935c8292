/*
 * Response for a grouped page: page info, a sub-tab list, a moment list and two integer settings,
 * encoded as JCE tags 0 to 4. writeTo and readFrom are the two directions of that encoding.
 * writeToParcel and CREATOR wrap them so that a Parcel carries the JCE bytes as one byte array.
 * The static cache fields act as decode templates, are created on the first readFrom and are
 * shared across instances, and equals, hashCode and display walk the fields in tag order.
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

public class GetJuHeInfoByIdRsp extends JceStruct implements Cloneable, Parcelable {
    /**
     * Static decode templates, shared by every instance and created only when still null, which
     * tell readFrom the struct or element type for tags 0, 1 and 2.
     */
    public static VideoGroupInfo cache_tJuHePageInfo;
    public static ArrayList<MomentListItem> cache_vMomentListItem;
    public static ArrayList<VideoGroupList> cache_vSubTabList;
    public static final Creator<GetJuHeInfoByIdRsp> CREATOR = new Creator<GetJuHeInfoByIdRsp>() {
        @Override
        public GetJuHeInfoByIdRsp createFromParcel(Parcel source) {
            byte[] readBuffer = source.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(readBuffer);
            GetJuHeInfoByIdRsp item = new GetJuHeInfoByIdRsp();
            item.readFrom(jceInputStream);
            return item;
        }

        @Override
        public GetJuHeInfoByIdRsp[] newArray(int size) {
            return new GetJuHeInfoByIdRsp[size];
        }
    };
    /**
     * Field order here differs from tag order: tJuHePageInfo is tag 0, vSubTabList 1,
     * vMomentListItem 2, iListShowModle 3 and iSortType 4.
     */
    public int iListShowModle = 0;
    public int iSortType = 0;
    @Nullable
    public ArrayList<MomentListItem> vMomentListItem = null;
    @Nullable
    public VideoGroupInfo tJuHePageInfo = null;
    @Nullable
    public ArrayList<VideoGroupList> vSubTabList = null;

    public GetJuHeInfoByIdRsp() {
    }

    /**
     * Parameters follow tag order, 0 through 4, rather than field declaration order.
     */
    public GetJuHeInfoByIdRsp(VideoGroupInfo tJuHePageInfo, ArrayList<VideoGroupList> vSubTabList, ArrayList<MomentListItem> vMomentListItem, int iListShowModle, int iSortType) {
        this.tJuHePageInfo = tJuHePageInfo;
        this.vSubTabList = vSubTabList;
        this.vMomentListItem = vMomentListItem;
        this.iListShowModle = iListShowModle;
        this.iSortType = iSortType;
    }

    public String className() {
        return "HUYA.GetJuHeInfoByIdRsp";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.GetJuHeInfoByIdRsp";
    }

    @Override // com.duowan.taf.jce.JceStruct
    public void writeTo(JceOutputStream _os) {
        VideoGroupInfo tJuHePageInfo = this.tJuHePageInfo;
        if (tJuHePageInfo != null) {
            _os.write(tJuHePageInfo, 0);
        }
        ArrayList<VideoGroupList> vSubTabList = this.vSubTabList;
        if (vSubTabList != null) {
            _os.write(vSubTabList, 1);
        }
        ArrayList<MomentListItem> vMomentListItem = this.vMomentListItem;
        if (vMomentListItem != null) {
            _os.write(vMomentListItem, 2);
        }
        // Both integers are always written, so the encoding carries tags 3 and 4 even when their
        // values are 0.
        _os.write(this.iListShowModle, 3);
        _os.write(this.iSortType, 4);
    }

    @Override // com.duowan.taf.jce.JceStruct
    public void display(StringBuilder _os, int _level) {
        // Appends each field with its name at the given indent level, in tag order.
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.tJuHePageInfo, "tJuHePageInfo");
        _ds.display(this.vSubTabList, "vSubTabList");
        _ds.display(this.vMomentListItem, "vMomentListItem");
        _ds.display(this.iListShowModle, "iListShowModle");
        _ds.display(this.iSortType, "iSortType");
    }

    @Override
    public boolean equals(Object _o) {
        if (this == _o) {
            return true;
        }
        // An exact class match is required, so a subclass instance never compares equal.
        if (_o == null || GetJuHeInfoByIdRsp.class != _o.getClass()) {
            return false;
        }
        GetJuHeInfoByIdRsp other = (GetJuHeInfoByIdRsp) _o;
        if (!JceUtil.equals(this.tJuHePageInfo, other.tJuHePageInfo) || !JceUtil.equals(this.vSubTabList, other.vSubTabList) || !JceUtil.equals(this.vMomentListItem, other.vMomentListItem) || !JceUtil.equals(this.iListShowModle, other.iListShowModle) || !JceUtil.equals(this.iSortType, other.iSortType)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Hashes the same five fields equals compares, in the same order, so equal objects hash
        // alike.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.tJuHePageInfo), JceUtil.hashCode(this.vSubTabList), JceUtil.hashCode(this.vMomentListItem), JceUtil.hashCode(this.iListShowModle), JceUtil.hashCode(this.iSortType)});
    }

    @Override
    public Object clone() {
        // Returns null instead of throwing if the superclass refuses to clone.
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    @Override // com.duowan.taf.jce.JceStruct
    public void readFrom(JceInputStream _is) {
        // The page-info template is created once and passed only as the type to decode for tag 0.
        if (cache_tJuHePageInfo == null) {
            cache_tJuHePageInfo = new VideoGroupInfo();
        }
        this.tJuHePageInfo = _is.read(cache_tJuHePageInfo, 0, false);
        // Each list template holds one element so the stream knows which element type to build for
        // every entry; the casts restore the ArrayList type of the fields.
        if (cache_vSubTabList == null) {
            cache_vSubTabList = new ArrayList<>();
            cache_vSubTabList.add(new VideoGroupList());
        }
        this.vSubTabList = (ArrayList) _is.read(cache_vSubTabList, 1, false);
        if (cache_vMomentListItem == null) {
            cache_vMomentListItem = new ArrayList<>();
            cache_vMomentListItem.add(new MomentListItem());
        }
        this.vMomentListItem = (ArrayList) _is.read(cache_vMomentListItem, 2, false);
        // The current values of both integers are passed as fallbacks for absent tags 3 and 4.
        this.iListShowModle = _is.read(this.iListShowModle, 3, false);
        this.iSortType = _is.read(this.iSortType, 4, false);
    }

    @Override // android.os.Parcelable
    public int describeContents() {
        return 0;
    }

    @Override // android.os.Parcelable
    public void writeToParcel(Parcel dest, int flags) {
        // Encodes through writeTo into a fresh stream, so the Parcel holds the same bytes that
        // CREATOR decodes with readFrom.
        JceOutputStream _os = new JceOutputStream();
        writeTo(_os);
        dest.writeByteArray(_os.toByteArray());
    }
}
