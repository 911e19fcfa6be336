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
    final byte[] a,
    final int p,
    final int n,
    final boolean b
  ) {

    super();

    if (a == null) {

      throw new NullPointerException();

    }

    this.data = a;

    this.pos = p;

    this.limit = n;

    this.shared = b;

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
  linkAfter(final BufferSegment sg) {

    if (sg == null) {

      throw new NullPointerException();

    }

    sg.prev = this;

    sg.next = this.next;

    this.next.prev = sg;

    this.next = sg;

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

    final BufferSegment them,

    final int c

  ) {

    if (them == null) {

      throw new NullPointerException();

    }

    byte[] ye = them.data;

    if (!them.owner) {

      Checks.fail("only owner can write");

      return;

    }

    // If c bytes do not fit after limit, the unread bytes move to index 0. This happens only when
    // the target is not shared and the unread bytes plus c fit. Example: pos 6000, limit 8000, c
    // 1000 exceeds 8192, so 2000 bytes move, limit becomes 2000, then 3000 after the copy.
    if ((them.limit + c) > (8 << 10)) {

      if (them.shared) {

        Faults.raise();

        return;

      }

      if (them.limit + c - them.pos > (8 << 10)) {

        Faults.raise();

        return;

      }

      ArrayCopy.copyRange(
        ye, ye, 0,
        them.pos, them.limit
      );

      them.limit -= them.pos;

      them.pos = 0;

    }

    ArrayCopy.copyRange(

      /* origin array */

        this.data,

      /* destination array */

        ye,

        /* destination start */

        them.limit,

        /* origin start */

        this.pos,

        /* origin end */

        this.pos + c

    );

    them.limit += c;

    this.pos += c;

  }

}
