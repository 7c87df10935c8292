/*
 * Holds a request made of a user id, two int ids and a string flag, and converts it to and from
 * the JCE tagged binary format. writeTo writes each field under a fixed numeric tag, and readFrom
 * reads the same tags back, so the two methods must keep their tag numbers in step. Parcelable
 * support reuses that byte form: writeToParcel calls writeTo, and CREATOR decodes the bytes with
 * readFrom into a new instance. display, equals and hashCode all cover the same four fields.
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

public class GetPresenterFunctionEntryReq extends JceStruct implements Cloneable, Parcelable {

    @Nullable
    public UserId tId = null;
    public int iGameId = 0;
    public int iTemplateId = 0;
    @Nullable
    public String sClassFlag = "";



    /**
     * Shallow copy through Object.clone, so the copy and the original share the same tId object.
     * The catch only matters if a superclass refuses cloning, in which case null is returned.
     */
    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
        }
        return null;
    }

    public void display(StringBuilder stringBuilder, int level) {
        JceDisplayer invoker = new JceDisplayer(stringBuilder, level);
        invoker.display(this.tId, "tId");
        invoker.display(this.iGameId, "iGameId");
        invoker.display(this.iTemplateId, "iTemplateId");
        invoker.display(this.sClassFlag, "sClassFlag");
    }

    /**
     * Only an object of exactly this runtime class can be equal, so a subclass instance is always
     * unequal. All four fields must match for a true result.
     */
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj != null) {
            if (GetPresenterFunctionEntryReq.class != obj.getClass()) {
                return false;
            }
            GetPresenterFunctionEntryReq getPresenterFunctionEntryReq = (GetPresenterFunctionEntryReq) obj;
            if (!JceUtil.equals(this.tId, getPresenterFunctionEntryReq.tId) || !JceUtil.equals(this.iGameId, getPresenterFunctionEntryReq.iGameId) || !JceUtil.equals(this.iTemplateId, getPresenterFunctionEntryReq.iTemplateId) || !JceUtil.equals(this.sClassFlag, getPresenterFunctionEntryReq.sClassFlag)) {
                return false;
            }
            return true;
        }
        return false;
    }

    /**
     * Combines the per-field hashes of the same four fields that equals compares, so equal objects
     * give equal hashes.
     */
    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode((Object) this.tId), JceUtil.hashCode(this.iGameId), JceUtil.hashCode(this.iTemplateId), JceUtil.hashCode((Object) this.sClassFlag)});
    }

    /**
     * Sample UserId passed to the stream so it knows which struct type to decode for tag 0. It is
     * created on the first read and then shared by every instance of this class.
     */
    public static UserId cache_tId;

    /**
     * The int fields pass their current value as the fallback, so when their tag is missing a new
     * instance keeps 0. The cache must exist before the tag 0 read that uses it.
     */
    public void readFrom(JceInputStream jceInputStream) {
        if (cache_tId == null) {
            cache_tId = new UserId();
        }
        this.tId = jceInputStream.read(cache_tId, 0, false);
        this.iGameId = jceInputStream.read(this.iGameId, 1, false);
        // No field uses tag 2: iTemplateId is at tag 3, and writeTo must use the same number or
        // the value is lost on the round trip.
        this.iTemplateId = jceInputStream.read(this.iTemplateId, 3, false);
        this.sClassFlag = jceInputStream.readString(4, false);
    }

    /**
     * Null tId or sClassFlag is left out of the output, while both ints are always written, even
     * when they are 0.
     */
    public void writeTo(JceOutputStream jceOutputStream) {
        if (this.tId != null) {
            jceOutputStream.write((JceStruct) this.tId, 0);
        }
        jceOutputStream.write(this.iGameId, 1);
        jceOutputStream.write(this.iTemplateId, 3);
        if (this.sClassFlag != null) {
            jceOutputStream.write(this.sClassFlag, 4);
        }
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Stores the whole struct as one JCE-encoded byte array, which createFromParcel reads back
        // with createByteArray.
        JceOutputStream jceOutputStream = new JceOutputStream();
        this.writeTo(jceOutputStream);
        dest.writeByteArray(jceOutputStream.toByteArray());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<GetPresenterFunctionEntryReq> CREATOR = new Creator<GetPresenterFunctionEntryReq>() {
        @Override
        public GetPresenterFunctionEntryReq createFromParcel(Parcel source) {
            byte[] buffer = source.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            // warp points the stream at the parcel bytes before readFrom decodes them into a new
            // instance.
            jceInputStream.warp(buffer);
            GetPresenterFunctionEntryReq getPresenterFunctionEntryReq = new GetPresenterFunctionEntryReq();
            getPresenterFunctionEntryReq.readFrom(jceInputStream);
            return getPresenterFunctionEntryReq;
        }

        @Override
        public GetPresenterFunctionEntryReq[] newArray(int size) {
            return new GetPresenterFunctionEntryReq[size];
        }
    };

    public GetPresenterFunctionEntryReq() {
    }

    public GetPresenterFunctionEntryReq(UserId tId, int iGameId, int iTemplateId, String sClassFlag) {
        this.tId = tId;
        this.iGameId = iGameId;
        this.iTemplateId = iTemplateId;
        this.sClassFlag = sClassFlag;
    }

    /**
     * Returns the name on the JCE side, while fullClassName returns the Java class path.
     */
    public String className() {
        return "HUYA.GetPresenterFunctionEntryReq";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.GetPresenterFunctionEntryReq";
    }

}
