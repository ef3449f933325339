package app.machines.map.model;

import java.util.Date;
import java.util.List;

/**
 * A machine's utilization for its last work day: the active period, the day's timeline of
 * states, and summary items with working and idle hours.
 */
public class MachineUtilizationResponse {
  private Utilization utilization;
  private Summary summary;

  public Utilization getUtilization() {
    return utilization;
  }

  public Summary getSummary() {
    return summary;
  }

  public static class Utilization {
    private ActivePeriod activePeriod;
    private WorkDay workDay;

    public ActivePeriod getActivePeriod() {
      return activePeriod;
    }

    public WorkDay getWorkDay() {
      return workDay;
    }
  }

  /** From the first start to the last stop of the day. */
  public static class ActivePeriod {
    private Date startTime;
    private Date stopTime;

    public Date getStartTime() {
      return startTime;
    }

    public Date getStopTime() {
      return stopTime;
    }
  }

  public static class WorkDay {
    private Date date;
    private Timeline timeline;

    public Date getDate() {
      return date;
    }

    public Timeline getTimeline() {
      return timeline;
    }
  }

  public static class Timeline {
    private TimelineData data;

    public TimelineData getData() {
      return data;
    }
  }

  public static class TimelineData {
    private List<Entry> entries;

    public List<Entry> getEntries() {
      return entries;
    }
  }

  /** One stretch of the day in one state, for example "WORKING", "IDLE" or "STOPPED". */
  public static class Entry {
    private Date start;
    private Date end;
    private String state;

    public Date getStart() {
      return start;
    }

    public Date getEnd() {
      return end;
    }

    public String getState() {
      return state;
    }
  }

  public static class Summary {
    private List<SummaryItem> items;

    public List<SummaryItem> getItems() {
      return items;
    }
  }

  public static class SummaryItem {
    private UtilizationStats stats;

    public UtilizationStats getStats() {
      return stats;
    }
  }
}
