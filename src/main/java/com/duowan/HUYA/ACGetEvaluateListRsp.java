/*
 * Response carrying one page of evaluation items with paging data, counts, rates, a filter option
 * struct and a tracing string, encoded as Jce tags 1 to 9. The list and filter fields decode
 * through static templates that readFrom builds once and shares across all instances. The list
 * template holds one sample item so the stream knows what element type to decode. Parcel transport
 * reuses the Jce bytes: writeToParcel stores writeTo's output as one array, and CREATOR feeds that
 * array back through readFrom.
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
 * 查询TID的列表的回复
 */
public class ACGetEvaluateListRsp extends JceStruct implements Cloneable, Parcelable
{
    /**
     * Unwraps the single byte array written by writeToParcel and decodes it into a new response
     * through readFrom.
     */
    public static final Creator<ACGetEvaluateListRsp> CREATOR = new Creator<ACGetEvaluateListRsp>() {
        @Override
        public ACGetEvaluateListRsp createFromParcel(Parcel source) {
            byte[] bytes = source.createByteArray();
            JceInputStream inputStream = new JceInputStream();
            inputStream.warp(bytes);
            ACGetEvaluateListRsp rsp = new ACGetEvaluateListRsp();
            rsp.readFrom(inputStream);
            return rsp;
        }

        @Override
        public ACGetEvaluateListRsp[] newArray(int size) {
            return new ACGetEvaluateListRsp[size];
        }
    };

	/**
	 * 下一次拉取需使用的起始时间戳
	 */
	public long lNextGetTime = 0L;
	/**
	 * 是否还有更多
	 */
	public boolean bHasMore = true;
	/**
	 * 收到的总的评价数
	 */
	public long iEvNum = 0L;
	/**
	 * 评价列表
	 */
	@Nullable
	public ArrayList<ACEvaluateListItem> tEvList = null;
	/**
	 * 无点评数
	 */
	public long iUselessEvNum = 0L;
	/**
	 * 当前的TID的好评率
	 */
	public int iGoodRate = 0;
	/**
	 * Int carried on tag 7, written on every encode even when it is zero.
	 */
	public int iStar = 0;
	/**
	 * 技能筛选行
	 */
	@Nullable
	public ACEvaluateFilterOption tFilter = null;
	/**
	 * 透传用户埋点收集
	 */
	@Nullable
	public String sTracing = "";
    /**
     * Shared static templates for tags 4 and 8; they tell the stream which list element type and
     * which struct type to build.
     */
    public static ArrayList<ACEvaluateListItem> cache_tEvList;
    public static ACEvaluateFilterOption cache_tFilter;

    public Object clone()
    {
        Object o = null;
        try {
            o = super.clone();
        }
        catch(CloneNotSupportedException e) {}
        return o;
    }

    /**
     * Keeps the declared defaults, so a new response starts with bHasMore true and every count at
     * zero.
     */
    public ACGetEvaluateListRsp()
    {
    }
    /**
     * 查询TID的列表的回复
     */
    public ACGetEvaluateListRsp(long lNextGetTime_, boolean bHasMore_, long iEvNum_, ArrayList<ACEvaluateListItem> tEvList_, long iUselessEvNum_, int iGoodRate_, int iStar_, ACEvaluateFilterOption tFilter_, String sTracing_)
    {
        // Stores the given list and filter by reference, so later changes to those objects are
        // visible through this response.
        this.lNextGetTime = lNextGetTime_;
        this.bHasMore = bHasMore_;
        this.iEvNum = iEvNum_;
        this.tEvList = tEvList_;
        this.iUselessEvNum = iUselessEvNum_;
        this.iGoodRate = iGoodRate_;
        this.iStar = iStar_;
        this.tFilter = tFilter_;
        this.sTracing = sTracing_;
    }
    public boolean equals(Object o)
    {
        if (this == o) {
            return true;
        }
        if (o == null || ACGetEvaluateListRsp.class != o.getClass()) {
            return false;
        }
        ACGetEvaluateListRsp other = (ACGetEvaluateListRsp) o;
        // Compares all nine fields, so two responses with the same list but a different tracing
        // string are not equal.
        return JceUtil.equals(this.lNextGetTime, other.lNextGetTime)
                && JceUtil.equals(this.bHasMore, other.bHasMore)
                && JceUtil.equals(this.iEvNum, other.iEvNum)
                && JceUtil.equals(this.tEvList, other.tEvList)
                && JceUtil.equals(this.iUselessEvNum, other.iUselessEvNum)
                && JceUtil.equals(this.iGoodRate, other.iGoodRate)
                && JceUtil.equals(this.iStar, other.iStar)
                && JceUtil.equals(this.tFilter, other.tFilter)
                && JceUtil.equals(this.sTracing, other.sTracing);
    }
    public int hashCode()
    {
        // Hashes the nine fields in the same order that equals compares them, so equal responses
        // get equal hashes.
        return Arrays.hashCode(new int[]{
                JceUtil.hashCode(this.lNextGetTime),
                JceUtil.hashCode(this.bHasMore),
                JceUtil.hashCode(this.iEvNum),
                JceUtil.hashCode(this.tEvList),
                JceUtil.hashCode(this.iUselessEvNum),
                JceUtil.hashCode(this.iGoodRate),
                JceUtil.hashCode(this.iStar),
                JceUtil.hashCode(this.tFilter),
                JceUtil.hashCode(this.sTracing) });
    }
    public void writeTo(JceOutputStream _os)
    {
        // Numbering starts at tag 1 and tag 0 is unused; readFrom uses the same tags, and the two
        // must stay aligned.
        _os.write(this.lNextGetTime, 1);
        _os.write(this.bHasMore, 2);
        _os.write(this.iEvNum, 3);
        // A null list, filter or tracing string is skipped, while every numeric field and the flag
        // are always written.
        if (null != this.tEvList) {
            _os.write(this.tEvList, 4);
        }
        _os.write(this.iUselessEvNum, 5);
        _os.write(this.iGoodRate, 6);
        _os.write(this.iStar, 7);
        if (null != this.tFilter) {
            _os.write(this.tFilter, 8);
        }
        if (null != this.sTracing) {
            _os.write(this.sTracing, 9);
        }
    }
    public void display(StringBuilder _os, int _level)
    {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.lNextGetTime, "lNextGetTime");
        _ds.display(this.bHasMore, "bHasMore");
        _ds.display(this.iEvNum, "iEvNum");
        _ds.display(this.tEvList, "tEvList");
        _ds.display(this.iUselessEvNum, "iUselessEvNum");
        _ds.display(this.iGoodRate, "iGoodRate");
        _ds.display(this.iStar, "iStar");
        _ds.display(this.tFilter, "tFilter");
        _ds.display(this.sTracing, "sTracing");
    }
    public void readFrom(JceInputStream _is)
    {
        // Each primitive read is passed the current value as the fallback for an absent tag; for
        // example, decoding through CREATOR a message without tag 2 leaves bHasMore at its default
        // of true.
        this.lNextGetTime = _is.read(this.lNextGetTime, 1, false);
        this.bHasMore = _is.read(this.bHasMore, 2, false);
        this.iEvNum = _is.read(this.iEvNum, 3, false);
        // Built only on the first decode; later decodes reuse the same one-element template list.
        if (null == cache_tEvList) {
            cache_tEvList = new ArrayList<ACEvaluateListItem>();
            // a sample element tells the stream which element type to decode
            ACEvaluateListItem sampleItem = new ACEvaluateListItem();
            cache_tEvList.add(sampleItem);
        }
        // The decoded list is assigned in place of the template, so tEvList takes whatever list
        // the stream returns for tag 4.
        this.tEvList = _is.read(cache_tEvList, 4, false);
        this.iUselessEvNum = _is.read(this.iUselessEvNum, 5, false);
        this.iGoodRate = _is.read(this.iGoodRate, 6, false);
        this.iStar = _is.read(this.iStar, 7, false);
        // The filter option template is created lazily and shared like the list template, here for
        // tag 8.
        if (null == cache_tFilter) {
            cache_tFilter = new ACEvaluateFilterOption();
        }
        this.tFilter = _is.read(cache_tFilter, 8, false);
        this.sTracing = _is.readString(9, false);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Encodes into a new stream on each call and writes the whole Jce message as one parcel
        // byte array.
        JceOutputStream outputStream = new JceOutputStream();
        writeTo(outputStream);
        byte[] bytes = outputStream.toByteArray();
        dest.writeByteArray(bytes);
    }

    /**
     * Short Jce-style type name without the Java package prefix; fullClassName returns the
     * package-qualified form.
     */
    public String className() {
        return "HUYA.ACGetEvaluateListRsp";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.ACGetEvaluateListRsp";
    }
}
