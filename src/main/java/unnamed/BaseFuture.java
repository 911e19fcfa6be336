/*
 * Makes Guava's protected set and setException public so callers can complete the future; each
 * returns false once it is already done.
 */
package unnamed;

import com.google.common.util.concurrent.AbstractFuture;

public class BaseFuture extends AbstractFuture<Object> {
    @Override
    public boolean set(Object value) {
        return super.set(value);
    }

    @Override
    public boolean setException(Throwable throwable) {
        return super.setException(throwable);
    }
}
