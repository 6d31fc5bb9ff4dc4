/*
 * Supplies RxJava computation, I/O and UI schedulers, plus a transformer for applying schedulers
 * to an Observable.
 */
package com.lanremex.mefit.network.schedulers;

import io.reactivex.ObservableTransformer;
import io.reactivex.Scheduler;

public interface BaseSchedulerProvider {
    Scheduler computation();

    Scheduler io();

    Scheduler ui();

    <T> ObservableTransformer<T, T> applySchedulers();
}
