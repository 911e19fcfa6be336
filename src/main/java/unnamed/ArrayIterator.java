package unnamed;

import java.util.Iterator;
import java.util.NoSuchElementException;

/**
 * Iterator over the keys or values of a {@link CompactMap}, or over the
 * values of a {@link CompactSet}, in order of position, with support for
 * removing the last returned element.
 */

public final class
ArrayIterator
implements Iterator, MutableIteratorTag {

  /**
   * 0 iterates map keys, 1 map values, and any other value the set's values array.
   */
  public int kind;

  public Object source;

  public int index;

  public boolean canRemove;

  /**
   * Fixed at construction and lowered only by this iterator's remove. Size changes made directly
   * on the source are not seen.
   */
  public int size;

  public ArrayIterator(final CompactMap n, final int i) {

    this(n.size);

    this.kind = i;

    switch (this.kind) {

      case 1 : {

        this.source = n;

      }

      break ;

      default: {

        this.source = n;

      }

      break ;

    }

  }

  public ArrayIterator(final CompactSet n) {

    this(n.size);

    this.kind = 2;

    this.source = n;

  }

  public ArrayIterator(final int size) {

    super();

    this.size = size;

  }

  /**
   * Implementation of method hasNext.
   */

  @Override public final boolean
  hasNext() {

    return (this.index < this.size);

  }

  /**
   * Implementation of method next.
   */

  @Override public final Object
  next() {

    if (!this.hasNext()) {

      throw new NoSuchElementException();

    }

    final int i = this.index;

    Object r = null;

    switch (this.kind) {

      case 1 : {

        r = ((CompactMap)this.source).valueAt(i);

      }

      break ;

      default : {

        r = ((CompactSet)this.source).values[i];

      }

      break ;

      case 0: {

        r = ((CompactMap)this.source).keyAt(i);

      }

      break ;

    }

    ++this.index;

    this.canRemove = true;

    return r;

  }

  /**
   * Implementation of method remove.
   */

  @Override public final void
  remove() {

    if (!this.canRemove) {

      Checks.fail(

        "Call next() before removing an element."

      );

      return;

    }

    // index steps back to the removed position and size shrinks by one. canRemove is reset, so
    // each removal needs a preceding next.
    int n = this.index - 1;

    this.index = n;

    switch (this.kind) {

      case 1 : {

        ((CompactMap)this.source).removeAt(n);

      }

      break ;

      default : {

        ((CompactSet)this.source).removeAt(n);

      }

      break ;

      case 0: {

        ((CompactMap)this.source).removeAt(n);

      }

      break ;

    }

    --this.size;

    this.canRemove = false;

  }

}
