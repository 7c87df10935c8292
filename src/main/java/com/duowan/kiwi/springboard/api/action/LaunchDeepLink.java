/*
 * Describes a request to open a deep link, with an action name, a deep-link string and an h5url
 * value, encoded as a JCE struct under tags 0, 1 and 2. The Parcelable support runs the JCE
 * encoding into a byte array, and CREATOR feeds that array back through readFrom. The JCE tag
 * numbers are the contract shared by writeTo and readFrom, and equals, hashCode and display list
 * the same three fields in the same order.
 */
package com.duowan.kiwi.springboard.api.action;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

/**
 * 拉起URL Scheme。
 */
public class LaunchDeepLink extends JceStruct implements Parcelable, Cloneable
{
    /**
     * Each field defaults to a literal of its own name. createFromParcel replaces all three
     * defaults when it calls readFrom.
     */
    public String action = "launchdeeplink";
    public String deeplink = "deeplink";
    /*h5url地址*/
    public String h5url = "h5url";

    public LaunchDeepLink ()
    {
        setAction(this.action);
        setDeeplink(this.deeplink);
        setH5url(this.h5url);
    }

    /**
     * Arguments are positional Strings in tag order, and null is accepted for any of them.
     */
    public LaunchDeepLink (String action, String deeplink, String h5url)
    {
        setAction(action);
        setDeeplink(deeplink);
        setH5url(h5url);
    }

    public String getAction()
    {
        return action;
    }

    public void setAction(String action)
    {
        this.action = action;
    }

    public String getDeeplink()
    {
        return deeplink;
    }

    public void setDeeplink(String deeplink)
    {
        this.deeplink = deeplink;
    }

    public String getH5url()
    {
        return h5url;
    }

    public void setH5url(String h5url)
    {
        this.h5url = h5url;
    }

    /**
     * Compares action, then deeplink, then h5url, and stops at the first field that differs. An
     * object of another runtime class is never equal.
     */
    @Override
    public boolean equals(Object o)
    {
        if (this == o)
            return true;
        if (o == null || getClass() != o.getClass())
            return false;

        LaunchDeepLink that = (LaunchDeepLink) o;

        if (!JceUtil.equals(this.action, that.action))
            return false;

        if (!JceUtil.equals(this.deeplink, that.deeplink))
            return false;

        if (!JceUtil.equals(this.h5url, that.h5url))
            return false;

        return true;
    }

    /**
     * Feeds the three field hashes to Arrays.hashCode in equals order, so equal objects always
     * hash alike.
     */
    @Override
    public int hashCode()
    {
        return Arrays.hashCode(new int[]
        {
                JceUtil.hashCode(action),
                JceUtil.hashCode(deeplink),
                JceUtil.hashCode(h5url),
        });
    }

    /**
     * Returns a shallow copy. Since the fields are immutable Strings, changing the copy's fields
     * leaves the source untouched.
     */
    @Override
    public Object clone()
    {
        Object o = null;

        try
        {
            o = super.clone();
        } catch (CloneNotSupportedException e)
        {
            assert false;
        }

        return o;
    }

    /**
     * A null deeplink is skipped, so the output carries tags 0 and 2 and no tag 1.
     */
    @Override
    public void writeTo(JceOutputStream _os)
    {
        if (null != this.action)
        {
            _os.write(this.action, 0);
        }

        if (null != this.deeplink)
        {
            _os.write(this.deeplink, 1);
        }

        if (null != this.h5url)
        {
            _os.write(this.h5url, 2);
        }

    }

    /**
     * Reads the three tags as optional and assigns them unconditionally. A tag omitted by writeTo
     * therefore does not bring back the field's literal default.
     */
    @Override
    public void readFrom(JceInputStream _is)
    {
        this.setAction(_is.readString(0, false));
        this.setDeeplink(_is.readString(1, false));
        this.setH5url(_is.readString(2, false));

    }

    @Override
    public void display(StringBuilder _os, int _level)
    {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.action, "action");
        _ds.display(this.deeplink, "deeplink");
        _ds.display(this.h5url, "h5url");

    }

    /**
     * The Parcel holds only one byte array, which is the JCE encoding, so parcel reads and writes
     * must both use byte-array form.
     */
    public static final Parcelable.Creator<LaunchDeepLink> CREATOR = new Parcelable.Creator<LaunchDeepLink>()
    {
        @Override
        public LaunchDeepLink createFromParcel(Parcel parcel)
        {
            byte[] bytes = parcel.createByteArray();
            JceInputStream jis = new JceInputStream();
            jis.warp(bytes);
            LaunchDeepLink target = new LaunchDeepLink();
            target.readFrom(jis);

            return target;
        }

        @Override
        public LaunchDeepLink[] newArray(int size)
        {
            return new LaunchDeepLink[size];
        }
    };

    @Override
    public int describeContents()
    {
        return 0;
    }

    /**
     * Writes the JCE bytes as a single array that CREATOR reads back.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags)
    {
        JceOutputStream _os = new JceOutputStream();
        this.writeTo(_os);
        dest.writeByteArray(_os.toByteArray());

    }

    /**
     * These are hard-coded strings, and nothing in them is derived from the Java class or package.
     */
    public String getShortName()
    {
        return "HYAction.LaunchDeepLink";
    }

    public String getQualifiedName()
    {
        return "com.duowan.HYAction.LaunchDeepLink";
    }
}
