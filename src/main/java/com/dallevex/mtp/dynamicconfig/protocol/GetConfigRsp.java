/*
 * Carries a dynamic-config response in Jce form: the config key-value map, an experiment map and
 * the MD5 of the returned config. writeTo and readFrom use tags 0 to 2, and parcelling wraps that
 * same Jce encoding in one byte array. Two static sample maps give readFrom the element types it
 * needs for the maps.
 */
package com.dallevex.mtp.dynamicconfig.protocol;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

public class GetConfigRsp extends JceStruct implements Cloneable, Parcelable {
    public Map<String, String> mpConfig = null;

    public Map<String, String> mpExperiment = null;

    public String sConfMd5 = "";

    /**
     * Setters receive the initial values, leaving both maps null and the MD5 empty.
     */
    public GetConfigRsp() {
        setMpConfig(mpConfig);
        setMpExperiment(mpExperiment);
        setSConfMd5(sConfMd5);
    }

    /**
     * Arguments are stored as given; null ones are later skipped by writeTo.
     */
    public GetConfigRsp(Map<String, String> mpConfig, Map<String, String> mpExperiment, String sConfMd5) {
        setMpConfig(mpConfig);
        setMpExperiment(mpExperiment);
        setSConfMd5(sConfMd5);
    }

    public String className() {
        return "HYCOMM.GetConfigRsp";
    }

    /**
     * Shallow copy, so both maps are shared with the clone; a CloneNotSupportedException yields
     * null.
     */
    @Override
    public Object clone()   {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {
        }
        return o;
    }

    public String fullClassName() {
        return "com.duowan.HYCOMM.GetConfigRsp";
    }

    @Override
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.mpConfig, "mpConfig");
        _ds.display(this.mpExperiment, "mpExperiment");
        _ds.display(this.sConfMd5, "sConfMd5");
    }

    /**
     * Matches only the exact class, then compares the two maps and the MD5.
     */
    @Override
    public boolean equals(Object _o) {
        if (this == _o) {
            return true;
        }
        if (_o == null) {
            return false;
        }
        if (GetConfigRsp.class != _o.getClass()) {
            return false;
        }

        GetConfigRsp _t = (GetConfigRsp)_o;
        return JceUtil.equals(this.mpConfig, _t.mpConfig)
                && JceUtil.equals(this.mpExperiment, _t.mpExperiment)
                && JceUtil.equals(this.sConfMd5, _t.sConfMd5);
    }

    /**
     * Combines the same three fields equals uses, so equal objects hash alike.
     */
    @Override
    public int hashCode() {
        int[] _result = {
                JceUtil.hashCode(this.mpConfig),
                JceUtil.hashCode(this.mpExperiment),
                JceUtil.hashCode(this.sConfMd5)
        };
        return Arrays.hashCode(_result);
    }

    public Map<String, String> getMpConfig() {
        return mpConfig;
    }

    public Map<String, String> getMpExperiment() {
        return mpExperiment;
    }

    public String getSConfMd5() {
        return sConfMd5;
    }

    /**
     * All three tags are optional and must line up with writeTo. Each sample map is created lazily
     * with one String-to-String entry so the stream knows what types to decode.
     */
    @Override
    public void readFrom(JceInputStream _is) {
        if (cache_mpConfig == null) {
            cache_mpConfig = new HashMap();
            cache_mpConfig.put("", "");
        }
        setMpConfig((Map)_is.read(cache_mpConfig, 0, false));
        if (cache_mpExperiment == null) {
            cache_mpExperiment = new HashMap();
            cache_mpExperiment.put("", "");
        }
        setMpExperiment((Map)_is.read(cache_mpExperiment, 1, false));
        setSConfMd5(_is.readString(2, false));
    }

    public void setMpConfig(Map<String, String> mpConfig) {
        this.mpConfig = mpConfig;
    }

    public void setMpExperiment(Map<String, String> mpExperiment) {
        this.mpExperiment = mpExperiment;
    }

    public void setSConfMd5(String sConfMd5) {
        this.sConfMd5 = sConfMd5;
    }

    /**
     * Each null field is skipped, so its tag is absent. Example: a response with only sConfMd5 set
     * writes just tag 2.
     */
    @Override
    public void writeTo(JceOutputStream _os) {
        if (this.mpConfig != null) {
            _os.write(this.mpConfig, 0);
        }
        if (this.mpExperiment != null) {
            _os.write(this.mpExperiment, 1);
        }
        if (this.sConfMd5 != null) {
            _os.write(this.sConfMd5, 2);
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Parcels the whole Jce encoding as one byte array, so the parcel format follows writeTo's
     * tags.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        JceOutputStream jos = new JceOutputStream();
        writeTo(jos);
        byte[] data = jos.toByteArray();
        dest.writeByteArray(data);
    }

    /**
     * Rebuilds from the byte array written by writeToParcel: a fresh default instance is filled
     * through readFrom.
     */
    public static final Parcelable.Creator<GetConfigRsp> CREATOR = new Parcelable.Creator<GetConfigRsp>() {

        @Override
        public GetConfigRsp createFromParcel(Parcel source) {
            byte[] data = source.createByteArray();
            JceInputStream jis = new JceInputStream();
            jis.warp(data);
            GetConfigRsp obj = new GetConfigRsp();
            obj.readFrom(jis);
            return obj;
        }

        @Override
        public GetConfigRsp[] newArray(int size) {
            return new GetConfigRsp[size];
        }
    };

    /**
     * Static sample maps shared by all instances; readFrom uses them only for type information.
     */
    public static Map<String, String> cache_mpConfig;
    public static Map<String, String> cache_mpExperiment;
}
