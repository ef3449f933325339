/*
 * Keeps one fleet machine in Realm, keyed by machineId, with its unit's id and serial number, its
 * naming and catalogue fields, production date, image link and score. The full constructor sets
 * all fields together and getters read them; the class itself never changes them afterwards.
 */
package com.calbenex.trackunitgo.services.realm.models;

import java.util.Date;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

/** A machine of the fleet as stored locally, with its unit; score runs from 0 to 1. */
public class RealmMachine extends RealmObject {
    /**
     * As the primary key, machineId is unique among stored machines, and an int key can never be
     * null.
     */
    @PrimaryKey
    private int machineId;
    private int unitId;
    private String unitSerialNumber;
    private String name;
    private String model;
    private String brand;
    private String category;
    private String vin;
    private Date productionDate;
    private String linkImage;
    /**
     * A primitive double, so an unset score reads as 0.
     */
    private double score;

    /**
     * Realm needs this public no-argument constructor to create objects when reading them.
     */
    public RealmMachine() {
    }

    public RealmMachine(int machineId, int unitId, String unitSerialNumber, String name, String model, String brand,
                        String category, String vin, Date productionDate, String linkImage, double score) {
        this.machineId = machineId;
        this.unitId = unitId;
        this.unitSerialNumber = unitSerialNumber;
        this.name = name;
        this.model = model;
        this.brand = brand;
        this.category = category;
        this.vin = vin;
        this.productionDate = productionDate;
        this.linkImage = linkImage;
        this.score = score;
    }

    public int getMachineId() {
        return machineId;
    }

    public int getUnitId() {
        return unitId;
    }

    public String getName() {
        return name;
    }

    public String getModel() {
        return model;
    }

    public String getBrand() {
        return brand;
    }

    public String getCategory() {
        return category;
    }

    public String getLinkImage() {
        return linkImage;
    }

    public double getScore() {
        return score;
    }
}
