/*
 * Splits one byte array into fixed-size slices, each a ByteSlice sharing that array at its own
 * offset, and stores them first in a slot array with spare room after them.
 */
package app.buffer;

import util.Assertions;

public final class SlicePool {

    public final boolean direct;
    public final int chunkSize;
    public int chunkCount;
    public ByteSlice[] pool;

    public final byte[] initialData;
    public final ByteSlice[] singleSliceHolder;

    public SlicePool(boolean direct, int chunkSize) {
        this(direct, chunkSize, 0);
    }

    public SlicePool(boolean direct, int chunkSize, int chunkCount) {
        Assertions.checkArgument(chunkSize > 0);
        Assertions.checkArgument(chunkCount >= 0);
        this.direct = direct;
        this.chunkSize = chunkSize;
        this.chunkCount = chunkCount;
        // Room for 100 more slices beyond the initial ones
        this.pool = new ByteSlice[chunkCount + 100];
        if (chunkCount > 0) {
            initialData = new byte[chunkCount * chunkSize];
            int offset = 0;
            // With 3 chunks of 4 bytes, the 12-byte array yields slices at offsets 0, 4 and 8.
            for (int i = 0; i < chunkCount; i++) {
                this.pool[i] = new ByteSlice(initialData, offset);
                offset += chunkSize;
            }
        } else {
            // Zero chunks means no backing array, only the spare slots.
            initialData = null;
        }
        singleSliceHolder = new ByteSlice[1];
    }

}
