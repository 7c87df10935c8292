/*
 * Debug screen that shows the current BarrageConfig speed and acceleration settings in editable
 * fields and writes them back when the user presses save. On create, every input is prefilled from
 * the static BarrageConfig values, and the two labels show a localized title plus the rounded
 * display speed. Pressing save first runs isValid over all six fields; only if every field passes
 * are the values parsed, assigned to BarrageConfig, persisted with saveInt or saveFloat, and the
 * labels refreshed. The screen shares its state with the rest of the app only through the static
 * fields of BarrageConfig.
 */
package com.duowan.kiwi.barrage.api.debug;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.duowan.ark.app.BaseApp;
import com.duowan.ark.ui.ArkView;
import com.duowan.biz.ui.KiwiBaseActivity;
import com.duowan.biz.util.ToastUtil;
import com.dallevex.mtp.utils.FP;

import app.core.BarrageConfig;
import app.core.ParseUtil2;

public class BarrageConfigActivity extends KiwiBaseActivity {

    /**
     * Input fields, one per setting: random acceleration, the activation size, the coefficient and
     * the denominator for whole acceleration, and the two double-speed thresholds that the save
     * handler reads back.
     */
    public ArkView<EditText> mOpenRandomAcc;
    public ArkView<EditText> mOpenWholeAcc;
    public ArkView<EditText> mOpenWholeAccCoefficient;
    public ArkView<EditText> mOpenWholeAccDenominator;

    public ArkView<EditText> mOpenDouble;
    public ArkView<EditText> mOpenSingle;

    /**
     * Read-only labels that combine a localized title with the rounded display speed in
     * parentheses.
     */
    public ArkView<TextView> mTvOpenDouble;
    public ArkView<TextView> mTvCloseDouble;

    public ArkView<Button> mBtnSave;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_barrage_config);

        // Prefill from the live static values so that the form opens on the current settings
        // rather than on blanks.
        mOpenDouble.get().setText(String.valueOf(BarrageConfig.openDoubleSpeed));
        mTvOpenDouble.get().setText(BaseApp.gContext.getString(R.string.pref_open_barrage_double_speed) + "(" + BarrageConfig.openDoubleSpeedDisplay + ")");
        mOpenSingle.get().setText(String.valueOf(BarrageConfig.closeDoubleSpeed));
        mTvCloseDouble.get().setText(BaseApp.gContext.getString(R.string.pref_close_barrage_double_speed) + "(" + BarrageConfig.closeDoubleSpeedDisplay + ")");

        mOpenWholeAcc.get().setText(String.valueOf(BarrageConfig.activateAccSize));
        mOpenWholeAccDenominator.get().setText(String.valueOf(BarrageConfig.accDenominator));
        mOpenWholeAccCoefficient.get().setText(String.valueOf(BarrageConfig.accelerateCoefficient));
        mOpenRandomAcc.get().setText(String.valueOf(BarrageConfig.openRandomAcc));

        mBtnSave.get().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The whole form is rejected when any field fails, so a bad field never leaves
                // BarrageConfig half updated.
                if (!isValid()){
                    error();
                    return;
                }
                // Each setting is parsed with 0 or 0.0f passed as the fallback, stored in the
                // static field, and persisted at once. The next screen to read BarrageConfig sees
                // the new values.
                BarrageConfig.openRandomAcc = ParseUtil2.parseInt(mOpenRandomAcc.get().getText().toString(), 0);
                BarrageConfig.saveInt("OPEN_DOUBLE_SPEED", BarrageConfig.openRandomAcc);

                BarrageConfig.accDenominator = ParseUtil2.parseInt(mOpenWholeAccDenominator.get().getText().toString(), 0);
                BarrageConfig.saveInt("ACC_DENOMINATOR", BarrageConfig.accDenominator);

                BarrageConfig.activateAccSize = ParseUtil2.parseInt(mOpenWholeAcc.get().getText().toString(), 0);
                BarrageConfig.saveInt("ACTIVATE_ACC_SIZE", BarrageConfig.activateAccSize);

                BarrageConfig.accelerateCoefficient = ParseUtil2.parseFloat(mOpenWholeAccCoefficient.get().getText().toString(), 0.0f);
                BarrageConfig.saveFloat("ACCLERATE", BarrageConfig.accelerateCoefficient);

                BarrageConfig.openDoubleSpeed = ParseUtil2.parseFloat(mOpenDouble.get().getText().toString(), 0.0f);
                // The display value is recomputed with roundSpeed so that the labels refreshed
                // below show the new speed and not the old one.
                BarrageConfig.openDoubleSpeedDisplay = BarrageConfig.roundSpeed(BarrageConfig.openDoubleSpeed);
                BarrageConfig.saveFloat("OPEN_DOUBLE_SPEED", BarrageConfig.openDoubleSpeed);

                BarrageConfig.closeDoubleSpeed = ParseUtil2.parseFloat(mOpenSingle.get().getText().toString(), 0.0f);
                BarrageConfig.closeDoubleSpeedDisplay = BarrageConfig.roundSpeed(BarrageConfig.closeDoubleSpeed);
                BarrageConfig.saveFloat("CLOSE_DOUBLE_SPEED", BarrageConfig.closeDoubleSpeed);

                // Labels are rebuilt only after all values are saved, so they reflect what was
                // just stored.
                mTvOpenDouble.get().setText(BaseApp.gContext.getString(R.string.pref_open_barrage_double_speed) + "(" + BarrageConfig.openDoubleSpeedDisplay + ")");
                mTvCloseDouble.get().setText(BaseApp.gContext.getString(R.string.pref_close_barrage_double_speed) + "(" + BarrageConfig.closeDoubleSpeedDisplay + ")");
                toast("save success");
            }
        });
    }

    /**
     * Returns true only when every field passes. All six must be non-empty. Random acceleration,
     * activation size and coefficient must be zero or more. The denominator must be strictly
     * positive. Both speeds must lie between 0 and maxSpeed divided by 1000.
     */
    private boolean isValid(){
        String openDouble = mOpenDouble.get().getText().toString();
        String closeDouble = mOpenSingle.get().getText().toString();
        String scale = mOpenWholeAcc.get().getText().toString();
        String acc = mOpenWholeAccDenominator.get().getText().toString();
        String speed = mOpenWholeAccCoefficient.get().getText().toString();
        String randomAcc = mOpenRandomAcc.get().getText().toString();

        // Example speed bound: if maxSpeed were 2000, the upper limit is 2000 / 1000 = 2.0, so
        // "2.0" passes, "2.5" fails and "-0.1" fails. A denominator of "0" fails, while an
        // activation size of "0" passes.
        return !FP.empty(openDouble)
                && !FP.empty(closeDouble)
                && !FP.empty(scale)
                && !FP.empty(acc)
                && !FP.empty(speed)
                && !FP.empty(randomAcc)

                && !(ParseUtil2.parseInt(mOpenRandomAcc.get().getText().toString(), 0) < 0)
                && !(ParseUtil2.parseFloat(mOpenWholeAccCoefficient.get().getText().toString(), 0.0f) < 0.0f)

                && !(ParseUtil2.parseInt(mOpenWholeAccDenominator.get().getText().toString(), 0) <= 0)

                && !(ParseUtil2.parseInt(mOpenWholeAcc.get().getText().toString(), 0) < 0)

                && !(ParseUtil2.parseFloat(mOpenDouble.get().getText().toString(), 0.0f) < 0.0f)
                && !(ParseUtil2.parseFloat(mOpenDouble.get().getText().toString(), 0.0f) > BarrageConfig.maxSpeed/1000f)

                && !(ParseUtil2.parseFloat(mOpenSingle.get().getText().toString(), 0.0f) < 0.0f)
                && !(ParseUtil2.parseFloat(mOpenSingle.get().getText().toString(), 0.0f) > BarrageConfig.maxSpeed/1000f);
    }

    /**
     * One fixed message covers every validation failure; it does not say which field was wrong.
     */
    private void error(){
        toast("输入有误");
    }

    /**
     * Thin wrapper so that both the success and error paths show messages the same way.
     */
    private void toast(String msg){
        ToastUtil.showToast(msg);
    }

}
