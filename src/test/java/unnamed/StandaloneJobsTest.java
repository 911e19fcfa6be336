/*
 * Plain JUnit tests for small utility types. They cover ArrayIterator over the keys or values of a
 * CompactMap and over a CompactSet, and BufferSegment sharing, ring linking and byte transfer.
 * They also cover a few one-line jobs: DebugLevel names, DirectExecutor, ExtensionInfo null checks
 * and encoders that reject every value.
 */
package unnamed;

import static org.junit.Assert.*;

import java.util.Arrays;
import java.util.Iterator;
import org.junit.Test;
import org.junit.function.ThrowingRunnable;

public class StandaloneJobsTest {
    @Test
    public void arrayIteratorYieldsAndRemoves() {
        CompactMap m = new CompactMap(new Object[] {"a", "b", "c"}, new Object[] {1, 2, 3});
        Iterator k = new ArrayIterator(m, 0);
        assertEquals("a", k.next());
        assertEquals("b", k.next());
        // Removing b shifts later entries left in both arrays, giving keys [a, c, null] and values
        // [1, 3, null], and the iterator still yields c next.
        k.remove();
        assertEquals("c", k.next());
        assertFalse(k.hasNext());
        Iterator v = new ArrayIterator(m, 1);
        assertEquals(1, v.next());
        // Removing the first value drops the pair a/1 from both arrays, leaving [c, null, null]
        // and [3, null, null].
        v.remove();
        assertEquals("[c, null, null][3, null, null]", Arrays.toString(m.keys) + Arrays.toString(m.values));
        CompactSet s = new CompactSet("x", "y");
        Iterator i = new ArrayIterator(s);
        assertEquals("x", i.next());
        // Removing x shifts y into slot 0 of the set's array, as the check on s.values[0] shows.
        i.remove();
        assertEquals("y", i.next());
        assertEquals("y", s.values[0]);
        assertEquals("Call next() before removing an element.",
                assertThrows(IllegalStateException.class, new ArrayIterator(s)::remove).getMessage());
    }

    @Test
    public void segmentShareLinkUnlink() {
        // share() gives a segment over the same byte array and marks both segments shared.
        BufferSegment a = new BufferSegment(), b = a.share();
        assertTrue(a.data == b.data && a.shared && b.shared);
        // A segment linked to itself is a ring of one, and linkAfter(b) turns it into a
        // two-segment ring.
        a.next = a.prev = a;
        a.linkAfter(b);
        assertTrue(a.next == b && a.prev == b && b.next == a && b.prev == a);
        // unlink returns the segment that followed and clears b's links; a segment linked only to
        // itself returns null.
        assertSame(a, b.unlink());
        assertTrue(a.next == a && a.prev == a && b.next == null);
        assertNull(a.unlink());
    }

    @Test
    public void segmentTransfer() {
        BufferSegment s = new BufferSegment(), t = new BufferSegment();
        s.limit = 2000;
        s.data[0] = 1;
        s.data[1000] = 2;
        t.pos = 6000;
        t.limit = 7000;
        t.data[6000] = 9;
        // Appends s.data[0..1000) at t.limit 7000, advancing s.pos and t.limit by 1000.
        s.transferTo(t, 1000);
        assertEquals(1, t.data[7000]);
        // The next 1000 bytes no longer fit after t.limit 8000, so t's 2000 readable bytes are
        // first moved from 6000 to offset 0. That leaves pos 0 and limit 2000, and 3000 after the
        // copy, which puts 9 at 0, the first batch's 1 at 1000 and s.data[1000] at 2000.
        s.transferTo(t, 1000);
        assertTrue(s.pos == 2000 && t.pos == 0 && t.limit == 3000);
        assertTrue(t.data[0] == 9 && t.data[1000] == 1 && t.data[2000] == 2);
        assertEquals("only owner can write",
                assertThrows(IllegalStateException.class, () -> s.transferTo(s.share(), 1)).getMessage());
        // A shared target may not have its bytes moved to the front, so a transfer that does not
        // fit after its limit fails with IllegalArgumentException.
        t.pos = 1000;
        t.share();
        assertThrows(IllegalArgumentException.class, () -> s.transferTo(t, 6000));
        t.shared = false;
        t.pos = 0;
        // Even with nothing to skip at the front, 3000 held bytes plus 6000 exceed the array,
        // since 9000 already did not fit above.
        assertThrows(IllegalArgumentException.class, () -> s.transferTo(t, 6000));
    }

    @Test
    public void smallJobs() {
        // The NONE constant prints its bare name, while a level built here prints in angle
        // brackets.
        assertEquals("NONE", DebugLevel.NONE.toString());
        assertEquals("<X>", new DebugLevel("X", 2).toString());
        Thread[] th = new Thread[1];
        // The task runs on the calling thread before execute returns, and a null task throws
        // NullPointerException.
        DirectExecutor.INSTANCE.execute(() -> th[0] = Thread.currentThread());
        assertSame(Thread.currentThread(), th[0]);
        assertThrows(NullPointerException.class, () -> DirectExecutor.INSTANCE.execute(null));
        ProtoMessage k = new ProtoMessage() {};
        ProtoExtensionDescriptor v = new ProtoExtensionDescriptor() {};
        ExtensionInfo x = new ExtensionInfo(new ProtoDefaultInstance() {}, null, k, v);
        assertTrue(x.keyField == k && x.valueField == v);
        assertEquals("Null containingTypeDefaultInstance",
                assertThrows(NullPointerException.class, () -> new ExtensionInfo(null, null, k, v)).getMessage());
    }

    @Test
    public void encodersRejectEveryValue() {
        // All three encoders throw IllegalArgumentException naming the value's class, whatever
        // value they are given.
        for (ThrowingRunnable r : new ThrowingRunnable[] {() -> ThrowingCodec.INSTANCE.accept(1, null),
                () -> ThrowingSerializerRegistry.INSTANCE.accept(1, null),
                () -> ConfigRegistrar.INSTANCE.encode(1, null)}) {
            assertEquals("Couldn't find encoder for type java.lang.Integer",
                    assertThrows(IllegalArgumentException.class, r).getMessage());
        }
    }
}
