package app.core

import java.security.NoSuchAlgorithmException

/**
 * The MD5 of these bytes as hex, the same as Md5Utils2.getMD5(bytes).
 */
@Throws(NoSuchAlgorithmException::class)
fun ByteArray.getMD5(): String = Md5Utils2.getMD5(this)
