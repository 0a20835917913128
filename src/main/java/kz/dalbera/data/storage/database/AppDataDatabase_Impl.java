/*
 * Gives the AppDataDatabase type a concrete SQLite schema of 18 tables and hands out one lazily
 * built DAO object for each of 16 DAO interfaces. createOpenHelper plugs a RoomOpenHelper delegate
 * into the configured SupportSQLiteOpenHelper factory. Through that delegate the open helper
 * creates, drops or validates the tables and passes lifecycle events on to any registered
 * callbacks. The same 18 table names appear in five places: createAllTables, dropAllTables,
 * onValidateSchema, createInvalidationTracker and clearAllTables, and these must stay in step. The
 * DAO getters all lock on this object and keep each instance in a volatile field, so each DAO is
 * built at most once per database object.
 */
package kz.dalbera.data.storage.database;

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

import kz.dalbera.data.storage.database.dao.DefaultDataDao;
import kz.dalbera.data.storage.database.dao.DefaultDataDao_Impl;
import kz.dalbera.data.storage.database.dao.all.NationalityDao;
import kz.dalbera.data.storage.database.dao.all.NationalityDao_Impl;
import kz.dalbera.data.storage.database.dao.all.PriceTableCacheDao;
import kz.dalbera.data.storage.database.dao.all.PriceTableCacheDao_Impl;
import kz.dalbera.data.storage.database.dao.all.VisaTypesDao;
import kz.dalbera.data.storage.database.dao.all.VisaTypesDao_Impl;
import kz.dalbera.data.storage.database.dao.directions.AlternativeDirectionsDao;
import kz.dalbera.data.storage.database.dao.directions.AlternativeDirectionsDao_Impl;
import kz.dalbera.data.storage.database.dao.directions.CountryInfoDao;
import kz.dalbera.data.storage.database.dao.directions.CountryInfoDao_Impl;
import kz.dalbera.data.storage.database.dao.directions.DepartCitiesDao;
import kz.dalbera.data.storage.database.dao.directions.DepartCitiesDao_Impl;
import kz.dalbera.data.storage.database.dao.directions.DirectionInfoDao;
import kz.dalbera.data.storage.database.dao.directions.DirectionInfoDao_Impl;
import kz.dalbera.data.storage.database.dao.directions.RegionInfoDao;
import kz.dalbera.data.storage.database.dao.directions.RegionInfoDao_Impl;
import kz.dalbera.data.storage.database.dao.directions.TempRegionInfoDao;
import kz.dalbera.data.storage.database.dao.directions.TempRegionInfoDao_Impl;
import kz.dalbera.data.storage.database.dao.help.HelpDao;
import kz.dalbera.data.storage.database.dao.help.HelpDao_Impl;
import kz.dalbera.data.storage.database.dao.help.HelpOfficeDao;
import kz.dalbera.data.storage.database.dao.help.HelpOfficeDao_Impl;
import kz.dalbera.data.storage.database.dao.help.HelpScheduleDao;
import kz.dalbera.data.storage.database.dao.help.HelpScheduleDao_Impl;
import kz.dalbera.data.storage.database.dao.help.HolidayScheduleDao;
import kz.dalbera.data.storage.database.dao.help.HolidayScheduleDao_Impl;
import kz.dalbera.data.storage.database.dao.user.PassportDao;
import kz.dalbera.data.storage.database.dao.user.PassportDao_Impl;
import kz.dalbera.data.storage.database.dao.user.ProfileDao;
import kz.dalbera.data.storage.database.dao.user.ProfileDao_Impl;

/**
 * Beyond the DAO cache fields it keeps no state of its own. It relies on the base class for
 * mDatabase, mCallbacks, transactions and the open helper.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class AppDataDatabase_Impl extends AppDataDatabase {
  // Each DAO field starts null and is filled on the first call of its getter. volatile lets the
  // getter's unlocked first read see a fully built DAO that another thread published under the
  // lock. Without it, the double-checked pattern could hand out an object whose construction is
  // not yet visible.
  private volatile NationalityDao _nationalityDao;

  // Cache for getPassportDao; like every DAO field it is only written inside synchronized(this).
  private volatile PassportDao _passportDao;

  private volatile ProfileDao _profileDao;

  private volatile DefaultDataDao _defaultDataDao;

  private volatile RegionInfoDao _regionInfoDao;

  private volatile TempRegionInfoDao _tempRegionInfoDao;

  private volatile CountryInfoDao _countryInfoDao;

  private volatile DirectionInfoDao _directionInfoDao;

  private volatile DepartCitiesDao _departCitiesDao;

  private volatile VisaTypesDao _visaTypesDao;

  // Filled by getHelpOfficesDao, whose name is plural while this field's is singular.
  private volatile HelpOfficeDao _helpOfficeDao;

  private volatile HelpDao _helpDao;

  // Filled by getHelpHolidaySchedule, which returns this DAO even though the getter name has no
  // Dao suffix.
  private volatile HolidayScheduleDao _holidayScheduleDao;

  private volatile HelpScheduleDao _helpScheduleDao;

  private volatile AlternativeDirectionsDao _alternativeDirectionsDao;

  // Filled by getPriceTableDao, which returns it under the PriceTableCacheDao type.
  private volatile PriceTableCacheDao _priceTableCacheDao;

  // The base class calls this while initializing with the configuration, and the returned helper
  // is what getOpenHelper later exposes. None of the schema work below runs here; it runs when the
  // helper first opens the file.
  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // The delegate's integer argument is the schema version. RoomOpenHelper compares it with the
    // version stored in the file to choose between onCreate, a migration path, or a destructive
    // rebuild through dropAllTables followed by createAllTables.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1646) {
      // Runs for a new file and after a destructive drop. Every statement uses IF NOT EXISTS, so
      // running it over tables that already exist leaves them and their rows in place instead of
      // failing.
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // Column types, NOT NULL flags and primary keys here must match the expected TableInfo
        // built in onValidateSchema, or the next open fails validation. In this table
        // nameGenitive, countryCode and alternativeId are the nullable columns.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `DepartCitiesEntity` (`id` INTEGER NOT NULL, `name` TEXT NOT NULL, `alias` TEXT NOT NULL, `countryId` INTEGER NOT NULL, `nameGenitive` TEXT, `countryCode` TEXT, `alternativeId` INTEGER, PRIMARY KEY(`id`))");
        // supportsHotelFlow and supportsTourFlow are required INTEGER columns, while
        // isNeedVaccine, position and visaType may be null. Readers therefore have to handle a
        // missing value for those separately from a zero.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `CountryEntity` (`id` INTEGER NOT NULL, `toPretext` TEXT, `nameAccusative` TEXT, `name` TEXT NOT NULL, `alias` TEXT NOT NULL, `position` INTEGER, `visaType` INTEGER, `countryCode` TEXT NOT NULL, `isNeedVaccine` INTEGER, `entryRulesViewUrl` TEXT, `supportsHotelFlow` INTEGER NOT NULL, `supportsTourFlow` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        // Unlike CountryEntity, name and alias may be null here while position is required, so
        // SQLite rejects an insert that leaves position empty.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `RegionsEntity` (`id` INTEGER NOT NULL, `name` TEXT, `countryId` INTEGER, `alias` TEXT, `position` INTEGER NOT NULL, `isNeedVaccine` INTEGER, `showContactsWhenNotFound` INTEGER NOT NULL, `supportsHotelFlow` INTEGER NOT NULL, `supportsTourFlow` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        // Columns named like lists, such as regionIdList, starsList and mealsIds, are single
        // required TEXT values, so each row holds a whole list in one string. How that string is
        // written and read is decided outside this class. Every column in this table is NOT NULL.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `DefaultEntity` (`id` INTEGER NOT NULL, `departCityId` INTEGER NOT NULL, `countryId` INTEGER NOT NULL, `dateFrom` TEXT NOT NULL, `touristAdult` INTEGER NOT NULL, `touristChildren` TEXT NOT NULL, `regionIdList` TEXT NOT NULL, `starsList` TEXT NOT NULL, `mealsIds` TEXT NOT NULL, `isFlex` INTEGER NOT NULL, `hotelId` TEXT NOT NULL, `hotelName` TEXT NOT NULL, `isSplitRoom` INTEGER NOT NULL, `max` INTEGER NOT NULL, `min` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        // regionsId and nights are required TEXT, while days, dates and minStartDate may be null.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `DirectionsEntity` (`id` INTEGER NOT NULL, `countryId` INTEGER NOT NULL, `departCityId` INTEGER NOT NULL, `regionsId` TEXT NOT NULL, `nights` TEXT NOT NULL, `days` TEXT, `directionId` INTEGER NOT NULL, `dates` TEXT, `minPrice` INTEGER NOT NULL, `minStartDate` TEXT, `popularity` INTEGER NOT NULL, `canChooseAnyDate` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        // Six required INTEGER columns besides id. Renaming one means changing this statement, its
        // validation block and the entity together, because the names are matched exactly.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `BoundsEntity` (`id` INTEGER NOT NULL, `adultsmax` INTEGER NOT NULL, `adultsmin` INTEGER NOT NULL, `childmax` INTEGER NOT NULL, `childmin` INTEGER NOT NULL, `childAgesmax` INTEGER NOT NULL, `childAgesmin` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        // AUTOINCREMENT makes SQLite pick id values it never reuses, even after rows are deleted.
        // clearAllTables deletes rows without dropping the table, so ids after a clear keep
        // climbing from the previous maximum.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `RegionStatisticEntity` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `regionId` INTEGER NOT NULL, `minPrice` INTEGER NOT NULL, `popularity` INTEGER NOT NULL)");
        // Carries the same two required flow columns as the country and region tables, next to a
        // required name.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `VisaTypeEntity` (`id` INTEGER NOT NULL, `name` TEXT NOT NULL, `supportsHotelFlow` INTEGER NOT NULL, `supportsTourFlow` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        // cityFrom, cityTo and cityIn are required text, while every contact channel column may be
        // null. isCallbackAvailable is the only required INTEGER besides id.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `HelpEntity` (`id` INTEGER NOT NULL, `city` TEXT, `cityFrom` TEXT NOT NULL, `cityTo` TEXT NOT NULL, `cityIn` TEXT NOT NULL, `cityNumber` TEXT, `mobilePhones` TEXT, `whatsApp` TEXT, `skype` TEXT, `email` TEXT, `viber` TEXT, `telegram` TEXT, `qualityControl` TEXT, `onlineDepartmentWhatsapp` TEXT, `isCallbackAvailable` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        // The key column is idOffice rather than id, and SQLite assigns it through AUTOINCREMENT.
        // latitude and longitude are nullable REAL columns.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `HelpOfficeEntity` (`idOffice` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `cityId` INTEGER NOT NULL, `address` TEXT, `isOpen` INTEGER, `latitude` REAL, `longitude` REAL)");
        // Keyed by its own AUTOINCREMENT column idHoliday. cityId is the only other required
        // column, and every date and time value is nullable TEXT.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `HolidayScheduleEntity` (`idHoliday` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `cityId` INTEGER NOT NULL, `dateFrom` TEXT, `dateTo` TEXT, `isWorking` INTEGER, `workTimeFrom` TEXT, `workTimeTo` TEXT, `workTimeCustom` TEXT, `holidayDateFrom` TEXT, `holidayDateTo` TEXT)");
        // weekdays, saturday and sunday are each one required TEXT column per row, keyed by an
        // AUTOINCREMENT id.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `WorkingScheduleEntity` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `cityId` INTEGER NOT NULL, `weekdays` TEXT NOT NULL, `saturday` TEXT NOT NULL, `sunday` TEXT NOT NULL)");
        // Two required columns: an INTEGER key and a TEXT name.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `NationalityEntity` (`id` INTEGER NOT NULL, `name` TEXT NOT NULL, PRIMARY KEY(`id`))");
        // Shares several column names with RegionsEntity but has no alias, position or flow
        // columns. Its id is AUTOINCREMENT instead of a plain primary key.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `TempRegionsEntity` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `name` TEXT, `countryId` INTEGER, `isNeedVaccine` INTEGER, `showContactsWhenNotFound` INTEGER NOT NULL)");
        // The widest table, with 21 columns. Name, email, phone, iin, sex, cashback and
        // cashbackCurrency are required, while the manager, messenger and photo columns may be
        // null.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `ProfileEntity` (`id` INTEGER NOT NULL, `secondName` TEXT NOT NULL, `firstName` TEXT NOT NULL, `email` TEXT NOT NULL, `phone` TEXT NOT NULL, `iin` TEXT NOT NULL, `number` TEXT, `nationalityId` INTEGER, `sex` INTEGER NOT NULL, `nationalityName` TEXT, `cashback` INTEGER NOT NULL, `cashbackCurrency` TEXT NOT NULL, `crmId` TEXT, `managerId` INTEGER, `managerFirstName` TEXT, `managerSecondName` TEXT, `whatsAppPhone` TEXT, `managerPhone` TEXT, `telegram` TEXT, `photoLink` TEXT, `welcomeMessage` TEXT, PRIMARY KEY(`id`))");
        // The primary key is id even though it is declared last and the required TEXT column
        // number comes first. Uniqueness is enforced on id only, so two rows can share a number.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `PassportEntity` (`number` TEXT NOT NULL, `secondName` TEXT, `firstName` TEXT, `sex` INTEGER, `birthday` TEXT, `address` TEXT, `iin` TEXT, `series` TEXT, `expirationDate` TEXT, `issuedDate` TEXT, `issued` TEXT, `nationalityId` INTEGER, `isVisible` INTEGER NOT NULL, `id` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        // departCityId is nullable and is also the primary key. Because it is a single INTEGER key
        // column, SQLite makes it an alias of the rowid and fills a NULL insert with a fresh rowid
        // instead of storing NULL.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `AlternativeDirectionsEntity` (`departCityId` INTEGER, `directionIds` TEXT NOT NULL, PRIMARY KEY(`departCityId`))");
        // Keyed by the TEXT column tourId, which is therefore not a rowid alias. The NOT NULL
        // constraint rejects an insert whose tourId is NULL.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `PriceTableEntity` (`tourId` TEXT NOT NULL, `currency` TEXT NOT NULL, `date` TEXT NOT NULL, `isBest` INTEGER NOT NULL, `nights` INTEGER NOT NULL, `operatorId` INTEGER NOT NULL, `price` INTEGER NOT NULL, PRIMARY KEY(`tourId`))");
        // RoomOpenHelper reads this bookkeeping table on later opens and compares the hash stored
        // in it with the hashes passed at the end of createOpenHelper.
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // INSERT OR REPLACE on the fixed id 42 keeps exactly one row, so recreating the tables
        // overwrites the stored hash instead of adding a second row. The string written here is
        // the same one passed as the first hash argument to RoomOpenHelper.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'd452309d18feb757a5d74ea590cd53db')");
      }

      // Used for a destructive rebuild. It drops the 18 entity tables but not room_master_table,
      // whose row createAllTables then overwrites.
      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        // Drops follow the creation order; since no table declares foreign keys, the order has no
        // effect on success.
        _db.execSQL("DROP TABLE IF EXISTS `DepartCitiesEntity`");
        _db.execSQL("DROP TABLE IF EXISTS `CountryEntity`");
        _db.execSQL("DROP TABLE IF EXISTS `RegionsEntity`");
        _db.execSQL("DROP TABLE IF EXISTS `DefaultEntity`");
        _db.execSQL("DROP TABLE IF EXISTS `DirectionsEntity`");
        _db.execSQL("DROP TABLE IF EXISTS `BoundsEntity`");
        _db.execSQL("DROP TABLE IF EXISTS `RegionStatisticEntity`");
        _db.execSQL("DROP TABLE IF EXISTS `VisaTypeEntity`");
        _db.execSQL("DROP TABLE IF EXISTS `HelpEntity`");
        _db.execSQL("DROP TABLE IF EXISTS `HelpOfficeEntity`");
        _db.execSQL("DROP TABLE IF EXISTS `HolidayScheduleEntity`");
        _db.execSQL("DROP TABLE IF EXISTS `WorkingScheduleEntity`");
        _db.execSQL("DROP TABLE IF EXISTS `NationalityEntity`");
        _db.execSQL("DROP TABLE IF EXISTS `TempRegionsEntity`");
        _db.execSQL("DROP TABLE IF EXISTS `ProfileEntity`");
        _db.execSQL("DROP TABLE IF EXISTS `PassportEntity`");
        _db.execSQL("DROP TABLE IF EXISTS `AlternativeDirectionsEntity`");
        _db.execSQL("DROP TABLE IF EXISTS `PriceTableEntity`");
        // mCallbacks can be null when no callbacks were registered, so the loop is guarded, and
        // the same guard appears in onCreate and onOpen.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            // Each callback learns that the earlier data was discarded, and only after all drops
            // have already run.
            mCallbacks.get(_i).onDestructiveMigration(_db);
          }
        }
      }

      // Runs after createAllTables on a new file and only forwards to the callbacks, whose own
      // onCreate sees the tables already in place.
      @Override
      public void onCreate(SupportSQLiteDatabase _db) {
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      // Runs on every successful open, after creation or migration and after validation have
      // passed.
      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // Stores the handle in the base class before anything else, so the base class and the
        // tracker setup on the next line both work against this connection.
        mDatabase = _db;
        // Change tracking is prepared before any callback's onOpen runs, so writes made from a
        // callback are already seen by the tracker.
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      // Runs before any migration step; DBUtil.dropFtsSyncTriggers removes full-text sync triggers
      // so migrations can change tables without those triggers firing.
      @Override
      public void onPreMigrate(SupportSQLiteDatabase _db) {
        DBUtil.dropFtsSyncTriggers(_db);
      }

      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
      }

      // RoomOpenHelper calls this to confirm the file matches the entities. It builds the expected
      // TableInfo for each of the 18 tables in turn and returns at the first difference, so later
      // tables are not checked once one fails.
      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        // Each block has the same shape: a column map, empty foreign-key and index sets, the
        // expected TableInfo, the live TableInfo and an equality test. The map is sized to the
        // column count, here 7.
        final HashMap<String, TableInfo.Column> _columnsDepartCitiesEntity = new HashMap<String, TableInfo.Column>(7);
        // TableInfo.Column takes name, type, notNull, primary-key position (0 for none, 1 for the
        // first key column), default value and origin. id is NOT NULL with key position 1,
        // matching PRIMARY KEY(`id`).
        _columnsDepartCitiesEntity.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDepartCitiesEntity.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDepartCitiesEntity.put("alias", new TableInfo.Column("alias", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDepartCitiesEntity.put("countryId", new TableInfo.Column("countryId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // notNull false matches the missing NOT NULL in the CREATE statement; changing either side
        // alone makes validation fail on the next open.
        _columnsDepartCitiesEntity.put("nameGenitive", new TableInfo.Column("nameGenitive", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDepartCitiesEntity.put("countryCode", new TableInfo.Column("countryCode", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDepartCitiesEntity.put("alternativeId", new TableInfo.Column("alternativeId", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // Empty sets record that this table declares no foreign keys and no indices; every table
        // below does the same.
        final HashSet<TableInfo.ForeignKey> _foreignKeysDepartCitiesEntity = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesDepartCitiesEntity = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoDepartCitiesEntity = new TableInfo("DepartCitiesEntity", _columnsDepartCitiesEntity, _foreignKeysDepartCitiesEntity, _indicesDepartCitiesEntity);
        // Reads the live column, foreign-key and index definitions of the named table from the
        // opened database.
        final TableInfo _existingDepartCitiesEntity = TableInfo.read(_db, "DepartCitiesEntity");
        // A difference in any column's type, nullability or key position makes the two
        // descriptions unequal.
        if (!_infoDepartCitiesEntity.equals(_existingDepartCitiesEntity)) {
          // The message names the table and its entity class and prints both descriptions, so the
          // differing column can be found. RoomOpenHelper stops the open when the result is false.
          return new RoomOpenHelper.ValidationResult(false, "DepartCitiesEntity(kz.dalbera.data.storage.database.entity.directions.DepartCitiesEntity).\n"
                  + " Expected:\n" + _infoDepartCitiesEntity + "\n"
                  + " Found:\n" + _existingDepartCitiesEntity);
        }
        // Twelve columns. countryCode is required here but nullable in DepartCitiesEntity, so a
        // shared column name does not mean shared rules.
        final HashMap<String, TableInfo.Column> _columnsCountryEntity = new HashMap<String, TableInfo.Column>(12);
        _columnsCountryEntity.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCountryEntity.put("toPretext", new TableInfo.Column("toPretext", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCountryEntity.put("nameAccusative", new TableInfo.Column("nameAccusative", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCountryEntity.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCountryEntity.put("alias", new TableInfo.Column("alias", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCountryEntity.put("position", new TableInfo.Column("position", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCountryEntity.put("visaType", new TableInfo.Column("visaType", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCountryEntity.put("countryCode", new TableInfo.Column("countryCode", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCountryEntity.put("isNeedVaccine", new TableInfo.Column("isNeedVaccine", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCountryEntity.put("entryRulesViewUrl", new TableInfo.Column("entryRulesViewUrl", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCountryEntity.put("supportsHotelFlow", new TableInfo.Column("supportsHotelFlow", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCountryEntity.put("supportsTourFlow", new TableInfo.Column("supportsTourFlow", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysCountryEntity = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesCountryEntity = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoCountryEntity = new TableInfo("CountryEntity", _columnsCountryEntity, _foreignKeysCountryEntity, _indicesCountryEntity);
        final TableInfo _existingCountryEntity = TableInfo.read(_db, "CountryEntity");
        if (!_infoCountryEntity.equals(_existingCountryEntity)) {
          return new RoomOpenHelper.ValidationResult(false, "CountryEntity(kz.dalbera.data.storage.database.entity.directions.CountryEntity).\n"
                  + " Expected:\n" + _infoCountryEntity + "\n"
                  + " Found:\n" + _existingCountryEntity);
        }
        // Nine columns. name, countryId, alias and isNeedVaccine are optional, while position and
        // the three flag columns are required.
        final HashMap<String, TableInfo.Column> _columnsRegionsEntity = new HashMap<String, TableInfo.Column>(9);
        _columnsRegionsEntity.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRegionsEntity.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRegionsEntity.put("countryId", new TableInfo.Column("countryId", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRegionsEntity.put("alias", new TableInfo.Column("alias", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRegionsEntity.put("position", new TableInfo.Column("position", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRegionsEntity.put("isNeedVaccine", new TableInfo.Column("isNeedVaccine", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRegionsEntity.put("showContactsWhenNotFound", new TableInfo.Column("showContactsWhenNotFound", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRegionsEntity.put("supportsHotelFlow", new TableInfo.Column("supportsHotelFlow", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRegionsEntity.put("supportsTourFlow", new TableInfo.Column("supportsTourFlow", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysRegionsEntity = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesRegionsEntity = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoRegionsEntity = new TableInfo("RegionsEntity", _columnsRegionsEntity, _foreignKeysRegionsEntity, _indicesRegionsEntity);
        final TableInfo _existingRegionsEntity = TableInfo.read(_db, "RegionsEntity");
        if (!_infoRegionsEntity.equals(_existingRegionsEntity)) {
          return new RoomOpenHelper.ValidationResult(false, "RegionsEntity(kz.dalbera.data.storage.database.entity.directions.RegionsEntity).\n"
                  + " Expected:\n" + _infoRegionsEntity + "\n"
                  + " Found:\n" + _existingRegionsEntity);
        }
        // All fifteen columns are notNull true, so DefaultEntity has no optional field. max and
        // min are quoted with backticks in the CREATE statement, so naming columns like SQL
        // functions causes no parse problem.
        final HashMap<String, TableInfo.Column> _columnsDefaultEntity = new HashMap<String, TableInfo.Column>(15);
        _columnsDefaultEntity.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDefaultEntity.put("departCityId", new TableInfo.Column("departCityId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDefaultEntity.put("countryId", new TableInfo.Column("countryId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDefaultEntity.put("dateFrom", new TableInfo.Column("dateFrom", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDefaultEntity.put("touristAdult", new TableInfo.Column("touristAdult", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDefaultEntity.put("touristChildren", new TableInfo.Column("touristChildren", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDefaultEntity.put("regionIdList", new TableInfo.Column("regionIdList", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDefaultEntity.put("starsList", new TableInfo.Column("starsList", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDefaultEntity.put("mealsIds", new TableInfo.Column("mealsIds", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDefaultEntity.put("isFlex", new TableInfo.Column("isFlex", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDefaultEntity.put("hotelId", new TableInfo.Column("hotelId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDefaultEntity.put("hotelName", new TableInfo.Column("hotelName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDefaultEntity.put("isSplitRoom", new TableInfo.Column("isSplitRoom", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDefaultEntity.put("max", new TableInfo.Column("max", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDefaultEntity.put("min", new TableInfo.Column("min", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysDefaultEntity = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesDefaultEntity = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoDefaultEntity = new TableInfo("DefaultEntity", _columnsDefaultEntity, _foreignKeysDefaultEntity, _indicesDefaultEntity);
        final TableInfo _existingDefaultEntity = TableInfo.read(_db, "DefaultEntity");
        if (!_infoDefaultEntity.equals(_existingDefaultEntity)) {
          return new RoomOpenHelper.ValidationResult(false, "DefaultEntity(kz.dalbera.data.storage.database.entity.DefaultEntity).\n"
                  + " Expected:\n" + _infoDefaultEntity + "\n"
                  + " Found:\n" + _existingDefaultEntity);
        }
        // Twelve columns; days, dates and minStartDate are the only nullable ones.
        final HashMap<String, TableInfo.Column> _columnsDirectionsEntity = new HashMap<String, TableInfo.Column>(12);
        _columnsDirectionsEntity.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDirectionsEntity.put("countryId", new TableInfo.Column("countryId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDirectionsEntity.put("departCityId", new TableInfo.Column("departCityId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDirectionsEntity.put("regionsId", new TableInfo.Column("regionsId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDirectionsEntity.put("nights", new TableInfo.Column("nights", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDirectionsEntity.put("days", new TableInfo.Column("days", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDirectionsEntity.put("directionId", new TableInfo.Column("directionId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDirectionsEntity.put("dates", new TableInfo.Column("dates", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDirectionsEntity.put("minPrice", new TableInfo.Column("minPrice", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDirectionsEntity.put("minStartDate", new TableInfo.Column("minStartDate", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDirectionsEntity.put("popularity", new TableInfo.Column("popularity", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDirectionsEntity.put("canChooseAnyDate", new TableInfo.Column("canChooseAnyDate", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysDirectionsEntity = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesDirectionsEntity = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoDirectionsEntity = new TableInfo("DirectionsEntity", _columnsDirectionsEntity, _foreignKeysDirectionsEntity, _indicesDirectionsEntity);
        final TableInfo _existingDirectionsEntity = TableInfo.read(_db, "DirectionsEntity");
        if (!_infoDirectionsEntity.equals(_existingDirectionsEntity)) {
          return new RoomOpenHelper.ValidationResult(false, "DirectionsEntity(kz.dalbera.data.storage.database.entity.directions.DirectionsEntity).\n"
                  + " Expected:\n" + _infoDirectionsEntity + "\n"
                  + " Found:\n" + _existingDirectionsEntity);
        }
        // All seven columns are required, and id holds key position 1.
        final HashMap<String, TableInfo.Column> _columnsBoundsEntity = new HashMap<String, TableInfo.Column>(7);
        _columnsBoundsEntity.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBoundsEntity.put("adultsmax", new TableInfo.Column("adultsmax", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBoundsEntity.put("adultsmin", new TableInfo.Column("adultsmin", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBoundsEntity.put("childmax", new TableInfo.Column("childmax", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBoundsEntity.put("childmin", new TableInfo.Column("childmin", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBoundsEntity.put("childAgesmax", new TableInfo.Column("childAgesmax", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBoundsEntity.put("childAgesmin", new TableInfo.Column("childAgesmin", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysBoundsEntity = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesBoundsEntity = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoBoundsEntity = new TableInfo("BoundsEntity", _columnsBoundsEntity, _foreignKeysBoundsEntity, _indicesBoundsEntity);
        final TableInfo _existingBoundsEntity = TableInfo.read(_db, "BoundsEntity");
        if (!_infoBoundsEntity.equals(_existingBoundsEntity)) {
          return new RoomOpenHelper.ValidationResult(false, "BoundsEntity(kz.dalbera.data.storage.database.entity.all.BoundsEntity).\n"
                  + " Expected:\n" + _infoBoundsEntity + "\n"
                  + " Found:\n" + _existingBoundsEntity);
        }
        // AUTOINCREMENT itself is not part of this description. Only the INTEGER type, notNull and
        // key position 1 of id are compared, so dropping the keyword from the table would not be
        // caught here.
        final HashMap<String, TableInfo.Column> _columnsRegionStatisticEntity = new HashMap<String, TableInfo.Column>(4);
        _columnsRegionStatisticEntity.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRegionStatisticEntity.put("regionId", new TableInfo.Column("regionId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRegionStatisticEntity.put("minPrice", new TableInfo.Column("minPrice", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRegionStatisticEntity.put("popularity", new TableInfo.Column("popularity", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysRegionStatisticEntity = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesRegionStatisticEntity = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoRegionStatisticEntity = new TableInfo("RegionStatisticEntity", _columnsRegionStatisticEntity, _foreignKeysRegionStatisticEntity, _indicesRegionStatisticEntity);
        final TableInfo _existingRegionStatisticEntity = TableInfo.read(_db, "RegionStatisticEntity");
        if (!_infoRegionStatisticEntity.equals(_existingRegionStatisticEntity)) {
          return new RoomOpenHelper.ValidationResult(false, "RegionStatisticEntity(kz.dalbera.data.storage.database.entity.directions.RegionStatisticEntity).\n"
                  + " Expected:\n" + _infoRegionStatisticEntity + "\n"
                  + " Found:\n" + _existingRegionStatisticEntity);
        }
        // Four required columns, matching the four NOT NULL columns in the CREATE statement.
        final HashMap<String, TableInfo.Column> _columnsVisaTypeEntity = new HashMap<String, TableInfo.Column>(4);
        _columnsVisaTypeEntity.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVisaTypeEntity.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVisaTypeEntity.put("supportsHotelFlow", new TableInfo.Column("supportsHotelFlow", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVisaTypeEntity.put("supportsTourFlow", new TableInfo.Column("supportsTourFlow", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysVisaTypeEntity = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesVisaTypeEntity = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoVisaTypeEntity = new TableInfo("VisaTypeEntity", _columnsVisaTypeEntity, _foreignKeysVisaTypeEntity, _indicesVisaTypeEntity);
        final TableInfo _existingVisaTypeEntity = TableInfo.read(_db, "VisaTypeEntity");
        if (!_infoVisaTypeEntity.equals(_existingVisaTypeEntity)) {
          return new RoomOpenHelper.ValidationResult(false, "VisaTypeEntity(kz.dalbera.data.storage.database.entity.all.VisaTypeEntity).\n"
                  + " Expected:\n" + _infoVisaTypeEntity + "\n"
                  + " Found:\n" + _existingVisaTypeEntity);
        }
        // Fifteen columns. Besides id, only cityFrom, cityTo, cityIn and isCallbackAvailable are
        // required.
        final HashMap<String, TableInfo.Column> _columnsHelpEntity = new HashMap<String, TableInfo.Column>(15);
        _columnsHelpEntity.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHelpEntity.put("city", new TableInfo.Column("city", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHelpEntity.put("cityFrom", new TableInfo.Column("cityFrom", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHelpEntity.put("cityTo", new TableInfo.Column("cityTo", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHelpEntity.put("cityIn", new TableInfo.Column("cityIn", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHelpEntity.put("cityNumber", new TableInfo.Column("cityNumber", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHelpEntity.put("mobilePhones", new TableInfo.Column("mobilePhones", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHelpEntity.put("whatsApp", new TableInfo.Column("whatsApp", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHelpEntity.put("skype", new TableInfo.Column("skype", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHelpEntity.put("email", new TableInfo.Column("email", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHelpEntity.put("viber", new TableInfo.Column("viber", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHelpEntity.put("telegram", new TableInfo.Column("telegram", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHelpEntity.put("qualityControl", new TableInfo.Column("qualityControl", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHelpEntity.put("onlineDepartmentWhatsapp", new TableInfo.Column("onlineDepartmentWhatsapp", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHelpEntity.put("isCallbackAvailable", new TableInfo.Column("isCallbackAvailable", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysHelpEntity = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesHelpEntity = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoHelpEntity = new TableInfo("HelpEntity", _columnsHelpEntity, _foreignKeysHelpEntity, _indicesHelpEntity);
        final TableInfo _existingHelpEntity = TableInfo.read(_db, "HelpEntity");
        if (!_infoHelpEntity.equals(_existingHelpEntity)) {
          return new RoomOpenHelper.ValidationResult(false, "HelpEntity(kz.dalbera.data.storage.database.entity.help.HelpEntity).\n"
                  + " Expected:\n" + _infoHelpEntity + "\n"
                  + " Found:\n" + _existingHelpEntity);
        }
        // Key position 1 sits on idOffice, because this table has no id column.
        final HashMap<String, TableInfo.Column> _columnsHelpOfficeEntity = new HashMap<String, TableInfo.Column>(6);
        _columnsHelpOfficeEntity.put("idOffice", new TableInfo.Column("idOffice", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHelpOfficeEntity.put("cityId", new TableInfo.Column("cityId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHelpOfficeEntity.put("address", new TableInfo.Column("address", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHelpOfficeEntity.put("isOpen", new TableInfo.Column("isOpen", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // REAL type for the coordinates; a live column typed INTEGER or TEXT would break equality.
        _columnsHelpOfficeEntity.put("latitude", new TableInfo.Column("latitude", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHelpOfficeEntity.put("longitude", new TableInfo.Column("longitude", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysHelpOfficeEntity = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesHelpOfficeEntity = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoHelpOfficeEntity = new TableInfo("HelpOfficeEntity", _columnsHelpOfficeEntity, _foreignKeysHelpOfficeEntity, _indicesHelpOfficeEntity);
        final TableInfo _existingHelpOfficeEntity = TableInfo.read(_db, "HelpOfficeEntity");
        if (!_infoHelpOfficeEntity.equals(_existingHelpOfficeEntity)) {
          return new RoomOpenHelper.ValidationResult(false, "HelpOfficeEntity(kz.dalbera.data.storage.database.entity.help.HelpOfficeEntity).\n"
                  + " Expected:\n" + _infoHelpOfficeEntity + "\n"
                  + " Found:\n" + _existingHelpOfficeEntity);
        }
        // Ten columns keyed by idHoliday; only it and cityId are notNull.
        final HashMap<String, TableInfo.Column> _columnsHolidayScheduleEntity = new HashMap<String, TableInfo.Column>(10);
        _columnsHolidayScheduleEntity.put("idHoliday", new TableInfo.Column("idHoliday", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHolidayScheduleEntity.put("cityId", new TableInfo.Column("cityId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHolidayScheduleEntity.put("dateFrom", new TableInfo.Column("dateFrom", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHolidayScheduleEntity.put("dateTo", new TableInfo.Column("dateTo", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHolidayScheduleEntity.put("isWorking", new TableInfo.Column("isWorking", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHolidayScheduleEntity.put("workTimeFrom", new TableInfo.Column("workTimeFrom", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHolidayScheduleEntity.put("workTimeTo", new TableInfo.Column("workTimeTo", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHolidayScheduleEntity.put("workTimeCustom", new TableInfo.Column("workTimeCustom", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHolidayScheduleEntity.put("holidayDateFrom", new TableInfo.Column("holidayDateFrom", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHolidayScheduleEntity.put("holidayDateTo", new TableInfo.Column("holidayDateTo", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysHolidayScheduleEntity = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesHolidayScheduleEntity = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoHolidayScheduleEntity = new TableInfo("HolidayScheduleEntity", _columnsHolidayScheduleEntity, _foreignKeysHolidayScheduleEntity, _indicesHolidayScheduleEntity);
        final TableInfo _existingHolidayScheduleEntity = TableInfo.read(_db, "HolidayScheduleEntity");
        if (!_infoHolidayScheduleEntity.equals(_existingHolidayScheduleEntity)) {
          return new RoomOpenHelper.ValidationResult(false, "HolidayScheduleEntity(kz.dalbera.data.storage.database.entity.help.HolidayScheduleEntity).\n"
                  + " Expected:\n" + _infoHolidayScheduleEntity + "\n"
                  + " Found:\n" + _existingHolidayScheduleEntity);
        }
        // Five required columns keyed by an AUTOINCREMENT id.
        final HashMap<String, TableInfo.Column> _columnsWorkingScheduleEntity = new HashMap<String, TableInfo.Column>(5);
        _columnsWorkingScheduleEntity.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWorkingScheduleEntity.put("cityId", new TableInfo.Column("cityId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWorkingScheduleEntity.put("weekdays", new TableInfo.Column("weekdays", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWorkingScheduleEntity.put("saturday", new TableInfo.Column("saturday", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWorkingScheduleEntity.put("sunday", new TableInfo.Column("sunday", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysWorkingScheduleEntity = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesWorkingScheduleEntity = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoWorkingScheduleEntity = new TableInfo("WorkingScheduleEntity", _columnsWorkingScheduleEntity, _foreignKeysWorkingScheduleEntity, _indicesWorkingScheduleEntity);
        final TableInfo _existingWorkingScheduleEntity = TableInfo.read(_db, "WorkingScheduleEntity");
        if (!_infoWorkingScheduleEntity.equals(_existingWorkingScheduleEntity)) {
          return new RoomOpenHelper.ValidationResult(false, "WorkingScheduleEntity(kz.dalbera.data.storage.database.entity.help.WorkingScheduleEntity).\n"
                  + " Expected:\n" + _infoWorkingScheduleEntity + "\n"
                  + " Found:\n" + _existingWorkingScheduleEntity);
        }
        // Two required columns, the smallest expected shape in this method.
        final HashMap<String, TableInfo.Column> _columnsNationalityEntity = new HashMap<String, TableInfo.Column>(2);
        _columnsNationalityEntity.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNationalityEntity.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysNationalityEntity = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesNationalityEntity = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoNationalityEntity = new TableInfo("NationalityEntity", _columnsNationalityEntity, _foreignKeysNationalityEntity, _indicesNationalityEntity);
        final TableInfo _existingNationalityEntity = TableInfo.read(_db, "NationalityEntity");
        if (!_infoNationalityEntity.equals(_existingNationalityEntity)) {
          return new RoomOpenHelper.ValidationResult(false, "NationalityEntity(kz.dalbera.data.storage.database.entity.all.NationalityEntity).\n"
                  + " Expected:\n" + _infoNationalityEntity + "\n"
                  + " Found:\n" + _existingNationalityEntity);
        }
        // Five columns. showContactsWhenNotFound is required, while name, countryId and
        // isNeedVaccine are optional.
        final HashMap<String, TableInfo.Column> _columnsTempRegionsEntity = new HashMap<String, TableInfo.Column>(5);
        _columnsTempRegionsEntity.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTempRegionsEntity.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTempRegionsEntity.put("countryId", new TableInfo.Column("countryId", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTempRegionsEntity.put("isNeedVaccine", new TableInfo.Column("isNeedVaccine", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTempRegionsEntity.put("showContactsWhenNotFound", new TableInfo.Column("showContactsWhenNotFound", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTempRegionsEntity = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTempRegionsEntity = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTempRegionsEntity = new TableInfo("TempRegionsEntity", _columnsTempRegionsEntity, _foreignKeysTempRegionsEntity, _indicesTempRegionsEntity);
        final TableInfo _existingTempRegionsEntity = TableInfo.read(_db, "TempRegionsEntity");
        if (!_infoTempRegionsEntity.equals(_existingTempRegionsEntity)) {
          return new RoomOpenHelper.ValidationResult(false, "TempRegionsEntity(kz.dalbera.data.storage.database.entity.directions.TempRegionsEntity).\n"
                  + " Expected:\n" + _infoTempRegionsEntity + "\n"
                  + " Found:\n" + _existingTempRegionsEntity);
        }
        // The initial capacity of 21 equals the number of ProfileEntity columns put below.
        final HashMap<String, TableInfo.Column> _columnsProfileEntity = new HashMap<String, TableInfo.Column>(21);
        _columnsProfileEntity.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProfileEntity.put("secondName", new TableInfo.Column("secondName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProfileEntity.put("firstName", new TableInfo.Column("firstName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProfileEntity.put("email", new TableInfo.Column("email", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProfileEntity.put("phone", new TableInfo.Column("phone", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProfileEntity.put("iin", new TableInfo.Column("iin", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProfileEntity.put("number", new TableInfo.Column("number", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProfileEntity.put("nationalityId", new TableInfo.Column("nationalityId", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProfileEntity.put("sex", new TableInfo.Column("sex", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProfileEntity.put("nationalityName", new TableInfo.Column("nationalityName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProfileEntity.put("cashback", new TableInfo.Column("cashback", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProfileEntity.put("cashbackCurrency", new TableInfo.Column("cashbackCurrency", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProfileEntity.put("crmId", new TableInfo.Column("crmId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProfileEntity.put("managerId", new TableInfo.Column("managerId", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProfileEntity.put("managerFirstName", new TableInfo.Column("managerFirstName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProfileEntity.put("managerSecondName", new TableInfo.Column("managerSecondName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProfileEntity.put("whatsAppPhone", new TableInfo.Column("whatsAppPhone", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProfileEntity.put("managerPhone", new TableInfo.Column("managerPhone", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProfileEntity.put("telegram", new TableInfo.Column("telegram", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProfileEntity.put("photoLink", new TableInfo.Column("photoLink", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProfileEntity.put("welcomeMessage", new TableInfo.Column("welcomeMessage", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysProfileEntity = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesProfileEntity = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoProfileEntity = new TableInfo("ProfileEntity", _columnsProfileEntity, _foreignKeysProfileEntity, _indicesProfileEntity);
        final TableInfo _existingProfileEntity = TableInfo.read(_db, "ProfileEntity");
        if (!_infoProfileEntity.equals(_existingProfileEntity)) {
          return new RoomOpenHelper.ValidationResult(false, "ProfileEntity(kz.dalbera.data.storage.database.entity.user.ProfileEntity).\n"
                  + " Expected:\n" + _infoProfileEntity + "\n"
                  + " Found:\n" + _existingProfileEntity);
        }
        // The map is keyed by column name, so listing id last, as the CREATE statement does, has
        // no effect on equality. What matters is that id has key position 1 and number has 0.
        final HashMap<String, TableInfo.Column> _columnsPassportEntity = new HashMap<String, TableInfo.Column>(14);
        _columnsPassportEntity.put("number", new TableInfo.Column("number", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPassportEntity.put("secondName", new TableInfo.Column("secondName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPassportEntity.put("firstName", new TableInfo.Column("firstName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPassportEntity.put("sex", new TableInfo.Column("sex", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPassportEntity.put("birthday", new TableInfo.Column("birthday", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPassportEntity.put("address", new TableInfo.Column("address", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPassportEntity.put("iin", new TableInfo.Column("iin", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPassportEntity.put("series", new TableInfo.Column("series", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPassportEntity.put("expirationDate", new TableInfo.Column("expirationDate", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPassportEntity.put("issuedDate", new TableInfo.Column("issuedDate", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPassportEntity.put("issued", new TableInfo.Column("issued", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPassportEntity.put("nationalityId", new TableInfo.Column("nationalityId", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPassportEntity.put("isVisible", new TableInfo.Column("isVisible", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPassportEntity.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysPassportEntity = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesPassportEntity = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoPassportEntity = new TableInfo("PassportEntity", _columnsPassportEntity, _foreignKeysPassportEntity, _indicesPassportEntity);
        final TableInfo _existingPassportEntity = TableInfo.read(_db, "PassportEntity");
        if (!_infoPassportEntity.equals(_existingPassportEntity)) {
          return new RoomOpenHelper.ValidationResult(false, "PassportEntity(kz.dalbera.data.storage.database.entity.user.PassportEntity).\n"
                  + " Expected:\n" + _infoPassportEntity + "\n"
                  + " Found:\n" + _existingPassportEntity);
        }
        final HashMap<String, TableInfo.Column> _columnsAlternativeDirectionsEntity = new HashMap<String, TableInfo.Column>(2);
        // notNull is false yet key position is 1, matching the nullable INTEGER key declared in
        // the CREATE statement.
        _columnsAlternativeDirectionsEntity.put("departCityId", new TableInfo.Column("departCityId", "INTEGER", false, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAlternativeDirectionsEntity.put("directionIds", new TableInfo.Column("directionIds", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysAlternativeDirectionsEntity = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesAlternativeDirectionsEntity = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoAlternativeDirectionsEntity = new TableInfo("AlternativeDirectionsEntity", _columnsAlternativeDirectionsEntity, _foreignKeysAlternativeDirectionsEntity, _indicesAlternativeDirectionsEntity);
        final TableInfo _existingAlternativeDirectionsEntity = TableInfo.read(_db, "AlternativeDirectionsEntity");
        if (!_infoAlternativeDirectionsEntity.equals(_existingAlternativeDirectionsEntity)) {
          return new RoomOpenHelper.ValidationResult(false, "AlternativeDirectionsEntity(kz.dalbera.data.storage.database.entity.directions.AlternativeDirectionsEntity).\n"
                  + " Expected:\n" + _infoAlternativeDirectionsEntity + "\n"
                  + " Found:\n" + _existingAlternativeDirectionsEntity);
        }
        final HashMap<String, TableInfo.Column> _columnsPriceTableEntity = new HashMap<String, TableInfo.Column>(7);
        // A TEXT column with key position 1; every other table in this schema is keyed by an
        // INTEGER column.
        _columnsPriceTableEntity.put("tourId", new TableInfo.Column("tourId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPriceTableEntity.put("currency", new TableInfo.Column("currency", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPriceTableEntity.put("date", new TableInfo.Column("date", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPriceTableEntity.put("isBest", new TableInfo.Column("isBest", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPriceTableEntity.put("nights", new TableInfo.Column("nights", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPriceTableEntity.put("operatorId", new TableInfo.Column("operatorId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPriceTableEntity.put("price", new TableInfo.Column("price", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysPriceTableEntity = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesPriceTableEntity = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoPriceTableEntity = new TableInfo("PriceTableEntity", _columnsPriceTableEntity, _foreignKeysPriceTableEntity, _indicesPriceTableEntity);
        final TableInfo _existingPriceTableEntity = TableInfo.read(_db, "PriceTableEntity");
        if (!_infoPriceTableEntity.equals(_existingPriceTableEntity)) {
          // The entity class named in this message sits under
          // kz.dalbera.data.network.model.calendar, not under the storage entity packages named in
          // the other messages.
          return new RoomOpenHelper.ValidationResult(false, "PriceTableEntity(kz.dalbera.data.network.model.calendar.PriceTableEntity).\n"
                  + " Expected:\n" + _infoPriceTableEntity + "\n"
                  + " Found:\n" + _existingPriceTableEntity);
        }
        // Reached only when all 18 tables matched; the null message goes with the success flag.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "d452309d18feb757a5d74ea590cd53db", "64948da933813cc01070284087509f84");
    // Combines the configuration's context and file name with the delegate callback. Through that
    // callback the helper drives createAllTables, migrations, validation and onOpen.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    // The factory comes from the configuration, so whoever built the configuration chooses which
    // SQLite implementation backs the database, not this class.
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  // Called by the base class to build the tracker that reports table changes to observers of
  // queries.
  @Override
  protected InvalidationTracker createInvalidationTracker() {
    // Both maps are empty because no table has a full-text shadow table and no views are defined,
    // so every name passed below is a plain table.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // Names the same 18 tables as createAllTables, in the same order. A table left off this list
    // would raise no invalidation events, so observed queries on it would not refresh after
    // writes.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "DepartCitiesEntity","CountryEntity","RegionsEntity","DefaultEntity","DirectionsEntity","BoundsEntity","RegionStatisticEntity","VisaTypeEntity","HelpEntity","HelpOfficeEntity","HolidayScheduleEntity","WorkingScheduleEntity","NationalityEntity","TempRegionsEntity","ProfileEntity","PassportEntity","AlternativeDirectionsEntity","PriceTableEntity");
  }

  // Deletes every row of the 18 tables but keeps the tables, then compacts the file.
  // room_master_table is not touched, so the stored hash survives.
  @Override
  public void clearAllTables() {
    // Rejects calls from the main thread unless the configuration allows main-thread queries,
    // since the deletes and VACUUM can take a long time.
    super.assertNotMainThread();
    // Getting the writable database opens the file if needed, which can run creation, migration
    // and validation before any delete.
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // Uses the base class's transaction methods rather than the raw handle's, keeping the base
      // class's own transaction handling in step with these writes.
      super.beginTransaction();
      // DELETE without WHERE removes all rows. SQLite's AUTOINCREMENT counters are not reset by
      // it, so new ids in those tables continue past the old maximum.
      _db.execSQL("DELETE FROM `DepartCitiesEntity`");
      _db.execSQL("DELETE FROM `CountryEntity`");
      _db.execSQL("DELETE FROM `RegionsEntity`");
      _db.execSQL("DELETE FROM `DefaultEntity`");
      _db.execSQL("DELETE FROM `DirectionsEntity`");
      _db.execSQL("DELETE FROM `BoundsEntity`");
      _db.execSQL("DELETE FROM `RegionStatisticEntity`");
      _db.execSQL("DELETE FROM `VisaTypeEntity`");
      _db.execSQL("DELETE FROM `HelpEntity`");
      _db.execSQL("DELETE FROM `HelpOfficeEntity`");
      _db.execSQL("DELETE FROM `HolidayScheduleEntity`");
      _db.execSQL("DELETE FROM `WorkingScheduleEntity`");
      _db.execSQL("DELETE FROM `NationalityEntity`");
      _db.execSQL("DELETE FROM `TempRegionsEntity`");
      _db.execSQL("DELETE FROM `ProfileEntity`");
      _db.execSQL("DELETE FROM `PassportEntity`");
      _db.execSQL("DELETE FROM `AlternativeDirectionsEntity`");
      _db.execSQL("DELETE FROM `PriceTableEntity`");
      // Marked successful only if all 18 deletes ran. An exception skips this line, and
      // endTransaction then rolls every delete back.
      super.setTransactionSuccessful();
    } finally {
      // Runs after success and after failure, committing or rolling back depending on whether
      // setTransactionSuccessful was reached.
      super.endTransaction();
      // A full WAL checkpoint copies logged changes into the main file before VACUUM, and SQLite
      // ignores it when WAL mode is not in use. The cursor is closed at once because only the side
      // effect is wanted.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // If this call sits inside an outer transaction, the handle still reports one after
      // endTransaction. VACUUM is then skipped, because SQLite refuses to run VACUUM inside a
      // transaction.
      if (!_db.inTransaction()) {
        // Rebuilds the file so the pages freed by the deletes are given back.
        _db.execSQL("VACUUM");
      }
    }
  }

  // Maps each of the 16 DAO interfaces to the converter classes its implementation reports as
  // required. The base class uses this to match them against converters supplied in the
  // configuration.
  @Override
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    // Keys are interface types and values come from the matching implementation's static
    // getRequiredConverters. A new DAO therefore needs an entry here as well as a field and a
    // getter below.
    _typeConvertersMap.put(NationalityDao.class, NationalityDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(PassportDao.class, PassportDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(ProfileDao.class, ProfileDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(DefaultDataDao.class, DefaultDataDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(RegionInfoDao.class, RegionInfoDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(TempRegionInfoDao.class, TempRegionInfoDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(CountryInfoDao.class, CountryInfoDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(DirectionInfoDao.class, DirectionInfoDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(DepartCitiesDao.class, DepartCitiesDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(VisaTypesDao.class, VisaTypesDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(HelpOfficeDao.class, HelpOfficeDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(HelpDao.class, HelpDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(HolidayScheduleDao.class, HolidayScheduleDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(HelpScheduleDao.class, HelpScheduleDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(AlternativeDirectionsDao.class, AlternativeDirectionsDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(PriceTableCacheDao.class, PriceTableCacheDao_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }

  // Returns an empty set because the database declares no auto-migration spec classes.
  @Override
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    return _autoMigrationSpecsSet;
  }

  // Returns no migrations whatever spec map is given, so any version change must be covered by
  // migrations in the configuration or by a destructive rebuild.
  @Override
  public List<Migration> getAutoMigrations(
      Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecsMap) {
    return Arrays.asList();
  }

  // Builds the DAO lazily with double-checked locking on this database object. The first caller
  // sees null, takes the lock, sees null again, constructs NationalityDao_Impl with this database
  // and stores it. A second caller that had also seen null waits for the lock, then finds the
  // field set and returns the same object. Later calls return straight from the unlocked read.
  @Override
  public NationalityDao getNationalityDao() {
    // The unlocked fast path; it is sound only because the field is volatile.
    if (_nationalityDao != null) {
      return _nationalityDao;
    } else {
      // The lock is this database object, shared by every DAO getter, so two different DAOs are
      // never constructed at the same moment.
      synchronized(this) {
        // Checked again under the lock, because another thread may have filled the field between
        // the unlocked read and taking the lock.
        if(_nationalityDao == null) {
          _nationalityDao = new NationalityDao_Impl(this);
        }
        // Returned while still holding the lock, so the caller gets whichever instance the winning
        // thread stored.
        return _nationalityDao;
      }
    }
  }

  // Follows the same pattern for _passportDao; the PassportDao_Impl it builds is tied to this
  // database instance.
  @Override
  public PassportDao getPassportDao() {
    if (_passportDao != null) {
      return _passportDao;
    } else {
      synchronized(this) {
        if(_passportDao == null) {
          _passportDao = new PassportDao_Impl(this);
        }
        return _passportDao;
      }
    }
  }

  // Two threads racing here may both pass the unlocked check, but only the first one inside the
  // lock constructs ProfileDao_Impl. The other finds the field set and returns it.
  @Override
  public ProfileDao getProfileDao() {
    if (_profileDao != null) {
      return _profileDao;
    } else {
      synchronized(this) {
        if(_profileDao == null) {
          _profileDao = new ProfileDao_Impl(this);
        }
        return _profileDao;
      }
    }
  }

  // Once set, _defaultDataDao is never cleared by this class, so every later call returns on the
  // unlocked read.
  @Override
  public DefaultDataDao getDefaultDataDao() {
    if (_defaultDataDao != null) {
      return _defaultDataDao;
    } else {
      synchronized(this) {
        if(_defaultDataDao == null) {
          _defaultDataDao = new DefaultDataDao_Impl(this);
        }
        return _defaultDataDao;
      }
    }
  }

  // RegionInfoDao_Impl is constructed while the database monitor is held. Its constructor
  // therefore runs with every other DAO getter blocked until it finishes.
  @Override
  public RegionInfoDao getRegionInfoDao() {
    if (_regionInfoDao != null) {
      return _regionInfoDao;
    } else {
      synchronized(this) {
        if(_regionInfoDao == null) {
          _regionInfoDao = new RegionInfoDao_Impl(this);
        }
        return _regionInfoDao;
      }
    }
  }

  // Returns the TempRegionInfoDao cached in _tempRegionInfoDao, creating it under the shared lock
  // on first use.
  @Override
  public TempRegionInfoDao getTempRegionInfoDao() {
    if (_tempRegionInfoDao != null) {
      return _tempRegionInfoDao;
    } else {
      synchronized(this) {
        if(_tempRegionInfoDao == null) {
          _tempRegionInfoDao = new TempRegionInfoDao_Impl(this);
        }
        return _tempRegionInfoDao;
      }
    }
  }

  // The CountryInfoDao_Impl built here receives this database, so it works through the same open
  // helper and tracker created above.
  @Override
  public CountryInfoDao getCountryInfoDao() {
    if (_countryInfoDao != null) {
      return _countryInfoDao;
    } else {
      synchronized(this) {
        if(_countryInfoDao == null) {
          _countryInfoDao = new CountryInfoDao_Impl(this);
        }
        return _countryInfoDao;
      }
    }
  }

  // Returns one DirectionInfoDao for the life of this database object, so callers may hold on to
  // it.
  @Override
  public DirectionInfoDao getDirectionInfoDao() {
    if (_directionInfoDao != null) {
      return _directionInfoDao;
    } else {
      synchronized(this) {
        if(_directionInfoDao == null) {
          _directionInfoDao = new DirectionInfoDao_Impl(this);
        }
        return _directionInfoDao;
      }
    }
  }

  // Same lazy creation for DepartCitiesDao; a null field means no caller has asked for it yet.
  @Override
  public DepartCitiesDao getDepartCitiesDao() {
    if (_departCitiesDao != null) {
      return _departCitiesDao;
    } else {
      synchronized(this) {
        if(_departCitiesDao == null) {
          _departCitiesDao = new DepartCitiesDao_Impl(this);
        }
        return _departCitiesDao;
      }
    }
  }

  // The VisaTypesDao_Impl stored here is the only instance handed out by this database object.
  @Override
  public VisaTypesDao getVisaTypesDao() {
    if (_visaTypesDao != null) {
      return _visaTypesDao;
    } else {
      synchronized(this) {
        if(_visaTypesDao == null) {
          _visaTypesDao = new VisaTypesDao_Impl(this);
        }
        return _visaTypesDao;
      }
    }
  }

  // The getter name is plural but it fills and returns _helpOfficeDao, so a change to either name
  // must be made at both sites.
  @Override
  public HelpOfficeDao getHelpOfficesDao() {
    if (_helpOfficeDao != null) {
      return _helpOfficeDao;
    } else {
      synchronized(this) {
        if(_helpOfficeDao == null) {
          _helpOfficeDao = new HelpOfficeDao_Impl(this);
        }
        return _helpOfficeDao;
      }
    }
  }

  // Builds HelpDao_Impl on first use under the shared lock and returns the cached instance
  // afterwards.
  @Override
  public HelpDao getHelpDao() {
    if (_helpDao != null) {
      return _helpDao;
    } else {
      synchronized(this) {
        if(_helpDao == null) {
          _helpDao = new HelpDao_Impl(this);
        }
        return _helpDao;
      }
    }
  }

  // Named without a Dao suffix, yet it returns the HolidayScheduleDao kept in _holidayScheduleDao,
  // using the same double-checked creation.
  @Override
  public HolidayScheduleDao getHelpHolidaySchedule() {
    if (_holidayScheduleDao != null) {
      return _holidayScheduleDao;
    } else {
      synchronized(this) {
        if(_holidayScheduleDao == null) {
          _holidayScheduleDao = new HolidayScheduleDao_Impl(this);
        }
        return _holidayScheduleDao;
      }
    }
  }

  // Returns the HelpScheduleDao cached in _helpScheduleDao, constructing HelpScheduleDao_Impl at
  // most once.
  @Override
  public HelpScheduleDao getHelpScheduleDao() {
    if (_helpScheduleDao != null) {
      return _helpScheduleDao;
    } else {
      synchronized(this) {
        if(_helpScheduleDao == null) {
          _helpScheduleDao = new HelpScheduleDao_Impl(this);
        }
        return _helpScheduleDao;
      }
    }
  }

  // Creates AlternativeDirectionsDao_Impl on first call; any later or concurrent caller receives
  // that same object.
  @Override
  public AlternativeDirectionsDao getAlternativeDirectionsDao() {
    if (_alternativeDirectionsDao != null) {
      return _alternativeDirectionsDao;
    } else {
      synchronized(this) {
        if(_alternativeDirectionsDao == null) {
          _alternativeDirectionsDao = new AlternativeDirectionsDao_Impl(this);
        }
        return _alternativeDirectionsDao;
      }
    }
  }

  // Exposes the cached PriceTableCacheDao under the shorter getter name getPriceTableDao, with the
  // same locking as the other getters.
  @Override
  public PriceTableCacheDao getPriceTableDao() {
    if (_priceTableCacheDao != null) {
      return _priceTableCacheDao;
    } else {
      synchronized(this) {
        if(_priceTableCacheDao == null) {
          _priceTableCacheDao = new PriceTableCacheDao_Impl(this);
        }
        return _priceTableCacheDao;
      }
    }
  }
}
