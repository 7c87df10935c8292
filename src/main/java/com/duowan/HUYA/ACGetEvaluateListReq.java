/*
 * Request for a page of evaluation items, made of a UserId, a last-fetch time, a second long id, a
 * skill id, a filter struct and a tracing string on Jce tags 0 to 5. writeTo and readFrom walk the
 * same tags in the same order, and the peer must use the same numbering. The Parcelable CREATOR
 * and writeToParcel wrap that Jce encoding in a single parcel byte array. The two struct fields
 * are decoded through shared static template objects that readFrom creates lazily on its first
 * call.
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

/**
 * 查询TID的列表的请求
 */
public class ACGetEvaluateListReq extends JceStruct implements Cloneable, Parcelable
{
    /**
     * Reads back the one byte array written by writeToParcel and decodes it with readFrom into a
     * new request.
     */
    public static final Creator<ACGetEvaluateListReq> CREATOR = new Creator<ACGetEvaluateListReq>() {
        @Override
        public ACGetEvaluateListReq createFromParcel(Parcel source) {
            byte[] bytes = source.createByteArray();
            JceInputStream inputStream = new JceInputStream();
            inputStream.warp(bytes);
            ACGetEvaluateListReq req = new ACGetEvaluateListReq();
            req.readFrom(inputStream);
            return req;
        }

        @Override
        public ACGetEvaluateListReq[] newArray(int size) {
            return new ACGetEvaluateListReq[size];
        }
    };

	@Nullable
	public UserId tId = null;
	/**
	 * 上次拉取时间
	 */
	public long lTime = 0L;
	/**
	 * Long carried on tag 2, written on every encode even when it is zero.
	 */
	public long lMTUid = 0L;
	/**
	 * 技能ID
	 */
	public int iSkillId = 0;
	/**
	 * 筛选条件
	 */
	@Nullable
	public ACEvaluateFilter tFilter = null;
	/**
	 * 埋点透传用
	 */
	@Nullable
	public String sTracing = "";
    /**
     * Static templates shared by every instance; readFrom uses them only to tell the stream which
     * struct type to decode for tags 0 and 4.
     */
    public static UserId cache_tId;
    public static ACEvaluateFilter cache_tFilter;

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
     * Leaves every field at its declared default: null structs, zero numbers and an empty tracing
     * string.
     */
    public ACGetEvaluateListReq()
    {
    }
    /**
     * 查询TID的列表的请求
     */
    public ACGetEvaluateListReq(UserId tId_, long lTime_, long lMTUid_, int iSkillId_, ACEvaluateFilter tFilter_, String sTracing_)
    {
        // Stores the caller's references directly, so later changes made to the passed tId or
        // tFilter objects show up in this request.
        this.tId = tId_;
        this.lTime = lTime_;
        this.lMTUid = lMTUid_;
        this.iSkillId = iSkillId_;
        this.tFilter = tFilter_;
        this.sTracing = sTracing_;
    }
    public boolean equals(Object o)
    {
        if (this == o) {
            return true;
        }
        if (o == null || ACGetEvaluateListReq.class != o.getClass()) {
            return false;
        }
        ACGetEvaluateListReq other = (ACGetEvaluateListReq) o;
        // All six fields, the numeric ones included, must match for two requests to be equal.
        return JceUtil.equals(this.tId, other.tId)
                && JceUtil.equals(this.lTime, other.lTime)
                && JceUtil.equals(this.lMTUid, other.lMTUid)
                && JceUtil.equals(this.iSkillId, other.iSkillId)
                && JceUtil.equals(this.tFilter, other.tFilter)
                && JceUtil.equals(this.sTracing, other.sTracing);
    }
    public int hashCode()
    {
        return Arrays.hashCode(new int[]{
                JceUtil.hashCode(this.tId),
                JceUtil.hashCode(this.lTime),
                JceUtil.hashCode(this.lMTUid),
                JceUtil.hashCode(this.iSkillId),
                JceUtil.hashCode(this.tFilter),
                JceUtil.hashCode(this.sTracing) });
    }
    public void writeTo(JceOutputStream _os)
    {
        // tId, tFilter and sTracing are written only when non-null, while the three numeric fields
        // are always written, zero included.
        if (null != this.tId) {
            _os.write(this.tId, 0);
        }
        _os.write(this.lTime, 1);
        _os.write(this.lMTUid, 2);
        _os.write(this.iSkillId, 3);
        if (null != this.tFilter) {
            _os.write(this.tFilter, 4);
        }
        if (null != this.sTracing) {
            _os.write(this.sTracing, 5);
        }
    }
    public void display(StringBuilder _os, int _level)
    {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.tId, "tId");
        _ds.display(this.lTime, "lTime");
        _ds.display(this.lMTUid, "lMTUid");
        _ds.display(this.iSkillId, "iSkillId");
        _ds.display(this.tFilter, "tFilter");
        _ds.display(this.sTracing, "sTracing");
    }
    public void readFrom(JceInputStream _is)
    {
        // Created on the first decode and reused by every later one as the type template for tag
        // 0.
        if (null == cache_tId) {
            cache_tId = new UserId();
        }
        this.tId = _is.read(cache_tId, 0, false);
        // Each numeric read is given the current field value, which the stream returns when that
        // optional tag is absent.
        this.lTime = _is.read(this.lTime, 1, false);
        this.lMTUid = _is.read(this.lMTUid, 2, false);
        this.iSkillId = _is.read(this.iSkillId, 3, false);
        // The filter template follows the same lazy, shared pattern as cache_tId, here for tag 4.
        if (null == cache_tFilter) {
            cache_tFilter = new ACEvaluateFilter();
        }
        this.tFilter = _is.read(cache_tFilter, 4, false);
        this.sTracing = _is.readString(5, false);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Encodes into a new stream on each call, so the parcel gets exactly this object's current
        // bytes.
        JceOutputStream outputStream = new JceOutputStream();
        writeTo(outputStream);
        byte[] bytes = outputStream.toByteArray();
        dest.writeByteArray(bytes);
    }

    public String className() {
        // Short Jce-style type name without the Java package prefix; fullClassName returns the
        // package-qualified form.
        return "HUYA.ACGetEvaluateListReq";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.ACGetEvaluateListReq";
    }
}
