// Stand-in for SocialAuth's Android SocialAuthError (the library is served by no registry); only
// what the app calls. See SocialAuthAdapter.
package org.brickred.socialauth.android;

public class SocialAuthError extends Exception {

	public SocialAuthError(String message, Throwable cause) {
		super(message, cause);
	}
}
