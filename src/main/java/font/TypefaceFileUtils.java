/*
 * Helpers for getting font data into usable form: copying a raw resource or stream into a file,
 * picking a fresh temporary file name, and memory-mapping a content URI. writeRawResource opens
 * the resource and delegates the copy to copyStreamToFile. I/O failures during the copy, file
 * creation or mapping are reported as false or null rather than thrown.
 */
package font;

import android.content.ContentResolver;
import android.content.Context;
import android.content.res.Resources;
import android.net.Uri;
import android.os.CancellationSignal;
import android.os.ParcelFileDescriptor;
import android.os.StrictMode;
import android.util.Log;

import java.io.Closeable;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.nio.MappedByteBuffer;
import java.nio.channels.FileChannel;

public class TypefaceFileUtils {
    public static boolean writeRawResource(File file, Resources resources, int rawResourceId) {
        boolean success;
        InputStream in = null;
        // Only a finally block surrounds this, so an exception from openRawResource reaches the
        // caller. The stream is closed whether or not the copy succeeds.
        try {
            in = resources.openRawResource(rawResourceId);
            success = copyStreamToFile(file, in);
        } finally {
            if (in != null) {
                try {
                    in.close();
                } catch (IOException ignored) {
                }
            }
        }
        return success;
    }

    public static boolean copyStreamToFile(File file, InputStream in) {
        // The copy writes to disk on the caller's thread, so disk writes are allowed for its
        // duration. The previous policy is kept so the finally block can restore it even after an
        // error.
        StrictMode.ThreadPolicy oldPolicy = StrictMode.allowThreadDiskWrites();
        boolean success;
        Closeable out = null;
        try {
            // The false flag truncates any existing file instead of appending to it.
            FileOutputStream outputStream = new FileOutputStream(file, false);
            success = true;
            out = outputStream;
            byte[] buffer = new byte[1024];
            int bytesRead = 0;
            // The loop copies in 1024-byte chunks until read returns -1 at end of stream, writing
            // only the bytesRead bytes filled in each chunk.
            while ((bytesRead = in.read(buffer)) != -1) {
                outputStream.write(buffer, 0, bytesRead);
            }
        } catch (IOException ie) {
            Log.e("TypefaceCompatUtil","Error copying resource contents to temp file: " + ie.getMessage());
            success = false;
        } finally {
            if (out != null) {
                try {
                    out.close();
                } catch (IOException ignored) {
                }
            }
            StrictMode.setThreadPolicy(oldPolicy);
        }
        return success;
    }

    public static File createTempFontFile(Context context) {
        File cacheDir = context.getCacheDir();
        if (cacheDir == null) {
            return null;
        }
        // Putting the process and thread ids in the name keeps concurrent threads apart. For
        // example, pid 1200 and tid 1201 give ".font1200-1201-0", then "-1", and so on.
        String prefix = ".font" + android.os.Process.myPid() + "-" + android.os.Process.myTid() + "-";
        // createNewFile returns false when the name exists, so the loop tries the next index.
        // After 100 taken or failing names the method returns null.
        for (int i = 0; i < 100; ++i) {
            File file = new File(cacheDir, prefix + i);
            try {
                if (file.createNewFile()) {
                    return file;
                }
            } catch (IOException ignored) {

            }
        }
        return null;
    }

    public static ByteBuffer mapUriToBuffer(
            Context context, CancellationSignal cancellationSignal, Uri uri) {
        ContentResolver resolver = context.getContentResolver();
        // try-with-resources closes the descriptor and the stream. The mapped buffer stays usable
        // after they close, because a Java file mapping does not depend on its channel.
        try (ParcelFileDescriptor fd = resolver.openFileDescriptor(uri, "r", cancellationSignal)) {
            if (fd == null) {
                return null;
            }
            try (FileInputStream fileInputStream = new FileInputStream(fd.getFileDescriptor())) {
                FileChannel fileChannel = fileInputStream.getChannel();
                long size = fileChannel.size();
                // Maps the whole file, from offset 0 to its current size, read-only.
                MappedByteBuffer buffer = fileChannel.map(FileChannel.MapMode.READ_ONLY, 0, size);
                return buffer;
            }
        } catch (IOException e) {
            return null;
        }
    }
}
