// Plain device stand-in for ZXing-lite 1.x's com.king.zxing.camera.CameraManager (not served by any
// registry): the camera behind the scanner. There is no camera here, and the app asks nothing of it.
package com.king.zxing.camera;

public final class CameraManager {
}
