/*
 * Carries an unsubscribe request made of three nested JCE structs under tags 0, 1 and 2: a user
 * id, a subscriber and an activity. readFrom and writeTo define the wire layout. Parcel support
 * wraps that layout in one byte array, and equals, hashCode and display walk the same three
 * fields.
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
 * 取消订阅，传入订阅参数
 *
 */
public class UnsubscribeReq extends JceStruct implements Cloneable,Parcelable{
    @Nullable
    public UserId tId = null;

    @Nullable
    public Subscriber tFrom = null;

    @Nullable
    public Activity tTo = null;

    public UnsubscribeReq() {
    }
    
    /**
     * Shallow copy: tId, tFrom and tTo in the clone are the same objects as in the original.
     */
    @Override
    public Object clone() {
        Object o = null;
        try{
            o = super.clone();
        } catch(CloneNotSupportedException e) {
        }

        return o;
    }

    /**
     * Stores the given references directly, so later changes to those objects show up in this
     * request.
     */
    public UnsubscribeReq(UserId tId, Subscriber tFrom, Activity tTo) {
        this.tId = tId;
        this.tFrom = tFrom;
        this.tTo = tTo;
    }
    
    @Override
    public void writeToParcel(Parcel out, int flags) {
        JceOutputStream _os = new JceOutputStream();
        this.writeTo(_os);
        out.writeByteArray(_os.toByteArray());
    }

    /**
     * Decodes by wrapping the parcel's byte array and calling readFrom, which mirrors
     * writeToParcel.
     */
    public static final Creator<UnsubscribeReq> CREATOR = new Creator<UnsubscribeReq>() {
        @Override
        public UnsubscribeReq createFromParcel(Parcel parcel) {
            JceInputStream _is = new JceInputStream();
            _is.warp(parcel.createByteArray());
            UnsubscribeReq req = new UnsubscribeReq();
            req.readFrom(_is);
            return req;
        }

        @Override
        public UnsubscribeReq[] newArray(int size) {
            return new UnsubscribeReq[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    public String className() {
        return "HUYA.UnsubscribeReq";
    }
    
    public String fullClassName() {
        return "com.duowan.HUYA.UnsubscribeReq";
    }

    @Override
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.tId, "tId");
        _ds.display(this.tFrom, "tFrom");
        _ds.display(this.tTo, "tTo");
    }


    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || UnsubscribeReq.class != o.getClass()) return false;
        UnsubscribeReq other = (UnsubscribeReq) o;
        return (JceUtil.equals(this.tId, other.tId)) && (JceUtil.equals(this.tFrom, other.tFrom)) && (JceUtil.equals(this.tTo, other.tTo));
    }

    @Override
    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.tId), JceUtil.hashCode(this.tFrom), JceUtil.hashCode(this.tTo)});
    }
    
    /**
     * Static prototypes shared by all instances. readFrom creates them lazily and hands them to
     * the stream to tell it which struct type to decode for each tag.
     */
    public static UserId cache_tId;
    public static Subscriber cache_tFrom;
    public static Activity cache_tTo;
    @Override
    public void readFrom(JceInputStream _is) {
        if (null == cache_tId) {
            cache_tId = new UserId();
        }
        this.tId = _is.read(cache_tId, 0, false);
        if (null == cache_tFrom) {
            cache_tFrom = new Subscriber();
        }
        this.tFrom = _is.read(cache_tFrom, 1, false);
        if (null == cache_tTo) {
            cache_tTo = new Activity();
        }
        this.tTo = _is.read(cache_tTo, 2, false);
    }

    /**
     * Each nested struct is written only when it is set. For example, a request with a null tFrom
     * emits only tags 0 and 2.
     */
    @Override
    public void writeTo(JceOutputStream _os) {
        if (null != this.tId) {
            _os.write(this.tId, 0);
        }
        if (null != this.tFrom) {
            _os.write(this.tFrom, 1);
        }
        if (null != this.tTo) {
            _os.write(this.tTo, 2);
        }
    }

    
}
