// Stand-in for the phone's own state (host device): its settings file, read by the device stand-ins
// (location, camera, gallery) and the start command's device. The file is system property
// "device.config", else env DEVICE_CONFIG, else stubs/config/device.properties (relative to the
// working dir); without it there are no settings.
package host;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;

public class DeviceConfig {

    /** The device's settings, read afresh; empty when the file can't be read. */
    public static Properties load() {
        Properties device = new Properties();
        String path = System.getProperty("device.config", System.getenv("DEVICE_CONFIG"));
        try (InputStream in = new FileInputStream(path != null ? path : "stubs/config/device.properties")) {
            device.load(in);
        } catch (IOException e) {
            // no settings
        }
        return device;
    }
}
