/*
 * Holds one level number and four strings as a JCE struct under tags 0 to 4. It is the rule object
 * nested inside ModifyHuyaIdDetailInfo. readFrom and writeTo walk the fields in the same tag
 * order, and the tag numbers in both must match for a round trip. For Android, writeToParcel and
 * CREATOR move the JCE bytes as one Parcel byte array instead of writing each field to the Parcel.
 * Equality and hashing cover all five fields.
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
 * 用户修改靓号机制
 */
public class ModifyHuyaIdRule extends JceStruct implements Cloneable, Parcelable {
    //等级
    public int iLevel = 0;

    //靓号名称
    @Nullable
    public String sName = "";

    //修改靓号规则
    @Nullable
    public String sRule = "";

    //图标
    @Nullable
    public String sLogo = "";

    //链接
    @Nullable
    public String sJumpUrl = "";

    public ModifyHuyaIdRule() {
        // Each field is sent through its setter with its own initial value. iLevel stays 0 and the
        // four strings stay "", and any later setter logic would also run on construction.
        setILevel(iLevel);
        setSName(sName);
        setSRule(sRule);
        setSLogo(sLogo);
        setSJumpUrl(sJumpUrl);
    }

    public ModifyHuyaIdRule(int iLevel, String sName, String sRule, String sLogo, String sJumpUrl) {
        setILevel(iLevel);
        setSName(sName);
        setSRule(sRule);
        setSLogo(sLogo);
        setSJumpUrl(sJumpUrl);
    }

    public String className() {
        return "HUYA.ModifyHuyaIdRule";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.ModifyHuyaIdRule";
    }

    @Override
    public Object clone() {
        Object o = null;

        try {
            // Object.clone copies the five references. Strings are immutable, so later setter
            // calls on the clone leave the original unchanged.
            o = super.clone();
        } catch (CloneNotSupportedException ex) {
            
        }
        
        return o;
    }

    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(iLevel, "iLevel");
        _ds.display(sName, "sName");
        _ds.display(sRule, "sRule");
        _ds.display(sLogo, "sLogo");
        _ds.display(sJumpUrl, "sJumpUrl");
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (null == o || ModifyHuyaIdRule.class != o.getClass()) {
            return false;
        }
        ModifyHuyaIdRule t = (ModifyHuyaIdRule) o;
        
        // Every field must match. JceUtil.equals is used for the strings, so they are compared
        // through that helper rather than with ==.
        return (JceUtil.equals(iLevel, t.iLevel)
                && JceUtil.equals(sName, t.sName)
                && JceUtil.equals(sRule, t.sRule)
                && JceUtil.equals(sLogo, t.sLogo)
                && JceUtil.equals(sJumpUrl, t.sJumpUrl));
    }

    public int getILevel() {
        return iLevel;
    }

    @Nullable
    public String getSJumpUrl() {
        return sJumpUrl;
    }

    @Nullable
    public String getSLogo() {
        return sLogo;
    }

    @Nullable
    public String getSName() {
        return sName;
    }

    @Nullable
    public String getSRule() {
        return sRule;
    }

    public int hashCode() {
        // Arrays.hashCode over five hashes h0..h4 gives 28629151 + 923521*h0 + 29791*h1 + 961*h2 +
        // 31*h3 + h4 in int arithmetic, so it can wrap around. Field order matters.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(iLevel), JceUtil.hashCode(sName), JceUtil.hashCode(sRule),
                JceUtil.hashCode(sLogo), JceUtil.hashCode(sJumpUrl)});
    }

    /**
     * Only iLevel passes its current value as a fallback. Each string takes whatever readString
     * returns for its tag, so after a read the "" defaults are not kept.
     */
    public void readFrom(JceInputStream _is) {
        //等级
        setILevel(_is.read(iLevel, 0, false));
        
        //靓号名称
        setSName(_is.readString(1, false));
        
        //修改靓号规则
        setSRule(_is.readString(2, false));
        
        //图标
        setSLogo(_is.readString(3, false));
        
        //链接
        setSJumpUrl(_is.readString(4, false));
    }

    public void setILevel(int iLevel) {
        this.iLevel = iLevel;
    }

    public void setSJumpUrl(String sJumpUrl) {
        this.sJumpUrl = sJumpUrl;
    }

    public void setSLogo(String sLogo) {
        this.sLogo = sLogo;
    }

    public void setSName(String sName) {
        this.sName = sName;
    }

    public void setSRule(String sRule) {
        this.sRule = sRule;
    }

    public void writeTo(JceOutputStream _os) {
        // iLevel is written even when it is 0. Each string is written only when non-null, so a
        // null field leaves its tag out of the stream.
        _os.write(iLevel, 0);
        
        if (null != this.sName) {
            _os.write(this.sName, 1);
            
        }
        
        if (null != this.sRule) {
            _os.write(this.sRule, 2);
            
        }
        
        if (null != this.sLogo) {
            _os.write(this.sLogo, 3);
            
        }
        
        if (null != this.sJumpUrl) {
            _os.write(this.sJumpUrl, 4);
            
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The Parcel flags are ignored. The same bytes come out whatever flags the caller passes.
        JceOutputStream _os = new JceOutputStream();

        writeTo(_os);
        dest.writeByteArray(_os.toByteArray());
    }

    public final static Parcelable.Creator<ModifyHuyaIdRule> CREATOR = new Parcelable.Creator<ModifyHuyaIdRule>() {

        @Override
         public ModifyHuyaIdRule createFromParcel(Parcel source) {
             // Decodes the byte array written by writeToParcel into a new instance by way of
             // readFrom.
             byte _pkgBuff[] = source.createByteArray();
             JceInputStream _is = new JceInputStream();
             _is.warp(_pkgBuff);
             ModifyHuyaIdRule _result = new ModifyHuyaIdRule();
             _result.readFrom(_is);
             return _result;
         }

         @Override
         public ModifyHuyaIdRule[] newArray(int size) {
             return new ModifyHuyaIdRule[size];
         }
    };
}
