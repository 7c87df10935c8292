/*
 * Response message for a card stream. It holds a message string at JCE tag 0, a list of ViewGroup
 * at tag 1 and a tracing string at tag 2. writeTo writes each non-null field at its tag. readFrom
 * reads them back as optional tags, using a static one-element template list to learn the element
 * type. The list is created on the first read and shared by every instance. writeToParcel and
 * CREATOR carry the same encoding as a byte array through an Android Parcel.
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
 * 获取卡片列表rsp
 */
public class GetAccompanyChatTabViewCardRsp extends JceStruct implements Cloneable, Parcelable {
    /**
     * 错误信息
     */
    @Nullable
    public String sMessage = "";
    /**
     * 陪聊卡片列表
     */
    @Nullable
    public ArrayList<ViewGroup> vGroup = null;
    /**
     * 透传参数
     */
    @Nullable
    public String sTracing = "";

    public GetAccompanyChatTabViewCardRsp() {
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
        jceDisplayer.display(this.sMessage, "sMessage");
        jceDisplayer.display(this.vGroup, "vGroup");
        jceDisplayer.display(this.sTracing, "sTracing");
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o != null && GetAccompanyChatTabViewCardRsp.class == o.getClass()) {
            GetAccompanyChatTabViewCardRsp getAccompanyChatTabViewCardRsp = (GetAccompanyChatTabViewCardRsp) o;
            // The three fields are compared with JceUtil.equals, and only an object of this exact
            // class can be equal.
            return JceUtil.equals(this.sMessage, getAccompanyChatTabViewCardRsp.sMessage) && JceUtil.equals(this.vGroup, getAccompanyChatTabViewCardRsp.vGroup) && JceUtil.equals(this.sTracing, getAccompanyChatTabViewCardRsp.sTracing);
        }
        return false;
    }

    public int hashCode() {
        // For field hashes 1, 2 and 3, Arrays.hashCode gives ((31+1)*31+2)*31+3 = 30817.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.sMessage), JceUtil.hashCode(this.vGroup), JceUtil.hashCode(this.sTracing)});
    }

    public void readFrom(JceInputStream jceInputStream) {
        // Tag 0 is optional; the decoded string replaces the "" default.
        this.sMessage = jceInputStream.readString(0, false);
        if (cache_vGroup == null) {
            cache_vGroup = new ArrayList<>();
            // A single ViewGroup gives the stream the element type for decoding tag 1.
            cache_vGroup.add(new ViewGroup());
        }
        // The cast restores ArrayList; each entry is decoded as the template's ViewGroup type.
        this.vGroup = (ArrayList) jceInputStream.read(cache_vGroup, 1, false);
        // sTracing sits at tag 2, after the list, and must keep that tag in writeTo too.
        this.sTracing = jceInputStream.readString(2, false);
    }

    public void writeTo(JceOutputStream jceOutputStream) {
        String message = this.sMessage;
        // Null fields are skipped at tags 0, 1 and 2, so any of them may be absent in the bytes.
        if (message != null) {
            jceOutputStream.write(message, 0);
        }
        ArrayList<ViewGroup> groups = this.vGroup;
        if (groups != null) {
            jceOutputStream.write(groups, 1);
        }
        String tracing = this.sTracing;
        if (tracing != null) {
            jceOutputStream.write(tracing, 2);
        }
    }

    /**
     * Accepts null for every field, in which case writeTo leaves that tag out.
     */
    public GetAccompanyChatTabViewCardRsp(@Nullable String message, @Nullable ArrayList<ViewGroup> groups, @Nullable String tracing) {
        this.sMessage = message;
        this.vGroup = groups;
        this.sTracing = tracing;
    }

    public String className() {
        return "HUYA.GetAccompanyChatTabViewCardRsp";
    }

    public int describeContents() {
        return 0;
    }

    public String fullClassName() {
        return "com.duowan.HUYA.GetAccompanyChatTabViewCardRsp";
    }

    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }

    /**
     * Static and lazily filled by readFrom, so the template is shared by every instance.
     */
    public static ArrayList<ViewGroup> cache_vGroup;
    public static final Creator<GetAccompanyChatTabViewCardRsp> CREATOR = new Creator<GetAccompanyChatTabViewCardRsp>() {
        /**
         * 调用该方法能够从给定的Parcel对象中生成应用程序所需要的类的实例。
         * @param parcel 包含所需要数据的Parcel对象。
         *
         * @return 返回完成创建后的对给定类的实例。
         */
        public GetAccompanyChatTabViewCardRsp createFromParcel(Parcel parcel) {
            byte[] bArray = parcel.createByteArray() ;
            JceInputStream jceInputStream = new JceInputStream() ;
                    jceInputStream.warp(bArray) ;
            // A new default instance takes the decoded values; fields with absent tags keep their
            // defaults.
            GetAccompanyChatTabViewCardRsp jceStructObj = new GetAccompanyChatTabViewCardRsp();
            jceStructObj.readFrom(jceInputStream) ;
            return jceStructObj;
        }

        /**
         * 创建指定长度的对象数组。
         * @param size 创建对象数组的长度。
         *
         * @return 返回一个对象数组。
         */
        public GetAccompanyChatTabViewCardRsp[] newArray(int size) {
            return new GetAccompanyChatTabViewCardRsp[size] ;
        }
    };
}
