/*
 * Stores, deletes and reads TourHunterPriceEntity rows through a RoomDatabase. Each write method
 * first checks that it is not inside a suspending transaction, then opens a transaction, runs one
 * statement, marks it successful and ends it in a finally block, so a throw rolls the work back.
 * The insert adapter and the two delete statements are built once in the constructor and reused by
 * every call. The delete statements must be acquired before binding and released after the
 * transaction ends. The read method builds a fresh query on each call and maps every cursor row
 * into an entity, keeping SQL NULL strings as Java null.
 */
package kz.dalbera.data.storage.database.dao.hunter;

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

import kz.dalbera.data.storage.database.entity.hunter.TourHunterPriceEntity;

@SuppressWarnings("unchecked")
public final class HunterPriceDao_Impl implements HunterPriceDao {
  private final RoomDatabase __db;

  /**
   * Holds the single insert statement and binds each entity into it; both add methods go through
   * it.
   */
  private final EntityInsertionAdapter<TourHunterPriceEntity> __insertionAdapterOfTourHunterPriceEntity;

  /**
   * Shared delete-by-trackId statement; each user must pair acquire with release so the cached
   * statement can be handed out again.
   */
  private final SharedSQLiteStatement __preparedStmtOfRemoveAllByTrackId;

  private final SharedSQLiteStatement __preparedStmtOfClearTable;

  public HunterPriceDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfTourHunterPriceEntity = new EntityInsertionAdapter<TourHunterPriceEntity>(__db) {
      @Override
      public String createQuery() {
        // An id of 0 becomes NULL so SQLite assigns a new row id
        return "INSERT OR REPLACE INTO `TourHunterPriceEntity` (`id`,`trackId`,`date`,`currency`,`tourHunterPrice`) VALUES (nullif(?, 0),?,?,?,?)";
      }

      // Binds in the same order as the column list: id, trackId, date, currency, price. For
      // example id 5, trackId 12 and a null date bind 5, 12, NULL and then the two strings, and OR
      // REPLACE lets the row replace one that clashes with it on a primary or unique key.
      @Override
      public void bind(SupportSQLiteStatement stmt, TourHunterPriceEntity value) {
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.getTrackId());
        // Each string is null-checked because bindString does not accept null; a null field is
        // stored as SQL NULL and comes back as null from getHunterTourPrices.
        if (value.getDate() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getDate());
        }
        if (value.getCurrency() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getCurrency());
        }
        if (value.getTourHunterPrice() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getTourHunterPrice());
        }
      }
    };
    this.__preparedStmtOfRemoveAllByTrackId = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM TourHunterPriceEntity where trackId = ?";
        return _query;
      }
    };
    this.__preparedStmtOfClearTable = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM TourHunterPriceEntity";
        return _query;
      }
    };
  }

  @Override
  public void addHunterTourPrice(final TourHunterPriceEntity item) {
    // Room throws here if the caller is inside a suspending transaction, because this blocking
    // path would not share that transaction.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfTourHunterPriceEntity.insert(item);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void addHunterTourPriceList(final List<TourHunterPriceEntity> list) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The whole list is written in one transaction, so if any insert throws none of the rows are
      // kept; an empty list commits with nothing changed.
      __insertionAdapterOfTourHunterPriceEntity.insert(list);
      __db.setTransactionSuccessful();
    } finally {
      // Ending without setTransactionSuccessful having run rolls back everything done since
      // beginTransaction.
      __db.endTransaction();
    }
  }

  @Override
  public void removeAllByTrackId(final int trackId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfRemoveAllByTrackId.acquire();
    int _argIndex = 1;
    // The argument is bound before the transaction opens; the statement is exclusively ours
    // between acquire and release.
    _stmt.bindLong(_argIndex, trackId);
    __db.beginTransaction();
    try {
      // Deletes every row with that trackId; no matching row is not an error and simply changes
      // nothing.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // Release sits in finally after endTransaction, so the statement goes back even when the
      // delete throws.
      __preparedStmtOfRemoveAllByTrackId.release(_stmt);
    }
  }

  @Override
  public void clearTable() {
    __db.assertNotSuspendingTransaction();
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
  public List<TourHunterPriceEntity> getHunterTourPrices() {
    final String _sql = "SELECT * FROM TourHunterPriceEntity";
    // Zero arguments; the pooled query object is returned in the finally below once the cursor is
    // closed.
    final RoomSQLiteQuery _statementSQL = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statementSQL, false, null);
    try {
      // Column positions are looked up once by name before the loop; a missing column throws
      // before any row is read.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfTrackId = CursorUtil.getColumnIndexOrThrow(_cursor, "trackId");
      final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "date");
      final int _cursorIndexOfCurrency = CursorUtil.getColumnIndexOrThrow(_cursor, "currency");
      final int _cursorIndexOfTourHunterPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "tourHunterPrice");
      // Sized to the row count; an empty table yields an empty list, never null.
      final List<TourHunterPriceEntity> _result = new ArrayList<TourHunterPriceEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final TourHunterPriceEntity _item;
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        final int _tmpTrackId;
        _tmpTrackId = _cursor.getInt(_cursorIndexOfTrackId);
        final String _tmpDate;
        if (_cursor.isNull(_cursorIndexOfDate)) {
          _tmpDate = null;
        } else {
          _tmpDate = _cursor.getString(_cursorIndexOfDate);
        }
        final String _tmpCurrency;
        if (_cursor.isNull(_cursorIndexOfCurrency)) {
          _tmpCurrency = null;
        } else {
          _tmpCurrency = _cursor.getString(_cursorIndexOfCurrency);
        }
        final String _tmpTourHunterPrice;
        if (_cursor.isNull(_cursorIndexOfTourHunterPrice)) {
          _tmpTourHunterPrice = null;
        } else {
          _tmpTourHunterPrice = _cursor.getString(_cursorIndexOfTourHunterPrice);
        }
        _item = new TourHunterPriceEntity(_tmpId,_tmpTrackId,_tmpDate,_tmpCurrency,_tmpTourHunterPrice);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statementSQL.release();
    }
  }

  /**
   * No type converters are needed, since every column maps straight to an int or a String.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
