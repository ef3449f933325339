package com.calbenex.trackunitgo.helpers;

/** The icons of the service types. */
public final class ServiceIconMapper {

    private ServiceIconMapper() {
    }

    /** The drawable id of the type's icon, or null when there is no type. */
    public static Integer iconResource(ServiceType type) {
        return type == null ? null : type.icon;
    }
}
