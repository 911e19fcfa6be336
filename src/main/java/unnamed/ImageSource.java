/*
 * Image-like source that exposes its size, format, planes, metadata and the underlying Android
 * image.
 */
package unnamed;

import android.media.Image;

public interface ImageSource {
    int getWidth();

    int getHeight();

    int getFormat();

    ProxyPlane[] getPlanes();

    void close();

    ImageMetadata getMetadata();

    Image getImage();
}
