/*
 * Stores, deletes and reads HunterTourEntity rows, each holding a trackId and two hash strings,
 * through a RoomDatabase. Writes follow one pattern: check for a suspending transaction, open a
 * transaction, run the insert or a shared delete statement, mark it successful and end it in
 * finally. Lookups come in two forms. The get methods query once and release their statement at
 * once. The observer methods return LiveData that re-runs the same bound query each time the
 * HunterTourEntity table changes. Lookups by hash take the first matching row and give null when
 * no row matches.
 */
package kz.dalbera.data.storage.database.dao.hunter;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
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
import java.util.concurrent.Callable;

import kz.dalbera.data.storage.database.entity.hunter.HunterTourEntity;

@SuppressWarnings("unchecked")
public final class HunterTourDao_Impl implements HunterTourDao {
  private final RoomDatabase __db;

  /**
   * Holds the single insert statement reused by both add methods.
   */
  private final EntityInsertionAdapter<HunterTourEntity> __insertionAdapterOfHunterTourEntity;

  private final SharedSQLiteStatement __preparedStmtOfRemoveTrackId;

  private final SharedSQLiteStatement __preparedStmtOfClearTable;

  public HunterTourDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfHunterTourEntity = new EntityInsertionAdapter<HunterTourEntity>(__db) {
      @Override
      public String createQuery() {
        // Unlike the price table, trackId is bound as given with no nullif, so a trackId of 0 is
        // stored as 0.
        return "INSERT OR REPLACE INTO `HunterTourEntity` (`trackId`,`oldTourHash`,`tourHash`) VALUES (?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, HunterTourEntity value) {
        // Binding order must match the column list: trackId, oldTourHash, tourHash.
        stmt.bindLong(1, value.getTrackId());
        // A null hash is stored as SQL NULL; such a row can never be found by the hash lookups
        // below, because an equality test against NULL never matches.
        if (value.getOldTourHash() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getOldTourHash());
        }
        if (value.getTourHash() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getTourHash());
        }
      }
    };
    this.__preparedStmtOfRemoveTrackId = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM HunterTourEntity where trackId = ?";
        return _query;
      }
    };
    this.__preparedStmtOfClearTable = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM HunterTourEntity";
        return _query;
      }
    };
  }

  @Override
  public void addHunterTour(final HunterTourEntity item) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfHunterTourEntity.insert(item);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void addHunterTourList(final List<HunterTourEntity> list) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // All entities go in one transaction; a throw part way leaves none of them written.
      __insertionAdapterOfHunterTourEntity.insert(list);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void removeTrackId(final Integer trackId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfRemoveTrackId.acquire();
    int _argIndex = 1;
    // A null trackId binds NULL, and trackId = NULL is never true in SQL, so the delete then
    // removes no rows.
    if (trackId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindLong(_argIndex, trackId);
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // Released after the transaction ends and inside finally, so a failed delete still returns
      // the shared statement.
      __preparedStmtOfRemoveTrackId.release(_stmt);
    }
  }

  @Override
  public void clearTable() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfClearTable.acquire();
    __db.beginTransaction();
    try {
      // Removes every row in the table while keeping the table itself; on an empty table it
      // changes nothing.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfClearTable.release(_stmt);
    }
  }

  @Override
  public LiveData<HunterTourEntity> observerHunterTourByHash(final String oldTourHash) {
    final String _sql = "SELECT * FROM HunterTourEntity WHERE oldTourHash = ?";
    // The query is acquired and bound here, outside the LiveData, and that one bound object is
    // reused by every refresh of the LiveData.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null hash binds NULL, which matches no row, so the LiveData then holds null.
    if (oldTourHash == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, oldTourHash);
    }
    // The invalidation tracker watches only HunterTourEntity and re-runs call() after changes to
    // that table while the LiveData is active; false means the query runs without wrapping it in a
    // transaction.
    return __db.getInvalidationTracker().createLiveData(new String[]{"HunterTourEntity"}, false, new Callable<HunterTourEntity>() {
      @Override
      public HunterTourEntity call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfTrackId = CursorUtil.getColumnIndexOrThrow(_cursor, "trackId");
          final int _cursorIndexOfOldTourHash = CursorUtil.getColumnIndexOrThrow(_cursor, "oldTourHash");
          final int _cursorIndexOfTourHash = CursorUtil.getColumnIndexOrThrow(_cursor, "tourHash");
          final HunterTourEntity _result;
          // Only the first row is read; if several rows share the hash, the cursor's row order
          // decides which one is returned.
          if(_cursor.moveToFirst()) {
            final int _tmpTrackId;
            _tmpTrackId = _cursor.getInt(_cursorIndexOfTrackId);
            final String _tmpOldTourHash;
            if (_cursor.isNull(_cursorIndexOfOldTourHash)) {
              _tmpOldTourHash = null;
            } else {
              _tmpOldTourHash = _cursor.getString(_cursorIndexOfOldTourHash);
            }
            final String _tmpTourHash;
            if (_cursor.isNull(_cursorIndexOfTourHash)) {
              _tmpTourHash = null;
            } else {
              _tmpTourHash = _cursor.getString(_cursorIndexOfTourHash);
            }
            _result = new HunterTourEntity(_tmpTrackId,_tmpOldTourHash,_tmpTourHash);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          // Only the cursor is closed here, since the statement has to stay bound for later
          // refreshes.
          _cursor.close();
        }
      }

      // The query is reused on every refresh, so it is released only when the callable is collected
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public LiveData<List<HunterTourEntity>> observerHunterList() {
    final String _sql = "SELECT * FROM HunterTourEntity";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The statement has no arguments, so the same unbound query serves every refresh of the list.
    return __db.getInvalidationTracker().createLiveData(new String[]{"HunterTourEntity"}, false, new Callable<List<HunterTourEntity>>() {
      @Override
      public List<HunterTourEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfTrackId = CursorUtil.getColumnIndexOrThrow(_cursor, "trackId");
          final int _cursorIndexOfOldTourHash = CursorUtil.getColumnIndexOrThrow(_cursor, "oldTourHash");
          final int _cursorIndexOfTourHash = CursorUtil.getColumnIndexOrThrow(_cursor, "tourHash");
          // An empty table gives an empty list on each refresh, not null.
          final List<HunterTourEntity> _result = new ArrayList<HunterTourEntity>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final HunterTourEntity _item;
            final int _tmpTrackId;
            _tmpTrackId = _cursor.getInt(_cursorIndexOfTrackId);
            final String _tmpOldTourHash;
            if (_cursor.isNull(_cursorIndexOfOldTourHash)) {
              _tmpOldTourHash = null;
            } else {
              _tmpOldTourHash = _cursor.getString(_cursorIndexOfOldTourHash);
            }
            final String _tmpTourHash;
            if (_cursor.isNull(_cursorIndexOfTourHash)) {
              _tmpTourHash = null;
            } else {
              _tmpTourHash = _cursor.getString(_cursorIndexOfTourHash);
            }
            _item = new HunterTourEntity(_tmpTrackId,_tmpOldTourHash,_tmpTourHash);
            _result.add(_item);
          }
          return _result;
        } finally {
          // The cursor is closed after each run, while the statement lives on for the next
          // invalidation.
          _cursor.close();
        }
      }

      // The query is reused on every refresh, so it is released only when the callable is collected
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public HunterTourEntity getHunterTourByHash(final String oldTourHash) {
    // Same query as the observer, but run once on the calling thread and returning the entity
    // directly.
    final String _sql = "SELECT * FROM HunterTourEntity WHERE oldTourHash = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (oldTourHash == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, oldTourHash);
    }
    // The check comes after binding but before the query runs, so a call from inside a suspending
    // transaction throws without touching the database.
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfTrackId = CursorUtil.getColumnIndexOrThrow(_cursor, "trackId");
      final int _cursorIndexOfOldTourHash = CursorUtil.getColumnIndexOrThrow(_cursor, "oldTourHash");
      final int _cursorIndexOfTourHash = CursorUtil.getColumnIndexOrThrow(_cursor, "tourHash");
      final HunterTourEntity _result;
      // With no matching row the method returns null; with several matches only the first is used.
      if(_cursor.moveToFirst()) {
        final int _tmpTrackId;
        _tmpTrackId = _cursor.getInt(_cursorIndexOfTrackId);
        final String _tmpOldTourHash;
        if (_cursor.isNull(_cursorIndexOfOldTourHash)) {
          _tmpOldTourHash = null;
        } else {
          _tmpOldTourHash = _cursor.getString(_cursorIndexOfOldTourHash);
        }
        final String _tmpTourHash;
        if (_cursor.isNull(_cursorIndexOfTourHash)) {
          _tmpTourHash = null;
        } else {
          _tmpTourHash = _cursor.getString(_cursorIndexOfTourHash);
        }
        _result = new HunterTourEntity(_tmpTrackId,_tmpOldTourHash,_tmpTourHash);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      // Released right away because this statement serves only this one call, unlike the observer
      // statements.
      _statement.release();
    }
  }

  @Override
  public List<HunterTourEntity> getHunterTours() {
    final String _sql = "SELECT * FROM HunterTourEntity";
    final RoomSQLiteQuery _statementSQL = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statementSQL, false, null);
    try {
      final int _cursorIndexOfTrackId = CursorUtil.getColumnIndexOrThrow(_cursor, "trackId");
      final int _cursorIndexOfOldTourHash = CursorUtil.getColumnIndexOrThrow(_cursor, "oldTourHash");
      final int _cursorIndexOfTourHash = CursorUtil.getColumnIndexOrThrow(_cursor, "tourHash");
      // Sized to the row count; an empty table yields an empty list.
      final List<HunterTourEntity> _result = new ArrayList<HunterTourEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final HunterTourEntity _item;
        final int _tmpTrackId;
        _tmpTrackId = _cursor.getInt(_cursorIndexOfTrackId);
        final String _tmpOldTourHash;
        if (_cursor.isNull(_cursorIndexOfOldTourHash)) {
          _tmpOldTourHash = null;
        } else {
          _tmpOldTourHash = _cursor.getString(_cursorIndexOfOldTourHash);
        }
        final String _tmpTourHash;
        if (_cursor.isNull(_cursorIndexOfTourHash)) {
          _tmpTourHash = null;
        } else {
          _tmpTourHash = _cursor.getString(_cursorIndexOfTourHash);
        }
        _item = new HunterTourEntity(_tmpTrackId,_tmpOldTourHash,_tmpTourHash);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statementSQL.release();
    }
  }

  /**
   * No type converters are needed, since all three columns map straight to an int or a String.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
