/*
 * Request for evaluation panel data, carrying a UserId and a skill id as Jce tags 0 and 2, with
 * tag 1 unused. writeTo and readFrom use that same numbering, and the Parcelable methods move the
 * Jce encoding across processes as one byte array. readFrom decodes tId through a static UserId
 * template that it creates on its first call.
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
 * 评价面板请求
 */
public class ACGetEvaluatePannelReq extends JceStruct implements Cloneable, Parcelable
{
    /**
     * Decodes the byte array written by writeToParcel into a new request through readFrom.
     */
    public static final Creator<ACGetEvaluatePannelReq> CREATOR = new Creator<ACGetEvaluatePannelReq>() {
        @Override
        public ACGetEvaluatePannelReq createFromParcel(Parcel source) {
            byte[] bytes = source.createByteArray();
            JceInputStream inputStream = new JceInputStream();
            inputStream.warp(bytes);
            ACGetEvaluatePannelReq req = new ACGetEvaluatePannelReq();
            req.readFrom(inputStream);
            return req;
        }

        @Override
        public ACGetEvaluatePannelReq[] newArray(int size) {
            return new ACGetEvaluatePannelReq[size];
        }
    };

	@Nullable
	public UserId tId = null;
	/**
	 * 技能ID
	 */
	public int iSkillId = 0;
    /**
     * Shared static template used only to tell the stream which struct type tag 0 holds.
     */
    public static UserId cache_tId;

    /**
     * Shallow copy through Object.clone, so the copy keeps the same UserId object as the original.
     */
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
     * Leaves tId null and iSkillId zero.
     */
    public ACGetEvaluatePannelReq()
    {
    }
    /**
     * 评价面板请求
     */
    public ACGetEvaluatePannelReq(UserId tId_, int iSkillId_)
    {
        // Keeps the caller's UserId by reference rather than copying it.
        this.tId = tId_;
        this.iSkillId = iSkillId_;
    }
    public boolean equals(Object o)
    {
        if (this == o) {
            return true;
        }
        if (o == null || ACGetEvaluatePannelReq.class != o.getClass()) {
            return false;
        }
        ACGetEvaluatePannelReq other = (ACGetEvaluatePannelReq) o;
        return JceUtil.equals(this.tId, other.tId) && JceUtil.equals(this.iSkillId, other.iSkillId);
    }
    public int hashCode()
    {
        return Arrays.hashCode(new int[]{ JceUtil.hashCode(this.tId), JceUtil.hashCode(this.iSkillId) });
    }
    public void writeTo(JceOutputStream _os)
    {
        // tId is omitted when null, while iSkillId is always written, zero included.
        if (null != this.tId) {
            _os.write(this.tId, 0);
        }
        // The skill id goes on tag 2, not tag 1; readFrom reads tag 2 as well, so both must change
        // together.
        _os.write(this.iSkillId, 2);
    }
    public void display(StringBuilder _os, int _level)
    {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.tId, "tId");
        _ds.display(this.iSkillId, "iSkillId");
    }
    public void readFrom(JceInputStream _is)
    {
        // Built on the first decode and reused by all later ones.
        if (null == cache_tId) {
            cache_tId = new UserId();
        }
        this.tId = _is.read(cache_tId, 0, false);
        // The current iSkillId is passed as the fallback value, which the stream returns if tag 2
        // is absent.
        this.iSkillId = _is.read(this.iSkillId, 2, false);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Encodes into a new stream on each call, so the parcel holds exactly this object's
        // current fields.
        JceOutputStream outputStream = new JceOutputStream();
        writeTo(outputStream);
        byte[] bytes = outputStream.toByteArray();
        dest.writeByteArray(bytes);
    }

    public String className() {
        return "HUYA.ACGetEvaluatePannelReq";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.ACGetEvaluatePannelReq";
    }
}
