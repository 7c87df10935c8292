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
 * ZhuShouLiveingGameListRsp: response struct. Every field is optional on read, so an absent tag
 * leaves its default.
 */
public class ZhuShouLiveingGameListRsp extends JceStruct implements Cloneable, Parcelable {
    @Nullable
    public ArrayList<ZhuShouGameNameInfo> vGameInfo = null;

    // Prototypes that tell the stream which types to decode.
    public static ArrayList<ZhuShouGameNameInfo> cache_vGameInfo = null;

    public ZhuShouLiveingGameListRsp() {
    }

    public ZhuShouLiveingGameListRsp(ArrayList<ZhuShouGameNameInfo> vGameInfo) {
        this.vGameInfo = vGameInfo;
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
        _ds.display(this.vGameInfo, "vGameInfo");
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || ZhuShouLiveingGameListRsp.class != o.getClass()) {
            return false;
        }
        ZhuShouLiveingGameListRsp t = (ZhuShouLiveingGameListRsp) o;
        return JceUtil.equals(this.vGameInfo, t.vGameInfo);
    }

    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.vGameInfo)});
    }

    public void readFrom(JceInputStream _is) {
        if (cache_vGameInfo == null) {
            cache_vGameInfo = new ArrayList<>(Collections.singletonList(new ZhuShouGameNameInfo()));
        }
        this.vGameInfo = _is.read(cache_vGameInfo, 0, false);
    }

    public void writeTo(JceOutputStream _os) {
        if (this.vGameInfo != null) {
            _os.write(this.vGameInfo, 0);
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

    public static final Parcelable.Creator<ZhuShouLiveingGameListRsp> CREATOR = new Parcelable.Creator<ZhuShouLiveingGameListRsp>() {
        public ZhuShouLiveingGameListRsp createFromParcel(Parcel parcel) {
            JceInputStream _is = new JceInputStream();
            _is.warp(parcel.createByteArray());
            ZhuShouLiveingGameListRsp result = new ZhuShouLiveingGameListRsp();
            result.readFrom(_is);
            return result;
        }

        public ZhuShouLiveingGameListRsp[] newArray(int size) {
            return new ZhuShouLiveingGameListRsp[size];
        }
    };

    public String className() {
        return "HUYA.ZhuShouLiveingGameListRsp";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.ZhuShouLiveingGameListRsp";
    }
}
