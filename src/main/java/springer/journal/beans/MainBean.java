package springer.journal.beans;

import android.os.Parcelable;

/**
 * The common type of the beans that are handed between screens in a Parcel.
 */
public interface MainBean extends Parcelable {

}
