/*
 * Carries a link-mic status notice: a session id, a status, an owner uid, a list of
 * LMPresenterInfo and a pid at tags 0 to 4. The notice is encoded as JCE tagged binary and passed
 * through Android Parcels as that byte array. writeToParcel calls writeTo and stores the bytes,
 * and CREATOR.createFromParcel wraps them in a JceInputStream and calls readFrom. The list field
 * needs a static template, cache_vLMPresenterInfos, which is built lazily and shared by all
 * instances.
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

import java.util.ArrayList;
import java.util.Arrays;

public class LinkMicStatusChangeNotice extends JceStruct implements Cloneable, Parcelable {
    public static final Creator<LinkMicStatusChangeNotice> CREATOR = new Creator<LinkMicStatusChangeNotice>() {
        public LinkMicStatusChangeNotice[] newArray(int size) {
            return new LinkMicStatusChangeNotice[size];
        }

        public LinkMicStatusChangeNotice createFromParcel(Parcel _aParcel) {
            byte[] _mData = _aParcel.createByteArray();
            JceInputStream _mIs = new JceInputStream();
            _mIs.warp(_mData);
            LinkMicStatusChangeNotice _mJceStruct = new LinkMicStatusChangeNotice();
            _mJceStruct.readFrom(_mIs);
            return _mJceStruct;
        }
    };
    /**
     * This is the template list handed to the reader for tag 3; it is shared across all instances
     * and holds one sample element, not notice data.
     */
    public static ArrayList<LMPresenterInfo> cache_vLMPresenterInfos;
    /**
     * The numeric fields start at 0. readFrom passes each field's current value as the fallback
     * for a missing tag, so reusing an instance keeps earlier values for any numeric tag absent
     * from the new stream.
     */
    public int iLinkMicStatus = 0;
    public long lLMSessionId = 0;
    public long lOwnerUid = 0;
    public long lPid = 0;
    @Nullable
    public ArrayList<LMPresenterInfo> vLMPresenterInfos = null;

    public LinkMicStatusChangeNotice() {
    }

    public LinkMicStatusChangeNotice(long lLMSessionId, int iLinkMicStatus, long lOwnerUid, ArrayList<LMPresenterInfo> vLMPresenterInfos, long lPid) {
        this.lLMSessionId = lLMSessionId;
        this.iLinkMicStatus = iLinkMicStatus;
        this.lOwnerUid = lOwnerUid;
        this.vLMPresenterInfos = vLMPresenterInfos;
        this.lPid = lPid;
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream _mOs = new JceOutputStream();
        writeTo(_mOs);
        parcel.writeByteArray(_mOs.toByteArray());
    }

    public String className() {
        return "HUYA.LinkMicStatusChangeNotice";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.LinkMicStatusChangeNotice";
    }

    public int hashCode() {
        // Hashes all five fields in the order equals compares them, keeping equal notices on equal
        // hashes.
        return Arrays.hashCode(new Object[]{JceUtil.hashCode(this.lLMSessionId), JceUtil.hashCode(this.iLinkMicStatus), JceUtil.hashCode(this.lOwnerUid), JceUtil.hashCode(this.vLMPresenterInfos), JceUtil.hashCode(this.lPid)});
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || LinkMicStatusChangeNotice.class != o.getClass()) {
            return false;
        }
        LinkMicStatusChangeNotice t = (LinkMicStatusChangeNotice) o;
        if (JceUtil.equals(this.lLMSessionId, t.lLMSessionId) && JceUtil.equals(this.iLinkMicStatus, t.iLinkMicStatus) && JceUtil.equals(this.lOwnerUid, t.lOwnerUid) && JceUtil.equals(this.vLMPresenterInfos, t.vLMPresenterInfos) && JceUtil.equals(this.lPid, t.lPid)) {
            return true;
        }
        return false;
    }

    public Object clone() {
        try {
            return (LinkMicStatusChangeNotice) super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.lLMSessionId, "lLMSessionId");
        _ds.display(this.iLinkMicStatus, "iLinkMicStatus");
        _ds.display(this.lOwnerUid, "lOwnerUid");
        _ds.display(this.vLMPresenterInfos, "vLMPresenterInfos");
        _ds.display(this.lPid, "lPid");
    }

    public void readFrom(JceInputStream _is) {
        // Fields are read in ascending tag order, the same order writeTo emits them, and every tag
        // is optional.
        this.lLMSessionId = _is.read(this.lLMSessionId, 0, false);
        this.iLinkMicStatus = _is.read(this.iLinkMicStatus, 1, false);
        this.lOwnerUid = _is.read(this.lOwnerUid, 2, false);
        // The template is built once with one LMPresenterInfo so the decoder knows the list
        // element type.
        if (cache_vLMPresenterInfos == null) {
            cache_vLMPresenterInfos = new ArrayList<>();
            cache_vLMPresenterInfos.add(new LMPresenterInfo());
        }
        this.vLMPresenterInfos = (ArrayList) _is.read(cache_vLMPresenterInfos, 3, false);
        this.lPid = _is.read(this.lPid, 4, false);
    }

    public void writeTo(JceOutputStream _os) {
        // The three numeric fields and lPid are written even when 0, while the list at tag 3 is
        // written only when non-null. A fresh instance therefore encodes four tags and omits tag
        // 3.
        _os.write(this.lLMSessionId, 0);
        _os.write(this.iLinkMicStatus, 1);
        _os.write(this.lOwnerUid, 2);
        ArrayList<LMPresenterInfo> presenterInfos = this.vLMPresenterInfos;
        if (presenterInfos != null) {
            _os.write(presenterInfos, 3);
        }
        _os.write(this.lPid, 4);
    }
}
