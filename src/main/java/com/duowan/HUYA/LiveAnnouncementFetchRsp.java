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
 * LiveAnnouncementFetchRsp: response struct. Every field is optional on read, so an absent tag
 * leaves its default.
 */
public class LiveAnnouncementFetchRsp extends JceStruct implements Cloneable, Parcelable {
    @Nullable
    public String sLiveAnnouncement = "";

    public LiveAnnouncementFetchRsp() {
    }

    public LiveAnnouncementFetchRsp(String sLiveAnnouncement) {
        this.sLiveAnnouncement = sLiveAnnouncement;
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
        _ds.display(this.sLiveAnnouncement, "sLiveAnnouncement");
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || LiveAnnouncementFetchRsp.class != o.getClass()) {
            return false;
        }
        LiveAnnouncementFetchRsp t = (LiveAnnouncementFetchRsp) o;
        return JceUtil.equals(this.sLiveAnnouncement, t.sLiveAnnouncement);
    }

    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.sLiveAnnouncement)});
    }

    public void readFrom(JceInputStream _is) {
        this.sLiveAnnouncement = _is.readString(0, false);
    }

    public void writeTo(JceOutputStream _os) {
        if (this.sLiveAnnouncement != null) {
            _os.write(this.sLiveAnnouncement, 0);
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

    public static final Parcelable.Creator<LiveAnnouncementFetchRsp> CREATOR = new Parcelable.Creator<LiveAnnouncementFetchRsp>() {
        public LiveAnnouncementFetchRsp createFromParcel(Parcel parcel) {
            JceInputStream _is = new JceInputStream();
            _is.warp(parcel.createByteArray());
            LiveAnnouncementFetchRsp result = new LiveAnnouncementFetchRsp();
            result.readFrom(_is);
            return result;
        }

        public LiveAnnouncementFetchRsp[] newArray(int size) {
            return new LiveAnnouncementFetchRsp[size];
        }
    };

    public String className() {
        return "HUYA.LiveAnnouncementFetchRsp";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.LiveAnnouncementFetchRsp";
    }
}
