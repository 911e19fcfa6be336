package unnamed;

public final class
BufferSegment {

  public final byte[] data;

  public final boolean owner;

  public int pos, limit;

  public boolean shared;

  public BufferSegment prev, next;

  public
  BufferSegment() {

    super();

    // Owned segments get a fresh 8192-byte (8 << 10) array. Only owned segments accept writes in
    // transferTo.
    this.data = new byte[8 << 10];

    this.owner = true;

    this.shared = false;

  }

  /**
   * Wraps an existing array without owning it. pos and limit bound the readable bytes.
   */
  public
  BufferSegment(
    final byte[] data,
    final int pos,
    final int limit,
    final boolean shared
  ) {

    super();

    if (data == null) {

      throw new NullPointerException();

    }

    this.data = data;

    this.pos = pos;

    this.limit = limit;

    this.shared = shared;

    this.owner = false;

  }

  public BufferSegment
  unlink() {

    BufferSegment next;

    next = this.next;

    // A segment linked to itself is alone in its ring, so unlink returns null.
    if (this.next == this) {

      next = null;

    }

    if (this.prev == null) {

      throw new NullPointerException();

    }

    this.prev.next = this.next;

    if (this.next == null) {

      throw new NullPointerException();

    }

    this.next.prev = this.prev;

    this.next = null;

    this.prev = null;

    return next;

  }

  public void
  linkAfter(final BufferSegment segment) {

    if (segment == null) {

      throw new NullPointerException();

    }

    segment.prev = this;

    segment.next = this.next;

    this.next.prev = segment;

    this.next = segment;

  }

  public BufferSegment
  share() {

    // The original and the copy share one array and are both marked shared.
    this.shared = true;

    return (

      new BufferSegment(

        this.data, this.pos, this.limit, true

      )

    );

  }

  public void
  transferTo(

    final BufferSegment target,

    final int byteCount

  ) {

    if (target == null) {

      throw new NullPointerException();

    }

    byte[] targetData = target.data;

    if (!target.owner) {

      Checks.fail("only owner can write");

      return;

    }

    // If byteCount bytes do not fit after limit, the unread bytes move to index 0. This happens
    // only when the target is not shared and the unread bytes plus byteCount fit. Example: pos
    // 6000, limit 8000, byteCount 1000 exceeds 8192, so 2000 bytes move, limit becomes 2000, then
    // 3000 after the copy.
    if ((target.limit + byteCount) > (8 << 10)) {

      if (target.shared) {

        Faults.raise();

        return;

      }

      if (target.limit + byteCount - target.pos > (8 << 10)) {

        Faults.raise();

        return;

      }

      ArrayCopy.copyRange(
        targetData, targetData, 0,
        target.pos, target.limit
      );

      target.limit -= target.pos;

      target.pos = 0;

    }

    ArrayCopy.copyRange(

      /* origin array */

        this.data,

      /* destination array */

        targetData,

        /* destination start */

        target.limit,

        /* origin start */

        this.pos,

        /* origin end */

        this.pos + byteCount

    );

    target.limit += byteCount;

    this.pos += byteCount;

  }

}
