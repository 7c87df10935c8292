/*
 * Response struct holding a list of RMessage entries at JCE tag 0. readFrom decodes the list, and
 * writeTo encodes it when present. writeToParcel and CREATOR wrap that same encoding so the object
 * can travel in a Parcel as one byte array. cache_vReportedMessages is a static template list
 * built on the first decode and shared by all instances.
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

public class GetRMessageListRsp extends JceStruct implements Cloneable, Parcelable {
    /**
     * Static and shared across instances; readFrom fills it on first use and reuses it afterwards.
     */
    public static ArrayList<RMessage> cache_vReportedMessages;
    @Nullable
    public ArrayList<RMessage> vReportedMessages = null;

    public String className() {
        return "HUYA.GetRMessageListRsp";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.GetRMessageListRsp";
    }

    public void display(StringBuilder sb, int level) {
        JceDisplayer jceDisplayer = new JceDisplayer(sb, level);
        jceDisplayer.display(this.vReportedMessages, "vReportedMessages");
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Requires the exact same class, so subclass instances compare unequal.
        if (obj == null || GetRMessageListRsp.class != obj.getClass()) {
            return false;
        }
        return JceUtil.equals(this.vReportedMessages, ((GetRMessageListRsp) obj).vReportedMessages);
    }

    public int hashCode() {
        // With a single field this equals 31 plus the list hash, so a list hash of 10 gives 41.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.vReportedMessages)});
    }

    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    public void readFrom(JceInputStream jceInputStream) {
        if (cache_vReportedMessages == null) {
            // The sample element tells the reader which element type to decode.
            cache_vReportedMessages = new ArrayList<>();
            cache_vReportedMessages.add(new RMessage());
        }
        // Tag 0 is read as optional, so input without it does not fail the decode.
        this.vReportedMessages = (ArrayList) jceInputStream.read(cache_vReportedMessages, 0, false);
    }

    public void writeTo(JceOutputStream jceOutputStream) {
        ArrayList<RMessage> vReportedMessages = this.vReportedMessages;
        // Omitting a null list leaves tag 0 absent, which readFrom accepts.
        if (vReportedMessages != null) {
            jceOutputStream.write(vReportedMessages, 0);
        }
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        // The parcel payload is exactly the JCE bytes written above.
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }

    public static final Creator<GetRMessageListRsp> CREATOR = new Creator<GetRMessageListRsp>() {
        public GetRMessageListRsp createFromParcel(Parcel parcel) {
            byte[] createByteArray = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(createByteArray);
            // A fresh instance is filled by readFrom, so the unpacked object depends only on the
            // parceled bytes.
            GetRMessageListRsp getRMessageListRsp = new GetRMessageListRsp();
            getRMessageListRsp.readFrom(jceInputStream);
            return getRMessageListRsp;
        }

        public GetRMessageListRsp[] newArray(int size) {
            return new GetRMessageListRsp[size];
        }
    };

    /**
     * Keeps the caller's list reference, so later changes to that list show through this object.
     */
    public GetRMessageListRsp(ArrayList<RMessage> vReportedMessages) {
        this.vReportedMessages = vReportedMessages;
    }

    public GetRMessageListRsp() {
    }
}
