/*
 * Full-screen dialog for searching subscriptions and switching live-push notification on or off
 * for each result. Each text change calls searchSubscribe on the subscribe module. The callback
 * moves to the main thread, keeps only entries flagged mIsPresenter, and hands them to
 * SearchResultAdapter, showing the empty notice when nothing remains. mSearchResult is the list
 * shared by the adapter and the event-bus handlers registered in onCreate, which edit the matching
 * Reg in place on subscribe or unsubscribe events. Row switches open or close push through
 * IRelation, and row taps open a springboard target or a personal home page.
 */
package com.duowan.biz.subscribe.impl.ui;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.Editable;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.duowan.ark.ArkUtils;
import com.duowan.ark.app.BaseApp;
import com.duowan.ark.ui.BaseDialogFragment;
import com.duowan.ark.ui.widget.ViewHolder;
import com.duowan.ark.util.KLog;
import com.duowan.ark.util.thread.ThreadUtils;
import com.duowan.base.report.generalinterface.IReportModule;
import com.duowan.base.report.tool.IHuyaRefTracer;
import com.duowan.base.report.tool.IReportToolModule;
import com.duowan.biz.subscribe.impl.util.SubscribeViewHelper;
import com.duowan.biz.util.ToastUtil;
import com.duowan.extension.Reg;
import com.duowan.kiwi.basesubscribe.api.ISubscribeComponent;
import com.duowan.kiwi.basesubscribe.api.callback.SubscribeCallback;
import com.duowan.kiwi.common.helper.RouterHelper;
import com.duowan.kiwi.im.api.IRelation;
import com.duowan.kiwi.springboard.api.ISPringBoardHelper;
import com.duowan.kiwi.springboard.api.ISpringBoard;
import com.duowan.kiwi.ui.widget.CustomEditText;
import com.dallevex.mtp.utils.FP;

import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

import java.util.ArrayList;
import java.util.List;

import app.core.DialogFragmentHelper;
import app.core.ListUtils;
import app.core.ServiceCenter2;
import app.core.ViewInflater;

/**
 * Implements RefLabel; getCRef supplies the label that row taps use as the prefix of their refs.
 */
public class SubscribeNotifySettingSearchFragment extends BaseDialogFragment implements IHuyaRefTracer.RefLabel {
    public static final boolean SEARCH_BTN = false;
    /**
     * Also passed to DialogFragmentHelper.dismissByTag, so the dialog must be shown under this
     * same tag for the back key and hide() to close it.
     */
    public static final String TAG = "SectionSearchFragment";
    // --------- View -----------
    public CustomEditText mSearchWidget;
    public TextView mSearchBtn;
    public ListView mPullView;
    /**
     * Button used as the empty-result notice. Each new search hides it, and it is shown when a
     * result or an error leaves the list empty.
     */
    public Button mEmpty;
    public SearchResultAdapter adapter;

    // --------- Data -----------
    public boolean mInEditStatus = false;

    /**
     * Last list handed to the adapter. The subscribe event handlers look entries up in it by uid
     * and edit them in place.
     */
    public List<Reg> mSearchResult;

    public static SubscribeNotifySettingSearchFragment getInstance() {
        Bundle bundle = new Bundle();
        SubscribeNotifySettingSearchFragment instance = new SubscribeNotifySettingSearchFragment();
        instance.setArguments(bundle);
        return instance;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        // A clickable root takes taps itself, so they do not pass through to views beneath the
        // full-screen dialog.
        View view = inflater.inflate(R.layout.activity_subscribe_notify_setting_search, container, false);
        view.setClickable(true);
        return view;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NO_TITLE, R.style.Theme_Transparent_FullScreen);
        // Registers this fragment for the Subscribe event handlers below.
        ArkUtils.register(this);
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onViewCreated(View root, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(root, savedInstanceState);
        mSearchWidget = (CustomEditText) root.findViewById(R.id.category_search_widget);
        mSearchBtn = (TextView) root.findViewById(R.id.search_btn);
        mEmpty = (Button) root.findViewById(R.id.empty);
        mEmpty.setText(BaseApp.gContext.getString(2131825987));
        mPullView = (ListView) root.findViewById(R.id.list_view);

        // What a click does depends on the button's tag; see search(View).
        mSearchBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                search(v);
            }
        });



        mSearchWidget.setEditStatus(new CustomEditText.IEditStatus() {
            @Override
            public void onEmptyStateChanged(boolean empty) {
                // Only the switch to empty hides the notice. Becoming non-empty leaves it as it is
                // until a search result decides.
                if (empty) {
                    mEmpty.setVisibility(View.GONE);
                }


            }

            @Override
            public void afterTextChanged(Editable s) {
                // Each text change starts a new search, so several requests may be in flight, and
                // each response replaces the list when it arrives.
                search(s.toString());
            }

            @Override
            public void clear() {
                // Clearing shows an empty list and hides the notice without starting a search.
                mEmpty.setVisibility(View.GONE);
                adapter.setData(new ArrayList<Reg>());
                adapter.notifyDataSetChanged();
            }
        });


        // The adapter makes itself the list's item click listener in its constructor.
        adapter = new SearchResultAdapter(getActivity(), mPullView, SubscribeNotifySettingSearchFragment.this);
        mPullView.setAdapter(adapter);

        // Passing true stores false as the button's tag, so a click on the button dismisses the
        // dialog instead of searching.
        setSearchBtnStatus(true);
        mSearchWidget.setHintTextColor(BaseApp.gContext.getResources().getColor(2131101052));
        mSearchWidget.setHint(BaseApp.gContext.getString(2131825988));
        mSearchWidget.setImeOptions(EditorInfo.IME_ACTION_DONE);
        mSearchWidget.setCompoundDrawablePadding(10);

        // The keyboard is shown after a delay of 200, and only if the fragment still has an
        // activity by then.
        ThreadUtils.runAsync(new Runnable() {
            @Override
            public void run() {
                if (getActivity() != null) {
                    ViewInflater.showKeyboard(mSearchWidget);
                }
            }
        }, 200);

        // The Done action only drops focus and hides the keyboard, since searching already happens
        // on each text change.
        mSearchWidget.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(final TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    clearInputStatus();
                    return true;
                }
                return false;
            }
        });

        mSearchWidget.requestFocus();

        // With mInEditStatus at its initial false, this reports
        // "Click/CategoryPage/Search/ColumnList".
        ServiceCenter2.getService(IReportModule.class).event(mInEditStatus ? "Click/CategoryPage/CommonEdit /Search" : "Click/CategoryPage/Search/ColumnList");

        mSearchWidget.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Back is consumed only while the dialog is visible and its activity is not
                // finishing. Otherwise it falls through to default handling.
                if (keyCode == KeyEvent.KEYCODE_BACK && isVisible() && getActivity() != null && !getActivity().isFinishing()) {
                    DialogFragmentHelper.dismissByTag(getActivity(), TAG, true);
                    return true;
                }
                return false;
            }
        });
    }


    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        // Hides the keyboard whenever the dialog goes away, whichever path dismissed it.
        ViewInflater.hideKeyboard(mSearchWidget);
    }

    private void clearInputStatus() {
        mSearchWidget.clearFocus();
        hideSoftKeyboard();
    }

    // -------------------------------------- View Logic --------------------------------------


    //隐藏搜索时发送的事件
    public static class HideSearchEvent {
    }

    /**
     * The tag drives search(View): false makes the button close the dialog, and true makes it
     * search the typed text.
     */
    private void setSearchBtnStatus(boolean search) {
        if (search) {
            mSearchBtn.setTag(false);
            mSearchBtn.setText(2131821197);
        } else {
            mSearchBtn.setTag(true);
            mSearchBtn.setText(2131825685);
        }
    }

    /**
     * Called on the main thread from the search callback. Success is reported before filtering, so
     * a result that filters down to nothing still counts as a success event.
     */
    private void searchResult(List<Reg> result) {
        ServiceCenter2.getService(IReportModule.class).event("Click/Subscribe/AllSubscribe/Search/Success");
        mEmpty.setVisibility(View.GONE);


        // Keeps only entries with mIsPresenter set, in their order. For three results of which one
        // is flagged, the adapter shows one row; with none flagged, the empty notice appears.
        List<Reg> onlySubscribed = new ArrayList<>();
        if (!FP.empty(result)) {
            for (Reg reg : result) {
                if (reg.mIsPresenter) {
                    ListUtils.add(onlySubscribed, reg);
                }
            }
        }
        // The same list object goes to the adapter, so the event handlers' in-place edits are what
        // the adapter reads the next time it binds a row.
        mSearchResult = onlySubscribed;
        adapter.setData(mSearchResult);
        adapter.notifyDataSetChanged();
        if (adapter.getCount() == 0) {
            mEmpty.setVisibility(View.VISIBLE);
        }
    }

    // -------------------------------------- End View Logic --------------------------------------

    // -------------------------------------- Core Logic --------------------------------------

    private void search(View view) {
        // A null or false tag closes the dialog; only a true tag searches the current text.
        if (view.getTag() == null || !(Boolean) view.getTag()) {
            ViewInflater.hideKeyboard(mSearchWidget);
            hide();
        } else {
            String text = mSearchWidget.getText().toString();
            search(text);
        }
    }

    private void search(String s) {
        KLog.info(TAG, "search pre [%s]", s);

        // Trimming turns "  abc " into "abc". A null query is passed on unchanged.
        if (s != null) s = s.trim();
        KLog.info(TAG, "search [%s]", s);
        mEmpty.setVisibility(View.GONE);
        // Both paths post to the main thread because they touch the adapter and views, and the
        // response may arrive on another thread.
        SubscribeCallback.CallBack<List<Reg>> callBack = new SubscribeCallback.CallBack<List<Reg>>() {
            @Override
            public void onResponse(final List<Reg> result, Object extra) {
                ThreadUtils.runOnMainThread(new Runnable() {
                    @Override
                    public void run() {
                        searchResult(result);
                    }
                });
            }

            @Override
            public void onError(int errCode, String errMsg, boolean isShowTimeOutErrToast) {
                KLog.error(TAG, "search error, code=%d, msg=%s", errCode, errMsg);
                ThreadUtils.runOnMainThread(new Runnable() {
                    @Override
                    public void run() {
                        // An error shows an empty list with the notice instead of keeping the
                        // previous results.
                        mSearchResult = new ArrayList<>();
                        adapter.setData(mSearchResult);
                        adapter.notifyDataSetChanged();
                        mEmpty.setVisibility(View.VISIBLE);
                    }
                });
            }
        };
        ServiceCenter2.getService(ISubscribeComponent.class).getSubscribeModule().searchSubscribe(s, callBack);
    }


    /**
     * Dismisses only when the dialog is visible and its activity is alive, but posts
     * HideSearchEvent in every case, even when nothing was dismissed.
     */
    private void hide() {
        if (isVisible() && getActivity() != null && !getActivity().isFinishing()) {
            DialogFragmentHelper.dismissByTag(getActivity(), TAG, true);
        }
        ArkUtils.send(new HideSearchEvent());
    }

    // -------------------------------------- End Core Logic --------------------------------------

    @Override
    public String getCRef() {
        // Two strings joined by a slash; onItemClick adds "/" and the row position to it.
        return BaseApp.gContext.getString(2131825989) + "/" + BaseApp.gContext.getString(2131825685);
    }

    @Nullable
    public Reg findRegByUid(List<Reg> regData, long uid) {
        if (FP.empty(regData)) {
            return null;
        }

        // ListUtils.get with a null default means a null entry is skipped rather than matched.
        for (int i = 0, size = regData.size(); i < size; i++) {
            Reg reg = ListUtils.get(regData, i, null);
            if (reg != null && reg.uid == uid) {
                return reg;
            }
        }

        return null;
    }

    /**
     * Marks a Reg as subscribed in place. A subscribedCount of 5 becomes 6, and relation goes
     * through changeToSubscribed.
     */
    public void updateRegOnSubscribeSuccess(@NonNull Reg reg) {
        reg.bSubscribedTo = true;
        ++reg.subscribedCount;
        reg.relation = IRelation.RelationType.changeToSubscribed(reg.relation);
    }

    /**
     * Mirror of the subscribe case: a subscribedCount of 5 becomes 4, with no lower bound applied.
     */
    public void updateRegOnUnsubscribeSuccess(@NonNull Reg reg) {
        reg.bSubscribedTo = false;
        --reg.subscribedCount;
        reg.relation = IRelation.RelationType.changeToUnSubscribe(reg.relation);
    }

    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onSubscribeSuccess(SubscribeCallback.SubscribeAnchorSuccess event) {
        // Only a visible dialog updates its list and shows the toast. While it is hidden, the
        // event is ignored and the stored entries stay as they were.
        if (isVisible()) {
            try {
                if (!FP.empty(mSearchResult)) {
                    // The entry is changed in place. The adapter is not notified here, so rows
                    // show the change when they are next bound.
                    Reg found = findRegByUid(mSearchResult, event.mUid);
                    if (found != null) {
                        updateRegOnSubscribeSuccess(found);
                    }
                }
                ToastUtil.showLongToastResId(2131825583);
            } catch (NumberFormatException e) {
                KLog.error(this, "wrong uid:%s, %s", event.mUid, e);
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onSubscribeFail(SubscribeCallback.SubscribeAnchorFail event) {
        if (isVisible()) {
        }
    }

    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onUnSubscribeSuccess(SubscribeCallback.UnSubscribeAnchorSuccess event) {
        KLog.info(this, "onUnSubscribeSuccess");
        if (isVisible()) {
            // Unlike the subscribe handler, this calls findRegByUid without checking for an empty
            // list first; findRegByUid itself returns null for an empty list.
            Reg regInfo = findRegByUid(mSearchResult, event.mUid);
            if (regInfo != null) {
                updateRegOnUnsubscribeSuccess(regInfo);
            }
            ToastUtil.showLongToastResId(2131826510);
        }
    }

    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onUnSubscribeFail(SubscribeCallback.UnSubscribeAnchorFail event) {
        // The failure toast is shown only while the dialog is visible.
        if (isVisible()) {
            ToastUtil.showToastResId(2131826509);
        }
    }

    /**
     * Adapter over a list of Reg rows. It is also its ListView's item click listener, and it keeps
     * the fragment so it can build the click ref.
     */
    public static class SearchResultAdapter extends BaseAdapter implements AdapterView.OnItemClickListener {
        public Activity activity;
        public ListView listView;
        public SubscribeNotifySettingSearchFragment fragment;
        public List<Reg> items = new ArrayList<>();

        public SearchResultAdapter(Activity activity, ListView listView, SubscribeNotifySettingSearchFragment fragment) {
            this.activity = activity;
            this.listView = listView;
            this.listView.setOnItemClickListener(this);
            this.fragment = fragment;
        }

        /**
         * Keeps the given list itself, so callers call notifyDataSetChanged after setting it or
         * editing its entries.
         */
        public void setData(List<Reg> items) {
            this.items = items;
        }

        @Override
        public int getCount() {
            return items.size();
        }

        @Override
        public Reg getItem(int position) {
            // getItem can yield null, and both applyLivePush and onItemClick check for it.
            return ListUtils.get(items, position, null);
        }

        @Override
        public long getItemId(int position) {
            return 0;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            ViewHolder holder;
            // New rows inflate the layout and store a holder under item_holder. A recycled view is
            // reused only if that tag holds a ViewHolder.
            if (convertView == null) {
                convertView = View.inflate(activity, 2131494665, null);
                holder = SubscribeViewHelper.createHolder(convertView);
                convertView.setTag(R.id.item_holder, holder);
            } else if (convertView.getTag(R.id.item_holder) instanceof ViewHolder) {
                holder = (ViewHolder) convertView.getTag(R.id.item_holder);
            } else {
                holder = null;
            }

            // A recycled view without a holder is returned as it is, unbound.
            if (holder == null) {
                return convertView;
            }

            final Reg reg = getItem(position);
            // The listener captures this row's position and Reg at bind time. The final flag is
            // true only for the last row, for example row 4 of 5.
            SubscribeViewHelper.bindSubscribeItem((SubscribeViewHelper.SettingSubscribeNotifyHolder) holder, reg, new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    toggleLivePush(SearchResultAdapter.this, position, reg, isChecked);
                }
            }, position == getCount() - 1);

            return convertView;
        }

        /**
         * Static entry point used by the switch listener; the work is done by applyLivePush on the
         * given adapter.
         */
        public static void toggleLivePush(SearchResultAdapter adapter, final int position, final Reg reg, final boolean isChecked) {
            adapter.applyLivePush(position, reg, isChecked);
            // 设置直播通知

        }

        public final void applyLivePush(int position, Reg data, boolean isChecked) {
            // A null Reg, which getItem can return, is logged and ignored, so no relation change
            // or push call happens.
            if (data == null) {
                KLog.error(TAG, "onSubNotificationCheckChanged,data is null when position is " + position);
                return;
            }
            // Updates the local relation first, then asks IRelation to open or close push for the
            // uid. The outcome of that call is not checked here.
            if (isChecked) {
                data.relation = IRelation.RelationType.changeToOpenLivePush(data.relation);
                ServiceCenter2.getService(IRelation.class).openLivePush(data.uid);
            } else {
                data.relation = IRelation.RelationType.changeToCloseLivePush(data.relation);
                ServiceCenter2.getService(IRelation.class).closeLivePush(data.uid);
            }
            // Reported for both directions of the switch.
            ServiceCenter2.getService(IReportModule.class).event("Click/LivePush/List");
        }

        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            Reg result = getItem(position);
            if (result != null) {
                // The ref is getCRef plus the row position; row 2 gives the label followed by /2.
                ServiceCenter2.getService(IReportToolModule.class).getHuyaRefTracer().addRefs(String.format("%s/%d", fragment.getCRef(), position));
                // Presenter rows report the click and then open the springboard target parsed from
                // the Reg. Other rows go to the personal home page with uid, nick and avatar.
                if (result.mIsPresenter) {
                    ServiceCenter2.getService(ISPringBoardHelper.class).reportClickCardWithLabel(BaseApp.gContext.getString(2131826009),
                            BaseApp.gContext.getString(2131825685),
                            "Subscribe/SubscriptionManagement/SearchAnchorList",
                            result.gameId,
                            result.uid, result.traceId);
                    ServiceCenter2.getService(ISpringBoard.class).iStart(activity,
                            ServiceCenter2.getService(ISpringBoard.class).parseModelReg(result, "reg", "mine/subscribeList"));
                } else {
                    RouterHelper.goPersonalHome(activity, result.uid, result.nick, result.avatar);
                }
            }
        }
    }
}
