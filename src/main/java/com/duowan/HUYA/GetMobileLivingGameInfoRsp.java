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
 * GetMobileLivingGameInfoRsp: response struct. Every field is optional on read, so an absent tag
 * leaves its default.
 */
public class GetMobileLivingGameInfoRsp extends JceStruct implements Cloneable, Parcelable {
    @Nullable
    public ArrayList<MobileLivingGameInfo> vGameData = null;

    // Prototypes that tell the stream which types to decode.
    public static ArrayList<MobileLivingGameInfo> cache_vGameData = null;

    public GetMobileLivingGameInfoRsp() {
    }

    public GetMobileLivingGameInfoRsp(ArrayList<MobileLivingGameInfo> vGameData) {
        this.vGameData = vGameData;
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
        _ds.display(this.vGameData, "vGameData");
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || GetMobileLivingGameInfoRsp.class != o.getClass()) {
            return false;
        }
        GetMobileLivingGameInfoRsp t = (GetMobileLivingGameInfoRsp) o;
        return JceUtil.equals(this.vGameData, t.vGameData);
    }

    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.vGameData)});
    }

    public void readFrom(JceInputStream _is) {
        if (cache_vGameData == null) {
            cache_vGameData = new ArrayList<>(Collections.singletonList(new MobileLivingGameInfo()));
        }
        this.vGameData = _is.read(cache_vGameData, 0, false);
    }

    public void writeTo(JceOutputStream _os) {
        if (this.vGameData != null) {
            _os.write(this.vGameData, 0);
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

    public static final Parcelable.Creator<GetMobileLivingGameInfoRsp> CREATOR = new Parcelable.Creator<GetMobileLivingGameInfoRsp>() {
        public GetMobileLivingGameInfoRsp createFromParcel(Parcel parcel) {
            JceInputStream _is = new JceInputStream();
            _is.warp(parcel.createByteArray());
            GetMobileLivingGameInfoRsp result = new GetMobileLivingGameInfoRsp();
            result.readFrom(_is);
            return result;
        }

        public GetMobileLivingGameInfoRsp[] newArray(int size) {
            return new GetMobileLivingGameInfoRsp[size];
        }
    };

    public String className() {
        return "HUYA.GetMobileLivingGameInfoRsp";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.GetMobileLivingGameInfoRsp";
    }
}
