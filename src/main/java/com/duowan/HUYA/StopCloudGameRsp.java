/*
 * Wraps a single string, sMessage, and moves it through the JCE tagged format as tag 0; writeTo
 * omits it when null, and readFrom treats it as optional. writeToParcel and CREATOR reuse that
 * encoding to pass instances between Android components as a byte array. equals and hashCode
 * depend on sMessage alone.
 */
package com.duowan.HUYA;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

public class StopCloudGameRsp extends JceStruct implements Cloneable, Parcelable {
    public String sMessage = "";

    /**
     * The setter receives the initializer's empty string, so a default instance never starts with
     * a null message.
     */
    public StopCloudGameRsp() {
        setSMessage(sMessage);
    }

    /**
     * Assigns directly instead of through setSMessage; since the setter is a plain assignment the
     * result is the same, and a null argument is kept.
     */
    public StopCloudGameRsp(String sMessage) {
        this.sMessage = sMessage;
    }

    @Override
    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {
        }
        return o;
    }

    public String className() {
        return "HUYA.StopCloudGameRsp";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.StopCloudGameRsp";
    }

    @Override
    public void display(StringBuilder sb, int level) {
        JceDisplayer _ds = new JceDisplayer(sb, level);
        _ds.display(sMessage, "sMessage");
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (null != o && StopCloudGameRsp.class == o.getClass()) {
            StopCloudGameRsp t = (StopCloudGameRsp) o;
            return JceUtil.equals(this.sMessage, t.sMessage);
        } else {
            return false;
        }
    }

    @Override
    public int hashCode() {
        return java.util.Arrays.hashCode(new int[]{
                JceUtil.hashCode(this.sMessage)});
    }

    public String getSMessage() {
        return sMessage;
    }

    public void setSMessage(String sMessage) {
        this.sMessage = sMessage;
    }

    public static final Creator<StopCloudGameRsp> CREATOR = new Creator<StopCloudGameRsp>() {
        @Override
        public StopCloudGameRsp createFromParcel(Parcel in) {
            // Must use createByteArray to match writeByteArray in writeToParcel; the bytes are
            // then decoded through readFrom into a new instance.
            byte[] buf = in.createByteArray();
            JceInputStream bis = new JceInputStream();
            bis.warp(buf);
            StopCloudGameRsp result = new StopCloudGameRsp();
            result.readFrom(bis);
            return result;
        }

        @Override
        public StopCloudGameRsp[] newArray(int size) {
            return new StopCloudGameRsp[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        JceOutputStream bos = new JceOutputStream();
        writeTo(bos);
        dest.writeByteArray(bos.toByteArray());
    }

    @Override
    public void readFrom(JceInputStream _is) {
        this.setSMessage(_is.readString(0, false));
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        if (null != this.sMessage) {
            _os.write(this.sMessage, 0);
        }
    }

}
