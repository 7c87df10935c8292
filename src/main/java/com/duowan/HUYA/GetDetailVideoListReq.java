/*
 * Carries a request made of an optional UserId, two longs, two ints, an optional string, an
 * optional byte array and an optional string-to-string map, and converts it to and from the JCE
 * tagged format under tags 0 to 7. writeTo and readFrom walk the fields in the same tag order. For
 * the struct, array and map fields, readFrom passes static cache objects, created on first use, to
 * read. Parcel support stores the JCE bytes as one byte array and rebuilds the object by running
 * readFrom on them.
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
import java.util.HashMap;
import java.util.Map;

public class GetDetailVideoListReq extends JceStruct implements Cloneable, Parcelable
{
    @Nullable
    public UserId tUserId = null;
    public long lVid = 0L;
    public int iPage = 0;
    public int iFreeFlag = 0;
    @Nullable
    public String sSdkInfo = "";
    public long lRelatedVidUid = 0L;
    @Nullable
    public byte[] vPageContext = null;
    @Nullable
    public Map<String, String> mExeParam = null;

    public GetDetailVideoListReq()
    {
    }

    /**
     * Stores every argument as given; the constructor does not copy the byte array or the map, so
     * both stay shared with the caller.
     */
    public GetDetailVideoListReq(UserId tUserId, long lVid, int iPage, int iFreeFlag, String sSdkInfo, long lRelatedVidUid, byte[] vPageContext, Map<String, String> mExeParam) {
        this.tUserId = tUserId;
        this.lVid = lVid;
        this.iPage = iPage;
        this.iFreeFlag = iFreeFlag;
        this.sSdkInfo = sSdkInfo;
        this.lRelatedVidUid = lRelatedVidUid;
        this.vPageContext = vPageContext;
        this.mExeParam = mExeParam;
    }

    @Override
    public Object clone() {
        // Yields super.clone(), or null when CloneNotSupportedException is thrown and swallowed.
        Object o = null;
        try {
            o = super.clone();
        } catch(CloneNotSupportedException e) {}
        return o;
    }

    // for jce struct
    public String className() {
        return "HUYA.GetDetailVideoListReq";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.GetDetailVideoListReq";
    }

    //写到输出流
    @Override
    public void writeTo(JceOutputStream os) {
        // Null reference fields are left out of the output, while the numeric fields under tags 1,
        // 2, 3 and 5 are always written. For example, a default instance writes tags 1, 2, 3, 4
        // and 5, because sSdkInfo starts non-null while tUserId, vPageContext and mExeParam start
        // null.
        if (null != this.tUserId) {
            os.write(this.tUserId, 0);
        }
        os.write(this.lVid, 1);
        os.write(this.iPage, 2);
        os.write(this.iFreeFlag, 3);
        if (null != this.sSdkInfo) {
            os.write(this.sSdkInfo, 4);
        }
        os.write(this.lRelatedVidUid, 5);
        if (null != this.vPageContext) {
            os.write(this.vPageContext, 6);
        }
        if (null != this.mExeParam) {
            os.write(this.mExeParam, 7);
        }
    }

    // for display
    @Override
    public void display(StringBuilder sb, int level) {
        JceDisplayer _os = new JceDisplayer(sb, level);
        _os.display(this.tUserId, "tUserId");
        _os.display(this.lVid, "lVid");
        _os.display(this.iPage, "iPage");
        _os.display(this.iFreeFlag, "iFreeFlag");
        _os.display(this.sSdkInfo, "sSdkInfo");
        _os.display(this.lRelatedVidUid, "lRelatedVidUid");
        _os.display(this.vPageContext, "vPageContext");
        _os.display(this.mExeParam, "mExeParam");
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
        // Only an object of exactly this class can be equal; subclasses fail this check.
        if(GetDetailVideoListReq.class != o.getClass()) {
            return false;
        }
        GetDetailVideoListReq t = (GetDetailVideoListReq)o;
        return (JceUtil.equals(this.tUserId, t.tUserId) && JceUtil.equals(this.lVid, t.lVid) && JceUtil.equals(this.iPage, t.iPage) && JceUtil.equals(this.iFreeFlag, t.iFreeFlag) && JceUtil.equals(this.sSdkInfo, t.sSdkInfo) && JceUtil.equals(this.lRelatedVidUid, t.lRelatedVidUid) && JceUtil.equals(this.vPageContext, t.vPageContext) && JceUtil.equals(this.mExeParam, t.mExeParam));
    }

    // for hashCode
    @Override
    public int hashCode() {
        // Uses the same eight fields as equals, so equal requests hash alike. The per-field hashes
        // are combined by Arrays.hashCode in declaration order.
        return Arrays.hashCode(new int[] {
            JceUtil.hashCode(this.tUserId),
            JceUtil.hashCode(this.lVid),
            JceUtil.hashCode(this.iPage),
            JceUtil.hashCode(this.iFreeFlag),
            JceUtil.hashCode(this.sSdkInfo),
            JceUtil.hashCode(this.lRelatedVidUid),
            JceUtil.hashCode(this.vPageContext),
            JceUtil.hashCode(this.mExeParam)
        });
    }
    /**
     * Static and shared by all instances. Each is set on the first readFrom call and reused
     * afterwards as the object handed to read for its tag.
     */
    static public UserId cache_tUserId;
    static public byte[] cache_vPageContext;
    static public Map<String, String> cache_mExeParam;

    // 从输入流读对象
    @Override
    public void readFrom(JceInputStream is) {
        // Every tag is read as optional, in the same order that writeTo emits them.
        if (null == cache_tUserId) {
            cache_tUserId = new UserId();
        }
        this.tUserId = is.read(cache_tUserId, 0, false);
        this.lVid = is.read(this.lVid, 1, false);
        this.iPage = is.read(this.iPage, 2, false);
        this.iFreeFlag = is.read(this.iFreeFlag, 3, false);
        this.sSdkInfo = is.readString(4, false);
        this.lRelatedVidUid = is.read(this.lRelatedVidUid, 5, false);
        // A one-byte array is created once and handed to read for tag 6; the field takes whatever
        // read returns.
        if (null == cache_vPageContext) {
            cache_vPageContext = new byte[1];
            cache_vPageContext[0] = 0;
        }
        this.vPageContext = is.read(cache_vPageContext, 6, false);
        // The map cache starts with a single String-to-String entry before it is passed to read
        // for tag 7.
        if (null == cache_mExeParam) {
            cache_mExeParam = new HashMap<String, String>();
            String key = "";
            String value = "";
            cache_mExeParam.put(key, value);
        }
        this.mExeParam = is.read(cache_mExeParam, 7, false);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    //使用JceOutputStream序列化对象到byte[],并将此byte[]写入parcel
    @Override
    public void writeToParcel(Parcel out, int flags) {
        // Writes the full JCE encoding as one byte array; the flags argument is ignored.
        JceOutputStream jos = new JceOutputStream();
        this.writeTo(jos);
        out.writeByteArray(jos.toByteArray());
    }

    //反序列化 a） 将parcel中读出byte[],并使用此byte[]初始化JceInputStream b） 使用该JceInputStream将数据读取至对象中
    public static final Parcelable.Creator<GetDetailVideoListReq> CREATOR = new Parcelable.Creator<GetDetailVideoListReq>() {
        @Override
        public GetDetailVideoListReq[] newArray(int size) {
            return new GetDetailVideoListReq[size];
        }

        @Override
        public GetDetailVideoListReq createFromParcel(final Parcel source) {
            // Mirrors writeToParcel: it reads one byte array, wraps it in a JceInputStream and
            // decodes it into a new instance via readFrom.
            byte[] buffer = source.createByteArray();
            JceInputStream jis = new JceInputStream();
            jis.warp(buffer);
            GetDetailVideoListReq target = new GetDetailVideoListReq();
            target.readFrom(jis);
            return target;
        }
    };
}
