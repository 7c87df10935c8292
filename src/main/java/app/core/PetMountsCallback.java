/*
 * Handles the network response to a DIY pet mounts purchase. Errors are only logged. A payload
 * whose pay return code is 2 makes the held DIYPetService show its not-enough dialog. Any other
 * non-null payload goes to the current Unity player proxy with code 38. Cancellation does nothing.
 */
package app.core;

import com.duowan.HUYA.DIYMyMountsRsp;
import com.dallevex.mtp.hyns.NSException;
import com.dallevex.mtp.hyns.NSResponse;
import com.dallevex.mtp.hyns.wup.WupError;
import com.dallevex.unity.diypet.DIYPetService;

import org.jetbrains.annotations.Nullable;

public class PetMountsCallback  extends WupResponseCallback{

    public final DIYPetService petService ;

    public PetMountsCallback(DIYPetService petService){
        this.petService = petService;
    }


    @Override
    public void onError(NSException exception, boolean flag, @Nullable WupError wupError) {
        UnityLog2.error("UnityInfo", "buyDIYPetMounts error : "+exception);
    }

    @Override
    public void onResponse(NSResponse response) {
        if(response != null ){
            final Object data = response.getData();
            try{
                if(data != null){
                    // If the payload is not a DIYMyMountsRsp, the cast throws and the catch below
                    // logs it.
                    DIYMyMountsRsp diyMyMountsRsp = ((DIYMyMountsRsp) data);
                    UnityLog2.info("UnityInfo", "diyMyMounts response : "+diyMyMountsRsp.toString());
                    if(diyMyMountsRsp.iPayRetCode == 2){
                        petService.showPayNotEnoughDialog(2);
                        return;
                    }
                    // When no Unity player exists, the response is dropped without any log.
                    final UnityServiceProxy unityPlayer = UnityManager.getInstance().getUnityPlayer();
                    if(unityPlayer != null){
                        unityPlayer.onDyMyMountsRsp(38, diyMyMountsRsp);
                    }
                }
            }catch (Exception e){
                UnityLog2.error("UnityInfo", "buyDIYPetMounts error : "+e);
            }

        }
    }

    @Override
    public void onCancelled() {
    }
}
