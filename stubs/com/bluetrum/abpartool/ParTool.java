// Stand-in for Bluetrum's ParTool (com.bluetrum.abpartool, from the vendor's AAR; no registry serves it).
// Turns the raw ARGB pixels of a picture (4 bytes a pixel, as ImageUtils.getRawImageData gives them) into the watch's
// PAR picture: a 16-byte header followed by the pixels in RGB565, little endian, row by row.
// Header: "PAR\0", width (u16 LE), height (u16 LE), format (0 = RGB565), 3 reserved bytes, data length (u32 LE).
// The three flags choose the vendor's other variants (alpha, compression, swapped bytes); the app always asks for the
// plain form, which is the only one written here.
package com.bluetrum.abpartool;

public class ParTool {

    private static final int HEADER_SIZE = 16;

    private ParTool() {
    }

    /**
     * @return the PAR bytes, or null when the raw data does not hold width * height ARGB pixels
     */
    public static byte[] rawToPar(byte[] raw, int width, int height, boolean withAlpha, boolean compress, boolean swapBytes) {
        if (withAlpha || compress || swapBytes) {
            throw new UnsupportedOperationException("only the plain RGB565 PAR is supported");
        }
        if (raw == null || width <= 0 || height <= 0 || raw.length < width * height * 4) {
            return null;
        }
        int dataLength = width * height * 2;
        byte[] par = new byte[HEADER_SIZE + dataLength];
        par[0] = 'P';
        par[1] = 'A';
        par[2] = 'R';
        par[3] = 0;
        par[4] = (byte) width;
        par[5] = (byte) (width >> 8);
        par[6] = (byte) height;
        par[7] = (byte) (height >> 8);
        par[8] = 0; // RGB565
        par[12] = (byte) dataLength;
        par[13] = (byte) (dataLength >> 8);
        par[14] = (byte) (dataLength >> 16);
        par[15] = (byte) (dataLength >> 24);
        int out = HEADER_SIZE;
        for (int i = 0; i < width * height; i++) {
            int red = raw[i * 4 + 1] & 0xFF;
            int green = raw[i * 4 + 2] & 0xFF;
            int blue = raw[i * 4 + 3] & 0xFF;
            int rgb565 = ((red >> 3) << 11) | ((green >> 2) << 5) | (blue >> 3);
            par[out++] = (byte) rgb565;
            par[out++] = (byte) (rgb565 >> 8);
        }
        return par;
    }
}
