package cn.dorrivio.vod.network;

import java.util.concurrent.TimeUnit;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;

public class RetryWhen implements Function<Observable<? extends Throwable>, ObservableSource<?>> {
    private final int maxRetries;
    private final long delay;
    private int retryCount;

    public RetryWhen(int maxRetries, long delay) {
        this.maxRetries = maxRetries;
        this.delay = delay;
    }

    @Override
    public ObservableSource<?> apply(Observable<? extends Throwable> errors) {
        return errors.flatMap(throwable -> ++retryCount <= maxRetries
                ? Observable.timer(delay, TimeUnit.MILLISECONDS)
                : Observable.error(throwable));
    }
}
