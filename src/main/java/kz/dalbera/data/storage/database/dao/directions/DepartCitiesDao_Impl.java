/*
 * Reads and writes DepartCitiesEntity rows through a RoomDatabase handle. The constructor prepares
 * one insertion adapter whose SQL and bind method share a fixed column order, and
 * addDepartCitiesList runs whole lists through it inside a transaction. The two read methods take
 * a pooled query and map each cursor row into a new DepartCitiesEntity by column name. They close
 * the cursor and release the query in a finally block. Calls share no state beyond the database
 * handle and the adapter.
 */
package kz.dalbera.data.storage.database.dao.directions;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import kz.dalbera.data.storage.database.entity.directions.DepartCitiesEntity;

/**
 * Room DAO for DepartCitiesEntity.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class DepartCitiesDao_Impl implements DepartCitiesDao {
  // Database handle used by every method; each read and write runs against it and its transaction
  // state.
  private final RoomDatabase __db;

  // Built once in the constructor and reused for every insert, so Room can reuse the prepared
  // INSERT statement across calls instead of preparing it each time.
  private final EntityInsertionAdapter<DepartCitiesEntity> __insertionAdapterOfDepartCitiesEntity;

  public DepartCitiesDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfDepartCitiesEntity = new EntityInsertionAdapter<DepartCitiesEntity>(__db) {
      @Override
      public String createQuery() {
        // OR REPLACE makes a row that clashes with an existing key overwrite the stored row
        // instead of failing, so saving the same cities again refreshes them in place.
        return "INSERT OR REPLACE INTO `DepartCitiesEntity` (`id`,`name`,`alias`,`countryId`,`nameGenitive`,`countryCode`,`alternativeId`) VALUES (?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, DepartCitiesEntity value) {
        // Placeholder numbers 1 to 7 must follow the column list in createQuery. id and countryId
        // are always bound as numbers, while each nullable field binds SQL NULL when its getter
        // returns null.
        stmt.bindLong(1, value.getId());
        if (value.getName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getName());
        }
        if (value.getAlias() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getAlias());
        }
        stmt.bindLong(4, value.getCountryId());
        if (value.getNameGenitive() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getNameGenitive());
        }
        if (value.getCountryCode() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getCountryCode());
        }
        // alternativeId is the only nullable numeric field here; a null keeps the column NULL, and
        // it reads back as a null Integer, not 0.
        if (value.getAlternativeId() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindLong(7, value.getAlternativeId());
        }
      }
    };
  }

  @Override
  public void addDepartCitiesList(final List<DepartCitiesEntity> list) {
    // Throws if this blocking call is made inside a suspending transaction on this thread.
    __db.assertNotSuspendingTransaction();
    // The whole list is written in one transaction. If any row throws, setTransactionSuccessful is
    // skipped, so endTransaction rolls back every row of this call.
    __db.beginTransaction();
    try {
      __insertionAdapterOfDepartCitiesEntity.insert(list);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<DepartCitiesEntity> getDepartsList() {
    final String _sql = "SELECT * FROM DepartCitiesEntity";
    // Taken from Room's shared query pool with no arguments; it must be released afterwards, which
    // the finally block does.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Columns are found by name, so the mapping does not depend on the table's column order. A
      // missing column throws IllegalArgumentException before any row is read.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfAlias = CursorUtil.getColumnIndexOrThrow(_cursor, "alias");
      final int _cursorIndexOfCountryId = CursorUtil.getColumnIndexOrThrow(_cursor, "countryId");
      final int _cursorIndexOfNameGenitive = CursorUtil.getColumnIndexOrThrow(_cursor, "nameGenitive");
      final int _cursorIndexOfCountryCode = CursorUtil.getColumnIndexOrThrow(_cursor, "countryCode");
      final int _cursorIndexOfAlternativeId = CursorUtil.getColumnIndexOrThrow(_cursor, "alternativeId");
      // Sized from the row count; an empty table gives an empty list, never null.
      final List<DepartCitiesEntity> _result = new ArrayList<DepartCitiesEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final DepartCitiesEntity _item;
        final int _tmpId;
        // id and countryId are read with getInt and no isNull check, so a NULL in either column
        // would come back as 0.
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        final String _tmpName;
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        final String _tmpAlias;
        if (_cursor.isNull(_cursorIndexOfAlias)) {
          _tmpAlias = null;
        } else {
          _tmpAlias = _cursor.getString(_cursorIndexOfAlias);
        }
        final int _tmpCountryId;
        _tmpCountryId = _cursor.getInt(_cursorIndexOfCountryId);
        final String _tmpNameGenitive;
        if (_cursor.isNull(_cursorIndexOfNameGenitive)) {
          _tmpNameGenitive = null;
        } else {
          _tmpNameGenitive = _cursor.getString(_cursorIndexOfNameGenitive);
        }
        final String _tmpCountryCode;
        if (_cursor.isNull(_cursorIndexOfCountryCode)) {
          _tmpCountryCode = null;
        } else {
          _tmpCountryCode = _cursor.getString(_cursorIndexOfCountryCode);
        }
        final Integer _tmpAlternativeId;
        if (_cursor.isNull(_cursorIndexOfAlternativeId)) {
          _tmpAlternativeId = null;
        } else {
          _tmpAlternativeId = _cursor.getInt(_cursorIndexOfAlternativeId);
        }
        _item = new DepartCitiesEntity(_tmpId,_tmpName,_tmpAlias,_tmpCountryId,_tmpNameGenitive,_tmpCountryCode,_tmpAlternativeId);
        _result.add(_item);
      }
      return _result;
    } finally {
      // Runs even when mapping throws, so the cursor is closed and the pooled query is returned on
      // every path.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public DepartCitiesEntity getDepartById(final int id) {
    final String _sql = "SELECT * FROM DepartCitiesEntity WHERE id = ?";
    // One argument slot for the id placeholder.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfAlias = CursorUtil.getColumnIndexOrThrow(_cursor, "alias");
      final int _cursorIndexOfCountryId = CursorUtil.getColumnIndexOrThrow(_cursor, "countryId");
      final int _cursorIndexOfNameGenitive = CursorUtil.getColumnIndexOrThrow(_cursor, "nameGenitive");
      final int _cursorIndexOfCountryCode = CursorUtil.getColumnIndexOrThrow(_cursor, "countryCode");
      final int _cursorIndexOfAlternativeId = CursorUtil.getColumnIndexOrThrow(_cursor, "alternativeId");
      final DepartCitiesEntity _result;
      // Only the first matching row is read. With no match the method returns null instead of
      // throwing, so callers must check for null.
      if(_cursor.moveToFirst()) {
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        final String _tmpName;
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        final String _tmpAlias;
        if (_cursor.isNull(_cursorIndexOfAlias)) {
          _tmpAlias = null;
        } else {
          _tmpAlias = _cursor.getString(_cursorIndexOfAlias);
        }
        final int _tmpCountryId;
        _tmpCountryId = _cursor.getInt(_cursorIndexOfCountryId);
        final String _tmpNameGenitive;
        if (_cursor.isNull(_cursorIndexOfNameGenitive)) {
          _tmpNameGenitive = null;
        } else {
          _tmpNameGenitive = _cursor.getString(_cursorIndexOfNameGenitive);
        }
        final String _tmpCountryCode;
        if (_cursor.isNull(_cursorIndexOfCountryCode)) {
          _tmpCountryCode = null;
        } else {
          _tmpCountryCode = _cursor.getString(_cursorIndexOfCountryCode);
        }
        final Integer _tmpAlternativeId;
        if (_cursor.isNull(_cursorIndexOfAlternativeId)) {
          _tmpAlternativeId = null;
        } else {
          _tmpAlternativeId = _cursor.getInt(_cursorIndexOfAlternativeId);
        }
        _result = new DepartCitiesEntity(_tmpId,_tmpName,_tmpAlias,_tmpCountryId,_tmpNameGenitive,_tmpCountryCode,_tmpAlternativeId);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Returns an empty list because none of this entity's columns need a type converter.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
