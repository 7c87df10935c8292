package com.dallevex.hydt.modules.StreamManagement;

public enum IStreamConstant$HYDT_SM_GroupType {
    SM_Default_Broadcast(0),
    SM_Common_Broadcast(1),
    SM_LinkMic_Broadcast(2);

    /**
     * The integer code equals declaration order, 0 to 2, so appending keeps codes stable.
     */
    public final int type;

    IStreamConstant$HYDT_SM_GroupType(int _type) {
        this.type = _type;
    }

    public int getType(){
        return this.type;
    }
}
