// Stand-in for OkGo's com.lzy.okgo.model.Response (OkGo is served by no registry): the outcome of
// one request, its parsed body or the exception that ended it.
package com.lzy.okgo.model;

public class Response<T> {
    private T mBody;
    private Throwable mException;

    public T body() {
        return mBody;
    }

    public void setBody(T body) {
        mBody = body;
    }

    public Throwable getException() {
        return mException;
    }

    public void setException(Throwable exception) {
        mException = exception;
    }
}
