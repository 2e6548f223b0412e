/*
 * Stand-in for the native half of Fresco's NativeMemoryChunk: libimagepipeline.so is built for Android
 * only, so on the test machine's JVM the class can't load it and every image Fresco fetches into its
 * default (native) memory fails. This Robolectric shadow keeps each chunk's memory in a Java byte array,
 * addressed as the native code does (the chunk's address plus an offset). Tests that show images
 * through Fresco name it in @Config(shadows = ShadowNativeMemoryChunk.class); the app never sees it.
 */
package fresconative;

import com.facebook.imagepipeline.memory.NativeMemoryChunk;
import java.util.Map;
import java.util.concurrent.ConcurrentSkipListMap;
import java.util.concurrent.atomic.AtomicLong;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(value = NativeMemoryChunk.class, isInAndroidSdk = false)
public class ShadowNativeMemoryChunk {
    private static final ConcurrentSkipListMap<Long, byte[]> memory = new ConcurrentSkipListMap<>();
    private static final AtomicLong nextAddress = new AtomicLong(1L << 20);

    /** The real one loads the native library. */
    @Implementation
    protected static void __staticInitializer__() {
    }

    @Implementation
    protected static long nativeAllocate(int size) {
        long address = nextAddress.getAndAdd(size + 1L);
        memory.put(address, new byte[size]);
        return address;
    }

    @Implementation
    protected static void nativeFree(long address) {
        memory.remove(address);
    }

    @Implementation
    protected static void nativeCopyToByteArray(long address, byte[] array, int offset, int count) {
        Map.Entry<Long, byte[]> chunk = memory.floorEntry(address);
        System.arraycopy(chunk.getValue(), (int) (address - chunk.getKey()), array, offset, count);
    }

    @Implementation
    protected static void nativeCopyFromByteArray(long address, byte[] array, int offset, int count) {
        Map.Entry<Long, byte[]> chunk = memory.floorEntry(address);
        System.arraycopy(array, offset, chunk.getValue(), (int) (address - chunk.getKey()), count);
    }

    @Implementation
    protected static void nativeMemcpy(long to, long from, int count) {
        Map.Entry<Long, byte[]> source = memory.floorEntry(from);
        Map.Entry<Long, byte[]> target = memory.floorEntry(to);
        System.arraycopy(source.getValue(), (int) (from - source.getKey()), target.getValue(), (int) (to - target.getKey()), count);
    }

    @Implementation
    protected static byte nativeReadByte(long address) {
        Map.Entry<Long, byte[]> chunk = memory.floorEntry(address);
        return chunk.getValue()[(int) (address - chunk.getKey())];
    }
}
