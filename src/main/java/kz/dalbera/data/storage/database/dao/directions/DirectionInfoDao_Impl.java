/*
 * Stores and reads rows of the DirectionsEntity table through Room, turning each row into a
 * DirectionsEntity or, for the relation reads, into a DestinationRelation that also carries the
 * row's CountryEntity and a DepartWithCountryRelations. Writes go through one insertion adapter
 * (INSERT OR REPLACE of all twelve columns) and one shared DELETE statement, each wrapped in a
 * transaction on the shared RoomDatabase. Each public read binds its arguments into a pooled
 * RoomSQLiteQuery, finds cursor columns by name, and closes the cursor and releases the query in a
 * finally block. List columns pass through IntConverter or StringConverter in both directions, so
 * what fromList writes must be readable by toList. Relation reads walk one cursor twice: a first
 * pass collects distinct country and departure-city keys, two private helpers fill those keys from
 * CountryEntity and DepartCitiesEntity in batches of at most 999, and a second pass builds the
 * results from the filled maps.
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

import kz.dalbera.data.storage.database.entity.directions.CountryEntity;
import kz.dalbera.data.storage.database.entity.directions.DepartCitiesEntity;
import kz.dalbera.data.storage.database.entity.directions.DepartWithCountryRelations;
import kz.dalbera.data.storage.database.entity.directions.DestinationRelation;
import kz.dalbera.data.storage.database.entity.directions.DirectionsEntity;
import kz.dalbera.data.storage.database.type_converter.IntConverter;
import kz.dalbera.data.storage.database.type_converter.StringConverter;

/**
 * Silences unchecked and deprecation warnings for the whole class; it has no effect at run time.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class DirectionInfoDao_Impl implements DirectionInfoDao {
  // The one database every statement here runs against: the writes use its beginTransaction,
  // setTransactionSuccessful and endTransaction calls, and each read passes it to DBUtil.query, so
  // all work in this DAO shares its connection handling and transaction state.
  private final RoomDatabase __db;

  // Created once in the constructor and reused by every addDirections call; its bind method fills
  // placeholders by position, so the column list in createQuery and the order of the bind calls
  // must change together or values land in the wrong columns.
  private final EntityInsertionAdapter<DirectionsEntity> __insertionAdapterOfDirectionsEntity;

  // Turns the Integer lists regionsId, nights and days into one stored String with fromList and
  // back with toList; every read here depends on toList accepting exactly what fromList wrote.
  private final IntConverter __intConverter = new IntConverter();

  // Does the same for the List<String> dates column; like the int converter it is a plain instance
  // field shared by every call on this DAO.
  private final StringConverter __stringConverter = new StringConverter();

  // Holds the compiled DELETE so repeated clearTable calls can reuse it; each use must pair
  // acquire with release, as clearTable does in its finally block.
  private final SharedSQLiteStatement __preparedStmtOfClearTable;

  // Only wires the two write statements to the given database; the SQL of each comes from its
  // createQuery override when the statement is needed, while every read builds its own query per
  // call.
  public DirectionInfoDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfDirectionsEntity = new EntityInsertionAdapter<DirectionsEntity>(__db) {
      @Override
      public String createQuery() {
        // OR REPLACE makes a row that collides with an existing one on a primary or unique key
        // delete the old row first, so adding the same direction twice refreshes it instead of
        // raising a constraint error; the twelve placeholders match the twelve listed columns.
        return "INSERT OR REPLACE INTO `DirectionsEntity` (`id`,`countryId`,`departCityId`,`regionsId`,`nights`,`days`,`directionId`,`dates`,`minPrice`,`minStartDate`,`popularity`,`canChooseAnyDate`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, DirectionsEntity value) {
        // Placeholders count from 1 in the order of the column list above: 1 id, 2 countryId, 3
        // departCityId, 4 regionsId, 5 nights, 6 days, 7 directionId, 8 dates, 9 minPrice, 10
        // minStartDate, 11 popularity, 12 canChooseAnyDate.
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.getCountryId());
        stmt.bindLong(3, value.getDepartCityId());
        // regionsId is stored as the single String from IntConverter.fromList; a null result is
        // written as SQL NULL, but the readers reject a NULL regionsId with IllegalStateException
        // whenever they build a DirectionsEntity, so this column is expected to hold text.
        final String _tmp = __intConverter.fromList(value.getRegionsId());
        if (_tmp == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, _tmp);
        }
        // nights follows the same rule as regionsId: NULL can be written here, while the readers
        // treat a NULL nights column as an error.
        final String _tmp_1 = __intConverter.fromList(value.getNights());
        if (_tmp_1 == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, _tmp_1);
        }
        // days may be NULL in both directions: the readers hand a null list straight to the
        // DirectionsEntity constructor.
        final String _tmp_2 = __intConverter.fromList(value.getDays());
        if (_tmp_2 == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, _tmp_2);
        }
        stmt.bindLong(7, value.getDirectionId());
        // dates goes through StringConverter instead of IntConverter; a null result is stored as
        // NULL and read back as a null list.
        final String _tmp_3 = __stringConverter.fromList(value.getDates());
        if (_tmp_3 == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, _tmp_3);
        }
        // minPrice, like id, countryId, departCityId, directionId and popularity, is bound as a
        // number with no NULL branch, so these fields always receive a value.
        stmt.bindLong(9, value.getMinPrice());
        // minStartDate is the only String column written without a converter; it is checked first
        // and NULL is bound explicitly when it is absent.
        if (value.getMinStartDate() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getMinStartDate());
        }
        stmt.bindLong(11, value.getPopularity());
        // SQLite has no boolean column type, so true is written as 1 and false as 0; readers map
        // any non-zero value back to true.
        final int _tmp_4 = value.getCanChooseAnyDate() ? 1 : 0;
        stmt.bindLong(12, _tmp_4);
      }
    };
    // A shared statement so clearTable reuses one compiled DELETE instead of preparing it again on
    // every call.
    this.__preparedStmtOfClearTable = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // No WHERE clause: every row is removed, while the table definition stays.
        final String _query = "DELETE FROM DirectionsEntity";
        return _query;
      }
    };
  }

  // Inserts or replaces every entity in list inside one transaction, so other readers see either
  // all of them or none.
  @Override
  public void addDirections(final List<DirectionsEntity> list) {
    // Throws if the caller is inside a suspending transaction, since this method opens its own
    // blocking transaction on the calling thread.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The adapter binds and runs the insert once per element; an empty list runs no insert and
      // commits an empty transaction.
      __insertionAdapterOfDirectionsEntity.insert(list);
      // Reached only when every insert succeeded; if insert throws this is skipped and
      // endTransaction rolls back everything written so far, so a failure on the 30th of 50
      // entities leaves none of the 50 stored.
      __db.setTransactionSuccessful();
    } finally {
      // Runs in every case, committing when marked successful and rolling back otherwise; without
      // it the transaction would stay open on this connection.
      __db.endTransaction();
    }
  }

  // Removes all rows from DirectionsEntity in one transaction, reusing the shared compiled
  // statement.
  @Override
  public void clearTable() {
    __db.assertNotSuspendingTransaction();
    // acquire hands out the shared compiled DELETE; it is taken before the transaction begins and
    // given back only after the transaction ends.
    final SupportSQLiteStatement _stmt = __preparedStmtOfClearTable.acquire();
    __db.beginTransaction();
    try {
      // Runs the delete; the returned count of removed rows is ignored, so clearing an already
      // empty table is not treated as an error.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // Release comes after endTransaction and runs even when the delete throws, so the shared
      // statement is always returned for the next caller.
      __preparedStmtOfClearTable.release(_stmt);
    }
  }

  // Returns every DirectionsEntity with no filter or sort; an empty table gives an empty list, not
  // null.
  @Override
  public List<DirectionsEntity> getAllDirectionEntities() {
    final String _sql = "SELECT * FROM DirectionsEntity";
    // Takes a query object from the pool sized for zero arguments; it must be released after the
    // cursor is closed, which the finally block does.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // The copy flag is false because this cursor is walked only once; the relation readers further
    // down pass true because they rewind and walk their cursor twice.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Positions are resolved by column name once, before the loop; a missing column throws here,
      // so a table whose columns differ from DirectionsEntity fails before any row is read.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfCountryId = CursorUtil.getColumnIndexOrThrow(_cursor, "countryId");
      final int _cursorIndexOfDepartCityId = CursorUtil.getColumnIndexOrThrow(_cursor, "departCityId");
      final int _cursorIndexOfRegionsId = CursorUtil.getColumnIndexOrThrow(_cursor, "regionsId");
      final int _cursorIndexOfNights = CursorUtil.getColumnIndexOrThrow(_cursor, "nights");
      final int _cursorIndexOfDays = CursorUtil.getColumnIndexOrThrow(_cursor, "days");
      final int _cursorIndexOfDirectionId = CursorUtil.getColumnIndexOrThrow(_cursor, "directionId");
      final int _cursorIndexOfDates = CursorUtil.getColumnIndexOrThrow(_cursor, "dates");
      final int _cursorIndexOfMinPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "minPrice");
      final int _cursorIndexOfMinStartDate = CursorUtil.getColumnIndexOrThrow(_cursor, "minStartDate");
      final int _cursorIndexOfPopularity = CursorUtil.getColumnIndexOrThrow(_cursor, "popularity");
      final int _cursorIndexOfCanChooseAnyDate = CursorUtil.getColumnIndexOrThrow(_cursor, "canChooseAnyDate");
      // Capacity is set to the row count so the list does not regrow while rows are added.
      final List<DirectionsEntity> _result = new ArrayList<DirectionsEntity>(_cursor.getCount());
      // One DirectionsEntity per row; the list is returned only after every row mapped, so a
      // single failing row makes the whole call throw rather than return part of the table.
      while(_cursor.moveToNext()) {
        final DirectionsEntity _item;
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        final int _tmpCountryId;
        _tmpCountryId = _cursor.getInt(_cursorIndexOfCountryId);
        final int _tmpDepartCityId;
        _tmpDepartCityId = _cursor.getInt(_cursorIndexOfDepartCityId);
        final List<Integer> _tmpRegionsId;
        final String _tmp;
        // A NULL regionsId is read as a null String here; the next step turns that, or a null from
        // toList, into an IllegalStateException.
        if (_cursor.isNull(_cursorIndexOfRegionsId)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getString(_cursorIndexOfRegionsId);
        }
        // A null list is rejected because regionsId must be non-null for a DirectionsEntity; the
        // message names the expected type rather than the column.
        final List<Integer> _tmp_1 = _tmp == null ? null : __intConverter.toList(_tmp);
        if (_tmp_1 == null) {
          throw new IllegalStateException("Expected non-null java.util.List<java.lang.Integer>, but it was null.");
        } else {
          _tmpRegionsId = _tmp_1;
        }
        final List<Integer> _tmpNights;
        final String _tmp_2;
        if (_cursor.isNull(_cursorIndexOfNights)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getString(_cursorIndexOfNights);
        }
        // nights is held to the same non-null rule as regionsId, with the same exception on
        // failure.
        final List<Integer> _tmp_3 = _tmp_2 == null ? null : __intConverter.toList(_tmp_2);
        if (_tmp_3 == null) {
          throw new IllegalStateException("Expected non-null java.util.List<java.lang.Integer>, but it was null.");
        } else {
          _tmpNights = _tmp_3;
        }
        final List<Integer> _tmpDays;
        final String _tmp_4;
        if (_cursor.isNull(_cursorIndexOfDays)) {
          _tmp_4 = null;
        } else {
          _tmp_4 = _cursor.getString(_cursorIndexOfDays);
        }
        // days is optional: a NULL column skips toList and leaves the list null.
        _tmpDays = _tmp_4 == null ? null : __intConverter.toList(_tmp_4);
        final int _tmpDirectionId;
        _tmpDirectionId = _cursor.getInt(_cursorIndexOfDirectionId);
        final List<String> _tmpDates;
        final String _tmp_5;
        if (_cursor.isNull(_cursorIndexOfDates)) {
          _tmp_5 = null;
        } else {
          _tmp_5 = _cursor.getString(_cursorIndexOfDates);
        }
        // dates is optional too and is decoded with StringConverter rather than IntConverter.
        _tmpDates = _tmp_5 == null ? null : __stringConverter.toList(_tmp_5);
        final int _tmpMinPrice;
        _tmpMinPrice = _cursor.getInt(_cursorIndexOfMinPrice);
        final String _tmpMinStartDate;
        // minStartDate is copied as raw text, or null for a NULL column, with no converter.
        if (_cursor.isNull(_cursorIndexOfMinStartDate)) {
          _tmpMinStartDate = null;
        } else {
          _tmpMinStartDate = _cursor.getString(_cursorIndexOfMinStartDate);
        }
        final int _tmpPopularity;
        _tmpPopularity = _cursor.getInt(_cursorIndexOfPopularity);
        final boolean _tmpCanChooseAnyDate;
        final int _tmp_6;
        _tmp_6 = _cursor.getInt(_cursorIndexOfCanChooseAnyDate);
        // Any non-zero value reads as true: a stored 1 gives true and 0 gives false.
        _tmpCanChooseAnyDate = _tmp_6 != 0;
        // The argument order mirrors the column order of the insert and must match the
        // DirectionsEntity constructor parameter by parameter.
        _item = new DirectionsEntity(_tmpId,_tmpCountryId,_tmpDepartCityId,_tmpRegionsId,_tmpNights,_tmpDays,_tmpDirectionId,_tmpDates,_tmpMinPrice,_tmpMinStartDate,_tmpPopularity,_tmpCanChooseAnyDate);
        _result.add(_item);
      }
      return _result;
    } finally {
      // Closing the cursor before releasing the query keeps the pooled object out of reuse while
      // its cursor is open; both steps run even when mapping throws.
      _cursor.close();
      _statement.release();
    }
  }

  // Returns every direction whose departCityId equals id, sorted by countryId ascending; rows
  // sharing a countryId come back in an order the SQL leaves open, and no match gives an empty
  // list.
  @Override
  public List<DirectionsEntity> getDirectionsModelListByDepart(final int id) {
    final String _sql = "SELECT * FROM DirectionsEntity WHERE departCityId=? ORDER BY countryId";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // The single placeholder receives id widened to a long; for id 12 the query selects the rows
    // whose departCityId is 12.
    _statement.bindLong(_argIndex, id);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Same name-based lookup as in getAllDirectionEntities; a renamed column fails here before
      // the loop starts.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfCountryId = CursorUtil.getColumnIndexOrThrow(_cursor, "countryId");
      final int _cursorIndexOfDepartCityId = CursorUtil.getColumnIndexOrThrow(_cursor, "departCityId");
      final int _cursorIndexOfRegionsId = CursorUtil.getColumnIndexOrThrow(_cursor, "regionsId");
      final int _cursorIndexOfNights = CursorUtil.getColumnIndexOrThrow(_cursor, "nights");
      final int _cursorIndexOfDays = CursorUtil.getColumnIndexOrThrow(_cursor, "days");
      final int _cursorIndexOfDirectionId = CursorUtil.getColumnIndexOrThrow(_cursor, "directionId");
      final int _cursorIndexOfDates = CursorUtil.getColumnIndexOrThrow(_cursor, "dates");
      final int _cursorIndexOfMinPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "minPrice");
      final int _cursorIndexOfMinStartDate = CursorUtil.getColumnIndexOrThrow(_cursor, "minStartDate");
      final int _cursorIndexOfPopularity = CursorUtil.getColumnIndexOrThrow(_cursor, "popularity");
      final int _cursorIndexOfCanChooseAnyDate = CursorUtil.getColumnIndexOrThrow(_cursor, "canChooseAnyDate");
      // Sized from the filtered row count, which may be zero when the departure city has no
      // directions.
      final List<DirectionsEntity> _result = new ArrayList<DirectionsEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final DirectionsEntity _item;
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        final int _tmpCountryId;
        _tmpCountryId = _cursor.getInt(_cursorIndexOfCountryId);
        final int _tmpDepartCityId;
        _tmpDepartCityId = _cursor.getInt(_cursorIndexOfDepartCityId);
        final List<Integer> _tmpRegionsId;
        final String _tmp;
        if (_cursor.isNull(_cursorIndexOfRegionsId)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getString(_cursorIndexOfRegionsId);
        }
        // As in the other readers, a NULL regionsId or nights aborts the whole call with
        // IllegalStateException.
        final List<Integer> _tmp_1 = _tmp == null ? null : __intConverter.toList(_tmp);
        if (_tmp_1 == null) {
          throw new IllegalStateException("Expected non-null java.util.List<java.lang.Integer>, but it was null.");
        } else {
          _tmpRegionsId = _tmp_1;
        }
        final List<Integer> _tmpNights;
        final String _tmp_2;
        if (_cursor.isNull(_cursorIndexOfNights)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getString(_cursorIndexOfNights);
        }
        final List<Integer> _tmp_3 = _tmp_2 == null ? null : __intConverter.toList(_tmp_2);
        if (_tmp_3 == null) {
          throw new IllegalStateException("Expected non-null java.util.List<java.lang.Integer>, but it was null.");
        } else {
          _tmpNights = _tmp_3;
        }
        final List<Integer> _tmpDays;
        final String _tmp_4;
        if (_cursor.isNull(_cursorIndexOfDays)) {
          _tmp_4 = null;
        } else {
          _tmp_4 = _cursor.getString(_cursorIndexOfDays);
        }
        // days and dates may come back null for a row; regionsId and nights may not.
        _tmpDays = _tmp_4 == null ? null : __intConverter.toList(_tmp_4);
        final int _tmpDirectionId;
        _tmpDirectionId = _cursor.getInt(_cursorIndexOfDirectionId);
        final List<String> _tmpDates;
        final String _tmp_5;
        if (_cursor.isNull(_cursorIndexOfDates)) {
          _tmp_5 = null;
        } else {
          _tmp_5 = _cursor.getString(_cursorIndexOfDates);
        }
        _tmpDates = _tmp_5 == null ? null : __stringConverter.toList(_tmp_5);
        final int _tmpMinPrice;
        _tmpMinPrice = _cursor.getInt(_cursorIndexOfMinPrice);
        final String _tmpMinStartDate;
        if (_cursor.isNull(_cursorIndexOfMinStartDate)) {
          _tmpMinStartDate = null;
        } else {
          _tmpMinStartDate = _cursor.getString(_cursorIndexOfMinStartDate);
        }
        final int _tmpPopularity;
        _tmpPopularity = _cursor.getInt(_cursorIndexOfPopularity);
        final boolean _tmpCanChooseAnyDate;
        final int _tmp_6;
        _tmp_6 = _cursor.getInt(_cursorIndexOfCanChooseAnyDate);
        _tmpCanChooseAnyDate = _tmp_6 != 0;
        _item = new DirectionsEntity(_tmpId,_tmpCountryId,_tmpDepartCityId,_tmpRegionsId,_tmpNights,_tmpDays,_tmpDirectionId,_tmpDates,_tmpMinPrice,_tmpMinStartDate,_tmpPopularity,_tmpCanChooseAnyDate);
        _result.add(_item);
      }
      // The list keeps cursor order, so the ORDER BY on countryId reaches the caller unchanged.
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Returns every direction that both leaves from departId and goes to countryId; without ORDER BY
  // the list order is whatever SQLite produces.
  @Override
  public List<DirectionsEntity> getDirectionsModelListByDepartAndCountry(final int departId,
      final int countryId) {
    final String _sql = "SELECT * FROM DirectionsEntity WHERE departCityId=? AND countryId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    // departId binds to the first placeholder and countryId to the second, matching their order in
    // the SQL text; for departId 3 and countryId 8 the filter becomes departCityId 3 and countryId
    // 8.
    _statement.bindLong(_argIndex, departId);
    _argIndex = 2;
    _statement.bindLong(_argIndex, countryId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfCountryId = CursorUtil.getColumnIndexOrThrow(_cursor, "countryId");
      final int _cursorIndexOfDepartCityId = CursorUtil.getColumnIndexOrThrow(_cursor, "departCityId");
      final int _cursorIndexOfRegionsId = CursorUtil.getColumnIndexOrThrow(_cursor, "regionsId");
      final int _cursorIndexOfNights = CursorUtil.getColumnIndexOrThrow(_cursor, "nights");
      final int _cursorIndexOfDays = CursorUtil.getColumnIndexOrThrow(_cursor, "days");
      final int _cursorIndexOfDirectionId = CursorUtil.getColumnIndexOrThrow(_cursor, "directionId");
      final int _cursorIndexOfDates = CursorUtil.getColumnIndexOrThrow(_cursor, "dates");
      final int _cursorIndexOfMinPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "minPrice");
      final int _cursorIndexOfMinStartDate = CursorUtil.getColumnIndexOrThrow(_cursor, "minStartDate");
      final int _cursorIndexOfPopularity = CursorUtil.getColumnIndexOrThrow(_cursor, "popularity");
      final int _cursorIndexOfCanChooseAnyDate = CursorUtil.getColumnIndexOrThrow(_cursor, "canChooseAnyDate");
      final List<DirectionsEntity> _result = new ArrayList<DirectionsEntity>(_cursor.getCount());
      // Each matching row becomes one DirectionsEntity; no match yields an empty list.
      while(_cursor.moveToNext()) {
        final DirectionsEntity _item;
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        final int _tmpCountryId;
        _tmpCountryId = _cursor.getInt(_cursorIndexOfCountryId);
        final int _tmpDepartCityId;
        _tmpDepartCityId = _cursor.getInt(_cursorIndexOfDepartCityId);
        final List<Integer> _tmpRegionsId;
        final String _tmp;
        if (_cursor.isNull(_cursorIndexOfRegionsId)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getString(_cursorIndexOfRegionsId);
        }
        // Same mandatory rule for regionsId and nights as in the other list readers.
        final List<Integer> _tmp_1 = _tmp == null ? null : __intConverter.toList(_tmp);
        if (_tmp_1 == null) {
          throw new IllegalStateException("Expected non-null java.util.List<java.lang.Integer>, but it was null.");
        } else {
          _tmpRegionsId = _tmp_1;
        }
        final List<Integer> _tmpNights;
        final String _tmp_2;
        if (_cursor.isNull(_cursorIndexOfNights)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getString(_cursorIndexOfNights);
        }
        final List<Integer> _tmp_3 = _tmp_2 == null ? null : __intConverter.toList(_tmp_2);
        if (_tmp_3 == null) {
          throw new IllegalStateException("Expected non-null java.util.List<java.lang.Integer>, but it was null.");
        } else {
          _tmpNights = _tmp_3;
        }
        final List<Integer> _tmpDays;
        final String _tmp_4;
        if (_cursor.isNull(_cursorIndexOfDays)) {
          _tmp_4 = null;
        } else {
          _tmp_4 = _cursor.getString(_cursorIndexOfDays);
        }
        _tmpDays = _tmp_4 == null ? null : __intConverter.toList(_tmp_4);
        final int _tmpDirectionId;
        _tmpDirectionId = _cursor.getInt(_cursorIndexOfDirectionId);
        final List<String> _tmpDates;
        final String _tmp_5;
        if (_cursor.isNull(_cursorIndexOfDates)) {
          _tmp_5 = null;
        } else {
          _tmp_5 = _cursor.getString(_cursorIndexOfDates);
        }
        _tmpDates = _tmp_5 == null ? null : __stringConverter.toList(_tmp_5);
        final int _tmpMinPrice;
        _tmpMinPrice = _cursor.getInt(_cursorIndexOfMinPrice);
        final String _tmpMinStartDate;
        if (_cursor.isNull(_cursorIndexOfMinStartDate)) {
          _tmpMinStartDate = null;
        } else {
          _tmpMinStartDate = _cursor.getString(_cursorIndexOfMinStartDate);
        }
        final int _tmpPopularity;
        _tmpPopularity = _cursor.getInt(_cursorIndexOfPopularity);
        final boolean _tmpCanChooseAnyDate;
        final int _tmp_6;
        _tmp_6 = _cursor.getInt(_cursorIndexOfCanChooseAnyDate);
        _tmpCanChooseAnyDate = _tmp_6 != 0;
        _item = new DirectionsEntity(_tmpId,_tmpCountryId,_tmpDepartCityId,_tmpRegionsId,_tmpNights,_tmpDays,_tmpDirectionId,_tmpDates,_tmpMinPrice,_tmpMinStartDate,_tmpPopularity,_tmpCanChooseAnyDate);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Looks up the direction whose id column equals the argument; returns null, not an exception,
  // when no row has it.
  @Override
  public DirectionsEntity getDirectionById(final int id) {
    final String _sql = "SELECT * FROM DirectionsEntity WHERE id=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // The id fills the one placeholder in WHERE id=?.
    _statement.bindLong(_argIndex, id);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfCountryId = CursorUtil.getColumnIndexOrThrow(_cursor, "countryId");
      final int _cursorIndexOfDepartCityId = CursorUtil.getColumnIndexOrThrow(_cursor, "departCityId");
      final int _cursorIndexOfRegionsId = CursorUtil.getColumnIndexOrThrow(_cursor, "regionsId");
      final int _cursorIndexOfNights = CursorUtil.getColumnIndexOrThrow(_cursor, "nights");
      final int _cursorIndexOfDays = CursorUtil.getColumnIndexOrThrow(_cursor, "days");
      final int _cursorIndexOfDirectionId = CursorUtil.getColumnIndexOrThrow(_cursor, "directionId");
      final int _cursorIndexOfDates = CursorUtil.getColumnIndexOrThrow(_cursor, "dates");
      final int _cursorIndexOfMinPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "minPrice");
      final int _cursorIndexOfMinStartDate = CursorUtil.getColumnIndexOrThrow(_cursor, "minStartDate");
      final int _cursorIndexOfPopularity = CursorUtil.getColumnIndexOrThrow(_cursor, "popularity");
      final int _cursorIndexOfCanChooseAnyDate = CursorUtil.getColumnIndexOrThrow(_cursor, "canChooseAnyDate");
      final DirectionsEntity _result;
      // Only the first row is mapped; moveToFirst returns false for an empty result, which leads
      // to the null return below.
      if(_cursor.moveToFirst()) {
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        final int _tmpCountryId;
        _tmpCountryId = _cursor.getInt(_cursorIndexOfCountryId);
        final int _tmpDepartCityId;
        _tmpDepartCityId = _cursor.getInt(_cursorIndexOfDepartCityId);
        final List<Integer> _tmpRegionsId;
        final String _tmp;
        if (_cursor.isNull(_cursorIndexOfRegionsId)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getString(_cursorIndexOfRegionsId);
        }
        final List<Integer> _tmp_1 = _tmp == null ? null : __intConverter.toList(_tmp);
        if (_tmp_1 == null) {
          throw new IllegalStateException("Expected non-null java.util.List<java.lang.Integer>, but it was null.");
        } else {
          _tmpRegionsId = _tmp_1;
        }
        final List<Integer> _tmpNights;
        final String _tmp_2;
        if (_cursor.isNull(_cursorIndexOfNights)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getString(_cursorIndexOfNights);
        }
        final List<Integer> _tmp_3 = _tmp_2 == null ? null : __intConverter.toList(_tmp_2);
        if (_tmp_3 == null) {
          throw new IllegalStateException("Expected non-null java.util.List<java.lang.Integer>, but it was null.");
        } else {
          _tmpNights = _tmp_3;
        }
        final List<Integer> _tmpDays;
        final String _tmp_4;
        if (_cursor.isNull(_cursorIndexOfDays)) {
          _tmp_4 = null;
        } else {
          _tmp_4 = _cursor.getString(_cursorIndexOfDays);
        }
        _tmpDays = _tmp_4 == null ? null : __intConverter.toList(_tmp_4);
        final int _tmpDirectionId;
        _tmpDirectionId = _cursor.getInt(_cursorIndexOfDirectionId);
        final List<String> _tmpDates;
        final String _tmp_5;
        if (_cursor.isNull(_cursorIndexOfDates)) {
          _tmp_5 = null;
        } else {
          _tmp_5 = _cursor.getString(_cursorIndexOfDates);
        }
        _tmpDates = _tmp_5 == null ? null : __stringConverter.toList(_tmp_5);
        final int _tmpMinPrice;
        _tmpMinPrice = _cursor.getInt(_cursorIndexOfMinPrice);
        final String _tmpMinStartDate;
        if (_cursor.isNull(_cursorIndexOfMinStartDate)) {
          _tmpMinStartDate = null;
        } else {
          _tmpMinStartDate = _cursor.getString(_cursorIndexOfMinStartDate);
        }
        final int _tmpPopularity;
        _tmpPopularity = _cursor.getInt(_cursorIndexOfPopularity);
        final boolean _tmpCanChooseAnyDate;
        final int _tmp_6;
        _tmp_6 = _cursor.getInt(_cursorIndexOfCanChooseAnyDate);
        _tmpCanChooseAnyDate = _tmp_6 != 0;
        _result = new DirectionsEntity(_tmpId,_tmpCountryId,_tmpDepartCityId,_tmpRegionsId,_tmpNights,_tmpDays,_tmpDirectionId,_tmpDates,_tmpMinPrice,_tmpMinStartDate,_tmpPopularity,_tmpCanChooseAnyDate);
      } else {
        // No row carried the requested id.
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Returns the first direction matching both ids, or null; its parameters come country first, the
  // reverse of the readers that take departId first.
  @Override
  public DirectionsEntity getDirectionByCountryAndDepart(final int countryId, final int departId) {
    final String _sql = "SELECT * FROM DirectionsEntity WHERE countryId=? AND departCityId=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    // Bind order follows this SQL text: countryId to the first placeholder, departId to the
    // second.
    _statement.bindLong(_argIndex, countryId);
    _argIndex = 2;
    _statement.bindLong(_argIndex, departId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfCountryId = CursorUtil.getColumnIndexOrThrow(_cursor, "countryId");
      final int _cursorIndexOfDepartCityId = CursorUtil.getColumnIndexOrThrow(_cursor, "departCityId");
      final int _cursorIndexOfRegionsId = CursorUtil.getColumnIndexOrThrow(_cursor, "regionsId");
      final int _cursorIndexOfNights = CursorUtil.getColumnIndexOrThrow(_cursor, "nights");
      final int _cursorIndexOfDays = CursorUtil.getColumnIndexOrThrow(_cursor, "days");
      final int _cursorIndexOfDirectionId = CursorUtil.getColumnIndexOrThrow(_cursor, "directionId");
      final int _cursorIndexOfDates = CursorUtil.getColumnIndexOrThrow(_cursor, "dates");
      final int _cursorIndexOfMinPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "minPrice");
      final int _cursorIndexOfMinStartDate = CursorUtil.getColumnIndexOrThrow(_cursor, "minStartDate");
      final int _cursorIndexOfPopularity = CursorUtil.getColumnIndexOrThrow(_cursor, "popularity");
      final int _cursorIndexOfCanChooseAnyDate = CursorUtil.getColumnIndexOrThrow(_cursor, "canChooseAnyDate");
      final DirectionsEntity _result;
      // If more than one row matches, only the first is returned; with no ORDER BY the SQL leaves
      // open which row that is.
      if(_cursor.moveToFirst()) {
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        final int _tmpCountryId;
        _tmpCountryId = _cursor.getInt(_cursorIndexOfCountryId);
        final int _tmpDepartCityId;
        _tmpDepartCityId = _cursor.getInt(_cursorIndexOfDepartCityId);
        final List<Integer> _tmpRegionsId;
        final String _tmp;
        if (_cursor.isNull(_cursorIndexOfRegionsId)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getString(_cursorIndexOfRegionsId);
        }
        final List<Integer> _tmp_1 = _tmp == null ? null : __intConverter.toList(_tmp);
        if (_tmp_1 == null) {
          throw new IllegalStateException("Expected non-null java.util.List<java.lang.Integer>, but it was null.");
        } else {
          _tmpRegionsId = _tmp_1;
        }
        final List<Integer> _tmpNights;
        final String _tmp_2;
        if (_cursor.isNull(_cursorIndexOfNights)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getString(_cursorIndexOfNights);
        }
        final List<Integer> _tmp_3 = _tmp_2 == null ? null : __intConverter.toList(_tmp_2);
        if (_tmp_3 == null) {
          throw new IllegalStateException("Expected non-null java.util.List<java.lang.Integer>, but it was null.");
        } else {
          _tmpNights = _tmp_3;
        }
        final List<Integer> _tmpDays;
        final String _tmp_4;
        if (_cursor.isNull(_cursorIndexOfDays)) {
          _tmp_4 = null;
        } else {
          _tmp_4 = _cursor.getString(_cursorIndexOfDays);
        }
        _tmpDays = _tmp_4 == null ? null : __intConverter.toList(_tmp_4);
        final int _tmpDirectionId;
        _tmpDirectionId = _cursor.getInt(_cursorIndexOfDirectionId);
        final List<String> _tmpDates;
        final String _tmp_5;
        if (_cursor.isNull(_cursorIndexOfDates)) {
          _tmp_5 = null;
        } else {
          _tmp_5 = _cursor.getString(_cursorIndexOfDates);
        }
        _tmpDates = _tmp_5 == null ? null : __stringConverter.toList(_tmp_5);
        final int _tmpMinPrice;
        _tmpMinPrice = _cursor.getInt(_cursorIndexOfMinPrice);
        final String _tmpMinStartDate;
        if (_cursor.isNull(_cursorIndexOfMinStartDate)) {
          _tmpMinStartDate = null;
        } else {
          _tmpMinStartDate = _cursor.getString(_cursorIndexOfMinStartDate);
        }
        final int _tmpPopularity;
        _tmpPopularity = _cursor.getInt(_cursorIndexOfPopularity);
        final boolean _tmpCanChooseAnyDate;
        final int _tmp_6;
        _tmp_6 = _cursor.getInt(_cursorIndexOfCanChooseAnyDate);
        _tmpCanChooseAnyDate = _tmp_6 != 0;
        _result = new DirectionsEntity(_tmpId,_tmpCountryId,_tmpDepartCityId,_tmpRegionsId,_tmpNights,_tmpDays,_tmpDirectionId,_tmpDates,_tmpMinPrice,_tmpMinStartDate,_tmpPopularity,_tmpCanChooseAnyDate);
      } else {
        // No row matched the pair of ids.
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Builds one DestinationRelation from the first row that leaves from departId and goes to
  // countryId, pairing that direction with its CountryEntity and its departure city; returns null
  // when nothing matches.
  @Override
  public DestinationRelation getDestinationByDepartAndCountry(final int departId,
      final int countryId) {
    final String _sql = "SELECT * FROM DirectionsEntity WHERE departCityId=? AND countryId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, departId);
    _argIndex = 2;
    _statement.bindLong(_argIndex, countryId);
    __db.assertNotSuspendingTransaction();
    // The copy flag is true because this cursor is walked twice, once for keys and once for the
    // result.
    final Cursor _cursor = DBUtil.query(__db, _statement, true, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfCountryId = CursorUtil.getColumnIndexOrThrow(_cursor, "countryId");
      final int _cursorIndexOfDepartCityId = CursorUtil.getColumnIndexOrThrow(_cursor, "departCityId");
      final int _cursorIndexOfRegionsId = CursorUtil.getColumnIndexOrThrow(_cursor, "regionsId");
      final int _cursorIndexOfNights = CursorUtil.getColumnIndexOrThrow(_cursor, "nights");
      final int _cursorIndexOfDays = CursorUtil.getColumnIndexOrThrow(_cursor, "days");
      final int _cursorIndexOfDirectionId = CursorUtil.getColumnIndexOrThrow(_cursor, "directionId");
      final int _cursorIndexOfDates = CursorUtil.getColumnIndexOrThrow(_cursor, "dates");
      final int _cursorIndexOfMinPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "minPrice");
      final int _cursorIndexOfMinStartDate = CursorUtil.getColumnIndexOrThrow(_cursor, "minStartDate");
      final int _cursorIndexOfPopularity = CursorUtil.getColumnIndexOrThrow(_cursor, "popularity");
      final int _cursorIndexOfCanChooseAnyDate = CursorUtil.getColumnIndexOrThrow(_cursor, "canChooseAnyDate");
      // These maps serve first as key sets: each id is put with a null value, and the fetch
      // helpers later replace the nulls with loaded entities.
      final LongSparseArray<CountryEntity> _collectionCountry = new LongSparseArray<CountryEntity>();
      final LongSparseArray<DepartWithCountryRelations> _collectionDepart = new LongSparseArray<DepartWithCountryRelations>();
      // First pass gathers the distinct country and departure-city ids of every matched row; rows
      // with countryId 5, 5 and 9 leave keys 5 and 9, so each country is queried once.
      while (_cursor.moveToNext()) {
        // A NULL key column contributes no key; the build pass then gives that row a null country
        // or departure city.
        if (!_cursor.isNull(_cursorIndexOfCountryId)) {
          final long _tmpKey = _cursor.getLong(_cursorIndexOfCountryId);
          _collectionCountry.put(_tmpKey, null);
        }
        if (!_cursor.isNull(_cursorIndexOfDepartCityId)) {
          final long _tmpKey_1 = _cursor.getLong(_cursorIndexOfDepartCityId);
          _collectionDepart.put(_tmpKey_1, null);
        }
      }
      // The key pass leaves the cursor after the last row; moving to -1 places it before row 0 so
      // the build pass starts from the beginning.
      _cursor.moveToPosition(-1);
      // These calls must run between the two passes: they fill both maps, and the build pass only
      // looks entities up from them.
      __fetchRelationshipCountryEntityAskzHtkzDataStorageDatabaseEntityDirectionsCountryEntity(_collectionCountry);
      __fetchRelationshipDepartCitiesEntityAskzHtkzDataStorageDatabaseEntityDirectionsDepartWithCountryRelations(_collectionDepart);
      final DestinationRelation _result;
      // Only the first row becomes a result even when several rows matched.
      if(_cursor.moveToFirst()) {
        final DirectionsEntity _tmpFirst;
        // The direction part is null only when all twelve columns are NULL; with any column
        // present it is built in full, so a NULL regionsId or nights still throws below.
        if (_cursor.isNull(_cursorIndexOfId) && _cursor.isNull(_cursorIndexOfCountryId) && _cursor.isNull(_cursorIndexOfDepartCityId) && _cursor.isNull(_cursorIndexOfRegionsId) && _cursor.isNull(_cursorIndexOfNights) && _cursor.isNull(_cursorIndexOfDays) && _cursor.isNull(_cursorIndexOfDirectionId) && _cursor.isNull(_cursorIndexOfDates) && _cursor.isNull(_cursorIndexOfMinPrice) && _cursor.isNull(_cursorIndexOfMinStartDate) && _cursor.isNull(_cursorIndexOfPopularity) && _cursor.isNull(_cursorIndexOfCanChooseAnyDate)) {
          _tmpFirst = null;
        } else {
          final int _tmpId;
          _tmpId = _cursor.getInt(_cursorIndexOfId);
          final int _tmpCountryId;
          _tmpCountryId = _cursor.getInt(_cursorIndexOfCountryId);
          final int _tmpDepartCityId;
          _tmpDepartCityId = _cursor.getInt(_cursorIndexOfDepartCityId);
          final List<Integer> _tmpRegionsId;
          final String _tmp;
          if (_cursor.isNull(_cursorIndexOfRegionsId)) {
            _tmp = null;
          } else {
            _tmp = _cursor.getString(_cursorIndexOfRegionsId);
          }
          final List<Integer> _tmp_1 = _tmp == null ? null : __intConverter.toList(_tmp);
          if (_tmp_1 == null) {
            throw new IllegalStateException("Expected non-null java.util.List<java.lang.Integer>, but it was null.");
          } else {
            _tmpRegionsId = _tmp_1;
          }
          final List<Integer> _tmpNights;
          final String _tmp_2;
          if (_cursor.isNull(_cursorIndexOfNights)) {
            _tmp_2 = null;
          } else {
            _tmp_2 = _cursor.getString(_cursorIndexOfNights);
          }
          final List<Integer> _tmp_3 = _tmp_2 == null ? null : __intConverter.toList(_tmp_2);
          if (_tmp_3 == null) {
            throw new IllegalStateException("Expected non-null java.util.List<java.lang.Integer>, but it was null.");
          } else {
            _tmpNights = _tmp_3;
          }
          final List<Integer> _tmpDays;
          final String _tmp_4;
          if (_cursor.isNull(_cursorIndexOfDays)) {
            _tmp_4 = null;
          } else {
            _tmp_4 = _cursor.getString(_cursorIndexOfDays);
          }
          _tmpDays = _tmp_4 == null ? null : __intConverter.toList(_tmp_4);
          final int _tmpDirectionId;
          _tmpDirectionId = _cursor.getInt(_cursorIndexOfDirectionId);
          final List<String> _tmpDates;
          final String _tmp_5;
          if (_cursor.isNull(_cursorIndexOfDates)) {
            _tmp_5 = null;
          } else {
            _tmp_5 = _cursor.getString(_cursorIndexOfDates);
          }
          _tmpDates = _tmp_5 == null ? null : __stringConverter.toList(_tmp_5);
          final int _tmpMinPrice;
          _tmpMinPrice = _cursor.getInt(_cursorIndexOfMinPrice);
          final String _tmpMinStartDate;
          if (_cursor.isNull(_cursorIndexOfMinStartDate)) {
            _tmpMinStartDate = null;
          } else {
            _tmpMinStartDate = _cursor.getString(_cursorIndexOfMinStartDate);
          }
          final int _tmpPopularity;
          _tmpPopularity = _cursor.getInt(_cursorIndexOfPopularity);
          final boolean _tmpCanChooseAnyDate;
          final int _tmp_6;
          _tmp_6 = _cursor.getInt(_cursorIndexOfCanChooseAnyDate);
          _tmpCanChooseAnyDate = _tmp_6 != 0;
          _tmpFirst = new DirectionsEntity(_tmpId,_tmpCountryId,_tmpDepartCityId,_tmpRegionsId,_tmpNights,_tmpDays,_tmpDirectionId,_tmpDates,_tmpMinPrice,_tmpMinStartDate,_tmpPopularity,_tmpCanChooseAnyDate);
        }
        final CountryEntity _tmpCountry_1;
        if (_cursor.isNull(_cursorIndexOfCountryId)) {
          _tmpCountry_1 = null;
        } else {
          final long _tmpKey_2 = _cursor.getLong(_cursorIndexOfCountryId);
          // A country id with no CountryEntity row is still a key whose value is null, so the
          // relation gets a null country instead of an exception.
          _tmpCountry_1 = _collectionCountry.get(_tmpKey_2);
        }
        final DepartWithCountryRelations _tmpDepart_1;
        if (_cursor.isNull(_cursorIndexOfDepartCityId)) {
          _tmpDepart_1 = null;
        } else {
          final long _tmpKey_3 = _cursor.getLong(_cursorIndexOfDepartCityId);
          // Same lookup for the departure city; the value already carries that city's own country.
          _tmpDepart_1 = _collectionDepart.get(_tmpKey_3);
        }
        // The three parts are, in order, the direction, its country and its departure city.
        _result = new DestinationRelation(_tmpFirst,_tmpCountry_1,_tmpDepart_1);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Same two-pass relation read as getDestinationByDepartAndCountry, filtered on the id column;
  // returns the relation for the first matching row, or null.
  @Override
  public DestinationRelation getDestinationById(final int dirId) {
    final String _sql = "SELECT * FROM DirectionsEntity WHERE id=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // dirId fills the single placeholder in WHERE id=?.
    _statement.bindLong(_argIndex, dirId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, true, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfCountryId = CursorUtil.getColumnIndexOrThrow(_cursor, "countryId");
      final int _cursorIndexOfDepartCityId = CursorUtil.getColumnIndexOrThrow(_cursor, "departCityId");
      final int _cursorIndexOfRegionsId = CursorUtil.getColumnIndexOrThrow(_cursor, "regionsId");
      final int _cursorIndexOfNights = CursorUtil.getColumnIndexOrThrow(_cursor, "nights");
      final int _cursorIndexOfDays = CursorUtil.getColumnIndexOrThrow(_cursor, "days");
      final int _cursorIndexOfDirectionId = CursorUtil.getColumnIndexOrThrow(_cursor, "directionId");
      final int _cursorIndexOfDates = CursorUtil.getColumnIndexOrThrow(_cursor, "dates");
      final int _cursorIndexOfMinPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "minPrice");
      final int _cursorIndexOfMinStartDate = CursorUtil.getColumnIndexOrThrow(_cursor, "minStartDate");
      final int _cursorIndexOfPopularity = CursorUtil.getColumnIndexOrThrow(_cursor, "popularity");
      final int _cursorIndexOfCanChooseAnyDate = CursorUtil.getColumnIndexOrThrow(_cursor, "canChooseAnyDate");
      final LongSparseArray<CountryEntity> _collectionCountry = new LongSparseArray<CountryEntity>();
      final LongSparseArray<DepartWithCountryRelations> _collectionDepart = new LongSparseArray<DepartWithCountryRelations>();
      // For a single matching row this collects one country key and one departure-city key at
      // most.
      while (_cursor.moveToNext()) {
        if (!_cursor.isNull(_cursorIndexOfCountryId)) {
          final long _tmpKey = _cursor.getLong(_cursorIndexOfCountryId);
          _collectionCountry.put(_tmpKey, null);
        }
        if (!_cursor.isNull(_cursorIndexOfDepartCityId)) {
          final long _tmpKey_1 = _cursor.getLong(_cursorIndexOfDepartCityId);
          _collectionDepart.put(_tmpKey_1, null);
        }
      }
      // Rewinds before row 0 so moveToFirst below starts from the first row after the key pass.
      _cursor.moveToPosition(-1);
      // Loads the related rows before the build step reads from the maps.
      __fetchRelationshipCountryEntityAskzHtkzDataStorageDatabaseEntityDirectionsCountryEntity(_collectionCountry);
      __fetchRelationshipDepartCitiesEntityAskzHtkzDataStorageDatabaseEntityDirectionsDepartWithCountryRelations(_collectionDepart);
      final DestinationRelation _result;
      if(_cursor.moveToFirst()) {
        final DirectionsEntity _tmpFirst;
        // Direction part is null only when every column of the row is NULL.
        if (_cursor.isNull(_cursorIndexOfId) && _cursor.isNull(_cursorIndexOfCountryId) && _cursor.isNull(_cursorIndexOfDepartCityId) && _cursor.isNull(_cursorIndexOfRegionsId) && _cursor.isNull(_cursorIndexOfNights) && _cursor.isNull(_cursorIndexOfDays) && _cursor.isNull(_cursorIndexOfDirectionId) && _cursor.isNull(_cursorIndexOfDates) && _cursor.isNull(_cursorIndexOfMinPrice) && _cursor.isNull(_cursorIndexOfMinStartDate) && _cursor.isNull(_cursorIndexOfPopularity) && _cursor.isNull(_cursorIndexOfCanChooseAnyDate)) {
          _tmpFirst = null;
        } else {
          final int _tmpId;
          _tmpId = _cursor.getInt(_cursorIndexOfId);
          final int _tmpCountryId;
          _tmpCountryId = _cursor.getInt(_cursorIndexOfCountryId);
          final int _tmpDepartCityId;
          _tmpDepartCityId = _cursor.getInt(_cursorIndexOfDepartCityId);
          final List<Integer> _tmpRegionsId;
          final String _tmp;
          if (_cursor.isNull(_cursorIndexOfRegionsId)) {
            _tmp = null;
          } else {
            _tmp = _cursor.getString(_cursorIndexOfRegionsId);
          }
          final List<Integer> _tmp_1 = _tmp == null ? null : __intConverter.toList(_tmp);
          if (_tmp_1 == null) {
            throw new IllegalStateException("Expected non-null java.util.List<java.lang.Integer>, but it was null.");
          } else {
            _tmpRegionsId = _tmp_1;
          }
          final List<Integer> _tmpNights;
          final String _tmp_2;
          if (_cursor.isNull(_cursorIndexOfNights)) {
            _tmp_2 = null;
          } else {
            _tmp_2 = _cursor.getString(_cursorIndexOfNights);
          }
          final List<Integer> _tmp_3 = _tmp_2 == null ? null : __intConverter.toList(_tmp_2);
          if (_tmp_3 == null) {
            throw new IllegalStateException("Expected non-null java.util.List<java.lang.Integer>, but it was null.");
          } else {
            _tmpNights = _tmp_3;
          }
          final List<Integer> _tmpDays;
          final String _tmp_4;
          if (_cursor.isNull(_cursorIndexOfDays)) {
            _tmp_4 = null;
          } else {
            _tmp_4 = _cursor.getString(_cursorIndexOfDays);
          }
          _tmpDays = _tmp_4 == null ? null : __intConverter.toList(_tmp_4);
          final int _tmpDirectionId;
          _tmpDirectionId = _cursor.getInt(_cursorIndexOfDirectionId);
          final List<String> _tmpDates;
          final String _tmp_5;
          if (_cursor.isNull(_cursorIndexOfDates)) {
            _tmp_5 = null;
          } else {
            _tmp_5 = _cursor.getString(_cursorIndexOfDates);
          }
          _tmpDates = _tmp_5 == null ? null : __stringConverter.toList(_tmp_5);
          final int _tmpMinPrice;
          _tmpMinPrice = _cursor.getInt(_cursorIndexOfMinPrice);
          final String _tmpMinStartDate;
          if (_cursor.isNull(_cursorIndexOfMinStartDate)) {
            _tmpMinStartDate = null;
          } else {
            _tmpMinStartDate = _cursor.getString(_cursorIndexOfMinStartDate);
          }
          final int _tmpPopularity;
          _tmpPopularity = _cursor.getInt(_cursorIndexOfPopularity);
          final boolean _tmpCanChooseAnyDate;
          final int _tmp_6;
          _tmp_6 = _cursor.getInt(_cursorIndexOfCanChooseAnyDate);
          _tmpCanChooseAnyDate = _tmp_6 != 0;
          _tmpFirst = new DirectionsEntity(_tmpId,_tmpCountryId,_tmpDepartCityId,_tmpRegionsId,_tmpNights,_tmpDays,_tmpDirectionId,_tmpDates,_tmpMinPrice,_tmpMinStartDate,_tmpPopularity,_tmpCanChooseAnyDate);
        }
        final CountryEntity _tmpCountry_1;
        // A NULL countryId skips the map and gives a null country.
        if (_cursor.isNull(_cursorIndexOfCountryId)) {
          _tmpCountry_1 = null;
        } else {
          final long _tmpKey_2 = _cursor.getLong(_cursorIndexOfCountryId);
          _tmpCountry_1 = _collectionCountry.get(_tmpKey_2);
        }
        final DepartWithCountryRelations _tmpDepart_1;
        if (_cursor.isNull(_cursorIndexOfDepartCityId)) {
          _tmpDepart_1 = null;
        } else {
          final long _tmpKey_3 = _cursor.getLong(_cursorIndexOfDepartCityId);
          _tmpDepart_1 = _collectionDepart.get(_tmpKey_3);
        }
        _result = new DestinationRelation(_tmpFirst,_tmpCountry_1,_tmpDepart_1);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Returns one DestinationRelation per row whose directionId is in dirIds; the list follows the
  // order SQLite returns rows, not the order of dirIds.
  @Override
  public List<DestinationRelation> getDestinationByDirectionIds(final List<Integer> dirIds) {
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // The IN list gets one ? per element: for dirIds [4, 7, 9] the SQL ends in IN (?,?,?) and
    // _argCount becomes 3.
    _stringBuilder.append("SELECT * FROM DirectionsEntity WHERE directionId IN (");
    final int _inputSize = dirIds.size();
    // For an empty dirIds nothing is appended, leaving IN (), which SQLite accepts and which
    // matches no row, so the result is an empty list.
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    // Each Integer is unboxed to int, so a null element throws NullPointerException; placeholders
    // are filled from 1, giving 4, 7 and 9 in the example above.
    for (int _item : dirIds) {
      // Duplicate ids such as [4, 4] bind twice, but IN only tests membership, so each matching
      // row still comes back once.
      _statement.bindLong(_argIndex, _item);
      _argIndex++;
    }
    __db.assertNotSuspendingTransaction();
    // Copy flag true because the cursor is rewound and walked a second time.
    final Cursor _cursor = DBUtil.query(__db, _statement, true, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfCountryId = CursorUtil.getColumnIndexOrThrow(_cursor, "countryId");
      final int _cursorIndexOfDepartCityId = CursorUtil.getColumnIndexOrThrow(_cursor, "departCityId");
      final int _cursorIndexOfRegionsId = CursorUtil.getColumnIndexOrThrow(_cursor, "regionsId");
      final int _cursorIndexOfNights = CursorUtil.getColumnIndexOrThrow(_cursor, "nights");
      final int _cursorIndexOfDays = CursorUtil.getColumnIndexOrThrow(_cursor, "days");
      final int _cursorIndexOfDirectionId = CursorUtil.getColumnIndexOrThrow(_cursor, "directionId");
      final int _cursorIndexOfDates = CursorUtil.getColumnIndexOrThrow(_cursor, "dates");
      final int _cursorIndexOfMinPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "minPrice");
      final int _cursorIndexOfMinStartDate = CursorUtil.getColumnIndexOrThrow(_cursor, "minStartDate");
      final int _cursorIndexOfPopularity = CursorUtil.getColumnIndexOrThrow(_cursor, "popularity");
      final int _cursorIndexOfCanChooseAnyDate = CursorUtil.getColumnIndexOrThrow(_cursor, "canChooseAnyDate");
      final LongSparseArray<CountryEntity> _collectionCountry = new LongSparseArray<CountryEntity>();
      final LongSparseArray<DepartWithCountryRelations> _collectionDepart = new LongSparseArray<DepartWithCountryRelations>();
      // Key pass over all matched rows, collecting distinct country and departure-city ids.
      while (_cursor.moveToNext()) {
        if (!_cursor.isNull(_cursorIndexOfCountryId)) {
          final long _tmpKey = _cursor.getLong(_cursorIndexOfCountryId);
          _collectionCountry.put(_tmpKey, null);
        }
        if (!_cursor.isNull(_cursorIndexOfDepartCityId)) {
          final long _tmpKey_1 = _cursor.getLong(_cursorIndexOfDepartCityId);
          _collectionDepart.put(_tmpKey_1, null);
        }
      }
      // Rewind so the build loop's first moveToNext lands on row 0.
      _cursor.moveToPosition(-1);
      // Both maps are filled here, before any relation is built.
      __fetchRelationshipCountryEntityAskzHtkzDataStorageDatabaseEntityDirectionsCountryEntity(_collectionCountry);
      __fetchRelationshipDepartCitiesEntityAskzHtkzDataStorageDatabaseEntityDirectionsDepartWithCountryRelations(_collectionDepart);
      // One relation is added per row, so a directionId shared by two rows gives two entries.
      final List<DestinationRelation> _result = new ArrayList<DestinationRelation>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final DestinationRelation _item_1;
        final DirectionsEntity _tmpFirst;
        // A row with every column NULL gives a relation whose direction part is null.
        if (_cursor.isNull(_cursorIndexOfId) && _cursor.isNull(_cursorIndexOfCountryId) && _cursor.isNull(_cursorIndexOfDepartCityId) && _cursor.isNull(_cursorIndexOfRegionsId) && _cursor.isNull(_cursorIndexOfNights) && _cursor.isNull(_cursorIndexOfDays) && _cursor.isNull(_cursorIndexOfDirectionId) && _cursor.isNull(_cursorIndexOfDates) && _cursor.isNull(_cursorIndexOfMinPrice) && _cursor.isNull(_cursorIndexOfMinStartDate) && _cursor.isNull(_cursorIndexOfPopularity) && _cursor.isNull(_cursorIndexOfCanChooseAnyDate)) {
          _tmpFirst = null;
        } else {
          final int _tmpId;
          _tmpId = _cursor.getInt(_cursorIndexOfId);
          final int _tmpCountryId;
          _tmpCountryId = _cursor.getInt(_cursorIndexOfCountryId);
          final int _tmpDepartCityId;
          _tmpDepartCityId = _cursor.getInt(_cursorIndexOfDepartCityId);
          final List<Integer> _tmpRegionsId;
          final String _tmp;
          if (_cursor.isNull(_cursorIndexOfRegionsId)) {
            _tmp = null;
          } else {
            _tmp = _cursor.getString(_cursorIndexOfRegionsId);
          }
          final List<Integer> _tmp_1 = _tmp == null ? null : __intConverter.toList(_tmp);
          if (_tmp_1 == null) {
            throw new IllegalStateException("Expected non-null java.util.List<java.lang.Integer>, but it was null.");
          } else {
            _tmpRegionsId = _tmp_1;
          }
          final List<Integer> _tmpNights;
          final String _tmp_2;
          if (_cursor.isNull(_cursorIndexOfNights)) {
            _tmp_2 = null;
          } else {
            _tmp_2 = _cursor.getString(_cursorIndexOfNights);
          }
          final List<Integer> _tmp_3 = _tmp_2 == null ? null : __intConverter.toList(_tmp_2);
          if (_tmp_3 == null) {
            throw new IllegalStateException("Expected non-null java.util.List<java.lang.Integer>, but it was null.");
          } else {
            _tmpNights = _tmp_3;
          }
          final List<Integer> _tmpDays;
          final String _tmp_4;
          if (_cursor.isNull(_cursorIndexOfDays)) {
            _tmp_4 = null;
          } else {
            _tmp_4 = _cursor.getString(_cursorIndexOfDays);
          }
          _tmpDays = _tmp_4 == null ? null : __intConverter.toList(_tmp_4);
          final int _tmpDirectionId;
          _tmpDirectionId = _cursor.getInt(_cursorIndexOfDirectionId);
          final List<String> _tmpDates;
          final String _tmp_5;
          if (_cursor.isNull(_cursorIndexOfDates)) {
            _tmp_5 = null;
          } else {
            _tmp_5 = _cursor.getString(_cursorIndexOfDates);
          }
          _tmpDates = _tmp_5 == null ? null : __stringConverter.toList(_tmp_5);
          final int _tmpMinPrice;
          _tmpMinPrice = _cursor.getInt(_cursorIndexOfMinPrice);
          final String _tmpMinStartDate;
          if (_cursor.isNull(_cursorIndexOfMinStartDate)) {
            _tmpMinStartDate = null;
          } else {
            _tmpMinStartDate = _cursor.getString(_cursorIndexOfMinStartDate);
          }
          final int _tmpPopularity;
          _tmpPopularity = _cursor.getInt(_cursorIndexOfPopularity);
          final boolean _tmpCanChooseAnyDate;
          final int _tmp_6;
          _tmp_6 = _cursor.getInt(_cursorIndexOfCanChooseAnyDate);
          _tmpCanChooseAnyDate = _tmp_6 != 0;
          _tmpFirst = new DirectionsEntity(_tmpId,_tmpCountryId,_tmpDepartCityId,_tmpRegionsId,_tmpNights,_tmpDays,_tmpDirectionId,_tmpDates,_tmpMinPrice,_tmpMinStartDate,_tmpPopularity,_tmpCanChooseAnyDate);
        }
        final CountryEntity _tmpCountry_1;
        if (_cursor.isNull(_cursorIndexOfCountryId)) {
          _tmpCountry_1 = null;
        } else {
          final long _tmpKey_2 = _cursor.getLong(_cursorIndexOfCountryId);
          _tmpCountry_1 = _collectionCountry.get(_tmpKey_2);
        }
        final DepartWithCountryRelations _tmpDepart_1;
        if (_cursor.isNull(_cursorIndexOfDepartCityId)) {
          _tmpDepart_1 = null;
        } else {
          final long _tmpKey_3 = _cursor.getLong(_cursorIndexOfDepartCityId);
          _tmpDepart_1 = _collectionDepart.get(_tmpKey_3);
        }
        // One result per cursor row, appended in cursor order.
        _item_1 = new DestinationRelation(_tmpFirst,_tmpCountry_1,_tmpDepart_1);
        _result.add(_item_1);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // List form of the departure-city read: every direction leaving from departId with its country
  // and departure city, sorted by countryId ascending; empty when none match.
  @Override
  public List<DestinationRelation> getDestinationListByDepart(final int departId) {
    final String _sql = "SELECT * FROM DirectionsEntity WHERE departCityId=? ORDER BY countryId";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // departId fills the single placeholder.
    _statement.bindLong(_argIndex, departId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, true, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfCountryId = CursorUtil.getColumnIndexOrThrow(_cursor, "countryId");
      final int _cursorIndexOfDepartCityId = CursorUtil.getColumnIndexOrThrow(_cursor, "departCityId");
      final int _cursorIndexOfRegionsId = CursorUtil.getColumnIndexOrThrow(_cursor, "regionsId");
      final int _cursorIndexOfNights = CursorUtil.getColumnIndexOrThrow(_cursor, "nights");
      final int _cursorIndexOfDays = CursorUtil.getColumnIndexOrThrow(_cursor, "days");
      final int _cursorIndexOfDirectionId = CursorUtil.getColumnIndexOrThrow(_cursor, "directionId");
      final int _cursorIndexOfDates = CursorUtil.getColumnIndexOrThrow(_cursor, "dates");
      final int _cursorIndexOfMinPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "minPrice");
      final int _cursorIndexOfMinStartDate = CursorUtil.getColumnIndexOrThrow(_cursor, "minStartDate");
      final int _cursorIndexOfPopularity = CursorUtil.getColumnIndexOrThrow(_cursor, "popularity");
      final int _cursorIndexOfCanChooseAnyDate = CursorUtil.getColumnIndexOrThrow(_cursor, "canChooseAnyDate");
      final LongSparseArray<CountryEntity> _collectionCountry = new LongSparseArray<CountryEntity>();
      final LongSparseArray<DepartWithCountryRelations> _collectionDepart = new LongSparseArray<DepartWithCountryRelations>();
      // Row order does not matter to the key maps, which are keyed by id.
      while (_cursor.moveToNext()) {
        if (!_cursor.isNull(_cursorIndexOfCountryId)) {
          final long _tmpKey = _cursor.getLong(_cursorIndexOfCountryId);
          _collectionCountry.put(_tmpKey, null);
        }
        if (!_cursor.isNull(_cursorIndexOfDepartCityId)) {
          final long _tmpKey_1 = _cursor.getLong(_cursorIndexOfDepartCityId);
          _collectionDepart.put(_tmpKey_1, null);
        }
      }
      // The key loop left the cursor past the end; rewinding makes the build loop see every row
      // again.
      _cursor.moveToPosition(-1);
      __fetchRelationshipCountryEntityAskzHtkzDataStorageDatabaseEntityDirectionsCountryEntity(_collectionCountry);
      __fetchRelationshipDepartCitiesEntityAskzHtkzDataStorageDatabaseEntityDirectionsDepartWithCountryRelations(_collectionDepart);
      // Capacity equals the number of rows for this departure city.
      final List<DestinationRelation> _result = new ArrayList<DestinationRelation>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final DestinationRelation _item;
        final DirectionsEntity _tmpFirst;
        if (_cursor.isNull(_cursorIndexOfId) && _cursor.isNull(_cursorIndexOfCountryId) && _cursor.isNull(_cursorIndexOfDepartCityId) && _cursor.isNull(_cursorIndexOfRegionsId) && _cursor.isNull(_cursorIndexOfNights) && _cursor.isNull(_cursorIndexOfDays) && _cursor.isNull(_cursorIndexOfDirectionId) && _cursor.isNull(_cursorIndexOfDates) && _cursor.isNull(_cursorIndexOfMinPrice) && _cursor.isNull(_cursorIndexOfMinStartDate) && _cursor.isNull(_cursorIndexOfPopularity) && _cursor.isNull(_cursorIndexOfCanChooseAnyDate)) {
          _tmpFirst = null;
        } else {
          final int _tmpId;
          _tmpId = _cursor.getInt(_cursorIndexOfId);
          final int _tmpCountryId;
          _tmpCountryId = _cursor.getInt(_cursorIndexOfCountryId);
          final int _tmpDepartCityId;
          _tmpDepartCityId = _cursor.getInt(_cursorIndexOfDepartCityId);
          final List<Integer> _tmpRegionsId;
          final String _tmp;
          if (_cursor.isNull(_cursorIndexOfRegionsId)) {
            _tmp = null;
          } else {
            _tmp = _cursor.getString(_cursorIndexOfRegionsId);
          }
          final List<Integer> _tmp_1 = _tmp == null ? null : __intConverter.toList(_tmp);
          if (_tmp_1 == null) {
            throw new IllegalStateException("Expected non-null java.util.List<java.lang.Integer>, but it was null.");
          } else {
            _tmpRegionsId = _tmp_1;
          }
          final List<Integer> _tmpNights;
          final String _tmp_2;
          if (_cursor.isNull(_cursorIndexOfNights)) {
            _tmp_2 = null;
          } else {
            _tmp_2 = _cursor.getString(_cursorIndexOfNights);
          }
          final List<Integer> _tmp_3 = _tmp_2 == null ? null : __intConverter.toList(_tmp_2);
          if (_tmp_3 == null) {
            throw new IllegalStateException("Expected non-null java.util.List<java.lang.Integer>, but it was null.");
          } else {
            _tmpNights = _tmp_3;
          }
          final List<Integer> _tmpDays;
          final String _tmp_4;
          if (_cursor.isNull(_cursorIndexOfDays)) {
            _tmp_4 = null;
          } else {
            _tmp_4 = _cursor.getString(_cursorIndexOfDays);
          }
          _tmpDays = _tmp_4 == null ? null : __intConverter.toList(_tmp_4);
          final int _tmpDirectionId;
          _tmpDirectionId = _cursor.getInt(_cursorIndexOfDirectionId);
          final List<String> _tmpDates;
          final String _tmp_5;
          if (_cursor.isNull(_cursorIndexOfDates)) {
            _tmp_5 = null;
          } else {
            _tmp_5 = _cursor.getString(_cursorIndexOfDates);
          }
          _tmpDates = _tmp_5 == null ? null : __stringConverter.toList(_tmp_5);
          final int _tmpMinPrice;
          _tmpMinPrice = _cursor.getInt(_cursorIndexOfMinPrice);
          final String _tmpMinStartDate;
          if (_cursor.isNull(_cursorIndexOfMinStartDate)) {
            _tmpMinStartDate = null;
          } else {
            _tmpMinStartDate = _cursor.getString(_cursorIndexOfMinStartDate);
          }
          final int _tmpPopularity;
          _tmpPopularity = _cursor.getInt(_cursorIndexOfPopularity);
          final boolean _tmpCanChooseAnyDate;
          final int _tmp_6;
          _tmp_6 = _cursor.getInt(_cursorIndexOfCanChooseAnyDate);
          _tmpCanChooseAnyDate = _tmp_6 != 0;
          _tmpFirst = new DirectionsEntity(_tmpId,_tmpCountryId,_tmpDepartCityId,_tmpRegionsId,_tmpNights,_tmpDays,_tmpDirectionId,_tmpDates,_tmpMinPrice,_tmpMinStartDate,_tmpPopularity,_tmpCanChooseAnyDate);
        }
        final CountryEntity _tmpCountry_1;
        if (_cursor.isNull(_cursorIndexOfCountryId)) {
          _tmpCountry_1 = null;
        } else {
          final long _tmpKey_2 = _cursor.getLong(_cursorIndexOfCountryId);
          // Returns the loaded CountryEntity, or null when that country id had no row.
          _tmpCountry_1 = _collectionCountry.get(_tmpKey_2);
        }
        final DepartWithCountryRelations _tmpDepart_1;
        if (_cursor.isNull(_cursorIndexOfDepartCityId)) {
          _tmpDepart_1 = null;
        } else {
          final long _tmpKey_3 = _cursor.getLong(_cursorIndexOfDepartCityId);
          _tmpDepart_1 = _collectionDepart.get(_tmpKey_3);
        }
        // Relations are appended in countryId order, as the ORDER BY leaves them.
        _item = new DestinationRelation(_tmpFirst,_tmpCountry_1,_tmpDepart_1);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Reads every direction in the table, not one departure city, sorted by countryId, each with its
  // country and departure city; an empty table gives an empty list.
  @Override
  public List<DestinationRelation> getAllDestinationListByDepart() {
    final String _sql = "SELECT * FROM DirectionsEntity ORDER BY countryId";
    // No placeholders, so the query is acquired with zero arguments.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, true, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfCountryId = CursorUtil.getColumnIndexOrThrow(_cursor, "countryId");
      final int _cursorIndexOfDepartCityId = CursorUtil.getColumnIndexOrThrow(_cursor, "departCityId");
      final int _cursorIndexOfRegionsId = CursorUtil.getColumnIndexOrThrow(_cursor, "regionsId");
      final int _cursorIndexOfNights = CursorUtil.getColumnIndexOrThrow(_cursor, "nights");
      final int _cursorIndexOfDays = CursorUtil.getColumnIndexOrThrow(_cursor, "days");
      final int _cursorIndexOfDirectionId = CursorUtil.getColumnIndexOrThrow(_cursor, "directionId");
      final int _cursorIndexOfDates = CursorUtil.getColumnIndexOrThrow(_cursor, "dates");
      final int _cursorIndexOfMinPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "minPrice");
      final int _cursorIndexOfMinStartDate = CursorUtil.getColumnIndexOrThrow(_cursor, "minStartDate");
      final int _cursorIndexOfPopularity = CursorUtil.getColumnIndexOrThrow(_cursor, "popularity");
      final int _cursorIndexOfCanChooseAnyDate = CursorUtil.getColumnIndexOrThrow(_cursor, "canChooseAnyDate");
      final LongSparseArray<CountryEntity> _collectionCountry = new LongSparseArray<CountryEntity>();
      final LongSparseArray<DepartWithCountryRelations> _collectionDepart = new LongSparseArray<DepartWithCountryRelations>();
      // Over the whole table the key maps can grow large; the fetch helpers split more than 999
      // keys into several queries.
      while (_cursor.moveToNext()) {
        if (!_cursor.isNull(_cursorIndexOfCountryId)) {
          final long _tmpKey = _cursor.getLong(_cursorIndexOfCountryId);
          _collectionCountry.put(_tmpKey, null);
        }
        if (!_cursor.isNull(_cursorIndexOfDepartCityId)) {
          final long _tmpKey_1 = _cursor.getLong(_cursorIndexOfDepartCityId);
          _collectionDepart.put(_tmpKey_1, null);
        }
      }
      // Rewind before the build pass.
      _cursor.moveToPosition(-1);
      // Fills the country map for every country that appears in the table.
      __fetchRelationshipCountryEntityAskzHtkzDataStorageDatabaseEntityDirectionsCountryEntity(_collectionCountry);
      __fetchRelationshipDepartCitiesEntityAskzHtkzDataStorageDatabaseEntityDirectionsDepartWithCountryRelations(_collectionDepart);
      final List<DestinationRelation> _result = new ArrayList<DestinationRelation>(_cursor.getCount());
      // One relation per row of the table, in countryId order.
      while(_cursor.moveToNext()) {
        final DestinationRelation _item;
        final DirectionsEntity _tmpFirst;
        if (_cursor.isNull(_cursorIndexOfId) && _cursor.isNull(_cursorIndexOfCountryId) && _cursor.isNull(_cursorIndexOfDepartCityId) && _cursor.isNull(_cursorIndexOfRegionsId) && _cursor.isNull(_cursorIndexOfNights) && _cursor.isNull(_cursorIndexOfDays) && _cursor.isNull(_cursorIndexOfDirectionId) && _cursor.isNull(_cursorIndexOfDates) && _cursor.isNull(_cursorIndexOfMinPrice) && _cursor.isNull(_cursorIndexOfMinStartDate) && _cursor.isNull(_cursorIndexOfPopularity) && _cursor.isNull(_cursorIndexOfCanChooseAnyDate)) {
          _tmpFirst = null;
        } else {
          final int _tmpId;
          _tmpId = _cursor.getInt(_cursorIndexOfId);
          final int _tmpCountryId;
          _tmpCountryId = _cursor.getInt(_cursorIndexOfCountryId);
          final int _tmpDepartCityId;
          _tmpDepartCityId = _cursor.getInt(_cursorIndexOfDepartCityId);
          final List<Integer> _tmpRegionsId;
          final String _tmp;
          if (_cursor.isNull(_cursorIndexOfRegionsId)) {
            _tmp = null;
          } else {
            _tmp = _cursor.getString(_cursorIndexOfRegionsId);
          }
          final List<Integer> _tmp_1 = _tmp == null ? null : __intConverter.toList(_tmp);
          if (_tmp_1 == null) {
            throw new IllegalStateException("Expected non-null java.util.List<java.lang.Integer>, but it was null.");
          } else {
            _tmpRegionsId = _tmp_1;
          }
          final List<Integer> _tmpNights;
          final String _tmp_2;
          if (_cursor.isNull(_cursorIndexOfNights)) {
            _tmp_2 = null;
          } else {
            _tmp_2 = _cursor.getString(_cursorIndexOfNights);
          }
          final List<Integer> _tmp_3 = _tmp_2 == null ? null : __intConverter.toList(_tmp_2);
          if (_tmp_3 == null) {
            throw new IllegalStateException("Expected non-null java.util.List<java.lang.Integer>, but it was null.");
          } else {
            _tmpNights = _tmp_3;
          }
          final List<Integer> _tmpDays;
          final String _tmp_4;
          if (_cursor.isNull(_cursorIndexOfDays)) {
            _tmp_4 = null;
          } else {
            _tmp_4 = _cursor.getString(_cursorIndexOfDays);
          }
          _tmpDays = _tmp_4 == null ? null : __intConverter.toList(_tmp_4);
          final int _tmpDirectionId;
          _tmpDirectionId = _cursor.getInt(_cursorIndexOfDirectionId);
          final List<String> _tmpDates;
          final String _tmp_5;
          if (_cursor.isNull(_cursorIndexOfDates)) {
            _tmp_5 = null;
          } else {
            _tmp_5 = _cursor.getString(_cursorIndexOfDates);
          }
          _tmpDates = _tmp_5 == null ? null : __stringConverter.toList(_tmp_5);
          final int _tmpMinPrice;
          _tmpMinPrice = _cursor.getInt(_cursorIndexOfMinPrice);
          final String _tmpMinStartDate;
          if (_cursor.isNull(_cursorIndexOfMinStartDate)) {
            _tmpMinStartDate = null;
          } else {
            _tmpMinStartDate = _cursor.getString(_cursorIndexOfMinStartDate);
          }
          final int _tmpPopularity;
          _tmpPopularity = _cursor.getInt(_cursorIndexOfPopularity);
          final boolean _tmpCanChooseAnyDate;
          final int _tmp_6;
          _tmp_6 = _cursor.getInt(_cursorIndexOfCanChooseAnyDate);
          _tmpCanChooseAnyDate = _tmp_6 != 0;
          _tmpFirst = new DirectionsEntity(_tmpId,_tmpCountryId,_tmpDepartCityId,_tmpRegionsId,_tmpNights,_tmpDays,_tmpDirectionId,_tmpDates,_tmpMinPrice,_tmpMinStartDate,_tmpPopularity,_tmpCanChooseAnyDate);
        }
        final CountryEntity _tmpCountry_1;
        if (_cursor.isNull(_cursorIndexOfCountryId)) {
          _tmpCountry_1 = null;
        } else {
          final long _tmpKey_2 = _cursor.getLong(_cursorIndexOfCountryId);
          _tmpCountry_1 = _collectionCountry.get(_tmpKey_2);
        }
        final DepartWithCountryRelations _tmpDepart_1;
        if (_cursor.isNull(_cursorIndexOfDepartCityId)) {
          _tmpDepart_1 = null;
        } else {
          final long _tmpKey_3 = _cursor.getLong(_cursorIndexOfDepartCityId);
          // Departure city with its country, or null when the id had no DepartCitiesEntity row.
          _tmpDepart_1 = _collectionDepart.get(_tmpKey_3);
        }
        _item = new DestinationRelation(_tmpFirst,_tmpCountry_1,_tmpDepart_1);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // List form with the same SQL as getDestinationByDepartAndCountry: every matching row becomes a
  // relation rather than only the first.
  @Override
  public List<DestinationRelation> getDestinationListByDepartAndCountry(final int departId,
      final int countryId) {
    final String _sql = "SELECT * FROM DirectionsEntity WHERE departCityId=? AND countryId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, departId);
    _argIndex = 2;
    // countryId fills the second placeholder, after departId.
    _statement.bindLong(_argIndex, countryId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, true, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfCountryId = CursorUtil.getColumnIndexOrThrow(_cursor, "countryId");
      final int _cursorIndexOfDepartCityId = CursorUtil.getColumnIndexOrThrow(_cursor, "departCityId");
      final int _cursorIndexOfRegionsId = CursorUtil.getColumnIndexOrThrow(_cursor, "regionsId");
      final int _cursorIndexOfNights = CursorUtil.getColumnIndexOrThrow(_cursor, "nights");
      final int _cursorIndexOfDays = CursorUtil.getColumnIndexOrThrow(_cursor, "days");
      final int _cursorIndexOfDirectionId = CursorUtil.getColumnIndexOrThrow(_cursor, "directionId");
      final int _cursorIndexOfDates = CursorUtil.getColumnIndexOrThrow(_cursor, "dates");
      final int _cursorIndexOfMinPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "minPrice");
      final int _cursorIndexOfMinStartDate = CursorUtil.getColumnIndexOrThrow(_cursor, "minStartDate");
      final int _cursorIndexOfPopularity = CursorUtil.getColumnIndexOrThrow(_cursor, "popularity");
      final int _cursorIndexOfCanChooseAnyDate = CursorUtil.getColumnIndexOrThrow(_cursor, "canChooseAnyDate");
      final LongSparseArray<CountryEntity> _collectionCountry = new LongSparseArray<CountryEntity>();
      final LongSparseArray<DepartWithCountryRelations> _collectionDepart = new LongSparseArray<DepartWithCountryRelations>();
      // Key pass for the rows that match both ids.
      while (_cursor.moveToNext()) {
        if (!_cursor.isNull(_cursorIndexOfCountryId)) {
          final long _tmpKey = _cursor.getLong(_cursorIndexOfCountryId);
          _collectionCountry.put(_tmpKey, null);
        }
        if (!_cursor.isNull(_cursorIndexOfDepartCityId)) {
          final long _tmpKey_1 = _cursor.getLong(_cursorIndexOfDepartCityId);
          _collectionDepart.put(_tmpKey_1, null);
        }
      }
      _cursor.moveToPosition(-1);
      __fetchRelationshipCountryEntityAskzHtkzDataStorageDatabaseEntityDirectionsCountryEntity(_collectionCountry);
      __fetchRelationshipDepartCitiesEntityAskzHtkzDataStorageDatabaseEntityDirectionsDepartWithCountryRelations(_collectionDepart);
      final List<DestinationRelation> _result = new ArrayList<DestinationRelation>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final DestinationRelation _item;
        final DirectionsEntity _tmpFirst;
        // Direction part is null only for a row whose every column is NULL.
        if (_cursor.isNull(_cursorIndexOfId) && _cursor.isNull(_cursorIndexOfCountryId) && _cursor.isNull(_cursorIndexOfDepartCityId) && _cursor.isNull(_cursorIndexOfRegionsId) && _cursor.isNull(_cursorIndexOfNights) && _cursor.isNull(_cursorIndexOfDays) && _cursor.isNull(_cursorIndexOfDirectionId) && _cursor.isNull(_cursorIndexOfDates) && _cursor.isNull(_cursorIndexOfMinPrice) && _cursor.isNull(_cursorIndexOfMinStartDate) && _cursor.isNull(_cursorIndexOfPopularity) && _cursor.isNull(_cursorIndexOfCanChooseAnyDate)) {
          _tmpFirst = null;
        } else {
          final int _tmpId;
          _tmpId = _cursor.getInt(_cursorIndexOfId);
          final int _tmpCountryId;
          _tmpCountryId = _cursor.getInt(_cursorIndexOfCountryId);
          final int _tmpDepartCityId;
          _tmpDepartCityId = _cursor.getInt(_cursorIndexOfDepartCityId);
          final List<Integer> _tmpRegionsId;
          final String _tmp;
          if (_cursor.isNull(_cursorIndexOfRegionsId)) {
            _tmp = null;
          } else {
            _tmp = _cursor.getString(_cursorIndexOfRegionsId);
          }
          final List<Integer> _tmp_1 = _tmp == null ? null : __intConverter.toList(_tmp);
          if (_tmp_1 == null) {
            throw new IllegalStateException("Expected non-null java.util.List<java.lang.Integer>, but it was null.");
          } else {
            _tmpRegionsId = _tmp_1;
          }
          final List<Integer> _tmpNights;
          final String _tmp_2;
          if (_cursor.isNull(_cursorIndexOfNights)) {
            _tmp_2 = null;
          } else {
            _tmp_2 = _cursor.getString(_cursorIndexOfNights);
          }
          final List<Integer> _tmp_3 = _tmp_2 == null ? null : __intConverter.toList(_tmp_2);
          if (_tmp_3 == null) {
            throw new IllegalStateException("Expected non-null java.util.List<java.lang.Integer>, but it was null.");
          } else {
            _tmpNights = _tmp_3;
          }
          final List<Integer> _tmpDays;
          final String _tmp_4;
          if (_cursor.isNull(_cursorIndexOfDays)) {
            _tmp_4 = null;
          } else {
            _tmp_4 = _cursor.getString(_cursorIndexOfDays);
          }
          _tmpDays = _tmp_4 == null ? null : __intConverter.toList(_tmp_4);
          final int _tmpDirectionId;
          _tmpDirectionId = _cursor.getInt(_cursorIndexOfDirectionId);
          final List<String> _tmpDates;
          final String _tmp_5;
          if (_cursor.isNull(_cursorIndexOfDates)) {
            _tmp_5 = null;
          } else {
            _tmp_5 = _cursor.getString(_cursorIndexOfDates);
          }
          _tmpDates = _tmp_5 == null ? null : __stringConverter.toList(_tmp_5);
          final int _tmpMinPrice;
          _tmpMinPrice = _cursor.getInt(_cursorIndexOfMinPrice);
          final String _tmpMinStartDate;
          if (_cursor.isNull(_cursorIndexOfMinStartDate)) {
            _tmpMinStartDate = null;
          } else {
            _tmpMinStartDate = _cursor.getString(_cursorIndexOfMinStartDate);
          }
          final int _tmpPopularity;
          _tmpPopularity = _cursor.getInt(_cursorIndexOfPopularity);
          final boolean _tmpCanChooseAnyDate;
          final int _tmp_6;
          _tmp_6 = _cursor.getInt(_cursorIndexOfCanChooseAnyDate);
          _tmpCanChooseAnyDate = _tmp_6 != 0;
          _tmpFirst = new DirectionsEntity(_tmpId,_tmpCountryId,_tmpDepartCityId,_tmpRegionsId,_tmpNights,_tmpDays,_tmpDirectionId,_tmpDates,_tmpMinPrice,_tmpMinStartDate,_tmpPopularity,_tmpCanChooseAnyDate);
        }
        final CountryEntity _tmpCountry_1;
        if (_cursor.isNull(_cursorIndexOfCountryId)) {
          _tmpCountry_1 = null;
        } else {
          final long _tmpKey_2 = _cursor.getLong(_cursorIndexOfCountryId);
          _tmpCountry_1 = _collectionCountry.get(_tmpKey_2);
        }
        final DepartWithCountryRelations _tmpDepart_1;
        if (_cursor.isNull(_cursorIndexOfDepartCityId)) {
          _tmpDepart_1 = null;
        } else {
          final long _tmpKey_3 = _cursor.getLong(_cursorIndexOfDepartCityId);
          _tmpDepart_1 = _collectionDepart.get(_tmpKey_3);
        }
        _item = new DestinationRelation(_tmpFirst,_tmpCountry_1,_tmpDepart_1);
        // Appended in cursor order, which this SQL leaves open.
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Returns every direction to countryId from any departure city, each with its country and
  // departure city; row order is left open by the SQL.
  @Override
  public List<DestinationRelation> getDestinationListByCountry(final int countryId) {
    final String _sql = "SELECT * FROM DirectionsEntity WHERE countryId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, countryId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, true, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfCountryId = CursorUtil.getColumnIndexOrThrow(_cursor, "countryId");
      final int _cursorIndexOfDepartCityId = CursorUtil.getColumnIndexOrThrow(_cursor, "departCityId");
      final int _cursorIndexOfRegionsId = CursorUtil.getColumnIndexOrThrow(_cursor, "regionsId");
      final int _cursorIndexOfNights = CursorUtil.getColumnIndexOrThrow(_cursor, "nights");
      final int _cursorIndexOfDays = CursorUtil.getColumnIndexOrThrow(_cursor, "days");
      final int _cursorIndexOfDirectionId = CursorUtil.getColumnIndexOrThrow(_cursor, "directionId");
      final int _cursorIndexOfDates = CursorUtil.getColumnIndexOrThrow(_cursor, "dates");
      final int _cursorIndexOfMinPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "minPrice");
      final int _cursorIndexOfMinStartDate = CursorUtil.getColumnIndexOrThrow(_cursor, "minStartDate");
      final int _cursorIndexOfPopularity = CursorUtil.getColumnIndexOrThrow(_cursor, "popularity");
      final int _cursorIndexOfCanChooseAnyDate = CursorUtil.getColumnIndexOrThrow(_cursor, "canChooseAnyDate");
      final LongSparseArray<CountryEntity> _collectionCountry = new LongSparseArray<CountryEntity>();
      final LongSparseArray<DepartWithCountryRelations> _collectionDepart = new LongSparseArray<DepartWithCountryRelations>();
      // All rows here share one countryId, so the country map ends with at most one key while
      // departure-city keys can be many.
      while (_cursor.moveToNext()) {
        if (!_cursor.isNull(_cursorIndexOfCountryId)) {
          final long _tmpKey = _cursor.getLong(_cursorIndexOfCountryId);
          _collectionCountry.put(_tmpKey, null);
        }
        if (!_cursor.isNull(_cursorIndexOfDepartCityId)) {
          final long _tmpKey_1 = _cursor.getLong(_cursorIndexOfDepartCityId);
          _collectionDepart.put(_tmpKey_1, null);
        }
      }
      // Rewind so the build loop starts at row 0.
      _cursor.moveToPosition(-1);
      // One country query for the single key, if any rows matched.
      __fetchRelationshipCountryEntityAskzHtkzDataStorageDatabaseEntityDirectionsCountryEntity(_collectionCountry);
      __fetchRelationshipDepartCitiesEntityAskzHtkzDataStorageDatabaseEntityDirectionsDepartWithCountryRelations(_collectionDepart);
      final List<DestinationRelation> _result = new ArrayList<DestinationRelation>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final DestinationRelation _item;
        final DirectionsEntity _tmpFirst;
        // Same all-NULL rule for the direction part as in the other relation readers.
        if (_cursor.isNull(_cursorIndexOfId) && _cursor.isNull(_cursorIndexOfCountryId) && _cursor.isNull(_cursorIndexOfDepartCityId) && _cursor.isNull(_cursorIndexOfRegionsId) && _cursor.isNull(_cursorIndexOfNights) && _cursor.isNull(_cursorIndexOfDays) && _cursor.isNull(_cursorIndexOfDirectionId) && _cursor.isNull(_cursorIndexOfDates) && _cursor.isNull(_cursorIndexOfMinPrice) && _cursor.isNull(_cursorIndexOfMinStartDate) && _cursor.isNull(_cursorIndexOfPopularity) && _cursor.isNull(_cursorIndexOfCanChooseAnyDate)) {
          _tmpFirst = null;
        } else {
          final int _tmpId;
          _tmpId = _cursor.getInt(_cursorIndexOfId);
          final int _tmpCountryId;
          _tmpCountryId = _cursor.getInt(_cursorIndexOfCountryId);
          final int _tmpDepartCityId;
          _tmpDepartCityId = _cursor.getInt(_cursorIndexOfDepartCityId);
          final List<Integer> _tmpRegionsId;
          final String _tmp;
          if (_cursor.isNull(_cursorIndexOfRegionsId)) {
            _tmp = null;
          } else {
            _tmp = _cursor.getString(_cursorIndexOfRegionsId);
          }
          final List<Integer> _tmp_1 = _tmp == null ? null : __intConverter.toList(_tmp);
          if (_tmp_1 == null) {
            throw new IllegalStateException("Expected non-null java.util.List<java.lang.Integer>, but it was null.");
          } else {
            _tmpRegionsId = _tmp_1;
          }
          final List<Integer> _tmpNights;
          final String _tmp_2;
          if (_cursor.isNull(_cursorIndexOfNights)) {
            _tmp_2 = null;
          } else {
            _tmp_2 = _cursor.getString(_cursorIndexOfNights);
          }
          final List<Integer> _tmp_3 = _tmp_2 == null ? null : __intConverter.toList(_tmp_2);
          if (_tmp_3 == null) {
            throw new IllegalStateException("Expected non-null java.util.List<java.lang.Integer>, but it was null.");
          } else {
            _tmpNights = _tmp_3;
          }
          final List<Integer> _tmpDays;
          final String _tmp_4;
          if (_cursor.isNull(_cursorIndexOfDays)) {
            _tmp_4 = null;
          } else {
            _tmp_4 = _cursor.getString(_cursorIndexOfDays);
          }
          _tmpDays = _tmp_4 == null ? null : __intConverter.toList(_tmp_4);
          final int _tmpDirectionId;
          _tmpDirectionId = _cursor.getInt(_cursorIndexOfDirectionId);
          final List<String> _tmpDates;
          final String _tmp_5;
          if (_cursor.isNull(_cursorIndexOfDates)) {
            _tmp_5 = null;
          } else {
            _tmp_5 = _cursor.getString(_cursorIndexOfDates);
          }
          _tmpDates = _tmp_5 == null ? null : __stringConverter.toList(_tmp_5);
          final int _tmpMinPrice;
          _tmpMinPrice = _cursor.getInt(_cursorIndexOfMinPrice);
          final String _tmpMinStartDate;
          if (_cursor.isNull(_cursorIndexOfMinStartDate)) {
            _tmpMinStartDate = null;
          } else {
            _tmpMinStartDate = _cursor.getString(_cursorIndexOfMinStartDate);
          }
          final int _tmpPopularity;
          _tmpPopularity = _cursor.getInt(_cursorIndexOfPopularity);
          final boolean _tmpCanChooseAnyDate;
          final int _tmp_6;
          _tmp_6 = _cursor.getInt(_cursorIndexOfCanChooseAnyDate);
          _tmpCanChooseAnyDate = _tmp_6 != 0;
          _tmpFirst = new DirectionsEntity(_tmpId,_tmpCountryId,_tmpDepartCityId,_tmpRegionsId,_tmpNights,_tmpDays,_tmpDirectionId,_tmpDates,_tmpMinPrice,_tmpMinStartDate,_tmpPopularity,_tmpCanChooseAnyDate);
        }
        final CountryEntity _tmpCountry_1;
        if (_cursor.isNull(_cursorIndexOfCountryId)) {
          _tmpCountry_1 = null;
        } else {
          final long _tmpKey_2 = _cursor.getLong(_cursorIndexOfCountryId);
          _tmpCountry_1 = _collectionCountry.get(_tmpKey_2);
        }
        final DepartWithCountryRelations _tmpDepart_1;
        if (_cursor.isNull(_cursorIndexOfDepartCityId)) {
          _tmpDepart_1 = null;
        } else {
          final long _tmpKey_3 = _cursor.getLong(_cursorIndexOfDepartCityId);
          _tmpDepart_1 = _collectionDepart.get(_tmpKey_3);
        }
        _item = new DestinationRelation(_tmpFirst,_tmpCountry_1,_tmpDepart_1);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Returns the relation for the first row whose countryId matches, or null; with no ORDER BY the
  // SQL leaves open which departure city that row has.
  @Override
  public DestinationRelation getDestinationByCountry(final int countryId) {
    final String _sql = "SELECT * FROM DirectionsEntity WHERE countryId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, countryId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, true, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfCountryId = CursorUtil.getColumnIndexOrThrow(_cursor, "countryId");
      final int _cursorIndexOfDepartCityId = CursorUtil.getColumnIndexOrThrow(_cursor, "departCityId");
      final int _cursorIndexOfRegionsId = CursorUtil.getColumnIndexOrThrow(_cursor, "regionsId");
      final int _cursorIndexOfNights = CursorUtil.getColumnIndexOrThrow(_cursor, "nights");
      final int _cursorIndexOfDays = CursorUtil.getColumnIndexOrThrow(_cursor, "days");
      final int _cursorIndexOfDirectionId = CursorUtil.getColumnIndexOrThrow(_cursor, "directionId");
      final int _cursorIndexOfDates = CursorUtil.getColumnIndexOrThrow(_cursor, "dates");
      final int _cursorIndexOfMinPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "minPrice");
      final int _cursorIndexOfMinStartDate = CursorUtil.getColumnIndexOrThrow(_cursor, "minStartDate");
      final int _cursorIndexOfPopularity = CursorUtil.getColumnIndexOrThrow(_cursor, "popularity");
      final int _cursorIndexOfCanChooseAnyDate = CursorUtil.getColumnIndexOrThrow(_cursor, "canChooseAnyDate");
      final LongSparseArray<CountryEntity> _collectionCountry = new LongSparseArray<CountryEntity>();
      final LongSparseArray<DepartWithCountryRelations> _collectionDepart = new LongSparseArray<DepartWithCountryRelations>();
      // Keys are gathered from every matching row, although only the first row is turned into a
      // result below.
      while (_cursor.moveToNext()) {
        if (!_cursor.isNull(_cursorIndexOfCountryId)) {
          final long _tmpKey = _cursor.getLong(_cursorIndexOfCountryId);
          _collectionCountry.put(_tmpKey, null);
        }
        if (!_cursor.isNull(_cursorIndexOfDepartCityId)) {
          final long _tmpKey_1 = _cursor.getLong(_cursorIndexOfDepartCityId);
          _collectionDepart.put(_tmpKey_1, null);
        }
      }
      _cursor.moveToPosition(-1);
      __fetchRelationshipCountryEntityAskzHtkzDataStorageDatabaseEntityDirectionsCountryEntity(_collectionCountry);
      __fetchRelationshipDepartCitiesEntityAskzHtkzDataStorageDatabaseEntityDirectionsDepartWithCountryRelations(_collectionDepart);
      final DestinationRelation _result;
      // moveToFirst is false when no direction goes to this country, giving the null return.
      if(_cursor.moveToFirst()) {
        final DirectionsEntity _tmpFirst;
        if (_cursor.isNull(_cursorIndexOfId) && _cursor.isNull(_cursorIndexOfCountryId) && _cursor.isNull(_cursorIndexOfDepartCityId) && _cursor.isNull(_cursorIndexOfRegionsId) && _cursor.isNull(_cursorIndexOfNights) && _cursor.isNull(_cursorIndexOfDays) && _cursor.isNull(_cursorIndexOfDirectionId) && _cursor.isNull(_cursorIndexOfDates) && _cursor.isNull(_cursorIndexOfMinPrice) && _cursor.isNull(_cursorIndexOfMinStartDate) && _cursor.isNull(_cursorIndexOfPopularity) && _cursor.isNull(_cursorIndexOfCanChooseAnyDate)) {
          _tmpFirst = null;
        } else {
          final int _tmpId;
          _tmpId = _cursor.getInt(_cursorIndexOfId);
          final int _tmpCountryId;
          _tmpCountryId = _cursor.getInt(_cursorIndexOfCountryId);
          final int _tmpDepartCityId;
          _tmpDepartCityId = _cursor.getInt(_cursorIndexOfDepartCityId);
          final List<Integer> _tmpRegionsId;
          final String _tmp;
          if (_cursor.isNull(_cursorIndexOfRegionsId)) {
            _tmp = null;
          } else {
            _tmp = _cursor.getString(_cursorIndexOfRegionsId);
          }
          final List<Integer> _tmp_1 = _tmp == null ? null : __intConverter.toList(_tmp);
          if (_tmp_1 == null) {
            throw new IllegalStateException("Expected non-null java.util.List<java.lang.Integer>, but it was null.");
          } else {
            _tmpRegionsId = _tmp_1;
          }
          final List<Integer> _tmpNights;
          final String _tmp_2;
          if (_cursor.isNull(_cursorIndexOfNights)) {
            _tmp_2 = null;
          } else {
            _tmp_2 = _cursor.getString(_cursorIndexOfNights);
          }
          final List<Integer> _tmp_3 = _tmp_2 == null ? null : __intConverter.toList(_tmp_2);
          if (_tmp_3 == null) {
            throw new IllegalStateException("Expected non-null java.util.List<java.lang.Integer>, but it was null.");
          } else {
            _tmpNights = _tmp_3;
          }
          final List<Integer> _tmpDays;
          final String _tmp_4;
          if (_cursor.isNull(_cursorIndexOfDays)) {
            _tmp_4 = null;
          } else {
            _tmp_4 = _cursor.getString(_cursorIndexOfDays);
          }
          _tmpDays = _tmp_4 == null ? null : __intConverter.toList(_tmp_4);
          final int _tmpDirectionId;
          _tmpDirectionId = _cursor.getInt(_cursorIndexOfDirectionId);
          final List<String> _tmpDates;
          final String _tmp_5;
          if (_cursor.isNull(_cursorIndexOfDates)) {
            _tmp_5 = null;
          } else {
            _tmp_5 = _cursor.getString(_cursorIndexOfDates);
          }
          _tmpDates = _tmp_5 == null ? null : __stringConverter.toList(_tmp_5);
          final int _tmpMinPrice;
          _tmpMinPrice = _cursor.getInt(_cursorIndexOfMinPrice);
          final String _tmpMinStartDate;
          if (_cursor.isNull(_cursorIndexOfMinStartDate)) {
            _tmpMinStartDate = null;
          } else {
            _tmpMinStartDate = _cursor.getString(_cursorIndexOfMinStartDate);
          }
          final int _tmpPopularity;
          _tmpPopularity = _cursor.getInt(_cursorIndexOfPopularity);
          final boolean _tmpCanChooseAnyDate;
          final int _tmp_6;
          _tmp_6 = _cursor.getInt(_cursorIndexOfCanChooseAnyDate);
          _tmpCanChooseAnyDate = _tmp_6 != 0;
          _tmpFirst = new DirectionsEntity(_tmpId,_tmpCountryId,_tmpDepartCityId,_tmpRegionsId,_tmpNights,_tmpDays,_tmpDirectionId,_tmpDates,_tmpMinPrice,_tmpMinStartDate,_tmpPopularity,_tmpCanChooseAnyDate);
        }
        final CountryEntity _tmpCountry_1;
        if (_cursor.isNull(_cursorIndexOfCountryId)) {
          _tmpCountry_1 = null;
        } else {
          final long _tmpKey_2 = _cursor.getLong(_cursorIndexOfCountryId);
          _tmpCountry_1 = _collectionCountry.get(_tmpKey_2);
        }
        final DepartWithCountryRelations _tmpDepart_1;
        if (_cursor.isNull(_cursorIndexOfDepartCityId)) {
          _tmpDepart_1 = null;
        } else {
          final long _tmpKey_3 = _cursor.getLong(_cursorIndexOfDepartCityId);
          _tmpDepart_1 = _collectionDepart.get(_tmpKey_3);
        }
        _result = new DestinationRelation(_tmpFirst,_tmpCountry_1,_tmpDepart_1);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Returns the relation for the first direction leaving from departId, where first means the
  // lowest countryId because of the ORDER BY; null when none match.
  @Override
  public DestinationRelation getDestinationByDepart(final int departId) {
    final String _sql = "SELECT * FROM DirectionsEntity WHERE departCityId=? ORDER BY countryId";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, departId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, true, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfCountryId = CursorUtil.getColumnIndexOrThrow(_cursor, "countryId");
      final int _cursorIndexOfDepartCityId = CursorUtil.getColumnIndexOrThrow(_cursor, "departCityId");
      final int _cursorIndexOfRegionsId = CursorUtil.getColumnIndexOrThrow(_cursor, "regionsId");
      final int _cursorIndexOfNights = CursorUtil.getColumnIndexOrThrow(_cursor, "nights");
      final int _cursorIndexOfDays = CursorUtil.getColumnIndexOrThrow(_cursor, "days");
      final int _cursorIndexOfDirectionId = CursorUtil.getColumnIndexOrThrow(_cursor, "directionId");
      final int _cursorIndexOfDates = CursorUtil.getColumnIndexOrThrow(_cursor, "dates");
      final int _cursorIndexOfMinPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "minPrice");
      final int _cursorIndexOfMinStartDate = CursorUtil.getColumnIndexOrThrow(_cursor, "minStartDate");
      final int _cursorIndexOfPopularity = CursorUtil.getColumnIndexOrThrow(_cursor, "popularity");
      final int _cursorIndexOfCanChooseAnyDate = CursorUtil.getColumnIndexOrThrow(_cursor, "canChooseAnyDate");
      final LongSparseArray<CountryEntity> _collectionCountry = new LongSparseArray<CountryEntity>();
      final LongSparseArray<DepartWithCountryRelations> _collectionDepart = new LongSparseArray<DepartWithCountryRelations>();
      // Key pass over every direction from this departure city; all share one departCityId, so the
      // departure map holds at most one key.
      while (_cursor.moveToNext()) {
        if (!_cursor.isNull(_cursorIndexOfCountryId)) {
          final long _tmpKey = _cursor.getLong(_cursorIndexOfCountryId);
          _collectionCountry.put(_tmpKey, null);
        }
        if (!_cursor.isNull(_cursorIndexOfDepartCityId)) {
          final long _tmpKey_1 = _cursor.getLong(_cursorIndexOfDepartCityId);
          _collectionDepart.put(_tmpKey_1, null);
        }
      }
      _cursor.moveToPosition(-1);
      __fetchRelationshipCountryEntityAskzHtkzDataStorageDatabaseEntityDirectionsCountryEntity(_collectionCountry);
      __fetchRelationshipDepartCitiesEntityAskzHtkzDataStorageDatabaseEntityDirectionsDepartWithCountryRelations(_collectionDepart);
      final DestinationRelation _result;
      // moveToFirst lands on the row with the smallest countryId; ties on countryId leave the
      // choice to SQLite.
      if(_cursor.moveToFirst()) {
        final DirectionsEntity _tmpFirst;
        if (_cursor.isNull(_cursorIndexOfId) && _cursor.isNull(_cursorIndexOfCountryId) && _cursor.isNull(_cursorIndexOfDepartCityId) && _cursor.isNull(_cursorIndexOfRegionsId) && _cursor.isNull(_cursorIndexOfNights) && _cursor.isNull(_cursorIndexOfDays) && _cursor.isNull(_cursorIndexOfDirectionId) && _cursor.isNull(_cursorIndexOfDates) && _cursor.isNull(_cursorIndexOfMinPrice) && _cursor.isNull(_cursorIndexOfMinStartDate) && _cursor.isNull(_cursorIndexOfPopularity) && _cursor.isNull(_cursorIndexOfCanChooseAnyDate)) {
          _tmpFirst = null;
        } else {
          final int _tmpId;
          _tmpId = _cursor.getInt(_cursorIndexOfId);
          final int _tmpCountryId;
          _tmpCountryId = _cursor.getInt(_cursorIndexOfCountryId);
          final int _tmpDepartCityId;
          _tmpDepartCityId = _cursor.getInt(_cursorIndexOfDepartCityId);
          final List<Integer> _tmpRegionsId;
          final String _tmp;
          if (_cursor.isNull(_cursorIndexOfRegionsId)) {
            _tmp = null;
          } else {
            _tmp = _cursor.getString(_cursorIndexOfRegionsId);
          }
          final List<Integer> _tmp_1 = _tmp == null ? null : __intConverter.toList(_tmp);
          if (_tmp_1 == null) {
            throw new IllegalStateException("Expected non-null java.util.List<java.lang.Integer>, but it was null.");
          } else {
            _tmpRegionsId = _tmp_1;
          }
          final List<Integer> _tmpNights;
          final String _tmp_2;
          if (_cursor.isNull(_cursorIndexOfNights)) {
            _tmp_2 = null;
          } else {
            _tmp_2 = _cursor.getString(_cursorIndexOfNights);
          }
          final List<Integer> _tmp_3 = _tmp_2 == null ? null : __intConverter.toList(_tmp_2);
          if (_tmp_3 == null) {
            throw new IllegalStateException("Expected non-null java.util.List<java.lang.Integer>, but it was null.");
          } else {
            _tmpNights = _tmp_3;
          }
          final List<Integer> _tmpDays;
          final String _tmp_4;
          if (_cursor.isNull(_cursorIndexOfDays)) {
            _tmp_4 = null;
          } else {
            _tmp_4 = _cursor.getString(_cursorIndexOfDays);
          }
          _tmpDays = _tmp_4 == null ? null : __intConverter.toList(_tmp_4);
          final int _tmpDirectionId;
          _tmpDirectionId = _cursor.getInt(_cursorIndexOfDirectionId);
          final List<String> _tmpDates;
          final String _tmp_5;
          if (_cursor.isNull(_cursorIndexOfDates)) {
            _tmp_5 = null;
          } else {
            _tmp_5 = _cursor.getString(_cursorIndexOfDates);
          }
          _tmpDates = _tmp_5 == null ? null : __stringConverter.toList(_tmp_5);
          final int _tmpMinPrice;
          _tmpMinPrice = _cursor.getInt(_cursorIndexOfMinPrice);
          final String _tmpMinStartDate;
          if (_cursor.isNull(_cursorIndexOfMinStartDate)) {
            _tmpMinStartDate = null;
          } else {
            _tmpMinStartDate = _cursor.getString(_cursorIndexOfMinStartDate);
          }
          final int _tmpPopularity;
          _tmpPopularity = _cursor.getInt(_cursorIndexOfPopularity);
          final boolean _tmpCanChooseAnyDate;
          final int _tmp_6;
          _tmp_6 = _cursor.getInt(_cursorIndexOfCanChooseAnyDate);
          _tmpCanChooseAnyDate = _tmp_6 != 0;
          _tmpFirst = new DirectionsEntity(_tmpId,_tmpCountryId,_tmpDepartCityId,_tmpRegionsId,_tmpNights,_tmpDays,_tmpDirectionId,_tmpDates,_tmpMinPrice,_tmpMinStartDate,_tmpPopularity,_tmpCanChooseAnyDate);
        }
        final CountryEntity _tmpCountry_1;
        if (_cursor.isNull(_cursorIndexOfCountryId)) {
          _tmpCountry_1 = null;
        } else {
          final long _tmpKey_2 = _cursor.getLong(_cursorIndexOfCountryId);
          _tmpCountry_1 = _collectionCountry.get(_tmpKey_2);
        }
        final DepartWithCountryRelations _tmpDepart_1;
        if (_cursor.isNull(_cursorIndexOfDepartCityId)) {
          _tmpDepart_1 = null;
        } else {
          final long _tmpKey_3 = _cursor.getLong(_cursorIndexOfDepartCityId);
          _tmpDepart_1 = _collectionDepart.get(_tmpKey_3);
        }
        _result = new DestinationRelation(_tmpFirst,_tmpCountry_1,_tmpDepart_1);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Returns an empty list, so the database is told of no converter instances it must supply; both
  // converters used here are created as fields.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  // Replaces each null value in _map with the CountryEntity whose id is that key, changing the map
  // in place so callers read results from the object they passed; keys with no CountryEntity row
  // keep null, and an empty map returns at once with no query.
  private void __fetchRelationshipCountryEntityAskzHtkzDataStorageDatabaseEntityDirectionsCountryEntity(
      final LongSparseArray<CountryEntity> _map) {
    if (_map.isEmpty()) {
      return;
    }
    // Large key sets are fetched in batches of 999 to stay within SQLite's bound-argument limit.
    if (_map.size() > 999) {
      // For 2500 keys: keys are copied in ascending order into a batch, the batch is fetched and
      // reset after the 999th and the 1998th key, and the 502 left over are fetched after the
      // loop, three queries in all.
      LongSparseArray<CountryEntity> _tmpInnerMap = new LongSparseArray<CountryEntity>(999);
      int _tmpIndex = 0;
      int _mapIndex = 0;
      final int _limit = _map.size();
      while (_mapIndex < _limit) {
        _tmpInnerMap.put(_map.keyAt(_mapIndex), null);
        _mapIndex++;
        _tmpIndex++;
        if (_tmpIndex == 999) {
          // A batch of exactly 999 keys is not over the limit, so this recursive call takes the
          // single-query path below.
          __fetchRelationshipCountryEntityAskzHtkzDataStorageDatabaseEntityDirectionsCountryEntity(_tmpInnerMap);
          // Every batch key already exists in _map, so putAll only replaces values and never
          // shifts key positions, which keeps the keyAt walk by _mapIndex valid.
          _map.putAll(_tmpInnerMap);
          _tmpInnerMap = new LongSparseArray<CountryEntity>(999);
          _tmpIndex = 0;
        }
      }
      // Flushes the last partial batch; skipped when the key count is an exact multiple of 999,
      // since _tmpIndex was just reset to 0.
      if (_tmpIndex > 0) {
        __fetchRelationshipCountryEntityAskzHtkzDataStorageDatabaseEntityDirectionsCountryEntity(_tmpInnerMap);
        _map.putAll(_tmpInnerMap);
      }
      return;
    }
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // The column order in this SELECT sets the positions 0 to 11 used when reading rows below, so
    // the two must change together.
    _stringBuilder.append("SELECT `id`,`toPretext`,`nameAccusative`,`name`,`alias`,`position`,`visaType`,`countryCode`,`isNeedVaccine`,`entryRulesViewUrl`,`supportsHotelFlow`,`supportsTourFlow` FROM `CountryEntity` WHERE `id` IN (");
    final int _inputSize = _map.size();
    // One placeholder per key; on this path the map holds at most 999 keys.
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    // keyAt walks keys in ascending order, each bound to the next placeholder starting at 1.
    for (int i = 0; i < _map.size(); i++) {
      _stmt.bindLong(_argIndex, _map.keyAt(i));
      _argIndex ++;
    }
    // Copy flag false: this cursor is read in a single pass.
    final Cursor _cursor = DBUtil.query(__db, _stmt, false, null);
    try {
      // If the result had no id column the method would return leaving every value null; with id
      // first in the SELECT list it is found at position 0.
      final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "id");
      if (_itemKeyIndex == -1) {
        return;
      }
      // Positions are set by number rather than looked up by name because they follow the explicit
      // SELECT list above.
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
      while(_cursor.moveToNext()) {
        // A row whose id is NULL cannot be matched to a key and is skipped.
        if (!_cursor.isNull(_itemKeyIndex)) {
          final long _tmpKey;
          _tmpKey = _cursor.getLong(_itemKeyIndex);
          // Only requested ids are stored, so a returned row cannot add a new key to the caller's
          // map.
          final boolean _containsKey = _map.containsKey(_tmpKey);
          if (_containsKey) {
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
            // position and visaType are nullable Integers: NULL stays null instead of becoming 0.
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
            final Integer _tmp;
            if (_cursor.isNull(_cursorIndexOfIsNeedVaccine)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getInt(_cursorIndexOfIsNeedVaccine);
            }
            // isNeedVaccine keeps three states: NULL gives null, 0 gives false, any other integer
            // gives true.
            _tmpIsNeedVaccine = _tmp == null ? null : _tmp != 0;
            final String _tmpEntryRulesViewUrl;
            if (_cursor.isNull(_cursorIndexOfEntryRulesViewUrl)) {
              _tmpEntryRulesViewUrl = null;
            } else {
              _tmpEntryRulesViewUrl = _cursor.getString(_cursorIndexOfEntryRulesViewUrl);
            }
            // supportsHotelFlow and supportsTourFlow are primitive booleans read without a NULL
            // check, unlike isNeedVaccine; non-zero means true.
            final boolean _tmpSupportsHotelFlow;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfSupportsHotelFlow);
            _tmpSupportsHotelFlow = _tmp_1 != 0;
            final boolean _tmpSupportsTourFlow;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfSupportsTourFlow);
            _tmpSupportsTourFlow = _tmp_2 != 0;
            _item_1 = new CountryEntity(_tmpId,_tmpToPretext,_tmpNameAccusative,_tmpName,_tmpAlias,_tmpPosition,_tmpVisaType,_tmpCountryCode,_tmpIsNeedVaccine,_tmpEntryRulesViewUrl,_tmpSupportsHotelFlow,_tmpSupportsTourFlow);
            // Overwrites this key's null placeholder with the entity, which the caller then reads
            // with get(key).
            _map.put(_tmpKey, _item_1);
          }
        }
      }
    } finally {
      // Closed even if building an entity throws.
      _cursor.close();
    }
  }

  // Replaces each null value in _map with a DepartWithCountryRelations for the departure city of
  // that id, pairing the DepartCitiesEntity with the CountryEntity named by its countryId; ids
  // with no row keep null, so loading departure cities also runs the country helper once per
  // batch.
  private void __fetchRelationshipDepartCitiesEntityAskzHtkzDataStorageDatabaseEntityDirectionsDepartWithCountryRelations(
      final LongSparseArray<DepartWithCountryRelations> _map) {
    if (_map.isEmpty()) {
      return;
    }
    // Large key sets are fetched in batches of 999 to stay within SQLite's bound-argument limit.
    if (_map.size() > 999) {
      // Same 999-key batching as the country helper; each batch takes the single-query path,
      // including its own nested country lookup.
      LongSparseArray<DepartWithCountryRelations> _tmpInnerMap = new LongSparseArray<DepartWithCountryRelations>(999);
      int _tmpIndex = 0;
      int _mapIndex = 0;
      final int _limit = _map.size();
      while (_mapIndex < _limit) {
        _tmpInnerMap.put(_map.keyAt(_mapIndex), null);
        _mapIndex++;
        _tmpIndex++;
        if (_tmpIndex == 999) {
          __fetchRelationshipDepartCitiesEntityAskzHtkzDataStorageDatabaseEntityDirectionsDepartWithCountryRelations(_tmpInnerMap);
          // putAll only updates values for keys already in _map, so key positions stay stable
          // while batching.
          _map.putAll(_tmpInnerMap);
          _tmpInnerMap = new LongSparseArray<DepartWithCountryRelations>(999);
          _tmpIndex = 0;
        }
      }
      if (_tmpIndex > 0) {
        __fetchRelationshipDepartCitiesEntityAskzHtkzDataStorageDatabaseEntityDirectionsDepartWithCountryRelations(_tmpInnerMap);
        _map.putAll(_tmpInnerMap);
      }
      return;
    }
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // countryId sits at position 3 in this SELECT, the index both passes below read by number.
    _stringBuilder.append("SELECT `id`,`name`,`alias`,`countryId`,`nameGenitive`,`countryCode`,`alternativeId` FROM `DepartCitiesEntity` WHERE `id` IN (");
    final int _inputSize = _map.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    for (int i = 0; i < _map.size(); i++) {
      _stmt.bindLong(_argIndex, _map.keyAt(i));
      _argIndex ++;
    }
    // Copy flag true, since this cursor is walked twice: once for the cities' country ids, then to
    // build the results.
    final Cursor _cursor = DBUtil.query(__db, _stmt, true, null);
    try {
      // Without an id column the method returns with all values still null, before any country is
      // loaded.
      final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "id");
      if (_itemKeyIndex == -1) {
        return;
      }
      // A fresh key set for the countries of the cities found; it lives only for this call.
      final LongSparseArray<CountryEntity> _collectionCountry = new LongSparseArray<CountryEntity>();
      // Collects the countryId of every returned city from position 3; duplicates collapse, so ten
      // cities in one country give one key.
      while(_cursor.moveToNext()) {
        final long _tmpKey;
        _tmpKey = _cursor.getLong(3);
        _collectionCountry.put(_tmpKey, null);
      }
      // Rewind so the build pass starts at row 0; the key loop left the cursor past the end.
      _cursor.moveToPosition(-1);
      // Fills the country map before any DepartWithCountryRelations is built, since each one takes
      // its country from that map.
      __fetchRelationshipCountryEntityAskzHtkzDataStorageDatabaseEntityDirectionsCountryEntity(_collectionCountry);
      final int _cursorIndexOfId = 0;
      final int _cursorIndexOfName = 1;
      final int _cursorIndexOfAlias = 2;
      final int _cursorIndexOfCountryId = 3;
      final int _cursorIndexOfNameGenitive = 4;
      final int _cursorIndexOfCountryCode = 5;
      final int _cursorIndexOfAlternativeId = 6;
      while(_cursor.moveToNext()) {
        // A row whose id is NULL is skipped, as it cannot match a requested key.
        if (!_cursor.isNull(_itemKeyIndex)) {
          final long _tmpKey_1;
          _tmpKey_1 = _cursor.getLong(_itemKeyIndex);
          // Rows for unrequested ids are skipped, so the caller's map gains no new keys.
          final boolean _containsKey = _map.containsKey(_tmpKey_1);
          if (_containsKey) {
            final DepartWithCountryRelations _item_1;
            final DepartCitiesEntity _tmpFirst;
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
            // countryId is a primitive int in DepartCitiesEntity, while alternativeId below is a
            // nullable Integer.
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
            _tmpFirst = new DepartCitiesEntity(_tmpId,_tmpName,_tmpAlias,_tmpCountryId,_tmpNameGenitive,_tmpCountryCode,_tmpAlternativeId);
            final CountryEntity _tmpSecond_1;
            final long _tmpKey_2;
            _tmpKey_2 = _cursor.getLong(_cursorIndexOfCountryId);
            // A countryId with no CountryEntity row yields null as the second part of the pair.
            _tmpSecond_1 = _collectionCountry.get(_tmpKey_2);
            _item_1 = new DepartWithCountryRelations(_tmpFirst,_tmpSecond_1);
            // Stores the pair under the city's id, replacing the null placeholder the caller put
            // there.
            _map.put(_tmpKey_1, _item_1);
          }
        }
      }
    } finally {
      // Closed whether or not building succeeds.
      _cursor.close();
    }
  }
}
