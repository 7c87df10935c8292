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
import java.util.HashMap;
import java.util.Map;

/**
 * GetConfigRsp: response struct. Every field is optional on read, so an absent tag leaves its
 * default.
 */
public class GetConfigRsp extends JceStruct implements Cloneable, Parcelable {
    @Nullable
    public Map<String, String> mpConfig = null;
    @Nullable
    public ArrayList<PresenterResourceConf> vConf = null;
    @Nullable
    public Map<String, String> mpExperiment = null;

    // Prototypes that tell the stream which types to decode.
    public static Map<String, String> cache_mpConfig = null;
    public static ArrayList<PresenterResourceConf> cache_vConf = null;
    public static Map<String, String> cache_mpExperiment = null;

    public GetConfigRsp() {
    }

    public GetConfigRsp(Map<String, String> mpConfig, ArrayList<PresenterResourceConf> vConf, Map<String, String> mpExperiment) {
        this.mpConfig = mpConfig;
        this.vConf = vConf;
        this.mpExperiment = mpExperiment;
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
        _ds.display(this.mpConfig, "mpConfig");
        _ds.display(this.vConf, "vConf");
        _ds.display(this.mpExperiment, "mpExperiment");
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || GetConfigRsp.class != o.getClass()) {
            return false;
        }
        GetConfigRsp t = (GetConfigRsp) o;
        return JceUtil.equals(this.mpConfig, t.mpConfig)
                && JceUtil.equals(this.vConf, t.vConf)
                && JceUtil.equals(this.mpExperiment, t.mpExperiment);
    }

    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.mpConfig), JceUtil.hashCode(this.vConf), JceUtil.hashCode(this.mpExperiment)});
    }

    public void readFrom(JceInputStream _is) {
        if (cache_mpConfig == null) {
            cache_mpConfig = new HashMap<>(Collections.singletonMap("", ""));
        }
        this.mpConfig = _is.read(cache_mpConfig, 0, false);
        if (cache_vConf == null) {
            cache_vConf = new ArrayList<>(Collections.singletonList(new PresenterResourceConf()));
        }
        this.vConf = _is.read(cache_vConf, 1, false);
        if (cache_mpExperiment == null) {
            cache_mpExperiment = new HashMap<>(Collections.singletonMap("", ""));
        }
        this.mpExperiment = _is.read(cache_mpExperiment, 2, false);
    }

    public void writeTo(JceOutputStream _os) {
        if (this.mpConfig != null) {
            _os.write(this.mpConfig, 0);
        }
        if (this.vConf != null) {
            _os.write(this.vConf, 1);
        }
        if (this.mpExperiment != null) {
            _os.write(this.mpExperiment, 2);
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

    public static final Parcelable.Creator<GetConfigRsp> CREATOR = new Parcelable.Creator<GetConfigRsp>() {
        public GetConfigRsp createFromParcel(Parcel parcel) {
            JceInputStream _is = new JceInputStream();
            _is.warp(parcel.createByteArray());
            GetConfigRsp result = new GetConfigRsp();
            result.readFrom(_is);
            return result;
        }

        public GetConfigRsp[] newArray(int size) {
            return new GetConfigRsp[size];
        }
    };

    public String className() {
        return "HUYA.GetConfigRsp";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.GetConfigRsp";
    }
}
