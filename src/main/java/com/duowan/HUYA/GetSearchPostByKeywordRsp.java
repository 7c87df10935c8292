/*
 * Holds a keyword post-search reply: a more-data flag and a list of SearchFlowListItem entries.
 * writeTo encodes the flag under tag 1 and the list under tag 2, and readFrom decodes the same
 * tags, so the two methods must change together. The Parcelable side reuses that encoding.
 * writeToParcel stores the writeTo bytes as one byte array, and CREATOR wraps them in a
 * JceInputStream and calls readFrom on a new instance. readFrom lazily fills a static sample list
 * that every instance shares.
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

/**
 * 搜索帖子返回数据
 */
public class GetSearchPostByKeywordRsp extends JceStruct implements Cloneable, Parcelable {
    public static final Creator<GetSearchPostByKeywordRsp> CREATOR = new Creator<GetSearchPostByKeywordRsp>() {

        @Override
        public GetSearchPostByKeywordRsp createFromParcel(Parcel source) {
            // The parcel is expected to hold exactly the byte array written by writeToParcel. A
            // fresh instance is then filled from it by readFrom.
            byte[] data = source.createByteArray();
            JceInputStream is = new JceInputStream();
            is.warp(data);
            GetSearchPostByKeywordRsp ret = new GetSearchPostByKeywordRsp();
            ret.readFrom(is);
            return ret;
        }

        @Override
        public GetSearchPostByKeywordRsp[] newArray(int size) {
            return new GetSearchPostByKeywordRsp[size];
        }
    };
    /**
     * 是否有更多数据
     */
    public int iHasMore = 0;
    @Nullable
    public ArrayList<SearchFlowListItem> vPostInfo = null;
    /**
     * Sample list used only as the type template passed to the stream in readFrom. It is built on
     * the first decode with one empty SearchFlowListItem and then shared by all instances.
     */
    public static ArrayList<SearchFlowListItem> cache_vPostInfo;

    public GetSearchPostByKeywordRsp() {

    }

    public GetSearchPostByKeywordRsp(int iHasMore, ArrayList<SearchFlowListItem> vPostInfo) {
        this.iHasMore = iHasMore;
        this.vPostInfo = vPostInfo;
    }

    /**
     * Returns null instead of throwing if super.clone raises CloneNotSupportedException.
     */
    public Object clone() {
        Object o = null;

        try {
            o = (GetSearchPostByKeywordRsp) super.clone();
        } catch (CloneNotSupportedException ignored) {
        }

        return o;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        JceOutputStream os = new JceOutputStream();
        writeTo(os);
        dest.writeByteArray(os.toByteArray());
    }

    public String className() {
        return "HUYA.GetSearchPostByKeywordRsp";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.GetSearchPostByKeywordRsp";
    }

    public void display(StringBuilder sb, int level) {
        JceDisplayer _os = new JceDisplayer(sb, level);
        _os.display(iHasMore, "iHasMore");
        _os.display(vPostInfo, "vPostInfo");
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        } else if (o != null && GetSearchPostByKeywordRsp.class == o.getClass()) {

            // The class must match exactly, so a subclass instance never equals this one. The flag
            // and the list are both compared through JceUtil.
            return JceUtil.equals(this.iHasMore, ((GetSearchPostByKeywordRsp) o).iHasMore) && JceUtil.equals(this.vPostInfo, ((GetSearchPostByKeywordRsp) o).vPostInfo);
        } else {
            return false;
        }
    }

    @Override
    public int hashCode() {
        // Packs the two field hashes into an int array so Arrays.hashCode combines them in a fixed
        // order, matching the fields equals compares.
        return Arrays.hashCode(new int[]{
                JceUtil.hashCode(this.iHasMore), JceUtil.hashCode(this.vPostInfo)});
    }

    public void readFrom(JceInputStream _is) {
        this.iHasMore = _is.read(this.iHasMore, 1, false);

        // The sample needs one element because an erased generic list carries no element type at
        // run time; the element is what tells the reader to build SearchFlowListItem entries.
        if (cache_vPostInfo == null) {
            cache_vPostInfo = new ArrayList<SearchFlowListItem>();
            SearchFlowListItem item = new SearchFlowListItem();
            cache_vPostInfo.add(item);
        }

        this.vPostInfo = _is.read(cache_vPostInfo, 2, false);
    }

    public void writeTo(JceOutputStream _os) {
        _os.write(this.iHasMore, 1);

        // A null list is left out of the stream entirely, while iHasMore is always written, even
        // when it is 0.
        if (this.vPostInfo != null) {
            _os.write(this.vPostInfo, 2);
        }

    }
}
