/*
 * Stores and reads help-office rows in SQLite through Room. Writes go through one insertion
 * adapter that turns each HelpOfficeEntity into six bound arguments, and both reads rebuild
 * entities from cursor rows column by column. Every write runs in its own transaction on the
 * shared __db, so a list insert commits all rows or none. clearTable and addOfficeList are
 * separate calls, so a caller that wants a full refresh must call them in that order itself, and
 * they are not grouped into one transaction.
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

import kz.dalbera.data.storage.database.entity.help.HelpOfficeEntity;

/**
 * Room DAO for HelpOfficeEntity; an idOffice of 0 gets a new id from SQLite.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class HelpOfficeDao_Impl implements HelpOfficeDao {
  // Database that supplies the connection, transactions and statement pools to every method here;
  // given once and never replaced.
  private final RoomDatabase __db;

  // Built once per DAO and reused for each insert; it writes the six columns in the order of the
  // placeholders in its query.
  private final EntityInsertionAdapter<HelpOfficeEntity> __insertionAdapterOfHelpOfficeEntity;

  // Holds one reusable DELETE statement; each acquire must be followed by a release so the next
  // caller can reuse it.
  private final SharedSQLiteStatement __preparedStmtOfClearTable;

  // Only creates the two statement holders; nothing is run against the database until a method
  // uses them.
  public HelpOfficeDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfHelpOfficeEntity = new EntityInsertionAdapter<HelpOfficeEntity>(__db) {
      // INSERT OR REPLACE means an idOffice already in the table has its old row removed and the
      // new values written, so inserting idOffice 7 twice leaves one row holding the second
      // values.
      @Override
      public String createQuery() {
        // An id of 0 becomes NULL, so SQLite assigns the next id of the AUTOINCREMENT key.
        return "INSERT OR REPLACE INTO `HelpOfficeEntity` (`idOffice`,`cityId`,`address`,`isOpen`,`latitude`,`longitude`) VALUES (nullif(?, 0),?,?,?,?,?)";
      }

      // Placeholder indices are 1-based and must match the column list in createQuery; nullable
      // fields bind NULL explicitly because bindString and bindDouble cannot carry a null.
      @Override
      public void bind(SupportSQLiteStatement stmt, HelpOfficeEntity value) {
        // This value feeds nullif(?, 0), so 0 asks for a new id while any other value targets that
        // exact row.
        stmt.bindLong(1, value.getIdOffice());
        stmt.bindLong(2, value.getCityId());
        if (value.getAddress() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getAddress());
        }
        // isOpen is stored as an integer: true becomes 1, false becomes 0, and null stays NULL so
        // an unset flag survives the round trip.
        final Integer _tmp_4 = value.isOpen() == null ? null : (value.isOpen() ? 1 : 0);
        if (_tmp_4 == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindLong(4, _tmp_4);
        }
        // Latitude and longitude are boxed Doubles, and unboxing a null would throw, which these
        // checks prevent.
        if (value.getLatitude() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindDouble(5, value.getLatitude());
        }
        if (value.getLongitude() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindDouble(6, value.getLongitude());
        }
      }
    };
    // Takes no arguments, so one compiled DELETE can be shared across calls.
    this.__preparedStmtOfClearTable = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM HelpOfficeEntity";
        return _query;
      }
    };
  }

  @Override
  public void addOfficeList(final List<HelpOfficeEntity> list) {
    // Throws if a suspending transaction is active but this thread is not part of it.
    __db.assertNotSuspendingTransaction();
    // One transaction covers the whole list: if any insert throws, setTransactionSuccessful is
    // skipped and endTransaction rolls back every row, so a list of 3 whose third insert fails
    // leaves the table as it was.
    __db.beginTransaction();
    try {
      __insertionAdapterOfHelpOfficeEntity.insert(list);
      __db.setTransactionSuccessful();
    } finally {
      // Always reached, and commits only when the success flag was set above.
      __db.endTransaction();
    }
  }

  @Override
  public void addOffice(final HelpOfficeEntity item) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // A single row also gets its own transaction, so a failed insert leaves nothing behind.
      __insertionAdapterOfHelpOfficeEntity.insert(item);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void clearTable() {
    __db.assertNotSuspendingTransaction();
    // Taken before the transaction and released only after endTransaction, so the statement is not
    // handed to another caller while still in use.
    final SupportSQLiteStatement _stmt = __preparedStmtOfClearTable.acquire();
    __db.beginTransaction();
    try {
      // Deletes every row; executeUpdateDelete returns the count of deleted rows, but it is not
      // used.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfClearTable.release(_stmt);
    }
  }

  @Override
  public List<HelpOfficeEntity> getOffices() {
    final String _sql = "SELECT * FROM HelpOfficeEntity";
    // Pooled query object with zero bound arguments; it must be released in the finally block so
    // it goes back to the pool.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // false returns the cursor as it is rather than a copy, and null means no cancellation signal.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column indices are looked up once by name before the loop; a missing column throws here,
      // before any row is read.
      final int _cursorIndexOfIdOffice = CursorUtil.getColumnIndexOrThrow(_cursor, "idOffice");
      final int _cursorIndexOfCityId = CursorUtil.getColumnIndexOrThrow(_cursor, "cityId");
      final int _cursorIndexOfAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "address");
      final int _cursorIndexOfIsOpen = CursorUtil.getColumnIndexOrThrow(_cursor, "isOpen");
      final int _cursorIndexOfLatitude = CursorUtil.getColumnIndexOrThrow(_cursor, "latitude");
      final int _cursorIndexOfLongitude = CursorUtil.getColumnIndexOrThrow(_cursor, "longitude");
      // Presized from the row count; an empty table yields an empty list, never null.
      final List<HelpOfficeEntity> _result = new ArrayList<HelpOfficeEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final HelpOfficeEntity _item;
        final int _tmpIdOffice;
        _tmpIdOffice = _cursor.getInt(_cursorIndexOfIdOffice);
        final int _tmpCityId;
        _tmpCityId = _cursor.getInt(_cursorIndexOfCityId);
        final String _tmpAddress;
        if (_cursor.isNull(_cursorIndexOfAddress)) {
          _tmpAddress = null;
        } else {
          _tmpAddress = _cursor.getString(_cursorIndexOfAddress);
        }
        final Boolean _tmpIsOpen;
        final Integer _tmp_isOpen;
        if (_cursor.isNull(_cursorIndexOfIsOpen)) {
          _tmp_isOpen = null;
        } else {
          _tmp_isOpen = _cursor.getInt(_cursorIndexOfIsOpen);
        }
        // Any nonzero stored value reads as true: 1 gives true, 0 gives false, NULL gives null.
        _tmpIsOpen = _tmp_isOpen == null ? null : _tmp_isOpen != 0;
        final Double _tmpLatitude;
        if (_cursor.isNull(_cursorIndexOfLatitude)) {
          _tmpLatitude = null;
        } else {
          _tmpLatitude = _cursor.getDouble(_cursorIndexOfLatitude);
        }
        final Double _tmpLongitude;
        if (_cursor.isNull(_cursorIndexOfLongitude)) {
          _tmpLongitude = null;
        } else {
          _tmpLongitude = _cursor.getDouble(_cursorIndexOfLongitude);
        }
        // Constructor arguments follow the column order, from idOffice through longitude.
        _item = new HelpOfficeEntity(_tmpIdOffice,_tmpCityId,_tmpAddress,_tmpIsOpen,_tmpLatitude,_tmpLongitude);
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed before the query goes back to the pool, even if mapping a row throws.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<HelpOfficeEntity> getOfficesByCityId(final int id) {
    final String _sql = "SELECT * FROM HelpOfficeEntity WHERE cityId = ?";
    // One argument slot for the cityId placeholder.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // The id is bound as a parameter, not spliced into the SQL; a city with no offices gives an
    // empty list.
    _statement.bindLong(_argIndex, id);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // The row mapping below matches getOffices exactly; only the WHERE clause differs.
      final int _cursorIndexOfIdOffice = CursorUtil.getColumnIndexOrThrow(_cursor, "idOffice");
      final int _cursorIndexOfCityId = CursorUtil.getColumnIndexOrThrow(_cursor, "cityId");
      final int _cursorIndexOfAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "address");
      final int _cursorIndexOfIsOpen = CursorUtil.getColumnIndexOrThrow(_cursor, "isOpen");
      final int _cursorIndexOfLatitude = CursorUtil.getColumnIndexOrThrow(_cursor, "latitude");
      final int _cursorIndexOfLongitude = CursorUtil.getColumnIndexOrThrow(_cursor, "longitude");
      final List<HelpOfficeEntity> _result = new ArrayList<HelpOfficeEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final HelpOfficeEntity _item;
        final int _tmpIdOffice;
        _tmpIdOffice = _cursor.getInt(_cursorIndexOfIdOffice);
        final int _tmpCityId;
        _tmpCityId = _cursor.getInt(_cursorIndexOfCityId);
        final String _tmpAddress;
        if (_cursor.isNull(_cursorIndexOfAddress)) {
          _tmpAddress = null;
        } else {
          _tmpAddress = _cursor.getString(_cursorIndexOfAddress);
        }
        final Boolean _tmpIsOpen;
        final Integer _tmp_isOpen;
        if (_cursor.isNull(_cursorIndexOfIsOpen)) {
          _tmp_isOpen = null;
        } else {
          _tmp_isOpen = _cursor.getInt(_cursorIndexOfIsOpen);
        }
        _tmpIsOpen = _tmp_isOpen == null ? null : _tmp_isOpen != 0;
        final Double _tmpLatitude;
        if (_cursor.isNull(_cursorIndexOfLatitude)) {
          _tmpLatitude = null;
        } else {
          _tmpLatitude = _cursor.getDouble(_cursorIndexOfLatitude);
        }
        final Double _tmpLongitude;
        if (_cursor.isNull(_cursorIndexOfLongitude)) {
          _tmpLongitude = null;
        } else {
          _tmpLongitude = _cursor.getDouble(_cursorIndexOfLongitude);
        }
        _item = new HelpOfficeEntity(_tmpIdOffice,_tmpCityId,_tmpAddress,_tmpIsOpen,_tmpLatitude,_tmpLongitude);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Empty because every column maps directly to a SQLite integer, real or text value.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
