// Stand-in for the firebase messaging plugin's background service: its background isolate
// records each message it is handed.
package io.flutter.plugins.firebase.messaging;

import android.content.Intent;

import java.util.ArrayList;
import java.util.concurrent.CountDownLatch;

public final class FlutterFirebaseMessagingBackgroundService {
    public static final BackgroundExecutor W = new BackgroundExecutor();

    public static final class BackgroundExecutor {
        public final ArrayList<Intent> messages = new ArrayList<>();

        public void D(Intent intent, CountDownLatch latch) {
            synchronized (messages) {
                messages.add(intent);
            }
            if (latch != null) {
                latch.countDown();
            }
        }
    }
}
