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
 * StreamSettingNotice: message pushed by the server. Every field is optional on read.
 */
public class StreamSettingNotice extends JceStruct implements Cloneable, Parcelable {
    /** live session id */
    public long lLiveId = 0L;
    public int iBitRate = 0;
    @Nullable
    public String sDisplayName = "";
    public int iResolution = 0;
    public int iFrameRate = 0;

    public StreamSettingNotice() {
    }

    public StreamSettingNotice(long lLiveId, int iBitRate, String sDisplayName, int iResolution, int iFrameRate) {
        this.lLiveId = lLiveId;
        this.iBitRate = iBitRate;
        this.sDisplayName = sDisplayName;
        this.iResolution = iResolution;
        this.iFrameRate = iFrameRate;
    }

    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    public void display(StringBuilder sb, int level) {
        JceDisplayer _ds = new JceDisplayer(sb, level);
        _ds.display(this.lLiveId, "lLiveId");
        _ds.display(this.iBitRate, "iBitRate");
        _ds.display(this.sDisplayName, "sDisplayName");
        _ds.display(this.iResolution, "iResolution");
        _ds.display(this.iFrameRate, "iFrameRate");
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || StreamSettingNotice.class != o.getClass()) {
            return false;
        }
        StreamSettingNotice t = (StreamSettingNotice) o;
        return JceUtil.equals(this.lLiveId, t.lLiveId)
                && JceUtil.equals(this.iBitRate, t.iBitRate)
                && JceUtil.equals(this.sDisplayName, t.sDisplayName)
                && JceUtil.equals(this.iResolution, t.iResolution)
                && JceUtil.equals(this.iFrameRate, t.iFrameRate);
    }

    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.lLiveId), JceUtil.hashCode(this.iBitRate), JceUtil.hashCode(this.sDisplayName), JceUtil.hashCode(this.iResolution), JceUtil.hashCode(this.iFrameRate)});
    }

    public void readFrom(JceInputStream _is) {
        this.lLiveId = _is.read(this.lLiveId, 0, false);
        this.iBitRate = _is.read(this.iBitRate, 1, false);
        this.sDisplayName = _is.readString(2, false);
        this.iResolution = _is.read(this.iResolution, 3, false);
        this.iFrameRate = _is.read(this.iFrameRate, 4, false);
    }

    public void writeTo(JceOutputStream _os) {
        _os.write(this.lLiveId, 0);
        _os.write(this.iBitRate, 1);
        if (this.sDisplayName != null) {
            _os.write(this.sDisplayName, 2);
        }
        _os.write(this.iResolution, 3);
        _os.write(this.iFrameRate, 4);
    }

    public int describeContents() {
        return 0;
    }

    /** The struct travels as its JCE bytes, read back by CREATOR. */
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream _os = new JceOutputStream();
        writeTo(_os);
        parcel.writeByteArray(_os.toByteArray());
    }

    public static final Parcelable.Creator<StreamSettingNotice> CREATOR = new Parcelable.Creator<StreamSettingNotice>() {
        public StreamSettingNotice createFromParcel(Parcel parcel) {
            JceInputStream _is = new JceInputStream();
            _is.warp(parcel.createByteArray());
            StreamSettingNotice result = new StreamSettingNotice();
            result.readFrom(_is);
            return result;
        }

        public StreamSettingNotice[] newArray(int size) {
            return new StreamSettingNotice[size];
        }
    };

    public String className() {
        return "HUYA.StreamSettingNotice";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.StreamSettingNotice";
    }
}
