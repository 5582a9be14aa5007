// Stand-in for SocialAuth's Android DialogListener (the library is served by no registry); only
// what the app calls. See SocialAuthAdapter.
package org.brickred.socialauth.android;

import android.os.Bundle;

public interface DialogListener {

	void onComplete(Bundle values);

	void onError(SocialAuthError error);

	void onCancel();

	void onBack();
}
