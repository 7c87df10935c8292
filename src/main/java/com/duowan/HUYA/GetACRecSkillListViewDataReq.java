/*
 * Wraps a single user identity as a JCE struct under tag 1, with tag 0 left unused. It travels
 * through a Parcel as the JCE bytes produced by writeTo, and createFromParcel decodes them back
 * with readFrom.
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

public class GetACRecSkillListViewDataReq extends JceStruct implements Cloneable, Parcelable {
    /**
     * 用户ID
     */
    @Nullable
    public UserId tId = null;

    public GetACRecSkillListViewDataReq() {
    }

    /**
     * Delegates to super.clone and returns null if a CloneNotSupportedException is thrown.
     */
    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException ex) {
            return null;
        }
    }

    public void display(StringBuilder sb, int level) {
        JceDisplayer _os = new JceDisplayer(sb, level);
        _os.display(this.tId, "tId");
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        // Needs the exact same class, so a subclass instance never compares equal.
        if (o == null || GetACRecSkillListViewDataReq.class != o.getClass()) {
            return false;
        }

        GetACRecSkillListViewDataReq other = (GetACRecSkillListViewDataReq) o;
        return JceUtil.equals(this.tId, other.tId);
    }

    /**
     * Wraps the single field hash in an array so that Arrays.hashCode is applied as in the other
     * structs.
     */
    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.tId)});
    }

    /**
     * Shared template telling the stream to decode tag 1 as a UserId. It is created on the first
     * readFrom of any instance.
     */
    public static UserId cache_tId;

    public void readFrom(JceInputStream _is) {
        if (null == cache_tId) {
            cache_tId = new UserId();
        }
        // Reads tag 1, the same tag writeTo uses. The two must stay in step, or the identity is
        // dropped during decoding.
        this.tId = _is.read(cache_tId, 1, false);
    }

    /**
     * When tId is null no field is written, and a later readFrom finds tag 1 absent.
     */
    public void writeTo(JceOutputStream _os) {
        if (null != this.tId) {
            _os.write(this.tId, 1);
        }
    }

    /**
     * Encodes through writeTo and stores the result as one byte array in the parcel.
     */
    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream _os = new JceOutputStream();
        writeTo(_os);
        parcel.writeByteArray(_os.toByteArray());
    }

    public GetACRecSkillListViewDataReq(UserId tId) {
        this.tId = tId;
    }

    public String className() {
        return "HUYA.GetACRecSkillListViewDataReq";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.GetACRecSkillListViewDataReq";
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @SuppressWarnings("unchecked")
    public static final Creator<GetACRecSkillListViewDataReq> CREATOR = new Creator<GetACRecSkillListViewDataReq>() {
        // Unwraps the stored byte array and decodes it into a new instance through readFrom.
        public GetACRecSkillListViewDataReq createFromParcel(Parcel parcel) {
            byte[] src = parcel.createByteArray();
            JceInputStream _is = new JceInputStream();
            _is.warp(src);
            GetACRecSkillListViewDataReq result = new GetACRecSkillListViewDataReq();
            result.readFrom(_is);
            return result;
        }

        public GetACRecSkillListViewDataReq[] newArray(int size) {
            return new GetACRecSkillListViewDataReq[size];
        }
    };
}
