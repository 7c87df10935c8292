/*
 * Marquee row that shows a treasure-map event. It puts the sender in the name label and a
 * formatted description in the desc label, with the map name coloured.
 */
package com.duowan.kiwi.treasuremap.impl.effect;

import android.content.Context;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;

import androidx.annotation.Nullable;

import com.duowan.ark.app.BaseApp;
import com.duowan.kiwi.channel.effect.api.marquee.NormalMarqueeItem;

import app.core.TextSpanUtils;
import app.core.TreasureMapData;

public class TreasureMapMarqueeView extends NormalMarqueeItem<TreasureMapData> {
    public TreasureMapMarqueeView(Context context) {
        super(context);
    }

    public TreasureMapMarqueeView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public TreasureMapMarqueeView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void onSetupData(TreasureMapData data) {
        // The sender, area and name all come straight from the data object, and each is used below
        // with no null check.
        setupText(data.sender, data.area, data.name);
    }

    private void setupText(String sender, String area, String name) {
        mName.setText(TextSpanUtils.ellipsizeDefault(sender));
        // The area and name fill the format arguments of a string resource.
        String content = BaseApp.gContext.getResources().getString(2131826335, area, name);
        // Finds the first place the name occurs in the formatted text outside the area text,
        // since the area may contain the name text.
        int areaStart = content.indexOf(area);
        int index = content.indexOf(name);
        // If the name's first match falls inside the area text, the search restarts after the
        // area. For example, with the area at 4 and length 6, and the name first found at 5, the
        // search resumes at 10.
        if (areaStart >= 0 && index >= areaStart && index < areaStart + area.length()) {
            index = content.indexOf(name, areaStart + area.length());
        }
        // Highlight the name inside the formatted description
        SpannableString output = new SpannableString(content);
        // Colours the characters from index up to index plus the name length.
        output.setSpan(new ForegroundColorSpan(BaseApp.gContext.getResources().getColor(2131101099)), index, name.length() + index, 17);
        mDesc.setText(output);
    }
}
