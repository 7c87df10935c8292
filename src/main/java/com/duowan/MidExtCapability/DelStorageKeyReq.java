/*
 * Carries a request to delete one storage key as a JCE struct of six tagged fields: tId at tag 0,
 * appId, extUuid, pid and dataKey at tags 1 to 4, and request at tag 5. readFrom and writeTo must
 * keep these tag numbers in step. The Parcelable methods reuse that encoding by storing it as a
 * single byte array. The @Nullable marks show that the three string fields and the two struct
 * fields may be null, and writeTo skips any that are.
 */
package com.duowan.MidExtCapability;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Nullable;

import com.duowan.MidExtComm.ExtCommonRequest;
import com.duowan.MidExtComm.UserId;
import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

public class DelStorageKeyReq extends JceStruct implements Cloneable,Parcelable {
    @Nullable
    public UserId tId = null;
    @Nullable
    public String appId = "";
    @Nullable
    public String extUuid = "";
    public long pid = 0;
    @Nullable
    public String dataKey = "";
    @Nullable
    public ExtCommonRequest request = null;

    public DelStorageKeyReq() {
    }

    public DelStorageKeyReq(@Nullable UserId tId, @Nullable String appId, @Nullable String extUuid, long pid, @Nullable String dataKey, @Nullable ExtCommonRequest request) {
        this.tId = tId;
        this.appId = appId;
        this.extUuid = extUuid;
        this.pid = pid;
        this.dataKey = dataKey;
        this.request = request;
    }

    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    public String className() {
        return "MidExtCapability.DelStorageKeyReq";
    }

    public void display(StringBuilder sb, int level) {
        JceDisplayer _os = new JceDisplayer(sb, level);
        _os.display((JceStruct) this.tId, "tId");
        _os.display(this.appId, "appId");
        _os.display(this.extUuid, "extUuid");
        _os.display(this.pid, "pid");
        _os.display(this.dataKey, "dataKey");
        _os.display((JceStruct) this.request, "request");
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        // Exact class check, so subclasses never compare equal.
        if (o == null || DelStorageKeyReq.class != o.getClass()) {
            return false;
        }
        DelStorageKeyReq that = (DelStorageKeyReq) o;
        if (JceUtil.equals(this.tId, that.tId) && JceUtil.equals(this.appId, that.appId) && JceUtil.equals(this.extUuid, that.extUuid) && JceUtil.equals(this.pid, that.pid) && JceUtil.equals(this.dataKey, that.dataKey) && JceUtil.equals(this.request, that.request)) {
            return true;
        }
        return false;
    }

    public int hashCode() {
        // Covers the same six fields as equals, so equal requests hash alike.
        return Arrays.hashCode(new int[]{JceUtil.hashCode((Object) this.tId), JceUtil.hashCode((Object) this.appId), JceUtil.hashCode((Object) this.extUuid), JceUtil.hashCode(this.pid), JceUtil.hashCode((Object) this.dataKey), JceUtil.hashCode((Object) this.request)});
    }

    public void readFrom(JceInputStream _is) {
        // Unlike ConfirmProfileInviteReq, the ExtCommonRequest here sits at tag 5, after the
        // strings; both nested reads use static instances created once and shared across every
        // DelStorageKeyReq.
        if (cache_tId == null) {
            cache_tId = new UserId();
        }
        this.tId = (UserId) _is.read((JceStruct) cache_tId, 0, false);
        this.appId = _is.readString(1, false);
        this.extUuid = _is.readString(2, false);
        // All reads pass required false, so a peer that omits a tag does not make the decode fail;
        // pid's current value is passed in with tag 3.
        this.pid = _is.read(this.pid, 3, false);
        this.dataKey = _is.readString(4, false);
        if (cache_request == null) {
            cache_request = new ExtCommonRequest();
        }
        this.request = (ExtCommonRequest) _is.read((JceStruct) cache_request, 5, false);
    }

    /**
     * Order and tag numbers mirror readFrom; changing either one breaks decoding by any peer that
     * uses the current layout.
     */
    public void writeTo(JceOutputStream _os) {
        if (this.tId != null) {
            _os.write((JceStruct) this.tId, 0);
        }
        if (this.appId != null) {
            _os.write(this.appId, 1);
        }
        if (this.extUuid != null) {
            _os.write(this.extUuid, 2);
        }
        _os.write(this.pid, 3);
        if (this.dataKey != null) {
            _os.write(this.dataKey, 4);
        }
        if (this.request != null) {
            _os.write((JceStruct) this.request, 5);
        }
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel in, int flags) {
        JceOutputStream _out = new JceOutputStream();
        writeTo(_out);
        byte[] buffer = _out.toByteArray();
        in.writeByteArray(buffer);
    }

    public static final Parcelable.Creator<DelStorageKeyReq> CREATOR = new Parcelable.Creator<DelStorageKeyReq>() {
        // Decodes the array written by writeToParcel into a new instance through readFrom.
        public DelStorageKeyReq createFromParcel(Parcel in) {
            byte[] buffer = in.createByteArray();
            JceInputStream JCEIn = new JceInputStream();
            JCEIn.warp(buffer);
            DelStorageKeyReq jceStruct = new DelStorageKeyReq();
            jceStruct.readFrom(JCEIn);
            return jceStruct;
        }

        public DelStorageKeyReq[] newArray(int size) {
            return new DelStorageKeyReq[size];
        }
    };
    public static UserId cache_tId;
    public static ExtCommonRequest cache_request;
}
