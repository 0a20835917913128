/*
 * Stores reviews in the comment_list table and returns all of them at once. clearTable removes
 * every row, so later reads return an empty list.
 */
package kz.dalbera.data.storage.database.dao.all

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import kz.dalbera.presentation.model.reviews.ReviewEntity

@Dao
interface CommentListCacheDao {
    /**
     * A row whose primary key is already present is replaced, not duplicated.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun addCacheCommentList(list: List<ReviewEntity>)

    @Query("DELETE FROM comment_list")
    fun clearTable()

    @Query("SELECT * FROM comment_list")
    fun getCachedCommentList(): List<ReviewEntity>
}
