/*
 * Holds the outcome of a real-name check: callers read isResult for the verdict and getMessage for
 * the text to show.
 */
package com.bravano.dcloudauction.response;

import app.net.request.BaseResponse2;

/**
 * Reply of verifyRealName: whether the real-name check passed (result) and the server's message.
 */
public class AuthenticationIsSuccessResponse extends BaseResponse2 {

    public int code;
    public String message;
    /**
     * A boolean defaults to false, so a reply that never sets it reads as a failed check.
     */
    public boolean result;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public boolean isResult() {
        return result;
    }

    public void setResult(boolean result) {
        this.result = result;
    }

}
