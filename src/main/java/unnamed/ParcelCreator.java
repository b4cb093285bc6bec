/*
 * Acts as the Parcelable.Creator for four types chosen by kind: 0 builds an ActivityResult, 1 a
 * DateValidatorPointForward, 2 an IntentSenderRequest, and any other value a ParcelImpl. newArray
 * follows the same mapping. Each case reads values in a fixed order, which must stay aligned with
 * how those objects are written.
 */
package unnamed;

import android.content.Intent;
import android.content.IntentSender;
import android.os.Parcel;
import android.os.Parcelable;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.IntentSenderRequest;
import androidx.versionedparcelable.ParcelImpl;

import com.google.android.material.datepicker.DateValidatorPointForward;

public final class ParcelCreator implements Parcelable.Creator {
    public final int kind;

    public ParcelCreator(int i) {
        this.kind = i;
    }

    @Override // android.os.Parcelable.Creator
    public final Object createFromParcel(Parcel parcel) {
        switch (this.kind) {
            case 0:
                FR.r(parcel, "parcel");
                int readInt = parcel.readInt();
                // The result code comes first, then an int marker. For example, code -1 followed
                // by marker 0 gives ActivityResult(-1, null); any other marker means an Intent
                // follows.
                return new ActivityResult(readInt, parcel.readInt() == 0 ? null : (Intent) Intent.CREATOR.createFromParcel(parcel));
            case 1:
                return new DateValidatorPointForward(parcel.readLong());
            case 2:
                FR.r(parcel, "inParcel");
                Parcelable readParcelable = parcel.readParcelable(IntentSender.class.getClassLoader());
                FR.o(readParcelable);
                // Arguments are read left to right: the IntentSender, an Intent that may be null,
                // then two ints in that order.
                return new IntentSenderRequest((IntentSender) readParcelable, (Intent) parcel.readParcelable(Intent.class.getClassLoader()), parcel.readInt(), parcel.readInt());
            default:
                // Any kind other than 0, 1 or 2 lands here and hands the whole parcel to
                // ParcelImpl.
                return new ParcelImpl(parcel);
        }
    }

    @Override // android.os.Parcelable.Creator
    public final Object[] newArray(int i) {
        switch (this.kind) {
            case 0:
                return new ActivityResult[i];
            case 1:
                return new DateValidatorPointForward[i];
            case 2:
                return new IntentSenderRequest[i];
            default:
                return new ParcelImpl[i];
        }
    }
}
