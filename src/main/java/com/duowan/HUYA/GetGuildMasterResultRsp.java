/*
 * Carries one optional list of SearchMasterProfile entries and converts it to and from JCE tagged
 * bytes, and through those bytes to an Android Parcel. writeTo puts the list under tag 0 only when
 * it is non-null. readFrom reads tag 0 back, using a shared static prototype list to tell the
 * reader the element type. writeToParcel and CREATOR.createFromParcel wrap that same byte form, so
 * a parcel round trip is a writeTo followed by readFrom on a fresh instance.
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

public class GetGuildMasterResultRsp extends JceStruct implements Cloneable, Parcelable
{
    public static final Creator<GetGuildMasterResultRsp> CREATOR = new Creator<GetGuildMasterResultRsp>()
    {
        public GetGuildMasterResultRsp createFromParcel(Parcel p)
        {
            // Reads the single byte array that writeToParcel wrote with writeByteArray; both sides
            // must agree on this one-array layout or decoding starts from the wrong bytes.
            byte[] r = p.createByteArray();
            JceInputStream _is = new JceInputStream();
            _is.warp(r);
            GetGuildMasterResultRsp _ret = new GetGuildMasterResultRsp();
            _ret.readFrom(_is);
            return _ret;
        }

        public GetGuildMasterResultRsp[] newArray(int size)
        {
            return new GetGuildMasterResultRsp[size];
        }
    };
    /**
     * Shared by every instance and built lazily on the first readFrom with one empty
     * SearchMasterProfile, which serves only as the element-type sample for the JCE list reader.
     */
    public static ArrayList<SearchMasterProfile> cache_vAccompanyMasterInfo;

    @Nullable
    public ArrayList<SearchMasterProfile> vAccompanyMasterInfo = null;

    public GetGuildMasterResultRsp()
    {
    }

    public GetGuildMasterResultRsp(ArrayList<SearchMasterProfile> vAccompanyMasterInfo_)
    {
        this.vAccompanyMasterInfo = vAccompanyMasterInfo_;
    }

    @Override
    public Object clone() {
        Object o = null;
        try {
            // Object.clone copies fields shallowly, so the clone and the original share the same
            // list object; changes to its entries show in both.
            o = super.clone();
        } catch (CloneNotSupportedException e) {
        }
        return o;
    }

    public String className()
    {
        return "HUYA.GetGuildMasterResultRsp";
    }

    public String fullClassName()
    {
        return "com.duowan.HUYA.GetGuildMasterResultRsp";
    }

    @Override
    public void display(StringBuilder _os, int _level)
    {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.vAccompanyMasterInfo, "vAccompanyMasterInfo");
    }

    @Override
    public boolean equals(Object o)
    {
        if(this == o) {
            return true;
        }
        if(o == null) {
            return false;
        }
        if(GetGuildMasterResultRsp.class != o.getClass()) {
            return false;
        }
        GetGuildMasterResultRsp t = (GetGuildMasterResultRsp)o;
        return (JceUtil.equals(this.vAccompanyMasterInfo, t.vAccompanyMasterInfo));
    }

    @Override
    public int hashCode()
    {
        // One field hash wrapped in an array gives 31 + h, e.g. a list hash of 5 gives 36.
        return Arrays.hashCode(new int[] {JceUtil.hashCode(this.vAccompanyMasterInfo)});
    }

    @Override
    public void readFrom(JceInputStream _is)
    {
        // The prototype must exist before the read below, because it is the sample passed for tag
        // 0.
        if(cache_vAccompanyMasterInfo == null)
        {
            cache_vAccompanyMasterInfo = new ArrayList<SearchMasterProfile>();
            SearchMasterProfile _item = new SearchMasterProfile();
            cache_vAccompanyMasterInfo.add(_item);
        }
        this.vAccompanyMasterInfo = _is.read(cache_vAccompanyMasterInfo, 0, false);
    }

    @Override
    public void writeTo(JceOutputStream _os)
    {
        // A null list is skipped, so tag 0 is absent from the output rather than written as an
        // empty list.
        if(this.vAccompanyMasterInfo != null)
        {
            _os.write(this.vAccompanyMasterInfo, 0);
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel p, int flags) {
        // Serializes to JCE bytes first; the parcel then holds only that byte array, which
        // createFromParcel decodes with readFrom.
        JceOutputStream _os = new JceOutputStream();
        this.writeTo(_os);
        p.writeByteArray(_os.toByteArray());
    }
}
