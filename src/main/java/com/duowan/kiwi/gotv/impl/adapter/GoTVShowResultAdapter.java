/*
 * Shows the list of award winners. Each row gets the winner's nickname, avatar, award name and the
 * winner's barrage. Data arrives through setResultData, which stores the list as given and redraws
 * every row. When a row is bound, the current award mode is read from the GoTV module service, and
 * that mode decides whether the barrage appears as a sticker or as a coloured text label. Because
 * the mode is read at bind time, every row reflects the mode in effect when it is drawn, not when
 * the data arrived.
 */
package com.duowan.kiwi.gotv.impl.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.duowan.HUYA.EmojiInfo;
import com.duowan.HUYA.OnTVBarrage;
import com.duowan.HUYA.OnTVUserAwardInfo;
import com.duowan.kiwi.gag.view.PunchLineView;
import com.duowan.kiwi.gotv.api.IGoTVComponent;
import com.duowan.kiwi.gotv.api.util.GoTVShowHelper;
import com.duowan.kiwi.gotv.api.view.GoTVShowLabelView;
import com.duowan.kiwi.gotv.api.view.IGoTVInputType;
import com.duowan.kiwi.ui.widget.CircleImageView;
import com.dallevex.mtp.utils.FP;

import java.util.List;

import app.core.ListUtils;
import app.core.ServiceCenter2;

/**
 * 中奖名单的Adapter
 */
public class GoTVShowResultAdapter extends RecyclerView.Adapter implements IGoTVInputType{

    public Context context;

    /**
     * Held by reference from setResultData, so later changes the caller makes to the same list
     * show up on the next bind.
     */
    public List<OnTVUserAwardInfo> awardList;

    public GoTVShowResultAdapter(Context context){
        this.context = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(context).inflate(R.layout.go_tv_show_dialog_result_item_view, parent, false);

        return new ResultViewHolder(v);
    }

    @SuppressLint("AvoidExMethodDefaultNull")
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // An empty or null list binds nothing; getItemCount already reports zero in that case.
        if(FP.empty(this.awardList)){
            return;
        }
        // A null entry or an out-of-range position leaves the recycled row showing whatever it
        // showed before.
        OnTVUserAwardInfo awardInfo = ListUtils.get(this.awardList, position, null);
        if (null != awardInfo) {
            bindAward(((ResultViewHolder) holder).getRootView(), awardInfo);
        }
    }

    @Override
    public int getItemCount() {
        return FP.empty(awardList) ? 0 : awardList.size();
    }

    public class ResultViewHolder extends RecyclerView.ViewHolder {

        public View rootView;

        public ResultViewHolder(View itemView) {
            super(itemView);
            this.rootView = itemView;
        }

        public View getRootView() {
            return rootView;
        }

    }

    public void setResultData(List<OnTVUserAwardInfo> list) {
        this.awardList = list;

        notifyDataSetChanged();
    }

    /**
     * Finds the child views by id on every bind, because ResultViewHolder keeps only the root
     * view.
     */
    public final void bindAward(View rootView, final OnTVUserAwardInfo awardInfo) {
        CircleImageView avatar = (CircleImageView) rootView.findViewById(R.id.avatar);
        TextView name = (TextView) rootView.findViewById(R.id.name);
        GoTVShowLabelView label = (GoTVShowLabelView) rootView.findViewById(R.id.served_msg_input);
        TextView gift = (TextView) rootView.findViewById(R.id.gift);
        PunchLineView punchLineView = (PunchLineView) rootView.findViewById(R.id.served_emoji_choice_item_view);

        // The click listeners are replaced on each bind, so a recycled row never keeps a listener
        // from an earlier binding.
        avatar.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View v) {
            }
        });
        name.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
            }
        });

        name.setText(awardInfo.sNickName);
        GoTVShowHelper.displayBannerMobilePortrait(awardInfo.sLogo, avatar);

        gift.setText(awardInfo.sAwardName);
        OnTVBarrage onTVBarrage = awardInfo.tBarrage;
        IGoTVComponent module = ServiceCenter2.getService(IGoTVComponent.class);
        // The mode comes from the shared module rather than from awardInfo, so every row uses the
        // same presentation.
        int type = module.getModule().getOnTVAwardMode();
        //根据不同的类型，显示不同的样式，等于5时根据贴纸id显示对应的贴纸图片
        if (type == 5) {
            punchLineView.setVisibility(View.VISIBLE);
            label.setVisibility(View.GONE);
            // A new EmojiInfo is built from the barrage fields: sContent is used as the sticker id
            // and iTVType as its type.
            EmojiInfo emojiInfo = new EmojiInfo();
            emojiInfo.sId = onTVBarrage.sContent;
            emojiInfo.iType = onTVBarrage.iTVType;
            punchLineView.setData(emojiInfo);
            punchLineView.setClickable(false);
        } else {
            punchLineView.setVisibility(View.GONE);
            label.setVisibility(View.VISIBLE);
            // The text label takes the barrage colour code together with its content.
            label.setText(onTVBarrage.iTVColor, onTVBarrage.sContent);
        }
    }

}
