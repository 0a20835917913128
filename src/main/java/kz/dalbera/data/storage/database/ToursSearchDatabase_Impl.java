/*
 * Defines the Room database for tour-search storage. It declares sixteen tables, checks that an
 * existing file matches them, tracks changes to them for observers, wipes them on request and
 * hands out twelve DAOs that are built only when first asked for. Opening starts in
 * createOpenHelper. Its RoomOpenHelper delegate creates, drops or validates the tables depending
 * on what RoomOpenHelper finds on disk, and then onOpen stores the connection and starts
 * invalidation tracking. The table list is written out separately in createAllTables,
 * dropAllTables, onValidateSchema, createInvalidationTracker and clearAllTables, so a table added
 * to only one of them is created but not validated, cleared or observed. Each DAO getter builds
 * its implementation once, under the lock of this instance, and caches it in a volatile field.
 */
package kz.dalbera.data.storage.database;

import androidx.annotation.NonNull;
import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import kz.dalbera.data.storage.database.dao.all.AirlineDao;
import kz.dalbera.data.storage.database.dao.all.AirlineDao_Impl;
import kz.dalbera.data.storage.database.dao.all.CommentListCacheDao;
import kz.dalbera.data.storage.database.dao.all.CommentListCacheDao_Impl;
import kz.dalbera.data.storage.database.dao.all.MealInfoDao;
import kz.dalbera.data.storage.database.dao.all.MealInfoDao_Impl;
import kz.dalbera.data.storage.database.dao.all.ServicesDao;
import kz.dalbera.data.storage.database.dao.all.ServicesDao_Impl;
import kz.dalbera.data.storage.database.dao.all.TempMealInfoDao;
import kz.dalbera.data.storage.database.dao.all.TempMealInfoDao_Impl;
import kz.dalbera.data.storage.database.dao.hunter.HunterPriceDao;
import kz.dalbera.data.storage.database.dao.hunter.HunterPriceDao_Impl;
import kz.dalbera.data.storage.database.dao.hunter.HunterTourDao;
import kz.dalbera.data.storage.database.dao.hunter.HunterTourDao_Impl;
import kz.dalbera.data.storage.database.dao.tour.BannersDao;
import kz.dalbera.data.storage.database.dao.tour.BannersDao_Impl;
import kz.dalbera.data.storage.database.dao.tour.FilterDao;
import kz.dalbera.data.storage.database.dao.tour.FilterDao_Impl;
import kz.dalbera.data.storage.database.dao.tour.HotelInfoDao;
import kz.dalbera.data.storage.database.dao.tour.HotelInfoDao_Impl;
import kz.dalbera.data.storage.database.dao.tour.OperatorInfoDao;
import kz.dalbera.data.storage.database.dao.tour.OperatorInfoDao_Impl;
import kz.dalbera.data.storage.database.dao.tour.TourInfoDao;
import kz.dalbera.data.storage.database.dao.tour.TourInfoDao_Impl;

/**
 * The class is final, and every public method it has overrides the abstract database type. The
 * suppression covers the unchecked and deprecated library calls used throughout the body.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class ToursSearchDatabase_Impl extends ToursSearchDatabase {
  // Holds the ServicesDao that getServicesDao builds on its first call. Volatile lets the getter's
  // unlocked first read see a fully constructed instance published by another thread, and the
  // double-checked locking there depends on that.
  private volatile ServicesDao _servicesDao;

  // Cache for getHotelInfoDao. It stays null until the first call and is never reassigned after
  // that.
  private volatile HotelInfoDao _hotelInfoDao;

  // Cache for getOperatorInfoDao, under the same set-once rule as the fields above.
  private volatile OperatorInfoDao _operatorInfoDao;

  private volatile TourInfoDao _tourInfoDao;

  private volatile FilterDao _filterDao;

  private volatile MealInfoDao _mealInfoDao;

  // Filled by getTempMealDao, whose name does not follow the field's type name the way the other
  // getters do.
  private volatile TempMealInfoDao _tempMealInfoDao;

  private volatile AirlineDao _airlineDao;

  private volatile BannersDao _bannersDao;

  private volatile HunterTourDao _hunterTourDao;

  private volatile HunterPriceDao _hunterPriceDao;

  // Filled by getCacheCommentListDao, whose name orders the words differently from this field and
  // its type.
  private volatile CommentListCacheDao _commentListCacheDao;

  // Builds the SQLite open helper that Room uses for every connection. It wraps a RoomOpenHelper
  // callback around the schema delegate below, then asks the configured factory to create the
  // helper. Nothing is opened here: the create, upgrade, validate and open steps run later, when
  // the helper's database is first requested.
  @Override
  @NonNull
  protected SupportSQLiteOpenHelper createOpenHelper(@NonNull final DatabaseConfiguration configuration) {
    // The integer given to the delegate is the schema version, which RoomOpenHelper compares with
    // the file's version to choose between create, migrate or plain open. The two strings passed
    // after the delegate are the identity hash and a legacy hash. On each open they are compared
    // with the row in room_master_table, and a file whose stored hash matches neither is refused.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1646) {
      // Runs on a brand-new file, and again after dropAllTables during a destructive fallback.
      // Because of IF NOT EXISTS, each statement is harmless if its table already exists. An
      // existing table with different columns, though, is left unchanged and will then fail
      // onValidateSchema.
      @Override
      public void createAllTables(@NonNull final SupportSQLiteDatabase db) {
        // Only hotelId, isRecommended, services and childServices reject NULL; every other hotel
        // column is nullable. The notNull flags in onValidateSchema mirror exactly this split.
        db.execSQL("CREATE TABLE IF NOT EXISTS `HotelDataEntity` (`hotelId` TEXT NOT NULL, `latitude` REAL, `longitude` REAL, `category` INTEGER, `name` TEXT, `photo` TEXT, `photosCount` INTEGER, `videoCount` INTEGER, `rating` REAL, `regionId` INTEGER, `alias` TEXT, `tempRegionId` INTEGER, `bookingReviewsCount` INTEGER, `weightedRating` REAL, `isRecommended` INTEGER NOT NULL, `recommendations` TEXT, `reviewsCount` INTEGER, `hotelClass` TEXT, `starsNumber` INTEGER, `salesCount` INTEGER, `beachType` TEXT, `seaLine` INTEGER, `services` TEXT NOT NULL, `childServices` TEXT NOT NULL, PRIMARY KEY(`hotelId`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS `OperatorDataEntity` (`operatorId` TEXT NOT NULL, `name` TEXT, PRIMARY KEY(`operatorId`))");
        // The primary key is the pair hash and id. Two rows may share a hash as long as their ids
        // differ, and an insert that repeats both values conflicts with the existing row.
        db.execSQL("CREATE TABLE IF NOT EXISTS `TourDataEntity` (`hash` TEXT NOT NULL, `id` TEXT NOT NULL, `hotelId` TEXT NOT NULL, `mealId` TEXT, `dateFromString` TEXT, `dateFromLong` INTEGER, `dateFrom` TEXT, `dateTo` TEXT, `discount` INTEGER, `hasSurcharges` INTEGER, `isCombined` INTEGER, `nights` INTEGER, `nightsOnWay` INTEGER, `priceCurrency` TEXT, `combinedName` TEXT, `priceValue` REAL, `returnToAnotherCity` INTEGER, `room` TEXT, `touristAdult` INTEGER, `touristChild` INTEGER, `oldPriceValue` REAL, `operatorKey` TEXT, `airlines` TEXT NOT NULL, `time` INTEGER NOT NULL, `forwardSeatAvailability` TEXT, `backwardSeatAvailability` TEXT, `instantConfirm` INTEGER NOT NULL, `isBestPrice` INTEGER NOT NULL, PRIMARY KEY(`hash`, `id`))");
        // Holds one row per category value, since category alone is the primary key. Every list
        // column is TEXT NOT NULL, so even an empty list has to be written as a non-null value.
        db.execSQL("CREATE TABLE IF NOT EXISTS `FilterDataEntity` (`category` INTEGER NOT NULL, `starList` TEXT NOT NULL, `hotelClassList` TEXT NOT NULL, `meals` TEXT NOT NULL, `nightsList` TEXT NOT NULL, `regionsList` TEXT NOT NULL, `tempRegionList` TEXT NOT NULL, `airLineList` TEXT NOT NULL, `beachTypesList` TEXT NOT NULL, `seaDistanceList` TEXT NOT NULL, `ratingList` TEXT NOT NULL, `services` TEXT NOT NULL, `childrenServices` TEXT NOT NULL, PRIMARY KEY(`category`))");
        // FilterStarEntity, FilterHotelClassEntity and FilterNightEntity key their rows by an
        // integer id. Each carries hotelCategory as a plain column, with no index or foreign key
        // tying it to FilterDataEntity.
        db.execSQL("CREATE TABLE IF NOT EXISTS `FilterStarEntity` (`id` INTEGER NOT NULL, `countStars` INTEGER NOT NULL, `hotelCount` INTEGER NOT NULL, `minPrice` REAL NOT NULL, `hotelCategory` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS `FilterHotelClassEntity` (`id` INTEGER NOT NULL, `hotelClass` TEXT NOT NULL, `hotelsCount` INTEGER NOT NULL, `minPrice` REAL NOT NULL, `hotelCategory` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS `FilterNightEntity` (`id` INTEGER NOT NULL, `nights` INTEGER NOT NULL, `minPrice` REAL NOT NULL, `hotelCategory` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS `MealEntity` (`id` TEXT NOT NULL, `name` TEXT NOT NULL, `nameShort` TEXT NOT NULL, `supportsHotelFlow` INTEGER NOT NULL, `supportsTourFlow` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS `TempMealEntity` (`id` TEXT NOT NULL, `name` TEXT NOT NULL, `nameShort` TEXT NOT NULL, PRIMARY KEY(`id`))");
        // Airlines are keyed by their TEXT code, and hasIcon is stored as a required INTEGER.
        db.execSQL("CREATE TABLE IF NOT EXISTS `AirlineEntity` (`code` TEXT NOT NULL, `name` TEXT NOT NULL, `hasIcon` INTEGER NOT NULL, PRIMARY KEY(`code`))");
        // Keyed by code alone, so the same airline code cannot appear twice, even with two
        // different hotelCategory values. A second insert with an existing code conflicts.
        db.execSQL("CREATE TABLE IF NOT EXISTS `FilterAirlinesEntity` (`code` TEXT NOT NULL, `hotelCategory` INTEGER NOT NULL, PRIMARY KEY(`code`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS `ServicesEntity` (`alias` TEXT NOT NULL, `isForChildren` INTEGER NOT NULL, PRIMARY KEY(`alias`))");
        // With AUTOINCREMENT, SQLite hands out ids above the largest one ever used and records
        // that value in sqlite_sequence, so the ids of deleted banners are not reused.
        db.execSQL("CREATE TABLE IF NOT EXISTS `BannerEntity` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `url` TEXT NOT NULL, `name` TEXT NOT NULL, `height` INTEGER NOT NULL, `link` TEXT, `width` INTEGER NOT NULL, `bannersPosition` TEXT NOT NULL)");
        db.execSQL("CREATE TABLE IF NOT EXISTS `HunterTourEntity` (`trackId` INTEGER NOT NULL, `oldTourHash` TEXT NOT NULL, `tourHash` TEXT NOT NULL, PRIMARY KEY(`trackId`))");
        // Rows are keyed by their own autoincremented id rather than by trackId, so one trackId
        // can have many price rows. Nothing in the schema links this trackId to
        // HunterTourEntity.trackId.
        db.execSQL("CREATE TABLE IF NOT EXISTS `TourHunterPriceEntity` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `trackId` INTEGER NOT NULL, `date` TEXT NOT NULL, `currency` TEXT, `tourHunterPrice` TEXT NOT NULL)");
        // Reviews also get autoincremented ids. createdAt, stayDate and ratingEnum are the only
        // nullable columns.
        db.execSQL("CREATE TABLE IF NOT EXISTS `ReviewEntity` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `isOur` INTEGER NOT NULL, `author` TEXT NOT NULL, `createdAt` TEXT, `rating` REAL NOT NULL, `likeComment` TEXT NOT NULL, `notLikeComment` TEXT NOT NULL, `stayDate` TEXT, `ratingEnum` TEXT, `isShow` INTEGER NOT NULL)");
        // room_master_table is Room's bookkeeping table, not one of the entities. It holds the
        // identity hash that RoomOpenHelper reads on every open.
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // INSERT OR REPLACE on the fixed row id 42 keeps a single bookkeeping row, overwriting any
        // earlier hash instead of adding a second row. The stored string must equal the identity
        // hash passed to RoomOpenHelper at the end of the delegate, or later opens fail the hash
        // check.
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '51f94505acabf5b734c6e3fccddc1a40')");
      }

      // Called when RoomOpenHelper falls back to a destructive migration, followed by
      // createAllTables. Each entity table is dropped with IF EXISTS, so a file missing some of
      // them still succeeds. No table declares foreign keys, so the drop order does not matter,
      // and room_master_table is not dropped here.
      @Override
      public void dropAllTables(@NonNull final SupportSQLiteDatabase db) {
        db.execSQL("DROP TABLE IF EXISTS `HotelDataEntity`");
        db.execSQL("DROP TABLE IF EXISTS `OperatorDataEntity`");
        db.execSQL("DROP TABLE IF EXISTS `TourDataEntity`");
        db.execSQL("DROP TABLE IF EXISTS `FilterDataEntity`");
        db.execSQL("DROP TABLE IF EXISTS `FilterStarEntity`");
        db.execSQL("DROP TABLE IF EXISTS `FilterHotelClassEntity`");
        db.execSQL("DROP TABLE IF EXISTS `FilterNightEntity`");
        db.execSQL("DROP TABLE IF EXISTS `MealEntity`");
        db.execSQL("DROP TABLE IF EXISTS `TempMealEntity`");
        db.execSQL("DROP TABLE IF EXISTS `AirlineEntity`");
        db.execSQL("DROP TABLE IF EXISTS `FilterAirlinesEntity`");
        db.execSQL("DROP TABLE IF EXISTS `ServicesEntity`");
        db.execSQL("DROP TABLE IF EXISTS `BannerEntity`");
        db.execSQL("DROP TABLE IF EXISTS `HunterTourEntity`");
        db.execSQL("DROP TABLE IF EXISTS `TourHunterPriceEntity`");
        db.execSQL("DROP TABLE IF EXISTS `ReviewEntity`");
        // mCallbacks holds the callbacks registered when the database was built, and it is null
        // when none were added. Each callback gets onDestructiveMigration only after all sixteen
        // drops have run.
        if (mCallbacks != null) {
          // The size is read once before the loop, and callbacks are invoked in list order.
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(db);
          }
        }
      }

      // Runs after createAllTables for a file that did not exist before, and only forwards to the
      // registered callbacks in list order.
      @Override
      public void onCreate(@NonNull final SupportSQLiteDatabase db) {
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(db);
          }
        }
      }

      // Runs on every open, after any create or migration step has finished.
      @Override
      public void onOpen(@NonNull final SupportSQLiteDatabase db) {
        // mDatabase is stored first, so the database object refers to this open connection by the
        // time tracking starts and the callbacks are invoked.
        mDatabase = db;
        // Sets up change tracking on this connection for the tables named in
        // createInvalidationTracker, so observers of those tables are told about later writes.
        internalInitInvalidationTracker(db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(db);
          }
        }
      }

      // Runs before any migration. It removes Room's FTS synchronisation triggers so that
      // migrations work on the tables without them.
      @Override
      public void onPreMigrate(@NonNull final SupportSQLiteDatabase db) {
        DBUtil.dropFtsSyncTriggers(db);
      }

      // Nothing is restored or recreated after migrations run.
      @Override
      public void onPostMigrate(@NonNull final SupportSQLiteDatabase db) {
      }

      // Builds the expected shape of each table and compares it with what the file reports, one
      // table at a time, returning at the first mismatch. RoomOpenHelper calls this after creating
      // or migrating the file and throws when the result is invalid, so the database does not open
      // with tables the DAOs don't expect.
      @Override
      @NonNull
      public RoomOpenHelper.ValidationResult onValidateSchema(
          @NonNull final SupportSQLiteDatabase db) {
        // Capacity 24 equals the number of hotel columns declared in createAllTables. The Column
        // arguments are name, declared type, notNull, primary-key position (0 for none), default
        // value (null throughout here) and where the definition came from.
        final HashMap<String, TableInfo.Column> _columnsHotelDataEntity = new HashMap<String, TableInfo.Column>(24);
        // Position 1 marks hotelId as the first and only primary-key column, matching PRIMARY
        // KEY(`hotelId`) in the CREATE statement.
        _columnsHotelDataEntity.put("hotelId", new TableInfo.Column("hotelId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHotelDataEntity.put("latitude", new TableInfo.Column("latitude", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHotelDataEntity.put("longitude", new TableInfo.Column("longitude", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHotelDataEntity.put("category", new TableInfo.Column("category", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHotelDataEntity.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHotelDataEntity.put("photo", new TableInfo.Column("photo", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHotelDataEntity.put("photosCount", new TableInfo.Column("photosCount", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHotelDataEntity.put("videoCount", new TableInfo.Column("videoCount", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHotelDataEntity.put("rating", new TableInfo.Column("rating", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHotelDataEntity.put("regionId", new TableInfo.Column("regionId", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHotelDataEntity.put("alias", new TableInfo.Column("alias", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHotelDataEntity.put("tempRegionId", new TableInfo.Column("tempRegionId", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHotelDataEntity.put("bookingReviewsCount", new TableInfo.Column("bookingReviewsCount", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHotelDataEntity.put("weightedRating", new TableInfo.Column("weightedRating", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // isRecommended is the only INTEGER hotel column flagged notNull, matching its NOT NULL in
        // createAllTables; the other hotel numbers are nullable.
        _columnsHotelDataEntity.put("isRecommended", new TableInfo.Column("isRecommended", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHotelDataEntity.put("recommendations", new TableInfo.Column("recommendations", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHotelDataEntity.put("reviewsCount", new TableInfo.Column("reviewsCount", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHotelDataEntity.put("hotelClass", new TableInfo.Column("hotelClass", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHotelDataEntity.put("starsNumber", new TableInfo.Column("starsNumber", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHotelDataEntity.put("salesCount", new TableInfo.Column("salesCount", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHotelDataEntity.put("beachType", new TableInfo.Column("beachType", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHotelDataEntity.put("seaLine", new TableInfo.Column("seaLine", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHotelDataEntity.put("services", new TableInfo.Column("services", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHotelDataEntity.put("childServices", new TableInfo.Column("childServices", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // Empty foreign-key and index sets mean the file must have none on this table either. An
        // index added to the file alone makes the equality check below fail.
        final HashSet<TableInfo.ForeignKey> _foreignKeysHotelDataEntity = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesHotelDataEntity = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoHotelDataEntity = new TableInfo("HotelDataEntity", _columnsHotelDataEntity, _foreignKeysHotelDataEntity, _indicesHotelDataEntity);
        // TableInfo.read asks SQLite for the table as it actually exists in the file. A missing
        // table yields an info with no columns, which then differs from the expected one.
        final TableInfo _existingHotelDataEntity = TableInfo.read(db, "HotelDataEntity");
        // Equality covers column names, types, nullability and key positions, plus the foreign-key
        // and index sets, so a single differing flag rejects the file.
        if (!_infoHotelDataEntity.equals(_existingHotelDataEntity)) {
          // The message names the table and its entity class and prints both shapes, expected then
          // found, so the resulting exception shows which column differs.
          return new RoomOpenHelper.ValidationResult(false, "HotelDataEntity(kz.dalbera.data.storage.database.entity.tours.HotelDataEntity).\n"
                  + " Expected:\n" + _infoHotelDataEntity + "\n"
                  + " Found:\n" + _existingHotelDataEntity);
        }
        // Same check for operators: two columns, with operatorId as the only key column.
        final HashMap<String, TableInfo.Column> _columnsOperatorDataEntity = new HashMap<String, TableInfo.Column>(2);
        _columnsOperatorDataEntity.put("operatorId", new TableInfo.Column("operatorId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOperatorDataEntity.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysOperatorDataEntity = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesOperatorDataEntity = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoOperatorDataEntity = new TableInfo("OperatorDataEntity", _columnsOperatorDataEntity, _foreignKeysOperatorDataEntity, _indicesOperatorDataEntity);
        final TableInfo _existingOperatorDataEntity = TableInfo.read(db, "OperatorDataEntity");
        if (!_infoOperatorDataEntity.equals(_existingOperatorDataEntity)) {
          return new RoomOpenHelper.ValidationResult(false, "OperatorDataEntity(kz.dalbera.data.storage.database.entity.tours.OperatorDataEntity).\n"
                  + " Expected:\n" + _infoOperatorDataEntity + "\n"
                  + " Found:\n" + _existingOperatorDataEntity);
        }
        // Capacity 28 matches the tour columns declared in createAllTables; this is the widest
        // table in the schema.
        final HashMap<String, TableInfo.Column> _columnsTourDataEntity = new HashMap<String, TableInfo.Column>(28);
        // hash gets key position 1 and id gets position 2, in the same order as PRIMARY
        // KEY(`hash`, `id`) in the CREATE statement.
        _columnsTourDataEntity.put("hash", new TableInfo.Column("hash", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTourDataEntity.put("id", new TableInfo.Column("id", "TEXT", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
        // hotelId is required but is not part of the key, so many tour rows may carry the same
        // hotel id.
        _columnsTourDataEntity.put("hotelId", new TableInfo.Column("hotelId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTourDataEntity.put("mealId", new TableInfo.Column("mealId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTourDataEntity.put("dateFromString", new TableInfo.Column("dateFromString", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTourDataEntity.put("dateFromLong", new TableInfo.Column("dateFromLong", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTourDataEntity.put("dateFrom", new TableInfo.Column("dateFrom", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTourDataEntity.put("dateTo", new TableInfo.Column("dateTo", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTourDataEntity.put("discount", new TableInfo.Column("discount", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTourDataEntity.put("hasSurcharges", new TableInfo.Column("hasSurcharges", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTourDataEntity.put("isCombined", new TableInfo.Column("isCombined", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTourDataEntity.put("nights", new TableInfo.Column("nights", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTourDataEntity.put("nightsOnWay", new TableInfo.Column("nightsOnWay", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTourDataEntity.put("priceCurrency", new TableInfo.Column("priceCurrency", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTourDataEntity.put("combinedName", new TableInfo.Column("combinedName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTourDataEntity.put("priceValue", new TableInfo.Column("priceValue", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTourDataEntity.put("returnToAnotherCity", new TableInfo.Column("returnToAnotherCity", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTourDataEntity.put("room", new TableInfo.Column("room", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTourDataEntity.put("touristAdult", new TableInfo.Column("touristAdult", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTourDataEntity.put("touristChild", new TableInfo.Column("touristChild", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTourDataEntity.put("oldPriceValue", new TableInfo.Column("oldPriceValue", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTourDataEntity.put("operatorKey", new TableInfo.Column("operatorKey", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTourDataEntity.put("airlines", new TableInfo.Column("airlines", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // time and the two flags below it are the only required tour columns outside the key
        // besides hotelId and airlines.
        _columnsTourDataEntity.put("time", new TableInfo.Column("time", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTourDataEntity.put("forwardSeatAvailability", new TableInfo.Column("forwardSeatAvailability", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTourDataEntity.put("backwardSeatAvailability", new TableInfo.Column("backwardSeatAvailability", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTourDataEntity.put("instantConfirm", new TableInfo.Column("instantConfirm", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTourDataEntity.put("isBestPrice", new TableInfo.Column("isBestPrice", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTourDataEntity = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTourDataEntity = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTourDataEntity = new TableInfo("TourDataEntity", _columnsTourDataEntity, _foreignKeysTourDataEntity, _indicesTourDataEntity);
        final TableInfo _existingTourDataEntity = TableInfo.read(db, "TourDataEntity");
        if (!_infoTourDataEntity.equals(_existingTourDataEntity)) {
          return new RoomOpenHelper.ValidationResult(false, "TourDataEntity(kz.dalbera.data.storage.database.entity.tours.TourDataEntity).\n"
                  + " Expected:\n" + _infoTourDataEntity + "\n"
                  + " Found:\n" + _existingTourDataEntity);
        }
        // category is the key, and all thirteen filter columns are flagged notNull, matching the
        // CREATE statement.
        final HashMap<String, TableInfo.Column> _columnsFilterDataEntity = new HashMap<String, TableInfo.Column>(13);
        _columnsFilterDataEntity.put("category", new TableInfo.Column("category", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFilterDataEntity.put("starList", new TableInfo.Column("starList", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFilterDataEntity.put("hotelClassList", new TableInfo.Column("hotelClassList", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFilterDataEntity.put("meals", new TableInfo.Column("meals", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFilterDataEntity.put("nightsList", new TableInfo.Column("nightsList", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFilterDataEntity.put("regionsList", new TableInfo.Column("regionsList", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFilterDataEntity.put("tempRegionList", new TableInfo.Column("tempRegionList", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFilterDataEntity.put("airLineList", new TableInfo.Column("airLineList", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFilterDataEntity.put("beachTypesList", new TableInfo.Column("beachTypesList", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFilterDataEntity.put("seaDistanceList", new TableInfo.Column("seaDistanceList", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFilterDataEntity.put("ratingList", new TableInfo.Column("ratingList", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFilterDataEntity.put("services", new TableInfo.Column("services", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFilterDataEntity.put("childrenServices", new TableInfo.Column("childrenServices", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysFilterDataEntity = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesFilterDataEntity = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoFilterDataEntity = new TableInfo("FilterDataEntity", _columnsFilterDataEntity, _foreignKeysFilterDataEntity, _indicesFilterDataEntity);
        final TableInfo _existingFilterDataEntity = TableInfo.read(db, "FilterDataEntity");
        if (!_infoFilterDataEntity.equals(_existingFilterDataEntity)) {
          return new RoomOpenHelper.ValidationResult(false, "FilterDataEntity(kz.dalbera.data.storage.database.entity.filter.FilterDataEntity).\n"
                  + " Expected:\n" + _infoFilterDataEntity + "\n"
                  + " Found:\n" + _existingFilterDataEntity);
        }
        // All five star-filter columns are notNull, with id as the key.
        final HashMap<String, TableInfo.Column> _columnsFilterStarEntity = new HashMap<String, TableInfo.Column>(5);
        _columnsFilterStarEntity.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFilterStarEntity.put("countStars", new TableInfo.Column("countStars", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFilterStarEntity.put("hotelCount", new TableInfo.Column("hotelCount", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFilterStarEntity.put("minPrice", new TableInfo.Column("minPrice", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFilterStarEntity.put("hotelCategory", new TableInfo.Column("hotelCategory", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysFilterStarEntity = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesFilterStarEntity = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoFilterStarEntity = new TableInfo("FilterStarEntity", _columnsFilterStarEntity, _foreignKeysFilterStarEntity, _indicesFilterStarEntity);
        final TableInfo _existingFilterStarEntity = TableInfo.read(db, "FilterStarEntity");
        if (!_infoFilterStarEntity.equals(_existingFilterStarEntity)) {
          return new RoomOpenHelper.ValidationResult(false, "FilterStarEntity(kz.dalbera.data.storage.database.entity.filter.FilterStarEntity).\n"
                  + " Expected:\n" + _infoFilterStarEntity + "\n"
                  + " Found:\n" + _existingFilterStarEntity);
        }
        // Same layout as the star filter, except that hotelClass is stored as TEXT and the count
        // column is named hotelsCount.
        final HashMap<String, TableInfo.Column> _columnsFilterHotelClassEntity = new HashMap<String, TableInfo.Column>(5);
        _columnsFilterHotelClassEntity.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFilterHotelClassEntity.put("hotelClass", new TableInfo.Column("hotelClass", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFilterHotelClassEntity.put("hotelsCount", new TableInfo.Column("hotelsCount", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFilterHotelClassEntity.put("minPrice", new TableInfo.Column("minPrice", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFilterHotelClassEntity.put("hotelCategory", new TableInfo.Column("hotelCategory", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysFilterHotelClassEntity = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesFilterHotelClassEntity = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoFilterHotelClassEntity = new TableInfo("FilterHotelClassEntity", _columnsFilterHotelClassEntity, _foreignKeysFilterHotelClassEntity, _indicesFilterHotelClassEntity);
        final TableInfo _existingFilterHotelClassEntity = TableInfo.read(db, "FilterHotelClassEntity");
        if (!_infoFilterHotelClassEntity.equals(_existingFilterHotelClassEntity)) {
          return new RoomOpenHelper.ValidationResult(false, "FilterHotelClassEntity(kz.dalbera.data.storage.database.entity.filter.FilterHotelClassEntity).\n"
                  + " Expected:\n" + _infoFilterHotelClassEntity + "\n"
                  + " Found:\n" + _existingFilterHotelClassEntity);
        }
        // Four notNull columns keyed by id.
        final HashMap<String, TableInfo.Column> _columnsFilterNightEntity = new HashMap<String, TableInfo.Column>(4);
        _columnsFilterNightEntity.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFilterNightEntity.put("nights", new TableInfo.Column("nights", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFilterNightEntity.put("minPrice", new TableInfo.Column("minPrice", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFilterNightEntity.put("hotelCategory", new TableInfo.Column("hotelCategory", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysFilterNightEntity = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesFilterNightEntity = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoFilterNightEntity = new TableInfo("FilterNightEntity", _columnsFilterNightEntity, _foreignKeysFilterNightEntity, _indicesFilterNightEntity);
        final TableInfo _existingFilterNightEntity = TableInfo.read(db, "FilterNightEntity");
        if (!_infoFilterNightEntity.equals(_existingFilterNightEntity)) {
          return new RoomOpenHelper.ValidationResult(false, "FilterNightEntity(kz.dalbera.data.storage.database.entity.filter.FilterNightEntity).\n"
                  + " Expected:\n" + _infoFilterNightEntity + "\n"
                  + " Found:\n" + _existingFilterNightEntity);
        }
        // MealEntity is keyed by a TEXT id, and its two supports flags are required INTEGER
        // columns.
        final HashMap<String, TableInfo.Column> _columnsMealEntity = new HashMap<String, TableInfo.Column>(5);
        _columnsMealEntity.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMealEntity.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMealEntity.put("nameShort", new TableInfo.Column("nameShort", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMealEntity.put("supportsHotelFlow", new TableInfo.Column("supportsHotelFlow", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMealEntity.put("supportsTourFlow", new TableInfo.Column("supportsTourFlow", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysMealEntity = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesMealEntity = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoMealEntity = new TableInfo("MealEntity", _columnsMealEntity, _foreignKeysMealEntity, _indicesMealEntity);
        final TableInfo _existingMealEntity = TableInfo.read(db, "MealEntity");
        if (!_infoMealEntity.equals(_existingMealEntity)) {
          return new RoomOpenHelper.ValidationResult(false, "MealEntity(kz.dalbera.data.storage.database.entity.all.MealEntity).\n"
                  + " Expected:\n" + _infoMealEntity + "\n"
                  + " Found:\n" + _existingMealEntity);
        }
        // TempMealEntity has MealEntity's first three columns but no supports flags, and each
        // table is checked on its own.
        final HashMap<String, TableInfo.Column> _columnsTempMealEntity = new HashMap<String, TableInfo.Column>(3);
        _columnsTempMealEntity.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTempMealEntity.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTempMealEntity.put("nameShort", new TableInfo.Column("nameShort", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTempMealEntity = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTempMealEntity = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTempMealEntity = new TableInfo("TempMealEntity", _columnsTempMealEntity, _foreignKeysTempMealEntity, _indicesTempMealEntity);
        final TableInfo _existingTempMealEntity = TableInfo.read(db, "TempMealEntity");
        if (!_infoTempMealEntity.equals(_existingTempMealEntity)) {
          return new RoomOpenHelper.ValidationResult(false, "TempMealEntity(kz.dalbera.data.storage.database.entity.all.TempMealEntity).\n"
                  + " Expected:\n" + _infoTempMealEntity + "\n"
                  + " Found:\n" + _existingTempMealEntity);
        }
        // AirlineEntity is keyed by code, and all three columns are required.
        final HashMap<String, TableInfo.Column> _columnsAirlineEntity = new HashMap<String, TableInfo.Column>(3);
        _columnsAirlineEntity.put("code", new TableInfo.Column("code", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAirlineEntity.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAirlineEntity.put("hasIcon", new TableInfo.Column("hasIcon", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysAirlineEntity = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesAirlineEntity = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoAirlineEntity = new TableInfo("AirlineEntity", _columnsAirlineEntity, _foreignKeysAirlineEntity, _indicesAirlineEntity);
        final TableInfo _existingAirlineEntity = TableInfo.read(db, "AirlineEntity");
        if (!_infoAirlineEntity.equals(_existingAirlineEntity)) {
          return new RoomOpenHelper.ValidationResult(false, "AirlineEntity(kz.dalbera.data.storage.database.entity.all.AirlineEntity).\n"
                  + " Expected:\n" + _infoAirlineEntity + "\n"
                  + " Found:\n" + _existingAirlineEntity);
        }
        // code is the sole key, so hotelCategory carries key position 0 even though it is
        // required.
        final HashMap<String, TableInfo.Column> _columnsFilterAirlinesEntity = new HashMap<String, TableInfo.Column>(2);
        _columnsFilterAirlinesEntity.put("code", new TableInfo.Column("code", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFilterAirlinesEntity.put("hotelCategory", new TableInfo.Column("hotelCategory", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysFilterAirlinesEntity = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesFilterAirlinesEntity = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoFilterAirlinesEntity = new TableInfo("FilterAirlinesEntity", _columnsFilterAirlinesEntity, _foreignKeysFilterAirlinesEntity, _indicesFilterAirlinesEntity);
        final TableInfo _existingFilterAirlinesEntity = TableInfo.read(db, "FilterAirlinesEntity");
        if (!_infoFilterAirlinesEntity.equals(_existingFilterAirlinesEntity)) {
          return new RoomOpenHelper.ValidationResult(false, "FilterAirlinesEntity(kz.dalbera.data.storage.database.entity.filter.FilterAirlinesEntity).\n"
                  + " Expected:\n" + _infoFilterAirlinesEntity + "\n"
                  + " Found:\n" + _existingFilterAirlinesEntity);
        }
        // ServicesEntity is keyed by alias and has one required INTEGER flag.
        final HashMap<String, TableInfo.Column> _columnsServicesEntity = new HashMap<String, TableInfo.Column>(2);
        _columnsServicesEntity.put("alias", new TableInfo.Column("alias", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsServicesEntity.put("isForChildren", new TableInfo.Column("isForChildren", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysServicesEntity = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesServicesEntity = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoServicesEntity = new TableInfo("ServicesEntity", _columnsServicesEntity, _foreignKeysServicesEntity, _indicesServicesEntity);
        final TableInfo _existingServicesEntity = TableInfo.read(db, "ServicesEntity");
        if (!_infoServicesEntity.equals(_existingServicesEntity)) {
          return new RoomOpenHelper.ValidationResult(false, "ServicesEntity(kz.dalbera.data.storage.database.entity.all.ServicesEntity).\n"
                  + " Expected:\n" + _infoServicesEntity + "\n"
                  + " Found:\n" + _existingServicesEntity);
        }
        // The id is flagged notNull with key position 1, which is how an INTEGER PRIMARY KEY
        // AUTOINCREMENT NOT NULL column reads back. link is the only nullable banner column.
        final HashMap<String, TableInfo.Column> _columnsBannerEntity = new HashMap<String, TableInfo.Column>(7);
        _columnsBannerEntity.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBannerEntity.put("url", new TableInfo.Column("url", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBannerEntity.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBannerEntity.put("height", new TableInfo.Column("height", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBannerEntity.put("link", new TableInfo.Column("link", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBannerEntity.put("width", new TableInfo.Column("width", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBannerEntity.put("bannersPosition", new TableInfo.Column("bannersPosition", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysBannerEntity = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesBannerEntity = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoBannerEntity = new TableInfo("BannerEntity", _columnsBannerEntity, _foreignKeysBannerEntity, _indicesBannerEntity);
        final TableInfo _existingBannerEntity = TableInfo.read(db, "BannerEntity");
        if (!_infoBannerEntity.equals(_existingBannerEntity)) {
          return new RoomOpenHelper.ValidationResult(false, "BannerEntity(kz.dalbera.data.storage.database.entity.all.BannerEntity).\n"
                  + " Expected:\n" + _infoBannerEntity + "\n"
                  + " Found:\n" + _existingBannerEntity);
        }
        // HunterTourEntity is keyed by trackId, and both hash columns are required TEXT.
        final HashMap<String, TableInfo.Column> _columnsHunterTourEntity = new HashMap<String, TableInfo.Column>(3);
        _columnsHunterTourEntity.put("trackId", new TableInfo.Column("trackId", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHunterTourEntity.put("oldTourHash", new TableInfo.Column("oldTourHash", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHunterTourEntity.put("tourHash", new TableInfo.Column("tourHash", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysHunterTourEntity = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesHunterTourEntity = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoHunterTourEntity = new TableInfo("HunterTourEntity", _columnsHunterTourEntity, _foreignKeysHunterTourEntity, _indicesHunterTourEntity);
        final TableInfo _existingHunterTourEntity = TableInfo.read(db, "HunterTourEntity");
        if (!_infoHunterTourEntity.equals(_existingHunterTourEntity)) {
          return new RoomOpenHelper.ValidationResult(false, "HunterTourEntity(kz.dalbera.data.storage.database.entity.hunter.HunterTourEntity).\n"
                  + " Expected:\n" + _infoHunterTourEntity + "\n"
                  + " Found:\n" + _existingHunterTourEntity);
        }
        // Only currency may be null. trackId is a plain required column, not part of the key.
        final HashMap<String, TableInfo.Column> _columnsTourHunterPriceEntity = new HashMap<String, TableInfo.Column>(5);
        _columnsTourHunterPriceEntity.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTourHunterPriceEntity.put("trackId", new TableInfo.Column("trackId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTourHunterPriceEntity.put("date", new TableInfo.Column("date", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTourHunterPriceEntity.put("currency", new TableInfo.Column("currency", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTourHunterPriceEntity.put("tourHunterPrice", new TableInfo.Column("tourHunterPrice", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTourHunterPriceEntity = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTourHunterPriceEntity = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTourHunterPriceEntity = new TableInfo("TourHunterPriceEntity", _columnsTourHunterPriceEntity, _foreignKeysTourHunterPriceEntity, _indicesTourHunterPriceEntity);
        final TableInfo _existingTourHunterPriceEntity = TableInfo.read(db, "TourHunterPriceEntity");
        if (!_infoTourHunterPriceEntity.equals(_existingTourHunterPriceEntity)) {
          return new RoomOpenHelper.ValidationResult(false, "TourHunterPriceEntity(kz.dalbera.data.storage.database.entity.hunter.TourHunterPriceEntity).\n"
                  + " Expected:\n" + _infoTourHunterPriceEntity + "\n"
                  + " Found:\n" + _existingTourHunterPriceEntity);
        }
        // The failure message for this table names an entity class from a presentation package,
        // unlike the storage-package classes named for the other tables.
        final HashMap<String, TableInfo.Column> _columnsReviewEntity = new HashMap<String, TableInfo.Column>(10);
        _columnsReviewEntity.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsReviewEntity.put("isOur", new TableInfo.Column("isOur", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsReviewEntity.put("author", new TableInfo.Column("author", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsReviewEntity.put("createdAt", new TableInfo.Column("createdAt", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsReviewEntity.put("rating", new TableInfo.Column("rating", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsReviewEntity.put("likeComment", new TableInfo.Column("likeComment", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsReviewEntity.put("notLikeComment", new TableInfo.Column("notLikeComment", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsReviewEntity.put("stayDate", new TableInfo.Column("stayDate", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsReviewEntity.put("ratingEnum", new TableInfo.Column("ratingEnum", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsReviewEntity.put("isShow", new TableInfo.Column("isShow", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysReviewEntity = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesReviewEntity = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoReviewEntity = new TableInfo("ReviewEntity", _columnsReviewEntity, _foreignKeysReviewEntity, _indicesReviewEntity);
        final TableInfo _existingReviewEntity = TableInfo.read(db, "ReviewEntity");
        if (!_infoReviewEntity.equals(_existingReviewEntity)) {
          return new RoomOpenHelper.ValidationResult(false, "ReviewEntity(kz.dalbera.presentation.model.reviews.ReviewEntity).\n"
                  + " Expected:\n" + _infoReviewEntity + "\n"
                  + " Found:\n" + _existingReviewEntity);
        }
        // Reached only when all sixteen tables matched; a valid result carries no message.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "51f94505acabf5b734c6e3fccddc1a40", "99677b67f05252312f7ef95eb3cf9d9d");
    // The configuration carries the context, the file name and the callback that drives
    // RoomOpenHelper's create, upgrade and open steps. A null name gives an in-memory database.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    // The factory comes from the configuration, so the SQLite implementation behind the helper is
    // chosen there, not in this class.
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    // The helper is returned unopened; the file is opened on the first database request.
    return _helper;
  }

  // Names every table that observers may watch. Observing a table missing from this list is
  // rejected, even though createAllTables builds it.
  @Override
  @NonNull
  protected InvalidationTracker createInvalidationTracker() {
    // Both maps are empty because the schema creates no FTS tables and no views.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "HotelDataEntity","OperatorDataEntity","TourDataEntity","FilterDataEntity","FilterStarEntity","FilterHotelClassEntity","FilterNightEntity","MealEntity","TempMealEntity","AirlineEntity","FilterAirlinesEntity","ServicesEntity","BannerEntity","HunterTourEntity","TourHunterPriceEntity","ReviewEntity");
  }

  // Deletes every row from all sixteen entity tables in one transaction but keeps the tables
  // themselves, room_master_table and sqlite_sequence, so AUTOINCREMENT ids keep counting. For
  // example, if BannerEntity had held ids up to 7, the next banner inserted after clearing gets 8.
  @Override
  public void clearAllTables() {
    // Throws when called on the main thread, unless main-thread queries were allowed when the
    // database was built.
    super.assertNotMainThread();
    // Getting the writable database opens the file if it is not open yet, which runs the
    // open-helper steps above first.
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // The transaction is begun and ended through the database object, while the DELETE
      // statements go through _db. If any DELETE throws, setTransactionSuccessful is skipped and
      // endTransaction rolls back every delete made so far.
      super.beginTransaction();
      _db.execSQL("DELETE FROM `HotelDataEntity`");
      _db.execSQL("DELETE FROM `OperatorDataEntity`");
      _db.execSQL("DELETE FROM `TourDataEntity`");
      _db.execSQL("DELETE FROM `FilterDataEntity`");
      _db.execSQL("DELETE FROM `FilterStarEntity`");
      _db.execSQL("DELETE FROM `FilterHotelClassEntity`");
      _db.execSQL("DELETE FROM `FilterNightEntity`");
      _db.execSQL("DELETE FROM `MealEntity`");
      _db.execSQL("DELETE FROM `TempMealEntity`");
      _db.execSQL("DELETE FROM `AirlineEntity`");
      _db.execSQL("DELETE FROM `FilterAirlinesEntity`");
      _db.execSQL("DELETE FROM `ServicesEntity`");
      _db.execSQL("DELETE FROM `BannerEntity`");
      _db.execSQL("DELETE FROM `HunterTourEntity`");
      _db.execSQL("DELETE FROM `TourHunterPriceEntity`");
      _db.execSQL("DELETE FROM `ReviewEntity`");
      super.setTransactionSuccessful();
    } finally {
      // endTransaction sits in the finally block so the transaction is closed on both paths. The
      // checkpoint and VACUUM after it still run even when the deletes were rolled back.
      super.endTransaction();
      // A FULL checkpoint copies the write-ahead log's pages into the main file. The returned
      // cursor is closed at once because only the side effect matters.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // SQLite refuses VACUUM inside a transaction, so when the caller still has an outer
      // transaction open, the file is left uncompacted instead of the call failing.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  // Maps each DAO interface to the converter classes its implementation needs, with twelve
  // entries, one per DAO getter. Room checks this map against the converters supplied when the
  // database is built.
  @Override
  @NonNull
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(ServicesDao.class, ServicesDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(HotelInfoDao.class, HotelInfoDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(OperatorInfoDao.class, OperatorInfoDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(TourInfoDao.class, TourInfoDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(FilterDao.class, FilterDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(MealInfoDao.class, MealInfoDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(TempMealInfoDao.class, TempMealInfoDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(AirlineDao.class, AirlineDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(BannersDao.class, BannersDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(HunterTourDao.class, HunterTourDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(HunterPriceDao.class, HunterPriceDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(CommentListCacheDao.class, CommentListCacheDao_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }

  // No auto-migration spec classes are required, so none has to be supplied.
  @Override
  @NonNull
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    return _autoMigrationSpecsSet;
  }

  // The list is empty, so moving a file up from an older version depends on Migration objects or a
  // fallback supplied when the database is built.
  @Override
  @NonNull
  public List<Migration> getAutoMigrations(
      @NonNull final Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecsMap) {
    return Arrays.asList();
  }

  // Uses double-checked locking. The unlocked read returns quickly once the DAO exists, and the
  // second null check inside the lock stops two racing threads from each building an
  // implementation.
  @Override
  public ServicesDao getServicesDao() {
    if (_servicesDao != null) {
      return _servicesDao;
    } else {
      // All twelve getters lock on this same instance, so first-time builds of different DAOs also
      // wait for one another.
      synchronized(this) {
        if(_servicesDao == null) {
          // The implementation receives this database and runs its work through it.
          _servicesDao = new ServicesDao_Impl(this);
        }
        // Returning inside the lock reads the field after any write, so the caller gets the single
        // cached instance whichever thread built it.
        return _servicesDao;
      }
    }
  }

  // Same locked, build-once pattern as getServicesDao, caching in _hotelInfoDao.
  @Override
  public HotelInfoDao getHotelInfoDao() {
    if (_hotelInfoDao != null) {
      return _hotelInfoDao;
    } else {
      synchronized(this) {
        if(_hotelInfoDao == null) {
          _hotelInfoDao = new HotelInfoDao_Impl(this);
        }
        return _hotelInfoDao;
      }
    }
  }

  // Same pattern, caching in _operatorInfoDao.
  @Override
  public OperatorInfoDao getOperatorInfoDao() {
    if (_operatorInfoDao != null) {
      return _operatorInfoDao;
    } else {
      synchronized(this) {
        if(_operatorInfoDao == null) {
          _operatorInfoDao = new OperatorInfoDao_Impl(this);
        }
        return _operatorInfoDao;
      }
    }
  }

  // Same pattern, caching in _tourInfoDao.
  @Override
  public TourInfoDao getTourInfoDao() {
    if (_tourInfoDao != null) {
      return _tourInfoDao;
    } else {
      synchronized(this) {
        if(_tourInfoDao == null) {
          _tourInfoDao = new TourInfoDao_Impl(this);
        }
        return _tourInfoDao;
      }
    }
  }

  // Same pattern, caching in _filterDao.
  @Override
  public FilterDao getFilterDao() {
    if (_filterDao != null) {
      return _filterDao;
    } else {
      synchronized(this) {
        if(_filterDao == null) {
          _filterDao = new FilterDao_Impl(this);
        }
        return _filterDao;
      }
    }
  }

  // Same pattern, caching in _mealInfoDao.
  @Override
  public MealInfoDao getMealInfoDao() {
    if (_mealInfoDao != null) {
      return _mealInfoDao;
    } else {
      synchronized(this) {
        if(_mealInfoDao == null) {
          _mealInfoDao = new MealInfoDao_Impl(this);
        }
        return _mealInfoDao;
      }
    }
  }

  // Same pattern; it returns a TempMealInfoDao although its name leaves out "Info", caching in
  // _tempMealInfoDao.
  @Override
  public TempMealInfoDao getTempMealDao() {
    if (_tempMealInfoDao != null) {
      return _tempMealInfoDao;
    } else {
      synchronized(this) {
        if(_tempMealInfoDao == null) {
          _tempMealInfoDao = new TempMealInfoDao_Impl(this);
        }
        return _tempMealInfoDao;
      }
    }
  }

  // Same pattern, caching in _airlineDao.
  @Override
  public AirlineDao getAirlineDao() {
    if (_airlineDao != null) {
      return _airlineDao;
    } else {
      synchronized(this) {
        if(_airlineDao == null) {
          _airlineDao = new AirlineDao_Impl(this);
        }
        return _airlineDao;
      }
    }
  }

  // Same pattern, caching in _bannersDao.
  @Override
  public BannersDao getBannersDao() {
    if (_bannersDao != null) {
      return _bannersDao;
    } else {
      synchronized(this) {
        if(_bannersDao == null) {
          _bannersDao = new BannersDao_Impl(this);
        }
        return _bannersDao;
      }
    }
  }

  // Same pattern, caching in _hunterTourDao.
  @Override
  public HunterTourDao getHunterTourDao() {
    if (_hunterTourDao != null) {
      return _hunterTourDao;
    } else {
      synchronized(this) {
        if(_hunterTourDao == null) {
          _hunterTourDao = new HunterTourDao_Impl(this);
        }
        return _hunterTourDao;
      }
    }
  }

  // Same pattern, caching in _hunterPriceDao.
  @Override
  public HunterPriceDao getHunterPriceDao() {
    if (_hunterPriceDao != null) {
      return _hunterPriceDao;
    } else {
      synchronized(this) {
        if(_hunterPriceDao == null) {
          _hunterPriceDao = new HunterPriceDao_Impl(this);
        }
        return _hunterPriceDao;
      }
    }
  }

  // Same pattern; it returns the CommentListCacheDao held in _commentListCacheDao.
  @Override
  public CommentListCacheDao getCacheCommentListDao() {
    if (_commentListCacheDao != null) {
      return _commentListCacheDao;
    } else {
      synchronized(this) {
        if(_commentListCacheDao == null) {
          _commentListCacheDao = new CommentListCacheDao_Impl(this);
        }
        return _commentListCacheDao;
      }
    }
  }
}
