package com.calbenex.trackunitgo.helpers;

/** What a DataLoaded analytics event loaded. */
public enum DataLoadedType {
    ActiveEventListItems;

    public String getValue() {
        return name();
    }
}
