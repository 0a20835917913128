/*
 * Holds meal records with an id, a name and a short name in their own table. They are written
 * through one insert-or-replace adapter and emptied by a shared DELETE. Writes take a single meal
 * or a list, each in its own transaction. Reads return all meals, the meals for a set of ids, one
 * meal by id, a yes/no existence check, or whatever rows a caller-built SupportSQLiteQuery
 * selects. getMealById matches with LIKE while isMealExist uses =, so they can disagree on case:
 * for a stored id "AB", getMealById("ab") can find it while isMealExist("ab") returns false.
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
import androidx.sqlite.db.SupportSQLiteQuery;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Set;

import kz.dalbera.data.storage.database.entity.all.TempMealEntity;

/**
 * Room DAO for the temporary meals of a search (TempMealEntity), kept apart from MealEntity.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class TempMealInfoDao_Impl implements TempMealInfoDao {
  // The database that all methods share for transactions and cursors.
  private final RoomDatabase __db;

  // One adapter serves both addMeal and addMeals, binding the three columns in the order of its
  // INSERT.
  private final EntityInsertionAdapter<TempMealEntity> __insertionAdapterOfTempMealEntity;

  private final SharedSQLiteStatement __preparedStmtOfClearTable;

  public TempMealInfoDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfTempMealEntity = new EntityInsertionAdapter<TempMealEntity>(__db) {
      @Override
      public String createQuery() {
        // A clashing key replaces the stored meal, so re-adding a meal refreshes its names instead
        // of failing.
        return "INSERT OR REPLACE INTO `TempMealEntity` (`id`,`name`,`nameShort`) VALUES (?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, TempMealEntity value) {
        // Every column is a nullable string, bound as SQL NULL when absent because bindString
        // rejects null.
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
      }
    };
    // Shared DELETE that clearTable borrows and returns on each call.
    this.__preparedStmtOfClearTable = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM TempMealEntity";
        return _query;
      }
    };
  }

  @Override
  public void addMeals(final List<TempMealEntity> mealsData) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // All meals commit together; a failure part-way makes endTransaction roll back the meals
      // already inserted.
      __insertionAdapterOfTempMealEntity.insert(mealsData);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void addMeal(final TempMealEntity meal) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // A single insert is still wrapped in a transaction, so it is committed only when it
      // succeeds.
      __insertionAdapterOfTempMealEntity.insert(meal);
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
      // Released after endTransaction, inside finally, so the statement returns to the pool even
      // when the delete throws.
      __preparedStmtOfClearTable.release(_stmt);
    }
  }

  @Override
  public List<TempMealEntity> getMealsList() {
    final String _sql = "SELECT * FROM TempMealEntity";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfNameShort = CursorUtil.getColumnIndexOrThrow(_cursor, "nameShort");
      // Capacity comes from the row count; no rows gives an empty list.
      final List<TempMealEntity> _result = new ArrayList<TempMealEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final TempMealEntity _item;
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
        _item = new TempMealEntity(_tmpId,_tmpName,_tmpNameShort);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<TempMealEntity> getMealsById(final SupportSQLiteQuery query) {
    // The caller built and owns this query, so unlike the other reads it is not released here;
    // only the cursor is closed.
    final SupportSQLiteQuery _internalQuery = query;
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _internalQuery, false, null);
    try {
      // Filtering and order come entirely from the caller's query; rows are mapped in the order
      // the cursor yields them.
      final List<TempMealEntity> _result = new ArrayList<TempMealEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final TempMealEntity _item;
        // The caller's query must return every TempMealEntity column; a missing one throws here.
        final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
        final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
        final int _cursorIndexOfNameShort = CursorUtil.getColumnIndexOrThrow(_cursor, "nameShort");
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
        _item = new TempMealEntity(_tmpId,_tmpName,_tmpNameShort);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
    }
  }

  @Override
  public List<TempMealEntity> getMealsByIds(final Set<String> array) {
    // The SQL is built per call to fit the set size: ids {"1","2"} give IN (?,?) with two bound
    // arguments.
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT * FROM TempMealEntity WHERE id IN (");
    final int _inputSize = array.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    // Bind positions start at 1 and follow the set's iteration order, which makes no difference to
    // an IN match.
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
    // An empty set produces IN (), which SQLite accepts and which matches no row, so the result is
    // an empty list.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfNameShort = CursorUtil.getColumnIndexOrThrow(_cursor, "nameShort");
      final List<TempMealEntity> _result = new ArrayList<TempMealEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final TempMealEntity _item;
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
        _item = new TempMealEntity(_tmpId,_tmpName,_tmpNameShort);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public TempMealEntity getMealById(final String id) {
    // LIKE makes the match ignore case for ASCII letters and treats % and _ in id as wildcards, so
    // an id containing them can match other meals.
    final String _sql = "SELECT * FROM TempMealEntity WHERE id LIKE ?";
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
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfNameShort = CursorUtil.getColumnIndexOrThrow(_cursor, "nameShort");
      final TempMealEntity _result;
      // Only the first matching row is returned, or null when nothing matches.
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
        _result = new TempMealEntity(_tmpId,_tmpName,_tmpNameShort);
      } else {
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
    // EXISTS yields exactly one row holding 0 or 1, and it stops at the first match without
    // reading the meal's columns.
    final String _sql = "SELECT EXISTS (SELECT 1 FROM TempMealEntity WHERE id = ?)";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null id binds NULL; id = NULL is never true, so the answer is false.
    if (id == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, id);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final boolean _result;
      // The else branch only guards an empty cursor, since the EXISTS query itself returns one
      // row.
      if (_cursor.moveToFirst()) {
        final int _tmp;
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

  // Returns an empty list: no TypeConverter classes are needed.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
