/*
 * Stores and reads price rows through one RoomDatabase. The constructor builds a reusable insert
 * adapter and a shared DELETE statement. saveTableCache writes a whole list in one transaction,
 * dropCache empties the table, and getCachedCalendarList maps every stored row back into a
 * PriceTableEntity. Writes replace a row whose key is already present rather than rejecting it.
 * The methods need no fixed call order, but rows missing from a new list stay in the table unless
 * dropCache runs before saveTableCache.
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

import kz.dalbera.data.network.model.calendar.PriceTableEntity;

/**
 * Room DAO for the cached price table (PriceTableEntity), one row per tourId.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class PriceTableCacheDao_Impl implements PriceTableCacheDao {
  // The database every statement runs against; it also owns the transactions used by both write
  // methods.
  private final RoomDatabase __db;

  // Built once and reused for every save; its SQL and its bind method must list the same seven
  // columns in the same order.
  private final EntityInsertionAdapter<PriceTableEntity> __insertionAdapterOfPriceTableEntity;

  private final SharedSQLiteStatement __preparedStmtOfDropCache;

  public PriceTableCacheDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfPriceTableEntity = new EntityInsertionAdapter<PriceTableEntity>(__db) {
      @Override
      public String createQuery() {
        // OR REPLACE makes a key clash delete the old row and insert the new one, so saving again
        // overwrites prices instead of throwing a constraint error.
        return "INSERT OR REPLACE INTO `PriceTableEntity` (`tourId`,`currency`,`date`,`isBest`,`nights`,`operatorId`,`price`) VALUES (?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, PriceTableEntity value) {
        // Null strings are bound as SQL NULL explicitly, because bindString rejects a null value.
        if (value.getTourId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getTourId());
        }
        if (value.getCurrency() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getCurrency());
        }
        if (value.getDate() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getDate());
        }
        // SQLite has no boolean type, so isBest is stored as 1 or 0; the read path turns any
        // nonzero value back into true.
        final int _tmp_4 = value.isBest() ? 1 : 0;
        stmt.bindLong(4, _tmp_4);
        stmt.bindLong(5, value.getNights());
        stmt.bindLong(6, value.getOperatorId());
        stmt.bindLong(7, value.getPrice());
      }
    };
    // A single compiled DELETE shared between calls; acquire lends it out and release returns it
    // for the next dropCache.
    this.__preparedStmtOfDropCache = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM PriceTableEntity";
        return _query;
      }
    };
  }

  @Override
  public void saveTableCache(final List<PriceTableEntity> list) {
    // Rejects calls made from within a suspending Room transaction, since these methods run
    // blocking.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // All rows go in under one transaction. If, say, the third of five rows throws,
      // setTransactionSuccessful is skipped and endTransaction rolls back the first two as well.
      __insertionAdapterOfPriceTableEntity.insert(list);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void dropCache() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDropCache.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // Released only after the transaction ends, and in finally, so the shared statement is
      // returned even when the delete throws.
      __preparedStmtOfDropCache.release(_stmt);
    }
  }

  @Override
  public List<PriceTableEntity> getCachedCalendarList() {
    final String _sql = "SELECT * FROM PriceTableEntity";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // Rows come back in no guaranteed order, since the query has no ORDER BY.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Columns are looked up by name once, before the loop, so the table's column order does not
      // matter; a missing column throws before any row is read.
      final int _cursorIndexOfTourId = CursorUtil.getColumnIndexOrThrow(_cursor, "tourId");
      final int _cursorIndexOfCurrency = CursorUtil.getColumnIndexOrThrow(_cursor, "currency");
      final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "date");
      final int _cursorIndexOfIsBest = CursorUtil.getColumnIndexOrThrow(_cursor, "isBest");
      final int _cursorIndexOfNights = CursorUtil.getColumnIndexOrThrow(_cursor, "nights");
      final int _cursorIndexOfOperatorId = CursorUtil.getColumnIndexOrThrow(_cursor, "operatorId");
      final int _cursorIndexOfPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "price");
      // getCount sizes the list up front; an empty table gives an empty list, never null.
      final List<PriceTableEntity> _result = new ArrayList<PriceTableEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final PriceTableEntity _item;
        final String _tmpTourId;
        if (_cursor.isNull(_cursorIndexOfTourId)) {
          _tmpTourId = null;
        } else {
          _tmpTourId = _cursor.getString(_cursorIndexOfTourId);
        }
        final String _tmpCurrency;
        if (_cursor.isNull(_cursorIndexOfCurrency)) {
          _tmpCurrency = null;
        } else {
          _tmpCurrency = _cursor.getString(_cursorIndexOfCurrency);
        }
        final String _tmpDate;
        if (_cursor.isNull(_cursorIndexOfDate)) {
          _tmpDate = null;
        } else {
          _tmpDate = _cursor.getString(_cursorIndexOfDate);
        }
        final boolean _tmpIsBest;
        final int _tmp_isBest;
        _tmp_isBest = _cursor.getInt(_cursorIndexOfIsBest);
        _tmpIsBest = _tmp_isBest != 0;
        final int _tmpNights;
        _tmpNights = _cursor.getInt(_cursorIndexOfNights);
        final int _tmpOperatorId;
        _tmpOperatorId = _cursor.getInt(_cursorIndexOfOperatorId);
        final int _tmpPrice;
        _tmpPrice = _cursor.getInt(_cursorIndexOfPrice);
        _item = new PriceTableEntity(_tmpTourId,_tmpCurrency,_tmpDate,_tmpIsBest,_tmpNights,_tmpOperatorId,_tmpPrice);
        _result.add(_item);
      }
      return _result;
    } finally {
      // Closing the cursor and releasing the pooled query happen even when mapping throws.
      _cursor.close();
      _statement.release();
    }
  }

  // Returns an empty list: every column here is a plain string or integer, so no TypeConverter
  // class is needed.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
