/*
 * Stand-in for Google Sign-In's GoogleSignInClient: the account picker is the service's own screen
 * and is not rebuilt; whoever starts the app answers its intent (extras named on GoogleSignIn).
 */
package com.google.android.gms.auth.api.signin;

import android.content.Intent;

public class GoogleSignInClient {
    GoogleSignInClient() {
    }

    public Intent getSignInIntent() {
        return new Intent("com.google.android.gms.auth.GOOGLE_SIGN_IN");
    }

    /**
     * Here and in signOut nothing is returned; Google's returns a Task.
     */
    public void revokeAccess() {
        GoogleSignIn.lastAccount = null;
    }

    public void signOut() {
        GoogleSignIn.lastAccount = null;
    }
}
