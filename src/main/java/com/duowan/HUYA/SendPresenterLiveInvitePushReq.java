/*
 * Carries one optional UserId for a presenter live invite push request and moves it through the
 * JCE tagged format at tag 0. writeTo and readFrom both use tag 0. The Parcelable path reuses
 * those two methods by storing the encoded bytes in a Parcel. Because of that, a change to the tag
 * or field must be made in both methods. Decoding uses a static UserId shared by every instance as
 * the read template.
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

public class SendPresenterLiveInvitePushReq extends JceStruct implements Cloneable,Parcelable{
    @Nullable
    public UserId tId = null;

    public SendPresenterLiveInvitePushReq(){
    }
    /**
     * The copy comes from super.clone(). A CloneNotSupportedException is swallowed, and the method
     * then returns null.
     */
    public Object clone() {

        Object o = null;
        try {
            o = super.clone();
        }
        catch(CloneNotSupportedException ex) {
        }
        return o;
    }

    public void display(StringBuilder sb, int level){
        JceDisplayer displayer = new JceDisplayer(sb, level);
        displayer.display(this.tId, "tId");
    }

    public boolean equals(Object obj) {

        if(this == obj)
            return true;
        // Requires the exact same runtime class, so a subclass instance never compares equal, even
        // with the same tId.
        if(null != obj && SendPresenterLiveInvitePushReq.class == obj.getClass()) {
            SendPresenterLiveInvitePushReq o = (SendPresenterLiveInvitePushReq)obj;
            return JceUtil.equals(this.tId, o.tId);
        }
        return false;
    }

    public int hashCode() {

        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.tId)});
    }

    public void readFrom(JceInputStream inputStream){
        // The template UserId is created lazily on the first decode. Since the field is static,
        // that one object then serves every instance of this class.
        if(SendPresenterLiveInvitePushReq.cache_tId == null) {
            SendPresenterLiveInvitePushReq.cache_tId = new UserId();
        }
        // False marks tag 0 as not required for this read.
        this.tId = inputStream.read(SendPresenterLiveInvitePushReq.cache_tId, 0, false);
    }

    public void writeTo(JceOutputStream outputStream){
        // A null tId writes nothing, so the resulting bytes lack tag 0.
        if(this.tId != null) {
            outputStream.write(this.tId, 0);
        }
    }

    /**
     * Shared read template for tId. It is only assigned inside readFrom.
     */
    public static UserId cache_tId;

    public SendPresenterLiveInvitePushReq(UserId tId){
        this();
        this.tId = tId;
    }

    public String className(){
        return "HUYA.SendPresenterLiveInvitePushReq";
    }

    public int describeContents() {

        return 0;
    }

    public String fullClassName(){
        return "com.duowan.HUYA.SendPresenterLiveInvitePushReq";
    }

    public static final Creator<SendPresenterLiveInvitePushReq> CREATOR;

    static {

        CREATOR = new Creator<SendPresenterLiveInvitePushReq>() {
            public SendPresenterLiveInvitePushReq createFromParcel(Parcel parcel) {
                // The parcel holds the JCE encoding as a single byte array. Here it is unwrapped
                // into a stream and decoded by readFrom into a fresh instance.
                byte[] bytes = parcel.createByteArray();
                JceInputStream jis = new JceInputStream();
                jis.warp(bytes);
                SendPresenterLiveInvitePushReq struct = new SendPresenterLiveInvitePushReq();
                struct.readFrom(jis);
                return struct;
            }
            public SendPresenterLiveInvitePushReq[] newArray(int size) {
                return new SendPresenterLiveInvitePushReq[size];
            }
        };
    }

    /**
     * flags is ignored. The struct is encoded by writeTo and written as one byte array, which
     * createFromParcel reads back with createByteArray.
     */
    public void writeToParcel(Parcel parcel, int flags) {


        JceOutputStream jos = new JceOutputStream();
        this.writeTo(jos);
        parcel.writeByteArray(jos.toByteArray());
    }
}
