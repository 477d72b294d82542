/*
 * Stand-in for the EXIF rewriting library the image library calls (not served on Maven Central):
 * the buffer that receives the EXIF block copied by ExifRewriter.
 */
package org.exifkit.io;

import java.io.ByteArrayOutputStream;

public class ExifOutputStream extends ByteArrayOutputStream {

    public ExifOutputStream() {
        super();
    }
}
