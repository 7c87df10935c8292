/*
 * Carries a request made of a user identifier struct and an ad id string, encoded as JCE tags 0
 * and 1 and passed through Android Parcels as that encoded byte array. Both constructors and
 * readFrom assign fields through setUserId and setAdId. readFrom decodes the nested struct against
 * the static cache_userId sample, which it creates on first use and then shares with every later
 * call.
 */
package com.duowan.HUYA;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

public class UserAdTaskReq extends JceStruct implements Cloneable, Parcelable {
    public com.duowan.PresenterServer.UserId userId = null;

    public String adId = "";

    public UserAdTaskReq() {
        // Leaves userId null and keeps adId at its initial empty string.
        setUserId(null);
        setAdId(adId);
    }

    public UserAdTaskReq(com.duowan.PresenterServer.UserId userId, String adId) {
        setUserId(userId);
        setAdId(adId);
    }

    public String className() {
        // Both reported names use the PresenterServer namespace rather than this class's package.
        return "PresenterServer.UserAdTaskReq";
    }

    @Override
    public Object clone() {
        Object o = null;
        try {
            // Shallow copy, so the clone shares the same UserId object with the original.
            o = super.clone();
        } catch (CloneNotSupportedException e) {
            // it should not throw this exception
        }
        return o;
    }

    @Override
    public void display(StringBuilder sb, int level) {
        JceDisplayer jd = new JceDisplayer(sb, level);
        jd.display(userId, "userId");
        jd.display(adId, "adId");
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (null == o) {
            return false;
        }
        if (UserAdTaskReq.class != o.getClass()) {
            return false;
        }
        UserAdTaskReq other = (UserAdTaskReq) o;
        // Requires the exact class, so a subclass instance is never equal; fields are compared
        // through JceUtil.equals.
        return (JceUtil.equals(userId, other.userId) && JceUtil.equals(adId, other.adId));
    }

    public String fullClassName() {
        return "com.duowan.PresenterServer.UserAdTaskReq";
    }

    public String getAdId() {
        return adId;
    }

    public com.duowan.PresenterServer.UserId getUserId() {
        return userId;
    }

    @Override
    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(userId), JceUtil.hashCode(adId)});
    }

    @Override
    public void readFrom(JceInputStream jceis) {
        // cache_userId is a static sample handed to the stream for decoding the nested struct; it
        // is built on the first readFrom and reused by every later one.
        if (null == cache_userId) {
            cache_userId = new com.duowan.PresenterServer.UserId();
        }
        setUserId(jceis.read(cache_userId, 0, false));
        setAdId(jceis.readString(1, false));
    }

    public void setAdId(String adId) {
        this.adId = adId;
    }

    public void setUserId(com.duowan.PresenterServer.UserId userId) {
        this.userId = userId;
    }

    @Override
    public void writeTo(JceOutputStream jceos) {
        // Each null field is skipped, so a null userId or adId is absent from the encoded bytes.
        if (null != userId) {
            jceos.write(userId, 0);
        }
        if (null != adId) {
            jceos.write(adId, 1);
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream jceos = new JceOutputStream();
        writeTo(jceos);
        parcel.writeByteArray(jceos.toByteArray());
    }

    public static final Parcelable.Creator<UserAdTaskReq> CREATOR = new Parcelable.Creator<UserAdTaskReq>() {
        @Override
        public UserAdTaskReq createFromParcel(Parcel parcel) {
            // Reverses writeToParcel by decoding the writeTo bytes into a new instance.
            byte[] buf = parcel.createByteArray();
            JceInputStream jceis = new JceInputStream();
            jceis.warp(buf);


            UserAdTaskReq _tmpObj = new UserAdTaskReq();
            _tmpObj.readFrom(jceis);
            return _tmpObj;
        }

        @Override
        public UserAdTaskReq[] newArray(int size) {
            return new UserAdTaskReq[size];
        }
    };

    /**
     * Static and lazily created in readFrom, so one instance serves all UserAdTaskReq objects.
     */
    public static com.duowan.PresenterServer.UserId cache_userId;

}
