/*
 * Holds an action, a skill id and a skill name, and encodes them as JCE tags 0 to 2 for both the
 * JCE stream and Android parcels. writeTo skips null fields, and readFrom assigns the fields
 * directly by the same tags. CREATOR rebuilds an instance from the byte array that writeToParcel
 * stores.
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

public class AccompanySkillsList extends JceStruct implements Cloneable, Parcelable
{
    /**
     * Each field may be null, because the three-argument constructor accepts any value; writeTo
     * then leaves that tag out.
     */
    @androidx.annotation.Nullable
    public String action;
    @androidx.annotation.Nullable
    public String skillId;
    @androidx.annotation.Nullable
    public String skillName;

    @Override
    public Object clone()
    {
        // Shallow copy; the strings are shared, and a swallowed CloneNotSupportedException yields
        // null.
        Object o = null;
        try {
            o = super.clone();
        } catch(CloneNotSupportedException e) {}

        return o;
    }

    public void display(StringBuilder sb, int level)
    {
        JceDisplayer _os = new JceDisplayer(sb, level);
        _os.display(this.action, "action");
        _os.display(this.skillId, "skillId");
        _os.display(this.skillName, "skillName");
    }
    public boolean equals(Object obj)
    {
        if (this == obj) {
            return true;
        }
        if (null == obj) {
            return false;
        }
        // Exact class check, so a subclass with equal fields is still unequal.
        if (AccompanySkillsList.class != obj.getClass()) {
            return false;
        }
        AccompanySkillsList t = (AccompanySkillsList) obj;
        return (JceUtil.equals(this.action, t.action))
            && (JceUtil.equals(this.skillId, t.skillId))
            && (JceUtil.equals(this.skillName, t.skillName));
    }

    public int hashCode()
    {
        // Hash of the three field hashes in tag order; hashes 1, 2, 3 give ((31 + 1) * 31 + 2) *
        // 31 + 3 = 30817.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.action), JceUtil.hashCode(this.skillId), JceUtil.hashCode(this.skillName)});
    }

    public static final Creator<AccompanySkillsList> CREATOR = new Creator<AccompanySkillsList>() {
        
        @Override
         public AccompanySkillsList createFromParcel(Parcel _in)
        {
            // Decodes the byte array stored by writeToParcel and overwrites the defaults of a new
            // instance.
            byte[] _ds = _in.createByteArray();
            JceInputStream _is = new JceInputStream();
            _is.warp(_ds);
            AccompanySkillsList result = new AccompanySkillsList();
            result.readFrom(_is);
            return result;
        }

        @Override
        public AccompanySkillsList[] newArray(int size)
        {
            return new AccompanySkillsList[size];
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

    /**
     * The defaults are non-null, so a default instance writes all three tags.
     */
    public AccompanySkillsList()
    {
        this.action = "accompanyskillslist";
        this.skillId = "skill_id";
        this.skillName = "skill_name";
    }

    public AccompanySkillsList(String action, String skillId, String skillName)
    {
        this.action = action;
        this.skillId = skillId;
        this.skillName = skillName;
    }

    public String className()
    {
        return "PitayaAction.AccompanySkillsList";
    }

    public String fullClassName()
    {
        return "com.duowan.PitayaAction.AccompanySkillsList";
    }

    public void writeTo(JceOutputStream _os)
    {
        // Tag numbers 0 to 2 are the wire layout shared with readFrom.
        if (null != this.action) {
            _os.write(this.action, 0);
        }
        if (null != this.skillId) {
            _os.write(this.skillId, 1);
        }
        if (null != this.skillName) {
            _os.write(this.skillName, 2);
        }
    }

    public void readFrom(JceInputStream _os)
    {
        // Unlike the setter-based structs, fields are assigned directly, by the same tags writeTo
        // used.
        this.action = _os.readString(0, false);
        this.skillId = _os.readString(1, false);
        this.skillName = _os.readString(2, false);
    }

}
