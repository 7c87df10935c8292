/*
 * Groups constant holders for JSON-based endpoints, and most nested interfaces are empty
 * namespaces.
 */
package com.duowan.biz.json;

import com.duowan.ark.ArkValue;

/**
 * @describe json Constants
 */
public interface JsonConstants {

    interface Pay extends JsonConstants{
        interface Token {
        }

        interface BeanType {
        }
    }

    interface Treasure {
        /**
         * ArkValue.isTestEnv() picks between a plain HTTP test host with a port and an HTTPS host.
         * The choice is made once, when the interface is initialized, so it stays fixed for the
         * process.
         */
        public static final String treasureApiUrl = ArkValue.isTestEnv() ?
                "http://203.0.113.10:8012/hd/treasure/index.php?m=Api" :
                "https://campaign.example/treasure/index.php?m=Api&ticketType=2";

        public interface Action {
        }

        public interface Params {
        }
    }

    interface Award {
        /**
         * Selected the same way as the treasure endpoint, once at interface initialization.
         */
        public static final String awardApiUrl = ArkValue.isTestEnv() ?
                "http://203.0.113.10:8012/hd/awardcom/index.php?m=Api" :
                "https://campaign.example/awardcom/index.php?m=Api";

        public interface Action {
        }

        public interface Params {
        }

    }

    interface YyBindState {
        public interface Params {
        }
    }

    interface GuardType{
    }


    interface NobleOpType{
    }

    interface NobleOpSource{
    }
}
