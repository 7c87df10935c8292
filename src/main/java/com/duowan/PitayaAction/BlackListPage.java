/*
 * Wraps a single action string as JCE tag 0 and carries it through the JCE stream and Android
 * parcels. writeToParcel stores the JCE encoding as one byte array, and CREATOR reads it back and
 * calls readFrom on a new instance. equals and hashCode depend only on that one field.
 */
package com.duowan.PitayaAction;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

public class BlackListPage extends JceStruct implements Cloneable, Parcelable
{
    /**
     * May be null when set through the one-argument constructor; writeTo then writes nothing.
     */
    @androidx.annotation.Nullable
    public String action;

    @Override
    public Object clone()
    {
        Object o = null;
        try {
            // Shallow copy; null is returned if super.clone throws.
            o = super.clone();
        } catch(CloneNotSupportedException e) {}

        return o;
    }

    public void display(StringBuilder sb, int level)
    {
        JceDisplayer _os = new JceDisplayer(sb, level);
        _os.display(this.action, "action");
    }
    public boolean equals(Object obj)
    {
        if (this == obj) {
            return true;
        }
        if (null == obj) {
            return false;
        }
        // Exact class match; subclasses are never equal.
        if (BlackListPage.class != obj.getClass()) {
            return false;
        }
        BlackListPage t = (BlackListPage) obj;
        return (JceUtil.equals(this.action, t.action));
    }

    public int hashCode()
    {
        // With one element, Arrays.hashCode gives 31 + h, so a field hash of 5 yields 36.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.action)});
    }

    public static final Creator<BlackListPage> CREATOR = new Creator<BlackListPage>() {
        
        @Override
         public BlackListPage createFromParcel(Parcel _in)
        {
            // Reads back the bytes writeToParcel stored; readFrom replaces the default action.
            byte[] _ds = _in.createByteArray();
            JceInputStream _is = new JceInputStream();
            _is.warp(_ds);
            BlackListPage result = new BlackListPage();
            result.readFrom(_is);
            return result;
        }

        @Override
        public BlackListPage[] newArray(int size)
        {
            return new BlackListPage[size];
        }
    };

    @Override
    public int describeContents() 
    {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel _out, int flags)
    {
        JceOutputStream _os = new JceOutputStream();
        writeTo(_os);
        _out.writeByteArray(_os.toByteArray());
    }

    public BlackListPage()
    {
        // A non-null default means a default instance always writes tag 0.
        this.action = "blacklistpage";
    }

    public BlackListPage(String action)
    {
        this.action = action;
    }

    public String className()
    {
        return "PitayaAction.BlackListPage";
    }

    public String fullClassName()
    {
        return "com.duowan.PitayaAction.BlackListPage";
    }

    public void writeTo(JceOutputStream _os)
    {
        // A null action leaves the encoding empty.
        if (null != this.action) {
            _os.write(this.action, 0);
        }
    }

    public void readFrom(JceInputStream _os)
    {
        // Reads tag 0, the only tag writeTo emits.
        this.action = _os.readString(0, false);
    }

}
