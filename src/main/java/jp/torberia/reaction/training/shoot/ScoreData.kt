/*
 * Parcelable holder pairing a score with its date string for Bundles.
 */
package jp.torberia.reaction.training.shoot

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class ScoreData(
    var score : Long,
    var date: String
) : Parcelable
