// Stand-in for Firebase Messaging: records each token sync it is asked to start.
package com.google.firebase.messaging;

public final class FirebaseMessaging {
    public int tokenSyncs;

    public synchronized void l() {
        tokenSyncs++;
    }
}
