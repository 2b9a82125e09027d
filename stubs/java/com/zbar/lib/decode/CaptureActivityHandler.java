package com.zbar.lib.decode;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.zbar.lib.camera.CameraManager;
import com.zenbevex.useetv.CaptureActivity;
import com.zenbevex.useetv.R;

/**
 * Stand-in for ZBar's decode handler and native decoder (no package serves them). It runs the
 * camera preview like the real one, but reads no pixels: the "decoded" text is the code that a run
 * or test supplied with setCode, handed to the activity as soon as there is one. Until then it
 * looks again every half second; R.id.time_out (sent after an empty result) starts it again.
 */
public final class CaptureActivityHandler extends Handler {
    private static final int DECODE = 1;
    private static String code;

    private final CaptureActivity activity;
    private boolean running = true;

    public CaptureActivityHandler(CaptureActivity activity) {
        super(Looper.getMainLooper());
        this.activity = activity;
        CameraManager.getInstance().startPreview();
        sendEmptyMessage(DECODE);
    }

    /** The code that the camera "sees" from now on (a run's or test's own call); null for none. */
    public static void setCode(String scanned) {
        code = scanned;
    }

    @Override
    public void handleMessage(Message message) {
        if (!running) {
            return;
        }
        if (message.what == R.id.time_out) {
            CameraManager.getInstance().startPreview();
            sendEmptyMessage(DECODE);
        } else if (message.what == DECODE) {
            if (code != null && !activity.isDecoding()) {
                activity.setDecoding(true);
                activity.handleDecodeResult(code);
            } else {
                sendEmptyMessageDelayed(DECODE, 500);
            }
        }
    }

    /** Stops decoding and the preview. */
    public void stopDecoding() {
        running = false;
        CameraManager.getInstance().stopPreview();
        removeMessages(DECODE);
        removeMessages(R.id.time_out);
    }
}
