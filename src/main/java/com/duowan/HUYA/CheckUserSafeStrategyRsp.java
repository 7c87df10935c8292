/*
 * Holds two strings at tags 0 and 1 as a JCE struct that can also cross an Android Parcel.
 * Constructors and readFrom assign both strings through their setters, and the getters return
 * them. writeToParcel serializes through writeTo into one byte array, and CREATOR decodes that
 * array with readFrom into a fresh instance.
 */
package com.duowan.HUYA;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

public class CheckUserSafeStrategyRsp extends JceStruct implements Cloneable, Parcelable {
    public CheckUserSafeStrategyRsp() {
        // Field initializers have already run, so this.sUrl is "" here and both fields end as
        // empty strings.
        setSMsg("");
        setSUrl(this.sUrl);
    }

    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {
        }

        // If super.clone throws CloneNotSupportedException, the exception is swallowed and null is
        // returned.
        return o;
    }

    public void display(StringBuilder sb, int level) {
        JceDisplayer displayer = new JceDisplayer(sb, level);
        displayer.display(this.sMsg, "sMsg");
        displayer.display(this.sUrl, "sUrl");
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (null == obj) {
            return false;
        }

        if (CheckUserSafeStrategyRsp.class != obj.getClass()) {
            return false;
        }

        CheckUserSafeStrategyRsp tRsp = (CheckUserSafeStrategyRsp) obj;
        // Both strings must match, and the other object must be exactly this class.
        return JceUtil.equals(this.sMsg, tRsp.sMsg) &&
                JceUtil.equals(this.sUrl, tRsp.sUrl);
    }

    public String fullClassName() {
        return "com.duowan.HUYA.CheckUserSafeStrategyRsp";
    }

    public String className() {
        return "HUYA.CheckUserSafeStrategyRsp";
    }

    public int hashCode() {
        int[] results = new int[2];
        results[0] = JceUtil.hashCode(this.sMsg);
        results[1] = JceUtil.hashCode(this.sUrl);
        // This evaluates to (31 + h(sMsg)) * 31 + h(sUrl), using the fields that equals compares.
        return Arrays.hashCode(results);
    }

    public void writeTo(JceOutputStream os) {
        // Each string is written only when it is not null, so either one may be missing from the
        // stream.
        if (this.sMsg != null) {
            os.write(this.sMsg, 0);
        }
        if (this.sUrl != null) {
            os.write(this.sUrl, 1);
        }
    }

    public void readFrom(JceInputStream is) {
        // Both tags are read as not required, and the results go through the setters.
        setSMsg(is.readString(0, false));
        setSUrl(is.readString(1, false));
    }

    public String sMsg = "";
    public String sUrl = "";

    /**
     * Stores the arguments as given, including null.
     */
    public CheckUserSafeStrategyRsp(String sMsg, String sUrl) {
        setSMsg(sMsg);
        setSUrl(sUrl);
    }

    public void writeToParcel(Parcel parcel, int flag) {
        JceOutputStream jos = new JceOutputStream();
        writeTo(jos);
        parcel.writeByteArray(jos.toByteArray());
    }

    public static final Creator<CheckUserSafeStrategyRsp> CREATOR = new Creator<CheckUserSafeStrategyRsp>() {
        public CheckUserSafeStrategyRsp createFromParcel(Parcel p) {
            JceInputStream jis = new JceInputStream();
            jis.warp(p.createByteArray());
            // The byte array written by writeToParcel is decoded into a new no-argument instance.
            CheckUserSafeStrategyRsp jceStruct = new CheckUserSafeStrategyRsp();
            jceStruct.readFrom(jis);
            return jceStruct;
        }

        public CheckUserSafeStrategyRsp[] newArray(int size) {
            return new CheckUserSafeStrategyRsp[size];
        }
    };

    public int describeContents() {
        return 0;
    }

    public String getSMsg() {
        return this.sMsg;
    }

    public void setSMsg(String smsg) {
        this.sMsg = smsg;
    }

    public String getSUrl() {
        return this.sUrl;
    }

    /**
     * Plain assignment with no check, so null is kept and writeTo will then omit tag 1.
     */
    public void setSUrl(String surl) {
        this.sUrl = surl;
    }
}
