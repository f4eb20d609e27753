/*
 * Sorts a URI into image, video, audio, document, PDF or 3D model. It first checks the MIME type
 * reported by the ContentResolver and falls back to the file extension taken from the URI. Each
 * public is-method passes one pair of fixed sets to the shared set-based checkType. The 3D check
 * looks only at the extension, and the list-returning overload just reports both values without
 * choosing a category.
 */
package com.lorreto.newfuxiyun.ui.resources.activity;

import android.content.ContentResolver;
import android.net.Uri;
import android.util.Log;
import android.webkit.MimeTypeMap;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

public class FileTypeChecker {
    private static final Set<String> IMAGE_MIME_TYPES = new HashSet<>(Arrays.asList(
            "image/jpeg", "image/jpg", "image/png", "image/gif", "image/bmp", "image/x-ms-bmp",
            "image/heic", "image/vnd.adobe.photoshop", "image/x-icon", "image/tiff",
            "image/webp", "image/svg+xml"));
    private static final Set<String> IMAGE_EXTENSIONS = new HashSet<>(Arrays.asList(
            "jpg", "jpeg", "png", "gif", "bmp", "raw", "heic", "psd", "ico", "tiff", "tif", "webp", "svg"));

    private static final Set<String> VIDEO_MIME_TYPES = new HashSet<>(Arrays.asList(
            "video/mp4", "video/avi", "video/x-ms-wmv", "video/x-flv", "video/mpeg",
            "video/3gpp", "video/x-matroska", "video/quicktime", "video/mp2t"));
    private static final Set<String> VIDEO_EXTENSIONS = new HashSet<>(Arrays.asList(
            "mp4", "avi", "wmv", "flv", "mpeg", "mpg", "3gp", "mkv", "mov", "ts"));

    private static final Set<String> AUDIO_MIME_TYPES = new HashSet<>(Arrays.asList(
            "audio/mpeg", "audio/wav", "audio/aac", "audio/mp4", "audio/ogg", "audio/amr",
            "audio/x-ms-wma"));
    private static final Set<String> AUDIO_EXTENSIONS = new HashSet<>(Arrays.asList(
            "mp3", "wav", "aac", "m4a", "ogg", "amr", "wma"));

    /**
     * Includes application/pdf and the "pdf" extension, so any PDF also passes isText as well as
     * isPDF.
     */
    private static final Set<String> TEXT_MIME_TYPES = new HashSet<>(Arrays.asList(
            "text/plain", "application/msword", "application/vnd.openxmlformats-officedocument.wordprocessingml.document",
            "application/vnd.ms-powerpoint", "application/vnd.openxmlformats-officedocument.presentationml.presentation",
            "application/pdf", "text/html", "text/markdown",
            "application/vnd.oasis.opendocument.text", "application/vnd.ms-xpsdocument"));
    /**
     * A one-entry set so that isPDF can reuse the generic MIME-then-extension check.
     */
    private static final  Set<String> PDF =new HashSet<>(Arrays.asList("application/pdf"));

    private static final Set<String> TEXT_EXTENSIONS = new HashSet<>(Arrays.asList(
            "txt", "doc", "docx", "ppt", "pptx", "pdf", "html", "htm", "md", "odt", "xps"));

    private static final Set<String> TEXT_PDF = new HashSet<>(Arrays.asList(
            "pdf"));

    /**
     * No MIME set exists for 3D models, so these extensions are the only test for them.
     */
    private static final Set<String> THREED_EXTENSIONS = new HashSet<>(Arrays.asList(
            "gltf", "glb", "obj", "fbx", "stl", "dae", "usd", "usdz","3mf"));

    public static boolean isImage(Uri uri, ContentResolver contentResolver) {
        return checkType(uri, contentResolver, IMAGE_MIME_TYPES, IMAGE_EXTENSIONS);
    }

    public static boolean isVideo(Uri uri, ContentResolver contentResolver) {
        return checkType(uri, contentResolver, VIDEO_MIME_TYPES, VIDEO_EXTENSIONS);
    }

    public static boolean isAudio(Uri uri, ContentResolver contentResolver) {
        return checkType(uri, contentResolver, AUDIO_MIME_TYPES, AUDIO_EXTENSIONS);
    }

    public static boolean isText(Uri uri, ContentResolver contentResolver) {
        return checkType(uri, contentResolver, TEXT_MIME_TYPES, TEXT_EXTENSIONS);
    }

    public static boolean isPDF(Uri uri, ContentResolver contentResolver) {
        return checkType(uri, contentResolver, PDF, TEXT_PDF);
    }

    public static boolean is3DModel(Uri uri, ContentResolver contentResolver) {
        String extension = getFileExtension(uri);
        return THREED_EXTENSIONS.contains(extension);
    }

    /**
     * A MIME match returns true at once; only after a miss does the extension decide. Example: a
     * content URI reported as "image/png" is an image even without a dot in its path, while a file
     * path ending ".JPG" with no reported type passes through the lowercased extension "jpg". MIME
     * strings are compared exactly as the resolver returns them.
     */
    public static boolean checkType(Uri uri, ContentResolver contentResolver,
                                    Set<String> mimeTypes, Set<String> extensions) {

        String mimeType = contentResolver.getType(uri);
        if (mimeType != null && mimeTypes.contains(mimeType)) {
            return true;
        }
        String extension = getFileExtension(uri);
        return extension != null && extensions.contains(extension);
    }

    /**
     * Returns a two-element list, MIME type first and extension second; the MIME entry is null
     * when the resolver knows no type.
     */
    public static ArrayList<String> checkType(Uri uri, ContentResolver contentResolver) {

        String mimeType = contentResolver.getType(uri);
        String extension = getFileExtension(uri);

        ArrayList<String>list=new ArrayList<>();
        list.add(mimeType);
        list.add(extension);

        Log.i("TTTA","检查文件类型："+mimeType +"//"+ extension);

        return list;
    }


    /**
     * Takes the text after the last dot in the URI path and lowercases it, so "/files/report.PDF"
     * gives "pdf". A null path or a path without a dot falls back to parsing the full URI string.
     */
    private static String getFileExtension(Uri uri) {
        String path = uri.getPath();
        if (path != null) {
            int dotIndex = path.lastIndexOf('.');
            if (dotIndex != -1) {
                return path.substring(dotIndex + 1).toLowerCase();
            }
        }
        // getFileExtensionFromUrl returns an empty string when it finds no extension, and no set
        // contains that, so such URIs fail every extension check.
        return MimeTypeMap.getFileExtensionFromUrl(uri.toString()).toLowerCase();
    }
}
