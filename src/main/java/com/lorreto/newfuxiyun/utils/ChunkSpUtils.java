package com.lorreto.newfuxiyun.utils;

import com.google.gson.Gson;
import com.lorreto.newfuxiyun.ui.resources.activity.upload4chunk.adapter.FileItems;
import com.lorreto.newfuxiyun.ui.resources.activity.upload4chunk.adapter.FileListItems;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Keeps the paused chunked uploads across launches: one FileItems a local file (its url), saved as
 * JSON in the app's preferences, so the upload screen can offer them for resuming.
 */
public class ChunkSpUtils {
    private static final String KEY = "CHUNK_UPLOAD_LIST";
    private static ChunkSpUtils instance;

    public static synchronized ChunkSpUtils getInstance() {
        if (instance == null) {
            instance = new ChunkSpUtils();
        }
        return instance;
    }

    /** The saved uploads, newest first; an empty list when none is saved. */
    public ArrayList<FileItems> getChunk() {
        ArrayList<FileItems> out = new ArrayList<>();
        String json = SpUtils.getInstance().getString(KEY, "");
        if (!json.isEmpty()) {
            FileListItems saved = new Gson().fromJson(json, FileListItems.class);
            if (saved != null && saved.getFileItems() != null) {
                out.addAll(saved.getFileItems());
            }
        }
        return out;
    }

    /** Saves the state of one upload, in place of any saved before for the same file. */
    public void putChunk(FileItems item) {
        ArrayList<FileItems> all = getChunk();
        remove(all, item.getUrl());
        all.add(0, item);
        save(all);
    }

    public void removeChunk(String url) {
        ArrayList<FileItems> all = getChunk();
        if (remove(all, url)) {
            save(all);
        }
    }

    private static boolean remove(List<FileItems> all, String url) {
        boolean removed = false;
        for (Iterator<FileItems> it = all.iterator(); it.hasNext(); ) {
            String itemUrl = it.next().getUrl();
            if (itemUrl == null ? url == null : itemUrl.equals(url)) {
                it.remove();
                removed = true;
            }
        }
        return removed;
    }

    private void save(List<FileItems> all) {
        FileListItems list = new FileListItems();
        list.setFileItems(all);
        SpUtils.getInstance().put(KEY, new Gson().toJson(list));
    }
}
