/*
 * Lets the user pick a file with the system document picker, copies the chosen content into a
 * cache file and walks it in 5 MiB slices on an IO coroutine. Each slice goes to uploadChunk, then
 * the progress bar is updated on the main thread, and a toast reports success or the first
 * exception. All upload coroutines are children of uploadJob, which onDestroy cancels.
 * onActivityResult routes the picker result into the chunk upload, while a PictureSelector result
 * only gathers file paths.
 */
package com.lorreto.newfuxiyun.ui.resources.activity

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.widget.Button
import android.widget.ProgressBar
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import com.lorreto.newfuxiyun.R
import com.luck.picture.lib.basic.PictureSelector
import com.luck.picture.lib.config.PictureConfig
import com.luck.picture.lib.entity.LocalMedia
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.IOException
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import okhttp3.FormBody
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import okio.Buffer

class ChunkActivity : AppCompatActivity() {
    private lateinit var btnUpload: Button
    lateinit var progressBar: ProgressBar
    /**
     * Parent of every upload coroutine started in uploadFileInChunks; cancelling it stops the
     * chunk loop at its next suspension point, such as the withContext progress update.
     */
    private val uploadJob = Job()
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_chunk)
        btnUpload = findViewById(R.id.selectFile)
        progressBar = findViewById(R.id.progressBar)
        btnUpload.setOnClickListener {
            openFilePicker()
        }
    }

    override fun onDestroy() {
        uploadJob.cancel()
        super.onDestroy()
    }

    private fun uploadFileInChunks(
        file: File
    ) {
        val fileSize = file.length()
        val CHUNK_SIZE = 5 * 1024 * 1024
        // Ceiling division: a 12 MiB file gives (12 + 5 - 1) MiB / 5 MiB = 3 chunks, the last one
        // 2 MiB long. An empty file gives 0 chunks, so the loop is skipped and the success toast
        // shows at once.
        val chunkCount = (fileSize + CHUNK_SIZE - 1) / CHUNK_SIZE
        Log.i("TTTA", "总大小:" + fileSize + "/分片数:" + chunkCount)
        // 固定的上传ID
        val uploadId = "123123"
        // A new scope is built on each call but all share uploadJob, so uploads from several picks
        // can run concurrently and all stop together on destroy.
        CoroutineScope(Dispatchers.IO + uploadJob).launch {
            try {
                for (chunkIndex in 0 until chunkCount) {
                    val start = CHUNK_SIZE * chunkIndex
                    // The buffer is a full chunk except for the final one, which gets only the
                    // remaining bytes; start is a Long because chunkIndex is.
                    val buffer = ByteArray((minOf(CHUNK_SIZE + start, fileSize) - start).toInt())
                    // The file is reopened for each chunk and skipped forward to start, so each
                    // chunk is read independently of the others.
                    FileInputStream(file).use { inputStream ->
                        inputStream.skip(start)
                        inputStream.read(buffer)
                    }

                    // 上传分片
                    uploadChunk(file, uploadId, chunkIndex + 1, chunkCount, buffer)

                    // 更新进度
                    val progress = ((chunkIndex + 1) * 100 / chunkCount).toInt()
                    // Progress is an integer percent of chunks done; with 3 chunks it goes 33, 66,
                    // 100. Views may only be touched on the main thread, hence the switch.
                    withContext(Dispatchers.Main) {
                        progressBar.progress = progress
                    }
                }

                withContext(Dispatchers.Main) {
                    Toast.makeText(this@ChunkActivity, "上传成功", Toast.LENGTH_SHORT).show()
                }
            } catch (e: Exception) {
                // Any exception from reading or from uploadChunk ends the whole loop, so later
                // chunks are not attempted.
                withContext(Dispatchers.Main) {
                    Toast.makeText(this@ChunkActivity, "上传失败: ${e.message}", Toast.LENGTH_SHORT).show()
                }
            }
        }
    }

    /**
     * Takes a 1-based chunkIndex and the chunk bytes, and builds a fresh OkHttpClient plus two
     * multipart form bodies on every call, each carrying the bytes under the form field file.
     */
    suspend fun uploadChunk(
        file: File,
        uploadId: String,
        chunkIndex: Long,
        totalChunks: Long,
        data: ByteArray
    ) {
        val client = OkHttpClient.Builder()
            .followRedirects(true)
            .followSslRedirects(true)
            .retryOnConnectionFailure(true)
            .connectTimeout(60, TimeUnit.SECONDS)
            .writeTimeout(60, TimeUnit.SECONDS)
            .readTimeout(60, TimeUnit.SECONDS)
            .cache(null)
            .addInterceptor { chain ->
                val originalRequest = chain.request()
                val requestBody = originalRequest.body

                // The interceptor logs the outgoing body by writing it into an okio Buffer and
                // reading it back as UTF-8, then forwards the request with a fixed User-Agent
                // header and the body unchanged.
                val buffer = Buffer()
                if (requestBody != null) {
                    requestBody.writeTo(buffer) // 直接打印请求体内容
                    Log.d("RequestBody", buffer.readUtf8())
                }

                val request =  chain.request().newBuilder()
                    .header("User-Agent", "AndroidUploadService/1.0.0")
                    .build()
                chain.proceed(request)
            }
            .build()


        // The part name joins the source name, a marker and the index: for a.jpg and chunkIndex 2
        // it becomes a.jpgname2.jpg.
        val requestBody = MultipartBody.Builder()
            .setType(MultipartBody.FORM)
            .addFormDataPart("file", file.name+"name"+chunkIndex+".jpg", data.toRequestBody("multipart/form-data".toMediaType()))
            .build()

        val requestBody1 = MultipartBody.Builder().setType(MultipartBody.FORM)
            .apply {
                val requestBodys = data.toRequestBody("multipart/form-data".toMediaTypeOrNull())
                addFormDataPart("file", file.name + "part" + chunkIndex + ".jpg", requestBodys)
                requestBodys
            }
            .build()

        // 获取 MultipartBody 的各个部分
        val parts = requestBody1.parts
    }

    /**
     * Posts the upload id as a form field. execute blocks until the response arrives, any non-2xx
     * status becomes an IOException carrying the status code, and use closes the response either
     * way.
     */
    private suspend fun notifyServerToMerge(uploadId: String) {
        val client = OkHttpClient()
        val requestBody = FormBody.Builder()
            .add("uploadId", uploadId)
            .build()

        val request = Request.Builder()
            .url("http://203.0.113.10:51327/upload/file-fragmente-upload")
            .post(requestBody)
            .build()

        client.newCall(request).execute().use { response ->
            if (!response.isSuccessful) throw IOException("合并失败: ${response.code}")
        }
    }


    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // READ_REQUEST_CODE comes from openFilePicker, and CHOOSE_REQUEST from PictureSelector.
        if (requestCode == READ_REQUEST_CODE && resultCode == Activity.RESULT_OK) {
            // With EXTRA_ALLOW_MULTIPLE the picker returns several choices in clipData and a
            // single one only in data, so both forms are checked.
            data?.let { intent ->
                // 检查是否是多选
                if (intent.clipData != null) {
                    // 处理多选文件
                    val uris = ArrayList<String>()
                    val clipData = intent.clipData!!
                    for (i in 0 until clipData.itemCount) {
                        val uri = clipData.getItemAt(i).uri
                        uris.add(uri.toString()) // 获取每个 Uri
                    }
                    // Only the first selected Uri is copied and uploaded.
                    val filePath = uris[0]
                    val file = copyUriToFile(this, Uri.parse(filePath)) ?: return@let
                    uploadFileInChunks(file)
                } else intent.data?.also { uri ->
                    Log.i("TTTA","文件路径:"+uri.toString())
                    // 处理单个文件 Uri
                    val tempFile = copyUriToFile(this, uri)
                    val filePath: String? = tempFile?.absolutePath
                    Log.i("TTTA","文件路径处理后:"+filePath)
                    // Leaves the also block without uploading when the copy failed and filePath is
                    // null.
                    val file = File(filePath ?: return@also)
                    uploadFileInChunks(file)
                }
            }
        } else if (requestCode == PictureConfig.CHOOSE_REQUEST && resultCode == Activity.RESULT_OK) {
            // For a PictureSelector result, each selected item's realPath is gathered into
            // filePaths, which stays local to this branch.
            val selects: ArrayList<LocalMedia>? = PictureSelector.obtainSelectorList(data)
            val filePaths: ArrayList<String> = ArrayList()
            if (selects != null && selects.size >= 0) {
                for (i in selects.indices) {
                    filePaths.add(selects[i].realPath.toString())
                }
            }
        }

    }

    /**
     * Opens the system document picker for any MIME type; its result comes back through
     * onActivityResult under READ_REQUEST_CODE.
     */
    fun openFilePicker() {
        val intent = Intent(Intent.ACTION_OPEN_DOCUMENT).apply {
            addCategory(Intent.CATEGORY_OPENABLE)
            type = "*/*"  // 选择所有文件类型
            // 允许多选
            putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true)
            // 授予读取及持久化 Uri 权限
            flags = Intent.FLAG_GRANT_READ_URI_PERMISSION or Intent.FLAG_GRANT_PERSISTABLE_URI_PERMISSION
        }
        startActivityForResult(intent, READ_REQUEST_CODE)
    }
    /**
     * Streams the Uri content into cacheDir under one fixed name, so each copy overwrites the
     * last. Returns null when the resolver gives no stream or any step throws.
     */
    fun copyUriToFile(context: Context, uri: Uri): File? {
        try {
            val inputStream = context.contentResolver.openInputStream(uri) ?: return null
            val tempFile = File(context.cacheDir, "temp_file") // 创建一个临时文件
            inputStream.use { FileOutputStream(tempFile).use { outputStream ->
                inputStream.copyTo(outputStream)
            } }
            return tempFile
        } catch (e: Exception) {
            e.printStackTrace()
            return null
        }
    }
    companion object {
        // 请求代码
        private const val READ_REQUEST_CODE: Int = 0x7
    }


}
