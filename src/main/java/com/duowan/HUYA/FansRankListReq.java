/*
 * Describes a request with a nested UserId struct, an lPid id, a count iNum, and a badge id and
 * type, encoded as a JCE struct on tags 0 to 4. writeTo and readFrom use the same tag numbers, and
 * the Parcelable methods wrap that encoding in one byte array. The static cache_tUserId is shared
 * by all instances and only serves the decoder as the template it reads tag 0 with. equals and
 * hashCode cover all five fields.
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

public class FansRankListReq extends JceStruct implements Cloneable, Parcelable {
    /**
     * Created on the first readFrom and reused after that by every instance as the type template
     * for tag 0.
     */
    public static UserId cache_tUserId;
    public int iBadgeType;
    public int iNum;
    public long lBadgeId;
    public long lPid;
    @Nullable
    public UserId tUserId;

    /**
     * The UserId starts null and the numbers at zero, so a default request encodes tags 1 to 4
     * only.
     */
    public FansRankListReq() {
        this.tUserId = null;
        this.lPid = 0;
        this.iNum = 0;
        this.lBadgeId = 0;
        this.iBadgeType = 0;
    }

    public String className() {
        return "HUYA.FansRankListReq";
    }

    /**
     * Any copy comes from super.clone() alone; a CloneNotSupportedException is swallowed and null
     * returned.
     */
    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {
        }
        return o;
    }

    public void display(StringBuilder stringBuilder, int level) {
        JceDisplayer jceDisplayer = new JceDisplayer(stringBuilder, level);
        jceDisplayer.display(this.tUserId, "tUserId");
        jceDisplayer.display(this.lPid, "lPid");
        jceDisplayer.display(this.iNum, "iNum");
        jceDisplayer.display(this.lBadgeId, "lBadgeId");
        jceDisplayer.display(this.iBadgeType, "iBadgeType");
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || FansRankListReq.class != obj.getClass()) {
            return false;
        }
        FansRankListReq fansRankListReq = (FansRankListReq) obj;
        return JceUtil.equals(this.tUserId, fansRankListReq.tUserId) && JceUtil.equals(this.lPid, fansRankListReq.lPid) && JceUtil.equals(this.iNum, fansRankListReq.iNum) && JceUtil.equals(this.lBadgeId, fansRankListReq.lBadgeId) && JceUtil.equals(this.iBadgeType, fansRankListReq.iBadgeType);
    }

    public String fullClassName() {
        return "com.duowan.HUYA.FansRankListReq";
    }

    public int hashCode() {
        // Hashes the same five fields equals compares, so equal requests produce equal hashes.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.tUserId), JceUtil.hashCode(this.lPid), JceUtil.hashCode(this.iNum), JceUtil.hashCode(this.lBadgeId), JceUtil.hashCode(this.iBadgeType)});
    }

    public void readFrom(JceInputStream jceInputStream) {
        // Builds the shared template lazily, before the first decode of tag 0 needs it.
        if (cache_tUserId == null) {
            cache_tUserId = new UserId();
        }
        // The decoded UserId replaces tUserId, while the primitive reads that follow keep their
        // prior value when their tag is absent.
        this.tUserId = jceInputStream.read(cache_tUserId, 0, false);
        this.lPid = jceInputStream.read(this.lPid, 1, false);
        this.iNum = jceInputStream.read(this.iNum, 2, false);
        this.lBadgeId = jceInputStream.read(this.lBadgeId, 3, false);
        this.iBadgeType = jceInputStream.read(this.iBadgeType, 4, false);
    }

    public void writeTo(JceOutputStream jceOutputStream) {
        UserId userId = this.tUserId;
        if (userId != null) {
            jceOutputStream.write(userId, 0);
        }
        // Primitives are always written, so an iNum of 0 or an lBadgeId of 0 still appears in the
        // encoding.
        jceOutputStream.write(this.lPid, 1);
        jceOutputStream.write(this.iNum, 2);
        jceOutputStream.write(this.lBadgeId, 3);
        jceOutputStream.write(this.iBadgeType, 4);
    }

    /**
     * Defaults are assigned first and then replaced by the arguments, so a null tUserId argument
     * leaves tag 0 out on write.
     */
    public FansRankListReq(UserId tUserId, long lPid, int iNum, long lBadgeId, int iBadgeType) {
        this.tUserId = null;
        this.lPid = 0;
        this.iNum = 0;
        this.lBadgeId = 0;
        this.iBadgeType = 0;
        this.tUserId = tUserId;
        this.lPid = lPid;
        this.iNum = iNum;
        this.lBadgeId = lBadgeId;
        this.iBadgeType = iBadgeType;
    }

    public int describeContents() {
        return 0;
    }

    public static final Creator<FansRankListReq> CREATOR = new Creator<FansRankListReq>() {
        // Decodes the byte array from writeToParcel into a new default instance through readFrom.
        public FansRankListReq createFromParcel(Parcel parcel) {
            byte[] createByteArray = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(createByteArray);
            FansRankListReq fansRankListReq = new FansRankListReq();
            fansRankListReq.readFrom(jceInputStream);
            return fansRankListReq;
        }

        public FansRankListReq[] newArray(int size) {
            return new FansRankListReq[size];
        }
    };

    /**
     * flags is ignored; the request is JCE-encoded and stored as one byte array.
     */
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }
}
