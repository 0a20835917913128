/*
 * Stores and reads working-hour rows keyed by cityId in SQLite through Room. One insertion adapter
 * turns each WorkingScheduleEntity into five bound arguments, and two queries rebuild entities
 * from cursor rows: one reads the whole table, the other filters by cityId. Every write runs in
 * its own transaction on the shared __db, so a list insert commits all rows or none. Replacing the
 * stored data takes a call to clearTable followed by addWorkScheduleList, and this DAO does not
 * group those two calls into one transaction.
 */
package kz.dalbera.data.storage.database.dao.help;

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

import kz.dalbera.data.storage.database.entity.help.WorkingScheduleEntity;

/**
 * Room DAO for the office working hours (WorkingScheduleEntity).
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class HelpScheduleDao_Impl implements HelpScheduleDao {
  // Shared database that supplies transactions, pooled queries and statements to every method.
  private final RoomDatabase __db;

  // Reused for every insert; it binds id, cityId and the three day strings in placeholder order.
  private final EntityInsertionAdapter<WorkingScheduleEntity> __insertionAdapterOfWorkingScheduleEntity;

  // One shared DELETE statement; each acquire must be paired with a release.
  private final SharedSQLiteStatement __preparedStmtOfClearTable;

  public HelpScheduleDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfWorkingScheduleEntity = new EntityInsertionAdapter<WorkingScheduleEntity>(__db) {
      // INSERT OR REPLACE means an id already in the table has its old row removed and the new
      // values written, so saving id 4 again updates that row instead of adding a duplicate.
      @Override
      public String createQuery() {
        // An id of 0 becomes NULL, so SQLite assigns the next id of the AUTOINCREMENT key.
        return "INSERT OR REPLACE INTO `WorkingScheduleEntity` (`id`,`cityId`,`weekdays`,`saturday`,`sunday`) VALUES (nullif(?, 0),?,?,?,?)";
      }

      // Indices follow the column list in createQuery; each nullable string binds NULL explicitly
      // because bindString does not accept null.
      @Override
      public void bind(SupportSQLiteStatement stmt, WorkingScheduleEntity value) {
        // An id of 0 creates a new row; any other id writes to that row.
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.getCityId());
        // weekdays, saturday and sunday are stored as text exactly as given; nothing here parses
        // them.
        if (value.getWeekdays() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getWeekdays());
        }
        if (value.getSaturday() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getSaturday());
        }
        if (value.getSunday() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getSunday());
        }
      }
    };
    // Takes no arguments, so the compiled statement can be reused as it is.
    this.__preparedStmtOfClearTable = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM WorkingScheduleEntity";
        return _query;
      }
    };
  }

  @Override
  public void addWorkScheduleList(final List<WorkingScheduleEntity> list) {
    // Throws if a suspending transaction is open and this thread is not part of it.
    __db.assertNotSuspendingTransaction();
    // The whole list goes into one transaction: if any entry fails, setTransactionSuccessful is
    // skipped and endTransaction rolls back the earlier entries too.
    __db.beginTransaction();
    try {
      __insertionAdapterOfWorkingScheduleEntity.insert(list);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void addWorkSchedule(final WorkingScheduleEntity item) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // A single insert also runs in a transaction, so a failure leaves nothing half-written.
      __insertionAdapterOfWorkingScheduleEntity.insert(item);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void clearTable() {
    __db.assertNotSuspendingTransaction();
    // Acquired before the transaction and released in the finally block after it ends, so the
    // statement is returned even when the delete throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfClearTable.acquire();
    __db.beginTransaction();
    try {
      // Removes all rows in one statement; the returned row count is not used.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfClearTable.release(_stmt);
    }
  }

  @Override
  public List<WorkingScheduleEntity> getWorkScheduleList() {
    final String _sql = "SELECT * FROM WorkingScheduleEntity";
    // Pooled query with no arguments; it is released in the finally block so it goes back to the
    // pool.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Columns are resolved by name once; a schema missing any of them throws here, before a row
      // is mapped.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfCityId = CursorUtil.getColumnIndexOrThrow(_cursor, "cityId");
      final int _cursorIndexOfWeekdays = CursorUtil.getColumnIndexOrThrow(_cursor, "weekdays");
      final int _cursorIndexOfSaturday = CursorUtil.getColumnIndexOrThrow(_cursor, "saturday");
      final int _cursorIndexOfSunday = CursorUtil.getColumnIndexOrThrow(_cursor, "sunday");
      // Presized to the row count; an empty table gives an empty list rather than null.
      final List<WorkingScheduleEntity> _result = new ArrayList<WorkingScheduleEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final WorkingScheduleEntity _item;
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        final int _tmpCityId;
        _tmpCityId = _cursor.getInt(_cursorIndexOfCityId);
        final String _tmpWeekdays;
        // Each text column keeps NULL as null rather than turning it into an empty string.
        if (_cursor.isNull(_cursorIndexOfWeekdays)) {
          _tmpWeekdays = null;
        } else {
          _tmpWeekdays = _cursor.getString(_cursorIndexOfWeekdays);
        }
        final String _tmpSaturday;
        if (_cursor.isNull(_cursorIndexOfSaturday)) {
          _tmpSaturday = null;
        } else {
          _tmpSaturday = _cursor.getString(_cursorIndexOfSaturday);
        }
        final String _tmpSunday;
        if (_cursor.isNull(_cursorIndexOfSunday)) {
          _tmpSunday = null;
        } else {
          _tmpSunday = _cursor.getString(_cursorIndexOfSunday);
        }
        // Constructor arguments follow the column order: id, cityId, then weekdays, saturday and
        // sunday.
        _item = new WorkingScheduleEntity(_tmpId,_tmpCityId,_tmpWeekdays,_tmpSaturday,_tmpSunday);
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed before the query goes back to the pool, also when mapping throws.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<WorkingScheduleEntity> getWorkScheduleByCityId(final int id) {
    final String _sql = "SELECT * FROM WorkingScheduleEntity WHERE cityId = ?";
    // One argument slot for the cityId placeholder.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // Bound as a parameter rather than spliced into the SQL; a cityId with no rows yields an empty
    // list.
    _statement.bindLong(_argIndex, id);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Same mapping as getWorkScheduleList; only the filter differs.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfCityId = CursorUtil.getColumnIndexOrThrow(_cursor, "cityId");
      final int _cursorIndexOfWeekdays = CursorUtil.getColumnIndexOrThrow(_cursor, "weekdays");
      final int _cursorIndexOfSaturday = CursorUtil.getColumnIndexOrThrow(_cursor, "saturday");
      final int _cursorIndexOfSunday = CursorUtil.getColumnIndexOrThrow(_cursor, "sunday");
      final List<WorkingScheduleEntity> _result = new ArrayList<WorkingScheduleEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final WorkingScheduleEntity _item;
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        final int _tmpCityId;
        _tmpCityId = _cursor.getInt(_cursorIndexOfCityId);
        final String _tmpWeekdays;
        if (_cursor.isNull(_cursorIndexOfWeekdays)) {
          _tmpWeekdays = null;
        } else {
          _tmpWeekdays = _cursor.getString(_cursorIndexOfWeekdays);
        }
        final String _tmpSaturday;
        if (_cursor.isNull(_cursorIndexOfSaturday)) {
          _tmpSaturday = null;
        } else {
          _tmpSaturday = _cursor.getString(_cursorIndexOfSaturday);
        }
        final String _tmpSunday;
        if (_cursor.isNull(_cursorIndexOfSunday)) {
          _tmpSunday = null;
        } else {
          _tmpSunday = _cursor.getString(_cursorIndexOfSunday);
        }
        _item = new WorkingScheduleEntity(_tmpId,_tmpCityId,_tmpWeekdays,_tmpSaturday,_tmpSunday);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Empty because every column is an int or a String that SQLite stores directly.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
