package app.core;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Whether the pet mounts buy / retrofit confirmations are still to be shown: each is shown until
 * the user has once confirmed it, remembered across launches.
 */
public class PetMountsDialogHelper {
    public static final String PREFS = "unity_pet_mounts_dialog";
    public static final String KEY_RETROFIT = "retrofit_confirm_shown";
    public static final String KEY_BUY = "buy_confirm_shown";

    public static final PetMountsDialogHelper instance = new PetMountsDialogHelper();

    public static PetMountsDialogHelper getInstance() {
        return instance;
    }

    public final SharedPreferences prefs(Context context) {
        return context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    public boolean shouldShowRetrofitConfirm(Context context) {
        return !prefs(context).getBoolean(KEY_RETROFIT, false);
    }

    public void markRetrofitConfirmShown(Context context) {
        prefs(context).edit().putBoolean(KEY_RETROFIT, true).apply();
    }

    public boolean shouldShowBuyConfirm(Context context) {
        return !prefs(context).getBoolean(KEY_BUY, false);
    }

    public void markBuyConfirmShown(Context context) {
        prefs(context).edit().putBoolean(KEY_BUY, true).apply();
    }
}
