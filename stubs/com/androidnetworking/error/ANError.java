// Stand-in for the unserved Fast Android Networking library: a failed request, with the HTTP status and body when the server answered.
package com.androidnetworking.error;

public class ANError extends Exception {
    private int errorCode;
    private String errorBody;

    public ANError(String message) {
        super(message);
    }

    public ANError(Throwable throwable) {
        super(throwable);
    }

    public int getErrorCode() {
        return errorCode;
    }

    public void setErrorCode(int errorCode) {
        this.errorCode = errorCode;
    }

    public String getErrorBody() {
        return errorBody;
    }

    public void setErrorBody(String errorBody) {
        this.errorBody = errorBody;
    }
}
