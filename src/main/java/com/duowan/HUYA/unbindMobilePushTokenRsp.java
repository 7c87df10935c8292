/*
 * Carries an integer result code and a message string under JCE tags 0 and 1. writeTo and readFrom
 * share those tags. writeToParcel and CREATOR move the same JCE bytes through a Parcel as a single
 * byte array, so a parcel round trip decodes exactly what writeTo encoded.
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

public class unbindMobilePushTokenRsp extends JceStruct implements Cloneable, Parcelable {
    public static final Parcelable.Creator<unbindMobilePushTokenRsp> CREATOR = new Parcelable.Creator<unbindMobilePushTokenRsp>() {
        // Wraps the byte array written by writeToParcel and decodes it through readFrom into a new
        // instance.
        public unbindMobilePushTokenRsp createFromParcel(Parcel parcel) {
            byte[] _bs = parcel.createByteArray();
            JceInputStream _jis = new JceInputStream();
            _jis.warp(_bs);
            unbindMobilePushTokenRsp _unbindmobilepushtokenrsp = new unbindMobilePushTokenRsp();
            _unbindmobilepushtokenrsp.readFrom(_jis);
            return _unbindmobilepushtokenrsp;
        }

        public unbindMobilePushTokenRsp[] newArray(int size) {
            return new unbindMobilePushTokenRsp[size];
        }
    };
    public int iRet = 0;
    @Nullable
    public String sMessage = "";

    public unbindMobilePushTokenRsp() {
    }

    public unbindMobilePushTokenRsp(int iRet, String sMessage) {
        this.iRet = iRet;
        this.sMessage = sMessage;
    }

    public String className() {
        return "HUYA.unbindMobilePushTokenRsp";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.unbindMobilePushTokenRsp";
    }

    public int describeContents() {
        return 0;
    }

    /**
     * Returns null rather than throwing if cloning is refused.
     */
    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream _jos = new JceOutputStream();
        writeTo(_jos);
        parcel.writeByteArray(_jos.toByteArray());
    }

    /**
     * Reads the same two tags that writeTo writes. The false flag marks each tag as optional to
     * the reader.
     */
    public void readFrom(JceInputStream jceInputStream) {
        this.iRet = jceInputStream.read(this.iRet, 0, false);
        this.sMessage = jceInputStream.readString(1, false);
    }

    /**
     * iRet is always written because an int cannot be null. sMessage is written only when
     * non-null, so a null message leaves tag 1 out of the output. A default-built instance writes
     * 0 at tag 0 and an empty string at tag 1.
     */
    public void writeTo(JceOutputStream jceOutputStream) {
        jceOutputStream.write(this.iRet, 0);
        if (this.sMessage != null) {
            jceOutputStream.write(this.sMessage, 1);
        }
    }

    public void display(StringBuilder sb, int level) {
        JceDisplayer _os = new JceDisplayer(sb, level);
        _os.display(this.iRet, "iRet");
        _os.display(this.sMessage, "sMessage");
    }

    /**
     * Only an object of exactly this class can match. Both fields are then compared with
     * JceUtil.equals.
     */
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || unbindMobilePushTokenRsp.class != obj.getClass()) {
            return false;
        }
        unbindMobilePushTokenRsp _o = (unbindMobilePushTokenRsp) obj;
        if (!JceUtil.equals(this.iRet, _o.iRet) || !JceUtil.equals(this.sMessage, _o.sMessage)) {
            return false;
        }
        return true;
    }

    /**
     * Hashes the fields in the same order that equals compares them.
     */
    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.iRet), JceUtil.hashCode(this.sMessage)});
    }
}
