/*
 * Carries a request to alter an auditor as a JCE struct: a UserId, the auditor and presenter uids,
 * an action code, a message flag, an expiry time and a permission value. writeTo encodes the
 * fields under tags 0 to 6 in order, and readFrom reads the same tags back, so the two must change
 * together. Parceling stores that encoding as one byte array, and CREATOR rebuilds the object with
 * readFrom. A static UserId prototype is created on the first decode and shared.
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

public class AlterAuditorReq extends JceStruct implements Cloneable, Parcelable {
    public static final Creator<AlterAuditorReq> CREATOR = new Creator<AlterAuditorReq>() {
        @Override
        public AlterAuditorReq[] newArray(int size) {
            return new AlterAuditorReq[size];
        }

        @Override
        public AlterAuditorReq createFromParcel(Parcel in) {
            // Takes the JCE byte array from the parcel and decodes it into a new instance through
            // readFrom.
            byte[] __buff = in.createByteArray();
            JceInputStream bs = new JceInputStream();
            bs.warp(__buff);
            AlterAuditorReq result = new AlterAuditorReq();
            result.readFrom(bs);
            return result;
        }
    };
    /**
     * Prototype UserId passed to the input stream so it knows which struct type to decode for tag
     * 0. It is created lazily in readFrom and shared by every instance.
     */
    public static UserId cache_tId;
    @Nullable
    public UserId tId = null;
    /**
     * The uid, action and flag fields default to 0, and writeTo always sends them, so 0 goes on
     * the wire when they are left unset.
     */
    public long lAuditorUid = 0;

    public long lPresenterUid = 0;

    public int iAction = 0;

    public int iShutDownDeliverMessage = 0;

    public long lExpireTime = 0;

    /**
     * The -1 default is sent as-is by writeTo unless the caller changes it.
     */
    public long lPermission = -1;

    public AlterAuditorReq() {
    }

    /**
     * Assigns each argument directly; a null tId is allowed and is later omitted by writeTo.
     */
    public AlterAuditorReq(UserId tId, long lAuditorUid, long lPresenterUid, int iAction, int iShutDownDeliverMessage, long lExpireTime, long lPermission) {
        this.tId = tId;
        this.lAuditorUid = lAuditorUid;
        this.lPresenterUid = lPresenterUid;
        this.iAction = iAction;
        this.iShutDownDeliverMessage = iShutDownDeliverMessage;
        this.lExpireTime = lExpireTime;
        this.lPermission = lPermission;
    }


    /**
     * Shallow copy: the clone shares the same UserId object as tId. Null is returned if
     * super.clone throws.
     */
    @Override
    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException ignored) {
        }
        return o;
    }


    public String className() {
        return "HUYA.AlterAuditorReq";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.AlterAuditorReq";
    }

    @Override
    public void display(StringBuilder sb, int level) {
        JceDisplayer displayer = new JceDisplayer(sb, level);
        displayer.display(this.tId, "tId");
        displayer.display(this.lAuditorUid, "lAuditorUid");
        displayer.display(this.lPresenterUid, "lPresenterUid");
        displayer.display(this.iAction, "iAction");
        displayer.display(this.iShutDownDeliverMessage, "iShutDownDeliverMessage");
        displayer.display(this.lExpireTime, "lExpireTime");
        displayer.display(this.lPermission, "lPermission");
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (null == other) return false;
        // Exact class match is required; then all seven fields are compared in declaration order
        // through JceUtil.
        if (AlterAuditorReq.class != other.getClass()) return false;
        AlterAuditorReq jceStruct = (AlterAuditorReq) other;
        return JceUtil.equals(this.tId, jceStruct.tId) && JceUtil.equals(this.lAuditorUid, jceStruct.lAuditorUid) && JceUtil.equals(this.lPresenterUid, jceStruct.lPresenterUid) && JceUtil.equals(this.iAction, jceStruct.iAction) && JceUtil.equals(this.iShutDownDeliverMessage, jceStruct.iShutDownDeliverMessage) && JceUtil.equals(this.lExpireTime, jceStruct.lExpireTime) && JceUtil.equals(this.lPermission, jceStruct.lPermission);
    }

    @Override
    public int hashCode() {
        // Hashes the same seven fields in the same order as equals.
        return Arrays.hashCode(
                new int[]{
                        JceUtil.hashCode(this.tId),
                        JceUtil.hashCode(this.lAuditorUid),
                        JceUtil.hashCode(this.lPresenterUid),
                        JceUtil.hashCode(this.iAction),
                        JceUtil.hashCode(this.iShutDownDeliverMessage),
                        JceUtil.hashCode(this.lExpireTime),
                        JceUtil.hashCode(this.lPermission)
                });

    }

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        // Builds the UserId prototype only on the first decode; later reads reuse it.
        if (null == cache_tId) {
            cache_tId = new UserId();
        }
        // All tags from 0 to 6 are optional here. For the primitive fields, the current value is
        // what the stream returns when a tag is missing.
        this.tId = jceInputStream.read(cache_tId, 0, false);
        this.lAuditorUid = jceInputStream.read(this.lAuditorUid, 1, false);
        this.lPresenterUid = jceInputStream.read(this.lPresenterUid, 2, false);
        this.iAction = jceInputStream.read(this.iAction, 3, false);
        this.iShutDownDeliverMessage = jceInputStream.read(this.iShutDownDeliverMessage, 4, false);
        this.lExpireTime = jceInputStream.read(this.lExpireTime, 5, false);
        this.lPermission = jceInputStream.read(this.lPermission, 6, false);
    }

    @Override
    public void writeTo(JceOutputStream jceOutputStream) {
        // tId is the only field that can be skipped; every primitive field is always written.
        if (null != this.tId) {
            jceOutputStream.write(this.tId, 0);
        }
        jceOutputStream.write(this.lAuditorUid, 1);
        jceOutputStream.write(this.lPresenterUid, 2);
        jceOutputStream.write(this.iAction, 3);
        jceOutputStream.write(this.iShutDownDeliverMessage, 4);
        jceOutputStream.write(this.lExpireTime, 5);
        jceOutputStream.write(this.lPermission, 6);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // Encodes through writeTo and writes the bytes as one array, the layout createFromParcel
        // reads back.
        JceOutputStream os = new JceOutputStream();
        writeTo(os);
        parcel.writeByteArray(os.toByteArray());
    }
}
