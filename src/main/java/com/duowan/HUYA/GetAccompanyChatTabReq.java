/*
 * Request message holding only a user identity, which JCE encodes at tag 0. When tId is null,
 * writeTo writes nothing, and readFrom treats the tag as optional. The Parcelable methods carry
 * the same JCE bytes. A static UserId, made on the first read and shared by all instances, is the
 * type template for decoding.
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

public class GetAccompanyChatTabReq extends JceStruct implements Cloneable, Parcelable {
    @Nullable
    public UserId tId = null;

    public GetAccompanyChatTabReq() {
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
        // Appends tId under its name at the given indent level of sb.
        new JceDisplayer(sb, level).display(this.tId, "tId");
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        // Null or any other class, including a subclass, gives false.
        if (o == null || GetAccompanyChatTabReq.class != o.getClass()) {
            return false;
        }
        return JceUtil.equals(this.tId, ((GetAccompanyChatTabReq) o).tId);
    }

    public int hashCode() {
        // One-element Arrays.hashCode gives 31+h. For example, a tId hash of 4 gives 35.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.tId)});
    }

    public void readFrom(JceInputStream jceInputStream) {
        if (cache_tId == null) {
            cache_tId = new UserId();
        }
        // cache_tId is only the type template; a read may return a different object.
        this.tId = jceInputStream.read(cache_tId, 0, false);
    }

    public void writeTo(JceOutputStream jceOutputStream) {
        UserId userId = this.tId;
        // With a null tId the encoded struct is empty, and a reader gets a default-constructed
        // object back.
        if (userId != null) {
            jceOutputStream.write(userId, 0);
        }
    }

    public GetAccompanyChatTabReq(@Nullable UserId userId) {
        this.tId = userId;
    }

    public String className() {
        return "HUYA.GetAccompanyChatTabReq";
    }

    public int describeContents() {
        return 0;
    }

    public String fullClassName() {
        return "com.duowan.HUYA.GetAccompanyChatTabReq";
    }

    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        // The flags argument is unused; only the JCE bytes go into the parcel.
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }

    public static UserId cache_tId;
    public static final Creator<GetAccompanyChatTabReq> CREATOR = new Creator<GetAccompanyChatTabReq>() {
        /**
         * 调用该方法能够从给定的Parcel对象中生成应用程序所需要的类的实例。
         * @param parcel 包含所需要数据的Parcel对象。
         *
         * @return 返回完成创建后的对给定类的实例。
         */
        public GetAccompanyChatTabReq createFromParcel(Parcel parcel) {
            byte[] bArray = parcel.createByteArray() ;
            JceInputStream jceInputStream = new JceInputStream() ;
                    jceInputStream.warp(bArray) ;
            // Fields whose tags are absent from the bytes keep the defaults of this new instance.
            GetAccompanyChatTabReq jceStructObj = new GetAccompanyChatTabReq();
            jceStructObj.readFrom(jceInputStream) ;
            return jceStructObj;
        }

        /**
         * 创建指定长度的对象数组。
         * @param size 创建对象数组的长度。
         *
         * @return 返回一个对象数组。
         */
        public GetAccompanyChatTabReq[] newArray(int size) {
            return new GetAccompanyChatTabReq[size] ;
        }
    };
}
