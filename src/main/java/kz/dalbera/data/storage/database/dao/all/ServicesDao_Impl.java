/*
 * Keeps a table of service aliases, each flagged as for children or not, behind one RoomDatabase.
 * Writes go through a shared insert-or-replace adapter for one entity or a list, and clearTable
 * deletes every row with a shared statement; each write runs in its own transaction. The read side
 * returns every row, the rows split by the isForChildren flag, the rows whose alias is in a given
 * set, or a single row matched with LIKE. Each read opens a fresh cursor, maps columns by name
 * into ServicesEntity, and closes the cursor and returns the pooled query in finally.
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

import kz.dalbera.data.storage.database.entity.all.ServicesEntity;

/**
 * Room DAO for ServicesEntity, keyed by alias.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class ServicesDao_Impl implements ServicesDao {
  // Database shared by every method here; transactions and cursors both come from it.
  private final RoomDatabase __db;

  // Reused by both addService and addServices, so the two paths write identical SQL.
  private final EntityInsertionAdapter<ServicesEntity> __insertionAdapterOfServicesEntity;

  private final SharedSQLiteStatement __preparedStmtOfClearTable;

  public ServicesDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfServicesEntity = new EntityInsertionAdapter<ServicesEntity>(__db) {
      @Override
      public String createQuery() {
        // A row whose key already exists is replaced, so adding a service again updates its
        // isForChildren flag instead of failing.
        return "INSERT OR REPLACE INTO `ServicesEntity` (`alias`,`isForChildren`) VALUES (?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ServicesEntity value) {
        if (value.getAlias() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getAlias());
        }
        // isForChildren is stored as 1 or 0, which the flag filters in getDefaultServices and
        // getChildrenServices rely on.
        final int _tmp_2 = value.isForChildren() ? 1 : 0;
        stmt.bindLong(2, _tmp_2);
      }
    };
    // Compiled once and lent out per call through acquire and release.
    this.__preparedStmtOfClearTable = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM ServicesEntity";
        return _query;
      }
    };
  }

  @Override
  public void addServices(final List<ServicesEntity> dataList) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The whole list commits or none of it: an exception before setTransactionSuccessful makes
      // endTransaction roll back every row inserted so far.
      __insertionAdapterOfServicesEntity.insert(dataList);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void addService(final ServicesEntity data) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Even a single row gets its own transaction, so a failed insert leaves the table as it was.
      __insertionAdapterOfServicesEntity.insert(data);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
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
      // Returned to the shared pool after the transaction closes, inside finally so an exception
      // cannot strand it.
      __preparedStmtOfClearTable.release(_stmt);
    }
  }

  @Override
  public List<ServicesEntity> getAllServices() {
    final String _sql = "SELECT * FROM ServicesEntity";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfAlias = CursorUtil.getColumnIndexOrThrow(_cursor, "alias");
      final int _cursorIndexOfIsForChildren = CursorUtil.getColumnIndexOrThrow(_cursor, "isForChildren");
      // An empty table yields an empty list, not null.
      final List<ServicesEntity> _result = new ArrayList<ServicesEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final ServicesEntity _item;
        final String _tmpAlias;
        if (_cursor.isNull(_cursorIndexOfAlias)) {
          _tmpAlias = null;
        } else {
          _tmpAlias = _cursor.getString(_cursorIndexOfAlias);
        }
        final boolean _tmpIsForChildren;
        final int _tmp_isForChildren;
        _tmp_isForChildren = _cursor.getInt(_cursorIndexOfIsForChildren);
        // Any nonzero stored value counts as true, matching the 1 or 0 written by bind.
        _tmpIsForChildren = _tmp_isForChildren != 0;
        _item = new ServicesEntity(_tmpAlias,_tmpIsForChildren);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // The table keeps no default flag of its own: the services not meant for children are the
  // default ones.
  @Override
  public List<ServicesEntity> getDefaultServices() {
    // Keeps rows stored with flag 0, the exact complement of getChildrenServices for rows written
    // through this DAO.
    final String _sql = "SELECT * FROM ServicesEntity WHERE NOT isForChildren";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfAlias = CursorUtil.getColumnIndexOrThrow(_cursor, "alias");
      final int _cursorIndexOfIsForChildren = CursorUtil.getColumnIndexOrThrow(_cursor, "isForChildren");
      final List<ServicesEntity> _result = new ArrayList<ServicesEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final ServicesEntity _item;
        final String _tmpAlias;
        if (_cursor.isNull(_cursorIndexOfAlias)) {
          _tmpAlias = null;
        } else {
          _tmpAlias = _cursor.getString(_cursorIndexOfAlias);
        }
        final boolean _tmpIsForChildren;
        final int _tmp_isForChildren;
        _tmp_isForChildren = _cursor.getInt(_cursorIndexOfIsForChildren);
        _tmpIsForChildren = _tmp_isForChildren != 0;
        _item = new ServicesEntity(_tmpAlias,_tmpIsForChildren);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<ServicesEntity> getChildrenServices() {
    // A bare column in WHERE is true for any nonzero value, so this returns the rows stored with
    // flag 1.
    final String _sql = "SELECT * FROM ServicesEntity WHERE isForChildren";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfAlias = CursorUtil.getColumnIndexOrThrow(_cursor, "alias");
      final int _cursorIndexOfIsForChildren = CursorUtil.getColumnIndexOrThrow(_cursor, "isForChildren");
      final List<ServicesEntity> _result = new ArrayList<ServicesEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final ServicesEntity _item;
        final String _tmpAlias;
        if (_cursor.isNull(_cursorIndexOfAlias)) {
          _tmpAlias = null;
        } else {
          _tmpAlias = _cursor.getString(_cursorIndexOfAlias);
        }
        final boolean _tmpIsForChildren;
        final int _tmp_isForChildren;
        _tmp_isForChildren = _cursor.getInt(_cursorIndexOfIsForChildren);
        _tmpIsForChildren = _tmp_isForChildren != 0;
        _item = new ServicesEntity(_tmpAlias,_tmpIsForChildren);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<ServicesEntity> getSpecificServices(final Set<String> array) {
    // The IN list's length depends on the set, so the SQL is built per call. A set of three
    // aliases gives IN (?,?,?) with three bound arguments.
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT * FROM ServicesEntity WHERE alias IN (");
    final int _inputSize = array.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    // The argument count must equal the placeholder count written just above.
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    // Placeholders are numbered from 1 in the set's iteration order. A null element binds NULL,
    // which IN never matches. An empty set gives IN (), which SQLite accepts and which matches no
    // row.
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
      final int _cursorIndexOfAlias = CursorUtil.getColumnIndexOrThrow(_cursor, "alias");
      final int _cursorIndexOfIsForChildren = CursorUtil.getColumnIndexOrThrow(_cursor, "isForChildren");
      // Aliases absent from the table are simply missing from the result, so the list can be
      // shorter than the set.
      final List<ServicesEntity> _result = new ArrayList<ServicesEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final ServicesEntity _item;
        final String _tmpAlias;
        if (_cursor.isNull(_cursorIndexOfAlias)) {
          _tmpAlias = null;
        } else {
          _tmpAlias = _cursor.getString(_cursorIndexOfAlias);
        }
        final boolean _tmpIsForChildren;
        final int _tmp_isForChildren;
        _tmp_isForChildren = _cursor.getInt(_cursorIndexOfIsForChildren);
        _tmpIsForChildren = _tmp_isForChildren != 0;
        _item = new ServicesEntity(_tmpAlias,_tmpIsForChildren);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public ServicesEntity getServices(final String alias) {
    // LIKE rather than =, so matching ignores case for ASCII letters and any % or _ inside alias
    // acts as a wildcard. A null alias binds NULL and matches no row.
    final String _sql = "SELECT * FROM ServicesEntity WHERE alias LIKE ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (alias == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, alias);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfAlias = CursorUtil.getColumnIndexOrThrow(_cursor, "alias");
      final int _cursorIndexOfIsForChildren = CursorUtil.getColumnIndexOrThrow(_cursor, "isForChildren");
      final ServicesEntity _result;
      // Only the first matching row is kept. With several matches, for example from a pattern
      // containing %, which row comes first is not fixed because there is no ORDER BY. No match
      // returns null.
      if(_cursor.moveToFirst()) {
        final String _tmpAlias;
        if (_cursor.isNull(_cursorIndexOfAlias)) {
          _tmpAlias = null;
        } else {
          _tmpAlias = _cursor.getString(_cursorIndexOfAlias);
        }
        final boolean _tmpIsForChildren;
        final int _tmp_isForChildren;
        _tmp_isForChildren = _cursor.getInt(_cursorIndexOfIsForChildren);
        _tmpIsForChildren = _tmp_isForChildren != 0;
        _result = new ServicesEntity(_tmpAlias,_tmpIsForChildren);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Returns an empty list: this DAO needs no TypeConverter classes.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
