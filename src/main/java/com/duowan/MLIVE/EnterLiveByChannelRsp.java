/*
 * Carries the reply to a channel-based room entry: an EnterLiveRsp at tag 0 and a LiveInfo at tag
 * 1, both optional. writeTo skips either one when it is null. readFrom decodes each through a
 * static template that is created lazily and shared by all instances. The Parcel methods move the
 * same JCE bytes as one byte array, and equals and hashCode both use the two nested objects.
 */
package com.duowan.MLIVE;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

public class EnterLiveByChannelRsp extends JceStruct implements Cloneable, Parcelable {
    /**
     * Both parts start null, so writeTo on a fresh reply writes no tags at all.
     */
    public EnterLiveByChannelRsp() {
        this.tEnterRsp = null;
        this.tLiveInfo = null;
        setTEnterRsp(this.tEnterRsp);
        setTLiveInfo(this.tLiveInfo);
    }
    /**
     * 进入直播间响应消息
     */
    public EnterLiveRsp tEnterRsp = null;

    /**
     * 直播间信息
     */
    public LiveInfo tLiveInfo = null;

    /**
     * Returns null if super.clone() throws CloneNotSupportedException.
     */
    @Override
    public Object clone() {
        Object o = null;

        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {
        }

        return o;
    }

    @Override
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(tEnterRsp,  "tEnterRsp");
        _ds.display(tLiveInfo,  "tLiveInfo");
    }

    @Override
    public boolean equals(Object _o) {
        if (this == _o) {
            return true;
        }

        if (null == _o) {
            return false;
        }

        // An exact class match is required, so subclasses never compare equal.
        if (EnterLiveByChannelRsp.class != _o.getClass()) {
            return false;
        }

        EnterLiveByChannelRsp that = (EnterLiveByChannelRsp) _o;
        return JceUtil.equals(this.tEnterRsp, that.tEnterRsp )
                && JceUtil.equals(this.tLiveInfo, that.tLiveInfo );
    }

    @Override
    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(tEnterRsp), JceUtil.hashCode(tLiveInfo)});
    }

    /**
     * One static template per nested type. Each is built on the first readFrom and then reused by
     * every later decode in the process.
     */
    public static EnterLiveRsp cache_tEnterRsp = null; 
    public static LiveInfo cache_tLiveInfo = null;

    @Override
    public void readFrom(JceInputStream _is) {
        if(cache_tEnterRsp==null){
            cache_tEnterRsp = new EnterLiveRsp() ;
        }
        // Both tags are read as optional. Each template has to exist before its read, which is why
        // each null check sits just above its read.
        setTEnterRsp        (_is.read(cache_tEnterRsp,0, false));
        if(cache_tLiveInfo==null){
            cache_tLiveInfo = new LiveInfo() ;
        }
        setTLiveInfo        (_is.read(cache_tLiveInfo,1, false));
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        // Null parts are skipped, so a reply with only tLiveInfo set writes tag 1 alone.
        if (null != this.tEnterRsp) {
            _os.write(this.tEnterRsp, 0);
        }
        if (null != this.tLiveInfo) {
            _os.write(this.tLiveInfo, 1);
        }
    }

    //--   get set
    public EnterLiveRsp getTEnterRsp() {
        return this.tEnterRsp;
    }

    public void setTEnterRsp(EnterLiveRsp value) {
        this.tEnterRsp = value;
    }

    public LiveInfo getTLiveInfo() {
        return this.tLiveInfo;
    }

    public void setTLiveInfo(LiveInfo value) {
        this.tLiveInfo = value;
    }

    public EnterLiveByChannelRsp(EnterLiveRsp tEnterRsp, LiveInfo tLiveInfo) { 
        this.tEnterRsp = tEnterRsp ;
        setTEnterRsp (this.tEnterRsp );
        this.tLiveInfo = tLiveInfo ;
        setTLiveInfo (this.tLiveInfo );
    }

    public String className() {
        return "MLIVE.EnterLiveByChannelRsp";
    }

    public String fullClassName() {
        return "com.duowan.MLIVE.EnterLiveByChannelRsp";
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        JceOutputStream jos = new JceOutputStream();
        writeTo(jos);
        byte [] byteArray = jos.toByteArray();
        dest.writeByteArray(byteArray);
    }

    public static final Creator<EnterLiveByChannelRsp> CREATOR = new Creator<EnterLiveByChannelRsp>() {
        @Override
        public EnterLiveByChannelRsp createFromParcel(Parcel source) {
            // Rebuilds the reply from the parcelled bytes through a fresh object and readFrom.
            byte [] bytes = source.createByteArray();
            JceInputStream jis = new JceInputStream () ;
            jis .warp(bytes) ;
            EnterLiveByChannelRsp rsp = new EnterLiveByChannelRsp();
            rsp.readFrom(jis);
            return rsp;
        }

        @Override
        public EnterLiveByChannelRsp[] newArray(int size) {
            return new EnterLiveByChannelRsp[size];
        }
    };
}
