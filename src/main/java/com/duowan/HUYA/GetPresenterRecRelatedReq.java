/*
 * Holds a request made of a UserId, a long lPid, a byte array vPageContext and an int iFreeFlag,
 * encoded under JCE tags 0 to 3 in that order. readFrom decodes each tag through its setter and
 * writeTo writes the fields back under the same tags, so the two must stay in step. Android
 * parcelling reuses them: writeToParcel stores the JCE bytes as one byte array, and CREATOR
 * decodes them with readFrom. The two static cache fields are shared by all instances and serve
 * only as type templates for the object and byte-array tags.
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

public class GetPresenterRecRelatedReq extends JceStruct implements Cloneable, Parcelable {
    /**
     * Created on the first readFrom and reused; it makes the stream decode tag 0 as a UserId.
     */
    public static UserId cache_tUserId;
    /**
     * One-byte array built on the first readFrom; its type tells the stream that tag 2 is a byte
     * array, and its content is not part of the result.
     */
    public static byte[] cache_vPageContext;
    public int iFreeFlag = 0;
    public long lPid = 0;
    public UserId tUserId = null;
    /**
     * Null unless set; writeTo then omits tag 2.
     */
    public byte[] vPageContext = null;

    /**
     * Re-applies each field's default through its setter, leaving tUserId and vPageContext null
     * and both numbers 0.
     */
    public GetPresenterRecRelatedReq() {
        setTUserId(this.tUserId);
        setLPid(this.lPid);
        setVPageContext(this.vPageContext);
        setIFreeFlag(this.iFreeFlag);
    }

    /**
     * Arguments follow tag order: userId 0, lPid 1, vPageContext 2, iFreeFlag 3.
     */
    public GetPresenterRecRelatedReq(UserId userId, long lPid, byte[] vPageContext, int iFreeFlag) {
        setTUserId(userId);
        setLPid(lPid);
        setVPageContext(vPageContext);
        setIFreeFlag(iFreeFlag);
    }

    public String className() {
        return "HUYA.GetPresenterRecRelatedReq";
    }

    @Override // com.duowan.taf.jce.JceStruct
    public Object clone() {
        try {
            // Object.clone is shallow, so the copy shares both the UserId and the vPageContext
            // array.
            return super.clone();
        } catch (CloneNotSupportedException unused) {
            return null;
        }
    }

    @Override // android.os.Parcelable
    public int describeContents() {
        return 0;
    }

    @Override // com.duowan.taf.jce.JceStruct
    public void display(StringBuilder sb, int level) {
        JceDisplayer jceDisplayer = new JceDisplayer(sb, level);
        jceDisplayer.display(this.tUserId, "tUserId");
        jceDisplayer.display(this.lPid, "lPid");
        jceDisplayer.display(this.vPageContext, "vPageContext");
        jceDisplayer.display(this.iFreeFlag, "iFreeFlag");
    }

    @Override // com.duowan.taf.jce.JceStruct
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || GetPresenterRecRelatedReq.class != obj.getClass()) {
            return false;
        }
        GetPresenterRecRelatedReq getPresenterRecRelatedReq = (GetPresenterRecRelatedReq) obj;
        // All four encoded fields must match for two requests to be equal.
        return JceUtil.equals(this.tUserId, getPresenterRecRelatedReq.tUserId) && JceUtil.equals(this.lPid, getPresenterRecRelatedReq.lPid) && JceUtil.equals(this.vPageContext, getPresenterRecRelatedReq.vPageContext) && JceUtil.equals(this.iFreeFlag, getPresenterRecRelatedReq.iFreeFlag);
    }

    public String fullClassName() {
        return "com.duowan.HUYA.GetPresenterRecRelatedReq";
    }

    public int getIFreeFlag() {
        return this.iFreeFlag;
    }

    public long getLPid() {
        return this.lPid;
    }

    public UserId getTUserId() {
        return this.tUserId;
    }

    /**
     * Returns the stored array itself, so writes into it change this request.
     */
    public byte[] getVPageContext() {
        return this.vPageContext;
    }

    @Override // com.duowan.taf.jce.JceStruct
    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.tUserId), JceUtil.hashCode(this.lPid), JceUtil.hashCode(this.vPageContext), JceUtil.hashCode(this.iFreeFlag)});
    }

    @Override // com.duowan.taf.jce.JceStruct
    public void readFrom(JceInputStream jceInputStream) {
        // Tags are decoded in ascending order, and each template is prepared just before the tag
        // that needs it.
        if (cache_tUserId == null) {
            cache_tUserId = new UserId();
        }
        setTUserId(jceInputStream.read(cache_tUserId, 0, false));
        // The current lPid is passed as the default, so a missing tag 1 leaves it unchanged; tag 3
        // below is handled the same way.
        setLPid(jceInputStream.read(this.lPid, 1, false));
        if (cache_vPageContext == null) {
            cache_vPageContext = new byte[]{0};
        }
        setVPageContext(jceInputStream.read(cache_vPageContext, 2, false));
        setIFreeFlag(jceInputStream.read(this.iFreeFlag, 3, false));
    }

    public void setIFreeFlag(int iFreeFlag) {
        this.iFreeFlag = iFreeFlag;
    }

    public void setLPid(long lPid) {
        this.lPid = lPid;
    }

    public void setTUserId(UserId userId) {
        this.tUserId = userId;
    }

    public void setVPageContext(byte[] vPageContext) {
        this.vPageContext = vPageContext;
    }

    @Override // com.duowan.taf.jce.JceStruct
    public void writeTo(JceOutputStream jceOutputStream) {
        // Reference fields are skipped when null; lPid and iFreeFlag are primitives and are always
        // written.
        UserId userId = this.tUserId;
        if (userId != null) {
            jceOutputStream.write(userId, 0);
        }
        jceOutputStream.write(this.lPid, 1);
        byte[] vPageContext = this.vPageContext;
        if (vPageContext != null) {
            jceOutputStream.write(vPageContext, 2);
        }
        jceOutputStream.write(this.iFreeFlag, 3);
    }

    @Override // android.os.Parcelable
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }

    public static final Parcelable.Creator<GetPresenterRecRelatedReq> CREATOR = new Parcelable.Creator<GetPresenterRecRelatedReq>() {

        public GetPresenterRecRelatedReq createFromParcel(Parcel parcel) {
            JceInputStream jceInputStream = new JceInputStream();
            // Unwraps the byte array from writeToParcel and decodes all four tags with readFrom.
            jceInputStream.warp(parcel.createByteArray());
            GetPresenterRecRelatedReq getPresenterRecRelatedReq = new GetPresenterRecRelatedReq();
            getPresenterRecRelatedReq.readFrom(jceInputStream);
            return getPresenterRecRelatedReq;
        }

        public GetPresenterRecRelatedReq[] newArray(int size) {
            return new GetPresenterRecRelatedReq[size];
        }
    };
}
