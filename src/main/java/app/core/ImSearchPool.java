/*
 * Turns chat session titles and active user nicks into a byte-array pool for native search, kept
 * in one shared instance.
 */
package app.core;

import androidx.annotation.Nullable;

import com.duowan.ark.util.KLog;
import com.duowan.extension.Reg;
import com.duowan.kiwi.base.SearchNative;
import com.duowan.kiwi.im.api.IImModel;
import com.dallevex.mtp.utils.FP;

import java.util.ArrayList;
import java.util.List;

public class ImSearchPool {

    public ImSearchPool(){}

    public static final class SingletonHolder{
        public static final ImSearchPool instance = new ImSearchPool();

        public static ImSearchPool getInstance(){
            return instance;
        }
    }

    public static ImSearchPool getInstance(){
        return SingletonHolder.getInstance();
    }

    /**
     * Null until a successful build, and set back to null when a conversion fails.
     */
    public byte[][] searchPool = null;


    /**
     * Titles come first, then nicks, each skipped when empty, so pool index i matches the i-th
     * collected string. With nothing collected, the previous pool is left as is. Any conversion
     * exception drops the whole pool rather than keeping part of it.
     */
    public void buildIMSearchPool(List<IImModel.MsgSession> historyList, List<Reg> activeList){
        List<String> searchList = new ArrayList<>();
        for (IImModel.MsgSession msgSession:historyList){
            if(!FP.empty(msgSession.getMsgTitle())){
                ListUtils.add(searchList, msgSession.getMsgTitle());
            }
        }
        for (Reg reg:activeList){
            if(!FP.empty(reg.nick)){
                ListUtils.add(searchList, reg.nick);
            }
        }

        if(FP.empty(searchList)){
            return;
        }
        searchPool = new byte[searchList.size()][];
        try {
            for (int i = 0; i < searchList.size(); i++) {
                String searchInfo = ListUtils.get(searchList,i,"");
                ArrayUtils2.set(searchPool, i, SearchNative.convertSearchByte(searchInfo));
            }
        } catch (Exception e) {
            searchPool = null;
            KLog.error("IMSearchHelper", "convert to 'UTF-16' failed " + e.toString());
        }
    }

    /**
     * May return null before the first build or after a failed one.
     */
    @Nullable
    public byte[][] getIMSearchPool(){
        return searchPool;
    }

}
