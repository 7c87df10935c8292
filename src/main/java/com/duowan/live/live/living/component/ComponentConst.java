package com.duowan.live.live.living.component;

public class ComponentConst {

    public interface FuncName {
        /**
         * Function name used by GetComponentDistribute on the "liveui" servant.
         */
        String GET_COMPONENT_DISTRIBUTE = "getComList";
    }
}
