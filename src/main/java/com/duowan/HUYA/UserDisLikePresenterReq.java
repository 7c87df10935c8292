/*
 * Carries a request made of a user identity, an integer type code and a list of long ids, and
 * converts it to and from JCE bytes under tags 0, 1 and 2. writeTo and readFrom are the single
 * encoding path. writeToParcel wraps writeTo's bytes in one parcel byte array, and CREATOR unwraps
 * that array into readFrom, so parceling carries exactly what the JCE encoding carries. The two
 * static cache fields are shared by every instance and are filled lazily on the first readFrom.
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

public class UserDisLikePresenterReq extends JceStruct implements Cloneable, Parcelable {
    public static UserId cache_tId;
    public static ArrayList<Long> cache_vPid;
    public static final Parcelable.Creator<UserDisLikePresenterReq> CREATOR = new Parcelable.Creator<UserDisLikePresenterReq>() {
        @Override
        public UserDisLikePresenterReq[] newArray(int size) {
            return new UserDisLikePresenterReq[size];
        }

        @Override
        public UserDisLikePresenterReq createFromParcel(Parcel parcel) {
            // This must read exactly the one byte array that writeToParcel wrote; anything else
            // written to the parcel first would shift what is read here.
            byte[] bytes = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(bytes);
            UserDisLikePresenterReq userDisLikePresenterReq = new UserDisLikePresenterReq();
            userDisLikePresenterReq.readFrom(jceInputStream);
            return userDisLikePresenterReq;
        }
    };
    @Nullable
    public UserId tId = null;
    public int iFromType = 0;
    @Nullable
    public ArrayList<Long> vPid = null;

    public UserDisLikePresenterReq() {
    }

    /**
     * The given references are stored as they are, so later changes to the caller's list show
     * through this request.
     */
    public UserDisLikePresenterReq(UserId tId, int iFromType, ArrayList<Long> vPid) {
        this.tId = tId;
        this.iFromType = iFromType;
        this.vPid = vPid;
    }

    public String className() {
        return "HUYA.UserDisLikePresenterReq";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.UserDisLikePresenterReq";
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Object.clone makes a shallow copy, so the copy shares the same UserId and list objects.
     * Because the class implements Cloneable, the catch branch is not reached in practice.
     */
    public Object clone() {
        try {
            return (UserDisLikePresenterReq) super.clone();
        } catch (CloneNotSupportedException unused) {
            return null;
        }
    }

    @Override
    public void display(StringBuilder sb, int indent) {
        JceDisplayer jceDisplayer = new JceDisplayer(sb, indent);
        jceDisplayer.display(this.tId, "tId");
        jceDisplayer.display(this.iFromType, "iFromType");
        jceDisplayer.display(this.vPid, "vPid");
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || UserDisLikePresenterReq.class != obj.getClass()) {
            return false;
        }
        UserDisLikePresenterReq userDisLikePresenterReq = (UserDisLikePresenterReq) obj;
        // The same three fields are compared here and hashed in hashCode, which keeps equal
        // objects at equal hashes.
        return JceUtil.equals(this.tId, userDisLikePresenterReq.tId) && JceUtil.equals(this.iFromType, userDisLikePresenterReq.iFromType) && JceUtil.equals(this.vPid, userDisLikePresenterReq.vPid);
    }

    @Override
    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.tId), JceUtil.hashCode(this.iFromType), JceUtil.hashCode(this.vPid)});
    }

    public void readFrom(JceInputStream jceInputStream) {
        if (cache_tId == null) {
            cache_tId = new UserId();
        }
        this.tId = jceInputStream.read(cache_tId, 0, false);
        // The current iFromType is passed in as the fallback, so a freshly built object keeps 0
        // when tag 1 is missing.
        this.iFromType = jceInputStream.read(this.iFromType, 1, false);
        if (cache_vPid == null) {
            // The single 0L element gives the stream a Long sample to decode list items against;
            // this list serves only as a template.
            cache_vPid = new ArrayList();
            cache_vPid.add(Long.valueOf(0));
        }
        this.vPid = (ArrayList) jceInputStream.read(cache_vPid, 2, false);
    }

    public void writeTo(JceOutputStream jceOutputStream) {
        UserId userId = this.tId;
        // Null fields are skipped rather than written, so a request built with the no-arg
        // constructor encodes only tag 1. iFromType is always written.
        if (userId != null) {
            jceOutputStream.write((JceStruct) userId, 0);
        }
        jceOutputStream.write(this.iFromType, 1);
        ArrayList vPid = this.vPid;
        if (vPid != null) {
            jceOutputStream.write(vPid, 2);
        }
    }

    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }
}
