/* Stand-in for Google Sign-In's GoogleSignInAccount: the account read from the answered picker intent. */
package com.google.android.gms.auth.api.signin;

import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

/**
 * Only the profile getters; Google's also gives the id token, server auth code and scopes.
 */
public class GoogleSignInAccount {
    private final String id;
    private final String displayName;
    private final String givenName;
    private final String familyName;
    private final String email;
    private final String photoUrl;

    GoogleSignInAccount(Intent data) {
        id = data.getStringExtra(GoogleSignIn.EXTRA_ID);
        displayName = data.getStringExtra(GoogleSignIn.EXTRA_DISPLAY_NAME);
        givenName = data.getStringExtra(GoogleSignIn.EXTRA_GIVEN_NAME);
        familyName = data.getStringExtra(GoogleSignIn.EXTRA_FAMILY_NAME);
        email = data.getStringExtra(GoogleSignIn.EXTRA_EMAIL);
        photoUrl = data.getStringExtra(GoogleSignIn.EXTRA_PHOTO_URL);
    }

    public String getId() {
        return id;
    }

    public String getDisplayName() {
        return displayName;
    }

    public String getGivenName() {
        return givenName;
    }

    public String getFamilyName() {
        return familyName;
    }

    public String getEmail() {
        return email;
    }

    public Uri getPhotoUrl() {
        return TextUtils.isEmpty(photoUrl) ? null : Uri.parse(photoUrl);
    }
}
