/*
 * Response wrapping a single VirtualCharacterInfo struct at JCE tag 0. The constructors and
 * readFrom assign it through setTInfo, and writeTo, display, equals and hashCode read the field
 * directly. Parcel transport encodes the struct with writeTo into one byte array, and the creator
 * decodes it again through readFrom.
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

public class GetOthersVirtualCharacterRsp extends JceStruct implements Cloneable, Parcelable {

    /**
     * Rebuilds a response from the byte array written by writeToParcel by decoding it with
     * readFrom.
     */
    private static class _creator implements Parcelable.Creator<GetOthersVirtualCharacterRsp> {
        public GetOthersVirtualCharacterRsp createFromParcel(Parcel parcel) {
            byte[] readByteArray = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(readByteArray);
            GetOthersVirtualCharacterRsp result = new GetOthersVirtualCharacterRsp();
            result.readFrom(jceInputStream);
            return result;
        }

        public GetOthersVirtualCharacterRsp[] newArray(int size) {
            return new GetOthersVirtualCharacterRsp[size];
        }
    }

    /**
     * Shared template built on the first readFrom call, used only to tell the stream which struct
     * type to decode at tag 0.
     */
    public static VirtualCharacterInfo cache_tInfo;
    public static final Parcelable.Creator<GetOthersVirtualCharacterRsp> CREATOR = new _creator();
    public VirtualCharacterInfo tInfo;

    public GetOthersVirtualCharacterRsp() {
        this.tInfo = null;
        setTInfo(this.tInfo);
    }

    public GetOthersVirtualCharacterRsp(VirtualCharacterInfo virtualCharacterInfo) {
        this.tInfo = null;
        setTInfo(virtualCharacterInfo);
    }

    @Override
    public void writeTo(JceOutputStream jceOutputStream) {
        // When tInfo is null nothing is written, so the encoded response contains no tags at all.
        if (this.tInfo != null) {
            jceOutputStream.write(this.tInfo, 0);
        }
    }

    @Override
    public void display(StringBuilder sb, int level) {
        new JceDisplayer(sb, level).display(this.tInfo, "tInfo");
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || GetOthersVirtualCharacterRsp.class != obj.getClass()) {
            return false;
        }
        // Equality rests solely on tInfo and also requires exactly the same class.
        return JceUtil.equals(this.tInfo, ((GetOthersVirtualCharacterRsp) obj).tInfo);
    }

    @Override
    public int hashCode() {
        // Arrays.hashCode over one element yields 31 plus the field hash; for example, a field
        // hash of 5 gives 31 * 1 + 5 = 36.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.tInfo)});
    }

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        if (cache_tInfo == null) {
            cache_tInfo = new VirtualCharacterInfo();
        }
        // tag 0 is read as optional.
        setTInfo(jceInputStream.read(cache_tInfo, 0, false));
    }

    @Override
    public Object clone() {
        Object obj = null;
        // A CloneNotSupportedException from the superclass is swallowed, and null is returned.
        try {
            obj = super.clone();
        } catch (CloneNotSupportedException unused) {
        }
        return obj;
    }

    public void setTInfo(VirtualCharacterInfo virtualCharacterInfo) {
        this.tInfo = virtualCharacterInfo;
    }

    public String fullClassName() {
        return "com.duowan.HUYA.GetOthersVirtualCharacterRsp";
    }

    public VirtualCharacterInfo getTInfo() {
        return this.tInfo;
    }

    public String className() {
        return "HUYA.GetOthersVirtualCharacterRsp";
    }

    public int describeContents() {
        return 0;
    }

    /**
     * Encodes through writeTo and stores one byte array; flags are unused.
     */
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }
}
