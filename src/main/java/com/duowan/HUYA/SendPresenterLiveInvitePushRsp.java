/*
 * Holds one message string for the reply to a presenter live invite push and serializes it as JCE
 * tag 0. The Parcelable implementation wraps the writeTo output in a byte array and rebuilds an
 * instance through readFrom, so both directions share one tag layout. Equality, hashing and
 * display depend only on sMessage.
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

public class SendPresenterLiveInvitePushRsp extends JceStruct implements Cloneable,Parcelable{
    @Nullable
    public String sMessage = "";

    public SendPresenterLiveInvitePushRsp(){
    }
    /**
     * The copy comes from super.clone(). A CloneNotSupportedException is swallowed, leaving null
     * as the result.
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
        displayer.display(this.sMessage, "sMessage");
    }

    public boolean equals(Object obj) {

        if(this == obj)
            return true;
        // Only the exact class matches, so subclasses never compare equal.
        if(null != obj && SendPresenterLiveInvitePushRsp.class == obj.getClass()) {
            SendPresenterLiveInvitePushRsp o = (SendPresenterLiveInvitePushRsp)obj;
            return JceUtil.equals(this.sMessage, o.sMessage);
        }
        return false;
    }

    public int hashCode() {

        // Arrays.hashCode over one element gives 31 plus that element's hash. For example, if the
        // message hashes to 5, the result is 36.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.sMessage)});
    }

    public void readFrom(JceInputStream inputStream){
        // The field is replaced by whatever readString returns for tag 0. False marks the tag as
        // not required.
        this.sMessage = inputStream.readString(0, false);
    }

    public void writeTo(JceOutputStream outputStream){
        // A null message writes nothing. The default empty string is non-null, so it is still
        // written.
        if(this.sMessage != null) {
            outputStream.write(this.sMessage, 0);
        }
    }

    public SendPresenterLiveInvitePushRsp(String sMessage){
        this();
        this.sMessage = sMessage;
    }

    public String className(){
        return "HUYA.SendPresenterLiveInvitePushRsp";
    }

    public int describeContents() {

        return 0;
    }

    public String fullClassName(){
        return "com.duowan.HUYA.SendPresenterLiveInvitePushRsp";
    }

    public static final Creator<SendPresenterLiveInvitePushRsp> CREATOR;

    static {

        CREATOR = new Creator<SendPresenterLiveInvitePushRsp>() {
            // Decodes the byte array written by writeToParcel into a new instance through
            // readFrom.
            public SendPresenterLiveInvitePushRsp createFromParcel(Parcel parcel) {
                byte[] bytes = parcel.createByteArray();
                JceInputStream jis = new JceInputStream();
                jis.warp(bytes);
                SendPresenterLiveInvitePushRsp struct = new SendPresenterLiveInvitePushRsp();
                struct.readFrom(jis);
                return struct;
            }
            public SendPresenterLiveInvitePushRsp[] newArray(int size) {
                return new SendPresenterLiveInvitePushRsp[size];
            }
        };
    }

    /**
     * flags is ignored. The JCE bytes from writeTo go out as one byte array.
     */
    public void writeToParcel(Parcel parcel, int flags) {


        JceOutputStream jos = new JceOutputStream();
        this.writeTo(jos);
        parcel.writeByteArray(jos.toByteArray());
    }
}
