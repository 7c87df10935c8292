/*
 * Holds one string, sMessage, and carries it in two encodings: JCE tagged binary through writeTo
 * and readFrom, and Android Parcel, which wraps that same binary as a byte array. writeToParcel
 * and CREATOR.createFromParcel are the two halves of one round trip, so both rely on writeTo and
 * readFrom using the same tag, 0. equals, hashCode and display all look only at sMessage.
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

public class ClearACVisitorListBadgeRsp extends JceStruct implements Cloneable, Parcelable {
    public static final Creator<ClearACVisitorListBadgeRsp> CREATOR = new Creator<ClearACVisitorListBadgeRsp>(){

        @Override
        public ClearACVisitorListBadgeRsp createFromParcel(Parcel parcel){
            // Reads back the array written by writeToParcel. warp points the stream at it, and
            // readFrom then fills a freshly default-constructed instance.
            byte[] bytes = parcel.createByteArray();
            JceInputStream stream = new JceInputStream();
            stream.warp(bytes);
            ClearACVisitorListBadgeRsp rsp = new ClearACVisitorListBadgeRsp();
            rsp.readFrom(stream);
            return rsp;
        }

        @Override
        public ClearACVisitorListBadgeRsp[] newArray(int size){
            return new ClearACVisitorListBadgeRsp[size];
        }
    };
    public String sMessage;

    /**
     * Both constructors start from "", so the field is non-null unless a caller passes null to the
     * second constructor or to setSMessage.
     */
    public ClearACVisitorListBadgeRsp(){
        this.sMessage = "";
        this.setSMessage("");
    }

    public ClearACVisitorListBadgeRsp(String sMessage){
        this.sMessage = "";
        this.setSMessage(sMessage);
    }

    @Override
    public Object clone(){
        try {
            return super.clone();
        }
        catch(CloneNotSupportedException e) {
            return null;
        }
    }

    public String className(){
        return "HUYA.ClearACVisitorListBadgeRsp";
    }

    @Override
    public void display(StringBuilder builder, int indent){
        new JceDisplayer(builder, indent).display(this.sMessage, "sMessage");
    }

    @Override
    public int describeContents(){
        return 0;
    }

    @Override
    public boolean equals(Object o){
        boolean result = true;
        if(this != o) {
            if(o == null) {
                result = false;
            }
            else if(ClearACVisitorListBadgeRsp.class != o.getClass()) {
                result = false;
            }
            else {
                ClearACVisitorListBadgeRsp other = (ClearACVisitorListBadgeRsp)o;
                if(!JceUtil.equals(this.sMessage, other.sMessage)) {
                    result = false;
                }
            }
        }

        return result;
    }

    public String fullClassName(){
        return "com.duowan.HUYA.ClearACVisitorListBadgeRsp";
    }

    public String getSMessage(){
        return this.sMessage;
    }

    @Override
    public int hashCode(){
        // Arrays.hashCode of a one-element array gives 31 + h, where h is
        // JceUtil.hashCode(sMessage). For example, h = 5 yields 36. It agrees with equals because
        // both use only sMessage.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.sMessage)});
    }

    @Override
    public void readFrom(JceInputStream stream){
        // Tag 0 must match the tag used in writeTo, and the false flag marks the field as
        // optional.
        this.setSMessage(stream.readString(0, false));
    }

    public void setSMessage(String sMessage){
        this.sMessage = sMessage;
    }

    @Override
    public void writeTo(JceOutputStream stream){
        // A null sMessage writes nothing, so tag 0 is simply absent from the bytes.
        if(this.sMessage != null) {
            stream.write(this.sMessage, 0);
        }
    }

    /**
     * flags is ignored; the parcel holds only the JCE bytes produced by writeTo.
     */
    public void writeToParcel(Parcel parcel, int flags){
        JceOutputStream stream = new JceOutputStream();
        this.writeTo(stream);
        parcel.writeByteArray(stream.toByteArray());
    }
}
