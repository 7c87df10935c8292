/*
 * Holds three fields and converts them to and from the JCE tagged binary format at tags 0, 1 and
 * 2. writeTo and readFrom use the same tags in the same order, and the Parcel methods reuse that
 * encoding by wrapping it in one byte array. equals and hashCode both cover all three fields.
 */
package com.duowan.HUYAVIDEO;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

public class VideoCdnDomainInfo extends JceStruct implements Cloneable, Parcelable {
    public String host = "";
    public String cdnName = "";
    public int lineId = 0;

    public VideoCdnDomainInfo() {
    }

    /**
     * Stores the arguments directly; null strings are accepted and change only which tags writeTo
     * emits.
     */
    public VideoCdnDomainInfo(String host, String cdnName, int lineId) {
        this.host = host;
        this.cdnName = cdnName;
        this.lineId = lineId;
    }

    /**
     * Yields null when super.clone throws CloneNotSupportedException.
     */
    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    public void display(StringBuilder sb, int level) {
        JceDisplayer _os = new JceDisplayer(sb, level);
        _os.display(this.host, "host");
        _os.display(this.cdnName, "cdnName");
        _os.display(this.lineId, "lineId");
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        } else if (o != null && VideoCdnDomainInfo.class == o.getClass()) {
            VideoCdnDomainInfo t = (VideoCdnDomainInfo)o;
            return JceUtil.equals(this.host, t.host) && JceUtil.equals(this.cdnName, t.cdnName) && JceUtil.equals(this.lineId, t.lineId);
        } else {
            return false;
        }
    }

    public int hashCode() {
        // Combines the three field hashes in equals order, so equal objects hash equal.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.host), JceUtil.hashCode(this.cdnName), JceUtil.hashCode(this.lineId)});
    }

    /**
     * Each tag is read as optional, in ascending order to match writeTo.
     */
    public void readFrom(JceInputStream _is) {
        this.host = _is.readString(0, false);
        this.cdnName = _is.readString(1, false);
        this.lineId = _is.read(this.lineId, 2, false);
    }

    public void writeTo(JceOutputStream _os) {
        if (this.host != null) {
            _os.write(this.host, 0);
        }

        if (this.cdnName != null) {
            _os.write(this.cdnName, 1);
        }

        // lineId is always encoded, including the default of zero.
        _os.write(this.lineId, 2);
    }

    public int describeContents() {
        return 0;
    }

    /**
     * The Parcel payload is the JCE encoding stored as one byte array; flags are ignored.
     */
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream _os = new JceOutputStream();
        this.writeTo(_os);
        parcel.writeByteArray(_os.toByteArray());
    }

    public static final Creator<VideoCdnDomainInfo> CREATOR = new Creator<VideoCdnDomainInfo>() {
        public VideoCdnDomainInfo createFromParcel(Parcel parcel) {
            // Decodes the array written by writeToParcel into a new instance via readFrom.
            byte[] data = parcel.createByteArray();
            JceInputStream _is = new JceInputStream();
            _is.warp(data);
            VideoCdnDomainInfo result = new VideoCdnDomainInfo();
            result.readFrom(_is);
            return result;
        }

        public VideoCdnDomainInfo[] newArray(int size) {
            return new VideoCdnDomainInfo[size];
        }
    };

    public String className() {
        return "HUYAVIDEO.VideoCdnDomainInfo";
    }

    public String fullClassName() {
        return "com.duowan.HUYAVIDEO.VideoCdnDomainInfo";
    }
}
