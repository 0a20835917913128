/*
 * Stores a tour search filter and its option lists in SQLite through Room, and derives those
 * options from the hotel, tour, service and airline tables. The getAll* queries compute option
 * rows such as stars, nights, hotel classes, regions and meals, along with minimum prices and
 * hotel counts. The set* methods write lists of rows with INSERT OR REPLACE, each inside its own
 * transaction. The select* methods and observeFilter read the rows back, either once or as a Flow
 * that re-emits. List-valued columns pass through IntConverter and StringConverter on both write
 * and read, so setFilterInfo and selectFilter depend on the same pair agreeing on one string
 * format.
 */
package kz.dalbera.data.storage.database.dao.tour;

import android.database.Cursor;

import androidx.room.CoroutinesRoom;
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
import java.util.concurrent.Callable;

import kotlinx.coroutines.flow.Flow;

import kz.dalbera.data.storage.database.entity.filter.FilterAirlinesEntity;
import kz.dalbera.data.storage.database.entity.filter.FilterDataEntity;
import kz.dalbera.data.storage.database.entity.filter.FilterHotelClassEntity;
import kz.dalbera.data.storage.database.entity.filter.FilterMealEntity;
import kz.dalbera.data.storage.database.entity.filter.FilterNightEntity;
import kz.dalbera.data.storage.database.entity.filter.FilterRegionEntity;
import kz.dalbera.data.storage.database.entity.filter.FilterStarEntity;
import kz.dalbera.data.storage.database.entity.filter.FilterTempRegionEntity;
import kz.dalbera.data.storage.database.type_converter.IntConverter;
import kz.dalbera.data.storage.database.type_converter.StringConverter;

/**
 * Implements FilterDao over a single RoomDatabase. Every blocking method except clearAllFilters
 * first checks that it is not running on a suspending transaction's context. Each one-shot query
 * closes its cursor and releases its statement in a finally block, so an exception thrown while
 * mapping rows does not leave either one held.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class FilterDao_Impl implements FilterDao {
  // The database that every statement is compiled against and every transaction here begins and
  // ends on. It is passed in once at construction and never replaced.
  private final RoomDatabase __db;

  // Writes FilterDataEntity rows. It converts each of the twelve list fields to a string before
  // binding, so the table holds one text column per list.
  private final EntityInsertionAdapter<FilterDataEntity> __insertionAdapterOfFilterDataEntity;

  // Writes FilterStarEntity rows using only primitive bindings, so no null handling is needed for
  // any column.
  private final EntityInsertionAdapter<FilterStarEntity> __insertionAdapterOfFilterStarEntity;

  // Writes FilterNightEntity rows with four primitive bindings; minPrice is stored as a double.
  private final EntityInsertionAdapter<FilterNightEntity> __insertionAdapterOfFilterNightEntity;

  // Writes FilterHotelClassEntity rows; hotelClass is the only column here that can be bound as
  // NULL.
  private final EntityInsertionAdapter<FilterHotelClassEntity> __insertionAdapterOfFilterHotelClassEntity;

  // This and the next three fields are reusable DELETE statements, one per filter table. Each is
  // acquired before use and released afterwards, so repeated clears can share one compiled
  // statement.
  private final SharedSQLiteStatement __preparedStmtOfClearFilter;

  private final SharedSQLiteStatement __preparedStmtOfClearFilterStars;

  private final SharedSQLiteStatement __preparedStmtOfClearFilterClass;

  private final SharedSQLiteStatement __preparedStmtOfClearFilterNight;

  // Serialises integer lists for starList, hotelClassList, nightsList, regionsList,
  // tempRegionList, seaDistanceList and ratingList, both when binding and when reading back.
  private final IntConverter __intConverter = new IntConverter();

  // Serialises string lists for meals, airLineList, beachTypesList, services and childrenServices,
  // both when binding and when reading back.
  private final StringConverter __stringConverter = new StringConverter();

  public FilterDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // The bind indexes 1 to 13 must follow the column order of the INSERT text below. Moving a
    // column in one place without the other would store values in the wrong columns.
    this.__insertionAdapterOfFilterDataEntity = new EntityInsertionAdapter<FilterDataEntity>(__db) {
      @Override
      public String createQuery() {
        // OR REPLACE makes a row that collides with an existing key or unique constraint delete
        // the old row and take its place, instead of failing the whole batch.
        return "INSERT OR REPLACE INTO `FilterDataEntity` (`category`,`starList`,`hotelClassList`,`meals`,`nightsList`,`regionsList`,`tempRegionList`,`airLineList`,`beachTypesList`,`seaDistanceList`,`ratingList`,`services`,`childrenServices`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, FilterDataEntity value) {
        // Category is the only scalar column here; it is bound directly as a long.
        stmt.bindLong(1, value.getCategory());
        // A null list, or one the converter turns into null, is stored as SQL NULL. selectFilter
        // and observeFilter throw IllegalStateException when they later read such a row, so every
        // list must reach storage as a non-null string.
        final String _tmp = __intConverter.fromList(value.getStarList());
        if (_tmp == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, _tmp);
        }
        final String _tmp_1 = __intConverter.fromList(value.getHotelClassList());
        if (_tmp_1 == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, _tmp_1);
        }
        // Meals uses the string converter rather than the integer one. Reading back must therefore
        // use StringConverter.toList for this column, as selectFilter does.
        final String _tmp_2 = __stringConverter.fromList(value.getMeals());
        if (_tmp_2 == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, _tmp_2);
        }
        final String _tmp_3 = __intConverter.fromList(value.getNightsList());
        if (_tmp_3 == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, _tmp_3);
        }
        final String _tmp_4 = __intConverter.fromList(value.getRegionsList());
        if (_tmp_4 == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, _tmp_4);
        }
        final String _tmp_5 = __intConverter.fromList(value.getTempRegionList());
        if (_tmp_5 == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, _tmp_5);
        }
        final String _tmp_6 = __stringConverter.fromList(value.getAirLineList());
        if (_tmp_6 == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, _tmp_6);
        }
        final String _tmp_7 = __stringConverter.fromList(value.getBeachTypesList());
        if (_tmp_7 == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, _tmp_7);
        }
        final String _tmp_8 = __intConverter.fromList(value.getSeaDistanceList());
        if (_tmp_8 == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, _tmp_8);
        }
        final String _tmp_9 = __intConverter.fromList(value.getRatingList());
        if (_tmp_9 == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, _tmp_9);
        }
        final String _tmp_10 = __stringConverter.fromList(value.getServices());
        if (_tmp_10 == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, _tmp_10);
        }
        final String _tmp_11 = __stringConverter.fromList(value.getChildrenServices());
        if (_tmp_11 == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, _tmp_11);
        }
      }
    };
    // The column list and the bind order are id, countStars, hotelCount, minPrice, hotelCategory.
    // This matches the column order produced by getAllFilterStarEntity, so its rows can be passed
    // straight to setFilterStarEntity.
    this.__insertionAdapterOfFilterStarEntity = new EntityInsertionAdapter<FilterStarEntity>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `FilterStarEntity` (`id`,`countStars`,`hotelCount`,`minPrice`,`hotelCategory`) VALUES (?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, FilterStarEntity value) {
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.getCountStars());
        stmt.bindLong(3, value.getHotelCount());
        // minPrice is bound as a double, so a fractional price survives the round trip through
        // selectFilterStars.
        stmt.bindDouble(4, value.getMinPrice());
        stmt.bindLong(5, value.getHotelCategory());
      }
    };
    // The binding order is id, nights, minPrice, hotelCategory, the same order
    // getAllFilterNightEntity selects its columns in.
    this.__insertionAdapterOfFilterNightEntity = new EntityInsertionAdapter<FilterNightEntity>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `FilterNightEntity` (`id`,`nights`,`minPrice`,`hotelCategory`) VALUES (?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, FilterNightEntity value) {
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.getNights());
        stmt.bindDouble(3, value.getMinPrice());
        stmt.bindLong(4, value.getHotelCategory());
      }
    };
    this.__insertionAdapterOfFilterHotelClassEntity = new EntityInsertionAdapter<FilterHotelClassEntity>(__db) {
      @Override
      public String createQuery() {
        // Column order matches getAllFilterHotelClassEntity, whose hotelClass can be NULL when a
        // hotel has no class.
        return "INSERT OR REPLACE INTO `FilterHotelClassEntity` (`id`,`hotelClass`,`hotelsCount`,`minPrice`,`hotelCategory`) VALUES (?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, FilterHotelClassEntity value) {
        stmt.bindLong(1, value.getId());
        // A missing hotelClass is written as NULL instead of being passed to bindString.
        if (value.getHotelClass() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getHotelClass());
        }
        stmt.bindLong(3, value.getHotelsCount());
        stmt.bindDouble(4, value.getMinPrice());
        stmt.bindLong(5, value.getHotelCategory());
      }
    };
    // Unlike the insert adapters, these statements take no arguments; each empties its whole
    // table.
    this.__preparedStmtOfClearFilter = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM FilterDataEntity";
        return _query;
      }
    };
    this.__preparedStmtOfClearFilterStars = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM FilterStarEntity";
        return _query;
      }
    };
    this.__preparedStmtOfClearFilterClass = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM FilterHotelClassEntity";
        return _query;
      }
    };
    this.__preparedStmtOfClearFilterNight = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM FilterNightEntity";
        return _query;
      }
    };
  }

  // Inserts the whole list as one batch. An exception on any row skips setTransactionSuccessful,
  // so endTransaction rolls back every row of the call. An empty list commits an empty transaction
  // and changes nothing.
  @Override
  public void setFilterInfo(final List<FilterDataEntity> tour) {
    // Throws when the calling thread carries a suspending transaction's coroutine context without
    // being inside that transaction. This blocking call could not join such a transaction.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfFilterDataEntity.insert(tour);
      // Marks the work as committed. endTransaction in the finally block then commits, or rolls
      // back if this line was never reached.
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Same all-or-nothing batch insert as setFilterInfo, aimed at FilterStarEntity. A row with the
  // same key as a stored one replaces it.
  @Override
  public void setFilterStarEntity(final List<FilterStarEntity> filterStarList) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfFilterStarEntity.insert(filterStarList);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // All-or-nothing batch insert into FilterNightEntity with replace-on-conflict.
  @Override
  public void setFilterNightEntity(final List<FilterNightEntity> filterNightList) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfFilterNightEntity.insert(filterNightList);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // All-or-nothing batch insert into FilterHotelClassEntity with replace-on-conflict.
  @Override
  public void setFilterHotelClassEntity(final List<FilterHotelClassEntity> filterClassList) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfFilterHotelClassEntity.insert(filterClassList);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // This method skips the suspending-transaction assertion the other blocking methods make, and
  // delegates its whole body to the interface's default implementation.
  @Override
  public void clearAllFilters() {
    __db.beginTransaction();
    try {
      // The interface's default body runs inside a single transaction
      FilterDao.DefaultImpls.clearAllFilters(FilterDao_Impl.this);
      // Reached only if the delegated body returned normally. Any exception skips it, so
      // endTransaction rolls back every deletion the default body made.
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Deletes every FilterDataEntity row, across all categories. Afterwards selectFilter returns
  // null for any category, and an active observeFilter Flow emits null.
  @Override
  public void clearFilter() {
    __db.assertNotSuspendingTransaction();
    // Takes the shared compiled statement; release in the finally block hands it back even if the
    // delete throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfClearFilter.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // Release comes after endTransaction, so the statement stays held for the whole transaction.
      __preparedStmtOfClearFilter.release(_stmt);
    }
  }

  // Empties FilterStarEntity in its own transaction. After this, isContainsStars returns false for
  // any count and selectFilterStars returns an empty list.
  @Override
  public void clearFilterStars() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfClearFilterStars.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfClearFilterStars.release(_stmt);
    }
  }

  // Empties FilterHotelClassEntity, leaving selectFilterHotelClasses with nothing to return.
  @Override
  public void clearFilterClass() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfClearFilterClass.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfClearFilterClass.release(_stmt);
    }
  }

  // Empties FilterNightEntity, leaving selectFilterNights with nothing to return.
  @Override
  public void clearFilterNight() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfClearFilterNight.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfClearFilterNight.release(_stmt);
    }
  }

  // Returns each distinct category found in HotelDataEntity. There is no ORDER BY, so the list
  // order is whatever SQLite yields.
  @Override
  public List<Integer> getCategory() {
    final String _sql = "SELECT DISTINCT category FROM HotelDataEntity";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // The list is pre-sized to the row count, so adding each row never grows the backing array.
      final List<Integer> _result = new ArrayList<Integer>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final int _item;
        _item = _cursor.getInt(0);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Reports whether any stored FilterStarEntity row has the given countStars. For example, with
  // rows for 3 and 5 stars, count=5 gives EXISTS 1 and returns true, while count=4 gives 0 and
  // returns false.
  @Override
  public boolean isContainsStars(final int count) {
    // EXISTS always yields exactly one row holding 0 or 1, so the cursor normally has a first row
    // to read.
    final String _sql = "SELECT EXISTS (SELECT 1 FROM FilterStarEntity WHERE countStars=?)";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, count);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final boolean _result;
      // The false branch covers a cursor with no rows. Otherwise any nonzero value from EXISTS
      // maps to true.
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

  // Lists the distinct regionIds of hotels that have at least one tour, in ascending order. Every
  // row gets the constant hotelCategory -1.
  @Override
  public List<FilterRegionEntity> getAllFilterRegions() {
    // The inner join drops hotels with no matching tour, and GROUP BY collapses repeated regionIds
    // to one row. For example, three tours at two hotels in region 7 produce a single row with id
    // 7.
    final String _sql = "SELECT DISTINCT HotelDataEntity.regionId AS id,\n       -1 AS hotelCategory\nFROM TourDataEntity\n    INNER JOIN HotelDataEntity ON TourDataEntity.hotelId == HotelDataEntity.hotelId\nGROUP BY regionId\nORDER BY regionId";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final List<FilterRegionEntity> _result = new ArrayList<FilterRegionEntity>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final FilterRegionEntity _item;
        final int _tmpId;
        // Columns are read by position, so the SELECT list must keep id first and hotelCategory
        // second.
        _tmpId = _cursor.getInt(0);
        final int _tmpHotelCategory;
        _tmpHotelCategory = _cursor.getInt(1);
        _item = new FilterRegionEntity(_tmpId,_tmpHotelCategory);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Like getAllFilterRegions, but it returns tempRegionId, and only for hotels whose regionId is
  // NULL. A hotel that has a regionId never contributes a temp region here.
  @Override
  public List<FilterTempRegionEntity> getAllFilterTempRegions() {
    final String _sql = "SELECT DISTINCT HotelDataEntity.tempRegionId AS id,\n       -1 AS hotelCategory\nFROM TourDataEntity\n    INNER JOIN HotelDataEntity ON TourDataEntity.hotelId == HotelDataEntity.hotelId\nWHERE regionId IS NULL\nGROUP BY tempRegionId\nORDER BY tempRegionId";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final List<FilterTempRegionEntity> _result = new ArrayList<FilterTempRegionEntity>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final FilterTempRegionEntity _item;
        final int _tmpId;
        _tmpId = _cursor.getInt(0);
        final int _tmpHotelCategory;
        _tmpHotelCategory = _cursor.getInt(1);
        _item = new FilterTempRegionEntity(_tmpId,_tmpHotelCategory);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Lists the distinct mealIds of tours that join to a hotel, ascending, each with hotelCategory
  // -1. A NULL mealId comes back as a null string rather than being skipped.
  @Override
  public List<FilterMealEntity> getAllFilterMeals() {
    final String _sql = "SELECT DISTINCT TourDataEntity.mealId AS mealId, \n       -1 AS hotelCategory\nFROM TourDataEntity\n    INNER JOIN HotelDataEntity ON TourDataEntity.hotelId == HotelDataEntity.hotelId\nGROUP BY mealId\nORDER BY mealId";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final List<FilterMealEntity> _result = new ArrayList<FilterMealEntity>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final FilterMealEntity _item;
        final String _tmpMealId;
        // mealId is text, so NULL is checked explicitly before getString and mapped to Java null.
        if (_cursor.isNull(0)) {
          _tmpMealId = null;
        } else {
          _tmpMealId = _cursor.getString(0);
        }
        final int _tmpHotelCategory;
        _tmpHotelCategory = _cursor.getInt(1);
        _item = new FilterMealEntity(_tmpMealId,_tmpHotelCategory);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Returns each distinct beachType across all hotels, whether or not they have tours. A NULL
  // beachType shows up as one null element.
  @Override
  public List<String> getAllFilterBeachTypes() {
    final String _sql = "SELECT DISTINCT HotelDataEntity.beachType FROM HotelDataEntity";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final List<String> _result = new ArrayList<String>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final String _item;
        if (_cursor.isNull(0)) {
          _item = null;
        } else {
          _item = _cursor.getString(0);
        }
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Returns each distinct seaLine value across all hotels, in no guaranteed order.
  @Override
  public List<Integer> getAllFilterSeaLineEntity() {
    final String _sql = "SELECT DISTINCT HotelDataEntity.seaLine FROM HotelDataEntity";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final List<Integer> _result = new ArrayList<Integer>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final int _item;
        _item = _cursor.getInt(0);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Returns distinct service aliases whose isForChildren is 0. A service with any value other than
  // 0 or 1 appears in neither this list nor getAllFilterChildrenServices.
  @Override
  public List<String> getAllFilterServices() {
    final String _sql = "SELECT DISTINCT alias FROM ServicesEntity WHERE isForChildren == 0";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final List<String> _result = new ArrayList<String>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final String _item;
        if (_cursor.isNull(0)) {
          _item = null;
        } else {
          _item = _cursor.getString(0);
        }
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // The counterpart of getAllFilterServices: it returns only aliases whose isForChildren is 1.
  @Override
  public List<String> getAllFilterChildrenServices() {
    final String _sql = "SELECT DISTINCT alias FROM ServicesEntity WHERE isForChildren == 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final List<String> _result = new ArrayList<String>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final String _item;
        if (_cursor.isNull(0)) {
          _item = null;
        } else {
          _item = _cursor.getString(0);
        }
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Takes airline codes from AirlineEntity alone, with no join to tours or hotels, ascending, each
  // with hotelCategory -1. A NULL code becomes a null element.
  @Override
  public List<FilterAirlinesEntity> getAllFilterAirlines() {
    final String _sql = "SELECT DISTINCT AirlineEntity.code AS code,\n       -1 AS hotelCategory\nFROM AirlineEntity\nGROUP BY code\nORDER BY code";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final List<FilterAirlinesEntity> _result = new ArrayList<FilterAirlinesEntity>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final FilterAirlinesEntity _item;
        final String _tmpCode;
        if (_cursor.isNull(0)) {
          _tmpCode = null;
        } else {
          _tmpCode = _cursor.getString(0);
        }
        final int _tmpHotelCategory;
        _tmpHotelCategory = _cursor.getInt(1);
        _item = new FilterAirlinesEntity(_tmpCode,_tmpHotelCategory);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Returns the highest hotel rating as an int.
  @Override
  public int getMaxRatingForRange() {
    // MAX without GROUP BY always yields one row, even over an empty table. The 0 fallback below
    // therefore runs only if the cursor somehow comes back empty.
    final String _sql = "SELECT DISTINCT MAX(rating) FROM HotelDataEntity";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _result;
      if (_cursor.moveToFirst()) {
        _result = _cursor.getInt(0);
      } else {
        _result = 0;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Builds one star option per star level from hotels that have tours. Each option carries the
  // number of distinct hotels and the cheapest tour price at that level. id is always 0 and
  // hotelCategory is always -1 in the returned rows.
  @Override
  public List<FilterStarEntity> getAllFilterStarEntity() {
    // Example: two 4-star hotels with tours priced 100, 150 and 120 give the row (0, 4, 2, 100.0,
    // -1). With its ON clause, the CROSS JOIN pairs only matching hotel and tour rows. The IN
    // subquery takes its values from the same table, so it only drops rows whose starsNumber is
    // NULL.
    final String _sql = "SELECT DISTINCT 0 AS id, starsNumber AS countStars,\n       COUNT(DISTINCT HotelDataEntity.hotelId) AS hotelCount,\n       MIN(priceValue) as minPrice,\n       -1 AS hotelCategory\nFROM HotelDataEntity\n         CROSS JOIN TourDataEntity ON HotelDataEntity.hotelId = TourDataEntity.hotelId\nWHERE starsNumber IN (SELECT DISTINCT starsNumber FROM HotelDataEntity)\nGROUP BY starsNumber\nORDER BY starsNumber";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final List<FilterStarEntity> _result = new ArrayList<FilterStarEntity>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final FilterStarEntity _item;
        final int _tmpId;
        // Values are read by position, 0 to 4, matching the SELECT order id, countStars,
        // hotelCount, minPrice, hotelCategory.
        _tmpId = _cursor.getInt(0);
        final int _tmpCountStars;
        _tmpCountStars = _cursor.getInt(1);
        final int _tmpHotelCount;
        _tmpHotelCount = _cursor.getInt(2);
        final double _tmpMinPrice;
        _tmpMinPrice = _cursor.getDouble(3);
        final int _tmpHotelCategory;
        _tmpHotelCategory = _cursor.getInt(4);
        _item = new FilterStarEntity(_tmpId,_tmpCountStars,_tmpHotelCount,_tmpMinPrice,_tmpHotelCategory);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Builds one hotel-class option per class among hotels with tours, counting distinct hotels and
  // taking the cheapest tour. For example, class A with hotels 1 and 2, whose tours cost 90 and
  // 70, gives (0, A, 2, 70.0, -1).
  @Override
  public List<FilterHotelClassEntity> getAllFilterHotelClassEntity() {
    // The IN subquery drops only rows whose hotelClass is NULL, so those hotels appear in no class
    // option.
    final String _sql = "SELECT DISTINCT 0 AS id, hotelClass AS hotelClass,\n       COUNT(DISTINCT HotelDataEntity.hotelId) AS hotelsCount,\n       MIN(priceValue) as minPrice,\n       -1 AS hotelCategory\nFROM HotelDataEntity\n         INNER JOIN TourDataEntity ON HotelDataEntity.hotelId = TourDataEntity.hotelId\nWHERE hotelClass IN (SELECT DISTINCT hotelClass FROM HotelDataEntity)\nGROUP BY hotelClass\nORDER BY hotelClass";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final List<FilterHotelClassEntity> _result = new ArrayList<FilterHotelClassEntity>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final FilterHotelClassEntity _item;
        final int _tmpId;
        _tmpId = _cursor.getInt(0);
        final String _tmpHotelClass;
        // hotelClass may be NULL in the result and is then kept as null rather than passed to
        // getString.
        if (_cursor.isNull(1)) {
          _tmpHotelClass = null;
        } else {
          _tmpHotelClass = _cursor.getString(1);
        }
        final int _tmpHotelsCount;
        _tmpHotelsCount = _cursor.getInt(2);
        final double _tmpMinPrice;
        _tmpMinPrice = _cursor.getDouble(3);
        final int _tmpHotelCategory;
        _tmpHotelCategory = _cursor.getInt(4);
        _item = new FilterHotelClassEntity(_tmpId,_tmpHotelClass,_tmpHotelsCount,_tmpMinPrice,_tmpHotelCategory);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Groups tours by nights and keeps the lowest price in each group. For example, 7-night tours at
  // 300 and 250 plus a 10-night tour at 400 give (0, 7, 250.0, -1) and (0, 10, 400.0, -1).
  @Override
  public List<FilterNightEntity> getAllFilterNightEntity() {
    final String _sql = "SELECT 0 as id, nights, MIN(priceValue) AS minPrice, -1 AS hotelCategory\nFROM TourDataEntity INNER JOIN HotelDataEntity ON TourDataEntity.hotelId = HotelDataEntity.hotelId\nGROUP BY nights \nORDER BY nights";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final List<FilterNightEntity> _result = new ArrayList<FilterNightEntity>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final FilterNightEntity _item;
        final int _tmpId;
        _tmpId = _cursor.getInt(0);
        final int _tmpNights;
        _tmpNights = _cursor.getInt(1);
        final double _tmpMinPrice;
        _tmpMinPrice = _cursor.getDouble(2);
        final int _tmpHotelCategory;
        _tmpHotelCategory = _cursor.getInt(3);
        _item = new FilterNightEntity(_tmpId,_tmpNights,_tmpMinPrice,_tmpHotelCategory);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Returns stored filter categories in ascending order.
  @Override
  public List<Integer> selectFilterCategories() {
    // WHERE category keeps only rows whose category is nonzero, so a filter stored under category
    // 0, or with a NULL category, is left out of the result.
    final String _sql = "SELECT category FROM FilterDataEntity WHERE category ORDER BY category";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final List<Integer> _result = new ArrayList<Integer>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final int _item;
        _item = _cursor.getInt(0);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Returns stored night options whose id is in nightIds, sorted by nights ascending. The list
  // must not contain null: each element is unboxed for bindLong, so a null element throws
  // NullPointerException.
  @Override
  public List<FilterNightEntity> selectFilterNights(final List<Integer> nightIds) {
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT * FROM FilterNightEntity WHERE id IN (");
    // One placeholder per element. An empty list gives IN (), which SQLite accepts as matching
    // nothing, so the result is then empty. Duplicate ids do not duplicate rows.
    final int _inputSize = nightIds.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(") ORDER BY nights");
    final String _sql = _stringBuilder.toString();
    // The argument count equals the list size because the IN list is the only bound parameter.
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    for (Integer _item : nightIds) {
      // SQL parameters are numbered from 1, so _argIndex starts at 1 and advances once per id.
      _statement.bindLong(_argIndex, _item);
      _argIndex++;
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // SELECT * gives no fixed column order, so each index is looked up by name. A column missing
      // from the table raises an exception here, before any row is read.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfNights = CursorUtil.getColumnIndexOrThrow(_cursor, "nights");
      final int _cursorIndexOfMinPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "minPrice");
      final int _cursorIndexOfHotelCategory = CursorUtil.getColumnIndexOrThrow(_cursor, "hotelCategory");
      final List<FilterNightEntity> _result = new ArrayList<FilterNightEntity>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final FilterNightEntity _item_1;
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        final int _tmpNights;
        _tmpNights = _cursor.getInt(_cursorIndexOfNights);
        final double _tmpMinPrice;
        _tmpMinPrice = _cursor.getDouble(_cursorIndexOfMinPrice);
        final int _tmpHotelCategory;
        _tmpHotelCategory = _cursor.getInt(_cursorIndexOfHotelCategory);
        _item_1 = new FilterNightEntity(_tmpId,_tmpNights,_tmpMinPrice,_tmpHotelCategory);
        _result.add(_item_1);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Returns stored star options with the given ids, highest countStars first. The same empty-list
  // and null-element rules apply as in selectFilterNights.
  @Override
  public List<FilterStarEntity> selectFilterStars(final List<Integer> starsIds) {
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT * FROM FilterStarEntity WHERE id IN (");
    final int _inputSize = starsIds.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    // Descending order: with rows for 3, 5 and 4 stars, the list comes back as 5, 4, 3.
    _stringBuilder.append(") ORDER BY countStars DESC");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    for (Integer _item : starsIds) {
      _statement.bindLong(_argIndex, _item);
      _argIndex++;
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfCountStars = CursorUtil.getColumnIndexOrThrow(_cursor, "countStars");
      final int _cursorIndexOfHotelCount = CursorUtil.getColumnIndexOrThrow(_cursor, "hotelCount");
      final int _cursorIndexOfMinPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "minPrice");
      final int _cursorIndexOfHotelCategory = CursorUtil.getColumnIndexOrThrow(_cursor, "hotelCategory");
      final List<FilterStarEntity> _result = new ArrayList<FilterStarEntity>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final FilterStarEntity _item_1;
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        final int _tmpCountStars;
        _tmpCountStars = _cursor.getInt(_cursorIndexOfCountStars);
        final int _tmpHotelCount;
        _tmpHotelCount = _cursor.getInt(_cursorIndexOfHotelCount);
        final double _tmpMinPrice;
        _tmpMinPrice = _cursor.getDouble(_cursorIndexOfMinPrice);
        final int _tmpHotelCategory;
        _tmpHotelCategory = _cursor.getInt(_cursorIndexOfHotelCategory);
        _item_1 = new FilterStarEntity(_tmpId,_tmpCountStars,_tmpHotelCount,_tmpMinPrice,_tmpHotelCategory);
        _result.add(_item_1);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Returns stored hotel-class options with the given ids. The same empty-list and null-element
  // rules apply as in selectFilterNights.
  @Override
  public List<FilterHotelClassEntity> selectFilterHotelClasses(final List<Integer> classesIds) {
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT * FROM FilterHotelClassEntity WHERE id IN (");
    final int _inputSize = classesIds.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    // No ORDER BY is appended, so the row order is not fixed by the query.
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    for (Integer _item : classesIds) {
      _statement.bindLong(_argIndex, _item);
      _argIndex++;
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfHotelClass = CursorUtil.getColumnIndexOrThrow(_cursor, "hotelClass");
      final int _cursorIndexOfHotelsCount = CursorUtil.getColumnIndexOrThrow(_cursor, "hotelsCount");
      final int _cursorIndexOfMinPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "minPrice");
      final int _cursorIndexOfHotelCategory = CursorUtil.getColumnIndexOrThrow(_cursor, "hotelCategory");
      final List<FilterHotelClassEntity> _result = new ArrayList<FilterHotelClassEntity>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final FilterHotelClassEntity _item_1;
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        final String _tmpHotelClass;
        if (_cursor.isNull(_cursorIndexOfHotelClass)) {
          _tmpHotelClass = null;
        } else {
          _tmpHotelClass = _cursor.getString(_cursorIndexOfHotelClass);
        }
        final int _tmpHotelsCount;
        _tmpHotelsCount = _cursor.getInt(_cursorIndexOfHotelsCount);
        final double _tmpMinPrice;
        _tmpMinPrice = _cursor.getDouble(_cursorIndexOfMinPrice);
        final int _tmpHotelCategory;
        _tmpHotelCategory = _cursor.getInt(_cursorIndexOfHotelCategory);
        _item_1 = new FilterHotelClassEntity(_tmpId,_tmpHotelClass,_tmpHotelsCount,_tmpMinPrice,_tmpHotelCategory);
        _result.add(_item_1);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Reads the single filter row for a category, or returns null when none exists. If several rows
  // matched, only the first would be mapped.
  @Override
  public FilterDataEntity selectFilter(final int category) {
    final String _sql = "SELECT * FROM FilterDataEntity WHERE category = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, category);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Every column index is resolved before checking for a row, so a missing column throws even
      // when the category has no row.
      final int _cursorIndexOfCategory = CursorUtil.getColumnIndexOrThrow(_cursor, "category");
      final int _cursorIndexOfStarList = CursorUtil.getColumnIndexOrThrow(_cursor, "starList");
      final int _cursorIndexOfHotelClassList = CursorUtil.getColumnIndexOrThrow(_cursor, "hotelClassList");
      final int _cursorIndexOfMeals = CursorUtil.getColumnIndexOrThrow(_cursor, "meals");
      final int _cursorIndexOfNightsList = CursorUtil.getColumnIndexOrThrow(_cursor, "nightsList");
      final int _cursorIndexOfRegionsList = CursorUtil.getColumnIndexOrThrow(_cursor, "regionsList");
      final int _cursorIndexOfTempRegionList = CursorUtil.getColumnIndexOrThrow(_cursor, "tempRegionList");
      final int _cursorIndexOfAirLineList = CursorUtil.getColumnIndexOrThrow(_cursor, "airLineList");
      final int _cursorIndexOfBeachTypesList = CursorUtil.getColumnIndexOrThrow(_cursor, "beachTypesList");
      final int _cursorIndexOfSeaDistanceList = CursorUtil.getColumnIndexOrThrow(_cursor, "seaDistanceList");
      final int _cursorIndexOfRatingList = CursorUtil.getColumnIndexOrThrow(_cursor, "ratingList");
      final int _cursorIndexOfServices = CursorUtil.getColumnIndexOrThrow(_cursor, "services");
      final int _cursorIndexOfChildrenServices = CursorUtil.getColumnIndexOrThrow(_cursor, "childrenServices");
      final FilterDataEntity _result;
      // moveToFirst returning false means no row for this category, which leads to the null result
      // at the end.
      if (_cursor.moveToFirst()) {
        final List<Integer> _tmpStarList;
        final String _tmp;
        if (_cursor.isNull(_cursorIndexOfStarList)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getString(_cursorIndexOfStarList);
        }
        if (_tmp != null) {
          _tmpStarList = __intConverter.toList(_tmp);
        } else {
          _tmpStarList = null;
        }
        // A NULL starList column ends the read with IllegalStateException instead of returning a
        // partly filled entity. The same rule is enforced for every list column below.
        if (_tmpStarList == null) {
          throw new IllegalStateException("Expected non-null java.util.List<java.lang.Integer>, but it was null.");
        }
        final List<String> _tmpMeals;
        final String _tmp_1;
        if (_cursor.isNull(_cursorIndexOfMeals)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getString(_cursorIndexOfMeals);
        }
        final List<String> _tmp_2;
        if (_tmp_1 == null) {
          _tmp_2 = null;
        } else {
          _tmp_2 = __stringConverter.toList(_tmp_1);
        }
        if (_tmp_2 == null) {
          throw new IllegalStateException("Expected non-null java.util.List<java.lang.String>, but it was null.");
        }
        _tmpMeals = _tmp_2;
        // Only starList and meals go through the constructor. Category and the other ten lists are
        // set one by one afterwards, each after its own null check.
        _result = new FilterDataEntity(_tmpStarList,_tmpMeals);
        final int _tmpCategory;
        // category is read as a plain int, with no null check, unlike the list columns.
        _tmpCategory = _cursor.getInt(_cursorIndexOfCategory);
        _result.setCategory(_tmpCategory);
        final List<Integer> _tmpHotelClassList;
        final String _tmp_3;
        if (_cursor.isNull(_cursorIndexOfHotelClassList)) {
          _tmp_3 = null;
        } else {
          _tmp_3 = _cursor.getString(_cursorIndexOfHotelClassList);
        }
        final List<Integer> _tmp_4;
        if (_tmp_3 == null) {
          _tmp_4 = null;
        } else {
          _tmp_4 = __intConverter.toList(_tmp_3);
        }
        if (_tmp_4 == null) {
          throw new IllegalStateException("Expected non-null java.util.List<java.lang.Integer>, but it was null.");
        }
        _tmpHotelClassList = _tmp_4;
        _result.setHotelClassList(_tmpHotelClassList);
        final List<Integer> _tmpNightsList;
        final String _tmp_5;
        if (_cursor.isNull(_cursorIndexOfNightsList)) {
          _tmp_5 = null;
        } else {
          _tmp_5 = _cursor.getString(_cursorIndexOfNightsList);
        }
        final List<Integer> _tmp_6;
        if (_tmp_5 == null) {
          _tmp_6 = null;
        } else {
          _tmp_6 = __intConverter.toList(_tmp_5);
        }
        if (_tmp_6 == null) {
          throw new IllegalStateException("Expected non-null java.util.List<java.lang.Integer>, but it was null.");
        }
        _tmpNightsList = _tmp_6;
        _result.setNightsList(_tmpNightsList);
        final List<Integer> _tmpRegionsList;
        final String _tmp_7;
        if (_cursor.isNull(_cursorIndexOfRegionsList)) {
          _tmp_7 = null;
        } else {
          _tmp_7 = _cursor.getString(_cursorIndexOfRegionsList);
        }
        final List<Integer> _tmp_8;
        if (_tmp_7 == null) {
          _tmp_8 = null;
        } else {
          _tmp_8 = __intConverter.toList(_tmp_7);
        }
        if (_tmp_8 == null) {
          throw new IllegalStateException("Expected non-null java.util.List<java.lang.Integer>, but it was null.");
        }
        _tmpRegionsList = _tmp_8;
        _result.setRegionsList(_tmpRegionsList);
        final List<Integer> _tmpTempRegionList;
        final String _tmp_9;
        if (_cursor.isNull(_cursorIndexOfTempRegionList)) {
          _tmp_9 = null;
        } else {
          _tmp_9 = _cursor.getString(_cursorIndexOfTempRegionList);
        }
        final List<Integer> _tmp_10;
        if (_tmp_9 == null) {
          _tmp_10 = null;
        } else {
          _tmp_10 = __intConverter.toList(_tmp_9);
        }
        if (_tmp_10 == null) {
          throw new IllegalStateException("Expected non-null java.util.List<java.lang.Integer>, but it was null.");
        }
        _tmpTempRegionList = _tmp_10;
        _result.setTempRegionList(_tmpTempRegionList);
        final List<String> _tmpAirLineList;
        final String _tmp_11;
        if (_cursor.isNull(_cursorIndexOfAirLineList)) {
          _tmp_11 = null;
        } else {
          _tmp_11 = _cursor.getString(_cursorIndexOfAirLineList);
        }
        final List<String> _tmp_12;
        if (_tmp_11 == null) {
          _tmp_12 = null;
        } else {
          _tmp_12 = __stringConverter.toList(_tmp_11);
        }
        if (_tmp_12 == null) {
          throw new IllegalStateException("Expected non-null java.util.List<java.lang.String>, but it was null.");
        }
        _tmpAirLineList = _tmp_12;
        _result.setAirLineList(_tmpAirLineList);
        final List<String> _tmpBeachTypesList;
        final String _tmp_13;
        if (_cursor.isNull(_cursorIndexOfBeachTypesList)) {
          _tmp_13 = null;
        } else {
          _tmp_13 = _cursor.getString(_cursorIndexOfBeachTypesList);
        }
        final List<String> _tmp_14;
        if (_tmp_13 == null) {
          _tmp_14 = null;
        } else {
          _tmp_14 = __stringConverter.toList(_tmp_13);
        }
        if (_tmp_14 == null) {
          throw new IllegalStateException("Expected non-null java.util.List<java.lang.String>, but it was null.");
        }
        _tmpBeachTypesList = _tmp_14;
        _result.setBeachTypesList(_tmpBeachTypesList);
        final List<Integer> _tmpSeaDistanceList;
        final String _tmp_15;
        if (_cursor.isNull(_cursorIndexOfSeaDistanceList)) {
          _tmp_15 = null;
        } else {
          _tmp_15 = _cursor.getString(_cursorIndexOfSeaDistanceList);
        }
        final List<Integer> _tmp_16;
        if (_tmp_15 == null) {
          _tmp_16 = null;
        } else {
          _tmp_16 = __intConverter.toList(_tmp_15);
        }
        if (_tmp_16 == null) {
          throw new IllegalStateException("Expected non-null java.util.List<java.lang.Integer>, but it was null.");
        }
        _tmpSeaDistanceList = _tmp_16;
        _result.setSeaDistanceList(_tmpSeaDistanceList);
        final List<Integer> _tmpRatingList;
        final String _tmp_17;
        if (_cursor.isNull(_cursorIndexOfRatingList)) {
          _tmp_17 = null;
        } else {
          _tmp_17 = _cursor.getString(_cursorIndexOfRatingList);
        }
        final List<Integer> _tmp_18;
        if (_tmp_17 == null) {
          _tmp_18 = null;
        } else {
          _tmp_18 = __intConverter.toList(_tmp_17);
        }
        if (_tmp_18 == null) {
          throw new IllegalStateException("Expected non-null java.util.List<java.lang.Integer>, but it was null.");
        }
        _tmpRatingList = _tmp_18;
        _result.setRatingList(_tmpRatingList);
        final List<String> _tmpServices;
        final String _tmp_19;
        if (_cursor.isNull(_cursorIndexOfServices)) {
          _tmp_19 = null;
        } else {
          _tmp_19 = _cursor.getString(_cursorIndexOfServices);
        }
        final List<String> _tmp_20;
        if (_tmp_19 == null) {
          _tmp_20 = null;
        } else {
          _tmp_20 = __stringConverter.toList(_tmp_19);
        }
        if (_tmp_20 == null) {
          throw new IllegalStateException("Expected non-null java.util.List<java.lang.String>, but it was null.");
        }
        _tmpServices = _tmp_20;
        _result.setServices(_tmpServices);
        final List<String> _tmpChildrenServices;
        final String _tmp_21;
        if (_cursor.isNull(_cursorIndexOfChildrenServices)) {
          _tmp_21 = null;
        } else {
          _tmp_21 = _cursor.getString(_cursorIndexOfChildrenServices);
        }
        final List<String> _tmp_22;
        if (_tmp_21 == null) {
          _tmp_22 = null;
        } else {
          _tmp_22 = __stringConverter.toList(_tmp_21);
        }
        if (_tmp_22 == null) {
          throw new IllegalStateException("Expected non-null java.util.List<java.lang.String>, but it was null.");
        }
        _tmpChildrenServices = _tmp_22;
        _result.setChildrenServices(_tmpChildrenServices);
      } else {
        // Returned when the category has no stored row. Callers must handle null, since no
        // exception is thrown here.
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Emits the filter row for a category, or null when it is absent, and emits again each time the
  // FilterDataEntity table changes. This includes changes made by setFilterInfo, clearFilter or
  // clearAllFilters. A NULL list column makes the emission fail with IllegalStateException, as in
  // selectFilter.
  @Override
  public Flow<FilterDataEntity> observeFilter(final int category) {
    final String _sql = "SELECT * FROM FilterDataEntity WHERE category = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // The category is bound once, here. The same bound statement is reused for every re-run of the
    // query for the life of the Flow.
    _statement.bindLong(_argIndex, category);
    // The table array tells Room which table to watch. Changes to other tables, such as
    // HotelDataEntity, do not trigger a new emission.
    return CoroutinesRoom.createFlow(__db, false, new String[]{"FilterDataEntity"}, new Callable<FilterDataEntity>() {
      @Override
      public FilterDataEntity call() throws Exception {
        // Each invalidation runs a fresh query and cursor against the same statement. The cursor
        // is closed after each emission, but the statement is not released.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfCategory = CursorUtil.getColumnIndexOrThrow(_cursor, "category");
          final int _cursorIndexOfStarList = CursorUtil.getColumnIndexOrThrow(_cursor, "starList");
          final int _cursorIndexOfHotelClassList = CursorUtil.getColumnIndexOrThrow(_cursor, "hotelClassList");
          final int _cursorIndexOfMeals = CursorUtil.getColumnIndexOrThrow(_cursor, "meals");
          final int _cursorIndexOfNightsList = CursorUtil.getColumnIndexOrThrow(_cursor, "nightsList");
          final int _cursorIndexOfRegionsList = CursorUtil.getColumnIndexOrThrow(_cursor, "regionsList");
          final int _cursorIndexOfTempRegionList = CursorUtil.getColumnIndexOrThrow(_cursor, "tempRegionList");
          final int _cursorIndexOfAirLineList = CursorUtil.getColumnIndexOrThrow(_cursor, "airLineList");
          final int _cursorIndexOfBeachTypesList = CursorUtil.getColumnIndexOrThrow(_cursor, "beachTypesList");
          final int _cursorIndexOfSeaDistanceList = CursorUtil.getColumnIndexOrThrow(_cursor, "seaDistanceList");
          final int _cursorIndexOfRatingList = CursorUtil.getColumnIndexOrThrow(_cursor, "ratingList");
          final int _cursorIndexOfServices = CursorUtil.getColumnIndexOrThrow(_cursor, "services");
          final int _cursorIndexOfChildrenServices = CursorUtil.getColumnIndexOrThrow(_cursor, "childrenServices");
          final FilterDataEntity _result;
          // The mapping repeats selectFilter column for column. A change to one must be mirrored
          // in the other to keep the one-shot and observed results the same.
          if (_cursor.moveToFirst()) {
            final List<Integer> _tmpStarList;
            final String _tmp;
            if (_cursor.isNull(_cursorIndexOfStarList)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(_cursorIndexOfStarList);
            }
            if (_tmp != null) {
              _tmpStarList = __intConverter.toList(_tmp);
            } else {
              _tmpStarList = null;
            }
            if (_tmpStarList == null) {
              throw new IllegalStateException("Expected non-null java.util.List<java.lang.Integer>, but it was null.");
            }
            final List<String> _tmpMeals;
            final String _tmp_1;
            if (_cursor.isNull(_cursorIndexOfMeals)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getString(_cursorIndexOfMeals);
            }
            final List<String> _tmp_2;
            if (_tmp_1 == null) {
              _tmp_2 = null;
            } else {
              _tmp_2 = __stringConverter.toList(_tmp_1);
            }
            if (_tmp_2 == null) {
              throw new IllegalStateException("Expected non-null java.util.List<java.lang.String>, but it was null.");
            }
            _tmpMeals = _tmp_2;
            _result = new FilterDataEntity(_tmpStarList,_tmpMeals);
            final int _tmpCategory;
            _tmpCategory = _cursor.getInt(_cursorIndexOfCategory);
            _result.setCategory(_tmpCategory);
            final List<Integer> _tmpHotelClassList;
            final String _tmp_3;
            if (_cursor.isNull(_cursorIndexOfHotelClassList)) {
              _tmp_3 = null;
            } else {
              _tmp_3 = _cursor.getString(_cursorIndexOfHotelClassList);
            }
            final List<Integer> _tmp_4;
            if (_tmp_3 == null) {
              _tmp_4 = null;
            } else {
              _tmp_4 = __intConverter.toList(_tmp_3);
            }
            if (_tmp_4 == null) {
              throw new IllegalStateException("Expected non-null java.util.List<java.lang.Integer>, but it was null.");
            }
            _tmpHotelClassList = _tmp_4;
            _result.setHotelClassList(_tmpHotelClassList);
            final List<Integer> _tmpNightsList;
            final String _tmp_5;
            if (_cursor.isNull(_cursorIndexOfNightsList)) {
              _tmp_5 = null;
            } else {
              _tmp_5 = _cursor.getString(_cursorIndexOfNightsList);
            }
            final List<Integer> _tmp_6;
            if (_tmp_5 == null) {
              _tmp_6 = null;
            } else {
              _tmp_6 = __intConverter.toList(_tmp_5);
            }
            if (_tmp_6 == null) {
              throw new IllegalStateException("Expected non-null java.util.List<java.lang.Integer>, but it was null.");
            }
            _tmpNightsList = _tmp_6;
            _result.setNightsList(_tmpNightsList);
            final List<Integer> _tmpRegionsList;
            final String _tmp_7;
            if (_cursor.isNull(_cursorIndexOfRegionsList)) {
              _tmp_7 = null;
            } else {
              _tmp_7 = _cursor.getString(_cursorIndexOfRegionsList);
            }
            final List<Integer> _tmp_8;
            if (_tmp_7 == null) {
              _tmp_8 = null;
            } else {
              _tmp_8 = __intConverter.toList(_tmp_7);
            }
            if (_tmp_8 == null) {
              throw new IllegalStateException("Expected non-null java.util.List<java.lang.Integer>, but it was null.");
            }
            _tmpRegionsList = _tmp_8;
            _result.setRegionsList(_tmpRegionsList);
            final List<Integer> _tmpTempRegionList;
            final String _tmp_9;
            if (_cursor.isNull(_cursorIndexOfTempRegionList)) {
              _tmp_9 = null;
            } else {
              _tmp_9 = _cursor.getString(_cursorIndexOfTempRegionList);
            }
            final List<Integer> _tmp_10;
            if (_tmp_9 == null) {
              _tmp_10 = null;
            } else {
              _tmp_10 = __intConverter.toList(_tmp_9);
            }
            if (_tmp_10 == null) {
              throw new IllegalStateException("Expected non-null java.util.List<java.lang.Integer>, but it was null.");
            }
            _tmpTempRegionList = _tmp_10;
            _result.setTempRegionList(_tmpTempRegionList);
            final List<String> _tmpAirLineList;
            final String _tmp_11;
            if (_cursor.isNull(_cursorIndexOfAirLineList)) {
              _tmp_11 = null;
            } else {
              _tmp_11 = _cursor.getString(_cursorIndexOfAirLineList);
            }
            final List<String> _tmp_12;
            if (_tmp_11 == null) {
              _tmp_12 = null;
            } else {
              _tmp_12 = __stringConverter.toList(_tmp_11);
            }
            if (_tmp_12 == null) {
              throw new IllegalStateException("Expected non-null java.util.List<java.lang.String>, but it was null.");
            }
            _tmpAirLineList = _tmp_12;
            _result.setAirLineList(_tmpAirLineList);
            final List<String> _tmpBeachTypesList;
            final String _tmp_13;
            if (_cursor.isNull(_cursorIndexOfBeachTypesList)) {
              _tmp_13 = null;
            } else {
              _tmp_13 = _cursor.getString(_cursorIndexOfBeachTypesList);
            }
            final List<String> _tmp_14;
            if (_tmp_13 == null) {
              _tmp_14 = null;
            } else {
              _tmp_14 = __stringConverter.toList(_tmp_13);
            }
            if (_tmp_14 == null) {
              throw new IllegalStateException("Expected non-null java.util.List<java.lang.String>, but it was null.");
            }
            _tmpBeachTypesList = _tmp_14;
            _result.setBeachTypesList(_tmpBeachTypesList);
            final List<Integer> _tmpSeaDistanceList;
            final String _tmp_15;
            if (_cursor.isNull(_cursorIndexOfSeaDistanceList)) {
              _tmp_15 = null;
            } else {
              _tmp_15 = _cursor.getString(_cursorIndexOfSeaDistanceList);
            }
            final List<Integer> _tmp_16;
            if (_tmp_15 == null) {
              _tmp_16 = null;
            } else {
              _tmp_16 = __intConverter.toList(_tmp_15);
            }
            if (_tmp_16 == null) {
              throw new IllegalStateException("Expected non-null java.util.List<java.lang.Integer>, but it was null.");
            }
            _tmpSeaDistanceList = _tmp_16;
            _result.setSeaDistanceList(_tmpSeaDistanceList);
            final List<Integer> _tmpRatingList;
            final String _tmp_17;
            if (_cursor.isNull(_cursorIndexOfRatingList)) {
              _tmp_17 = null;
            } else {
              _tmp_17 = _cursor.getString(_cursorIndexOfRatingList);
            }
            final List<Integer> _tmp_18;
            if (_tmp_17 == null) {
              _tmp_18 = null;
            } else {
              _tmp_18 = __intConverter.toList(_tmp_17);
            }
            if (_tmp_18 == null) {
              throw new IllegalStateException("Expected non-null java.util.List<java.lang.Integer>, but it was null.");
            }
            _tmpRatingList = _tmp_18;
            _result.setRatingList(_tmpRatingList);
            final List<String> _tmpServices;
            final String _tmp_19;
            if (_cursor.isNull(_cursorIndexOfServices)) {
              _tmp_19 = null;
            } else {
              _tmp_19 = _cursor.getString(_cursorIndexOfServices);
            }
            final List<String> _tmp_20;
            if (_tmp_19 == null) {
              _tmp_20 = null;
            } else {
              _tmp_20 = __stringConverter.toList(_tmp_19);
            }
            if (_tmp_20 == null) {
              throw new IllegalStateException("Expected non-null java.util.List<java.lang.String>, but it was null.");
            }
            _tmpServices = _tmp_20;
            _result.setServices(_tmpServices);
            final List<String> _tmpChildrenServices;
            final String _tmp_21;
            if (_cursor.isNull(_cursorIndexOfChildrenServices)) {
              _tmp_21 = null;
            } else {
              _tmp_21 = _cursor.getString(_cursorIndexOfChildrenServices);
            }
            final List<String> _tmp_22;
            if (_tmp_21 == null) {
              _tmp_22 = null;
            } else {
              _tmp_22 = __stringConverter.toList(_tmp_21);
            }
            if (_tmp_22 == null) {
              throw new IllegalStateException("Expected non-null java.util.List<java.lang.String>, but it was null.");
            }
            _tmpChildrenServices = _tmp_22;
            _result.setChildrenServices(_tmpChildrenServices);
          } else {
            // An absent row is emitted as a null value rather than ending the Flow.
            _result = null;
          }
          return _result;
        } finally {
          // Only the cursor is closed per run, because the statement must stay usable for the next
          // emission.
          _cursor.close();
        }
      }

      // The shared statement is released only when this callable is finalized by the garbage
      // collector, not when collection of the Flow stops.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Returns an empty list. Both converters are created directly as fields of this class, so none
  // has to be supplied from outside.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
