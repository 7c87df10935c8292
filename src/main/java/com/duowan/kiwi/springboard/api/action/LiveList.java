/*
 * Holds the eight string parameters of a live-list action and converts them between the JCE tagged
 * encoding and an Android Parcel. writeToParcel runs writeTo to produce one byte array. CREATOR
 * reverses this by building a default instance and calling readFrom on a JceInputStream over that
 * array. The fields use JCE tags 0 to 7 in this order: action, section_id, tag_id, tag_type,
 * game_first, labelid, tabtype, game_id. writeTo, readFrom, equals, hashCode and display all
 * follow that same order, so a new field must be added to every one of them with a fresh tag.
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

public class LiveList extends JceStruct implements Parcelable, Cloneable {

    /**
     * readFromParcel must consume exactly the one byte array that writeToParcel wrote, so both
     * sides stay in step with any other data sharing the same parcel.
     */
    public static final Creator<LiveList> CREATOR = new Creator() {
        public LiveList readFromParcel(Parcel parcel) {
            byte[] bArr = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(bArr);
            // Starts from the default constructor's placeholder values; readFrom then replaces
            // every field through its setter.
            LiveList liveList = new LiveList();
            liveList.readFrom(jceInputStream);
            return liveList;
        }

        public LiveList[] newArrayOf(int size) {
            return new LiveList[size];
        }

        @Override
        public Object createFromParcel(Parcel parcel) {
            return readFromParcel(parcel);
        }

        @Override
        public Object[] newArray(int size) {
            return newArrayOf(size);
        }
    };
    /**
     * Each public string is one wire field and can be assigned directly or through its setter with
     * the same effect.
     */
    public String action;
    public String game_first;
    public String game_id;
    public String labelid;
    public String section_id;
    public String tabtype;
    public String tag_id;
    public String tag_type;

    /**
     * The setters store the values that were just assigned. A default instance holds action
     * "livelist", and every other field holds its own name as text; for example, tag_id is
     * "tag_id".
     */
    public LiveList() {
        this.action = "livelist";
        this.section_id = "section_id";
        this.tag_id = "tag_id";
        this.tag_type = "tag_type";
        this.game_first = "game_first";
        this.labelid = "labelid";
        this.tabtype = "tabtype";
        this.game_id = "game_id";
        setAction(this.action);
        setSectionId(this.section_id);
        setTagId(this.tag_id);
        setTagType(this.tag_type);
        setGameFirst(this.game_first);
        setLabelid(this.labelid);
        setTabtype(this.tabtype);
        setGameId(this.game_id);
    }

    /**
     * The placeholders are overwritten at once by the arguments. Passing null for an argument
     * therefore leaves that field null, and writeTo will then omit its tag.
     */
    public LiveList(String action, String sectionId, String tagId, String tagType, String gameFirst, String labelid, String tabtype, String gameId) {
        this.action = "livelist";
        this.section_id = "section_id";
        this.tag_id = "tag_id";
        this.tag_type = "tag_type";
        this.game_first = "game_first";
        this.labelid = "labelid";
        this.tabtype = "tabtype";
        this.game_id = "game_id";
        setAction(action);
        setSectionId(sectionId);
        setTagId(tagId);
        setTagType(tagType);
        setGameFirst(gameFirst);
        setLabelid(labelid);
        setTabtype(tabtype);
        setGameId(gameId);
    }

    public String getAction() {
        return this.action;
    }

    public void setAction(String action) {
        this.action = action;
    }

    public String getSectionId() {
        return this.section_id;
    }

    public void setSectionId(String sectionId) {
        this.section_id = sectionId;
    }

    public String getTagId() {
        return this.tag_id;
    }

    public void setTagId(String tagId) {
        this.tag_id = tagId;
    }

    public String getTagType() {
        return this.tag_type;
    }

    public void setTagType(String tagType) {
        this.tag_type = tagType;
    }

    public String getGameFirst() {
        return this.game_first;
    }

    public void setGameFirst(String gameFirst) {
        this.game_first = gameFirst;
    }

    public String getLabelid() {
        return this.labelid;
    }

    public void setLabelid(String labelid) {
        this.labelid = labelid;
    }

    public String getTabtype() {
        return this.tabtype;
    }

    public void setTabtype(String tabtype) {
        this.tabtype = tabtype;
    }

    public String getGameId() {
        return this.game_id;
    }

    public void setGameId(String gameId) {
        this.game_id = gameId;
    }

    @Override
    public boolean equals(Object o) {
        // Same reference is equal without comparing fields.
        if (this == o) {
            return true;
        }
        // The getClass check means an instance of a subclass never equals a plain LiveList, even
        // with identical fields.
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        LiveList liveList = (LiveList) o;
        // All eight fields are compared with JceUtil.equals in tag order, and the first mismatch
        // decides the result.
        if (!(JceUtil.equals(this.action, liveList.action) && JceUtil.equals(this.section_id, liveList.section_id) && JceUtil.equals(this.tag_id, liveList.tag_id) && JceUtil.equals(this.tag_type, liveList.tag_type) && JceUtil.equals(this.game_first, liveList.game_first) && JceUtil.equals(this.labelid, liveList.labelid) && JceUtil.equals(this.tabtype, liveList.tabtype) && JceUtil.equals(this.game_id, liveList.game_id))) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Arrays.hashCode weights each field hash by its position. Swapping the values of two
        // fields, such as tag_id and tag_type, generally changes the result.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.action), JceUtil.hashCode(this.section_id), JceUtil.hashCode(this.tag_id), JceUtil.hashCode(this.tag_type), JceUtil.hashCode(this.game_first), JceUtil.hashCode(this.labelid), JceUtil.hashCode(this.tabtype), JceUtil.hashCode(this.game_id)});
    }

    @Override
    public int describeContents() {
        // Returns 0 because the parcel carries only a byte array and no file descriptors.
        return 0;
    }

    @Override
    public Object clone() {
        try {
            // The copy is shallow and shares the same String objects. String is immutable, so
            // setting a field on one copy does not change the other.
            return super.clone();
        } catch (CloneNotSupportedException e) {
            // Cannot be reached while the class implements Cloneable. If it were reached with
            // assertions disabled, clone would return null.
            assert false;
            return null;
        }
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // Encodes the whole struct to JCE bytes first and writes them as a single array, which is
        // the layout readFromParcel expects.
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }

    public String getActionName() {
        return "HYAction.LiveList";
    }

    /**
     * Equals getActionName with "com.duowan." in front.
     */
    public String getQualifiedName() {
        return "com.duowan.HYAction.LiveList";
    }

    @Override
    public void writeTo(JceOutputStream jceOutputStream) {
        // Null fields are skipped, so the output holds tags only for non-null values. For example,
        // with tag_id null the stream contains tags 0, 1 and 3 to 7.
        if (this.action != null) {
            jceOutputStream.write(this.action, 0);
        }
        if (this.section_id != null) {
            jceOutputStream.write(this.section_id, 1);
        }
        if (this.tag_id != null) {
            jceOutputStream.write(this.tag_id, 2);
        }
        if (this.tag_type != null) {
            jceOutputStream.write(this.tag_type, 3);
        }
        if (this.game_first != null) {
            jceOutputStream.write(this.game_first, 4);
        }
        if (this.labelid != null) {
            jceOutputStream.write(this.labelid, 5);
        }
        if (this.tabtype != null) {
            jceOutputStream.write(this.tabtype, 6);
        }
        if (this.game_id != null) {
            jceOutputStream.write(this.game_id, 7);
        }
    }

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        // The tag numbers here must match those in writeTo. Each value goes through its setter and
        // replaces the current one, including the constructor placeholders.
        setAction(jceInputStream.readString(0, false));
        setSectionId(jceInputStream.readString(1, false));
        setTagId(jceInputStream.readString(2, false));
        setTagType(jceInputStream.readString(3, false));
        setGameFirst(jceInputStream.readString(4, false));
        setLabelid(jceInputStream.readString(5, false));
        setTabtype(jceInputStream.readString(6, false));
        setGameId(jceInputStream.readString(7, false));
    }

    @Override
    public void display(StringBuilder stringBuilder, int level) {
        // Passes each field with its name as label to a JceDisplayer bound to the builder and
        // indent level, in tag order.
        JceDisplayer jceDisplayer = new JceDisplayer(stringBuilder, level);
        jceDisplayer.display(this.action, "action");
        jceDisplayer.display(this.section_id, "section_id");
        jceDisplayer.display(this.tag_id, "tag_id");
        jceDisplayer.display(this.tag_type, "tag_type");
        jceDisplayer.display(this.game_first, "game_first");
        jceDisplayer.display(this.labelid, "labelid");
        jceDisplayer.display(this.tabtype, "tabtype");
        jceDisplayer.display(this.game_id, "game_id");
    }
}
