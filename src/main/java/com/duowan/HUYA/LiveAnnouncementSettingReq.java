package com.duowan.HUYA;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

/**
 * LiveAnnouncementSettingReq: request struct. Fields go out in tag order, 0 first; null objects
 * are left out. No caller reads or sets a field of it, so it holds none: decoding skips whatever
 * the peer sends.
 */
public class LiveAnnouncementSettingReq extends JceStruct implements Cloneable, Parcelable {
    public UserId tId = null;
    public String sLiveAnnouncement = "";

    public static UserId cache_tId = null;

    public LiveAnnouncementSettingReq() {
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
        _ds.display(this.tId, "tId");
        _ds.display(this.sLiveAnnouncement, "sLiveAnnouncement");
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || LiveAnnouncementSettingReq.class != o.getClass()) {
            return false;
        }
        LiveAnnouncementSettingReq t = (LiveAnnouncementSettingReq) o;
        return JceUtil.equals(this.tId, t.tId)
                && JceUtil.equals(this.sLiveAnnouncement, t.sLiveAnnouncement);
    }

    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.tId), JceUtil.hashCode(this.sLiveAnnouncement)});
    }

    public void readFrom(JceInputStream _is) {
        if (cache_tId == null) {
            cache_tId = new UserId();
        }
        this.tId = _is.read(cache_tId, 0, false);
        this.sLiveAnnouncement = _is.readString(1, false);
    }

    public void writeTo(JceOutputStream _os) {
        if (this.tId != null) {
            _os.write(this.tId, 0);
        }
        if (this.sLiveAnnouncement != null) {
            _os.write(this.sLiveAnnouncement, 1);
        }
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

    public static final Parcelable.Creator<LiveAnnouncementSettingReq> CREATOR = new Parcelable.Creator<LiveAnnouncementSettingReq>() {
        public LiveAnnouncementSettingReq createFromParcel(Parcel parcel) {
            JceInputStream _is = new JceInputStream();
            _is.warp(parcel.createByteArray());
            LiveAnnouncementSettingReq result = new LiveAnnouncementSettingReq();
            result.readFrom(_is);
            return result;
        }

        public LiveAnnouncementSettingReq[] newArray(int size) {
            return new LiveAnnouncementSettingReq[size];
        }
    };

    public String className() {
        return "HUYA.LiveAnnouncementSettingReq";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.LiveAnnouncementSettingReq";
    }
}
