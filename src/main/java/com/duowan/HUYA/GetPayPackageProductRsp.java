/*
 * Carries a response made of a status code, a message and two optional PayPackage entries, and
 * converts it to and from the JCE tagged binary format. writeTo emits each field under a fixed tag
 * and readFrom reads it back by the same tags 0 to 3, so the two methods must change together.
 * Parcel support reuses that encoding: writeToParcel stores the JCE bytes as one byte array and
 * CREATOR rebuilds an object by decoding that array through readFrom.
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

public class GetPayPackageProductRsp extends JceStruct implements Cloneable, Parcelable {
    /**
     * Unpacks the byte array written by writeToParcel and decodes it with readFrom, so the parcel
     * and wire formats stay identical.
     */
    public static final Creator<GetPayPackageProductRsp> CREATOR = new Creator<GetPayPackageProductRsp>() {
        public GetPayPackageProductRsp createFromParcel(Parcel _in) {
            byte[] _byteArray = null;
            _byteArray = _in.createByteArray();
            JceInputStream _is = new JceInputStream();
            _is.warp(_byteArray);
            GetPayPackageProductRsp _jce = new GetPayPackageProductRsp();
            _jce.readFrom(_is);
            return _jce;
        }

        public GetPayPackageProductRsp[] newArray(int _n) {
            return new GetPayPackageProductRsp[_n];
        }
    };
    /**
     * Template handed to the stream when reading tag 2; it is created on the first decode and then
     * shared by every instance of this class.
     */
    public static PayPackage cache_goldbeanPack;
    public static PayPackage cache_hycoinPack;
    /**
     * Written on every encode, unlike the three reference fields below.
     */
    public int status = 0;
    @Nullable
    public String msg = "";
    @Nullable
    public PayPackage goldbeanPack = null;
    @Nullable
    public PayPackage hycoinPack = null;

    public GetPayPackageProductRsp() {
    }

    public GetPayPackageProductRsp(int status, String msg, PayPackage goldbeanPack, PayPackage hycoinPack) {
        this.status = status;
        this.msg = msg;
        this.goldbeanPack = goldbeanPack;
        this.hycoinPack = hycoinPack;
    }

    public String className() {
        return "HUYA.GetPayPackageProductRsp";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.GetPayPackageProductRsp";
    }

    /**
     * Object.clone makes a shallow copy, so the copy shares the same msg and PayPackage objects.
     * Because the class implements Cloneable, the catch does not fire for this class.
     */
    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException unused) {
        }
        return o;
    }

    public int describeContents() {
        return 0;
    }

    public void display(StringBuilder sb, int level) {
        JceDisplayer jceDisplayer = new JceDisplayer(sb, level);
        jceDisplayer.display(this.status, "status");
        jceDisplayer.display(this.msg, "msg");
        jceDisplayer.display(this.goldbeanPack, "goldbeanPack");
        jceDisplayer.display(this.hycoinPack, "hycoinPack");
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Requires the exact class, so a subclass instance is never equal to this type even when
        // all fields match.
        if (obj == null || GetPayPackageProductRsp.class != obj.getClass()) {
            return false;
        }
        GetPayPackageProductRsp getPayPackageProductRsp = (GetPayPackageProductRsp) obj;
        if (JceUtil.equals(this.status, getPayPackageProductRsp.status) && JceUtil.equals(this.msg, getPayPackageProductRsp.msg) && JceUtil.equals(this.goldbeanPack, getPayPackageProductRsp.goldbeanPack) && JceUtil.equals(this.hycoinPack, getPayPackageProductRsp.hycoinPack)) {
            return true;
        }
        return false;
    }

    public int hashCode() {
        // Hashes the same four fields that equals compares, so equal objects get equal hashes.
        return Arrays.hashCode(new Object[]{Integer.valueOf(JceUtil.hashCode(this.status)), Integer.valueOf(JceUtil.hashCode(this.msg)), Integer.valueOf(JceUtil.hashCode(this.goldbeanPack)), Integer.valueOf(JceUtil.hashCode(this.hycoinPack))});
    }

    public void readFrom(JceInputStream jceInputStream) {
        // The current status is passed as the fallback and the required flag is false, so a stream
        // without tag 0 leaves status unchanged instead of throwing.
        this.status = jceInputStream.read(this.status, 0, false);
        this.msg = jceInputStream.readString(1, false);
        if (cache_goldbeanPack == null) {
            cache_goldbeanPack = new PayPackage();
        }
        // The cache object only tells the stream which struct type to build for tag 2.
        this.goldbeanPack = jceInputStream.read(cache_goldbeanPack, 2, false);
        if (cache_hycoinPack == null) {
            cache_hycoinPack = new PayPackage();
        }
        this.hycoinPack = jceInputStream.read(cache_hycoinPack, 3, false);
    }

    public void writeTo(JceOutputStream jceOutputStream) {
        // The null checks below drop a field from the output entirely. For example, status 3 with
        // a message, a goldbeanPack and a null hycoinPack writes only tags 0, 1 and 2.
        jceOutputStream.write(this.status, 0);
        String msg = this.msg;
        if (msg != null) {
            jceOutputStream.write(msg, 1);
        }
        PayPackage goldbeanPack = this.goldbeanPack;
        if (goldbeanPack != null) {
            jceOutputStream.write(goldbeanPack, 2);
        }
        PayPackage hycoinPack = this.hycoinPack;
        if (hycoinPack != null) {
            jceOutputStream.write(hycoinPack, 3);
        }
    }

    public void writeToParcel(Parcel parcel, int flags) {
        // Encodes to JCE first and then writes the whole result as a single byte array, which is
        // the form CREATOR expects.
        JceOutputStream _os = new JceOutputStream();
        writeTo(_os);
        parcel.writeByteArray(_os.toByteArray());
    }
}
