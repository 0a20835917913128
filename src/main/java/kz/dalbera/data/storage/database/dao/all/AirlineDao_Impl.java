/*
 * Stores and reads airlines in the AirlineEntity table of a Room database. The constructor builds
 * one insertion adapter and one shared DELETE statement that the write methods reuse. Each write
 * opens a transaction, marks it successful only after its statement returns and ends it in
 * finally, so a throwing statement leaves the table unchanged. Reads map each cursor row to an
 * AirlineEntity by column name and close the cursor in finally; the reads and writes block the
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
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Set;

import kz.dalbera.data.storage.database.entity.all.AirlineEntity;

/**
 * Room DAO for AirlineEntity. Each write runs in its own transaction; REPLACE overwrites a row with
 * the same code.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class AirlineDao_Impl implements AirlineDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<AirlineEntity> __insertionAdapterOfAirlineEntity;

  private final SharedSQLiteStatement __preparedStmtOfClearTable;

  public AirlineDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // Shared by addAirline and addAirlines, so both keep one compiled INSERT between calls.
    this.__insertionAdapterOfAirlineEntity = new EntityInsertionAdapter<AirlineEntity>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `AirlineEntity` (`code`,`name`,`hasIcon`) VALUES (?,?,?)";
      }

      // Bind indexes follow the column list of the INSERT: 1 is code, 2 is name, 3 is hasIcon; a
      // null code or name goes in as SQL NULL.
      @Override
      public void bind(SupportSQLiteStatement stmt, AirlineEntity value) {
        if (value.getCode() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getCode());
        }
        if (value.getName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getName());
        }
        // SQLite has no boolean type, so hasIcon is stored as 1 or 0 and read back as true for any
        // non-zero value.
        final int _tmp_3 = value.getHasIcon() ? 1 : 0;
        stmt.bindLong(3, _tmp_3);
      }
    };
    // One compiled DELETE kept for the DAO's lifetime; clearTable acquires it for each call and
    // releases it afterwards.
    this.__preparedStmtOfClearTable = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM AirlineEntity";
        return _query;
      }
    };
  }

  @Override
  public void addAirline(final AirlineEntity data) {
    // Room's guard against running this blocking call inside a suspending transaction; the other
    // methods make the same check before running their statements.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfAirlineEntity.insert(data);
      // Only a transaction marked successful is committed by endTransaction; if insert throws,
      // this line is skipped and the insert is rolled back.
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void addAirlines(final List<AirlineEntity> dataList) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // All rows go in one transaction: a failure part way rolls back the rows already written,
      // and a code repeated in the list ends with its last entry.
      __insertionAdapterOfAirlineEntity.insert(dataList);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void clearTable() {
    __db.assertNotSuspendingTransaction();
    // The statement is acquired before the transaction and released in finally after it ends,
    // whether or not the delete succeeded.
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
  public List<AirlineEntity> getAirlineList() {
    // Column order does not matter for SELECT *, because the indexes are looked up by name below.
    final String _sql = "SELECT * FROM AirlineEntity";
    // A pooled query with no arguments; release in finally hands it back.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfCode = CursorUtil.getColumnIndexOrThrow(_cursor, "code");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfHasIcon = CursorUtil.getColumnIndexOrThrow(_cursor, "hasIcon");
      // Sized from the row count; an empty table gives an empty list, not null.
      final List<AirlineEntity> _result = new ArrayList<AirlineEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final AirlineEntity _item;
        final String _tmpCode;
        if (_cursor.isNull(_cursorIndexOfCode)) {
          _tmpCode = null;
        } else {
          _tmpCode = _cursor.getString(_cursorIndexOfCode);
        }
        final String _tmpName;
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        final boolean _tmpHasIcon;
        final int _tmp_hasIcon;
        _tmp_hasIcon = _cursor.getInt(_cursorIndexOfHasIcon);
        _tmpHasIcon = _tmp_hasIcon != 0;
        _item = new AirlineEntity(_tmpCode,_tmpName,_tmpHasIcon);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<AirlineEntity> getSpecificAirLines(final Set<String> array) {
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT * FROM AirlineEntity WHERE code IN (");
    final int _inputSize = array.size();
    // One placeholder per element: a set of three codes gives IN (?,?,?) and three arguments. An
    // empty set gives IN (), which SQLite accepts and which matches no row, so the list comes back
    // empty.
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    // Arguments are bound from 1 in the set's iteration order; a null element is bound as NULL,
    // which IN never matches. Rows come back in SQLite's order, not the set's.
    for (String _item : array) {
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindString(_argIndex, _item);
      }
      _argIndex++;
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfCode = CursorUtil.getColumnIndexOrThrow(_cursor, "code");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfHasIcon = CursorUtil.getColumnIndexOrThrow(_cursor, "hasIcon");
      final List<AirlineEntity> _result = new ArrayList<AirlineEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final AirlineEntity _item;
        final String _tmpCode;
        if (_cursor.isNull(_cursorIndexOfCode)) {
          _tmpCode = null;
        } else {
          _tmpCode = _cursor.getString(_cursorIndexOfCode);
        }
        final String _tmpName;
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        final boolean _tmpHasIcon;
        final int _tmp_hasIcon;
        _tmp_hasIcon = _cursor.getInt(_cursorIndexOfHasIcon);
        _tmpHasIcon = _tmp_hasIcon != 0;
        _item = new AirlineEntity(_tmpCode,_tmpName,_tmpHasIcon);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // The first airline whose code matches, or null.
  @Override
  public AirlineEntity getAirline(final String code) {
    // Without % or _ in code, LIKE acts as equality that ignores the case of ASCII letters; a % or
    // _ inside code acts as a wildcard, and a null code matches no row.
    final String _sql = "SELECT * FROM AirlineEntity WHERE code LIKE ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (code == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, code);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfCode = CursorUtil.getColumnIndexOrThrow(_cursor, "code");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfHasIcon = CursorUtil.getColumnIndexOrThrow(_cursor, "hasIcon");
      final AirlineEntity _result;
      if(_cursor.moveToFirst()) {
        final String _tmpCode;
        if (_cursor.isNull(_cursorIndexOfCode)) {
          _tmpCode = null;
        } else {
          _tmpCode = _cursor.getString(_cursorIndexOfCode);
        }
        final String _tmpName;
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        final boolean _tmpHasIcon;
        final int _tmp_hasIcon;
        _tmp_hasIcon = _cursor.getInt(_cursorIndexOfHasIcon);
        _tmpHasIcon = _tmp_hasIcon != 0;
        _result = new AirlineEntity(_tmpCode,_tmpName,_tmpHasIcon);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // No type converters are needed: the columns are two strings and a boolean that Room stores as
  // an integer.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
