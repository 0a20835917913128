/*
 * Value returned by the stories screen, either a set of ints or an int-to-int map, parcelable so
 * it rides in the result intent.
 */
package kz.dalbera.feature.stories.presentation.contract

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

sealed class StoriesResult : Parcelable {

    @Parcelize
    data class SetResult(
        var data: Set<Int>
    ) : StoriesResult()

    @Parcelize
    data class MapResult(
        var data: Map<Int, Int>
    ) : StoriesResult()
}
