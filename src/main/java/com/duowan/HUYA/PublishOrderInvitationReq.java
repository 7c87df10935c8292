/*
 * Holds a request made of a user id struct, two long uids and a requirement struct, and converts
 * it to and from the JCE tagged binary form. writeTo emits the fields under tags 0 to 3 and
 * readFrom reads the same tags back, so the two must stay in step. Android parceling reuses that
 * form: writeToParcel stores the encoded bytes as one byte array and CREATOR decodes them into a
 * fresh instance. Two static template objects are created on the first decode and then shared by
 * all instances.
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

public class PublishOrderInvitationReq extends JceStruct implements Cloneable, Parcelable {
    /**
     * Template passed to the stream when tag 0 is decoded; built on the first readFrom and shared
     * by every instance afterwards.
     */
    public static UserId cache_tId;
    public static AccompanyOrderRequirement cache_tRequirement;
    public static final Parcelable.Creator<PublishOrderInvitationReq> CREATOR;
    /**
     * Null after the default constructor; writeTo leaves tag 0 out while it is null.
     */
    @Nullable
    public UserId tId;
    public long lPresenterUid;
    public long lCustomerUid;
    @Nullable
    public AccompanyOrderRequirement tRequirement;
    
    public PublishOrderInvitationReq() {
        this.tId = null;
        this.lPresenterUid = 0;
        this.lCustomerUid = 0;
        this.tRequirement = null;
    }
    
    /**
     * Each argument is stored as given, nulls included, replacing the default values assigned just
     * before.
     */
    public PublishOrderInvitationReq(UserId tId, long lPresenterUid, long lCustomerUid, AccompanyOrderRequirement tRequirement) {
        this.tId = null;
        this.lPresenterUid = 0;
        this.lCustomerUid = 0;
        this.tRequirement = null;
        this.tId = tId;
        this.lPresenterUid = lPresenterUid;
        this.lCustomerUid = lCustomerUid;
        this.tRequirement = tRequirement;
    }
    
    public String className() {
        return "HUYA.PublishOrderInvitationReq";
    }
    
    public Object clone() {
        try {
            return super.clone();
        }
        catch (CloneNotSupportedException ex) {
            return null;
        }
    }
    
    public void display(final StringBuilder sb, final int n) {
        final JceDisplayer jceDisplayer = new JceDisplayer(sb, n);
        jceDisplayer.display(this.tId, "tId");
        jceDisplayer.display(this.lPresenterUid, "lPresenterUid");
        jceDisplayer.display(this.lCustomerUid, "lCustomerUid");
        jceDisplayer.display(this.tRequirement, "tRequirement");
    }
    
    /**
     * Requires the exact same class, so a subclass instance is never equal, then compares all four
     * fields through JceUtil in declaration order.
     */
    public boolean equals(final Object o) {
        if (this == o) {
            return true;
        }
        if (o != null && PublishOrderInvitationReq.class == o.getClass()) {
            final PublishOrderInvitationReq publishOrderInvitationReq = (PublishOrderInvitationReq)o;
            return JceUtil.equals(this.tId, publishOrderInvitationReq.tId) && JceUtil.equals(this.lPresenterUid, publishOrderInvitationReq.lPresenterUid) && JceUtil.equals(this.lCustomerUid, publishOrderInvitationReq.lCustomerUid) && JceUtil.equals(this.tRequirement, publishOrderInvitationReq.tRequirement);
        }
        return false;
    }
    
    public String fullClassName() {
        return "com.duowan.HUYA.PublishOrderInvitationReq";
    }
    
    /**
     * Hashes the same four fields that equals compares, so equal requests give equal codes.
     */
    public int hashCode() {
        return Arrays.hashCode(new int[] { JceUtil.hashCode(this.tId), JceUtil.hashCode(this.lPresenterUid), JceUtil.hashCode(this.lCustomerUid), JceUtil.hashCode(this.tRequirement) });
    }
    
    public void readFrom(final JceInputStream jceInputStream) {
        if (PublishOrderInvitationReq.cache_tId == null) {
            PublishOrderInvitationReq.cache_tId = new UserId();
        }
        // Tags 0 to 3 here must match the tags used in writeTo; every field is read as optional.
        this.tId = jceInputStream.read(PublishOrderInvitationReq.cache_tId, 0, false);
        // The current field value is passed as the fallback returned when the tag is absent.
        this.lPresenterUid = jceInputStream.read(this.lPresenterUid, 1, false);
        this.lCustomerUid = jceInputStream.read(this.lCustomerUid, 2, false);
        if (PublishOrderInvitationReq.cache_tRequirement == null) {
            PublishOrderInvitationReq.cache_tRequirement = new AccompanyOrderRequirement();
        }
        this.tRequirement = jceInputStream.read(PublishOrderInvitationReq.cache_tRequirement, 3, false);
    }
    
    public void writeTo(final JceOutputStream jceOutputStream) {
        // A null struct is skipped rather than written, while both long uids are always written,
        // zero included.
        if (this.tId != null) {
            jceOutputStream.write(this.tId, 0);
        }
        jceOutputStream.write(this.lPresenterUid, 1);
        jceOutputStream.write(this.lCustomerUid, 2);
        if (this.tRequirement != null) {
            jceOutputStream.write(this.tRequirement, 3);
        }
    }
    
    static {
        CREATOR = new Parcelable.Creator<PublishOrderInvitationReq>() {
            public PublishOrderInvitationReq createFromParcel(final Parcel parcel) {
                // Reads back the single byte array that writeToParcel wrote and decodes it with
                // readFrom into a new instance.
                final byte[] byteArray = parcel.createByteArray();
                final JceInputStream jceInputStream = new JceInputStream();
                jceInputStream.warp(byteArray);
                final PublishOrderInvitationReq publishOrderInvitationReq = new PublishOrderInvitationReq();
                publishOrderInvitationReq.readFrom(jceInputStream);
                return publishOrderInvitationReq;
            }
            
            public PublishOrderInvitationReq[] newArray(final int n) {
                return new PublishOrderInvitationReq[n];
            }
        };
    }
    
    public int describeContents() {
        return 0;
    }
    
    public void writeToParcel(final Parcel parcel, final int n) {
        final JceOutputStream jceOutputStream = new JceOutputStream();
        this.writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }
}
