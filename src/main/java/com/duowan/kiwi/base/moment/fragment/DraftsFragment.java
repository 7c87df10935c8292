package com.duowan.kiwi.base.moment.fragment;

import android.app.AlertDialog;
import android.app.Fragment;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.duowan.ark.util.KLog;
import com.duowan.ark.util.thread.ThreadUtils;
import com.duowan.base.moment.impl.R;
import com.duowan.kiwi.base.login.api.ILoginComponent;
import com.duowan.kiwi.base.moment.data.MomentDraft;
import com.duowan.kiwi.base.moment.data.MomentDraftMgr;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import app.core.ServiceCenter2;

/**
 * 草稿箱: lists the signed-in user's moment drafts (newest first, as MomentDraftMgr sorts them);
 * a long press offers to delete one.
 */
public class DraftsFragment extends Fragment {
    private static final String TAG = "DraftsFragment";

    private ListView mListView;
    private TextView mEmptyView;
    private DraftAdapter mAdapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_drafts, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mListView = view.findViewById(R.id.draft_list);
        mEmptyView = view.findViewById(R.id.draft_empty);
        mListView.setEmptyView(mEmptyView);
        mAdapter = new DraftAdapter();
        mListView.setAdapter(mAdapter);
        mListView.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(AdapterView<?> parent, View v, int position, long id) {
                showDeleteDialog(mAdapter.getItem(position));
                return true;
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        loadDrafts();
    }

    /**
     * Drafts are read off the main thread (MomentDraftMgr.getCaches is a worker-thread call) and
     * shown on it.
     */
    private void loadDrafts() {
        final long uid = ServiceCenter2.getService(ILoginComponent.class).getLoginModule().getUid();
        ThreadUtils.runAsync(new Runnable() {
            @Override
            public void run() {
                final ArrayList<MomentDraft> drafts = MomentDraftMgr.INSTANCE.getCaches(uid);
                ThreadUtils.runOnMainThread(new Runnable() {
                    @Override
                    public void run() {
                        if (isAdded()) {
                            KLog.info(TAG, "drafts of %d: %d", uid, drafts.size());
                            mAdapter.setDrafts(drafts);
                        }
                    }
                });
            }
        });
    }

    private void showDeleteDialog(final MomentDraft draft) {
        if (draft == null) {
            return;
        }
        new AlertDialog.Builder(getActivity())
                .setMessage(R.string.moment_draft_delete_confirm)
                .setNegativeButton(android.R.string.cancel, null)
                .setPositiveButton(R.string.moment_draft_delete, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        MomentDraftMgr.INSTANCE.deleteCacheByLocalId(draft.localId);
                        loadDrafts();
                    }
                })
                .show();
    }

    private class DraftAdapter extends ArrayAdapter<MomentDraft> {
        private final SimpleDateFormat mFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault());

        DraftAdapter() {
            super(getActivity(), android.R.layout.simple_list_item_2, android.R.id.text1);
        }

        void setDrafts(List<MomentDraft> drafts) {
            clear();
            addAll(drafts);
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            View view = super.getView(position, convertView, parent);
            MomentDraft draft = getItem(position);
            TextView title = view.findViewById(android.R.id.text1);
            TextView desc = view.findViewById(android.R.id.text2);
            String content = draft.getContent();
            title.setText(TextUtils.isEmpty(content) ? getString(R.string.moment_draft_no_text) : content);
            // A draft that failed to publish shows why; the others show when they were saved.
            String err = draft.getErrMsg();
            desc.setText(TextUtils.isEmpty(err) ? mFormat.format(new Date(draft.publishTime)) : err);
            return view;
        }
    }
}
