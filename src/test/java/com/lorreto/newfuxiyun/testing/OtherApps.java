package com.lorreto.newfuxiyun.testing;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipData;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;
import androidx.recyclerview.widget.RecyclerView;
import com.luck.picture.lib.adapter.PictureImageGridAdapter;
import com.luck.picture.lib.basic.PictureSelectorSupporterActivity;
import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.Consumer;
import org.robolectric.RuntimeEnvironment;

/**
 * What the phone's own apps do for the app, as the user answers them: the system's permission dialog (Allow or
 * Deny), its file picker and the camera (the files the user picks, the photo taken). An intent that one of them takes is held here until the
 * user answers, and the answer goes back to the screen that asked as the system gives it: its activity result,
 * which the framework hands to onRequestPermissionsResult of the screen or of its fragment, or the picked files'
 * addresses (content URIs of the phone's storage). In the app's own gallery (PictureSelector) the user taps the
 * picked files and its done button, which hands them back as that library does.
 */
final class OtherApps {
    private final Consumer<String> narrator;
    private final List<Asked> permissions = new ArrayList<>();
    private Asked picker;
    private final List<File> toPick = new ArrayList<>();

    /** A request that waits for the user: the screen that started it and the intent it started. */
    private static final class Asked {
        final Activity from;
        final Intent intent;

        Asked(Activity from, Intent intent) {
            this.from = from;
            this.intent = intent;
        }
    }

    OtherApps(Consumer<String> narrator) {
        this.narrator = narrator;
        // The phone has a camera app (a library looks for one before it starts it).
        ResolveInfo camera = new ResolveInfo();
        camera.activityInfo = new ActivityInfo();
        camera.activityInfo.packageName = "com.android.camera2";
        camera.activityInfo.name = "com.android.camera.CaptureActivity";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addResolveInfoForIntent(new Intent(MediaStore.ACTION_IMAGE_CAPTURE), camera);
    }

    /** Takes an intent that the app started and that one of these apps answers; false for any other. */
    boolean takes(Activity from, Intent intent) {
        if (from != null && isPicker(intent)) {
            picker = new Asked(from, intent);
            String app = MediaStore.ACTION_IMAGE_CAPTURE.equals(intent.getAction()) ? "camera" : "file picker";
            narrator.accept("[system] opens the " + app + " for " + Phone.name(from) + (toPick.isEmpty() ? " (choose with --pick FILE)" : ""));
            return true;
        }
        if (from == null || !PackageManager.ACTION_REQUEST_PERMISSIONS.equals(intent.getAction())) return false;
        String[] names = intent.getStringArrayExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_NAMES);
        permissions.add(new Asked(from, intent));
        narrator.accept("[system] asks: allow " + Phone.name(from) + " " + String.join(", ", Arrays.asList(names))
                + "? (--allow / --deny)");
        return true;
    }

    /**
     * Answers the permission dialog on screen as the user taps Allow ({@code allow}) or Deny. A permission that
     * is denied makes the next request of it show the app's explanation first (as Android does).
     */
    void answerPermissions(boolean allow) {
        permissions.removeIf(a -> a.from.isFinishing() || a.from.isDestroyed());
        if (permissions.isEmpty()) throw new AssertionError("no permission dialog is open");
        Asked a = permissions.remove(0);
        String[] names = a.intent.getStringArrayExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_NAMES);
        int[] results = new int[names.length];
        for (int i = 0; i < names.length; i++) {
            if (allow) shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(names[i]);
            results[i] = a.from.checkSelfPermission(names[i]);
            boolean refused = results[i] != PackageManager.PERMISSION_GRANTED;
            shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).setShouldShowRequestPermissionRationale(names[i], refused);
        }
        narrator.accept("[system] " + (allow ? "allowed: " : "denied: ") + String.join(", ", names));
        Intent answer = new Intent(PackageManager.ACTION_REQUEST_PERMISSIONS)
                .putExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_NAMES, names)
                .putExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_RESULTS, results);
        shadowOf(a.from).receiveResult(a.intent, Activity.RESULT_OK, answer);
    }

    private static boolean isPicker(Intent i) {
        String a = i.getAction();
        if (Intent.ACTION_CHOOSER.equals(a)) {
            Intent inner = i.getParcelableExtra(Intent.EXTRA_INTENT);
            return inner != null && isPicker(inner);
        }
        return Intent.ACTION_GET_CONTENT.equals(a) || Intent.ACTION_OPEN_DOCUMENT.equals(a) || MediaStore.ACTION_IMAGE_CAPTURE.equals(a);
    }

    /** Puts the user's files on the phone; they are picked in the picker that is open or opens next. */
    void pick(String... names) {
        for (String n : names) toPick.add(PhoneStorage.put(n));
        narrator.accept("[system] on the phone: " + names(toPick));
    }

    /** Picks the files the user named once a picker shows them: the system's picker, or PictureSelector's grid. */
    void pickWhenReady(Phone phone) {
        if (toPick.isEmpty()) return;
        if (picker != null && !picker.from.isDestroyed() && MediaStore.ACTION_IMAGE_CAPTURE.equals(picker.intent.getAction())) {
            // The camera takes the first file as its photo: into the address it was given, else as a small picture.
            File photo = toPick.get(0);
            Uri out = picker.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
            Intent taken = new Intent();
            try {
                if (out != null) {
                    try (OutputStream o = picker.from.getContentResolver().openOutputStream(out)) {
                        Files.copy(photo.toPath(), o);
                    }
                    PhoneStorage.index(PhoneStorage.file(out));
                } else {
                    taken.putExtra("data", BitmapFactory.decodeFile(photo.getPath()));
                }
            } catch (IOException e) {
                throw new IllegalStateException(e);
            }
            narrator.accept("[user] takes a photo with the camera: " + names(toPick.subList(0, 1)));
            answerPicker(phone, taken);
            return;
        }
        if (picker != null && !picker.from.isDestroyed()) {
            Intent chosen = new Intent();
            List<Uri> uris = new ArrayList<>();
            for (File f : toPick) uris.add(PhoneStorage.document(f));
            if (uris.size() == 1) {
                chosen.setData(uris.get(0));
            } else {
                ClipData clip = ClipData.newRawUri(null, uris.get(0));
                for (Uri u : uris.subList(1, uris.size())) clip.addItem(new ClipData.Item(u));
                chosen.setClipData(clip);
            }
            chosen.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            narrator.accept("[system] the file picker hands back " + uris);
            answerPicker(phone, chosen);
            return;
        }
        permissions.removeIf(a -> a.from.isFinishing() || a.from.isDestroyed());
        if (!(phone.current() instanceof PictureSelectorSupporterActivity) || !permissions.isEmpty()) return;
        RecyclerView grid = (RecyclerView) phone.findOrNull("recycler");
        for (int tries = 0; tries < 100 && (grid == null || positions(grid) == null); tries++) {
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(30);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
            grid = (RecyclerView) phone.findOrNull("recycler");
        }
        List<Integer> at = grid == null ? null : positions(grid);
        if (at == null) throw new AssertionError("the gallery doesn't list " + toPick);
        narrator.accept("[user] taps " + names(toPick) + " in the gallery, then its done button");
        toPick.clear();
        for (int p : at) {
            grid.scrollToPosition(p);
            phone.settle();
            View cell = grid.findViewHolderForAdapterPosition(p).itemView;
            phone.tap(cell.findViewById(com.luck.picture.lib.R.id.btnCheck));
        }
        phone.tap("ps_complete_select");
    }

    private void answerPicker(Phone phone, Intent result) {
        Asked a = picker;
        picker = null;
        toPick.clear();
        shadowOf(a.from).receiveResult(a.intent, Activity.RESULT_OK, result);
        phone.settle();
    }

    /** Where the files to pick stand in the gallery's grid, or null while it doesn't list them all. */
    private List<Integer> positions(RecyclerView grid) {
        if (!(grid.getAdapter() instanceof PictureImageGridAdapter)) return null;
        PictureImageGridAdapter a = (PictureImageGridAdapter) grid.getAdapter();
        List<Integer> out = new ArrayList<>();
        for (File f : toPick) {
            int i = 0;
            while (i < a.getData().size() && !f.getAbsolutePath().equals(a.getData().get(i).getRealPath())) i++;
            if (i == a.getData().size()) return null;
            out.add(i + (a.isDisplayCamera() ? 1 : 0));
        }
        return out;
    }

    private static List<String> names(List<File> files) {
        List<String> out = new ArrayList<>();
        for (File f : files) out.add(f.getParentFile().getName() + "/" + f.getName());
        return out;
    }
}
