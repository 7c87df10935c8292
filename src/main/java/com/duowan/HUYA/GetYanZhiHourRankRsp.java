/*
 * Response payload wrapping one YanZhiHourRankInfo at JCE tag 0. writeTo omits the field when it
 * is null, and readFrom reads it as optional using the static cache_tRankInfo template, which is
 * created on the first decode and shared by all instances. writeToParcel stores writeTo's bytes in
 * the Parcel, and CREATOR decodes them through readFrom.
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

public class GetYanZhiHourRankRsp extends JceStruct implements Cloneable, Parcelable{
    /**
     * This is the only field; when it is null, writeTo emits no tags at all.
     */
    @Nullable
    public YanZhiHourRankInfo tRankInfo = null;

    public GetYanZhiHourRankRsp() {
    }
    @Override
    public Object clone() {
        Object o = null;
        try {
            // If CloneNotSupportedException is thrown, it is swallowed and null is returned.
            o = super.clone();
        }
        catch (CloneNotSupportedException e) {
        }
        return o;
    }
    @Override
    public void display(StringBuilder sb, int level) {
        JceDisplayer _os = new JceDisplayer(sb, level);
        _os.display(this.tRankInfo, "tRankInfo");
    }
    @Override
    public boolean equals(Object myObj) {
        if (this == myObj)
            return true;
        if (null == myObj)
            return false;
        if (GetYanZhiHourRankRsp.class != myObj.getClass())
            return false;
        GetYanZhiHourRankRsp myClz = (GetYanZhiHourRankRsp) myObj;
        // With a single field, equality reduces to the exact-class check plus one JceUtil.equals
        // on tRankInfo.
        return  JceUtil.equals(this.tRankInfo, myClz.tRankInfo);
    }
    @Override
    public int hashCode() {
        int result = 1;
        // The result is 31 + h for field hash h; for example, h = 4 gives 35.
        result = 31 * result + JceUtil.hashCode(this.tRankInfo);
        return result;
    }
    public void readFrom(JceInputStream _is) {
        // The template is created only while the static field is null and is then reused by every
        // instance's readFrom.
        if (cache_tRankInfo == null) {
            cache_tRankInfo = new YanZhiHourRankInfo();
        }
        this.tRankInfo = _is.read(cache_tRankInfo, 0, false);
    }
    public static YanZhiHourRankInfo cache_tRankInfo;
    public void writeTo(JceOutputStream _os) {
        // A null tRankInfo writes nothing, so the decoder sees tag 0 as absent.
        if (null != this.tRankInfo) {
            _os.write(this.tRankInfo, 0);
        }
    }
    @Override
    public int describeContents() {
        return 0;
    }
    @Override
    public void writeToParcel(Parcel _out, int flag) {
        // The flag is unused; the Parcel carries only the bytes from writeTo.
        JceOutputStream _os = new JceOutputStream();
        this.writeTo(_os);
        _out.writeByteArray(_os.toByteArray());
    }
    public GetYanZhiHourRankRsp(YanZhiHourRankInfo tRankInfo) {
        this.tRankInfo = tRankInfo;
    }
    public static final Creator<GetYanZhiHourRankRsp> CREATOR = new Creator<GetYanZhiHourRankRsp>() {
        @Override
        public GetYanZhiHourRankRsp createFromParcel(Parcel in) {
            JceInputStream _is = new JceInputStream();
            // The Parcel bytes are wrapped and run through readFrom on a new instance.
            _is.warp(in.createByteArray());
            GetYanZhiHourRankRsp stClass = new GetYanZhiHourRankRsp();
            stClass.readFrom(_is);
            return stClass;
        }

        @Override
        public GetYanZhiHourRankRsp[] newArray(int size) {
            return new GetYanZhiHourRankRsp[size];
        }
    };
    public String className() {
        // className returns the dotted name without the Java package prefix; fullClassName adds
        // the package.
        return "HUYA.GetYanZhiHourRankRsp";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.GetYanZhiHourRankRsp";
    }
}
