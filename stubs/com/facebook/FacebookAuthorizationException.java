// Stand-in for the Facebook SDK (facebook-core, com.facebook.FacebookAuthorizationException): a failed Facebook authorization.
package com.facebook;

public class FacebookAuthorizationException extends FacebookException {
    public FacebookAuthorizationException(String message) {
        super(message);
    }
}
