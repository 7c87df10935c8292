/*
 * Shows guild medal images in a RecyclerView and opens or closes a detail panel for them.
 * setupAnnualMedal adds spacing, picks a layout manager by medal count and hands the list to
 * MedalAdapter. The adapter builds MedalViewHolder rows whose image height is fixed and whose
 * width follows each medal's own aspect ratio. showMedalPanel creates a UserMedalPanelDialog and
 * keeps it only through a weak reference, which hideMedalPanel reads to dismiss that dialog if it
 * is still reachable and showing.
 */
package com.duowan.kiwi.presenterinfo.impl.module;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.duowan.HUYA.GuildMedalInfo;
import com.duowan.ark.app.BaseApp;
import com.duowan.kiwi.liveutil.BS2CdnUtilKt;
import com.duowan.kiwi.presenterinfo.api.IMedalUI;
import com.duowan.kiwi.presenterinfo.impl.UserMedalPanelDialog;
import com.duowan.kiwi.ui.widget.tag.FlowLayoutManager;
import com.facebook.drawee.view.SimpleDraweeView;

import app.core.MathUtils2;
import app.core.ListUtils;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

public class MedalUI implements IMedalUI {
    /**
     * Weak, so this object does not keep the dialog, and the activity it was built with, from
     * being collected. It stays null until showMedalPanel runs.
     */
    public WeakReference<UserMedalPanelDialog> dialogRef;

    public static class MedalViewHolder extends RecyclerView.ViewHolder {
        public SimpleDraweeView medalImage;

        public MedalViewHolder(View itemView, int height) {
            super(itemView);
            medalImage = (SimpleDraweeView) itemView.findViewById(2131301611);
            // Only the height is fixed here. The adapter later derives each row's width from this
            // height.
            ViewGroup.LayoutParams layoutParams = medalImage.getLayoutParams();
            layoutParams.height = height;
            medalImage.setLayoutParams(layoutParams);
        }

    }

    public static class MedalAdapter extends RecyclerView.Adapter<MedalViewHolder> {
        public ArrayList<GuildMedalInfo> mGuildMedalInfos;
        public int mHeight;

        public MedalAdapter(ArrayList<GuildMedalInfo> guildMedalInfoList, int height) {
            mGuildMedalInfos = guildMedalInfoList;
            mHeight = height;
        }
        @SuppressLint("AvoidExMethodDefaultNull")
        @Override
        public void onBindViewHolder(@NonNull MedalViewHolder holder, int position) {
            // The size check matters because ListUtils.get would otherwise return the null
            // default for an out-of-range position.
            if (mGuildMedalInfos != null && position < mGuildMedalInfos.size()) {
                GuildMedalInfo guildMedalInfo = ListUtils.get(mGuildMedalInfos, position, null);
                // Medals without positive width and height get no size or image set in this call.
                if (guildMedalInfo != null&& guildMedalInfo.iWidth > 0 && guildMedalInfo.iHeight> 0) {
                    SimpleDraweeView simpleDraweeView = holder.medalImage;
                    ViewGroup.LayoutParams layoutParams = simpleDraweeView.getLayoutParams();
                    // The width keeps the medal's aspect ratio at the fixed height. For example,
                    // height 60 with a 120x40 medal gives 60 * 120 / 40 = 180 pixels.
                    layoutParams.width = (int)(layoutParams.height * (guildMedalInfo.iWidth * 1.0f)/MathUtils2.max(guildMedalInfo.iHeight, 1));
                    simpleDraweeView.setLayoutParams(layoutParams);
                    simpleDraweeView.setImageURI(BS2CdnUtilKt.adapterImageUrl(guildMedalInfo.sUrl));
                }
            }
        }

        @NonNull
        @Override
        public MedalViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // The view is inflated with no parent.
            View itemView = View.inflate(parent.getContext(), 2131493050, null);

            return new MedalViewHolder(itemView, mHeight);
        }

        @Override
        public int getItemCount() {
            return mGuildMedalInfos.size();
        }

    }

    @Override
    public void setupAnnualMedal(RecyclerView medalRecycle, ArrayList<GuildMedalInfo> guildMedalInfoList, int height) {
        // When the view is null or the list is null or empty, nothing is configured and the
        // RecyclerView keeps its earlier state.
        if (medalRecycle != null && guildMedalInfoList != null && guildMedalInfoList.size() > 0) {
            medalRecycle.addItemDecoration(new RecyclerView.ItemDecoration() {
                @Override
                public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                    // The same offset is applied on all four sides, so two neighbouring medals end
                    // up twice this value apart.
                    int decorationSize = BaseApp.gContext.getResources().getDimensionPixelOffset(2131166026);
                    outRect.left = decorationSize;
                    outRect.right = decorationSize;
                    outRect.top = decorationSize;
                    outRect.bottom = decorationSize;
                }
            });

            // 只有一个勋章时使用线性布局，宽度自适应
            if (guildMedalInfoList.size() == 1) {
                medalRecycle.setLayoutManager(new LinearLayoutManager(BaseApp.gContext));
                ViewGroup.LayoutParams layoutParams = medalRecycle.getLayoutParams();
                layoutParams.width = ViewGroup.LayoutParams.WRAP_CONTENT;
                medalRecycle.setLayoutParams(layoutParams);
            } else {
                // With two or more medals, FlowLayoutManager places the items and the view's width
                // is left as it was.
                medalRecycle.setLayoutManager(new FlowLayoutManager(medalRecycle));
            }
            // The adapter holds the caller's list object itself rather than a copy of it.
            medalRecycle.setAdapter(new MedalAdapter(guildMedalInfoList, height));
        }
    }

    @Override
    public void showMedalPanel(Activity activity, View medalDetailView, ArrayList<GuildMedalInfo> medalInfoList, int height) {
        // Each call builds a fresh dialog and replaces the stored reference. After that,
        // hideMedalPanel can reach only the most recent dialog.
        UserMedalPanelDialog userMedalPanelDialog = new UserMedalPanelDialog(activity);
        userMedalPanelDialog.showMedalPanel(activity, medalDetailView, medalInfoList, height);
        this.dialogRef = new WeakReference<UserMedalPanelDialog>(userMedalPanelDialog);
    }

    @Override
    public void hideMedalPanel() {
        if (dialogRef != null) {
            UserMedalPanelDialog dialog = dialogRef.get();
            // The isShowing check means a dialog that was already closed is not dismissed again.
            if (dialog != null && dialog.isShowing()) {
                dialog.dismiss();
            }
        }
    }
}
