/*
 * Reads its source by position, from index 0 up to a size fixed when the iterator is built. Kind 0
 * reads map keys, kind 1 reads map values, and any other kind reads set values. remove calls
 * removeAt on the position that next last returned. It then moves index and size back by one so
 * that iteration resumes at that same position.
 */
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

  public int kind;

  public Object source;

  public int index;

  public boolean canRemove;

  /**
   * Upper bound used by hasNext. Only remove lowers it, so changes made to the source by other
   * means are not seen.
   */
  public int size;

  public ArrayIterator(final CompactMap map, final int kind) {

    this(map.size);

    this.kind = kind;

    // Both branches store the map; kind alone later decides whether keys or values are read.
    switch (this.kind) {

      case 1 : {

        this.source = map;

      }

      break ;

      default: {

        this.source = map;

      }

      break ;

    }

  }

  public ArrayIterator(final CompactSet set) {

    this(set.size);

    this.kind = 2;

    this.source = set;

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

    Object element = null;

    switch (this.kind) {

      case 1 : {

        element = ((CompactMap)this.source).valueAt(i);

      }

      break ;

      default : {

        element = ((CompactSet)this.source).values[i];

      }

      break ;

      case 0: {

        element = ((CompactMap)this.source).keyAt(i);

      }

      break ;

    }

    ++this.index;

    this.canRemove = true;

    return element;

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

    // Moves back to the position next just returned. For example, after next reads position 0,
    // index goes from 1 back to 0, and the following next reads position 0 again.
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
