/*
 * Holds a reply made of a list of nickname strings and a message, and converts it to and from the
 * tagged JCE binary form. writeTo puts the list under tag 0 and the message under tag 1, and
 * readFrom reads the same tags back. Parcel transport reuses that path: writeToParcel encodes
 * through writeTo into one byte array, and CREATOR decodes that array with readFrom into a fresh
 * instance. equals, hashCode and display all cover the same two fields, and a static template list
 * is shared by every instance while decoding.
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

import java.util.ArrayList;
import java.util.Arrays;

public class GetRecommendNickResp extends JceStruct implements Cloneable, Parcelable {
    @Nullable
    public ArrayList<String> vNick = null;
    @Nullable
    public String sMessage = "";

    public GetRecommendNickResp() {
    }

    public GetRecommendNickResp(ArrayList<String> vNick, String sMessage) {
        this.vNick = vNick;
        this.sMessage = sMessage;
    }

    /**
     * Object.clone makes a shallow copy, so the clone and the original share the same vNick list.
     */
    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException unused) {
            return null;
        }
    }

    public void display(StringBuilder sb, int level) {
        JceDisplayer jceDisplayer = new JceDisplayer(sb, level);
        jceDisplayer.display(this.vNick, "vNick");
        jceDisplayer.display(this.sMessage, "sMessage");
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Exact class comparison means an instance of a subclass is never equal to a
        // GetRecommendNickResp.
        if (obj == null || GetRecommendNickResp.class != obj.getClass()) {
            return false;
        }
        GetRecommendNickResp getRecommendNickResp = (GetRecommendNickResp) obj;
        return JceUtil.equals(this.vNick, getRecommendNickResp.vNick) && JceUtil.equals(this.sMessage, getRecommendNickResp.sMessage);
    }

    public String fullClassName() {
        return "com.duowan.HUYA.GetRecommendNickResp";
    }

    public int hashCode() {
        return Arrays.hashCode(new Object[]{JceUtil.hashCode(this.vNick), JceUtil.hashCode(this.sMessage)});
    }

    public void readFrom(JceInputStream jceInputStream) {
        // The template is built once, on the first decode, and is then shared by all instances;
        // its single empty string tells the reader that the list elements are strings.
        if (cache_vNick == null) {
            cache_vNick = new ArrayList<>();
            cache_vNick.add("");
        }
        // Both tags are read with the required flag false, so a stream lacking tag 0 or tag 1 does
        // not raise a decode error.
        this.vNick = (ArrayList) jceInputStream.read(cache_vNick, 0, false);
        this.sMessage = jceInputStream.readString(1, false);
    }

    public void writeTo(JceOutputStream jceOutputStream) {
        ArrayList<String> vNick = this.vNick;
        // A null field is left out, so its tag is absent from the output instead of being written
        // empty.
        if (vNick != null) {
            jceOutputStream.write(vNick, 0);
        }
        String sMessage = this.sMessage;
        if (sMessage != null) {
            jceOutputStream.write(sMessage, 1);
        }
    }

    public String className() {
        return "HUYA.GetRecommendNickResp";
    }

    public int describeContents() {
        return 0;
    }

    /**
     * flags is ignored; the whole struct travels as one byte array produced by the JCE encoding.
     */
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }

    public static ArrayList<String> cache_vNick;
    public static final Creator<GetRecommendNickResp> CREATOR = new Creator<GetRecommendNickResp>() {
        public GetRecommendNickResp createFromParcel(Parcel parcel) {
            JceInputStream jceInputStream = new JceInputStream(parcel.createByteArray());
            GetRecommendNickResp getRecommendNickResp = new GetRecommendNickResp();
            getRecommendNickResp.readFrom(jceInputStream);
            return getRecommendNickResp;
        }

        public GetRecommendNickResp[] newArray(int size) {
            return new GetRecommendNickResp[size];
        }
    };
}
