/*
 * Holds what the REST and GraphQL clients share: one OkHttpClient, the base URL read afresh on
 * each call, and a Retrofit Api that is rebuilt only when that URL changes. Because api() rereads
 * the preference every time, a changed backend_url takes effect on the next request, while calls
 * already made keep the instance they were built on. Retrofit callbacks go through onMain, which
 * posts them to the main looper; GraphQlClient uses the same onMain and HTTP client.
 */
package com.calbenex.trackunitgo.services;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.preference.PreferenceManager;

import com.calbenex.trackunitgo.FleetApplication;
import com.calbenex.trackunitgo.services.response.AcknowledgeUnitResponse;
import com.calbenex.trackunitgo.services.response.BatteryStatusResponse;
import com.calbenex.trackunitgo.services.response.EventActiveResponse;
import com.calbenex.trackunitgo.services.response.EventResponse;
import com.calbenex.trackunitgo.services.response.GetUnitCanDataResponse;
import com.calbenex.trackunitgo.services.response.GetUnitResponse;
import com.calbenex.trackunitgo.services.response.GetUnitServicesResponse;
import com.calbenex.trackunitgo.services.response.LiveUnitsResponse;
import com.calbenex.trackunitgo.services.response.RentalInfoResponse;
import com.calbenex.trackunitgo.services.response.UnitGroupResponse;
import com.google.gson.GsonBuilder;
import com.manitou.trackunitgo.R;

import java.util.List;
import java.util.Map;

import app.machines.map.model.MachineUtilizationResponse;
import okhttp3.OkHttpClient;
import retrofit2.Call;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;

/**
 * What the clients share: the backend's base URL (string resource backend_url, overridden by the
 * default preference "backend_url"), one HTTP client, the REST paths, and delivery on the main
 * thread.
 */
final class BackendClient {
    /**
     * Shared by Retrofit here and by the Apollo client in GraphQlClient, so both use one
     * connection pool and dispatcher.
     */
    static final OkHttpClient HTTP = new OkHttpClient();

    /**
     * The URL the cached api was built for; null until the first call, so the first call always
     * builds one.
     */
    private static String retrofitUrl;
    private static Api api;

    /** The backend's REST paths. */
    interface Api {
        /**
         * Paths are relative and resolve against the base URL, which must end with "/" for
         * Retrofit's builder to accept it.
         */
        @GET("units/{unitId}")
        Call<GetUnitResponse> unit(@Path("unitId") int unitId);

        @GET("units/{unitId}/live")
        Call<LiveUnitsResponse.LiveUnit> liveUnit(@Path("unitId") int unitId);

        @GET("units/{unitId}/events/active")
        Call<EventActiveResponse> eventsActive(@Path("unitId") int unitId);

        @GET("units/{unitId}/services")
        Call<GetUnitServicesResponse> unitServices(@Path("unitId") int unitId);

        @GET("units/{unitId}/candata")
        Call<GetUnitCanDataResponse> unitCanData(@Path("unitId") int unitId);

        @GET("units/{unitId}/acknowledgement")
        Call<AcknowledgeUnitResponse> acknowledgement(@Path("unitId") int unitId);

        /** The body holds userId, expire and comment. */
        @POST("units/{unitId}/acknowledgement")
        Call<Void> acknowledge(@Path("unitId") int unitId, @Body Map<String, String> body);

        @DELETE("units/{unitId}/acknowledgement")
        Call<Void> releaseAcknowledgement(@Path("unitId") int unitId);

        /**
         * The machine paths take a machine id, not a unit id; ServiceHandler's machineId
         * parameters are passed here.
         */
        @GET("machines/{machineId}/alarms")
        Call<EventActiveResponse> machineAlarms(@Path("machineId") int machineId);

        @GET("machines/{machineId}/utilization")
        Call<MachineUtilizationResponse> machineUtilization(@Path("machineId") int machineId);

        @GET("machines/{machineId}/candata")
        Call<GetUnitCanDataResponse> machineCanData(@Path("machineId") int machineId);

        @GET("machines/{machineId}/battery")
        Call<BatteryStatusResponse> machineBattery(@Path("machineId") int machineId);

        /**
         * Gson reads the JSON array straight into a list, with no wrapping response type.
         */
        @GET("machines/{machineId}/inputoutput")
        Call<List<GetUnitResponse.InputOutputValue>> machineInputOutput(@Path("machineId") int machineId);

        @GET("machines/{machineId}/rental")
        Call<RentalInfoResponse> machineRental(@Path("machineId") int machineId);

        /**
         * Groups and categories share UnitGroupResponse as their element type.
         */
        @GET("unitgroups")
        Call<List<UnitGroupResponse>> unitGroups();

        @GET("unitcategories")
        Call<List<UnitGroupResponse>> unitCategories();
    }

    private BackendClient() {
    }

    /**
     * Read on every api() and apollo() call; the resource value is only the fallback for when the
     * preference is unset.
     */
    static String baseUrl() {
        Context context = FleetApplication.get();
        return PreferenceManager.getDefaultSharedPreferences(context)
                .getString("backend_url", context.getString(R.string.backend_url));
    }

    /** The REST paths on the current base URL; built anew when the setting changed. */
    static synchronized Api api() {
        // synchronized makes the compare-and-rebuild atomic, so two threads cannot build two
        // instances for one URL or see the URL and api out of step.
        String url = baseUrl();
        // Plain string comparison, and only the last URL is kept: switching the preference to
        // another host rebuilds on the next call, and switching back rebuilds again.
        if (!url.equals(retrofitUrl)) {
            retrofitUrl = url;
            // The callback executor sends both onResponse and onFailure through onMain;
            // EventResponse gets its own deserializer, while every other type uses Gson's default
            // mapping.
            api = new Retrofit.Builder()
                    .baseUrl(url)
                    .client(HTTP)
                    .callbackExecutor(BackendClient::onMain)
                    .addConverterFactory(GsonConverterFactory.create(new GsonBuilder()
                            .registerTypeAdapter(EventResponse.class, new EventResponse.Deserializer())
                            .create()))
                    .build()
                    .create(Api.class);
        }
        return api;
    }

    static void onMain(Runnable runnable) {
        // Each post makes a new Handler, but all of them share the main looper's queue, so
        // runnables posted without delay run in posting order on the UI thread.
        new Handler(Looper.getMainLooper()).post(runnable);
    }
}
