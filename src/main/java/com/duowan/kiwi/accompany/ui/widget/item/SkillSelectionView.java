/*
 * A single-choice grid of skill profiles that remembers the last clicked profile id in app config.
 * The next time data is loaded it preselects that profile, falling back to the first profile. A
 * click selects the profile and then stores its iId under KEY_SELECTION.
 */
package com.duowan.kiwi.accompany.ui.widget.item;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.duowan.HUYA.AccompanySkillProfile;
import com.duowan.ark.ArkValue;
import com.dallevex.mtp.utils.Config;

import java.util.List;

import org.jetbrains.annotations.NotNull;

public class SkillSelectionView extends SingleSelectionGridView<AccompanySkillProfile, CommonHolder> {

    public final static String KEY_SELECTION = "skill_custom_selection_id";

    public SkillSelectionView(Context context) {
        super(context);
    }

    public SkillSelectionView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public SkillSelectionView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public int getItemLayoutRes() {
        return R.layout.accompany_widget_item_selection_green;
    }

    @Override
    public AccompanySkillProfile getCustomSelection(@NotNull List<AccompanySkillProfile> items) {
        for (AccompanySkillProfile item : items) {
            // The stored id is read again for every item, and -1 is the default when none has been
            // saved.
            if (item != null && item.iId == Config.getInstance(ArkValue.gContext).getInt(KEY_SELECTION, -1)) {
                return item;
            }
        }
        // With no saved match, or no saved id, this falls back to the base choice, the first item.
        return super.getCustomSelection(items);
    }

    @Override
    public void onBindViewHolder(@NonNull CommonHolder holder, @Nullable final AccompanySkillProfile item, final int position, final boolean selected) {
        // A null item leaves a recycled holder as it was, with its previous text and click
        // handler.
        if (item == null) {
            return;
        }
        holder.indicator.setVisibility(selected ? View.VISIBLE : View.GONE);
        holder.text.setText(item.sName);
        holder.itemView.setSelected(selected);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                SkillSelectionView.this.setSelection(item);
                // The id is saved even when the profile was already selected, because
                // setSelection's early return does not skip this line.
                Config.getInstance(ArkValue.gContext).setInt(KEY_SELECTION, item.iId);
            }
        });
    }

    @Override
    public CommonHolder onCreateViewHolder(@NonNull View convertView, int type) {
        return new CommonHolder(convertView);
    }
}
