package app.core;

import android.content.Context;
import android.widget.ArrayAdapter;

import java.util.List;

/**
 * 续费月数选项（一个月、三个月、六个月），每格显示选项的文字
 */
public class MonthOptionAdapter extends ArrayAdapter<MonthOptionAdapter.MonthOption> {

    public MonthOptionAdapter(Context context, List<MonthOption> options) {
        super(context, android.R.layout.simple_list_item_1, options);
    }

    public static class MonthOption {
        public final int months;
        public final String label;

        public MonthOption(int months, String label) {
            this.months = months;
            this.label = label;
        }

        public int getMonths() {
            return months;
        }

        @Override
        public String toString() {
            return label;
        }
    }
}
