/*
 * Keeps a local copy of reviews in the ReviewEntity table through Room. addCacheCommentList writes
 * a whole list in one transaction, clearTable deletes every row, and getCachedCommentList reads
 * all rows back as ReviewEntity objects. The write binding and the read loop must agree on how
 * each column is stored. Booleans are stored as 1 or 0. stayDate is stored as the string that
 * PairStringsConverter.fromList produces and is parsed back with toList. ratingEnum is stored as
 * the constant's name and restored with Rating.valueOf. Every method runs synchronously on the
 * calling thread.
 */
package kz.dalbera.data.storage.database.dao.all;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import kotlin.Pair;

import kz.dalbera.data.storage.database.type_converter.PairStringsConverter;
import kz.dalbera.presentation.model.enums.Rating;
import kz.dalbera.presentation.model.reviews.ReviewEntity;

/**
 * Room DAO for the cached reviews (ReviewEntity). The stay dates go through PairStringsConverter and
 * the rating is stored by its enum name.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class CommentListCacheDao_Impl implements CommentListCacheDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<ReviewEntity> __insertionAdapterOfReviewEntity;

  private final SharedSQLiteStatement __preparedStmtOfClearTable;

  // One converter instance serves both directions, fromList when binding and toList when reading,
  // so the stored stayDate format is whatever that converter defines on both sides.
  private final PairStringsConverter __pairStringsConverter = new PairStringsConverter();

  public CommentListCacheDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfReviewEntity = new EntityInsertionAdapter<ReviewEntity>(__db) {
      @Override
      public String createQuery() {
        // An id of 0 becomes NULL, so SQLite assigns the next id of the AUTOINCREMENT key.
        return "INSERT OR REPLACE INTO `ReviewEntity` (`id`,`isOur`,`author`,`createdAt`,`rating`,`likeComment`,`notLikeComment`,`stayDate`,`ratingEnum`,`isShow`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ReviewEntity value) {
        // The raw id is bound here, and the query's nullif then decides the outcome: an id of 0
        // inserts a new row, while any other id, such as 5, replaces the existing row 5 under OR
        // REPLACE.
        stmt.bindLong(1, value.getId());
        // Booleans are stored as 1 or 0, and the reader maps any non-zero value back to true.
        final int _tmp_2 = value.isOur() ? 1 : 0;
        stmt.bindLong(2, _tmp_2);
        if (value.getAuthor() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getAuthor());
        }
        if (value.getCreatedAt() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getCreatedAt());
        }
        stmt.bindDouble(5, value.getRating());
        if (value.getLikeComment() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getLikeComment());
        }
        if (value.getNotLikeComment() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getNotLikeComment());
        }
        // The converter's result may be null, and it is then bound as SQL NULL rather than as a
        // string.
        final String _tmp_8 = __pairStringsConverter.fromList(value.getStayDate());
        if (_tmp_8 == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, _tmp_8);
        }
        if (value.getRatingEnum() == null) {
          stmt.bindNull(9);
        } else {
          // Only the constant's name() is stored. Renaming a Rating constant would make
          // Rating.valueOf throw on rows that were written under the old name.
          stmt.bindString(9, value.getRatingEnum().name());
        }
        final int _tmp_10 = value.isShow() ? 1 : 0;
        stmt.bindLong(10, _tmp_10);
      }
    };
    // The DELETE statement is compiled once and reused, and clearTable acquires and releases it
    // around each run.
    this.__preparedStmtOfClearTable = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM ReviewEntity";
        return _query;
      }
    };
  }

  @Override
  public void addCacheCommentList(final List<ReviewEntity> list) {
    // The whole list goes in under one transaction, so an exception partway through rolls back
    // every row. setTransactionSuccessful is reached only if insert returns normally, and
    // endTransaction in finally then either commits or rolls back.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfReviewEntity.insert(list);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void clearTable() {
    __db.assertNotSuspendingTransaction();
    // The statement is acquired before the transaction and released in finally after it ends, so
    // it goes back to the shared holder even when the delete throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfClearTable.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfClearTable.release(_stmt);
    }
  }

  @Override
  public List<ReviewEntity> getCachedCommentList() {
    final String _sql = "SELECT * FROM ReviewEntity";
    // The query object comes from a pool and has no arguments. The finally block releases it
    // together with the cursor.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column indexes are looked up by name once, before the loop, and each lookup throws if the
      // table lacks that column.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfIsOur = CursorUtil.getColumnIndexOrThrow(_cursor, "isOur");
      final int _cursorIndexOfAuthor = CursorUtil.getColumnIndexOrThrow(_cursor, "author");
      final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "createdAt");
      final int _cursorIndexOfRating = CursorUtil.getColumnIndexOrThrow(_cursor, "rating");
      final int _cursorIndexOfLikeComment = CursorUtil.getColumnIndexOrThrow(_cursor, "likeComment");
      final int _cursorIndexOfNotLikeComment = CursorUtil.getColumnIndexOrThrow(_cursor, "notLikeComment");
      final int _cursorIndexOfStayDate = CursorUtil.getColumnIndexOrThrow(_cursor, "stayDate");
      final int _cursorIndexOfRatingEnum = CursorUtil.getColumnIndexOrThrow(_cursor, "ratingEnum");
      final int _cursorIndexOfIsShow = CursorUtil.getColumnIndexOrThrow(_cursor, "isShow");
      // An empty table yields an empty list, not null.
      final List<ReviewEntity> _result = new ArrayList<ReviewEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final ReviewEntity _item;
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        final boolean _tmpIsOur;
        final int _tmp_isOur;
        _tmp_isOur = _cursor.getInt(_cursorIndexOfIsOur);
        _tmpIsOur = _tmp_isOur != 0;
        final String _tmpAuthor;
        if (_cursor.isNull(_cursorIndexOfAuthor)) {
          _tmpAuthor = null;
        } else {
          _tmpAuthor = _cursor.getString(_cursorIndexOfAuthor);
        }
        final String _tmpCreatedAt;
        if (_cursor.isNull(_cursorIndexOfCreatedAt)) {
          _tmpCreatedAt = null;
        } else {
          _tmpCreatedAt = _cursor.getString(_cursorIndexOfCreatedAt);
        }
        final double _tmpRating;
        _tmpRating = _cursor.getDouble(_cursorIndexOfRating);
        final String _tmpLikeComment;
        if (_cursor.isNull(_cursorIndexOfLikeComment)) {
          _tmpLikeComment = null;
        } else {
          _tmpLikeComment = _cursor.getString(_cursorIndexOfLikeComment);
        }
        final String _tmpNotLikeComment;
        if (_cursor.isNull(_cursorIndexOfNotLikeComment)) {
          _tmpNotLikeComment = null;
        } else {
          _tmpNotLikeComment = _cursor.getString(_cursorIndexOfNotLikeComment);
        }
        final Pair<String, String> _tmpStayDate;
        final String _tmp_stayDate;
        if (_cursor.isNull(_cursorIndexOfStayDate)) {
          _tmp_stayDate = null;
        } else {
          _tmp_stayDate = _cursor.getString(_cursorIndexOfStayDate);
        }
        // A NULL column skips the converter entirely, so toList is never called with null.
        _tmpStayDate = _tmp_stayDate == null ? null : __pairStringsConverter.toList(_tmp_stayDate);
        final Rating _tmpRatingEnum;
        if (_cursor.isNull(_cursorIndexOfRatingEnum)) {
          _tmpRatingEnum = null;
        } else {
          // valueOf throws IllegalArgumentException when the stored name matches no Rating
          // constant.
          _tmpRatingEnum = Rating.valueOf(_cursor.getString(_cursorIndexOfRatingEnum));
        }
        final boolean _tmpIsShow;
        final int _tmp_isShow;
        _tmp_isShow = _cursor.getInt(_cursorIndexOfIsShow);
        _tmpIsShow = _tmp_isShow != 0;
        // The arguments follow ReviewEntity's constructor order, and that order must match the
        // column list in the INSERT.
        _item = new ReviewEntity(_tmpId,_tmpIsOur,_tmpAuthor,_tmpCreatedAt,_tmpRating,_tmpLikeComment,_tmpNotLikeComment,_tmpStayDate,_tmpRatingEnum,_tmpIsShow);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Room needs no extra type converters for this DAO, so the list is empty.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
