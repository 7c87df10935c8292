/*
 * Shows a dialog that lists the gifts a vote option may use in a grid, lets the user pick one, and
 * hands the pick to a GiftSelectListener. onCreate reads two arguments: a gift id to treat as
 * already taken, and a slot index that picks the toast text. It then builds the data from
 * PropsMgr, keeping items filtered by type, permission, shelf status and presenter uid. If no
 * props are cached, it asks for an update instead and the grid stays empty. A tap on the taken
 * gift only shows a toast. Any other tap highlights the cell, then after 500 ms delivers the gift
 * and dismisses. The mShown flag tracks whether the dialog is shown, and onDismiss broadcasts
 * GiftListDismissEvent and drops the listener.
 */
package com.duowan.live.live.living.vote.gift;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;

import com.duowan.ark.ArkUtils;
import app.core.ViewInflater;
import app.core.ToastUtil3;
import com.duowan.auk.util.L;
import com.duowan.live.channelsetting.ChannelInfoConfig;
import com.duowan.live.one.module.props.PropsMgr;
import com.duowan.live.one.module.props.prop.PropItem;
import com.dallevex.component.login.LoginProperties;
import com.dallevex.component.login.api.LoginApi;
import com.dallevex.live.ui.BaseSupportDialogFragment;

import java.util.ArrayList;
import java.util.List;

import app.core.CrashSafeListUtil;
import app.core.GiftListDismissEvent;
import app.core.LiveConfigManager;
import app.core.UpdateMobilePropsEvent;
import app.core.VoteGiftItem;

public class VoteGiftListDialogFragment extends BaseSupportDialogFragment {

    /**
     * Argument keys written by getInstance and read back in onCreate, where a missing key falls
     * back to -1.
     */
    public static final String EXTRA_SELECT_INDEX = "extra_select_index";
    public static final String EXTRA_HAS_SELECT_GIFT_ID = "extra_has_select_gift_id";
    public static final String TAG = VoteGiftListDialogFragment.class.getSimpleName();
    public List<VoteGiftItem> dataList;
    public GiftSelectListener listener;
    public int hasGiftId;
    public int selectGiftIndex; //1 礼物选择1， 2，选择2
    /**
     * Returns the fragment already registered under TAG if there is one, and only a new fragment
     * gets arguments. A reused fragment therefore keeps the id and index it was first created
     * with.
     */
    public static VoteGiftListDialogFragment getInstance(FragmentManager fragmentManager, int id, int selectIndex) {
        VoteGiftListDialogFragment fragment = (VoteGiftListDialogFragment) fragmentManager.findFragmentByTag(TAG);
        if (fragment == null) {
            fragment = new VoteGiftListDialogFragment();
            Bundle args = new Bundle();
            args.putInt(EXTRA_HAS_SELECT_GIFT_ID, id);
            args.putInt(EXTRA_SELECT_INDEX, selectIndex);
            fragment.setArguments(args);
        }

        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        return inflater.inflate(R.layout.dialog_fragment_gift_vote_list, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        gridView = (GridView) findViewById(R.id.gv_gift_list);
        // The adapter wraps giftListDataModelList, which onCreate has already filled, so grid
        // positions index it and dataList alike.
        gridView.setAdapter(new GiftListAdapter(getActivity(), giftListDataModelList));

        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, final int position, long id) {
                VoteGiftItem entity = CrashSafeListUtil.get(dataList, position, null);

                // Example: with hasGiftId 12 and selectGiftIndex 2, tapping gift 12 shows the
                // second message and nothing is delivered. Any index other than 1 or 2 shows no
                // toast at all.
                if (entity.id == hasGiftId) {
                    if (selectGiftIndex == 1) {
                        ToastUtil3.show(getString(R.string.vote_gift_has_select1));
                    } else if (selectGiftIndex == 2) {
                        ToastUtil3.show(getString(R.string.vote_gift_has_select2));
                    }
                } else {
                    // Marks the tapped cell selected so its pressed look shows during the delay
                    // before the dialog closes.
                    view.setSelected(true);

                    // After 500 ms, the item is fetched again by position. It is delivered only if
                    // the dialog is still visible and a listener is set. Because onDismiss clears
                    // the listener, a dialog dismissed during the wait delivers nothing.
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            if (isVisible()) {
                                if (listener != null) {
                                    listener.onGiftSelect(CrashSafeListUtil.get(dataList, position, null));
                                    dismiss();
                                }
                            }
                        }
                    }, 500);
                }
            }
        });
        // The back icon closes the dialog without delivering a gift.
        findViewById(R.id.iv_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    /**
     * Fills dataList with eligible gifts for the current live id. It then builds
     * giftListDataModelList in the same order, flagging the entry whose id equals hasGiftId.
     */
    private void initDataSources() {
        dataList = new ArrayList<>();

        long curPid = LiveConfigManager.getInstance().getLiveId();
        List<PropItem> propItems = PropsMgr.getInstance().getGameIdProps(curPid);
        // With no cached props, it sends UpdateMobilePropsEvent using the login uid, the last
        // channel's presenter uid (passed twice) and the live id cast to int. Both lists stay
        // empty for this dialog instance.
        if (propItems == null || propItems.size() <= 0) {
            L.info(TAG, "initDataSources: update props");
            long presenterUid = ChannelInfoConfig.getLastChannel(LoginApi.getUid());
            ArkUtils.send(new UpdateMobilePropsEvent(LoginApi.getUid(), presenterUid, presenterUid, (int) curPid));
        } else {

            for (PropItem propItem : propItems) {

                // An item is kept only if all four checks hold: props type 1 or 2, permission 0,
                // shelf status 1, and checkHasUid.
                boolean bIsGift = propItem.getPropsType() == 1 || propItem.getPropsType() == 2;//礼物
                boolean bIsPermOK = propItem.getiPropsPermission() == 0;
                boolean bIsShelfOK = propItem.getiShelfStatus() == 1;//上架状态

                if (bIsGift && bIsPermOK && bIsShelfOK && checkHasUid(propItem.getPresenterUid())) {
                    // The item's green bean value, cast to int, becomes the price shown in the
                    // grid. The icon is the props manager's default-size drawable for that id.
                    VoteGiftItem propItem1 = new VoteGiftItem(propItem.getId(), propItem.getName(), PropsMgr.getInstance().getDefaultSizeDrawable(propItem.getId()), (int) propItem.getGreenBean());
                    CrashSafeListUtil.add(dataList, propItem1);
                }
            }

        }


        giftListDataModelList = new ArrayList<>();
        for (VoteGiftItem giftItem : dataList) {
            GiftListItemModel giftListItemModel = new GiftListItemModel();
            giftListItemModel.item = giftItem;
            boolean bSelected = false;
            // Only an entry whose id equals hasGiftId is flagged. With the default -1, no entry is
            // flagged unless an item's id is -1.
            if (hasGiftId == giftItem.id) {
                bSelected = true;
            }
            giftListItemModel.selected = bSelected;
            CrashSafeListUtil.add(giftListDataModelList, giftListItemModel);
        }

    }

    /**
     * Returns true when the list is null or empty, meaning no presenter restriction. Otherwise it
     * returns true only if one entry equals the current login uid; for example, [100, 200] with
     * uid 200 gives true.
     */
    private boolean checkHasUid(ArrayList<Long> presenterUid) {
        if (presenterUid == null || presenterUid.size() <= 0) {
            return true;
        }
        for (Long uid : presenterUid) {
            if (uid.equals(LoginProperties.uid.get())) {
                return true;
            }
        }
        return false;
    }

    public GridView gridView;


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Applies the dialog theme before the dialog is created.
        setStyle(STYLE_NORMAL, R.style.VoteGiftDialogStyle);
        hasGiftId = getArguments().getInt(EXTRA_HAS_SELECT_GIFT_ID, -1);
        selectGiftIndex = getArguments().getInt(EXTRA_SELECT_INDEX, -1);
        // Data is built here, before onViewCreated hands it to the adapter.
        initDataSources();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * True from show() until dismiss, hide or onDismiss. It lets callers ask isShow() and stops
     * show() from adding the fragment twice.
     */
    public boolean mShown = false;
    public List<GiftListItemModel> giftListDataModelList;

    @Override
    public void dismiss() {
        // Uses dismissAllowingStateLoss, so dismissing from onPause or from the delayed runnable
        // after state has been saved does not throw.
        super.dismissAllowingStateLoss();
        mShown = false;
    }


    @Override
    public void onDismiss(DialogInterface dialog) {
        // Every dismissal path ends here. It broadcasts GiftListDismissEvent and clears the
        // listener, so a pending delayed pick is dropped.
        super.onDismiss(dialog);
        mShown = false;
        ArkUtils.send(new GiftListDismissEvent());
        listener = null;
    }

    public boolean isShow() {
        return mShown;
    }

    public void hide() {
        // Does nothing when the fragment is not attached or the dialog was not shown through
        // show().
        if (!isAdded()) {
            return;
        }
        if (mShown) {
            mShown = false;
            dismiss();
        }
    }

    public void show(FragmentManager manager) {
        // The flag is set before super.show because the fragment transaction commits
        // asynchronously. isAdded alone could still be false on a quick second call.
        if (isAdded() || mShown) {
            return;
        }
        mShown = true;
        super.show(manager, TAG);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Closes the dialog whenever the host pauses, unless the fragment itself is hidden, so it
        // never outlives a trip to the background.
        if (!isHidden()) {
            dismiss();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        final Dialog dialog = getDialog();
        if (dialog != null && dialog.getWindow() != null) {
            // In portrait the window is a full-width sheet at the bottom. In landscape it is a
            // full-height panel on the right. Both use a transparent window background.
            if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
                dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                dialog.getWindow().setGravity(Gravity.BOTTOM);
                dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            } else {
                dialog.getWindow().setLayout(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT);
                dialog.getWindow().setGravity(Gravity.RIGHT);
                dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            }
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Chooses the window animation by orientation, matching the bottom or right placement set
        // in onStart.
        if (getDialog() != null && getDialog().getWindow() != null) {
            if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
                getDialog().getWindow().getAttributes().windowAnimations = R.style.animShowYGift;
            } else {
                getDialog().getWindow().getAttributes().windowAnimations = R.style.animShowYGiftPC;
            }
        }
    }

    public void setListener(GiftSelectListener listener) {
        this.listener = listener;
    }

    public interface GiftSelectListener {
        void onGiftSelect(VoteGiftItem giftItem);
    }

    /**
     * Pairs a gift with whether it is the already-taken one, which getView draws dimmed.
     */
    public static final class GiftListItemModel {
        public VoteGiftItem item;
        public boolean selected;
    }


    public class GiftListAdapter extends BaseAdapter {

        public List<GiftListItemModel> items;

        public Context context = null;

        public GiftListAdapter(Context ctx, List<GiftListItemModel> items) {
            this.context = ctx;
            this.items = items;
        }

        @Override
        public int getCount() {
            // Assumes items is non-null; onCreate always builds the list, empty when props were
            // missing.
            return this.items.size();
        }

        @Override
        public Object getItem(int position) {
            return CrashSafeListUtil.get(items, position, null);
        }

        @Override
        public long getItemId(int id) {
            return id;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder holder = null;
            // Inflates and caches the three child views once per row view, then reuses them
            // through the tag when the grid recycles a view.
            if (convertView == null) {
                convertView = ViewInflater.inflate(context, R.layout.view_gift_list_item, parent, false);
                holder = new ViewHolder();

                holder.nameView = (TextView) convertView.findViewById(R.id.goods_name_text);
                holder.priceView = (TextView) convertView.findViewById(R.id.goods_price_text);
                holder.iconView = (ImageView) convertView.findViewById(R.id.goods_image);

                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }


            GiftListItemModel itemModel = CrashSafeListUtil.get(items, position, null);
            // Price is shown as the plain integer. The icon is cleared when the item has none, so
            // a recycled view does not keep an earlier icon.
            holder.priceView.setText(itemModel.item.price + "");
            holder.nameView.setText(itemModel.item.name);
            if (!itemModel.item.hasNoIcon) {
                holder.iconView.setImageDrawable(itemModel.item.icon);
            } else {
                holder.iconView.setImageDrawable(null);
            }
            // The taken gift is drawn at alpha 128 of 255, half opacity. The else branch restores
            // 255, because a recycled view may still carry the dimmed value.
            if (itemModel.selected) {
                holder.iconView.setImageAlpha(128);
            } else {
                holder.iconView.setImageAlpha(255);
            }


            return convertView;
        }

        /**
         * Holds the child views of one grid cell so getView skips findViewById on recycled views.
         */
        public class ViewHolder {
            public TextView nameView;
            public TextView priceView;
            public ImageView iconView;
        }
    }

}
