/*
 * Holds a request for a video's message list, made of a user, a video id, a begin timestamp and an
 * app id. It encodes these as JCE tags 0 to 3. readFrom and writeTo mirror each other tag for tag.
 * The Parcelable methods carry that same byte encoding, and the static cache_tUserId serves as a
 * shared decode template.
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
 * 获取视频消息列表请求
 */
public class GetVideoMessageListReq extends JceStruct implements Cloneable, Parcelable {
    //用户id
    @Nullable
    public UserId tUserId;
    //视频id
    public long lVideoId;
    //消息区间时间戳
    public long lBeginTime;
    //appid
    public int iAppid;

    /**
     * iAppid starts at 1, not 0. Because readFrom passes the current value as the fallback, a
     * stream without tag 3 decoded into a new instance still yields 1.
     */
    public GetVideoMessageListReq() {
        this.tUserId = null;
        this.lVideoId = 0L;
        this.lBeginTime = 0L;
        this.iAppid = 1;
    }

    /**
     * 克隆方法
     */
    @Override
    public Object clone() {
        Object o = null;

        try {
            // This is a shallow copy, so the clone and the original share the same tUserId object.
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
        jd.display(iAppid, "iAppid");
    }

    /**
     * 比较两个对象的值是否相等
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (null == o) return false;

        // Only an object of exactly this class can be equal to this one.
        if (GetVideoMessageListReq.class != o.getClass()) return false;

        GetVideoMessageListReq t = (GetVideoMessageListReq) o;
        return true
                && JceUtil.equals(this.tUserId, t.tUserId)
                && JceUtil.equals(this.lVideoId, t.lVideoId)
                && JceUtil.equals(this.lBeginTime, t.lBeginTime)
                && JceUtil.equals(this.iAppid, t.iAppid);
    }

    /**
     * 把该类里所有元素都加入到hash计算中
     */
    @Override
    public int hashCode() {
        // The four slots follow the four fields used by equals, which keeps hashCode consistent
        // with it.
        int[] vHash = new int[4];
        vHash[0] = JceUtil.hashCode(this.tUserId);
        vHash[1] = JceUtil.hashCode(this.lVideoId);
        vHash[2] = JceUtil.hashCode(this.lBeginTime);
        vHash[3] = JceUtil.hashCode(this.iAppid);

        return Arrays.hashCode(vHash);
    }

    /**
     * 从is中将字段读入到对应变量中, 注意: 必须和writeTo中的顺序保持完全一致
     */
    @Override
    public void readFrom(JceInputStream is) {
        // The shared UserId instance tells the stream which struct type to decode for tag 0. It is
        // created once, on the first read.
        if (null == cache_tUserId) {
            cache_tUserId = new UserId();
        }
        this.tUserId = is.read(cache_tUserId, 0, false);
        this.lVideoId = is.read(this.lVideoId, 1, false);
        this.lBeginTime = is.read(this.lBeginTime, 2, false);
        // On a fresh instance, a missing tag 3 leaves the default of 1 in place.
        this.iAppid = is.read(this.iAppid, 3, false);
    }

    /**
     * 从对应变量写入到os中一个特定的位置, 注意: 必须是唯一的位置编号
     */
    @Override
    public void writeTo(JceOutputStream os) {
        // A null user is omitted, so tag 0 does not appear in the output. The number tags are
        // always written.
        if (null != this.tUserId) {
            os.write(this.tUserId, 0);
        }
        os.write(this.lVideoId, 1);
        os.write(this.lBeginTime, 2);
        os.write(this.iAppid, 3);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        JceOutputStream _os = new JceOutputStream();
        this.writeTo(_os);
        // The request travels inside the parcel as its JCE byte encoding, and CREATOR decodes it
        // again with readFrom.
        dest.writeByteArray(_os.toByteArray());
    }

    public static final Parcelable.Creator<GetVideoMessageListReq> CREATOR = new Parcelable.Creator<GetVideoMessageListReq>() {
        @Override
        public GetVideoMessageListReq createFromParcel(Parcel _source) {
            byte[] _b = _source.createByteArray();
            JceInputStream _is = new JceInputStream();
            _is.warp(_b);
            GetVideoMessageListReq _cls = new GetVideoMessageListReq();
            _cls.readFrom(_is);
            return _cls;
        }

        @Override
        public GetVideoMessageListReq[] newArray(int size) {
            return new GetVideoMessageListReq[size];
        }
    };

    /**
     * The UserId reference is stored as passed, so the caller and this request share one object.
     */
    public GetVideoMessageListReq(UserId tUserId, long lVideoId, long lBeginTime, int iAppid) {
        this.tUserId = tUserId;
        this.lVideoId = lVideoId;
        this.lBeginTime = lBeginTime;
        this.iAppid = iAppid;
    }

    public String className() {
        return "HUYA.GetVideoMessageListReq";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.GetVideoMessageListReq";
    }

    /**
     * This is the decode template shared across all instances. It is null until readFrom first
     * runs.
     */
    public static UserId cache_tUserId;

}
