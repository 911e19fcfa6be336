package unnamed;

import android.media.Image;

import java.util.HashSet;

/**
 * Wrapper of {@link ImageSource} that notifies the registered listeners
 * after the wrapped image has been closed.
 */

public abstract class
ImageWrapper
implements ImageSource {

  public final Object lock;

  public final HashSet<CloseListener> listeners;

  public final ImageSource delegate;

  public
  ImageWrapper(final ImageSource delegate) {

    super();

    this.lock = new Object();

    // Listeners are read and written only while holding lock.
    this.listeners = new HashSet<CloseListener>();

    this.delegate = delegate;

  }

  /**
   * Add an on-close listener to the image, which will be called with
   * the wrapper instance passed in as a param.
   */

  public final void
  addListener(
    final CloseListener listener) {

    synchronized (this.lock) {

      this.listeners.add(listener);

    }

  }

  /**
   * Implementation of method getWidth of interface {@link ImageSource}.
   */

  @Override public int
  getWidth() {

    return this.delegate.getWidth();

  }

  /**
   * Implementation of method getHeight of interface {@link ImageSource}.
   */

  @Override public int
  getHeight() {

    return this.delegate.getHeight();

  }

  /**
   * Implementation of method getFormat of interface {@link ImageSource}.
   */

  @Override public final int
  getFormat() {

    return this.delegate.getFormat();

  }

  /**
   * Implementation of method getPlanes of interface {@link ImageSource}.
   */

  @Override public final ProxyPlane[]
  getPlanes() {

    return this.delegate.getPlanes();

  }

  /**
   * Implementation of method close of interface {@link ImageSource}.
   */

  @Override public void
  close() {

    try {

      // The wrapped image is closed before any listener is notified.
      this.delegate.close();

      final HashSet<CloseListener> snapshot;

      synchronized (this.lock) {

        // Listeners are copied under the lock and called outside it. Changes made during
        // notification do not affect this round.
        snapshot = new HashSet<CloseListener>(this.listeners);

      }

      for (final CloseListener listener : snapshot) {

        listener.onClose(this);

      }

    }

    catch (final Throwable t) {

      // Any throwable, checked or not, is rethrown unchanged. rethrow never returns, and its
      // return type only lets the throw statement compile.
      throw rethrow(t);

    }

  }

  /**
   * Method getMetadata.
   * @return The metadata of the wrapped image.
   */

  @Override public ImageMetadata
  getMetadata() {

    return this.delegate.getMetadata();

  }

  /**
   * Implementation of method getImage of interface {@link ImageSource}.
   */

  @Override public final Image
  getImage() {

    return this.delegate.getImage();

  }

  /**
   * Rethrows any throwable without declaring it.
   */

  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException
  rethrow(final Throwable thrown) throws T {

    // The unchecked cast lets checked exceptions pass without being declared.
    throw (T) thrown;

  }

}
