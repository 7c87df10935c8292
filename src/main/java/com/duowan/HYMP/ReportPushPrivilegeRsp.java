/*
 * Holds a single message string returned for the privilege report and serializes it at JCE tag 0.
 * writeToParcel converts the object to JCE bytes via writeTo and stores them as one byte array.
 * CREATOR reverses this by wrapping the array in a JceInputStream and running readFrom on a new
 * instance. Because both transports share writeTo and readFrom, the tag used there defines the
 * format for parcels too.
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
 * 上报安卓权限
 */
public class ReportPushPrivilegeRsp extends JceStruct implements Cloneable, Parcelable {
    public static final Parcelable.Creator<ReportPushPrivilegeRsp> CREATOR = new Parcelable.Creator<ReportPushPrivilegeRsp>() {

        /**{@inheritDoc} **/
        public ReportPushPrivilegeRsp[] newArray(int size) {
            return new ReportPushPrivilegeRsp[size];
        }

        /**{@inheritDoc} **/
        public ReportPushPrivilegeRsp createFromParcel(Parcel parcel) {
            JceInputStream jceinputstream = new JceInputStream();
            // The whole object travels as this one array, so it must be exactly what writeToParcel
            // produced for the same class.
            byte abyte0[] = parcel.createByteArray();
            jceinputstream.warp(abyte0);
            ReportPushPrivilegeRsp reportpushprivilegersp = new ReportPushPrivilegeRsp();
            reportpushprivilegersp.readFrom(jceinputstream);
            return reportpushprivilegersp;
        }
    };

    public String sMessage;

    public ReportPushPrivilegeRsp() {
        sMessage = "";
        setSMessage(sMessage);
    }
    //附加信息
    public ReportPushPrivilegeRsp(String s) {
        sMessage = "";
        // The empty string is only a starting value; setSMessage then stores s as given, including
        // null.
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
            // A different runtime class goes through this empty branch to the return false after
            // it.
            if (ReportPushPrivilegeRsp.class != obj.getClass()) {

            }
            else {
                ReportPushPrivilegeRsp reportpushprivilegersp = (ReportPushPrivilegeRsp) obj;
                boolean flag = JceUtil.equals(sMessage, reportpushprivilegersp.sMessage);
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
        // For the one-element array, the result is 31 + h; for example, a message hash of 7 gives
        // 38.
        return Arrays.hashCode(ai);
    }//end of hashCode

    /** {@inheritDoc} **/
    public void readFrom(JceInputStream jceinputstream) {
        // Tag 0 is read as not required, so input that omits it, as writeTo does for a null
        // message, is accepted.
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
        if (null != sMessage) {
            // A null message is left out of the stream instead of being written at tag 0.
            jceoutputstream.write(sMessage, 0);
        }
    }//end of writeTo

    /** {@inheritDoc} **/
    public String className() {
        return "HYMP.ReportPushPrivilegeRsp";
    }//end of className

    /** {@inheritDoc} **/
    public int describeContents() {
        return 0;
    }//end of describeContents

    /** {@inheritDoc} **/
    public String fullClassName() {
        return "com.duowan.HYMP.ReportPushPrivilegeRsp";
    }//end of fullClassName

    /** {@inheritDoc} **/
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream jceoutputstream = new JceOutputStream();
        // The JCE bytes are produced fresh on each call, so later changes to sMessage do not
        // affect a parcel that was already written.
        writeTo(jceoutputstream);
        byte abyte0[] = jceoutputstream.toByteArray();
        parcel.writeByteArray(abyte0);
    }

}//end of ReportPushPrivilegeRsp
