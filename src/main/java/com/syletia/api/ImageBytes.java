/*
 * Holds an image's raw bytes in a public, mutable array field.
 */
package com.syletia.api;

public class ImageBytes {
    public byte[] data;

    public ImageBytes(byte[] data) {
        this.data = data;
    }
}
