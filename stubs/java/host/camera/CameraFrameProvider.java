// Stand-in for the device camera (host hardware). It hands out "preview frames": the picture in
// the image file the device setting names, read afresh on every call. The setting is system
// property "camera.image", else key camera.image of the device's settings (host.DeviceConfig). With no image named, or a file that does not decode, there is no frame (null).
package host.camera;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import host.DeviceConfig;

public class CameraFrameProvider {

    public static Bitmap nextFrame() {
        String path = System.getProperty("camera.image");
        if (path == null) {
            path = DeviceConfig.load().getProperty("camera.image");
        }
        if (path == null || path.trim().isEmpty()) {
            return null;
        }
        return BitmapFactory.decodeFile(path.trim());
    }
}
