/*
 * A request struct carrying a UserId, four long values and an order id string, encoded in the JCE
 * tagged format with tags 0 to 5 in field order. For tag 0, readFrom passes a UserId taken from a
 * static field that is created on the first read and then shared by all instances. writeTo skips
 * the nested UserId and the string when they are null. The Parcelable code passes the same
 * encoding as a byte array, and equals, hashCode and display cover all six fields.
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

public class AddExpressionEmoticonPrivilegeReq extends JceStruct implements Cloneable, Parcelable {
    /**
     * A lazily created UserId passed to the stream read for tag 0. Because it is static, one
     * object serves every instance and every readFrom call.
     */
    public static UserId cache_tId;
    /**
     * Starts null, unlike the long and string fields, so a default-constructed request writes no
     * tag 0.
     */
    @Nullable
    public UserId tId = null;
    public long lPackage = 0;
    public long lAvailableStart = 0;
    public long lAvailableEnd = 0;
    public long lAvailableAdd = 0;

    @Nullable
    public String sOrderId = "";

    public AddExpressionEmoticonPrivilegeReq() {
    }

    public AddExpressionEmoticonPrivilegeReq(UserId tId, long lPackage, long lAvailableStart, long lAvailableEnd, long lAvailableAdd, String sOrderId) {
        this.tId = tId;
        this.lPackage = lPackage;
        this.lAvailableStart = lAvailableStart;
        this.lAvailableEnd = lAvailableEnd;
        this.lAvailableAdd = lAvailableAdd;
        this.sOrderId = sOrderId;
    }

    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    public void display(StringBuilder sb, int level) {
        JceDisplayer jceDisplayer = new JceDisplayer(sb, level);
        jceDisplayer.display(this.tId, "tId");
        jceDisplayer.display(this.lPackage, "lPackage");
        jceDisplayer.display(this.lAvailableStart, "lAvailableStart");
        jceDisplayer.display(this.lAvailableEnd, "lAvailableEnd");
        jceDisplayer.display(this.lAvailableAdd, "lAvailableAdd");
        jceDisplayer.display(this.sOrderId, "sOrderId");
    }

    /**
     * Any class other than exactly this one is unequal. Then all six fields are compared through
     * JceUtil.equals, including the nested UserId; hashCode hashes the same six.
     */
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || AddExpressionEmoticonPrivilegeReq.class != obj.getClass()) {
            return false;
        }
        AddExpressionEmoticonPrivilegeReq addExpressionEmoticonPrivilegeReq = (AddExpressionEmoticonPrivilegeReq) obj;
        return JceUtil.equals(this.tId, addExpressionEmoticonPrivilegeReq.tId) && JceUtil.equals(this.lPackage, addExpressionEmoticonPrivilegeReq.lPackage) && JceUtil.equals(this.lAvailableStart, addExpressionEmoticonPrivilegeReq.lAvailableStart) && JceUtil.equals(this.lAvailableEnd, addExpressionEmoticonPrivilegeReq.lAvailableEnd) && JceUtil.equals(this.lAvailableAdd, addExpressionEmoticonPrivilegeReq.lAvailableAdd) && JceUtil.equals(this.sOrderId, addExpressionEmoticonPrivilegeReq.sOrderId);
    }

    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.tId), JceUtil.hashCode(this.lPackage), JceUtil.hashCode(this.lAvailableStart), JceUtil.hashCode(this.lAvailableEnd), JceUtil.hashCode(this.lAvailableAdd), JceUtil.hashCode(this.sOrderId)});
    }

    /**
     * The null check has to run before the tag 0 read, because that read is given cache_tId as its
     * argument.
     */
    public void readFrom(JceInputStream jceInputStream) {
        if (cache_tId == null) {
            cache_tId = new UserId();
        }
        this.tId = jceInputStream.read(cache_tId, 0, false);
        this.lPackage = jceInputStream.read(this.lPackage, 1, false);
        this.lAvailableStart = jceInputStream.read(this.lAvailableStart, 2, false);
        this.lAvailableEnd = jceInputStream.read(this.lAvailableEnd, 3, false);
        this.lAvailableAdd = jceInputStream.read(this.lAvailableAdd, 4, false);
        this.sOrderId = jceInputStream.readString(5, false);
    }

    /**
     * The nested UserId goes out as a struct under tag 0 only when non-null, and tags 1 to 4 are
     * always written. For example, a default instance writes tags 1 to 5, with tag 5 holding the
     * empty order id.
     */
    public void writeTo(JceOutputStream jceOutputStream) {
        UserId userId = this.tId;
        if (userId != null) {
            jceOutputStream.write(userId, 0);
        }
        jceOutputStream.write(this.lPackage, 1);
        jceOutputStream.write(this.lAvailableStart, 2);
        jceOutputStream.write(this.lAvailableEnd, 3);
        jceOutputStream.write(this.lAvailableAdd, 4);
        String sOrderId = this.sOrderId;
        if (sOrderId != null) {
            jceOutputStream.write(sOrderId, 5);
        }
    }

    @Override // android.os.Parcelable
    public int describeContents() {
        return 0;
    }

    @Override // android.os.Parcelable
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }

    /**
     * Decodes the byte array from writeToParcel through readFrom into a new instance. This also
     * creates cache_tId if no earlier read has done so.
     */
    public static final Parcelable.Creator<AddExpressionEmoticonPrivilegeReq> CREATOR = new Parcelable.Creator<AddExpressionEmoticonPrivilegeReq>() {

        @Override // android.os.Parcelable.Creator
        public AddExpressionEmoticonPrivilegeReq createFromParcel(Parcel parcel) {
            byte[] createByteArray = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(createByteArray);
            AddExpressionEmoticonPrivilegeReq addExpressionEmoticonPrivilegeReq = new AddExpressionEmoticonPrivilegeReq();
            addExpressionEmoticonPrivilegeReq.readFrom(jceInputStream);
            return addExpressionEmoticonPrivilegeReq;
        }

        @Override // android.os.Parcelable.Creator
        public AddExpressionEmoticonPrivilegeReq[] newArray(int size) {
            return new AddExpressionEmoticonPrivilegeReq[size];
        }
    };

    public String fullClassName() {
        return "com.duowan.HUYA.AddExpressionEmoticonPrivilegeReq";
    }

    public String className() {
        return "HUYA.AddExpressionEmoticonPrivilegeReq";
    }
}
