/*
 * Carries the outcome of initialization. Either only a VungleException is set, or the request
 * callback, request config and response listener are set with the exception left null.
 */
package com.vungle.warren;

import com.vungle.warren.error.VungleException;

import request.RequestCallback;
import request.RequestConfig;
import response.ResponseListener;

public final class InitResult {
    public RequestCallback adRequest;
    public RequestConfig config;
    public VungleException exception;
    public ResponseListener listener;

    public InitResult(VungleException e) {
        this.exception = e;
    }

    public InitResult(RequestCallback requestCallback, RequestConfig requestConfig, ResponseListener responseListener) {
        this.adRequest = requestCallback;
        this.config = requestConfig;
        this.listener = responseListener;
    }
}
