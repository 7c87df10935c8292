/*
 * Request message for a card stream. It carries a user identity at tag 0, a tag id at 1, a tracing
 * string at 2, a free flag at 3 and a filter selection at 4, in JCE tagged encoding. writeTo
 * writes the non-null fields and always writes iFreeFlag. readFrom reads every tag as optional, in
 * the same order. Two static template objects, created on the first read and shared by every
 * instance, tell the stream the struct type at tags 0 and 4. The Parcelable methods wrap the same
 * JCE bytes.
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
 * 获取陪聊Tab下卡片流请求
 */
public class GetAccompanyChatTabViewCardReq extends JceStruct implements Cloneable, Parcelable {
    /**
     * 用户id
     */
    @Nullable
    public UserId tId = null;
    /**
     * tagId
     */
    @Nullable
    public String sTagId = "";
    /**
     * 透传参数
     */
    @Nullable
    public String sTracing = "";
    /**
     * 是否免费
     */
    public int iFreeFlag = 0;
    /**
     * 筛选项
     */
    @Nullable
    public ACFilterSelected tSelected = null;

    public GetAccompanyChatTabViewCardReq() {
    }

    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {
        }
        return o;
    }

    public void display(StringBuilder sb, int level) {
        JceDisplayer jceDisplayer = new JceDisplayer(sb, level);
        jceDisplayer.display(this.tId, "tId");
        jceDisplayer.display(this.sTagId, "sTagId");
        jceDisplayer.display(this.sTracing, "sTracing");
        jceDisplayer.display(this.iFreeFlag, "iFreeFlag");
        jceDisplayer.display(this.tSelected, "tSelected");
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o != null && GetAccompanyChatTabViewCardReq.class == o.getClass()) {
            GetAccompanyChatTabViewCardReq getAccompanyChatTabViewCardReq = (GetAccompanyChatTabViewCardReq) o;
            // All five fields are compared with JceUtil.equals, and the classes must be identical.
            return JceUtil.equals(this.tId, getAccompanyChatTabViewCardReq.tId) && JceUtil.equals(this.sTagId, getAccompanyChatTabViewCardReq.sTagId) && JceUtil.equals(this.sTracing, getAccompanyChatTabViewCardReq.sTracing) && JceUtil.equals(this.iFreeFlag, getAccompanyChatTabViewCardReq.iFreeFlag) && JceUtil.equals(this.tSelected, getAccompanyChatTabViewCardReq.tSelected);
        }
        return false;
    }

    public int hashCode() {
        // Arrays.hashCode folds the five field hashes as h = 31*h + x, starting from 1, over the
        // same fields equals compares.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.tId), JceUtil.hashCode(this.sTagId), JceUtil.hashCode(this.sTracing), JceUtil.hashCode(this.iFreeFlag), JceUtil.hashCode(this.tSelected)});
    }

    public void readFrom(JceInputStream jceInputStream) {
        if (cache_tId == null) {
            cache_tId = new UserId();
        }
        // cache_tId gives the stream the UserId type for tag 0.
        this.tId = jceInputStream.read(cache_tId, 0, false);
        // Tags 1 and 2 are read as optional strings and replace the "" defaults.
        this.sTagId = jceInputStream.readString(1, false);
        this.sTracing = jceInputStream.readString(2, false);
        // The current iFreeFlag is the fallback for an absent tag 3, so a fresh object keeps 0.
        this.iFreeFlag = jceInputStream.read(this.iFreeFlag, 3, false);
        if (cache_tSelected == null) {
            // Created once and shared, like cache_tId, as the type template for tag 4.
            cache_tSelected = new ACFilterSelected();
        }
        this.tSelected = jceInputStream.read(cache_tSelected, 4, false);
    }

    public void writeTo(JceOutputStream jceOutputStream) {
        UserId userId = this.tId;
        if (userId != null) {
            jceOutputStream.write(userId, 0);
        }
        String tagId = this.sTagId;
        // A null sTagId is skipped, so tag 1 can be absent. The same holds for sTracing at tag 2.
        if (tagId != null) {
            jceOutputStream.write(tagId, 1);
        }
        String tracing = this.sTracing;
        if (tracing != null) {
            jceOutputStream.write(tracing, 2);
        }
        // Being a primitive int, iFreeFlag is written on every call, so tag 3 is always present.
        jceOutputStream.write(this.iFreeFlag, 3);
        ACFilterSelected selected = this.tSelected;
        // A null tSelected is omitted, leaving tag 4 out of the output.
        if (selected != null) {
            jceOutputStream.write(selected, 4);
        }
    }

    /**
     * The tags for these arguments follow their order, from 0 to 4. Null objects are skipped by
     * writeTo.
     */
    public GetAccompanyChatTabViewCardReq(@Nullable UserId userId, @Nullable String tagId, @Nullable String tracing, int freeFlag, @Nullable ACFilterSelected selected) {
        this.tId = userId;
        this.sTagId = tagId;
        this.sTracing = tracing;
        this.iFreeFlag = freeFlag;
        this.tSelected = selected;
    }

    public String className() {
        return "HUYA.GetAccompanyChatTabViewCardReq";
    }

    public int describeContents() {
        return 0;
    }

    public String fullClassName() {
        return "com.duowan.HUYA.GetAccompanyChatTabViewCardReq";
    }

    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        // Only the JCE bytes are stored; flags is ignored.
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }

    /**
     * Static templates shared across all instances. readFrom creates each one only when it is
     * still null.
     */
    public static UserId cache_tId;
    public static ACFilterSelected cache_tSelected;
    public static final Creator<GetAccompanyChatTabViewCardReq> CREATOR = new Creator<GetAccompanyChatTabViewCardReq>() {
        /**
         * 调用该方法能够从给定的Parcel对象中生成应用程序所需要的类的实例。
         * @param parcel 包含所需要数据的Parcel对象。
         *
         * @return 返回完成创建后的对给定类的实例。
         */
        public GetAccompanyChatTabViewCardReq createFromParcel(Parcel parcel) {
            byte[] bArray = parcel.createByteArray() ;
            JceInputStream jceInputStream = new JceInputStream() ;
                    jceInputStream.warp(bArray) ;
            // The decoded fields go into a fresh instance, so absent tags leave its defaults.
            GetAccompanyChatTabViewCardReq jceStructObj = new GetAccompanyChatTabViewCardReq();
            jceStructObj.readFrom(jceInputStream) ;
            return jceStructObj;
        }

        /**
         * 创建指定长度的对象数组。
         * @param size 创建对象数组的长度。
         *
         * @return 返回一个对象数组。
         */
        public GetAccompanyChatTabViewCardReq[] newArray(int size) {
            return new GetAccompanyChatTabViewCardReq[size] ;
        }
    };
}
