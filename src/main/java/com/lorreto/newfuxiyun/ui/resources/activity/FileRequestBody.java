/*
 * Makes an OkHttp request body that streams a content URI's bytes through a ContentResolver. Each
 * write or length query reopens the URI, so the body can be written more than once. The stream is
 * always closed afterwards.
 */
package com.lorreto.newfuxiyun.ui.resources.activity;

import android.content.ContentResolver;
import android.net.Uri;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import okio.BufferedSink;
import okio.Okio;

public class FileRequestBody extends RequestBody {
    private final ContentResolver resolver;
    private final Uri uri;
    private final MediaType mediaType;

    public FileRequestBody(ContentResolver resolver, Uri uri, MediaType mediaType) {
        this.resolver = resolver;
        this.uri = uri;
        this.mediaType = mediaType;
    }

    @Override
    public MediaType contentType() {
        return mediaType;
    }

    @Override
    public void writeTo(BufferedSink sink) throws IOException {
        // A null stream means the resolver could not open the URI, so the write fails with an
        // IOException rather than sending an empty body.
        try (InputStream inputStream = resolver.openInputStream(uri)) {
            if (inputStream != null) {
                sink.writeAll(Okio.source(inputStream));
            } else {
                throw new IOException("Cannot open input stream");
            }
        }
    }

    @Override
    public long contentLength() throws IOException {
        try (InputStream inputStream = resolver.openInputStream(uri)) {
            // An exact size is known only when the resolver returns a file-backed stream; any
            // other stream gives -1, which OkHttp treats as an unknown length.
            if (inputStream instanceof FileInputStream) {
                return ((FileInputStream) inputStream).getChannel().size();
            }
        }
        return -1;
    }
}
