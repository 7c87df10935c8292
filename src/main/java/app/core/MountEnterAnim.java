/*
 * Drives a pet-mount entry animation for a VIP enter banner, with the constructor choosing one of
 * two modes: a regular pet whose assets come from the user-pet module by pet id, or a DIY pet
 * whose animation URL, level and score come from the notice's detail map. These overrides of
 * AbsFlowEnterAnim supply the tip text, scale type and animation source. setVapInfo sends bitmaps
 * for named slots back through a callback. For DIY pets it turns the score into one image per
 * decimal digit followed by an end image, so which digit a key gets depends on how many digits the
 * score has.
 */
package app.core;

import android.annotation.SuppressLint;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.duowan.HUYA.EnterBannerUserCardItem;
import com.duowan.HUYA.UserPetMountsInfo;
import com.duowan.ark.ArkValue;
import com.duowan.ark.app.BaseApp;
import com.duowan.ark.util.KLog;
import com.duowan.kiwi.alphavideo.gles.ScaleType;
import com.duowan.kiwi.alphavideo.view.EffectTextureView;
import com.duowan.kiwi.channel.effect.impl.flowlight.vipenter.anim.item.AbsFlowEnterAnim;
import com.duowan.kiwi.userpet.api.IUserPetComponent;
import com.duowan.kiwi.userpet.api.UserPetResData;

import java.io.File;
import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public class MountEnterAnim extends AbsFlowEnterAnim {
    private static final String TAG = "MountEnterAnim";

    // 1 for a regular pet, 2 for a DIY pet that has its own detail-based animation
    public int petMode = 1;

    /**
     * Starts in mode 1 with the view set up by the super constructor. It switches to mode 2 and
     * the DIY view only when petInfo is non-null, iPetType is 2, the detail map has more than two
     * entries and a DIY view was supplied. A type-2 pet with a two-entry map therefore stays in
     * mode 1.
     */
    public MountEnterAnim(@NonNull View view, @Nullable EffectTextureView effectTextureView, @Nullable EffectTextureView diyEffectTextureView, @NonNull VipEnterNotice vipEnterNotice, @NonNull EnterBannerUserCardItem enterBannerItem) {
        super(view, effectTextureView, vipEnterNotice, enterBannerItem);
        UserPetMountsInfo userPetMountsInfo = this.notice.petInfo;
        if (userPetMountsInfo != null && userPetMountsInfo.iPetType == 2) {
            Map<String, String> map = userPetMountsInfo.mPetDetail;
            if (map != null && map.size() > 2 && diyEffectTextureView != null) {
                this.petMode = 2;
                this.petView = diyEffectTextureView;
            }
        }
    }

    @Override // com.duowan.kiwi.channel.effect.impl.flowlight.vipenter.anim.item.AbsFlowEnterAnim
    public String getDefaultTipText() {
        // Both branches append this string resource to the pet text; when petInfo is null the tip
        // is the suffix alone.
        String tipSuffix = BaseApp.gContext.getString(2131822079);
        String tip = "";
        // DIY pets take their action and name straight from the notice, while regular pets look
        // them up by id.
        if (this.petMode == 2) {
            UserPetMountsInfo userPetMountsInfo = this.notice.petInfo;
            if (userPetMountsInfo != null) {
                tip = tip + userPetMountsInfo.sPetAction + userPetMountsInfo.sPetName;
            }
            return tip + tipSuffix;
        }
        UserPetMountsInfo userPetMountsInfo = this.notice.petInfo;
        if (userPetMountsInfo != null) {
            // Regular pets get their verb and name from the user-pet module's resource data for
            // lPetId, not from the notice.
            UserPetResData userPetInfo = ServiceCenter2.getService(IUserPetComponent.class).getUserPetModule().getUserPetInfo(userPetMountsInfo.lPetId);
            tip = tip + userPetInfo.getPetVerb() + userPetInfo.getPetName();
        }
        return tip + tipSuffix;
    }

    @Override // com.duowan.kiwi.channel.effect.impl.flowlight.vipenter.anim.item.AbsFlowEnterAnim
    public ScaleType getScaleType() {
        if (this.petMode == 2) {
            return ScaleType.TYPE_BOTTOM_CROP;
        }
        return ScaleType.TYPE_FIT_XY;
    }

    @Override
    @SuppressLint({"AvoidExMethodDefaultNull"})
    public String getPetAnimDir() {
        // Returns null without reading petInfo when the notice does not support the flow effect.
        if (!this.notice.isSupportFlow()) {
            KLog.error(TAG, "[getPetAnimDir] isSupportFlow false");
            return null;
        }
        UserPetMountsInfo userPetMountsInfo = this.notice.petInfo;
        // petInfo is non-null here, because the constructor sets petMode to 2 only after checking
        // it. The DIY source is the targetMp4Url entry of the detail map, with null passed as the
        // fallback.
        if (this.petMode == 2) {
            Map<String, String> map = userPetMountsInfo.mPetDetail;
            if (map != null) {
                return MapUtils.get(map, "targetMp4Url", null);
            }
            return null;
        }
        // Regular pets use the flowPet path from local pet resources, and null is returned unless
        // a file exists at that path.
        String flowPet = ServiceCenter2.getService(IUserPetComponent.class).getUserPetModule().getUserPetInfo(userPetMountsInfo.lPetId).getFlowPet();
        if (!new File(flowPet).exists()) {
            KLog.error(TAG, "[getPetAnimDir] flowPet:" + flowPet + " not exists");
            return null;
        }
        return flowPet;
    }

    @Override // com.duowan.kiwi.channel.effect.impl.flowlight.vipenter.anim.item.AbsFlowEnterAnim
    public void setVapInfo(String key, Function1<? super Bitmap, Unit> callback) {
        String scorePath;
        // This exit, the null-map exit and the mode-1 path all return without invoking the
        // callback; only mode 2 reaches an invoke.
        if (!this.notice.isSupportFlow()) {
            KLog.error(TAG, "[setVapInfo] isSupportFlow false or mPetDetail == null");
            return;
        }
        UserPetMountsInfo userPetMountsInfo = this.notice.petInfo;
        // Even the grade key needs the detail map, so a null map stops here before the mode is
        // checked.
        if (userPetMountsInfo.mPetDetail == null) {
            KLog.error(TAG, "[setVapInfo] isSupportFlow false or mPetDetail == null");
            return;
        }
        int mode = this.petMode;
        if (mode != 2) {
            KLog.error(TAG, "[setVapInfo] pet is not diy");
        } else {
            // The resource data for lPetId supplies the path templates that the level or a digit
            // is formatted into.
            UserPetResData userPetInfo = ServiceCenter2.getService(IUserPetComponent.class).getUserPetModule().getUserPetInfo(userPetMountsInfo.lPetId);
            // The grade key is handled first. The level entry, with "0" and 0 passed as fallbacks,
            // is formatted into the getDiyPetGrade() template, and the decoded file goes to the
            // callback, so level 3 fills 3 into that template.
            if ("grade".equals(key)) {
                int level = ParseUtil2.parseInt(MapUtils.get(userPetMountsInfo.mPetDetail, "level", "0"), 0);
                callback.invoke(BitmapFactory.decodeFile(String.format(userPetInfo.getDiyPetGrade(), Integer.valueOf(level))));
                return;
            }
            // The keys iscore_1, iscore_2 and so on take the score's digits from most to least
            // significant. The key right after the last digit gets the getDiyPetScoreEnd() image.
            // Any key not listed for a branch leaves slot at -1 and ends with a null path.
            int score = ParseUtil2.parseInt(MapUtils.get(userPetMountsInfo.mPetDetail, "score", "0"), 0);
            int slot = -1;
            // Five-digit branch: for 12345, iscore_1 to iscore_5 get 1, 2, 3, 4 and 5, and the end
            // key gets the end image.
            if (score >= 10000) {
                // Switches on the string hash first, then equals() confirms the match. Keys with
                // no match leave slot at -1, which makes scorePath null.
                switch (key.hashCode()) {
                    case 100571:
                        if (key.equals("end")) {
                            slot = 5;
                            break;
                        }
                        break;
                    case 235492667:
                        if (key.equals("iscore_1")) {
                            slot = 0;
                            break;
                        }
                        break;
                    case 235492668:
                        if (key.equals("iscore_2")) {
                            slot = 1;
                            break;
                        }
                        break;
                    case 235492669:
                        if (key.equals("iscore_3")) {
                            slot = 2;
                            break;
                        }
                        break;
                    case 235492670:
                        if (key.equals("iscore_4")) {
                            slot = 3;
                            break;
                        }
                        break;
                    case 235492671:
                        if (key.equals("iscore_5")) {
                            slot = 4;
                            break;
                        }
                        break;
                }
                // Each slot keeps one digit by stripping higher places with % and dividing by the
                // place value. For 12345, slot 2 computes ((12345 % 10000) % 1000) / 100 = 345 /
                // 100 = 3.
                if (slot == 0) {
                    scorePath = String.format(userPetInfo.getDiyPetScore(), Integer.valueOf(score / 10000));
                } else if (slot == 1) {
                    scorePath = String.format(userPetInfo.getDiyPetScore(), Integer.valueOf((score % 10000) / 1000));
                } else if (slot == 2) {
                    scorePath = String.format(userPetInfo.getDiyPetScore(), Integer.valueOf(((score % 10000) % 1000) / 100));
                } else if (slot == 3) {
                    scorePath = String.format(userPetInfo.getDiyPetScore(), Integer.valueOf((((score % 10000) % 1000) % 100) / 10));
                } else if (slot == 4) {
                    scorePath = String.format(userPetInfo.getDiyPetScore(), Integer.valueOf((((score % 10000) % 1000) % 100) % 10));
                } else if (slot == 5) {
                    scorePath = userPetInfo.getDiyPetScoreEnd();
                } else {
                    scorePath = null;
                }
            } else if (score >= 1000) {
                // Four-digit branch: the keys shift one place, so for 4321 iscore_1 to iscore_4
                // get 4, 3, 2 and 1, and iscore_5 gets the end image. The end key has no case here
                // and yields null.
                switch (key.hashCode()) {
                    case 235492667:
                        if (key.equals("iscore_1")) {
                            slot = 0;
                            break;
                        }
                        break;
                    case 235492668:
                        if (key.equals("iscore_2")) {
                            slot = 1;
                            break;
                        }
                        break;
                    case 235492669:
                        if (key.equals("iscore_3")) {
                            slot = 2;
                            break;
                        }
                        break;
                    case 235492670:
                        if (key.equals("iscore_4")) {
                            slot = 3;
                            break;
                        }
                        break;
                    case 235492671:
                        if (key.equals("iscore_5")) {
                            slot = 4;
                            break;
                        }
                        break;
                }
                // The % 10000 leaves a four-digit score unchanged, so slot 0 for 4321 is 4321 /
                // 1000 = 4.
                if (slot == 0) {
                    scorePath = String.format(userPetInfo.getDiyPetScore(), Integer.valueOf((score % 10000) / 1000));
                } else if (slot == 1) {
                    scorePath = String.format(userPetInfo.getDiyPetScore(), Integer.valueOf(((score % 10000) % 1000) / 100));
                } else if (slot == 2) {
                    scorePath = String.format(userPetInfo.getDiyPetScore(), Integer.valueOf((((score % 10000) % 1000) % 100) / 10));
                } else if (slot == 3) {
                    scorePath = String.format(userPetInfo.getDiyPetScore(), Integer.valueOf((((score % 10000) % 1000) % 100) % 10));
                } else if (slot == 4) {
                    scorePath = userPetInfo.getDiyPetScoreEnd();
                } else {
                    scorePath = null;
                }
            } else if (score >= 100) {
                // Three-digit branch: for 507, iscore_1 to iscore_3 get 5, 0 and 7, and iscore_4
                // gets the end image, while iscore_5 and end yield null.
                int keyHash = key.hashCode();
                // iscore_1 is matched outside the switch, but it sets the same slot 0 as a case
                // would.
                if (keyHash != 235492667) {
                    switch (keyHash) {
                        case 235492668:
                            if (key.equals("iscore_2")) {
                                slot = 1;
                                break;
                            }
                            break;
                        case 235492669:
                            if (key.equals("iscore_3")) {
                                slot = 2;
                                break;
                            }
                            break;
                        case 235492670:
                            if (key.equals("iscore_4")) {
                                slot = 3;
                                break;
                            }
                            break;
                    }
                } else {
                    if (key.equals("iscore_1")) {
                        slot = 0;
                    }
                }
                if (slot == 0) {
                    scorePath = String.format(userPetInfo.getDiyPetScore(), Integer.valueOf(((score % 10000) % 1000) / 100));
                } else if (slot == 1) {
                    scorePath = String.format(userPetInfo.getDiyPetScore(), Integer.valueOf((((score % 10000) % 1000) % 100) / 10));
                } else if (slot == 2) {
                    scorePath = String.format(userPetInfo.getDiyPetScore(), Integer.valueOf((((score % 10000) % 1000) % 100) % 10));
                } else if (slot == 3) {
                    scorePath = userPetInfo.getDiyPetScoreEnd();
                } else {
                    scorePath = null;
                }
            } else if (score >= 10) {
                // Two-digit branch: for 42, iscore_1 gets 4, iscore_2 gets 2 and iscore_3 gets the
                // end image.
                int keyHash = key.hashCode();
                if (keyHash != 235492667) {
                    if (keyHash != 235492668) {
                        if (keyHash == 235492669 && key.equals("iscore_3")) {
                            slot = 2;
                        }
                    } else if (key.equals("iscore_2")) {
                        slot = 1;
                    }
                } else if (key.equals("iscore_1")) {
                    slot = 0;
                }
                if (slot == 0) {
                    scorePath = String.format(userPetInfo.getDiyPetScore(), Integer.valueOf((((score % 10000) % 1000) % 100) / 10));
                } else if (slot == 1) {
                    scorePath = String.format(userPetInfo.getDiyPetScore(), Integer.valueOf((((score % 10000) % 1000) % 100) % 10));
                } else if (slot == 2) {
                    scorePath = userPetInfo.getDiyPetScoreEnd();
                } else {
                    scorePath = null;
                }
            } else if (score >= 0) {
                // One-digit branch, which also takes a score of 0 and the "0" fallback: for 7,
                // iscore_1 gets 7 and iscore_2 gets the end image.
                int keyHash = key.hashCode();
                if (keyHash != 235492667) {
                    if (keyHash == 235492668 && key.equals("iscore_2")) {
                        slot = 1;
                    }
                } else if (key.equals("iscore_1")) {
                    slot = 0;
                }
                if (slot == 0) {
                    scorePath = String.format(userPetInfo.getDiyPetScore(), Integer.valueOf((((score % 10000) % 1000) % 100) % 10));
                } else if (slot == 1) {
                    scorePath = userPetInfo.getDiyPetScoreEnd();
                } else {
                    scorePath = null;
                }
            } else {
                // A negative score matches no branch and gets a null path.
                scorePath = null;
            }
            if (ArkValue.debuggable()) {
                KLog.debug(TAG, "[setVapInfo] scorePath:" + scorePath);
            }
            // A null scorePath gives the callback a null Bitmap instead of a decode call, so the
            // caller always receives exactly one invoke.
            callback.invoke(scorePath != null ? BitmapFactory.decodeFile(scorePath) : null);
        }
    }
}
