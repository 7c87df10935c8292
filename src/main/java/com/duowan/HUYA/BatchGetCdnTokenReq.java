/*
 * Carries a request for CDN tokens: a list of TokenCdnInfo entries, a stream name, a UserId and
 * two ints, serialized as JCE tags 0 to 4. On first use readFrom creates two static samples, a
 * one-element list and a UserId, which all instances share. It hands them to the stream so the
 * stream knows which types to decode. writeTo skips the three object fields when they are null and
 * always writes the two ints. writeToParcel and CREATOR wrap these same methods around a byte
 * array, so the parcel contents equal the JCE encoding.
 */
package com.duowan.HUYA;

import android.os.Parcelable;

import androidx.annotation.Nullable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.ArrayList;
import java.util.Arrays;

public class BatchGetCdnTokenReq extends JceStruct implements Cloneable, Parcelable {

    @Nullable
    public ArrayList<TokenCdnInfo> vCdnInfos = null; // 参见 TokenCdnInfo
    @Nullable
    public String sStreamName = ""; // 流标识
    @Nullable
    public UserId tId = null; // 用户身份，参见 UserId
    public int iLoopTime = 0;
    /**
     * A new request carries 66 here. readFrom passes the current value as the default, so bytes
     * without tag 4 decoded into a new object still give 66.
     */
    public int iAppId = 66;

    /**
     * Type samples used only by readFrom. Because they are static, the objects built by the first
     * read serve as samples for every later read of this class.
     */
    public static ArrayList<TokenCdnInfo> cache_vCdnInfos;
    public static UserId cache_tId;

    public BatchGetCdnTokenReq() {
    }

    public BatchGetCdnTokenReq(ArrayList<TokenCdnInfo> vCdnInfos, String sStreamName, UserId tId, int iLoopTime, int iAppId) {
        this.vCdnInfos = vCdnInfos;
        this.sStreamName = sStreamName;
        this.tId = tId;
        this.iLoopTime = iLoopTime;
        this.iAppId = iAppId;
    }

    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {

        }
        return o;
    }

    public String className() {
        return "HUYA.BatchGetCdnTokenReq";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.BatchGetCdnTokenReq";
    }

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        if (cache_vCdnInfos == null) {
            cache_vCdnInfos = new ArrayList<TokenCdnInfo>();
            TokenCdnInfo tmp = new TokenCdnInfo();
            cache_vCdnInfos.add(tmp);
        }
        this.vCdnInfos = jceInputStream.read(cache_vCdnInfos, 0, false);
        // The stream name is read with readString, which takes no default, so the empty-string
        // initializer is not passed in here.
        this.sStreamName = jceInputStream.readString(1, false);
        if (cache_tId == null) {
            cache_tId = new UserId();
        }
        this.tId = jceInputStream.read(cache_tId, 2, false);
        this.iLoopTime = jceInputStream.read(this.iLoopTime, 3, false);
        this.iAppId = jceInputStream.read(this.iAppId, 4, false);
    }

    @Override
    public void writeTo(JceOutputStream jceOutputStream) {
        if (this.vCdnInfos != null) {
            jceOutputStream.write(this.vCdnInfos, 0);
        }
        // Each nullable field is written only when set, so a null stream name and an empty one
        // encode differently: the null omits tag 1, while the empty one writes an empty string.
        if (this.sStreamName != null) {
            jceOutputStream.write(this.sStreamName, 1);
        }
        if (this.tId != null) {
            jceOutputStream.write(this.tId, 2);
        }
        jceOutputStream.write(this.iLoopTime, 3);
        jceOutputStream.write(this.iAppId, 4);
    }

    @Override
    public void display(StringBuilder stringBuilder, int level) {
        JceDisplayer jceDisplayer = new JceDisplayer(stringBuilder, level);
        jceDisplayer.display(this.vCdnInfos, "vCdnInfos");
        jceDisplayer.display(this.sStreamName, "sStreamName");
        jceDisplayer.display(this.tId, "tId");
        jceDisplayer.display(this.iLoopTime, "iLoopTime");
        jceDisplayer.display(this.iAppId, "iAppId");
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || BatchGetCdnTokenReq.class != o.getClass()) {
            return false;
        }
        BatchGetCdnTokenReq tmp = (BatchGetCdnTokenReq) o;
        // equals and hashCode cover the same five fields, so two requests that differ only in
        // iAppId, say 66 versus 0, are unequal.
        return JceUtil.equals(this.vCdnInfos, tmp.vCdnInfos) &&
                JceUtil.equals(this.sStreamName, tmp.sStreamName) &&
                JceUtil.equals(this.tId, tmp.tId) &&
                JceUtil.equals(this.iLoopTime, tmp.iLoopTime) &&
                JceUtil.equals(this.iAppId, tmp.iAppId);
    }

    @Override
    public int hashCode() {
        int[] a = new int[]{
                JceUtil.hashCode(this.vCdnInfos),
                JceUtil.hashCode(this.sStreamName),
                JceUtil.hashCode(this.tId),
                JceUtil.hashCode(this.iLoopTime),
                JceUtil.hashCode(this.iAppId)
        };
        return Arrays.hashCode(a);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(android.os.Parcel parcel, int flags) {
        JceOutputStream jce = new JceOutputStream();
        this.writeTo(jce);
        parcel.writeByteArray(jce.toByteArray());
    }

    /**
     * Rebuilds a request by wrapping the parcel's byte array in a JceInputStream and decoding it
     * with readFrom into a new default instance.
     */
    public static final Creator<BatchGetCdnTokenReq> CREATOR = new Creator<BatchGetCdnTokenReq>() {
        public BatchGetCdnTokenReq createFromParcel(android.os.Parcel _parcelable) {
            byte[] b = _parcelable.createByteArray();
            JceInputStream jce = new JceInputStream();
            jce.warp(b);
            BatchGetCdnTokenReq result = new BatchGetCdnTokenReq();
            result.readFrom(jce);
            return result;
        }

        public BatchGetCdnTokenReq[] newArray(int size) {
            return new BatchGetCdnTokenReq[size];
        }
    };
}
