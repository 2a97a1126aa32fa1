/*
 * Holds one stored score record and makes it Parcelable. writeToParcel writes documentId, score
 * and date, and Creator reads them back in the same order.
 */
package jp.torberia.reaction.training.shoot

import android.os.Parcel
import android.os.Parcelable

data class FireStoreData(var documentId: String, var score: Long, var date: String): Parcelable {
  override fun describeContents(): Int {
    return 0
  }

  override fun writeToParcel(dest: Parcel, flags: Int) {
    dest.run {
      writeString(documentId)
      writeLong(score)
      writeString(date)
    }

  }

  class Creator : Parcelable.Creator<FireStoreData> {
    override fun createFromParcel(parcel: Parcel): FireStoreData {
      // The reads must match the write order exactly. The !! succeeds because both strings were
      // written from non-null fields.
      return FireStoreData(parcel.readString()!!, parcel.readLong(), parcel.readString()!!)
    }

    override fun newArray(size: Int): Array<FireStoreData?> {
      return arrayOfNulls(size)
    }
  }

  companion object {
    @JvmField
    val CREATOR: Parcelable.Creator<FireStoreData> = Creator()
  }
}
