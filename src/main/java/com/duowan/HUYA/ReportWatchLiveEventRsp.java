/*
 * Holds the single string returned after a watch-live event is reported, and converts it between
 * JCE bytes and Android parcels. writeTo stores sMessage under tag 0 and readFrom reads tag 0
 * back. writeToParcel and CREATOR both route through those two methods, so a parcel carries
 * exactly the same JCE bytes as the wire form.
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
 * 上报观众观看Live流的事件返回
 */
public class ReportWatchLiveEventRsp extends JceStruct implements Cloneable, Parcelable {

   /**
    * Marked nullable because writeTo leaves tag 0 out entirely when this is null, instead of
    * writing an empty string.
    */
   @Nullable 
   public String sMessage = "";

    public ReportWatchLiveEventRsp(){
    }
    public ReportWatchLiveEventRsp(String sMessage){
        this.sMessage = sMessage;
    }

    
    /**
     * Delegates to super.clone(); if that throws CloneNotSupportedException, the exception is
     * swallowed and the caller receives null.
     */
    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch(CloneNotSupportedException e) {
        }
        return o;
    }

    
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.sMessage, "sMessage");
    }

    
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        // Requires an exact class match, so a subclass instance never equals this type even when
        // the message is the same.
        if (null == o || ReportWatchLiveEventRsp.class != o.getClass()) {
            return false;
        }

        ReportWatchLiveEventRsp t = (ReportWatchLiveEventRsp) o;
        return (
            JceUtil.equals(this.sMessage, t.sMessage));
    }

    
    public int hashCode() {
        return Arrays.hashCode(new int[]{
            JceUtil.hashCode(this.sMessage)});
    }

    
    public void readFrom(JceInputStream _is) {
        // Tag 0 must match the tag used in writeTo; the false argument marks the field as not
        // required.
        this.sMessage = _is.readString(0, false);
    }

    
    public void writeTo(JceOutputStream _os) {
        if (null != this.sMessage) {
            _os.write(this.sMessage, 0);
        }
    }

    
    public String className() {
        return "HUYA.ReportWatchLiveEventRsp";
    }

    
    public String fullClassName() {
        return "com.duowan.HUYA.ReportWatchLiveEventRsp";
    }

    
    public static final Creator<ReportWatchLiveEventRsp> CREATOR = new Creator<ReportWatchLiveEventRsp>() {
        @Override
        public ReportWatchLiveEventRsp createFromParcel(Parcel source) {
            // Reads back the byte array written by writeToParcel and decodes it through readFrom
            // into a fresh instance, so these two methods must stay in step.
            byte[] bytes = source.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(bytes);
            ReportWatchLiveEventRsp r = new ReportWatchLiveEventRsp();
            r.readFrom(jceInputStream);
            return r;
        }

        @Override
        public ReportWatchLiveEventRsp[] newArray(int size) {
            return new ReportWatchLiveEventRsp[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        dest.writeByteArray(jceOutputStream.toByteArray());
    }
}
