/*
 * Holds the parameters of a request for an app-store area list and converts them to and from the
 * tagged JCE binary form. writeTo emits each field under a fixed numeric tag from 0 to 7, and
 * readFrom reads the same tags back. The Parcelable members wrap that encoding in one byte array
 * so the object can travel through an Android Parcel. The static cache fields are shared by every
 * instance and act only as type templates for readFrom. equals, hashCode and display all cover the
 * same eight fields.
 */
package com.duowan.MidExtAppStore;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.MidExtComm.ExtCommonRequest;
import com.duowan.MidExtComm.UserId;
import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

public class GetExtAppStoreListReq extends JceStruct implements Cloneable, Parcelable {
    /**
     * Type template given to the stream when decoding tag 0. It is created on the first readFrom
     * and then reused by every instance, so it must not hold per-request data.
     */
    public static UserId cache_tId = null;
    public static ExtCommonRequest cache_request = null;

    @Override
    public Object clone() {
        try {
            // Delegates to the superclass copy. A CloneNotSupportedException yields null instead
            // of propagating, so callers must handle a null result.
            return super.clone();
        } catch (CloneNotSupportedException unused) {
            return null;
        }
    }

    @androidx.annotation.Nullable
    public UserId tId = null;
    @androidx.annotation.Nullable
    public String areaInnerName = "";
    @androidx.annotation.Nullable
    public ExtCommonRequest request = null;
    public int gameType = 0;
    public int gameId = 0;
    public long signChannel = 0;
    /**
     * Defaults to 1 while the other numeric fields default to 0, so a request built with the
     * no-argument constructor sends 1 under tag 6 unless it is changed.
     */
    public int iScreenType = 1;
    public int iSourceType = 0;

    @Override
    public void writeTo(JceOutputStream jceOutputStream) {
        // Object fields are written only when non-null, so a null tId, areaInnerName or request
        // leaves its tag out of the stream, while the primitive fields below are always written.
        // These tag numbers must stay identical to the ones in readFrom, or values are read into
        // the wrong fields.
        UserId userId = this.tId;
        if (userId != null) {
            jceOutputStream.write(userId, 0);
        }
        String areaInnerName = this.areaInnerName;
        if (areaInnerName != null) {
            jceOutputStream.write(areaInnerName, 1);
        }
        ExtCommonRequest extCommonRequest = this.request;
        if (extCommonRequest != null) {
            jceOutputStream.write(extCommonRequest, 2);
        }
        jceOutputStream.write(this.gameType, 3);
        jceOutputStream.write(this.gameId, 4);
        jceOutputStream.write(this.signChannel, 5);
        jceOutputStream.write(this.iScreenType, 6);
        jceOutputStream.write(this.iSourceType, 7);
    }

    @Override
    public void display(StringBuilder sb, int level) {
        // Appends each field with its name to sb, indented by level, in the same order as the
        // tags.
        JceDisplayer jceDisplayer = new JceDisplayer(sb, level);
        jceDisplayer.display(this.tId, "tId");
        jceDisplayer.display(this.areaInnerName, "areaInnerName");
        jceDisplayer.display(this.request, "request");
        jceDisplayer.display(this.gameType, "gameType");
        jceDisplayer.display(this.gameId, "gameId");
        jceDisplayer.display(this.signChannel, "signChannel");
        jceDisplayer.display(this.iScreenType, "iScreenType");
        jceDisplayer.display(this.iSourceType, "iSourceType");
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Requires exactly this class, so an instance of a subclass never compares equal, even
        // with identical field values.
        if (obj == null || GetExtAppStoreListReq.class != obj.getClass()) {
            return false;
        }
        GetExtAppStoreListReq getExtAppStoreListReq = (GetExtAppStoreListReq) obj;
        return JceUtil.equals(this.tId, getExtAppStoreListReq.tId) && JceUtil.equals(this.areaInnerName, getExtAppStoreListReq.areaInnerName) && JceUtil.equals(this.request, getExtAppStoreListReq.request) && JceUtil.equals(this.gameType, getExtAppStoreListReq.gameType) && JceUtil.equals(this.gameId, getExtAppStoreListReq.gameId) && JceUtil.equals(this.signChannel, getExtAppStoreListReq.signChannel) && JceUtil.equals(this.iScreenType, getExtAppStoreListReq.iScreenType) && JceUtil.equals(this.iSourceType, getExtAppStoreListReq.iSourceType);
    }

    @Override
    public int hashCode() {
        // Hashes the same eight fields that equals compares, which keeps equal objects on equal
        // hashes. Arrays.hashCode folds the per-field hashes as 31*h+x starting from h=1.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.tId), JceUtil.hashCode(this.areaInnerName), JceUtil.hashCode(this.request), JceUtil.hashCode(this.gameType), JceUtil.hashCode(this.gameId), JceUtil.hashCode(this.signChannel), JceUtil.hashCode(this.iScreenType), JceUtil.hashCode(this.iSourceType)});
    }

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        // Each read passes false as its last argument, so every tag is treated as optional.
        if (cache_tId == null) {
            cache_tId = new UserId();
        }
        this.tId = jceInputStream.read(cache_tId, 0, false);
        this.areaInnerName = jceInputStream.readString(1, false);
        if (cache_request == null) {
            cache_request = new ExtCommonRequest();
        }
        this.request = jceInputStream.read(cache_request, 2, false);
        // The current field value is passed in as the fallback, so an absent tag leaves the field
        // at the value it held before the call.
        this.gameType = jceInputStream.read(this.gameType, 3, false);
        this.gameId = jceInputStream.read(this.gameId, 4, false);
        this.signChannel = jceInputStream.read(this.signChannel, 5, false);
        this.iScreenType = jceInputStream.read(this.iScreenType, 6, false);
        this.iSourceType = jceInputStream.read(this.iSourceType, 7, false);
    }

    /**
     * Stores every argument as given. Null object arguments are allowed, and writeTo then skips
     * their tags.
     */
    public GetExtAppStoreListReq(UserId tId, String areaInnerName, ExtCommonRequest request, int gameType, int gameId, long signChannel, int iScreenType, int iSourceType) {
        this.tId = tId;
        this.areaInnerName = areaInnerName;
        this.request = request;
        this.gameType = gameType;
        this.gameId = gameId;
        this.signChannel = signChannel;
        this.iScreenType = iScreenType;
        this.iSourceType = iSourceType;
    }

    public GetExtAppStoreListReq() {
    }

    /**
     * Reverses writeToParcel: it takes the byte array, points a JceInputStream at it and fills a
     * fresh instance through readFrom.
     */
    public static final Creator<GetExtAppStoreListReq> CREATOR = new Creator<GetExtAppStoreListReq>() {
        public GetExtAppStoreListReq createFromParcel(Parcel in) {
            byte[] b = in.createByteArray();
            JceInputStream jis = new JceInputStream();
            jis.warp(b);
            GetExtAppStoreListReq st = new GetExtAppStoreListReq();
            st.readFrom(jis);
            return st;
        }

        public GetExtAppStoreListReq[] newArray(int size) {
            return new GetExtAppStoreListReq[size];
        }
    };

    /**
     * Returns 0 because the parcel carries only a byte array and no file descriptors.
     */
    public int describeContents() {
        return 0;
    }

    /**
     * Encodes through writeTo into a JceOutputStream and writes the result as a single byte array.
     * The flags argument is not consulted.
     */
    public void writeToParcel(Parcel dest, int flags) {
        JceOutputStream jos = new JceOutputStream();
        writeTo(jos);
        dest.writeByteArray(jos.toByteArray());
    }

    /**
     * Returns the name without the Java package prefix; fullClassName below includes it.
     */
    public String className() {
        return "MidExtAppStore.GetExtAppStoreListReq";
    }

    public String fullClassName() {
        return "com.duowan.MidExtAppStore.GetExtAppStoreListReq";
    }
}
