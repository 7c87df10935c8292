/*
 * Presents a header with a custom text line, an expandable section and a list of colour options
 * taken from a GetSpGiftDetailInfoRsp. setCustomRsp feeds the options into the inner
 * ActionAdapter. setSelection stores the chosen index both here and in the adapter, and the
 * matching row then shows a check icon and an outline. Taps on the text or on a colour row go to
 * an IHeaderArea.OnItemActionListener; a row tap does not change the selection itself, so the
 * highlight moves only when setSelection is called. getSelectedChoice turns the stored index into
 * an option and treats index 0 as no explicit choice.
 */
package com.duowan.kiwi.props.impl.custom;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.duowan.HUYA.GetSpGiftDetailInfoRsp;
import com.duowan.HUYA.SpGiftColorDetail;
import com.duowan.ark.util.ref.RefManager;
import com.duowan.base.report.generalinterface.INewReportModule;
import com.dallevex.mtp.utils.FP;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

import app.core.CustomBannerData;
import app.core.DensityUtil3;
import app.core.MapUtils;
import app.core.ListUtils;
import app.core.ServiceCenter2;
import app.core.ViewInflater;

public class CustomTextHeaderFireWorksView extends ConstraintLayout {

    public TextView mCustomTextView2;
    public TextView mCustomTextView;
    public RecyclerView mRecyclerView;
    public ActionAdapter mActionAdapter;
    public IHeaderArea.OnItemActionListener mItemActionListener;
    public boolean mPortrait = true;
    /**
     * Index 0 stands both for "no selection" and for the first row of the adapter, which is why
     * getSelectedChoice handles it separately.
     */
    public static final int SELECTION_NONE = 0;
    public int mSelection = SELECTION_NONE;
    public int mId = 0;


    public View mShrinkLayout;
    public View mExpandLayout;
    public GetSpGiftDetailInfoRsp mCurDefaultSpDIYGiftInfoRsp;

    public CustomTextHeaderFireWorksView(Context context) {
        super(context);
        init(context);
    }

    public CustomTextHeaderFireWorksView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public CustomTextHeaderFireWorksView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    public final void init(Context context) {
        ViewInflater.inflate(context, R.layout.active_props_custom_text_header_fireworks_layout, this);
        setClickable(true);
        mCustomTextView = findViewById(R.id.custom_text_view);
        mRecyclerView = findViewById(R.id.action_list_recycler_view);
        mActionAdapter = new ActionAdapter();
        mRecyclerView.setAdapter(mActionAdapter);
        // The edit callback receives the typed text without the hint, plus the current selection.
        mCustomTextView.setOnClickListener(v -> onClickEdit(String.valueOf(getCustomText()), mSelection));

        bindViews();
    }

    public final void bindViews() {
        mCustomTextView2 = findViewById(R.id.custom_text_view2);
        mShrinkLayout = findViewById(R.id.shrink_layout);
        mExpandLayout = findViewById(R.id.expand_layout);

        // This is the same view as mCustomTextView2: tapping it opens the expanded section, and
        // the confirm layout closes it again. The null checks let layouts without these views
        // still bind.
        View fl = findViewById(R.id.custom_text_view2);
        if (fl != null) {
            fl.setOnClickListener(v -> {
                expand();
            });
        }

        View confirm = findViewById(R.id.custom_text_confirm_layout);
        if (confirm != null) {
            confirm.setOnClickListener(v -> {
                collapse();
            });
        }
    }

    public final void expand() {
        // INVISIBLE keeps the collapsed label's space in the layout while the expanded views are
        // shown; collapse hides those views with GONE instead.
        mCustomTextView2.setVisibility(INVISIBLE);
        if (mExpandLayout != null) {
            mExpandLayout.setVisibility(VISIBLE);
        }
        if (mShrinkLayout != null) {
            mShrinkLayout.setVisibility(VISIBLE);
        }
    }

    public final void collapse() {
        mCustomTextView2.setVisibility(VISIBLE);
        if (mExpandLayout != null) {
            mExpandLayout.setVisibility(GONE);
        }
        if (mShrinkLayout != null) {
            mShrinkLayout.setVisibility(GONE);
        }
    }

    public CharSequence getCustomText(boolean withHint) {
        CharSequence text = mCustomTextView.getText();
        CharSequence hint = mCustomTextView.getHint();

        // Returns the hint only when the text is empty and withHint is true; otherwise it returns
        // the text, even when empty.
        return FP.empty(text) && withHint ? hint : text;
    }

    public CharSequence getCustomText() {
        return getCustomText(false);
    }

    @Nullable
    public SpGiftColorDetail getSelectedChoice() {
        // With no explicit choice the method returns null when there are no options, and otherwise
        // a randomly picked one.
        if (mSelection == SELECTION_NONE) {
            if (mCurDefaultSpDIYGiftInfoRsp == null || FP.empty(mCurDefaultSpDIYGiftInfoRsp.vColorOption)) {
                return null;
            }
            int size = mCurDefaultSpDIYGiftInfoRsp.vColorOption.size();
            // With a single option nextInt(0) would throw, so null is returned instead; e.g. with
            // size 4, nextInt(3) yields 0 to 2 and the +1 shifts that to 1 to 3, so the first
            // option is never picked.
            if (size == 1) {
                return null;
            }

            // Random pick among the options after the first one
            int i = new Random().nextInt(size - 1) + 1;
            return mActionAdapter.getItem(i);
        }
        // A selection beyond the loaded list yields null from getItem.
        return mActionAdapter.getItem(mSelection);
    }


    public int getSelection() {
        return mSelection;
    }

    public void onClickEdit(String template, int position) {
        if (mItemActionListener != null) {
            mItemActionListener.onClickEdit(template, position);
        }
        String curImageId = getCurImageId();

        Map<String, String> mapData = new HashMap<>();
        // The edit click is reported with the id from getCurImageId and tagged with a fixed view
        // reference.
        MapUtils.put(mapData, "image_id",  String.valueOf(curImageId));

        ServiceCenter2.getService(INewReportModule.class).eventWithRef("click/edit_dage",
                RefManager.getInstance().getUnBindViewRef("礼物模块入口"), mapData);
    }

    public void onItemSelected(CustomBannerData.Choice choice, int position) {
        if (mItemActionListener != null) {
            mItemActionListener.onChoiceChange(choice, position);
        }
    }

    public void setCurId(int curId) {
        this.mId = curId;
    }

    public void setCustomRsp(@Nullable GetSpGiftDetailInfoRsp rsp) {
        // A null response is ignored, so the previously loaded options and response stay in place.
        if (rsp == null) {
            return;
        }
        mCurDefaultSpDIYGiftInfoRsp = rsp;
        mActionAdapter.setInfos(rsp.vColorOption);
        mActionAdapter.notifyDataSetChanged();
    }

    public void setCustomText(String text) {
        mCustomTextView.setText(text);
    }

    public void setItemActionListener(IHeaderArea.OnItemActionListener itemActionListener) {
        mItemActionListener = itemActionListener;
    }

    public void setOrientation(boolean portrait) {
        if (mPortrait == portrait) {
            return;
        }
        mPortrait = portrait;
    }


    public void setSelection(int selection) {
        // The field and the adapter hold separate copies of the selection; both are written here
        // so that getSelectedChoice and the row highlight agree.
        mSelection = selection;
        mActionAdapter.setSelection(selection);
        mActionAdapter.notifyDataSetChanged();
    }

    public class ActionAdapter extends RecyclerView.Adapter<ActionAdapter.ColorViewHolder> {

        public List<SpGiftColorDetail> infos = new ArrayList<>();

        /**
         * -1 matches no row, so nothing is drawn as checked until setSelection is called.
         */
        public int selection = -1;

        @SuppressLint("AvoidExMethodDefaultNull")
        @Nullable
        public SpGiftColorDetail getItem(int position) {
            // Null, empty or out-of-range positions return null instead of throwing.
            if (FP.empty(infos) || position < 0 || position >= infos.size()) {
                return null;
            }

            return ListUtils.get(infos, position, null);
        }

        @Override
        public int getItemCount() {
            // Returns 0 for a null list, since setInfos stores its argument as given.
            return infos != null ? infos.size() : 0;
        }

        @NonNull
        @Override
        public ColorViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new ColorViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.active_props_custom_header_fireworks_item_layout, parent, false));
        }

        public void setInfos(List<SpGiftColorDetail> infos) {
            this.infos = infos;
            notifyDataSetChanged();
        }

        public void setSelection(int position) {
            selection = position;
        }

        @SuppressLint("AvoidExMethodDefaultNull")
        @Override
        public void onBindViewHolder(@NonNull ColorViewHolder viewHolder, int position) {
            SpGiftColorDetail choice = ListUtils.get(infos, position, null);
            if (choice == null) {
                return;
            }
            // mutate gives this view its own drawable state, so the colour and stroke changes here
            // do not affect other views built from the same background resource.
            Drawable background = viewHolder.mColorText.getBackground().mutate();
            // This assumes the item layout gives the colour label a GradientDrawable background.
            // The drawable is reused when the holder is recycled, so setColor and setStroke are set on every bind.
            GradientDrawable drawable = (GradientDrawable)background;
            // sColorCode must be a string that Color.parseColor accepts, such as "#FF0000"; any
            // other value throws IllegalArgumentException.
            drawable.setColor(Color.parseColor(choice.sColorCode));
            // A large fixed radius of 180 pixels rounds the corners of the label.
            drawable.setCornerRadius(180);
            // The selected row gets a visible check icon and a 1.5dp outline. Other rows get a
            // zero-width stroke, which clears an outline left by an earlier bind of a recycled
            // holder.
            if (selection == position) {
                viewHolder.mCheckIcon.setVisibility(VISIBLE);
                drawable.setStroke(DensityUtil3.dip2px(1.5f), getResources().getColor(R.color.hy_skin_text_P1_light_text));
            } else {
                viewHolder.mCheckIcon.setVisibility(GONE);
                drawable.setStroke(0, getResources().getColor(R.color.hy_skin_text_P1_light_text));
            }
            viewHolder.mColorText.setBackgroundDrawable(drawable);


            // The first option, which getSelectedChoice never picks at random, uses a different
            // text colour from the rest.
            if (position == 0) {
                viewHolder.mColorText.setTextColor(getResources().getColor(R.color.hy_skin_image_R1));
            } else {
                viewHolder.mColorText.setTextColor(getResources().getColor(R.color.hy_skin_text_P6));
            }

            viewHolder.mColorText.setText(choice.sColorName);
            viewHolder.itemView.setOnClickListener(v -> {
                // The listener receives a null choice and the position captured at bind time.
                onItemSelected(null, position);
            });
        }


        public class ColorViewHolder extends RecyclerView.ViewHolder {

            public TextView mColorText;
            public ImageView mCheckIcon;

            public ColorViewHolder(@NonNull View itemView) {
                super(itemView);
                // The item layout must contain color_option and check_icon, because
                // onBindViewHolder uses both without null checks.
                mColorText = itemView.findViewById(R.id.color_option);
                mCheckIcon = itemView.findViewById(R.id.check_icon);
            }
        }
    }


    /**
     * Supplies the image_id value that onClickEdit reports.
     */
    public String getCurImageId() {
        return "";
    }
}
