/*
 * Wraps a single message string in a response and moves it between JCE and Android parcels.
 * writeTo puts sMessage at tag 0 and readFrom takes it back from there. writeToParcel runs writeTo
 * into a fresh JceOutputStream and writes the resulting bytes as one array, which CREATOR later
 * wraps in a JceInputStream and hands to readFrom on a new instance. Both transports therefore
 * share one encoding, and any tag change must be made in writeTo and readFrom together.
 */
package com.duowan.HYMP;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

/**
 * 前台化响应
 */
public class ReportForegroundedRsp extends JceStruct implements Cloneable, Parcelable {
    public static final Parcelable.Creator<ReportForegroundedRsp> CREATOR = new Parcelable.Creator<ReportForegroundedRsp>() {

        /**{@inheritDoc} **/
        public ReportForegroundedRsp[] newArray(int size) {
            return new ReportForegroundedRsp[size];
        }

        /**{@inheritDoc} **/
        public ReportForegroundedRsp createFromParcel(Parcel parcel) {
            JceInputStream jceinputstream = new JceInputStream();
            // The parcel must hold exactly the array produced in writeToParcel, because nothing
            // else is written for this object.
            byte abyte0[] = parcel.createByteArray();
            jceinputstream.warp(abyte0);
            ReportForegroundedRsp reportforegroundedrsp = new ReportForegroundedRsp();
            reportforegroundedrsp.readFrom(jceinputstream);
            return reportforegroundedrsp;
        }
    };

    public String sMessage;

    public ReportForegroundedRsp() {
        sMessage = "";
        setSMessage(sMessage);
    }
    //附加信息
    public ReportForegroundedRsp(String s) {
        sMessage = "";
        // sMessage is reset to empty before s is applied, so a null s overrides that default and
        // leaves the field null.
        setSMessage(s);
    }

    /** {@inheritDoc} **/
    public Object clone() {
        Object obj = null;
        try {
            return super.clone();
        }
        catch (CloneNotSupportedException _ex) {
            return obj;
        }
    }//end of clone

    /** {@inheritDoc} **/
    public void display(StringBuilder stringbuilder, int level) {
        JceDisplayer jcedisplayer = new JceDisplayer(stringbuilder, level);
        jcedisplayer.display(sMessage, "sMessage");
    }//end of display

    /** {@inheritDoc} **/
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (null != obj) {
            // A mismatched class leaves this branch empty and reaches return false below, so only
            // exact ReportForegroundedRsp instances compare equal.
            if (ReportForegroundedRsp.class != obj.getClass()) {

            }
            else {
                ReportForegroundedRsp reportforegroundedrsp = (ReportForegroundedRsp) obj;
                boolean flag = JceUtil.equals(sMessage, reportforegroundedrsp.sMessage);
                return flag;
            }
        }
        return false;
    }//end of equals

    /**
     * Getter for 附加信息
     * 
    
     */
    public String getSMessage() {
        return sMessage;
    }//end of getSMessage

    /** {@inheritDoc} **/
    public int hashCode() {
        int ai[] = new int[1];
        ai[0] = JceUtil.hashCode(sMessage);
        // Arrays.hashCode over one element computes 31 * 1 + h, so a message hashing to 10 gives
        // 41, and equal messages give equal results.
        return Arrays.hashCode(ai);
    }//end of hashCode

    /** {@inheritDoc} **/
    public void readFrom(JceInputStream jceinputstream) {
        // The false flag reads tag 0 as not required, which matches the case where writeTo wrote
        // nothing for a null message.
        setSMessage(jceinputstream.readString(0, false));
    }//end of readFrom

    /**
     * Setter for 附加信息
     * 
    
     */
    public void setSMessage(String s) {
        sMessage = s;
    }//end of setSMessage

    /** {@inheritDoc} **/
    public void writeTo(JceOutputStream jceoutputstream) {
        // The null check keeps a null message off the wire entirely rather than writing tag 0.
        if (null != sMessage) {
            jceoutputstream.write(sMessage, 0);
        }
    }//end of writeTo

    /** {@inheritDoc} **/
    public String className() {
        return "HYMP.ReportForegroundedRsp";
    }//end of className

    /** {@inheritDoc} **/
    public int describeContents() {
        return 0;
    }//end of describeContents

    /** {@inheritDoc} **/
    public String fullClassName() {
        return "com.duowan.HYMP.ReportForegroundedRsp";
    }//end of fullClassName

    /** {@inheritDoc} **/
    public void writeToParcel(Parcel parcel, int flags) {
        // The stream is created per call, so each parcel gets an independent snapshot of the
        // current sMessage.
        JceOutputStream jceoutputstream = new JceOutputStream();
        writeTo(jceoutputstream);
        byte abyte0[] = jceoutputstream.toByteArray();
        parcel.writeByteArray(abyte0);
    }

}//end of ReportForegroundedRsp
