/*
 * Settings panel for barrage display mode, font size and transparency. Picking a radio button
 * stores the mode in BarrageConfig (high as 1, low as 2, anything else as 0), reports it with a
 * label and broadcasts the mode in an IntBox3 through ArkUtils.send. BarrageSettingHelper wires
 * the seek bars in initView. refreshState runs at the end of initView and before each show, and
 * pushes the stored config back into all three controls.
 */
package app.core;

import android.view.View;
import android.widget.RadioGroup;
import android.widget.SeekBar;
import android.widget.TextView;

import com.duowan.ark.ArkUtils;
import com.duowan.ark.util.ref.RefManagerEx;
import com.duowan.ark.util.ref.data.RefInfo;
import com.duowan.base.report.generalinterface.IReportModule;
import com.duowan.kiwi.videocontroller.dialog.DialogLeafNode;
import com.google.gson.JsonObject;

public class BarrageSettingDialog extends DialogLeafNode {
  public RadioGroup displayModeGroup;
  public SeekBar fontSizeSeekBar;
  public SeekBar transparencySeekBar;
  public TextView fontSizeText;
  public TextView transparencyText;

  @Override
  public void initView(View view) {
    super.initView(view);
    displayModeGroup = (RadioGroup) view.findViewById(R.id.display_mode_switch);
    displayModeGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(RadioGroup group, int checkedId) {
        // Any checked id other than the high and low buttons, including the disable button, falls
        // through to mode 0.
        if (checkedId != R.id.ll_display_high) {
          if (checkedId == R.id.ll_display_low) {
            BarrageConfig.setDisplayMode(2);
            reportBarrageSwitch("less");
            ArkUtils.send(new IntBox3(2));
            return;
          }
          BarrageConfig.setDisplayMode(0);
          reportBarrageSwitch("close");
          ArkUtils.send(new IntBox3(0));
        } else {
          BarrageConfig.setDisplayMode(1);
          reportBarrageSwitch("open");
          ArkUtils.send(new IntBox3(1));
        }
      }
    });

    fontSizeSeekBar = (SeekBar) view.findViewById(R.id.barrage_f_seekbar);
    fontSizeText = (TextView) view.findViewById(R.id.txt_barrage_fontsize);
    BarrageSettingHelper.bindFontSizeSeekBar(fontSizeSeekBar, fontSizeText, true, false);
    transparencySeekBar = (SeekBar) view.findViewById(R.id.trans_seekbar);
    transparencyText = (TextView) view.findViewById(R.id.txt_barrage_trans);
    BarrageSettingHelper.bindTransparencySeekBar(transparencySeekBar, transparencyText, true, false);
    refreshState();
  }

  /**
   * Returns early until initView has found the radio group. A stored mode outside 0 to 2 leaves
   * the current selection untouched. RadioGroup.check notifies the change listener when the
   * selection differs, so a refresh can also store, report and broadcast the mode.
   */
  public final void refreshState() {

    if (displayModeGroup == null) {
      return;
    }
    int mode = BarrageConfig.getDisplayMode();
    if (mode == 0) {
      displayModeGroup.check(R.id.ll_display_disable);
    } else if (mode == 1) {
      displayModeGroup.check(R.id.ll_display_high);
    } else if (mode == 2) {
      displayModeGroup.check(R.id.ll_display_low);
    }
    BarrageSettingHelper.initFontSizeSeekBar(fontSizeSeekBar, fontSizeText,true);
    BarrageSettingHelper.initTransparencySeekBar(transparencySeekBar, transparencyText);
    // Reports on every refresh, including the one at the end of initView and the one before each
    // show.
    BarrageSettingHelper.reporter.reportEvent("click/videopage/horizontal/barragesetting", RefManagerEx.getInstance().getUnBindViewRef("\u5f39\u5e55\u8bbe\u7f6e"));
  }

  public final void reportBarrageSwitch(String label) {
    JsonObject object = new JsonObject();
    object.addProperty("label", label);
    // The first ref segment depends on orientation: empty in portrait, a fixed string in
    // landscape.
    String vod = DensityUtil2.isPortrait() ? "" : "\u5168\u5c4f\u89c6\u9891\u64ad\u653e\u5668";
    RefInfo refInfo = RefManagerEx.getInstance().getUnBindViewRef(vod, "\u5f39\u5e55\u8bbe\u7f6e\u6309\u94ae", "\u5f39\u5e55\u533a\u57df");
    ServiceCenter2.getService(IReportModule.class).event("click/videopage/horizontal/barragesetting/barrageswitch", object,
        refInfo);
  }

  @Override
  public void show() {
    refreshState();
    super.show();
  }

  @Override
  public int getLayoutId() {
    return R.layout.layout_player_setting_barrage;
  }
}
