package core;

import com.duowan.HUYA.DIYMyMountsRsp;
import com.dallevex.mtp.hyns.NSException;
import com.dallevex.mtp.hyns.NSResponse;
import com.dallevex.mtp.hyns.wup.WupError;
import com.dallevex.unity.diypet.DIYPetService;

import org.jetbrains.annotations.Nullable;

import app.core.UnityLog2;
import app.core.UnityManager;
import app.core.UnityServiceProxy;
import app.core.WupResponseCallback;

/**
 * The result of buying a DIY pet mount (DIYPetService.buyDIYPetMounts), the buy twin of
 * app.core.PetMountsCallback (the retrofit result): pay result 2 (not enough balance) shows the buy
 * dialog, any other result goes to the Unity player.
 */
public class BuyPetMountsCallback extends WupResponseCallback {

    public final DIYPetService petService;

    public BuyPetMountsCallback(DIYPetService petService) {
        this.petService = petService;
    }

    @Override
    public void onError(NSException exception, boolean isCached, @Nullable WupError wupError) {
        UnityLog2.error("UnityInfo", "buyDIYPetMounts error : " + exception);
    }

    @Override
    public void onResponse(NSResponse response) {
        if (response == null) {
            return;
        }
        final Object data = response.getData();
        try {
            if (data != null) {
                DIYMyMountsRsp diyMyMountsRsp = (DIYMyMountsRsp) data;
                UnityLog2.info("UnityInfo", "buyDIYPetMounts response : " + diyMyMountsRsp.toString());
                if (diyMyMountsRsp.iPayRetCode == 2) {
                    petService.showPayNotEnoughDialog(DIYPetService.BUY_PET_MOUNT);
                    return;
                }
                final UnityServiceProxy unityPlayer = UnityManager.getInstance().getUnityPlayer();
                if (unityPlayer != null) {
                    unityPlayer.onDyMyMountsRsp(38, diyMyMountsRsp);
                }
            }
        } catch (Exception e) {
            UnityLog2.error("UnityInfo", "buyDIYPetMounts error : " + e);
        }
    }

    @Override
    public void onCancelled() {
    }
}
