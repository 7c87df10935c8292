/*
 * Feeds a list of UserProfile entries into a RecyclerView, one row per entry, each row inflated
 * from the item layout and filled by SubscribedUserViewHolder.bind. A null list shows no rows.
 * onBindViewHolder passes a fresh empty UserProfile to ListUtils.get as its default value.
 */
package com.duowan.biz.subscribe.impl.hwsubscribetips;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.duowan.HUYA.UserProfile;

import java.util.List;

import app.core.ListUtils;

public class SubscribedUserAdapter extends RecyclerView.Adapter<SubscribedUserViewHolder> {

    public List<UserProfile> mSubscribedUsers;

    @Override
    public int getItemCount() {
        if (mSubscribedUsers != null) {
            return mSubscribedUsers.size();
        }
        return 0;
    }

    public void setData(List<UserProfile> subscribedUsers) {
        // The caller's list is held by reference and the whole list is redrawn. Edits made to that
        // list later appear only after another notify.
        mSubscribedUsers = subscribedUsers;
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(@NonNull SubscribedUserViewHolder holder, int position) {
        holder.bind(ListUtils.get(mSubscribedUsers,position,new UserProfile()));
    }


    @NonNull
    @Override
    public SubscribedUserViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.subscribe_tips_presenter_item, parent, false);
        return new SubscribedUserViewHolder(view);
    }
}
