package com.calbenex.trackunitgo.helpers;

import android.os.Handler;
import android.os.Looper;

/** Runs work off the main thread and hands its results back on the main thread. */
public final class AsyncHelper {

    private AsyncHelper() {
    }

    /** Takes what a background task produces. */
    public interface Emitter<T> {
        void onNext(T value);

        void onComplete();

        void onError(Throwable e);
    }

    public interface Task<T> {
        void run(Emitter<T> emitter);
    }

    /** Hears, on the main thread, what the task emitted. */
    public interface Callback<T> {
        void onNext(T result);

        void onError(Throwable e);
    }

    /** Runs the task on a new thread named by tag. */
    public static <T> void runInBackground(String tag, Task<T> task, Callback<T> callback) {
        new Thread(() -> task.run(new Emitter<T>() {
            @Override
            public void onNext(T value) {
                runDelayed(0, () -> callback.onNext(value));
            }

            @Override
            public void onComplete() {
                // The callback has no completion step.
            }

            @Override
            public void onError(Throwable e) {
                runDelayed(0, () -> callback.onError(e));
            }
        }), tag).start();
    }

    /** Runs the runnable on the main thread after millis milliseconds. */
    public static void runDelayed(long millis, Runnable runnable) {
        new Handler(Looper.getMainLooper()).postDelayed(runnable, millis);
    }
}
