package com.calbenex.trackunitgo.services.response;

/** Live positions of units. */
public class LiveUnitsResponse {

    /** A unit's last position fix, its address and its state (for example "MOVING"). */
    public static class LiveUnit {
        private Location location;
        private Address address;
        private String unitState;

        public Location getLocation() {
            return location;
        }

        public Address getAddress() {
            return address;
        }

        public String getUnitState() {
            return unitState;
        }
    }

    /** The fix: position, time (ISO-8601 text), heading in degrees and accuracy radius in metres. */
    public static class Location {
        private double latitude;
        private double longitude;
        private String fixTime;
        private Integer heading;
        private Double radius;

        public double getLatitude() {
            return latitude;
        }

        public double getLongitude() {
            return longitude;
        }

        public String getFixTime() {
            return fixTime;
        }

        public Integer getHeading() {
            return heading;
        }

        public Double getRadius() {
            return radius;
        }
    }

    public static class Address {
        private String streetAddress;
        private String zipCode;
        private String city;

        public String getStreetAddress() {
            return streetAddress;
        }

        public String getZipCode() {
            return zipCode;
        }

        public String getCity() {
            return city;
        }
    }
}
