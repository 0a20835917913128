/*
 * Keeps the table of countries and answers the lookups built on it. addCounties upserts a list in
 * one transaction, and clearTable deletes every row through a reusable statement, so calling
 * clearTable and then addCounties replaces the table's contents. Each read runs one SQL query and
 * maps every cursor row to a CountryEntity by the same column-by-column steps: nullable text and
 * numbers stay null, and booleans are stored as integers 1 and 0. Several reads hide countries
 * whose position is 0 and order the rest by position, and two reads join DirectionsEntity to limit
 * the countries to one departure city.
 */
package kz.dalbera.data.storage.database.dao.directions;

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

import kz.dalbera.data.storage.database.entity.directions.CountryEntity;

/**
 * Room DAO for CountryEntity. The joins read DirectionsEntity, where each direction names its
 * country and departure city.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class CountryInfoDao_Impl implements CountryInfoDao {
  private final RoomDatabase __db;

  // Holds the upsert statement. bind must fill all twelve placeholders in the order the columns
  // are listed in createQuery, which is also the order of the CountryEntity constructor arguments
  // used by the reads.
  private final EntityInsertionAdapter<CountryEntity> __insertionAdapterOfCountryEntity;

  // Compiled DELETE statement kept between clearTable calls. Each call acquires it and must
  // release it, even on failure.
  private final SharedSQLiteStatement __preparedStmtOfClearTable;

  // Builds the insertion adapter and the shared DELETE statement once. Every method below works
  // through these fields and the database passed in.
  public CountryInfoDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfCountryEntity = new EntityInsertionAdapter<CountryEntity>(__db) {
      @Override
      public String createQuery() {
        // OR REPLACE makes a row that clashes with a stored row on a key or unique column replace
        // that row instead of aborting the whole batch.
        return "INSERT OR REPLACE INTO `CountryEntity` (`id`,`toPretext`,`nameAccusative`,`name`,`alias`,`position`,`visaType`,`countryCode`,`isNeedVaccine`,`entryRulesViewUrl`,`supportsHotelFlow`,`supportsTourFlow`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, CountryEntity value) {
        // id is a primitive and is always bound as a number. Each boxed or text field that follows
        // maps null to SQL NULL, so a partly filled country can still be stored.
        stmt.bindLong(1, value.getId());
        if (value.getToPretext() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getToPretext());
        }
        if (value.getNameAccusative() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getNameAccusative());
        }
        if (value.getName() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getName());
        }
        if (value.getAlias() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getAlias());
        }
        if (value.getPosition() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindLong(6, value.getPosition());
        }
        if (value.getVisaType() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindLong(7, value.getVisaType());
        }
        if (value.getCountryCode() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getCountryCode());
        }
        // This is a three-state boolean: null stays NULL, true is stored as 1 and false as 0, so a
        // missing value stays distinct from false after a round trip.
        final Integer _tmp_9 = value.isNeedVaccine() == null ? null : (value.isNeedVaccine() ? 1 : 0);
        if (_tmp_9 == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindLong(9, _tmp_9);
        }
        if (value.getEntryRulesViewUrl() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getEntryRulesViewUrl());
        }
        // The two flow flags are primitive booleans, so they are always stored as 1 or 0 and never
        // as NULL.
        final int _tmp_11 = value.getSupportsHotelFlow() ? 1 : 0;
        stmt.bindLong(11, _tmp_11);
        final int _tmp_12 = value.getSupportsTourFlow() ? 1 : 0;
        stmt.bindLong(12, _tmp_12);
      }
    };
    this.__preparedStmtOfClearTable = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM CountryEntity";
        return _query;
      }
    };
  }

  @Override
  public void addCounties(final List<CountryEntity> list) {
    __db.assertNotSuspendingTransaction();
    // One transaction covers the list. A failure part-way leaves the table as it was, and on
    // success all rows are committed together.
    __db.beginTransaction();
    try {
      __insertionAdapterOfCountryEntity.insert(list);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void clearTable() {
    __db.assertNotSuspendingTransaction();
    // The statement is taken before the transaction starts and released in finally after
    // endTransaction. This returns it to the shared slot even when the delete throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfClearTable.acquire();
    __db.beginTransaction();
    try {
      // With no WHERE clause, every row is removed. An already empty table is simply left empty.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfClearTable.release(_stmt);
    }
  }

  @Override
  public List<CountryEntity> getCountriesList() {
    // No filter and no ORDER BY: every stored country comes back, in the order SQLite yields the
    // rows.
    final String _sql = "SELECT * FROM CountryEntity";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column indexes are looked up by name once, before the loop. A missing column throws here,
      // before any row is mapped.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfToPretext = CursorUtil.getColumnIndexOrThrow(_cursor, "toPretext");
      final int _cursorIndexOfNameAccusative = CursorUtil.getColumnIndexOrThrow(_cursor, "nameAccusative");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfAlias = CursorUtil.getColumnIndexOrThrow(_cursor, "alias");
      final int _cursorIndexOfPosition = CursorUtil.getColumnIndexOrThrow(_cursor, "position");
      final int _cursorIndexOfVisaType = CursorUtil.getColumnIndexOrThrow(_cursor, "visaType");
      final int _cursorIndexOfCountryCode = CursorUtil.getColumnIndexOrThrow(_cursor, "countryCode");
      final int _cursorIndexOfIsNeedVaccine = CursorUtil.getColumnIndexOrThrow(_cursor, "isNeedVaccine");
      final int _cursorIndexOfEntryRulesViewUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "entryRulesViewUrl");
      final int _cursorIndexOfSupportsHotelFlow = CursorUtil.getColumnIndexOrThrow(_cursor, "supportsHotelFlow");
      final int _cursorIndexOfSupportsTourFlow = CursorUtil.getColumnIndexOrThrow(_cursor, "supportsTourFlow");
      // getCount presizes the list. On an empty table the loop never runs and an empty list is
      // returned, never null.
      final List<CountryEntity> _result = new ArrayList<CountryEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final CountryEntity _item;
        final int _tmpId;
        // id is read without a null check because the entity takes it as a primitive int.
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        final String _tmpToPretext;
        // Each text column is checked with isNull first, so an SQL NULL stays null in the entity.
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
          // position and visaType are boxed Integers, so a NULL stays null instead of turning into
          // 0. This matters to the queries below that compare position with 0.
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
        // Reverses the write mapping: NULL gives null, 0 gives false, and any other number gives
        // true, so a stored 2 reads as true.
        _tmpIsNeedVaccine = _tmp_isNeedVaccine == null ? null : _tmp_isNeedVaccine != 0;
        final String _tmpEntryRulesViewUrl;
        if (_cursor.isNull(_cursorIndexOfEntryRulesViewUrl)) {
          _tmpEntryRulesViewUrl = null;
        } else {
          _tmpEntryRulesViewUrl = _cursor.getString(_cursorIndexOfEntryRulesViewUrl);
        }
        final boolean _tmpSupportsHotelFlow;
        final int _tmp_supportsHotelFlow;
        _tmp_supportsHotelFlow = _cursor.getInt(_cursorIndexOfSupportsHotelFlow);
        // The primitive flags are rebuilt as value != 0, matching the 1 or 0 that bind writes.
        _tmpSupportsHotelFlow = _tmp_supportsHotelFlow != 0;
        final boolean _tmpSupportsTourFlow;
        final int _tmp_supportsTourFlow;
        _tmp_supportsTourFlow = _cursor.getInt(_cursorIndexOfSupportsTourFlow);
        _tmpSupportsTourFlow = _tmp_supportsTourFlow != 0;
        // Arguments follow the constructor's parameter order, which is the same order as the
        // columns in the INSERT statement.
        _item = new CountryEntity(_tmpId,_tmpToPretext,_tmpNameAccusative,_tmpName,_tmpAlias,_tmpPosition,_tmpVisaType,_tmpCountryCode,_tmpIsNeedVaccine,_tmpEntryRulesViewUrl,_tmpSupportsHotelFlow,_tmpSupportsTourFlow);
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed and the pooled query released even when mapping a row throws.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<CountryEntity> getSpecificCountriesByIdsList(final Set<Integer> array) {
    // The IN list is built at call time with one ? per set element, so the SQL text depends on the
    // set's size. For the set {3, 7} the text is SELECT * FROM CountryEntity WHERE id IN (?,?),
    // and two arguments are bound.
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT * FROM CountryEntity WHERE id IN (");
    final int _inputSize = array.size();
    // With an empty set nothing is appended, and the clause becomes IN ().
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    // There is one argument slot per placeholder, and the query is acquired with this count so
    // every index bound below exists.
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    // Arguments are bound from index 1 in the set's iteration order. A null element binds NULL,
    // which id IN never matches, because a comparison with NULL is never true.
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
      final int _cursorIndexOfToPretext = CursorUtil.getColumnIndexOrThrow(_cursor, "toPretext");
      final int _cursorIndexOfNameAccusative = CursorUtil.getColumnIndexOrThrow(_cursor, "nameAccusative");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfAlias = CursorUtil.getColumnIndexOrThrow(_cursor, "alias");
      final int _cursorIndexOfPosition = CursorUtil.getColumnIndexOrThrow(_cursor, "position");
      final int _cursorIndexOfVisaType = CursorUtil.getColumnIndexOrThrow(_cursor, "visaType");
      final int _cursorIndexOfCountryCode = CursorUtil.getColumnIndexOrThrow(_cursor, "countryCode");
      final int _cursorIndexOfIsNeedVaccine = CursorUtil.getColumnIndexOrThrow(_cursor, "isNeedVaccine");
      final int _cursorIndexOfEntryRulesViewUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "entryRulesViewUrl");
      final int _cursorIndexOfSupportsHotelFlow = CursorUtil.getColumnIndexOrThrow(_cursor, "supportsHotelFlow");
      final int _cursorIndexOfSupportsTourFlow = CursorUtil.getColumnIndexOrThrow(_cursor, "supportsTourFlow");
      // Result order is whatever SQLite yields and does not follow the set's order. An id with no
      // stored country yields no row, so the list can be shorter than the set.
      final List<CountryEntity> _result = new ArrayList<CountryEntity>(_cursor.getCount());
      // Each row is mapped with the same null checks and 0/1 decoding as in getCountriesList.
      while(_cursor.moveToNext()) {
        final CountryEntity _item;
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
        // A NULL isNeedVaccine comes back as null, not false, so callers can tell "unknown" from
        // "no".
        _tmpIsNeedVaccine = _tmp_isNeedVaccine == null ? null : _tmp_isNeedVaccine != 0;
        final String _tmpEntryRulesViewUrl;
        if (_cursor.isNull(_cursorIndexOfEntryRulesViewUrl)) {
          _tmpEntryRulesViewUrl = null;
        } else {
          _tmpEntryRulesViewUrl = _cursor.getString(_cursorIndexOfEntryRulesViewUrl);
        }
        final boolean _tmpSupportsHotelFlow;
        final int _tmp_supportsHotelFlow;
        _tmp_supportsHotelFlow = _cursor.getInt(_cursorIndexOfSupportsHotelFlow);
        _tmpSupportsHotelFlow = _tmp_supportsHotelFlow != 0;
        final boolean _tmpSupportsTourFlow;
        final int _tmp_supportsTourFlow;
        _tmp_supportsTourFlow = _cursor.getInt(_cursorIndexOfSupportsTourFlow);
        _tmpSupportsTourFlow = _tmp_supportsTourFlow != 0;
        _item = new CountryEntity(_tmpId,_tmpToPretext,_tmpNameAccusative,_tmpName,_tmpAlias,_tmpPosition,_tmpVisaType,_tmpCountryCode,_tmpIsNeedVaccine,_tmpEntryRulesViewUrl,_tmpSupportsHotelFlow,_tmpSupportsTourFlow);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Ids of the countries that have a direction from this departure city, one per country.
  @Override
  public List<Integer> getSpecificCountriesIdsList(final int departId) {
    // The selected column comes from DirectionsEntity and the LEFT JOIN drops no direction, so a
    // country id is returned even when CountryEntity has no row for it. For example, three
    // directions to country 5 and one to country 8 give 5 and 8 once each, and no ORDER BY fixes
    // their order.
    final String _sql = "SELECT DirectionsEntity.countryId FROM DirectionsEntity LEFT JOIN CountryEntity ON CountryEntity.id = DirectionsEntity.countryId WHERE DirectionsEntity.departCityId = ? GROUP BY DirectionsEntity.countryId";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, departId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column 0 is read by position because the query selects a single column.
      final List<Integer> _result = new ArrayList<Integer>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Integer _item;
        // Directions with a NULL countryId form one group, which comes back as a null element in
        // the list.
        if (_cursor.isNull(0)) {
          _item = null;
        } else {
          _item = _cursor.getInt(0);
        }
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // The countries of the directions from this departure city, by ascending position (the
  // weight of the country list).
  @Override
  public List<CountryEntity> getSpecificCountriesList(final int departId) {
    // DISTINCT and GROUP BY CountryEntity.id both reduce the join to one row per country, so a
    // country reached by several directions appears once. In ascending order SQLite puts a NULL
    // position before any number.
    final String _sql = "SELECT DISTINCT CountryEntity.* FROM DirectionsEntity LEFT JOIN CountryEntity ON CountryEntity.id = DirectionsEntity.countryId WHERE DirectionsEntity.departCityId = ? GROUP BY CountryEntity.id ORDER BY CountryEntity.position";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, departId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Columns are resolved by name against CountryEntity.*, so only the country's own columns
      // are expected in the cursor.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfToPretext = CursorUtil.getColumnIndexOrThrow(_cursor, "toPretext");
      final int _cursorIndexOfNameAccusative = CursorUtil.getColumnIndexOrThrow(_cursor, "nameAccusative");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfAlias = CursorUtil.getColumnIndexOrThrow(_cursor, "alias");
      final int _cursorIndexOfPosition = CursorUtil.getColumnIndexOrThrow(_cursor, "position");
      final int _cursorIndexOfVisaType = CursorUtil.getColumnIndexOrThrow(_cursor, "visaType");
      final int _cursorIndexOfCountryCode = CursorUtil.getColumnIndexOrThrow(_cursor, "countryCode");
      final int _cursorIndexOfIsNeedVaccine = CursorUtil.getColumnIndexOrThrow(_cursor, "isNeedVaccine");
      final int _cursorIndexOfEntryRulesViewUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "entryRulesViewUrl");
      final int _cursorIndexOfSupportsHotelFlow = CursorUtil.getColumnIndexOrThrow(_cursor, "supportsHotelFlow");
      final int _cursorIndexOfSupportsTourFlow = CursorUtil.getColumnIndexOrThrow(_cursor, "supportsTourFlow");
      final List<CountryEntity> _result = new ArrayList<CountryEntity>(_cursor.getCount());
      // Rows are mapped the same way as in the other list queries.
      while(_cursor.moveToNext()) {
        final CountryEntity _item;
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
        // Same three-state decoding as on write: NULL gives null, 0 gives false, and other values
        // give true.
        _tmpIsNeedVaccine = _tmp_isNeedVaccine == null ? null : _tmp_isNeedVaccine != 0;
        final String _tmpEntryRulesViewUrl;
        if (_cursor.isNull(_cursorIndexOfEntryRulesViewUrl)) {
          _tmpEntryRulesViewUrl = null;
        } else {
          _tmpEntryRulesViewUrl = _cursor.getString(_cursorIndexOfEntryRulesViewUrl);
        }
        final boolean _tmpSupportsHotelFlow;
        final int _tmp_supportsHotelFlow;
        _tmp_supportsHotelFlow = _cursor.getInt(_cursorIndexOfSupportsHotelFlow);
        _tmpSupportsHotelFlow = _tmp_supportsHotelFlow != 0;
        final boolean _tmpSupportsTourFlow;
        final int _tmp_supportsTourFlow;
        _tmp_supportsTourFlow = _cursor.getInt(_cursorIndexOfSupportsTourFlow);
        _tmpSupportsTourFlow = _tmp_supportsTourFlow != 0;
        _item = new CountryEntity(_tmpId,_tmpToPretext,_tmpNameAccusative,_tmpName,_tmpAlias,_tmpPosition,_tmpVisaType,_tmpCountryCode,_tmpIsNeedVaccine,_tmpEntryRulesViewUrl,_tmpSupportsHotelFlow,_tmpSupportsTourFlow);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Countries with position 0 (or none) are left out; the rest come by ascending position.
  @Override
  public List<CountryEntity> getCountryListForHotelFlow() {
    // There is no departure-city join here, so the list covers every stored country that passes
    // the position filter. For example, countries A (position 0), B (2) and C (1) give [C, B].
    final String _sql = "SELECT * FROM CountryEntity WHERE position != 0 ORDER BY position";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfToPretext = CursorUtil.getColumnIndexOrThrow(_cursor, "toPretext");
      final int _cursorIndexOfNameAccusative = CursorUtil.getColumnIndexOrThrow(_cursor, "nameAccusative");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfAlias = CursorUtil.getColumnIndexOrThrow(_cursor, "alias");
      final int _cursorIndexOfPosition = CursorUtil.getColumnIndexOrThrow(_cursor, "position");
      final int _cursorIndexOfVisaType = CursorUtil.getColumnIndexOrThrow(_cursor, "visaType");
      final int _cursorIndexOfCountryCode = CursorUtil.getColumnIndexOrThrow(_cursor, "countryCode");
      final int _cursorIndexOfIsNeedVaccine = CursorUtil.getColumnIndexOrThrow(_cursor, "isNeedVaccine");
      final int _cursorIndexOfEntryRulesViewUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "entryRulesViewUrl");
      final int _cursorIndexOfSupportsHotelFlow = CursorUtil.getColumnIndexOrThrow(_cursor, "supportsHotelFlow");
      final int _cursorIndexOfSupportsTourFlow = CursorUtil.getColumnIndexOrThrow(_cursor, "supportsTourFlow");
      // An empty table, or one where every position is 0 or NULL, yields an empty list.
      final List<CountryEntity> _result = new ArrayList<CountryEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final CountryEntity _item;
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
        // The vaccine flag keeps its null state, unlike the two primitive flow flags read just
        // below.
        _tmpIsNeedVaccine = _tmp_isNeedVaccine == null ? null : _tmp_isNeedVaccine != 0;
        final String _tmpEntryRulesViewUrl;
        if (_cursor.isNull(_cursorIndexOfEntryRulesViewUrl)) {
          _tmpEntryRulesViewUrl = null;
        } else {
          _tmpEntryRulesViewUrl = _cursor.getString(_cursorIndexOfEntryRulesViewUrl);
        }
        final boolean _tmpSupportsHotelFlow;
        final int _tmp_supportsHotelFlow;
        _tmp_supportsHotelFlow = _cursor.getInt(_cursorIndexOfSupportsHotelFlow);
        _tmpSupportsHotelFlow = _tmp_supportsHotelFlow != 0;
        final boolean _tmpSupportsTourFlow;
        final int _tmp_supportsTourFlow;
        _tmp_supportsTourFlow = _cursor.getInt(_cursorIndexOfSupportsTourFlow);
        _tmpSupportsTourFlow = _tmp_supportsTourFlow != 0;
        _item = new CountryEntity(_tmpId,_tmpToPretext,_tmpNameAccusative,_tmpName,_tmpAlias,_tmpPosition,_tmpVisaType,_tmpCountryCode,_tmpIsNeedVaccine,_tmpEntryRulesViewUrl,_tmpSupportsHotelFlow,_tmpSupportsTourFlow);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<Integer> getAllCountriesIdList() {
    // Uses the same filter and order as getCountryListForHotelFlow but returns only the ids. For A
    // (position 0, id 10), B (2, id 20) and C (1, id 30) the result is [30, 20]. A NULL position
    // also fails position != 0, since a comparison with NULL is never true.
    final String _sql = "SELECT id FROM CountryEntity WHERE position != 0 ORDER BY position";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final List<Integer> _result = new ArrayList<Integer>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Integer _item;
        // Column 0 is the id. The null check would keep a NULL as a null element rather than
        // reading it as a number.
        if (_cursor.isNull(0)) {
          _item = null;
        } else {
          _item = _cursor.getInt(0);
        }
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<CountryEntity> getHotelFLowCountriesList() {
    // Runs the same SQL as getCountryListForHotelFlow, so both methods return the same countries
    // in the same order.
    final String _sql = "SELECT * FROM CountryEntity WHERE position != 0 ORDER BY position";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfToPretext = CursorUtil.getColumnIndexOrThrow(_cursor, "toPretext");
      final int _cursorIndexOfNameAccusative = CursorUtil.getColumnIndexOrThrow(_cursor, "nameAccusative");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfAlias = CursorUtil.getColumnIndexOrThrow(_cursor, "alias");
      final int _cursorIndexOfPosition = CursorUtil.getColumnIndexOrThrow(_cursor, "position");
      final int _cursorIndexOfVisaType = CursorUtil.getColumnIndexOrThrow(_cursor, "visaType");
      final int _cursorIndexOfCountryCode = CursorUtil.getColumnIndexOrThrow(_cursor, "countryCode");
      final int _cursorIndexOfIsNeedVaccine = CursorUtil.getColumnIndexOrThrow(_cursor, "isNeedVaccine");
      final int _cursorIndexOfEntryRulesViewUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "entryRulesViewUrl");
      final int _cursorIndexOfSupportsHotelFlow = CursorUtil.getColumnIndexOrThrow(_cursor, "supportsHotelFlow");
      final int _cursorIndexOfSupportsTourFlow = CursorUtil.getColumnIndexOrThrow(_cursor, "supportsTourFlow");
      // The list is sized from getCount before mapping, and rows are appended in the position
      // order the query returns.
      final List<CountryEntity> _result = new ArrayList<CountryEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final CountryEntity _item;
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
        // NULL stays null here, while 0 and 1 become false and true.
        _tmpIsNeedVaccine = _tmp_isNeedVaccine == null ? null : _tmp_isNeedVaccine != 0;
        final String _tmpEntryRulesViewUrl;
        if (_cursor.isNull(_cursorIndexOfEntryRulesViewUrl)) {
          _tmpEntryRulesViewUrl = null;
        } else {
          _tmpEntryRulesViewUrl = _cursor.getString(_cursorIndexOfEntryRulesViewUrl);
        }
        final boolean _tmpSupportsHotelFlow;
        final int _tmp_supportsHotelFlow;
        _tmp_supportsHotelFlow = _cursor.getInt(_cursorIndexOfSupportsHotelFlow);
        _tmpSupportsHotelFlow = _tmp_supportsHotelFlow != 0;
        final boolean _tmpSupportsTourFlow;
        final int _tmp_supportsTourFlow;
        _tmp_supportsTourFlow = _cursor.getInt(_cursorIndexOfSupportsTourFlow);
        _tmpSupportsTourFlow = _tmp_supportsTourFlow != 0;
        _item = new CountryEntity(_tmpId,_tmpToPretext,_tmpNameAccusative,_tmpName,_tmpAlias,_tmpPosition,_tmpVisaType,_tmpCountryCode,_tmpIsNeedVaccine,_tmpEntryRulesViewUrl,_tmpSupportsHotelFlow,_tmpSupportsTourFlow);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public CountryEntity getCountryById(final int id) {
    // The id is bound as the single argument. Column lookup and row mapping follow the same steps
    // as the list queries.
    final String _sql = "SELECT * FROM CountryEntity WHERE id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfToPretext = CursorUtil.getColumnIndexOrThrow(_cursor, "toPretext");
      final int _cursorIndexOfNameAccusative = CursorUtil.getColumnIndexOrThrow(_cursor, "nameAccusative");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfAlias = CursorUtil.getColumnIndexOrThrow(_cursor, "alias");
      final int _cursorIndexOfPosition = CursorUtil.getColumnIndexOrThrow(_cursor, "position");
      final int _cursorIndexOfVisaType = CursorUtil.getColumnIndexOrThrow(_cursor, "visaType");
      final int _cursorIndexOfCountryCode = CursorUtil.getColumnIndexOrThrow(_cursor, "countryCode");
      final int _cursorIndexOfIsNeedVaccine = CursorUtil.getColumnIndexOrThrow(_cursor, "isNeedVaccine");
      final int _cursorIndexOfEntryRulesViewUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "entryRulesViewUrl");
      final int _cursorIndexOfSupportsHotelFlow = CursorUtil.getColumnIndexOrThrow(_cursor, "supportsHotelFlow");
      final int _cursorIndexOfSupportsTourFlow = CursorUtil.getColumnIndexOrThrow(_cursor, "supportsTourFlow");
      final CountryEntity _result;
      // Only the first row is read. When no row has this id the method returns null, so callers
      // must handle a missing country.
      if(_cursor.moveToFirst()) {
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
        // The vaccine flag is decoded like in the list queries: NULL gives null, and any non-zero
        // value gives true.
        _tmpIsNeedVaccine = _tmp_isNeedVaccine == null ? null : _tmp_isNeedVaccine != 0;
        final String _tmpEntryRulesViewUrl;
        if (_cursor.isNull(_cursorIndexOfEntryRulesViewUrl)) {
          _tmpEntryRulesViewUrl = null;
        } else {
          _tmpEntryRulesViewUrl = _cursor.getString(_cursorIndexOfEntryRulesViewUrl);
        }
        final boolean _tmpSupportsHotelFlow;
        final int _tmp_supportsHotelFlow;
        _tmp_supportsHotelFlow = _cursor.getInt(_cursorIndexOfSupportsHotelFlow);
        _tmpSupportsHotelFlow = _tmp_supportsHotelFlow != 0;
        final boolean _tmpSupportsTourFlow;
        final int _tmp_supportsTourFlow;
        _tmp_supportsTourFlow = _cursor.getInt(_cursorIndexOfSupportsTourFlow);
        _tmpSupportsTourFlow = _tmp_supportsTourFlow != 0;
        // The single entity is built directly into the result instead of being added to a list.
        _result = new CountryEntity(_tmpId,_tmpToPretext,_tmpNameAccusative,_tmpName,_tmpAlias,_tmpPosition,_tmpVisaType,_tmpCountryCode,_tmpIsNeedVaccine,_tmpEntryRulesViewUrl,_tmpSupportsHotelFlow,_tmpSupportsTourFlow);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // The cursor is closed and the pooled query released on both the found and not-found paths.
      _cursor.close();
      _statement.release();
    }
  }

  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
