/*
 * Checks picked days against an optional lower and upper bound. It writes both bounds to a Parcel
 * so the picker's constraints survive being saved and restored.
 */
package common;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.material.datepicker.CalendarConstraints;

/**
 * Lets the date picker choose only days from start to end inclusive; Long.MIN_VALUE leaves that
 * side open.
 */
public final class RangeDateValidator implements CalendarConstraints.DateValidator {
    private final long start;
    private final long end;

    public RangeDateValidator(long start, long end) {
        this.start = start;
        this.end = end;
    }

    @Override
    public boolean isValid(long date) {
        // Both bounds are inclusive. With start 100 and end Long.MIN_VALUE, the date 50 fails and
        // 200 passes.
        return (start == Long.MIN_VALUE || date >= start) && (end == Long.MIN_VALUE || date <= end);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order, start then end, must match the read order in createFromParcel.
        dest.writeLong(start);
        dest.writeLong(end);
    }

    public static final Parcelable.Creator<RangeDateValidator> CREATOR = new Parcelable.Creator<RangeDateValidator>() {
        @Override
        public RangeDateValidator createFromParcel(Parcel source) {
            // Arguments are evaluated left to right, so the first read is start and the second is
            // end.
            return new RangeDateValidator(source.readLong(), source.readLong());
        }

        @Override
        public RangeDateValidator[] newArray(int size) {
            return new RangeDateValidator[size];
        }
    };
}
