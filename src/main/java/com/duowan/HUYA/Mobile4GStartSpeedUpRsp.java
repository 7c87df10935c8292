/*
 * Holds a reply made of an integer result code, a correlation string and a message, and converts
 * it to and from the tagged JCE stream format at tags 0, 1 and 2. writeTo and readFrom mirror each
 * other, and the Parcelable methods reuse them: writeToParcel encodes the object into one byte
 * array, and CREATOR decodes that array into a fresh instance. equals, hashCode and display all
 * cover the same three fields.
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

public class Mobile4GStartSpeedUpRsp extends JceStruct implements Cloneable, Parcelable {
    public int iResp = 0;

    @Nullable
    public String sCorrelationId = "";

    @Nullable
    public String sMsg = "";

    public Mobile4GStartSpeedUpRsp() {
    }

    /**
     * Appends the three fields in tag order, each labelled with its field name, at the indent
     * level the caller passes.
     */
    public void display(StringBuilder sb, int level) {
        JceDisplayer jceDisplayer = new JceDisplayer(sb, level);
        jceDisplayer.display(this.iResp, "iResp");
        jceDisplayer.display(this.sCorrelationId, "sCorrelationId");
        jceDisplayer.display(this.sMsg, "sMsg");
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Requires the exact same class, so an instance of a subclass never equals an instance of
        // this class.
        if (obj == null || Mobile4GStartSpeedUpRsp.class != obj.getClass()) {
            return false;
        }
        Mobile4GStartSpeedUpRsp mobile4GStartSpeedUpRsp = (Mobile4GStartSpeedUpRsp) obj;
        return JceUtil.equals(this.iResp, mobile4GStartSpeedUpRsp.iResp) && JceUtil.equals(this.sCorrelationId, mobile4GStartSpeedUpRsp.sCorrelationId) && JceUtil.equals(this.sMsg, mobile4GStartSpeedUpRsp.sMsg);
    }

    public int hashCode() {
        // Hashes the same fields equals compares, in the same order, so equal objects give equal
        // hashes.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.iResp), JceUtil.hashCode(this.sCorrelationId), JceUtil.hashCode(this.sMsg)});
    }

    public void readFrom(JceInputStream jceInputStream) {
        // The current iResp is passed as the default, so if tag 0 is absent the field keeps its
        // value, which is 0 on an instance built by CREATOR.
        this.iResp = jceInputStream.read(this.iResp, 0, false);
        // readString takes no default, so the empty-string initializers do not survive a read;
        // both strings take whatever the stream returns for tags 1 and 2.
        this.sCorrelationId = jceInputStream.readString(1, false);
        this.sMsg = jceInputStream.readString(2, false);
    }

    public void writeTo(JceOutputStream jceOutputStream) {
        jceOutputStream.write(this.iResp, 0);
        // Null strings are skipped rather than written: iResp 5, sCorrelationId null and sMsg "ok"
        // write only tags 0 and 2.
        String sCorrelationId = this.sCorrelationId;
        if (sCorrelationId != null) {
            jceOutputStream.write(sCorrelationId, 1);
        }
        String sMsg = this.sMsg;
        if (sMsg != null) {
            jceOutputStream.write(sMsg, 2);
        }
    }

    public Mobile4GStartSpeedUpRsp(int iResp, String sCorrelationId, String sMsg) {
        this.iResp = iResp;
        this.sCorrelationId = sCorrelationId;
        this.sMsg = sMsg;
    }

    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException unused) {
            // A CloneNotSupportedException from super.clone() reaches the caller as a null result,
            // not as an exception.
            return null;
        }
    }

    public static final Parcelable.Creator<Mobile4GStartSpeedUpRsp> CREATOR = new Parcelable.Creator<Mobile4GStartSpeedUpRsp>() {
        public Mobile4GStartSpeedUpRsp[] newArray(int size) {
            return new Mobile4GStartSpeedUpRsp[size];
        }

        public Mobile4GStartSpeedUpRsp createFromParcel(Parcel parcel) {
            // The array must be one that writeToParcel wrote, because it is decoded with
            // readFrom's tags.
            byte[] bytes = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(bytes);
            Mobile4GStartSpeedUpRsp mobile4GStartSpeedUpRsp = new Mobile4GStartSpeedUpRsp();
            mobile4GStartSpeedUpRsp.readFrom(jceInputStream);
            return mobile4GStartSpeedUpRsp;
        }
    };

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }

    public String className() {
        return "HUYA.Mobile4GStartSpeedUpRsp";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.Mobile4GStartSpeedUpRsp";
    }
}
