// Stand-in for com.bigkoo.pickerview.TimePickerView (Android-PickerView, not on Maven Central).
// The app only declares a field of this type and never creates or calls one.
package com.bigkoo.pickerview;

public class TimePickerView {
}
