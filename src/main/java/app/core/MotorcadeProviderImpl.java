/*
 * Implements IMotorcadeProvider by forwarding each call to the IMotorcadeComponent looked up from
 * ServiceCenter2 at call time. The map-visibility check goes to its UI part; gathering and the
 * auto-open id go to its module part.
 */
package app.core;

import com.duowan.kiwi.motorcade.api.IMotorcadeComponent;
import com.duowan.kiwi.props.api.IMotorcadeProvider;

public class MotorcadeProviderImpl implements IMotorcadeProvider {
    @Override
    public boolean canMotorcadeMapVisible(){
        return ServiceCenter2.getService(IMotorcadeComponent.class).getUI().canMotorcadeMapVisible();
    }
    @Override
    public void gatherMotorcade(){
        ServiceCenter2.getService(IMotorcadeComponent.class).getModule().gatherMotorcade();
    }
    @Override
    public void setAutoOpenInteractiveId(int interactiveId,String s){
        ServiceCenter2.getService(IMotorcadeComponent.class).getModule().setAutoOpenInteractiveId(interactiveId,s);
    }

}
