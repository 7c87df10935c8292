/*
 * Holds a reply carrying a total count, a list of VideoInfo entries and a more-data flag, and
 * turns it into and out of the JCE tagged binary form. readFrom and writeTo pair up through tags
 * 0, 1 and 2. writeToParcel and CREATOR reuse that same encoding to pass an instance between
 * Android components as a single byte array. The static cache_vVideoList is shared by all
 * instances and is built on the first read.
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
 * 根据用户Uid获取视频列表返回
 */
public class GetVideoListByUserIdRsp extends JceStruct implements Cloneable, Parcelable {
    //总数
    public int iTotallNum = 0;
    //视频列表
    @Nullable
    public java.util.ArrayList<VideoInfo> vVideoList = null;
    //是否有更多数据
    public int iHasMoreFlag = 0;

    public GetVideoListByUserIdRsp() {
    }

    /**
     * 克隆方法
     */
    @Override
    public Object clone() {
        Object o = null;

        try {
            // Object.clone makes a shallow copy, so the clone shares the same vVideoList object.
            // The catch cannot run because the class implements Cloneable.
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
        jd.display(iTotallNum, "iTotallNum");
        jd.display(vVideoList, "vVideoList");
        jd.display(iHasMoreFlag, "iHasMoreFlag");
    }

    /**
     * 比较两个对象的值是否相等
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (null == o) return false;

        // The exact class comparison means a subclass instance never equals this one, which keeps
        // equals symmetric.
        if (GetVideoListByUserIdRsp.class != o.getClass()) return false;

        GetVideoListByUserIdRsp t = (GetVideoListByUserIdRsp) o;
        return true
                && JceUtil.equals(this.iTotallNum, t.iTotallNum)
                && JceUtil.equals(this.vVideoList, t.vVideoList)
                && JceUtil.equals(this.iHasMoreFlag, t.iHasMoreFlag);
    }

    /**
     * 把该类里所有元素都加入到hash计算中
     */
    @Override
    public int hashCode() {
        // There is one slot for each field compared in equals, so equal objects get equal hashes.
        // Adding a field means growing this array too.
        int[] vHash = new int[3];
        vHash[0] = JceUtil.hashCode(this.iTotallNum);
        vHash[1] = JceUtil.hashCode(this.vVideoList);
        vHash[2] = JceUtil.hashCode(this.iHasMoreFlag);

        return Arrays.hashCode(vHash);
    }

    /**
     * 从is中将字段读入到对应变量中, 注意: 必须和writeTo中的顺序保持完全一致
     */
    @Override
    public void readFrom(JceInputStream is) {
        // The current value is passed as the fallback for an optional tag. On a fresh instance, a
        // stream without tag 0 leaves iTotallNum at 0.
        this.iTotallNum = is.read(this.iTotallNum, 0, false);
        // The one-element list acts as a template that tells the stream which element type to
        // decode. Because it is static, it is only built by the first read in the process.
        if (null == cache_vVideoList) {
            cache_vVideoList = new java.util.ArrayList<>();
            VideoInfo tmp_vVideoList = new VideoInfo();
            cache_vVideoList.add(tmp_vVideoList);
        }
        this.vVideoList = is.read(cache_vVideoList, 1, false);
        this.iHasMoreFlag = is.read(this.iHasMoreFlag, 2, false);
    }

    /**
     * 从对应变量写入到os中一个特定的位置, 注意: 必须是唯一的位置编号
     */
    @Override
    public void writeTo(JceOutputStream os) {
        os.write(this.iTotallNum, 0);
        // A null list is left out of the stream, so tag 1 is simply absent rather than written as
        // an empty list.
        if (null != this.vVideoList) {
            os.write(this.vVideoList, 1);
        }
        os.write(this.iHasMoreFlag, 2);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        JceOutputStream _os = new JceOutputStream();
        this.writeTo(_os);
        // The whole struct is written as one byte array, which createFromParcel reads back with
        // createByteArray before decoding it through readFrom.
        dest.writeByteArray(_os.toByteArray());
    }

    public static final Parcelable.Creator<GetVideoListByUserIdRsp> CREATOR = new Parcelable.Creator<GetVideoListByUserIdRsp>() {
        @Override
        public GetVideoListByUserIdRsp createFromParcel(Parcel _source) {
            byte[] _b = _source.createByteArray();
            JceInputStream _is = new JceInputStream();
            _is.warp(_b);
            GetVideoListByUserIdRsp _cls = new GetVideoListByUserIdRsp();
            _cls.readFrom(_is);
            return _cls;
        }

        @Override
        public GetVideoListByUserIdRsp[] newArray(int size) {
            return new GetVideoListByUserIdRsp[size];
        }
    };

    public GetVideoListByUserIdRsp(int iTotallNum, java.util.ArrayList<VideoInfo> vVideoList, int iHasMoreFlag) {
        this.iTotallNum = iTotallNum;
        this.vVideoList = vVideoList;
        this.iHasMoreFlag = iHasMoreFlag;
    }

    public String className() {
        return "HUYA.GetVideoListByUserIdRsp";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.GetVideoListByUserIdRsp";
    }

    /**
     * This holds the placeholder list that readFrom builds. It stays null until the first decode.
     */
    public static java.util.ArrayList<VideoInfo> cache_vVideoList;
}
