/*
 * Carries one optional nested guidance struct and converts it between its tagged binary form and
 * an Android Parcel. writeToParcel encodes through writeTo into a byte array, and CREATOR reverses
 * this by wrapping that array in a stream and calling readFrom, so both directions must agree on
 * tag 0. A null tClick writes no tag, and readFrom treats the tag as optional.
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

public class GetLiveRoomGuideRsp extends JceStruct implements Cloneable, Parcelable {
    public static final Creator<GetLiveRoomGuideRsp> CREATOR = new Creator<GetLiveRoomGuideRsp>() {
        public GetLiveRoomGuideRsp createFromParcel(Parcel parcel) {
            JceInputStream jceInputStream = new JceInputStream();
            // The byte array read here is the one writeToParcel wrote, so the parcel must be
            // positioned at that array.
            jceInputStream.warp(parcel.createByteArray());
            GetLiveRoomGuideRsp getLiveRoomGuideRsp = new GetLiveRoomGuideRsp();
            getLiveRoomGuideRsp.readFrom(jceInputStream);
            return getLiveRoomGuideRsp;
        }

        public GetLiveRoomGuideRsp[] newArray(int size) {
            return new GetLiveRoomGuideRsp[size];
        }
    };
    /**
     * Shared by every instance and built on the first readFrom, this object is only handed to the
     * stream as the template for decoding tag 0.
     */
    public static LiveRommClickGuidance cache_tClick = null;
    @Nullable
    public LiveRommClickGuidance tClick = null;

    public int describeContents() {
        return 0;
    }

    public GetLiveRoomGuideRsp() {
    }

    public GetLiveRoomGuideRsp(LiveRommClickGuidance tClick) {
        this.tClick = tClick;
    }

    public String className() {
        return "HUYA.GetLiveRoomGuideRsp";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.GetLiveRoomGuideRsp";
    }

    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException unused) {
            return null;
        }
    }

    public void display(StringBuilder sb, int level) {
        new JceDisplayer(sb, level).display((JceStruct) this.tClick, "tClick");
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || GetLiveRoomGuideRsp.class != obj.getClass()) {
            return false;
        }
        // Classes must match exactly, so a subclass instance never equals this one.
        return JceUtil.equals(this.tClick, ((GetLiveRoomGuideRsp) obj).tClick);
    }

    public int hashCode() {
        // With a single field the result is 31 plus the field hash, e.g. a field hash of 5 gives
        // 36.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.tClick)});
    }

    public void readFrom(JceInputStream jceInputStream) {
        if (cache_tClick == null) {
            cache_tClick = new LiveRommClickGuidance();
        }
        this.tClick = (LiveRommClickGuidance) jceInputStream.read((JceStruct) cache_tClick, 0, false);
    }

    public void writeTo(JceOutputStream jceOutputStream) {
        LiveRommClickGuidance liveRommClickGuidance = this.tClick;
        // Skipping null means the tag is absent on the wire, which readFrom accepts because tag 0
        // is read as not required.
        if (liveRommClickGuidance != null) {
            jceOutputStream.write((JceStruct) liveRommClickGuidance, 0);
        }
    }

    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }
}
