/*
 * Stores and reads holiday-period rows in SQLite through Room, each holding date ranges, a working
 * flag and work-time text for one city. Writes go through one insertion adapter that binds ten
 * arguments, and each write runs in its own transaction on the shared __db. The single read maps
 * every column of the whole table back into new HolidayScheduleEntity objects. getHolidaySchedules
 * has no cityId filter, so it returns rows for every city.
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

import kz.dalbera.data.storage.database.entity.help.HolidayScheduleEntity;

/**
 * Room DAO for HolidayScheduleEntity; an idHoliday of 0 gets a new id from SQLite.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class HolidayScheduleDao_Impl implements HolidayScheduleDao {
  // Shared database that supplies transactions, pooled queries and statements.
  private final RoomDatabase __db;

  // Reused for every insert; it binds the ten columns in placeholder order.
  private final EntityInsertionAdapter<HolidayScheduleEntity> __insertionAdapterOfHolidayScheduleEntity;

  // Single reusable DELETE statement; each acquire is matched by a release.
  private final SharedSQLiteStatement __preparedStmtOfClearTable;

  public HolidayScheduleDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfHolidayScheduleEntity = new EntityInsertionAdapter<HolidayScheduleEntity>(__db) {
      // INSERT OR REPLACE means an idHoliday already present has its old row removed and the new
      // values written, so saving idHoliday 3 twice leaves one row.
      @Override
      public String createQuery() {
        // An id of 0 becomes NULL, so SQLite assigns the next id of the AUTOINCREMENT key.
        return "INSERT OR REPLACE INTO `HolidayScheduleEntity` (`idHoliday`,`cityId`,`dateFrom`,`dateTo`,`isWorking`,`workTimeFrom`,`workTimeTo`,`workTimeCustom`,`holidayDateFrom`,`holidayDateTo`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?)";
      }

      // Placeholders 1 to 10 must match the column list in createQuery; every nullable field binds
      // NULL explicitly because bindString takes no null.
      @Override
      public void bind(SupportSQLiteStatement stmt, HolidayScheduleEntity value) {
        // 0 asks for a fresh idHoliday; any other value targets that row.
        stmt.bindLong(1, value.getIdHoliday());
        stmt.bindLong(2, value.getCityId());
        if (value.getDateFrom() == null) {
          stmt.bindNull(3);
        } else {
          // Dates and times are stored as text exactly as given; nothing here parses them or
          // checks their format or order.
          stmt.bindString(3, value.getDateFrom());
        }
        if (value.getDateTo() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getDateTo());
        }
        // isWorking becomes 1 or 0, and null stays NULL so an unset flag is not read back as
        // false.
        final Integer _tmp_5 = value.isWorking() == null ? null : (value.isWorking() ? 1 : 0);
        if (_tmp_5 == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindLong(5, _tmp_5);
        }
        if (value.getWorkTimeFrom() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getWorkTimeFrom());
        }
        if (value.getWorkTimeTo() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getWorkTimeTo());
        }
        if (value.getWorkTimeCustom() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getWorkTimeCustom());
        }
        if (value.getHolidayDateFrom() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getHolidayDateFrom());
        }
        if (value.getHolidayDateTo() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getHolidayDateTo());
        }
      }
    };
    // Takes no arguments, so one compiled statement serves every call.
    this.__preparedStmtOfClearTable = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM HolidayScheduleEntity";
        return _query;
      }
    };
  }

  @Override
  public void addHolidayScheduleList(final List<HolidayScheduleEntity> list) {
    // Throws if a suspending transaction is open that this thread is not part of.
    __db.assertNotSuspendingTransaction();
    // One transaction covers the whole list: if any entry fails, setTransactionSuccessful is
    // skipped and every entry rolls back, so 5 holidays with the last one failing leaves none
    // stored.
    __db.beginTransaction();
    try {
      __insertionAdapterOfHolidayScheduleEntity.insert(list);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void addHolidaySchedule(final HolidayScheduleEntity item) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // A single entity gets the same transaction wrapping, so a failed insert leaves nothing
      // behind.
      __insertionAdapterOfHolidayScheduleEntity.insert(item);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void clearTable() {
    __db.assertNotSuspendingTransaction();
    // Taken before the transaction and released after it ends, so the statement is never handed
    // out mid-delete.
    final SupportSQLiteStatement _stmt = __preparedStmtOfClearTable.acquire();
    __db.beginTransaction();
    try {
      // Deletes the rows of all cities at once; the deleted count is discarded.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfClearTable.release(_stmt);
    }
  }

  @Override
  public List<HolidayScheduleEntity> getHolidaySchedules() {
    final String _sql = "SELECT * FROM HolidayScheduleEntity";
    // Pooled query with no arguments; it is released in the finally block.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // All ten indices are looked up by name once; a missing column throws before any mapping.
      final int _cursorIndexOfIdHoliday = CursorUtil.getColumnIndexOrThrow(_cursor, "idHoliday");
      final int _cursorIndexOfCityId = CursorUtil.getColumnIndexOrThrow(_cursor, "cityId");
      final int _cursorIndexOfDateFrom = CursorUtil.getColumnIndexOrThrow(_cursor, "dateFrom");
      final int _cursorIndexOfDateTo = CursorUtil.getColumnIndexOrThrow(_cursor, "dateTo");
      final int _cursorIndexOfIsWorking = CursorUtil.getColumnIndexOrThrow(_cursor, "isWorking");
      final int _cursorIndexOfWorkTimeFrom = CursorUtil.getColumnIndexOrThrow(_cursor, "workTimeFrom");
      final int _cursorIndexOfWorkTimeTo = CursorUtil.getColumnIndexOrThrow(_cursor, "workTimeTo");
      final int _cursorIndexOfWorkTimeCustom = CursorUtil.getColumnIndexOrThrow(_cursor, "workTimeCustom");
      final int _cursorIndexOfHolidayDateFrom = CursorUtil.getColumnIndexOrThrow(_cursor, "holidayDateFrom");
      final int _cursorIndexOfHolidayDateTo = CursorUtil.getColumnIndexOrThrow(_cursor, "holidayDateTo");
      // Presized from the row count; an empty table returns an empty list.
      final List<HolidayScheduleEntity> _result = new ArrayList<HolidayScheduleEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final HolidayScheduleEntity _item;
        final int _tmpIdHoliday;
        _tmpIdHoliday = _cursor.getInt(_cursorIndexOfIdHoliday);
        final int _tmpCityId;
        _tmpCityId = _cursor.getInt(_cursorIndexOfCityId);
        final String _tmpDateFrom;
        if (_cursor.isNull(_cursorIndexOfDateFrom)) {
          _tmpDateFrom = null;
        } else {
          _tmpDateFrom = _cursor.getString(_cursorIndexOfDateFrom);
        }
        final String _tmpDateTo;
        if (_cursor.isNull(_cursorIndexOfDateTo)) {
          _tmpDateTo = null;
        } else {
          _tmpDateTo = _cursor.getString(_cursorIndexOfDateTo);
        }
        final Boolean _tmpIsWorking;
        final Integer _tmp_isWorking;
        if (_cursor.isNull(_cursorIndexOfIsWorking)) {
          _tmp_isWorking = null;
        } else {
          _tmp_isWorking = _cursor.getInt(_cursorIndexOfIsWorking);
        }
        // Any nonzero integer reads as true: 1 gives true, 0 gives false, NULL gives null.
        _tmpIsWorking = _tmp_isWorking == null ? null : _tmp_isWorking != 0;
        final String _tmpWorkTimeFrom;
        if (_cursor.isNull(_cursorIndexOfWorkTimeFrom)) {
          _tmpWorkTimeFrom = null;
        } else {
          _tmpWorkTimeFrom = _cursor.getString(_cursorIndexOfWorkTimeFrom);
        }
        final String _tmpWorkTimeTo;
        if (_cursor.isNull(_cursorIndexOfWorkTimeTo)) {
          _tmpWorkTimeTo = null;
        } else {
          _tmpWorkTimeTo = _cursor.getString(_cursorIndexOfWorkTimeTo);
        }
        final String _tmpWorkTimeCustom;
        if (_cursor.isNull(_cursorIndexOfWorkTimeCustom)) {
          _tmpWorkTimeCustom = null;
        } else {
          _tmpWorkTimeCustom = _cursor.getString(_cursorIndexOfWorkTimeCustom);
        }
        // holidayDateFrom and holidayDateTo are separate columns from dateFrom and dateTo and are
        // read on their own, each keeping NULL as null.
        final String _tmpHolidayDateFrom;
        if (_cursor.isNull(_cursorIndexOfHolidayDateFrom)) {
          _tmpHolidayDateFrom = null;
        } else {
          _tmpHolidayDateFrom = _cursor.getString(_cursorIndexOfHolidayDateFrom);
        }
        final String _tmpHolidayDateTo;
        if (_cursor.isNull(_cursorIndexOfHolidayDateTo)) {
          _tmpHolidayDateTo = null;
        } else {
          _tmpHolidayDateTo = _cursor.getString(_cursorIndexOfHolidayDateTo);
        }
        // Constructor arguments follow the table's column order, from idHoliday through
        // holidayDateTo.
        _item = new HolidayScheduleEntity(_tmpIdHoliday,_tmpCityId,_tmpDateFrom,_tmpDateTo,_tmpIsWorking,_tmpWorkTimeFrom,_tmpWorkTimeTo,_tmpWorkTimeCustom,_tmpHolidayDateFrom,_tmpHolidayDateTo);
        _result.add(_item);
      }
      return _result;
    } finally {
      // Closed before the query goes back to the pool, including when a row fails to map.
      _cursor.close();
      _statement.release();
    }
  }

  // Empty because every column is an int, a String, or a boolean stored as an integer.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
