/*
 * Replacement for the network helper library com.github.StormWyrm.wanandroid.base, which no registry
 * serves: runs a request on a background thread and delivers its outcome on the main thread.
 */
package com.github.StormWyrm.wanandroid.base.net;

import com.github.StormWyrm.wanandroid.base.net.observer.BaseObserver;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class RequestManager {
    public static <T> void execute(Object owner, Observable<T> observable, BaseObserver<T> observer) {
        execute(observable, observer);
    }

    public static <T> void execute(Observable<T> observable, BaseObserver<T> observer) {
        observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }
}
