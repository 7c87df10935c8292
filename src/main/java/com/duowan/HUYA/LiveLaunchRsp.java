package com.duowan.HUYA;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Nullable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;

/**
 * LiveLaunchRsp: response struct. Every field is optional on read, so an absent tag leaves its
 * default.
 */
public class LiveLaunchRsp extends JceStruct implements Cloneable, Parcelable {
    /** device guid */
    @Nullable
    public String sGuid = "";
    @Nullable
    public String sClientIp = "";
    @Nullable
    public ArrayList<LiveProxyValue> vProxyList = null;

    // Prototypes that tell the stream which types to decode.
    public static ArrayList<LiveProxyValue> cache_vProxyList = null;

    public LiveLaunchRsp() {
    }

    public LiveLaunchRsp(String sGuid, String sClientIp, ArrayList<LiveProxyValue> vProxyList) {
        this.sGuid = sGuid;
        this.sClientIp = sClientIp;
        this.vProxyList = vProxyList;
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
        _ds.display(this.sGuid, "sGuid");
        _ds.display(this.sClientIp, "sClientIp");
        _ds.display(this.vProxyList, "vProxyList");
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || LiveLaunchRsp.class != o.getClass()) {
            return false;
        }
        LiveLaunchRsp t = (LiveLaunchRsp) o;
        return JceUtil.equals(this.sGuid, t.sGuid)
                && JceUtil.equals(this.sClientIp, t.sClientIp)
                && JceUtil.equals(this.vProxyList, t.vProxyList);
    }

    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.sGuid), JceUtil.hashCode(this.sClientIp), JceUtil.hashCode(this.vProxyList)});
    }

    public void readFrom(JceInputStream _is) {
        this.sGuid = _is.readString(0, false);
        this.sClientIp = _is.readString(1, false);
        if (cache_vProxyList == null) {
            cache_vProxyList = new ArrayList<>(Collections.singletonList(new LiveProxyValue()));
        }
        this.vProxyList = _is.read(cache_vProxyList, 2, false);
    }

    public void writeTo(JceOutputStream _os) {
        if (this.sGuid != null) {
            _os.write(this.sGuid, 0);
        }
        if (this.sClientIp != null) {
            _os.write(this.sClientIp, 1);
        }
        if (this.vProxyList != null) {
            _os.write(this.vProxyList, 2);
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

    public static final Parcelable.Creator<LiveLaunchRsp> CREATOR = new Parcelable.Creator<LiveLaunchRsp>() {
        public LiveLaunchRsp createFromParcel(Parcel parcel) {
            JceInputStream _is = new JceInputStream();
            _is.warp(parcel.createByteArray());
            LiveLaunchRsp result = new LiveLaunchRsp();
            result.readFrom(_is);
            return result;
        }

        public LiveLaunchRsp[] newArray(int size) {
            return new LiveLaunchRsp[size];
        }
    };

    public String className() {
        return "HUYA.LiveLaunchRsp";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.LiveLaunchRsp";
    }
}
