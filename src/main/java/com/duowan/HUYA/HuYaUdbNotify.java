/*
 * Pairs an int notify type with a message string and converts the pair between fields, JCE tagged
 * bytes (tag 0 for the type, tag 1 for the message) and Android Parcels. writeToParcel stores the
 * writeTo bytes as one array, and CREATOR wraps that array and runs readFrom on a new instance.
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

public class HuYaUdbNotify extends JceStruct implements Cloneable, Parcelable {
    public static int cache_eNotifyType;
    public static final Creator<HuYaUdbNotify> CREATOR;
    public int eNotifyType = 0;
    @Nullable
    public String sMsg = "";

    public HuYaUdbNotify() {
    }

    /**
     * Stores both values as given; a null sMsg is allowed and is later skipped by writeTo.
     */
    public HuYaUdbNotify(int eNotifyType, String sMsg) {
        this.eNotifyType = eNotifyType;
        this.sMsg = sMsg;
    }

    public String className() {
        return "HUYA.HuYaUdbNotify";
    }

    /**
     * Shallow copy; both fields are immutable or primitive, so the copy is independent.
     */
    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    public void display(StringBuilder sb, int level) {
        JceDisplayer jceDisplayer = new JceDisplayer(sb, level);
        jceDisplayer.display(this.eNotifyType, "eNotifyType");
        jceDisplayer.display(this.sMsg, "sMsg");
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Only an exact HuYaUdbNotify can match; subclasses return false.
        if (obj == null || HuYaUdbNotify.class != obj.getClass()) {
            return false;
        }
        HuYaUdbNotify huYaUdbNotify = (HuYaUdbNotify) obj;
        if (JceUtil.equals(this.eNotifyType, huYaUdbNotify.eNotifyType) && JceUtil.equals((Object) this.sMsg, (Object) huYaUdbNotify.sMsg)) {
            return true;
        }
        return false;
    }

    public String fullClassName() {
        return "com.duowan.HUYA.HuYaUdbNotify";
    }

    public int hashCode() {
        // With h0 for eNotifyType and h1 for sMsg, Arrays.hashCode gives 31*(31+h0)+h1, which is
        // 961+31*h0+h1.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.eNotifyType), JceUtil.hashCode((Object) this.sMsg)});
    }

    public void readFrom(JceInputStream jceInputStream) {
        // The current eNotifyType is the fallback if tag 0 is absent; sMsg takes whatever
        // readString returns for tag 1.
        this.eNotifyType = jceInputStream.read(this.eNotifyType, 0, false);
        this.sMsg = jceInputStream.readString(1, false);
    }

    public void writeTo(JceOutputStream jceOutputStream) {
        // eNotifyType is always written; sMsg is written only when it is not null, so the stream
        // may hold tag 0 alone.
        jceOutputStream.write(this.eNotifyType, 0);
        String msg = this.sMsg;
        if (msg != null) {
            jceOutputStream.write(msg, 1);
        }
    }

    public int describeContents() {
        return 0;
    }

    /**
     * flags is ignored; the whole struct goes into the parcel as one JCE byte array.
     */
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }

    static {
        Creator<HuYaUdbNotify> creator = new Creator<HuYaUdbNotify>() {

            // Mirrors writeToParcel by reading the byte array back and decoding it into a new
            // instance.
            public HuYaUdbNotify createFromParcel(Parcel parcel) {
                byte[] createByteArray = parcel.createByteArray();
                JceInputStream jceInputStream = new JceInputStream();
                jceInputStream.warp(createByteArray);
                HuYaUdbNotify huYaUdbNotify = new HuYaUdbNotify();
                huYaUdbNotify.readFrom(jceInputStream);
                return huYaUdbNotify;
            }

            public HuYaUdbNotify[] newArray(int size) {
                return new HuYaUdbNotify[size];
            }
        };
        CREATOR = creator;
    }
}
