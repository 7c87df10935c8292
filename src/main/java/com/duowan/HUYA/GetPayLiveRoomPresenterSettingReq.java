/*
 * Carries a two-field request, a UserId at JCE tag 0 and a long lPid at tag 1, and converts it to
 * and from JCE bytes. writeToParcel and CREATOR pass through the same JCE encoding, storing it in
 * the Parcel as a single byte array. equals, hashCode and display each cover both fields.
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

/**
 * 付费直播间主播设置
 */
public class GetPayLiveRoomPresenterSettingReq extends JceStruct implements Cloneable, Parcelable {
    public static final Parcelable.Creator<GetPayLiveRoomPresenterSettingReq> CREATOR = new Parcelable.Creator<GetPayLiveRoomPresenterSettingReq>() {
        public GetPayLiveRoomPresenterSettingReq createFromParcel(Parcel parcel) {
            byte[] b = parcel.createByteArray();
            JceInputStream jis = new JceInputStream();
            jis.warp(b);
            GetPayLiveRoomPresenterSettingReq rsp = new GetPayLiveRoomPresenterSettingReq();
            rsp.readFrom(jis);
            return rsp;
        }

        public GetPayLiveRoomPresenterSettingReq[] newArray(int size) {
            return new GetPayLiveRoomPresenterSettingReq[size];
        }
    };
    /**
     * Static, so all instances share it. readFrom creates one empty UserId on first use and then
     * passes that same object to the stream for tag 0 on every decode.
     */
    public static UserId cache_tId = null;

    public String className() {
        return "HUYA.GetPayLiveRoomPresenterSettingReq";
    }

    /**
     * Null by default and written only when non-null. A request built with the no-arg constructor
     * therefore encodes just tag 1.
     */
    @Nullable
    public UserId tId = null;
    public long lPid = 0;

    public GetPayLiveRoomPresenterSettingReq() {
    }

    public GetPayLiveRoomPresenterSettingReq(UserId tId, long lPid) {
        this.tId = tId;
        this.lPid = lPid;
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
        jceDisplayer.display(this.tId, "tId");
        jceDisplayer.display(this.lPid, "lPid");
    }

    /**
     * Requires the exact same class, then compares tId and lPid through JceUtil.equals.
     */
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o != null) {
            if (GetPayLiveRoomPresenterSettingReq.class != o.getClass()) {
            return false;
            }
        }else {
            return false;
        }

        GetPayLiveRoomPresenterSettingReq other = (GetPayLiveRoomPresenterSettingReq) o;
        return JceUtil.equals(this.tId, other.tId) && JceUtil.equals(this.lPid, other.lPid);
    }

    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.tId), JceUtil.hashCode(this.lPid)});
    }

    /**
     * Both tags are read with the required flag set to false, so either may be missing from the
     * input. lPid's current value is handed to the read together with its tag.
     */
    public void readFrom(JceInputStream jceinputstream) {
        if (cache_tId == null) {
            cache_tId = new UserId();
        }
        this.tId = jceinputstream.read(cache_tId, 0, false);
        this.lPid = jceinputstream.read(this.lPid, 1, false);
    }

    public void writeTo(JceOutputStream jceoutputstream) {
        if (this.tId != null) {
            jceoutputstream.write(this.tId, 0);
        }
        jceoutputstream.write(this.lPid, 1);
    }

    /**
     * Flags are unused. The parcel gets only the JCE bytes from writeTo, which CREATOR decodes
     * back with readFrom.
     */
    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream jos = new JceOutputStream();
        writeTo(jos);
        parcel.writeByteArray(jos.toByteArray());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public String fullClassName() {
        return "com.duowan.HUYA.GetPayLiveRoomPresenterSettingReq";
    }
}
