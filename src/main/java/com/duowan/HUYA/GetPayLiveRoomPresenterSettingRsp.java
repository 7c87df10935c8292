/*
 * Carries the reply to the presenter-setting request: a message, a session id, a
 * PayLiveRoomPresenterSetting struct and a PayLiveRoomSessionInfo struct at JCE tags 0 to 3.
 * readFrom and writeTo encode those tags. The Parcelable methods put the same encoding into a
 * Parcel as one byte array, so both transports share one format. Any of the four fields may be
 * null, and a null field is left out of the encoding rather than written as empty.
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
public class GetPayLiveRoomPresenterSettingRsp extends JceStruct implements Cloneable, Parcelable {
    public static final Parcelable.Creator<GetPayLiveRoomPresenterSettingRsp> CREATOR = new Parcelable.Creator<GetPayLiveRoomPresenterSettingRsp>() {
        public GetPayLiveRoomPresenterSettingRsp createFromParcel(Parcel parcel) {
            byte[] b = parcel.createByteArray();
            JceInputStream jis = new JceInputStream();
            jis.warp(b);
            GetPayLiveRoomPresenterSettingRsp rsp = new GetPayLiveRoomPresenterSettingRsp();
            rsp.readFrom(jis);
            return rsp;
        }

        public GetPayLiveRoomPresenterSettingRsp[] newArray(int size) {
            return new GetPayLiveRoomPresenterSettingRsp[size];
        }
    };
    /**
     * Static prototypes shared by every instance, this one and the field below. Each is created
     * once, on the first readFrom, and then passed to the stream as the struct argument for tags 2
     * and 3 respectively.
     */
    public static PayLiveRoomPresenterSetting cache_tSetting = null;

    public static PayLiveRoomSessionInfo cache_tInfo = null;


    public String className() {
        return "HUYA.GetPayLiveRoomPresenterSettingRsp";
    }
    @Nullable
    public String sMessage = "";
    @Nullable
    public String sSessionId = "";
    @Nullable
    public PayLiveRoomPresenterSetting tSetting = null;
    @Nullable
    public PayLiveRoomSessionInfo tInfo = null;

    public GetPayLiveRoomPresenterSettingRsp() {
    }

    /**
     * Keeps the two struct arguments by reference, so the caller and this object share them.
     */
    public GetPayLiveRoomPresenterSettingRsp(String sMessage, String sSessionId, PayLiveRoomPresenterSetting tSetting, PayLiveRoomSessionInfo tInfo) {
        this.sMessage = sMessage;
        this.sSessionId = sSessionId;
        this.tSetting = tSetting;
        this.tInfo = tInfo;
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
        jceDisplayer.display(this.sMessage, "sMessage");
        jceDisplayer.display(this.sSessionId, "sSessionId");
        jceDisplayer.display(this.tSetting, "tSetting");
        jceDisplayer.display(this.tInfo, "tInfo");
    }

    /**
     * Only an object of exactly this class can be equal. The four fields are then compared in tag
     * order, and the check stops at the first mismatch.
     */
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o != null) {
            if (GetPayLiveRoomPresenterSettingRsp.class != o.getClass()) {
            return false;
            }
        }else {
            return false;
        }

        GetPayLiveRoomPresenterSettingRsp other = (GetPayLiveRoomPresenterSettingRsp) o;
        return JceUtil.equals(this.sMessage, other.sMessage) &&
                JceUtil.equals(this.sSessionId, other.sSessionId) &&
                JceUtil.equals(this.tSetting, other.tSetting) &&
                JceUtil.equals(this.tInfo, other.tInfo);
    }

    /**
     * Hashes the same four fields that equals compares, in the same order, which keeps hashCode
     * consistent with equals.
     */
    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.sMessage),
                JceUtil.hashCode(this.sSessionId),
                JceUtil.hashCode(this.tSetting),
                JceUtil.hashCode(this.tInfo)});
    }

    /**
     * All four reads pass false for the required flag, so a reply missing any tag still decodes.
     * The two string fields are replaced by whatever readString returns for their tags.
     */
    public void readFrom(JceInputStream jceinputstream) {
        this.sMessage = jceinputstream.readString(0, false);
        this.sSessionId = jceinputstream.readString(1, false);
        if (cache_tSetting == null) {
            cache_tSetting = new PayLiveRoomPresenterSetting();
        }
        this.tSetting = jceinputstream.read(cache_tSetting, 2, false);
        if (cache_tInfo == null) {
            cache_tInfo = new PayLiveRoomSessionInfo();
        }
        this.tInfo = jceinputstream.read(cache_tInfo, 3, false);
    }

    /**
     * A null field is skipped entirely. For example, a reply whose tInfo is null but whose other
     * fields are set writes only tags 0, 1 and 2, so a reader decoding it finds tag 3 absent.
     */
    public void writeTo(JceOutputStream jceoutputstream) {
        if (this.sMessage != null) {
            jceoutputstream.write(this.sMessage, 0);
        }
        if (this.sSessionId != null) {
            jceoutputstream.write(this.sSessionId, 1);
        }
        if (this.tSetting != null) {
            jceoutputstream.write(this.tSetting, 2);
        }
        if (this.tInfo != null) {
            jceoutputstream.write(this.tInfo, 3);
        }
    }

    /**
     * Goes through writeTo, so any change to the tags there also changes what a Parcel carries.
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
        return "com.duowan.HUYA.GetPayLiveRoomPresenterSettingRsp";
    }
}
