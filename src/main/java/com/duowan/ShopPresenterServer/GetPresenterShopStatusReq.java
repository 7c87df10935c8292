/*
 * A request struct that carries one optional UserId, encoded to and decoded from the JCE tagged
 * binary format at tag 0. writeTo leaves the tag out when userId is null. readFrom decodes it
 * using a static UserId prototype that is created on first use and shared by all instances. The
 * Parcelable side reuses the same encoding: writeToParcel writes the writeTo bytes as one byte
 * array, and CREATOR turns them back into a new instance through readFrom.
 */
package com.duowan.ShopPresenterServer;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Nullable;

import com.duowan.HUYA.UserId;
import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

public class GetPresenterShopStatusReq extends JceStruct implements Cloneable, Parcelable {
    @Nullable
    public UserId userId = null;

    public GetPresenterShopStatusReq() {
    }

    public Object clone() {
        try {
            // Object.clone makes a shallow copy, so the copy shares the same UserId object as the
            // original; the catch path returns null.
            return (GetPresenterShopStatusReq) super.clone();
        } catch (CloneNotSupportedException e) {
        }

        return null;
    }

    public void display(StringBuilder sb, int level) {
        JceDisplayer jceDisplayer = new JceDisplayer(sb, level);
        jceDisplayer.display((JceStruct) this.userId, "userId");
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (null == obj || GetPresenterShopStatusReq.class != obj.getClass()) {
            return false;
        }

        GetPresenterShopStatusReq other = (GetPresenterShopStatusReq)obj;
        // Equality depends only on userId, and hashCode hashes that same field.
        return (JceUtil.equals((Object)this.userId, (Object)other.userId));
    }

    public int hashCode() {
        // With one element, Arrays.hashCode gives 31 + the UserId hash; for example, a field hash
        // of 5 yields 36.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.userId)});
    }

    public void readFrom(JceInputStream jceInputStream) {
        // The prototype is created on the first decode and then reused by every instance; the read
        // passes false, so tag 0 is not required.
        if(cache_userId == null) {
            cache_userId = new UserId();
        }
        this.userId = jceInputStream.read(cache_userId, 0, false);
    }

    public void writeTo(JceOutputStream jceOutputStream) {
        // When userId is null nothing is written, and the encoded struct has no fields.
        if(this.userId != null) {
            jceOutputStream.write(this.userId, 0);
        }
    }

    public GetPresenterShopStatusReq(UserId userId) {
        this.userId = userId;
    }

    public static UserId cache_userId;
    /**
     * Implement the Creator interface
     */

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        JceOutputStream jceOutputStream = new JceOutputStream();
        // The parcel holds exactly the writeTo output as one byte array; flags are ignored.
        this.writeTo(jceOutputStream);
        byte[] jceBytes = jceOutputStream.toByteArray();
        dest.writeByteArray(jceBytes);
    }

    public static final Creator<GetPresenterShopStatusReq> CREATOR = new Creator<GetPresenterShopStatusReq>() {
        @Override
        public GetPresenterShopStatusReq createFromParcel(Parcel source) {
            byte[] jceBytes = source.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(jceBytes);
            // createFromParcel decodes into a newly constructed request, not into an existing one.
            GetPresenterShopStatusReq jceStruct = new GetPresenterShopStatusReq();
            jceStruct.readFrom(jceInputStream);
            return jceStruct;
        }

        @Override
        public GetPresenterShopStatusReq[] newArray(int size) {
            return new GetPresenterShopStatusReq[size];
        }
    };

    public String className() {
        // The short name without the com.duowan prefix; fullClassName returns the
        // package-qualified form.
        return "ShopPresenterServer.GetPresenterShopStatusReq";
    }

    public String fullClassName() {
        return "com.duowan.ShopPresenterServer.GetPresenterShopStatusReq";
    }


}
