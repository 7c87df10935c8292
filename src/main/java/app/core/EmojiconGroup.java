/*
 * Holds one emoji group: its id, name, icon, icon URL, type and list of emojis. The list is
 * created on first add if it is null, and items go through CrashSafeListUtil. A list passed to a
 * constructor or to setEmojiconList is stored as given, so later adds change the caller's list.
 */
package app.core;

import com.duowan.live.emotion.impl.model.EaseEmojicon;

import java.util.ArrayList;
import java.util.List;

public class EmojiconGroup {

    public String name;
    public List<EaseEmojicon> emojiconList;
    public String icon;
    public String iconUrl;
    public int id;
    public EaseEmojicon.Type type;

    public void setFlag(boolean flag) {
    }

    public EmojiconGroup() {
    }

    /**
     * The type defaults to NORMAL when none is given.
     */
    public EmojiconGroup(int id, List<EaseEmojicon> emojiconList) {
        this.id = id;
        this.emojiconList = emojiconList;
        this.type = EaseEmojicon.Type.NORMAL;
    }

    /**
     * The type is stored as passed, including null.
     */
    public EmojiconGroup(int id, List<EaseEmojicon> emojiconList, EaseEmojicon.Type type) {
        this.id = id;
        this.emojiconList = emojiconList;
        this.type = type;
    }



    /**
     * Creates the list on first use, so adding works after the no-argument constructor.
     */
    public void addEmojiconItem(EaseEmojicon emojiconItem) {
        if(emojiconList == null){
            emojiconList = new ArrayList<>();
        }
        CrashSafeListUtil.add(emojiconList, emojiconItem);
    }

    /**
     * Uses the same lazy creation as addEmojiconItem before appending the whole list.
     */
    public void addEmojicon(List<EaseEmojicon> items) {
        if(emojiconList == null){
            emojiconList = new ArrayList<>();
        }
        CrashSafeListUtil.addAll(emojiconList, items, false);
    }

    public String getIcon() {
        return icon;
    }

    public int getId() {
        return id;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public EaseEmojicon.Type getType() {
        return type;
    }

    public String getName() {
        return name;
    }

    public List<EaseEmojicon> getEmojiconList() {
        return emojiconList;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setIconUrl(String iconUrl) {
        this.iconUrl = iconUrl;
    }

    public void setType(EaseEmojicon.Type type) {
        this.type = type;
    }

    public void setName(String name) {
        this.name = name;
    }

    /**
     * Replaces the list with the caller's own reference, which may be null.
     */
    public void setEmojiconList(List<EaseEmojicon> emojiconList) {
        this.emojiconList = emojiconList;
    }
}
