/*
 * Holds a reply with a list of VideoMessage entries, the timestamp at which the next fetch should
 * begin and a more-available flag. It encodes these as JCE tags 0 to 2. readFrom mirrors writeTo.
 * The Parcelable methods move the same bytes between components, and the static
 * cache_vVideoMessages is the list template shared by every decode.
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

import java.util.ArrayList;
import java.util.Arrays;

/**
 * 获取视频消息列表返回
 */
public class GetVideoMessageListRsp extends JceStruct
        implements Cloneable, Parcelable {
    //视频消息列表
    @Nullable
    public java.util.ArrayList<VideoMessage> vVideoMessages;
    //下一轮消息拉取的时间戳
    public long lNextBeginTime;
    //是否还有更多
    public int iHasMore;

    /**
     * The list starts as null rather than empty, so writeTo leaves tag 0 out until a list is
     * assigned.
     */
    public GetVideoMessageListRsp() {
        this.vVideoMessages = null;
        this.lNextBeginTime = 0L;
        this.iHasMore = 0;
    }

    /**
     * 克隆方法
     */
    @Override
    public Object clone() {
        Object o = null;

        try {
            // The copy is shallow, and the clone refers to the same vVideoMessages list.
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
        jd.display(vVideoMessages, "vVideoMessages");
        jd.display(lNextBeginTime, "lNextBeginTime");
        jd.display(iHasMore, "iHasMore");
    }

    /**
     * 比较两个对象的值是否相等
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (null == o) return false;

        // An exact class check, so subclasses never count as equal.
        if (GetVideoMessageListRsp.class != o.getClass())
            return false;

        GetVideoMessageListRsp t = (GetVideoMessageListRsp) o;
        return true
                && JceUtil.equals(this.vVideoMessages, t.vVideoMessages)
                && JceUtil.equals(this.lNextBeginTime, t.lNextBeginTime)
                && JceUtil.equals(this.iHasMore, t.iHasMore);
    }

    /**
     * 把该类里所有元素都加入到hash计算中
     */
    @Override
    public int hashCode() {
        // Three slots, one for each field compared in equals, are combined by Arrays.hashCode.
        int[] vHash = new int[3];
        vHash[0] = JceUtil.hashCode(this.vVideoMessages);
        vHash[1] = JceUtil.hashCode(this.lNextBeginTime);
        vHash[2] = JceUtil.hashCode(this.iHasMore);

        return Arrays.hashCode(vHash);
    }

    /**
     * 从is中将字段读入到对应变量中, 注意: 必须和writeTo中的顺序保持完全一致
     */
    @Override
    public void readFrom(JceInputStream is) {
        // The single placeholder VideoMessage tells the stream the element type of the list. Since
        // the list is static, this setup runs only on the first decode.
        if (null == cache_vVideoMessages) {
            cache_vVideoMessages = new java.util.ArrayList<VideoMessage>();
            VideoMessage tmp_vVideoMessages = new VideoMessage();
            cache_vVideoMessages.add(tmp_vVideoMessages);
        }
        this.vVideoMessages = is
                .read(cache_vVideoMessages, 0, false);
        // Both numeric reads pass the current value as the fallback for a missing tag. On a fresh
        // instance, a missing tag leaves lNextBeginTime and iHasMore at 0.
        this.lNextBeginTime = is
                .read(this.lNextBeginTime, 1, false);
        this.iHasMore = is.read(this.iHasMore, 2, false);
    }

    /**
     * 从对应变量写入到os中一个特定的位置, 注意: 必须是唯一的位置编号
     */
    @Override
    public void writeTo(JceOutputStream os) {
        // A null list is skipped rather than encoded, so the receiver finds no tag 0.
        if (null != this.vVideoMessages) {
            os.write(this.vVideoMessages, 0);
        }
        os.write(this.lNextBeginTime, 1);
        os.write(this.iHasMore, 2);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        JceOutputStream _os = new JceOutputStream();
        this.writeTo(_os);
        // Only the JCE bytes go into the parcel. createFromParcel rebuilds the object from them
        // with readFrom.
        dest.writeByteArray(_os.toByteArray());
    }

    public static final Parcelable.Creator<GetVideoMessageListRsp> CREATOR = new Parcelable.Creator<GetVideoMessageListRsp>() {
        @Override
        public GetVideoMessageListRsp createFromParcel(Parcel _source) {
            byte[] _b = _source.createByteArray();
            JceInputStream _is = new JceInputStream();
            _is.warp(_b);
            GetVideoMessageListRsp _cls = new GetVideoMessageListRsp();
            _cls.readFrom(_is);
            return _cls;
        }

        @Override
        public GetVideoMessageListRsp[] newArray(int size) {
            return new GetVideoMessageListRsp[size];
        }
    };

    /**
     * The list reference is kept as is, so later changes the caller makes to that list show up in
     * this object.
     */
    public GetVideoMessageListRsp(java.util.ArrayList<VideoMessage> vVideoMessages, long lNextBeginTime, int iHasMore) {
        this.vVideoMessages = vVideoMessages;
        this.lNextBeginTime = lNextBeginTime;
        this.iHasMore = iHasMore;
    }

    public String className() {
        return "HUYA.GetVideoMessageListRsp";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.GetVideoMessageListRsp";
    }

    /**
     * This is the static list template used by readFrom. It stays null until the first decode.
     */
    public static java.util.ArrayList<VideoMessage> cache_vVideoMessages;

}
