package com.duowan.kiwi.feedback.impl.rsp;

/**
 * The FAQ type list, as the feedback server answers it (JSON).
 */
public class GetFaqListTypesRsp {
    private int status;
    private String message;
    private GetFaqListTypesRspData data;

    public int getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public GetFaqListTypesRspData getData() {
        return data;
    }

    public static class GetFaqListTypesRspData {
        private TypeList[] typeList;

        public TypeList[] getTypeList() {
            return typeList;
        }
    }

    /**
     * One FAQ type: its id opens the type's question list; desc may be empty.
     */
    public static class TypeList {
        private int typeId;
        private String typeName;
        private String desc;

        public int getTypeId() {
            return typeId;
        }

        public String getTypeName() {
            return typeName;
        }

        public String getDesc() {
            return desc;
        }
    }
}
