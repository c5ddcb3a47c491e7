/*
 * Replacement for the network helper library com.github.StormWyrm.wanandroid.base, which no registry
 * serves: an observer that gets a request's result or its error as a ResponseException.
 */
package com.github.StormWyrm.wanandroid.base.net.observer;

import com.github.StormWyrm.wanandroid.base.exception.ResponseException;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public abstract class BaseObserver<T> implements Observer<T> {
    public abstract void onSuccess(T t);

    public abstract void onError(ResponseException e);

    @Override
    public void onSubscribe(Disposable d) {
    }

    @Override
    public void onNext(T t) {
        onSuccess(t);
    }

    @Override
    public void onError(Throwable e) {
        onError(e instanceof ResponseException ? (ResponseException) e : new ResponseException(e));
    }

    @Override
    public void onComplete() {
    }
}
