// Stand-in for the BGA QR code scanner library (not served by Maven Central), written for this app.
package cn.bingoogolapple.qrcode.core;

import android.content.Context;
import android.hardware.Camera;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.widget.FrameLayout;

import java.io.IOException;

/**
 * A camera preview that reports codes it sees to its Delegate. startCamera opens the back camera
 * (no camera, or one that fails to open, is reported through onScanQRCodeOpenCameraError);
 * startSpotAndShowRect begins looking for a code (no frame is drawn), and stopSpot/stopCamera end it.
 * No decoder is built in: decode(text) stands for the camera seeing a code with that text.
 */
public class QRCodeView extends FrameLayout implements SurfaceHolder.Callback {

    /** Receives scan results, on the main thread. */
    public interface Delegate {
        void onScanQRCodeSuccess(String result);

        void onScanQRCodeOpenCameraError();
    }

    private final SurfaceView preview;
    private Delegate delegate;
    private Camera camera;
    private boolean surfaceReady;
    private boolean spotting;

    public QRCodeView(Context context) {
        this(context, null);
    }

    public QRCodeView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public QRCodeView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        preview = new SurfaceView(context);
        preview.getHolder().addCallback(this);
        addView(preview, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void setDelegate(Delegate delegate) {
        this.delegate = delegate;
    }

    public void startCamera() {
        if (camera != null) return;
        int count = Camera.getNumberOfCameras();
        if (count == 0) {
            if (delegate != null) delegate.onScanQRCodeOpenCameraError();
            return;
        }
        int index = 0;
        Camera.CameraInfo info = new Camera.CameraInfo();
        for (int i = 0; i < count; i++) {
            Camera.getCameraInfo(i, info);
            if (info.facing == Camera.CameraInfo.CAMERA_FACING_BACK) {
                index = i;
                break;
            }
        }
        try {
            camera = Camera.open(index);
            Camera.getCameraInfo(index, info);
            camera.setDisplayOrientation(info.orientation);
            if (surfaceReady) startPreview();
        } catch (RuntimeException e) {
            camera = null;
            if (delegate != null) delegate.onScanQRCodeOpenCameraError();
        }
    }

    public void stopCamera() {
        stopSpot();
        if (camera == null) return;
        camera.stopPreview();
        camera.release();
        camera = null;
    }

    public void startSpotAndShowRect() {
        spotting = true;
    }

    public void stopSpot() {
        spotting = false;
    }

    public void onDestroy() {
        stopCamera();
        delegate = null;
    }

    /**
     * The camera sees a code with this text: while the camera is open and spotting, the delegate
     * gets onScanQRCodeSuccess(text) (posted) and spotting stops until startSpotAndShowRect is called again.
     * Returns whether the code was taken.
     */
    public boolean decode(final String text) {
        if (!spotting || camera == null || delegate == null) return false;
        spotting = false;
        final Delegate target = delegate;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                target.onScanQRCodeSuccess(text);
            }
        });
        return true;
    }

    private void startPreview() {
        try {
            camera.setPreviewDisplay(preview.getHolder());
            camera.startPreview();
        } catch (IOException | RuntimeException e) {
            stopCamera();
            if (delegate != null) delegate.onScanQRCodeOpenCameraError();
        }
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        surfaceReady = true;
        if (camera != null) startPreview();
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        surfaceReady = false;
        if (camera != null) camera.stopPreview();
    }
}
