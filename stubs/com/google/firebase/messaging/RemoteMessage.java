// Stand-in for Firebase Cloud Messaging's RemoteMessage: the message's extras as the service received them.
package com.google.firebase.messaging;

import android.os.Bundle;

import java.util.Map;

public final class RemoteMessage {
    /** The extras of the delivering intent. */
    public final Bundle bundle;
    /** The data payload, built from the bundle on first read by the receiving service. */
    public Map<String, String> data;

    public RemoteMessage(Bundle bundle) {
        this.bundle = bundle;
    }
}
