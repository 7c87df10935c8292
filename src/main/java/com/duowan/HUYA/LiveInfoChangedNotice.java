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
 * LiveInfoChangedNotice: message pushed by the server. Every field is optional on read.
 */
public class LiveInfoChangedNotice extends JceStruct implements Cloneable, Parcelable {
    /** game (category) id */
    public int iGameId = 0;
    /** live title */
    @Nullable
    public String sLiveDesc = "";
    /** presenter uid */
    public long lPresenterUid = 0L;
    /** game (category) name */
    @Nullable
    public String sGameName = "";

    public LiveInfoChangedNotice() {
    }

    public LiveInfoChangedNotice(int iGameId, String sLiveDesc, long lPresenterUid, String sGameName) {
        this.iGameId = iGameId;
        this.sLiveDesc = sLiveDesc;
        this.lPresenterUid = lPresenterUid;
        this.sGameName = sGameName;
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
        _ds.display(this.iGameId, "iGameId");
        _ds.display(this.sLiveDesc, "sLiveDesc");
        _ds.display(this.lPresenterUid, "lPresenterUid");
        _ds.display(this.sGameName, "sGameName");
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || LiveInfoChangedNotice.class != o.getClass()) {
            return false;
        }
        LiveInfoChangedNotice t = (LiveInfoChangedNotice) o;
        return JceUtil.equals(this.iGameId, t.iGameId)
                && JceUtil.equals(this.sLiveDesc, t.sLiveDesc)
                && JceUtil.equals(this.lPresenterUid, t.lPresenterUid)
                && JceUtil.equals(this.sGameName, t.sGameName);
    }

    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.iGameId), JceUtil.hashCode(this.sLiveDesc), JceUtil.hashCode(this.lPresenterUid), JceUtil.hashCode(this.sGameName)});
    }

    public void readFrom(JceInputStream _is) {
        this.iGameId = _is.read(this.iGameId, 0, false);
        this.sLiveDesc = _is.readString(1, false);
        this.lPresenterUid = _is.read(this.lPresenterUid, 2, false);
        this.sGameName = _is.readString(3, false);
    }

    public void writeTo(JceOutputStream _os) {
        _os.write(this.iGameId, 0);
        if (this.sLiveDesc != null) {
            _os.write(this.sLiveDesc, 1);
        }
        _os.write(this.lPresenterUid, 2);
        if (this.sGameName != null) {
            _os.write(this.sGameName, 3);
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

    public static final Parcelable.Creator<LiveInfoChangedNotice> CREATOR = new Parcelable.Creator<LiveInfoChangedNotice>() {
        public LiveInfoChangedNotice createFromParcel(Parcel parcel) {
            JceInputStream _is = new JceInputStream();
            _is.warp(parcel.createByteArray());
            LiveInfoChangedNotice result = new LiveInfoChangedNotice();
            result.readFrom(_is);
            return result;
        }

        public LiveInfoChangedNotice[] newArray(int size) {
            return new LiveInfoChangedNotice[size];
        }
    };

    public String className() {
        return "HUYA.LiveInfoChangedNotice";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.LiveInfoChangedNotice";
    }
}
