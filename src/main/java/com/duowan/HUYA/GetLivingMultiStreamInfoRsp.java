/*
 * Response struct holding a message string and a list of MultiStreamInfo entries, encoded as JCE
 * tags 0 and 1. It is carried between Android processes as a Parcel byte array. readFrom and
 * writeTo must use the same tag numbers, and writeTo omits either field when it is null. The
 * static list cache is built on the first decode and then reused by every instance as the template
 * for reading tag 1. writeToParcel and CREATOR wrap exactly that encoding, so changes to the tags
 * affect both the stream and the Parcel forms.
 */
package com.duowan.HUYA;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.ArrayList;
import java.util.Arrays;

public class GetLivingMultiStreamInfoRsp extends JceStruct implements Cloneable, Parcelable {
    public static final Parcelable.Creator<GetLivingMultiStreamInfoRsp> CREATOR = new Parcelable.Creator<GetLivingMultiStreamInfoRsp>() {
        @Override
        public GetLivingMultiStreamInfoRsp createFromParcel(Parcel parcel) {
            byte[] bArray = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(bArray);
            GetLivingMultiStreamInfoRsp getLivingMultiStreamInfoRsp = new GetLivingMultiStreamInfoRsp();
            getLivingMultiStreamInfoRsp.readFrom(jceInputStream);
            return getLivingMultiStreamInfoRsp;
        }

        @Override
        public GetLivingMultiStreamInfoRsp[] newArray(int size) {
            return new GetLivingMultiStreamInfoRsp[size];
        }
    };
    /**
     * Holds a single placeholder MultiStreamInfo that gives the decoder the element type of the
     * list. It is shared by all instances.
     */
    public static ArrayList<MultiStreamInfo> cache_vMultiStreamInfo;
    public String sMessage = "";
    public ArrayList<MultiStreamInfo> vMultiStreamInfo = null;

    /**
     * Runs the defaults through the setters, so a new instance starts with an empty message and a
     * null list.
     */
    public GetLivingMultiStreamInfoRsp() {
        setSMessage(this.sMessage);
        setVMultiStreamInfo(this.vMultiStreamInfo);
    }

    /**
     * Stores the list reference as given, so later changes a caller makes to that list show
     * through this object.
     */
    public GetLivingMultiStreamInfoRsp(String sMessage, ArrayList<MultiStreamInfo> vMultiStreamInfo) {
        setSMessage(sMessage);
        setVMultiStreamInfo(vMultiStreamInfo);
    }

    public String className() {
        return "HUYA.GetLivingMultiStreamInfoRsp";
    }

    @Override
    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void display(StringBuilder sb, int level) {
        JceDisplayer jceDisplayer = new JceDisplayer(sb, level);
        jceDisplayer.display(this.sMessage, "sMessage");
        jceDisplayer.display(this.vMultiStreamInfo, "vMultiStreamInfo");
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || GetLivingMultiStreamInfoRsp.class != obj.getClass()) {
            return false;
        }
        GetLivingMultiStreamInfoRsp getLivingMultiStreamInfoRsp = (GetLivingMultiStreamInfoRsp) obj;
        // Both fields go through JceUtil.equals, so two responses are equal only when the message
        // and the list compare equal.
        if (JceUtil.equals(this.sMessage, getLivingMultiStreamInfoRsp.sMessage) && JceUtil.equals(this.vMultiStreamInfo, getLivingMultiStreamInfoRsp.vMultiStreamInfo)) {
            return true;
        }
        return false;
    }

    public String fullClassName() {
        return "com.duowan.HUYA.GetLivingMultiStreamInfoRsp";
    }

    public String getSMessage() {
        return this.sMessage;
    }

    public ArrayList<MultiStreamInfo> getVMultiStreamInfo() {
        return this.vMultiStreamInfo;
    }

    @Override
    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.sMessage), JceUtil.hashCode(this.vMultiStreamInfo)});
    }

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        // Tag 0 is read first and is optional, so input without a message still decodes.
        setSMessage(jceInputStream.readString(0, false));
        // Builds the one-element template list only on the first decode. Later calls from any
        // instance reuse it.
        if (cache_vMultiStreamInfo == null) {
            cache_vMultiStreamInfo = new ArrayList<>();
            MultiStreamInfo multiStreamInfo = new MultiStreamInfo();
            cache_vMultiStreamInfo.add(multiStreamInfo);
        }
        // read returns a general object, so the result is cast back to the list type before it
        // reaches the setter. Tag 1 is optional.
        setVMultiStreamInfo((ArrayList) jceInputStream.read(cache_vMultiStreamInfo, 1, false));
    }

    public void setSMessage(String sMessage) {
        this.sMessage = sMessage;
    }

    public void setVMultiStreamInfo(ArrayList<MultiStreamInfo> vMultiStreamInfo) {
        this.vMultiStreamInfo = vMultiStreamInfo;
    }

    @Override
    public void writeTo(JceOutputStream jceOutputStream) {
        // A null message or list is left out of the encoding, so a decoded copy sees that tag as
        // absent rather than empty.
        if (this.sMessage != null) {
            jceOutputStream.write(this.sMessage, 0);
        }
        if (this.vMultiStreamInfo != null) {
            jceOutputStream.write(this.vMultiStreamInfo, 1);
        }
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream jceOutputStream = new JceOutputStream();
        // Serialises through writeTo, so the Parcel carries exactly the JCE bytes that CREATOR
        // later decodes. The flags argument is not used.
        writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }
}
