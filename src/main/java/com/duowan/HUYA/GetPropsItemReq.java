/*
 * Pairs a UserId with a long lPropId, encoded in the JCE tagged format with tUserId at tag 1 and
 * lPropId at tag 2. writeTo and readFrom must keep those tags in step, and the Parcelable methods
 * wrap that encoding in one byte array. equals and hashCode cover both fields.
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

public class GetPropsItemReq extends JceStruct implements Cloneable, Parcelable {
    @Nullable
    public UserId tUserId = null;
    /**
     * Being a primitive, this field is written on every encode, whereas tUserId is omitted when
     * null.
     */
    public long lPropId = 0;

    public GetPropsItemReq() {

    }

    public GetPropsItemReq(UserId tUserId, long lPropId) {
        this.tUserId = tUserId;
        this.lPropId = lPropId;
    }

    @Override
    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {
        }
        return o;
    }

    @Override
    public void display(StringBuilder sb, int level) {
        JceDisplayer jceDisplayer = new JceDisplayer(sb, level);
        jceDisplayer.display(this.tUserId, "tUserId");
        jceDisplayer.display(this.lPropId, "lPropId");
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || GetPropsItemReq.class != obj.getClass()) {
            return false;
        }
        GetPropsItemReq other = (GetPropsItemReq) obj;
        // Both fields must match, and lPropId is compared through JceUtil just like the object
        // field.
        return JceUtil.equals(this.tUserId, other.tUserId) && JceUtil.equals(this.lPropId, other.lPropId);
    }

    @Override
    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.tUserId), JceUtil.hashCode(this.lPropId)});
    }

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        if (cache_tUserId == null) {
            cache_tUserId = new UserId();
        }
        // lPropId passes its current value as the default, so a fresh instance decoded without tag
        // 2 keeps 0.
        this.tUserId = jceInputStream.read(cache_tUserId, 1, false);
        this.lPropId = jceInputStream.read(this.lPropId, 2, false);
    }

    @Override
    public void writeTo(JceOutputStream jceOutputStream) {
        UserId userId = this.tUserId;
        // With tUserId null and lPropId 5, only tag 2 is written; decoding those bytes yields
        // lPropId 5 and finds no tag 1.
        if (userId != null) {
            jceOutputStream.write(userId, 1);
        }
        jceOutputStream.write(this.lPropId, 2);
    }

    public static final Creator<GetPropsItemReq> CREATOR = new Creator<GetPropsItemReq>() {
        // Reverses writeToParcel by unwrapping the stored bytes and filling a new instance through
        // readFrom.
        public GetPropsItemReq createFromParcel(Parcel in) {
            byte[] res = in.createByteArray();
            JceInputStream is = new JceInputStream();
            is.warp(res);
            GetPropsItemReq d = new GetPropsItemReq();
            d.readFrom(is);
            return d;
        }

        public GetPropsItemReq[] newArray(int size) {
            return new GetPropsItemReq[size];
        }
    };

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream os = new JceOutputStream();
        writeTo(os);
        parcel.writeByteArray(os.toByteArray());
    }

    public String className() {
        return "HUYA.GetPropsItemReq";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.GetPropsItemReq";
    }

    /**
     * Shared by all instances; created on the first readFrom and reused as the type template for
     * tag 1.
     */
    public static UserId cache_tUserId;
}
