/*
 * Swaps in Pitaya colours and item styling on the shared skill-picker popup, leaving its selection
 * and click logic to the superclass. The constructor recolours the two buttons after the
 * superclass has built them. getAdapter fills in a default selection before creating the adapter.
 * That adapter inflates its own row layout, and each row's view holder sets the Pitaya item
 * background.
 */
package com.dallevex.pitaya.accompany.order;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.duowan.HUYA.AccompanyMasterSkillDetail;
import com.duowan.kiwi.accompany.api.skill.AbstractSkillPopupWindow;
import com.duowan.kiwi.accompany.ui.order.SkillsPopupWindow;

import java.util.ArrayList;

import org.jetbrains.annotations.NotNull;

public class PitayaSkillPopupWindow extends SkillsPopupWindow {

    public PitayaSkillPopupWindow(Activity context, int selectedSkillId, ArrayList<AccompanyMasterSkillDetail> allSkills, int userHeight) {
        // The superclass constructor has to finish first, because the two buttons recoloured below
        // are read from its fields.
        super(context, selectedSkillId, allSkills, userHeight);
        ((TextView)mConfirmBtn).setTextColor(Color.parseColor("#222426"));
        ((TextView)mCancelBtn).setTextColor(Color.parseColor("#919499"));

    }

    @Override
    public PopupSkillAdapter getAdapter() {
        // A selected id of 0 means nothing is chosen. For skills [A(id 7), B(id 9)] the first
        // skill becomes the selection, 7. A null or empty list leaves it at 0. The value is
        // written back into the field, so the default persists after this call.
        if (mSelSkillId == 0) {
            if (mSkills == null || mSkills.isEmpty()) {
            } else {
                mSelSkillId = mSkills.get(0).tBase.iId;
            }
        }
        return new PopupSkillAdapter(mActivity, mSelSkillId, mSkills);
    }

    public static class PopupSkillAdapter extends SkillsAdapter{

        public PopupSkillAdapter(Context context, int id, ArrayList<AccompanyMasterSkillDetail> allSkills) {
            super(context, id, allSkills);
        }

        @NotNull
        @Override
        public SkillViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.job_order_item_skill, parent, false);
            // The adapter itself is passed as the OnSkillItemClick, so row clicks are routed back
            // through the adapter's selection handling.
            return new PopupSkillViewHolder(view, this);
        }
    }

    public static class PopupSkillViewHolder extends SkillsPopupWindow.SkillsAdapter.SkillViewHolder{

        public PopupSkillViewHolder(@NotNull View itemView, AbstractSkillPopupWindow.OnSkillItemClick onSkillItemClick) {
            super(itemView, onSkillItemClick);
            // This runs after the superclass constructor, so it replaces whatever background the
            // inherited container had.
            container.setBackgroundResource(R.drawable.pitaya_selector_item_order);
        }
    }
}
