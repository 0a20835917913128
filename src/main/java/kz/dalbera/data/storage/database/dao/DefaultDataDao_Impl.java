/*
 * Stores and reads back two kinds of Room rows: DefaultEntity records and BoundsEntity records.
 * Writes bind each entity's fields into an INSERT OR REPLACE statement inside a transaction. List
 * fields are flattened to single text columns by IntConverter or StringConverter, and each nested
 * RangeEntity is split into a max and a min column. Reads turn a cursor row back into an entity
 * using the same converters and column names. The DefaultEntity row with the highest id can be
 * read once on the caller's thread or observed as LiveData, which re-runs the query whenever that
 * table changes; clearTable empties only the DefaultEntity table.
 */
package kz.dalbera.data.storage.database.dao;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kz.dalbera.data.storage.database.entity.DefaultEntity;
import kz.dalbera.data.storage.database.entity.all.BoundsEntity;
import kz.dalbera.data.storage.database.entity.all.RangeEntity;
import kz.dalbera.data.storage.database.type_converter.IntConverter;
import kz.dalbera.data.storage.database.type_converter.StringConverter;

@SuppressWarnings({"unchecked", "deprecation"})
public final class DefaultDataDao_Impl implements DefaultDataDao {
  // Every adapter, statement and transaction below is tied to this database, so all methods share
  // its connection pool and invalidation tracker.
  private final RoomDatabase __db;

  // Built once in the constructor; its compiled INSERT statement is reused by every
  // updateDefaultData call.
  private final EntityInsertionAdapter<DefaultEntity> __insertionAdapterOfDefaultEntity;

  // Same role for BoundsEntity rows; used only by updateBoundsEntity.
  private final EntityInsertionAdapter<BoundsEntity> __insertionAdapterOfBoundsEntity;

  // Holds a reusable DELETE statement that clearTable acquires and releases around each run.
  private final SharedSQLiteStatement __preparedStmtOfClearTable;

  // One converter instance serves both binding and reading, so the text format written for integer
  // lists is the one parsed back.
  private final IntConverter __intConverter = new IntConverter();

  // Used only for the meal id list, in both bind and read paths.
  private final StringConverter __stringConverter = new StringConverter();

  // The adapters and the shared statement are created here, so every DAO method relies on the
  // constructor having run with a usable database.
  public DefaultDataDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfDefaultEntity = new EntityInsertionAdapter<DefaultEntity>(__db) {
      @Override
      public String createQuery() {
        // OR REPLACE makes a write with an existing id overwrite that row instead of failing on
        // the key; the 15 placeholders map in order to bind indices 1 to 15, so a new column needs
        // both this list and bind updated together.
        return "INSERT OR REPLACE INTO `DefaultEntity` (`id`,`departCityId`,`countryId`,`dateFrom`,`touristAdult`,`touristChildren`,`regionIdList`,`starsList`,`mealsIds`,`isFlex`,`hotelId`,`hotelName`,`isSplitRoom`,`max`,`min`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, DefaultEntity value) {
        // SQLite bind indices start at 1, matching the column order in the INSERT text above.
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.getDepartCityId());
        stmt.bindLong(3, value.getCountryId());
        // A nullable text field is bound as SQL NULL explicitly instead of being passed to
        // bindString.
        if (value.getDateFrom() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getDateFrom());
        }
        stmt.bindLong(5, value.getTouristAdult());
        final String _tmp;
        // The children list becomes one text column; if the converter returns null, NULL is
        // stored, and both read methods later throw IllegalStateException for that row.
        _tmp = __intConverter.fromList(value.getTouristChildren());
        if (_tmp == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, _tmp);
        }
        final String _tmp_1;
        _tmp_1 = __intConverter.fromList(value.getRegionIdList());
        if (_tmp_1 == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, _tmp_1);
        }
        final String _tmp_2;
        _tmp_2 = __intConverter.fromList(value.getStarsList());
        if (_tmp_2 == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, _tmp_2);
        }
        final String _tmp_3;
        _tmp_3 = __stringConverter.fromList(value.getMealsIds());
        if (_tmp_3 == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, _tmp_3);
        }
        final int _tmp_4;
        // Booleans are stored as 1 or 0; the read side treats any nonzero value as true.
        _tmp_4 = value.isFlex() ? 1 : 0;
        stmt.bindLong(10, _tmp_4);
        if (value.getHotelId() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getHotelId());
        }
        if (value.getHotelName() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getHotelName());
        }
        final int _tmp_5;
        _tmp_5 = value.isSplitRoom() ? 1 : 0;
        stmt.bindLong(13, _tmp_5);
        // The nights range fills columns 14 (max) and 15 (min); a null range stores NULL in both,
        // but reads always rebuild a RangeEntity, so a null range does not come back as null.
        final RangeEntity _tmp_6 = value.getNightsRange();
        if (_tmp_6 == null) {
          stmt.bindNull(14);
          stmt.bindNull(15);
        } else {
          stmt.bindLong(14, _tmp_6.getMax());
          stmt.bindLong(15, _tmp_6.getMin());
        }
      }
    };
    // Same write pattern for BoundsEntity: an id plus three ranges, each split into a max and a
    // min column.
    this.__insertionAdapterOfBoundsEntity = new EntityInsertionAdapter<BoundsEntity>(__db) {
      @Override
      public String createQuery() {
        // Column names join the field name with max or min, for example adultsmax and adultsmin;
        // getBoundsEntity looks up these exact names.
        return "INSERT OR REPLACE INTO `BoundsEntity` (`id`,`adultsmax`,`adultsmin`,`childmax`,`childmin`,`childAgesmax`,`childAgesmin`) VALUES (?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, BoundsEntity value) {
        stmt.bindLong(1, value.getId());
        // Each null range binds NULL into both of its columns, so a pair is always either filled
        // or empty together.
        final RangeEntity _tmp = value.getAdults();
        if (_tmp == null) {
          stmt.bindNull(2);
          stmt.bindNull(3);
        } else {
          stmt.bindLong(2, _tmp.getMax());
          stmt.bindLong(3, _tmp.getMin());
        }
        final RangeEntity _tmp_1 = value.getChild();
        if (_tmp_1 == null) {
          stmt.bindNull(4);
          stmt.bindNull(5);
        } else {
          stmt.bindLong(4, _tmp_1.getMax());
          stmt.bindLong(5, _tmp_1.getMin());
        }
        final RangeEntity _tmp_2 = value.getChildAges();
        if (_tmp_2 == null) {
          stmt.bindNull(6);
          stmt.bindNull(7);
        } else {
          stmt.bindLong(6, _tmp_2.getMax());
          stmt.bindLong(7, _tmp_2.getMin());
        }
      }
    };
    // Only DefaultEntity rows are deleted; BoundsEntity rows remain after clearTable.
    this.__preparedStmtOfClearTable = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM DefaultEntity";
        return _query;
      }
    };
  }

  // Inserts or replaces one row; the commit happens only if setTransactionSuccessful is reached,
  // so an exception during insert makes endTransaction roll the write back.
  @Override
  public void updateDefaultData(final DefaultEntity data) {
    // Room's check rejects this blocking call when it is made from inside a suspending transaction
    // context.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfDefaultEntity.insert(data);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Same transaction pattern as updateDefaultData, applied to the BoundsEntity table.
  @Override
  public void updateBoundsEntity(final BoundsEntity entity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfBoundsEntity.insert(entity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Deletes every DefaultEntity row in one transaction; observers of getDefaultDataObserver then
  // receive null.
  @Override
  public void clearTable() {
    __db.assertNotSuspendingTransaction();
    // The statement is acquired before the transaction and released in the finally block after
    // endTransaction, so it returns to the shared holder even if the delete throws.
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
  public LiveData<DefaultEntity> getDefaultDataObserver() {
    // Highest id wins: with rows of id 3 and id 7 present, only the row with id 7 is read.
    final String _sql = "SELECT * FROM DefaultEntity ORDER BY id DESC LIMIT 1;";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The Callable re-runs whenever the DefaultEntity table is invalidated, for example after
    // updateDefaultData or clearTable; false means each run is not wrapped in a transaction.
    return __db.getInvalidationTracker().createLiveData(new String[]{"DefaultEntity"}, false, new Callable<DefaultEntity>() {
      @Override
      public DefaultEntity call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Index lookups throw if a column is missing, so a renamed or removed column fails here
          // instead of reading the wrong data.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfDepartCityId = CursorUtil.getColumnIndexOrThrow(_cursor, "departCityId");
          final int _cursorIndexOfCountryId = CursorUtil.getColumnIndexOrThrow(_cursor, "countryId");
          final int _cursorIndexOfDateFrom = CursorUtil.getColumnIndexOrThrow(_cursor, "dateFrom");
          final int _cursorIndexOfTouristAdult = CursorUtil.getColumnIndexOrThrow(_cursor, "touristAdult");
          final int _cursorIndexOfTouristChildren = CursorUtil.getColumnIndexOrThrow(_cursor, "touristChildren");
          final int _cursorIndexOfRegionIdList = CursorUtil.getColumnIndexOrThrow(_cursor, "regionIdList");
          final int _cursorIndexOfStarsList = CursorUtil.getColumnIndexOrThrow(_cursor, "starsList");
          final int _cursorIndexOfMealsIds = CursorUtil.getColumnIndexOrThrow(_cursor, "mealsIds");
          final int _cursorIndexOfIsFlex = CursorUtil.getColumnIndexOrThrow(_cursor, "isFlex");
          final int _cursorIndexOfHotelId = CursorUtil.getColumnIndexOrThrow(_cursor, "hotelId");
          final int _cursorIndexOfHotelName = CursorUtil.getColumnIndexOrThrow(_cursor, "hotelName");
          final int _cursorIndexOfIsSplitRoom = CursorUtil.getColumnIndexOrThrow(_cursor, "isSplitRoom");
          final int _cursorIndexOfMax = CursorUtil.getColumnIndexOrThrow(_cursor, "max");
          final int _cursorIndexOfMin = CursorUtil.getColumnIndexOrThrow(_cursor, "min");
          final DefaultEntity _result;
          // An empty table makes moveToFirst return false, so the result is null and the LiveData
          // emits null.
          if (_cursor.moveToFirst()) {
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            final int _tmpDepartCityId;
            _tmpDepartCityId = _cursor.getInt(_cursorIndexOfDepartCityId);
            final int _tmpCountryId;
            _tmpCountryId = _cursor.getInt(_cursorIndexOfCountryId);
            final String _tmpDateFrom;
            if (_cursor.isNull(_cursorIndexOfDateFrom)) {
              _tmpDateFrom = null;
            } else {
              _tmpDateFrom = _cursor.getString(_cursorIndexOfDateFrom);
            }
            final int _tmpTouristAdult;
            _tmpTouristAdult = _cursor.getInt(_cursorIndexOfTouristAdult);
            final List<Integer> _tmpTouristChildren;
            final String _tmp;
            if (_cursor.isNull(_cursorIndexOfTouristChildren)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(_cursorIndexOfTouristChildren);
            }
            if (_tmp == null) {
              _tmpTouristChildren = null;
            } else {
              _tmpTouristChildren = __intConverter.toList(_tmp);
            }
            // The three integer lists and the meal list must be non-null; a NULL column or a
            // converter result of null stops the read with this exception instead of building a
            // partial entity.
            if (_tmpTouristChildren == null) {
              throw new IllegalStateException("Expected non-null java.util.List<java.lang.Integer>, but it was null.");
            }
            final List<Integer> _tmpRegionIdList;
            final String _tmp_1;
            if (_cursor.isNull(_cursorIndexOfRegionIdList)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getString(_cursorIndexOfRegionIdList);
            }
            if (_tmp_1 == null) {
              _tmpRegionIdList = null;
            } else {
              _tmpRegionIdList = __intConverter.toList(_tmp_1);
            }
            if (_tmpRegionIdList == null) {
              throw new IllegalStateException("Expected non-null java.util.List<java.lang.Integer>, but it was null.");
            }
            final List<Integer> _tmpStarsList;
            final String _tmp_2;
            if (_cursor.isNull(_cursorIndexOfStarsList)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _cursor.getString(_cursorIndexOfStarsList);
            }
            if (_tmp_2 == null) {
              _tmpStarsList = null;
            } else {
              _tmpStarsList = __intConverter.toList(_tmp_2);
            }
            if (_tmpStarsList == null) {
              throw new IllegalStateException("Expected non-null java.util.List<java.lang.Integer>, but it was null.");
            }
            final List<String> _tmpMealsIds;
            final String _tmp_3;
            if (_cursor.isNull(_cursorIndexOfMealsIds)) {
              _tmp_3 = null;
            } else {
              _tmp_3 = _cursor.getString(_cursorIndexOfMealsIds);
            }
            if (_tmp_3 == null) {
              _tmpMealsIds = null;
            } else {
              _tmpMealsIds = __stringConverter.toList(_tmp_3);
            }
            if (_tmpMealsIds == null) {
              throw new IllegalStateException("Expected non-null java.util.List<java.lang.String>, but it was null.");
            }
            final boolean _tmpIsFlex;
            final int _tmp_4;
            _tmp_4 = _cursor.getInt(_cursorIndexOfIsFlex);
            // Any nonzero stored value reads as true, matching the 1 or 0 written by bind.
            _tmpIsFlex = _tmp_4 != 0;
            final String _tmpHotelId;
            if (_cursor.isNull(_cursorIndexOfHotelId)) {
              _tmpHotelId = null;
            } else {
              _tmpHotelId = _cursor.getString(_cursorIndexOfHotelId);
            }
            final String _tmpHotelName;
            if (_cursor.isNull(_cursorIndexOfHotelName)) {
              _tmpHotelName = null;
            } else {
              _tmpHotelName = _cursor.getString(_cursorIndexOfHotelName);
            }
            final boolean _tmpIsSplitRoom;
            final int _tmp_5;
            _tmp_5 = _cursor.getInt(_cursorIndexOfIsSplitRoom);
            _tmpIsSplitRoom = _tmp_5 != 0;
            // The range is always constructed from the two integer columns, even when they were
            // stored as NULL.
            final RangeEntity _tmpNightsRange;
            final int _tmpMax;
            _tmpMax = _cursor.getInt(_cursorIndexOfMax);
            final int _tmpMin;
            _tmpMin = _cursor.getInt(_cursorIndexOfMin);
            _tmpNightsRange = new RangeEntity(_tmpMax,_tmpMin);
            // The constructor takes nightsRange before isSplitRoom, unlike the column order, so
            // any change to DefaultEntity's constructor must be mirrored here.
            _result = new DefaultEntity(_tmpId,_tmpDepartCityId,_tmpCountryId,_tmpDateFrom,_tmpTouristAdult,_tmpTouristChildren,_tmpRegionIdList,_tmpStarsList,_tmpMealsIds,_tmpIsFlex,_tmpHotelId,_tmpHotelName,_tmpNightsRange,_tmpIsSplitRoom);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          // The cursor is closed on every run, but the query object stays alive for later re-runs.
          _cursor.close();
        }
      }

      // The pooled query outlives each run because the LiveData may query again, so it is released
      // only when this Callable is finalized.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // A one-shot read on the caller's thread with the same query and row mapping as the observer; it
  // returns null when the table is empty.
  @Override
  public DefaultEntity getDefaultData() {
    final String _sql = "SELECT * FROM DefaultEntity ORDER BY id DESC LIMIT 1;";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The check runs before the query, so a call from a suspending transaction fails before any
    // cursor is opened.
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfDepartCityId = CursorUtil.getColumnIndexOrThrow(_cursor, "departCityId");
      final int _cursorIndexOfCountryId = CursorUtil.getColumnIndexOrThrow(_cursor, "countryId");
      final int _cursorIndexOfDateFrom = CursorUtil.getColumnIndexOrThrow(_cursor, "dateFrom");
      final int _cursorIndexOfTouristAdult = CursorUtil.getColumnIndexOrThrow(_cursor, "touristAdult");
      final int _cursorIndexOfTouristChildren = CursorUtil.getColumnIndexOrThrow(_cursor, "touristChildren");
      final int _cursorIndexOfRegionIdList = CursorUtil.getColumnIndexOrThrow(_cursor, "regionIdList");
      final int _cursorIndexOfStarsList = CursorUtil.getColumnIndexOrThrow(_cursor, "starsList");
      final int _cursorIndexOfMealsIds = CursorUtil.getColumnIndexOrThrow(_cursor, "mealsIds");
      final int _cursorIndexOfIsFlex = CursorUtil.getColumnIndexOrThrow(_cursor, "isFlex");
      final int _cursorIndexOfHotelId = CursorUtil.getColumnIndexOrThrow(_cursor, "hotelId");
      final int _cursorIndexOfHotelName = CursorUtil.getColumnIndexOrThrow(_cursor, "hotelName");
      final int _cursorIndexOfIsSplitRoom = CursorUtil.getColumnIndexOrThrow(_cursor, "isSplitRoom");
      final int _cursorIndexOfMax = CursorUtil.getColumnIndexOrThrow(_cursor, "max");
      final int _cursorIndexOfMin = CursorUtil.getColumnIndexOrThrow(_cursor, "min");
      final DefaultEntity _result;
      if (_cursor.moveToFirst()) {
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        final int _tmpDepartCityId;
        _tmpDepartCityId = _cursor.getInt(_cursorIndexOfDepartCityId);
        final int _tmpCountryId;
        _tmpCountryId = _cursor.getInt(_cursorIndexOfCountryId);
        final String _tmpDateFrom;
        if (_cursor.isNull(_cursorIndexOfDateFrom)) {
          _tmpDateFrom = null;
        } else {
          _tmpDateFrom = _cursor.getString(_cursorIndexOfDateFrom);
        }
        final int _tmpTouristAdult;
        _tmpTouristAdult = _cursor.getInt(_cursorIndexOfTouristAdult);
        final List<Integer> _tmpTouristChildren;
        final String _tmp;
        if (_cursor.isNull(_cursorIndexOfTouristChildren)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getString(_cursorIndexOfTouristChildren);
        }
        if (_tmp == null) {
          _tmpTouristChildren = null;
        } else {
          _tmpTouristChildren = __intConverter.toList(_tmp);
        }
        // A NULL or unconvertible list column throws here, as in the observer path, so callers get
        // either a complete entity or an exception.
        if (_tmpTouristChildren == null) {
          throw new IllegalStateException("Expected non-null java.util.List<java.lang.Integer>, but it was null.");
        }
        final List<Integer> _tmpRegionIdList;
        final String _tmp_1;
        if (_cursor.isNull(_cursorIndexOfRegionIdList)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getString(_cursorIndexOfRegionIdList);
        }
        if (_tmp_1 == null) {
          _tmpRegionIdList = null;
        } else {
          _tmpRegionIdList = __intConverter.toList(_tmp_1);
        }
        if (_tmpRegionIdList == null) {
          throw new IllegalStateException("Expected non-null java.util.List<java.lang.Integer>, but it was null.");
        }
        final List<Integer> _tmpStarsList;
        final String _tmp_2;
        if (_cursor.isNull(_cursorIndexOfStarsList)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getString(_cursorIndexOfStarsList);
        }
        if (_tmp_2 == null) {
          _tmpStarsList = null;
        } else {
          _tmpStarsList = __intConverter.toList(_tmp_2);
        }
        if (_tmpStarsList == null) {
          throw new IllegalStateException("Expected non-null java.util.List<java.lang.Integer>, but it was null.");
        }
        final List<String> _tmpMealsIds;
        final String _tmp_3;
        if (_cursor.isNull(_cursorIndexOfMealsIds)) {
          _tmp_3 = null;
        } else {
          _tmp_3 = _cursor.getString(_cursorIndexOfMealsIds);
        }
        if (_tmp_3 == null) {
          _tmpMealsIds = null;
        } else {
          _tmpMealsIds = __stringConverter.toList(_tmp_3);
        }
        if (_tmpMealsIds == null) {
          throw new IllegalStateException("Expected non-null java.util.List<java.lang.String>, but it was null.");
        }
        final boolean _tmpIsFlex;
        final int _tmp_4;
        _tmp_4 = _cursor.getInt(_cursorIndexOfIsFlex);
        _tmpIsFlex = _tmp_4 != 0;
        final String _tmpHotelId;
        if (_cursor.isNull(_cursorIndexOfHotelId)) {
          _tmpHotelId = null;
        } else {
          _tmpHotelId = _cursor.getString(_cursorIndexOfHotelId);
        }
        final String _tmpHotelName;
        if (_cursor.isNull(_cursorIndexOfHotelName)) {
          _tmpHotelName = null;
        } else {
          _tmpHotelName = _cursor.getString(_cursorIndexOfHotelName);
        }
        final boolean _tmpIsSplitRoom;
        final int _tmp_5;
        _tmp_5 = _cursor.getInt(_cursorIndexOfIsSplitRoom);
        _tmpIsSplitRoom = _tmp_5 != 0;
        final RangeEntity _tmpNightsRange;
        final int _tmpMax;
        _tmpMax = _cursor.getInt(_cursorIndexOfMax);
        final int _tmpMin;
        _tmpMin = _cursor.getInt(_cursorIndexOfMin);
        _tmpNightsRange = new RangeEntity(_tmpMax,_tmpMin);
        // Argument order matches the observer path: nightsRange comes before isSplitRoom.
        _result = new DefaultEntity(_tmpId,_tmpDepartCityId,_tmpCountryId,_tmpDateFrom,_tmpTouristAdult,_tmpTouristChildren,_tmpRegionIdList,_tmpStarsList,_tmpMealsIds,_tmpIsFlex,_tmpHotelId,_tmpHotelName,_tmpNightsRange,_tmpIsSplitRoom);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // Unlike the observer, this query is used once, so both cursor and statement are released as
      // soon as the read finishes.
      _cursor.close();
      _statement.release();
    }
  }

  // Reads a single BoundsEntity row on the caller's thread; there is no ORDER BY, so when several
  // rows exist SQLite picks which one is returned.
  @Override
  public BoundsEntity getBoundsEntity() {
    final String _sql = "SELECT * FROM BoundsEntity LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      // The names match the INSERT columns; for example the adults range comes from adultsmax and
      // adultsmin.
      final int _cursorIndexOfMax = CursorUtil.getColumnIndexOrThrow(_cursor, "adultsmax");
      final int _cursorIndexOfMin = CursorUtil.getColumnIndexOrThrow(_cursor, "adultsmin");
      final int _cursorIndexOfMax_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "childmax");
      final int _cursorIndexOfMin_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "childmin");
      final int _cursorIndexOfMax_2 = CursorUtil.getColumnIndexOrThrow(_cursor, "childAgesmax");
      final int _cursorIndexOfMin_2 = CursorUtil.getColumnIndexOrThrow(_cursor, "childAgesmin");
      final BoundsEntity _result;
      if (_cursor.moveToFirst()) {
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        final RangeEntity _tmpAdults;
        final int _tmpMax;
        _tmpMax = _cursor.getInt(_cursorIndexOfMax);
        final int _tmpMin;
        _tmpMin = _cursor.getInt(_cursorIndexOfMin);
        // The arguments go in max-then-min order, matching the constructor calls in the other read
        // paths.
        _tmpAdults = new RangeEntity(_tmpMax,_tmpMin);
        final RangeEntity _tmpChild;
        final int _tmpMax_1;
        _tmpMax_1 = _cursor.getInt(_cursorIndexOfMax_1);
        final int _tmpMin_1;
        _tmpMin_1 = _cursor.getInt(_cursorIndexOfMin_1);
        _tmpChild = new RangeEntity(_tmpMax_1,_tmpMin_1);
        final RangeEntity _tmpChildAges;
        final int _tmpMax_2;
        _tmpMax_2 = _cursor.getInt(_cursorIndexOfMax_2);
        final int _tmpMin_2;
        _tmpMin_2 = _cursor.getInt(_cursorIndexOfMin_2);
        _tmpChildAges = new RangeEntity(_tmpMax_2,_tmpMin_2);
        // All three ranges are always built, so a read BoundsEntity never holds a null range even
        // if NULL was written.
        _result = new BoundsEntity(_tmpId,_tmpAdults,_tmpChild,_tmpChildAges);
      } else {
        // An empty BoundsEntity table yields null, which callers must handle.
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      // The statement is released in finally so the pooled query is returned even when a column
      // lookup throws.
      _statement.release();
    }
  }

  // Returns an empty list because both converters are created directly as fields of this class
  // rather than supplied through the database.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
