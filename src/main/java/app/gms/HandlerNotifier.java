package app.gms;

import android.os.Handler;
import com.google.android.gms.common.api.internal.BackgroundDetector;
import com.google.android.gms.common.api.internal.GoogleApiManager;

/**
 * Forwards suspension events to the client handler thread.
 */
public final class HandlerNotifier implements BackgroundDetector.BackgroundStateChangeListener {
    public final GoogleApiManager client;

    public HandlerNotifier(GoogleApiManager apiClient) {
        client = apiClient;
    }

    @Override
    public final void onBackgroundStateChanged(boolean suspendedByResult) {
        // Box the flag so it can be sent as the message object.
        Boolean suspended = suspendedByResult;

        Handler handler = new Handler(android.os.Looper.getMainLooper(), client);
        // Sent as message 1 with the boxed flag; the manager handles it on the main thread.
        handler.sendMessage(handler.obtainMessage(1, suspended));
    }
}
