/*
 * Builds the recharge package picker inside a given parent: a titled grid of packages driven by a
 * CopyAmountAdapter, plus a custom-amount EditText that starts hidden. The grid keeps at most one
 * checked position. getCost reads the checked package's pay money or, when nothing is checked, the
 * number typed in the field. Grid clicks, text changes and the field gaining focus each clear the
 * competing input where needed and notify the cost listener. setAdapter must come before
 * updatePayPackages, which uses mAmountAdapter without a null check.
 */
package com.duowan.kiwi.base;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.R;

import com.duowan.ark.util.KLog;
import com.duowan.base.report.generalinterface.IReportModule;
import com.duowan.kiwi.base.view.RechargePackageView;
import com.duowan.kiwi.pay.entity.PayChannel;
import com.duowan.kiwi.pay.entity.PayPackageItem;
import com.duowan.kiwi.ui.widget.NoScrollGridView;
import com.google.gson.JsonObject;
import com.dallevex.mtp.utils.DecimalUtils;

import java.util.List;

import app.core.CheckedPositionState;
import app.core.ResourceHelper2;
import app.core.ServiceCenter2;

/**
 * 充值价格档选择组件
 */
public class CopyRechargePackageView extends ResourceHelper2 {
    public static final String TAG = "RechargePackageView";

    public View mPackageLayout;
    public TextView mTitle;
    public EditText mEditText;
    public NoScrollGridView mGridView;

    public CopyAmountAdapter mAmountAdapter;
    public RechargePackageView.OnUpdateCostListener mUpdateCostListener;

    public CheckedPositionState mViewState;

    public CopyRechargePackageView(ViewGroup parent) {
        mPackageLayout = inflate(2131495363, parent);
        mTitle = (TextView) mPackageLayout.findViewById(R.id.title);
        mGridView = (NoScrollGridView) mPackageLayout.findViewById(2131298776);
        mGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, final int position, long id) {
                // Clearing before checking keeps a single checked position, which getCost then
                // reads.
                mGridView.clearChoices();
                mGridView.setItemChecked(position, true);

                // Empties the custom field so getCost does not mix the two inputs, notifies the
                // cost listener, then rebinds the grid tiles.
                clearEditFocus();
                dispatchUpdateCostEvent();
                mAmountAdapter.notifyDataSetChanged();

                // Reports the tapped position as the num property, sent as a JSON string.
                JsonObject jo = new JsonObject();
                jo.addProperty("num", position);
                ServiceCenter2.getService(IReportModule.class).eventDelegate("usr/click/rechargeamountbtn/recharge")
                              .put("prop", jo.toString())
                              .send();
            }
        });
        mEditText = (EditText) mPackageLayout.findViewById(2131297522);
        mEditText.setVisibility(View.GONE);
        mEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // A leading zero wipes the whole text rather than just the zero, e.g. "05" becomes
                // empty. clear() re-enters this method with empty text, which takes the else
                // branch and notifies the cost listener.
                if (!TextUtils.isEmpty(s) && s.toString().startsWith("0")) {
                    s.clear();
                } else {
                    dispatchUpdateCostEvent();
                }
            }
        });
        mEditText.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // Focusing the field clears the grid selection, so getCost falls back to the typed
                // amount.
                if (hasFocus) {
                    mGridView.clearChoices();
                    mGridView.requestLayout();
                    mAmountAdapter.notifyDataSetChanged();
                    dispatchUpdateCostEvent();
                }
            }
        });

        mEditText.setHint(2131825506);

        parent.addView(mPackageLayout);
    }

    /**
     * 获取当前选中价格档
     */
    @Nullable
    public PayPackageItem getCurrentPayPackageInfo() {
        // Null when nothing is checked or the checked cell is not a package.
        int pos = mGridView.getCheckedItemPosition();
        if (pos == AdapterView.INVALID_POSITION) {
            return null;
        }
        return mAmountAdapter.getItem(pos);
    }

    public void setTitle(String title) {
        this.mTitle.setText(title);
    }

    public void clearEditFocus() {
        // Does nothing while the field is hidden, which it is from construction unless it is made
        // visible elsewhere.
        if (mEditText.getVisibility() != View.VISIBLE) {
            return;
        }
        // setText fires the text watcher, which sends a cost update.
        mEditText.setText("");
        mEditText.clearFocus();
    }

    public void dispatchUpdateCostEvent() {
        if (mUpdateCostListener != null) {
            mUpdateCostListener.onCostUpdated();
        }
    }

    public double getCost() {
        if (mAmountAdapter == null) {
            KLog.warn(TAG, "[getCost] mAmountAdapter is null");
            return 0;
        }

        // An unchecked grid means the custom amount is used; text that fails to parse gives 0, the
        // fallback passed in.
        int checkedPos = mGridView.getCheckedItemPosition();
        if (checkedPos == AdapterView.INVALID_POSITION) {
            Editable text = mEditText.getText();
            KLog.info(TAG, "[getCost] editText content is %s", text);
            return DecimalUtils.safelyParseDouble(String.valueOf(text), 0);
        }

        PayPackageItem item = mAmountAdapter.getItem(checkedPos);
        // A checked cell that is not a package, such as the placeholder, yields 0.
        if (item != null) {
            return item.getPayMoney();
        }
        return 0;
    }

    public void setOnPackageItemClickListener(RechargePackageView.OnUpdateCostListener clickListener) {
        mUpdateCostListener = clickListener;
    }

    public void setAdapter(CopyAmountAdapter adapter) {
        // The checked position is read before the adapter swap; when nothing was checked, position
        // 0 is checked so a default package is selected.
        int checkPos = mGridView.getCheckedItemPosition();
        this.mAmountAdapter = adapter;
        adapter.showIcon(2131235483);
        adapter.setGridView(mGridView);
        mGridView.setAdapter(mAmountAdapter);
        if (checkPos == AdapterView.INVALID_POSITION) {
            mGridView.setItemChecked(0, true);
        }
    }

    public void updatePayType(@Nullable PayChannel payType) {
    }


    /**
     * 设置按钮列表
     */
    public void updatePayPackages(List<PayPackageItem> payPackageItems) {
        // Adds no custom-amount placeholder; an empty list keeps the previous packages.
        mAmountAdapter.updateData(payPackageItems);
    }


    public interface OnUpdateCostListener {
    }

}
