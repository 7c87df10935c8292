/*
 * Builds a month picker inside the given parent: a grid of preset options (1, 3 and 6 months, the
 * first checked) and a free-form month input, kept mutually exclusive. Every selection change asks
 * the recharge view to update its cost and re-evaluates a hint that shows once remaining
 * membership plus the chosen months reaches 24. The constructor builds the options before the
 * listeners and hint logic that read the adapter. It also loads remaining months before the first
 * hint check uses them.
 */
package app.core;

import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.TextView;

import com.duowan.kiwi.base.view.RechargeView;
import com.duowan.kiwi.noble.api.INobleComponent;
import com.duowan.kiwi.ui.widget.NoScrollGridView;

import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

public class RechargeMonthsDialog extends ResourceHelper2 {
    public MonthOptionAdapter adapter;
    public NoScrollGridView monthGrid;
    public EditText customMonthInput;
    public TextView hintView;
    public double pricePerMonth;
    public RechargeView rechargeView;
    /**
     * Remaining validity in fractional 30-day months, 0 when already expired.
     */
    public double remainingMonths;
    public int nobleLevel;

    /**
     * @param parent 容器
     * @param pricePerMonth 一月价格
     */
    public RechargeMonthsDialog(ViewGroup parent, RechargeView rechargeView, Context context, double pricePerMonth,int nobleLevel) {
        this.rechargeView = rechargeView;
        this.pricePerMonth = pricePerMonth;
        this.nobleLevel = nobleLevel;
        View container = LayoutInflater.from(parent.getContext()).inflate(2131493299, null);
        parent.addView(container);

        monthGrid = (NoScrollGridView) container.findViewById(2131296591);
        hintView = (TextView) container.findViewById(2131297524);
        hintView.setText(getString(2131824809));

        customMonthInput = (EditText) container.findViewById(2131301296);
        customMonthInput.setHint(getString(2131824858));

        TextView maxMonthText = (TextView) container.findViewById(2131301934);
        // The label uses this class's local level table, while typed input is clamped by the noble
        // module's own limit for the same level.
        maxMonthText.setText(getString(2131825596, getMaxMonthsForLevel(nobleLevel)));

        initMonthOptions(context);
        bindListeners();
        loadRemainingMonths();
        updateHintVisibility();
    }

    /**
     * @return 选择多少个月
     */
    public int getSelectedMonths() {
        // A checked grid item takes priority over typed text. With nothing checked and "12" typed,
        // 12 is returned; unparsable text gives 0.
        int months = 0;
        int position = monthGrid.getCheckedItemPosition();
        if (position != AdapterView.INVALID_POSITION) {
            months = adapter.getItem(position).getMonths();
        } else if (!TextUtils.isEmpty(customMonthInput.getText())) {
            months = ParseUtil2.parseInt(customMonthInput.getText().toString(), 0);
        }
        return months;
    }

    public double getCost() {
        // Example: 30.0 per month with 3 months selected gives 90.0.
        return pricePerMonth * getSelectedMonths();
    }

    public final void initMonthOptions(Context context) {
        final ArrayList<MonthOptionAdapter.MonthOption> options = new ArrayList<>();
        ListUtils.add(options, new MonthOptionAdapter.MonthOption(1, "一个月"));
        ListUtils.add(options, new MonthOptionAdapter.MonthOption(3, "三个月"));
        ListUtils.add(options, new MonthOptionAdapter.MonthOption(6, "六个月"));
        adapter = new MonthOptionAdapter(context, options);
        monthGrid.setAdapter(adapter);
        monthGrid.setItemChecked(0, true);
    }

    public final void bindListeners() {
        monthGrid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (customMonthInput.hasFocus()) {
                    customMonthInput.clearFocus();
                }

                // Clearing the text re-enters the text watcher, which updates cost and hint once
                // before the calls below do so again.
                if (!TextUtils.isEmpty(customMonthInput.getText())) {
                    customMonthInput.setText("");
                }

                rechargeView.updateCost();
                updateHintVisibility();
            }
        });
        customMonthInput.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    // Unchecking the grid makes getSelectedMonths fall through to the typed text.
                    monthGrid.setItemChecked(monthGrid.getCheckedItemPosition(), false);
                    rechargeView.updateCost();
                    return;
                }
                ViewInflater.hideKeyboard(customMonthInput);
            }
        });
        customMonthInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                String monthStr = s.toString();
                boolean isInputEmpty = TextUtils.isEmpty(monthStr);
                // 不允许以0开头
                if (!isInputEmpty && monthStr.startsWith("0")) {
                    // Clearing re-enters this watcher with empty text, and that pass sets the
                    // months to 0 and updates cost and hint.
                    s.clear();
                    return;
                }
                int months = 0;

                if (!isInputEmpty) {
                    months = ParseUtil2.parseInt(monthStr, 0);
                }

                int nobleMaxRenewMonth = ServiceCenter2.getService(INobleComponent.class).getModule().getMaxRenewMonth(nobleLevel);
                // Oversized input is replaced by the maximum, so 30 with a limit of 24 becomes
                // "24" with the cursor at the end. setText re-enters this watcher, and the new
                // value passes the check.
                if (months > nobleMaxRenewMonth) {
                    monthStr = String.valueOf(nobleMaxRenewMonth);
                    customMonthInput.setText(monthStr);
                    customMonthInput.setSelection(monthStr.length());
                }
                rechargeView.updateCost();
                updateHintVisibility();
            }
        });
    }

    public final void loadRemainingMonths() {
        long expire = ServiceCenter2.getService(INobleComponent.class).getModule().getNobleValidDate();
        // The current time is taken in seconds, so the valid date is compared as seconds.
        long now = System.currentTimeMillis() / MathUtils2.nonZero(TimeUnit.SECONDS.toMillis(1), 1);
        long left = expire - now;
        if (left < 0) {
            remainingMonths = 0.0d;
        } else {
            // 按30天一个月换算
            remainingMonths = 1.0d * left;
            // 2592000 is the number of seconds in 30 days, so 5184000 seconds left gives 2.0
            // months.
            remainingMonths /= 2592000.0d;
        }
    }

    /**
     * Levels 1 to 3 allow 50 months, 4 and 5 allow 24, 6 allows 6, and any other level gives 0.
     */
    public final int getMaxMonthsForLevel(int nobleLevel) {
        switch(nobleLevel) {
            case 1:
            case 2:
            case 3:
                return 50;
            case 4:
            case 5:
                return 24;
            case 6:
                return 6;
            default:
                break;
        }

        return 0;
    }

    public final void updateHintVisibility() {
        int months = getSelectedMonths();
        // Example: 20.5 remaining plus 6 selected is 26.5, so the hint shows; INVISIBLE keeps its
        // layout space when hidden.
        hintView.setVisibility(remainingMonths + ((double) months) >= 24.0d ? View.VISIBLE : View.INVISIBLE);
    }
}
