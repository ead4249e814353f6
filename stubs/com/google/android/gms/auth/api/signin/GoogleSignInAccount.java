// Stand-in for Google Sign-In (play-services-auth, com.google.android.gms.auth.api.signin.GoogleSignInAccount): the signed-in account, holding its id token.
package com.google.android.gms.auth.api.signin;

public class GoogleSignInAccount {

    private final String idToken;

    GoogleSignInAccount(String idToken) {
        this.idToken = idToken;
    }

    public String getIdToken() {
        return idToken;
    }
}
