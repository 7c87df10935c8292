/*
 * Holds one repository result as a status, optional data, a message and a status code. Companion
 * factories build each status, and the token checks compare the status code against a fixed list
 * of codes.
 */
package com.duowan.kiwi.mvvm.repository.model

data class RepositoryData<T>(
    val status: Status,
    val data: T?,
    val message: String?,
    val statusCode: Int = -1
) {

    enum class Status {
        SUCCESS,
        ERROR,
        LOADING,
        INIT
    }

    /**
     * True only for 403, whereas isTokenError also accepts the two account codes.
     */
    fun isTokenTimeOut(): Boolean {
        return statusCode == TOKEN_ERROR
    }

    /**
     * For example, 61017 is in errorTokenList, so this returns true even though isTokenTimeOut
     * returns false.
     */
    fun isTokenError(): Boolean {
        return statusCode in errorTokenList
    }

    fun isSuccess(): Boolean {
        return status == Status.SUCCESS
    }

    fun isLoading(): Boolean {
        return status == Status.LOADING
    }

    fun isError(): Boolean {
        return status == Status.ERROR
    }

    fun inInit(): Boolean {
        return status == Status.INIT
    }


    companion object {
        const val TOKEN_ERROR = 403
        const val ACCOUNT_ERROR = 61016
        const val ACCOUNT_DISABLE = 61017

        @JvmField
        val errorTokenList = intArrayOf(TOKEN_ERROR, ACCOUNT_ERROR, ACCOUNT_DISABLE)

        /**
         * Gives the same check as isTokenError without needing an instance.
         */
        fun isSpecificErrorToken(statusCode: Int) = statusCode in errorTokenList

        /**
         * Leaves statusCode at -1, so a success never counts as a token error.
         */
        fun <T> success(data: T?, msg: String? = null) = RepositoryData(
            status = Status.SUCCESS,
            data = data,
            message = msg
        )

        fun <T> init(data: T? = null) =
            RepositoryData(status = Status.INIT, data = data, message = null)

        /**
         * Only this factory takes a statusCode, so it is the only one whose result can pass the
         * token checks.
         */
        fun <T> error(msg: String, data: T? = null, statusCode: Int = -1) = RepositoryData(
            status = Status.ERROR,
            data = data,
            message = msg,
            statusCode = statusCode
        )

        fun <T> loading(data: T? = null, msg: String? = null) =
            RepositoryData(status = Status.LOADING, data = data, message = msg)

        internal const val MSG_SERVER_ERROR = "server_error"
        internal const val MSG_NETWORK_ERROR = "network_error"
    }
}
