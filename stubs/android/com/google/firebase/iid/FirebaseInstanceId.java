/*
 * Stand-in for Firebase's FirebaseInstanceId: no push server; the token is a random UUID made on
 * first use and kept for the process.
 */
package com.google.firebase.iid;

import com.google.android.gms.tasks.Task;

import java.util.UUID;

public class FirebaseInstanceId {
    private static final FirebaseInstanceId instance = new FirebaseInstanceId();

    private String token;

    private FirebaseInstanceId() {
    }

    public static FirebaseInstanceId getInstance() {
        return instance;
    }

    public Task<InstanceIdResult> getInstanceId() {
        if (token == null) {
            token = UUID.randomUUID().toString();
        }
        // Already complete when returned; Firebase's completes after a server call.
        return new Task<>(new InstanceIdResult(token), null);
    }
}
