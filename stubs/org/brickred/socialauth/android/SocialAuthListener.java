// Stand-in for SocialAuth's Android SocialAuthListener (the library is served by no registry);
// only what the app calls. See SocialAuthAdapter.
package org.brickred.socialauth.android;

public interface SocialAuthListener<T> {

	void onExecute(String provider, T t);

	void onError(SocialAuthError error);
}
