/*
 * Stores and reads NationalityEntity rows, each an integer id with a nullable name, through Room.
 * Both addNationality overloads write through one INSERT OR REPLACE adapter, each in its own
 * transaction. clearTable deletes every row through a statement compiled once and reused.
 * getNationalityList maps every row, and getNationalityById returns the row with exactly the given
 * id, or null if there is none.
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

import kz.dalbera.data.storage.database.entity.all.NationalityEntity;

/**
 * Room DAO for NationalityEntity. Both addNationality overloads share one insertion adapter.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class NationalityDao_Impl implements NationalityDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<NationalityEntity> __insertionAdapterOfNationalityEntity;

  private final SharedSQLiteStatement __preparedStmtOfClearTable;

  public NationalityDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfNationalityEntity = new EntityInsertionAdapter<NationalityEntity>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `NationalityEntity` (`id`,`name`) VALUES (?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, NationalityEntity value) {
        // The int id is bound as given. There is no nullif, so an id of 0 is stored as 0 and does
        // not get an id assigned by SQLite.
        stmt.bindLong(1, value.getId());
        if (value.getName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getName());
        }
      }
    };
    // The DELETE is compiled once and shared, and clearTable acquires and releases it around each
    // run.
    this.__preparedStmtOfClearTable = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM NationalityEntity";
        return _query;
      }
    };
  }

  @Override
  public void addNationality(final List<NationalityEntity> nationalityList) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The list is written in one transaction, so a failure on any element rolls back the whole
      // batch.
      __insertionAdapterOfNationalityEntity.insert(nationalityList);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void addNationality(final NationalityEntity nationality) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // A single insert still gets its own transaction. endTransaction in finally commits only if
      // setTransactionSuccessful was reached.
      __insertionAdapterOfNationalityEntity.insert(nationality);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void clearTable() {
    __db.assertNotSuspendingTransaction();
    // The statement is acquired before the transaction begins and released in finally after it
    // ends, even if the delete throws.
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
  public List<NationalityEntity> getNationalityList() {
    final String _sql = "SELECT * FROM NationalityEntity";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      // An empty table gives an empty list, never null.
      final List<NationalityEntity> _result = new ArrayList<NationalityEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final NationalityEntity _item;
        final int _tmpId;
        // The id column is read as an int, matching the int id that bind writes.
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        final String _tmpName;
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        _item = new NationalityEntity(_tmpId,_tmpName);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public NationalityEntity getNationalityById(final int id) {
    // Matching uses exact integer equality, so at most the rows with that id are returned.
    final String _sql = "SELECT * FROM NationalityEntity WHERE id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final NationalityEntity _result;
      // Only the first row is mapped, and no match returns null.
      if(_cursor.moveToFirst()) {
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        final String _tmpName;
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        _result = new NationalityEntity(_tmpId,_tmpName);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // NationalityEntity needs no extra type converters, so the list is empty.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
