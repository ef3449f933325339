package com.calbenex.trackunitgo.services;

import com.apollographql.apollo.api.CustomTypeAdapter;
import com.apollographql.apollo.api.CustomTypeValue;

import java.time.Instant;
import java.util.Date;

/**
 * Adapter for the DateTime scalar (CustomType.DATETIME): an ISO-8601 instant in UTC such as
 * "2026-12-16T10:15:30Z", with or without fractional seconds.
 */
public final class DateTimeAdapter implements CustomTypeAdapter<Date> {
    @Override
    public Date decode(CustomTypeValue<?> value) {
        return Date.from(Instant.parse(value.value.toString()));
    }

    @Override
    public CustomTypeValue<?> encode(Date value) {
        return new CustomTypeValue.GraphQLString(value.toInstant().toString());
    }
}
