/*
 * Holds a request of three strings (contextId, version, appId) and a RouterData, encoded as Jce
 * tags 0 to 3. The strings are optional both ways. routerData is written without a null check and
 * is read as required, so decoding expects tag 3 to be present. Parceling reuses the Jce bytes:
 * writeToParcel stores the encoded array, and CREATOR decodes it into a new PRequest with
 * readFrom.
 */
package com.duowan.WebUIServer;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Nullable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

public class PRequest
        extends JceStruct
        implements Cloneable, Parcelable
{
    @Nullable
    public String contextId = "";
    @Nullable
    public String version = "";
    @Nullable
    public String appId = "";
    @Nullable
    public RouterData routerData = null;

    public PRequest() {}

    public PRequest(String contextId, String version, String appId, RouterData routerData)
    {
        this.contextId = contextId;
        this.version = version;
        this.appId = appId;
        this.routerData = routerData;
    }

    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        }
        catch (CloneNotSupportedException cnse) {}
        return o;
    }

    public void display(StringBuilder sb, int level) {
        JceDisplayer _os = new JceDisplayer(sb, level);
        _os.display(this.contextId, "contextId");
        _os.display(this.version, "version");
        _os.display(this.appId, "appId");
        _os.display(this.routerData, "routerData");
    }

    /**
     * Equal only to another object of exactly this class whose four fields all match through
     * JceUtil.
     */
    public boolean equals(Object o)
    {
        if (this == o) {
            return true;
        }
        if (o == null) {
            return false;
        }
        if (PRequest.class != o.getClass()) {
            return false;
        }
        PRequest t = (PRequest)o;
        return (JceUtil.equals(contextId, t.contextId)) &&
                (JceUtil.equals(version, t.version)) &&
                (JceUtil.equals(appId, t.appId)) &&
                (JceUtil.equals(routerData, t.routerData));
    }

    /**
     * Combines the four field hashes in the order equals uses, so equal requests get equal hashes.
     */
    public int hashCode()
    {
        return Arrays.hashCode(new int[] { JceUtil.hashCode(contextId),
                JceUtil.hashCode(version), JceUtil.hashCode(appId),
                JceUtil.hashCode(routerData) });
    }

    /**
     * Read template for tag 3. It is created on the first readFrom and then shared by every
     * PRequest.
     */
    public static RouterData cache_routerData;

    public void readFrom(JceInputStream _is)
    {
        // The strings at tags 0 to 2 are optional, so their absence does not stop decoding.
        contextId = _is.readString(0, false);
        version = _is.readString(1, false);
        appId = _is.readString(2, false);

        if (cache_routerData == null) {
            cache_routerData = new RouterData();
        }
        // The true flag marks tag 3 as required, so the decoder expects a RouterData there.
        routerData = _is.read(cache_routerData, 3, true);
    }

    public void writeTo(JceOutputStream _os)
    {
        if (contextId != null) {
            _os.write(contextId, 0);
        }
        if (version != null) {
            _os.write(version, 1);
        }
        if (appId != null) {
            _os.write(appId, 2);
        }
        // Unlike the three strings above, this field is written without a null check.
        _os.write(routerData, 3);
    }

    public String className()
    {
        return "WebUIServer.PRequest";
    }

    public String fullClassName()
    {
        return "com.duowan.WebUIServer.PRequest";
    }

    public int describeContents()
    {
        return 0;
    }

    public void writeToParcel(Parcel parcel, int flags)
    {
        JceOutputStream jos = new JceOutputStream();
        writeTo(jos);
        parcel.writeByteArray(jos.toByteArray());
    }

    public static final Creator<PRequest> CREATOR = new Creator<PRequest>()
    {
        public PRequest createFromParcel(Parcel source)
        {
            byte[] jb = source.createByteArray();
            JceInputStream jis = new JceInputStream();
            jis.warp(jb);
            PRequest ret = new PRequest();
            ret.readFrom(jis);
            return ret;
        }

        public PRequest[] newArray(int size)
        {
            return new PRequest[size];
        }
    };
}
