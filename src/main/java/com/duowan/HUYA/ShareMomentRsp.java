/*
 * Carries one optional message string at JCE tag 0 and moves it either as JCE bytes or as an
 * Android Parcel that wraps those bytes.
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

public class ShareMomentRsp extends JceStruct implements Cloneable, Parcelable {
    /**
     * 返回消息
     */
    @Nullable
    public String sMsg = "";

    public ShareMomentRsp() {
    }

    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {
        }
        return o;
    }

    public ShareMomentRsp(String sMsg) {
        this.sMsg = sMsg;
    }

    public String className() {
        return "HUYA.ShareMomentRsp";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.ShareMomentRsp";
    }

    public void writeTo(JceOutputStream os) {
        // A null sMsg writes nothing, so the encoding is then empty.
        if (null != this.sMsg) {
            os.write(this.sMsg, 0);
        }
    }

    public void display(StringBuilder sb, int level) {
        JceDisplayer _os = new JceDisplayer(sb, level);
        _os.display(this.sMsg, "sMsg");
    }

    public boolean equals(Object o) {
        if (this == o) return true;
        // Equal only to another instance of exactly this class with an equal sMsg.
        if (null == o || ShareMomentRsp.class != o.getClass()) return false;
        ShareMomentRsp t = (ShareMomentRsp) o;
        return (
                JceUtil.equals(this.sMsg, t.sMsg)
        );
    }

    public int hashCode() {
        // For a single element h, Arrays.hashCode gives 31 + h; for example, a field hash of 5
        // yields 36.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.sMsg)});
    }

    public void readFrom(JceInputStream is) {
        // Reads tag 0, the only tag writeTo produces.
        this.sMsg = is.readString(0, false);
    }

    /**
     * Write this object to Parcel
     *
     * @param parcel
     * 	The Parcel that this object will write to.
     */
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream jce = new JceOutputStream();
        this.writeTo(jce);
        // The parcel stores only the JCE bytes, and flags is ignored.
        parcel.writeByteArray(jce.toByteArray());
    }

    /**
     * A bit value contant on this object is used for marshalling
     */
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<ShareMomentRsp> CREATOR = new Creator<ShareMomentRsp>() {
        @Override
        public ShareMomentRsp createFromParcel(Parcel source) {
            // Decodes the byte array from writeToParcel into a new instance.
            byte[] buffer = source.createByteArray();
            JceInputStream jis = new JceInputStream();
            jis.warp(buffer);
            ShareMomentRsp jceStruct = new ShareMomentRsp();
            jceStruct.readFrom(jis);
            return jceStruct;
        }

        @Override
        public ShareMomentRsp[] newArray(int size) {
            return new ShareMomentRsp[size];
        }
    };

}
