/*
 * Holds a request for video messages, made of a user, a video id, a begin timestamp, a back-search
 * flag and an app id. These are encoded as JCE tags 0 to 3 plus tag 7. readFrom and writeTo agree
 * on every tag, including 7 for iAppid. The Parcelable methods ship that byte form, and the static
 * cache_tUserId is the shared template for decoding the user.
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
 * 获取视频消息请求
 */
public class GetVideoMessageReq extends JceStruct implements Cloneable, Parcelable {
    //用户id
    @Nullable
    public UserId tUserId;
    //视频id
    public long lVideoId;
    //消息区间时间戳
    public long lBeginTime;
    //是否向前查找
    public int iIsBackFind;
    //appid
    public int iAppid;

    /**
     * iAppid defaults to 1. The other fields default to 0 or null.
     */
    public GetVideoMessageReq() {
        this.tUserId = null;
        this.lVideoId = 0L;
        this.lBeginTime = 0L;
        this.iIsBackFind = 0;
        this.iAppid = 1;
    }

    /**
     * 克隆方法
     */
    @Override
    public Object clone() {
        Object o = null;

        try {
            // This is a shallow copy, and tUserId is shared with the original.
            o = super.clone();
        } catch (CloneNotSupportedException e) {
            // it will not be arrived;
        }

        return o;
    }

    /**
     * 按字段名进行String输出
     */
    @Override
    public void display(StringBuilder sb, int l) {
        JceDisplayer jd = new JceDisplayer(sb, l);
        jd.display(tUserId, "tUserId");
        jd.display(lVideoId, "lVideoId");
        jd.display(lBeginTime, "lBeginTime");
        jd.display(iIsBackFind, "iIsBackFind");
        jd.display(iAppid, "iAppid");
    }

    /**
     * 比较两个对象的值是否相等
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (null == o) return false;

        // Requiring the exact class keeps equality symmetric when subclasses exist.
        if (GetVideoMessageReq.class != o.getClass()) return false;

        GetVideoMessageReq t = (GetVideoMessageReq) o;
        return true
                && JceUtil.equals(this.tUserId, t.tUserId)
                && JceUtil.equals(this.lVideoId, t.lVideoId)
                && JceUtil.equals(this.lBeginTime, t.lBeginTime)
                && JceUtil.equals(this.iIsBackFind, t.iIsBackFind)
                && JceUtil.equals(this.iAppid, t.iAppid);
    }

    /**
     * 把该类里所有元素都加入到hash计算中
     */
    @Override
    public int hashCode() {
        // The five slots cover the same five fields that equals compares.
        int[] vHash = new int[5];
        vHash[0] = JceUtil.hashCode(this.tUserId);
        vHash[1] = JceUtil.hashCode(this.lVideoId);
        vHash[2] = JceUtil.hashCode(this.lBeginTime);
        vHash[3] = JceUtil.hashCode(this.iIsBackFind);
        vHash[4] = JceUtil.hashCode(this.iAppid);

        return Arrays.hashCode(vHash);
    }

    /**
     * 从is中将字段读入到对应变量中, 注意: 必须和writeTo中的顺序保持完全一致
     */
    @Override
    public void readFrom(JceInputStream is) {
        // A shared UserId tells the stream which struct to decode under tag 0. It is built lazily
        // on the first read.
        if (null == cache_tUserId) {
            cache_tUserId = new UserId();
        }
        this.tUserId = is.read(cache_tUserId, 0, false);
        this.lVideoId = is.read(this.lVideoId, 1, false);
        this.lBeginTime = is.read(this.lBeginTime, 2, false);
        this.iIsBackFind = is.read(this.iIsBackFind, 3, false);
        // iAppid is read from tag 7, and no field here uses tags 4 to 6. A stream without tag 7,
        // decoded into a new instance, keeps the default of 1.
        this.iAppid = is.read(this.iAppid, 7, false);
    }

    /**
     * 从对应变量写入到os中一个特定的位置, 注意: 必须是唯一的位置编号
     */
    @Override
    public void writeTo(JceOutputStream os) {
        // A null user is left out of the stream, so tag 0 is absent.
        if (null != this.tUserId) {
            os.write(this.tUserId, 0);
        }
        os.write(this.lVideoId, 1);
        os.write(this.lBeginTime, 2);
        os.write(this.iIsBackFind, 3);
        // This must stay on tag 7 to match readFrom. Renumbering only one side would drop the app
        // id on decode.
        os.write(this.iAppid, 7);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        JceOutputStream _os = new JceOutputStream();
        this.writeTo(_os);
        // The parcel carries only this JCE byte array, which CREATOR turns back into an object
        // with readFrom.
        dest.writeByteArray(_os.toByteArray());
    }

    public static final Parcelable.Creator<GetVideoMessageReq> CREATOR = new Parcelable.Creator<GetVideoMessageReq>() {
        @Override
        public GetVideoMessageReq createFromParcel(Parcel _source) {
            byte[] _b = _source.createByteArray();
            JceInputStream _is = new JceInputStream();
            _is.warp(_b);
            GetVideoMessageReq _cls = new GetVideoMessageReq();
            _cls.readFrom(_is);
            return _cls;
        }

        @Override
        public GetVideoMessageReq[] newArray(int size) {
            return new GetVideoMessageReq[size];
        }
    };

    /**
     * The arguments are stored directly. The UserId object is shared with the caller, not copied.
     */
    public GetVideoMessageReq(UserId tUserId, long lVideoId, long lBeginTime, int iIsBackFind, int iAppid) {
        this.tUserId = tUserId;
        this.lVideoId = lVideoId;
        this.lBeginTime = lBeginTime;
        this.iIsBackFind = iIsBackFind;
        this.iAppid = iAppid;
    }

    public String className() {
        return "HUYA.GetVideoMessageReq";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.GetVideoMessageReq";
    }

    /**
     * This is the decode template shared by all instances. It is null until the first readFrom.
     */
    public static UserId cache_tUserId;

}
