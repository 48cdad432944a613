/*
 * Writes JPEG thumbnails into one fixed folder under the shared Pictures directory, and can delete
 * that whole folder. saveThumbnail compresses the bitmap in memory, creates the folder if needed,
 * and writes a file named by the current time in milliseconds. It then asks the media scanner to
 * index the file and returns its absolute path, or an empty string on failure.
 * scheduleThumbnailCleanup posts a task that removes the same folder through deleteRecursively, so
 * both methods must keep the folder path literal identical.
 */
package com.welneren.layoutindex.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.media.MediaScannerConnection;
import android.os.Environment;
import android.os.Handler;

import com.welneren.layoutindex.views.activities.BaseActivity;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Calendar;

public class ImageStorage {

    public static void scheduleThumbnailCleanup() {
        // A Handler made this way binds to the calling thread's Looper, so this must be called
        // from a thread that has one, such as the main thread.
        Handler handler = new Handler();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                deleteRecursively(new File(Environment.getExternalStoragePublicDirectory(
                        Environment.DIRECTORY_PICTURES), "444/event_thumb"));
            }
        }, 0);
    }

    public static String saveThumbnail(Bitmap bitmap, Context context) {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        // Quality 80 of 100; the whole JPEG is held in memory before any file is touched.
        bitmap.compress(Bitmap.CompressFormat.JPEG, 80, bytes);

        File folderToStoreImage = new File(Environment.getExternalStoragePublicDirectory(
                Environment.DIRECTORY_PICTURES), "444/event_thumb");

        if (!folderToStoreImage.exists()) {
            // Also creates missing parent folders.
            folderToStoreImage.mkdirs();
        }

        try {
            Calendar cal = Calendar.getInstance();
            // Names the file by epoch milliseconds, e.g. 1234567890123 gives 1234567890123.jpg.
            File f = new File(folderToStoreImage,
                    ((cal.getTimeInMillis()) + ".jpg"));
            f.createNewFile();

            FileOutputStream fo = new FileOutputStream(f);
            try {
                fo.write(bytes.toByteArray());
                MediaScannerConnection.scanFile(context,
                        new String[]{f.getPath()},
                        new String[]{"image/jpeg"}, null);
            } finally {
                // Closing in finally releases the stream even when the write throws.
                fo.close();
            }
            return f.getAbsolutePath();
        } catch (IOException ex) {
            // Both the I/O and the out-of-memory handlers cast context to BaseActivity, so callers
            // must pass a BaseActivity here; any other exception is dropped silently.
            ex.printStackTrace();
            ((BaseActivity)context).showShortToast("Not enough space");}
        catch (OutOfMemoryError ex){
            ((BaseActivity)context).showShortToast("Not enough space");
        }catch (Exception e){
        }

        // An empty string tells the caller that no file was saved.
        return "";
    }

    /**
     * Returns true when the path does not exist, and false for null or for a plain file, which is
     * left undeleted. Children are removed depth first, and the first failed delete stops the walk
     * and returns false, leaving the remaining entries in place.
     */
    private static boolean deleteRecursively(File file) {
        if (file == null) {
            return false;
        }
        if (!file.exists()) {
            return true;
        }
        if (!file.isDirectory()) {
            return false;
        }

        String[] list = file.list();
        // list() returns null on an I/O error; the method then only tries to delete the folder
        // itself.
        if (list != null) {
            for (int i = 0; i < list.length; i++) {
                File entry = new File(file, list[i]);
                if (entry.isDirectory()) {
                    if (!deleteRecursively(entry)) {
                        return false;
                    }
                } else {
                    if (!entry.delete()) {
                        return false;
                    }
                }
            }
        }

        // The folder is deleted last, because a non-empty directory cannot be removed.
        return file.delete();
    }

}
