/*
 * Receives a user-agent string result and stores it on the ApiClient. A null result only logs an
 * error and leaves the client's existing user agent unchanged.
 */
package com.vungle.warren;

import android.util.Log;

public final class UserAgentCallback implements j0.a_2 {
    public final ApiClient apiClient;

    public UserAgentCallback(ApiClient apiClient) {
        this.apiClient = apiClient;
    }

    @Override // j0.a_2
    public final void a(Object result) {
        String str = (String) result;
        if (str == null) {
            Log.e("com.vungle.warren.x1", "Cannot Get UserAgent. Setting Default Device UserAgent");
        } else {
            this.apiClient.userAgent = str;
        }
    }
}
