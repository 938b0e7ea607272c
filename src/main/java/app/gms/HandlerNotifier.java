package app.gms;

import android.os.Handler;

/**
 * Forwards suspension events to the client handler thread.
 */
public final class HandlerNotifier implements ConnectionMonitor.ConnectionCallbacks {
    public final ApiClient client;

    public HandlerNotifier(ApiClient apiClient) {
        client = apiClient;
    }

    @Override
    public final void onConnectionSuspended(boolean suspendedByResult) {
        // Box the flag so it can be sent as the message object.
        Boolean suspended = suspendedByResult;

        Handler handler = client.handler;
        // Sent as message 1 with the boxed flag, handled on the handler thread.
        handler.sendMessage(handler.obtainMessage(1, suspended));
    }
}
