/*
 * Stores and queries meal records in the MealEntity table through Room. addMeals, addMeal and
 * clearTable each run in their own transaction, and the inserts use INSERT OR REPLACE. Every read
 * follows the same steps: acquire a pooled query, bind its arguments, open a cursor, map each row
 * to a MealEntity using column indexes found by name, then close the cursor and release the query
 * in finally. getMatchedMeals and getMealsByIds build their IN clause on each call, with one
 * placeholder per element. getMealById matches with LIKE and returns the first row or null, and
 * isMealExist asks SQLite for an exact EXISTS check.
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

import kz.dalbera.data.storage.database.entity.all.MealEntity;

/**
 * Room DAO for the meals table (MealEntity). Each write runs in its own transaction.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class MealInfoDao_Impl implements MealInfoDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<MealEntity> __insertionAdapterOfMealEntity;

  private final SharedSQLiteStatement __preparedStmtOfClearTable;

  public MealInfoDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfMealEntity = new EntityInsertionAdapter<MealEntity>(__db) {
      @Override
      public String createQuery() {
        // When a new row conflicts on a uniqueness constraint, OR REPLACE deletes the existing row
        // before inserting, so writing the same meal twice leaves one row holding the newer
        // values.
        return "INSERT OR REPLACE INTO `MealEntity` (`id`,`name`,`nameShort`,`supportsHotelFlow`,`supportsTourFlow`) VALUES (?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, MealEntity value) {
        // The string id may be null, and it is then bound as SQL NULL.
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
        if (value.getName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getName());
        }
        if (value.getNameShort() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getNameShort());
        }
        // The two flags are stored as 1 or 0, and readers treat any non-zero value as true.
        final int _tmp_4 = value.getSupportsHotelFlow() ? 1 : 0;
        stmt.bindLong(4, _tmp_4);
        final int _tmp_5 = value.getSupportsTourFlow() ? 1 : 0;
        stmt.bindLong(5, _tmp_5);
      }
    };
    // The DELETE is compiled once and shared between calls, and clearTable acquires and releases
    // it around each run.
    this.__preparedStmtOfClearTable = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM MealEntity";
        return _query;
      }
    };
  }

  @Override
  public void addMeals(final List<MealEntity> mealsData) {
    // Room checks that no suspending transaction is open before it starts this blocking one.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The list is inserted under one transaction, so a failure on any element rolls back the
      // whole batch.
      __insertionAdapterOfMealEntity.insert(mealsData);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void addMeal(final MealEntity meal) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Even a single insert gets its own transaction. endTransaction in finally commits only if
      // setTransactionSuccessful was reached.
      __insertionAdapterOfMealEntity.insert(meal);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void clearTable() {
    __db.assertNotSuspendingTransaction();
    // The statement is acquired before the transaction begins and released in finally after it
    // ends, so it goes back to the shared holder even if the delete throws.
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
  public List<MealEntity> getMealsList() {
    // This query takes no arguments and reads every row in the table.
    final String _sql = "SELECT * FROM MealEntity";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfNameShort = CursorUtil.getColumnIndexOrThrow(_cursor, "nameShort");
      final int _cursorIndexOfSupportsHotelFlow = CursorUtil.getColumnIndexOrThrow(_cursor, "supportsHotelFlow");
      final int _cursorIndexOfSupportsTourFlow = CursorUtil.getColumnIndexOrThrow(_cursor, "supportsTourFlow");
      // An empty table gives an empty list, never null.
      final List<MealEntity> _result = new ArrayList<MealEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final MealEntity _item;
        final String _tmpId;
        // Each text column is checked for NULL first, so a missing value stays null instead of
        // being read as a string.
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getString(_cursorIndexOfId);
        }
        final String _tmpName;
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        final String _tmpNameShort;
        if (_cursor.isNull(_cursorIndexOfNameShort)) {
          _tmpNameShort = null;
        } else {
          _tmpNameShort = _cursor.getString(_cursorIndexOfNameShort);
        }
        final boolean _tmpSupportsHotelFlow;
        final int _tmp_supportsHotelFlow;
        // The integer flag becomes a boolean that is true for any non-zero value.
        _tmp_supportsHotelFlow = _cursor.getInt(_cursorIndexOfSupportsHotelFlow);
        _tmpSupportsHotelFlow = _tmp_supportsHotelFlow != 0;
        final boolean _tmpSupportsTourFlow;
        final int _tmp_supportsTourFlow;
        _tmp_supportsTourFlow = _cursor.getInt(_cursorIndexOfSupportsTourFlow);
        _tmpSupportsTourFlow = _tmp_supportsTourFlow != 0;
        _item = new MealEntity(_tmpId,_tmpName,_tmpNameShort,_tmpSupportsHotelFlow,_tmpSupportsTourFlow);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<MealEntity> getMatchedMeals(final List<String> ids) {
    // The SQL must be built on each call because the number of placeholders depends on the list
    // size. For example, ids ["a","b","c"] give "SELECT * FROM MealEntity WHERE id IN (?,?,?)"
    // with a, b and c bound to positions 1, 2 and 3.
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT * FROM MealEntity WHERE id IN (");
    final int _inputSize = ids.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    // The pooled query needs exactly as many argument slots as there are placeholders.
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    // SQLite argument positions start at 1, not 0.
    int _argIndex = 1;
    for (String _item : ids) {
      // A null element is bound as NULL. In SQL, id IN (NULL) is never true, so null entries match
      // nothing.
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
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfNameShort = CursorUtil.getColumnIndexOrThrow(_cursor, "nameShort");
      final int _cursorIndexOfSupportsHotelFlow = CursorUtil.getColumnIndexOrThrow(_cursor, "supportsHotelFlow");
      final int _cursorIndexOfSupportsTourFlow = CursorUtil.getColumnIndexOrThrow(_cursor, "supportsTourFlow");
      // There is no ORDER BY, so rows come back in SQLite's order, not in the order of ids. An id
      // with no row is simply missing from the result.
      final List<MealEntity> _result = new ArrayList<MealEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final MealEntity _item;
        final String _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getString(_cursorIndexOfId);
        }
        final String _tmpName;
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        final String _tmpNameShort;
        if (_cursor.isNull(_cursorIndexOfNameShort)) {
          _tmpNameShort = null;
        } else {
          _tmpNameShort = _cursor.getString(_cursorIndexOfNameShort);
        }
        final boolean _tmpSupportsHotelFlow;
        final int _tmp_supportsHotelFlow;
        _tmp_supportsHotelFlow = _cursor.getInt(_cursorIndexOfSupportsHotelFlow);
        _tmpSupportsHotelFlow = _tmp_supportsHotelFlow != 0;
        final boolean _tmpSupportsTourFlow;
        final int _tmp_supportsTourFlow;
        _tmp_supportsTourFlow = _cursor.getInt(_cursorIndexOfSupportsTourFlow);
        _tmpSupportsTourFlow = _tmp_supportsTourFlow != 0;
        _item = new MealEntity(_tmpId,_tmpName,_tmpNameShort,_tmpSupportsHotelFlow,_tmpSupportsTourFlow);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<MealEntity> getMealsByIds(final Set<String> array) {
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT * FROM MealEntity WHERE id IN (");
    final int _inputSize = array.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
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
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfNameShort = CursorUtil.getColumnIndexOrThrow(_cursor, "nameShort");
      final int _cursorIndexOfSupportsHotelFlow = CursorUtil.getColumnIndexOrThrow(_cursor, "supportsHotelFlow");
      final int _cursorIndexOfSupportsTourFlow = CursorUtil.getColumnIndexOrThrow(_cursor, "supportsTourFlow");
      final List<MealEntity> _result = new ArrayList<MealEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final MealEntity _item;
        final String _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getString(_cursorIndexOfId);
        }
        final String _tmpName;
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        final String _tmpNameShort;
        if (_cursor.isNull(_cursorIndexOfNameShort)) {
          _tmpNameShort = null;
        } else {
          _tmpNameShort = _cursor.getString(_cursorIndexOfNameShort);
        }
        final boolean _tmpSupportsHotelFlow;
        final int _tmp_supportsHotelFlow;
        _tmp_supportsHotelFlow = _cursor.getInt(_cursorIndexOfSupportsHotelFlow);
        _tmpSupportsHotelFlow = _tmp_supportsHotelFlow != 0;
        final boolean _tmpSupportsTourFlow;
        final int _tmp_supportsTourFlow;
        _tmp_supportsTourFlow = _cursor.getInt(_cursorIndexOfSupportsTourFlow);
        _tmpSupportsTourFlow = _tmp_supportsTourFlow != 0;
        _item = new MealEntity(_tmpId,_tmpName,_tmpNameShort,_tmpSupportsHotelFlow,_tmpSupportsTourFlow);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public MealEntity getMealById(final String id) {
    // Matching uses LIKE, not equals. In SQLite's default LIKE, ASCII letters compare
    // case-insensitively, and any % or _ inside the id acts as a wildcard, so "abc" also finds a
    // row with id "ABC".
    final String _sql = "SELECT * FROM MealEntity WHERE id LIKE ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null id binds NULL. LIKE NULL is never true, so the method returns null.
    if (id == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, id);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfNameShort = CursorUtil.getColumnIndexOrThrow(_cursor, "nameShort");
      final int _cursorIndexOfSupportsHotelFlow = CursorUtil.getColumnIndexOrThrow(_cursor, "supportsHotelFlow");
      final int _cursorIndexOfSupportsTourFlow = CursorUtil.getColumnIndexOrThrow(_cursor, "supportsTourFlow");
      final MealEntity _result;
      // Only the first row is used. If several rows match, for example case variants or wildcard
      // hits, the rest are ignored.
      if(_cursor.moveToFirst()) {
        final String _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getString(_cursorIndexOfId);
        }
        final String _tmpName;
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        final String _tmpNameShort;
        if (_cursor.isNull(_cursorIndexOfNameShort)) {
          _tmpNameShort = null;
        } else {
          _tmpNameShort = _cursor.getString(_cursorIndexOfNameShort);
        }
        final boolean _tmpSupportsHotelFlow;
        final int _tmp_supportsHotelFlow;
        _tmp_supportsHotelFlow = _cursor.getInt(_cursorIndexOfSupportsHotelFlow);
        _tmpSupportsHotelFlow = _tmp_supportsHotelFlow != 0;
        final boolean _tmpSupportsTourFlow;
        final int _tmp_supportsTourFlow;
        _tmp_supportsTourFlow = _cursor.getInt(_cursorIndexOfSupportsTourFlow);
        _tmpSupportsTourFlow = _tmp_supportsTourFlow != 0;
        _result = new MealEntity(_tmpId,_tmpName,_tmpNameShort,_tmpSupportsHotelFlow,_tmpSupportsTourFlow);
      } else {
        // No matching row gives null, not an exception.
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public boolean isMealExist(final String id) {
    // This check uses exact equality, unlike getMealById's LIKE. As a result, isMealExist("ABC")
    // can return false while getMealById("ABC") still finds a row stored as "abc".
    final String _sql = "SELECT EXISTS (SELECT 1 FROM MealEntity WHERE id = ?)";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (id == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, id);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final boolean _result;
      // EXISTS always yields one row holding 0 or 1. The false branch covers only a cursor with no
      // rows.
      if (_cursor.moveToFirst()) {
        final int _tmp;
        // The result has a single unnamed column, so it is read by position 0 instead of by name.
        _tmp = _cursor.getInt(0);
        _result = _tmp != 0;
      } else {
        _result = false;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // No extra type converters are needed for MealEntity, so the list is empty.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
