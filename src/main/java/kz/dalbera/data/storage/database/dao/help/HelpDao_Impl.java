/*
 * Stores and reads HelpEntity rows through Room on a SQLite database, and assembles each row
 * together with the office, holiday and working-schedule rows whose cityId equals that row's id.
 * Writes go through one insertion adapter that binds the fifteen HelpEntity columns in a fixed
 * order, and a shared DELETE statement empties the table. Plain reads map each cursor row to a
 * HelpEntity in one pass. Relation reads pass over the same cursor twice: the first pass collects
 * every id into three LongSparseArray maps, three private fetchers fill those maps with IN
 * queries, and the second pass builds HelpDataModel objects from each row and the filled maps, all
 * inside one transaction.
 */
package kz.dalbera.data.storage.database.dao.help;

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

import kz.dalbera.data.storage.database.entity.help.HelpDataModel;
import kz.dalbera.data.storage.database.entity.help.HelpEntity;
import kz.dalbera.data.storage.database.entity.help.HelpOfficeEntity;
import kz.dalbera.data.storage.database.entity.help.HolidayScheduleEntity;
import kz.dalbera.data.storage.database.entity.help.WorkingScheduleEntity;
import kz.dalbera.data.storage.database.type_converter.StringConverter;

/**
 * Room-backed implementation of HelpDao. Every public method runs blocking SQLite work on the
 * calling thread through the single database handle passed to the constructor.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class HelpDao_Impl implements HelpDao {
  // Database handle shared by every method. All statements, queries and transactions in this class
  // run against it.
  private final RoomDatabase __db;

  // Holds the INSERT OR REPLACE statement and its binding logic, so both insert methods write rows
  // in the same column order and with the same null handling.
  private final EntityInsertionAdapter<HelpEntity> __insertionAdapterOfHelpEntity;

  // One converter instance is used both when mobilePhones is written (fromList) and when it is
  // read back (toList). The two directions must stay inverse, or phone lists will not round-trip.
  private final StringConverter __stringConverter = new StringConverter();

  // Reusable DELETE statement acquired and released by clearTable. It is defined once here rather
  // than built on each call.
  private final SharedSQLiteStatement __preparedStmtOfClearTable;

  // Only defines the SQL text and the binding code. Nothing is executed against the database until
  // one of the DAO methods is called.
  public HelpDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfHelpEntity = new EntityInsertionAdapter<HelpEntity>(__db) {
      @Override
      public String createQuery() {
        // A new row that hits a primary-key or unique conflict replaces the existing row instead
        // of failing. The fifteen placeholders are matched by position to the bind indexes 1 to 15
        // below, so adding or reordering a column means changing both places.
        return "INSERT OR REPLACE INTO `HelpEntity` (`id`,`city`,`cityFrom`,`cityTo`,`cityIn`,`cityNumber`,`mobilePhones`,`whatsApp`,`skype`,`email`,`viber`,`telegram`,`qualityControl`,`onlineDepartmentWhatsapp`,`isCallbackAvailable`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, HelpEntity value) {
        // The id is a primitive and can never be null, so it is bound without a null check. The
        // SQLite bind indexes start at 1, not 0.
        stmt.bindLong(1, value.getId());
        // The framework's bindString does not accept null, so each nullable string field binds an
        // explicit SQL NULL when it is absent. The same pattern repeats for every string column
        // through index 14.
        if (value.getCity() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getCity());
        }
        if (value.getCityFrom() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getCityFrom());
        }
        if (value.getCityTo() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getCityTo());
        }
        if (value.getCityIn() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getCityIn());
        }
        if (value.getCityNumber() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getCityNumber());
        }
        // The phone list is flattened to a single string by the converter before binding. Whatever
        // the converter returns as null is stored as SQL NULL, and the read paths turn that back
        // into a null list.
        final String _tmp = __stringConverter.fromList(value.getMobilePhones());
        if (_tmp == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, _tmp);
        }
        if (value.getWhatsApp() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getWhatsApp());
        }
        if (value.getSkype() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getSkype());
        }
        if (value.getEmail() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getEmail());
        }
        if (value.getViber() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getViber());
        }
        if (value.getTelegram() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getTelegram());
        }
        if (value.getQualityControl() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getQualityControl());
        }
        if (value.getOnlineDepartmentWhatsapp() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getOnlineDepartmentWhatsapp());
        }
        // SQLite has no boolean type, so the flag is stored as an integer: true becomes 1 and
        // false becomes 0.
        stmt.bindLong(15, value.isCallbackAvailable() ? 1L : 0L);
      }
    };
    // Removes every row of HelpEntity only. The office, holiday and schedule tables read by the
    // relation fetchers are not touched by this statement.
    this.__preparedStmtOfClearTable = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM HelpEntity";
        return _query;
      }
    };
  }

  // Inserts or replaces one row inside its own transaction. If the insert throws,
  // setTransactionSuccessful is skipped and endTransaction rolls the write back.
  @Override
  public void addHelpModel(final HelpEntity item) {
    // Room's guard that this blocking call is not made while a suspending transaction is open on
    // the same database.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfHelpEntity.insert(item);
      __db.setTransactionSuccessful();
    } finally {
      // Always runs, even on failure. It commits only when setTransactionSuccessful was reached,
      // and otherwise rolls back.
      __db.endTransaction();
    }
  }

  @Override
  public void addHelpModelList(final List<HelpEntity> list) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Each element goes through the same REPLACE rule. Two items in one list with the same
      // conflicting key therefore leave only the one inserted later.
      __insertionAdapterOfHelpEntity.insert(list);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void clearTable() {
    __db.assertNotSuspendingTransaction();
    // The statement is acquired before the transaction begins. The finally block releases it after
    // endTransaction, so it is returned on both success and failure.
    final SupportSQLiteStatement _stmt = __preparedStmtOfClearTable.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // Releasing after endTransaction keeps the statement checked out until the delete has been
      // committed or rolled back.
      __preparedStmtOfClearTable.release(_stmt);
    }
  }

  // Reads bare HelpEntity rows sorted by id, without offices, holidays or schedules. It runs no
  // explicit transaction because it issues a single query.
  @Override
  public List<HelpEntity> getHelpModels() {
    final String _sql = "SELECT * FROM HelpEntity ORDER BY id";
    // The query object comes from Room's pool and holds zero bind arguments. It is handed back
    // with release in the finally block below.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Each column position is looked up by name once, before the loop. The lookup throws if a
      // column is missing from the result, for example after a schema change that drops it.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfCity = CursorUtil.getColumnIndexOrThrow(_cursor, "city");
      final int _cursorIndexOfCityFrom = CursorUtil.getColumnIndexOrThrow(_cursor, "cityFrom");
      final int _cursorIndexOfCityTo = CursorUtil.getColumnIndexOrThrow(_cursor, "cityTo");
      final int _cursorIndexOfCityIn = CursorUtil.getColumnIndexOrThrow(_cursor, "cityIn");
      final int _cursorIndexOfCityNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "cityNumber");
      final int _cursorIndexOfMobilePhones = CursorUtil.getColumnIndexOrThrow(_cursor, "mobilePhones");
      final int _cursorIndexOfWhatsApp = CursorUtil.getColumnIndexOrThrow(_cursor, "whatsApp");
      final int _cursorIndexOfSkype = CursorUtil.getColumnIndexOrThrow(_cursor, "skype");
      final int _cursorIndexOfEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "email");
      final int _cursorIndexOfViber = CursorUtil.getColumnIndexOrThrow(_cursor, "viber");
      final int _cursorIndexOfTelegram = CursorUtil.getColumnIndexOrThrow(_cursor, "telegram");
      final int _cursorIndexOfQualityControl = CursorUtil.getColumnIndexOrThrow(_cursor, "qualityControl");
      final int _cursorIndexOfOnlineDepartmentWhatsapp = CursorUtil.getColumnIndexOrThrow(_cursor, "onlineDepartmentWhatsapp");
      final int _cursorIndexOfIsCallbackAvailable = CursorUtil.getColumnIndexOrThrow(_cursor, "isCallbackAvailable");
      // The list is pre-sized to the row count. An empty table yields an empty list, never null.
      final List<HelpEntity> _result = new ArrayList<HelpEntity>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final HelpEntity _item;
        final int _tmpId;
        // The id is read as an int to match the HelpEntity constructor. The relation methods read
        // the same column as a long to use it as a map key.
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        final String _tmpCity;
        if (_cursor.isNull(_cursorIndexOfCity)) {
          _tmpCity = null;
        } else {
          _tmpCity = _cursor.getString(_cursorIndexOfCity);
        }
        final String _tmpCityFrom;
        if (_cursor.isNull(_cursorIndexOfCityFrom)) {
          _tmpCityFrom = null;
        } else {
          _tmpCityFrom = _cursor.getString(_cursorIndexOfCityFrom);
        }
        final String _tmpCityTo;
        if (_cursor.isNull(_cursorIndexOfCityTo)) {
          _tmpCityTo = null;
        } else {
          _tmpCityTo = _cursor.getString(_cursorIndexOfCityTo);
        }
        final String _tmpCityIn;
        if (_cursor.isNull(_cursorIndexOfCityIn)) {
          _tmpCityIn = null;
        } else {
          _tmpCityIn = _cursor.getString(_cursorIndexOfCityIn);
        }
        final String _tmpCityNumber;
        if (_cursor.isNull(_cursorIndexOfCityNumber)) {
          _tmpCityNumber = null;
        } else {
          _tmpCityNumber = _cursor.getString(_cursorIndexOfCityNumber);
        }
        final List<String> _tmpMobilePhones;
        final String _tmp;
        // The stored phone list goes NULL to null string to null list. The converter is only
        // called on non-null text, so it never receives null from this path.
        if (_cursor.isNull(_cursorIndexOfMobilePhones)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getString(_cursorIndexOfMobilePhones);
        }
        if (_tmp == null) {
          _tmpMobilePhones = null;
        } else {
          _tmpMobilePhones = __stringConverter.toList(_tmp);
        }
        final String _tmpWhatsApp;
        if (_cursor.isNull(_cursorIndexOfWhatsApp)) {
          _tmpWhatsApp = null;
        } else {
          _tmpWhatsApp = _cursor.getString(_cursorIndexOfWhatsApp);
        }
        final String _tmpSkype;
        if (_cursor.isNull(_cursorIndexOfSkype)) {
          _tmpSkype = null;
        } else {
          _tmpSkype = _cursor.getString(_cursorIndexOfSkype);
        }
        final String _tmpEmail;
        if (_cursor.isNull(_cursorIndexOfEmail)) {
          _tmpEmail = null;
        } else {
          _tmpEmail = _cursor.getString(_cursorIndexOfEmail);
        }
        final String _tmpViber;
        if (_cursor.isNull(_cursorIndexOfViber)) {
          _tmpViber = null;
        } else {
          _tmpViber = _cursor.getString(_cursorIndexOfViber);
        }
        final String _tmpTelegram;
        if (_cursor.isNull(_cursorIndexOfTelegram)) {
          _tmpTelegram = null;
        } else {
          _tmpTelegram = _cursor.getString(_cursorIndexOfTelegram);
        }
        final String _tmpQualityControl;
        if (_cursor.isNull(_cursorIndexOfQualityControl)) {
          _tmpQualityControl = null;
        } else {
          _tmpQualityControl = _cursor.getString(_cursorIndexOfQualityControl);
        }
        final String _tmpOnlineDepartmentWhatsapp;
        if (_cursor.isNull(_cursorIndexOfOnlineDepartmentWhatsapp)) {
          _tmpOnlineDepartmentWhatsapp = null;
        } else {
          _tmpOnlineDepartmentWhatsapp = _cursor.getString(_cursorIndexOfOnlineDepartmentWhatsapp);
        }
        final boolean _tmpIsCallbackAvailable;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfIsCallbackAvailable);
        // Any non-zero stored value counts as true, so a value of 2 reads as true. Only 0 reads as
        // false.
        _tmpIsCallbackAvailable = _tmp_1 != 0;
        // The constructor arguments are positional and must follow the same order as the insert
        // statement's columns.
        _item = new HelpEntity(_tmpId,_tmpCity,_tmpCityFrom,_tmpCityTo,_tmpCityIn,_tmpCityNumber,_tmpMobilePhones,_tmpWhatsApp,_tmpSkype,_tmpEmail,_tmpViber,_tmpTelegram,_tmpQualityControl,_tmpOnlineDepartmentWhatsapp,_tmpIsCallbackAvailable);
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed before the pooled query is released, and both happen even when
      // mapping a row throws.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<HelpDataModel> getFullHelp() {
    final String _sql = "Select * from HelpEntity";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // The transaction spans the parent query and the three relation queries, so all four read from
    // the same committed state of the database.
    __db.beginTransaction();
    try {
      final Cursor _cursor = DBUtil.query(__db, _statement, true, null);
      try {
        final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
        final int _cursorIndexOfCity = CursorUtil.getColumnIndexOrThrow(_cursor, "city");
        final int _cursorIndexOfCityFrom = CursorUtil.getColumnIndexOrThrow(_cursor, "cityFrom");
        final int _cursorIndexOfCityTo = CursorUtil.getColumnIndexOrThrow(_cursor, "cityTo");
        final int _cursorIndexOfCityIn = CursorUtil.getColumnIndexOrThrow(_cursor, "cityIn");
        final int _cursorIndexOfCityNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "cityNumber");
        final int _cursorIndexOfMobilePhones = CursorUtil.getColumnIndexOrThrow(_cursor, "mobilePhones");
        final int _cursorIndexOfWhatsApp = CursorUtil.getColumnIndexOrThrow(_cursor, "whatsApp");
        final int _cursorIndexOfSkype = CursorUtil.getColumnIndexOrThrow(_cursor, "skype");
        final int _cursorIndexOfEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "email");
        final int _cursorIndexOfViber = CursorUtil.getColumnIndexOrThrow(_cursor, "viber");
        final int _cursorIndexOfTelegram = CursorUtil.getColumnIndexOrThrow(_cursor, "telegram");
        final int _cursorIndexOfQualityControl = CursorUtil.getColumnIndexOrThrow(_cursor, "qualityControl");
        final int _cursorIndexOfOnlineDepartmentWhatsapp = CursorUtil.getColumnIndexOrThrow(_cursor, "onlineDepartmentWhatsapp");
        final int _cursorIndexOfIsCallbackAvailable = CursorUtil.getColumnIndexOrThrow(_cursor, "isCallbackAvailable");
        // These maps are keyed by the parent id. The offices and holidays maps hold lists that the
        // fetchers append to. The schedule map holds one value per key, starting as null.
        final LongSparseArray<ArrayList<HelpOfficeEntity>> _collectionHelpOffices = new LongSparseArray<ArrayList<HelpOfficeEntity>>();
        final LongSparseArray<ArrayList<HolidayScheduleEntity>> _collectionHolidays = new LongSparseArray<ArrayList<HolidayScheduleEntity>>();
        final LongSparseArray<WorkingScheduleEntity> _collectionSchedule = new LongSparseArray<WorkingScheduleEntity>();
        // First pass: it only registers each parent id as a key, so that the relation queries know
        // which cityId values to ask for.
        while (_cursor.moveToNext()) {
          final long _tmpKey;
          _tmpKey = _cursor.getLong(_cursorIndexOfId);
          // The null check keeps the existing list if the same id appears twice, instead of
          // replacing a list that already exists.
          if (_collectionHelpOffices.get(_tmpKey) == null) {
            _collectionHelpOffices.put(_tmpKey, new ArrayList<HelpOfficeEntity>());
          }
          final long _tmpKey_1;
          _tmpKey_1 = _cursor.getLong(_cursorIndexOfId);
          if (_collectionHolidays.get(_tmpKey_1) == null) {
            _collectionHolidays.put(_tmpKey_1, new ArrayList<HolidayScheduleEntity>());
          }
          final long _tmpKey_2;
          _tmpKey_2 = _cursor.getLong(_cursorIndexOfId);
          // The null value is a placeholder. The schedule fetcher tests key presence with
          // containsKey and then overwrites the placeholder with the row it finds.
          _collectionSchedule.put(_tmpKey_2, null);
        }
        // Rewinds to before the first row, so the second loop's moveToNext starts again at row 0
        // instead of returning false right away.
        _cursor.moveToPosition(-1);
        // The three fetches must finish before the second pass, because that pass only reads the
        // maps they fill.
        __fetchRelationshipHelpOfficeEntityAskzHtkzDataStorageDatabaseEntityHelpHelpOfficeEntity(_collectionHelpOffices);
        __fetchRelationshipHolidayScheduleEntityAskzHtkzDataStorageDatabaseEntityHelpHolidayScheduleEntity(_collectionHolidays);
        __fetchRelationshipWorkingScheduleEntityAskzHtkzDataStorageDatabaseEntityHelpWorkingScheduleEntity(_collectionSchedule);
        final List<HelpDataModel> _result = new ArrayList<HelpDataModel>(_cursor.getCount());
        while (_cursor.moveToNext()) {
          final HelpDataModel _item;
          final HelpEntity _tmpHelp;
          final int _tmpId;
          _tmpId = _cursor.getInt(_cursorIndexOfId);
          final String _tmpCity;
          if (_cursor.isNull(_cursorIndexOfCity)) {
            _tmpCity = null;
          } else {
            _tmpCity = _cursor.getString(_cursorIndexOfCity);
          }
          final String _tmpCityFrom;
          if (_cursor.isNull(_cursorIndexOfCityFrom)) {
            _tmpCityFrom = null;
          } else {
            _tmpCityFrom = _cursor.getString(_cursorIndexOfCityFrom);
          }
          final String _tmpCityTo;
          if (_cursor.isNull(_cursorIndexOfCityTo)) {
            _tmpCityTo = null;
          } else {
            _tmpCityTo = _cursor.getString(_cursorIndexOfCityTo);
          }
          final String _tmpCityIn;
          if (_cursor.isNull(_cursorIndexOfCityIn)) {
            _tmpCityIn = null;
          } else {
            _tmpCityIn = _cursor.getString(_cursorIndexOfCityIn);
          }
          final String _tmpCityNumber;
          if (_cursor.isNull(_cursorIndexOfCityNumber)) {
            _tmpCityNumber = null;
          } else {
            _tmpCityNumber = _cursor.getString(_cursorIndexOfCityNumber);
          }
          final List<String> _tmpMobilePhones;
          final String _tmp;
          if (_cursor.isNull(_cursorIndexOfMobilePhones)) {
            _tmp = null;
          } else {
            _tmp = _cursor.getString(_cursorIndexOfMobilePhones);
          }
          if (_tmp == null) {
            _tmpMobilePhones = null;
          } else {
            _tmpMobilePhones = __stringConverter.toList(_tmp);
          }
          final String _tmpWhatsApp;
          if (_cursor.isNull(_cursorIndexOfWhatsApp)) {
            _tmpWhatsApp = null;
          } else {
            _tmpWhatsApp = _cursor.getString(_cursorIndexOfWhatsApp);
          }
          final String _tmpSkype;
          if (_cursor.isNull(_cursorIndexOfSkype)) {
            _tmpSkype = null;
          } else {
            _tmpSkype = _cursor.getString(_cursorIndexOfSkype);
          }
          final String _tmpEmail;
          if (_cursor.isNull(_cursorIndexOfEmail)) {
            _tmpEmail = null;
          } else {
            _tmpEmail = _cursor.getString(_cursorIndexOfEmail);
          }
          final String _tmpViber;
          if (_cursor.isNull(_cursorIndexOfViber)) {
            _tmpViber = null;
          } else {
            _tmpViber = _cursor.getString(_cursorIndexOfViber);
          }
          final String _tmpTelegram;
          if (_cursor.isNull(_cursorIndexOfTelegram)) {
            _tmpTelegram = null;
          } else {
            _tmpTelegram = _cursor.getString(_cursorIndexOfTelegram);
          }
          final String _tmpQualityControl;
          if (_cursor.isNull(_cursorIndexOfQualityControl)) {
            _tmpQualityControl = null;
          } else {
            _tmpQualityControl = _cursor.getString(_cursorIndexOfQualityControl);
          }
          final String _tmpOnlineDepartmentWhatsapp;
          if (_cursor.isNull(_cursorIndexOfOnlineDepartmentWhatsapp)) {
            _tmpOnlineDepartmentWhatsapp = null;
          } else {
            _tmpOnlineDepartmentWhatsapp = _cursor.getString(_cursorIndexOfOnlineDepartmentWhatsapp);
          }
          final boolean _tmpIsCallbackAvailable;
          final int _tmp_1;
          _tmp_1 = _cursor.getInt(_cursorIndexOfIsCallbackAvailable);
          _tmpIsCallbackAvailable = _tmp_1 != 0;
          _tmpHelp = new HelpEntity(_tmpId,_tmpCity,_tmpCityFrom,_tmpCityTo,_tmpCityIn,_tmpCityNumber,_tmpMobilePhones,_tmpWhatsApp,_tmpSkype,_tmpEmail,_tmpViber,_tmpTelegram,_tmpQualityControl,_tmpOnlineDepartmentWhatsapp,_tmpIsCallbackAvailable);
          // Every HelpDataModel gets a non-null office list. An id with no matching office rows
          // keeps the empty list that was registered in the first pass.
          ArrayList<HelpOfficeEntity> _tmpOfficesCollection = null;
          final long _tmpKey_3;
          _tmpKey_3 = _cursor.getLong(_cursorIndexOfId);
          _tmpOfficesCollection = _collectionHelpOffices.get(_tmpKey_3);
          if (_tmpOfficesCollection == null) {
            _tmpOfficesCollection = new ArrayList<HelpOfficeEntity>();
          }
          ArrayList<HolidayScheduleEntity> _tmpHolidayCollection = null;
          final long _tmpKey_4;
          _tmpKey_4 = _cursor.getLong(_cursorIndexOfId);
          _tmpHolidayCollection = _collectionHolidays.get(_tmpKey_4);
          if (_tmpHolidayCollection == null) {
            _tmpHolidayCollection = new ArrayList<HolidayScheduleEntity>();
          }
          WorkingScheduleEntity _tmpWorkingSchedule = null;
          final long _tmpKey_5;
          _tmpKey_5 = _cursor.getLong(_cursorIndexOfId);
          // This can be null when no WorkingScheduleEntity row has a cityId equal to this id.
          // Callers of the model must handle a null schedule.
          _tmpWorkingSchedule = _collectionSchedule.get(_tmpKey_5);
          _item = new HelpDataModel(_tmpHelp,_tmpOfficesCollection,_tmpHolidayCollection,_tmpWorkingSchedule);
          _result.add(_item);
        }
        // Marking success before returning lets endTransaction commit. If any step above throws,
        // the read-only transaction is rolled back instead.
        __db.setTransactionSuccessful();
        return _result;
      } finally {
        _cursor.close();
        _statement.release();
      }
    } finally {
      // This is the outer finally, so the transaction ends even when the cursor query itself
      // throws before the inner try is entered.
      __db.endTransaction();
    }
  }

  @Override
  public HelpDataModel getHelpDataModelById(final int id) {
    final String _sql = "Select * from HelpEntity where id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // The id is bound to the single placeholder at index 1, which is the first and only parameter
    // of the query.
    _statement.bindLong(_argIndex, id);
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      final Cursor _cursor = DBUtil.query(__db, _statement, true, null);
      try {
        final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
        final int _cursorIndexOfCity = CursorUtil.getColumnIndexOrThrow(_cursor, "city");
        final int _cursorIndexOfCityFrom = CursorUtil.getColumnIndexOrThrow(_cursor, "cityFrom");
        final int _cursorIndexOfCityTo = CursorUtil.getColumnIndexOrThrow(_cursor, "cityTo");
        final int _cursorIndexOfCityIn = CursorUtil.getColumnIndexOrThrow(_cursor, "cityIn");
        final int _cursorIndexOfCityNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "cityNumber");
        final int _cursorIndexOfMobilePhones = CursorUtil.getColumnIndexOrThrow(_cursor, "mobilePhones");
        final int _cursorIndexOfWhatsApp = CursorUtil.getColumnIndexOrThrow(_cursor, "whatsApp");
        final int _cursorIndexOfSkype = CursorUtil.getColumnIndexOrThrow(_cursor, "skype");
        final int _cursorIndexOfEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "email");
        final int _cursorIndexOfViber = CursorUtil.getColumnIndexOrThrow(_cursor, "viber");
        final int _cursorIndexOfTelegram = CursorUtil.getColumnIndexOrThrow(_cursor, "telegram");
        final int _cursorIndexOfQualityControl = CursorUtil.getColumnIndexOrThrow(_cursor, "qualityControl");
        final int _cursorIndexOfOnlineDepartmentWhatsapp = CursorUtil.getColumnIndexOrThrow(_cursor, "onlineDepartmentWhatsapp");
        final int _cursorIndexOfIsCallbackAvailable = CursorUtil.getColumnIndexOrThrow(_cursor, "isCallbackAvailable");
        final LongSparseArray<ArrayList<HelpOfficeEntity>> _collectionHelpOffices = new LongSparseArray<ArrayList<HelpOfficeEntity>>();
        final LongSparseArray<ArrayList<HolidayScheduleEntity>> _collectionHolidays = new LongSparseArray<ArrayList<HolidayScheduleEntity>>();
        final LongSparseArray<WorkingScheduleEntity> _collectionSchedule = new LongSparseArray<WorkingScheduleEntity>();
        // The relation maps are filled from every row that matches the id, although only the first
        // row is turned into a result below.
        while (_cursor.moveToNext()) {
          final long _tmpKey;
          _tmpKey = _cursor.getLong(_cursorIndexOfId);
          if (_collectionHelpOffices.get(_tmpKey) == null) {
            _collectionHelpOffices.put(_tmpKey, new ArrayList<HelpOfficeEntity>());
          }
          final long _tmpKey_1;
          _tmpKey_1 = _cursor.getLong(_cursorIndexOfId);
          if (_collectionHolidays.get(_tmpKey_1) == null) {
            _collectionHolidays.put(_tmpKey_1, new ArrayList<HolidayScheduleEntity>());
          }
          final long _tmpKey_2;
          _tmpKey_2 = _cursor.getLong(_cursorIndexOfId);
          _collectionSchedule.put(_tmpKey_2, null);
        }
        _cursor.moveToPosition(-1);
        __fetchRelationshipHelpOfficeEntityAskzHtkzDataStorageDatabaseEntityHelpHelpOfficeEntity(_collectionHelpOffices);
        __fetchRelationshipHolidayScheduleEntityAskzHtkzDataStorageDatabaseEntityHelpHolidayScheduleEntity(_collectionHolidays);
        __fetchRelationshipWorkingScheduleEntityAskzHtkzDataStorageDatabaseEntityHelpWorkingScheduleEntity(_collectionSchedule);
        final HelpDataModel _result;
        // moveToFirst returns false for an empty result, which takes the null branch. When there
        // are rows, only the first one is used.
        if(_cursor.moveToFirst()) {
          final HelpEntity _tmpHelp;
          final int _tmpId;
          _tmpId = _cursor.getInt(_cursorIndexOfId);
          final String _tmpCity;
          if (_cursor.isNull(_cursorIndexOfCity)) {
            _tmpCity = null;
          } else {
            _tmpCity = _cursor.getString(_cursorIndexOfCity);
          }
          final String _tmpCityFrom;
          if (_cursor.isNull(_cursorIndexOfCityFrom)) {
            _tmpCityFrom = null;
          } else {
            _tmpCityFrom = _cursor.getString(_cursorIndexOfCityFrom);
          }
          final String _tmpCityTo;
          if (_cursor.isNull(_cursorIndexOfCityTo)) {
            _tmpCityTo = null;
          } else {
            _tmpCityTo = _cursor.getString(_cursorIndexOfCityTo);
          }
          final String _tmpCityIn;
          if (_cursor.isNull(_cursorIndexOfCityIn)) {
            _tmpCityIn = null;
          } else {
            _tmpCityIn = _cursor.getString(_cursorIndexOfCityIn);
          }
          final String _tmpCityNumber;
          if (_cursor.isNull(_cursorIndexOfCityNumber)) {
            _tmpCityNumber = null;
          } else {
            _tmpCityNumber = _cursor.getString(_cursorIndexOfCityNumber);
          }
          final List<String> _tmpMobilePhones;
          final String _tmp;
          if (_cursor.isNull(_cursorIndexOfMobilePhones)) {
            _tmp = null;
          } else {
            _tmp = _cursor.getString(_cursorIndexOfMobilePhones);
          }
          if (_tmp == null) {
            _tmpMobilePhones = null;
          } else {
            _tmpMobilePhones = __stringConverter.toList(_tmp);
          }
          final String _tmpWhatsApp;
          if (_cursor.isNull(_cursorIndexOfWhatsApp)) {
            _tmpWhatsApp = null;
          } else {
            _tmpWhatsApp = _cursor.getString(_cursorIndexOfWhatsApp);
          }
          final String _tmpSkype;
          if (_cursor.isNull(_cursorIndexOfSkype)) {
            _tmpSkype = null;
          } else {
            _tmpSkype = _cursor.getString(_cursorIndexOfSkype);
          }
          final String _tmpEmail;
          if (_cursor.isNull(_cursorIndexOfEmail)) {
            _tmpEmail = null;
          } else {
            _tmpEmail = _cursor.getString(_cursorIndexOfEmail);
          }
          final String _tmpViber;
          if (_cursor.isNull(_cursorIndexOfViber)) {
            _tmpViber = null;
          } else {
            _tmpViber = _cursor.getString(_cursorIndexOfViber);
          }
          final String _tmpTelegram;
          if (_cursor.isNull(_cursorIndexOfTelegram)) {
            _tmpTelegram = null;
          } else {
            _tmpTelegram = _cursor.getString(_cursorIndexOfTelegram);
          }
          final String _tmpQualityControl;
          if (_cursor.isNull(_cursorIndexOfQualityControl)) {
            _tmpQualityControl = null;
          } else {
            _tmpQualityControl = _cursor.getString(_cursorIndexOfQualityControl);
          }
          final String _tmpOnlineDepartmentWhatsapp;
          if (_cursor.isNull(_cursorIndexOfOnlineDepartmentWhatsapp)) {
            _tmpOnlineDepartmentWhatsapp = null;
          } else {
            _tmpOnlineDepartmentWhatsapp = _cursor.getString(_cursorIndexOfOnlineDepartmentWhatsapp);
          }
          final boolean _tmpIsCallbackAvailable;
          final int _tmp_1;
          _tmp_1 = _cursor.getInt(_cursorIndexOfIsCallbackAvailable);
          _tmpIsCallbackAvailable = _tmp_1 != 0;
          _tmpHelp = new HelpEntity(_tmpId,_tmpCity,_tmpCityFrom,_tmpCityTo,_tmpCityIn,_tmpCityNumber,_tmpMobilePhones,_tmpWhatsApp,_tmpSkype,_tmpEmail,_tmpViber,_tmpTelegram,_tmpQualityControl,_tmpOnlineDepartmentWhatsapp,_tmpIsCallbackAvailable);
          ArrayList<HelpOfficeEntity> _tmpOfficesCollection = null;
          final long _tmpKey_3;
          _tmpKey_3 = _cursor.getLong(_cursorIndexOfId);
          _tmpOfficesCollection = _collectionHelpOffices.get(_tmpKey_3);
          if (_tmpOfficesCollection == null) {
            _tmpOfficesCollection = new ArrayList<HelpOfficeEntity>();
          }
          ArrayList<HolidayScheduleEntity> _tmpHolidayCollection = null;
          final long _tmpKey_4;
          _tmpKey_4 = _cursor.getLong(_cursorIndexOfId);
          _tmpHolidayCollection = _collectionHolidays.get(_tmpKey_4);
          if (_tmpHolidayCollection == null) {
            _tmpHolidayCollection = new ArrayList<HolidayScheduleEntity>();
          }
          WorkingScheduleEntity _tmpWorkingSchedule = null;
          final long _tmpKey_5;
          _tmpKey_5 = _cursor.getLong(_cursorIndexOfId);
          _tmpWorkingSchedule = _collectionSchedule.get(_tmpKey_5);
          _result = new HelpDataModel(_tmpHelp,_tmpOfficesCollection,_tmpHolidayCollection,_tmpWorkingSchedule);
        } else {
          _result = null;
        }
        __db.setTransactionSuccessful();
        return _result;
      } finally {
        _cursor.close();
        _statement.release();
      }
    } finally {
      __db.endTransaction();
    }
  }

  // Fills each parent key's list with the HelpOfficeEntity rows whose cityId equals that key. It
  // runs one query per batch and adds rows to the lists already stored in the map.
  private void __fetchRelationshipHelpOfficeEntityAskzHtkzDataStorageDatabaseEntityHelpHelpOfficeEntity(
      final LongSparseArray<ArrayList<HelpOfficeEntity>> _map) {
    // With no keys there is nothing to ask for. Returning here also avoids building an IN ()
    // clause with no placeholders.
    if (_map.isEmpty()) {
      return;
    }
    // Split large key sets into batches that fit SQLite's bind parameter limit
    if(_map.size() > RoomDatabase.MAX_BIND_PARAMETER_CNT) {
      // For example, with a limit of 999 and 2,100 keys, the loop recurses with batches of 999 and
      // 999, and the check after the loop sends the last 102.
      LongSparseArray<ArrayList<HelpOfficeEntity>> _tmpInnerMap = new LongSparseArray<ArrayList<HelpOfficeEntity>>(RoomDatabase.MAX_BIND_PARAMETER_CNT);
      int _tmpIndex = 0;
      int _mapIndex = 0;
      final int _limit = _map.size();
      while (_mapIndex < _limit) {
        // The inner map holds the very same ArrayList objects as the caller's map, so rows added
        // during the recursive call already appear in the caller's lists and nothing needs to be
        // copied back.
        _tmpInnerMap.put(_map.keyAt(_mapIndex), _map.valueAt(_mapIndex));
        _mapIndex++;
        _tmpIndex++;
        if (_tmpIndex == RoomDatabase.MAX_BIND_PARAMETER_CNT) {
          __fetchRelationshipHelpOfficeEntityAskzHtkzDataStorageDatabaseEntityHelpHelpOfficeEntity(_tmpInnerMap);
          _tmpInnerMap = new LongSparseArray<ArrayList<HelpOfficeEntity>>(RoomDatabase.MAX_BIND_PARAMETER_CNT);
          _tmpIndex = 0;
        }
      }
      // Sends the final partial batch. It is skipped when the key count is an exact multiple of
      // the limit, because the last full batch was already sent inside the loop.
      if (_tmpIndex > 0) {
        __fetchRelationshipHelpOfficeEntityAskzHtkzDataStorageDatabaseEntityHelpHelpOfficeEntity(_tmpInnerMap);
      }
      return;
    }
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // The office rows are matched on their cityId column against the parent HelpEntity id values
    // held as map keys.
    _stringBuilder.append("SELECT `idOffice`,`cityId`,`address`,`isOpen`,`latitude`,`longitude` FROM `HelpOfficeEntity` WHERE `cityId` IN (");
    final int _inputSize = _map.size();
    // Appends one placeholder per key. Three keys, for example, give "?,?,?", so the argument
    // count below equals the map size.
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    // The keys are bound in map index order starting at parameter 1, which lines up with the
    // placeholders just appended.
    for (int i = 0; i < _map.size(); i++) {
      final long _item = _map.keyAt(i);
      _stmt.bindLong(_argIndex, _item);
      _argIndex = _argIndex + 1;
    }
    final Cursor _cursor = DBUtil.query(__db, _stmt, false, null);
    try {
      // If the result has no cityId column, the method returns without adding anything, and every
      // list stays empty.
      final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "cityId");
      if (_itemKeyIndex == -1) {
        return;
      }
      // These positions are fixed by the column order in the SELECT above. Reordering that column
      // list requires renumbering them.
      final int _cursorIndexOfIdOffice = 0;
      final int _cursorIndexOfCityId = 1;
      final int _cursorIndexOfAddress = 2;
      final int _cursorIndexOfIsOpen = 3;
      final int _cursorIndexOfLatitude = 4;
      final int _cursorIndexOfLongitude = 5;
      while (_cursor.moveToNext()) {
        final long _tmpKey;
        _tmpKey = _cursor.getLong(_itemKeyIndex);
        // A returned row whose cityId is not among this batch's keys has no list in the map and is
        // skipped.
        final ArrayList<HelpOfficeEntity> _tmpRelation = _map.get(_tmpKey);
        if (_tmpRelation != null) {
          final HelpOfficeEntity _item_1;
          final int _tmpIdOffice;
          _tmpIdOffice = _cursor.getInt(_cursorIndexOfIdOffice);
          final int _tmpCityId;
          _tmpCityId = _cursor.getInt(_cursorIndexOfCityId);
          final String _tmpAddress;
          if (_cursor.isNull(_cursorIndexOfAddress)) {
            _tmpAddress = null;
          } else {
            _tmpAddress = _cursor.getString(_cursorIndexOfAddress);
          }
          // The open flag has three states: SQL NULL gives null, 0 gives false, and any other
          // value gives true.
          final Boolean _tmpIsOpen;
          final Integer _tmp;
          if (_cursor.isNull(_cursorIndexOfIsOpen)) {
            _tmp = null;
          } else {
            _tmp = _cursor.getInt(_cursorIndexOfIsOpen);
          }
          if (_tmp == null) {
            _tmpIsOpen = null;
          } else {
            _tmpIsOpen = _tmp != 0;
          }
          // Coordinates stay boxed, so a missing latitude or longitude remains null instead of
          // becoming 0.0.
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
          _item_1 = new HelpOfficeEntity(_tmpIdOffice,_tmpCityId,_tmpAddress,_tmpIsOpen,_tmpLatitude,_tmpLongitude);
          // Offices are appended in the order SQLite returns them. No ORDER BY is applied.
          _tmpRelation.add(_item_1);
        }
      }
    } finally {
      _cursor.close();
    }
  }

  // Fills each parent key's list with HolidayScheduleEntity rows whose cityId equals that key.
  // Empty maps, batching and lookups follow the same rules as the office fetch.
  private void __fetchRelationshipHolidayScheduleEntityAskzHtkzDataStorageDatabaseEntityHelpHolidayScheduleEntity(
      final LongSparseArray<ArrayList<HolidayScheduleEntity>> _map) {
    if (_map.isEmpty()) {
      return;
    }
    // Split large key sets into batches that fit SQLite's bind parameter limit
    if(_map.size() > RoomDatabase.MAX_BIND_PARAMETER_CNT) {
      // Batches share the caller's list objects, as with offices, so appended holidays reach the
      // caller without being copied back.
      LongSparseArray<ArrayList<HolidayScheduleEntity>> _tmpInnerMap = new LongSparseArray<ArrayList<HolidayScheduleEntity>>(RoomDatabase.MAX_BIND_PARAMETER_CNT);
      int _tmpIndex = 0;
      int _mapIndex = 0;
      final int _limit = _map.size();
      while (_mapIndex < _limit) {
        _tmpInnerMap.put(_map.keyAt(_mapIndex), _map.valueAt(_mapIndex));
        _mapIndex++;
        _tmpIndex++;
        if (_tmpIndex == RoomDatabase.MAX_BIND_PARAMETER_CNT) {
          __fetchRelationshipHolidayScheduleEntityAskzHtkzDataStorageDatabaseEntityHelpHolidayScheduleEntity(_tmpInnerMap);
          _tmpInnerMap = new LongSparseArray<ArrayList<HolidayScheduleEntity>>(RoomDatabase.MAX_BIND_PARAMETER_CNT);
          _tmpIndex = 0;
        }
      }
      if (_tmpIndex > 0) {
        __fetchRelationshipHolidayScheduleEntityAskzHtkzDataStorageDatabaseEntityHelpHolidayScheduleEntity(_tmpInnerMap);
      }
      return;
    }
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // The holiday rows are selected by cityId against the parent ids, and the ten columns are read
    // back by the fixed positions set below.
    _stringBuilder.append("SELECT `idHoliday`,`cityId`,`dateFrom`,`dateTo`,`isWorking`,`workTimeFrom`,`workTimeTo`,`workTimeCustom`,`holidayDateFrom`,`holidayDateTo` FROM `HolidayScheduleEntity` WHERE `cityId` IN (");
    final int _inputSize = _map.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    for (int i = 0; i < _map.size(); i++) {
      final long _item = _map.keyAt(i);
      _stmt.bindLong(_argIndex, _item);
      _argIndex = _argIndex + 1;
    }
    final Cursor _cursor = DBUtil.query(__db, _stmt, false, null);
    try {
      // A missing cityId column ends the method early and leaves every holiday list empty.
      final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "cityId");
      if (_itemKeyIndex == -1) {
        return;
      }
      // These positions follow the SELECT column order, from 0 for idHoliday to 9 for
      // holidayDateTo.
      final int _cursorIndexOfIdHoliday = 0;
      final int _cursorIndexOfCityId = 1;
      final int _cursorIndexOfDateFrom = 2;
      final int _cursorIndexOfDateTo = 3;
      final int _cursorIndexOfIsWorking = 4;
      final int _cursorIndexOfWorkTimeFrom = 5;
      final int _cursorIndexOfWorkTimeTo = 6;
      final int _cursorIndexOfWorkTimeCustom = 7;
      final int _cursorIndexOfHolidayDateFrom = 8;
      final int _cursorIndexOfHolidayDateTo = 9;
      while (_cursor.moveToNext()) {
        final long _tmpKey;
        _tmpKey = _cursor.getLong(_itemKeyIndex);
        final ArrayList<HolidayScheduleEntity> _tmpRelation = _map.get(_tmpKey);
        if (_tmpRelation != null) {
          final HolidayScheduleEntity _item_1;
          final int _tmpIdHoliday;
          _tmpIdHoliday = _cursor.getInt(_cursorIndexOfIdHoliday);
          final int _tmpCityId;
          _tmpCityId = _cursor.getInt(_cursorIndexOfCityId);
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
          // The working flag is tri-state in the same way: SQL NULL gives null, 0 gives false, and
          // any other value gives true.
          final Boolean _tmpIsWorking;
          final Integer _tmp;
          if (_cursor.isNull(_cursorIndexOfIsWorking)) {
            _tmp = null;
          } else {
            _tmp = _cursor.getInt(_cursorIndexOfIsWorking);
          }
          if (_tmp == null) {
            _tmpIsWorking = null;
          } else {
            _tmpIsWorking = _tmp != 0;
          }
          final String _tmpWorkTimeFrom;
          if (_cursor.isNull(_cursorIndexOfWorkTimeFrom)) {
            _tmpWorkTimeFrom = null;
          } else {
            _tmpWorkTimeFrom = _cursor.getString(_cursorIndexOfWorkTimeFrom);
          }
          final String _tmpWorkTimeTo;
          if (_cursor.isNull(_cursorIndexOfWorkTimeTo)) {
            _tmpWorkTimeTo = null;
          } else {
            _tmpWorkTimeTo = _cursor.getString(_cursorIndexOfWorkTimeTo);
          }
          final String _tmpWorkTimeCustom;
          if (_cursor.isNull(_cursorIndexOfWorkTimeCustom)) {
            _tmpWorkTimeCustom = null;
          } else {
            _tmpWorkTimeCustom = _cursor.getString(_cursorIndexOfWorkTimeCustom);
          }
          final String _tmpHolidayDateFrom;
          if (_cursor.isNull(_cursorIndexOfHolidayDateFrom)) {
            _tmpHolidayDateFrom = null;
          } else {
            _tmpHolidayDateFrom = _cursor.getString(_cursorIndexOfHolidayDateFrom);
          }
          final String _tmpHolidayDateTo;
          if (_cursor.isNull(_cursorIndexOfHolidayDateTo)) {
            _tmpHolidayDateTo = null;
          } else {
            _tmpHolidayDateTo = _cursor.getString(_cursorIndexOfHolidayDateTo);
          }
          _item_1 = new HolidayScheduleEntity(_tmpIdHoliday,_tmpCityId,_tmpDateFrom,_tmpDateTo,_tmpIsWorking,_tmpWorkTimeFrom,_tmpWorkTimeTo,_tmpWorkTimeCustom,_tmpHolidayDateFrom,_tmpHolidayDateTo);
          // Holidays are added to the list of the parent whose id equals this row's cityId, in the
          // order the query returns them.
          _tmpRelation.add(_item_1);
        }
      }
    } finally {
      _cursor.close();
    }
  }

  // Puts at most one WorkingScheduleEntity into each key's slot, replacing the null placeholder. A
  // key with no matching row keeps its null value.
  private void __fetchRelationshipWorkingScheduleEntityAskzHtkzDataStorageDatabaseEntityHelpWorkingScheduleEntity(
      final LongSparseArray<WorkingScheduleEntity> _map) {
    if (_map.isEmpty()) {
      return;
    }
    // Split large key sets into batches that fit SQLite's bind parameter limit
    if(_map.size() > RoomDatabase.MAX_BIND_PARAMETER_CNT) {
      // Unlike the list fetchers, each value here is replaced rather than mutated, so the inner
      // map starts with null placeholders and its results must be copied back into the caller's
      // map.
      LongSparseArray<WorkingScheduleEntity> _tmpInnerMap = new LongSparseArray<WorkingScheduleEntity>(RoomDatabase.MAX_BIND_PARAMETER_CNT);
      int _tmpIndex = 0;
      int _mapIndex = 0;
      final int _limit = _map.size();
      while (_mapIndex < _limit) {
        _tmpInnerMap.put(_map.keyAt(_mapIndex), null);
        _mapIndex++;
        _tmpIndex++;
        if (_tmpIndex == RoomDatabase.MAX_BIND_PARAMETER_CNT) {
          __fetchRelationshipWorkingScheduleEntityAskzHtkzDataStorageDatabaseEntityHelpWorkingScheduleEntity(_tmpInnerMap);
          // Copies the schedules found for this batch back into the caller's map. Without this,
          // results from batched calls would be lost.
          _map.putAll(_tmpInnerMap);
          _tmpInnerMap = new LongSparseArray<WorkingScheduleEntity>(RoomDatabase.MAX_BIND_PARAMETER_CNT);
          _tmpIndex = 0;
        }
      }
      if (_tmpIndex > 0) {
        __fetchRelationshipWorkingScheduleEntityAskzHtkzDataStorageDatabaseEntityHelpWorkingScheduleEntity(_tmpInnerMap);
        // Copies back the results of the last partial batch, just as the full batches were copied
        // back inside the loop.
        _map.putAll(_tmpInnerMap);
      }
      return;
    }
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // The schedule rows are selected by cityId against the parent ids, with five columns read by
    // position.
    _stringBuilder.append("SELECT `id`,`cityId`,`weekdays`,`saturday`,`sunday` FROM `WorkingScheduleEntity` WHERE `cityId` IN (");
    final int _inputSize = _map.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    for (int i = 0; i < _map.size(); i++) {
      final long _item = _map.keyAt(i);
      _stmt.bindLong(_argIndex, _item);
      _argIndex = _argIndex + 1;
    }
    final Cursor _cursor = DBUtil.query(__db, _stmt, false, null);
    try {
      // A missing cityId column returns early and leaves every schedule value null.
      final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "cityId");
      if (_itemKeyIndex == -1) {
        return;
      }
      final int _cursorIndexOfId = 0;
      final int _cursorIndexOfCityId = 1;
      final int _cursorIndexOfWeekdays = 2;
      final int _cursorIndexOfSaturday = 3;
      final int _cursorIndexOfSunday = 4;
      while (_cursor.moveToNext()) {
        final long _tmpKey;
        _tmpKey = _cursor.getLong(_itemKeyIndex);
        // Presence is tested with containsKey because the stored values are null placeholders, so
        // a get would return null for both requested and unrequested keys.
        if (_map.containsKey(_tmpKey)) {
          final WorkingScheduleEntity _item_1;
          final int _tmpId;
          _tmpId = _cursor.getInt(_cursorIndexOfId);
          final int _tmpCityId;
          _tmpCityId = _cursor.getInt(_cursorIndexOfCityId);
          final String _tmpWeekdays;
          if (_cursor.isNull(_cursorIndexOfWeekdays)) {
            _tmpWeekdays = null;
          } else {
            _tmpWeekdays = _cursor.getString(_cursorIndexOfWeekdays);
          }
          final String _tmpSaturday;
          if (_cursor.isNull(_cursorIndexOfSaturday)) {
            _tmpSaturday = null;
          } else {
            _tmpSaturday = _cursor.getString(_cursorIndexOfSaturday);
          }
          final String _tmpSunday;
          if (_cursor.isNull(_cursorIndexOfSunday)) {
            _tmpSunday = null;
          } else {
            _tmpSunday = _cursor.getString(_cursorIndexOfSunday);
          }
          _item_1 = new WorkingScheduleEntity(_tmpId,_tmpCityId,_tmpWeekdays,_tmpSaturday,_tmpSunday);
          // Replaces the placeholder. If several schedule rows share one cityId, each replaces the
          // previous one, and the row read last is the one kept.
          _map.put(_tmpKey, _item_1);
        }
      }
    } finally {
      _cursor.close();
    }
  }

  // No type converters have to be supplied from outside, because the one converter this class uses
  // is created directly in the field above.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
