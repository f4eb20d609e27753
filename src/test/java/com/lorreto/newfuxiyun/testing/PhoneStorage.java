/*
 * Serves shared phone storage to the code under test through one ContentProvider class, registered
 * under both the media store authority and the external storage documents authority, and backed by
 * one in-memory SQLite table named files. install must run first, because query, file and insert
 * use the static media database that only install creates. put writes a file into a public folder
 * and hands it to index, which adds or refreshes the file's row, keyed by its absolute path.
 * Content addresses are turned back into files by file. query answers a document address with a
 * one-row MatrixCursor and a media store address with SQL on the table.
 */
package com.lorreto.newfuxiyun.testing;

import android.app.Application;
import android.content.ContentProvider;
import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.CancellationSignal;
import android.os.Environment;
import android.os.ParcelFileDescriptor;
import android.provider.DocumentsContract;
import android.provider.MediaStore;
import android.provider.OpenableColumns;
import android.webkit.MimeTypeMap;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/**
 * A stand-in for the phone's shared storage as other apps serve it: the media store (content://media) that
 * galleries such as PictureSelector list, and the documents of the system's file picker
 * (content://com.android.externalstorage.documents). Files put on the phone land in its public folders
 * (Pictures, Movies, Music, Download) and are listed in the media store, newest first.
 */
public final class PhoneStorage extends ContentProvider {
    /**
     * Used to register the provider and, in file and query, to tell document addresses apart from
     * media store addresses.
     */
    static final String DOCUMENTS = "com.android.externalstorage.documents";
    /**
     * The columns carry media store names, so callers that ask for them by name get values, and
     * the _id primary key gives each row the id that insert appends to its address.
     */
    private static final String COLUMNS = "_id INTEGER PRIMARY KEY, _data TEXT, _display_name TEXT, mime_type TEXT, media_type INTEGER,"
            + " _size INTEGER, width INTEGER, height INTEGER, duration INTEGER, orientation INTEGER, bucket_id INTEGER,"
            + " bucket_display_name TEXT, relative_path TEXT, date_added INTEGER, date_modified INTEGER, datetaken INTEGER";

    /**
     * The Application that the table was built for; a new Application gets a new empty table.
     * media stays null until install runs.
     */
    private static Application installedFor;
    private static SQLiteDatabase media;

    /** Installs the media store and the documents provider on this run's phone (once). */
    static void install() {
        Application app = RuntimeEnvironment.getApplication();
        if (installedFor == app) return;
        installedFor = app;
        // A null path makes an in-memory database, so files indexed for an earlier Application are
        // not listed in the new one.
        media = SQLiteDatabase.create(null);
        media.execSQL("CREATE TABLE files (" + COLUMNS + ")");
        // Both authorities create instances of this class, and all of them share the static media
        // table.
        Robolectric.setupContentProvider(PhoneStorage.class, MediaStore.AUTHORITY);
        Robolectric.setupContentProvider(PhoneStorage.class, DOCUMENTS);
    }

    /**
     * Puts the user's file {@code name} on the phone: a file of this machine (a path), else a new photo drawn by
     * the phone when the name ends in .png or .jpg. Returns where it lies in the phone's storage.
     */
    static File put(String name) {
        install();
        File source = new File(name);
        String type = type(source.getName());
        File dir = new File(Environment.getExternalStorageDirectory(), type.startsWith("image/") ? Environment.DIRECTORY_PICTURES
                : type.startsWith("video/") ? Environment.DIRECTORY_MOVIES : type.startsWith("audio/") ? Environment.DIRECTORY_MUSIC
                : Environment.DIRECTORY_DOWNLOADS);
        dir.mkdirs();
        // Only the last name part is kept, so "dir/x.png" lands as Pictures/x.png. Putting the
        // same name again overwrites the file, and index then updates its existing row.
        File target = new File(dir, source.getName());
        try {
            // An existing file of this machine wins, even when its name ends in .png or .jpg.
            if (source.isFile()) {
                Files.copy(source.toPath(), target.toPath(), StandardCopyOption.REPLACE_EXISTING);
            } else if (type.equals("image/png") || type.equals("image/jpeg")) {
                Bitmap photo = Bitmap.createBitmap(640, 480, Bitmap.Config.ARGB_8888);
                // The hue comes from the name's hash, brought into 0..359 by floorMod, so a name
                // always gives the same colour. A hash of -30, for example, gives 330.
                new Canvas(photo).drawColor(Color.HSVToColor(new float[] {Math.floorMod(source.getName().hashCode(), 360), 0.5f, 0.75f}));
                try (FileOutputStream out = new FileOutputStream(target)) {
                    photo.compress(type.equals("image/png") ? Bitmap.CompressFormat.PNG : Bitmap.CompressFormat.JPEG, 90, out);
                }
            } else {
                throw new AssertionError("no file " + source.getAbsolutePath() + " (a new file can only be a photo: NAME.png or NAME.jpg)");
            }
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        index(target);
        return target;
    }

    /** Lists a file of the phone's storage in the media store (or lists it anew once it changed); returns its row's id. */
    static long index(File target) {
        String type = type(target.getName());
        File dir = target.getParentFile();
        int width = 0, height = 0, duration = 0;
        if (type.startsWith("video/") || type.startsWith("audio/")) {
            try {
                // This stays 0 when the bytes are neither an mp4 nor an mp3 that duration can
                // read.
                duration = PhoneMediaPlayer.duration(Files.readAllBytes(target.toPath()));
            } catch (IOException e) {
                throw new IllegalStateException(e);
            }
        } else if (type.startsWith("image/")) {
            BitmapFactory.Options size = new BitmapFactory.Options();
            size.inJustDecodeBounds = true;
            // Only the bounds are decoded. An unreadable or empty image, such as one made by
            // insert, reports -1, which the next lines clamp to 0.
            BitmapFactory.decodeFile(target.getPath(), size);
            width = Math.max(size.outWidth, 0);
            height = Math.max(size.outHeight, 0);
        }
        long now = System.currentTimeMillis() / 1000;
        ContentValues v = new ContentValues();
        v.put("_data", target.getAbsolutePath());
        v.put("_display_name", target.getName());
        v.put("mime_type", type);
        // These codes must match the ones that query maps from the address's kind: images 1, audio
        // 2, video 3.
        v.put("media_type", type.startsWith("image/") ? 1 : type.startsWith("audio/") ? 2 : type.startsWith("video/") ? 3 : 0);
        v.put("_size", target.length());
        v.put("width", width);
        v.put("height", height);
        v.put("duration", duration);
        v.put("orientation", 0);
        // The id comes from the folder name alone, so every file in Pictures shares one bucket.
        v.put("bucket_id", dir.getName().hashCode());
        v.put("bucket_display_name", dir.getName());
        v.put("relative_path", dir.getName() + "/");
        v.put("date_added", now);
        v.put("date_modified", now);
        // date_added and date_modified are in seconds, while datetaken is in milliseconds.
        v.put("datetaken", now * 1000);
        String[] at = {target.getAbsolutePath()};
        // The code updates first and inserts only when no row matched, so indexing a file again
        // keeps its id.
        if (media.update("files", v, "_data=?", at) == 0) return media.insert("files", null, v);
        try (Cursor c = media.query("files", new String[] {"_id"}, "_data=?", at, null, null, null)) {
            // The update matched at least one row here, so a row with this path exists for
            // moveToFirst.
            c.moveToFirst();
            return c.getLong(0);
        }
    }

    /** The address that the system's file picker hands back for a file in the phone's storage. */
    static Uri document(File file) {
        String root = Environment.getExternalStorageDirectory().getAbsolutePath() + "/";
        // The file must lie under external storage. For example, <root>/Pictures/a.png becomes
        // document id "primary:Pictures/a.png".
        return DocumentsContract.buildDocumentUri(DOCUMENTS, "primary:" + file.getAbsolutePath().substring(root.length()));
    }

    static String type(String name) {
        int dot = name.lastIndexOf('.');
        // The last dot decides, so "a.tar.gz" looks up "gz". The extension is lowercased, and a
        // name with no dot or an unknown extension falls back to octet-stream, which put files
        // under Download.
        String t = dot < 0 ? null : MimeTypeMap.getSingleton().getMimeTypeFromExtension(name.substring(dot + 1).toLowerCase());
        return t == null ? "application/octet-stream" : t;
    }

    // ---- the providers ----

    @Override
    public boolean onCreate() {
        return true;
    }

    /** The file an address names: a document "primary:Pictures/a.png", or a media store row by its id. */
    static File file(Uri uri) throws FileNotFoundException {
        if (DOCUMENTS.equals(uri.getAuthority())) {
            String id = DocumentsContract.getDocumentId(uri);
            // The part after the first colon is taken relative to external storage, which reverses
            // document().
            return new File(Environment.getExternalStorageDirectory(), id.substring(id.indexOf(':') + 1));
        }
        // A media store address is looked up by its last segment as _id. A segment that matches no
        // row falls through to FileNotFoundException.
        try (Cursor c = media.query("files", new String[] {"_data"}, "_id=?", new String[] {uri.getLastPathSegment()}, null, null, null)) {
            if (c.moveToFirst()) return new File(c.getString(0));
        }
        throw new FileNotFoundException(uri.toString());
    }

    @Override
    public Cursor query(Uri uri, String[] projection, Bundle args, CancellationSignal signal) {
        if (DOCUMENTS.equals(uri.getAuthority())) {
            File f;
            try {
                f = file(uri);
            } catch (FileNotFoundException e) {
                return null;
            }
            // A null projection gets the display name and the size.
            String[] cols = projection != null ? projection : new String[] {OpenableColumns.DISPLAY_NAME, OpenableColumns.SIZE};
            MatrixCursor c = new MatrixCursor(cols);
            Object[] row = new Object[cols.length];
            for (int i = 0; i < cols.length; i++) {
                // Columns other than name, size and MIME type are given null.
                row[i] = cols[i].equals(OpenableColumns.DISPLAY_NAME) ? f.getName() : cols[i].equals(OpenableColumns.SIZE) ? f.length()
                        : cols[i].equals(DocumentsContract.Document.COLUMN_MIME_TYPE) ? type(f.getName()) : null;
            }
            c.addRow(row);
            return c;
        }
        Bundle a = args == null ? Bundle.EMPTY : args;
        String where = a.getString(ContentResolver.QUERY_ARG_SQL_SELECTION);
        String[] whereArgs = a.getStringArray(ContentResolver.QUERY_ARG_SQL_SELECTION_ARGS);
        List<String> path = uri.getPathSegments();
        String kind = path.size() > 1 ? path.get(1) : "file";
        int mediaType = kind.equals("images") ? 1 : kind.equals("audio") ? 2 : kind.equals("video") ? 3 : 0;
        List<String> values = new ArrayList<>();
        // The caller's selection is put in parentheses, so an OR inside it can't escape the
        // media_type filter.
        if (mediaType != 0) {
            where = "media_type=?" + (where == null ? "" : " AND (" + where + ")");
            values.add(String.valueOf(mediaType));
        }
        // images/media/7 has four segments and file/7 has three; either one names a single row.
        if (path.size() > 3 || (path.size() == 3 && kind.equals("file"))) {
            where = "_id=?" + (where == null ? "" : " AND (" + where + ")");
            // The id goes in at index 0 because _id=? is now first in the where clause. For
            // example, images/media/7 with "mime_type=?" and ["image/png"] gives "_id=? AND
            // (media_type=? AND (mime_type=?))" with ["7","1","image/png"].
            values.add(0, String.valueOf(ContentUris.parseId(uri)));
        }
        if (whereArgs != null) values.addAll(Arrays.asList(whereArgs));
        whereArgs = values.toArray(new String[0]);
        // Rows are ordered, grouped and limited only when the caller's bundle asks for it.
        return media.query("files", projection, where, whereArgs, a.getString(ContentResolver.QUERY_ARG_SQL_GROUP_BY), null,
                a.getString(ContentResolver.QUERY_ARG_SQL_SORT_ORDER), a.getString(ContentResolver.QUERY_ARG_SQL_LIMIT));
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        // Calls with the older signature are packed into a bundle, so both signatures share one
        // path.
        return query(uri, projection, ContentResolver.createSqlQueryBundle(selection, selectionArgs, sortOrder), null);
    }

    @Override
    public String getType(Uri uri) {
        try {
            // The type comes from the resolved file's extension. An address that names no file
            // gives null.
            return type(file(uri).getName());
        } catch (FileNotFoundException e) {
            return null;
        }
    }

    @Override
    public ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
        // parseMode turns a mode such as "r" or "rw" into flags. An address that resolves to no
        // file throws FileNotFoundException from file.
        return ParcelFileDescriptor.open(file(uri), ParcelFileDescriptor.parseMode(mode));
    }

    /** A new entry (a camera's photo): an empty file in Pictures (or Movies) under its display name. */
    @Override
    public Uri insert(Uri uri, ContentValues values) {
        String name = values.getAsString(MediaStore.MediaColumns.DISPLAY_NAME);
        // Without a display name, or at the documents authority, nothing is created.
        if (name == null || !MediaStore.AUTHORITY.equals(uri.getAuthority())) return null;
        // Only video names go to Movies; every other name goes to Pictures.
        File dir = new File(Environment.getExternalStorageDirectory(), type(name).startsWith("video/") ? Environment.DIRECTORY_MOVIES
                : Environment.DIRECTORY_PICTURES);
        File f = new File(dir, name);
        try {
            dir.mkdirs();
            // createNewFile leaves a file that already exists unchanged, and index then refreshes
            // its row.
            f.createNewFile();
        } catch (IOException e) {
            return null;
        }
        // The appended id is the row's _id, so openFile on the returned address finds this file
        // through file.
        return ContentUris.withAppendedId(uri, index(f));
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        return 0;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        return 0;
    }
}
