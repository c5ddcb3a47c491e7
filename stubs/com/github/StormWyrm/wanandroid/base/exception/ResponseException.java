/*
 * Replacement for the network helper library com.github.StormWyrm.wanandroid.base, which no registry
 * serves: a failed request, as its observers get it.
 */
package com.github.StormWyrm.wanandroid.base.exception;

public class ResponseException extends Exception {
    public ResponseException(Throwable cause) {
        super(cause);
    }
}
