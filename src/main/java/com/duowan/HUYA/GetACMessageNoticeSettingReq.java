/*
 * Wraps a single UserId at JCE tag 0, serializable to JCE bytes and to an Android Parcel by
 * embedding those bytes. writeToParcel runs writeTo and CREATOR runs readFrom on the same bytes,
 * so both formats share the one tag layout.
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

public class GetACMessageNoticeSettingReq extends JceStruct implements Cloneable, Parcelable {
    /**
     * The parcel must hold exactly the one byte array that writeToParcel wrote, read back with
     * createByteArray.
     */
    public static final Creator<GetACMessageNoticeSettingReq> CREATOR = new Creator<GetACMessageNoticeSettingReq>() {
        public GetACMessageNoticeSettingReq createFromParcel(Parcel parcel) {
            byte[] bytes = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(bytes);
            GetACMessageNoticeSettingReq getACMessageNoticeSettingReq = new GetACMessageNoticeSettingReq();
            getACMessageNoticeSettingReq.readFrom(jceInputStream);
            return getACMessageNoticeSettingReq;
        }

        public GetACMessageNoticeSettingReq[] newArray(int size) {
            return new GetACMessageNoticeSettingReq[size];
        }
    };
    /**
     * Static UserId template shared by all instances, created on the first readFrom and passed to
     * the stream to name the type to decode.
     */
    public static UserId cache_tId;
    @Nullable
    public UserId tId = null;

    public int describeContents() {
        return 0;
    }

    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    public void display(StringBuilder sb, int level) {
        new JceDisplayer(sb, level).display(this.tId, "tId");
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || GetACMessageNoticeSettingReq.class != obj.getClass()) {
            return false;
        }
        // Only tId decides equality; the exact class check above keeps subclasses unequal.
        return JceUtil.equals(this.tId, ((GetACMessageNoticeSettingReq) obj).tId);
    }

    public int hashCode() {
        // With one field this is 31 plus the hash of tId, from Arrays.hashCode over a one-element
        // array.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.tId)});
    }

    public void readFrom(JceInputStream jceInputStream) {
        if (cache_tId == null) {
            cache_tId = new UserId();
        }
        this.tId = jceInputStream.read(cache_tId, 0, false);
    }

    public void writeTo(JceOutputStream jceOutputStream) {
        // A null tId writes nothing; readFrom reads tag 0 as optional, so such bytes still decode.
        if (this.tId != null) {
            jceOutputStream.write(this.tId, 0);
        }
    }

    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }

    public GetACMessageNoticeSettingReq() {
    }

    public GetACMessageNoticeSettingReq(UserId tId) {
        this.tId = tId;
    }

    public String className() {
        return "HUYA.GetACMessageNoticeSettingReq";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.GetACMessageNoticeSettingReq";
    }
}
