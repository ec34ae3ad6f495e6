// Stand-in for the device camera (host hardware). It hands out "preview frames": the picture in
// the image file the device setting names, read afresh on every call. The setting is system
// property "camera.image", else key camera.image in the device properties file (system property
// "device.config", else env DEVICE_CONFIG, else stubs/config/device.properties relative to the
// working dir). With no image named, or a file that does not decode, there is no frame (null).
package host.camera;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.FileInputStream;
import java.io.InputStream;
import java.util.Properties;

public class CameraFrameProvider {

    public static Bitmap nextFrame() {
        String path = System.getProperty("camera.image");
        if (path == null) {
            Properties device = new Properties();
            String config = System.getProperty("device.config", System.getenv("DEVICE_CONFIG"));
            try (InputStream in = new FileInputStream(config != null ? config : "stubs/config/device.properties")) {
                device.load(in);
            } catch (Exception e) {
                return null;
            }
            path = device.getProperty("camera.image");
        }
        if (path == null || path.trim().isEmpty()) {
            return null;
        }
        return BitmapFactory.decodeFile(path.trim());
    }
}
