/*
 * Carries fifteen optional string fields for a moment component action and converts them to and
 * from a tagged JCE stream and an Android Parcel. writeTo assigns the fields tags 0 through 14 in
 * declaration order, and readFrom reads the same tags back in the same order. The Parcel support
 * does not flatten fields itself: writeToParcel stores the writeTo bytes as one byte array, and
 * CREATOR feeds that array to readFrom on a new instance. equals and hashCode cover all fifteen
 * fields, keeping the two consistent.
 */
package com.duowan.HYAction;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Nullable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

public class MomentComponent extends JceStruct implements Cloneable, Parcelable {
    /**
     * Each default is a non-null word, so a freshly built instance has every field present and
     * writeTo emits all fifteen tags.
     */
    @Nullable
    public String action = "momentcomponent";
    @Nullable
    public String deletecomment = "deletecomment";
    @Nullable
    public String blockcommenter = "blockcommenter";
    @Nullable
    public String deletebarrage = "deletebarrage";
    @Nullable
    public String subaction = "subaction";
    @Nullable
    public String parentid = "parentid";
    @Nullable
    public String momid = "momid";
    @Nullable
    public String comid = "comid";
    @Nullable
    public String uid = "uid";
    @Nullable
    public String presenteruid = "presenteruid";
    @Nullable
    public String content = "content";
    @Nullable
    public String nick = "nick";
    @Nullable
    public String vid = "vid";
    @Nullable
    public String msgid = "msgid";
    @Nullable
    public String msguid = "msguid";

    @Override
    public Object clone() {
        try {
            // Object.clone copies the fifteen references into a new instance; if cloning is
            // refused, null is returned instead of an exception.
            return super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    public void display(StringBuilder stringBuilder, int n) {
        JceDisplayer jceDisplayer = new JceDisplayer(stringBuilder, n);
        jceDisplayer.display(this.action, "action");
        jceDisplayer.display(this.deletecomment, "deletecomment");
        jceDisplayer.display(this.blockcommenter, "blockcommenter");
        jceDisplayer.display(this.deletebarrage, "deletebarrage");
        jceDisplayer.display(this.subaction, "subaction");
        jceDisplayer.display(this.parentid, "parentid");
        jceDisplayer.display(this.momid, "momid");
        jceDisplayer.display(this.comid, "comid");
        jceDisplayer.display(this.uid, "uid");
        jceDisplayer.display(this.presenteruid, "presenteruid");
        jceDisplayer.display(this.content, "content");
        jceDisplayer.display(this.nick, "nick");
        jceDisplayer.display(this.vid, "vid");
        jceDisplayer.display(this.msgid, "msgid");
        jceDisplayer.display(this.msguid, "msguid");
    }

    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object != null) {
            // The exact class check rejects subclasses, so equality is only possible between two
            // plain MomentComponent objects.
            if (MomentComponent.class != object.getClass()) {
                return false;
            }
            MomentComponent momentComponent = (MomentComponent)object;
            // The comparison chain stops at the first differing field, checking in declaration
            // order from action to msguid.
            return JceUtil.equals(this.action, momentComponent.action) && JceUtil.equals(this.deletecomment, momentComponent.deletecomment) && JceUtil.equals(this.blockcommenter, momentComponent.blockcommenter) && JceUtil.equals(this.deletebarrage, momentComponent.deletebarrage) && JceUtil.equals(this.subaction, momentComponent.subaction) && JceUtil.equals(this.parentid, momentComponent.parentid) && JceUtil.equals(this.momid, momentComponent.momid) && JceUtil.equals(this.comid, momentComponent.comid) && JceUtil.equals(this.uid, momentComponent.uid) && JceUtil.equals(this.presenteruid, momentComponent.presenteruid) && JceUtil.equals(this.content, momentComponent.content) && JceUtil.equals(this.nick, momentComponent.nick) && JceUtil.equals(this.vid, momentComponent.vid) && JceUtil.equals(this.msgid, momentComponent.msgid) && JceUtil.equals(this.msguid, momentComponent.msguid);
        }
        return false;
    }

    public String fullClassName() {
        return "com.duowan.HYAction.MomentComponent";
    }

    public int hashCode() {
        // Combines per-field hashes in the same order as equals, so any two instances that equals
        // accepts produce the same hash code.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.action), JceUtil.hashCode(this.deletecomment), JceUtil.hashCode(this.blockcommenter), JceUtil.hashCode(this.deletebarrage), JceUtil.hashCode(this.subaction), JceUtil.hashCode(this.parentid), JceUtil.hashCode(this.momid), JceUtil.hashCode(this.comid), JceUtil.hashCode(this.uid), JceUtil.hashCode(this.presenteruid), JceUtil.hashCode(this.content), JceUtil.hashCode(this.nick), JceUtil.hashCode(this.vid), JceUtil.hashCode(this.msgid), JceUtil.hashCode(this.msguid)});
    }

    public void readFrom(JceInputStream jceInputStream) {
        // Tags here must match writeTo one for one; for example, content is tag 10 on both sides,
        // and renumbering it on only one side would land its text in a different field.
        this.action = jceInputStream.readString(0, false);
        this.deletecomment = jceInputStream.readString(1, false);
        this.blockcommenter = jceInputStream.readString(2, false);
        this.deletebarrage = jceInputStream.readString(3, false);
        this.subaction = jceInputStream.readString(4, false);
        this.parentid = jceInputStream.readString(5, false);
        this.momid = jceInputStream.readString(6, false);
        this.comid = jceInputStream.readString(7, false);
        this.uid = jceInputStream.readString(8, false);
        this.presenteruid = jceInputStream.readString(9, false);
        // Assignment is unconditional, so the construction default of every field is replaced by
        // what readString returns for its tag.
        this.content = jceInputStream.readString(10, false);
        this.nick = jceInputStream.readString(11, false);
        this.vid = jceInputStream.readString(12, false);
        this.msgid = jceInputStream.readString(13, false);
        this.msguid = jceInputStream.readString(14, false);
    }

    public void writeTo(JceOutputStream jceOutputStream) {
        // Null fields are skipped rather than written, so a null field leaves its tag out of the
        // stream; with nick and vid null, tags 11 and 12 are absent and the rest still appear.
        String value = this.action;
        if (value != null) {
            jceOutputStream.write(value, 0);
        }
        if ((value = this.deletecomment) != null) {
            jceOutputStream.write(value, 1);
        }
        if ((value = this.blockcommenter) != null) {
            jceOutputStream.write(value, 2);
        }
        if ((value = this.deletebarrage) != null) {
            jceOutputStream.write(value, 3);
        }
        if ((value = this.subaction) != null) {
            jceOutputStream.write(value, 4);
        }
        if ((value = this.parentid) != null) {
            jceOutputStream.write(value, 5);
        }
        if ((value = this.momid) != null) {
            jceOutputStream.write(value, 6);
        }
        if ((value = this.comid) != null) {
            jceOutputStream.write(value, 7);
        }
        if ((value = this.uid) != null) {
            jceOutputStream.write(value, 8);
        }
        if ((value = this.presenteruid) != null) {
            jceOutputStream.write(value, 9);
        }
        if ((value = this.content) != null) {
            jceOutputStream.write(value, 10);
        }
        if ((value = this.nick) != null) {
            jceOutputStream.write(value, 11);
        }
        if ((value = this.vid) != null) {
            jceOutputStream.write(value, 12);
        }
        if ((value = this.msgid) != null) {
            jceOutputStream.write(value, 13);
        }
        if ((value = this.msguid) != null) {
            jceOutputStream.write(value, 14);
        }
    }

    /**
     * Stores every argument as given, nulls included; any null passed here is later dropped from
     * the encoded output by writeTo.
     */
    public MomentComponent(String action, String deletecomment, String blockcommenter, String deletebarrage, String subaction, String parentid, String momid, String comid, String uid, String presenteruid, String content, String nick, String vid, String msgid, String msguid) {
        this.action = action;
        this.deletecomment = deletecomment;
        this.blockcommenter = blockcommenter;
        this.deletebarrage = deletebarrage;
        this.subaction = subaction;
        this.parentid = parentid;
        this.momid = momid;
        this.comid = comid;
        this.uid = uid;
        this.presenteruid = presenteruid;
        this.content = content;
        this.nick = nick;
        this.vid = vid;
        this.msgid = msgid;
        this.msguid = msguid;
    }

    public MomentComponent() {
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel parcel, int n) {
        JceOutputStream jceOutputStream = new JceOutputStream();
        this.writeTo(jceOutputStream);
        // The length-prefixed array written here is what createFromParcel later reads back with
        // createByteArray.
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }

    public String className() {
        return "HYAction.MomentComponent";
    }

    public static final Parcelable.Creator<MomentComponent> CREATOR = new Parcelable.Creator<MomentComponent>() {
        @Override
        public MomentComponent createFromParcel(Parcel parcel) {
            // The bytes from writeToParcel are wrapped in a JceInputStream and decoded into a new
            // default instance through readFrom.
            byte[] bytes = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(bytes);
            MomentComponent momentComponent = new MomentComponent();
            momentComponent.readFrom(jceInputStream);
            return momentComponent;
        }

        @Override
        public MomentComponent[] newArray(int n) {
            return new MomentComponent[n];
        }
    };

}
