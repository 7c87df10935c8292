/*
 * Bundles an integer flag with an optional nested ModifyHuyaIdRule as one JCE struct, with the
 * flag at tag 0 and the rule at tag 1. writeTo and readFrom must keep those tags in step.
 * writeToParcel and CREATOR carry that same encoding as a single Parcel byte array. readFrom
 * decodes the rule through a static prototype that every instance shares.
 */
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
 * 靓号详情
 */
public class ModifyHuyaIdDetailInfo extends JceStruct implements Cloneable, Parcelable {
    public int iFlag = 0;

    @Nullable
    public ModifyHuyaIdRule tRule = null;

    public ModifyHuyaIdDetailInfo() {
        // Sending each field's own default through its setter leaves iFlag at 0 and tRule at null.
        // CREATOR builds this form and then fills it with readFrom.
        setIFlag(iFlag);
        setTRule(tRule);
    }

    public ModifyHuyaIdDetailInfo(int iFlag, ModifyHuyaIdRule tRule) {
        setIFlag(iFlag);
        setTRule(tRule);
    }

    public String className() {
        return "HUYA.ModifyHuyaIdDetailInfo";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.ModifyHuyaIdDetailInfo";
    }

    @Override
    public Object clone() {
        Object o = null;

        try {
            // Object.clone copies field by field, so the clone and the original share one tRule
            // object.
            o = super.clone();
        } catch (CloneNotSupportedException ex) {
            
        }
        
        return o;
    }

    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(iFlag, "iFlag");
        _ds.display(tRule, "tRule");
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        // The check needs the exact class, so an instance of a subclass never compares equal.
        if (null == o || ModifyHuyaIdDetailInfo.class != o.getClass()) {
            return false;
        }
        ModifyHuyaIdDetailInfo t = (ModifyHuyaIdDetailInfo) o;
        
        return (JceUtil.equals(iFlag, t.iFlag)
                && JceUtil.equals(tRule, t.tRule));
    }

    public int getIFlag() {
        return iFlag;
    }

    @Nullable
    public ModifyHuyaIdRule getTRule() {
        return tRule;
    }

    public int hashCode() {
        // For field hashes a and b, Arrays.hashCode gives 961 + 31*a + b, so swapping the array
        // order would change every hash.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(iFlag), JceUtil.hashCode(tRule)});
    }

    public void readFrom(JceInputStream _is) {
        // The current iFlag is passed as the fallback for tag 0.
        setIFlag(_is.read(iFlag, 0, false));
        
        // cache_tRule is static and built on the first readFrom of any instance. It only tells the
        // stream which struct type to decode at tag 1.
        if (null == cache_tRule) {
            cache_tRule = new ModifyHuyaIdRule();
        }
        setTRule(_is.read(cache_tRule, 1, false));
    }

    public void setIFlag(int iFlag) {
        this.iFlag = iFlag;
    }

    public void setTRule(ModifyHuyaIdRule tRule) {
        this.tRule = tRule;
    }

    public void writeTo(JceOutputStream _os) {
        _os.write(iFlag, 0);
        // A null rule writes nothing, so tag 1 is left out of the encoding.
        if (null != this.tRule) {
            _os.write(this.tRule, 1);
            
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        JceOutputStream _os = new JceOutputStream();

        writeTo(_os);
        dest.writeByteArray(_os.toByteArray());
    }

    public static ModifyHuyaIdRule cache_tRule;

    public final static Parcelable.Creator<ModifyHuyaIdDetailInfo> CREATOR = new Parcelable.Creator<ModifyHuyaIdDetailInfo>() {

        @Override
         public ModifyHuyaIdDetailInfo createFromParcel(Parcel source) {
             // Mirrors writeToParcel: it wraps the byte array in a JceInputStream and decodes it
             // into a new default instance.
             byte _pkgBuff[] = source.createByteArray();
             JceInputStream _is = new JceInputStream();
             _is.warp(_pkgBuff);
             ModifyHuyaIdDetailInfo _result = new ModifyHuyaIdDetailInfo();
             _result.readFrom(_is);
             return _result;
         }

         @Override
         public ModifyHuyaIdDetailInfo[] newArray(int size) {
             return new ModifyHuyaIdDetailInfo[size];
         }
    };
}
