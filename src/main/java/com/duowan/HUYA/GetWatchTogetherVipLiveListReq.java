/*
 * Holds a paged list request: a user identity at tag 0, then iPage, iPageSize, iFreeFlowFlag and
 * iIpStack at tags 1 to 4. It converts this request to and from the JCE binary form. writeTo and
 * readFrom share the same tag numbering. The Parcelable methods carry the same encoded bytes
 * through a Parcel. The static cache_tId is shared by all instances and is allocated on the first
 * readFrom.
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

public class GetWatchTogetherVipLiveListReq extends JceStruct implements Cloneable, Parcelable {
    @Nullable
    public UserId tId = null;
    public int iPage = 0;
    public int iPageSize = 0;
    public int iFreeFlowFlag = 0;
    public int iIpStack = 0;

    public GetWatchTogetherVipLiveListReq() {
    }

    @Override
    public Object clone() {
        // Returns super.clone(), or null if CloneNotSupportedException is thrown.
        Object obj = null;
        try {
            obj = super.clone();
        } catch (CloneNotSupportedException unused) {
        }
        return obj;
    }

    public GetWatchTogetherVipLiveListReq(UserId tId, int iPage, int iPageSize, int iFreeFlowFlag, int iIpStack) {
        this.tId = tId;
        this.iPage = iPage;
        this.iPageSize = iPageSize;
        this.iFreeFlowFlag = iFreeFlowFlag;
        this.iIpStack = iIpStack;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Exact class comparison first, then all five fields must match through JceUtil.equals.
        if (obj != null && GetWatchTogetherVipLiveListReq.class == obj.getClass()) {
            GetWatchTogetherVipLiveListReq getWatchTogetherVipLiveListReq = (GetWatchTogetherVipLiveListReq) obj;
            return JceUtil.equals(this.tId, getWatchTogetherVipLiveListReq.tId) && JceUtil.equals(this.iPage, getWatchTogetherVipLiveListReq.iPage) && JceUtil.equals(this.iPageSize, getWatchTogetherVipLiveListReq.iPageSize) && JceUtil.equals(this.iFreeFlowFlag, getWatchTogetherVipLiveListReq.iFreeFlowFlag) && JceUtil.equals(this.iIpStack, getWatchTogetherVipLiveListReq.iIpStack);
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Combines the hashes of the same five fields that equals checks, in tag order.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.tId), JceUtil.hashCode(this.iPage), JceUtil.hashCode(this.iPageSize), JceUtil.hashCode(this.iFreeFlowFlag), JceUtil.hashCode(this.iIpStack)});
    }

    @Override
    public void writeTo(JceOutputStream jceOutputStream) {
        UserId userId = this.tId;
        // Only tId can be skipped, and only when it is null; the four ints are always written. For
        // example, tId null, iPage 1, iPageSize 20 and both other ints 0 emit tags 1 to 4.
        if (userId != null) {
            jceOutputStream.write(userId, 0);
        }
        jceOutputStream.write(this.iPage, 1);
        jceOutputStream.write(this.iPageSize, 2);
        jceOutputStream.write(this.iFreeFlowFlag, 3);
        jceOutputStream.write(this.iIpStack, 4);
    }

    public static UserId cache_tId;

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        // Created once and passed to the stream as the UserId template for tag 0 on every decode.
        if (cache_tId == null) {
            cache_tId = new UserId();
        }
        this.tId = jceInputStream.read(cache_tId, 0, false);
        // Each int read passes the current field value as its fallback. A fresh instance decoding
        // bytes without tag 2 therefore keeps iPageSize at 0.
        this.iPage = jceInputStream.read(this.iPage, 1, false);
        this.iPageSize = jceInputStream.read(this.iPageSize, 2, false);
        this.iFreeFlowFlag = jceInputStream.read(this.iFreeFlowFlag, 3, false);
        this.iIpStack = jceInputStream.read(this.iIpStack, 4, false);
    }

    @Override
    public void display(StringBuilder sb, int level) {
        JceDisplayer jceDisplayer = new JceDisplayer(sb, level);
        jceDisplayer.display(this.tId, "tId");
        jceDisplayer.display(this.iPage, "iPage");
        jceDisplayer.display(this.iPageSize, "iPageSize");
        jceDisplayer.display(this.iFreeFlowFlag, "iFreeFlowFlag");
        jceDisplayer.display(this.iIpStack, "iIpStack");
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // The parcel receives exactly the bytes that writeTo produces, as a single byte array.
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }

    public static final Creator<GetWatchTogetherVipLiveListReq> CREATOR = new Creator<GetWatchTogetherVipLiveListReq>() {
        @Override
        public GetWatchTogetherVipLiveListReq createFromParcel(Parcel parcel) {
            // Reads back the byte array, wraps it in a stream and fills a new instance through
            // readFrom.
            byte[] createByteArray = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(createByteArray);
            GetWatchTogetherVipLiveListReq getWatchTogetherVipLiveListReq = new GetWatchTogetherVipLiveListReq();
            getWatchTogetherVipLiveListReq.readFrom(jceInputStream);
            return getWatchTogetherVipLiveListReq;
        }

        @Override
        public GetWatchTogetherVipLiveListReq[] newArray(int size) {
            return new GetWatchTogetherVipLiveListReq[size];
        }
    };

    /**
     * Returns the JCE-style short name; fullClassName below includes the Java package.
     */
    public String className() {
        return "HUYA.GetWatchTogetherVipLiveListReq";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.GetWatchTogetherVipLiveListReq";
    }
}
