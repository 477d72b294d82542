/*
 * Reads the EXIF block of an image file into bytes, and appends an EXIF block to other image bytes
 * as an "EXIF" chunk. readFileBytes returns an empty array for a null name or any failure, and
 * logs the failure.
 */
package com.syletia.apollo.util;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.FileInputStream;

public class ExifInjector {

    public byte[] readFileBytes(String sourceFileName) {

        if (sourceFileName == null) return new byte[0];

        try (final FileInputStream sourceStream = new FileInputStream(sourceFileName)) {
            final org.exifkit.io.ExifOutputStream outputStream = new org.exifkit.io.ExifOutputStream();
            final org.exifkit.io.ExifRewriter exifRewriter = new org.exifkit.io.ExifRewriter(outputStream);

            // The source stream is closed by try-with-resources whether copying succeeds or
            // throws.
            return exifRewriter.copyExif(sourceStream, 0).toByteArray();
        } catch (Exception e) {
            Logger.logError(e.getMessage());
        }

        return new byte[0];
    }

    /**
     * Append an EXIF chunk to image data and update the size field at bytes 4-7
     * @param nativeData Byte array of source image
     * @param exifData Byte array of EXIF data
     * @return Byte array with EXIF data injected
     */
    public byte[] injectExif(byte[] nativeData, byte[] exifData) {
        if (nativeData == null) return nativeData;
        if (exifData == null ) return nativeData;

        final ByteArrayOutputStream destination = new ByteArrayOutputStream();
        final DataOutputStream outputStream = new DataOutputStream(destination);
        // The size stored in the header is the sum of both array lengths rounded up to even. An
        // odd sum also appends one zero pad byte after the chunk: 100 image bytes plus 33 EXIF
        // bytes give 133, stored as 134, with skipByte set to 1.
        final int length = exifData.length + nativeData.length;
        int skipByte = 0;
        final int fixedLength = length % 2 == 0 ? length : length + 1;
        if(length % 2 != 0) skipByte = 1;

        // update file length
        nativeData[4] = (byte)( fixedLength        & 0xFF);
        // These writes change the caller's array in place before anything else runs. nativeData
        // must hold at least 8 bytes, or ArrayIndexOutOfBoundsException escapes, since these lines
        // lie outside the try. The value is stored little-endian, low byte first.
        nativeData[5] = (byte)((fixedLength >> 8)  & 0xFF);
        nativeData[6] = (byte)((fixedLength >> 16) & 0xFF);
        nativeData[7] = (byte)((fixedLength >> 24) & 0xFF);

        try {
            outputStream.write(nativeData);

            // add 'EXIF' marker
            outputStream.writeBytes("EXIF");

            // add length
            outputStream.writeByte((byte)( exifData.length        & 0xFF));
            // The chunk length is the EXIF size alone, little-endian, and excludes the marker,
            // these four bytes and any pad byte.
            outputStream.writeByte((byte)((exifData.length >> 8)  & 0xFF));
            outputStream.writeByte((byte)((exifData.length >> 16) & 0xFF));
            outputStream.writeByte((byte)((exifData.length >> 24) & 0xFF));

            outputStream.write(exifData);
            if (skipByte==1) outputStream.writeByte((byte)0);
            return destination.toByteArray();
        } catch (Exception e) {
            Logger.logError(e.getMessage());
        }

        // On a write failure the caller gets nativeData back, and its size field has already been
        // changed.
        return nativeData;
    }
}
