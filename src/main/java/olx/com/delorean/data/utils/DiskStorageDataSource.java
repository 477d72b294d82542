/*
 * Reads and writes text files in an app-private directory and reads packaged asset files, all
 * through readFromStream, which buffers a whole stream into a string. readFromAsset, readFromFile
 * and writeOnFile are synchronized on the instance, so those calls on one object do not
 * interleave. Failures are handled differently per method: asset reads print the stack trace and
 * return null, writes print it and return, while readFromFile wraps any exception in
 * CantReadFromDiskException.
 */
package olx.com.delorean.data.utils;

import android.content.Context;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Locale;

import olx.com.delorean.domain.entity.exception.CantReadFromDiskException;

public class DiskStorageDataSource {
  private static final int BUFFER_SIZE = 1024;
  private final Context context;

  public DiskStorageDataSource(final Context context) {
    this.context = context;
  }

  public synchronized String readFromAsset(final String fileName) {
    try {
      final InputStream in = context.getAssets().open(fileName);

      try {
        return readFromStream(in);
      } finally {
        in.close();
      }
    } catch (final IOException e) {
      e.printStackTrace();

      return null;
    }
  }

  public synchronized String readFromFile(final String dirName, final String fileName) {
    // getDir creates the private directory if needed. A missing file then surfaces as
    // FileNotFoundException, which is wrapped below.
    final File cacheDir = context.getDir(dirName, Context.MODE_PRIVATE);
    final String filePath = constructWithFolder(cacheDir.getAbsolutePath(), fileName);
    final File file = new File(filePath);

    InputStream in = null;

    try {
      in = new FileInputStream(file);

      return readFromStream(in);
    } catch (final Exception e) {
      throw new CantReadFromDiskException(e);
    } finally {
      // in stays null when opening the file failed, so there is nothing to close.
      if (in != null) {
        try {
          in.close();
        } catch (final IOException e) {
          // Ignore the exception.
        }
      }
    }
  }

  private String readFromStream(final InputStream in) throws IOException {
    final ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
    int bytesRead = 0;
    final byte[] buffer = new byte[BUFFER_SIZE];

    // Up to 1024 bytes are read per pass, and only bytesRead bytes are copied, so a short final
    // chunk adds no stale buffer data.
    while ((bytesRead = in.read(buffer)) != -1) {
      outputStream.write(buffer, 0, bytesRead);
    }

    // Decodes the bytes with the platform default charset, the same charset writeOnFile uses when
    // encoding.
    return outputStream.toString();
  }

  public synchronized void writeOnFile(final String dirName, final String fileName, final String content) {
    try {
      final File cacheDir = context.getDir(dirName, Context.MODE_PRIVATE);
      final File cacheFile = new File(cacheDir, fileName);
      // FileOutputStream replaces any existing file of that name rather than appending.
      final FileOutputStream outputStream = new FileOutputStream(cacheFile);
      try {
        outputStream.write(content.getBytes());
      } finally {
        outputStream.close();
      }
    } catch (final IOException e) {
      e.printStackTrace();
    }
  }

  public boolean hasFile(final String dirName, final String fileName) {
    final File cacheDir = context.getDir(dirName, Context.MODE_PRIVATE);
    final File cacheFile = new File(cacheDir, fileName);

    if (cacheFile.exists()) {
      return true;
    } else {
      return false;
    }
  }

  private String constructWithFolder(final String folder, final String fileName) {
    // Locale.US keeps the formatting independent of the device locale.
    return String.format(Locale.US, "%s/%s", folder, fileName);
  }

  public String readFromAsset(final String folder, final String fileName) {
    // Here folder is a path inside the assets, so ("config", "a.json") opens "config/a.json".
    return readFromAsset(constructWithFolder(folder, fileName));
  }
}
