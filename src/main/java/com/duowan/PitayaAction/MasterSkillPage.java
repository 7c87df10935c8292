/*
 * Encodes one action string as JCE tag 0 and moves it between objects, the JCE stream and Android
 * parcels. writeToParcel puts the encoded bytes into the parcel as one array, and CREATOR decodes
 * that array into a new instance through readFrom. Equality and hashing use that single field.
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

public class MasterSkillPage extends JceStruct implements Cloneable, Parcelable
{
    /**
     * Can be null through the one-argument constructor; writeTo then omits tag 0.
     */
    @androidx.annotation.Nullable
    public String action;

    @Override
    public Object clone()
    {
        Object o = null;
        try {
            // Shallow copy of the one reference; null comes back if super.clone throws.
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
        // Requires the exact class, so a subclass instance is never equal.
        if (MasterSkillPage.class != obj.getClass()) {
            return false;
        }
        MasterSkillPage t = (MasterSkillPage) obj;
        return (JceUtil.equals(this.action, t.action));
    }

    public int hashCode()
    {
        // Single-element Arrays.hashCode, equal to 31 + h; a field hash of 7 gives 38.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.action)});
    }

    public static final Creator<MasterSkillPage> CREATOR = new Creator<MasterSkillPage>() {
        
        @Override
         public MasterSkillPage createFromParcel(Parcel _in)
        {
            // The array must come from writeToParcel; readFrom overwrites the default action.
            byte[] _ds = _in.createByteArray();
            JceInputStream _is = new JceInputStream();
            _is.warp(_ds);
            MasterSkillPage result = new MasterSkillPage();
            result.readFrom(_is);
            return result;
        }

        @Override
        public MasterSkillPage[] newArray(int size)
        {
            return new MasterSkillPage[size];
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

    public MasterSkillPage()
    {
        // A non-null default, so a default instance writes tag 0.
        this.action = "masterskillpage";
    }

    public MasterSkillPage(String action)
    {
        this.action = action;
    }

    public String className()
    {
        return "PitayaAction.MasterSkillPage";
    }

    public String fullClassName()
    {
        return "com.duowan.PitayaAction.MasterSkillPage";
    }

    public void writeTo(JceOutputStream _os)
    {
        // No tag is written when action is null.
        if (null != this.action) {
            _os.write(this.action, 0);
        }
    }

    public void readFrom(JceInputStream _os)
    {
        // Same tag 0 that writeTo uses.
        this.action = _os.readString(0, false);
    }

}
