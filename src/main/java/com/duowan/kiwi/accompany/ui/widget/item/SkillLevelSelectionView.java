/*
 * A multi-choice grid of skill levels parsed from a comma-separated string, led by an ALL cell
 * that stands for every level. onItemSelected keeps ALL exclusive: choosing it clears the others,
 * and choosing anything else drops it. The set therefore holds either only ALL or only specific
 * levels, and getSkillLevel turns it back into a list of levels.
 */
package com.duowan.kiwi.accompany.ui.widget.item;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.List;

import app.core.ListUtils;

public class SkillLevelSelectionView extends MultiSelectionGridView<String, CommonHolder> {

    /**
     * Holds the parsed levels without ALL, in input order; it is null after setData gets an empty
     * string.
     */
    public List<String> mStrings;
    public String ALL = "全部";
    public String DIVIDER = ",";

    public SkillLevelSelectionView(Context context) {
        super(context);
    }

    public SkillLevelSelectionView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public SkillLevelSelectionView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public int getItemLayoutRes() {
        return R.layout.accompany_widget_item_selection_green;
    }

    /**
     * Returns null when there are no levels or nothing is selected. With ALL selected it returns
     * every level, otherwise only the selected ones in mStrings order.
     */
    public ArrayList<String> getSkillLevel() {
        if (mStrings == null || getSelectionCount() == 0) {
            return null;
        }
        ArrayList<String> result;
        if (isItemSelected(ALL)) {
            result = new ArrayList<>(mStrings);
        } else {
            result = new ArrayList<>();
            for (String item : mStrings) {
                if (isItemSelected(item)) {
                    ListUtils.add(result, item);
                }
            }
        }
        return result;
    }

    /**
     * Returns true only if at least one level besides ALL was parsed. For "a,b" the grid shows
     * ALL, a, b and mStrings is [a, b]. The inner setData call resolves to the base List version,
     * which selects the first entry, ALL, and so drops any earlier choices.
     */
    public boolean setData(String skillLevel) {
        List<String> data = new ArrayList<>();
        ListUtils.add(data, ALL);
        if (!TextUtils.isEmpty(skillLevel)) {
            String[] values = skillLevel.split(DIVIDER);
            mStrings = new ArrayList<>();
            if (values.length > 0) {
                for (String item : values) {
                    if (!ALL.equals(item)) {
                        ListUtils.add(mStrings, item);
                    }
                }
            }
            ListUtils.addAll(data, mStrings, true);
            setData(data);
            return mStrings.size() > 0;
        } else {
            mStrings = null;
            setData(data);
            return false;
        }
    }

    @Override
    public void onBindViewHolder(@NonNull CommonHolder holder, @Nullable final String item, final int position, final boolean selected) {
        holder.indicator.setVisibility(selected ? View.VISIBLE : View.GONE);
        holder.text.setText(item);
        holder.itemView.setSelected(selected);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                setSelection(item);
            }
        });
    }

    @Override
    public CommonHolder onCreateViewHolder(@NonNull View convertView, int type) {
        return new CommonHolder(convertView);
    }

    /**
     * The set is adjusted before super runs, so the listener and the redraw see the final state.
     */
    @Override
    public void onItemSelected(String s, boolean selected) {
        if (ALL.equals(s)) {
            keepSelection(ALL);
        } else {
            removeSelection(ALL);
        }
        super.onItemSelected(s, selected);
    }
}
