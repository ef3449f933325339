package com.calbenex.trackunitgo.services;

import static org.junit.Assert.assertTrue;

import android.os.Looper;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import testutil.TestBackend;

/** Keeps what a client call answered, for any of the clients' listener kinds; answers must come on the main thread. */
class Answer<T> implements GraphQlClient.OnDataFetchedCallback<T>, Callback<T> {
    T value;
    Response<T> response;
    Throwable error;
    private boolean done;
    private boolean onMain;

    /** Waits until the call answered. */
    Answer<T> await() {
        TestBackend.await(() -> done);
        assertTrue("answered on the main thread", onMain);
        return this;
    }

    private void answered() {
        onMain = Looper.getMainLooper().isCurrentThread();
        done = true;
    }

    @Override
    public void onSuccess(T value) {
        this.value = value;
        answered();
    }

    @Override
    public void onError(Throwable t) {
        error = t;
        answered();
    }

    @Override
    public void onResponse(Call<T> call, Response<T> response) {
        this.response = response;
        answered();
    }

    @Override
    public void onFailure(Call<T> call, Throwable t) {
        onError(t);
    }
}
