/*
 * Stores and reads alternative-direction records, where each row pairs a nullable departure-city
 * id with a list of direction ids. On write, IntConverter turns the list into one string; on read,
 * it turns that string back into a list. addDirections writes a whole list inside one transaction
 * through the insertion adapter, and getDirectionsList reads every row back and rebuilds each
 * entity from the two columns. Both methods use the one IntConverter instance held in a field, so
 * the string form written by fromList is the one toList parses.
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

import kz.dalbera.data.storage.database.entity.directions.AlternativeDirectionsEntity;
import kz.dalbera.data.storage.database.type_converter.IntConverter;

/**
 * Room DAO for AlternativeDirectionsEntity; directionIds is stored as one text column through
 * IntConverter.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class AlternativeDirectionsDao_Impl implements AlternativeDirectionsDao {
  private final RoomDatabase __db;

  // Built once in the constructor. bind fills placeholders 1 and 2 in the order the columns appear
  // in createQuery, so the two must stay in step.
  private final EntityInsertionAdapter<AlternativeDirectionsEntity> __insertionAdapterOfAlternativeDirectionsEntity;

  private final IntConverter __intConverter = new IntConverter();

  public AlternativeDirectionsDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfAlternativeDirectionsEntity = new EntityInsertionAdapter<AlternativeDirectionsEntity>(__db) {
      @Override
      public String createQuery() {
        // OR REPLACE makes a row that clashes with a stored row on a key overwrite it instead of
        // aborting the batch.
        return "INSERT OR REPLACE INTO `AlternativeDirectionsEntity` (`departCityId`,`directionIds`) VALUES (?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, AlternativeDirectionsEntity value) {
        if (value.getDepartCityId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getDepartCityId());
        }
        // A null result is stored as SQL NULL, and getDirectionsList throws when it reads such a
        // row back.
        final String _tmp_2 = __intConverter.fromList(value.getDirectionIds());
        if (_tmp_2 == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, _tmp_2);
        }
      }
    };
  }

  @Override
  public void addDirections(final List<AlternativeDirectionsEntity> list) {
    __db.assertNotSuspendingTransaction();
    // All rows go in one transaction. If any insert throws, setTransactionSuccessful is skipped
    // and endTransaction rolls back the whole list.
    __db.beginTransaction();
    try {
      __insertionAdapterOfAlternativeDirectionsEntity.insert(list);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<AlternativeDirectionsEntity> getDirectionsList() {
    final String _sql = "SELECT * FROM AlternativeDirectionsEntity";
    // The query object comes from a shared pool and is handed back by release in the finally
    // block.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfDepartCityId = CursorUtil.getColumnIndexOrThrow(_cursor, "departCityId");
      final int _cursorIndexOfDirectionIds = CursorUtil.getColumnIndexOrThrow(_cursor, "directionIds");
      // Rows come back in whatever order SQLite yields, since the query has no ORDER BY. An empty
      // table gives an empty list.
      final List<AlternativeDirectionsEntity> _result = new ArrayList<AlternativeDirectionsEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final AlternativeDirectionsEntity _item;
        final Integer _tmpDepartCityId;
        if (_cursor.isNull(_cursorIndexOfDepartCityId)) {
          _tmpDepartCityId = null;
        } else {
          _tmpDepartCityId = _cursor.getInt(_cursorIndexOfDepartCityId);
        }
        final List<Integer> _tmpDirectionIds;
        final String _tmp_directionIds;
        if (_cursor.isNull(_cursorIndexOfDirectionIds)) {
          _tmp_directionIds = null;
        } else {
          _tmp_directionIds = _cursor.getString(_cursorIndexOfDirectionIds);
        }
        // A NULL column never reaches the converter. Both a NULL column and a null converter
        // result end in the exception below.
        final List<Integer> _tmp_directionIds_1 = _tmp_directionIds == null ? null : __intConverter.toList(_tmp_directionIds);
        if (_tmp_directionIds_1 == null) {
          throw new IllegalStateException("Expected non-null java.util.List<java.lang.Integer>, but it was null.");
        } else {
          _tmpDirectionIds = _tmp_directionIds_1;
        }
        _item = new AlternativeDirectionsEntity(_tmpDepartCityId,_tmpDirectionIds);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
