/*
 * Carries one optional text message as a JCE struct under tag 0 and moves it across Android
 * parcels by wrapping its JCE encoding in a byte array. writeToParcel encodes with writeTo and the
 * CREATOR decodes with readFrom, so both rely on the same tag.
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

public class PublishOrderInvitationRsp extends JceStruct implements Cloneable, Parcelable {
    public static final Parcelable.Creator<PublishOrderInvitationRsp> CREATOR;
    @Nullable
    public String sMessage;
    
    /**
     * Starts with an empty string, so a default instance writes tag 0 as an empty message rather
     * than omitting it.
     */
    public PublishOrderInvitationRsp() {
        this.sMessage = "";
    }
    
    /**
     * Stores the argument as given; a null message makes writeTo omit tag 0.
     */
    public PublishOrderInvitationRsp(final String sMessage) {
        this.sMessage = "";
        this.sMessage = sMessage;
    }
    
    public String className() {
        return "HUYA.PublishOrderInvitationRsp";
    }
    
    /**
     * Delegates to the superclass clone and returns null if that throws
     * CloneNotSupportedException.
     */
    public Object clone() {
        try {
            return super.clone();
        }
        catch (CloneNotSupportedException ex) {
            return null;
        }
    }
    
    public void display(final StringBuilder sb, final int n) {
        new JceDisplayer(sb, n).display(this.sMessage, "sMessage");
    }
    
    public boolean equals(final Object o) {
        if (this == o) {
            return true;
        }
        if (o != null && PublishOrderInvitationRsp.class == o.getClass()) {
            return JceUtil.equals(this.sMessage, ((PublishOrderInvitationRsp)o).sMessage);
        }
        return false;
    }
    
    public String fullClassName() {
        return "com.duowan.HUYA.PublishOrderInvitationRsp";
    }
    
    /**
     * With a single element Arrays.hashCode gives 31 + JceUtil.hashCode(sMessage); for example a
     * field hash of 5 gives 36.
     */
    public int hashCode() {
        return Arrays.hashCode(new int[] { JceUtil.hashCode(this.sMessage) });
    }
    
    public void readFrom(final JceInputStream jceInputStream) {
        // Read as optional, so a stream without tag 0 is accepted here.
        this.sMessage = jceInputStream.readString(0, false);
    }
    
    public void writeTo(final JceOutputStream jceOutputStream) {
        if (this.sMessage != null) {
            jceOutputStream.write(this.sMessage, 0);
        }
    }
    
    static {
        CREATOR = new Parcelable.Creator<PublishOrderInvitationRsp>() {
            // Counterpart of writeToParcel: takes the byte array, wraps it in a JceInputStream and
            // fills a new instance.
            public PublishOrderInvitationRsp createFromParcel(final Parcel parcel) {
                final byte[] byteArray = parcel.createByteArray();
                final JceInputStream jceInputStream = new JceInputStream();
                jceInputStream.warp(byteArray);
                final PublishOrderInvitationRsp publishOrderInvitationRsp = new PublishOrderInvitationRsp();
                publishOrderInvitationRsp.readFrom(jceInputStream);
                return publishOrderInvitationRsp;
            }
            
            public PublishOrderInvitationRsp[] newArray(final int n) {
                return new PublishOrderInvitationRsp[n];
            }
        };
    }
    
    /**
     * No file descriptors are parceled, so the content flags are zero.
     */
    public int describeContents() {
        return 0;
    }
    
    public void writeToParcel(final Parcel parcel, final int n) {
        final JceOutputStream jceOutputStream = new JceOutputStream();
        this.writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }
}
