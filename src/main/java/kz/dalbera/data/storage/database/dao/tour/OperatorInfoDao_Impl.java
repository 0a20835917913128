/*
 * Keeps operator rows (an id and a name) in Room. Whole lists or single entries are written with
 * INSERT OR REPLACE inside a transaction, clearTable empties the table through one shared DELETE
 * statement, and getOperatorsList reads every row back. Inserts never remove rows that do not
 * clash with the new ones, so a caller that wants the table to hold only a new list has to call
 * clearTable before addOperatorDatas.
 */
package kz.dalbera.data.storage.database.dao.tour;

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

import kz.dalbera.data.storage.database.entity.tours.OperatorDataEntity;

/**
 * Room DAO for OperatorDataEntity, keyed by operatorId.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class OperatorInfoDao_Impl implements OperatorInfoDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<OperatorDataEntity> __insertionAdapterOfOperatorDataEntity;

  // A compiled DELETE that calls reuse; each acquire must be matched by a release so the statement
  // is free for the next call.
  private final SharedSQLiteStatement __preparedStmtOfClearTable;

  public OperatorInfoDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // A row that clashes with a stored one on a unique or primary key replaces it, so re-adding an
    // operator with the same key overwrites its name instead of failing.
    this.__insertionAdapterOfOperatorDataEntity = new EntityInsertionAdapter<OperatorDataEntity>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `OperatorDataEntity` (`operatorId`,`name`) VALUES (?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, OperatorDataEntity value) {
        // Both columns are nullable strings; a null value is bound as SQL NULL because bindString
        // cannot take null.
        if (value.getOperatorId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getOperatorId());
        }
        if (value.getName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getName());
        }
      }
    };
    this.__preparedStmtOfClearTable = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM OperatorDataEntity";
        return _query;
      }
    };
  }

  @Override
  public void addOperatorDatas(final List<OperatorDataEntity> dataList) {
    __db.assertNotSuspendingTransaction();
    // The list is written in one transaction, so a failure on any element rolls back the whole
    // list.
    __db.beginTransaction();
    try {
      __insertionAdapterOfOperatorDataEntity.insert(dataList);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void addOperatorData(final OperatorDataEntity data) {
    __db.assertNotSuspendingTransaction();
    // Even a single insert is wrapped in a transaction, so it commits or rolls back in the same
    // way as the list form.
    __db.beginTransaction();
    try {
      __insertionAdapterOfOperatorDataEntity.insert(data);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void clearTable() {
    __db.assertNotSuspendingTransaction();
    // The statement is acquired before the transaction and released in finally after
    // endTransaction, so it goes back to the shared slot even if the delete throws; a failed
    // delete is rolled back.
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
  public List<OperatorDataEntity> getOperatorsList() {
    final String _sql = "SELECT * FROM OperatorDataEntity";
    // Zero bind arguments: the query has no placeholders.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfOperatorId = CursorUtil.getColumnIndexOrThrow(_cursor, "operatorId");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      // No WHERE and no ORDER BY, so every operator comes back in the order SQLite returns them;
      // an empty table gives an empty list.
      final List<OperatorDataEntity> _result = new ArrayList<OperatorDataEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final OperatorDataEntity _item;
        final String _tmpOperatorId;
        if (_cursor.isNull(_cursorIndexOfOperatorId)) {
          _tmpOperatorId = null;
        } else {
          _tmpOperatorId = _cursor.getString(_cursorIndexOfOperatorId);
        }
        final String _tmpName;
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        _item = new OperatorDataEntity(_tmpOperatorId,_tmpName);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Empty because both columns are plain strings and need no type converter.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
