/*
 * A response struct holding a code, message, status and url, encoded to and decoded from the JCE
 * tagged binary format at tags 0 to 3 in that order. readFrom and writeTo must agree on these
 * tags. The two ints are always written, while null strings are skipped. Parcel support stores the
 * writeTo output as a single byte array, and CREATOR rebuilds a fresh instance by running readFrom
 * over those bytes. No static decoding state is kept, because no field is a nested struct.
 */
package com.duowan.ShopPresenterServer;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Nullable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

public class GetPresenterShopStatusRsp extends JceStruct implements Cloneable, Parcelable {
    public int code = 0;
    @Nullable
    public String message = "";
    public int status = 0;
    @Nullable
    public String url = "";

    public GetPresenterShopStatusRsp() {
    }

    public Object clone() {
        try {
            // Object.clone makes a shallow copy; every field is a primitive or an immutable
            // String, so the copy does not share mutable state with the original. The catch path
            // returns null.
            return (GetPresenterShopStatusRsp) super.clone();
        } catch (CloneNotSupportedException e) {
        }

        return null;
    }

    public void display(StringBuilder sb, int level) {
        JceDisplayer jceDisplayer = new JceDisplayer(sb, level);
        jceDisplayer.display(this.code, "code");
        jceDisplayer.display(this.message, "message");
        jceDisplayer.display(this.status, "status");
        jceDisplayer.display(this.url, "url");
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (null == obj || GetPresenterShopStatusRsp.class != obj.getClass()) {
            return false;
        }

        GetPresenterShopStatusRsp other = (GetPresenterShopStatusRsp)obj;
        // Compares the four fields, matching the four that hashCode hashes.
        return (JceUtil.equals(this.code, other.code)) && (JceUtil.equals(this.message, other.message)) && (JceUtil.equals(this.status, other.status)) && (JceUtil.equals(this.url, other.url));
    }

    public int hashCode() {
        // Arrays.hashCode combines the field hashes in order as 31 * result + element, starting
        // from 1, so swapping the values of code and status generally changes the result.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.code), JceUtil.hashCode(this.message), JceUtil.hashCode(this.status),
                JceUtil.hashCode(this.url)});
    }

    public void readFrom(JceInputStream jceInputStream) {
        // Tags are read in ascending order 0 to 3, mirroring writeTo; each read passes false, so
        // no tag is required.
        this.code = jceInputStream.read(this.code, 0, false);
        this.message = jceInputStream.readString(1, false);
        this.status = jceInputStream.read(this.status, 2, false);
        this.url = jceInputStream.readString(3, false);
    }

    public void writeTo(JceOutputStream jceOutputStream) {
        jceOutputStream.write(this.code, 0);
        // Null strings are skipped, so tags 1 and 3 can be missing from the output. Tags 0 and 2
        // are always written.
        if(null != this.message)
            jceOutputStream.write(this.message, 1);
        jceOutputStream.write(this.status, 2);
        if(null != this.url)
            jceOutputStream.write(this.url, 3);
    }

    /**
     * Stores the arguments as given, including null strings, which writeTo then leaves out.
     */
    public GetPresenterShopStatusRsp(int code, String message, int status, String url) {
        this.code = code;
        this.message = message;
        this.status = status;
        this.url = url;
    }

    /**
     * Implement the Creator interface
     */

    @Override
    public int describeContents() {
        // Returns 0 because only a byte array is written and no file descriptors are carried.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        JceOutputStream jceOutputStream = new JceOutputStream();
        // The whole response is JCE-encoded first and then placed in the parcel as one byte array;
        // flags are not used.
        this.writeTo(jceOutputStream);
        byte[] jceBytes = jceOutputStream.toByteArray();
        dest.writeByteArray(jceBytes);
    }

    public static final Creator<GetPresenterShopStatusRsp> CREATOR = new Creator<GetPresenterShopStatusRsp>() {
        @Override
        public GetPresenterShopStatusRsp createFromParcel(Parcel source) {
            byte[] jceBytes = source.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(jceBytes);
            // createFromParcel decodes into a newly constructed response through readFrom.
            GetPresenterShopStatusRsp jceStruct = new GetPresenterShopStatusRsp();
            jceStruct.readFrom(jceInputStream);
            return jceStruct;
        }

        @Override
        public GetPresenterShopStatusRsp[] newArray(int size) {
            return new GetPresenterShopStatusRsp[size];
        }
    };

    public String className() {
        // The short name without the com.duowan prefix; fullClassName returns the
        // package-qualified form.
        return "ShopPresenterServer.GetPresenterShopStatusRsp";
    }

    public String fullClassName() {
        return "com.duowan.ShopPresenterServer.GetPresenterShopStatusRsp";
    }


}
