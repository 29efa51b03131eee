// Stand-in for the unavailable ir.hamsaa.persiandatepicker library, for running under Robolectric
// here; written from DrawerFragment's calls.
package ir.hamsaa.persiandatepicker.api;

public interface PersianPickerListener {

    void onDateSelected(PersianPickerDate persianPickerDate);

    void onDismissed();
}
