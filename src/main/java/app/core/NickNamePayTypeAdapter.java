/*
 * Adapter for the list of payment options offered for a nickname change. updatePayTypes replaces
 * the backing list and notifies the view. getView reuses row views, keeping a PayTypeViewHolder in
 * each view's tag, and hands the holder to bindPayTypeDetail. bindPayTypeDetail chooses strings by
 * pay channel and shows either an enough-balance hint or a recharge button. Gold and silver
 * amounts get thousands separators; card counts are shown as plain numbers.
 */
package app.core;

import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.duowan.ark.ArkUtils;
import com.duowan.ark.app.BaseApp;
import com.duowan.ark.util.KLog;
import com.duowan.kiwi.userinfo.nickname.ModifyNamePayType;

import java.util.ArrayList;
import java.util.List;

/**
 * @Description :
 * <p>昵称修改支付方式列表适配器</p>
 */
public class NickNamePayTypeAdapter extends BaseAdapter {
    
    private static final String TAG = "NickNameModifyPayTypeAdapter";
    
    /**
     * Backing list; updatePayTypes clears and refills this same instance rather than replacing it.
     */
    public List<ModifyNamePayType> payTypes = new ArrayList<>();
    
    @Override
    public int getCount() {
        return payTypes.size();
    }

    @Override
    @SuppressLint("AvoidExMethodDefaultNull")
    @Nullable
    public ModifyNamePayType getItem(int position) {
        // Passes null as the fallback value, so callers such as bindPayTypeDetail must handle a
        // null item.
        return ListUtils.get(payTypes, position, null);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        PayTypeViewHolder viewHolder;
        // A new row is inflated and its holder stored in the tag only when there is no view to
        // recycle; recycled views get their holder back from the tag.
        if (convertView == null) {
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.introverted_item_modify_name_pay_type,
                    parent, false);
            viewHolder = new PayTypeViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (PayTypeViewHolder) convertView.getTag();
        }
        bindPayTypeDetail(position, viewHolder);
        return convertView;
    }

    public final void bindPayTypeDetail(int position, PayTypeViewHolder holder) {
        ModifyNamePayType payType = getItem(position);
        KLog.info(TAG, "bindPayTypeDetail payType:%s", payType);
        // A missing item is logged with the whole list and reported through ArkUtils.crashIfDebug;
        // the method then returns without touching the holder.
        if (payType == null) {
            String message = "bindPayTypeDetail: get null payType at  %s in %s";
            KLog.error(TAG, message, position, payTypes);
            ArkUtils.crashIfDebug("bindPayTypeDetail: get null payType at %s", position);
            return;
        }

        // A channel not listed here leaves the row's texts as they were.
        switch (payType.getPayChannel()) {
            case Golden:
                holder.amountText.setText(BaseApp.gContext.getResources().getString(R.string.modify_name_pay_gold, addThousandsSeparators(String.valueOf(payType.getPayAmount()))));
                holder.balanceText.setText(BaseApp.gContext.getResources().getString(R.string.modify_name_pay_balance_gold, addThousandsSeparators(String.valueOf(payType.getPayBalance()))));
                holder.rechargeButton.setText(R.string.modify_name_recharge_gold);
                break;
            case Silver:
                holder.amountText.setText(BaseApp.gContext.getResources().getString(R.string.modify_name_pay_silver, addThousandsSeparators(String.valueOf(payType.getPayAmount()))));
                holder.balanceText.setText(BaseApp.gContext.getResources().getString(R.string.modify_name_pay_balance_silver, addThousandsSeparators(String.valueOf(payType.getPayBalance()))));
                holder.rechargeButton.setText(R.string.modify_name_recharge_gold);
                break;
            case ModifyNameCard:
                holder.amountText.setText(BaseApp.gContext.getResources().getString(R.string.modify_name_pay_card, String.valueOf(payType.getPayAmount())));
                holder.balanceText.setText(BaseApp.gContext.getResources().getString(R.string.modify_name_pay_balance_card, String.valueOf(payType.getPayBalance())));
                holder.rechargeButton.setText(R.string.modify_name_buy_card);
                break;
        }

        // An equal balance counts as enough, e.g. amount 100 and balance 100 shows the hint and
        // hides the recharge button.
        if (payType.getPayBalance() >= payType.getPayAmount()) { // 余额足够
            holder.enoughHint.setVisibility(View.VISIBLE);    // 展示余额足够状态
            holder.rechargeButton.setVisibility(View.GONE);
        } else { // 余额不足
            holder.enoughHint.setVisibility(View.GONE); // 隐藏足够支付状态展示
            holder.rechargeButton.setVisibility(View.VISIBLE);
            // 添加充值入口点击事件
            holder.rechargeButton.setOnClickListener(payType.getGoRechargeAction());
        }
    }

    /**
     * 添加千分位
     */
    public final String addThousandsSeparators(String text) {
        StringBuilder builder = new StringBuilder(text);
        int len = builder.length();
        int offset = len - 3;
        while (offset > 0) {
            builder.insert(offset, ",");
            offset -= 3;
        }
        return builder.toString();
    }

    public void updatePayTypes(List<ModifyNamePayType> types) {
        // Null or empty input is ignored, so the current list stays on screen; this method cannot
        // empty the adapter.
        if (ListUtils.empty(types)) {
            return;
        }
        ListUtils.clear(payTypes);
        ListUtils.addAll(payTypes, types, false);
        notifyDataSetChanged();
    }

    public static class PayTypeViewHolder {
        public View root;
        /**
         * 货币价格数量
         */
        public TextView amountText;
        /**
         * 货币余额数量
         */
        public TextView balanceText;
        /**
         * 货币余额达标
         */
        public View enoughHint;
        /**
         * 货币充值按钮
         */
        public TextView rechargeButton;

        public PayTypeViewHolder(View root) {
            this.root = root;
            amountText = root.findViewById(R.id.tv_modify_name_pay_type_amount_text);
            balanceText = root.findViewById(R.id.tv_modify_name_balance_text);
            enoughHint = root.findViewById(R.id.ll_modify_name_balance_enough_container);
            rechargeButton = root.findViewById(R.id.tv_modify_name_go_recharge);
        }
    }
}
