/*
 * Stores tour offers in the TourDataEntity table through Room and reads them back, either as
 * TourDataEntity objects or as TourRelation objects that also carry the matching hotel, meal and
 * temp-meal rows. Writes go through one insertion adapter and three reusable DELETE statements
 * built in the constructor, and each write runs in its own transaction. Blocking reads run on the
 * caller's thread; Flow reads re-run their query whenever a listed table changes. Relation reads
 * walk the cursor twice: first to collect hotel and meal keys, then, after batched IN queries fill
 * lookup maps, to assemble each result.
 */
package kz.dalbera.data.storage.database.dao.tour;

import android.database.Cursor;

import androidx.annotation.NonNull;
import androidx.room.CoroutinesRoom;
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
import java.util.Map;
import java.util.Set;
import java.util.concurrent.Callable;

import kotlinx.coroutines.flow.Flow;

import kz.dalbera.data.storage.database.entity.all.LongRangeEntity;
import kz.dalbera.data.storage.database.entity.all.MealEntity;
import kz.dalbera.data.storage.database.entity.all.RangeEntity;
import kz.dalbera.data.storage.database.entity.all.TempMealEntity;
import kz.dalbera.data.storage.database.entity.tours.HotelDataEntity;
import kz.dalbera.data.storage.database.entity.tours.TourDataEntity;
import kz.dalbera.data.storage.database.entity.tours.TourRelation;
import kz.dalbera.data.storage.database.type_converter.HotelRecommendationConverter;
import kz.dalbera.data.storage.database.type_converter.StringConverter;

/**
 * Implements TourInfoDao against one RoomDatabase. Every field is created once and shared by all
 * calls, so per-call state lives only in what each method acquires and releases. The unchecked
 * suppression covers the casts in putAll calls inside the relation fetch helpers, where an
 * ArrayMap is passed as a plain Map.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class TourInfoDao_Impl implements TourInfoDao {
  // Database that every statement, cursor and transaction in this class goes through. The Flow
  // methods also give it their table names, so that writes to those tables trigger a re-query.
  private final RoomDatabase __db;

  // Holds the INSERT OR REPLACE statement and binds one TourDataEntity into it per row. Both
  // addToursInfo and addTourData write through this single adapter, so the column order it binds
  // is the only write path for tours.
  private final EntityInsertionAdapter<TourDataEntity> __insertionAdapterOfTourDataEntity;

  // Converts a list of strings to and from the single text column it is stored in. fromList is
  // used when binding airlines on insert, and toList is used when reading airlines and the hotel
  // services lists.
  private final StringConverter __stringConverter = new StringConverter();

  // Used only while loading HotelDataEntity rows in the hotel relation fetch, to turn the
  // recommendations text column into a list. A NULL column skips the converter and leaves the list
  // null.
  private final HotelRecommendationConverter __hotelRecommendationConverter = new HotelRecommendationConverter();

  // Reusable DELETE for one hotel's tours. acquire() hands out the compiled statement and
  // release() must give it back, which removeToursByHotelId does in its finally block.
  private final SharedSQLiteStatement __preparedStmtOfRemoveToursByHotelId;

  // Reusable DELETE filtered by both the combined flag and the hotel id. It follows the same
  // acquire and release pairing as the other shared statements.
  private final SharedSQLiteStatement __preparedStmtOfRemoveToursByHotelIdAndType;

  // Reusable unfiltered DELETE that clearTable runs to empty the table.
  private final SharedSQLiteStatement __preparedStmtOfClearTable;

  // Builds the insertion adapter and the three delete statements against the given database. The
  // SQL text is only supplied through createQuery when a statement is first needed, so nothing
  // runs against the database while this object is constructed.
  public TourInfoDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfTourDataEntity = new EntityInsertionAdapter<TourDataEntity>(__db) {
      @Override
      public String createQuery() {
        // REPLACE means an incoming row that conflicts with an existing row on a key or unique
        // constraint takes that row's place, so writing the same tour twice leaves one row. The 28
        // placeholders are filled by bind below in exactly this column order.
        return "INSERT OR REPLACE INTO `TourDataEntity` (`hash`,`id`,`hotelId`,`mealId`,`dateFromString`,`dateFromLong`,`dateFrom`,`dateTo`,`discount`,`hasSurcharges`,`isCombined`,`nights`,`nightsOnWay`,`priceCurrency`,`combinedName`,`priceValue`,`returnToAnotherCity`,`room`,`touristAdult`,`touristChild`,`oldPriceValue`,`operatorKey`,`airlines`,`time`,`forwardSeatAvailability`,`backwardSeatAvailability`,`instantConfirm`,`isBestPrice`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, TourDataEntity entity) {
        // hash, id, hotelId and mealId are all bound as text. A null value binds NULL, and the
        // read paths turn NULL back into null.
        if (entity.getHash() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.getHash());
        }
        if (entity.getId() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getId());
        }
        if (entity.getHotelId() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getHotelId());
        }
        if (entity.getMealId() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getMealId());
        }
        if (entity.getDateFromString() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, entity.getDateFromString());
        }
        // dateFromLong is the only start date bound as an integer. getToursMinMaxDate and its
        // by-combine variant take MIN and MAX over this column, so this is the value those date
        // ranges span.
        if (entity.getDateFromLong() == null) {
          statement.bindNull(6);
        } else {
          statement.bindLong(6, entity.getDateFromLong());
        }
        if (entity.getDateFrom() == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, entity.getDateFrom());
        }
        if (entity.getDateTo() == null) {
          statement.bindNull(8);
        } else {
          statement.bindString(8, entity.getDateTo());
        }
        // discount, nights, nightsOnWay, returnToAnotherCity and the tourist counts are boxed
        // numbers bound as integers. Each one becomes NULL when the entity holds null.
        if (entity.getDiscount() == null) {
          statement.bindNull(9);
        } else {
          statement.bindLong(9, entity.getDiscount());
        }
        // hasSurcharges is a nullable Boolean kept in three states: true becomes 1, false becomes
        // 0 and null stays NULL. The readers turn any non-zero integer back into true, so a stored
        // 1 reads back as true.
        final Integer _tmp;
        if (entity.getHasSurcharges() == null) {
          _tmp = null;
        } else {
          _tmp = entity.getHasSurcharges() ? 1 : 0;
        }
        if (_tmp == null) {
          statement.bindNull(10);
        } else {
          statement.bindLong(10, _tmp);
        }
        // isCombined uses the same 1, 0 or NULL encoding. The combine filters and
        // removeToursByHotelIdAndType compare this column with a bound integer, so callers pass 1
        // to mean combined and 0 to mean not combined.
        final Integer _tmp_1;
        if (entity.isCombined() == null) {
          _tmp_1 = null;
        } else {
          _tmp_1 = entity.isCombined() ? 1 : 0;
        }
        if (_tmp_1 == null) {
          statement.bindNull(11);
        } else {
          statement.bindLong(11, _tmp_1);
        }
        if (entity.getNights() == null) {
          statement.bindNull(12);
        } else {
          statement.bindLong(12, entity.getNights());
        }
        if (entity.getNightsOnWay() == null) {
          statement.bindNull(13);
        } else {
          statement.bindLong(13, entity.getNightsOnWay());
        }
        if (entity.getPriceCurrency() == null) {
          statement.bindNull(14);
        } else {
          statement.bindString(14, entity.getPriceCurrency());
        }
        if (entity.getCombinedName() == null) {
          statement.bindNull(15);
        } else {
          statement.bindString(15, entity.getCombinedName());
        }
        // Prices are bound as REAL. The price-ordered reads sort on priceValue, and oldPriceValue
        // is bound the same way further down.
        if (entity.getPriceValue() == null) {
          statement.bindNull(16);
        } else {
          statement.bindDouble(16, entity.getPriceValue());
        }
        if (entity.getReturnToAnotherCity() == null) {
          statement.bindNull(17);
        } else {
          statement.bindLong(17, entity.getReturnToAnotherCity());
        }
        if (entity.getRoom() == null) {
          statement.bindNull(18);
        } else {
          statement.bindString(18, entity.getRoom());
        }
        if (entity.getTouristAdult() == null) {
          statement.bindNull(19);
        } else {
          statement.bindLong(19, entity.getTouristAdult());
        }
        if (entity.getTouristChild() == null) {
          statement.bindNull(20);
        } else {
          statement.bindLong(20, entity.getTouristChild());
        }
        if (entity.getOldPriceValue() == null) {
          statement.bindNull(21);
        } else {
          statement.bindDouble(21, entity.getOldPriceValue());
        }
        if (entity.getOperatorKey() == null) {
          statement.bindNull(22);
        } else {
          statement.bindString(22, entity.getOperatorKey());
        }
        // The airlines list is flattened into one string by StringConverter, and a null result
        // from the converter stores NULL. Every read path treats a NULL airlines column as an
        // error and throws IllegalStateException, because TourDataEntity takes a non-null list.
        final String _tmp_2 = __stringConverter.fromList(entity.getAirlines());
        if (_tmp_2 == null) {
          statement.bindNull(23);
        } else {
          statement.bindString(23, _tmp_2);
        }
        // time is a primitive long on the entity, so it is bound without a null check and this
        // column always receives a number.
        statement.bindLong(24, entity.getTime());
        if (entity.getForwardSeatAvailability() == null) {
          statement.bindNull(25);
        } else {
          statement.bindString(25, entity.getForwardSeatAvailability());
        }
        if (entity.getBackwardSeatAvailability() == null) {
          statement.bindNull(26);
        } else {
          statement.bindString(26, entity.getBackwardSeatAvailability());
        }
        // instantConfirm and isBestPrice are primitive booleans, so they are always written as 1
        // or 0 and never as NULL.
        final int _tmp_3 = entity.getInstantConfirm() ? 1 : 0;
        statement.bindLong(27, _tmp_3);
        final int _tmp_4 = entity.isBestPrice() ? 1 : 0;
        statement.bindLong(28, _tmp_4);
      }
    };
    // Deletes every tour of one hotel. The hotel id fills the single placeholder each time the
    // statement is run.
    this.__preparedStmtOfRemoveToursByHotelId = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM TourDataEntity where hotelId = ?";
        return _query;
      }
    };
    // For a non-null bound value, IS behaves like =. Placeholder 1 is the combined flag and
    // placeholder 2 the hotel id, matching the bind order in removeToursByHotelIdAndType.
    this.__preparedStmtOfRemoveToursByHotelIdAndType = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM TourDataEntity WHERE isCombined IS ? AND hotelId = ?";
        return _query;
      }
    };
    // Has no WHERE clause, so running it removes every row in the table.
    this.__preparedStmtOfClearTable = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM TourDataEntity";
        return _query;
      }
    };
  }

  @Override
  public void addToursInfo(final List<TourDataEntity> tours) {
    // Throws IllegalStateException when called from inside a suspending Room transaction, where
    // this blocking call is not allowed. Every blocking method in this class starts with the same
    // check.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfTourDataEntity.insert(tours);
      // Marking the transaction successful is what makes endTransaction commit. If insert throws,
      // this line is skipped and endTransaction in finally rolls the writes back.
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void addTourData(final TourDataEntity tour) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfTourDataEntity.insert(tour);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void removeToursByHotelId(final int id) {
    __db.assertNotSuspendingTransaction();
    // The statement is acquired before the transaction begins and released in finally after the
    // transaction ends, so it goes back even when the delete throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfRemoveToursByHotelId.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, id);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfRemoveToursByHotelId.release(_stmt);
    }
  }

  @Override
  public void removeToursByHotelIdAndType(final int isCombined, final int hotelId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfRemoveToursByHotelIdAndType.acquire();
    // Placeholder 1 takes isCombined and placeholder 2 takes hotelId, the order in which they
    // appear in the DELETE text.
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, isCombined);
    _argIndex = 2;
    _stmt.bindLong(_argIndex, hotelId);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfRemoveToursByHotelIdAndType.release(_stmt);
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
      __preparedStmtOfClearTable.release(_stmt);
    }
  }

  @Override
  public List<String> getAllAirlinesCodeForHotel(final String hotelId) {
    final String _sql = "SELECT airlines FROM TourDataEntity WHERE hotelId == ?";
    // acquire takes a pooled query object sized for one argument. It goes back to the pool through
    // release in the finally block.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null hotelId binds NULL. Because a comparison with NULL is never true in SQL, the result
    // is then an empty list.
    if (hotelId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, hotelId);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // getCount sizes the list in advance. Column 0 is the only column this SELECT returns, so it
      // is read by position.
      final List<String> _result = new ArrayList<String>(_cursor.getCount());
      while(_cursor.moveToNext()) {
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
      // Closing the cursor and releasing the pooled statement in finally happens even when reading
      // a row throws.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<TourDataEntity> getToursAllTest() {
    final String _sql = "SELECT * FROM TourDataEntity WHERE hotelId";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // getColumnIndexOrThrow fails at once with IllegalArgumentException if a named column is
      // missing from the result. A renamed column therefore breaks the read loudly instead of
      // silently yielding nulls.
      final int _cursorIndexOfHash = CursorUtil.getColumnIndexOrThrow(_cursor, "hash");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfHotelId = CursorUtil.getColumnIndexOrThrow(_cursor, "hotelId");
      final int _cursorIndexOfMealId = CursorUtil.getColumnIndexOrThrow(_cursor, "mealId");
      final int _cursorIndexOfDateFromString = CursorUtil.getColumnIndexOrThrow(_cursor, "dateFromString");
      final int _cursorIndexOfDateFromLong = CursorUtil.getColumnIndexOrThrow(_cursor, "dateFromLong");
      final int _cursorIndexOfDateFrom = CursorUtil.getColumnIndexOrThrow(_cursor, "dateFrom");
      final int _cursorIndexOfDateTo = CursorUtil.getColumnIndexOrThrow(_cursor, "dateTo");
      final int _cursorIndexOfDiscount = CursorUtil.getColumnIndexOrThrow(_cursor, "discount");
      final int _cursorIndexOfHasSurcharges = CursorUtil.getColumnIndexOrThrow(_cursor, "hasSurcharges");
      final int _cursorIndexOfIsCombined = CursorUtil.getColumnIndexOrThrow(_cursor, "isCombined");
      final int _cursorIndexOfNights = CursorUtil.getColumnIndexOrThrow(_cursor, "nights");
      final int _cursorIndexOfNightsOnWay = CursorUtil.getColumnIndexOrThrow(_cursor, "nightsOnWay");
      final int _cursorIndexOfPriceCurrency = CursorUtil.getColumnIndexOrThrow(_cursor, "priceCurrency");
      final int _cursorIndexOfCombinedName = CursorUtil.getColumnIndexOrThrow(_cursor, "combinedName");
      final int _cursorIndexOfPriceValue = CursorUtil.getColumnIndexOrThrow(_cursor, "priceValue");
      final int _cursorIndexOfReturnToAnotherCity = CursorUtil.getColumnIndexOrThrow(_cursor, "returnToAnotherCity");
      final int _cursorIndexOfRoom = CursorUtil.getColumnIndexOrThrow(_cursor, "room");
      final int _cursorIndexOfTouristAdult = CursorUtil.getColumnIndexOrThrow(_cursor, "touristAdult");
      final int _cursorIndexOfTouristChild = CursorUtil.getColumnIndexOrThrow(_cursor, "touristChild");
      final int _cursorIndexOfOldPriceValue = CursorUtil.getColumnIndexOrThrow(_cursor, "oldPriceValue");
      final int _cursorIndexOfOperatorKey = CursorUtil.getColumnIndexOrThrow(_cursor, "operatorKey");
      final int _cursorIndexOfAirlines = CursorUtil.getColumnIndexOrThrow(_cursor, "airlines");
      final int _cursorIndexOfTime = CursorUtil.getColumnIndexOrThrow(_cursor, "time");
      final int _cursorIndexOfForwardSeatAvailability = CursorUtil.getColumnIndexOrThrow(_cursor, "forwardSeatAvailability");
      final int _cursorIndexOfBackwardSeatAvailability = CursorUtil.getColumnIndexOrThrow(_cursor, "backwardSeatAvailability");
      final int _cursorIndexOfInstantConfirm = CursorUtil.getColumnIndexOrThrow(_cursor, "instantConfirm");
      final int _cursorIndexOfIsBestPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "isBestPrice");
      // The list is pre-sized to the row count and gets one TourDataEntity per row, in cursor
      // order.
      final List<TourDataEntity> _result = new ArrayList<TourDataEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final TourDataEntity _item;
        final String _tmpHash;
        // Each nullable field is tested with isNull before it is read, so a NULL column becomes
        // Java null rather than a default such as 0 or an empty string.
        if (_cursor.isNull(_cursorIndexOfHash)) {
          _tmpHash = null;
        } else {
          _tmpHash = _cursor.getString(_cursorIndexOfHash);
        }
        final String _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getString(_cursorIndexOfId);
        }
        final String _tmpHotelId;
        if (_cursor.isNull(_cursorIndexOfHotelId)) {
          _tmpHotelId = null;
        } else {
          _tmpHotelId = _cursor.getString(_cursorIndexOfHotelId);
        }
        final String _tmpMealId;
        if (_cursor.isNull(_cursorIndexOfMealId)) {
          _tmpMealId = null;
        } else {
          _tmpMealId = _cursor.getString(_cursorIndexOfMealId);
        }
        final String _tmpDateFromString;
        if (_cursor.isNull(_cursorIndexOfDateFromString)) {
          _tmpDateFromString = null;
        } else {
          _tmpDateFromString = _cursor.getString(_cursorIndexOfDateFromString);
        }
        final Long _tmpDateFromLong;
        // dateFromLong is read as a boxed Long so that a NULL stays null instead of turning into a
        // number.
        if (_cursor.isNull(_cursorIndexOfDateFromLong)) {
          _tmpDateFromLong = null;
        } else {
          _tmpDateFromLong = _cursor.getLong(_cursorIndexOfDateFromLong);
        }
        final String _tmpDateFrom;
        if (_cursor.isNull(_cursorIndexOfDateFrom)) {
          _tmpDateFrom = null;
        } else {
          _tmpDateFrom = _cursor.getString(_cursorIndexOfDateFrom);
        }
        final String _tmpDateTo;
        if (_cursor.isNull(_cursorIndexOfDateTo)) {
          _tmpDateTo = null;
        } else {
          _tmpDateTo = _cursor.getString(_cursorIndexOfDateTo);
        }
        final Integer _tmpDiscount;
        if (_cursor.isNull(_cursorIndexOfDiscount)) {
          _tmpDiscount = null;
        } else {
          _tmpDiscount = _cursor.getInt(_cursorIndexOfDiscount);
        }
        final Boolean _tmpHasSurcharges;
        // Boolean columns are first read into a nullable Integer so that NULL is kept. Any
        // non-zero value, not only 1, then becomes true.
        final Integer _tmp;
        if (_cursor.isNull(_cursorIndexOfHasSurcharges)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getInt(_cursorIndexOfHasSurcharges);
        }
        if (_tmp == null) {
          _tmpHasSurcharges = null;
        } else {
          _tmpHasSurcharges = _tmp != 0;
        }
        final Boolean _tmpIsCombined;
        final Integer _tmp_1;
        if (_cursor.isNull(_cursorIndexOfIsCombined)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getInt(_cursorIndexOfIsCombined);
        }
        if (_tmp_1 == null) {
          _tmpIsCombined = null;
        } else {
          _tmpIsCombined = _tmp_1 != 0;
        }
        final Integer _tmpNights;
        if (_cursor.isNull(_cursorIndexOfNights)) {
          _tmpNights = null;
        } else {
          _tmpNights = _cursor.getInt(_cursorIndexOfNights);
        }
        final Integer _tmpNightsOnWay;
        if (_cursor.isNull(_cursorIndexOfNightsOnWay)) {
          _tmpNightsOnWay = null;
        } else {
          _tmpNightsOnWay = _cursor.getInt(_cursorIndexOfNightsOnWay);
        }
        final String _tmpPriceCurrency;
        if (_cursor.isNull(_cursorIndexOfPriceCurrency)) {
          _tmpPriceCurrency = null;
        } else {
          _tmpPriceCurrency = _cursor.getString(_cursorIndexOfPriceCurrency);
        }
        final String _tmpCombinedName;
        if (_cursor.isNull(_cursorIndexOfCombinedName)) {
          _tmpCombinedName = null;
        } else {
          _tmpCombinedName = _cursor.getString(_cursorIndexOfCombinedName);
        }
        final Double _tmpPriceValue;
        // priceValue and oldPriceValue come back as boxed Doubles, with NULL kept as null.
        if (_cursor.isNull(_cursorIndexOfPriceValue)) {
          _tmpPriceValue = null;
        } else {
          _tmpPriceValue = _cursor.getDouble(_cursorIndexOfPriceValue);
        }
        final Integer _tmpReturnToAnotherCity;
        if (_cursor.isNull(_cursorIndexOfReturnToAnotherCity)) {
          _tmpReturnToAnotherCity = null;
        } else {
          _tmpReturnToAnotherCity = _cursor.getInt(_cursorIndexOfReturnToAnotherCity);
        }
        final String _tmpRoom;
        if (_cursor.isNull(_cursorIndexOfRoom)) {
          _tmpRoom = null;
        } else {
          _tmpRoom = _cursor.getString(_cursorIndexOfRoom);
        }
        final Integer _tmpTouristAdult;
        if (_cursor.isNull(_cursorIndexOfTouristAdult)) {
          _tmpTouristAdult = null;
        } else {
          _tmpTouristAdult = _cursor.getInt(_cursorIndexOfTouristAdult);
        }
        final Integer _tmpTouristChild;
        if (_cursor.isNull(_cursorIndexOfTouristChild)) {
          _tmpTouristChild = null;
        } else {
          _tmpTouristChild = _cursor.getInt(_cursorIndexOfTouristChild);
        }
        final Double _tmpOldPriceValue;
        if (_cursor.isNull(_cursorIndexOfOldPriceValue)) {
          _tmpOldPriceValue = null;
        } else {
          _tmpOldPriceValue = _cursor.getDouble(_cursorIndexOfOldPriceValue);
        }
        final String _tmpOperatorKey;
        if (_cursor.isNull(_cursorIndexOfOperatorKey)) {
          _tmpOperatorKey = null;
        } else {
          _tmpOperatorKey = _cursor.getString(_cursorIndexOfOperatorKey);
        }
        final List<String> _tmpAirlines;
        final String _tmp_2;
        // airlines must decode to a list. A NULL column, or a converter that returns null, throws
        // IllegalStateException, and one such row fails the whole call rather than being skipped.
        if (_cursor.isNull(_cursorIndexOfAirlines)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getString(_cursorIndexOfAirlines);
        }
        final List<String> _tmp_3;
        if (_tmp_2 == null) {
          _tmp_3 = null;
        } else {
          _tmp_3 = __stringConverter.toList(_tmp_2);
        }
        if (_tmp_3 == null) {
          throw new IllegalStateException("Expected non-null java.util.List<java.lang.String>, but it was null.");
        } else {
          _tmpAirlines = _tmp_3;
        }
        final long _tmpTime;
        // time is read without a null check because the entity field is a primitive long.
        _tmpTime = _cursor.getLong(_cursorIndexOfTime);
        final String _tmpForwardSeatAvailability;
        if (_cursor.isNull(_cursorIndexOfForwardSeatAvailability)) {
          _tmpForwardSeatAvailability = null;
        } else {
          _tmpForwardSeatAvailability = _cursor.getString(_cursorIndexOfForwardSeatAvailability);
        }
        final String _tmpBackwardSeatAvailability;
        if (_cursor.isNull(_cursorIndexOfBackwardSeatAvailability)) {
          _tmpBackwardSeatAvailability = null;
        } else {
          _tmpBackwardSeatAvailability = _cursor.getString(_cursorIndexOfBackwardSeatAvailability);
        }
        final boolean _tmpInstantConfirm;
        // Primitive boolean fields have no null branch: the integer is read directly, and any
        // non-zero value becomes true.
        final int _tmp_4;
        _tmp_4 = _cursor.getInt(_cursorIndexOfInstantConfirm);
        _tmpInstantConfirm = _tmp_4 != 0;
        final boolean _tmpIsBestPrice;
        final int _tmp_5;
        _tmp_5 = _cursor.getInt(_cursorIndexOfIsBestPrice);
        _tmpIsBestPrice = _tmp_5 != 0;
        // The constructor takes the fields in the same order as the insert column list, so a new
        // column must be added here, in the index lookups and in bind together.
        _item = new TourDataEntity(_tmpHash,_tmpId,_tmpHotelId,_tmpMealId,_tmpDateFromString,_tmpDateFromLong,_tmpDateFrom,_tmpDateTo,_tmpDiscount,_tmpHasSurcharges,_tmpIsCombined,_tmpNights,_tmpNightsOnWay,_tmpPriceCurrency,_tmpCombinedName,_tmpPriceValue,_tmpReturnToAnotherCity,_tmpRoom,_tmpTouristAdult,_tmpTouristChild,_tmpOldPriceValue,_tmpOperatorKey,_tmpAirlines,_tmpTime,_tmpForwardSeatAvailability,_tmpBackwardSeatAvailability,_tmpInstantConfirm,_tmpIsBestPrice);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<TourDataEntity> getToursForHotel(final String hotelId) {
    final String _sql = "SELECT * FROM TourDataEntity WHERE hotelId = ? ORDER BY priceValue ASC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (hotelId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, hotelId);
    }
    __db.assertNotSuspendingTransaction();
    // false asks for no in-memory copy of the cursor; it is walked once, so the cursor window is
    // enough.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfHash = CursorUtil.getColumnIndexOrThrow(_cursor, "hash");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfHotelId = CursorUtil.getColumnIndexOrThrow(_cursor, "hotelId");
      final int _cursorIndexOfMealId = CursorUtil.getColumnIndexOrThrow(_cursor, "mealId");
      final int _cursorIndexOfDateFromString = CursorUtil.getColumnIndexOrThrow(_cursor, "dateFromString");
      final int _cursorIndexOfDateFromLong = CursorUtil.getColumnIndexOrThrow(_cursor, "dateFromLong");
      final int _cursorIndexOfDateFrom = CursorUtil.getColumnIndexOrThrow(_cursor, "dateFrom");
      final int _cursorIndexOfDateTo = CursorUtil.getColumnIndexOrThrow(_cursor, "dateTo");
      final int _cursorIndexOfDiscount = CursorUtil.getColumnIndexOrThrow(_cursor, "discount");
      final int _cursorIndexOfHasSurcharges = CursorUtil.getColumnIndexOrThrow(_cursor, "hasSurcharges");
      final int _cursorIndexOfIsCombined = CursorUtil.getColumnIndexOrThrow(_cursor, "isCombined");
      final int _cursorIndexOfNights = CursorUtil.getColumnIndexOrThrow(_cursor, "nights");
      final int _cursorIndexOfNightsOnWay = CursorUtil.getColumnIndexOrThrow(_cursor, "nightsOnWay");
      final int _cursorIndexOfPriceCurrency = CursorUtil.getColumnIndexOrThrow(_cursor, "priceCurrency");
      final int _cursorIndexOfCombinedName = CursorUtil.getColumnIndexOrThrow(_cursor, "combinedName");
      final int _cursorIndexOfPriceValue = CursorUtil.getColumnIndexOrThrow(_cursor, "priceValue");
      final int _cursorIndexOfReturnToAnotherCity = CursorUtil.getColumnIndexOrThrow(_cursor, "returnToAnotherCity");
      final int _cursorIndexOfRoom = CursorUtil.getColumnIndexOrThrow(_cursor, "room");
      final int _cursorIndexOfTouristAdult = CursorUtil.getColumnIndexOrThrow(_cursor, "touristAdult");
      final int _cursorIndexOfTouristChild = CursorUtil.getColumnIndexOrThrow(_cursor, "touristChild");
      final int _cursorIndexOfOldPriceValue = CursorUtil.getColumnIndexOrThrow(_cursor, "oldPriceValue");
      final int _cursorIndexOfOperatorKey = CursorUtil.getColumnIndexOrThrow(_cursor, "operatorKey");
      final int _cursorIndexOfAirlines = CursorUtil.getColumnIndexOrThrow(_cursor, "airlines");
      final int _cursorIndexOfTime = CursorUtil.getColumnIndexOrThrow(_cursor, "time");
      final int _cursorIndexOfForwardSeatAvailability = CursorUtil.getColumnIndexOrThrow(_cursor, "forwardSeatAvailability");
      final int _cursorIndexOfBackwardSeatAvailability = CursorUtil.getColumnIndexOrThrow(_cursor, "backwardSeatAvailability");
      final int _cursorIndexOfInstantConfirm = CursorUtil.getColumnIndexOrThrow(_cursor, "instantConfirm");
      final int _cursorIndexOfIsBestPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "isBestPrice");
      // Sized to the row count, and filled in the price order set by the ORDER BY clause.
      final List<TourDataEntity> _result = new ArrayList<TourDataEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final TourDataEntity _item;
        final String _tmpHash;
        // Same column reads as in getToursAllTest; only the WHERE and ORDER BY clauses differ
        // between the two methods.
        if (_cursor.isNull(_cursorIndexOfHash)) {
          _tmpHash = null;
        } else {
          _tmpHash = _cursor.getString(_cursorIndexOfHash);
        }
        final String _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getString(_cursorIndexOfId);
        }
        final String _tmpHotelId;
        if (_cursor.isNull(_cursorIndexOfHotelId)) {
          _tmpHotelId = null;
        } else {
          _tmpHotelId = _cursor.getString(_cursorIndexOfHotelId);
        }
        final String _tmpMealId;
        if (_cursor.isNull(_cursorIndexOfMealId)) {
          _tmpMealId = null;
        } else {
          _tmpMealId = _cursor.getString(_cursorIndexOfMealId);
        }
        final String _tmpDateFromString;
        if (_cursor.isNull(_cursorIndexOfDateFromString)) {
          _tmpDateFromString = null;
        } else {
          _tmpDateFromString = _cursor.getString(_cursorIndexOfDateFromString);
        }
        final Long _tmpDateFromLong;
        if (_cursor.isNull(_cursorIndexOfDateFromLong)) {
          _tmpDateFromLong = null;
        } else {
          _tmpDateFromLong = _cursor.getLong(_cursorIndexOfDateFromLong);
        }
        final String _tmpDateFrom;
        if (_cursor.isNull(_cursorIndexOfDateFrom)) {
          _tmpDateFrom = null;
        } else {
          _tmpDateFrom = _cursor.getString(_cursorIndexOfDateFrom);
        }
        final String _tmpDateTo;
        if (_cursor.isNull(_cursorIndexOfDateTo)) {
          _tmpDateTo = null;
        } else {
          _tmpDateTo = _cursor.getString(_cursorIndexOfDateTo);
        }
        final Integer _tmpDiscount;
        if (_cursor.isNull(_cursorIndexOfDiscount)) {
          _tmpDiscount = null;
        } else {
          _tmpDiscount = _cursor.getInt(_cursorIndexOfDiscount);
        }
        final Boolean _tmpHasSurcharges;
        // The hasSurcharges encoding decodes here: NULL gives null, 0 gives false, and any other
        // integer gives true.
        final Integer _tmp;
        if (_cursor.isNull(_cursorIndexOfHasSurcharges)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getInt(_cursorIndexOfHasSurcharges);
        }
        if (_tmp == null) {
          _tmpHasSurcharges = null;
        } else {
          _tmpHasSurcharges = _tmp != 0;
        }
        final Boolean _tmpIsCombined;
        final Integer _tmp_1;
        if (_cursor.isNull(_cursorIndexOfIsCombined)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getInt(_cursorIndexOfIsCombined);
        }
        if (_tmp_1 == null) {
          _tmpIsCombined = null;
        } else {
          _tmpIsCombined = _tmp_1 != 0;
        }
        final Integer _tmpNights;
        if (_cursor.isNull(_cursorIndexOfNights)) {
          _tmpNights = null;
        } else {
          _tmpNights = _cursor.getInt(_cursorIndexOfNights);
        }
        final Integer _tmpNightsOnWay;
        if (_cursor.isNull(_cursorIndexOfNightsOnWay)) {
          _tmpNightsOnWay = null;
        } else {
          _tmpNightsOnWay = _cursor.getInt(_cursorIndexOfNightsOnWay);
        }
        final String _tmpPriceCurrency;
        if (_cursor.isNull(_cursorIndexOfPriceCurrency)) {
          _tmpPriceCurrency = null;
        } else {
          _tmpPriceCurrency = _cursor.getString(_cursorIndexOfPriceCurrency);
        }
        final String _tmpCombinedName;
        if (_cursor.isNull(_cursorIndexOfCombinedName)) {
          _tmpCombinedName = null;
        } else {
          _tmpCombinedName = _cursor.getString(_cursorIndexOfCombinedName);
        }
        final Double _tmpPriceValue;
        if (_cursor.isNull(_cursorIndexOfPriceValue)) {
          _tmpPriceValue = null;
        } else {
          _tmpPriceValue = _cursor.getDouble(_cursorIndexOfPriceValue);
        }
        final Integer _tmpReturnToAnotherCity;
        if (_cursor.isNull(_cursorIndexOfReturnToAnotherCity)) {
          _tmpReturnToAnotherCity = null;
        } else {
          _tmpReturnToAnotherCity = _cursor.getInt(_cursorIndexOfReturnToAnotherCity);
        }
        final String _tmpRoom;
        if (_cursor.isNull(_cursorIndexOfRoom)) {
          _tmpRoom = null;
        } else {
          _tmpRoom = _cursor.getString(_cursorIndexOfRoom);
        }
        final Integer _tmpTouristAdult;
        if (_cursor.isNull(_cursorIndexOfTouristAdult)) {
          _tmpTouristAdult = null;
        } else {
          _tmpTouristAdult = _cursor.getInt(_cursorIndexOfTouristAdult);
        }
        final Integer _tmpTouristChild;
        if (_cursor.isNull(_cursorIndexOfTouristChild)) {
          _tmpTouristChild = null;
        } else {
          _tmpTouristChild = _cursor.getInt(_cursorIndexOfTouristChild);
        }
        final Double _tmpOldPriceValue;
        if (_cursor.isNull(_cursorIndexOfOldPriceValue)) {
          _tmpOldPriceValue = null;
        } else {
          _tmpOldPriceValue = _cursor.getDouble(_cursorIndexOfOldPriceValue);
        }
        final String _tmpOperatorKey;
        if (_cursor.isNull(_cursorIndexOfOperatorKey)) {
          _tmpOperatorKey = null;
        } else {
          _tmpOperatorKey = _cursor.getString(_cursorIndexOfOperatorKey);
        }
        final List<String> _tmpAirlines;
        final String _tmp_2;
        // This method also throws IllegalStateException for a NULL airlines column, so one
        // malformed row makes the hotel's whole list fail to load.
        if (_cursor.isNull(_cursorIndexOfAirlines)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getString(_cursorIndexOfAirlines);
        }
        final List<String> _tmp_3;
        if (_tmp_2 == null) {
          _tmp_3 = null;
        } else {
          _tmp_3 = __stringConverter.toList(_tmp_2);
        }
        if (_tmp_3 == null) {
          throw new IllegalStateException("Expected non-null java.util.List<java.lang.String>, but it was null.");
        } else {
          _tmpAirlines = _tmp_3;
        }
        final long _tmpTime;
        _tmpTime = _cursor.getLong(_cursorIndexOfTime);
        final String _tmpForwardSeatAvailability;
        if (_cursor.isNull(_cursorIndexOfForwardSeatAvailability)) {
          _tmpForwardSeatAvailability = null;
        } else {
          _tmpForwardSeatAvailability = _cursor.getString(_cursorIndexOfForwardSeatAvailability);
        }
        final String _tmpBackwardSeatAvailability;
        if (_cursor.isNull(_cursorIndexOfBackwardSeatAvailability)) {
          _tmpBackwardSeatAvailability = null;
        } else {
          _tmpBackwardSeatAvailability = _cursor.getString(_cursorIndexOfBackwardSeatAvailability);
        }
        final boolean _tmpInstantConfirm;
        final int _tmp_4;
        _tmp_4 = _cursor.getInt(_cursorIndexOfInstantConfirm);
        _tmpInstantConfirm = _tmp_4 != 0;
        final boolean _tmpIsBestPrice;
        final int _tmp_5;
        _tmp_5 = _cursor.getInt(_cursorIndexOfIsBestPrice);
        _tmpIsBestPrice = _tmp_5 != 0;
        // One entity per row, added in price order.
        _item = new TourDataEntity(_tmpHash,_tmpId,_tmpHotelId,_tmpMealId,_tmpDateFromString,_tmpDateFromLong,_tmpDateFrom,_tmpDateTo,_tmpDiscount,_tmpHasSurcharges,_tmpIsCombined,_tmpNights,_tmpNightsOnWay,_tmpPriceCurrency,_tmpCombinedName,_tmpPriceValue,_tmpReturnToAnotherCity,_tmpRoom,_tmpTouristAdult,_tmpTouristChild,_tmpOldPriceValue,_tmpOperatorKey,_tmpAirlines,_tmpTime,_tmpForwardSeatAvailability,_tmpBackwardSeatAvailability,_tmpInstantConfirm,_tmpIsBestPrice);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<TourRelation> getToursRelationsForHotel(final String hotelId) {
    final String _sql = "SELECT * FROM TourDataEntity WHERE hotelId = ? ORDER BY priceValue ASC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (hotelId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, hotelId);
    }
    __db.assertNotSuspendingTransaction();
    // true lets DBUtil copy the result into memory when it does not fit in one cursor window. This
    // keeps every row readable on the second pass, after the relation queries have run.
    final Cursor _cursor = DBUtil.query(__db, _statement, true, null);
    try {
      final int _cursorIndexOfHash = CursorUtil.getColumnIndexOrThrow(_cursor, "hash");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfHotelId = CursorUtil.getColumnIndexOrThrow(_cursor, "hotelId");
      final int _cursorIndexOfMealId = CursorUtil.getColumnIndexOrThrow(_cursor, "mealId");
      final int _cursorIndexOfDateFromString = CursorUtil.getColumnIndexOrThrow(_cursor, "dateFromString");
      final int _cursorIndexOfDateFromLong = CursorUtil.getColumnIndexOrThrow(_cursor, "dateFromLong");
      final int _cursorIndexOfDateFrom = CursorUtil.getColumnIndexOrThrow(_cursor, "dateFrom");
      final int _cursorIndexOfDateTo = CursorUtil.getColumnIndexOrThrow(_cursor, "dateTo");
      final int _cursorIndexOfDiscount = CursorUtil.getColumnIndexOrThrow(_cursor, "discount");
      final int _cursorIndexOfHasSurcharges = CursorUtil.getColumnIndexOrThrow(_cursor, "hasSurcharges");
      final int _cursorIndexOfIsCombined = CursorUtil.getColumnIndexOrThrow(_cursor, "isCombined");
      final int _cursorIndexOfNights = CursorUtil.getColumnIndexOrThrow(_cursor, "nights");
      final int _cursorIndexOfNightsOnWay = CursorUtil.getColumnIndexOrThrow(_cursor, "nightsOnWay");
      final int _cursorIndexOfPriceCurrency = CursorUtil.getColumnIndexOrThrow(_cursor, "priceCurrency");
      final int _cursorIndexOfCombinedName = CursorUtil.getColumnIndexOrThrow(_cursor, "combinedName");
      final int _cursorIndexOfPriceValue = CursorUtil.getColumnIndexOrThrow(_cursor, "priceValue");
      final int _cursorIndexOfReturnToAnotherCity = CursorUtil.getColumnIndexOrThrow(_cursor, "returnToAnotherCity");
      final int _cursorIndexOfRoom = CursorUtil.getColumnIndexOrThrow(_cursor, "room");
      final int _cursorIndexOfTouristAdult = CursorUtil.getColumnIndexOrThrow(_cursor, "touristAdult");
      final int _cursorIndexOfTouristChild = CursorUtil.getColumnIndexOrThrow(_cursor, "touristChild");
      final int _cursorIndexOfOldPriceValue = CursorUtil.getColumnIndexOrThrow(_cursor, "oldPriceValue");
      final int _cursorIndexOfOperatorKey = CursorUtil.getColumnIndexOrThrow(_cursor, "operatorKey");
      final int _cursorIndexOfAirlines = CursorUtil.getColumnIndexOrThrow(_cursor, "airlines");
      final int _cursorIndexOfTime = CursorUtil.getColumnIndexOrThrow(_cursor, "time");
      final int _cursorIndexOfForwardSeatAvailability = CursorUtil.getColumnIndexOrThrow(_cursor, "forwardSeatAvailability");
      final int _cursorIndexOfBackwardSeatAvailability = CursorUtil.getColumnIndexOrThrow(_cursor, "backwardSeatAvailability");
      final int _cursorIndexOfInstantConfirm = CursorUtil.getColumnIndexOrThrow(_cursor, "instantConfirm");
      final int _cursorIndexOfIsBestPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "isBestPrice");
      // These maps are keyed by hotelId and mealId, and their values start as null. The fetch
      // helpers replace each null with the loaded row, and a key with no matching row keeps null.
      final androidx.collection.ArrayMap<String, HotelDataEntity> _collectionHotel = new androidx.collection.ArrayMap<String, HotelDataEntity>();
      final androidx.collection.ArrayMap<String, MealEntity> _collectionMeal = new androidx.collection.ArrayMap<String, MealEntity>();
      final androidx.collection.ArrayMap<String, TempMealEntity> _collectionTempMeal = new androidx.collection.ArrayMap<String, TempMealEntity>();
      while (_cursor.moveToNext()) {
        // hotelId is read without a null check, so a NULL hotelId becomes a null key. The fetch
        // then binds NULL, which matches no row, and that tour's hotel stays null.
        final String _tmpKey = _cursor.getString(_cursorIndexOfHotelId);
        // Putting a key that is already present keeps one entry. For example, ten tours of the
        // same hotel give one key and one looked-up hotel.
        _collectionHotel.put(_tmpKey, null);
        // Tours with no meal add no key, so the meal maps hold only ids that can actually be
        // looked up.
        if (!_cursor.isNull(_cursorIndexOfMealId)) {
          final String _tmpKey_1;
          _tmpKey_1 = _cursor.getString(_cursorIndexOfMealId);
          _collectionMeal.put(_tmpKey_1, null);
        }
        // The same mealId also keys the TempMealEntity lookup, so each meal id is searched in both
        // tables.
        if (!_cursor.isNull(_cursorIndexOfMealId)) {
          final String _tmpKey_2;
          _tmpKey_2 = _cursor.getString(_cursorIndexOfMealId);
          _collectionTempMeal.put(_tmpKey_2, null);
        }
      }
      // Rewinds to before the first row so that the second moveToNext loop starts again at row 0.
      // Without this step the loop would see no rows and return an empty list.
      _cursor.moveToPosition(-1);
      // All three fetches finish before the second pass begins, so every lookup below reads from
      // maps that are already filled.
      __fetchRelationshipHotelDataEntityAskzHtkzDataStorageDatabaseEntityToursHotelDataEntity(_collectionHotel);
      __fetchRelationshipMealEntityAskzHtkzDataStorageDatabaseEntityAllMealEntity(_collectionMeal);
      __fetchRelationshipTempMealEntityAskzHtkzDataStorageDatabaseEntityAllTempMealEntity(_collectionTempMeal);
      // The relation list follows the cursor's price order, one TourRelation per tour row.
      final List<TourRelation> _result = new ArrayList<TourRelation>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final TourRelation _item;
        final TourDataEntity _tmpTourData;
        final String _tmpHash;
        if (_cursor.isNull(_cursorIndexOfHash)) {
          _tmpHash = null;
        } else {
          _tmpHash = _cursor.getString(_cursorIndexOfHash);
        }
        final String _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getString(_cursorIndexOfId);
        }
        final String _tmpHotelId;
        if (_cursor.isNull(_cursorIndexOfHotelId)) {
          _tmpHotelId = null;
        } else {
          _tmpHotelId = _cursor.getString(_cursorIndexOfHotelId);
        }
        final String _tmpMealId;
        if (_cursor.isNull(_cursorIndexOfMealId)) {
          _tmpMealId = null;
        } else {
          _tmpMealId = _cursor.getString(_cursorIndexOfMealId);
        }
        final String _tmpDateFromString;
        if (_cursor.isNull(_cursorIndexOfDateFromString)) {
          _tmpDateFromString = null;
        } else {
          _tmpDateFromString = _cursor.getString(_cursorIndexOfDateFromString);
        }
        final Long _tmpDateFromLong;
        if (_cursor.isNull(_cursorIndexOfDateFromLong)) {
          _tmpDateFromLong = null;
        } else {
          _tmpDateFromLong = _cursor.getLong(_cursorIndexOfDateFromLong);
        }
        final String _tmpDateFrom;
        if (_cursor.isNull(_cursorIndexOfDateFrom)) {
          _tmpDateFrom = null;
        } else {
          _tmpDateFrom = _cursor.getString(_cursorIndexOfDateFrom);
        }
        final String _tmpDateTo;
        if (_cursor.isNull(_cursorIndexOfDateTo)) {
          _tmpDateTo = null;
        } else {
          _tmpDateTo = _cursor.getString(_cursorIndexOfDateTo);
        }
        final Integer _tmpDiscount;
        if (_cursor.isNull(_cursorIndexOfDiscount)) {
          _tmpDiscount = null;
        } else {
          _tmpDiscount = _cursor.getInt(_cursorIndexOfDiscount);
        }
        final Boolean _tmpHasSurcharges;
        final Integer _tmp;
        if (_cursor.isNull(_cursorIndexOfHasSurcharges)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getInt(_cursorIndexOfHasSurcharges);
        }
        if (_tmp == null) {
          _tmpHasSurcharges = null;
        } else {
          _tmpHasSurcharges = _tmp != 0;
        }
        final Boolean _tmpIsCombined;
        final Integer _tmp_1;
        if (_cursor.isNull(_cursorIndexOfIsCombined)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getInt(_cursorIndexOfIsCombined);
        }
        if (_tmp_1 == null) {
          _tmpIsCombined = null;
        } else {
          _tmpIsCombined = _tmp_1 != 0;
        }
        final Integer _tmpNights;
        if (_cursor.isNull(_cursorIndexOfNights)) {
          _tmpNights = null;
        } else {
          _tmpNights = _cursor.getInt(_cursorIndexOfNights);
        }
        final Integer _tmpNightsOnWay;
        if (_cursor.isNull(_cursorIndexOfNightsOnWay)) {
          _tmpNightsOnWay = null;
        } else {
          _tmpNightsOnWay = _cursor.getInt(_cursorIndexOfNightsOnWay);
        }
        final String _tmpPriceCurrency;
        if (_cursor.isNull(_cursorIndexOfPriceCurrency)) {
          _tmpPriceCurrency = null;
        } else {
          _tmpPriceCurrency = _cursor.getString(_cursorIndexOfPriceCurrency);
        }
        final String _tmpCombinedName;
        if (_cursor.isNull(_cursorIndexOfCombinedName)) {
          _tmpCombinedName = null;
        } else {
          _tmpCombinedName = _cursor.getString(_cursorIndexOfCombinedName);
        }
        final Double _tmpPriceValue;
        if (_cursor.isNull(_cursorIndexOfPriceValue)) {
          _tmpPriceValue = null;
        } else {
          _tmpPriceValue = _cursor.getDouble(_cursorIndexOfPriceValue);
        }
        final Integer _tmpReturnToAnotherCity;
        if (_cursor.isNull(_cursorIndexOfReturnToAnotherCity)) {
          _tmpReturnToAnotherCity = null;
        } else {
          _tmpReturnToAnotherCity = _cursor.getInt(_cursorIndexOfReturnToAnotherCity);
        }
        final String _tmpRoom;
        if (_cursor.isNull(_cursorIndexOfRoom)) {
          _tmpRoom = null;
        } else {
          _tmpRoom = _cursor.getString(_cursorIndexOfRoom);
        }
        final Integer _tmpTouristAdult;
        if (_cursor.isNull(_cursorIndexOfTouristAdult)) {
          _tmpTouristAdult = null;
        } else {
          _tmpTouristAdult = _cursor.getInt(_cursorIndexOfTouristAdult);
        }
        final Integer _tmpTouristChild;
        if (_cursor.isNull(_cursorIndexOfTouristChild)) {
          _tmpTouristChild = null;
        } else {
          _tmpTouristChild = _cursor.getInt(_cursorIndexOfTouristChild);
        }
        final Double _tmpOldPriceValue;
        if (_cursor.isNull(_cursorIndexOfOldPriceValue)) {
          _tmpOldPriceValue = null;
        } else {
          _tmpOldPriceValue = _cursor.getDouble(_cursorIndexOfOldPriceValue);
        }
        final String _tmpOperatorKey;
        if (_cursor.isNull(_cursorIndexOfOperatorKey)) {
          _tmpOperatorKey = null;
        } else {
          _tmpOperatorKey = _cursor.getString(_cursorIndexOfOperatorKey);
        }
        final List<String> _tmpAirlines;
        final String _tmp_2;
        if (_cursor.isNull(_cursorIndexOfAirlines)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getString(_cursorIndexOfAirlines);
        }
        final List<String> _tmp_3;
        if (_tmp_2 == null) {
          _tmp_3 = null;
        } else {
          _tmp_3 = __stringConverter.toList(_tmp_2);
        }
        if (_tmp_3 == null) {
          throw new IllegalStateException("Expected non-null java.util.List<java.lang.String>, but it was null.");
        } else {
          _tmpAirlines = _tmp_3;
        }
        final long _tmpTime;
        _tmpTime = _cursor.getLong(_cursorIndexOfTime);
        final String _tmpForwardSeatAvailability;
        if (_cursor.isNull(_cursorIndexOfForwardSeatAvailability)) {
          _tmpForwardSeatAvailability = null;
        } else {
          _tmpForwardSeatAvailability = _cursor.getString(_cursorIndexOfForwardSeatAvailability);
        }
        final String _tmpBackwardSeatAvailability;
        if (_cursor.isNull(_cursorIndexOfBackwardSeatAvailability)) {
          _tmpBackwardSeatAvailability = null;
        } else {
          _tmpBackwardSeatAvailability = _cursor.getString(_cursorIndexOfBackwardSeatAvailability);
        }
        final boolean _tmpInstantConfirm;
        final int _tmp_4;
        _tmp_4 = _cursor.getInt(_cursorIndexOfInstantConfirm);
        _tmpInstantConfirm = _tmp_4 != 0;
        final boolean _tmpIsBestPrice;
        final int _tmp_5;
        _tmp_5 = _cursor.getInt(_cursorIndexOfIsBestPrice);
        _tmpIsBestPrice = _tmp_5 != 0;
        // The tour part of the relation is built exactly as in getToursForHotel, including the
        // exception for a NULL airlines column.
        _tmpTourData = new TourDataEntity(_tmpHash,_tmpId,_tmpHotelId,_tmpMealId,_tmpDateFromString,_tmpDateFromLong,_tmpDateFrom,_tmpDateTo,_tmpDiscount,_tmpHasSurcharges,_tmpIsCombined,_tmpNights,_tmpNightsOnWay,_tmpPriceCurrency,_tmpCombinedName,_tmpPriceValue,_tmpReturnToAnotherCity,_tmpRoom,_tmpTouristAdult,_tmpTouristChild,_tmpOldPriceValue,_tmpOperatorKey,_tmpAirlines,_tmpTime,_tmpForwardSeatAvailability,_tmpBackwardSeatAvailability,_tmpInstantConfirm,_tmpIsBestPrice);
        final HotelDataEntity _tmpHotelData;
        final String _tmpKey_3;
        // The hotel key is read again from the current row. It is the same string that was put
        // into the map during the first pass, so the lookup finds the filled value.
        _tmpKey_3 = _cursor.getString(_cursorIndexOfHotelId);
        _tmpHotelData = _collectionHotel.get(_tmpKey_3);
        final MealEntity _tmpMeal;
        // When mealId is NULL, both meal fields are set to null without touching the maps.
        if (!(_cursor.isNull(_cursorIndexOfMealId))) {
          final String _tmpKey_4;
          _tmpKey_4 = _cursor.getString(_cursorIndexOfMealId);
          _tmpMeal = _collectionMeal.get(_tmpKey_4);
        } else {
          _tmpMeal = null;
        }
        final TempMealEntity _tmpTempMeal;
        if (!(_cursor.isNull(_cursorIndexOfMealId))) {
          final String _tmpKey_5;
          _tmpKey_5 = _cursor.getString(_cursorIndexOfMealId);
          _tmpTempMeal = _collectionTempMeal.get(_tmpKey_5);
        } else {
          _tmpTempMeal = null;
        }
        // Each relation holds the tour plus up to three related rows, any of which may be null
        // when no matching row was found.
        _item = new TourRelation(_tmpTourData,_tmpHotelData,_tmpMeal,_tmpTempMeal);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<TourDataEntity> getToursForHotelByCombine(final String hotelId, final int isCombined) {
    final String _sql = "SELECT * FROM TourDataEntity WHERE hotelId = ? AND isCombined is ? ORDER BY priceValue ASC";
    // The pooled query is sized for two arguments, matching the two placeholders.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (hotelId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, hotelId);
    }
    // The hotel id goes to placeholder 1 and the flag to placeholder 2, the order they appear in
    // the SQL.
    _argIndex = 2;
    _statement.bindLong(_argIndex, isCombined);
    __db.assertNotSuspendingTransaction();
    // Read once with no copy; the mapping below is the same as in getToursForHotel.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfHash = CursorUtil.getColumnIndexOrThrow(_cursor, "hash");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfHotelId = CursorUtil.getColumnIndexOrThrow(_cursor, "hotelId");
      final int _cursorIndexOfMealId = CursorUtil.getColumnIndexOrThrow(_cursor, "mealId");
      final int _cursorIndexOfDateFromString = CursorUtil.getColumnIndexOrThrow(_cursor, "dateFromString");
      final int _cursorIndexOfDateFromLong = CursorUtil.getColumnIndexOrThrow(_cursor, "dateFromLong");
      final int _cursorIndexOfDateFrom = CursorUtil.getColumnIndexOrThrow(_cursor, "dateFrom");
      final int _cursorIndexOfDateTo = CursorUtil.getColumnIndexOrThrow(_cursor, "dateTo");
      final int _cursorIndexOfDiscount = CursorUtil.getColumnIndexOrThrow(_cursor, "discount");
      final int _cursorIndexOfHasSurcharges = CursorUtil.getColumnIndexOrThrow(_cursor, "hasSurcharges");
      final int _cursorIndexOfIsCombined = CursorUtil.getColumnIndexOrThrow(_cursor, "isCombined");
      final int _cursorIndexOfNights = CursorUtil.getColumnIndexOrThrow(_cursor, "nights");
      final int _cursorIndexOfNightsOnWay = CursorUtil.getColumnIndexOrThrow(_cursor, "nightsOnWay");
      final int _cursorIndexOfPriceCurrency = CursorUtil.getColumnIndexOrThrow(_cursor, "priceCurrency");
      final int _cursorIndexOfCombinedName = CursorUtil.getColumnIndexOrThrow(_cursor, "combinedName");
      final int _cursorIndexOfPriceValue = CursorUtil.getColumnIndexOrThrow(_cursor, "priceValue");
      final int _cursorIndexOfReturnToAnotherCity = CursorUtil.getColumnIndexOrThrow(_cursor, "returnToAnotherCity");
      final int _cursorIndexOfRoom = CursorUtil.getColumnIndexOrThrow(_cursor, "room");
      final int _cursorIndexOfTouristAdult = CursorUtil.getColumnIndexOrThrow(_cursor, "touristAdult");
      final int _cursorIndexOfTouristChild = CursorUtil.getColumnIndexOrThrow(_cursor, "touristChild");
      final int _cursorIndexOfOldPriceValue = CursorUtil.getColumnIndexOrThrow(_cursor, "oldPriceValue");
      final int _cursorIndexOfOperatorKey = CursorUtil.getColumnIndexOrThrow(_cursor, "operatorKey");
      final int _cursorIndexOfAirlines = CursorUtil.getColumnIndexOrThrow(_cursor, "airlines");
      final int _cursorIndexOfTime = CursorUtil.getColumnIndexOrThrow(_cursor, "time");
      final int _cursorIndexOfForwardSeatAvailability = CursorUtil.getColumnIndexOrThrow(_cursor, "forwardSeatAvailability");
      final int _cursorIndexOfBackwardSeatAvailability = CursorUtil.getColumnIndexOrThrow(_cursor, "backwardSeatAvailability");
      final int _cursorIndexOfInstantConfirm = CursorUtil.getColumnIndexOrThrow(_cursor, "instantConfirm");
      final int _cursorIndexOfIsBestPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "isBestPrice");
      // Each matching row becomes one entity, and the list arrives already sorted by price.
      final List<TourDataEntity> _result = new ArrayList<TourDataEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final TourDataEntity _item;
        final String _tmpHash;
        if (_cursor.isNull(_cursorIndexOfHash)) {
          _tmpHash = null;
        } else {
          _tmpHash = _cursor.getString(_cursorIndexOfHash);
        }
        final String _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getString(_cursorIndexOfId);
        }
        final String _tmpHotelId;
        if (_cursor.isNull(_cursorIndexOfHotelId)) {
          _tmpHotelId = null;
        } else {
          _tmpHotelId = _cursor.getString(_cursorIndexOfHotelId);
        }
        final String _tmpMealId;
        if (_cursor.isNull(_cursorIndexOfMealId)) {
          _tmpMealId = null;
        } else {
          _tmpMealId = _cursor.getString(_cursorIndexOfMealId);
        }
        final String _tmpDateFromString;
        if (_cursor.isNull(_cursorIndexOfDateFromString)) {
          _tmpDateFromString = null;
        } else {
          _tmpDateFromString = _cursor.getString(_cursorIndexOfDateFromString);
        }
        final Long _tmpDateFromLong;
        if (_cursor.isNull(_cursorIndexOfDateFromLong)) {
          _tmpDateFromLong = null;
        } else {
          _tmpDateFromLong = _cursor.getLong(_cursorIndexOfDateFromLong);
        }
        final String _tmpDateFrom;
        if (_cursor.isNull(_cursorIndexOfDateFrom)) {
          _tmpDateFrom = null;
        } else {
          _tmpDateFrom = _cursor.getString(_cursorIndexOfDateFrom);
        }
        final String _tmpDateTo;
        if (_cursor.isNull(_cursorIndexOfDateTo)) {
          _tmpDateTo = null;
        } else {
          _tmpDateTo = _cursor.getString(_cursorIndexOfDateTo);
        }
        final Integer _tmpDiscount;
        if (_cursor.isNull(_cursorIndexOfDiscount)) {
          _tmpDiscount = null;
        } else {
          _tmpDiscount = _cursor.getInt(_cursorIndexOfDiscount);
        }
        final Boolean _tmpHasSurcharges;
        final Integer _tmp;
        if (_cursor.isNull(_cursorIndexOfHasSurcharges)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getInt(_cursorIndexOfHasSurcharges);
        }
        if (_tmp == null) {
          _tmpHasSurcharges = null;
        } else {
          _tmpHasSurcharges = _tmp != 0;
        }
        final Boolean _tmpIsCombined;
        final Integer _tmp_1;
        if (_cursor.isNull(_cursorIndexOfIsCombined)) {
          _tmp_1 = null;
        } else {
          // The isCombined read here always decodes to the flag passed in, since the WHERE clause
          // only lets through rows with that value.
          _tmp_1 = _cursor.getInt(_cursorIndexOfIsCombined);
        }
        if (_tmp_1 == null) {
          _tmpIsCombined = null;
        } else {
          _tmpIsCombined = _tmp_1 != 0;
        }
        final Integer _tmpNights;
        if (_cursor.isNull(_cursorIndexOfNights)) {
          _tmpNights = null;
        } else {
          _tmpNights = _cursor.getInt(_cursorIndexOfNights);
        }
        final Integer _tmpNightsOnWay;
        if (_cursor.isNull(_cursorIndexOfNightsOnWay)) {
          _tmpNightsOnWay = null;
        } else {
          _tmpNightsOnWay = _cursor.getInt(_cursorIndexOfNightsOnWay);
        }
        final String _tmpPriceCurrency;
        if (_cursor.isNull(_cursorIndexOfPriceCurrency)) {
          _tmpPriceCurrency = null;
        } else {
          _tmpPriceCurrency = _cursor.getString(_cursorIndexOfPriceCurrency);
        }
        final String _tmpCombinedName;
        if (_cursor.isNull(_cursorIndexOfCombinedName)) {
          _tmpCombinedName = null;
        } else {
          _tmpCombinedName = _cursor.getString(_cursorIndexOfCombinedName);
        }
        final Double _tmpPriceValue;
        if (_cursor.isNull(_cursorIndexOfPriceValue)) {
          _tmpPriceValue = null;
        } else {
          _tmpPriceValue = _cursor.getDouble(_cursorIndexOfPriceValue);
        }
        final Integer _tmpReturnToAnotherCity;
        if (_cursor.isNull(_cursorIndexOfReturnToAnotherCity)) {
          _tmpReturnToAnotherCity = null;
        } else {
          _tmpReturnToAnotherCity = _cursor.getInt(_cursorIndexOfReturnToAnotherCity);
        }
        final String _tmpRoom;
        if (_cursor.isNull(_cursorIndexOfRoom)) {
          _tmpRoom = null;
        } else {
          _tmpRoom = _cursor.getString(_cursorIndexOfRoom);
        }
        final Integer _tmpTouristAdult;
        if (_cursor.isNull(_cursorIndexOfTouristAdult)) {
          _tmpTouristAdult = null;
        } else {
          _tmpTouristAdult = _cursor.getInt(_cursorIndexOfTouristAdult);
        }
        final Integer _tmpTouristChild;
        if (_cursor.isNull(_cursorIndexOfTouristChild)) {
          _tmpTouristChild = null;
        } else {
          _tmpTouristChild = _cursor.getInt(_cursorIndexOfTouristChild);
        }
        final Double _tmpOldPriceValue;
        if (_cursor.isNull(_cursorIndexOfOldPriceValue)) {
          _tmpOldPriceValue = null;
        } else {
          _tmpOldPriceValue = _cursor.getDouble(_cursorIndexOfOldPriceValue);
        }
        final String _tmpOperatorKey;
        if (_cursor.isNull(_cursorIndexOfOperatorKey)) {
          _tmpOperatorKey = null;
        } else {
          _tmpOperatorKey = _cursor.getString(_cursorIndexOfOperatorKey);
        }
        final List<String> _tmpAirlines;
        final String _tmp_2;
        if (_cursor.isNull(_cursorIndexOfAirlines)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getString(_cursorIndexOfAirlines);
        }
        final List<String> _tmp_3;
        if (_tmp_2 == null) {
          _tmp_3 = null;
        } else {
          _tmp_3 = __stringConverter.toList(_tmp_2);
        }
        if (_tmp_3 == null) {
          throw new IllegalStateException("Expected non-null java.util.List<java.lang.String>, but it was null.");
        } else {
          _tmpAirlines = _tmp_3;
        }
        final long _tmpTime;
        _tmpTime = _cursor.getLong(_cursorIndexOfTime);
        final String _tmpForwardSeatAvailability;
        if (_cursor.isNull(_cursorIndexOfForwardSeatAvailability)) {
          _tmpForwardSeatAvailability = null;
        } else {
          _tmpForwardSeatAvailability = _cursor.getString(_cursorIndexOfForwardSeatAvailability);
        }
        final String _tmpBackwardSeatAvailability;
        if (_cursor.isNull(_cursorIndexOfBackwardSeatAvailability)) {
          _tmpBackwardSeatAvailability = null;
        } else {
          _tmpBackwardSeatAvailability = _cursor.getString(_cursorIndexOfBackwardSeatAvailability);
        }
        final boolean _tmpInstantConfirm;
        final int _tmp_4;
        _tmp_4 = _cursor.getInt(_cursorIndexOfInstantConfirm);
        _tmpInstantConfirm = _tmp_4 != 0;
        final boolean _tmpIsBestPrice;
        final int _tmp_5;
        _tmp_5 = _cursor.getInt(_cursorIndexOfIsBestPrice);
        _tmpIsBestPrice = _tmp_5 != 0;
        _item = new TourDataEntity(_tmpHash,_tmpId,_tmpHotelId,_tmpMealId,_tmpDateFromString,_tmpDateFromLong,_tmpDateFrom,_tmpDateTo,_tmpDiscount,_tmpHasSurcharges,_tmpIsCombined,_tmpNights,_tmpNightsOnWay,_tmpPriceCurrency,_tmpCombinedName,_tmpPriceValue,_tmpReturnToAnotherCity,_tmpRoom,_tmpTouristAdult,_tmpTouristChild,_tmpOldPriceValue,_tmpOperatorKey,_tmpAirlines,_tmpTime,_tmpForwardSeatAvailability,_tmpBackwardSeatAvailability,_tmpInstantConfirm,_tmpIsBestPrice);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public Flow<List<TourDataEntity>> getToursForHotelByCombineObserver(final String hotelId,
      final int isCombined) {
    final String _sql = "SELECT * FROM TourDataEntity WHERE hotelId = ? AND isCombined is ? ORDER BY priceValue ASC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (hotelId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, hotelId);
    }
    _argIndex = 2;
    _statement.bindLong(_argIndex, isCombined);
    // false means the callable is not wrapped in a transaction. The table array decides which
    // writes cause a re-query; only TourDataEntity is listed because the callable reads nothing
    // else.
    return CoroutinesRoom.createFlow(__db, false, new String[]{"TourDataEntity"}, new Callable<List<TourDataEntity>>() {
      @Override
      public List<TourDataEntity> call() throws Exception {
        // There is no assertNotSuspendingTransaction here: the Flow runs this callable itself, on
        // Room's context, instead of on the caller's thread.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfHash = CursorUtil.getColumnIndexOrThrow(_cursor, "hash");
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfHotelId = CursorUtil.getColumnIndexOrThrow(_cursor, "hotelId");
          final int _cursorIndexOfMealId = CursorUtil.getColumnIndexOrThrow(_cursor, "mealId");
          final int _cursorIndexOfDateFromString = CursorUtil.getColumnIndexOrThrow(_cursor, "dateFromString");
          final int _cursorIndexOfDateFromLong = CursorUtil.getColumnIndexOrThrow(_cursor, "dateFromLong");
          final int _cursorIndexOfDateFrom = CursorUtil.getColumnIndexOrThrow(_cursor, "dateFrom");
          final int _cursorIndexOfDateTo = CursorUtil.getColumnIndexOrThrow(_cursor, "dateTo");
          final int _cursorIndexOfDiscount = CursorUtil.getColumnIndexOrThrow(_cursor, "discount");
          final int _cursorIndexOfHasSurcharges = CursorUtil.getColumnIndexOrThrow(_cursor, "hasSurcharges");
          final int _cursorIndexOfIsCombined = CursorUtil.getColumnIndexOrThrow(_cursor, "isCombined");
          final int _cursorIndexOfNights = CursorUtil.getColumnIndexOrThrow(_cursor, "nights");
          final int _cursorIndexOfNightsOnWay = CursorUtil.getColumnIndexOrThrow(_cursor, "nightsOnWay");
          final int _cursorIndexOfPriceCurrency = CursorUtil.getColumnIndexOrThrow(_cursor, "priceCurrency");
          final int _cursorIndexOfCombinedName = CursorUtil.getColumnIndexOrThrow(_cursor, "combinedName");
          final int _cursorIndexOfPriceValue = CursorUtil.getColumnIndexOrThrow(_cursor, "priceValue");
          final int _cursorIndexOfReturnToAnotherCity = CursorUtil.getColumnIndexOrThrow(_cursor, "returnToAnotherCity");
          final int _cursorIndexOfRoom = CursorUtil.getColumnIndexOrThrow(_cursor, "room");
          final int _cursorIndexOfTouristAdult = CursorUtil.getColumnIndexOrThrow(_cursor, "touristAdult");
          final int _cursorIndexOfTouristChild = CursorUtil.getColumnIndexOrThrow(_cursor, "touristChild");
          final int _cursorIndexOfOldPriceValue = CursorUtil.getColumnIndexOrThrow(_cursor, "oldPriceValue");
          final int _cursorIndexOfOperatorKey = CursorUtil.getColumnIndexOrThrow(_cursor, "operatorKey");
          final int _cursorIndexOfAirlines = CursorUtil.getColumnIndexOrThrow(_cursor, "airlines");
          final int _cursorIndexOfTime = CursorUtil.getColumnIndexOrThrow(_cursor, "time");
          final int _cursorIndexOfForwardSeatAvailability = CursorUtil.getColumnIndexOrThrow(_cursor, "forwardSeatAvailability");
          final int _cursorIndexOfBackwardSeatAvailability = CursorUtil.getColumnIndexOrThrow(_cursor, "backwardSeatAvailability");
          final int _cursorIndexOfInstantConfirm = CursorUtil.getColumnIndexOrThrow(_cursor, "instantConfirm");
          final int _cursorIndexOfIsBestPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "isBestPrice");
          // Each emission builds a fresh list, so a collector never sees an earlier list change.
          final List<TourDataEntity> _result = new ArrayList<TourDataEntity>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final TourDataEntity _item;
            final String _tmpHash;
            if (_cursor.isNull(_cursorIndexOfHash)) {
              _tmpHash = null;
            } else {
              _tmpHash = _cursor.getString(_cursorIndexOfHash);
            }
            final String _tmpId;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getString(_cursorIndexOfId);
            }
            final String _tmpHotelId;
            if (_cursor.isNull(_cursorIndexOfHotelId)) {
              _tmpHotelId = null;
            } else {
              _tmpHotelId = _cursor.getString(_cursorIndexOfHotelId);
            }
            final String _tmpMealId;
            if (_cursor.isNull(_cursorIndexOfMealId)) {
              _tmpMealId = null;
            } else {
              _tmpMealId = _cursor.getString(_cursorIndexOfMealId);
            }
            final String _tmpDateFromString;
            if (_cursor.isNull(_cursorIndexOfDateFromString)) {
              _tmpDateFromString = null;
            } else {
              _tmpDateFromString = _cursor.getString(_cursorIndexOfDateFromString);
            }
            final Long _tmpDateFromLong;
            if (_cursor.isNull(_cursorIndexOfDateFromLong)) {
              _tmpDateFromLong = null;
            } else {
              _tmpDateFromLong = _cursor.getLong(_cursorIndexOfDateFromLong);
            }
            final String _tmpDateFrom;
            if (_cursor.isNull(_cursorIndexOfDateFrom)) {
              _tmpDateFrom = null;
            } else {
              _tmpDateFrom = _cursor.getString(_cursorIndexOfDateFrom);
            }
            final String _tmpDateTo;
            if (_cursor.isNull(_cursorIndexOfDateTo)) {
              _tmpDateTo = null;
            } else {
              _tmpDateTo = _cursor.getString(_cursorIndexOfDateTo);
            }
            final Integer _tmpDiscount;
            if (_cursor.isNull(_cursorIndexOfDiscount)) {
              _tmpDiscount = null;
            } else {
              _tmpDiscount = _cursor.getInt(_cursorIndexOfDiscount);
            }
            final Boolean _tmpHasSurcharges;
            final Integer _tmp;
            if (_cursor.isNull(_cursorIndexOfHasSurcharges)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getInt(_cursorIndexOfHasSurcharges);
            }
            if (_tmp == null) {
              _tmpHasSurcharges = null;
            } else {
              _tmpHasSurcharges = _tmp != 0;
            }
            final Boolean _tmpIsCombined;
            final Integer _tmp_1;
            if (_cursor.isNull(_cursorIndexOfIsCombined)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getInt(_cursorIndexOfIsCombined);
            }
            if (_tmp_1 == null) {
              _tmpIsCombined = null;
            } else {
              _tmpIsCombined = _tmp_1 != 0;
            }
            final Integer _tmpNights;
            if (_cursor.isNull(_cursorIndexOfNights)) {
              _tmpNights = null;
            } else {
              _tmpNights = _cursor.getInt(_cursorIndexOfNights);
            }
            final Integer _tmpNightsOnWay;
            if (_cursor.isNull(_cursorIndexOfNightsOnWay)) {
              _tmpNightsOnWay = null;
            } else {
              _tmpNightsOnWay = _cursor.getInt(_cursorIndexOfNightsOnWay);
            }
            final String _tmpPriceCurrency;
            if (_cursor.isNull(_cursorIndexOfPriceCurrency)) {
              _tmpPriceCurrency = null;
            } else {
              _tmpPriceCurrency = _cursor.getString(_cursorIndexOfPriceCurrency);
            }
            final String _tmpCombinedName;
            if (_cursor.isNull(_cursorIndexOfCombinedName)) {
              _tmpCombinedName = null;
            } else {
              _tmpCombinedName = _cursor.getString(_cursorIndexOfCombinedName);
            }
            final Double _tmpPriceValue;
            if (_cursor.isNull(_cursorIndexOfPriceValue)) {
              _tmpPriceValue = null;
            } else {
              _tmpPriceValue = _cursor.getDouble(_cursorIndexOfPriceValue);
            }
            final Integer _tmpReturnToAnotherCity;
            if (_cursor.isNull(_cursorIndexOfReturnToAnotherCity)) {
              _tmpReturnToAnotherCity = null;
            } else {
              _tmpReturnToAnotherCity = _cursor.getInt(_cursorIndexOfReturnToAnotherCity);
            }
            final String _tmpRoom;
            if (_cursor.isNull(_cursorIndexOfRoom)) {
              _tmpRoom = null;
            } else {
              _tmpRoom = _cursor.getString(_cursorIndexOfRoom);
            }
            final Integer _tmpTouristAdult;
            if (_cursor.isNull(_cursorIndexOfTouristAdult)) {
              _tmpTouristAdult = null;
            } else {
              _tmpTouristAdult = _cursor.getInt(_cursorIndexOfTouristAdult);
            }
            final Integer _tmpTouristChild;
            if (_cursor.isNull(_cursorIndexOfTouristChild)) {
              _tmpTouristChild = null;
            } else {
              _tmpTouristChild = _cursor.getInt(_cursorIndexOfTouristChild);
            }
            final Double _tmpOldPriceValue;
            if (_cursor.isNull(_cursorIndexOfOldPriceValue)) {
              _tmpOldPriceValue = null;
            } else {
              _tmpOldPriceValue = _cursor.getDouble(_cursorIndexOfOldPriceValue);
            }
            final String _tmpOperatorKey;
            if (_cursor.isNull(_cursorIndexOfOperatorKey)) {
              _tmpOperatorKey = null;
            } else {
              _tmpOperatorKey = _cursor.getString(_cursorIndexOfOperatorKey);
            }
            final List<String> _tmpAirlines;
            final String _tmp_2;
            if (_cursor.isNull(_cursorIndexOfAirlines)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _cursor.getString(_cursorIndexOfAirlines);
            }
            final List<String> _tmp_3;
            if (_tmp_2 == null) {
              _tmp_3 = null;
            } else {
              _tmp_3 = __stringConverter.toList(_tmp_2);
            }
            if (_tmp_3 == null) {
              // A NULL airlines column throws inside the callable, and the exception reaches the
              // collector of the Flow.
              throw new IllegalStateException("Expected non-null java.util.List<java.lang.String>, but it was null.");
            } else {
              _tmpAirlines = _tmp_3;
            }
            final long _tmpTime;
            _tmpTime = _cursor.getLong(_cursorIndexOfTime);
            final String _tmpForwardSeatAvailability;
            if (_cursor.isNull(_cursorIndexOfForwardSeatAvailability)) {
              _tmpForwardSeatAvailability = null;
            } else {
              _tmpForwardSeatAvailability = _cursor.getString(_cursorIndexOfForwardSeatAvailability);
            }
            final String _tmpBackwardSeatAvailability;
            if (_cursor.isNull(_cursorIndexOfBackwardSeatAvailability)) {
              _tmpBackwardSeatAvailability = null;
            } else {
              _tmpBackwardSeatAvailability = _cursor.getString(_cursorIndexOfBackwardSeatAvailability);
            }
            final boolean _tmpInstantConfirm;
            final int _tmp_4;
            _tmp_4 = _cursor.getInt(_cursorIndexOfInstantConfirm);
            _tmpInstantConfirm = _tmp_4 != 0;
            final boolean _tmpIsBestPrice;
            final int _tmp_5;
            _tmp_5 = _cursor.getInt(_cursorIndexOfIsBestPrice);
            _tmpIsBestPrice = _tmp_5 != 0;
            _item = new TourDataEntity(_tmpHash,_tmpId,_tmpHotelId,_tmpMealId,_tmpDateFromString,_tmpDateFromLong,_tmpDateFrom,_tmpDateTo,_tmpDiscount,_tmpHasSurcharges,_tmpIsCombined,_tmpNights,_tmpNightsOnWay,_tmpPriceCurrency,_tmpCombinedName,_tmpPriceValue,_tmpReturnToAnotherCity,_tmpRoom,_tmpTouristAdult,_tmpTouristChild,_tmpOldPriceValue,_tmpOperatorKey,_tmpAirlines,_tmpTime,_tmpForwardSeatAvailability,_tmpBackwardSeatAvailability,_tmpInstantConfirm,_tmpIsBestPrice);
            _result.add(_item);
          }
          return _result;
        } finally {
          // Only the cursor is closed after each emission. The bound statement has to stay open
          // for the next re-run.
          _cursor.close();
        }
      }

      // The pooled statement is released only when this callable is garbage-collected, because the
      // Flow may call call() again at any point until then.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public Flow<List<TourDataEntity>> getToursForHotelObserver(final String hotelId) {
    final String _sql = "SELECT * FROM TourDataEntity WHERE hotelId = ? ORDER BY priceValue ASC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (hotelId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, hotelId);
    }
    // This Flow watches only TourDataEntity. The argument was bound just above, and the statement
    // is released in finalize, as in getToursForHotelByCombineObserver.
    return CoroutinesRoom.createFlow(__db, false, new String[]{"TourDataEntity"}, new Callable<List<TourDataEntity>>() {
      @Override
      public List<TourDataEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfHash = CursorUtil.getColumnIndexOrThrow(_cursor, "hash");
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfHotelId = CursorUtil.getColumnIndexOrThrow(_cursor, "hotelId");
          final int _cursorIndexOfMealId = CursorUtil.getColumnIndexOrThrow(_cursor, "mealId");
          final int _cursorIndexOfDateFromString = CursorUtil.getColumnIndexOrThrow(_cursor, "dateFromString");
          final int _cursorIndexOfDateFromLong = CursorUtil.getColumnIndexOrThrow(_cursor, "dateFromLong");
          final int _cursorIndexOfDateFrom = CursorUtil.getColumnIndexOrThrow(_cursor, "dateFrom");
          final int _cursorIndexOfDateTo = CursorUtil.getColumnIndexOrThrow(_cursor, "dateTo");
          final int _cursorIndexOfDiscount = CursorUtil.getColumnIndexOrThrow(_cursor, "discount");
          final int _cursorIndexOfHasSurcharges = CursorUtil.getColumnIndexOrThrow(_cursor, "hasSurcharges");
          final int _cursorIndexOfIsCombined = CursorUtil.getColumnIndexOrThrow(_cursor, "isCombined");
          final int _cursorIndexOfNights = CursorUtil.getColumnIndexOrThrow(_cursor, "nights");
          final int _cursorIndexOfNightsOnWay = CursorUtil.getColumnIndexOrThrow(_cursor, "nightsOnWay");
          final int _cursorIndexOfPriceCurrency = CursorUtil.getColumnIndexOrThrow(_cursor, "priceCurrency");
          final int _cursorIndexOfCombinedName = CursorUtil.getColumnIndexOrThrow(_cursor, "combinedName");
          final int _cursorIndexOfPriceValue = CursorUtil.getColumnIndexOrThrow(_cursor, "priceValue");
          final int _cursorIndexOfReturnToAnotherCity = CursorUtil.getColumnIndexOrThrow(_cursor, "returnToAnotherCity");
          final int _cursorIndexOfRoom = CursorUtil.getColumnIndexOrThrow(_cursor, "room");
          final int _cursorIndexOfTouristAdult = CursorUtil.getColumnIndexOrThrow(_cursor, "touristAdult");
          final int _cursorIndexOfTouristChild = CursorUtil.getColumnIndexOrThrow(_cursor, "touristChild");
          final int _cursorIndexOfOldPriceValue = CursorUtil.getColumnIndexOrThrow(_cursor, "oldPriceValue");
          final int _cursorIndexOfOperatorKey = CursorUtil.getColumnIndexOrThrow(_cursor, "operatorKey");
          final int _cursorIndexOfAirlines = CursorUtil.getColumnIndexOrThrow(_cursor, "airlines");
          final int _cursorIndexOfTime = CursorUtil.getColumnIndexOrThrow(_cursor, "time");
          final int _cursorIndexOfForwardSeatAvailability = CursorUtil.getColumnIndexOrThrow(_cursor, "forwardSeatAvailability");
          final int _cursorIndexOfBackwardSeatAvailability = CursorUtil.getColumnIndexOrThrow(_cursor, "backwardSeatAvailability");
          final int _cursorIndexOfInstantConfirm = CursorUtil.getColumnIndexOrThrow(_cursor, "instantConfirm");
          final int _cursorIndexOfIsBestPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "isBestPrice");
          // Fresh list per emission, in the price order given by the query.
          final List<TourDataEntity> _result = new ArrayList<TourDataEntity>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final TourDataEntity _item;
            final String _tmpHash;
            if (_cursor.isNull(_cursorIndexOfHash)) {
              _tmpHash = null;
            } else {
              _tmpHash = _cursor.getString(_cursorIndexOfHash);
            }
            final String _tmpId;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getString(_cursorIndexOfId);
            }
            final String _tmpHotelId;
            if (_cursor.isNull(_cursorIndexOfHotelId)) {
              _tmpHotelId = null;
            } else {
              _tmpHotelId = _cursor.getString(_cursorIndexOfHotelId);
            }
            final String _tmpMealId;
            if (_cursor.isNull(_cursorIndexOfMealId)) {
              _tmpMealId = null;
            } else {
              _tmpMealId = _cursor.getString(_cursorIndexOfMealId);
            }
            final String _tmpDateFromString;
            if (_cursor.isNull(_cursorIndexOfDateFromString)) {
              _tmpDateFromString = null;
            } else {
              _tmpDateFromString = _cursor.getString(_cursorIndexOfDateFromString);
            }
            final Long _tmpDateFromLong;
            if (_cursor.isNull(_cursorIndexOfDateFromLong)) {
              _tmpDateFromLong = null;
            } else {
              _tmpDateFromLong = _cursor.getLong(_cursorIndexOfDateFromLong);
            }
            final String _tmpDateFrom;
            if (_cursor.isNull(_cursorIndexOfDateFrom)) {
              _tmpDateFrom = null;
            } else {
              _tmpDateFrom = _cursor.getString(_cursorIndexOfDateFrom);
            }
            final String _tmpDateTo;
            if (_cursor.isNull(_cursorIndexOfDateTo)) {
              _tmpDateTo = null;
            } else {
              _tmpDateTo = _cursor.getString(_cursorIndexOfDateTo);
            }
            final Integer _tmpDiscount;
            if (_cursor.isNull(_cursorIndexOfDiscount)) {
              _tmpDiscount = null;
            } else {
              _tmpDiscount = _cursor.getInt(_cursorIndexOfDiscount);
            }
            final Boolean _tmpHasSurcharges;
            final Integer _tmp;
            if (_cursor.isNull(_cursorIndexOfHasSurcharges)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getInt(_cursorIndexOfHasSurcharges);
            }
            if (_tmp == null) {
              _tmpHasSurcharges = null;
            } else {
              _tmpHasSurcharges = _tmp != 0;
            }
            final Boolean _tmpIsCombined;
            final Integer _tmp_1;
            if (_cursor.isNull(_cursorIndexOfIsCombined)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getInt(_cursorIndexOfIsCombined);
            }
            if (_tmp_1 == null) {
              _tmpIsCombined = null;
            } else {
              _tmpIsCombined = _tmp_1 != 0;
            }
            final Integer _tmpNights;
            if (_cursor.isNull(_cursorIndexOfNights)) {
              _tmpNights = null;
            } else {
              _tmpNights = _cursor.getInt(_cursorIndexOfNights);
            }
            final Integer _tmpNightsOnWay;
            if (_cursor.isNull(_cursorIndexOfNightsOnWay)) {
              _tmpNightsOnWay = null;
            } else {
              _tmpNightsOnWay = _cursor.getInt(_cursorIndexOfNightsOnWay);
            }
            final String _tmpPriceCurrency;
            if (_cursor.isNull(_cursorIndexOfPriceCurrency)) {
              _tmpPriceCurrency = null;
            } else {
              _tmpPriceCurrency = _cursor.getString(_cursorIndexOfPriceCurrency);
            }
            final String _tmpCombinedName;
            if (_cursor.isNull(_cursorIndexOfCombinedName)) {
              _tmpCombinedName = null;
            } else {
              _tmpCombinedName = _cursor.getString(_cursorIndexOfCombinedName);
            }
            final Double _tmpPriceValue;
            if (_cursor.isNull(_cursorIndexOfPriceValue)) {
              _tmpPriceValue = null;
            } else {
              _tmpPriceValue = _cursor.getDouble(_cursorIndexOfPriceValue);
            }
            final Integer _tmpReturnToAnotherCity;
            if (_cursor.isNull(_cursorIndexOfReturnToAnotherCity)) {
              _tmpReturnToAnotherCity = null;
            } else {
              _tmpReturnToAnotherCity = _cursor.getInt(_cursorIndexOfReturnToAnotherCity);
            }
            final String _tmpRoom;
            if (_cursor.isNull(_cursorIndexOfRoom)) {
              _tmpRoom = null;
            } else {
              _tmpRoom = _cursor.getString(_cursorIndexOfRoom);
            }
            final Integer _tmpTouristAdult;
            if (_cursor.isNull(_cursorIndexOfTouristAdult)) {
              _tmpTouristAdult = null;
            } else {
              _tmpTouristAdult = _cursor.getInt(_cursorIndexOfTouristAdult);
            }
            final Integer _tmpTouristChild;
            if (_cursor.isNull(_cursorIndexOfTouristChild)) {
              _tmpTouristChild = null;
            } else {
              _tmpTouristChild = _cursor.getInt(_cursorIndexOfTouristChild);
            }
            final Double _tmpOldPriceValue;
            if (_cursor.isNull(_cursorIndexOfOldPriceValue)) {
              _tmpOldPriceValue = null;
            } else {
              _tmpOldPriceValue = _cursor.getDouble(_cursorIndexOfOldPriceValue);
            }
            final String _tmpOperatorKey;
            if (_cursor.isNull(_cursorIndexOfOperatorKey)) {
              _tmpOperatorKey = null;
            } else {
              _tmpOperatorKey = _cursor.getString(_cursorIndexOfOperatorKey);
            }
            final List<String> _tmpAirlines;
            final String _tmp_2;
            if (_cursor.isNull(_cursorIndexOfAirlines)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _cursor.getString(_cursorIndexOfAirlines);
            }
            final List<String> _tmp_3;
            if (_tmp_2 == null) {
              _tmp_3 = null;
            } else {
              _tmp_3 = __stringConverter.toList(_tmp_2);
            }
            if (_tmp_3 == null) {
              throw new IllegalStateException("Expected non-null java.util.List<java.lang.String>, but it was null.");
            } else {
              _tmpAirlines = _tmp_3;
            }
            final long _tmpTime;
            _tmpTime = _cursor.getLong(_cursorIndexOfTime);
            final String _tmpForwardSeatAvailability;
            if (_cursor.isNull(_cursorIndexOfForwardSeatAvailability)) {
              _tmpForwardSeatAvailability = null;
            } else {
              _tmpForwardSeatAvailability = _cursor.getString(_cursorIndexOfForwardSeatAvailability);
            }
            final String _tmpBackwardSeatAvailability;
            if (_cursor.isNull(_cursorIndexOfBackwardSeatAvailability)) {
              _tmpBackwardSeatAvailability = null;
            } else {
              _tmpBackwardSeatAvailability = _cursor.getString(_cursorIndexOfBackwardSeatAvailability);
            }
            final boolean _tmpInstantConfirm;
            final int _tmp_4;
            _tmp_4 = _cursor.getInt(_cursorIndexOfInstantConfirm);
            _tmpInstantConfirm = _tmp_4 != 0;
            final boolean _tmpIsBestPrice;
            final int _tmp_5;
            _tmp_5 = _cursor.getInt(_cursorIndexOfIsBestPrice);
            _tmpIsBestPrice = _tmp_5 != 0;
            // The mapping matches the blocking getToursForHotel row for row.
            _item = new TourDataEntity(_tmpHash,_tmpId,_tmpHotelId,_tmpMealId,_tmpDateFromString,_tmpDateFromLong,_tmpDateFrom,_tmpDateTo,_tmpDiscount,_tmpHasSurcharges,_tmpIsCombined,_tmpNights,_tmpNightsOnWay,_tmpPriceCurrency,_tmpCombinedName,_tmpPriceValue,_tmpReturnToAnotherCity,_tmpRoom,_tmpTouristAdult,_tmpTouristChild,_tmpOldPriceValue,_tmpOperatorKey,_tmpAirlines,_tmpTime,_tmpForwardSeatAvailability,_tmpBackwardSeatAvailability,_tmpInstantConfirm,_tmpIsBestPrice);
            _result.add(_item);
          }
          return _result;
        } finally {
          // The cursor is closed per emission; the statement stays open for the next re-run.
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
  public RangeEntity getToursMinMaxDays(final String hotelId) {
    // An aggregate with no GROUP BY always returns exactly one row, even when no tours match; in
    // that case both columns are NULL. MIN and MAX ignore rows where nights is NULL.
    final String _sql = "SELECT MIN(nights) AS min, MAX(nights) AS max FROM TourDataEntity WHERE hotelId == ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (hotelId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, hotelId);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final RangeEntity _result;
      // With this query the cursor always has a first row, so the null result below is only a
      // guard.
      if(_cursor.moveToFirst()) {
        final int _tmpMin;
        // Columns are read by position: 0 is the min alias and 1 is the max alias.
        _tmpMin = _cursor.getInt(0);
        final int _tmpMax;
        _tmpMax = _cursor.getInt(1);
        // The arguments are in (max, min) order, the reverse of the SELECT order.
        _result = new RangeEntity(_tmpMax,_tmpMin);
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
  public LongRangeEntity getToursMinMaxDate(final String hotelId) {
    final String _sql = "SELECT MIN(dateFromLong) AS min, MAX(dateFromLong) AS max FROM TourDataEntity WHERE hotelId == ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (hotelId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, hotelId);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final LongRangeEntity _result;
      if(_cursor.moveToFirst()) {
        final long _tmpMin;
        // Position 0 holds MIN and position 1 holds MAX, read as longs so that large date values
        // keep their full width.
        _tmpMin = _cursor.getLong(0);
        final long _tmpMax;
        _tmpMax = _cursor.getLong(1);
        // Max comes first here as well, as with RangeEntity.
        _result = new LongRangeEntity(_tmpMax,_tmpMin);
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
  public RangeEntity getToursMinMaxDaysByCombine(final String hotelId, final int isCombined) {
    final String _sql = "SELECT MIN(nights) AS min, MAX(nights) AS max FROM TourDataEntity WHERE hotelId == ? AND isCombined =?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (hotelId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, hotelId);
    }
    _argIndex = 2;
    // The flag goes to placeholder 2, after the hotel id.
    _statement.bindLong(_argIndex, isCombined);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final RangeEntity _result;
      if(_cursor.moveToFirst()) {
        final int _tmpMin;
        _tmpMin = _cursor.getInt(0);
        final int _tmpMax;
        _tmpMax = _cursor.getInt(1);
        // Example: with isCombined 1 and combined tours of 5 and 9 nights, this builds
        // RangeEntity(9, 5), whatever nights the non-combined tours have.
        _result = new RangeEntity(_tmpMax,_tmpMin);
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
  public LongRangeEntity getToursMinMaxDateByCombine(final String hotelId, final int isCombined) {
    final String _sql = "SELECT MIN(dateFromLong) AS min, MAX(dateFromLong) AS max FROM TourDataEntity WHERE hotelId == ? AND isCombined =?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (hotelId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, hotelId);
    }
    _argIndex = 2;
    _statement.bindLong(_argIndex, isCombined);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final LongRangeEntity _result;
      if(_cursor.moveToFirst()) {
        final long _tmpMin;
        _tmpMin = _cursor.getLong(0);
        final long _tmpMax;
        _tmpMax = _cursor.getLong(1);
        // Max first, as with every range built in this class.
        _result = new LongRangeEntity(_tmpMax,_tmpMin);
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
  public int countTours() {
    final String _sql = "SELECT COUNT(*) FROM TourDataEntity";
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

  @Override
  public Flow<List<TourRelation>> getAllToursObserver(final SupportSQLiteQuery query) {
    // All four tables are listed because the callable reads tours directly and hotels, meals and
    // temp meals through the fetch helpers.
    return CoroutinesRoom.createFlow(__db, false, new String[]{"HotelDataEntity","MealEntity","TempMealEntity","TourDataEntity"}, new Callable<List<TourRelation>>() {
      @Override
      public List<TourRelation> call() throws Exception {
        // true allows DBUtil to copy the rows into memory, since the cursor is walked twice with
        // the relation queries run in between.
        final Cursor _cursor = DBUtil.query(__db, query, true, null);
        try {
          // getColumnIndex returns -1 instead of throwing, because a raw query may select only
          // some columns. Each read below checks for -1 and falls back to null, 0L or false.
          final int _cursorIndexOfHash = CursorUtil.getColumnIndex(_cursor, "hash");
          final int _cursorIndexOfId = CursorUtil.getColumnIndex(_cursor, "id");
          final int _cursorIndexOfHotelId = CursorUtil.getColumnIndex(_cursor, "hotelId");
          final int _cursorIndexOfMealId = CursorUtil.getColumnIndex(_cursor, "mealId");
          final int _cursorIndexOfDateFromString = CursorUtil.getColumnIndex(_cursor, "dateFromString");
          final int _cursorIndexOfDateFromLong = CursorUtil.getColumnIndex(_cursor, "dateFromLong");
          final int _cursorIndexOfDateFrom = CursorUtil.getColumnIndex(_cursor, "dateFrom");
          final int _cursorIndexOfDateTo = CursorUtil.getColumnIndex(_cursor, "dateTo");
          final int _cursorIndexOfDiscount = CursorUtil.getColumnIndex(_cursor, "discount");
          final int _cursorIndexOfHasSurcharges = CursorUtil.getColumnIndex(_cursor, "hasSurcharges");
          final int _cursorIndexOfIsCombined = CursorUtil.getColumnIndex(_cursor, "isCombined");
          final int _cursorIndexOfNights = CursorUtil.getColumnIndex(_cursor, "nights");
          final int _cursorIndexOfNightsOnWay = CursorUtil.getColumnIndex(_cursor, "nightsOnWay");
          final int _cursorIndexOfPriceCurrency = CursorUtil.getColumnIndex(_cursor, "priceCurrency");
          final int _cursorIndexOfCombinedName = CursorUtil.getColumnIndex(_cursor, "combinedName");
          final int _cursorIndexOfPriceValue = CursorUtil.getColumnIndex(_cursor, "priceValue");
          final int _cursorIndexOfReturnToAnotherCity = CursorUtil.getColumnIndex(_cursor, "returnToAnotherCity");
          final int _cursorIndexOfRoom = CursorUtil.getColumnIndex(_cursor, "room");
          final int _cursorIndexOfTouristAdult = CursorUtil.getColumnIndex(_cursor, "touristAdult");
          final int _cursorIndexOfTouristChild = CursorUtil.getColumnIndex(_cursor, "touristChild");
          final int _cursorIndexOfOldPriceValue = CursorUtil.getColumnIndex(_cursor, "oldPriceValue");
          final int _cursorIndexOfOperatorKey = CursorUtil.getColumnIndex(_cursor, "operatorKey");
          final int _cursorIndexOfAirlines = CursorUtil.getColumnIndex(_cursor, "airlines");
          final int _cursorIndexOfTime = CursorUtil.getColumnIndex(_cursor, "time");
          final int _cursorIndexOfForwardSeatAvailability = CursorUtil.getColumnIndex(_cursor, "forwardSeatAvailability");
          final int _cursorIndexOfBackwardSeatAvailability = CursorUtil.getColumnIndex(_cursor, "backwardSeatAvailability");
          final int _cursorIndexOfInstantConfirm = CursorUtil.getColumnIndex(_cursor, "instantConfirm");
          final int _cursorIndexOfIsBestPrice = CursorUtil.getColumnIndex(_cursor, "isBestPrice");
          final androidx.collection.ArrayMap<String, HotelDataEntity> _collectionHotel = new androidx.collection.ArrayMap<String, HotelDataEntity>();
          final androidx.collection.ArrayMap<String, MealEntity> _collectionMeal = new androidx.collection.ArrayMap<String, MealEntity>();
          final androidx.collection.ArrayMap<String, TempMealEntity> _collectionTempMeal = new androidx.collection.ArrayMap<String, TempMealEntity>();
          // The first pass reads hotelId and mealId without the -1 check, so the caller's query
          // has to return both of those columns.
          while (_cursor.moveToNext()) {
            final String _tmpKey = _cursor.getString(_cursorIndexOfHotelId);
            _collectionHotel.put(_tmpKey, null);
            if (!_cursor.isNull(_cursorIndexOfMealId)) {
              final String _tmpKey_1;
              _tmpKey_1 = _cursor.getString(_cursorIndexOfMealId);
              _collectionMeal.put(_tmpKey_1, null);
            }
            if (!_cursor.isNull(_cursorIndexOfMealId)) {
              final String _tmpKey_2;
              _tmpKey_2 = _cursor.getString(_cursorIndexOfMealId);
              _collectionTempMeal.put(_tmpKey_2, null);
            }
          }
          // Rewinds for the second pass, as in getToursRelationsForHotel.
          _cursor.moveToPosition(-1);
          __fetchRelationshipHotelDataEntityAskzHtkzDataStorageDatabaseEntityToursHotelDataEntity(_collectionHotel);
          __fetchRelationshipMealEntityAskzHtkzDataStorageDatabaseEntityAllMealEntity(_collectionMeal);
          __fetchRelationshipTempMealEntityAskzHtkzDataStorageDatabaseEntityAllTempMealEntity(_collectionTempMeal);
          final List<TourRelation> _result = new ArrayList<TourRelation>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final TourRelation _item;
            final TourDataEntity _tmpTourData;
            final String _tmpHash;
            // A missing column and a NULL value are treated alike here: both produce null.
            if (((_cursorIndexOfHash == -1) || _cursor.isNull(_cursorIndexOfHash))) {
              _tmpHash = null;
            } else {
              _tmpHash = _cursor.getString(_cursorIndexOfHash);
            }
            final String _tmpId;
            if (((_cursorIndexOfId == -1) || _cursor.isNull(_cursorIndexOfId))) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getString(_cursorIndexOfId);
            }
            final String _tmpHotelId;
            if (((_cursorIndexOfHotelId == -1) || _cursor.isNull(_cursorIndexOfHotelId))) {
              _tmpHotelId = null;
            } else {
              _tmpHotelId = _cursor.getString(_cursorIndexOfHotelId);
            }
            final String _tmpMealId;
            if (((_cursorIndexOfMealId == -1) || _cursor.isNull(_cursorIndexOfMealId))) {
              _tmpMealId = null;
            } else {
              _tmpMealId = _cursor.getString(_cursorIndexOfMealId);
            }
            final String _tmpDateFromString;
            if (((_cursorIndexOfDateFromString == -1) || _cursor.isNull(_cursorIndexOfDateFromString))) {
              _tmpDateFromString = null;
            } else {
              _tmpDateFromString = _cursor.getString(_cursorIndexOfDateFromString);
            }
            final Long _tmpDateFromLong;
            if (((_cursorIndexOfDateFromLong == -1) || _cursor.isNull(_cursorIndexOfDateFromLong))) {
              _tmpDateFromLong = null;
            } else {
              _tmpDateFromLong = _cursor.getLong(_cursorIndexOfDateFromLong);
            }
            final String _tmpDateFrom;
            if (((_cursorIndexOfDateFrom == -1) || _cursor.isNull(_cursorIndexOfDateFrom))) {
              _tmpDateFrom = null;
            } else {
              _tmpDateFrom = _cursor.getString(_cursorIndexOfDateFrom);
            }
            final String _tmpDateTo;
            if (((_cursorIndexOfDateTo == -1) || _cursor.isNull(_cursorIndexOfDateTo))) {
              _tmpDateTo = null;
            } else {
              _tmpDateTo = _cursor.getString(_cursorIndexOfDateTo);
            }
            final Integer _tmpDiscount;
            if (((_cursorIndexOfDiscount == -1) || _cursor.isNull(_cursorIndexOfDiscount))) {
              _tmpDiscount = null;
            } else {
              _tmpDiscount = _cursor.getInt(_cursorIndexOfDiscount);
            }
            final Boolean _tmpHasSurcharges;
            // For the nullable booleans, a missing column gives null directly; otherwise the usual
            // 1, 0 or NULL decoding applies.
            if (_cursorIndexOfHasSurcharges == -1) {
              _tmpHasSurcharges = null;
            } else {
              final Integer _tmp;
              if (_cursor.isNull(_cursorIndexOfHasSurcharges)) {
                _tmp = null;
              } else {
                _tmp = _cursor.getInt(_cursorIndexOfHasSurcharges);
              }
              if (_tmp == null) {
                _tmpHasSurcharges = null;
              } else {
                _tmpHasSurcharges = _tmp != 0;
              }
            }
            final Boolean _tmpIsCombined;
            if (_cursorIndexOfIsCombined == -1) {
              _tmpIsCombined = null;
            } else {
              final Integer _tmp_1;
              if (_cursor.isNull(_cursorIndexOfIsCombined)) {
                _tmp_1 = null;
              } else {
                _tmp_1 = _cursor.getInt(_cursorIndexOfIsCombined);
              }
              if (_tmp_1 == null) {
                _tmpIsCombined = null;
              } else {
                _tmpIsCombined = _tmp_1 != 0;
              }
            }
            final Integer _tmpNights;
            if (((_cursorIndexOfNights == -1) || _cursor.isNull(_cursorIndexOfNights))) {
              _tmpNights = null;
            } else {
              _tmpNights = _cursor.getInt(_cursorIndexOfNights);
            }
            final Integer _tmpNightsOnWay;
            if (((_cursorIndexOfNightsOnWay == -1) || _cursor.isNull(_cursorIndexOfNightsOnWay))) {
              _tmpNightsOnWay = null;
            } else {
              _tmpNightsOnWay = _cursor.getInt(_cursorIndexOfNightsOnWay);
            }
            final String _tmpPriceCurrency;
            if (((_cursorIndexOfPriceCurrency == -1) || _cursor.isNull(_cursorIndexOfPriceCurrency))) {
              _tmpPriceCurrency = null;
            } else {
              _tmpPriceCurrency = _cursor.getString(_cursorIndexOfPriceCurrency);
            }
            final String _tmpCombinedName;
            if (((_cursorIndexOfCombinedName == -1) || _cursor.isNull(_cursorIndexOfCombinedName))) {
              _tmpCombinedName = null;
            } else {
              _tmpCombinedName = _cursor.getString(_cursorIndexOfCombinedName);
            }
            final Double _tmpPriceValue;
            if (((_cursorIndexOfPriceValue == -1) || _cursor.isNull(_cursorIndexOfPriceValue))) {
              _tmpPriceValue = null;
            } else {
              _tmpPriceValue = _cursor.getDouble(_cursorIndexOfPriceValue);
            }
            final Integer _tmpReturnToAnotherCity;
            if (((_cursorIndexOfReturnToAnotherCity == -1) || _cursor.isNull(_cursorIndexOfReturnToAnotherCity))) {
              _tmpReturnToAnotherCity = null;
            } else {
              _tmpReturnToAnotherCity = _cursor.getInt(_cursorIndexOfReturnToAnotherCity);
            }
            final String _tmpRoom;
            if (((_cursorIndexOfRoom == -1) || _cursor.isNull(_cursorIndexOfRoom))) {
              _tmpRoom = null;
            } else {
              _tmpRoom = _cursor.getString(_cursorIndexOfRoom);
            }
            final Integer _tmpTouristAdult;
            if (((_cursorIndexOfTouristAdult == -1) || _cursor.isNull(_cursorIndexOfTouristAdult))) {
              _tmpTouristAdult = null;
            } else {
              _tmpTouristAdult = _cursor.getInt(_cursorIndexOfTouristAdult);
            }
            final Integer _tmpTouristChild;
            if (((_cursorIndexOfTouristChild == -1) || _cursor.isNull(_cursorIndexOfTouristChild))) {
              _tmpTouristChild = null;
            } else {
              _tmpTouristChild = _cursor.getInt(_cursorIndexOfTouristChild);
            }
            final Double _tmpOldPriceValue;
            if (((_cursorIndexOfOldPriceValue == -1) || _cursor.isNull(_cursorIndexOfOldPriceValue))) {
              _tmpOldPriceValue = null;
            } else {
              _tmpOldPriceValue = _cursor.getDouble(_cursorIndexOfOldPriceValue);
            }
            final String _tmpOperatorKey;
            if (((_cursorIndexOfOperatorKey == -1) || _cursor.isNull(_cursorIndexOfOperatorKey))) {
              _tmpOperatorKey = null;
            } else {
              _tmpOperatorKey = _cursor.getString(_cursorIndexOfOperatorKey);
            }
            final List<String> _tmpAirlines;
            // When the airlines column is absent, the list is left null and no converter runs.
            // When the column is present but NULL, the read still throws IllegalStateException, so
            // absent and NULL behave differently for this field.
            if (_cursorIndexOfAirlines == -1) {
              _tmpAirlines = null;
            } else {
              final String _tmp_2;
              if (_cursor.isNull(_cursorIndexOfAirlines)) {
                _tmp_2 = null;
              } else {
                _tmp_2 = _cursor.getString(_cursorIndexOfAirlines);
              }
              final List<String> _tmp_3;
              if (_tmp_2 == null) {
                _tmp_3 = null;
              } else {
                _tmp_3 = __stringConverter.toList(_tmp_2);
              }
              if (_tmp_3 == null) {
                throw new IllegalStateException("Expected non-null java.util.List<java.lang.String>, but it was null.");
              } else {
                _tmpAirlines = _tmp_3;
              }
            }
            final long _tmpTime;
            // A missing time column gives 0L, the default for the primitive field.
            if (_cursorIndexOfTime == -1) {
              _tmpTime = 0L;
            } else {
              _tmpTime = _cursor.getLong(_cursorIndexOfTime);
            }
            final String _tmpForwardSeatAvailability;
            if (((_cursorIndexOfForwardSeatAvailability == -1) || _cursor.isNull(_cursorIndexOfForwardSeatAvailability))) {
              _tmpForwardSeatAvailability = null;
            } else {
              _tmpForwardSeatAvailability = _cursor.getString(_cursorIndexOfForwardSeatAvailability);
            }
            final String _tmpBackwardSeatAvailability;
            if (((_cursorIndexOfBackwardSeatAvailability == -1) || _cursor.isNull(_cursorIndexOfBackwardSeatAvailability))) {
              _tmpBackwardSeatAvailability = null;
            } else {
              _tmpBackwardSeatAvailability = _cursor.getString(_cursorIndexOfBackwardSeatAvailability);
            }
            final boolean _tmpInstantConfirm;
            // Missing primitive boolean columns read as false.
            if (_cursorIndexOfInstantConfirm == -1) {
              _tmpInstantConfirm = false;
            } else {
              final int _tmp_4;
              _tmp_4 = _cursor.getInt(_cursorIndexOfInstantConfirm);
              _tmpInstantConfirm = _tmp_4 != 0;
            }
            final boolean _tmpIsBestPrice;
            if (_cursorIndexOfIsBestPrice == -1) {
              _tmpIsBestPrice = false;
            } else {
              final int _tmp_5;
              _tmp_5 = _cursor.getInt(_cursorIndexOfIsBestPrice);
              _tmpIsBestPrice = _tmp_5 != 0;
            }
            _tmpTourData = new TourDataEntity(_tmpHash,_tmpId,_tmpHotelId,_tmpMealId,_tmpDateFromString,_tmpDateFromLong,_tmpDateFrom,_tmpDateTo,_tmpDiscount,_tmpHasSurcharges,_tmpIsCombined,_tmpNights,_tmpNightsOnWay,_tmpPriceCurrency,_tmpCombinedName,_tmpPriceValue,_tmpReturnToAnotherCity,_tmpRoom,_tmpTouristAdult,_tmpTouristChild,_tmpOldPriceValue,_tmpOperatorKey,_tmpAirlines,_tmpTime,_tmpForwardSeatAvailability,_tmpBackwardSeatAvailability,_tmpInstantConfirm,_tmpIsBestPrice);
            final HotelDataEntity _tmpHotelData;
            final String _tmpKey_3;
            // The hotel lookup uses the key read during the first pass, so a tour whose hotel row
            // is missing gets a null hotel.
            _tmpKey_3 = _cursor.getString(_cursorIndexOfHotelId);
            _tmpHotelData = _collectionHotel.get(_tmpKey_3);
            final MealEntity _tmpMeal;
            if (!(_cursor.isNull(_cursorIndexOfMealId))) {
              final String _tmpKey_4;
              _tmpKey_4 = _cursor.getString(_cursorIndexOfMealId);
              _tmpMeal = _collectionMeal.get(_tmpKey_4);
            } else {
              _tmpMeal = null;
            }
            final TempMealEntity _tmpTempMeal;
            if (!(_cursor.isNull(_cursorIndexOfMealId))) {
              final String _tmpKey_5;
              _tmpKey_5 = _cursor.getString(_cursorIndexOfMealId);
              _tmpTempMeal = _collectionTempMeal.get(_tmpKey_5);
            } else {
              _tmpTempMeal = null;
            }
            // Each emitted relation keeps the row order set by the caller's query.
            _item = new TourRelation(_tmpTourData,_tmpHotelData,_tmpMeal,_tmpTempMeal);
            _result.add(_item);
          }
          return _result;
        } finally {
          // Only the cursor is closed. The query stays the caller's, so it can be used again.
          _cursor.close();
        }
      }
    });
  }

  @Override
  public List<TourRelation> getAllTours(final SupportSQLiteQuery query) {
    __db.assertNotSuspendingTransaction();
    // true allows the copy needed for the two passes around the relation fetches.
    final Cursor _cursor = DBUtil.query(__db, query, true, null);
    try {
      final int _cursorIndexOfHash = CursorUtil.getColumnIndex(_cursor, "hash");
      final int _cursorIndexOfId = CursorUtil.getColumnIndex(_cursor, "id");
      final int _cursorIndexOfHotelId = CursorUtil.getColumnIndex(_cursor, "hotelId");
      final int _cursorIndexOfMealId = CursorUtil.getColumnIndex(_cursor, "mealId");
      final int _cursorIndexOfDateFromString = CursorUtil.getColumnIndex(_cursor, "dateFromString");
      final int _cursorIndexOfDateFromLong = CursorUtil.getColumnIndex(_cursor, "dateFromLong");
      final int _cursorIndexOfDateFrom = CursorUtil.getColumnIndex(_cursor, "dateFrom");
      final int _cursorIndexOfDateTo = CursorUtil.getColumnIndex(_cursor, "dateTo");
      final int _cursorIndexOfDiscount = CursorUtil.getColumnIndex(_cursor, "discount");
      final int _cursorIndexOfHasSurcharges = CursorUtil.getColumnIndex(_cursor, "hasSurcharges");
      final int _cursorIndexOfIsCombined = CursorUtil.getColumnIndex(_cursor, "isCombined");
      final int _cursorIndexOfNights = CursorUtil.getColumnIndex(_cursor, "nights");
      final int _cursorIndexOfNightsOnWay = CursorUtil.getColumnIndex(_cursor, "nightsOnWay");
      final int _cursorIndexOfPriceCurrency = CursorUtil.getColumnIndex(_cursor, "priceCurrency");
      final int _cursorIndexOfCombinedName = CursorUtil.getColumnIndex(_cursor, "combinedName");
      final int _cursorIndexOfPriceValue = CursorUtil.getColumnIndex(_cursor, "priceValue");
      final int _cursorIndexOfReturnToAnotherCity = CursorUtil.getColumnIndex(_cursor, "returnToAnotherCity");
      final int _cursorIndexOfRoom = CursorUtil.getColumnIndex(_cursor, "room");
      final int _cursorIndexOfTouristAdult = CursorUtil.getColumnIndex(_cursor, "touristAdult");
      final int _cursorIndexOfTouristChild = CursorUtil.getColumnIndex(_cursor, "touristChild");
      final int _cursorIndexOfOldPriceValue = CursorUtil.getColumnIndex(_cursor, "oldPriceValue");
      final int _cursorIndexOfOperatorKey = CursorUtil.getColumnIndex(_cursor, "operatorKey");
      final int _cursorIndexOfAirlines = CursorUtil.getColumnIndex(_cursor, "airlines");
      final int _cursorIndexOfTime = CursorUtil.getColumnIndex(_cursor, "time");
      final int _cursorIndexOfForwardSeatAvailability = CursorUtil.getColumnIndex(_cursor, "forwardSeatAvailability");
      final int _cursorIndexOfBackwardSeatAvailability = CursorUtil.getColumnIndex(_cursor, "backwardSeatAvailability");
      final int _cursorIndexOfInstantConfirm = CursorUtil.getColumnIndex(_cursor, "instantConfirm");
      final int _cursorIndexOfIsBestPrice = CursorUtil.getColumnIndex(_cursor, "isBestPrice");
      final androidx.collection.ArrayMap<String, HotelDataEntity> _collectionHotel = new androidx.collection.ArrayMap<String, HotelDataEntity>();
      final androidx.collection.ArrayMap<String, MealEntity> _collectionMeal = new androidx.collection.ArrayMap<String, MealEntity>();
      final androidx.collection.ArrayMap<String, TempMealEntity> _collectionTempMeal = new androidx.collection.ArrayMap<String, TempMealEntity>();
      // First pass: collects the hotel and meal keys of the rows the caller selected. The hotelId
      // and mealId columns must be in the result.
      while (_cursor.moveToNext()) {
        final String _tmpKey = _cursor.getString(_cursorIndexOfHotelId);
        _collectionHotel.put(_tmpKey, null);
        if (!_cursor.isNull(_cursorIndexOfMealId)) {
          final String _tmpKey_1;
          _tmpKey_1 = _cursor.getString(_cursorIndexOfMealId);
          _collectionMeal.put(_tmpKey_1, null);
        }
        if (!_cursor.isNull(_cursorIndexOfMealId)) {
          final String _tmpKey_2;
          _tmpKey_2 = _cursor.getString(_cursorIndexOfMealId);
          _collectionTempMeal.put(_tmpKey_2, null);
        }
      }
      // Rewinds so that the building pass below starts at the first row again.
      _cursor.moveToPosition(-1);
      // The fetch helpers fill the three maps in place, in batches of at most the bind-parameter
      // limit.
      __fetchRelationshipHotelDataEntityAskzHtkzDataStorageDatabaseEntityToursHotelDataEntity(_collectionHotel);
      __fetchRelationshipMealEntityAskzHtkzDataStorageDatabaseEntityAllMealEntity(_collectionMeal);
      __fetchRelationshipTempMealEntityAskzHtkzDataStorageDatabaseEntityAllTempMealEntity(_collectionTempMeal);
      final List<TourRelation> _result = new ArrayList<TourRelation>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final TourRelation _item;
        final TourDataEntity _tmpTourData;
        final String _tmpHash;
        if (((_cursorIndexOfHash == -1) || _cursor.isNull(_cursorIndexOfHash))) {
          _tmpHash = null;
        } else {
          _tmpHash = _cursor.getString(_cursorIndexOfHash);
        }
        final String _tmpId;
        if (((_cursorIndexOfId == -1) || _cursor.isNull(_cursorIndexOfId))) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getString(_cursorIndexOfId);
        }
        final String _tmpHotelId;
        if (((_cursorIndexOfHotelId == -1) || _cursor.isNull(_cursorIndexOfHotelId))) {
          _tmpHotelId = null;
        } else {
          _tmpHotelId = _cursor.getString(_cursorIndexOfHotelId);
        }
        final String _tmpMealId;
        if (((_cursorIndexOfMealId == -1) || _cursor.isNull(_cursorIndexOfMealId))) {
          _tmpMealId = null;
        } else {
          _tmpMealId = _cursor.getString(_cursorIndexOfMealId);
        }
        final String _tmpDateFromString;
        if (((_cursorIndexOfDateFromString == -1) || _cursor.isNull(_cursorIndexOfDateFromString))) {
          _tmpDateFromString = null;
        } else {
          _tmpDateFromString = _cursor.getString(_cursorIndexOfDateFromString);
        }
        final Long _tmpDateFromLong;
        if (((_cursorIndexOfDateFromLong == -1) || _cursor.isNull(_cursorIndexOfDateFromLong))) {
          _tmpDateFromLong = null;
        } else {
          _tmpDateFromLong = _cursor.getLong(_cursorIndexOfDateFromLong);
        }
        final String _tmpDateFrom;
        if (((_cursorIndexOfDateFrom == -1) || _cursor.isNull(_cursorIndexOfDateFrom))) {
          _tmpDateFrom = null;
        } else {
          _tmpDateFrom = _cursor.getString(_cursorIndexOfDateFrom);
        }
        final String _tmpDateTo;
        if (((_cursorIndexOfDateTo == -1) || _cursor.isNull(_cursorIndexOfDateTo))) {
          _tmpDateTo = null;
        } else {
          _tmpDateTo = _cursor.getString(_cursorIndexOfDateTo);
        }
        final Integer _tmpDiscount;
        if (((_cursorIndexOfDiscount == -1) || _cursor.isNull(_cursorIndexOfDiscount))) {
          _tmpDiscount = null;
        } else {
          _tmpDiscount = _cursor.getInt(_cursorIndexOfDiscount);
        }
        final Boolean _tmpHasSurcharges;
        if (_cursorIndexOfHasSurcharges == -1) {
          _tmpHasSurcharges = null;
        } else {
          final Integer _tmp;
          if (_cursor.isNull(_cursorIndexOfHasSurcharges)) {
            _tmp = null;
          } else {
            _tmp = _cursor.getInt(_cursorIndexOfHasSurcharges);
          }
          if (_tmp == null) {
            _tmpHasSurcharges = null;
          } else {
            _tmpHasSurcharges = _tmp != 0;
          }
        }
        final Boolean _tmpIsCombined;
        if (_cursorIndexOfIsCombined == -1) {
          _tmpIsCombined = null;
        } else {
          final Integer _tmp_1;
          if (_cursor.isNull(_cursorIndexOfIsCombined)) {
            _tmp_1 = null;
          } else {
            _tmp_1 = _cursor.getInt(_cursorIndexOfIsCombined);
          }
          if (_tmp_1 == null) {
            _tmpIsCombined = null;
          } else {
            _tmpIsCombined = _tmp_1 != 0;
          }
        }
        final Integer _tmpNights;
        if (((_cursorIndexOfNights == -1) || _cursor.isNull(_cursorIndexOfNights))) {
          _tmpNights = null;
        } else {
          _tmpNights = _cursor.getInt(_cursorIndexOfNights);
        }
        final Integer _tmpNightsOnWay;
        if (((_cursorIndexOfNightsOnWay == -1) || _cursor.isNull(_cursorIndexOfNightsOnWay))) {
          _tmpNightsOnWay = null;
        } else {
          _tmpNightsOnWay = _cursor.getInt(_cursorIndexOfNightsOnWay);
        }
        final String _tmpPriceCurrency;
        if (((_cursorIndexOfPriceCurrency == -1) || _cursor.isNull(_cursorIndexOfPriceCurrency))) {
          _tmpPriceCurrency = null;
        } else {
          _tmpPriceCurrency = _cursor.getString(_cursorIndexOfPriceCurrency);
        }
        final String _tmpCombinedName;
        if (((_cursorIndexOfCombinedName == -1) || _cursor.isNull(_cursorIndexOfCombinedName))) {
          _tmpCombinedName = null;
        } else {
          _tmpCombinedName = _cursor.getString(_cursorIndexOfCombinedName);
        }
        final Double _tmpPriceValue;
        if (((_cursorIndexOfPriceValue == -1) || _cursor.isNull(_cursorIndexOfPriceValue))) {
          _tmpPriceValue = null;
        } else {
          _tmpPriceValue = _cursor.getDouble(_cursorIndexOfPriceValue);
        }
        final Integer _tmpReturnToAnotherCity;
        if (((_cursorIndexOfReturnToAnotherCity == -1) || _cursor.isNull(_cursorIndexOfReturnToAnotherCity))) {
          _tmpReturnToAnotherCity = null;
        } else {
          _tmpReturnToAnotherCity = _cursor.getInt(_cursorIndexOfReturnToAnotherCity);
        }
        final String _tmpRoom;
        if (((_cursorIndexOfRoom == -1) || _cursor.isNull(_cursorIndexOfRoom))) {
          _tmpRoom = null;
        } else {
          _tmpRoom = _cursor.getString(_cursorIndexOfRoom);
        }
        final Integer _tmpTouristAdult;
        if (((_cursorIndexOfTouristAdult == -1) || _cursor.isNull(_cursorIndexOfTouristAdult))) {
          _tmpTouristAdult = null;
        } else {
          _tmpTouristAdult = _cursor.getInt(_cursorIndexOfTouristAdult);
        }
        final Integer _tmpTouristChild;
        if (((_cursorIndexOfTouristChild == -1) || _cursor.isNull(_cursorIndexOfTouristChild))) {
          _tmpTouristChild = null;
        } else {
          _tmpTouristChild = _cursor.getInt(_cursorIndexOfTouristChild);
        }
        final Double _tmpOldPriceValue;
        if (((_cursorIndexOfOldPriceValue == -1) || _cursor.isNull(_cursorIndexOfOldPriceValue))) {
          _tmpOldPriceValue = null;
        } else {
          _tmpOldPriceValue = _cursor.getDouble(_cursorIndexOfOldPriceValue);
        }
        final String _tmpOperatorKey;
        if (((_cursorIndexOfOperatorKey == -1) || _cursor.isNull(_cursorIndexOfOperatorKey))) {
          _tmpOperatorKey = null;
        } else {
          _tmpOperatorKey = _cursor.getString(_cursorIndexOfOperatorKey);
        }
        final List<String> _tmpAirlines;
        // An absent airlines column gives a null list; a present but NULL column throws.
        if (_cursorIndexOfAirlines == -1) {
          _tmpAirlines = null;
        } else {
          final String _tmp_2;
          if (_cursor.isNull(_cursorIndexOfAirlines)) {
            _tmp_2 = null;
          } else {
            _tmp_2 = _cursor.getString(_cursorIndexOfAirlines);
          }
          final List<String> _tmp_3;
          if (_tmp_2 == null) {
            _tmp_3 = null;
          } else {
            _tmp_3 = __stringConverter.toList(_tmp_2);
          }
          if (_tmp_3 == null) {
            throw new IllegalStateException("Expected non-null java.util.List<java.lang.String>, but it was null.");
          } else {
            _tmpAirlines = _tmp_3;
          }
        }
        final long _tmpTime;
        // 0L stands in for time when the caller's query does not select that column.
        if (_cursorIndexOfTime == -1) {
          _tmpTime = 0L;
        } else {
          _tmpTime = _cursor.getLong(_cursorIndexOfTime);
        }
        final String _tmpForwardSeatAvailability;
        if (((_cursorIndexOfForwardSeatAvailability == -1) || _cursor.isNull(_cursorIndexOfForwardSeatAvailability))) {
          _tmpForwardSeatAvailability = null;
        } else {
          _tmpForwardSeatAvailability = _cursor.getString(_cursorIndexOfForwardSeatAvailability);
        }
        final String _tmpBackwardSeatAvailability;
        if (((_cursorIndexOfBackwardSeatAvailability == -1) || _cursor.isNull(_cursorIndexOfBackwardSeatAvailability))) {
          _tmpBackwardSeatAvailability = null;
        } else {
          _tmpBackwardSeatAvailability = _cursor.getString(_cursorIndexOfBackwardSeatAvailability);
        }
        final boolean _tmpInstantConfirm;
        if (_cursorIndexOfInstantConfirm == -1) {
          _tmpInstantConfirm = false;
        } else {
          final int _tmp_4;
          _tmp_4 = _cursor.getInt(_cursorIndexOfInstantConfirm);
          _tmpInstantConfirm = _tmp_4 != 0;
        }
        final boolean _tmpIsBestPrice;
        if (_cursorIndexOfIsBestPrice == -1) {
          _tmpIsBestPrice = false;
        } else {
          final int _tmp_5;
          _tmp_5 = _cursor.getInt(_cursorIndexOfIsBestPrice);
          _tmpIsBestPrice = _tmp_5 != 0;
        }
        _tmpTourData = new TourDataEntity(_tmpHash,_tmpId,_tmpHotelId,_tmpMealId,_tmpDateFromString,_tmpDateFromLong,_tmpDateFrom,_tmpDateTo,_tmpDiscount,_tmpHasSurcharges,_tmpIsCombined,_tmpNights,_tmpNightsOnWay,_tmpPriceCurrency,_tmpCombinedName,_tmpPriceValue,_tmpReturnToAnotherCity,_tmpRoom,_tmpTouristAdult,_tmpTouristChild,_tmpOldPriceValue,_tmpOperatorKey,_tmpAirlines,_tmpTime,_tmpForwardSeatAvailability,_tmpBackwardSeatAvailability,_tmpInstantConfirm,_tmpIsBestPrice);
        final HotelDataEntity _tmpHotelData;
        final String _tmpKey_3;
        // Lookup against the map filled between the two passes. An unmatched key gives a null
        // hotel.
        _tmpKey_3 = _cursor.getString(_cursorIndexOfHotelId);
        _tmpHotelData = _collectionHotel.get(_tmpKey_3);
        final MealEntity _tmpMeal;
        if (!(_cursor.isNull(_cursorIndexOfMealId))) {
          final String _tmpKey_4;
          _tmpKey_4 = _cursor.getString(_cursorIndexOfMealId);
          _tmpMeal = _collectionMeal.get(_tmpKey_4);
        } else {
          _tmpMeal = null;
        }
        final TempMealEntity _tmpTempMeal;
        if (!(_cursor.isNull(_cursorIndexOfMealId))) {
          final String _tmpKey_5;
          _tmpKey_5 = _cursor.getString(_cursorIndexOfMealId);
          _tmpTempMeal = _collectionTempMeal.get(_tmpKey_5);
        } else {
          _tmpTempMeal = null;
        }
        // One relation per row of the caller's query.
        _item = new TourRelation(_tmpTourData,_tmpHotelData,_tmpMeal,_tmpTempMeal);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
    }
  }

  @Override
  public List<TourRelation> getToursForHotelByCombineRaw(final SupportSQLiteQuery query) {
    __db.assertNotSuspendingTransaction();
    // true allows the in-memory copy needed because the cursor is walked twice.
    final Cursor _cursor = DBUtil.query(__db, query, true, null);
    try {
      final int _cursorIndexOfHash = CursorUtil.getColumnIndex(_cursor, "hash");
      final int _cursorIndexOfId = CursorUtil.getColumnIndex(_cursor, "id");
      final int _cursorIndexOfHotelId = CursorUtil.getColumnIndex(_cursor, "hotelId");
      final int _cursorIndexOfMealId = CursorUtil.getColumnIndex(_cursor, "mealId");
      final int _cursorIndexOfDateFromString = CursorUtil.getColumnIndex(_cursor, "dateFromString");
      final int _cursorIndexOfDateFromLong = CursorUtil.getColumnIndex(_cursor, "dateFromLong");
      final int _cursorIndexOfDateFrom = CursorUtil.getColumnIndex(_cursor, "dateFrom");
      final int _cursorIndexOfDateTo = CursorUtil.getColumnIndex(_cursor, "dateTo");
      final int _cursorIndexOfDiscount = CursorUtil.getColumnIndex(_cursor, "discount");
      final int _cursorIndexOfHasSurcharges = CursorUtil.getColumnIndex(_cursor, "hasSurcharges");
      final int _cursorIndexOfIsCombined = CursorUtil.getColumnIndex(_cursor, "isCombined");
      final int _cursorIndexOfNights = CursorUtil.getColumnIndex(_cursor, "nights");
      final int _cursorIndexOfNightsOnWay = CursorUtil.getColumnIndex(_cursor, "nightsOnWay");
      final int _cursorIndexOfPriceCurrency = CursorUtil.getColumnIndex(_cursor, "priceCurrency");
      final int _cursorIndexOfCombinedName = CursorUtil.getColumnIndex(_cursor, "combinedName");
      final int _cursorIndexOfPriceValue = CursorUtil.getColumnIndex(_cursor, "priceValue");
      final int _cursorIndexOfReturnToAnotherCity = CursorUtil.getColumnIndex(_cursor, "returnToAnotherCity");
      final int _cursorIndexOfRoom = CursorUtil.getColumnIndex(_cursor, "room");
      final int _cursorIndexOfTouristAdult = CursorUtil.getColumnIndex(_cursor, "touristAdult");
      final int _cursorIndexOfTouristChild = CursorUtil.getColumnIndex(_cursor, "touristChild");
      final int _cursorIndexOfOldPriceValue = CursorUtil.getColumnIndex(_cursor, "oldPriceValue");
      final int _cursorIndexOfOperatorKey = CursorUtil.getColumnIndex(_cursor, "operatorKey");
      final int _cursorIndexOfAirlines = CursorUtil.getColumnIndex(_cursor, "airlines");
      final int _cursorIndexOfTime = CursorUtil.getColumnIndex(_cursor, "time");
      final int _cursorIndexOfForwardSeatAvailability = CursorUtil.getColumnIndex(_cursor, "forwardSeatAvailability");
      final int _cursorIndexOfBackwardSeatAvailability = CursorUtil.getColumnIndex(_cursor, "backwardSeatAvailability");
      final int _cursorIndexOfInstantConfirm = CursorUtil.getColumnIndex(_cursor, "instantConfirm");
      final int _cursorIndexOfIsBestPrice = CursorUtil.getColumnIndex(_cursor, "isBestPrice");
      final androidx.collection.ArrayMap<String, HotelDataEntity> _collectionHotel = new androidx.collection.ArrayMap<String, HotelDataEntity>();
      final androidx.collection.ArrayMap<String, MealEntity> _collectionMeal = new androidx.collection.ArrayMap<String, MealEntity>();
      final androidx.collection.ArrayMap<String, TempMealEntity> _collectionTempMeal = new androidx.collection.ArrayMap<String, TempMealEntity>();
      // The first pass needs hotelId and mealId in the caller's result, since it reads them
      // without the -1 check.
      while (_cursor.moveToNext()) {
        final String _tmpKey = _cursor.getString(_cursorIndexOfHotelId);
        _collectionHotel.put(_tmpKey, null);
        if (!_cursor.isNull(_cursorIndexOfMealId)) {
          final String _tmpKey_1;
          _tmpKey_1 = _cursor.getString(_cursorIndexOfMealId);
          _collectionMeal.put(_tmpKey_1, null);
        }
        if (!_cursor.isNull(_cursorIndexOfMealId)) {
          final String _tmpKey_2;
          _tmpKey_2 = _cursor.getString(_cursorIndexOfMealId);
          _collectionTempMeal.put(_tmpKey_2, null);
        }
      }
      // Rewinds before building the relations.
      _cursor.moveToPosition(-1);
      __fetchRelationshipHotelDataEntityAskzHtkzDataStorageDatabaseEntityToursHotelDataEntity(_collectionHotel);
      __fetchRelationshipMealEntityAskzHtkzDataStorageDatabaseEntityAllMealEntity(_collectionMeal);
      __fetchRelationshipTempMealEntityAskzHtkzDataStorageDatabaseEntityAllTempMealEntity(_collectionTempMeal);
      final List<TourRelation> _result = new ArrayList<TourRelation>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final TourRelation _item;
        final TourDataEntity _tmpTourData;
        final String _tmpHash;
        if (((_cursorIndexOfHash == -1) || _cursor.isNull(_cursorIndexOfHash))) {
          _tmpHash = null;
        } else {
          _tmpHash = _cursor.getString(_cursorIndexOfHash);
        }
        final String _tmpId;
        if (((_cursorIndexOfId == -1) || _cursor.isNull(_cursorIndexOfId))) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getString(_cursorIndexOfId);
        }
        final String _tmpHotelId;
        if (((_cursorIndexOfHotelId == -1) || _cursor.isNull(_cursorIndexOfHotelId))) {
          _tmpHotelId = null;
        } else {
          _tmpHotelId = _cursor.getString(_cursorIndexOfHotelId);
        }
        final String _tmpMealId;
        if (((_cursorIndexOfMealId == -1) || _cursor.isNull(_cursorIndexOfMealId))) {
          _tmpMealId = null;
        } else {
          _tmpMealId = _cursor.getString(_cursorIndexOfMealId);
        }
        final String _tmpDateFromString;
        if (((_cursorIndexOfDateFromString == -1) || _cursor.isNull(_cursorIndexOfDateFromString))) {
          _tmpDateFromString = null;
        } else {
          _tmpDateFromString = _cursor.getString(_cursorIndexOfDateFromString);
        }
        final Long _tmpDateFromLong;
        if (((_cursorIndexOfDateFromLong == -1) || _cursor.isNull(_cursorIndexOfDateFromLong))) {
          _tmpDateFromLong = null;
        } else {
          _tmpDateFromLong = _cursor.getLong(_cursorIndexOfDateFromLong);
        }
        final String _tmpDateFrom;
        if (((_cursorIndexOfDateFrom == -1) || _cursor.isNull(_cursorIndexOfDateFrom))) {
          _tmpDateFrom = null;
        } else {
          _tmpDateFrom = _cursor.getString(_cursorIndexOfDateFrom);
        }
        final String _tmpDateTo;
        if (((_cursorIndexOfDateTo == -1) || _cursor.isNull(_cursorIndexOfDateTo))) {
          _tmpDateTo = null;
        } else {
          _tmpDateTo = _cursor.getString(_cursorIndexOfDateTo);
        }
        final Integer _tmpDiscount;
        if (((_cursorIndexOfDiscount == -1) || _cursor.isNull(_cursorIndexOfDiscount))) {
          _tmpDiscount = null;
        } else {
          _tmpDiscount = _cursor.getInt(_cursorIndexOfDiscount);
        }
        final Boolean _tmpHasSurcharges;
        if (_cursorIndexOfHasSurcharges == -1) {
          _tmpHasSurcharges = null;
        } else {
          final Integer _tmp;
          if (_cursor.isNull(_cursorIndexOfHasSurcharges)) {
            _tmp = null;
          } else {
            _tmp = _cursor.getInt(_cursorIndexOfHasSurcharges);
          }
          if (_tmp == null) {
            _tmpHasSurcharges = null;
          } else {
            _tmpHasSurcharges = _tmp != 0;
          }
        }
        final Boolean _tmpIsCombined;
        if (_cursorIndexOfIsCombined == -1) {
          _tmpIsCombined = null;
        } else {
          final Integer _tmp_1;
          if (_cursor.isNull(_cursorIndexOfIsCombined)) {
            _tmp_1 = null;
          } else {
            _tmp_1 = _cursor.getInt(_cursorIndexOfIsCombined);
          }
          if (_tmp_1 == null) {
            _tmpIsCombined = null;
          } else {
            _tmpIsCombined = _tmp_1 != 0;
          }
        }
        final Integer _tmpNights;
        if (((_cursorIndexOfNights == -1) || _cursor.isNull(_cursorIndexOfNights))) {
          _tmpNights = null;
        } else {
          _tmpNights = _cursor.getInt(_cursorIndexOfNights);
        }
        final Integer _tmpNightsOnWay;
        if (((_cursorIndexOfNightsOnWay == -1) || _cursor.isNull(_cursorIndexOfNightsOnWay))) {
          _tmpNightsOnWay = null;
        } else {
          _tmpNightsOnWay = _cursor.getInt(_cursorIndexOfNightsOnWay);
        }
        final String _tmpPriceCurrency;
        if (((_cursorIndexOfPriceCurrency == -1) || _cursor.isNull(_cursorIndexOfPriceCurrency))) {
          _tmpPriceCurrency = null;
        } else {
          _tmpPriceCurrency = _cursor.getString(_cursorIndexOfPriceCurrency);
        }
        final String _tmpCombinedName;
        if (((_cursorIndexOfCombinedName == -1) || _cursor.isNull(_cursorIndexOfCombinedName))) {
          _tmpCombinedName = null;
        } else {
          _tmpCombinedName = _cursor.getString(_cursorIndexOfCombinedName);
        }
        final Double _tmpPriceValue;
        if (((_cursorIndexOfPriceValue == -1) || _cursor.isNull(_cursorIndexOfPriceValue))) {
          _tmpPriceValue = null;
        } else {
          _tmpPriceValue = _cursor.getDouble(_cursorIndexOfPriceValue);
        }
        final Integer _tmpReturnToAnotherCity;
        if (((_cursorIndexOfReturnToAnotherCity == -1) || _cursor.isNull(_cursorIndexOfReturnToAnotherCity))) {
          _tmpReturnToAnotherCity = null;
        } else {
          _tmpReturnToAnotherCity = _cursor.getInt(_cursorIndexOfReturnToAnotherCity);
        }
        final String _tmpRoom;
        if (((_cursorIndexOfRoom == -1) || _cursor.isNull(_cursorIndexOfRoom))) {
          _tmpRoom = null;
        } else {
          _tmpRoom = _cursor.getString(_cursorIndexOfRoom);
        }
        final Integer _tmpTouristAdult;
        if (((_cursorIndexOfTouristAdult == -1) || _cursor.isNull(_cursorIndexOfTouristAdult))) {
          _tmpTouristAdult = null;
        } else {
          _tmpTouristAdult = _cursor.getInt(_cursorIndexOfTouristAdult);
        }
        final Integer _tmpTouristChild;
        if (((_cursorIndexOfTouristChild == -1) || _cursor.isNull(_cursorIndexOfTouristChild))) {
          _tmpTouristChild = null;
        } else {
          _tmpTouristChild = _cursor.getInt(_cursorIndexOfTouristChild);
        }
        final Double _tmpOldPriceValue;
        if (((_cursorIndexOfOldPriceValue == -1) || _cursor.isNull(_cursorIndexOfOldPriceValue))) {
          _tmpOldPriceValue = null;
        } else {
          _tmpOldPriceValue = _cursor.getDouble(_cursorIndexOfOldPriceValue);
        }
        final String _tmpOperatorKey;
        if (((_cursorIndexOfOperatorKey == -1) || _cursor.isNull(_cursorIndexOfOperatorKey))) {
          _tmpOperatorKey = null;
        } else {
          _tmpOperatorKey = _cursor.getString(_cursorIndexOfOperatorKey);
        }
        final List<String> _tmpAirlines;
        // The difference between an absent and a NULL airlines column applies here too: null
        // versus IllegalStateException.
        if (_cursorIndexOfAirlines == -1) {
          _tmpAirlines = null;
        } else {
          final String _tmp_2;
          if (_cursor.isNull(_cursorIndexOfAirlines)) {
            _tmp_2 = null;
          } else {
            _tmp_2 = _cursor.getString(_cursorIndexOfAirlines);
          }
          final List<String> _tmp_3;
          if (_tmp_2 == null) {
            _tmp_3 = null;
          } else {
            _tmp_3 = __stringConverter.toList(_tmp_2);
          }
          if (_tmp_3 == null) {
            throw new IllegalStateException("Expected non-null java.util.List<java.lang.String>, but it was null.");
          } else {
            _tmpAirlines = _tmp_3;
          }
        }
        final long _tmpTime;
        if (_cursorIndexOfTime == -1) {
          _tmpTime = 0L;
        } else {
          _tmpTime = _cursor.getLong(_cursorIndexOfTime);
        }
        final String _tmpForwardSeatAvailability;
        if (((_cursorIndexOfForwardSeatAvailability == -1) || _cursor.isNull(_cursorIndexOfForwardSeatAvailability))) {
          _tmpForwardSeatAvailability = null;
        } else {
          _tmpForwardSeatAvailability = _cursor.getString(_cursorIndexOfForwardSeatAvailability);
        }
        final String _tmpBackwardSeatAvailability;
        if (((_cursorIndexOfBackwardSeatAvailability == -1) || _cursor.isNull(_cursorIndexOfBackwardSeatAvailability))) {
          _tmpBackwardSeatAvailability = null;
        } else {
          _tmpBackwardSeatAvailability = _cursor.getString(_cursorIndexOfBackwardSeatAvailability);
        }
        final boolean _tmpInstantConfirm;
        if (_cursorIndexOfInstantConfirm == -1) {
          _tmpInstantConfirm = false;
        } else {
          final int _tmp_4;
          _tmp_4 = _cursor.getInt(_cursorIndexOfInstantConfirm);
          _tmpInstantConfirm = _tmp_4 != 0;
        }
        final boolean _tmpIsBestPrice;
        // A missing isBestPrice column reads as false.
        if (_cursorIndexOfIsBestPrice == -1) {
          _tmpIsBestPrice = false;
        } else {
          final int _tmp_5;
          _tmp_5 = _cursor.getInt(_cursorIndexOfIsBestPrice);
          _tmpIsBestPrice = _tmp_5 != 0;
        }
        _tmpTourData = new TourDataEntity(_tmpHash,_tmpId,_tmpHotelId,_tmpMealId,_tmpDateFromString,_tmpDateFromLong,_tmpDateFrom,_tmpDateTo,_tmpDiscount,_tmpHasSurcharges,_tmpIsCombined,_tmpNights,_tmpNightsOnWay,_tmpPriceCurrency,_tmpCombinedName,_tmpPriceValue,_tmpReturnToAnotherCity,_tmpRoom,_tmpTouristAdult,_tmpTouristChild,_tmpOldPriceValue,_tmpOperatorKey,_tmpAirlines,_tmpTime,_tmpForwardSeatAvailability,_tmpBackwardSeatAvailability,_tmpInstantConfirm,_tmpIsBestPrice);
        final HotelDataEntity _tmpHotelData;
        final String _tmpKey_3;
        _tmpKey_3 = _cursor.getString(_cursorIndexOfHotelId);
        _tmpHotelData = _collectionHotel.get(_tmpKey_3);
        final MealEntity _tmpMeal;
        if (!(_cursor.isNull(_cursorIndexOfMealId))) {
          final String _tmpKey_4;
          _tmpKey_4 = _cursor.getString(_cursorIndexOfMealId);
          _tmpMeal = _collectionMeal.get(_tmpKey_4);
        } else {
          _tmpMeal = null;
        }
        final TempMealEntity _tmpTempMeal;
        if (!(_cursor.isNull(_cursorIndexOfMealId))) {
          final String _tmpKey_5;
          _tmpKey_5 = _cursor.getString(_cursorIndexOfMealId);
          _tmpTempMeal = _collectionTempMeal.get(_tmpKey_5);
        } else {
          _tmpTempMeal = null;
        }
        // Related rows come from the maps filled before this pass.
        _item = new TourRelation(_tmpTourData,_tmpHotelData,_tmpMeal,_tmpTempMeal);
        _result.add(_item);
      }
      return _result;
    } finally {
      // The query object is not released; it belongs to the caller.
      _cursor.close();
    }
  }

  @Override
  public Flow<List<TourRelation>> getToursForHotelByCombineObserverRaw(
      final SupportSQLiteQuery query) {
    // All four tables are watched, so a change to a related hotel or meal row also refreshes the
    // list.
    return CoroutinesRoom.createFlow(__db, false, new String[]{"HotelDataEntity","MealEntity","TempMealEntity","TourDataEntity"}, new Callable<List<TourRelation>>() {
      @Override
      public List<TourRelation> call() throws Exception {
        // true permits copying the rows, as the two passes need.
        final Cursor _cursor = DBUtil.query(__db, query, true, null);
        try {
          final int _cursorIndexOfHash = CursorUtil.getColumnIndex(_cursor, "hash");
          final int _cursorIndexOfId = CursorUtil.getColumnIndex(_cursor, "id");
          final int _cursorIndexOfHotelId = CursorUtil.getColumnIndex(_cursor, "hotelId");
          final int _cursorIndexOfMealId = CursorUtil.getColumnIndex(_cursor, "mealId");
          final int _cursorIndexOfDateFromString = CursorUtil.getColumnIndex(_cursor, "dateFromString");
          final int _cursorIndexOfDateFromLong = CursorUtil.getColumnIndex(_cursor, "dateFromLong");
          final int _cursorIndexOfDateFrom = CursorUtil.getColumnIndex(_cursor, "dateFrom");
          final int _cursorIndexOfDateTo = CursorUtil.getColumnIndex(_cursor, "dateTo");
          final int _cursorIndexOfDiscount = CursorUtil.getColumnIndex(_cursor, "discount");
          final int _cursorIndexOfHasSurcharges = CursorUtil.getColumnIndex(_cursor, "hasSurcharges");
          final int _cursorIndexOfIsCombined = CursorUtil.getColumnIndex(_cursor, "isCombined");
          final int _cursorIndexOfNights = CursorUtil.getColumnIndex(_cursor, "nights");
          final int _cursorIndexOfNightsOnWay = CursorUtil.getColumnIndex(_cursor, "nightsOnWay");
          final int _cursorIndexOfPriceCurrency = CursorUtil.getColumnIndex(_cursor, "priceCurrency");
          final int _cursorIndexOfCombinedName = CursorUtil.getColumnIndex(_cursor, "combinedName");
          final int _cursorIndexOfPriceValue = CursorUtil.getColumnIndex(_cursor, "priceValue");
          final int _cursorIndexOfReturnToAnotherCity = CursorUtil.getColumnIndex(_cursor, "returnToAnotherCity");
          final int _cursorIndexOfRoom = CursorUtil.getColumnIndex(_cursor, "room");
          final int _cursorIndexOfTouristAdult = CursorUtil.getColumnIndex(_cursor, "touristAdult");
          final int _cursorIndexOfTouristChild = CursorUtil.getColumnIndex(_cursor, "touristChild");
          final int _cursorIndexOfOldPriceValue = CursorUtil.getColumnIndex(_cursor, "oldPriceValue");
          final int _cursorIndexOfOperatorKey = CursorUtil.getColumnIndex(_cursor, "operatorKey");
          final int _cursorIndexOfAirlines = CursorUtil.getColumnIndex(_cursor, "airlines");
          final int _cursorIndexOfTime = CursorUtil.getColumnIndex(_cursor, "time");
          final int _cursorIndexOfForwardSeatAvailability = CursorUtil.getColumnIndex(_cursor, "forwardSeatAvailability");
          final int _cursorIndexOfBackwardSeatAvailability = CursorUtil.getColumnIndex(_cursor, "backwardSeatAvailability");
          final int _cursorIndexOfInstantConfirm = CursorUtil.getColumnIndex(_cursor, "instantConfirm");
          final int _cursorIndexOfIsBestPrice = CursorUtil.getColumnIndex(_cursor, "isBestPrice");
          final androidx.collection.ArrayMap<String, HotelDataEntity> _collectionHotel = new androidx.collection.ArrayMap<String, HotelDataEntity>();
          final androidx.collection.ArrayMap<String, MealEntity> _collectionMeal = new androidx.collection.ArrayMap<String, MealEntity>();
          final androidx.collection.ArrayMap<String, TempMealEntity> _collectionTempMeal = new androidx.collection.ArrayMap<String, TempMealEntity>();
          while (_cursor.moveToNext()) {
            final String _tmpKey = _cursor.getString(_cursorIndexOfHotelId);
            _collectionHotel.put(_tmpKey, null);
            if (!_cursor.isNull(_cursorIndexOfMealId)) {
              final String _tmpKey_1;
              _tmpKey_1 = _cursor.getString(_cursorIndexOfMealId);
              _collectionMeal.put(_tmpKey_1, null);
            }
            if (!_cursor.isNull(_cursorIndexOfMealId)) {
              final String _tmpKey_2;
              _tmpKey_2 = _cursor.getString(_cursorIndexOfMealId);
              _collectionTempMeal.put(_tmpKey_2, null);
            }
          }
          // Resets the cursor between collecting keys and building results.
          _cursor.moveToPosition(-1);
          __fetchRelationshipHotelDataEntityAskzHtkzDataStorageDatabaseEntityToursHotelDataEntity(_collectionHotel);
          __fetchRelationshipMealEntityAskzHtkzDataStorageDatabaseEntityAllMealEntity(_collectionMeal);
          __fetchRelationshipTempMealEntityAskzHtkzDataStorageDatabaseEntityAllTempMealEntity(_collectionTempMeal);
          final List<TourRelation> _result = new ArrayList<TourRelation>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final TourRelation _item;
            final TourDataEntity _tmpTourData;
            final String _tmpHash;
            if (((_cursorIndexOfHash == -1) || _cursor.isNull(_cursorIndexOfHash))) {
              _tmpHash = null;
            } else {
              _tmpHash = _cursor.getString(_cursorIndexOfHash);
            }
            final String _tmpId;
            if (((_cursorIndexOfId == -1) || _cursor.isNull(_cursorIndexOfId))) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getString(_cursorIndexOfId);
            }
            final String _tmpHotelId;
            if (((_cursorIndexOfHotelId == -1) || _cursor.isNull(_cursorIndexOfHotelId))) {
              _tmpHotelId = null;
            } else {
              _tmpHotelId = _cursor.getString(_cursorIndexOfHotelId);
            }
            final String _tmpMealId;
            if (((_cursorIndexOfMealId == -1) || _cursor.isNull(_cursorIndexOfMealId))) {
              _tmpMealId = null;
            } else {
              _tmpMealId = _cursor.getString(_cursorIndexOfMealId);
            }
            final String _tmpDateFromString;
            if (((_cursorIndexOfDateFromString == -1) || _cursor.isNull(_cursorIndexOfDateFromString))) {
              _tmpDateFromString = null;
            } else {
              _tmpDateFromString = _cursor.getString(_cursorIndexOfDateFromString);
            }
            final Long _tmpDateFromLong;
            if (((_cursorIndexOfDateFromLong == -1) || _cursor.isNull(_cursorIndexOfDateFromLong))) {
              _tmpDateFromLong = null;
            } else {
              _tmpDateFromLong = _cursor.getLong(_cursorIndexOfDateFromLong);
            }
            final String _tmpDateFrom;
            if (((_cursorIndexOfDateFrom == -1) || _cursor.isNull(_cursorIndexOfDateFrom))) {
              _tmpDateFrom = null;
            } else {
              _tmpDateFrom = _cursor.getString(_cursorIndexOfDateFrom);
            }
            final String _tmpDateTo;
            if (((_cursorIndexOfDateTo == -1) || _cursor.isNull(_cursorIndexOfDateTo))) {
              _tmpDateTo = null;
            } else {
              _tmpDateTo = _cursor.getString(_cursorIndexOfDateTo);
            }
            final Integer _tmpDiscount;
            if (((_cursorIndexOfDiscount == -1) || _cursor.isNull(_cursorIndexOfDiscount))) {
              _tmpDiscount = null;
            } else {
              _tmpDiscount = _cursor.getInt(_cursorIndexOfDiscount);
            }
            final Boolean _tmpHasSurcharges;
            if (_cursorIndexOfHasSurcharges == -1) {
              _tmpHasSurcharges = null;
            } else {
              final Integer _tmp;
              if (_cursor.isNull(_cursorIndexOfHasSurcharges)) {
                _tmp = null;
              } else {
                _tmp = _cursor.getInt(_cursorIndexOfHasSurcharges);
              }
              if (_tmp == null) {
                _tmpHasSurcharges = null;
              } else {
                _tmpHasSurcharges = _tmp != 0;
              }
            }
            final Boolean _tmpIsCombined;
            if (_cursorIndexOfIsCombined == -1) {
              _tmpIsCombined = null;
            } else {
              final Integer _tmp_1;
              if (_cursor.isNull(_cursorIndexOfIsCombined)) {
                _tmp_1 = null;
              } else {
                _tmp_1 = _cursor.getInt(_cursorIndexOfIsCombined);
              }
              if (_tmp_1 == null) {
                _tmpIsCombined = null;
              } else {
                _tmpIsCombined = _tmp_1 != 0;
              }
            }
            final Integer _tmpNights;
            if (((_cursorIndexOfNights == -1) || _cursor.isNull(_cursorIndexOfNights))) {
              _tmpNights = null;
            } else {
              _tmpNights = _cursor.getInt(_cursorIndexOfNights);
            }
            final Integer _tmpNightsOnWay;
            if (((_cursorIndexOfNightsOnWay == -1) || _cursor.isNull(_cursorIndexOfNightsOnWay))) {
              _tmpNightsOnWay = null;
            } else {
              _tmpNightsOnWay = _cursor.getInt(_cursorIndexOfNightsOnWay);
            }
            final String _tmpPriceCurrency;
            if (((_cursorIndexOfPriceCurrency == -1) || _cursor.isNull(_cursorIndexOfPriceCurrency))) {
              _tmpPriceCurrency = null;
            } else {
              _tmpPriceCurrency = _cursor.getString(_cursorIndexOfPriceCurrency);
            }
            final String _tmpCombinedName;
            if (((_cursorIndexOfCombinedName == -1) || _cursor.isNull(_cursorIndexOfCombinedName))) {
              _tmpCombinedName = null;
            } else {
              _tmpCombinedName = _cursor.getString(_cursorIndexOfCombinedName);
            }
            final Double _tmpPriceValue;
            if (((_cursorIndexOfPriceValue == -1) || _cursor.isNull(_cursorIndexOfPriceValue))) {
              _tmpPriceValue = null;
            } else {
              _tmpPriceValue = _cursor.getDouble(_cursorIndexOfPriceValue);
            }
            final Integer _tmpReturnToAnotherCity;
            if (((_cursorIndexOfReturnToAnotherCity == -1) || _cursor.isNull(_cursorIndexOfReturnToAnotherCity))) {
              _tmpReturnToAnotherCity = null;
            } else {
              _tmpReturnToAnotherCity = _cursor.getInt(_cursorIndexOfReturnToAnotherCity);
            }
            final String _tmpRoom;
            if (((_cursorIndexOfRoom == -1) || _cursor.isNull(_cursorIndexOfRoom))) {
              _tmpRoom = null;
            } else {
              _tmpRoom = _cursor.getString(_cursorIndexOfRoom);
            }
            final Integer _tmpTouristAdult;
            if (((_cursorIndexOfTouristAdult == -1) || _cursor.isNull(_cursorIndexOfTouristAdult))) {
              _tmpTouristAdult = null;
            } else {
              _tmpTouristAdult = _cursor.getInt(_cursorIndexOfTouristAdult);
            }
            final Integer _tmpTouristChild;
            if (((_cursorIndexOfTouristChild == -1) || _cursor.isNull(_cursorIndexOfTouristChild))) {
              _tmpTouristChild = null;
            } else {
              _tmpTouristChild = _cursor.getInt(_cursorIndexOfTouristChild);
            }
            final Double _tmpOldPriceValue;
            if (((_cursorIndexOfOldPriceValue == -1) || _cursor.isNull(_cursorIndexOfOldPriceValue))) {
              _tmpOldPriceValue = null;
            } else {
              _tmpOldPriceValue = _cursor.getDouble(_cursorIndexOfOldPriceValue);
            }
            final String _tmpOperatorKey;
            if (((_cursorIndexOfOperatorKey == -1) || _cursor.isNull(_cursorIndexOfOperatorKey))) {
              _tmpOperatorKey = null;
            } else {
              _tmpOperatorKey = _cursor.getString(_cursorIndexOfOperatorKey);
            }
            final List<String> _tmpAirlines;
            // A missing airlines column leaves the list null; a NULL column throws inside the
            // callable, and the exception reaches the collector.
            if (_cursorIndexOfAirlines == -1) {
              _tmpAirlines = null;
            } else {
              final String _tmp_2;
              if (_cursor.isNull(_cursorIndexOfAirlines)) {
                _tmp_2 = null;
              } else {
                _tmp_2 = _cursor.getString(_cursorIndexOfAirlines);
              }
              final List<String> _tmp_3;
              if (_tmp_2 == null) {
                _tmp_3 = null;
              } else {
                _tmp_3 = __stringConverter.toList(_tmp_2);
              }
              if (_tmp_3 == null) {
                throw new IllegalStateException("Expected non-null java.util.List<java.lang.String>, but it was null.");
              } else {
                _tmpAirlines = _tmp_3;
              }
            }
            final long _tmpTime;
            if (_cursorIndexOfTime == -1) {
              _tmpTime = 0L;
            } else {
              _tmpTime = _cursor.getLong(_cursorIndexOfTime);
            }
            final String _tmpForwardSeatAvailability;
            if (((_cursorIndexOfForwardSeatAvailability == -1) || _cursor.isNull(_cursorIndexOfForwardSeatAvailability))) {
              _tmpForwardSeatAvailability = null;
            } else {
              _tmpForwardSeatAvailability = _cursor.getString(_cursorIndexOfForwardSeatAvailability);
            }
            final String _tmpBackwardSeatAvailability;
            if (((_cursorIndexOfBackwardSeatAvailability == -1) || _cursor.isNull(_cursorIndexOfBackwardSeatAvailability))) {
              _tmpBackwardSeatAvailability = null;
            } else {
              _tmpBackwardSeatAvailability = _cursor.getString(_cursorIndexOfBackwardSeatAvailability);
            }
            final boolean _tmpInstantConfirm;
            if (_cursorIndexOfInstantConfirm == -1) {
              _tmpInstantConfirm = false;
            } else {
              final int _tmp_4;
              _tmp_4 = _cursor.getInt(_cursorIndexOfInstantConfirm);
              _tmpInstantConfirm = _tmp_4 != 0;
            }
            final boolean _tmpIsBestPrice;
            if (_cursorIndexOfIsBestPrice == -1) {
              _tmpIsBestPrice = false;
            } else {
              final int _tmp_5;
              _tmp_5 = _cursor.getInt(_cursorIndexOfIsBestPrice);
              _tmpIsBestPrice = _tmp_5 != 0;
            }
            _tmpTourData = new TourDataEntity(_tmpHash,_tmpId,_tmpHotelId,_tmpMealId,_tmpDateFromString,_tmpDateFromLong,_tmpDateFrom,_tmpDateTo,_tmpDiscount,_tmpHasSurcharges,_tmpIsCombined,_tmpNights,_tmpNightsOnWay,_tmpPriceCurrency,_tmpCombinedName,_tmpPriceValue,_tmpReturnToAnotherCity,_tmpRoom,_tmpTouristAdult,_tmpTouristChild,_tmpOldPriceValue,_tmpOperatorKey,_tmpAirlines,_tmpTime,_tmpForwardSeatAvailability,_tmpBackwardSeatAvailability,_tmpInstantConfirm,_tmpIsBestPrice);
            final HotelDataEntity _tmpHotelData;
            final String _tmpKey_3;
            _tmpKey_3 = _cursor.getString(_cursorIndexOfHotelId);
            _tmpHotelData = _collectionHotel.get(_tmpKey_3);
            final MealEntity _tmpMeal;
            if (!(_cursor.isNull(_cursorIndexOfMealId))) {
              final String _tmpKey_4;
              _tmpKey_4 = _cursor.getString(_cursorIndexOfMealId);
              _tmpMeal = _collectionMeal.get(_tmpKey_4);
            } else {
              _tmpMeal = null;
            }
            final TempMealEntity _tmpTempMeal;
            if (!(_cursor.isNull(_cursorIndexOfMealId))) {
              final String _tmpKey_5;
              _tmpKey_5 = _cursor.getString(_cursorIndexOfMealId);
              _tmpTempMeal = _collectionTempMeal.get(_tmpKey_5);
            } else {
              _tmpTempMeal = null;
            }
            // The relation gets whatever related rows were found, or null.
            _item = new TourRelation(_tmpTourData,_tmpHotelData,_tmpMeal,_tmpTempMeal);
            _result.add(_item);
          }
          return _result;
        } finally {
          // Only the per-emission cursor is closed; the caller's query stays open for re-runs.
          _cursor.close();
        }
      }
    });
  }

  @Override
  public List<String> getAllAirlinesCodeForHotel(final SupportSQLiteQuery query) {
    __db.assertNotSuspendingTransaction();
    // false: there is a single pass with no relation queries, so no copy is needed.
    final Cursor _cursor = DBUtil.query(__db, query, false, null);
    try {
      final List<String> _result = new ArrayList<String>(_cursor.getCount());
      while(_cursor.moveToNext()) {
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
    }
  }

  // Returns an empty list because the converters used here are created as fields of this class
  // instead of being supplied from outside.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  // Fills _map in place: for each hotelId key it loads the matching HotelDataEntity and stores it
  // as that key's value, and a key with no row keeps null. Large key sets are split into chunks so
  // that no single IN list exceeds the bind-parameter limit.
  private void __fetchRelationshipHotelDataEntityAskzHtkzDataStorageDatabaseEntityToursHotelDataEntity(
      @NonNull final androidx.collection.ArrayMap<String, HotelDataEntity> _map) {
    final Set<String> __mapKeySet = _map.keySet();
    // No keys means no query. This happens when the outer cursor had no rows.
    if (__mapKeySet.isEmpty()) {
      return;
    }
    // Room caps one statement at MAX_BIND_PARAMETER_CNT bound arguments, 999. Example: 2100 keys
    // are sent as chunks of 999, 999 and 102, each loaded by a recursive call that takes the
    // direct path below.
    if (_map.size() > RoomDatabase.MAX_BIND_PARAMETER_CNT) {
      androidx.collection.ArrayMap<String, HotelDataEntity> _tmpInnerMap = new androidx.collection.ArrayMap<String, HotelDataEntity>(androidx.room.RoomDatabase.MAX_BIND_PARAMETER_CNT);
      int _tmpIndex = 0;
      int _mapIndex = 0;
      // _limit is fixed before the loop. putAll below only updates values for keys already in
      // _map, so the map's size and the positions read by keyAt stay the same while the loop runs.
      final int _limit = _map.size();
      while (_mapIndex < _limit) {
        _tmpInnerMap.put(_map.keyAt(_mapIndex), null);
        _mapIndex++;
        _tmpIndex++;
        // A full chunk is loaded and its results copied back at once; then a new map starts the
        // next chunk.
        if (_tmpIndex == RoomDatabase.MAX_BIND_PARAMETER_CNT) {
          __fetchRelationshipHotelDataEntityAskzHtkzDataStorageDatabaseEntityToursHotelDataEntity(_tmpInnerMap);
          _map.putAll((Map<String, HotelDataEntity>) _tmpInnerMap);
          _tmpInnerMap = new androidx.collection.ArrayMap<String, HotelDataEntity>(RoomDatabase.MAX_BIND_PARAMETER_CNT);
          _tmpIndex = 0;
        }
      }
      // Loads the last, partial chunk if one is left after the loop, for example the final 102
      // keys out of 2100.
      if(_tmpIndex > 0) {
        __fetchRelationshipHotelDataEntityAskzHtkzDataStorageDatabaseEntityToursHotelDataEntity(_tmpInnerMap);
        _map.putAll((Map<String, HotelDataEntity>) _tmpInnerMap);
      }
      // Returns so that the unchunked query below does not also run over all the keys.
      return;
    }
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // The explicit column list fixes the positions read below, so a column added to it has to be
    // given its index in the same order.
    _stringBuilder.append("SELECT `hotelId`,`latitude`,`longitude`,`category`,`name`,`photo`,`photosCount`,`videoCount`,`rating`,`regionId`,`alias`,`tempRegionId`,`bookingReviewsCount`,`weightedRating`,`isRecommended`,`recommendations`,`reviewsCount`,`hotelClass`,`starsNumber`,`salesCount`,`beachType`,`seaLine`,`services`,`childServices` FROM `HotelDataEntity` WHERE `hotelId` IN (");
    final int _inputSize = __mapKeySet.size();
    // Appends one ? per key, comma-separated; three keys give IN (?,?,?).
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    // One argument per key; the statement has no other placeholders.
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    // Keys are bound in key-set order, one placeholder each. A null key binds NULL, which matches
    // no row, so its value stays null.
    for (String _item : __mapKeySet) {
      if (_item == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, _item);
      }
      _argIndex++;
    }
    final Cursor _cursor = DBUtil.query(__db, _stmt, false, null);
    try {
      // If the key column is missing from the result, every value is left null and the method
      // returns.
      final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "hotelId");
      if (_itemKeyIndex == -1) {
        return;
      }
      // Columns are read by their position in the SELECT list above.
      final int _cursorIndexOfHotelId = 0;
      final int _cursorIndexOfLatitude = 1;
      final int _cursorIndexOfLongitude = 2;
      final int _cursorIndexOfCategory = 3;
      final int _cursorIndexOfName = 4;
      final int _cursorIndexOfPhoto = 5;
      final int _cursorIndexOfPhotosCount = 6;
      final int _cursorIndexOfVideoCount = 7;
      final int _cursorIndexOfRating = 8;
      final int _cursorIndexOfRegionId = 9;
      final int _cursorIndexOfAlias = 10;
      final int _cursorIndexOfTempRegionId = 11;
      final int _cursorIndexOfBookingReviewsCount = 12;
      final int _cursorIndexOfWeightedRating = 13;
      final int _cursorIndexOfIsRecommended = 14;
      final int _cursorIndexOfRecommendations = 15;
      final int _cursorIndexOfReviewsCount = 16;
      final int _cursorIndexOfHotelClass = 17;
      final int _cursorIndexOfStarsNumber = 18;
      final int _cursorIndexOfSalesCount = 19;
      final int _cursorIndexOfBeachType = 20;
      final int _cursorIndexOfSeaLine = 21;
      final int _cursorIndexOfServices = 22;
      final int _cursorIndexOfChildServices = 23;
      // Rows come back in whatever order SQLite produces; the map, not the row order, links each
      // hotel to its key.
      while(_cursor.moveToNext()) {
        final String _tmpKey;
        // The hotel key is read without a NULL check, unlike the meal fetches; a NULL key is then
        // passed to containsKey.
        _tmpKey = _cursor.getString(_itemKeyIndex);
        // Skips any row whose id the map did not ask for, and writes only values for requested
        // keys.
        if (_map.containsKey(_tmpKey)) {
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
          // isRecommended is a primitive field, read without a null check.
          _tmp = _cursor.getInt(_cursorIndexOfIsRecommended);
          _tmpIsRecommended = _tmp != 0;
          final List _tmpRecommendations;
          final String _tmp_1;
          if (_cursor.isNull(_cursorIndexOfRecommendations)) {
            _tmp_1 = null;
          } else {
            _tmp_1 = _cursor.getString(_cursorIndexOfRecommendations);
          }
          // recommendations may be NULL, which gives a null list rather than an exception, unlike
          // the services lists below.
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
          final List<String> _tmp_3;
          if (_tmp_2 == null) {
            _tmp_3 = null;
          } else {
            _tmp_3 = __stringConverter.toList(_tmp_2);
          }
          // services must decode to a non-null list. A NULL column throws IllegalStateException,
          // which aborts the whole relation read.
          if (_tmp_3 == null) {
            throw new IllegalStateException("Expected non-null java.util.List<java.lang.String>, but it was null.");
          } else {
            _tmpServices = _tmp_3;
          }
          final List<String> _tmpChildServices;
          final String _tmp_4;
          if (_cursor.isNull(_cursorIndexOfChildServices)) {
            _tmp_4 = null;
          } else {
            _tmp_4 = _cursor.getString(_cursorIndexOfChildServices);
          }
          final List<String> _tmp_5;
          if (_tmp_4 == null) {
            _tmp_5 = null;
          } else {
            _tmp_5 = __stringConverter.toList(_tmp_4);
          }
          // childServices follows the same rule: a NULL column throws IllegalStateException.
          if (_tmp_5 == null) {
            throw new IllegalStateException("Expected non-null java.util.List<java.lang.String>, but it was null.");
          } else {
            _tmpChildServices = _tmp_5;
          }
          _item_1 = new HotelDataEntity(_tmpHotelId,_tmpLatitude,_tmpLongitude,_tmpCategory,_tmpName,_tmpPhoto,_tmpPhotosCount,_tmpVideoCount,_tmpRating,_tmpRegionId,_tmpAlias,_tmpTempRegionId,_tmpBookingReviewsCount,_tmpWeightedRating,_tmpIsRecommended,_tmpRecommendations,_tmpReviewsCount,_tmpHotelClass,_tmpStarsNumber,_tmpSalesCount,_tmpBeachType,_tmpSeaLine,_tmpServices,_tmpChildServices);
          // Replaces the null placeholder for this key with the loaded hotel.
          _map.put(_tmpKey, _item_1);
        }
      }
    } finally {
      _cursor.close();
    }
  }

  // Fills the meal map in place by id, using the same empty check and chunking scheme as the hotel
  // fetch. Ids with no MealEntity row keep null.
  private void __fetchRelationshipMealEntityAskzHtkzDataStorageDatabaseEntityAllMealEntity(
      @NonNull final androidx.collection.ArrayMap<String, MealEntity> _map) {
    final Set<String> __mapKeySet = _map.keySet();
    if (__mapKeySet.isEmpty()) {
      return;
    }
    // The same 999-argument chunking is applied: full chunks are loaded recursively, the remainder
    // after the loop.
    if (_map.size() > RoomDatabase.MAX_BIND_PARAMETER_CNT) {
      androidx.collection.ArrayMap<String, MealEntity> _tmpInnerMap = new androidx.collection.ArrayMap<String, MealEntity>(androidx.room.RoomDatabase.MAX_BIND_PARAMETER_CNT);
      int _tmpIndex = 0;
      int _mapIndex = 0;
      final int _limit = _map.size();
      while (_mapIndex < _limit) {
        _tmpInnerMap.put(_map.keyAt(_mapIndex), null);
        _mapIndex++;
        _tmpIndex++;
        if (_tmpIndex == RoomDatabase.MAX_BIND_PARAMETER_CNT) {
          __fetchRelationshipMealEntityAskzHtkzDataStorageDatabaseEntityAllMealEntity(_tmpInnerMap);
          _map.putAll((Map<String, MealEntity>) _tmpInnerMap);
          _tmpInnerMap = new androidx.collection.ArrayMap<String, MealEntity>(RoomDatabase.MAX_BIND_PARAMETER_CNT);
          _tmpIndex = 0;
        }
      }
      if(_tmpIndex > 0) {
        __fetchRelationshipMealEntityAskzHtkzDataStorageDatabaseEntityAllMealEntity(_tmpInnerMap);
        _map.putAll((Map<String, MealEntity>) _tmpInnerMap);
      }
      return;
    }
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // The five selected columns map to positions 0 to 4, which the reads below rely on.
    _stringBuilder.append("SELECT `id`,`name`,`nameShort`,`supportsHotelFlow`,`supportsTourFlow` FROM `MealEntity` WHERE `id` IN (");
    final int _inputSize = __mapKeySet.size();
    // One placeholder per distinct meal id collected from the tour rows.
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    // Meal keys are never null here, because the callers only add non-NULL mealIds.
    for (String _item : __mapKeySet) {
      if (_item == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, _item);
      }
      _argIndex++;
    }
    final Cursor _cursor = DBUtil.query(__db, _stmt, false, null);
    try {
      // A result without an id column leaves all meals null.
      final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "id");
      if (_itemKeyIndex == -1) {
        return;
      }
      // Columns are read by their position in the SELECT list above.
      final int _cursorIndexOfId = 0;
      final int _cursorIndexOfName = 1;
      final int _cursorIndexOfNameShort = 2;
      final int _cursorIndexOfSupportsHotelFlow = 3;
      final int _cursorIndexOfSupportsTourFlow = 4;
      while(_cursor.moveToNext()) {
        // Rows whose id is NULL are skipped before the map is consulted.
        if (!_cursor.isNull(_itemKeyIndex)) {
          final String _tmpKey;
          _tmpKey = _cursor.getString(_itemKeyIndex);
          if (_map.containsKey(_tmpKey)) {
            final MealEntity _item_1;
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
            final boolean _tmpSupportsHotelFlow;
            final int _tmp;
            // supportsHotelFlow and supportsTourFlow are primitive booleans; any non-zero value
            // reads as true.
            _tmp = _cursor.getInt(_cursorIndexOfSupportsHotelFlow);
            _tmpSupportsHotelFlow = _tmp != 0;
            final boolean _tmpSupportsTourFlow;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfSupportsTourFlow);
            _tmpSupportsTourFlow = _tmp_1 != 0;
            _item_1 = new MealEntity(_tmpId,_tmpName,_tmpNameShort,_tmpSupportsHotelFlow,_tmpSupportsTourFlow);
            // Stores the meal under the id it was requested by.
            _map.put(_tmpKey, _item_1);
          }
        }
      }
    } finally {
      _cursor.close();
    }
  }

  // Fills the temp-meal map in place by id. The keys are the same meal ids used for MealEntity, so
  // one id may be found in both tables, in one, or in neither.
  private void __fetchRelationshipTempMealEntityAskzHtkzDataStorageDatabaseEntityAllTempMealEntity(
      @NonNull final androidx.collection.ArrayMap<String, TempMealEntity> _map) {
    final Set<String> __mapKeySet = _map.keySet();
    if (__mapKeySet.isEmpty()) {
      return;
    }
    // Chunked the same way as the other two fetch helpers whenever the key count exceeds 999.
    if (_map.size() > RoomDatabase.MAX_BIND_PARAMETER_CNT) {
      androidx.collection.ArrayMap<String, TempMealEntity> _tmpInnerMap = new androidx.collection.ArrayMap<String, TempMealEntity>(androidx.room.RoomDatabase.MAX_BIND_PARAMETER_CNT);
      int _tmpIndex = 0;
      int _mapIndex = 0;
      final int _limit = _map.size();
      while (_mapIndex < _limit) {
        _tmpInnerMap.put(_map.keyAt(_mapIndex), null);
        _mapIndex++;
        _tmpIndex++;
        if (_tmpIndex == RoomDatabase.MAX_BIND_PARAMETER_CNT) {
          __fetchRelationshipTempMealEntityAskzHtkzDataStorageDatabaseEntityAllTempMealEntity(_tmpInnerMap);
          _map.putAll((Map<String, TempMealEntity>) _tmpInnerMap);
          _tmpInnerMap = new androidx.collection.ArrayMap<String, TempMealEntity>(RoomDatabase.MAX_BIND_PARAMETER_CNT);
          _tmpIndex = 0;
        }
      }
      if(_tmpIndex > 0) {
        __fetchRelationshipTempMealEntityAskzHtkzDataStorageDatabaseEntityAllTempMealEntity(_tmpInnerMap);
        _map.putAll((Map<String, TempMealEntity>) _tmpInnerMap);
      }
      return;
    }
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // Three columns at positions 0, 1 and 2, read positionally below.
    _stringBuilder.append("SELECT `id`,`name`,`nameShort` FROM `TempMealEntity` WHERE `id` IN (");
    final int _inputSize = __mapKeySet.size();
    // One ? per key, bound in key-set order just after this.
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    for (String _item : __mapKeySet) {
      if (_item == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, _item);
      }
      _argIndex++;
    }
    final Cursor _cursor = DBUtil.query(__db, _stmt, false, null);
    try {
      // A result without an id column leaves every temp meal null.
      final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "id");
      if (_itemKeyIndex == -1) {
        return;
      }
      // Columns are read by their position in the SELECT list above.
      final int _cursorIndexOfId = 0;
      final int _cursorIndexOfName = 1;
      final int _cursorIndexOfNameShort = 2;
      while(_cursor.moveToNext()) {
        // Rows with a NULL id are skipped.
        if (!_cursor.isNull(_itemKeyIndex)) {
          final String _tmpKey;
          _tmpKey = _cursor.getString(_itemKeyIndex);
          // Only ids that were asked for are filled in.
          if (_map.containsKey(_tmpKey)) {
            final TempMealEntity _item_1;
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
            // All three fields are nullable, so NULL columns become null fields rather than
            // errors.
            _item_1 = new TempMealEntity(_tmpId,_tmpName,_tmpNameShort);
            // Stores the temp meal under its requested id, replacing the null placeholder.
            _map.put(_tmpKey, _item_1);
          }
        }
      }
    } finally {
      _cursor.close();
    }
  }
}
