/*
 * Carries three values, tId, iItemType and lPid, as a JCE struct that can also cross Android
 * process boundaries as a Parcelable. writeTo encodes them under tags 0, 1 and 2, and readFrom
 * decodes the same tags, so the two must change together. The Parcelable path reuses that
 * encoding: writeToParcel stores it as one byte array, and CREATOR rebuilds the object by feeding
 * those bytes to readFrom. equals, hashCode and display all cover the same three fields.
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

public class GetBoxLotteryRewardPoolPreviewReq extends JceStruct implements Cloneable, Parcelable {
    /**
     * Rebuilds an instance from the byte array written by writeToParcel. It wraps the bytes in a
     * JceInputStream and runs readFrom on a freshly constructed default object.
     */
    public static final Parcelable.Creator<GetBoxLotteryRewardPoolPreviewReq> CREATOR = new Parcelable.Creator<GetBoxLotteryRewardPoolPreviewReq>() {
        @Override // android.os.Parcelable.Creator
        public GetBoxLotteryRewardPoolPreviewReq createFromParcel(Parcel p) {
            byte[] data = p.createByteArray();
            JceInputStream is = new JceInputStream();
            is.warp(data);
            GetBoxLotteryRewardPoolPreviewReq ret = new GetBoxLotteryRewardPoolPreviewReq();
            ret.readFrom(is);
            return ret;
        }

        @Override // android.os.Parcelable.Creator
        public GetBoxLotteryRewardPoolPreviewReq[] newArray(int size) {
            return new GetBoxLotteryRewardPoolPreviewReq[size];
        }
    };
    /**
     * Prototype UserId that readFrom hands to the stream as the type template for tag 0. It is
     * created on the first decode and then reused by every instance.
     */
    public static UserId cache_tId;
    public long lPid = 0L;
    public int iItemType = 0;

    @Nullable
    public UserId tId = null;

    public GetBoxLotteryRewardPoolPreviewReq() {
    }

    public GetBoxLotteryRewardPoolPreviewReq(UserId tId, int iItemType, long lPid) {
        this.tId = tId;
        this.iItemType = iItemType;
        this.lPid = lPid;
    }

    public String className() {
        return "HUYA.GetBoxLotteryRewardPoolPreviewReq";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.GetBoxLotteryRewardPoolPreviewReq";
    }

    @Override // com.duowan.taf.jce.JceStruct
    public Object clone() {
        try {
            return (GetBoxLotteryRewardPoolPreviewReq) super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Only the exact same class qualifies, so a subclass instance never equals this one, even
        // when its fields match.
        if (obj == null || GetBoxLotteryRewardPoolPreviewReq.class != obj.getClass()) {
            return false;
        }
        GetBoxLotteryRewardPoolPreviewReq other = (GetBoxLotteryRewardPoolPreviewReq) obj;
        return JceUtil.equals(this.tId, other.tId) && JceUtil.equals(this.iItemType, other.iItemType) && JceUtil.equals(this.lPid, other.lPid);
    }

    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.tId), JceUtil.hashCode(this.iItemType), JceUtil.hashCode(this.lPid)});
    }

    @Override // com.duowan.taf.jce.JceStruct
    public void display(StringBuilder sb, int lay) {
        JceDisplayer _ds = new JceDisplayer(sb, lay);
        _ds.display(this.tId, "tId");
        _ds.display(this.iItemType, "iItemType");
        _ds.display(this.lPid, "lPid");
    }

    @Override // com.duowan.taf.jce.JceStruct
    public void writeTo(JceOutputStream _os) {
        // A null tId is skipped, leaving tag 0 out of the bytes, while both numbers are always
        // written. For example, with tId null, iItemType 3 and lPid 100, only tags 1 and 2 are
        // encoded.
        UserId userId = this.tId;
        if (userId != null) {
            _os.write(userId, 0);
        }
        _os.write(this.iItemType, 1);
        _os.write(this.lPid, 2);
    }

    @Override // com.duowan.taf.jce.JceStruct
    public void readFrom(JceInputStream _is) {
        if (cache_tId == null) {
            cache_tId = new UserId();
        }
        this.tId = _is.read(cache_tId, 0, false);
        // The current value is passed in as the fallback that the stream returns when tag 1 is
        // absent, so a missing tag keeps the field's existing value.
        this.iItemType = _is.read(this.iItemType, 1, false);
        this.lPid = _is.read(this.lPid, 2, false);
    }

    @Override // android.os.Parcelable
    public int describeContents() {
        return 0;
    }

    @Override // android.os.Parcelable
    public void writeToParcel(Parcel pos, int flags) {
        // flags is ignored. The parcel receives a single byte array, which createFromParcel reads
        // back with createByteArray before decoding.
        JceOutputStream os = new JceOutputStream();
        writeTo(os);
        pos.writeByteArray(os.toByteArray());
    }
}
