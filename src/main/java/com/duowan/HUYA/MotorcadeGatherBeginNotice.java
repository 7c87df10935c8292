/*
 * Carries the notice that a gather has begun: a presenter id plus three nested structs for the
 * gather details, the presenter and the user who started the gather. readFrom decodes tags 0 to 3
 * into these fields, handing read a lazily created static prototype for each struct; the
 * prototypes are shared by every instance. writeTo emits the same tags but skips any struct that
 * is null. Android parceling wraps this same JCE encoding in a byte array, so a change to a tag
 * alters both the wire format and the parcel format.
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

public class MotorcadeGatherBeginNotice extends JceStruct implements Cloneable, Parcelable {

    // 酋长的presenterId
    public long lPid = 0;

    // 本次集结的信息
    @Nullable
    public MotorcadeGatherDetail tDetailInfo = null;

    // 酋长信息
    @Nullable
    public MotorcadePresenterInfo tPresenter = null;

    // 集结发起人信息
    @Nullable
    public MotorcadeUserInfo tGatherUser = null;

    public MotorcadeGatherBeginNotice() {
    }

    public MotorcadeGatherBeginNotice(long lPid, MotorcadeGatherDetail tDetailInfo, MotorcadePresenterInfo tPresenter, MotorcadeUserInfo tGatherUser) {
        this.lPid = lPid;
        this.tDetailInfo = tDetailInfo;
        this.tPresenter = tPresenter;
        this.tGatherUser = tGatherUser;
    }

    public String className() {
        return "HUYA.MotorcadeGatherBeginNotice";
    }

    @Override
    public Object clone() {
        try {
            // Shallow copy: the three nested structs stay shared with the original, so changing a
            // field inside one of them through the clone also changes it in the source notice.
            return super.clone();
        } catch (CloneNotSupportedException exception) {
            return null;
        }
    }

    public String fullClassName() {
        return "com.duowan.HUYA.MotorcadeGatherBeginNotice";
    }

    @Override
    public void display(StringBuilder sb, int level) {
        JceDisplayer __jd = new JceDisplayer(sb, level);
        __jd.display(this.lPid, "lPid");
        __jd.display(this.tDetailInfo, "tDetailInfo");
        __jd.display(this.tPresenter, "tPresenter");
        __jd.display(this.tGatherUser, "tGatherUser");
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null) {
            return false;
        }
        // The classes must match exactly, so subclasses are never equal to this class.
        if (MotorcadeGatherBeginNotice.class != obj.getClass()) {
            return false;
        }

        MotorcadeGatherBeginNotice that = (MotorcadeGatherBeginNotice) obj;
        // Every field counts, including the nested structs, so two notices with the same lPid but
        // different gather details are unequal.
        return JceUtil.equals(this.lPid, that.lPid)
                && JceUtil.equals(this.tDetailInfo, that.tDetailInfo)
                && JceUtil.equals(this.tPresenter, that.tPresenter)
                && JceUtil.equals(this.tGatherUser, that.tGatherUser);
    }

    @Override
    public int hashCode() {
        // Mixes the hashes of the same four fields that equals compares, which keeps hashCode
        // consistent with equals.
        return Arrays.hashCode(new int[]{
                JceUtil.hashCode(this.lPid),
                JceUtil.hashCode(this.tDetailInfo),
                JceUtil.hashCode(this.tPresenter),
                JceUtil.hashCode(this.tGatherUser)
        });
    }

    @Override
    public void readFrom(JceInputStream _is) {
        // The current lPid is passed as the default, so if tag 0 is absent the field keeps its
        // value, which is 0 on a freshly built instance.
        this.lPid = _is.read(this.lPid, 0, false);
        // The prototype is created only on the first decode and then stays in a static field
        // shared across all instances. It serves only as the template argument that read uses for
        // tag 1.
        if (cache_tDetailInfo == null) {
            cache_tDetailInfo = new MotorcadeGatherDetail();
        }
        this.tDetailInfo = (MotorcadeGatherDetail) _is.read(cache_tDetailInfo, 1, false);
        if (cache_tPresenter == null) {
            cache_tPresenter = new MotorcadePresenterInfo();
        }
        this.tPresenter = (MotorcadePresenterInfo) _is.read(cache_tPresenter, 2, false);
        if (cache_tGatherUser == null) {
            cache_tGatherUser = new MotorcadeUserInfo();
        }
        this.tGatherUser = (MotorcadeUserInfo) _is.read(cache_tGatherUser, 3, false);
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        // lPid is always written, even when it is 0, because a primitive cannot be null. The
        // struct fields are written only when they are non-null.
        _os.write(this.lPid, 0);
        if (this.tDetailInfo != null) {
            _os.write(this.tDetailInfo, 1);
        }
        if (this.tPresenter != null) {
            _os.write(this.tPresenter, 2);
        }
        if (this.tGatherUser != null) {
            _os.write(this.tGatherUser, 3);
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Serializes through writeTo, so the parcel carries exactly the JCE bytes; flags is not
        // consulted.
        JceOutputStream jos = new JceOutputStream();
        writeTo(jos);
        byte[] bytes = jos.toByteArray();
        dest.writeByteArray(bytes);
    }

    public static final Creator<MotorcadeGatherBeginNotice> CREATOR = new Creator<MotorcadeGatherBeginNotice>() {
        public MotorcadeGatherBeginNotice createFromParcel(Parcel source) {
            // Decodes into a fresh instance, so lPid stays 0 when the bytes lack tag 0.
            byte[] bytes = source.createByteArray();
            JceInputStream _is = new JceInputStream();
            _is.warp(bytes);
            MotorcadeGatherBeginNotice msg = new MotorcadeGatherBeginNotice();
            msg.readFrom(_is);
            return msg;
        }

        public MotorcadeGatherBeginNotice[] newArray(int size) {
            return new MotorcadeGatherBeginNotice[size];
        }
    };

    /**
     * Static prototypes used only by readFrom. Each starts as null and is filled in on the first
     * decode of its tag.
     */
    public static MotorcadeGatherDetail cache_tDetailInfo;
    public static MotorcadePresenterInfo cache_tPresenter;
    public static MotorcadeUserInfo cache_tGatherUser;
}
