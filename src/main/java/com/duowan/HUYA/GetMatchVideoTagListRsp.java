/*
 * Response listing match topic tags, a map of outside topics and two int ids, serialized with JCE
 * tags 0 to 3. readFrom decodes each field in tag order. It uses static one-element list and map
 * templates so the stream knows the element, key and value types. writeTo skips null collections
 * but always writes both ints, and writeToParcel and CREATOR carry the same bytes inside a Parcel.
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

/**
 * 赛事话题标签响应
 */
public class GetMatchVideoTagListRsp extends JceStruct implements Cloneable, Parcelable{

    @Nullable
    public ArrayList<VideoTopic> vTagList;
    @Nullable
    public Map<Integer, Integer> mpOutsideTopic;
    public int iOutsideTopicId;
    public int iJuHeId;

    public GetMatchVideoTagListRsp() {
        this.vTagList = null;
        this.mpOutsideTopic = null;
        // The two int fields are assigned to themselves and so stay at 0, while both collections
        // start null.
        this.iOutsideTopicId = iOutsideTopicId;
        this.iJuHeId = iJuHeId;
    }

    public GetMatchVideoTagListRsp(ArrayList<VideoTopic> vTagList, Map<Integer, Integer> mpOutsideTopic, int iOutsideTopicId, int iJuHeId) {
        this.vTagList = vTagList;
        this.mpOutsideTopic = mpOutsideTopic;
        this.iOutsideTopicId = iOutsideTopicId;
        this.iJuHeId = iJuHeId;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Only an object of exactly this class can be equal; all four fields are then compared in
        // tag order.
        if (o == null || GetMatchVideoTagListRsp.class != o.getClass()) return false;

        GetMatchVideoTagListRsp that = (GetMatchVideoTagListRsp)o;

        if (!JceUtil.equals(this.vTagList, that.vTagList))
            return false;
        if (!JceUtil.equals(this.mpOutsideTopic, that.mpOutsideTopic))
            return false;
        if (!JceUtil.equals(this.iOutsideTopicId, that.iOutsideTopicId))
            return false;
        return JceUtil.equals(this.iJuHeId, that.iJuHeId);
    }

    @Override
    public int hashCode() {
        // Combines the same four fields that equals checks, so equal responses hash alike.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(vTagList), JceUtil.hashCode(mpOutsideTopic),
                JceUtil.hashCode(iOutsideTopicId), JceUtil.hashCode(iJuHeId)});
    }

    @Override
    public Object clone() {
        Object o = null;
        try {
            // Shallow copy: vTagList and mpOutsideTopic are shared with the copy, so adding a tag
            // to one list shows in both.
            o = super.clone();
        } catch (CloneNotSupportedException e) {
        }
        return o;
    }

    public String className()
    {
        return "HUYA.GetMatchVideoTagListRsp";
    }

    public String fullClassName()
    {
        return "com.duowan.HUYA.GetMatchVideoTagListRsp";
    }

    @Override
    public void readFrom(JceInputStream _is)
    {
        // The template list holds one VideoTopic because the JCE reader takes the element type
        // from the template's first entry.
        if (cache_vTagList == null)
        {
            cache_vTagList = new ArrayList<VideoTopic>();
            VideoTopic cacheTopic = new VideoTopic();
            cache_vTagList.add(cacheTopic);
        }
        this.vTagList = _is.read(cache_vTagList, 0, false);

        if (cache_mpOutsideTopic == null)
        {
            // Likewise, the map template holds one Integer-to-Integer entry, 0 to 0, only to fix
            // the key and value types for decoding tag 1.
            cache_mpOutsideTopic = new HashMap<Integer, Integer>();
            Integer cacheKey = Integer.valueOf(0);
            Integer cacheValue = Integer.valueOf(0);
            cache_mpOutsideTopic.put(cacheKey, cacheValue);
        }
        this.mpOutsideTopic = _is.read(cache_mpOutsideTopic, 1, false);

        // Ints are read with their current values as defaults, so missing tags 2 or 3 leave 0 on a
        // fresh instance.
        this.iOutsideTopicId = _is.read(this.iOutsideTopicId, 2, false);

        this.iJuHeId = _is.read(this.iJuHeId, 3, false);
    }

    @Override
    public void writeTo(JceOutputStream _os)
    {
        // Null collections are left out of the stream, while the two ints are always written, even
        // when 0.
        if (vTagList != null)
        {
            _os.write(this.vTagList, 0);
        }
        if (mpOutsideTopic != null)
        {
            _os.write(this.mpOutsideTopic, 1);
        }
        _os.write(this.iOutsideTopicId, 2);
        _os.write(this.iJuHeId, 3);
    }

    @Override
    public void display(StringBuilder _os, int _level)
    {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        // The casts select JceDisplayer's Collection and Map overloads, so each entry is listed
        // under the field name at the given level.
        _ds.display((java.util.Collection) this.vTagList, "vTagList");
        _ds.display((java.util.Map) this.mpOutsideTopic, "mpOutsideTopic");
        _ds.display(this.iOutsideTopicId, "iOutsideTopicId");
        _ds.display(this.iJuHeId, "iJuHeId");
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Static decode templates shared by every instance and filled once in readFrom; they only
     * describe types.
     */
    public static ArrayList<VideoTopic> cache_vTagList;
    public static Map<Integer, Integer> cache_mpOutsideTopic;

    public static final android.os.Parcelable.Creator<GetMatchVideoTagListRsp> CREATOR = new android.os.Parcelable.Creator<GetMatchVideoTagListRsp>()
    {
        @Override
        public GetMatchVideoTagListRsp createFromParcel(Parcel _p)
        {
            // Rebuilds a response from the JCE byte array that writeToParcel stored, through a
            // fresh instance and readFrom.
            byte[] _c = _p.createByteArray();
            JceInputStream _is = new JceInputStream();
            _is.warp(_c);
            GetMatchVideoTagListRsp _o = new GetMatchVideoTagListRsp();
            _o.readFrom(_is);
            return _o;
        }

        @Override
        public GetMatchVideoTagListRsp[] newArray(int _s)
        {
            return new GetMatchVideoTagListRsp[_s];
        }
    };

    @Override
    public void writeToParcel(Parcel _p, int _f)
    {
        // The parcel carries exactly the writeTo bytes, and the flags _f are not used.
        JceOutputStream _os = new JceOutputStream();
        this.writeTo(_os);
        _p.writeByteArray(_os.toByteArray());
    }

}
