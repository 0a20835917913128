/*
 * Stores and reads the user profile as rows of the ProfileEntity SQLite table through Room. It can
 * insert or replace a row, update a row by id, delete every row, test for any row or for a row
 * with payer fields, and read the newest row together with its nationality. The personal manager
 * object is flattened into eight manager columns on write and rebuilt on read; it comes back null
 * only when all eight columns are NULL. Each write runs inside a transaction on the shared
 * RoomDatabase, and each read releases its cursor and pooled query in a finally block. getProfile
 * first collects nationality ids, loads them in one IN query through the private helper, and then
 * builds the relation.
 */
package kz.dalbera.data.storage.database.dao.user;

import android.database.Cursor;

import androidx.collection.LongSparseArray;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.Collections;
import java.util.List;

import kz.dalbera.data.storage.database.entity.all.NationalityEntity;
import kz.dalbera.data.storage.database.entity.user.ProfileEntity;
import kz.dalbera.data.storage.database.entity.user.ProfileRelation;
import kz.dalbera.presentation.model.tour_package.TourManagerModel;

public final class ProfileDao_Impl implements ProfileDao {
  /**
   * Every statement in this class runs against this database. Each public method first calls
   * assertNotSuspendingTransaction, a Room guard against these blocking calls being made from
   * inside a suspending transaction.
   */
  private final RoomDatabase __db;

  /**
   * Writes with INSERT OR REPLACE. A profile whose id is already stored therefore replaces the old
   * row instead of failing.
   */
  private final EntityInsertionAdapter<ProfileEntity> __insertionAdapterOfProfileEntity;

  /**
   * Binds 22 parameters: the 21 column values, then the id again for the WHERE clause.
   */
  private final EntityDeletionOrUpdateAdapter<ProfileEntity> __updateAdapterOfProfileEntity;

  /**
   * A single DELETE statement reused across calls. Every acquire must be paired with a release,
   * which clearProfile does in its finally block.
   */
  private final SharedSQLiteStatement __preparedStmtOfClearProfile;

  public ProfileDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfProfileEntity = new EntityInsertionAdapter<ProfileEntity>(__db) {
      @Override
      public String createQuery() {
        // The column order here fixes bind indexes 1 to 21 in bind() below. Reordering one without
        // the other would write values into the wrong columns.
        return "INSERT OR REPLACE INTO `ProfileEntity` (`id`,`secondName`,`firstName`,`email`,`phone`,`iin`,`number`,`nationalityId`,`sex`,`nationalityName`,`cashback`,`cashbackCurrency`,`crmId`,`managerId`,`managerFirstName`,`managerSecondName`,`whatsAppPhone`,`managerPhone`,`telegram`,`photoLink`,`welcomeMessage`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ProfileEntity value) {
        // id is a primitive long, so it is always bound. Each nullable string gets its own null
        // branch because bindString does not accept null.
        stmt.bindLong(1, value.getId());
        if (value.getSecondName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getSecondName());
        }
        if (value.getFirstName() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getFirstName());
        }
        if (value.getEmail() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getEmail());
        }
        if (value.getPhone() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getPhone());
        }
        if (value.getIin() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getIin());
        }
        if (value.getNumber() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getNumber());
        }
        // nationalityId is boxed and bound as a long when present. Storing NULL makes
        // isPayerDataExist report false and makes getProfile skip the nationality lookup.
        if (value.getNationalityId() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindLong(8, value.getNationalityId());
        }
        // sex and cashback are primitives, so they are bound directly with no null branch.
        stmt.bindLong(9, value.getSex());
        if (value.getNationalityName() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getNationalityName());
        }
        stmt.bindLong(11, value.getCashback());
        if (value.getCashbackCurrency() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getCashbackCurrency());
        }
        if (value.getCrmId() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getCrmId());
        }
        // The manager is flattened into columns 14 to 21. Its phone goes to managerPhone at index
        // 18, which is separate from the profile's own phone at index 5.
        final TourManagerModel _tmpPersonalManager = value.getPersonalManager();
        if (_tmpPersonalManager != null) {
          // When a manager is present its id is always bound as a value. A stored non-null manager
          // therefore never reads back as all-NULL, so getProfile rebuilds it rather than
          // returning null.
          stmt.bindLong(14, _tmpPersonalManager.getId());
          if (_tmpPersonalManager.getFirstName() == null) {
            stmt.bindNull(15);
          } else {
            stmt.bindString(15, _tmpPersonalManager.getFirstName());
          }
          if (_tmpPersonalManager.getSecondName() == null) {
            stmt.bindNull(16);
          } else {
            stmt.bindString(16, _tmpPersonalManager.getSecondName());
          }
          if (_tmpPersonalManager.getWhatsAppPhone() == null) {
            stmt.bindNull(17);
          } else {
            stmt.bindString(17, _tmpPersonalManager.getWhatsAppPhone());
          }
          if (_tmpPersonalManager.getPhone() == null) {
            stmt.bindNull(18);
          } else {
            stmt.bindString(18, _tmpPersonalManager.getPhone());
          }
          if (_tmpPersonalManager.getTelegram() == null) {
            stmt.bindNull(19);
          } else {
            stmt.bindString(19, _tmpPersonalManager.getTelegram());
          }
          if (_tmpPersonalManager.getPhotoLink() == null) {
            stmt.bindNull(20);
          } else {
            stmt.bindString(20, _tmpPersonalManager.getPhotoLink());
          }
          if (_tmpPersonalManager.getWelcomeMessage() == null) {
            stmt.bindNull(21);
          } else {
            stmt.bindString(21, _tmpPersonalManager.getWelcomeMessage());
          }
        } else {
          // A null manager writes NULL into all eight manager columns. getProfile reads that
          // all-NULL state back as a null manager, so the null survives a round trip.
          stmt.bindNull(14);
          stmt.bindNull(15);
          stmt.bindNull(16);
          stmt.bindNull(17);
          stmt.bindNull(18);
          stmt.bindNull(19);
          stmt.bindNull(20);
          stmt.bindNull(21);
        }
      }
    };
    this.__updateAdapterOfProfileEntity = new EntityDeletionOrUpdateAdapter<ProfileEntity>(__db) {
      @Override
      public String createQuery() {
        // UPDATE OR REPLACE matches the row by id. If no row has that id, nothing is written and
        // no error is raised.
        return "UPDATE OR REPLACE `ProfileEntity` SET `id` = ?,`secondName` = ?,`firstName` = ?,`email` = ?,`phone` = ?,`iin` = ?,`number` = ?,`nationalityId` = ?,`sex` = ?,`nationalityName` = ?,`cashback` = ?,`cashbackCurrency` = ?,`crmId` = ?,`managerId` = ?,`managerFirstName` = ?,`managerSecondName` = ?,`whatsAppPhone` = ?,`managerPhone` = ?,`telegram` = ?,`photoLink` = ?,`welcomeMessage` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ProfileEntity value) {
        // Bind indexes 1 to 21 mirror the insert adapter exactly. Both must stay in step with
        // their SQL strings.
        stmt.bindLong(1, value.getId());
        if (value.getSecondName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getSecondName());
        }
        if (value.getFirstName() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getFirstName());
        }
        if (value.getEmail() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getEmail());
        }
        if (value.getPhone() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getPhone());
        }
        if (value.getIin() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getIin());
        }
        if (value.getNumber() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getNumber());
        }
        if (value.getNationalityId() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindLong(8, value.getNationalityId());
        }
        stmt.bindLong(9, value.getSex());
        if (value.getNationalityName() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getNationalityName());
        }
        stmt.bindLong(11, value.getCashback());
        if (value.getCashbackCurrency() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getCashbackCurrency());
        }
        if (value.getCrmId() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getCrmId());
        }
        final TourManagerModel _tmpPersonalManager = value.getPersonalManager();
        if (_tmpPersonalManager != null) {
          stmt.bindLong(14, _tmpPersonalManager.getId());
          if (_tmpPersonalManager.getFirstName() == null) {
            stmt.bindNull(15);
          } else {
            stmt.bindString(15, _tmpPersonalManager.getFirstName());
          }
          if (_tmpPersonalManager.getSecondName() == null) {
            stmt.bindNull(16);
          } else {
            stmt.bindString(16, _tmpPersonalManager.getSecondName());
          }
          if (_tmpPersonalManager.getWhatsAppPhone() == null) {
            stmt.bindNull(17);
          } else {
            stmt.bindString(17, _tmpPersonalManager.getWhatsAppPhone());
          }
          if (_tmpPersonalManager.getPhone() == null) {
            stmt.bindNull(18);
          } else {
            stmt.bindString(18, _tmpPersonalManager.getPhone());
          }
          if (_tmpPersonalManager.getTelegram() == null) {
            stmt.bindNull(19);
          } else {
            stmt.bindString(19, _tmpPersonalManager.getTelegram());
          }
          if (_tmpPersonalManager.getPhotoLink() == null) {
            stmt.bindNull(20);
          } else {
            stmt.bindString(20, _tmpPersonalManager.getPhotoLink());
          }
          if (_tmpPersonalManager.getWelcomeMessage() == null) {
            stmt.bindNull(21);
          } else {
            stmt.bindString(21, _tmpPersonalManager.getWelcomeMessage());
          }
        } else {
          stmt.bindNull(14);
          stmt.bindNull(15);
          stmt.bindNull(16);
          stmt.bindNull(17);
          stmt.bindNull(18);
          stmt.bindNull(19);
          stmt.bindNull(20);
          stmt.bindNull(21);
        }
        // Parameter 22 is the WHERE id. It is the same value as index 1, so the matched row keeps
        // its primary key.
        stmt.bindLong(22, value.getId());
      }
    };
    this.__preparedStmtOfClearProfile = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Has no WHERE clause, so every profile row is removed, not just one.
        final String _query = "DELETE FROM ProfileEntity";
        return _query;
      }
    };
  }

  @Override
  public void addProfile(final ProfileEntity data) {
    __db.assertNotSuspendingTransaction();
    // If insert throws, setTransactionSuccessful is skipped and endTransaction rolls the write
    // back.
    __db.beginTransaction();
    try {
      __insertionAdapterOfProfileEntity.insert(data);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void updateProfile(final ProfileEntity data) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle reports how many rows were affected, and that count is discarded here. Updating a
      // profile whose id is not stored is a silent no-op.
      __updateAdapterOfProfileEntity.handle(data);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void clearProfile() {
    __db.assertNotSuspendingTransaction();
    // The shared statement is acquired before the transaction starts. It is released after
    // endTransaction in the finally block, so it goes back to the pool even when the delete fails.
    final SupportSQLiteStatement _stmt = __preparedStmtOfClearProfile.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfClearProfile.release(_stmt);
    }
  }

  @Override
  public boolean isProfileExist() {
    // EXISTS always yields one row holding 0 or 1. It is 1 as soon as any profile row exists.
    final String _sql = "SELECT EXISTS (SELECT 1 FROM ProfileEntity)";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final boolean _result;
      // moveToFirst is expected to succeed on an EXISTS query. The false branch is only a fallback
      // that treats no row as not existing.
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

  @Override
  public boolean isPayerDataExist() {
    // The result is true only when some row has both nationalityId and number non-null. An empty
    // table, or a row missing either field, gives false.
    final String _sql = "SELECT EXISTS (SELECT 1 FROM ProfileEntity WHERE nationalityId IS NOT NULL AND number IS NOT NULL)";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final boolean _result;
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

  @Override
  public ProfileRelation getProfile() {
    // Chooses the row with the highest id, and LIMIT 1 returns at most one row. An empty table
    // makes the method return null.
    final String _sql = "SELECT * FROM ProfileEntity ORDER BY id DESC LIMIT 1;";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // Unlike the EXISTS queries, this one passes true for DBUtil's copy flag. The cursor is then
    // walked twice: first for nationality keys, then for the row itself.
    final Cursor _cursor = DBUtil.query(__db, _statement, true, null);
    try {
      // getColumnIndexOrThrow fails at once if the table lacks a column the entity expects, rather
      // than reading from a wrong index.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfSecondName = CursorUtil.getColumnIndexOrThrow(_cursor, "secondName");
      final int _cursorIndexOfFirstName = CursorUtil.getColumnIndexOrThrow(_cursor, "firstName");
      final int _cursorIndexOfEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "email");
      final int _cursorIndexOfPhone = CursorUtil.getColumnIndexOrThrow(_cursor, "phone");
      final int _cursorIndexOfIin = CursorUtil.getColumnIndexOrThrow(_cursor, "iin");
      final int _cursorIndexOfNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "number");
      final int _cursorIndexOfNationalityId = CursorUtil.getColumnIndexOrThrow(_cursor, "nationalityId");
      final int _cursorIndexOfSex = CursorUtil.getColumnIndexOrThrow(_cursor, "sex");
      final int _cursorIndexOfNationalityName = CursorUtil.getColumnIndexOrThrow(_cursor, "nationalityName");
      final int _cursorIndexOfCashback = CursorUtil.getColumnIndexOrThrow(_cursor, "cashback");
      final int _cursorIndexOfCashbackCurrency = CursorUtil.getColumnIndexOrThrow(_cursor, "cashbackCurrency");
      final int _cursorIndexOfCrmId = CursorUtil.getColumnIndexOrThrow(_cursor, "crmId");
      // The indexes ending in _1 belong to the manager columns. Their names clash with profile
      // fields of the same meaning, such as id, firstName and phone.
      final int _cursorIndexOfId_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "managerId");
      final int _cursorIndexOfFirstName_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "managerFirstName");
      final int _cursorIndexOfSecondName_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "managerSecondName");
      final int _cursorIndexOfWhatsAppPhone = CursorUtil.getColumnIndexOrThrow(_cursor, "whatsAppPhone");
      final int _cursorIndexOfPhone_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "managerPhone");
      final int _cursorIndexOfTelegram = CursorUtil.getColumnIndexOrThrow(_cursor, "telegram");
      final int _cursorIndexOfPhotoLink = CursorUtil.getColumnIndexOrThrow(_cursor, "photoLink");
      final int _cursorIndexOfWelcomeMessage = CursorUtil.getColumnIndexOrThrow(_cursor, "welcomeMessage");
      // The map is keyed by nationalityId with null values until the helper fills them. Repeated
      // ids collapse into a single key, so each id is queried once.
      final LongSparseArray<NationalityEntity> _collectionNationality = new LongSparseArray<NationalityEntity>();
      // This first pass over the result reads only nationality keys; rows with a NULL
      // nationalityId add nothing.
      while (_cursor.moveToNext()) {
        if (!_cursor.isNull(_cursorIndexOfNationalityId)) {
          final long _tmpKey = _cursor.getLong(_cursorIndexOfNationalityId);
          _collectionNationality.put(_tmpKey, null);
        }
      }
      // Rewinds after the key pass. moveToFirst below then reads the profile row from the start.
      _cursor.moveToPosition(-1);
      // Fills the map in place. Ids with no matching NationalityEntity row keep a null value.
      __fetchRelationshipNationalityEntity(_collectionNationality);
      final ProfileRelation _result;
      if (_cursor.moveToFirst()) {
        final ProfileEntity _tmpProfile;
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        final String _tmpSecondName;
        if (_cursor.isNull(_cursorIndexOfSecondName)) {
          _tmpSecondName = null;
        } else {
          _tmpSecondName = _cursor.getString(_cursorIndexOfSecondName);
        }
        final String _tmpFirstName;
        if (_cursor.isNull(_cursorIndexOfFirstName)) {
          _tmpFirstName = null;
        } else {
          _tmpFirstName = _cursor.getString(_cursorIndexOfFirstName);
        }
        final String _tmpEmail;
        if (_cursor.isNull(_cursorIndexOfEmail)) {
          _tmpEmail = null;
        } else {
          _tmpEmail = _cursor.getString(_cursorIndexOfEmail);
        }
        final String _tmpPhone;
        if (_cursor.isNull(_cursorIndexOfPhone)) {
          _tmpPhone = null;
        } else {
          _tmpPhone = _cursor.getString(_cursorIndexOfPhone);
        }
        final String _tmpIin;
        if (_cursor.isNull(_cursorIndexOfIin)) {
          _tmpIin = null;
        } else {
          _tmpIin = _cursor.getString(_cursorIndexOfIin);
        }
        final String _tmpNumber;
        if (_cursor.isNull(_cursorIndexOfNumber)) {
          _tmpNumber = null;
        } else {
          _tmpNumber = _cursor.getString(_cursorIndexOfNumber);
        }
        final Integer _tmpNationalityId;
        if (_cursor.isNull(_cursorIndexOfNationalityId)) {
          _tmpNationalityId = null;
        } else {
          // nationalityId is stored in the entity as an Integer read with getInt. The lookup key
          // is read separately with getLong at the end of the method.
          _tmpNationalityId = _cursor.getInt(_cursorIndexOfNationalityId);
        }
        final int _tmpSex;
        _tmpSex = _cursor.getInt(_cursorIndexOfSex);
        final String _tmpNationalityName;
        if (_cursor.isNull(_cursorIndexOfNationalityName)) {
          _tmpNationalityName = null;
        } else {
          _tmpNationalityName = _cursor.getString(_cursorIndexOfNationalityName);
        }
        final int _tmpCashback;
        _tmpCashback = _cursor.getInt(_cursorIndexOfCashback);
        final String _tmpCashbackCurrency;
        if (_cursor.isNull(_cursorIndexOfCashbackCurrency)) {
          _tmpCashbackCurrency = null;
        } else {
          _tmpCashbackCurrency = _cursor.getString(_cursorIndexOfCashbackCurrency);
        }
        final String _tmpCrmId;
        if (_cursor.isNull(_cursorIndexOfCrmId)) {
          _tmpCrmId = null;
        } else {
          _tmpCrmId = _cursor.getString(_cursorIndexOfCrmId);
        }
        final TourManagerModel _tmpPersonalManager;
        // The manager becomes null only when all eight manager columns are NULL. For example, a
        // row with managerId NULL but telegram set still produces a manager object.
        if ((_cursor.isNull(_cursorIndexOfId_1) && _cursor.isNull(_cursorIndexOfFirstName_1) && _cursor.isNull(_cursorIndexOfSecondName_1) && _cursor.isNull(_cursorIndexOfWhatsAppPhone) && _cursor.isNull(_cursorIndexOfPhone_1) && _cursor.isNull(_cursorIndexOfTelegram) && _cursor.isNull(_cursorIndexOfPhotoLink) && _cursor.isNull(_cursorIndexOfWelcomeMessage))) {
          _tmpPersonalManager = null;
        } else {
          final int _tmpId_1;
          // managerId is read without a null check, because reaching this branch means at least
          // one manager column holds a value.
          _tmpId_1 = _cursor.getInt(_cursorIndexOfId_1);
          final String _tmpFirstName_1;
          if (_cursor.isNull(_cursorIndexOfFirstName_1)) {
            _tmpFirstName_1 = null;
          } else {
            _tmpFirstName_1 = _cursor.getString(_cursorIndexOfFirstName_1);
          }
          final String _tmpSecondName_1;
          if (_cursor.isNull(_cursorIndexOfSecondName_1)) {
            _tmpSecondName_1 = null;
          } else {
            _tmpSecondName_1 = _cursor.getString(_cursorIndexOfSecondName_1);
          }
          final String _tmpWhatsAppPhone;
          if (_cursor.isNull(_cursorIndexOfWhatsAppPhone)) {
            _tmpWhatsAppPhone = null;
          } else {
            _tmpWhatsAppPhone = _cursor.getString(_cursorIndexOfWhatsAppPhone);
          }
          final String _tmpPhone_1;
          if (_cursor.isNull(_cursorIndexOfPhone_1)) {
            _tmpPhone_1 = null;
          } else {
            _tmpPhone_1 = _cursor.getString(_cursorIndexOfPhone_1);
          }
          final String _tmpTelegram;
          if (_cursor.isNull(_cursorIndexOfTelegram)) {
            _tmpTelegram = null;
          } else {
            _tmpTelegram = _cursor.getString(_cursorIndexOfTelegram);
          }
          final String _tmpPhotoLink;
          if (_cursor.isNull(_cursorIndexOfPhotoLink)) {
            _tmpPhotoLink = null;
          } else {
            _tmpPhotoLink = _cursor.getString(_cursorIndexOfPhotoLink);
          }
          final String _tmpWelcomeMessage;
          if (_cursor.isNull(_cursorIndexOfWelcomeMessage)) {
            _tmpWelcomeMessage = null;
          } else {
            _tmpWelcomeMessage = _cursor.getString(_cursorIndexOfWelcomeMessage);
          }
          _tmpPersonalManager = new TourManagerModel(_tmpId_1,_tmpFirstName_1,_tmpSecondName_1,_tmpWhatsAppPhone,_tmpPhone_1,_tmpTelegram,_tmpPhotoLink,_tmpWelcomeMessage);
        }
        // The constructor takes personalManager before crmId, unlike the column order, so the
        // arguments follow the constructor and not the table.
        _tmpProfile = new ProfileEntity(_tmpId,_tmpSecondName,_tmpFirstName,_tmpEmail,_tmpPhone,_tmpIin,_tmpNumber,_tmpNationalityId,_tmpSex,_tmpNationalityName,_tmpCashback,_tmpCashbackCurrency,_tmpPersonalManager,_tmpCrmId);
        final NationalityEntity _tmpNationalityEntity;
        // The nationality comes from the filled map. If no NationalityEntity row has this id, get
        // returns null, and the relation carries a null nationality even though nationalityId is
        // set.
        if (!_cursor.isNull(_cursorIndexOfNationalityId)) {
          final long _tmpKey_1 = _cursor.getLong(_cursorIndexOfNationalityId);
          _tmpNationalityEntity = _collectionNationality.get(_tmpKey_1);
        } else {
          _tmpNationalityEntity = null;
        }
        // Pairs the rebuilt profile with its nationality. Neither depends on the other having
        // succeeded, apart from the shared nationalityId.
        _result = new ProfileRelation(_tmpProfile,_tmpNationalityEntity);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Reports the type converters this DAO needs. None are needed, because every column maps
   * directly to a long, int or String.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  /**
   * Loads NationalityEntity rows for every key in the map and writes them into the map's values in
   * place. Callers must therefore pass a map they read from afterwards.
   */
  private void __fetchRelationshipNationalityEntity(
      final LongSparseArray<NationalityEntity> _map) {
    // An empty map returns at once, so no query with an empty IN list is ever built.
    if (_map.isEmpty()) {
      return;
    }
    // Split large key sets into chunks that fit SQLite's bind parameter limit
    if (_map.size() > RoomDatabase.MAX_BIND_PARAMETER_CNT) {
      // Chunking example: with a parameter limit L and 2L+5 keys, the loop fetches two full chunks
      // of L keys, and the block after the loop fetches the last 5.
      LongSparseArray<NationalityEntity> _tmpInnerMap = new LongSparseArray<NationalityEntity>(RoomDatabase.MAX_BIND_PARAMETER_CNT);
      int _tmpIndex = 0;
      int _mapIndex = 0;
      final int _limit = _map.size();
      while (_mapIndex < _limit) {
        // Each key enters the chunk with a null value. The recursive call on a chunk of at most L
        // keys skips this branch and runs the direct query.
        _tmpInnerMap.put(_map.keyAt(_mapIndex), null);
        _mapIndex++;
        _tmpIndex++;
        if (_tmpIndex == RoomDatabase.MAX_BIND_PARAMETER_CNT) {
          __fetchRelationshipNationalityEntity(_tmpInnerMap);
          // Copies the chunk's loaded values back into the caller's map, replacing the nulls for
          // those keys.
          _map.putAll(_tmpInnerMap);
          // A fresh map per chunk keeps keys that were already fetched out of the next query.
          _tmpInnerMap = new LongSparseArray<NationalityEntity>(RoomDatabase.MAX_BIND_PARAMETER_CNT);
          _tmpIndex = 0;
        }
      }
      // Fetches the final partial chunk. Without this step, keys after the last full chunk would
      // stay null.
      if (_tmpIndex > 0) {
        __fetchRelationshipNationalityEntity(_tmpInnerMap);
        _map.putAll(_tmpInnerMap);
      }
      // Returning here keeps the single query below from running with more placeholders than the
      // limit allows.
      return;
    }
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // Builds one IN query with one placeholder per key, selecting only the two columns
    // NationalityEntity needs.
    _stringBuilder.append("SELECT `id`,`name` FROM `NationalityEntity` WHERE `id` IN (");
    final int _inputSize = _map.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    // The argument count equals the number of keys. With 3 keys the SQL ends in IN (?,?,?), and
    // indexes 1 to 3 are bound.
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
    // SQLite bind parameters are numbered from 1, so the counter starts at 1 while the map index
    // starts at 0.
    int _argIndex = 1;
    for (int i = 0; i < _map.size(); i++) {
      long _item = _map.keyAt(i);
      _stmt.bindLong(_argIndex, _item);
      _argIndex++;
    }
    final Cursor _cursor = DBUtil.query(__db, _stmt, false, null);
    try {
      // If the result has no id column, the method returns early and leaves every value null.
      final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "id");
      if (_itemKeyIndex == -1) {
        return;
      }
      // Fixed indexes 0 and 1 are valid because they match the column order of the SELECT built
      // above.
      final int _cursorIndexOfId = 0;
      final int _cursorIndexOfName = 1;
      while (_cursor.moveToNext()) {
        final long _tmpKey;
        if (!_cursor.isNull(_itemKeyIndex)) {
          _tmpKey = _cursor.getLong(_itemKeyIndex);
          // Only keys present in the map are filled. Rows are matched by the id value read from
          // the cursor, not by their position.
          if (_map.containsKey(_tmpKey)) {
            final NationalityEntity _item_1;
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            final String _tmpName;
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfName);
            }
            _item_1 = new NationalityEntity(_tmpId,_tmpName);
            // Replaces the placeholder null for this key. If several rows shared an id, the last
            // one read would be kept.
            _map.put(_tmpKey, _item_1);
          }
        }
      }
    } finally {
      // Closing the cursor in finally runs both on the early return and after the loop finishes.
      _cursor.close();
    }
  }
}
