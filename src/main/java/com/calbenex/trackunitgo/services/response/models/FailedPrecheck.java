package com.calbenex.trackunitgo.services.response.models;

/** Payload of a failed pre-check event (code 2). */
public class FailedPrecheck {
    private Precheck precheck;

    public Precheck getPrecheck() {
        return precheck;
    }

    /** How many of the check's items failed. */
    public static class Precheck {
        private int failedAmount;
        private int precheckItemsAmount;

        public int getFailedAmount() {
            return failedAmount;
        }

        public int getPrecheckItemsAmount() {
            return precheckItemsAmount;
        }
    }
}
