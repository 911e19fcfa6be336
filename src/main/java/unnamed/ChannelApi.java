/*
 * Wraps a ComponentHolder that serves as the registrar for channel calls.
 */
package unnamed;

public final class ChannelApi {
    public final ComponentHolder registrar;

    public ChannelApi(ComponentHolder registrar) {
        this.registrar = registrar;
    }
}
