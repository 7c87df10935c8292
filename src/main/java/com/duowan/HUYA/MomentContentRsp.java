/*
 * Holds the parts of one moment response: the moment, its vote, a list of verified identities,
 * lucky-draw data and author info. It converts them to and from the Jce tagged binary format.
 * writeTo emits each non-null field under tags 0 to 4, and readFrom reads the same tags back, so
 * the two must keep identical tag numbers. Android parceling uses both: writeToParcel packs the
 * writeTo output as one byte array, and CREATOR unpacks it with readFrom. readFrom depends on
 * static cache_ templates that are created once and then shared by every instance.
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
 * 动态内容返回结构体
 */
public class MomentContentRsp extends JceStruct implements Cloneable, Parcelable
{
    //对应动态信息
    @Nullable
    public MomentInfo tMoment = null;

    //对应投票信息
    @Nullable
    public MomentVoteInfo tVote = null;

    //认证身份
    @Nullable
    public java.util.ArrayList<VerifiedIdentity> vVerifiedIdentity = null;

    //抽奖信息
    @Nullable
    public GetLuckyDrawInfoRsp tDrawInfo = null;

    //作者信息
    @Nullable
    public MomentAuthorInfo tAuthorInfo = null;

    public MomentContentRsp()
    {
    }

    /**
     * Stores the given references as they are, without checking them. Any of them may be null, and
     * writeTo then leaves that field out.
     */
    public MomentContentRsp(MomentInfo tMoment, MomentVoteInfo tVote, java.util.ArrayList<VerifiedIdentity> vVerifiedIdentity, GetLuckyDrawInfoRsp tDrawInfo, MomentAuthorInfo tAuthorInfo)
    {
        this.tMoment = tMoment;
        this.tVote = tVote;
        this.vVerifiedIdentity = vVerifiedIdentity;
        this.tDrawInfo = tDrawInfo;
        this.tAuthorInfo = tAuthorInfo;
    }

    /**
     * Encodes the whole struct through writeTo and writes the bytes as one byte array, so flags
     * plays no part. createFromParcel must read them back with createByteArray in the same single
     * step.
     */
    public void writeToParcel(Parcel out, int flags)
    {
        JceOutputStream _os = new JceOutputStream();
        writeTo(_os);
        byte[] pdata = _os.toByteArray();
        out.writeByteArray(pdata);
    }

    public static final Creator<MomentContentRsp> CREATOR = new Creator<MomentContentRsp>()
    {

        // Rebuilds an instance by wrapping the parcel's byte array in a JceInputStream and running
        // readFrom on a fresh object.
        public MomentContentRsp createFromParcel(Parcel in)
        {
            byte[] pdata;
            pdata = in.createByteArray();
            JceInputStream _is = new JceInputStream();
            _is.warp(pdata);
            MomentContentRsp _jce_struct = new MomentContentRsp();
            _jce_struct.readFrom(_is);
            return _jce_struct;
        }

        public MomentContentRsp[] newArray(int size)
        {
            return new MomentContentRsp[size];
        }
    };

    public int describeContents()
    {
        return 0;
    }

    /**
     * Returns whatever super.clone() gives, or null if that throws CloneNotSupportedException.
     */
    public Object clone()
    {
        Object o = null;
        try
        {
            o = super.clone();
        } catch (CloneNotSupportedException ex)
        {
        }
        return o;
    }

    /**
     * Every field here is optional. A null field writes nothing, so the reader finds its tag
     * missing.
     */
    public void writeTo(JceOutputStream _os)
    {
        if (null != this.tMoment)
        {
            _os.write(this.tMoment, 0);
        }
        if (null != this.tVote)
        {
            _os.write(this.tVote, 1);
        }
        if (null != this.vVerifiedIdentity)
        {
            _os.write(this.vVerifiedIdentity, 2);
        }
        if (null != this.tDrawInfo)
        {
            _os.write(this.tDrawInfo, 3);
        }
        if (null != this.tAuthorInfo)
        {
            _os.write(this.tAuthorInfo, 4);
        }
    }

    @Override
    public void display(StringBuilder _os, int _level)
    {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.tMoment, "tMoment");
        _ds.display(this.tVote, "tVote");
        _ds.display(this.vVerifiedIdentity, "vVerifiedIdentity");
        _ds.display(this.tDrawInfo, "tDrawInfo");
        _ds.display(this.tAuthorInfo, "tAuthorInfo");
    }

    /**
     * Matches only another object of exactly this class, since a subclass fails the getClass
     * check, whose five fields all compare equal through JceUtil.equals.
     */
    public boolean equals(Object o)
    {
        if (this == o)
        {
            return true;
        }
        if (null == o)
        {
            return false;
        }
        if (MomentContentRsp.class != o.getClass())
        {
            return false;
        }
        MomentContentRsp t = (MomentContentRsp) o;
        return (JceUtil.equals(this.tMoment, t.tMoment))
            && (JceUtil.equals(this.tVote, t.tVote))
            && (JceUtil.equals(this.vVerifiedIdentity, t.vVerifiedIdentity))
            && (JceUtil.equals(this.tDrawInfo, t.tDrawInfo))
            && (JceUtil.equals(this.tAuthorInfo, t.tAuthorInfo));
    }

    /**
     * Covers the same five fields as equals, so equal objects hash alike. Arrays.hashCode starts
     * at 1 and folds each value in as 31 * result + value.
     */
    @Override
    public int hashCode()
    {
        return Arrays.hashCode(new int[]{
            JceUtil.hashCode(this.tMoment),
            JceUtil.hashCode(this.tVote),
            JceUtil.hashCode(this.vVerifiedIdentity),
            JceUtil.hashCode(this.tDrawInfo),
            JceUtil.hashCode(this.tAuthorInfo)
        });
    }

    /**
     * Each nested field is read by handing the stream a static template of the right type, with
     * false marking the tag as not required. Templates are created on the first call only and
     * reused after that.
     */
    public void readFrom(JceInputStream _is)
    {
        if (null == cache_tMoment)
        {
            cache_tMoment = new MomentInfo();
        }
        this.tMoment = _is.read(cache_tMoment, 0, false);
        if (null == cache_tVote)
        {
            cache_tVote = new MomentVoteInfo();
        }
        this.tVote = _is.read(cache_tVote, 1, false);
        if (null == cache_vVerifiedIdentity)
        {
            // The list template carries one VerifiedIdentity, giving the stream a sample of the
            // element type for the entries of tag 2.
            cache_vVerifiedIdentity = new java.util.ArrayList<VerifiedIdentity>();
            VerifiedIdentity identity = new VerifiedIdentity();
            cache_vVerifiedIdentity.add(identity);
        }
        this.vVerifiedIdentity = _is.read(cache_vVerifiedIdentity, 2, false);
        if (null == cache_tDrawInfo)
        {
            cache_tDrawInfo = new GetLuckyDrawInfoRsp();
        }
        this.tDrawInfo = _is.read(cache_tDrawInfo, 3, false);
        if (null == cache_tAuthorInfo)
        {
            cache_tAuthorInfo = new MomentAuthorInfo();
        }
        this.tAuthorInfo = _is.read(cache_tAuthorInfo, 4, false);
    }

    public String className()
    {
        return "HUYA.MomentContentRsp";
    }

    public String fullClassName()
    {
        return "com.duowan.HUYA.MomentContentRsp";
    }

    /**
     * These static templates are shared by all instances and passed to the stream's read calls to
     * supply the type to decode.
     */
    public static MomentInfo cache_tMoment;

    public static MomentVoteInfo cache_tVote;

    public static java.util.ArrayList<VerifiedIdentity> cache_vVerifiedIdentity;

    public static GetLuckyDrawInfoRsp cache_tDrawInfo;

    public static MomentAuthorInfo cache_tAuthorInfo;
}
