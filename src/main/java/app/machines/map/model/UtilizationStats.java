package app.machines.map.model;

/** Hours a machine worked and idled in a period; either may be missing. */
public class UtilizationStats {
  private Double workingHours;
  private Double idleHours;

  public Double getWorkingHours() {
    return workingHours;
  }

  public Double getIdleHours() {
    return idleHours;
  }
}
