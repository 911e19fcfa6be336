/*
 * Copies src[srcStart, srcEnd) into dst from dstStart, so (src, dst, 5, 2, 6) fills dst[5..8].
 */
package unnamed;

public final class ArrayCopy {
    public static void copyRange(byte[] src, byte[] dst, int dstStart, int srcStart, int srcEnd) {
        System.arraycopy(src, srcStart, dst, dstStart, srcEnd - srcStart);
    }
}
