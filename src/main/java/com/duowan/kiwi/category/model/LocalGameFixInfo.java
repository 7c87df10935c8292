/*
 * ORMLite row for one game or section entry, keyed by gameId in table local_game_fix_info_3. Three
 * constructors fill it from GameFixInfo, CategoryInfo or MSectionInfo. Each copies a different
 * subset of fields and leaves the rest at their defaults. equals and hashCode compare field
 * values, so two copies built from the same source are equal.
 */
package com.duowan.kiwi.category.model;

import com.duowan.HUYA.CategoryInfo;
import com.duowan.HUYA.GameFixInfo;
import com.duowan.HUYA.MSectionInfo;
import com.duowan.auk.NoProguard;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

@DatabaseTable(tableName = "local_game_fix_info_3")
public class LocalGameFixInfo implements NoProguard {
    /**
     * id = true makes gameId the primary key, so the table holds at most one row per gameId.
     */
    @DatabaseField(id = true)
    public int gameId;

    @DatabaseField
    public String imageUrl;

    @DatabaseField
    public String gameName;

    @DatabaseField
    public String skipUrl;

    @DatabaseField
    public String gameShortName;

    @DatabaseField
    public int type;

    /**
     * Not annotated, so isTop is never stored or read back, and equals and hashCode ignore it.
     */
    public boolean isTop;

    @DatabaseField
    public String sIconUrl = "";

    @DatabaseField
    public String sRedDotText = "";

    @DatabaseField
    public long lRedDotTime = 0l;

    @DatabaseField
    public int iIconWidth = 0;

    @DatabaseField
    public int iIconHeight = 0;

    /**
     * Stored, but no constructor here sets it and equals and hashCode ignore it.
     */
    @DatabaseField
    public int iSectionType = 0;

    /**
     * ORMLite needs this no-argument constructor to create instances before filling them from a
     * row.
     */
    public LocalGameFixInfo() {
    }

    /**
     * Copies every display field, but type and iSectionType stay 0.
     */
    public LocalGameFixInfo(GameFixInfo fixInfo) {
        gameId = fixInfo.iGameId;
        imageUrl = fixInfo.sImageUrl;
        gameName = fixInfo.sGameFullName;
        skipUrl = fixInfo.sSkipUrl;
        gameShortName = fixInfo.sGameShortName;
        sIconUrl = fixInfo.sIconUrl;
        sRedDotText = fixInfo.sRedDotText;
        lRedDotTime = fixInfo.lRedDotTime;
        iIconWidth = fixInfo.iIconWidth;
        iIconHeight = fixInfo.iIconHeight;
    }

    /**
     * Uses the category name for both gameName and gameShortName; skipUrl stays null, and the icon
     * and red-dot strings stay empty.
     */
    public LocalGameFixInfo(CategoryInfo categoryInfo) {
        gameId = categoryInfo.iCategoryId;
        imageUrl = categoryInfo.sImageUrl;
        gameShortName = gameName = categoryInfo.sCategoryName;
    }

    /**
     * Copies only id, icon, name and type; gameShortName and skipUrl stay null.
     */
    public LocalGameFixInfo(MSectionInfo mSectionInfo) {
        gameId = mSectionInfo.iId;
        imageUrl = mSectionInfo.sIcon;
        gameName = mSectionInfo.sName;
        type = mSectionInfo.iType;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Requires the exact class, so a subclass instance is never equal to a LocalGameFixInfo;
        // string fields are compared null-safely.
        if (o == null || LocalGameFixInfo.class != o.getClass()) return false;

        LocalGameFixInfo that = (LocalGameFixInfo) o;

        if (gameId != that.gameId)
            return false;
        if (type != that.type)
            return false;
        if (imageUrl != null ? !imageUrl.equals(that.imageUrl) : that.imageUrl != null)
            return false;
        if (gameName != null ? !gameName.equals(that.gameName) : that.gameName != null)
            return false;
        if (skipUrl != null ? !skipUrl.equals(that.skipUrl) : that.skipUrl != null)
            return false;
        if (lRedDotTime != that.lRedDotTime)
            return false;
        if (iIconWidth != that.iIconWidth)
            return false;
        if (iIconHeight != that.iIconHeight)
            return false;
        if (sRedDotText != null ? !sRedDotText.equals(that.sRedDotText) : that.sRedDotText != null)
            return false;
        if (sIconUrl != null ? !sIconUrl.equals(that.sIconUrl) : that.sIconUrl != null)
            return false;
        return gameShortName != null ? gameShortName.equals(that.gameShortName) : that.gameShortName == null;

    }

    @Override
    public int hashCode() {
        // Also mixes in the red-dot and icon fields. Those fields are also checked by equals.
        int result = gameId;
        result = 31 * result + (imageUrl != null ? imageUrl.hashCode() : 0);
        result = 31 * result + (gameName != null ? gameName.hashCode() : 0);
        result = 31 * result + (skipUrl != null ? skipUrl.hashCode() : 0);
        result = 31 * result + type;
        result = 31 * result + (gameShortName != null ? gameShortName.hashCode() : 0);
        // Here sRedDotText and sIconUrl must be non-null; their initializers set them to empty
        // strings.
        result = 31 * result + sRedDotText.hashCode();
        // The cast keeps only the low 32 bits, so a value of 2^32 + 5 contributes 5.
        result = 31 * result + (int) lRedDotTime;
        result = 31 * result + sIconUrl.hashCode();
        result = 31 * result + iIconWidth;
        result = 31 * result + iIconHeight;
        return result;
    }
}
