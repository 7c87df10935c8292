/*
 * Wraps one optional SendMessageReq as tag 0 so it can travel in Jce binary form or through an
 * Android Parcel. readFrom decodes the nested struct using a static template object created on
 * first use and kept for later reads, then stores the result through the setter. writeTo emits tag
 * 0 only when the field is non-null, so a default instance encodes to no fields at all.
 * writeToParcel and CREATOR carry that same encoding as one byte array.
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

public class DecorationInfoReq extends JceStruct implements Cloneable, Parcelable {
    public static final Parcelable.Creator<DecorationInfoReq> CREATOR = new Parcelable.Creator<DecorationInfoReq>() { // from class: com.duowan.HUYA.DecorationInfoReq.1
        @Override // android.os.Parcelable.Creator
        public DecorationInfoReq[] newArray(int size) {
            return new DecorationInfoReq[size];
        }

        @Override // android.os.Parcelable.Creator
        public DecorationInfoReq createFromParcel(Parcel parcel) {
            // Expects exactly the array produced by writeToParcel; decoding goes through readFrom
            // on a new empty instance.
            byte[] bytes = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(bytes);
            DecorationInfoReq decorationInfoReq = new DecorationInfoReq();
            decorationInfoReq.readFrom(jceInputStream);
            return decorationInfoReq;
        }
    };
    /**
     * Static and shared by every instance, it serves only as the template passed to the stream
     * when reading tag 0 and is never written out.
     */
    public static SendMessageReq cache_tSendMsgReq;
    /**
     * Null by default, and null means tag 0 is absent from the encoding.
     */
    public SendMessageReq tSendMsgReq;

    @Override
    public Object clone() {
        try {
            return (DecorationInfoReq) super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    @Override // com.duowan.taf.jce.JceStruct
    public void display(StringBuilder sb, int level) {
        // The class has a single field, so the dump holds only the nested request under its field
        // name.
        new JceDisplayer(sb, level).display(this.tSendMsgReq, "tSendMsgReq");
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || DecorationInfoReq.class != obj.getClass()) {
            return false;
        }
        // Equality rests on the nested request alone, compared through JceUtil.equals, so two
        // wrappers that both hold null are equal.
        return JceUtil.equals(this.tSendMsgReq, ((DecorationInfoReq) obj).tSendMsgReq);
    }

    public SendMessageReq getTSendMsgReq() {
        return this.tSendMsgReq;
    }

    @Override
    public int hashCode() {
        // The one-element array derives the hash from the same field that equals uses.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.tSendMsgReq)});
    }

    public void setTSendMsgReq(SendMessageReq sendMessageReq) {
        this.tSendMsgReq = sendMessageReq;
    }

    @Override // com.duowan.taf.jce.JceStruct
    public void readFrom(JceInputStream jceInputStream) {
        // Creates the template the first time any instance reads; later reads reuse the same
        // object.
        if (cache_tSendMsgReq == null) {
            cache_tSendMsgReq = new SendMessageReq();
        }
        setTSendMsgReq(jceInputStream.read(cache_tSendMsgReq, 0, false));
    }

    @Override // com.duowan.taf.jce.JceStruct
    public void writeTo(JceOutputStream jceOutputStream) {
        SendMessageReq sendMessageReq = this.tSendMsgReq;
        // Skipping null leaves tag 0 out, which readFrom tolerates because it reads the field as
        // not required.
        if (sendMessageReq != null) {
            jceOutputStream.write(sendMessageReq, 0);
        }
    }

    @Override // android.os.Parcelable
    public int describeContents() {
        return 0;
    }

    @Override // android.os.Parcelable
    public void writeToParcel(Parcel parcel, int flags) {
        // Same layout as the other Parcelable path: the full Jce encoding is stored as one byte
        // array for createFromParcel to decode.
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }

    /**
     * Starts with no nested request, so writeTo on a default instance writes nothing.
     */
    public DecorationInfoReq() {
        this.tSendMsgReq = null;
        setTSendMsgReq(null);
    }

    /**
     * Stores the given request through the setter; passing null gives the same state as the no-arg
     * constructor.
     */
    public DecorationInfoReq(SendMessageReq sendMessageReq) {
        this.tSendMsgReq = null;
        setTSendMsgReq(sendMessageReq);
    }

    public String className() {
        return "HUYA.DecorationInfoReq";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.DecorationInfoReq";
    }
}
