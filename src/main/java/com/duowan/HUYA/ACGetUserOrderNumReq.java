/*
 * Holds a user-identifier struct, a long and an int, and converts them to and from JCE tagged
 * binary form under tags 0, 1 and 2 through writeTo and readFrom. The Parcelable methods reuse
 * that encoding. writeToParcel stores the writeTo bytes as one byte array, and CREATOR rebuilds an
 * instance by passing those bytes to readFrom. equals and hashCode cover the same three fields.
 * readFrom decodes tag 0 against a static UserId template that is created on first use and shared
 * by all instances.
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

public class ACGetUserOrderNumReq extends JceStruct implements Cloneable, Parcelable
{
    @Nullable
    public UserId tId = null;
    public long lUid = 0L;
    public int iIfGetEvStar = 0;

    public ACGetUserOrderNumReq()
    {
    }

    public ACGetUserOrderNumReq(UserId tId, long lUid, int iIfGetEvStar)
    {
        this.tId = tId;
        this.lUid = lUid;
        this.iIfGetEvStar = iIfGetEvStar;
    }

    /**
     * If super.clone throws CloneNotSupportedException, the exception is swallowed and null is
     * returned instead of an error.
     */
    public Object clone()
    {
        Object obj = null;
        try
        {
            obj = super.clone();
        }
        catch (CloneNotSupportedException e)
        {
        }
        return obj;
    }

    @Override
    public void display(StringBuilder sb, int level) {
        JceDisplayer jceDisplayer = new JceDisplayer(sb, level);
        jceDisplayer.display(this.tId, "tId");
        jceDisplayer.display(this.lUid, "lUid");
        jceDisplayer.display(this.iIfGetEvStar, "iIfGetEvStar");
    }

    @Override
    public boolean equals(Object other)
    {
        if (this == other)
        {
            return true;
        }
        if (other != null)
        {
            if (ACGetUserOrderNumReq.class != other.getClass())
            {
                return false;
            }
            ACGetUserOrderNumReq that = (ACGetUserOrderNumReq) other;
            // Every field goes through JceUtil.equals. Because of the exact-class check above, a
            // subclass instance never equals this one.
            if (!JceUtil.equals(this.tId, that.tId) || !JceUtil.equals(this.lUid, that.lUid) || !JceUtil.equals(this.iIfGetEvStar, that.iIfGetEvStar))
            {
                return false;
            }
            return true;
        }
        return false;
    }

    public String fullClassName()
    {
        return "com.duowan.HUYA.ACGetUserOrderNumReq";
    }

    public int hashCode()
    {
        // Arrays.hashCode combines the field hashes in declaration order as 31*(31*(31+h0)+h1)+h2.
        // For field hashes 1, 2 and 3 this gives 31*(31*32+2)+3 = 30817, so reordering the fields
        // changes the result.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.tId), JceUtil.hashCode(this.lUid), JceUtil.hashCode(this.iIfGetEvStar)});
    }

    @Override
    public void readFrom(JceInputStream jceInputStream)
    {
        // The template is built once and then reused by every later readFrom on any instance.
        if (cache_tId == null)
        {
            cache_tId = new UserId();
        }
        this.tId = jceInputStream.read(cache_tId, 0, false);
        // Tags here must match the tags writeTo uses. Each primitive read passes the current field
        // value as its fallback, so on a fresh object a missing tag leaves 0.
        this.lUid = jceInputStream.read(this.lUid, 1, false);
        this.iIfGetEvStar = jceInputStream.read(this.iIfGetEvStar, 2, false);
    }

    public void writeTo(JceOutputStream jceOutputStream)
    {
        // A null tId is left out of the stream entirely. readFrom accepts that because it reads
        // tag 0 with isRequire false.
        if (this.tId != null)
        {
            jceOutputStream.write(this.tId, 0);
        }
        jceOutputStream.write(this.lUid, 1);
        jceOutputStream.write(this.iIfGetEvStar, 2);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags)
    {
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        // The parcel carries only the JCE bytes, so the reading side must use createByteArray and
        // decode with the same tag layout.
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }

    public static final Creator<ACGetUserOrderNumReq> CREATOR = new Creator<ACGetUserOrderNumReq>()
    {
        @Override
        public ACGetUserOrderNumReq createFromParcel(Parcel parcel)
        {
            // createByteArray pairs with writeByteArray in writeToParcel. The bytes go to the
            // stream through warp before readFrom fills a fresh instance that starts with default
            // values.
            byte[] bytes = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(bytes);
            ACGetUserOrderNumReq result = new ACGetUserOrderNumReq();
            result.readFrom(jceInputStream);
            return result;
        }

        @Override
        public ACGetUserOrderNumReq[] newArray(int size)
        {
            return new ACGetUserOrderNumReq[size];
        }
    };

    /**
     * Returns the name without the Java package prefix, unlike fullClassName.
     */
    public String className()
    {
        return "HUYA.ACGetUserOrderNumReq";
    }

    /**
     * Decode template for tag 0, shared by all instances; see readFrom.
     */
    public static UserId cache_tId;
}
