/*
 * Models the context sent when fetching a list of followed moments: nine JCE fields under tags 0
 * to 8, in declaration order. writeTo and readFrom map each field to its tag. The Parcelable
 * methods reuse that encoding, so a parcel carries one JCE byte array rather than separate fields.
 * equals and hashCode cover all nine fields. The static cache_vContext is created on the first
 * readFrom and then shared by every instance.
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

/*
 * 拉取关注动态列表上下文
 */
public class SubscribeMomentListContext extends JceStruct implements Cloneable, Parcelable {
    /**
     * Sample array that readFrom hands to the reader for tag 6. It is built once, lazily, and
     * shared across all instances.
     */
    public static byte[] cache_vContext;
    /**
     * Each primitive field is passed to its read call as the fallback value, so a tag missing from
     * the stream leaves that field unchanged. On a new instance that value is 0.
     */
    public long lUid = 0L;
    public long lSeed = 0L;
    public int iOrderType = 0;
    public int iFromTable = 0;
    public int iFreeFlag = 0;
    /**
     * Starts as an empty string but can be set to null, for example through the constructor.
     * writeTo then leaves tag 5 out.
     */
    @Nullable
    public String sSdkInfo = "";
    @Nullable
    public byte[] vContext = null;
    public int iReqType = 0;
    public int iNoUserTop = 0;

    public SubscribeMomentListContext() {
    }

    /**
     * Stores every argument as given, nulls included. The byte array is kept by reference, not
     * copied.
     */
    public SubscribeMomentListContext(long lUid, long lSeed, int iOrderType, int iFromTable, int iFreeFlag, String sSdkInfo, byte[] vContext, int iReqType, int iNoUserTop) {
        this.lUid = lUid;
        this.lSeed = lSeed;
        this.iOrderType = iOrderType;
        this.iFromTable = iFromTable;
        this.iFreeFlag = iFreeFlag;
        this.sSdkInfo = sSdkInfo;
        this.vContext = vContext;
        this.iReqType = iReqType;
        this.iNoUserTop = iNoUserTop;
    }

    public String className() {
        return "HUYA.SubscribeMomentListContext";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.SubscribeMomentListContext";
    }

    /**
     * Delegates to super.clone(). If a CloneNotSupportedException is thrown, it is swallowed and
     * this method returns null.
     */
    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException ex) {
        }
        return o;
    }

    /**
     * Appends every field with its name to sb through JceDisplayer at level l, in tag order.
     */
    public void display(StringBuilder sb, int l) {
        JceDisplayer _os = new JceDisplayer(sb, l);
        _os.display(this.lUid, "lUid");
        _os.display(this.lSeed, "lSeed");
        _os.display(this.iOrderType, "iOrderType");
        _os.display(this.iFromTable, "iFromTable");
        _os.display(this.iFreeFlag, "iFreeFlag");
        _os.display(this.sSdkInfo, "sSdkInfo");
        _os.display(this.vContext, "vContext");
        _os.display(this.iReqType, "iReqType");
        _os.display(this.iNoUserTop, "iNoUserTop");
    }

    /**
     * Requires the exact same class, so a subclass instance never compares equal. It then checks
     * all nine fields through JceUtil and returns false at the first mismatch.
     */
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null) {
            return false;
        }
        if (SubscribeMomentListContext.class != o.getClass()) {
            return false;
        }
        SubscribeMomentListContext t = (SubscribeMomentListContext) o;
        if (!JceUtil.equals(this.lUid, t.lUid)) {
            return false;
        }
        if (!JceUtil.equals(this.lSeed, t.lSeed)) {
            return false;
        }
        if (!JceUtil.equals(this.iOrderType, t.iOrderType)) {
            return false;
        }
        if (!JceUtil.equals(this.iFromTable, t.iFromTable)) {
            return false;
        }
        if (!JceUtil.equals(this.iFreeFlag, t.iFreeFlag)) {
            return false;
        }
        if (!JceUtil.equals(this.sSdkInfo, t.sSdkInfo)) {
            return false;
        }
        if (!JceUtil.equals(this.vContext, t.vContext)) {
            return false;
        }
        if (!JceUtil.equals(this.iReqType, t.iReqType)) {
            return false;
        }
        if (!JceUtil.equals(this.iNoUserTop, t.iNoUserTop)) {
            return false;
        }
        return true;
    }

    /**
     * Builds an int array of per-field hashes over the same nine fields that equals compares, so
     * equal objects hash alike.
     */
    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.lUid), JceUtil.hashCode(this.lSeed), JceUtil.hashCode(this.iOrderType), JceUtil.hashCode(this.iFromTable), JceUtil.hashCode(this.iFreeFlag), JceUtil.hashCode(this.sSdkInfo), JceUtil.hashCode(this.vContext), JceUtil.hashCode(this.iReqType), JceUtil.hashCode(this.iNoUserTop)});
    }

    /**
     * Every read passes required=false, so an absent tag does not throw. The tag numbers here must
     * stay in step with writeTo.
     */
    public void readFrom(JceInputStream _is) {
        this.lUid = _is.read(this.lUid, 0, false);
        this.lSeed = _is.read(this.lSeed, 1, false);
        this.iOrderType = _is.read(this.iOrderType, 2, false);
        this.iFromTable = _is.read(this.iFromTable, 3, false);
        this.iFreeFlag = _is.read(this.iFreeFlag, 4, false);
        this.sSdkInfo = _is.readString(5, false);
        // Creates the shared sample only on first use. The reader takes it as the type template
        // for the tag 6 byte array.
        if (cache_vContext == null) {
            cache_vContext = new byte[1];
            cache_vContext[0] = 0;
        }
        this.vContext = _is.read(cache_vContext, 6, false);
        this.iReqType = _is.read(this.iReqType, 7, false);
        this.iNoUserTop = _is.read(this.iNoUserTop, 8, false);
    }

    /**
     * The seven primitive fields are always written. sSdkInfo and vContext are written only when
     * non-null, so a null leaves its tag absent from the output.
     */
    public void writeTo(JceOutputStream _os) {
        _os.write(this.lUid, 0);
        _os.write(this.lSeed, 1);
        _os.write(this.iOrderType, 2);
        _os.write(this.iFromTable, 3);
        _os.write(this.iFreeFlag, 4);
        if (this.sSdkInfo != null) {
            _os.write(this.sSdkInfo, 5);
        }
        if (this.vContext != null) {
            _os.write(this.vContext, 6);
        }
        _os.write(this.iReqType, 7);
        _os.write(this.iNoUserTop, 8);
    }

    public int describeContents() {
        return 0;
    }

    /**
     * Encodes the whole struct through writeTo and stores the result as a single byte array. The
     * flag argument is not used.
     */
    public void writeToParcel(Parcel parcel, int flag) {
        JceOutputStream os = new JceOutputStream();
        writeTo(os);
        parcel.writeByteArray(os.toByteArray());
    }

    /**
     * Reverses writeToParcel: reads the byte array, wraps it in a JceInputStream, and decodes it
     * into a fresh default instance. Primitive tags missing from the bytes therefore keep their 0
     * defaults.
     */
    public static final Creator<SubscribeMomentListContext> CREATOR = new Creator<SubscribeMomentListContext>() {
        public SubscribeMomentListContext createFromParcel(Parcel parcel) {
            byte[] bytes = parcel.createByteArray();
            JceInputStream is = new JceInputStream();
            is.warp(bytes);
            SubscribeMomentListContext ret = new SubscribeMomentListContext();
            ret.readFrom(is);
            return ret;
        }

        public SubscribeMomentListContext[] newArray(int length) {
            return new SubscribeMomentListContext[length];
        }
    };
}
