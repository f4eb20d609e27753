/*
 * Streams a document behind a content Uri as an OkHttp request body without loading it into
 * memory. writeTo and contentLength each open their own stream from the ContentResolver, so each
 * write starts from the beginning and the length probe never consumes the upload stream.
 */
package com.lorreto.newfuxiyun.ui.resources;

import android.content.ContentResolver;
import android.net.Uri;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import okio.BufferedSink;
import okio.Okio;

public class DocumentRequestBody extends RequestBody {
    private final ContentResolver resolver;
    private final Uri uri;
    private final String mimeType;

    public DocumentRequestBody(ContentResolver resolver, Uri uri, String mimeType) {
        this.resolver = resolver;
        this.uri = uri;
        this.mimeType = mimeType;
    }

    @Override
    public MediaType contentType() {
        // MediaType.get throws IllegalArgumentException for a malformed type string.
        return MediaType.get(mimeType);
    }

    @Override
    public void writeTo(BufferedSink sink) throws IOException {
        try (InputStream input = resolver.openInputStream(uri)) {
            // A null stream means the provider could not open the Uri; it is raised as an
            // IOException so the call fails.
            if (input == null) throw new IOException("无法打开文件流");
            sink.writeAll(Okio.source(input));
        }
    }

    @Override
    public long contentLength() {
        try (InputStream input = resolver.openInputStream(uri)) {
            // Only a plain file stream exposes an exact size through its channel. Other streams
            // and any failure give -1, which OkHttp treats as unknown length.
            return (input instanceof FileInputStream)
                    ? ((FileInputStream) input).getChannel().size()
                    : -1L;
        } catch (Exception e) {
            return -1L;
        }
    }
}
