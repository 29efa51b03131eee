// Stand-in for the unavailable ir.hamsaa.persiandatepicker library, for running under Robolectric
// here; written from DrawerFragment's calls.
package ir.hamsaa.persiandatepicker.api;

/** The picked day: the start of that day, local time, in milliseconds since the epoch. */
public class PersianPickerDate {
    private final long timestamp;

    public PersianPickerDate(long timestamp) {
        this.timestamp = timestamp;
    }

    public long getTimestamp() {
        return timestamp;
    }
}
