/*
 * Carries the response for the chatting view card: a message string, a list of ViewGroup entries
 * and a tracing string at JCE tags 0, 1 and 2. readFrom and writeTo fix that tag layout. The
 * Parcelable creator and writeToParcel carry the same JCE bytes as one Parcel byte array, so both
 * sides decode identically. Unlike the request, sTracing is the last tag here. equals, hashCode
 * and display all compare or print the three fields in tag order.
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

public class GetSubscribeChattingViewCardRsp extends JceStruct implements Cloneable, Parcelable {
    /**
     * One-element list handed to the stream in readFrom. Its single ViewGroup tells the decoder
     * what element type to build for tag 1. It is built on the first read and shared by all
     * instances.
     */
    public static ArrayList<ViewGroup> cache_vGroup;
    public static final Creator<GetSubscribeChattingViewCardRsp> CREATOR = new Creator<GetSubscribeChattingViewCardRsp>() {
        // Decodes the byte array written by writeToParcel through readFrom, so the parcel and JCE
        // forms share one layout.
        public GetSubscribeChattingViewCardRsp createFromParcel(Parcel parcel) {
            byte[] buffer = parcel.createByteArray();
            JceInputStream jis = new JceInputStream();
            jis.warp(buffer);
            GetSubscribeChattingViewCardRsp struct = new GetSubscribeChattingViewCardRsp();
            struct.readFrom(jis);
            return struct;
        }

        public GetSubscribeChattingViewCardRsp[] newArray(int size) {
            return new GetSubscribeChattingViewCardRsp[size];
        }
    };
    @Nullable
    public String sTracing = "";
    @Nullable
    public String sMessage = "";
    @Nullable
    public ArrayList<ViewGroup> vGroup = null;

    public String className() {
        return "HUYA.GetSubscribeChattingViewCardRsp";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.GetSubscribeChattingViewCardRsp";
    }

    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream jos = new JceOutputStream();
        writeTo(jos);
        parcel.writeByteArray(jos.toByteArray());
    }

    public int describeContents() {
        return 0;
    }

    public GetSubscribeChattingViewCardRsp() {
    }

    /**
     * Parameters follow tag order (sMessage 0, vGroup 1, sTracing 2), not field declaration order.
     * The list reference is stored as given.
     */
    public GetSubscribeChattingViewCardRsp(String sMessage, ArrayList<ViewGroup> vGroup, String sTracing) {
        this.sMessage = sMessage;
        this.vGroup = vGroup;
        this.sTracing = sTracing;
    }

    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException unused) {
            return null;
        }
    }

    /**
     * Prints in tag order rather than field declaration order.
     */
    public void display(StringBuilder sb, int level) {
        JceDisplayer jd = new JceDisplayer(sb, level);
        jd.display(this.sMessage, "sMessage");
        jd.display(this.vGroup, "vGroup");
        jd.display(this.sTracing, "sTracing");
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Requires an exact class match, so subclasses never compare equal.
        if (obj == null || GetSubscribeChattingViewCardRsp.class != obj.getClass()) {
            return false;
        }
        GetSubscribeChattingViewCardRsp t = (GetSubscribeChattingViewCardRsp) obj;
        if (!JceUtil.equals(this.sMessage, t.sMessage) || !JceUtil.equals(this.vGroup, t.vGroup) || !JceUtil.equals(this.sTracing, t.sTracing)) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        // Built from the same three fields as equals, keeping hashes consistent with equality.
        return Arrays.hashCode(new Object[]{JceUtil.hashCode(this.sMessage), JceUtil.hashCode(this.vGroup), JceUtil.hashCode(this.sTracing)});
    }

    public void readFrom(JceInputStream jceInputStream) {
        // All three tags are optional on read, so an empty or partial stream still decodes.
        this.sMessage = jceInputStream.readString(0, false);
        // The prototype list needs one element, because the decoder needs a sample element to know
        // the entry type.
        if (cache_vGroup == null) {
            cache_vGroup = new ArrayList<>();
            ViewGroup group = new ViewGroup();
            cache_vGroup.add(group);
        }
        // Raw cast back to ArrayList; the element type comes from the prototype in cache_vGroup.
        this.vGroup = (ArrayList) jceInputStream.read(cache_vGroup, 1, false);
        this.sTracing = jceInputStream.readString(2, false);
    }

    /**
     * All three fields are references, so each is written only when non-null. An instance with
     * every field null writes no tags at all.
     */
    public void writeTo(JceOutputStream jceOutputStream) {
        String message = this.sMessage;
        if (message != null) {
            jceOutputStream.write(message, 0);
        }
        ArrayList<ViewGroup> groups = this.vGroup;
        if (groups != null) {
            jceOutputStream.write(groups, 1);
        }
        String tracing = this.sTracing;
        if (tracing != null) {
            jceOutputStream.write(tracing, 2);
        }
    }
}
