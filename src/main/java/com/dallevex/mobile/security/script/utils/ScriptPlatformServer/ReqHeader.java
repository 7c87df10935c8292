/*
 * Holds one long and thirteen strings as a request header and moves them to and from the JCE
 * tagged binary form. writeTo and readFrom are the wire path, and each field is bound to a numeric
 * tag that the two methods must use identically. writeToParcel and CREATOR send an instance
 * through an Android Parcel by reusing that path, carrying the encoded bytes as one byte array.
 * equals, hashCode and display walk the same fourteen fields, and the getters and setters are
 * plain field accessors beside the public fields themselves.
 */
package com.dallevex.mobile.security.script.utils.ScriptPlatformServer;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

public class ReqHeader extends JceStruct implements Cloneable,
        android.os.Parcelable
{
    /**
     * Every string field starts as the empty string and not null, so a freshly built header writes
     * all fourteen tags; a string later set to null loses its tag in writeTo.
     */
    public java.lang.String dfpid = "";
    public long uid = 0L;
    public java.lang.String mid = "";
    public java.lang.String cdid = "";
    public java.lang.String mac = "";
    public java.lang.String guid = "";
    public java.lang.String dcid = "";
    public java.lang.String traceid = "";
    public java.lang.String platform = "";
    public java.lang.String appver = "";
    public java.lang.String sdkver = "";
    public java.lang.String platformid = "";
    public java.lang.String osver = "";
    public java.lang.String packageName = "";

    /**
     * Passes each field's own initial value back through its setter, so the object keeps the
     * empty-string and zero defaults; CREATOR builds from this constructor before readFrom fills
     * the fields.
     */
    public ReqHeader()
    {
        this.setDfpid(this.dfpid);
        this.setUid(this.uid);
        this.setMid(this.mid);
        this.setCdid(this.cdid);
        this.setMac(this.mac);
        this.setGuid(this.guid);
        this.setDcid(this.dcid);
        this.setTraceid(this.traceid);
        this.setPlatform(this.platform);
        this.setAppver(this.appver);
        this.setSdkver(this.sdkver);
        this.setPlatformid(this.platformid);
        this.setOsver(this.osver);
        this.setPackageName(this.packageName);
    }

    /**
     * Stores every argument as given with no checks, null included; a null string passed here is
     * simply left out when writeTo runs.
     */
    public ReqHeader(java.lang.String dfpid, long uid, java.lang.String mid,
            java.lang.String cdid, java.lang.String mac, java.lang.String guid,
            java.lang.String dcid, java.lang.String traceid,
            java.lang.String platform, java.lang.String appver,
            java.lang.String sdkver, java.lang.String platformid,
            java.lang.String osver, java.lang.String packageName)
    {
        this.setDfpid(dfpid);
        this.setUid(uid);
        this.setMid(mid);
        this.setCdid(cdid);
        this.setMac(mac);
        this.setGuid(guid);
        this.setDcid(dcid);
        this.setTraceid(traceid);
        this.setPlatform(platform);
        this.setAppver(appver);
        this.setSdkver(sdkver);
        this.setPlatformid(platformid);
        this.setOsver(osver);
        this.setPackageName(packageName);
    }

    /**
     * Returns whatever super.clone yields, typed as Object, so callers must cast; if
     * CloneNotSupportedException is caught the result is null instead of an exception.
     */
    public Object clone()
    {
        Object o = null;

        try
        {
            o = super.clone();
        }
        catch (CloneNotSupportedException ex)
        {
            ;
        }

        return o;
    }

    /**
     * Appends each field with its label through a JceDisplayer set to the given indent level, in
     * declaration order, which is separate from the tag order used on the wire.
     */
    public void display(StringBuilder sb, int level)
    {
        JceDisplayer _os = new JceDisplayer(sb, level);

        _os.display(this.dfpid, "dfpid");
        _os.display(this.uid, "uid");
        _os.display(this.mid, "mid");
        _os.display(this.cdid, "cdid");
        _os.display(this.mac, "mac");
        _os.display(this.guid, "guid");
        _os.display(this.dcid, "dcid");
        _os.display(this.traceid, "traceid");
        _os.display(this.platform, "platform");
        _os.display(this.appver, "appver");
        _os.display(this.sdkver, "sdkver");
        _os.display(this.platformid, "platformid");
        _os.display(this.osver, "osver");
        _os.display(this.packageName, "packageName");
    }

    /**
     * Equality needs exactly the same runtime class, so a subclass instance never equals a
     * ReqHeader, and then all fourteen fields must match pairwise through JceUtil.equals; the &&
     * chain stops at the first mismatch.
     */
    public boolean equals(Object o)
    {
        if (this == o)
        {
            return true;
        }

        if (null == o)
        {
            return false;
        }

        if (ReqHeader.class != o.getClass())
        {
            return false;
        }

        ReqHeader t = (ReqHeader) o;

        return (JceUtil.equals(this.dfpid, t.dfpid))
                && (JceUtil.equals(this.uid, t.uid))
                && (JceUtil.equals(this.mid, t.mid))
                && (JceUtil.equals(this.cdid, t.cdid))
                && (JceUtil.equals(this.mac, t.mac))
                && (JceUtil.equals(this.guid, t.guid))
                && (JceUtil.equals(this.dcid, t.dcid))
                && (JceUtil.equals(this.traceid, t.traceid))
                && (JceUtil.equals(this.platform, t.platform))
                && (JceUtil.equals(this.appver, t.appver))
                && (JceUtil.equals(this.sdkver, t.sdkver))
                && (JceUtil.equals(this.platformid, t.platformid))
                && (JceUtil.equals(this.osver, t.osver))
                && (JceUtil.equals(this.packageName, t.packageName));
    }

    public java.lang.String getAppver()
    {
        return this.appver;
    }

    public java.lang.String getCdid()
    {
        return this.cdid;
    }

    public java.lang.String getDcid()
    {
        return this.dcid;
    }

    public java.lang.String getDfpid()
    {
        return this.dfpid;
    }

    public java.lang.String getGuid()
    {
        return this.guid;
    }

    public java.lang.String getMac()
    {
        return this.mac;
    }

    public java.lang.String getMid()
    {
        return this.mid;
    }

    public java.lang.String getOsver()
    {
        return this.osver;
    }

    public java.lang.String getPackageName()
    {
        return this.packageName;
    }

    public java.lang.String getPlatform()
    {
        return this.platform;
    }

    public java.lang.String getPlatformid()
    {
        return this.platformid;
    }

    public java.lang.String getSdkver()
    {
        return this.sdkver;
    }

    public java.lang.String getTraceid()
    {
        return this.traceid;
    }

    public long getUid()
    {
        return this.uid;
    }

    /**
     * Folds the fourteen field hashes with the multiply-by-31 step, starting from 1: after dfpid
     * ret is 31 + h(dfpid), after uid it is 961 + 31·h(dfpid) + h(uid), and so on, with int
     * overflow wrapping as Java defines. It reads the same fields as equals, which keeps equal
     * headers hashing alike; any new field belongs in both.
     */
    public int hashCode()
    {
        int ret = 1;

        ret = 31 * ret + JceUtil.hashCode(dfpid);
        ret = 31 * ret + JceUtil.hashCode(uid);
        ret = 31 * ret + JceUtil.hashCode(mid);
        ret = 31 * ret + JceUtil.hashCode(cdid);
        ret = 31 * ret + JceUtil.hashCode(mac);
        ret = 31 * ret + JceUtil.hashCode(guid);
        ret = 31 * ret + JceUtil.hashCode(dcid);
        ret = 31 * ret + JceUtil.hashCode(traceid);
        ret = 31 * ret + JceUtil.hashCode(platform);
        ret = 31 * ret + JceUtil.hashCode(appver);
        ret = 31 * ret + JceUtil.hashCode(sdkver);
        ret = 31 * ret + JceUtil.hashCode(platformid);
        ret = 31 * ret + JceUtil.hashCode(osver);
        ret = 31 * ret + JceUtil.hashCode(packageName);

        return ret;
    }

    /**
     * Fills the fields from a JCE stream by tag: 1 for dfpid, 2 for uid, 3 for mid, then 5 through
     * 15 for the rest, the same numbers writeTo uses. The false flag marks every tag as not
     * required, and the uid read is handed the current uid, which also selects the long overload
     * of read.
     */
    public void readFrom(JceInputStream _is)
    {
        this.setDfpid(_is.readString(1, false));
        this.setUid(_is.read(this.uid, 2, false));
        this.setMid(_is.readString(3, false));
        this.setCdid(_is.readString(5, false));
        this.setMac(_is.readString(6, false));
        this.setGuid(_is.readString(7, false));
        this.setDcid(_is.readString(8, false));
        this.setTraceid(_is.readString(9, false));
        this.setPlatform(_is.readString(10, false));
        this.setAppver(_is.readString(11, false));
        this.setSdkver(_is.readString(12, false));
        this.setPlatformid(_is.readString(13, false));
        this.setOsver(_is.readString(14, false));
        this.setPackageName(_is.readString(15, false));
    }

    public void setAppver(java.lang.String appver)
    {
        this.appver = appver;
    }

    public void setCdid(java.lang.String cdid)
    {
        this.cdid = cdid;
    }

    public void setDcid(java.lang.String dcid)
    {
        this.dcid = dcid;
    }

    public void setDfpid(java.lang.String dfpid)
    {
        this.dfpid = dfpid;
    }

    public void setGuid(java.lang.String guid)
    {
        this.guid = guid;
    }

    public void setMac(java.lang.String mac)
    {
        this.mac = mac;
    }

    public void setMid(java.lang.String mid)
    {
        this.mid = mid;
    }

    public void setOsver(java.lang.String osver)
    {
        this.osver = osver;
    }

    public void setPackageName(java.lang.String packageName)
    {
        this.packageName = packageName;
    }

    public void setPlatform(java.lang.String platform)
    {
        this.platform = platform;
    }

    public void setPlatformid(java.lang.String platformid)
    {
        this.platformid = platformid;
    }

    public void setSdkver(java.lang.String sdkver)
    {
        this.sdkver = sdkver;
    }

    public void setTraceid(java.lang.String traceid)
    {
        this.traceid = traceid;
    }

    public void setUid(long uid)
    {
        this.uid = uid;
    }

    /**
     * Writes each non-null string under its tag and writes uid under tag 2 on every call, since a
     * long cannot be null. The numbers must stay equal to readFrom's, or a round trip through
     * writeToParcel and CREATOR would put values into the wrong fields.
     */
    public void writeTo(JceOutputStream _os)
    {
        if (null != this.dfpid)
        {
            _os.write(this.dfpid, 1);
        }

        _os.write(this.uid, 2);

        if (null != this.mid)
        {
            _os.write(this.mid, 3);
        }

        if (null != this.cdid)
        {
            _os.write(this.cdid, 5);
        }

        if (null != this.mac)
        {
            _os.write(this.mac, 6);
        }

        if (null != this.guid)
        {
            _os.write(this.guid, 7);
        }

        if (null != this.dcid)
        {
            _os.write(this.dcid, 8);
        }

        if (null != this.traceid)
        {
            _os.write(this.traceid, 9);
        }

        if (null != this.platform)
        {
            _os.write(this.platform, 10);
        }

        if (null != this.appver)
        {
            _os.write(this.appver, 11);
        }

        if (null != this.sdkver)
        {
            _os.write(this.sdkver, 12);
        }

        if (null != this.platformid)
        {
            _os.write(this.platformid, 13);
        }

        if (null != this.osver)
        {
            _os.write(this.osver, 14);
        }

        if (null != this.packageName)
        {
            _os.write(this.packageName, 15);
        }
    }

    public String fullClassName()
    {
        return "com.dallevex.mobile.security.script.utils.ScriptPlatformServer.ReqHeader";
    }

    public String className()
    {
        return "ScriptPlatformServer.ReqHeader";
    }


        /*
	 * Parcelable
	 */
    public static final Parcelable.Creator<ReqHeader> CREATOR = new Parcelable.Creator<ReqHeader>()
    {
        // Undoes writeToParcel: reads back the single byte array, hands it to a new JceInputStream
        // through warp, and fills a default-constructed header with readFrom.
        public ReqHeader createFromParcel(Parcel source)
        {
            byte[] data = source.createByteArray();
            JceInputStream is = new JceInputStream();
            is.warp(data);
            ReqHeader i = new ReqHeader();
            i.readFrom(is);
            return i;
        }

        // Java fills the new array with nulls, which is what the Parcelable contract asks of
        // newArray.
        public ReqHeader[] newArray(int size)
        {
            return new ReqHeader[size];
        }
    };

    /**
     * Zero declares no file descriptors or other special objects in the parcel; only one byte
     * array is written.
     */
    public int describeContents()
    {
        return 0;
    }

    /**
     * Encodes through writeTo into a fresh JceOutputStream and writes the bytes as one array, so
     * the parcel layout depends entirely on the tag layout; flags are not used.
     */
    public void writeToParcel(android.os.Parcel _p, int flags)
    {
        JceOutputStream _os = new JceOutputStream();
        writeTo(_os);
        _p.writeByteArray(_os.toByteArray());
    }
}
