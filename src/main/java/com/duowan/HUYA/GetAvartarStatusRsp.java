/*
 * Holds a response record made of a long, an int and three strings, each bound to a fixed JCE tag
 * from 0 to 4. Data leaves through writeTo, either directly or through writeToParcel, and comes
 * back through readFrom, either directly or through CREATOR. The two methods must therefore list
 * the same tags with the same types. No static template is needed, because every field is a
 * primitive or a string.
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

public class GetAvartarStatusRsp extends JceStruct implements Cloneable, Parcelable {
    /**
     * Reads back the one byte array that writeToParcel stores, so the parcel layout is simply the
     * JCE encoding produced by writeTo.
     */
    public static final Creator<GetAvartarStatusRsp> CREATOR = new Creator<GetAvartarStatusRsp>() {
        @Override
        public GetAvartarStatusRsp createFromParcel(Parcel in) {
            byte[] bytes = in.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(bytes);
            GetAvartarStatusRsp getAvartarStatusRsp = new GetAvartarStatusRsp();
            getAvartarStatusRsp.readFrom(jceInputStream);
            return getAvartarStatusRsp;
        }

        @Override
        public GetAvartarStatusRsp[] newArray(int size) {
            return new GetAvartarStatusRsp[size];
        }
    };
    public long lUid = 0;
    public int iStatus = 0;
    /**
     * The three strings start empty, but the constructor accepts any value, including null.
     * writeTo leaves out the tag of each string that is null.
     */
    @Nullable
    public String sAvatarUrl = "";
    @Nullable
    public String sHDAvatarUrl = "";
    @Nullable
    public String sMsg = "";

    public GetAvartarStatusRsp() {
    }

    public GetAvartarStatusRsp(long lUid, int iStatus, String sAvatarUrl, String sHDAvatarUrl, String sMsg) {
        this.lUid = lUid;
        this.iStatus = iStatus;
        this.sAvatarUrl = sAvatarUrl;
        this.sHDAvatarUrl = sHDAvatarUrl;
        this.sMsg = sMsg;
    }

    @Override
    public int describeContents() {
        // Returns zero because the parcel holds only a byte array and no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }

    @Override
    public Object clone() {
        try {
            // Yields null rather than throwing if cloning is refused, so callers need a null
            // check.
            return super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    @Override
    public void display(StringBuilder sb, int level) {
        JceDisplayer jceDisplayer = new JceDisplayer(sb, level);
        jceDisplayer.display(this.lUid, "lUid");
        jceDisplayer.display(this.iStatus, "iStatus");
        jceDisplayer.display(this.sAvatarUrl, "sAvatarUrl");
        jceDisplayer.display(this.sHDAvatarUrl, "sHDAvatarUrl");
        jceDisplayer.display(this.sMsg, "sMsg");
    }

    public String className() {
        return "HUYA.GetAvartarStatusRsp";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.GetAvartarStatusRsp";
    }

    @Override
    public boolean equals(Object obj) {
        // Compares all five fields in declaration order and stops at the first mismatch. Reference
        // equality returns early, and the exact getClass test keeps subclasses from matching.
        boolean z = true;
        if (this == obj) {
            return true;
        }
        if (obj == null || obj.getClass() != GetAvartarStatusRsp.class) {
            return false;
        }
        GetAvartarStatusRsp getAvartarStatusRsp = (GetAvartarStatusRsp) obj;
        if (!JceUtil.equals(this.lUid, getAvartarStatusRsp.lUid) || !JceUtil.equals(this.iStatus, getAvartarStatusRsp.iStatus) || !JceUtil.equals(this.sAvatarUrl, getAvartarStatusRsp.sAvatarUrl) || !JceUtil.equals(this.sHDAvatarUrl, getAvartarStatusRsp.sHDAvatarUrl) || !JceUtil.equals(this.sMsg, getAvartarStatusRsp.sMsg)) {
            z = false;
        }
        return z;
    }

    @Override
    public int hashCode() {
        // Hashes the same five fields that equals compares, which keeps the two methods
        // consistent. With field hashes h0 to h4, the result is 31^5 + 31^4*h0 + 31^3*h1 + 31^2*h2
        // + 31*h3 + h4.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.lUid), JceUtil.hashCode(this.iStatus), JceUtil.hashCode(this.sAvatarUrl), JceUtil.hashCode(this.sHDAvatarUrl), JceUtil.hashCode(this.sMsg)});
    }

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        // Each read names the tag that writeTo uses for that field: lUid 0, iStatus 1, and the
        // strings 2 to 4. The false argument marks every tag as optional.
        this.lUid = jceInputStream.read(this.lUid, 0, false);
        this.iStatus = jceInputStream.read(this.iStatus, 1, false);
        this.sAvatarUrl = jceInputStream.readString(2, false);
        this.sHDAvatarUrl = jceInputStream.readString(3, false);
        this.sMsg = jceInputStream.readString(4, false);
    }

    @Override
    public void writeTo(JceOutputStream jceOutputStream) {
        // The two numbers are written unconditionally, even when they are zero. Each string is
        // guarded, so no null is ever passed to the writer.
        jceOutputStream.write(this.lUid, 0);
        jceOutputStream.write(this.iStatus, 1);
        if (this.sAvatarUrl != null) {
            jceOutputStream.write(this.sAvatarUrl, 2);
        }
        if (this.sHDAvatarUrl != null) {
            jceOutputStream.write(this.sHDAvatarUrl, 3);
        }
        if (this.sMsg != null) {
            jceOutputStream.write(this.sMsg, 4);
        }
    }
}
