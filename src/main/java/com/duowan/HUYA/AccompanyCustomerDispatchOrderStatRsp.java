/*
 * Carries one dispatch-order notice struct as a JCE message that can also be sent through an
 * Android Parcel. writeTo puts the notice at tag 0 and readFrom reads it back from the same tag.
 * writeToParcel and CREATOR reuse exactly that encoding as a byte array. The static cache_tNotice
 * is created on demand during decoding and shared by all instances as the type template.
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

public class AccompanyCustomerDispatchOrderStatRsp extends JceStruct implements Cloneable, Parcelable {
    /**
     * Shared by all instances and filled on the first readFrom; it tells the stream what struct
     * type lives at tag 0.
     */
    public static AccompanyCustomerDispatchOrderNotice cache_tNotice;
    @Nullable
    public AccompanyCustomerDispatchOrderNotice tNotice = null;

    public AccompanyCustomerDispatchOrderStatRsp() {
    }

    public AccompanyCustomerDispatchOrderStatRsp(AccompanyCustomerDispatchOrderNotice accompanyCustomerDispatchOrderNotice) {
        this.tNotice = accompanyCustomerDispatchOrderNotice;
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

    /**
     * Writes only the JCE byte array to the parcel; createFromParcel must read the same array
     * back, so the two stay paired.
     */
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }

    public static final Parcelable.Creator<AccompanyCustomerDispatchOrderStatRsp> CREATOR = new Parcelable.Creator<AccompanyCustomerDispatchOrderStatRsp>() {
        // Builds a fresh instance and fills it through readFrom, so decoding from a parcel and
        // from the network share one path.
        public AccompanyCustomerDispatchOrderStatRsp createFromParcel(Parcel parcel) {
            byte[] createByteArray = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(createByteArray);
            AccompanyCustomerDispatchOrderStatRsp accompanyCustomerDispatchOrderStatRsp = new AccompanyCustomerDispatchOrderStatRsp();
            accompanyCustomerDispatchOrderStatRsp.readFrom(jceInputStream);
            return accompanyCustomerDispatchOrderStatRsp;
        }

        public AccompanyCustomerDispatchOrderStatRsp[] newArray(int size) {
            return new AccompanyCustomerDispatchOrderStatRsp[size];
        }
    };

    /**
     * Returns 0 because the parcel holds plain bytes and no file descriptors.
     */
    public int describeContents() {
        return 0;
    }

    public String fullClassName() {
        return "com.duowan.HUYA.AccompanyCustomerDispatchOrderStatRsp";
    }

    public String className() {
        return "HUYA.AccompanyCustomerDispatchOrderStatRsp";
    }

    /**
     * Appends the notice to sb under the label tNotice at the given indent level.
     */
    public void display(StringBuilder sb, int level) {
        JceDisplayer jceDisplayer = new JceDisplayer(sb, level);
        jceDisplayer.display(this.tNotice, "tNotice");
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Exact class match is required; a subclass or any other type gives false.
        if (obj == null || AccompanyCustomerDispatchOrderStatRsp.class != obj.getClass()) {
            return false;
        }
        return JceUtil.equals(this.tNotice, ((AccompanyCustomerDispatchOrderStatRsp) obj).tNotice);
    }

    public int hashCode() {
        // Uses the same field as equals, which keeps hashing consistent with equality.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.tNotice)});
    }

    public void readFrom(JceInputStream jceInputStream) {
        if (cache_tNotice == null) {
            cache_tNotice = new AccompanyCustomerDispatchOrderNotice();
        }
        // Tag 0 is optional, so a message without a notice still decodes.
        this.tNotice = jceInputStream.read(cache_tNotice, 0, false);
    }

    public void writeTo(JceOutputStream jceOutputStream) {
        AccompanyCustomerDispatchOrderNotice accompanyCustomerDispatchOrderNotice = this.tNotice;
        // A null notice is skipped entirely, so the encoded message has no tag 0.
        if (accompanyCustomerDispatchOrderNotice != null) {
            jceOutputStream.write(accompanyCustomerDispatchOrderNotice, 0);
        }
    }
}
