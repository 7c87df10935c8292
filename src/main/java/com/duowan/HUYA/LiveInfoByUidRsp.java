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
 * LiveInfoByUidRsp: response struct. Every field is optional on read, so an absent tag leaves its
 * default.
 */
public class LiveInfoByUidRsp extends JceStruct implements Cloneable, Parcelable {
    @Nullable
    public ArrayList<GameLiveInfo> vGameLiveInfos = null;

    // Prototypes that tell the stream which types to decode.
    public static ArrayList<GameLiveInfo> cache_vGameLiveInfos = null;

    public LiveInfoByUidRsp() {
    }

    public LiveInfoByUidRsp(ArrayList<GameLiveInfo> vGameLiveInfos) {
        this.vGameLiveInfos = vGameLiveInfos;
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
        _ds.display(this.vGameLiveInfos, "vGameLiveInfos");
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || LiveInfoByUidRsp.class != o.getClass()) {
            return false;
        }
        LiveInfoByUidRsp t = (LiveInfoByUidRsp) o;
        return JceUtil.equals(this.vGameLiveInfos, t.vGameLiveInfos);
    }

    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.vGameLiveInfos)});
    }

    public void readFrom(JceInputStream _is) {
        if (cache_vGameLiveInfos == null) {
            cache_vGameLiveInfos = new ArrayList<>(Collections.singletonList(new GameLiveInfo()));
        }
        this.vGameLiveInfos = _is.read(cache_vGameLiveInfos, 0, false);
    }

    public void writeTo(JceOutputStream _os) {
        if (this.vGameLiveInfos != null) {
            _os.write(this.vGameLiveInfos, 0);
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

    public static final Parcelable.Creator<LiveInfoByUidRsp> CREATOR = new Parcelable.Creator<LiveInfoByUidRsp>() {
        public LiveInfoByUidRsp createFromParcel(Parcel parcel) {
            JceInputStream _is = new JceInputStream();
            _is.warp(parcel.createByteArray());
            LiveInfoByUidRsp result = new LiveInfoByUidRsp();
            result.readFrom(_is);
            return result;
        }

        public LiveInfoByUidRsp[] newArray(int size) {
            return new LiveInfoByUidRsp[size];
        }
    };

    public String className() {
        return "HUYA.LiveInfoByUidRsp";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.LiveInfoByUidRsp";
    }
}
