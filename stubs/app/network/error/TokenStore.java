// Stand-in for the sign-in token store that app.network.error.ApiErrorMapper injects. This build signs
// in nowhere and keeps no token, so a refused token (HTTP 403) leaves nothing to drop.
package app.network.error;

import android.util.Log;

public final class TokenStore {
    public void handleForbidden() {
        Log.w("TokenStore", "token refused (403); no sign-in in this build");
    }
}
