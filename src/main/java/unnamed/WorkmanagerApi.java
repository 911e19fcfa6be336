/*
 * Interface holding one shared ChannelRegistrar constant, created for the host API channel name.
 */
package unnamed;

public interface WorkmanagerApi {
    ChannelRegistrar REGISTRAR = new ChannelRegistrar("dev.flutter.pigeon.workmanager_platform_interface.WorkmanagerHostApi", null);
}
