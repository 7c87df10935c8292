/*
 * Response holding one list of ACQuickMessageList entries at JCE tag 0. readFrom and writeTo
 * define the encoding. The Parcelable members wrap those JCE bytes in a single Parcel byte array,
 * so both paths decode with the same template and tag. The field is set through setVMessage in
 * both constructors and in readFrom.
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

/**
 * AC快捷消息列表RSP CALL
 */
public class GetACQuickMessageListRsp extends JceStruct implements Cloneable, Parcelable {
    public static final Parcelable.Creator<GetACQuickMessageListRsp> CREATOR =
            new Parcelable.Creator<GetACQuickMessageListRsp>() {
                @Override
                public GetACQuickMessageListRsp[] newArray(int size) {
                    return new GetACQuickMessageListRsp[size];
                }

                @Override
                public GetACQuickMessageListRsp createFromParcel(Parcel parcel) {
                    // Rebuilds the object from the byte array that writeToParcel produced, going
                    // through readFrom.
                    byte[] bs = parcel.createByteArray();
                    JceInputStream stream = new JceInputStream();
                    stream.warp(bs);
                    GetACQuickMessageListRsp rsp = new GetACQuickMessageListRsp();
                    rsp.readFrom(stream);
                    return rsp;
                }
            };

    /**
     * A one-element list shared by every instance, whose item gives the reader the element type
     * for vMessage; it is created on the first decode.
     */
    public static ArrayList<ACQuickMessageList> cache_vMessage;

    public ArrayList<ACQuickMessageList> vMessage = null;

    public GetACQuickMessageListRsp() {
        // Leaves vMessage null; writeTo then writes nothing, so a default response encodes to an
        // empty body.
        setVMessage(null);
    }

    public GetACQuickMessageListRsp(ArrayList<ACQuickMessageList> vMessage) {
        setVMessage(vMessage);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void readFrom(JceInputStream stream) {
        // The template is built once; later decodes reuse it without touching its contents.
        if (cache_vMessage == null) {
            cache_vMessage = new ArrayList<ACQuickMessageList>();
            cache_vMessage.add(new ACQuickMessageList());
        }
        // Tag 0 here must match the tag written in writeTo.
        setVMessage(stream.read(cache_vMessage, 0, false));
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream stream = new JceOutputStream();
        writeTo(stream);
        parcel.writeByteArray(stream.toByteArray());
    }

    public String className() {
        return "HUYA.GetACQuickMessageListRsp";
    }

    @Override
    public void display(StringBuilder builder, int level) {
        JceDisplayer displayer = new JceDisplayer(builder, level);
        displayer.display(vMessage, "vMessage");
    }

    @Override
    public Object clone() {
        Object obj = null;

        try {
            // Shallow copy, so the clone and this object share one vMessage list.
            obj = super.clone();
        } catch (CloneNotSupportedException cloneNotSupportedException) {
        }
        return obj;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }

        if (null != obj && (GetACQuickMessageListRsp.class == obj.getClass())) {
            GetACQuickMessageListRsp rsp = (GetACQuickMessageListRsp) obj;
            return (JceUtil.equals(vMessage, rsp.vMessage));

        }

        return false;
    }

    @Override
    public int hashCode() {
        // With a single field hash h the result is 31 + h, for example 31 when h is 0.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(vMessage)});
    }

    public ArrayList<ACQuickMessageList> getVMessage() {
        return vMessage;
    }

    public String fullClassName() {
        return "com.duowan.HUYA.GetACQuickMessageListRsp";
    }

    public void setVMessage(ArrayList<ACQuickMessageList> vMessage) {
        this.vMessage = vMessage;
    }

    @Override
    public void writeTo(JceOutputStream stream) {
        // A null list is omitted, whereas an empty list is written as a list with no entries.
        if (null != vMessage) {
            stream.write(vMessage, 0);
        }
    }
}
