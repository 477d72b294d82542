/*
 * Stand-in for the EXIF rewriting library the image library calls (not served on Maven Central):
 * copies the EXIF (TIFF) block of a JPEG's APP1 segment into an ExifOutputStream, in the form a
 * WebP EXIF chunk holds it.
 */
package org.exifkit.io;

import java.io.DataInputStream;
import java.io.IOException;
import java.io.InputStream;

public class ExifRewriter {

    private final ExifOutputStream output;

    public ExifRewriter(ExifOutputStream output) {
        this.output = output;
    }

    /**
     * Reads the JPEG from source (after skipping offset bytes) up to its first Exif APP1 segment
     * and writes that segment's TIFF data, without the "Exif\0\0" header. Nothing is written when
     * the image has no EXIF. The source is closed.
     */
    public ExifOutputStream copyExif(InputStream source, int offset) throws IOException {
        DataInputStream in = new DataInputStream(source);
        try {
            in.skipBytes(offset);
            if (in.readUnsignedByte() != 0xFF || in.readUnsignedByte() != 0xD8) {
                throw new IOException("Not a JPEG image");
            }
            while (true) {
                int marker = in.readUnsignedByte();
                if (marker != 0xFF) {
                    throw new IOException("Bad JPEG segment marker");
                }
                int type = in.readUnsignedByte();
                while (type == 0xFF) {
                    type = in.readUnsignedByte();
                }
                if (type == 0xD9 || type == 0xDA) {
                    return output;
                }
                int length = in.readUnsignedShort() - 2;
                byte[] segment = new byte[length];
                in.readFully(segment);
                if (type == 0xE1 && length > 6 && segment[0] == 'E' && segment[1] == 'x' && segment[2] == 'i'
                        && segment[3] == 'f' && segment[4] == 0 && segment[5] == 0) {
                    output.write(segment, 6, length - 6);
                    return output;
                }
            }
        } finally {
            in.close();
        }
    }
}
