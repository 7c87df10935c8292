/*
 * Renders one match schedule row: two teams with logos, a centre line that shows either the score
 * or the start time, title texts, and a status button whose look depends on the schedule's type
 * code. bind hands the team and centre-line work to bindTeam and bindScoreOrTime. It then picks
 * the button background, text, colour and live indicator from the type. The status label chosen
 * there is captured by two click listeners, which pass the row tap and the status-button tap to
 * the presenter, a MatchActionListener. ViewObject carries the schedule and a title-visibility
 * flag across a Parcel.
 */
package com.duowan.kiwi.discovery.component;

import android.app.Activity;
import android.os.Parcel;
import android.os.Parcelable;
import android.support.annotation.NonNull;
import android.util.TypedValue;
import android.view.View;
import android.widget.TextView;

import com.duowan.HUYA.DiscoverGameSchedule;
import com.duowan.HUYA.DiscoverTeamInfo;
import com.duowan.ark.app.BaseApp;
import com.duowan.ark.ui.widget.ViewHolder;
import com.dallevex.mtp.utils.FP;
import com.duowan.biz.ui.FrameAnimationView;
import com.duowan.biz.util.FontUtil;
import com.duowan.kiwi.listframe.component.BaseViewObject;
import com.duowan.kiwi.listframe.component.LineItem;
import com.duowan.kiwi.listframe.component.ListLineCallback;
import com.duowan.kiwi.viewcomponentannotation.ComponentViewHolder;
import com.duowan.kiwi.viewcomponentannotation.ViewComponent;
import com.facebook.drawee.view.SimpleDraweeView;
import com.dallevex.pitaya.R;

import common.BaseComponent;
import common.DiscoverConfig;
import app.core.DurationFormatter;
import com.duowan.biz.util.image.ImageLoader;
import common.ItemPresenter;
import common.ThrottledClickListener;

@ViewComponent(value = R.string.action_downloading)
public class GameMatchesComponent extends BaseComponent<GameMatchesComponent.GameItemViewHolder, GameMatchesComponent.ViewObject, GameMatchesComponent.MatchActionListener> {

    /**
     * Pattern given to DurationFormatter for start times: month-day, then 24-hour time, with no
     * year.
     */
    private static final String TIME_FORMAT = "MM-dd HH:mm";


    public GameMatchesComponent(LineItem lineItem, int position) {
        super(lineItem, position);
    }

    @Override
    protected void bind(@NonNull Activity activity, @NonNull GameItemViewHolder holder, @NonNull final ViewObject item, @NonNull final ListLineCallback callback) {

        final DiscoverGameSchedule schedule = item.schedule;
        // With no schedule the method returns before touching any view, so a recycled holder keeps
        // its previous content.
        if (schedule == null) {
            return;
        }

        bindTeam(schedule.tTeamAInfo, holder.teamANameText, holder.teamALogo);
        bindTeam(schedule.tTeamBInfo, holder.teamBNameText, holder.teamBLogo);
        bindScoreOrTime(schedule, holder.detailText);


        holder.titleText.setText(schedule.name);
        holder.subtitleText.setText(schedule.title);
        // Only the title follows titleVisible; the subtitle is always shown.
        holder.titleText.setVisibility(item.titleVisible ? View.VISIBLE : View.GONE);

        // Final so the anonymous listeners below can capture it. Every branch of the switch
        // assigns it from the same string resource it puts on the status text.
        final String statusLabel;
        // Each branch sets all four: indicator visibility, background, text and colour, so a
        // recycled holder never keeps the look of another type. Any code outside 1 to 5 shows the
        // closed text on the forward background.
        switch (schedule.iType) {
            // Only the live type shows the animated indicator.
            case 1://live
                holder.liveIndicator.setVisibility(View.VISIBLE);
                holder.statusButton.setBackgroundResource(com.duowan.kiwi.discovery.impl.R.drawable.state_button_box_tips_confirm);
                holder.statusText.setText(com.duowan.kiwi.discovery.impl.R.string.active_state_living);
                holder.statusText.setTextColor(BaseApp.gContext.getResources().getColor(com.duowan.kiwi.discovery.impl.R.color.white));
                statusLabel = BaseApp.gContext.getString(com.duowan.kiwi.discovery.impl.R.string.active_state_living);
                break;
            case 2://not start
                holder.liveIndicator.setVisibility(View.GONE);
                holder.statusButton.setBackgroundResource(com.duowan.kiwi.discovery.impl.R.drawable.state_button_match_appointment);
                holder.statusText.setText(com.duowan.kiwi.discovery.impl.R.string.subscribe);
                holder.statusText.setTextColor(BaseApp.gContext.getResources().getColor(com.duowan.kiwi.discovery.impl.R.color.white));
                statusLabel = BaseApp.gContext.getString(com.duowan.kiwi.discovery.impl.R.string.subscribe);
                break;
            case 3://end
                holder.liveIndicator.setVisibility(View.GONE);
                holder.statusButton.setBackgroundResource(com.duowan.kiwi.discovery.impl.R.drawable.state_button_match_replay);
                holder.statusText.setText(com.duowan.kiwi.discovery.impl.R.string.mobile_replay);
                holder.statusText.setTextColor(BaseApp.gContext.getResources().getColor(com.duowan.kiwi.discovery.impl.R.color.color_ffa200));
                statusLabel = BaseApp.gContext.getString(com.duowan.kiwi.discovery.impl.R.string.mobile_replay);
                break;
            case 4://subscribed
                holder.liveIndicator.setVisibility(View.GONE);
                holder.statusButton.setBackgroundResource(com.duowan.kiwi.discovery.impl.R.drawable.state_button_match_appointed);
                holder.statusText.setText(com.duowan.kiwi.discovery.impl.R.string.subscribed);
                holder.statusText.setTextColor(BaseApp.gContext.getResources().getColor(com.duowan.kiwi.discovery.impl.R.color.color_71baff));
                statusLabel = BaseApp.gContext.getString(com.duowan.kiwi.discovery.impl.R.string.subscribed);
                break;
            case 5://forward
                holder.liveIndicator.setVisibility(View.GONE);
                holder.statusButton.setBackgroundResource(com.duowan.kiwi.discovery.impl.R.drawable.state_button_match_forward);
                holder.statusText.setText(com.duowan.kiwi.discovery.impl.R.string.active_state_forward);
                holder.statusText.setTextColor(BaseApp.gContext.getResources().getColor(com.duowan.kiwi.discovery.impl.R.color.white));
                statusLabel = BaseApp.gContext.getString(com.duowan.kiwi.discovery.impl.R.string.active_state_forward);
                break;
            default:
                holder.liveIndicator.setVisibility(View.GONE);
                holder.statusButton.setBackgroundResource(com.duowan.kiwi.discovery.impl.R.drawable.state_button_match_forward);
                holder.statusText.setText(com.duowan.kiwi.discovery.impl.R.string.active_state_closed);
                holder.statusText.setTextColor(BaseApp.gContext.getResources().getColor(com.duowan.kiwi.discovery.impl.R.color.white));
                statusLabel = BaseApp.gContext.getString(com.duowan.kiwi.discovery.impl.R.string.active_state_closed);
                break;
        }

        // Listeners are replaced on each bind so they capture this item, position and label. The
        // presenter is looked up at click time, and a null presenter makes the tap do nothing.
        holder.rootView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (getPresenter() != null) {
                    getPresenter().onItemClick(item, position, statusLabel);
                }
            }
        });

        // The status button goes through ThrottledClickListener, whose onThrottledClick hook
        // forwards to onStatusClick, while the row itself uses a plain listener.
        holder.statusButton.setOnClickListener(new ThrottledClickListener() {
            @Override
            public void onThrottledClick(View v) {
                if (getPresenter() != null) {
                    getPresenter().onStatusClick(item, position, statusLabel);
                }
            }
        });
    }




    /**
     * With no team info the name is hidden, and the logo is made visible while keeping whatever
     * image it already held. INVISIBLE rather than GONE keeps the view's space in the layout.
     */
    private void bindTeam (DiscoverTeamInfo teamInfo, TextView teamText, SimpleDraweeView logo) {
        if (teamInfo == null) {
            teamText.setVisibility(View.INVISIBLE);
            logo.setVisibility(View.VISIBLE);
            return;
        }
        
        // The image load starts before the emptiness checks, so it is requested even when avatar
        // is empty.
        ImageLoader.getInstance().displayImage(teamInfo.avatar, logo, DiscoverConfig.DraweeOptionsBuilder.teamAvatarOptions);
        logo.setVisibility(View.VISIBLE);
        // The logo is hidden only when both name and avatar are empty; a team with an avatar but
        // no name shows just its logo.
        if (FP.empty(teamInfo.name)) {
            teamText.setVisibility(View.INVISIBLE);
            if (FP.empty(teamInfo.avatar)) {
                logo.setVisibility(View.INVISIBLE);
            }
        } else {
            teamText.setText(teamInfo.name);
            teamText.setVisibility(View.VISIBLE);
        }
    }


    /**
     * Score mode needs at least one team and a live (1) or ended (3) type: results 2 and 1 become
     * "2  :  1" at 26sp. Every other case shows the start time at 20sp.
     */
    private void bindScoreOrTime(DiscoverGameSchedule schedule, TextView detailText) {
        if ((schedule.tTeamAInfo != null || schedule.tTeamBInfo != null)
                && (schedule.iType == 1 || schedule.iType == 3)) {
            //show score
            detailText.setText(schedule.team_a_result + "  :  " + schedule.team_b_result);
            detailText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 26);
        } else {
            // start_time is in seconds and 0 means the time is unknown. The 1000L makes the
            // multiplication long before formatting, so a value of 1 becomes 1000 ms.
            if (schedule.start_time == 0) {
                detailText.setText(com.duowan.kiwi.discovery.impl.R.string.time_not_know);
            } else {
                detailText.setText(DurationFormatter.format(schedule.start_time * 1000L, TIME_FORMAT));
            }
            detailText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20);
        }
    }

    @ComponentViewHolder
    public static class GameItemViewHolder extends ViewHolder {

        private SimpleDraweeView teamALogo;
        private SimpleDraweeView teamBLogo;
        private SimpleDraweeView unusedLogo;

        private FrameAnimationView liveIndicator;
        public TextView teamANameText;
        public TextView teamBNameText;
        public TextView subtitleText;
        public TextView titleText;

        public View statusButton;
        public TextView statusText;

        public TextView detailText;
        public View rootView;
        public View contentView;

        public GameItemViewHolder(View itemView) {
            super(itemView);
            rootView = itemView;
            teamANameText = (TextView) itemView.findViewById(com.duowan.kiwi.discovery.impl.R.id.hot_game_item_ateam);
            statusButton = itemView.findViewById(com.duowan.kiwi.discovery.impl.R.id.game_status);
            teamBNameText = (TextView) itemView.findViewById(com.duowan.kiwi.discovery.impl.R.id.hot_game_item_bteam);
            teamALogo = (SimpleDraweeView) itemView.findViewById(com.duowan.kiwi.discovery.impl.R.id.iv_game_item_ateam);
            teamBLogo = (SimpleDraweeView) itemView.findViewById(com.duowan.kiwi.discovery.impl.R.id.iv_game_item_bteam);
            liveIndicator = (FrameAnimationView) itemView.findViewById(com.duowan.kiwi.discovery.impl.R.id.living_indicator);
            subtitleText = (TextView) itemView.findViewById(com.duowan.kiwi.discovery.impl.R.id.hot_game_item_subname);
            detailText = (TextView) itemView.findViewById(com.duowan.kiwi.discovery.impl.R.id.hot_game_item_detail);
            titleText = (TextView) itemView.findViewById(com.duowan.kiwi.discovery.impl.R.id.hot_game_item_title);
            statusText = (TextView) itemView.findViewById(com.duowan.kiwi.discovery.impl.R.id.hot_game_item_live);

            // The custom font is applied only to the score/time text, once when the holder is
            // created, not on each bind.
            FontUtil.applyFont(detailText);
        }
    }

    public static final class ViewObject extends BaseViewObject implements Parcelable {

        /**
         * Starts as a new instance rather than null, so a fresh ViewObject gets past the null
         * check in bind. The title shows unless titleVisible is cleared.
         */
        public DiscoverGameSchedule schedule = new DiscoverGameSchedule();

        public boolean titleVisible = true;

        public ViewObject() {
        }

        /**
         * Reads in the order writeToParcel writes: base fields, then schedule, then the flag as
         * one byte in which any non-zero value means true.
         */
        public ViewObject(Parcel in) {
            super(in);
            schedule = in.readParcelable(DiscoverGameSchedule.class.getClassLoader());
            titleVisible = in.readByte() != 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            super.writeToParcel(dest, flags);
            dest.writeParcelable(schedule, flags);
            dest.writeByte((byte) (titleVisible ? 1 : 0));
        }

        @Override
        public int describeContents() {
            return 0;
        }

        public static final Creator<ViewObject> CREATOR = new Creator<ViewObject>() {
            @Override
            public ViewObject createFromParcel(Parcel in) {
                return new ViewObject(in);
            }

            @Override
            public ViewObject[] newArray(int size) {
                return new ViewObject[size];
            }
        };

    }

    /**
     * Both hooks do nothing by default, and a presenter overrides the ones it needs. status is the
     * label text the button showed when the row was bound.
     */
    public static class MatchActionListener extends ItemPresenter {

        public void onStatusClick(ViewObject item, int position, String status) {
        }

        public void onItemClick(ViewObject item, int position, String status) {
        }

    }
}
