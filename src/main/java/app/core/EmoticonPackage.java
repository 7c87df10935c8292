/*
 * Holds one emoticon package: its id, name, type, cover image, emoticon list, lock flag and
 * message, and a list of ids. It offers getters, type checks and a way to swap the emoticon list.
 */
package app.core;

import com.duowan.HUYA.ExpressionEmoticon;

import java.util.ArrayList;
import java.util.List;

public class EmoticonPackage {
    public String coverUrl;
    public List<ExpressionEmoticon> emoticons;
    public String id;
    /**
     * Kept as an int and returned unchanged by getLocked; this class gives no meaning to
     * particular values.
     */
    public int locked;
    public String lockedMessage;
    public String name;
    public ArrayList<String> unDisplayableIds;
    public int type;

    /**
     * Stores both lists by reference, so later changes by the caller show through getEmoticon and
     * getvUnDisplayableId.
     */
    public EmoticonPackage(String id, String name, int type, String coverUrl, List<ExpressionEmoticon> emoticons, int locked, String lockedMessage, ArrayList<String> unDisplayableIds) {
        this.id = id;
        this.name = name;
        this.type = type;
        this.coverUrl = coverUrl;
        this.emoticons = emoticons;
        this.locked = locked;
        this.lockedMessage = lockedMessage;
        this.unDisplayableIds = unDisplayableIds;
    }

    public String getCoverUrl() {
        return this.coverUrl;
    }

    public String getId() {
        return this.id;
    }

    public String getName() {
        return this.name;
    }

    public int getType() {
        return this.type;
    }

    public int getLocked() {
        return this.locked;
    }

    public String getLockedMessage() {
        return this.lockedMessage;
    }

    public boolean isNormalType() {
        // Type 1 counts as normal and 2 or 3 as special; any other type is neither.
        return this.type == 1;
    }

    public boolean isSpecialType() {
        int type = this.type;
        return type == 2 || type == 3;
    }

    public List<ExpressionEmoticon> getEmoticon() {
        return this.emoticons;
    }

    public ArrayList<String> getvUnDisplayableId() {
        return this.unDisplayableIds;
    }

    /**
     * Replaces the whole list reference, and the package keeps nothing of the old list.
     */
    public void replaceEmoticon(ArrayList<ExpressionEmoticon> emoticons) {
        this.emoticons = emoticons;
    }

    @Override
    public String toString() {
        return "EmoticonPackage{mId='" + this.id + "', mName='" + this.name + "', mType=" + this.type + ", mCoverUrl='" + this.coverUrl + "', iIsLocked=" + this.locked + ", sLockedMsg='" + this.lockedMessage + "', vUnDisplayableId=" + this.unDisplayableIds + ", mEmoticon=" + this.emoticons + '}';
    }

    /**
     * Sets only the type, leaving every reference field null and locked at 0, so the getters
     * return those defaults until the fields are assigned.
     */
    public EmoticonPackage(int type) {
        this.type = type;
    }
}
