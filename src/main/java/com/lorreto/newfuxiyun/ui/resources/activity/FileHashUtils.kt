/*
 * Computes a file's MD5 as a 32-character lowercase hex string, streaming it through MessageDigest
 * in 8 KB chunks. Missing files, directories and any exception all yield null.
 */
package com.lorreto.newfuxiyun.ui.resources.activity

import java.io.File
import java.io.FileInputStream
import java.math.BigInteger
import java.security.MessageDigest

class FileHashUtils {

    /**
     * 计算指定文件的MD5哈希值。
     *
     * @param file 要计算MD5哈希值的文件。
     * @return 文件的MD5哈希值，如果计算过程中出现错误则返回null。
     */
    fun getFileMd5(file: File): String? {
        if (!file.exists() || !file.isFile) return null
        var fileInputStream: FileInputStream? = null
        try {
            // 创建文件输入流
            fileInputStream = FileInputStream(file)

            // 定义缓冲区并读取文件内容
            val buffer = ByteArray(8192)
            var readSize: Int
            val md5 = MessageDigest.getInstance("MD5")
            // read returns -1 at end of stream. Only readSize bytes are hashed, since the last
            // chunk is usually partial.
            while (fileInputStream.read(buffer).also { readSize = it } != -1) {
                // 更新MD5哈希值计算
                md5.update(buffer, 0, readSize)
            }

            // 计算最终的MD5哈希值并转换为字符串
            val digest = md5.digest()
            // toString drops leading zeros, so a digest starting 0x0f gives 31 digits until
            // padStart restores 32.
            val md5String = BigInteger(1, digest).toString(16)

            // 确保字符串长度为32，不足时补零
            return md5String.padStart(32, '0')
        } catch (e: Exception) {
            e.printStackTrace()
            return null
        } finally {
            // 确保文件输入流被正确关闭
            fileInputStream?.close()
        }
    }
}
