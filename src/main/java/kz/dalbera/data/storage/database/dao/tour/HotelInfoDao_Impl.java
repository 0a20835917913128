/*
 * Stores and reads hotel records in the HotelDataEntity table of a Room database, turning each
 * 24-column row into a HotelDataEntity and back. Writes go through two insertion adapters that
 * bind the same columns in the same order: one replaces clashing rows and the other ignores them.
 * Each write runs inside its own transaction. The read methods run a SQL query, look up column
 * positions by name, and rebuild entities field by field with the two converters.
 * searchHotelByName is the only method that returns LiveData; its query runs again each time the
 * table changes, while every other method runs synchronously on the calling thread.
 */
package kz.dalbera.data.storage.database.dao.tour;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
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

import kz.dalbera.data.storage.database.entity.tours.HotelDataEntity;
import kz.dalbera.data.storage.database.type_converter.HotelRecommendationConverter;
import kz.dalbera.data.storage.database.type_converter.StringConverter;
import kz.dalbera.presentation.model.hotel.HotelRecommendationModel;

/**
 * Implements HotelInfoDao against the RoomDatabase passed to the constructor. Any change to the
 * entity's columns must be made in four places that have to stay in step: both createQuery
 * strings, both bind methods, and every read block that rebuilds a HotelDataEntity.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class HotelInfoDao_Impl implements HotelInfoDao {
  // Shared by every method for transactions, queries and the invalidation tracker that drives
  // searchHotelByName's LiveData.
  private final RoomDatabase __db;

  // Adapter with replace-on-conflict semantics; only addHotelsInfo and addHotelInfo use it.
  private final EntityInsertionAdapter<HotelDataEntity> __insertionAdapterOfHotelDataEntity;

  // Adapter with ignore-on-conflict semantics; only addTempHotel uses it. It differs from the
  // adapter above only in its SQL verb.
  private final EntityInsertionAdapter<HotelDataEntity> __insertionAdapterOfHotelDataEntity_1;

  // Reusable DELETE statement; clearTable acquires it and must release it so the next caller can
  // reuse it.
  private final SharedSQLiteStatement __preparedStmtOfClearTable;

  // Turns the recommendations list into one TEXT column and back; both bind methods and every read
  // block use it, so the two directions must stay inverse to each other.
  private final HotelRecommendationConverter __hotelRecommendationConverter = new HotelRecommendationConverter();

  // Turns the services and childServices string lists into TEXT columns and back; the read side
  // requires a non-null result for both.
  private final StringConverter __stringConverter = new StringConverter();

  // Only wires the adapters and the clear statement to the database; nothing touches the database
  // until a method runs.
  public HotelInfoDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfHotelDataEntity = new EntityInsertionAdapter<HotelDataEntity>(__db) {
      @Override
      public String createQuery() {
        // The 24 placeholders map by position to the 24 listed columns, and bind() below fills
        // them as indices 1 to 24 in that order. When a row clashes on a primary or unique key, OR
        // REPLACE deletes the old row and inserts this one, so every column is overwritten,
        // including the ones this entity leaves null.
        return "INSERT OR REPLACE INTO `HotelDataEntity` (`hotelId`,`latitude`,`longitude`,`category`,`name`,`photo`,`photosCount`,`videoCount`,`rating`,`regionId`,`alias`,`tempRegionId`,`bookingReviewsCount`,`weightedRating`,`isRecommended`,`recommendations`,`reviewsCount`,`hotelClass`,`starsNumber`,`salesCount`,`beachType`,`seaLine`,`services`,`childServices`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, HotelDataEntity value) {
        if (value.getHotelId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getHotelId());
        }
        if (value.getLatitude() == null) {
          stmt.bindNull(2);
        } else {
          // Latitude and longitude are boxed Doubles, unboxed here after the null check; an
          // unchecked null would throw while unboxing.
          stmt.bindDouble(2, value.getLatitude());
        }
        if (value.getLongitude() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindDouble(3, value.getLongitude());
        }
        if (value.getCategory() == null) {
          stmt.bindNull(4);
        } else {
          // Integer fields such as category are widened to long because the statement only has
          // bindLong for integers; for example, category 3 is bound as 3L.
          stmt.bindLong(4, value.getCategory());
        }
        if (value.getName() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getName());
        }
        if (value.getPhoto() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getPhoto());
        }
        if (value.getPhotosCount() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindLong(7, value.getPhotosCount());
        }
        if (value.getVideoCount() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindLong(8, value.getVideoCount());
        }
        if (value.getRating() == null) {
          stmt.bindNull(9);
        } else {
          // The rating goes into a REAL column; getHotelsForRating later compares this stored
          // value with its argument.
          stmt.bindDouble(9, value.getRating());
        }
        if (value.getRegionId() == null) {
          stmt.bindNull(10);
        } else {
          // regionId is stored as an INTEGER, although getHotelsForRegion matches it with LIKE
          // against a string.
          stmt.bindLong(10, value.getRegionId());
        }
        if (value.getAlias() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getAlias());
        }
        if (value.getTempRegionId() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindLong(12, value.getTempRegionId());
        }
        if (value.getBookingReviewsCount() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindLong(13, value.getBookingReviewsCount());
        }
        if (value.getWeightedRating() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindDouble(14, value.getWeightedRating());
        }
        final int _tmp;
        // isRecommended is a primitive boolean, so this column is always 1 or 0 and never NULL.
        // The read blocks depend on that when they read it without an isNull check.
        _tmp = value.isRecommended() ? 1 : 0;
        stmt.bindLong(15, _tmp);
        final String _tmp_1;
        // The converter runs only for a non-null list; a null list skips it and becomes NULL in
        // column 16.
        if (value.getRecommendations() == null) {
          _tmp_1 = null;
        } else {
          _tmp_1 = __hotelRecommendationConverter.fromHotelRecommendationList(value.getRecommendations());
        }
        // A second null check covers the converter itself returning null for a non-null list; that
        // case is also stored as NULL.
        if (_tmp_1 == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, _tmp_1);
        }
        if (value.getReviewsCount() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindLong(17, value.getReviewsCount());
        }
        if (value.getHotelClass() == null) {
          stmt.bindNull(18);
        } else {
          // hotelClass is stored as text; getHotelsForStars matches it exactly with IN against the
          // strings it is given.
          stmt.bindString(18, value.getHotelClass());
        }
        if (value.getStarsNumber() == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindLong(19, value.getStarsNumber());
        }
        if (value.getSalesCount() == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindLong(20, value.getSalesCount());
        }
        if (value.getBeachType() == null) {
          stmt.bindNull(21);
        } else {
          // beachType is free text; getAllBeachTypesByHotel returns its distinct values, with NULL
          // included as a null entry.
          stmt.bindString(21, value.getBeachType());
        }
        if (value.getSeaLine() == null) {
          stmt.bindNull(22);
        } else {
          stmt.bindLong(22, value.getSeaLine());
        }
        final String _tmp_2;
        // Unlike recommendations, services goes to the converter with no null check beforehand;
        // whatever string comes back is bound, and a null result is stored as NULL. On read, a
        // NULL here makes every query that loads full rows throw.
        _tmp_2 = __stringConverter.fromList(value.getServices());
        if (_tmp_2 == null) {
          stmt.bindNull(23);
        } else {
          stmt.bindString(23, _tmp_2);
        }
        final String _tmp_3;
        // childServices follows the same path as services and has the same read-side rule: a NULL
        // stored here makes full-row reads throw.
        _tmp_3 = __stringConverter.fromList(value.getChildServices());
        if (_tmp_3 == null) {
          stmt.bindNull(24);
        } else {
          stmt.bindString(24, _tmp_3);
        }
      }
    };
    // Second adapter over the same table and columns. Its bind method is a line-for-line copy of
    // the first, so the two must be edited together.
    this.__insertionAdapterOfHotelDataEntity_1 = new EntityInsertionAdapter<HotelDataEntity>(__db) {
      @Override
      public String createQuery() {
        // OR IGNORE keeps the existing row when the new one clashes on a key and drops the new row
        // without any error. For example, if hotel "A" is already stored, inserting "A" again
        // through this adapter changes nothing.
        return "INSERT OR IGNORE INTO `HotelDataEntity` (`hotelId`,`latitude`,`longitude`,`category`,`name`,`photo`,`photosCount`,`videoCount`,`rating`,`regionId`,`alias`,`tempRegionId`,`bookingReviewsCount`,`weightedRating`,`isRecommended`,`recommendations`,`reviewsCount`,`hotelClass`,`starsNumber`,`salesCount`,`beachType`,`seaLine`,`services`,`childServices`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, HotelDataEntity value) {
        if (value.getHotelId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getHotelId());
        }
        if (value.getLatitude() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindDouble(2, value.getLatitude());
        }
        if (value.getLongitude() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindDouble(3, value.getLongitude());
        }
        if (value.getCategory() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindLong(4, value.getCategory());
        }
        if (value.getName() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getName());
        }
        if (value.getPhoto() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getPhoto());
        }
        if (value.getPhotosCount() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindLong(7, value.getPhotosCount());
        }
        if (value.getVideoCount() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindLong(8, value.getVideoCount());
        }
        if (value.getRating() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindDouble(9, value.getRating());
        }
        if (value.getRegionId() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindLong(10, value.getRegionId());
        }
        if (value.getAlias() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getAlias());
        }
        if (value.getTempRegionId() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindLong(12, value.getTempRegionId());
        }
        if (value.getBookingReviewsCount() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindLong(13, value.getBookingReviewsCount());
        }
        if (value.getWeightedRating() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindDouble(14, value.getWeightedRating());
        }
        final int _tmp;
        // Always binds 1 or 0 here as well, so rows inserted through either adapter keep the
        // no-NULL rule for isRecommended.
        _tmp = value.isRecommended() ? 1 : 0;
        stmt.bindLong(15, _tmp);
        final String _tmp_1;
        // As in the replace adapter, the recommendations converter is skipped for a null list, and
        // a null list or null result is stored as NULL.
        if (value.getRecommendations() == null) {
          _tmp_1 = null;
        } else {
          _tmp_1 = __hotelRecommendationConverter.fromHotelRecommendationList(value.getRecommendations());
        }
        if (_tmp_1 == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, _tmp_1);
        }
        if (value.getReviewsCount() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindLong(17, value.getReviewsCount());
        }
        if (value.getHotelClass() == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, value.getHotelClass());
        }
        if (value.getStarsNumber() == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindLong(19, value.getStarsNumber());
        }
        if (value.getSalesCount() == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindLong(20, value.getSalesCount());
        }
        if (value.getBeachType() == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindString(21, value.getBeachType());
        }
        if (value.getSeaLine() == null) {
          stmt.bindNull(22);
        } else {
          stmt.bindLong(22, value.getSeaLine());
        }
        final String _tmp_2;
        // services is converted without a prior null check here too, so temporary rows face the
        // same non-null read rule as full ones.
        _tmp_2 = __stringConverter.fromList(value.getServices());
        if (_tmp_2 == null) {
          stmt.bindNull(23);
        } else {
          stmt.bindString(23, _tmp_2);
        }
        final String _tmp_3;
        // childServices is converted the same way; a NULL stored here makes later full-row reads
        // of this row throw.
        _tmp_3 = __stringConverter.fromList(value.getChildServices());
        if (_tmp_3 == null) {
          stmt.bindNull(24);
        } else {
          stmt.bindString(24, _tmp_3);
        }
      }
    };
    // A shared statement is compiled from this SQL and reused across clearTable calls while no
    // other caller holds it.
    this.__preparedStmtOfClearTable = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // There is no WHERE clause, so every row is deleted, including rows that came in through
        // either adapter.
        final String _query = "DELETE FROM HotelDataEntity";
        return _query;
      }
    };
  }

  @Override
  public void addHotelsInfo(final List<HotelDataEntity> hotelsList) {
    // Room's guard: it throws when this blocking call is made from inside a suspending
    // transaction, instead of letting the call block.
    __db.assertNotSuspendingTransaction();
    // The whole list is written in one transaction. If any row fails to bind or insert,
    // setTransactionSuccessful is never reached and all earlier rows from this call are rolled
    // back. For example, if the third of five hotels throws in the services converter, none of the
    // five stay. An empty list opens and commits a transaction that writes nothing.
    __db.beginTransaction();
    try {
      __insertionAdapterOfHotelDataEntity.insert(hotelsList);
      // Marks the transaction for commit. It must be the last step in the try, so that any
      // exception before it leads to a rollback.
      __db.setTransactionSuccessful();
    } finally {
      // Runs whether or not the insert threw: it commits if the transaction was marked successful
      // and rolls back otherwise. Skipping it would leave the transaction open on this connection.
      __db.endTransaction();
    }
  }

  @Override
  public void addHotelInfo(final HotelDataEntity hotel) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Uses the replace adapter, unlike addTempHotel, so the latest data for the hotel always
      // wins.
      __insertionAdapterOfHotelDataEntity.insert(hotel);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void addTempHotel(final HotelDataEntity hotel) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Uses the ignore adapter, so this call never overwrites an existing hotel.
      __insertionAdapterOfHotelDataEntity_1.insert(hotel);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void clearTable() {
    __db.assertNotSuspendingTransaction();
    // The shared statement is acquired before the transaction begins and handed back in the
    // finally block only after endTransaction. Releasing it lets the next caller reuse the
    // compiled statement instead of building a new one.
    final SupportSQLiteStatement _stmt = __preparedStmtOfClearTable.acquire();
    __db.beginTransaction();
    try {
      // The number of deleted rows is returned by this call but discarded; an empty table is not
      // an error.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // Must run even when the delete throws; otherwise the shared statement stays held.
      __preparedStmtOfClearTable.release(_stmt);
    }
  }

  @Override
  public boolean isHotelExist(final String id) {
    // EXISTS yields exactly one row holding 1 or 0, so the answer is read from column 0 of the
    // first row.
    final String _sql = "SELECT EXISTS (SELECT 1 FROM HotelDataEntity WHERE hotelId = ? AND name IS NOT NULL)";
    // Takes a pooled query object sized for one argument; it goes back to the pool in the finally
    // block below.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null id binds NULL. In SQL, "hotelId = NULL" is never true, so a null id always gives
    // false.
    if (id == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, id);
    }
    __db.assertNotSuspendingTransaction();
    // Runs on the calling thread with no cancellation signal; the assertion just above rejects
    // calls made from a suspending transaction.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final boolean _result;
      // The false branch covers a cursor with no rows. Any nonzero value in column 0 counts as
      // true.
      if (_cursor.moveToFirst()) {
        final int _tmp;
        _tmp = _cursor.getInt(0);
        _result = _tmp != 0;
      } else {
        _result = false;
      }
      return _result;
    } finally {
      // The cursor is closed before the query object is released, because the query object may be
      // reused by another caller after release.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<HotelDataEntity> getAllHotels() {
    final String _sql = "SELECT * FROM HotelDataEntity";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are looked up by name once, before the row loop. getColumnIndexOrThrow
      // throws if a column is missing from the result, so these names must match the table's
      // columns.
      final int _cursorIndexOfHotelId = CursorUtil.getColumnIndexOrThrow(_cursor, "hotelId");
      final int _cursorIndexOfLatitude = CursorUtil.getColumnIndexOrThrow(_cursor, "latitude");
      final int _cursorIndexOfLongitude = CursorUtil.getColumnIndexOrThrow(_cursor, "longitude");
      final int _cursorIndexOfCategory = CursorUtil.getColumnIndexOrThrow(_cursor, "category");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfPhoto = CursorUtil.getColumnIndexOrThrow(_cursor, "photo");
      final int _cursorIndexOfPhotosCount = CursorUtil.getColumnIndexOrThrow(_cursor, "photosCount");
      final int _cursorIndexOfVideoCount = CursorUtil.getColumnIndexOrThrow(_cursor, "videoCount");
      final int _cursorIndexOfRating = CursorUtil.getColumnIndexOrThrow(_cursor, "rating");
      final int _cursorIndexOfRegionId = CursorUtil.getColumnIndexOrThrow(_cursor, "regionId");
      final int _cursorIndexOfAlias = CursorUtil.getColumnIndexOrThrow(_cursor, "alias");
      final int _cursorIndexOfTempRegionId = CursorUtil.getColumnIndexOrThrow(_cursor, "tempRegionId");
      final int _cursorIndexOfBookingReviewsCount = CursorUtil.getColumnIndexOrThrow(_cursor, "bookingReviewsCount");
      final int _cursorIndexOfWeightedRating = CursorUtil.getColumnIndexOrThrow(_cursor, "weightedRating");
      final int _cursorIndexOfIsRecommended = CursorUtil.getColumnIndexOrThrow(_cursor, "isRecommended");
      final int _cursorIndexOfRecommendations = CursorUtil.getColumnIndexOrThrow(_cursor, "recommendations");
      final int _cursorIndexOfReviewsCount = CursorUtil.getColumnIndexOrThrow(_cursor, "reviewsCount");
      final int _cursorIndexOfHotelClass = CursorUtil.getColumnIndexOrThrow(_cursor, "hotelClass");
      final int _cursorIndexOfStarsNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "starsNumber");
      final int _cursorIndexOfSalesCount = CursorUtil.getColumnIndexOrThrow(_cursor, "salesCount");
      final int _cursorIndexOfBeachType = CursorUtil.getColumnIndexOrThrow(_cursor, "beachType");
      final int _cursorIndexOfSeaLine = CursorUtil.getColumnIndexOrThrow(_cursor, "seaLine");
      final int _cursorIndexOfServices = CursorUtil.getColumnIndexOrThrow(_cursor, "services");
      final int _cursorIndexOfChildServices = CursorUtil.getColumnIndexOrThrow(_cursor, "childServices");
      // The list is sized from the cursor's row count so that adding rows never makes it grow.
      final List<HotelDataEntity> _result = new ArrayList<HotelDataEntity>(_cursor.getCount());
      // The cursor starts before the first row; each moveToNext step builds one entity, and the
      // loop ends when no rows remain.
      while (_cursor.moveToNext()) {
        final HotelDataEntity _item;
        final String _tmpHotelId;
        // Each nullable column is checked with isNull before it is read, so a stored NULL comes
        // back as null instead of a default number or string.
        if (_cursor.isNull(_cursorIndexOfHotelId)) {
          _tmpHotelId = null;
        } else {
          _tmpHotelId = _cursor.getString(_cursorIndexOfHotelId);
        }
        final Double _tmpLatitude;
        if (_cursor.isNull(_cursorIndexOfLatitude)) {
          _tmpLatitude = null;
        } else {
          // Coordinates come back as boxed Doubles and may be null when the write side stored
          // NULL.
          _tmpLatitude = _cursor.getDouble(_cursorIndexOfLatitude);
        }
        final Double _tmpLongitude;
        if (_cursor.isNull(_cursorIndexOfLongitude)) {
          _tmpLongitude = null;
        } else {
          _tmpLongitude = _cursor.getDouble(_cursorIndexOfLongitude);
        }
        final Integer _tmpCategory;
        if (_cursor.isNull(_cursorIndexOfCategory)) {
          _tmpCategory = null;
        } else {
          // Integer columns are read with getInt and boxed. For example, a stored category of 3
          // becomes Integer 3.
          _tmpCategory = _cursor.getInt(_cursorIndexOfCategory);
        }
        final String _tmpName;
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        final String _tmpPhoto;
        if (_cursor.isNull(_cursorIndexOfPhoto)) {
          _tmpPhoto = null;
        } else {
          _tmpPhoto = _cursor.getString(_cursorIndexOfPhoto);
        }
        final Integer _tmpPhotosCount;
        if (_cursor.isNull(_cursorIndexOfPhotosCount)) {
          _tmpPhotosCount = null;
        } else {
          _tmpPhotosCount = _cursor.getInt(_cursorIndexOfPhotosCount);
        }
        final Integer _tmpVideoCount;
        if (_cursor.isNull(_cursorIndexOfVideoCount)) {
          _tmpVideoCount = null;
        } else {
          _tmpVideoCount = _cursor.getInt(_cursorIndexOfVideoCount);
        }
        final Double _tmpRating;
        if (_cursor.isNull(_cursorIndexOfRating)) {
          _tmpRating = null;
        } else {
          _tmpRating = _cursor.getDouble(_cursorIndexOfRating);
        }
        final Integer _tmpRegionId;
        if (_cursor.isNull(_cursorIndexOfRegionId)) {
          _tmpRegionId = null;
        } else {
          _tmpRegionId = _cursor.getInt(_cursorIndexOfRegionId);
        }
        final String _tmpAlias;
        if (_cursor.isNull(_cursorIndexOfAlias)) {
          _tmpAlias = null;
        } else {
          _tmpAlias = _cursor.getString(_cursorIndexOfAlias);
        }
        final Integer _tmpTempRegionId;
        if (_cursor.isNull(_cursorIndexOfTempRegionId)) {
          _tmpTempRegionId = null;
        } else {
          _tmpTempRegionId = _cursor.getInt(_cursorIndexOfTempRegionId);
        }
        final Integer _tmpBookingReviewsCount;
        if (_cursor.isNull(_cursorIndexOfBookingReviewsCount)) {
          _tmpBookingReviewsCount = null;
        } else {
          _tmpBookingReviewsCount = _cursor.getInt(_cursorIndexOfBookingReviewsCount);
        }
        final Double _tmpWeightedRating;
        if (_cursor.isNull(_cursorIndexOfWeightedRating)) {
          _tmpWeightedRating = null;
        } else {
          _tmpWeightedRating = _cursor.getDouble(_cursorIndexOfWeightedRating);
        }
        final boolean _tmpIsRecommended;
        final int _tmp;
        // isRecommended is read without an isNull check because both adapters always store 1 or 0.
        // Any nonzero value maps to true: 1 gives true and 0 gives false.
        _tmp = _cursor.getInt(_cursorIndexOfIsRecommended);
        _tmpIsRecommended = _tmp != 0;
        final List<HotelRecommendationModel> _tmpRecommendations;
        final String _tmp_1;
        // recommendations is read as text; a NULL column skips the converter and leaves the list
        // null, matching the write side.
        if (_cursor.isNull(_cursorIndexOfRecommendations)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getString(_cursorIndexOfRecommendations);
        }
        if (_tmp_1 == null) {
          _tmpRecommendations = null;
        } else {
          // Only a non-null string is parsed back into HotelRecommendationModel objects.
          _tmpRecommendations = __hotelRecommendationConverter.toHotelRecommendationList(_tmp_1);
        }
        final Integer _tmpReviewsCount;
        if (_cursor.isNull(_cursorIndexOfReviewsCount)) {
          _tmpReviewsCount = null;
        } else {
          _tmpReviewsCount = _cursor.getInt(_cursorIndexOfReviewsCount);
        }
        final String _tmpHotelClass;
        if (_cursor.isNull(_cursorIndexOfHotelClass)) {
          _tmpHotelClass = null;
        } else {
          _tmpHotelClass = _cursor.getString(_cursorIndexOfHotelClass);
        }
        final Integer _tmpStarsNumber;
        if (_cursor.isNull(_cursorIndexOfStarsNumber)) {
          _tmpStarsNumber = null;
        } else {
          _tmpStarsNumber = _cursor.getInt(_cursorIndexOfStarsNumber);
        }
        final Integer _tmpSalesCount;
        if (_cursor.isNull(_cursorIndexOfSalesCount)) {
          _tmpSalesCount = null;
        } else {
          _tmpSalesCount = _cursor.getInt(_cursorIndexOfSalesCount);
        }
        final String _tmpBeachType;
        if (_cursor.isNull(_cursorIndexOfBeachType)) {
          _tmpBeachType = null;
        } else {
          _tmpBeachType = _cursor.getString(_cursorIndexOfBeachType);
        }
        final Integer _tmpSeaLine;
        if (_cursor.isNull(_cursorIndexOfSeaLine)) {
          _tmpSeaLine = null;
        } else {
          _tmpSeaLine = _cursor.getInt(_cursorIndexOfSeaLine);
        }
        final List<String> _tmpServices;
        final String _tmp_2;
        if (_cursor.isNull(_cursorIndexOfServices)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getString(_cursorIndexOfServices);
        }
        // A NULL services column is turned into a null list here, and the check below then rejects
        // it.
        if (_tmp_2 == null) {
          _tmpServices = null;
        } else {
          _tmpServices = __stringConverter.toList(_tmp_2);
        }
        // services must not be null. A NULL column, or a converter that returns null, throws
        // IllegalStateException and aborts the whole read, not just this row. For example, one bad
        // row among a hundred makes getAllHotels throw and return nothing. The cursor and query
        // object are still released by the finally block.
        if (_tmpServices == null) {
          throw new IllegalStateException("Expected non-null java.util.List<java.lang.String>, but it was null.");
        }
        final List<String> _tmpChildServices;
        final String _tmp_3;
        if (_cursor.isNull(_cursorIndexOfChildServices)) {
          _tmp_3 = null;
        } else {
          _tmp_3 = _cursor.getString(_cursorIndexOfChildServices);
        }
        if (_tmp_3 == null) {
          _tmpChildServices = null;
        } else {
          _tmpChildServices = __stringConverter.toList(_tmp_3);
        }
        // childServices has the same non-null rule as services, and the same effect on the whole
        // result.
        if (_tmpChildServices == null) {
          throw new IllegalStateException("Expected non-null java.util.List<java.lang.String>, but it was null.");
        }
        // Arguments are passed by position in the entity constructor's order, which matches the
        // column order of the INSERT statements. Swapping two arguments of the same type would
        // compile but put values in the wrong fields.
        _item = new HotelDataEntity(_tmpHotelId,_tmpLatitude,_tmpLongitude,_tmpCategory,_tmpName,_tmpPhoto,_tmpPhotosCount,_tmpVideoCount,_tmpRating,_tmpRegionId,_tmpAlias,_tmpTempRegionId,_tmpBookingReviewsCount,_tmpWeightedRating,_tmpIsRecommended,_tmpRecommendations,_tmpReviewsCount,_tmpHotelClass,_tmpStarsNumber,_tmpSalesCount,_tmpBeachType,_tmpSeaLine,_tmpServices,_tmpChildServices);
        _result.add(_item);
      }
      return _result;
    } finally {
      // This cleanup runs on normal return and on the IllegalStateException above alike.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<String> getAllHotelsIds() {
    final String _sql = "SELECT hotelId FROM HotelDataEntity";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column 0 is used directly because the query selects a single column.
      final List<String> _result = new ArrayList<String>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final String _item;
        // A NULL hotelId is kept as a null entry, so the list length always equals the row count.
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

  @Override
  public HotelDataEntity getHotelById(final String id) {
    // Selects every column for one id; only the first row of the result is read.
    final String _sql = "SELECT * FROM HotelDataEntity WHERE hotelId = ?";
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
      // Column positions are resolved by name, as in getAllHotels, before the cursor is moved.
      final int _cursorIndexOfHotelId = CursorUtil.getColumnIndexOrThrow(_cursor, "hotelId");
      final int _cursorIndexOfLatitude = CursorUtil.getColumnIndexOrThrow(_cursor, "latitude");
      final int _cursorIndexOfLongitude = CursorUtil.getColumnIndexOrThrow(_cursor, "longitude");
      final int _cursorIndexOfCategory = CursorUtil.getColumnIndexOrThrow(_cursor, "category");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfPhoto = CursorUtil.getColumnIndexOrThrow(_cursor, "photo");
      final int _cursorIndexOfPhotosCount = CursorUtil.getColumnIndexOrThrow(_cursor, "photosCount");
      final int _cursorIndexOfVideoCount = CursorUtil.getColumnIndexOrThrow(_cursor, "videoCount");
      final int _cursorIndexOfRating = CursorUtil.getColumnIndexOrThrow(_cursor, "rating");
      final int _cursorIndexOfRegionId = CursorUtil.getColumnIndexOrThrow(_cursor, "regionId");
      final int _cursorIndexOfAlias = CursorUtil.getColumnIndexOrThrow(_cursor, "alias");
      final int _cursorIndexOfTempRegionId = CursorUtil.getColumnIndexOrThrow(_cursor, "tempRegionId");
      final int _cursorIndexOfBookingReviewsCount = CursorUtil.getColumnIndexOrThrow(_cursor, "bookingReviewsCount");
      final int _cursorIndexOfWeightedRating = CursorUtil.getColumnIndexOrThrow(_cursor, "weightedRating");
      final int _cursorIndexOfIsRecommended = CursorUtil.getColumnIndexOrThrow(_cursor, "isRecommended");
      final int _cursorIndexOfRecommendations = CursorUtil.getColumnIndexOrThrow(_cursor, "recommendations");
      final int _cursorIndexOfReviewsCount = CursorUtil.getColumnIndexOrThrow(_cursor, "reviewsCount");
      final int _cursorIndexOfHotelClass = CursorUtil.getColumnIndexOrThrow(_cursor, "hotelClass");
      final int _cursorIndexOfStarsNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "starsNumber");
      final int _cursorIndexOfSalesCount = CursorUtil.getColumnIndexOrThrow(_cursor, "salesCount");
      final int _cursorIndexOfBeachType = CursorUtil.getColumnIndexOrThrow(_cursor, "beachType");
      final int _cursorIndexOfSeaLine = CursorUtil.getColumnIndexOrThrow(_cursor, "seaLine");
      final int _cursorIndexOfServices = CursorUtil.getColumnIndexOrThrow(_cursor, "services");
      final int _cursorIndexOfChildServices = CursorUtil.getColumnIndexOrThrow(_cursor, "childServices");
      final HotelDataEntity _result;
      // moveToFirst returns false on an empty result, which leads to the null return below instead
      // of an exception.
      if (_cursor.moveToFirst()) {
        final String _tmpHotelId;
        if (_cursor.isNull(_cursorIndexOfHotelId)) {
          _tmpHotelId = null;
        } else {
          _tmpHotelId = _cursor.getString(_cursorIndexOfHotelId);
        }
        final Double _tmpLatitude;
        if (_cursor.isNull(_cursorIndexOfLatitude)) {
          _tmpLatitude = null;
        } else {
          _tmpLatitude = _cursor.getDouble(_cursorIndexOfLatitude);
        }
        final Double _tmpLongitude;
        if (_cursor.isNull(_cursorIndexOfLongitude)) {
          _tmpLongitude = null;
        } else {
          _tmpLongitude = _cursor.getDouble(_cursorIndexOfLongitude);
        }
        final Integer _tmpCategory;
        if (_cursor.isNull(_cursorIndexOfCategory)) {
          _tmpCategory = null;
        } else {
          _tmpCategory = _cursor.getInt(_cursorIndexOfCategory);
        }
        final String _tmpName;
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        final String _tmpPhoto;
        if (_cursor.isNull(_cursorIndexOfPhoto)) {
          _tmpPhoto = null;
        } else {
          _tmpPhoto = _cursor.getString(_cursorIndexOfPhoto);
        }
        final Integer _tmpPhotosCount;
        if (_cursor.isNull(_cursorIndexOfPhotosCount)) {
          _tmpPhotosCount = null;
        } else {
          _tmpPhotosCount = _cursor.getInt(_cursorIndexOfPhotosCount);
        }
        final Integer _tmpVideoCount;
        if (_cursor.isNull(_cursorIndexOfVideoCount)) {
          _tmpVideoCount = null;
        } else {
          _tmpVideoCount = _cursor.getInt(_cursorIndexOfVideoCount);
        }
        final Double _tmpRating;
        if (_cursor.isNull(_cursorIndexOfRating)) {
          _tmpRating = null;
        } else {
          _tmpRating = _cursor.getDouble(_cursorIndexOfRating);
        }
        final Integer _tmpRegionId;
        if (_cursor.isNull(_cursorIndexOfRegionId)) {
          _tmpRegionId = null;
        } else {
          _tmpRegionId = _cursor.getInt(_cursorIndexOfRegionId);
        }
        final String _tmpAlias;
        if (_cursor.isNull(_cursorIndexOfAlias)) {
          _tmpAlias = null;
        } else {
          _tmpAlias = _cursor.getString(_cursorIndexOfAlias);
        }
        final Integer _tmpTempRegionId;
        if (_cursor.isNull(_cursorIndexOfTempRegionId)) {
          _tmpTempRegionId = null;
        } else {
          _tmpTempRegionId = _cursor.getInt(_cursorIndexOfTempRegionId);
        }
        final Integer _tmpBookingReviewsCount;
        if (_cursor.isNull(_cursorIndexOfBookingReviewsCount)) {
          _tmpBookingReviewsCount = null;
        } else {
          _tmpBookingReviewsCount = _cursor.getInt(_cursorIndexOfBookingReviewsCount);
        }
        final Double _tmpWeightedRating;
        if (_cursor.isNull(_cursorIndexOfWeightedRating)) {
          _tmpWeightedRating = null;
        } else {
          _tmpWeightedRating = _cursor.getDouble(_cursorIndexOfWeightedRating);
        }
        final boolean _tmpIsRecommended;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsRecommended);
        // isRecommended is decoded here the same way as in getAllHotels: any nonzero value means
        // true.
        _tmpIsRecommended = _tmp != 0;
        final List<HotelRecommendationModel> _tmpRecommendations;
        final String _tmp_1;
        if (_cursor.isNull(_cursorIndexOfRecommendations)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getString(_cursorIndexOfRecommendations);
        }
        if (_tmp_1 == null) {
          _tmpRecommendations = null;
        } else {
          // A non-null recommendations string is converted back to a list, exactly as in the list
          // queries.
          _tmpRecommendations = __hotelRecommendationConverter.toHotelRecommendationList(_tmp_1);
        }
        final Integer _tmpReviewsCount;
        if (_cursor.isNull(_cursorIndexOfReviewsCount)) {
          _tmpReviewsCount = null;
        } else {
          _tmpReviewsCount = _cursor.getInt(_cursorIndexOfReviewsCount);
        }
        final String _tmpHotelClass;
        if (_cursor.isNull(_cursorIndexOfHotelClass)) {
          _tmpHotelClass = null;
        } else {
          _tmpHotelClass = _cursor.getString(_cursorIndexOfHotelClass);
        }
        final Integer _tmpStarsNumber;
        if (_cursor.isNull(_cursorIndexOfStarsNumber)) {
          _tmpStarsNumber = null;
        } else {
          _tmpStarsNumber = _cursor.getInt(_cursorIndexOfStarsNumber);
        }
        final Integer _tmpSalesCount;
        if (_cursor.isNull(_cursorIndexOfSalesCount)) {
          _tmpSalesCount = null;
        } else {
          _tmpSalesCount = _cursor.getInt(_cursorIndexOfSalesCount);
        }
        final String _tmpBeachType;
        if (_cursor.isNull(_cursorIndexOfBeachType)) {
          _tmpBeachType = null;
        } else {
          _tmpBeachType = _cursor.getString(_cursorIndexOfBeachType);
        }
        final Integer _tmpSeaLine;
        if (_cursor.isNull(_cursorIndexOfSeaLine)) {
          _tmpSeaLine = null;
        } else {
          _tmpSeaLine = _cursor.getInt(_cursorIndexOfSeaLine);
        }
        final List<String> _tmpServices;
        final String _tmp_2;
        if (_cursor.isNull(_cursorIndexOfServices)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getString(_cursorIndexOfServices);
        }
        if (_tmp_2 == null) {
          _tmpServices = null;
        } else {
          _tmpServices = __stringConverter.toList(_tmp_2);
        }
        // A NULL services value makes this lookup throw instead of returning null, so callers
        // cannot tell "missing" from "damaged" by the return value alone.
        if (_tmpServices == null) {
          throw new IllegalStateException("Expected non-null java.util.List<java.lang.String>, but it was null.");
        }
        final List<String> _tmpChildServices;
        final String _tmp_3;
        if (_cursor.isNull(_cursorIndexOfChildServices)) {
          _tmp_3 = null;
        } else {
          _tmp_3 = _cursor.getString(_cursorIndexOfChildServices);
        }
        if (_tmp_3 == null) {
          _tmpChildServices = null;
        } else {
          _tmpChildServices = __stringConverter.toList(_tmp_3);
        }
        // A NULL childServices value also throws here, even though the row was found.
        if (_tmpChildServices == null) {
          throw new IllegalStateException("Expected non-null java.util.List<java.lang.String>, but it was null.");
        }
        // Built with the same positional argument order as the other read blocks.
        _result = new HotelDataEntity(_tmpHotelId,_tmpLatitude,_tmpLongitude,_tmpCategory,_tmpName,_tmpPhoto,_tmpPhotosCount,_tmpVideoCount,_tmpRating,_tmpRegionId,_tmpAlias,_tmpTempRegionId,_tmpBookingReviewsCount,_tmpWeightedRating,_tmpIsRecommended,_tmpRecommendations,_tmpReviewsCount,_tmpHotelClass,_tmpStarsNumber,_tmpSalesCount,_tmpBeachType,_tmpSeaLine,_tmpServices,_tmpChildServices);
      } else {
        // No matching row: the result is null rather than an empty entity.
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<HotelDataEntity> getHotelsForRegion(final String forRegion) {
    // The pattern is bound as a string parameter rather than joined into the SQL, so quotes in
    // forRegion cannot change the statement.
    final String _sql = "SELECT * FROM HotelDataEntity WHERE regionId LIKE ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (forRegion == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, forRegion);
    }
    __db.assertNotSuspendingTransaction();
    // Runs synchronously on the caller's thread, like the other non-LiveData reads.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfHotelId = CursorUtil.getColumnIndexOrThrow(_cursor, "hotelId");
      final int _cursorIndexOfLatitude = CursorUtil.getColumnIndexOrThrow(_cursor, "latitude");
      final int _cursorIndexOfLongitude = CursorUtil.getColumnIndexOrThrow(_cursor, "longitude");
      final int _cursorIndexOfCategory = CursorUtil.getColumnIndexOrThrow(_cursor, "category");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfPhoto = CursorUtil.getColumnIndexOrThrow(_cursor, "photo");
      final int _cursorIndexOfPhotosCount = CursorUtil.getColumnIndexOrThrow(_cursor, "photosCount");
      final int _cursorIndexOfVideoCount = CursorUtil.getColumnIndexOrThrow(_cursor, "videoCount");
      final int _cursorIndexOfRating = CursorUtil.getColumnIndexOrThrow(_cursor, "rating");
      final int _cursorIndexOfRegionId = CursorUtil.getColumnIndexOrThrow(_cursor, "regionId");
      final int _cursorIndexOfAlias = CursorUtil.getColumnIndexOrThrow(_cursor, "alias");
      final int _cursorIndexOfTempRegionId = CursorUtil.getColumnIndexOrThrow(_cursor, "tempRegionId");
      final int _cursorIndexOfBookingReviewsCount = CursorUtil.getColumnIndexOrThrow(_cursor, "bookingReviewsCount");
      final int _cursorIndexOfWeightedRating = CursorUtil.getColumnIndexOrThrow(_cursor, "weightedRating");
      final int _cursorIndexOfIsRecommended = CursorUtil.getColumnIndexOrThrow(_cursor, "isRecommended");
      final int _cursorIndexOfRecommendations = CursorUtil.getColumnIndexOrThrow(_cursor, "recommendations");
      final int _cursorIndexOfReviewsCount = CursorUtil.getColumnIndexOrThrow(_cursor, "reviewsCount");
      final int _cursorIndexOfHotelClass = CursorUtil.getColumnIndexOrThrow(_cursor, "hotelClass");
      final int _cursorIndexOfStarsNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "starsNumber");
      final int _cursorIndexOfSalesCount = CursorUtil.getColumnIndexOrThrow(_cursor, "salesCount");
      final int _cursorIndexOfBeachType = CursorUtil.getColumnIndexOrThrow(_cursor, "beachType");
      final int _cursorIndexOfSeaLine = CursorUtil.getColumnIndexOrThrow(_cursor, "seaLine");
      final int _cursorIndexOfServices = CursorUtil.getColumnIndexOrThrow(_cursor, "services");
      final int _cursorIndexOfChildServices = CursorUtil.getColumnIndexOrThrow(_cursor, "childServices");
      // The result holds one entity per matching row in table order; no match gives an empty list.
      final List<HotelDataEntity> _result = new ArrayList<HotelDataEntity>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final HotelDataEntity _item;
        final String _tmpHotelId;
        if (_cursor.isNull(_cursorIndexOfHotelId)) {
          _tmpHotelId = null;
        } else {
          _tmpHotelId = _cursor.getString(_cursorIndexOfHotelId);
        }
        final Double _tmpLatitude;
        if (_cursor.isNull(_cursorIndexOfLatitude)) {
          _tmpLatitude = null;
        } else {
          _tmpLatitude = _cursor.getDouble(_cursorIndexOfLatitude);
        }
        final Double _tmpLongitude;
        if (_cursor.isNull(_cursorIndexOfLongitude)) {
          _tmpLongitude = null;
        } else {
          _tmpLongitude = _cursor.getDouble(_cursorIndexOfLongitude);
        }
        final Integer _tmpCategory;
        if (_cursor.isNull(_cursorIndexOfCategory)) {
          _tmpCategory = null;
        } else {
          _tmpCategory = _cursor.getInt(_cursorIndexOfCategory);
        }
        final String _tmpName;
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        final String _tmpPhoto;
        if (_cursor.isNull(_cursorIndexOfPhoto)) {
          _tmpPhoto = null;
        } else {
          _tmpPhoto = _cursor.getString(_cursorIndexOfPhoto);
        }
        final Integer _tmpPhotosCount;
        if (_cursor.isNull(_cursorIndexOfPhotosCount)) {
          _tmpPhotosCount = null;
        } else {
          _tmpPhotosCount = _cursor.getInt(_cursorIndexOfPhotosCount);
        }
        final Integer _tmpVideoCount;
        if (_cursor.isNull(_cursorIndexOfVideoCount)) {
          _tmpVideoCount = null;
        } else {
          _tmpVideoCount = _cursor.getInt(_cursorIndexOfVideoCount);
        }
        final Double _tmpRating;
        if (_cursor.isNull(_cursorIndexOfRating)) {
          _tmpRating = null;
        } else {
          _tmpRating = _cursor.getDouble(_cursorIndexOfRating);
        }
        final Integer _tmpRegionId;
        if (_cursor.isNull(_cursorIndexOfRegionId)) {
          _tmpRegionId = null;
        } else {
          // regionId is read back as an Integer even though the filter above matched its text
          // form.
          _tmpRegionId = _cursor.getInt(_cursorIndexOfRegionId);
        }
        final String _tmpAlias;
        if (_cursor.isNull(_cursorIndexOfAlias)) {
          _tmpAlias = null;
        } else {
          _tmpAlias = _cursor.getString(_cursorIndexOfAlias);
        }
        final Integer _tmpTempRegionId;
        if (_cursor.isNull(_cursorIndexOfTempRegionId)) {
          _tmpTempRegionId = null;
        } else {
          _tmpTempRegionId = _cursor.getInt(_cursorIndexOfTempRegionId);
        }
        final Integer _tmpBookingReviewsCount;
        if (_cursor.isNull(_cursorIndexOfBookingReviewsCount)) {
          _tmpBookingReviewsCount = null;
        } else {
          _tmpBookingReviewsCount = _cursor.getInt(_cursorIndexOfBookingReviewsCount);
        }
        final Double _tmpWeightedRating;
        if (_cursor.isNull(_cursorIndexOfWeightedRating)) {
          _tmpWeightedRating = null;
        } else {
          _tmpWeightedRating = _cursor.getDouble(_cursorIndexOfWeightedRating);
        }
        final boolean _tmpIsRecommended;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsRecommended);
        // isRecommended is decoded as a 0 or 1 flag without an isNull check, for the same reason
        // as in the other read blocks.
        _tmpIsRecommended = _tmp != 0;
        final List<HotelRecommendationModel> _tmpRecommendations;
        final String _tmp_1;
        if (_cursor.isNull(_cursorIndexOfRecommendations)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getString(_cursorIndexOfRecommendations);
        }
        if (_tmp_1 == null) {
          _tmpRecommendations = null;
        } else {
          _tmpRecommendations = __hotelRecommendationConverter.toHotelRecommendationList(_tmp_1);
        }
        final Integer _tmpReviewsCount;
        if (_cursor.isNull(_cursorIndexOfReviewsCount)) {
          _tmpReviewsCount = null;
        } else {
          _tmpReviewsCount = _cursor.getInt(_cursorIndexOfReviewsCount);
        }
        final String _tmpHotelClass;
        if (_cursor.isNull(_cursorIndexOfHotelClass)) {
          _tmpHotelClass = null;
        } else {
          _tmpHotelClass = _cursor.getString(_cursorIndexOfHotelClass);
        }
        final Integer _tmpStarsNumber;
        if (_cursor.isNull(_cursorIndexOfStarsNumber)) {
          _tmpStarsNumber = null;
        } else {
          _tmpStarsNumber = _cursor.getInt(_cursorIndexOfStarsNumber);
        }
        final Integer _tmpSalesCount;
        if (_cursor.isNull(_cursorIndexOfSalesCount)) {
          _tmpSalesCount = null;
        } else {
          _tmpSalesCount = _cursor.getInt(_cursorIndexOfSalesCount);
        }
        final String _tmpBeachType;
        if (_cursor.isNull(_cursorIndexOfBeachType)) {
          _tmpBeachType = null;
        } else {
          _tmpBeachType = _cursor.getString(_cursorIndexOfBeachType);
        }
        final Integer _tmpSeaLine;
        if (_cursor.isNull(_cursorIndexOfSeaLine)) {
          _tmpSeaLine = null;
        } else {
          _tmpSeaLine = _cursor.getInt(_cursorIndexOfSeaLine);
        }
        final List<String> _tmpServices;
        final String _tmp_2;
        if (_cursor.isNull(_cursorIndexOfServices)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getString(_cursorIndexOfServices);
        }
        if (_tmp_2 == null) {
          _tmpServices = null;
        } else {
          _tmpServices = __stringConverter.toList(_tmp_2);
        }
        // As in every full-row read, a NULL services column aborts the whole region query with
        // IllegalStateException.
        if (_tmpServices == null) {
          throw new IllegalStateException("Expected non-null java.util.List<java.lang.String>, but it was null.");
        }
        final List<String> _tmpChildServices;
        final String _tmp_3;
        if (_cursor.isNull(_cursorIndexOfChildServices)) {
          _tmp_3 = null;
        } else {
          _tmp_3 = _cursor.getString(_cursorIndexOfChildServices);
        }
        if (_tmp_3 == null) {
          _tmpChildServices = null;
        } else {
          _tmpChildServices = __stringConverter.toList(_tmp_3);
        }
        // A NULL childServices column aborts the region query in the same way.
        if (_tmpChildServices == null) {
          throw new IllegalStateException("Expected non-null java.util.List<java.lang.String>, but it was null.");
        }
        // The same 24-argument constructor call in the same order; any column change must update
        // this line as well.
        _item = new HotelDataEntity(_tmpHotelId,_tmpLatitude,_tmpLongitude,_tmpCategory,_tmpName,_tmpPhoto,_tmpPhotosCount,_tmpVideoCount,_tmpRating,_tmpRegionId,_tmpAlias,_tmpTempRegionId,_tmpBookingReviewsCount,_tmpWeightedRating,_tmpIsRecommended,_tmpRecommendations,_tmpReviewsCount,_tmpHotelClass,_tmpStarsNumber,_tmpSalesCount,_tmpBeachType,_tmpSeaLine,_tmpServices,_tmpChildServices);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<HotelDataEntity> getHotelsForRating(final float forRating) {
    final String _sql = "SELECT * FROM HotelDataEntity WHERE rating > ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // The float is widened to double before binding. For example, 4.1f becomes 4.099999904632568,
    // so a stored rating of 4.1 counts as greater and is returned for forRating 4.1f.
    _statement.bindDouble(_argIndex, forRating);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfHotelId = CursorUtil.getColumnIndexOrThrow(_cursor, "hotelId");
      final int _cursorIndexOfLatitude = CursorUtil.getColumnIndexOrThrow(_cursor, "latitude");
      final int _cursorIndexOfLongitude = CursorUtil.getColumnIndexOrThrow(_cursor, "longitude");
      final int _cursorIndexOfCategory = CursorUtil.getColumnIndexOrThrow(_cursor, "category");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfPhoto = CursorUtil.getColumnIndexOrThrow(_cursor, "photo");
      final int _cursorIndexOfPhotosCount = CursorUtil.getColumnIndexOrThrow(_cursor, "photosCount");
      final int _cursorIndexOfVideoCount = CursorUtil.getColumnIndexOrThrow(_cursor, "videoCount");
      final int _cursorIndexOfRating = CursorUtil.getColumnIndexOrThrow(_cursor, "rating");
      final int _cursorIndexOfRegionId = CursorUtil.getColumnIndexOrThrow(_cursor, "regionId");
      final int _cursorIndexOfAlias = CursorUtil.getColumnIndexOrThrow(_cursor, "alias");
      final int _cursorIndexOfTempRegionId = CursorUtil.getColumnIndexOrThrow(_cursor, "tempRegionId");
      final int _cursorIndexOfBookingReviewsCount = CursorUtil.getColumnIndexOrThrow(_cursor, "bookingReviewsCount");
      final int _cursorIndexOfWeightedRating = CursorUtil.getColumnIndexOrThrow(_cursor, "weightedRating");
      final int _cursorIndexOfIsRecommended = CursorUtil.getColumnIndexOrThrow(_cursor, "isRecommended");
      final int _cursorIndexOfRecommendations = CursorUtil.getColumnIndexOrThrow(_cursor, "recommendations");
      final int _cursorIndexOfReviewsCount = CursorUtil.getColumnIndexOrThrow(_cursor, "reviewsCount");
      final int _cursorIndexOfHotelClass = CursorUtil.getColumnIndexOrThrow(_cursor, "hotelClass");
      final int _cursorIndexOfStarsNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "starsNumber");
      final int _cursorIndexOfSalesCount = CursorUtil.getColumnIndexOrThrow(_cursor, "salesCount");
      final int _cursorIndexOfBeachType = CursorUtil.getColumnIndexOrThrow(_cursor, "beachType");
      final int _cursorIndexOfSeaLine = CursorUtil.getColumnIndexOrThrow(_cursor, "seaLine");
      final int _cursorIndexOfServices = CursorUtil.getColumnIndexOrThrow(_cursor, "services");
      final int _cursorIndexOfChildServices = CursorUtil.getColumnIndexOrThrow(_cursor, "childServices");
      // The list starts empty, so no matches give an empty list, never null.
      final List<HotelDataEntity> _result = new ArrayList<HotelDataEntity>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final HotelDataEntity _item;
        final String _tmpHotelId;
        if (_cursor.isNull(_cursorIndexOfHotelId)) {
          _tmpHotelId = null;
        } else {
          _tmpHotelId = _cursor.getString(_cursorIndexOfHotelId);
        }
        final Double _tmpLatitude;
        if (_cursor.isNull(_cursorIndexOfLatitude)) {
          _tmpLatitude = null;
        } else {
          _tmpLatitude = _cursor.getDouble(_cursorIndexOfLatitude);
        }
        final Double _tmpLongitude;
        if (_cursor.isNull(_cursorIndexOfLongitude)) {
          _tmpLongitude = null;
        } else {
          _tmpLongitude = _cursor.getDouble(_cursorIndexOfLongitude);
        }
        final Integer _tmpCategory;
        if (_cursor.isNull(_cursorIndexOfCategory)) {
          _tmpCategory = null;
        } else {
          _tmpCategory = _cursor.getInt(_cursorIndexOfCategory);
        }
        final String _tmpName;
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        final String _tmpPhoto;
        if (_cursor.isNull(_cursorIndexOfPhoto)) {
          _tmpPhoto = null;
        } else {
          _tmpPhoto = _cursor.getString(_cursorIndexOfPhoto);
        }
        final Integer _tmpPhotosCount;
        if (_cursor.isNull(_cursorIndexOfPhotosCount)) {
          _tmpPhotosCount = null;
        } else {
          _tmpPhotosCount = _cursor.getInt(_cursorIndexOfPhotosCount);
        }
        final Integer _tmpVideoCount;
        if (_cursor.isNull(_cursorIndexOfVideoCount)) {
          _tmpVideoCount = null;
        } else {
          _tmpVideoCount = _cursor.getInt(_cursorIndexOfVideoCount);
        }
        final Double _tmpRating;
        if (_cursor.isNull(_cursorIndexOfRating)) {
          _tmpRating = null;
        } else {
          // The rating is read back as a boxed Double. It cannot be null in this result, because
          // the WHERE clause drops NULL ratings.
          _tmpRating = _cursor.getDouble(_cursorIndexOfRating);
        }
        final Integer _tmpRegionId;
        if (_cursor.isNull(_cursorIndexOfRegionId)) {
          _tmpRegionId = null;
        } else {
          _tmpRegionId = _cursor.getInt(_cursorIndexOfRegionId);
        }
        final String _tmpAlias;
        if (_cursor.isNull(_cursorIndexOfAlias)) {
          _tmpAlias = null;
        } else {
          _tmpAlias = _cursor.getString(_cursorIndexOfAlias);
        }
        final Integer _tmpTempRegionId;
        if (_cursor.isNull(_cursorIndexOfTempRegionId)) {
          _tmpTempRegionId = null;
        } else {
          _tmpTempRegionId = _cursor.getInt(_cursorIndexOfTempRegionId);
        }
        final Integer _tmpBookingReviewsCount;
        if (_cursor.isNull(_cursorIndexOfBookingReviewsCount)) {
          _tmpBookingReviewsCount = null;
        } else {
          _tmpBookingReviewsCount = _cursor.getInt(_cursorIndexOfBookingReviewsCount);
        }
        final Double _tmpWeightedRating;
        if (_cursor.isNull(_cursorIndexOfWeightedRating)) {
          _tmpWeightedRating = null;
        } else {
          _tmpWeightedRating = _cursor.getDouble(_cursorIndexOfWeightedRating);
        }
        final boolean _tmpIsRecommended;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsRecommended);
        // The isRecommended flag is decoded here exactly as in getAllHotels.
        _tmpIsRecommended = _tmp != 0;
        final List<HotelRecommendationModel> _tmpRecommendations;
        final String _tmp_1;
        if (_cursor.isNull(_cursorIndexOfRecommendations)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getString(_cursorIndexOfRecommendations);
        }
        if (_tmp_1 == null) {
          _tmpRecommendations = null;
        } else {
          _tmpRecommendations = __hotelRecommendationConverter.toHotelRecommendationList(_tmp_1);
        }
        final Integer _tmpReviewsCount;
        if (_cursor.isNull(_cursorIndexOfReviewsCount)) {
          _tmpReviewsCount = null;
        } else {
          _tmpReviewsCount = _cursor.getInt(_cursorIndexOfReviewsCount);
        }
        final String _tmpHotelClass;
        if (_cursor.isNull(_cursorIndexOfHotelClass)) {
          _tmpHotelClass = null;
        } else {
          _tmpHotelClass = _cursor.getString(_cursorIndexOfHotelClass);
        }
        final Integer _tmpStarsNumber;
        if (_cursor.isNull(_cursorIndexOfStarsNumber)) {
          _tmpStarsNumber = null;
        } else {
          _tmpStarsNumber = _cursor.getInt(_cursorIndexOfStarsNumber);
        }
        final Integer _tmpSalesCount;
        if (_cursor.isNull(_cursorIndexOfSalesCount)) {
          _tmpSalesCount = null;
        } else {
          _tmpSalesCount = _cursor.getInt(_cursorIndexOfSalesCount);
        }
        final String _tmpBeachType;
        if (_cursor.isNull(_cursorIndexOfBeachType)) {
          _tmpBeachType = null;
        } else {
          _tmpBeachType = _cursor.getString(_cursorIndexOfBeachType);
        }
        final Integer _tmpSeaLine;
        if (_cursor.isNull(_cursorIndexOfSeaLine)) {
          _tmpSeaLine = null;
        } else {
          _tmpSeaLine = _cursor.getInt(_cursorIndexOfSeaLine);
        }
        final List<String> _tmpServices;
        final String _tmp_2;
        if (_cursor.isNull(_cursorIndexOfServices)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getString(_cursorIndexOfServices);
        }
        if (_tmp_2 == null) {
          _tmpServices = null;
        } else {
          _tmpServices = __stringConverter.toList(_tmp_2);
        }
        // A NULL services column throws here as well, so one bad row hides every other matching
        // hotel.
        if (_tmpServices == null) {
          throw new IllegalStateException("Expected non-null java.util.List<java.lang.String>, but it was null.");
        }
        final List<String> _tmpChildServices;
        final String _tmp_3;
        if (_cursor.isNull(_cursorIndexOfChildServices)) {
          _tmp_3 = null;
        } else {
          _tmp_3 = _cursor.getString(_cursorIndexOfChildServices);
        }
        if (_tmp_3 == null) {
          _tmpChildServices = null;
        } else {
          _tmpChildServices = __stringConverter.toList(_tmp_3);
        }
        // A NULL childServices column also throws and ends the rating query.
        if (_tmpChildServices == null) {
          throw new IllegalStateException("Expected non-null java.util.List<java.lang.String>, but it was null.");
        }
        // Uses the same positional order as the other read blocks.
        _item = new HotelDataEntity(_tmpHotelId,_tmpLatitude,_tmpLongitude,_tmpCategory,_tmpName,_tmpPhoto,_tmpPhotosCount,_tmpVideoCount,_tmpRating,_tmpRegionId,_tmpAlias,_tmpTempRegionId,_tmpBookingReviewsCount,_tmpWeightedRating,_tmpIsRecommended,_tmpRecommendations,_tmpReviewsCount,_tmpHotelClass,_tmpStarsNumber,_tmpSalesCount,_tmpBeachType,_tmpSeaLine,_tmpServices,_tmpChildServices);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<HotelDataEntity> getHotelsForStars(final List<String> forStarts) {
    // The SQL is built for each call, because the number of placeholders depends on the list size.
    StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT * FROM HotelDataEntity WHERE hotelClass IN (");
    final int _inputSize = forStarts.size();
    // Adds one "?" per element, separated by commas. For example, a list of three strings gives
    // "IN (?,?,?)". An empty list gives "IN ()", which SQLite accepts and which matches no row.
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    // The count of bind arguments equals the list size, since the SQL has no other placeholders.
    final int _argCount = 0 + _inputSize;
    // The pooled query object must hold exactly _argCount arguments so that indices 1 to _argCount
    // are valid.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    // Binds elements in list order starting at index 1. A null element binds NULL, and a NULL in
    // an IN list never matches a row.
    for (String _item : forStarts) {
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindString(_argIndex, _item);
      }
      // Advances the index after each element so that the n-th element fills the n-th placeholder.
      _argIndex++;
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfHotelId = CursorUtil.getColumnIndexOrThrow(_cursor, "hotelId");
      final int _cursorIndexOfLatitude = CursorUtil.getColumnIndexOrThrow(_cursor, "latitude");
      final int _cursorIndexOfLongitude = CursorUtil.getColumnIndexOrThrow(_cursor, "longitude");
      final int _cursorIndexOfCategory = CursorUtil.getColumnIndexOrThrow(_cursor, "category");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfPhoto = CursorUtil.getColumnIndexOrThrow(_cursor, "photo");
      final int _cursorIndexOfPhotosCount = CursorUtil.getColumnIndexOrThrow(_cursor, "photosCount");
      final int _cursorIndexOfVideoCount = CursorUtil.getColumnIndexOrThrow(_cursor, "videoCount");
      final int _cursorIndexOfRating = CursorUtil.getColumnIndexOrThrow(_cursor, "rating");
      final int _cursorIndexOfRegionId = CursorUtil.getColumnIndexOrThrow(_cursor, "regionId");
      final int _cursorIndexOfAlias = CursorUtil.getColumnIndexOrThrow(_cursor, "alias");
      final int _cursorIndexOfTempRegionId = CursorUtil.getColumnIndexOrThrow(_cursor, "tempRegionId");
      final int _cursorIndexOfBookingReviewsCount = CursorUtil.getColumnIndexOrThrow(_cursor, "bookingReviewsCount");
      final int _cursorIndexOfWeightedRating = CursorUtil.getColumnIndexOrThrow(_cursor, "weightedRating");
      final int _cursorIndexOfIsRecommended = CursorUtil.getColumnIndexOrThrow(_cursor, "isRecommended");
      final int _cursorIndexOfRecommendations = CursorUtil.getColumnIndexOrThrow(_cursor, "recommendations");
      final int _cursorIndexOfReviewsCount = CursorUtil.getColumnIndexOrThrow(_cursor, "reviewsCount");
      final int _cursorIndexOfHotelClass = CursorUtil.getColumnIndexOrThrow(_cursor, "hotelClass");
      final int _cursorIndexOfStarsNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "starsNumber");
      final int _cursorIndexOfSalesCount = CursorUtil.getColumnIndexOrThrow(_cursor, "salesCount");
      final int _cursorIndexOfBeachType = CursorUtil.getColumnIndexOrThrow(_cursor, "beachType");
      final int _cursorIndexOfSeaLine = CursorUtil.getColumnIndexOrThrow(_cursor, "seaLine");
      final int _cursorIndexOfServices = CursorUtil.getColumnIndexOrThrow(_cursor, "services");
      final int _cursorIndexOfChildServices = CursorUtil.getColumnIndexOrThrow(_cursor, "childServices");
      final List<HotelDataEntity> _result = new ArrayList<HotelDataEntity>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        // Named _item_1 because _item already names the loop variable of the binding loop above.
        final HotelDataEntity _item_1;
        final String _tmpHotelId;
        if (_cursor.isNull(_cursorIndexOfHotelId)) {
          _tmpHotelId = null;
        } else {
          _tmpHotelId = _cursor.getString(_cursorIndexOfHotelId);
        }
        final Double _tmpLatitude;
        if (_cursor.isNull(_cursorIndexOfLatitude)) {
          _tmpLatitude = null;
        } else {
          _tmpLatitude = _cursor.getDouble(_cursorIndexOfLatitude);
        }
        final Double _tmpLongitude;
        if (_cursor.isNull(_cursorIndexOfLongitude)) {
          _tmpLongitude = null;
        } else {
          _tmpLongitude = _cursor.getDouble(_cursorIndexOfLongitude);
        }
        final Integer _tmpCategory;
        if (_cursor.isNull(_cursorIndexOfCategory)) {
          _tmpCategory = null;
        } else {
          _tmpCategory = _cursor.getInt(_cursorIndexOfCategory);
        }
        final String _tmpName;
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        final String _tmpPhoto;
        if (_cursor.isNull(_cursorIndexOfPhoto)) {
          _tmpPhoto = null;
        } else {
          _tmpPhoto = _cursor.getString(_cursorIndexOfPhoto);
        }
        final Integer _tmpPhotosCount;
        if (_cursor.isNull(_cursorIndexOfPhotosCount)) {
          _tmpPhotosCount = null;
        } else {
          _tmpPhotosCount = _cursor.getInt(_cursorIndexOfPhotosCount);
        }
        final Integer _tmpVideoCount;
        if (_cursor.isNull(_cursorIndexOfVideoCount)) {
          _tmpVideoCount = null;
        } else {
          _tmpVideoCount = _cursor.getInt(_cursorIndexOfVideoCount);
        }
        final Double _tmpRating;
        if (_cursor.isNull(_cursorIndexOfRating)) {
          _tmpRating = null;
        } else {
          _tmpRating = _cursor.getDouble(_cursorIndexOfRating);
        }
        final Integer _tmpRegionId;
        if (_cursor.isNull(_cursorIndexOfRegionId)) {
          _tmpRegionId = null;
        } else {
          _tmpRegionId = _cursor.getInt(_cursorIndexOfRegionId);
        }
        final String _tmpAlias;
        if (_cursor.isNull(_cursorIndexOfAlias)) {
          _tmpAlias = null;
        } else {
          _tmpAlias = _cursor.getString(_cursorIndexOfAlias);
        }
        final Integer _tmpTempRegionId;
        if (_cursor.isNull(_cursorIndexOfTempRegionId)) {
          _tmpTempRegionId = null;
        } else {
          _tmpTempRegionId = _cursor.getInt(_cursorIndexOfTempRegionId);
        }
        final Integer _tmpBookingReviewsCount;
        if (_cursor.isNull(_cursorIndexOfBookingReviewsCount)) {
          _tmpBookingReviewsCount = null;
        } else {
          _tmpBookingReviewsCount = _cursor.getInt(_cursorIndexOfBookingReviewsCount);
        }
        final Double _tmpWeightedRating;
        if (_cursor.isNull(_cursorIndexOfWeightedRating)) {
          _tmpWeightedRating = null;
        } else {
          _tmpWeightedRating = _cursor.getDouble(_cursorIndexOfWeightedRating);
        }
        final boolean _tmpIsRecommended;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsRecommended);
        // isRecommended is decoded here as in the other read blocks.
        _tmpIsRecommended = _tmp != 0;
        final List<HotelRecommendationModel> _tmpRecommendations;
        final String _tmp_1;
        if (_cursor.isNull(_cursorIndexOfRecommendations)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getString(_cursorIndexOfRecommendations);
        }
        if (_tmp_1 == null) {
          _tmpRecommendations = null;
        } else {
          _tmpRecommendations = __hotelRecommendationConverter.toHotelRecommendationList(_tmp_1);
        }
        final Integer _tmpReviewsCount;
        if (_cursor.isNull(_cursorIndexOfReviewsCount)) {
          _tmpReviewsCount = null;
        } else {
          _tmpReviewsCount = _cursor.getInt(_cursorIndexOfReviewsCount);
        }
        final String _tmpHotelClass;
        if (_cursor.isNull(_cursorIndexOfHotelClass)) {
          _tmpHotelClass = null;
        } else {
          // hotelClass is read back as the text that matched one of the requested values.
          _tmpHotelClass = _cursor.getString(_cursorIndexOfHotelClass);
        }
        final Integer _tmpStarsNumber;
        if (_cursor.isNull(_cursorIndexOfStarsNumber)) {
          _tmpStarsNumber = null;
        } else {
          _tmpStarsNumber = _cursor.getInt(_cursorIndexOfStarsNumber);
        }
        final Integer _tmpSalesCount;
        if (_cursor.isNull(_cursorIndexOfSalesCount)) {
          _tmpSalesCount = null;
        } else {
          _tmpSalesCount = _cursor.getInt(_cursorIndexOfSalesCount);
        }
        final String _tmpBeachType;
        if (_cursor.isNull(_cursorIndexOfBeachType)) {
          _tmpBeachType = null;
        } else {
          _tmpBeachType = _cursor.getString(_cursorIndexOfBeachType);
        }
        final Integer _tmpSeaLine;
        if (_cursor.isNull(_cursorIndexOfSeaLine)) {
          _tmpSeaLine = null;
        } else {
          _tmpSeaLine = _cursor.getInt(_cursorIndexOfSeaLine);
        }
        final List<String> _tmpServices;
        final String _tmp_2;
        if (_cursor.isNull(_cursorIndexOfServices)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getString(_cursorIndexOfServices);
        }
        if (_tmp_2 == null) {
          _tmpServices = null;
        } else {
          _tmpServices = __stringConverter.toList(_tmp_2);
        }
        // A NULL services column throws here, so a single bad row aborts the star-class query.
        if (_tmpServices == null) {
          throw new IllegalStateException("Expected non-null java.util.List<java.lang.String>, but it was null.");
        }
        final List<String> _tmpChildServices;
        final String _tmp_3;
        if (_cursor.isNull(_cursorIndexOfChildServices)) {
          _tmp_3 = null;
        } else {
          _tmp_3 = _cursor.getString(_cursorIndexOfChildServices);
        }
        if (_tmp_3 == null) {
          _tmpChildServices = null;
        } else {
          _tmpChildServices = __stringConverter.toList(_tmp_3);
        }
        // A NULL childServices column throws in the same way.
        if (_tmpChildServices == null) {
          throw new IllegalStateException("Expected non-null java.util.List<java.lang.String>, but it was null.");
        }
        // Same constructor order as the other read blocks.
        _item_1 = new HotelDataEntity(_tmpHotelId,_tmpLatitude,_tmpLongitude,_tmpCategory,_tmpName,_tmpPhoto,_tmpPhotosCount,_tmpVideoCount,_tmpRating,_tmpRegionId,_tmpAlias,_tmpTempRegionId,_tmpBookingReviewsCount,_tmpWeightedRating,_tmpIsRecommended,_tmpRecommendations,_tmpReviewsCount,_tmpHotelClass,_tmpStarsNumber,_tmpSalesCount,_tmpBeachType,_tmpSeaLine,_tmpServices,_tmpChildServices);
        _result.add(_item_1);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public LiveData<List<HotelDataEntity>> searchHotelByName(final String term) {
    final String _sql = "SELECT * FROM HotelDataEntity WHERE name LIKE '%' || ? || '%' ORDER BY name";
    // The term is bound once here, and the same bound query object is reused on every re-run of
    // the callable below.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (term == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, term);
    }
    // Returns LiveData that runs the callable whenever it becomes active and again after each
    // committed change to HotelDataEntity while it is observed. The false argument means the query
    // is not wrapped in a transaction. The work runs on Room's query executor instead of the
    // caller's thread, which is why there is no suspending-transaction assertion here.
    return __db.getInvalidationTracker().createLiveData(new String[]{"HotelDataEntity"}, false, new Callable<List<HotelDataEntity>>() {
      @Override
      public List<HotelDataEntity> call() throws Exception {
        // Each run opens a fresh cursor over the same bound query and closes it in the finally
        // block. The query object itself stays held between runs.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column positions are looked up on every run, since each run gets a new cursor.
          final int _cursorIndexOfHotelId = CursorUtil.getColumnIndexOrThrow(_cursor, "hotelId");
          final int _cursorIndexOfLatitude = CursorUtil.getColumnIndexOrThrow(_cursor, "latitude");
          final int _cursorIndexOfLongitude = CursorUtil.getColumnIndexOrThrow(_cursor, "longitude");
          final int _cursorIndexOfCategory = CursorUtil.getColumnIndexOrThrow(_cursor, "category");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfPhoto = CursorUtil.getColumnIndexOrThrow(_cursor, "photo");
          final int _cursorIndexOfPhotosCount = CursorUtil.getColumnIndexOrThrow(_cursor, "photosCount");
          final int _cursorIndexOfVideoCount = CursorUtil.getColumnIndexOrThrow(_cursor, "videoCount");
          final int _cursorIndexOfRating = CursorUtil.getColumnIndexOrThrow(_cursor, "rating");
          final int _cursorIndexOfRegionId = CursorUtil.getColumnIndexOrThrow(_cursor, "regionId");
          final int _cursorIndexOfAlias = CursorUtil.getColumnIndexOrThrow(_cursor, "alias");
          final int _cursorIndexOfTempRegionId = CursorUtil.getColumnIndexOrThrow(_cursor, "tempRegionId");
          final int _cursorIndexOfBookingReviewsCount = CursorUtil.getColumnIndexOrThrow(_cursor, "bookingReviewsCount");
          final int _cursorIndexOfWeightedRating = CursorUtil.getColumnIndexOrThrow(_cursor, "weightedRating");
          final int _cursorIndexOfIsRecommended = CursorUtil.getColumnIndexOrThrow(_cursor, "isRecommended");
          final int _cursorIndexOfRecommendations = CursorUtil.getColumnIndexOrThrow(_cursor, "recommendations");
          final int _cursorIndexOfReviewsCount = CursorUtil.getColumnIndexOrThrow(_cursor, "reviewsCount");
          final int _cursorIndexOfHotelClass = CursorUtil.getColumnIndexOrThrow(_cursor, "hotelClass");
          final int _cursorIndexOfStarsNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "starsNumber");
          final int _cursorIndexOfSalesCount = CursorUtil.getColumnIndexOrThrow(_cursor, "salesCount");
          final int _cursorIndexOfBeachType = CursorUtil.getColumnIndexOrThrow(_cursor, "beachType");
          final int _cursorIndexOfSeaLine = CursorUtil.getColumnIndexOrThrow(_cursor, "seaLine");
          final int _cursorIndexOfServices = CursorUtil.getColumnIndexOrThrow(_cursor, "services");
          final int _cursorIndexOfChildServices = CursorUtil.getColumnIndexOrThrow(_cursor, "childServices");
          // Each run builds a new list, so observers get a fresh list after every table change.
          final List<HotelDataEntity> _result = new ArrayList<HotelDataEntity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final HotelDataEntity _item;
            final String _tmpHotelId;
            if (_cursor.isNull(_cursorIndexOfHotelId)) {
              _tmpHotelId = null;
            } else {
              _tmpHotelId = _cursor.getString(_cursorIndexOfHotelId);
            }
            final Double _tmpLatitude;
            if (_cursor.isNull(_cursorIndexOfLatitude)) {
              _tmpLatitude = null;
            } else {
              _tmpLatitude = _cursor.getDouble(_cursorIndexOfLatitude);
            }
            final Double _tmpLongitude;
            if (_cursor.isNull(_cursorIndexOfLongitude)) {
              _tmpLongitude = null;
            } else {
              _tmpLongitude = _cursor.getDouble(_cursorIndexOfLongitude);
            }
            final Integer _tmpCategory;
            if (_cursor.isNull(_cursorIndexOfCategory)) {
              _tmpCategory = null;
            } else {
              _tmpCategory = _cursor.getInt(_cursorIndexOfCategory);
            }
            final String _tmpName;
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfName);
            }
            final String _tmpPhoto;
            if (_cursor.isNull(_cursorIndexOfPhoto)) {
              _tmpPhoto = null;
            } else {
              _tmpPhoto = _cursor.getString(_cursorIndexOfPhoto);
            }
            final Integer _tmpPhotosCount;
            if (_cursor.isNull(_cursorIndexOfPhotosCount)) {
              _tmpPhotosCount = null;
            } else {
              _tmpPhotosCount = _cursor.getInt(_cursorIndexOfPhotosCount);
            }
            final Integer _tmpVideoCount;
            if (_cursor.isNull(_cursorIndexOfVideoCount)) {
              _tmpVideoCount = null;
            } else {
              _tmpVideoCount = _cursor.getInt(_cursorIndexOfVideoCount);
            }
            final Double _tmpRating;
            if (_cursor.isNull(_cursorIndexOfRating)) {
              _tmpRating = null;
            } else {
              _tmpRating = _cursor.getDouble(_cursorIndexOfRating);
            }
            final Integer _tmpRegionId;
            if (_cursor.isNull(_cursorIndexOfRegionId)) {
              _tmpRegionId = null;
            } else {
              _tmpRegionId = _cursor.getInt(_cursorIndexOfRegionId);
            }
            final String _tmpAlias;
            if (_cursor.isNull(_cursorIndexOfAlias)) {
              _tmpAlias = null;
            } else {
              _tmpAlias = _cursor.getString(_cursorIndexOfAlias);
            }
            final Integer _tmpTempRegionId;
            if (_cursor.isNull(_cursorIndexOfTempRegionId)) {
              _tmpTempRegionId = null;
            } else {
              _tmpTempRegionId = _cursor.getInt(_cursorIndexOfTempRegionId);
            }
            final Integer _tmpBookingReviewsCount;
            if (_cursor.isNull(_cursorIndexOfBookingReviewsCount)) {
              _tmpBookingReviewsCount = null;
            } else {
              _tmpBookingReviewsCount = _cursor.getInt(_cursorIndexOfBookingReviewsCount);
            }
            final Double _tmpWeightedRating;
            if (_cursor.isNull(_cursorIndexOfWeightedRating)) {
              _tmpWeightedRating = null;
            } else {
              _tmpWeightedRating = _cursor.getDouble(_cursorIndexOfWeightedRating);
            }
            final boolean _tmpIsRecommended;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfIsRecommended);
            // The 0 or 1 flag is decoded as in the synchronous reads.
            _tmpIsRecommended = _tmp != 0;
            final List<HotelRecommendationModel> _tmpRecommendations;
            final String _tmp_1;
            if (_cursor.isNull(_cursorIndexOfRecommendations)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getString(_cursorIndexOfRecommendations);
            }
            if (_tmp_1 == null) {
              _tmpRecommendations = null;
            } else {
              _tmpRecommendations = __hotelRecommendationConverter.toHotelRecommendationList(_tmp_1);
            }
            final Integer _tmpReviewsCount;
            if (_cursor.isNull(_cursorIndexOfReviewsCount)) {
              _tmpReviewsCount = null;
            } else {
              _tmpReviewsCount = _cursor.getInt(_cursorIndexOfReviewsCount);
            }
            final String _tmpHotelClass;
            if (_cursor.isNull(_cursorIndexOfHotelClass)) {
              _tmpHotelClass = null;
            } else {
              _tmpHotelClass = _cursor.getString(_cursorIndexOfHotelClass);
            }
            final Integer _tmpStarsNumber;
            if (_cursor.isNull(_cursorIndexOfStarsNumber)) {
              _tmpStarsNumber = null;
            } else {
              _tmpStarsNumber = _cursor.getInt(_cursorIndexOfStarsNumber);
            }
            final Integer _tmpSalesCount;
            if (_cursor.isNull(_cursorIndexOfSalesCount)) {
              _tmpSalesCount = null;
            } else {
              _tmpSalesCount = _cursor.getInt(_cursorIndexOfSalesCount);
            }
            final String _tmpBeachType;
            if (_cursor.isNull(_cursorIndexOfBeachType)) {
              _tmpBeachType = null;
            } else {
              _tmpBeachType = _cursor.getString(_cursorIndexOfBeachType);
            }
            final Integer _tmpSeaLine;
            if (_cursor.isNull(_cursorIndexOfSeaLine)) {
              _tmpSeaLine = null;
            } else {
              _tmpSeaLine = _cursor.getInt(_cursorIndexOfSeaLine);
            }
            final List<String> _tmpServices;
            final String _tmp_2;
            if (_cursor.isNull(_cursorIndexOfServices)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _cursor.getString(_cursorIndexOfServices);
            }
            if (_tmp_2 == null) {
              _tmpServices = null;
            } else {
              _tmpServices = __stringConverter.toList(_tmp_2);
            }
            // A NULL services column throws inside the callable, so that run delivers no new list
            // to observers.
            if (_tmpServices == null) {
              throw new IllegalStateException("Expected non-null java.util.List<java.lang.String>, but it was null.");
            }
            final List<String> _tmpChildServices;
            final String _tmp_3;
            if (_cursor.isNull(_cursorIndexOfChildServices)) {
              _tmp_3 = null;
            } else {
              _tmp_3 = _cursor.getString(_cursorIndexOfChildServices);
            }
            if (_tmp_3 == null) {
              _tmpChildServices = null;
            } else {
              _tmpChildServices = __stringConverter.toList(_tmp_3);
            }
            // A NULL childServices column fails the run in the same way.
            if (_tmpChildServices == null) {
              throw new IllegalStateException("Expected non-null java.util.List<java.lang.String>, but it was null.");
            }
            // Built with the same positional argument order as every other read block.
            _item = new HotelDataEntity(_tmpHotelId,_tmpLatitude,_tmpLongitude,_tmpCategory,_tmpName,_tmpPhoto,_tmpPhotosCount,_tmpVideoCount,_tmpRating,_tmpRegionId,_tmpAlias,_tmpTempRegionId,_tmpBookingReviewsCount,_tmpWeightedRating,_tmpIsRecommended,_tmpRecommendations,_tmpReviewsCount,_tmpHotelClass,_tmpStarsNumber,_tmpSalesCount,_tmpBeachType,_tmpSeaLine,_tmpServices,_tmpChildServices);
            _result.add(_item);
          }
          return _result;
        } finally {
          // Only the cursor is closed here; the query object is deliberately kept so that later
          // runs can reuse its bound term.
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public List<String> getAllBeachTypesByHotel() {
    final String _sql = "SELECT DISTINCT beachType FROM HotelDataEntity";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column 0 is the only selected column, so no name lookup is needed.
      final List<String> _result = new ArrayList<String>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final String _item;
        // A NULL value is kept as a null element so that callers can see hotels with no beach
        // type.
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

  @Override
  public List<Integer> getAllSeaLinesByHotel() {
    final String _sql = "SELECT DISTINCT seaLine FROM HotelDataEntity";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final List<Integer> _result = new ArrayList<Integer>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final Integer _item;
        // The isNull check keeps NULL distinct from a stored seaLine of 0.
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
  public int countHotels() {
    final String _sql = "SELECT COUNT(*) FROM HotelDataEntity";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _result;
      // The fallback to 0 covers a cursor with no rows, even though COUNT(*) always produces one.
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

  // Reports no converters for Room to supply, because both converters used here are created
  // directly as fields of this class.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
