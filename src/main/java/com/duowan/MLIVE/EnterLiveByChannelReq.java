/*
 * Holds a request to enter a live room by channel and subchannel, and converts it to JCE tagged
 * binary (writeTo and readFrom), an Android Parcel (that binary as one byte array) and readable
 * text (display). Tag 0 carries the UserId, and tags 1 and 2 carry the two channel longs. writeTo
 * and readFrom must keep these tags in step. readFrom decodes tag 0 through a static template that
 * is created on first use and shared by every instance.
 */
package com.duowan.MLIVE;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

/**
 * 通过频道ID
 *
 */
public class EnterLiveByChannelReq extends JceStruct implements Cloneable, Parcelable {
    /**
     * Leaves tId null and both channel IDs at 0. The setter calls only store the same values
     * again.
     */
    public EnterLiveByChannelReq() {
        this.tId = null;
        this.lChannelId = 0L;
        this.lSubChannelId = 0L;
        setTId(this.tId);
        setLChannelId(this.lChannelId);
        setLSubChannelId(this.lSubChannelId);
    }
    /**
     * 用户ID
     */
    public UserId tId = null;

    /**
     * 频道ID
     */
    public long   lChannelId = 0;

    /**
     * 子频道ID
     */
    public long   lSubChannelId = 0;

    /**
     * Delegates to super.clone() and returns null if that throws CloneNotSupportedException, so
     * callers must handle a null result.
     */
    @Override
    public Object clone() {
        Object o = null;

        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {
        }

        return o;
    }

    @Override
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(tId,  "tId");
        _ds.display(lChannelId, "lChannelId");
        _ds.display(lSubChannelId, "lSubChannelId");
    }

    @Override
    public boolean equals(Object _o) {
        if (this == _o) {
            return true;
        }

        if (null == _o) {
            return false;
        }

        // Requires the exact class, so a subclass instance never equals this one, even when its
        // fields match.
        if (EnterLiveByChannelReq.class != _o.getClass()) {
            return false;
        }

        EnterLiveByChannelReq that = (EnterLiveByChannelReq) _o;
        if (!JceUtil.equals(this.tId, that.tId ) || !JceUtil.equals(this.lChannelId , that.lChannelId) || !JceUtil.equals(this.lSubChannelId , that.lSubChannelId)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Hashes the same three fields that equals compares, so equal requests get equal hash
        // codes.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(tId), JceUtil.hashCode(lChannelId), JceUtil.hashCode(lSubChannelId)});
    }

    /**
     * Static and shared by all instances. Once created, it is never reset.
     */
    public static UserId cache_tId = null;

    @Override
    public void readFrom(JceInputStream _is) {
        if(cache_tId==null){
            cache_tId = new UserId() ;
        }
        // All three tags are read as optional. For the longs the current value is passed in, which
        // is 0 on the fresh object that CREATOR builds.
        setTId	(_is.read(cache_tId ,0,false));
        setLChannelId	(_is.read(this.lChannelId  , 1, false));
        setLSubChannelId	(_is.read(this.lSubChannelId  , 2, false));
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        // Only a null tId is left out. A request with tId null and channel 5 therefore writes just
        // tags 1 and 2.
        if (null != this.tId) {
            _os.write(this.tId, 0);
        }
       _os.write(this.lChannelId, 1);
       _os.write(this.lSubChannelId, 2);
    }

    //--   get set
    public UserId getTId() {
        return this.tId;
    }

    public void setTId(UserId value) {
        this.tId = value;
    }

    public long getLChannelId() {
        return this.lChannelId;
    }

    public void setLChannelId(long value) {
        this.lChannelId = value;
    }

    public long getLSubChannelId() {
        return this.lSubChannelId;
    }

    public void setLSubChannelId(long value) {
        this.lSubChannelId = value;
    }

    public EnterLiveByChannelReq(UserId tId, long lChannelId, long lSubChannelId) { 
        this.tId = tId ;
        setTId (this.tId );
        this.lChannelId = lChannelId ;
        setLChannelId (this.lChannelId );
        this.lSubChannelId = lSubChannelId ;
        setLSubChannelId (this.lSubChannelId );
    }

    public String className() {
        return "MLIVE.EnterLiveByChannelReq";
    }

    public String fullClassName() {
        return "com.duowan.MLIVE.EnterLiveByChannelReq";
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        JceOutputStream jos = new JceOutputStream();
        writeTo(jos);
        byte [] byteArray = jos.toByteArray();
        dest.writeByteArray(byteArray);
    }

    public static final Creator<EnterLiveByChannelReq> CREATOR = new Creator<EnterLiveByChannelReq>() {
        @Override
        public EnterLiveByChannelReq createFromParcel(Parcel source) {
            // Wraps the bytes in a JCE stream, then fills a default-constructed request through
            // readFrom.
            byte [] bytes = source.createByteArray();
            JceInputStream jis = new JceInputStream () ;
            jis .warp(bytes) ;
            EnterLiveByChannelReq req = new EnterLiveByChannelReq();
            req.readFrom(jis);
            return req;
        }

        @Override
        public EnterLiveByChannelReq[] newArray(int size) {
            return new EnterLiveByChannelReq[size];
        }
    };
}
