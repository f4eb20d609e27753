package com.lorreto.newfuxiyun.utils.download

import android.content.Context
import android.provider.MediaStore
import java.io.File

object FileUtils {
    /** Puts a copy of the picture file into the device's photo album. */
    fun saveImage(context: Context, file: File) {
        MediaStore.Images.Media.insertImage(context.contentResolver, file.absolutePath, file.name, null)
    }
}
