/*
 * Wraps a single optional UserId as a JCE struct under tag 0, and lets it pass through Android
 * Parcels as a byte array holding its JCE encoding. writeTo skips the field when it is null.
 * readFrom reads tag 0 as optional, using a static UserId cache created on first use, and the
 * Parcel methods are built on those two.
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

public class GetDiscoverHeadReq extends JceStruct implements Cloneable, Parcelable
{
    @Nullable
    public UserId tId = null;

    public GetDiscoverHeadReq()
    {
    }

    public GetDiscoverHeadReq(UserId tId) {
        this.tId = tId;
    }

    @Override
    public Object clone() {
        // Gives super.clone(), or null if that throws CloneNotSupportedException.
        Object o = null;
        try {
            o = super.clone();
        } catch(CloneNotSupportedException e) {}
        return o;
    }

    // for jce struct
    public String className() {
        return "HUYA.GetDiscoverHeadReq";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.GetDiscoverHeadReq";
    }

    //写到输出流
    @Override
    public void writeTo(JceOutputStream os) {
        // A null tId writes nothing, so a default instance adds no bytes to the stream.
        if (null != this.tId) {
            os.write(this.tId, 0);
        }
    }

    // for display
    @Override
    public void display(StringBuilder sb, int level) {
        JceDisplayer _os = new JceDisplayer(sb, level);
        _os.display(this.tId, "tId");
    }

    // for equals
    @Override
    public boolean equals(Object o) {
        if(this == o) {
            return true;
        }
        if(null == o) {
            return false;
        }
        // Requires the exact runtime class, then compares tId alone.
        if(GetDiscoverHeadReq.class != o.getClass()) {
            return false;
        }
        GetDiscoverHeadReq t = (GetDiscoverHeadReq)o;
        return (JceUtil.equals(this.tId, t.tId));
    }

    // for hashCode
    @Override
    public int hashCode() {
        // The hash depends only on tId, matching equals.
        return Arrays.hashCode(new int[] {
            JceUtil.hashCode(this.tId)
        });
    }
    /**
     * Static and shared by all instances; created on the first readFrom call.
     */
    static public UserId cache_tId;

    // 从输入流读对象
    @Override
    public void readFrom(JceInputStream is) {
        if (null == cache_tId) {
            cache_tId = new UserId();
        }
        this.tId = is.read(cache_tId, 0, false);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    //使用JceOutputStream序列化对象到byte[],并将此byte[]写入parcel
    @Override
    public void writeToParcel(Parcel out, int flags) {
        // Stores the JCE encoding as one byte array; flags is unused.
        JceOutputStream jos = new JceOutputStream();
        this.writeTo(jos);
        out.writeByteArray(jos.toByteArray());
    }

    //反序列化 a） 将parcel中读出byte[],并使用此byte[]初始化JceInputStream b） 使用该JceInputStream将数据读取至对象中
    public static final Parcelable.Creator<GetDiscoverHeadReq> CREATOR = new Parcelable.Creator<GetDiscoverHeadReq>() {
        @Override
        public GetDiscoverHeadReq[] newArray(int size) {
            return new GetDiscoverHeadReq[size];
        }

        @Override
        public GetDiscoverHeadReq createFromParcel(final Parcel source) {
            // Reads the byte array back and decodes it with readFrom into a new instance.
            byte[] buffer = source.createByteArray();
            JceInputStream jis = new JceInputStream();
            jis.warp(buffer);
            GetDiscoverHeadReq target = new GetDiscoverHeadReq();
            target.readFrom(jis);
            return target;
        }
    };
}
