/*
 * Describes a request to launch another app, with twelve string fields such as a download URL, an
 * app key, a page name and user details, encoded as a JCE struct. Each field maps to a fixed tag
 * from 0 to 11 in declaration order. writeTo and readFrom use the same numbering, and
 * writeToParcel and CREATOR wrap that encoding in a single Parcel byte array. equals, hashCode,
 * display, writeTo and readFrom each list every field, so adding or removing a field means
 * touching all of them in step.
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

public class LaunchApp extends JceStruct implements Parcelable, Cloneable
{
    /**
     * Every field defaults to a string literal of its own name. These defaults survive only until
     * readFrom runs, because readFrom reassigns all twelve fields.
     */
    public String action = "launchapp";
    public String downloadurl = "downloadurl";
    public String appname = "appname";
    public String appkey = "appkey";
    public String pagename = "pagename";
    public String tip = "tip";
    public String banneraction = "banneraction";
    public String sectionid = "sectionid";
    public String take_over_session_id = "take_over_session_id";
    public String user_uid = "user_uid";
    public String version = "version";
    public String ua = "ua";

    /**
     * Leaves every field at its literal default by passing each current value back through its
     * setter.
     */
    public LaunchApp ()
    {
        setAction(this.action);
        setDownloadurl(this.downloadurl);
        setAppname(this.appname);
        setAppkey(this.appkey);
        setPagename(this.pagename);
        setTip(this.tip);
        setBanneraction(this.banneraction);
        setSectionid(this.sectionid);
        setTakeOverSessionId(this.take_over_session_id);
        setUserUid(this.user_uid);
        setVersion(this.version);
        setUa(this.ua);
    }

    /**
     * Takes twelve positional Strings in tag order. Because all the parameters share one type,
     * swapping two arguments still compiles and silently stores the values in the wrong fields.
     */
    public LaunchApp (String action, String downloadurl, String appname, String appkey, String pagename, String tip, String banneraction, String sectionid, String take_over_session_id, String user_uid, String version, String ua)
    {
        setAction(action);
        setDownloadurl(downloadurl);
        setAppname(appname);
        setAppkey(appkey);
        setPagename(pagename);
        setTip(tip);
        setBanneraction(banneraction);
        setSectionid(sectionid);
        setTakeOverSessionId(take_over_session_id);
        setUserUid(user_uid);
        setVersion(version);
        setUa(ua);
    }

    public String getAction()
    {
        return action;
    }

    public void setAction(String action)
    {
        this.action = action;
    }

    public String getDownloadurl()
    {
        return downloadurl;
    }

    public void setDownloadurl(String downloadurl)
    {
        this.downloadurl = downloadurl;
    }

    public String getAppname()
    {
        return appname;
    }

    public void setAppname(String appname)
    {
        this.appname = appname;
    }

    public String getAppkey()
    {
        return appkey;
    }

    public void setAppkey(String appkey)
    {
        this.appkey = appkey;
    }

    public String getPagename()
    {
        return pagename;
    }

    public void setPagename(String pagename)
    {
        this.pagename = pagename;
    }

    public String getTip()
    {
        return tip;
    }

    public void setTip(String tip)
    {
        this.tip = tip;
    }

    public String getBanneraction()
    {
        return banneraction;
    }

    public void setBanneraction(String banneraction)
    {
        this.banneraction = banneraction;
    }

    public String getSectionid()
    {
        return sectionid;
    }

    public void setSectionid(String sectionid)
    {
        this.sectionid = sectionid;
    }

    public String getTakeOverSessionId()
    {
        return take_over_session_id;
    }

    public void setTakeOverSessionId(String take_over_session_id)
    {
        this.take_over_session_id = take_over_session_id;
    }

    public String getUserUid()
    {
        return user_uid;
    }

    public void setUserUid(String user_uid)
    {
        this.user_uid = user_uid;
    }

    public String getVersion()
    {
        return version;
    }

    public void setVersion(String version)
    {
        this.version = version;
    }

    public String getUa()
    {
        return ua;
    }

    public void setUa(String ua)
    {
        this.ua = ua;
    }

    /**
     * Only a LaunchApp of exactly this runtime class can be equal. The fields are compared in tag
     * order, and the method returns false at the first mismatch, so later fields are not examined.
     */
    @Override
    public boolean equals(Object o)
    {
        if (this == o)
            return true;
        if (o == null || getClass() != o.getClass())
            return false;

        LaunchApp that = (LaunchApp) o;

        if (!JceUtil.equals(this.action, that.action))
            return false;

        if (!JceUtil.equals(this.downloadurl, that.downloadurl))
            return false;

        if (!JceUtil.equals(this.appname, that.appname))
            return false;

        if (!JceUtil.equals(this.appkey, that.appkey))
            return false;

        if (!JceUtil.equals(this.pagename, that.pagename))
            return false;

        if (!JceUtil.equals(this.tip, that.tip))
            return false;

        if (!JceUtil.equals(this.banneraction, that.banneraction))
            return false;

        if (!JceUtil.equals(this.sectionid, that.sectionid))
            return false;

        if (!JceUtil.equals(this.take_over_session_id, that.take_over_session_id))
            return false;

        if (!JceUtil.equals(this.user_uid, that.user_uid))
            return false;

        if (!JceUtil.equals(this.version, that.version))
            return false;

        if (!JceUtil.equals(this.ua, that.ua))
            return false;

        return true;
    }

    /**
     * Arrays.hashCode folds the twelve per-field hashes as 31 * result + element, starting from 1.
     * Reordering the entries therefore changes the hash even though equals would not change. Each
     * new field needs an entry here as well as in equals.
     */
    @Override
    public int hashCode()
    {
        return Arrays.hashCode(new int[]
        {
                JceUtil.hashCode(action),
                JceUtil.hashCode(downloadurl),
                JceUtil.hashCode(appname),
                JceUtil.hashCode(appkey),
                JceUtil.hashCode(pagename),
                JceUtil.hashCode(tip),
                JceUtil.hashCode(banneraction),
                JceUtil.hashCode(sectionid),
                JceUtil.hashCode(take_over_session_id),
                JceUtil.hashCode(user_uid),
                JceUtil.hashCode(version),
                JceUtil.hashCode(ua),
        });
    }

    /**
     * Makes a shallow copy, which is enough because every field is an immutable String. The
     * exception cannot occur since the class implements Cloneable.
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
     * Writes each non-null field under its tag. For example, if tip and ua are null, the output
     * holds tags 0–4 and 6–10 only.
     */
    @Override
    public void writeTo(JceOutputStream _os)
    {
        if (null != this.action)
        {
            _os.write(this.action, 0);
        }

        if (null != this.downloadurl)
        {
            _os.write(this.downloadurl, 1);
        }

        if (null != this.appname)
        {
            _os.write(this.appname, 2);
        }

        if (null != this.appkey)
        {
            _os.write(this.appkey, 3);
        }

        if (null != this.pagename)
        {
            _os.write(this.pagename, 4);
        }

        if (null != this.tip)
        {
            _os.write(this.tip, 5);
        }

        if (null != this.banneraction)
        {
            _os.write(this.banneraction, 6);
        }

        if (null != this.sectionid)
        {
            _os.write(this.sectionid, 7);
        }

        if (null != this.take_over_session_id)
        {
            _os.write(this.take_over_session_id, 8);
        }

        if (null != this.user_uid)
        {
            _os.write(this.user_uid, 9);
        }

        if (null != this.version)
        {
            _os.write(this.version, 10);
        }

        if (null != this.ua)
        {
            _os.write(this.ua, 11);
        }

    }

    /**
     * Reads all tags 0–11 as optional and assigns each result through its setter without checking
     * it. A tag that is absent from the input, such as tip in the example above, therefore does
     * not restore the field's default literal.
     */
    @Override
    public void readFrom(JceInputStream _is)
    {
        this.setAction(_is.readString(0, false));
        this.setDownloadurl(_is.readString(1, false));
        this.setAppname(_is.readString(2, false));
        this.setAppkey(_is.readString(3, false));
        this.setPagename(_is.readString(4, false));
        this.setTip(_is.readString(5, false));
        this.setBanneraction(_is.readString(6, false));
        this.setSectionid(_is.readString(7, false));
        this.setTakeOverSessionId(_is.readString(8, false));
        this.setUserUid(_is.readString(9, false));
        this.setVersion(_is.readString(10, false));
        this.setUa(_is.readString(11, false));

    }

    /**
     * Appends every field with its name label at the given indent level, following the same field
     * order as writeTo.
     */
    @Override
    public void display(StringBuilder _os, int _level)
    {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.action, "action");
        _ds.display(this.downloadurl, "downloadurl");
        _ds.display(this.appname, "appname");
        _ds.display(this.appkey, "appkey");
        _ds.display(this.pagename, "pagename");
        _ds.display(this.tip, "tip");
        _ds.display(this.banneraction, "banneraction");
        _ds.display(this.sectionid, "sectionid");
        _ds.display(this.take_over_session_id, "take_over_session_id");
        _ds.display(this.user_uid, "user_uid");
        _ds.display(this.version, "version");
        _ds.display(this.ua, "ua");

    }

    /**
     * Builds a default LaunchApp and then lets readFrom replace every field, so the literal
     * defaults from the no-arg constructor do not survive unparcelling.
     */
    public static final Parcelable.Creator<LaunchApp> CREATOR = new Parcelable.Creator<LaunchApp>()
    {
        @Override
        public LaunchApp createFromParcel(Parcel parcel)
        {
            byte[] bytes = parcel.createByteArray();
            JceInputStream jis = new JceInputStream();
            jis.warp(bytes);
            LaunchApp target = new LaunchApp();
            target.readFrom(jis);

            return target;
        }

        @Override
        public LaunchApp[] newArray(int size)
        {
            return new LaunchApp[size];
        }
    };

    @Override
    public int describeContents()
    {
        return 0;
    }

    /**
     * Stores the full JCE encoding as one byte array. The flags argument does not affect the
     * output.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags)
    {
        JceOutputStream _os = new JceOutputStream();
        this.writeTo(_os);
        dest.writeByteArray(_os.toByteArray());

    }

    /**
     * These two names are hard-coded and are not derived from the Java class or package.
     */
    public String getShortName()
    {
        return "HYAction.LaunchApp";
    }

    public String getQualifiedName()
    {
        return "com.duowan.HYAction.LaunchApp";
    }
}
