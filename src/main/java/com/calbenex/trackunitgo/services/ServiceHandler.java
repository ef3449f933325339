/*
 * Each load method asks BackendClient for the matching Retrofit call and passes it to enqueue,
 * which maps Retrofit's two callbacks onto the listener's success and error. Because
 * BackendClient's Retrofit uses a main-thread callback executor, the listener runs on the main
 * thread with no extra posting. Each method returns at once; nothing is cached, so every call
 * makes a new request. Unit loads take a unit id and machine loads take a machine id, matching the
 * path each one uses.
 */
package com.calbenex.trackunitgo.services;

import com.calbenex.trackunitgo.services.response.BatteryStatusResponse;
import com.calbenex.trackunitgo.services.response.EventActiveResponse;
import com.calbenex.trackunitgo.services.response.GetUnitCanDataResponse;
import com.calbenex.trackunitgo.services.response.GetUnitResponse;
import com.calbenex.trackunitgo.services.response.GetUnitServicesResponse;
import com.calbenex.trackunitgo.services.response.LiveUnitsResponse;
import com.calbenex.trackunitgo.services.response.RentalInfoResponse;
import com.calbenex.trackunitgo.services.response.UnitGroupResponse;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.HttpException;
import retrofit2.Response;

/**
 * Loads a unit's or machine's data from the backend. Answers arrive on the main thread; a non-2xx
 * answer or a failed request reaches onError.
 */
public class ServiceHandler {

    /**
     * For each request, enqueue calls exactly one of these two methods.
     */
    public interface OnResponseListener<T> {
        /**
         * A 204 or 205 answer passes null here, since Retrofit gives such answers no body.
         */
        void onSuccess(T response);

        /**
         * Receives an HttpException for a non-2xx answer, or the I/O or conversion error of a
         * failed request.
         */
        void onError(Throwable t);
    }

    public static void loadUnit(int unitId, OnResponseListener<GetUnitResponse> listener) {
        enqueue(BackendClient.api().unit(unitId), listener);
    }

    public static void loadLiveUnit(int unitId, OnResponseListener<LiveUnitsResponse.LiveUnit> listener) {
        enqueue(BackendClient.api().liveUnit(unitId), listener);
    }

    /** The unit's events, dismissed ones included. */
    public static void loadEventsActive(int unitId, OnResponseListener<EventActiveResponse> listener) {
        enqueue(BackendClient.api().eventsActive(unitId), listener);
    }

    public static void loadUnitServices(int unitId, OnResponseListener<GetUnitServicesResponse> listener) {
        enqueue(BackendClient.api().unitServices(unitId), listener);
    }

    public static void loadUnitCANDetails(int unitId, OnResponseListener<GetUnitCanDataResponse> listener) {
        enqueue(BackendClient.api().unitCanData(unitId), listener);
    }

    /** The machine's alarms: its unit's active CAN error, alert and machine fault events. */
    public static void loadMachineAlarms(int machineId, OnResponseListener<EventActiveResponse> listener) {
        // Uses the machine path, so the id is a machine id, unlike the unit loads above.
        enqueue(BackendClient.api().machineAlarms(machineId), listener);
    }

    /** The CAN readings of the machine's unit. */
    public static void loadMachineCanData(int machineId, OnResponseListener<GetUnitCanDataResponse> listener) {
        enqueue(BackendClient.api().machineCanData(machineId), listener);
    }

    public static void loadBatteryStatus(int machineId, OnResponseListener<BatteryStatusResponse> listener) {
        enqueue(BackendClient.api().machineBattery(machineId), listener);
    }

    /** The machine's inputs and outputs: each a label (field) and its state (value). */
    public static void loadInputOutput(int machineId, OnResponseListener<List<GetUnitResponse.InputOutputValue>> listener) {
        enqueue(BackendClient.api().machineInputOutput(machineId), listener);
    }

    public static void loadRentalInfo(int machineId, OnResponseListener<RentalInfoResponse> listener) {
        enqueue(BackendClient.api().machineRental(machineId), listener);
    }

    public static void loadUnitGroups(OnResponseListener<List<UnitGroupResponse>> listener) {
        enqueue(BackendClient.api().unitGroups(), listener);
    }

    public static void loadUnitCategories(OnResponseListener<List<UnitGroupResponse>> listener) {
        enqueue(BackendClient.api().unitCategories(), listener);
    }

    /**
     * Package-private so GraphQlClient can reuse the same mapping for its one REST call.
     */
    static <T> void enqueue(Call<T> call, OnResponseListener<T> listener) {
        call.enqueue(new Callback<T>() {
            @Override
            public void onResponse(Call<T> call, Response<T> response) {
                // isSuccessful is true for codes 200 to 299; a 404, for example, builds an
                // HttpException whose code() is 404.
                if (response.isSuccessful()) {
                    listener.onSuccess(response.body());
                } else {
                    listener.onError(new HttpException(response));
                }
            }

            @Override
            public void onFailure(Call<T> call, Throwable t) {
                // Network failures and body-conversion errors both arrive here rather than in
                // onResponse.
                listener.onError(t);
            }
        });
    }
}
