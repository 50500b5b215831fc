@file:JvmName("ImageStoreHandler")

package app.callback

import android.content.Context
import android.net.Uri
import app.callbacks2.SwitchingSuccessListener
import app.image.ImageCompressor
import app.ui.handlers.SuggestionFilterFunction
import com.google.firebase.ktx.Firebase
import com.google.firebase.storage.StorageReference
import com.google.firebase.storage.ktx.storage
import kotlinx.coroutines.DelicateCoroutinesApi
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream

@OptIn(DelicateCoroutinesApi::class)
fun compressFile(context: Context, file: File) {
    // Fire-and-forget: the caller is not told when compression ends or whether it failed. If
    // compress throws, the file is left unchanged.
    GlobalScope.launch {
        try {
            val compressedFile: File = ImageCompressor.compress(context, file)

            // Overwrite the original file with the compressed file
            copyFile(compressedFile, file)

        } catch (_: Exception) {
        }
    }
}

/**
 * Used to store a file in the cloud, always compress the file if it not a pdf !
 * @param context the context is required to compress the file if designated
 * @param uid the unique identifier of the file, it is set here to be registered in the cloud
 * @param fileName the file name with which the file will be registered in the cloud
 * @param file file which is to be uploaded
 * @param callback the callback function used to handle the result of the upload
 */
fun uploadSharedFile(
                    context: Context,
                    uid: String,
                    fileName: String,
                    file: File,
                    callback: (Boolean?) -> Void
) {
    // Only the base name is kept, so any directories in fileName are dropped.
    val name = getFileName(fileName)
    // The uid is both the folder and the name prefix. uid "abc" with "dir/photo.jpg" gives
    // "shared/abc/abc_photo.jpg". checkSharedFileExists and downloadSharedFile rebuild this same
    // path.
    val path = uid + "_" + name
    val fileStorage = Firebase.storage.reference
    val shareRef = fileStorage.child("shared/$uid/$path")

    // The check is case-sensitive, so a ".PDF" name takes the compression branch.
    if (fileName.endsWith(".pdf")) {
        // PDF files are uploaded without compression
        uploadFile(Uri.fromFile(file), shareRef, file, callback)
    } else {
        // Compress the file before uploading
        @OptIn(DelicateCoroutinesApi::class)
        GlobalScope.launch {
            // If compression fails, the uncompressed original is uploaded instead, so an upload is
            // still attempted.
            try {
                val compressedFile: File = ImageCompressor.compress(context, file)

                // Overwrite the original file with the compressed file
                copyFile(compressedFile, file)
                uploadFile(Uri.fromFile(file), shareRef, file, callback)

            } catch (_: Exception) {
                // Directly upload the original file
                uploadFile(Uri.fromFile(file), shareRef, file, callback)
            }
        }
    }
}

fun uploadFile(fileUri: Uri,
               filePath: StorageReference,
               file: File,
               callback: (Boolean?) -> Void) {

    filePath.putFile(fileUri)
        .addOnFailureListener(ImageUploadFailureListener(filePath, file, callback))
        .addOnSuccessListener(SerializerFunction(callback, 0)::invoke)
}

/**
 * Keeps only the last path segment, so "a/b/c.png" gives "c.png".
 */
fun getFileName(fileName: String): String {
    val file = File(fileName)
    return file.name
}

/**
 * Used to check whether the file exists in the cloud
 * @param fileUid the key identifying the file, used to create the directory in the cloud
 * @param fileName the name identifying the file, must be the same as the one originally used to store the file
 * @param callback the callback function used to handle the result of the call
 */
fun checkSharedFileExists(fileUid: String,
                          fileName: String,
                          callback: (Boolean?) -> Unit) {

    // Must match the name built by uploadSharedFile, or a stored file will not be found.
    val path = fileUid + "_" + getFileName(fileName)

    // Focus on the directory gathering all of the shared files
    val storage = Firebase.storage
    val storageRef = storage.reference

    val shareRef = storageRef.child("shared/$fileUid/$path")

    shareRef.downloadUrl.addOnSuccessListener(
        SwitchingSuccessListener(SuggestionFilterFunction(callback, 1), 1)
    ).addOnFailureListener(FailureCallback(callback, 1))
}

/**
 * Used to download a file from the cloud, if it exists
 * @param fileUid the key identifying the file, used to create the directory in the cloud
 * @param fileName the name identifying the file, must be the same as the one originally used to store the file
 * @param file the file where the data should be stored
 * @param callback the callback function used to handle the result of the call
 */
fun downloadSharedFile(fileUid: String,
                       fileName: String,
                       file: File,
                       callback: (Boolean?) -> Unit) {

    val path = fileUid + "_" + getFileName(fileName)

    // Focus on the directory gathering all of the shared files
    val storage = Firebase.storage
    val storageRef = storage.reference

    val shareRef = storageRef.child("shared/$fileUid/$path")

    shareRef.getFile(file).addOnSuccessListener(
        SerializerFunction(callback, 0)::invoke
    ).addOnFailureListener(
        RetryUploadFailureListener(shareRef, file, callback)
    )
}

/**
 * Used to download a file from the community storage
 * @param communityKey the key defining the community in which the file is saved
 * @param language the language directory in which the file is saved
 * @param communityUid the key identifying the file, used to create the directory in the cloud
 * @param fileName the name identifying the file, must be the same as the one originally used to store the file
 * @param file the file where the data should be stored
 * @param callback the callback function used to handle the result of the call
 */
fun downloadCommunityFile(communityKey: String,
                          language: String,
                          communityUid: String,
                          fileName: String,
                          file: File,
                          callback: (Boolean?) -> Unit
) {
    // Unlike shared files, the name gets no uid prefix. The uid is only a folder, as in
    // "community/key/en/uid/c.png".
    val path = getFileName(fileName)


    val storage = Firebase.storage
    val storageRef = storage.reference

    val shareRef = storageRef.child(
        "community/"+communityKey+"/"+language+"/" +communityUid+"/"+path
    )


    shareRef.getFile(file).addOnSuccessListener(
        SerializerFunction(callback, 0)::invoke
    ).addOnFailureListener(
        RetryUploadFailureListener(shareRef, file, callback)
    )
}

fun downloadRecipeFile(fileName: String,
                       file: File,
                       callback: (Boolean?) -> Unit) {

    // The name is used as given, so any subfolders in it are kept under "recipe/".
    val path = fileName

    // Focus on the directory gathering all of the recipe files
    val storage = Firebase.storage
    val storageRef = storage.reference

    val ref = storageRef.child("recipe/$path")

    ref.getFile(file).addOnSuccessListener(
        SerializerFunction(callback, 0)::invoke
    ).addOnFailureListener(
        RetryUploadFailureListener(ref, file, callback)
    )
}
/** Same as downloadRecipeFile: a "*"-marked recipe path is fetched into file. */
fun downloadToFile(fileName: String,
                   file: File,
                   callback: (Boolean?) -> Unit) {
    downloadRecipeFile(fileName, file, callback)
}

/** Same as checkSharedFileExists: callback gets whether uid's shared file is stored. */
fun fetchImage(fileUid: String,
               fileName: String,
               callback: (Boolean?) -> Unit) {
    checkSharedFileExists(fileUid, fileName, callback)
}

/** Same as compressFile: the photo is only compressed in place, nothing is uploaded. */
fun saveImage(context: Context, file: File) {
    compressFile(context, file)
}

/** Same as uploadSharedFile. */
fun uploadImage(context: Context,
                uid: String,
                fileName: String,
                file: File,
                callback: (Boolean?) -> Void) {
    uploadSharedFile(context, uid, fileName, file, callback)
}

/**
 * Method used to move the content of a file to another
 * @param src the original file
 * @param dst the targeted file
 */
fun copyFile(src: File?, dst: File?) {
    var inChannel: FileInputStream? = null
    // The copy goes to a file beside dst that replaces dst only once it is complete; then src is
    // deleted. On failure dst and src are kept and the error is rethrown. src must be non-null.
    var outChannel: FileOutputStream? = null
    var copied = false
    val part = File(dst!!.path + ".part")

    try {
        inChannel = FileInputStream(src)
        outChannel = FileOutputStream(part)
        val buffer = ByteArray(1024)
        var len: Int
        // read returns -1 at end of stream. A 2500-byte file is copied in reads of 1024, 1024 and
        // 452 bytes.
        while ((inChannel.read(buffer).also { len = it }) != -1) {
            outChannel.write(buffer, 0, len)
        }
        outChannel.flush()
        copied = true
    } finally {
        inChannel?.close()
        if (outChannel != null) {
            outChannel.close()
            if (copied && part.renameTo(dst)) src!!.delete() else part.delete()
        } else {
            if (copied) src!!.delete()
        }
    }
}
