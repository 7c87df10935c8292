/*
 * Carries uid, appId, jobKey, jobVersion and jobInfo as a JCE struct under tags 0 to 4. writeTo
 * and readFrom go through the fields in the same tag order. writeToParcel and CREATOR send the
 * encoded bytes through an Android Parcel. None of the fields is a nested struct, so decoding
 * needs no static prototype.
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

public class UpdateJobInfoReq extends JceStruct implements Cloneable, Parcelable {

    public long uid = 0L;

    public int appId = 0;

    @Nullable
    public String jobKey = "";

    public int jobVersion = 0;

    @Nullable
    public String jobInfo = "";

    public UpdateJobInfoReq(){
    }

    /**
     * The strings are stored as given; a null jobKey or jobInfo is later left out by writeTo.
     */
    public UpdateJobInfoReq(long uid, int appId, String jobKey, int jobVersion, String jobInfo){
        this.uid = uid;
        this.appId = appId;
        this.jobKey = jobKey;
        this.jobVersion = jobVersion;
        this.jobInfo = jobInfo;
    }

    public String className() {
        return "HUYA.UpdateJobInfoReq";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.UpdateJobInfoReq";
    }

    @Override
    public Object clone() {
        // Every field is a primitive or an immutable String, so the shallow copy from Object.clone
        // shares no mutable state with the original.
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {
        }
        return o;
    }

    public void display(StringBuilder sb, int level) {
        JceDisplayer _ds = new JceDisplayer(sb, level);
        _ds.display(this.uid, "uid");
        _ds.display(this.appId, "appId");
        _ds.display(this.jobKey, "jobKey");
        _ds.display(this.jobVersion, "jobVersion");
        _ds.display(this.jobInfo, "jobInfo");
    }

    public boolean equals(Object o) {
        if (this == o)
            return true;
        // Only an object of exactly this class can compare equal.
        if (null == o || UpdateJobInfoReq.class != o.getClass())
            return false;
        UpdateJobInfoReq t = (UpdateJobInfoReq) o;
        return (JceUtil.equals(this.uid, t.uid) && JceUtil.equals(this.appId, t.appId) && JceUtil.equals(this.jobKey, t.jobKey) && JceUtil.equals(this.jobVersion, t.jobVersion) && JceUtil.equals(this.jobInfo, t.jobInfo));
    }

    @Override
    public int hashCode() {
        // The five field hashes fold as in Arrays.hashCode: start at 1, then for each hash h set
        // result = 31 * result + h, in field order.
        int[] iArr = new int[5];
        iArr[0] =  JceUtil.hashCode(uid);
        iArr[1] =  JceUtil.hashCode(appId);
        iArr[2] =  JceUtil.hashCode(jobKey);
        iArr[3] =  JceUtil.hashCode(jobVersion);
        iArr[4] =  JceUtil.hashCode(jobInfo);
        return Arrays.hashCode(iArr);
    }

    public void readFrom(JceInputStream _is) {
        // Each read uses the same tag its field is written under; renumbering on one side alone
        // would make the fields no longer match up.
        this.uid = _is.read(this.uid, 0, false);

        this.appId = _is.read(this.appId, 1, false);

        this.jobKey = _is.readString(2, false);

        this.jobVersion = _is.read(this.jobVersion, 3, false);

        this.jobInfo = _is.readString(4, false);

    }

    public void writeTo(JceOutputStream _os) {
        // uid, appId and jobVersion are written every time, and only the two strings are skipped
        // when null.
        _os.write(this.uid, 0);

        _os.write(this.appId, 1);

        if (null != this.jobKey) {
            _os.write(this.jobKey, 2);
        }

        _os.write(this.jobVersion, 3);

        if (null != this.jobInfo) {
            _os.write(this.jobInfo, 4);
        }

    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream _os = new JceOutputStream();
        writeTo(_os);
        // The Parcel form is just the JCE byte array, which CREATOR below decodes again.
        parcel.writeByteArray(_os.toByteArray());
    }

    public static final Creator<UpdateJobInfoReq> CREATOR = new Creator<UpdateJobInfoReq>() {
        public UpdateJobInfoReq createFromParcel(Parcel source) {
            byte[] rev = source.createByteArray();
            JceInputStream _is = new JceInputStream();
            // readFrom fills a newly built instance, so every field holds its constructor default
            // before decoding starts.
            _is.warp(rev);
            UpdateJobInfoReq _jce = new UpdateJobInfoReq();
            _jce.readFrom(_is);
            return _jce;
        }

        public UpdateJobInfoReq[] newArray(int size) {
            // Parcelable needs this to build typed arrays; each entry starts as null.
            return new UpdateJobInfoReq[size];
        }
    };

}
