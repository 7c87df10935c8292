/*
 * Carries the answer to an unsubscribe: the subscriber, the activity and an int flag, encoded with
 * JCE tags 0, 1 and 3. Neither readFrom nor writeTo uses tag 2, so both sides must agree on that
 * gap. Parcel support, equals, hashCode and display all build on the same three fields.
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

// 返回结构体
public class UnsubscribeResp extends JceStruct implements Cloneable,Parcelable{
    // 订阅对象
    @Nullable
    public Subscriber tFrom = null;

    //被订阅的活动
    @Nullable
    public Activity tTo = null;

    /**
     * Sent as tag 3 on the wire. Being a primitive, it is always written.
     */
    public int iFlag = 0;

    public UnsubscribeResp() {
    }
    
    /**
     * Shallow copy: the clone refers to the same tFrom and tTo objects as the original.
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

    public UnsubscribeResp(Subscriber tFrom, Activity tTo, int iFlag) {
        this.tFrom = tFrom;
        this.tTo = tTo;
        this.iFlag = iFlag;
    }
    
    @Override
    public void writeToParcel(Parcel out, int flags) {
        JceOutputStream _os = new JceOutputStream();
        this.writeTo(_os);
        out.writeByteArray(_os.toByteArray());
    }

    public static final Creator<UnsubscribeResp> CREATOR = new Creator<UnsubscribeResp>() {
        @Override
        public UnsubscribeResp createFromParcel(Parcel parcel) {
            JceInputStream _is = new JceInputStream();
            _is.warp(parcel.createByteArray());
            UnsubscribeResp resp = new UnsubscribeResp();
            resp.readFrom(_is);
            return resp;
        }

        @Override
        public UnsubscribeResp[] newArray(int size) {
            return new UnsubscribeResp[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    public String className() {
        return "HUYA.UnsubscribeResp";
    }
    
    public String fullClassName() {
        return "com.duowan.HUYA.UnsubscribeResp";
    }

    @Override
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.tFrom, "tFrom");
        _ds.display(this.tTo, "tTo");
        _ds.display(this.iFlag, "iFlag");
    }


    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || UnsubscribeResp.class != o.getClass()) return false;
        UnsubscribeResp other = (UnsubscribeResp) o;
        return (JceUtil.equals(this.tFrom, other.tFrom)) && (JceUtil.equals(this.tTo, other.tTo)) && (JceUtil.equals(this.iFlag, other.iFlag));
    }

    @Override
    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.tFrom), JceUtil.hashCode(this.tTo), JceUtil.hashCode(this.iFlag)});
    }
    
    /**
     * Shared static prototypes, created on the first readFrom, that tell the stream which struct
     * types tags 0 and 1 hold.
     */
    public static Subscriber cache_tFrom;
    public static Activity cache_tTo;
    @Override
    public void readFrom(JceInputStream _is) {
        if (null == cache_tFrom) {
            cache_tFrom = new Subscriber();
        }
        this.tFrom = _is.read(cache_tFrom, 0, false);
        if (null == cache_tTo) {
            cache_tTo = new Activity();
        }
        this.tTo = _is.read(cache_tTo, 1, false);
        // Jumps from tag 1 to tag 3, which matches writeTo. The current iFlag is the default if
        // tag 3 is absent.
        this.iFlag = _is.read(this.iFlag, 3, false);
    }

    /**
     * For example, a response with tFrom null and iFlag 2 emits tag 1 for tTo and tag 3 holding 2.
     */
    @Override
    public void writeTo(JceOutputStream _os) {
        if (null != this.tFrom) {
            _os.write(this.tFrom, 0);
        }
        if (null != this.tTo) {
            _os.write(this.tTo, 1);
        }
        _os.write(this.iFlag, 3);
    }

    
}
