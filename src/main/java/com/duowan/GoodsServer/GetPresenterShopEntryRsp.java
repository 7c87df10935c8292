/*
 * Holds a response made of two ints and two optional strings (code, message, shopStatus, shopUrl)
 * as a JCE struct at tags 0 to 3. writeTo and readFrom must use the same tags, because
 * writeToParcel stores the writeTo bytes in a parcel and CREATOR.createFromParcel decodes them
 * back through readFrom into a new instance. On write, null strings are skipped while both ints
 * are always written. equals and hashCode use all four fields.
 */
package com.duowan.GoodsServer;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Nullable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

public class GetPresenterShopEntryRsp extends JceStruct implements Cloneable, Parcelable
{
    public int code = 0;

    @Nullable
    public String message = "";

    public int shopStatus = 0;

    @Nullable
    public String shopUrl = "";

    public GetPresenterShopEntryRsp()
    {
    }

    /**
     * Delegates to super.clone(); returns null instead of throwing if CloneNotSupportedException
     * is raised.
     */
    public Object clone()
    {
        Object fallback = null;

        try
        {
            Object copy = super.clone();
            return copy;
        }
        catch (CloneNotSupportedException e)
        {
            return fallback;
        }
    }

    public void display(StringBuilder builder, int level)
    {
        JceDisplayer displayer = new JceDisplayer(builder, level);
        displayer.display(this.code, "code");
        displayer.display(this.message, "message");
        displayer.display(this.shopStatus, "shopStatus");
        displayer.display(this.shopUrl, "shopUrl");
    }

    /**
     * Equality needs the identical runtime class and all four fields equal by JceUtil.equals; a
     * subclass instance is never equal.
     */
    public boolean equals(Object o)
    {
        if (this == o)
        {
            return true;
        }
        else
        {
            if (o != null)
            {
                Class otherClass = o.getClass();
                Class thisClass = GetPresenterShopEntryRsp.class;

                if (thisClass == otherClass)
                {
                    GetPresenterShopEntryRsp other = (GetPresenterShopEntryRsp)o;

                    if (!JceUtil.equals(this.code, other.code) || !JceUtil.equals(this.message, other.message) || !JceUtil.equals(this.shopStatus, other.shopStatus) || !JceUtil.equals(this.shopUrl, other.shopUrl))
                    {
                        return false;
                    }
                    else
                    {
                        return true;
                    }
                }
                else
                {
                    return false;
                }
            }
            else
            {
                return false;
            }
        }
    }

    public String fullClassName()
    {
        return "com.duowan.GoodsServer.GetPresenterShopEntryRsp";
    }

    /**
     * Arrays.hashCode over four field hashes in field order; for hashes {1, 2, 3, 4} it yields
     * 30817*31+4 = 955331, so reordering the array changes every hash value.
     */
    public int hashCode()
    {
        int[] hashes = new int[4];
        hashes[0] = JceUtil.hashCode(this.code);
        hashes[1] = JceUtil.hashCode(this.message);
        hashes[2] = JceUtil.hashCode(this.shopStatus);
        hashes[3] = JceUtil.hashCode(this.shopUrl);
        return Arrays.hashCode(hashes);
    }

    /**
     * Ints and strings are read in ascending tag order to mirror writeTo; the strings come from
     * readString, the ints keep their current value as the passed default.
     */
    public void readFrom(JceInputStream stream)
    {
        this.code = stream.read(this.code, 0, false);
        this.message = stream.readString(1, false);
        this.shopStatus = stream.read(this.shopStatus, 2, false);
        this.shopUrl = stream.readString(3, false);
    }

    /**
     * Only the string fields can be skipped: with message null and shopUrl set, the stream
     * receives tags 0, 2 and 3 only.
     */
    public void writeTo(JceOutputStream stream)
    {
        stream.write(this.code, 0);
        String msg = this.message;

        if (msg != null)
        {
            stream.write(msg, 1);
        }

        stream.write(this.shopStatus, 2);
        String url = this.shopUrl;

        if (url != null)
        {
            stream.write(url, 3);
        }
    }

    public static final Creator<GetPresenterShopEntryRsp> CREATOR = new Creator<GetPresenterShopEntryRsp>()
    {
        // Reads back the byte array written by writeToParcel and decodes it with readFrom into a
        // new instance.
        public GetPresenterShopEntryRsp createFromParcel(Parcel p) {
            byte[] old_buffer = p.createByteArray();
            JceInputStream jis=new JceInputStream();
            jis.warp(old_buffer);
            GetPresenterShopEntryRsp old_result=new GetPresenterShopEntryRsp();
            old_result.readFrom(jis);
            return old_result;
        }

        public GetPresenterShopEntryRsp[] newArray(int size) {
            return new GetPresenterShopEntryRsp[size];
        }

    };
    /**
     * Returns the name without the com.duowan prefix that fullClassName carries.
     */
    public String className()
    {
        return "GoodsServer.GetPresenterShopEntryRsp";
    }

    public int describeContents()
    {
        return 0;
    }

    /**
     * The flag is ignored; the JCE encoding from writeTo is stored as a single byte array.
     */
    public void writeToParcel(Parcel p, int flag)
    {
        JceOutputStream jos = new JceOutputStream();
        writeTo(jos);
        p.writeByteArray(jos.toByteArray());
    }

    /**
     * Either string may be passed as null; writeTo then omits its tag.
     */
    public GetPresenterShopEntryRsp(int code, String message, int shopStatus, String shopUrl)
    {
        this();
        this.code = code;
        this.message = message;
        this.shopStatus = shopStatus;
        this.shopUrl = shopUrl;
    }
}
