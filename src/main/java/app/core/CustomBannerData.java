/*
 * Builds a banner model from an ItemTipsInfo and a CustomTextItemTips: title, image, jump URL, a
 * list of fixed choices and an optional editable choice. getAllChoices returns the fixed choices
 * followed by the editable one, setting its display text on each call. equals and hashCode use the
 * id, title, image, certified flag, jump URL and both choice fields; subTitle is always null and
 * left out.
 */
package app.core;

import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.duowan.HUYA.CustomTextItemTips;
import com.duowan.HUYA.ItemTipsInfo;
import com.duowan.HUYA.TextItemChoice;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import org.jetbrains.annotations.NotNull;

public class CustomBannerData
{
    public final String bannerId;
    public final String title;
    public final String subTitle;
    public final String imageUrl;
    public final boolean certified;
    public final String jumpUrl;
    /**
     * Never null; null entries in the source list are skipped, so its size can be less than the
     * source's.
     */
    public final List<Choice> fixedChoices;
    /**
     * Null when the tips have no custom text choice; otherwise one instance shared by every list
     * getAllChoices returns.
     */
    public final EditableChoice editChoice;
    
    public CustomBannerData(final String bannerId, final boolean certified, @NotNull final ItemTipsInfo itemTipsInfo, @NotNull final CustomTextItemTips customTextItemTips) {
        this.subTitle = null;
        this.bannerId = bannerId;
        this.title = customTextItemTips.sTitle;
        this.certified = certified;
        this.imageUrl = itemTipsInfo.sImageUrl;
        this.jumpUrl = itemTipsInfo.sJumpUrl;
        this.fixedChoices = new ArrayList<Choice>();
        final List<TextItemChoice> vFixedChoices = customTextItemTips.vFixedChoices;
        // When ListUtils.empty reports the source list empty, fixedChoices stays an empty list
        // rather than null.
        if (!ListUtils.empty(vFixedChoices)) {
            for (final TextItemChoice textItemChoice : vFixedChoices) {
                if (textItemChoice != null) {
                    // The picture URL goes to Choice but is not kept, so only the text survives.
                    ListUtils.add(this.fixedChoices, new Choice(textItemChoice.sText, textItemChoice.sPicUrl));
                }
            }
        }
        if (customTextItemTips.tCustomTextChoice != null) {
            final TextItemChoice tCustomTextChoice = customTextItemTips.tCustomTextChoice;
            // certified banners get no jump url on the editable choice
            this.editChoice = new EditableChoice(tCustomTextChoice.sText, tCustomTextChoice.sPicUrl, certified ? null : this.jumpUrl, customTextItemTips.sJumpText);
        }
        else {
            this.editChoice = null;
        }
    }
    
    /**
     * Counts fixed choices only; the editable choice is not included.
     */
    public int getChoiceCount() {
        return this.fixedChoices.size();
    }
    
    public String getSubTitle() {
        return this.subTitle;
    }
    
    public String getBannerId() {
        return this.bannerId;
    }
    
    public String getImageUrl() {
        return this.imageUrl;
    }
    
    public boolean isCertified() {
        return this.certified;
    }
    
    @Override
    public boolean equals(final Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || CustomBannerData.class != o.getClass()) {
            return false;
        }
        final CustomBannerData customBannerData = (CustomBannerData)o;
        // Choice types do not override equals, so the list and editable-choice comparisons go by
        // instance; two banners built separately from the same tips with any choices compare
        // unequal.
        return this.certified == customBannerData.certified && Objects.equals(this.bannerId, customBannerData.bannerId) && Objects.equals(this.title, customBannerData.title) && Objects.equals(this.imageUrl, customBannerData.imageUrl) && Objects.equals(this.jumpUrl, customBannerData.jumpUrl) && Objects.equals(this.fixedChoices, customBannerData.fixedChoices) && Objects.equals(this.editChoice, customBannerData.editChoice);
    }
    
    /**
     * The editable choice is changed in place, so every earlier returned list shows the display
     * text from the latest call.
     */
    public List<Choice> getAllChoices(final String displayText) {
        // A new list each call, so callers can change it without touching fixedChoices.
        final ArrayList<Choice> list = new ArrayList<Choice>(this.fixedChoices);
        if (this.editChoice != null) {
            this.editChoice.setDisplayText(displayText);
            ListUtils.add(list, this.editChoice);
        }
        return list;
    }
    
    @Override
    public int hashCode() {
        return Objects.hash(this.bannerId, this.title, this.imageUrl, this.certified, this.jumpUrl, this.fixedChoices, this.editChoice);
    }
    
    @Override
    public String toString() {
        return "CustomBannerData{id='" + this.bannerId + '\'' + ", title='" + this.title + '\'' + ", certified=" + this.certified + ", fixChoices=" + this.fixedChoices + ", editChoice=" + this.editChoice + '}';
    }
    
    public static class Choice
    {
        public final String text;
        
        public Choice(final String text, final String s) {
            this.text = text;
        }
        
        public String getDisplayText() {
            return this.text;
        }
        
        @Override
        public String toString() {
            return "Choice{text='" + this.text + '\'' + '}';
        }
    }
    
    /**
     * getDisplayText returns the text given to setDisplayText, null until it is set, not the
     * constructor's text.
     */
    public static class EditableChoice extends Choice
    {
        public final String jumpUrl;
        public final String jumpBtnText;
        public String displayText;
        
        public EditableChoice(final String s, final String s2, final String jumpUrl, final String jumpBtnText) {
            super(s, s2);
            this.jumpUrl = jumpUrl;
            this.jumpBtnText = jumpBtnText;
        }
        
        /**
         * True for any certified banner, since the constructor then passes null, and whenever the
         * tips carry no jump URL.
         */
        public boolean isJumpUrlEmpty() {
            return TextUtils.isEmpty(this.jumpUrl);
        }
        
        public void setDisplayText(final String displayText) {
            this.displayText = displayText;
        }
        
        @Nullable
        @Override
        public String getDisplayText() {
            return this.displayText;
        }
        
        @Override
        public String toString() {
            return "EditableChoice{text='" + this.text + '\'' + ", jumpBtnText='" + this.jumpBtnText + '\'' + '}';
        }
    }
}
