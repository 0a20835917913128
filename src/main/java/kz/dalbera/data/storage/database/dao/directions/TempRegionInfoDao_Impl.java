/*
 * Implements TempRegionInfoDao over a RoomDatabase, writing TempRegionsEntity and
 * RegionStatisticEntity rows through two insertion adapters and reading region rows back with SQL
 * queries whose cursor rows are mapped field by field into TempRegionsEntity objects. Each write
 * runs in a transaction that is marked successful only after the insert or delete returns, so a
 * thrown exception rolls the whole call back. Each read closes its cursor and releases its pooled
 * query in a finally block. getRegionWithCountryById makes two passes over one cursor: first it
 * collects country ids, then __fetchRelationshipCountryEntity loads the matching CountryEntity
 * rows into a LongSparseArray, and only then are the region and its country paired.
 */
package kz.dalbera.data.storage.database.dao.directions;

import android.database.Cursor;

import androidx.collection.LongSparseArray;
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

import kz.dalbera.data.storage.database.entity.directions.CountryEntity;
import kz.dalbera.data.storage.database.entity.directions.RegionStatisticEntity;
import kz.dalbera.data.storage.database.entity.directions.TempRegionAndCountryRelation;
import kz.dalbera.data.storage.database.entity.directions.TempRegionsEntity;

/**
 * Room DAO for TempRegionsEntity, the regions met in search results but missing from the region
 * list. Their ids are assigned by SQLite.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class TempRegionInfoDao_Impl implements TempRegionInfoDao {
  // The one database handle that every adapter, shared statement and query in this class runs
  // against.
  private final RoomDatabase __db;

  // Used by both addRegions and addRegion; because the SQL is INSERT OR REPLACE, inserting an
  // entity whose non-zero id already exists overwrites that row instead of failing.
  private final EntityInsertionAdapter<TempRegionsEntity> __insertionAdapterOfTempRegionsEntity;

  // Used only by addRegionsWithStatistics; also INSERT OR REPLACE, so a repeated non-zero id
  // replaces the stored statistic row.
  private final EntityInsertionAdapter<RegionStatisticEntity> __insertionAdapterOfRegionStatisticEntity;

  // Holds the DELETE used by clearTable; acquire and release let repeated calls reuse one
  // statement object.
  private final SharedSQLiteStatement __preparedStmtOfClearTable;

  // Builds the two adapters and the delete statement, all bound to the database passed in, so they
  // share its connection and transactions.
  public TempRegionInfoDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfTempRegionsEntity = new EntityInsertionAdapter<TempRegionsEntity>(__db) {
      @Override
      public String createQuery() {
        // An id of 0 becomes NULL, so SQLite assigns the next id of the AUTOINCREMENT key.
        return "INSERT OR REPLACE INTO `TempRegionsEntity` (`id`,`name`,`countryId`,`isNeedVaccine`,`showContactsWhenNotFound`) VALUES (nullif(?, 0),?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, TempRegionsEntity value) {
        // Binding 0 makes nullif yield NULL and a fresh id is assigned; any other value targets
        // that exact row, e.g. id 7 replaces row 7 if present.
        stmt.bindLong(1, value.getId());
        if (value.getName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getName());
        }
        // countryId is a nullable Integer, so null is stored as SQL NULL rather than unboxed,
        // which would throw.
        if (value.getCountryId() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindLong(3, value.getCountryId());
        }
        // The three-state Boolean maps null to NULL, true to 1 and false to 0; the readers below
        // reverse this with an isNull check before the int test.
        final Integer _tmp_4 = value.isNeedVaccine() == null ? null : (value.isNeedVaccine() ? 1 : 0);
        if (_tmp_4 == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindLong(4, _tmp_4);
        }
        // showContactsWhenNotFound is a primitive boolean, so it is always stored as 1 or 0 and
        // needs no null branch.
        final int _tmp_5 = value.getShowContactsWhenNotFound() ? 1 : 0;
        stmt.bindLong(5, _tmp_5);
      }
    };
    this.__insertionAdapterOfRegionStatisticEntity = new EntityInsertionAdapter<RegionStatisticEntity>(__db) {
      @Override
      public String createQuery() {
        // An id of 0 becomes NULL, so SQLite assigns the next id of the AUTOINCREMENT key.
        return "INSERT OR REPLACE INTO `RegionStatisticEntity` (`id`,`regionId`,`minPrice`,`popularity`) VALUES (nullif(?, 0),?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, RegionStatisticEntity value) {
        // All four fields are bound without null checks because the getters return primitives; an
        // id of 0 creates a new row.
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.getRegionId());
        stmt.bindLong(3, value.getMinPrice());
        stmt.bindLong(4, value.getPopularity());
      }
    };
    // Removes every TempRegionsEntity row; RegionStatisticEntity rows are not touched by this
    // statement.
    this.__preparedStmtOfClearTable = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM TempRegionsEntity";
        return _query;
      }
    };
  }

  @Override
  public void addRegions(final List<TempRegionsEntity> regionList) {
    __db.assertNotSuspendingTransaction();
    // The whole list goes in one transaction: if any element's insert throws,
    // setTransactionSuccessful is skipped and endTransaction discards the rows already written by
    // this call.
    __db.beginTransaction();
    try {
      __insertionAdapterOfTempRegionsEntity.insert(regionList);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void addRegionsWithStatistics(final List<RegionStatisticEntity> list) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Same all-or-nothing rule as addRegions, applied to the statistics list.
      __insertionAdapterOfRegionStatisticEntity.insert(list);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void addRegion(final TempRegionsEntity regionData) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Even a single insert is wrapped in a transaction, matching the batch methods so callers
      // see the same commit behaviour.
      __insertionAdapterOfTempRegionsEntity.insert(regionData);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void clearTable() {
    __db.assertNotSuspendingTransaction();
    // The statement is taken before the transaction begins and handed back in the finally block
    // after endTransaction, so it returns to the shared statement even when the delete throws.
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
  public TempRegionsEntity getRegionById(final Integer id) {
    // A null id is bound as NULL, and `id = NULL` is never true in SQL, so getRegionById(null)
    // always ends in the no-row branch and returns null.
    final String _sql = "SELECT * FROM TempRegionsEntity WHERE id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (id == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindLong(_argIndex, id);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are looked up by name because SELECT * follows the table's column order;
      // a missing column throws here instead of reading the wrong field.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfCountryId = CursorUtil.getColumnIndexOrThrow(_cursor, "countryId");
      final int _cursorIndexOfIsNeedVaccine = CursorUtil.getColumnIndexOrThrow(_cursor, "isNeedVaccine");
      final int _cursorIndexOfShowContactsWhenNotFound = CursorUtil.getColumnIndexOrThrow(_cursor, "showContactsWhenNotFound");
      final TempRegionsEntity _result;
      // Only the first row is read; since id is the key at most one row can match, and an unknown
      // id yields null rather than an exception.
      if(_cursor.moveToFirst()) {
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        final String _tmpName;
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        final Integer _tmpCountryId;
        if (_cursor.isNull(_cursorIndexOfCountryId)) {
          _tmpCountryId = null;
        } else {
          _tmpCountryId = _cursor.getInt(_cursorIndexOfCountryId);
        }
        final Boolean _tmpIsNeedVaccine;
        final Integer _tmp_isNeedVaccine;
        if (_cursor.isNull(_cursorIndexOfIsNeedVaccine)) {
          _tmp_isNeedVaccine = null;
        } else {
          _tmp_isNeedVaccine = _cursor.getInt(_cursorIndexOfIsNeedVaccine);
        }
        // A NULL column stays null, 0 becomes false and any other value true, e.g. a stored 1
        // gives Boolean.TRUE.
        _tmpIsNeedVaccine = _tmp_isNeedVaccine == null ? null : _tmp_isNeedVaccine != 0;
        final boolean _tmpShowContactsWhenNotFound;
        final int _tmp_showContactsWhenNotFound;
        _tmp_showContactsWhenNotFound = _cursor.getInt(_cursorIndexOfShowContactsWhenNotFound);
        _tmpShowContactsWhenNotFound = _tmp_showContactsWhenNotFound != 0;
        _result = new TempRegionsEntity(_tmpId,_tmpName,_tmpCountryId,_tmpIsNeedVaccine,_tmpShowContactsWhenNotFound);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // Closing the cursor and releasing the pooled query in finally keeps both from leaking when
      // mapping a row throws.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<TempRegionsEntity> getAllRegions() {
    // No arguments, so the query is acquired with a bind count of 0; an empty table returns an
    // empty list, never null.
    final String _sql = "SELECT * FROM TempRegionsEntity";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfCountryId = CursorUtil.getColumnIndexOrThrow(_cursor, "countryId");
      final int _cursorIndexOfIsNeedVaccine = CursorUtil.getColumnIndexOrThrow(_cursor, "isNeedVaccine");
      final int _cursorIndexOfShowContactsWhenNotFound = CursorUtil.getColumnIndexOrThrow(_cursor, "showContactsWhenNotFound");
      // The list is sized to the cursor's row count up front so adding each mapped row does not
      // trigger regrowth.
      final List<TempRegionsEntity> _result = new ArrayList<TempRegionsEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final TempRegionsEntity _item;
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        final String _tmpName;
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        final Integer _tmpCountryId;
        if (_cursor.isNull(_cursorIndexOfCountryId)) {
          _tmpCountryId = null;
        } else {
          _tmpCountryId = _cursor.getInt(_cursorIndexOfCountryId);
        }
        final Boolean _tmpIsNeedVaccine;
        final Integer _tmp_isNeedVaccine;
        if (_cursor.isNull(_cursorIndexOfIsNeedVaccine)) {
          _tmp_isNeedVaccine = null;
        } else {
          _tmp_isNeedVaccine = _cursor.getInt(_cursorIndexOfIsNeedVaccine);
        }
        _tmpIsNeedVaccine = _tmp_isNeedVaccine == null ? null : _tmp_isNeedVaccine != 0;
        final boolean _tmpShowContactsWhenNotFound;
        final int _tmp_showContactsWhenNotFound;
        _tmp_showContactsWhenNotFound = _cursor.getInt(_cursorIndexOfShowContactsWhenNotFound);
        _tmpShowContactsWhenNotFound = _tmp_showContactsWhenNotFound != 0;
        _item = new TempRegionsEntity(_tmpId,_tmpName,_tmpCountryId,_tmpIsNeedVaccine,_tmpShowContactsWhenNotFound);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public Integer getRegionIdByName(final String name) {
    // With no ORDER BY, when several regions share a name the id of whichever row SQLite returns
    // first is used; a null name binds NULL, matches nothing, and the method returns null.
    final String _sql = "SELECT id FROM TempRegionsEntity WHERE name = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (name == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, name);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final Integer _result;
      // null is returned both when no row matches and when the matched id column is NULL.
      if (_cursor.moveToFirst()) {
        if (_cursor.isNull(0)) {
          _result = null;
        } else {
          _result = _cursor.getInt(0);
        }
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
  public List<TempRegionsEntity> getRegionModelList(final int id) {
    // Returns the regions whose countryId equals the argument; rows with a NULL countryId never
    // match and no match gives an empty list.
    final String _sql = "SELECT * FROM TempRegionsEntity WHERE countryId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfCountryId = CursorUtil.getColumnIndexOrThrow(_cursor, "countryId");
      final int _cursorIndexOfIsNeedVaccine = CursorUtil.getColumnIndexOrThrow(_cursor, "isNeedVaccine");
      final int _cursorIndexOfShowContactsWhenNotFound = CursorUtil.getColumnIndexOrThrow(_cursor, "showContactsWhenNotFound");
      final List<TempRegionsEntity> _result = new ArrayList<TempRegionsEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final TempRegionsEntity _item;
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        final String _tmpName;
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        final Integer _tmpCountryId;
        if (_cursor.isNull(_cursorIndexOfCountryId)) {
          _tmpCountryId = null;
        } else {
          _tmpCountryId = _cursor.getInt(_cursorIndexOfCountryId);
        }
        final Boolean _tmpIsNeedVaccine;
        final Integer _tmp_isNeedVaccine;
        if (_cursor.isNull(_cursorIndexOfIsNeedVaccine)) {
          _tmp_isNeedVaccine = null;
        } else {
          _tmp_isNeedVaccine = _cursor.getInt(_cursorIndexOfIsNeedVaccine);
        }
        _tmpIsNeedVaccine = _tmp_isNeedVaccine == null ? null : _tmp_isNeedVaccine != 0;
        final boolean _tmpShowContactsWhenNotFound;
        final int _tmp_showContactsWhenNotFound;
        _tmp_showContactsWhenNotFound = _cursor.getInt(_cursorIndexOfShowContactsWhenNotFound);
        _tmpShowContactsWhenNotFound = _tmp_showContactsWhenNotFound != 0;
        _item = new TempRegionsEntity(_tmpId,_tmpName,_tmpCountryId,_tmpIsNeedVaccine,_tmpShowContactsWhenNotFound);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<TempRegionsEntity> getSpecificRegionsList(final Set<Integer> array) {
    // The IN list is built with one placeholder per set element, e.g. the set {3, 8} gives `IN
    // (?,?)` with 3 and 8 bound in the set's iteration order.
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT * FROM TempRegionsEntity WHERE id IN (");
    final int _inputSize = array.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    // The bind count must equal the number of placeholders appended above, or the statement would
    // have unbound or extra arguments.
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    // A null element is bound as NULL and can never match an id; the order of returned rows is
    // SQLite's, not the order of the set.
    for (Integer _item : array) {
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindLong(_argIndex, _item);
      }
      _argIndex++;
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfCountryId = CursorUtil.getColumnIndexOrThrow(_cursor, "countryId");
      final int _cursorIndexOfIsNeedVaccine = CursorUtil.getColumnIndexOrThrow(_cursor, "isNeedVaccine");
      final int _cursorIndexOfShowContactsWhenNotFound = CursorUtil.getColumnIndexOrThrow(_cursor, "showContactsWhenNotFound");
      final List<TempRegionsEntity> _result = new ArrayList<TempRegionsEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final TempRegionsEntity _item;
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        final String _tmpName;
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        final Integer _tmpCountryId;
        if (_cursor.isNull(_cursorIndexOfCountryId)) {
          _tmpCountryId = null;
        } else {
          _tmpCountryId = _cursor.getInt(_cursorIndexOfCountryId);
        }
        final Boolean _tmpIsNeedVaccine;
        final Integer _tmp_isNeedVaccine;
        if (_cursor.isNull(_cursorIndexOfIsNeedVaccine)) {
          _tmp_isNeedVaccine = null;
        } else {
          _tmp_isNeedVaccine = _cursor.getInt(_cursorIndexOfIsNeedVaccine);
        }
        _tmpIsNeedVaccine = _tmp_isNeedVaccine == null ? null : _tmp_isNeedVaccine != 0;
        final boolean _tmpShowContactsWhenNotFound;
        final int _tmp_showContactsWhenNotFound;
        _tmp_showContactsWhenNotFound = _cursor.getInt(_cursorIndexOfShowContactsWhenNotFound);
        _tmpShowContactsWhenNotFound = _tmp_showContactsWhenNotFound != 0;
        _item = new TempRegionsEntity(_tmpId,_tmpName,_tmpCountryId,_tmpIsNeedVaccine,_tmpShowContactsWhenNotFound);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public TempRegionAndCountryRelation getRegionWithCountryById(final int id) {
    final String _sql = "SELECT * FROM TempRegionsEntity WHERE id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    __db.assertNotSuspendingTransaction();
    // Unlike the other reads this query passes true to DBUtil.query, and the cursor is walked
    // twice, so its rows are read once for keys and again for the result.
    final Cursor _cursor = DBUtil.query(__db, _statement, true, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfCountryId = CursorUtil.getColumnIndexOrThrow(_cursor, "countryId");
      final int _cursorIndexOfIsNeedVaccine = CursorUtil.getColumnIndexOrThrow(_cursor, "isNeedVaccine");
      final int _cursorIndexOfShowContactsWhenNotFound = CursorUtil.getColumnIndexOrThrow(_cursor, "showContactsWhenNotFound");
      // Keys are country ids and values start as null; __fetchRelationshipCountryEntity later
      // fills in the values for ids that exist in CountryEntity.
      final LongSparseArray<CountryEntity> _collectionCountryEntity = new LongSparseArray<CountryEntity>();
      // First pass: gathers each non-null countryId; LongSparseArray keys are unique, so repeated
      // ids produce one lookup.
      while (_cursor.moveToNext()) {
        if (!_cursor.isNull(_cursorIndexOfCountryId)) {
          final long _tmpKey = _cursor.getLong(_cursorIndexOfCountryId);
          _collectionCountryEntity.put(_tmpKey, null);
        }
      }
      // Rewinds to before the first row so the second pass starts from the beginning after the key
      // scan left the cursor at the end.
      _cursor.moveToPosition(-1);
      // Must run before the second pass, because the pairing below only reads the values this call
      // stores into the map.
      __fetchRelationshipCountryEntity(_collectionCountryEntity);
      final TempRegionAndCountryRelation _result;
      if(_cursor.moveToFirst()) {
        final TempRegionsEntity _tmpEntity;
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        final String _tmpName;
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        final Integer _tmpCountryId;
        if (_cursor.isNull(_cursorIndexOfCountryId)) {
          _tmpCountryId = null;
        } else {
          _tmpCountryId = _cursor.getInt(_cursorIndexOfCountryId);
        }
        final Boolean _tmpIsNeedVaccine;
        final Integer _tmp_isNeedVaccine;
        if (_cursor.isNull(_cursorIndexOfIsNeedVaccine)) {
          _tmp_isNeedVaccine = null;
        } else {
          _tmp_isNeedVaccine = _cursor.getInt(_cursorIndexOfIsNeedVaccine);
        }
        _tmpIsNeedVaccine = _tmp_isNeedVaccine == null ? null : _tmp_isNeedVaccine != 0;
        final boolean _tmpShowContactsWhenNotFound;
        final int _tmp_showContactsWhenNotFound;
        _tmp_showContactsWhenNotFound = _cursor.getInt(_cursorIndexOfShowContactsWhenNotFound);
        _tmpShowContactsWhenNotFound = _tmp_showContactsWhenNotFound != 0;
        _tmpEntity = new TempRegionsEntity(_tmpId,_tmpName,_tmpCountryId,_tmpIsNeedVaccine,_tmpShowContactsWhenNotFound);
        final CountryEntity _tmpRelation;
        // A region without countryId gets a null country; a countryId with no CountryEntity row
        // also yields null, since its map value was never filled. E.g. countryId 5 with country 5
        // present pairs the two.
        if (_cursor.isNull(_cursorIndexOfCountryId)) {
          _tmpRelation = null;
        } else {
          final long _tmpKey_1 = _cursor.getLong(_cursorIndexOfCountryId);
          _tmpRelation = _collectionCountryEntity.get(_tmpKey_1);
        }
        _result = new TempRegionAndCountryRelation(_tmpEntity,_tmpRelation);
      } else {
        // An unknown region id returns null, not a relation holding a null entity.
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public boolean isExistRegion(final int id) {
    // EXISTS always yields one row holding 0 or 1, so the result is read as an int and 1 becomes
    // true.
    final String _sql = "SELECT EXISTS(SELECT 1 FROM TempRegionsEntity WHERE id = ?)";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final boolean _result;
      if (_cursor.moveToFirst()) {
        final int _tmp;
        _tmp = _cursor.getInt(0);
        _result = _tmp != 0;
      } else {
        // Fallback when the cursor unexpectedly has no row; the region is then reported absent.
        _result = false;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Fills the map in place: for each key that matches a CountryEntity id, the null value is
  // replaced by the loaded entity, and unmatched keys keep null.
  private void __fetchRelationshipCountryEntity(final LongSparseArray<CountryEntity> _map) {
    // Nothing to look up, so no query runs; this also avoids building an `IN ()` clause with no
    // placeholders.
    if (_map.isEmpty()) {
      return;
    }
    // Large key sets are fetched in chunks that fit SQLite's bind parameter limit.
    if (_map.size() > RoomDatabase.MAX_BIND_PARAMETER_CNT) {
      // Keys are copied in index order into inner maps of at most the limit; with a limit of N and
      // 2N+1 keys the loop sends two full chunks and the tail below sends one key.
      LongSparseArray<CountryEntity> _tmpInnerMap = new LongSparseArray<CountryEntity>(RoomDatabase.MAX_BIND_PARAMETER_CNT);
      int _tmpIndex = 0;
      int _mapIndex = 0;
      final int _limit = _map.size();
      while (_mapIndex < _limit) {
        _tmpInnerMap.put(_map.keyAt(_mapIndex), null);
        _mapIndex++;
        _tmpIndex++;
        if (_tmpIndex == RoomDatabase.MAX_BIND_PARAMETER_CNT) {
          // Each full chunk is resolved by a recursive call, which is small enough to take the
          // direct query path below.
          __fetchRelationshipCountryEntity(_tmpInnerMap);
          // Copies the chunk's loaded entities back into the caller's map; the keys already exist
          // there, so only their values change.
          _map.putAll(_tmpInnerMap);
          _tmpInnerMap = new LongSparseArray<CountryEntity>(RoomDatabase.MAX_BIND_PARAMETER_CNT);
          _tmpIndex = 0;
        }
      }
      // Handles the last partial chunk, which the in-loop check never reaches because it holds
      // fewer than the limit keys.
      if (_tmpIndex > 0) {
        __fetchRelationshipCountryEntity(_tmpInnerMap);
        _map.putAll(_tmpInnerMap);
      }
      return;
    }
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT `id`,`toPretext`,`nameAccusative`,`name`,`alias`,`position`,`visaType`,`countryCode`,`isNeedVaccine`,`entryRulesViewUrl`,`supportsHotelFlow`,`supportsTourFlow` FROM `CountryEntity` WHERE `id` IN (");
    final int _inputSize = _map.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    // Placeholders are bound from the map keys in index order, one argument per key.
    for (int i = 0; i < _map.size(); i++) {
      long _item = _map.keyAt(i);
      _stmt.bindLong(_argIndex, _item);
      _argIndex++;
    }
    final Cursor _cursor = DBUtil.query(__db, _stmt, false, null);
    try {
      // If the result lacks an id column the method returns with every value still null, so
      // callers see no countries rather than an error.
      final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "id");
      if (_itemKeyIndex == -1) {
        return;
      }
      // These fixed positions match the explicit column list in the SELECT above; changing that
      // list requires changing these indexes in step.
      final int _cursorIndexOfId = 0;
      final int _cursorIndexOfToPretext = 1;
      final int _cursorIndexOfNameAccusative = 2;
      final int _cursorIndexOfName = 3;
      final int _cursorIndexOfAlias = 4;
      final int _cursorIndexOfPosition = 5;
      final int _cursorIndexOfVisaType = 6;
      final int _cursorIndexOfCountryCode = 7;
      final int _cursorIndexOfIsNeedVaccine = 8;
      final int _cursorIndexOfEntryRulesViewUrl = 9;
      final int _cursorIndexOfSupportsHotelFlow = 10;
      final int _cursorIndexOfSupportsTourFlow = 11;
      while (_cursor.moveToNext()) {
        if (!_cursor.isNull(_itemKeyIndex)) {
          final long _tmpKey = _cursor.getLong(_itemKeyIndex);
          // Only ids that were requested are stored, so the map never gains keys the caller did
          // not ask for.
          if (_map.containsKey(_tmpKey)) {
            final CountryEntity _item_1;
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            final String _tmpToPretext;
            if (_cursor.isNull(_cursorIndexOfToPretext)) {
              _tmpToPretext = null;
            } else {
              _tmpToPretext = _cursor.getString(_cursorIndexOfToPretext);
            }
            final String _tmpNameAccusative;
            if (_cursor.isNull(_cursorIndexOfNameAccusative)) {
              _tmpNameAccusative = null;
            } else {
              _tmpNameAccusative = _cursor.getString(_cursorIndexOfNameAccusative);
            }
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
            final Integer _tmpPosition;
            if (_cursor.isNull(_cursorIndexOfPosition)) {
              _tmpPosition = null;
            } else {
              _tmpPosition = _cursor.getInt(_cursorIndexOfPosition);
            }
            final Integer _tmpVisaType;
            if (_cursor.isNull(_cursorIndexOfVisaType)) {
              _tmpVisaType = null;
            } else {
              _tmpVisaType = _cursor.getInt(_cursorIndexOfVisaType);
            }
            final String _tmpCountryCode;
            if (_cursor.isNull(_cursorIndexOfCountryCode)) {
              _tmpCountryCode = null;
            } else {
              _tmpCountryCode = _cursor.getString(_cursorIndexOfCountryCode);
            }
            final Boolean _tmpIsNeedVaccine;
            final Integer _tmp_isNeedVaccine;
            if (_cursor.isNull(_cursorIndexOfIsNeedVaccine)) {
              _tmp_isNeedVaccine = null;
            } else {
              _tmp_isNeedVaccine = _cursor.getInt(_cursorIndexOfIsNeedVaccine);
            }
            _tmpIsNeedVaccine = _tmp_isNeedVaccine == null ? null : _tmp_isNeedVaccine != 0;
            final String _tmpEntryRulesViewUrl;
            if (_cursor.isNull(_cursorIndexOfEntryRulesViewUrl)) {
              _tmpEntryRulesViewUrl = null;
            } else {
              _tmpEntryRulesViewUrl = _cursor.getString(_cursorIndexOfEntryRulesViewUrl);
            }
            final boolean _tmpSupportsHotelFlow;
            final int _tmp_supportsHotelFlow;
            // Both flow flags are primitive booleans read without a null check, so a stored
            // non-zero value means true.
            _tmp_supportsHotelFlow = _cursor.getInt(_cursorIndexOfSupportsHotelFlow);
            _tmpSupportsHotelFlow = _tmp_supportsHotelFlow != 0;
            final boolean _tmpSupportsTourFlow;
            final int _tmp_supportsTourFlow;
            _tmp_supportsTourFlow = _cursor.getInt(_cursorIndexOfSupportsTourFlow);
            _tmpSupportsTourFlow = _tmp_supportsTourFlow != 0;
            _item_1 = new CountryEntity(_tmpId,_tmpToPretext,_tmpNameAccusative,_tmpName,_tmpAlias,_tmpPosition,_tmpVisaType,_tmpCountryCode,_tmpIsNeedVaccine,_tmpEntryRulesViewUrl,_tmpSupportsHotelFlow,_tmpSupportsTourFlow);
            // Overwrites the key's null placeholder with the loaded country, which is what the
            // caller later reads with get.
            _map.put(_tmpKey, _item_1);
          }
        }
      }
    } finally {
      _cursor.close();
    }
  }

  // This DAO maps every column by hand, so it declares no type converters and returns an empty
  // list.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
