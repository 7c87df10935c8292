/*
 * Carries an end-live request: a nested UserId under JCE tag 0 and the live id as a long under tag
 * 1. writeTo and readFrom pair on those tags, and the Parcelable methods wrap the JCE bytes in one
 * byte array so the request can be stored in a Parcel and rebuilt from it. equals and hashCode
 * cover both fields.
 */
package com.duowan.MLIVE;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Nullable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

//结束直播请求
public class EndLiveReq extends JceStruct implements Cloneable, Parcelable {

    /**
     * Shared across all instances and created lazily in readFrom; it is only the type template
     * passed to the stream for tag 0.
     */
    public static UserId cache_tId;
    @Nullable
    public UserId tId = null;
    //直播id
    public long lLiveId = 0L;

    public EndLiveReq() {
    }

    public EndLiveReq(UserId tId, long lLiveId) {
        this.tId = tId;
        this.lLiveId = lLiveId;
    }

    /**
     * Delegates to the superclass clone and returns null if CloneNotSupportedException is thrown.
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

    public String className() {
        return "MLIVE.EndLiveReq";
    }

    public String fullClassName() {
        return "com.duowan.MLIVE.EndLiveReq";
    }

    //display:方法用来打印当前对象中的各个属性值
    @Override
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.tId, "tId");
        _ds.display(this.lLiveId, "lLiveId");
    }

    /**
     * 实现equals方法, 当对象中的所有元素都相同的情况下判定相等
     *
     * @param obj 需要比较的对象
     */
    @Override
    public boolean equals(Object obj) {
        if (this == obj)
            return true;

        if (null == obj)
            return false;

        // Exact-class check: subclasses are never equal to an EndLiveReq.
        if (EndLiveReq.class != obj.getClass())
            return false;

        EndLiveReq other = (EndLiveReq) obj;

        return (JceUtil.equals(this.tId, other.tId) && JceUtil.equals(this.lLiveId, other.lLiveId));
    }

    @Override
    public int hashCode() {
        // Arrays.hashCode over the two field hashes gives 31*(31+a[0])+a[1].
        int[] a = new int[2];
        a[0] = JceUtil.hashCode(this.tId);
        a[1] = JceUtil.hashCode(this.lLiveId);

        return Arrays.hashCode(a);
    }

    /*
     *  用来从jceStruct中读取对象
     */
    @Override
    public void readFrom(JceInputStream _is) {
        // The template must exist before the read call, since it tells the stream which struct
        // type tag 0 holds.
        if (cache_tId == null) {
            cache_tId = new UserId();
        }
        this.tId = _is.read(cache_tId, 0, false);
        // The current lLiveId, 0 on a new instance, is passed as the fallback, so a missing tag 1
        // leaves it at that value.
        this.lLiveId = _is.read(this.lLiveId, 1, false);
    }

    /*
     * 把对象中的数据按照一定的顺序输出到JceOutputStream
     */
    @Override
    public void writeTo(JceOutputStream _os) {
        // A null tId writes no tag 0, while lLiveId is a primitive and is always written, even
        // when it is 0.
        if (null != this.tId) {
            _os.write(this.tId, 0);
        }
        _os.write(this.lLiveId, 1);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * flags is ignored; the JCE bytes are written as one byte array that createFromParcel reads
     * back.
     */
    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream jceOutputStream = new JceOutputStream();
        this.writeTo(jceOutputStream);
        byte[] byteData = jceOutputStream.toByteArray();
        parcel.writeByteArray(byteData);
    }

    public static final Parcelable.Creator<EndLiveReq> CREATOR = new Parcelable.Creator<EndLiveReq>() {
        @Override
        public EndLiveReq createFromParcel(Parcel parcel) {
            byte[] mData;
            mData = parcel.createByteArray();
            final JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(mData);
            EndLiveReq jceStructTmp = new EndLiveReq();
            jceStructTmp.readFrom(jceInputStream);
            return jceStructTmp;
        }

        @Override
        public EndLiveReq[] newArray(int size) {
            return new EndLiveReq[size];
        }
    };
}
