/*
 * Saves passport records in Room and joins each to its nationality. Writes use three adapters: a
 * replacing insert for one passport, an aborting insert for lists, and an update matched on id;
 * deletes by number or of all rows use shared DELETE statements. getPassport and
 * getPassportRelationsList go over one cursor twice: the first pass collects the distinct
 * nationalityId values, __fetchRelationshipNationalityEntity loads them with IN queries, and the
 * second pass builds each PassportRelation. getPassportList and isPassportExist read the passport
 * table alone.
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

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import kz.dalbera.data.storage.database.entity.all.NationalityEntity;
import kz.dalbera.data.storage.database.entity.user.PassportEntity;
import kz.dalbera.data.storage.database.entity.user.PassportRelation;

/**
 * Room DAO for PassportEntity. The relation queries load each passport's NationalityEntity in one
 * extra query.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class PassportDao_Impl implements PassportDao {
  // The database shared by every adapter, shared statement and query below.
  private final RoomDatabase __db;

  // Used only by addPassport. OR REPLACE means a passport that clashes with a stored row on a
  // unique or primary key overwrites that row.
  private final EntityInsertionAdapter<PassportEntity> __insertionAdapterOfPassportEntity;

  // Used only by addPassportList. OR ABORT means a clash throws a constraint exception instead of
  // replacing the stored row.
  private final EntityInsertionAdapter<PassportEntity> __insertionAdapterOfPassportEntity_1;

  // Used only by updatePassport; the row to change is found by id.
  private final EntityDeletionOrUpdateAdapter<PassportEntity> __updateAdapterOfPassportEntity;

  // Compiled DELETE by number, shared across calls to removePassport; acquire and release must
  // stay paired.
  private final SharedSQLiteStatement __preparedStmtOfRemovePassport;

  // Compiled DELETE of every row, shared across calls to clearPassports.
  private final SharedSQLiteStatement __preparedStmtOfClearPassports;

  public PassportDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // bind fills the fourteen placeholders in the column order of createQuery. The other two
    // adapters repeat this order, so a column change has to be made in all three query strings and
    // all three bind methods.
    this.__insertionAdapterOfPassportEntity = new EntityInsertionAdapter<PassportEntity>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `PassportEntity` (`number`,`secondName`,`firstName`,`sex`,`birthday`,`address`,`iin`,`series`,`expirationDate`,`issuedDate`,`issued`,`nationalityId`,`isVisible`,`id`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, PassportEntity value) {
        if (value.getNumber() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getNumber());
        }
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
        // sex and nationalityId are nullable Integers; a null is written as SQL NULL, not as 0, so
        // "no value" stays distinct from a value of 0.
        if (value.getSex() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindLong(4, value.getSex());
        }
        if (value.getBirthday() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getBirthday());
        }
        if (value.getAddress() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getAddress());
        }
        if (value.getIin() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getIin());
        }
        if (value.getSeries() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getSeries());
        }
        if (value.getExpirationDate() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getExpirationDate());
        }
        if (value.getIssuedDate() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getIssuedDate());
        }
        if (value.getIssued() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getIssued());
        }
        if (value.getNationalityId() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindLong(12, value.getNationalityId());
        }
        // SQLite has no boolean type, so isVisible is stored as 1 or 0; the readers turn any
        // non-zero value back into true.
        final int _tmp_13 = value.isVisible() ? 1 : 0;
        stmt.bindLong(13, _tmp_13);
        // The id is written exactly as given, including 0, and conflicts are judged on the stored
        // key columns.
        stmt.bindLong(14, value.getId());
      }
    };
    this.__insertionAdapterOfPassportEntity_1 = new EntityInsertionAdapter<PassportEntity>(__db) {
      @Override
      public String createQuery() {
        // Binding matches the replacing adapter field for field; only the conflict clause differs.
        return "INSERT OR ABORT INTO `PassportEntity` (`number`,`secondName`,`firstName`,`sex`,`birthday`,`address`,`iin`,`series`,`expirationDate`,`issuedDate`,`issued`,`nationalityId`,`isVisible`,`id`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, PassportEntity value) {
        if (value.getNumber() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getNumber());
        }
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
        if (value.getSex() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindLong(4, value.getSex());
        }
        if (value.getBirthday() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getBirthday());
        }
        if (value.getAddress() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getAddress());
        }
        if (value.getIin() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getIin());
        }
        if (value.getSeries() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getSeries());
        }
        if (value.getExpirationDate() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getExpirationDate());
        }
        if (value.getIssuedDate() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getIssuedDate());
        }
        if (value.getIssued() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getIssued());
        }
        if (value.getNationalityId() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindLong(12, value.getNationalityId());
        }
        final int _tmp_13 = value.isVisible() ? 1 : 0;
        stmt.bindLong(13, _tmp_13);
        stmt.bindLong(14, value.getId());
      }
    };
    this.__updateAdapterOfPassportEntity = new EntityDeletionOrUpdateAdapter<PassportEntity>(__db) {
      @Override
      public String createQuery() {
        // id is set to its own value: placeholders 14 and 15 both take getId(), so the key never
        // changes and only the other thirteen columns are rewritten.
        return "UPDATE OR ABORT `PassportEntity` SET `number` = ?,`secondName` = ?,`firstName` = ?,`sex` = ?,`birthday` = ?,`address` = ?,`iin` = ?,`series` = ?,`expirationDate` = ?,`issuedDate` = ?,`issued` = ?,`nationalityId` = ?,`isVisible` = ?,`id` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, PassportEntity value) {
        if (value.getNumber() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getNumber());
        }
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
        if (value.getSex() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindLong(4, value.getSex());
        }
        if (value.getBirthday() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getBirthday());
        }
        if (value.getAddress() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getAddress());
        }
        if (value.getIin() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getIin());
        }
        if (value.getSeries() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getSeries());
        }
        if (value.getExpirationDate() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getExpirationDate());
        }
        if (value.getIssuedDate() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getIssuedDate());
        }
        if (value.getIssued() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getIssued());
        }
        if (value.getNationalityId() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindLong(12, value.getNationalityId());
        }
        final int _tmp_13 = value.isVisible() ? 1 : 0;
        stmt.bindLong(13, _tmp_13);
        stmt.bindLong(14, value.getId());
        // This binds the WHERE id. An entity whose id matches no stored row updates nothing and
        // raises no error.
        stmt.bindLong(15, value.getId());
      }
    };
    this.__preparedStmtOfRemovePassport = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM PassportEntity WHERE number = ?";
        return _query;
      }
    };
    this.__preparedStmtOfClearPassports = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM PassportEntity";
        return _query;
      }
    };
  }

  @Override
  public void addPassport(final PassportEntity data) {
    // Fails fast inside a suspending transaction, because this call blocks.
    __db.assertNotSuspendingTransaction();
    // A clashing passport replaces the stored row here, so this never fails on a duplicate key.
    __db.beginTransaction();
    try {
      __insertionAdapterOfPassportEntity.insert(data);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void addPassportList(final List<PassportEntity> list) {
    __db.assertNotSuspendingTransaction();
    // If OR ABORT throws on any passport, setTransactionSuccessful is skipped and endTransaction
    // rolls back the ones already inserted, so the list is stored all or nothing. The exception
    // still reaches the caller.
    __db.beginTransaction();
    try {
      __insertionAdapterOfPassportEntity_1.insert(list);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void updatePassport(final PassportEntity data) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle runs the UPDATE once for this entity inside the transaction.
      __updateAdapterOfPassportEntity.handle(data);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void removePassport(final String number) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfRemovePassport.acquire();
    int _argIndex = 1;
    // A null number binds NULL, and "number = NULL" is never true, so nothing is deleted. A number
    // shared by several rows deletes all of them.
    if (number == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, number);
    }
    // The argument is bound before the transaction starts. The statement is released in finally
    // after endTransaction, so the shared slot is freed even when the delete throws.
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfRemovePassport.release(_stmt);
    }
  }

  @Override
  public void clearPassports() {
    __db.assertNotSuspendingTransaction();
    // Removes every passport in one statement; nationality rows are left in place.
    final SupportSQLiteStatement _stmt = __preparedStmtOfClearPassports.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfClearPassports.release(_stmt);
    }
  }

  @Override
  public PassportRelation getPassport(final String number) {
    final String _sql = "SELECT * FROM PassportEntity WHERE number = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // With a null number no row matches, so getPassport returns null.
    if (number == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, number);
    }
    __db.assertNotSuspendingTransaction();
    // true lets Room copy the cursor into memory when needed, because the rows are walked twice.
    final Cursor _cursor = DBUtil.query(__db, _statement, true, null);
    try {
      final int _cursorIndexOfNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "number");
      final int _cursorIndexOfSecondName = CursorUtil.getColumnIndexOrThrow(_cursor, "secondName");
      final int _cursorIndexOfFirstName = CursorUtil.getColumnIndexOrThrow(_cursor, "firstName");
      final int _cursorIndexOfSex = CursorUtil.getColumnIndexOrThrow(_cursor, "sex");
      final int _cursorIndexOfBirthday = CursorUtil.getColumnIndexOrThrow(_cursor, "birthday");
      final int _cursorIndexOfAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "address");
      final int _cursorIndexOfIin = CursorUtil.getColumnIndexOrThrow(_cursor, "iin");
      final int _cursorIndexOfSeries = CursorUtil.getColumnIndexOrThrow(_cursor, "series");
      final int _cursorIndexOfExpirationDate = CursorUtil.getColumnIndexOrThrow(_cursor, "expirationDate");
      final int _cursorIndexOfIssuedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "issuedDate");
      final int _cursorIndexOfIssued = CursorUtil.getColumnIndexOrThrow(_cursor, "issued");
      final int _cursorIndexOfNationalityId = CursorUtil.getColumnIndexOrThrow(_cursor, "nationalityId");
      final int _cursorIndexOfIsVisible = CursorUtil.getColumnIndexOrThrow(_cursor, "isVisible");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      // Keys are nationality ids and values start as null placeholders. LongSparseArray keeps each
      // key once, so passports that share a nationality cause one lookup for it: rows with
      // nationalityId 5, 5 and 7 give the keys {5, 7}.
      final LongSparseArray<NationalityEntity> _collectionNationalityEntity = new LongSparseArray<NationalityEntity>();
      while (_cursor.moveToNext()) {
        // A row with NULL nationalityId adds no key; its relation is set to null further down.
        if (!_cursor.isNull(_cursorIndexOfNationalityId)) {
          final long _tmpKey = _cursor.getLong(_cursorIndexOfNationalityId);
          _collectionNationalityEntity.put(_tmpKey, null);
        }
      }
      // Rewinds to before the first row so the second pass starts from the top.
      _cursor.moveToPosition(-1);
      // Replaces the null placeholders in place. Ids with no NationalityEntity row keep null, so
      // the relation can be null even when nationalityId is set.
      __fetchRelationshipNationalityEntity(_collectionNationalityEntity);
      final PassportRelation _result;
      // Only the first matching row is used. If several passports share the number, SQLite picks
      // which comes first, since there is no ORDER BY. With no row the result is null.
      if(_cursor.moveToFirst()) {
        final PassportEntity _tmpEntity;
        final String _tmpNumber;
        if (_cursor.isNull(_cursorIndexOfNumber)) {
          _tmpNumber = null;
        } else {
          _tmpNumber = _cursor.getString(_cursorIndexOfNumber);
        }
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
        // Nullable integers are checked with isNull first, because getInt cannot tell NULL apart
        // from a stored number.
        final Integer _tmpSex;
        if (_cursor.isNull(_cursorIndexOfSex)) {
          _tmpSex = null;
        } else {
          _tmpSex = _cursor.getInt(_cursorIndexOfSex);
        }
        final String _tmpBirthday;
        if (_cursor.isNull(_cursorIndexOfBirthday)) {
          _tmpBirthday = null;
        } else {
          _tmpBirthday = _cursor.getString(_cursorIndexOfBirthday);
        }
        final String _tmpAddress;
        if (_cursor.isNull(_cursorIndexOfAddress)) {
          _tmpAddress = null;
        } else {
          _tmpAddress = _cursor.getString(_cursorIndexOfAddress);
        }
        final String _tmpIin;
        if (_cursor.isNull(_cursorIndexOfIin)) {
          _tmpIin = null;
        } else {
          _tmpIin = _cursor.getString(_cursorIndexOfIin);
        }
        final String _tmpSeries;
        if (_cursor.isNull(_cursorIndexOfSeries)) {
          _tmpSeries = null;
        } else {
          _tmpSeries = _cursor.getString(_cursorIndexOfSeries);
        }
        final String _tmpExpirationDate;
        if (_cursor.isNull(_cursorIndexOfExpirationDate)) {
          _tmpExpirationDate = null;
        } else {
          _tmpExpirationDate = _cursor.getString(_cursorIndexOfExpirationDate);
        }
        final String _tmpIssuedDate;
        if (_cursor.isNull(_cursorIndexOfIssuedDate)) {
          _tmpIssuedDate = null;
        } else {
          _tmpIssuedDate = _cursor.getString(_cursorIndexOfIssuedDate);
        }
        final String _tmpIssued;
        if (_cursor.isNull(_cursorIndexOfIssued)) {
          _tmpIssued = null;
        } else {
          _tmpIssued = _cursor.getString(_cursorIndexOfIssued);
        }
        final Integer _tmpNationalityId;
        if (_cursor.isNull(_cursorIndexOfNationalityId)) {
          _tmpNationalityId = null;
        } else {
          _tmpNationalityId = _cursor.getInt(_cursorIndexOfNationalityId);
        }
        final boolean _tmpIsVisible;
        final int _tmp_isVisible;
        // Any non-zero integer reads as true, matching the 1 or 0 that the adapters write.
        _tmp_isVisible = _cursor.getInt(_cursorIndexOfIsVisible);
        _tmpIsVisible = _tmp_isVisible != 0;
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        _tmpEntity = new PassportEntity(_tmpNumber,_tmpSecondName,_tmpFirstName,_tmpSex,_tmpBirthday,_tmpAddress,_tmpIin,_tmpSeries,_tmpExpirationDate,_tmpIssuedDate,_tmpIssued,_tmpNationalityId,_tmpIsVisible,_tmpId);
        final NationalityEntity _tmpRelation;
        if (_cursor.isNull(_cursorIndexOfNationalityId)) {
          _tmpRelation = null;
        } else {
          // The key is read as a long because LongSparseArray keys are longs; it is the same
          // stored integer that the first pass used.
          final long _tmpKey_1 = _cursor.getLong(_cursorIndexOfNationalityId);
          // Null when the loaded map has no nationality for this id.
          _tmpRelation = _collectionNationalityEntity.get(_tmpKey_1);
        }
        // The relation holds the passport row and its nationality (or null).
        _result = new PassportRelation(_tmpEntity,_tmpRelation);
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
  public List<PassportRelation> getPassportRelationsList() {
    // Uses the same two passes as getPassport, but every row becomes a PassportRelation. An empty
    // table gives an empty list and runs no nationality query.
    final String _sql = "SELECT * FROM PassportEntity";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, true, null);
    try {
      final int _cursorIndexOfNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "number");
      final int _cursorIndexOfSecondName = CursorUtil.getColumnIndexOrThrow(_cursor, "secondName");
      final int _cursorIndexOfFirstName = CursorUtil.getColumnIndexOrThrow(_cursor, "firstName");
      final int _cursorIndexOfSex = CursorUtil.getColumnIndexOrThrow(_cursor, "sex");
      final int _cursorIndexOfBirthday = CursorUtil.getColumnIndexOrThrow(_cursor, "birthday");
      final int _cursorIndexOfAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "address");
      final int _cursorIndexOfIin = CursorUtil.getColumnIndexOrThrow(_cursor, "iin");
      final int _cursorIndexOfSeries = CursorUtil.getColumnIndexOrThrow(_cursor, "series");
      final int _cursorIndexOfExpirationDate = CursorUtil.getColumnIndexOrThrow(_cursor, "expirationDate");
      final int _cursorIndexOfIssuedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "issuedDate");
      final int _cursorIndexOfIssued = CursorUtil.getColumnIndexOrThrow(_cursor, "issued");
      final int _cursorIndexOfNationalityId = CursorUtil.getColumnIndexOrThrow(_cursor, "nationalityId");
      final int _cursorIndexOfIsVisible = CursorUtil.getColumnIndexOrThrow(_cursor, "isVisible");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final LongSparseArray<NationalityEntity> _collectionNationalityEntity = new LongSparseArray<NationalityEntity>();
      while (_cursor.moveToNext()) {
        if (!_cursor.isNull(_cursorIndexOfNationalityId)) {
          final long _tmpKey = _cursor.getLong(_cursorIndexOfNationalityId);
          _collectionNationalityEntity.put(_tmpKey, null);
        }
      }
      _cursor.moveToPosition(-1);
      // Every relation is loaded before any PassportRelation is built, so the second pass only
      // reads from the map.
      __fetchRelationshipNationalityEntity(_collectionNationalityEntity);
      // getCount still gives the full row count after the first pass, so the list is sized for
      // every passport.
      final List<PassportRelation> _result = new ArrayList<PassportRelation>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final PassportRelation _item;
        final PassportEntity _tmpEntity;
        final String _tmpNumber;
        if (_cursor.isNull(_cursorIndexOfNumber)) {
          _tmpNumber = null;
        } else {
          _tmpNumber = _cursor.getString(_cursorIndexOfNumber);
        }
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
        final Integer _tmpSex;
        if (_cursor.isNull(_cursorIndexOfSex)) {
          _tmpSex = null;
        } else {
          _tmpSex = _cursor.getInt(_cursorIndexOfSex);
        }
        final String _tmpBirthday;
        if (_cursor.isNull(_cursorIndexOfBirthday)) {
          _tmpBirthday = null;
        } else {
          _tmpBirthday = _cursor.getString(_cursorIndexOfBirthday);
        }
        final String _tmpAddress;
        if (_cursor.isNull(_cursorIndexOfAddress)) {
          _tmpAddress = null;
        } else {
          _tmpAddress = _cursor.getString(_cursorIndexOfAddress);
        }
        final String _tmpIin;
        if (_cursor.isNull(_cursorIndexOfIin)) {
          _tmpIin = null;
        } else {
          _tmpIin = _cursor.getString(_cursorIndexOfIin);
        }
        final String _tmpSeries;
        if (_cursor.isNull(_cursorIndexOfSeries)) {
          _tmpSeries = null;
        } else {
          _tmpSeries = _cursor.getString(_cursorIndexOfSeries);
        }
        final String _tmpExpirationDate;
        if (_cursor.isNull(_cursorIndexOfExpirationDate)) {
          _tmpExpirationDate = null;
        } else {
          _tmpExpirationDate = _cursor.getString(_cursorIndexOfExpirationDate);
        }
        final String _tmpIssuedDate;
        if (_cursor.isNull(_cursorIndexOfIssuedDate)) {
          _tmpIssuedDate = null;
        } else {
          _tmpIssuedDate = _cursor.getString(_cursorIndexOfIssuedDate);
        }
        final String _tmpIssued;
        if (_cursor.isNull(_cursorIndexOfIssued)) {
          _tmpIssued = null;
        } else {
          _tmpIssued = _cursor.getString(_cursorIndexOfIssued);
        }
        final Integer _tmpNationalityId;
        if (_cursor.isNull(_cursorIndexOfNationalityId)) {
          _tmpNationalityId = null;
        } else {
          _tmpNationalityId = _cursor.getInt(_cursorIndexOfNationalityId);
        }
        final boolean _tmpIsVisible;
        final int _tmp_isVisible;
        _tmp_isVisible = _cursor.getInt(_cursorIndexOfIsVisible);
        _tmpIsVisible = _tmp_isVisible != 0;
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        _tmpEntity = new PassportEntity(_tmpNumber,_tmpSecondName,_tmpFirstName,_tmpSex,_tmpBirthday,_tmpAddress,_tmpIin,_tmpSeries,_tmpExpirationDate,_tmpIssuedDate,_tmpIssued,_tmpNationalityId,_tmpIsVisible,_tmpId);
        final NationalityEntity _tmpRelation;
        // Rows without a nationalityId get a null relation without touching the map.
        if (_cursor.isNull(_cursorIndexOfNationalityId)) {
          _tmpRelation = null;
        } else {
          final long _tmpKey_1 = _cursor.getLong(_cursorIndexOfNationalityId);
          _tmpRelation = _collectionNationalityEntity.get(_tmpKey_1);
        }
        _item = new PassportRelation(_tmpEntity,_tmpRelation);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // True when a passport with this number is stored.
  @Override
  public boolean isPassportExist(final String number) {
    // EXISTS always yields one row holding 0 or 1, and LIMIT 1 lets the inner scan stop at the
    // first match.
    final String _sql = "SELECT EXISTS(SELECT 1 FROM PassportEntity WHERE number = ? LIMIT 1)";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null number matches nothing, so the answer is false.
    if (number == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, number);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final boolean _result;
      // A missing row falls back to false, so the method never throws on an empty cursor.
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
  public List<PassportEntity> getPassportList() {
    // Reads passports without their nationality: nationalityId stays a raw id and no second query
    // runs, so one pass over a cursor that is not copied is enough.
    final String _sql = "SELECT * FROM PassportEntity";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "number");
      final int _cursorIndexOfSecondName = CursorUtil.getColumnIndexOrThrow(_cursor, "secondName");
      final int _cursorIndexOfFirstName = CursorUtil.getColumnIndexOrThrow(_cursor, "firstName");
      final int _cursorIndexOfSex = CursorUtil.getColumnIndexOrThrow(_cursor, "sex");
      final int _cursorIndexOfBirthday = CursorUtil.getColumnIndexOrThrow(_cursor, "birthday");
      final int _cursorIndexOfAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "address");
      final int _cursorIndexOfIin = CursorUtil.getColumnIndexOrThrow(_cursor, "iin");
      final int _cursorIndexOfSeries = CursorUtil.getColumnIndexOrThrow(_cursor, "series");
      final int _cursorIndexOfExpirationDate = CursorUtil.getColumnIndexOrThrow(_cursor, "expirationDate");
      final int _cursorIndexOfIssuedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "issuedDate");
      final int _cursorIndexOfIssued = CursorUtil.getColumnIndexOrThrow(_cursor, "issued");
      final int _cursorIndexOfNationalityId = CursorUtil.getColumnIndexOrThrow(_cursor, "nationalityId");
      final int _cursorIndexOfIsVisible = CursorUtil.getColumnIndexOrThrow(_cursor, "isVisible");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      // Rows are mapped in SQLite's order; an empty table gives an empty list.
      final List<PassportEntity> _result = new ArrayList<PassportEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final PassportEntity _item;
        final String _tmpNumber;
        if (_cursor.isNull(_cursorIndexOfNumber)) {
          _tmpNumber = null;
        } else {
          _tmpNumber = _cursor.getString(_cursorIndexOfNumber);
        }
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
        final Integer _tmpSex;
        if (_cursor.isNull(_cursorIndexOfSex)) {
          _tmpSex = null;
        } else {
          _tmpSex = _cursor.getInt(_cursorIndexOfSex);
        }
        final String _tmpBirthday;
        if (_cursor.isNull(_cursorIndexOfBirthday)) {
          _tmpBirthday = null;
        } else {
          _tmpBirthday = _cursor.getString(_cursorIndexOfBirthday);
        }
        final String _tmpAddress;
        if (_cursor.isNull(_cursorIndexOfAddress)) {
          _tmpAddress = null;
        } else {
          _tmpAddress = _cursor.getString(_cursorIndexOfAddress);
        }
        final String _tmpIin;
        if (_cursor.isNull(_cursorIndexOfIin)) {
          _tmpIin = null;
        } else {
          _tmpIin = _cursor.getString(_cursorIndexOfIin);
        }
        final String _tmpSeries;
        if (_cursor.isNull(_cursorIndexOfSeries)) {
          _tmpSeries = null;
        } else {
          _tmpSeries = _cursor.getString(_cursorIndexOfSeries);
        }
        final String _tmpExpirationDate;
        if (_cursor.isNull(_cursorIndexOfExpirationDate)) {
          _tmpExpirationDate = null;
        } else {
          _tmpExpirationDate = _cursor.getString(_cursorIndexOfExpirationDate);
        }
        final String _tmpIssuedDate;
        if (_cursor.isNull(_cursorIndexOfIssuedDate)) {
          _tmpIssuedDate = null;
        } else {
          _tmpIssuedDate = _cursor.getString(_cursorIndexOfIssuedDate);
        }
        final String _tmpIssued;
        if (_cursor.isNull(_cursorIndexOfIssued)) {
          _tmpIssued = null;
        } else {
          _tmpIssued = _cursor.getString(_cursorIndexOfIssued);
        }
        final Integer _tmpNationalityId;
        if (_cursor.isNull(_cursorIndexOfNationalityId)) {
          _tmpNationalityId = null;
        } else {
          _tmpNationalityId = _cursor.getInt(_cursorIndexOfNationalityId);
        }
        final boolean _tmpIsVisible;
        final int _tmp_isVisible;
        _tmp_isVisible = _cursor.getInt(_cursorIndexOfIsVisible);
        _tmpIsVisible = _tmp_isVisible != 0;
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        _item = new PassportEntity(_tmpNumber,_tmpSecondName,_tmpFirstName,_tmpSex,_tmpBirthday,_tmpAddress,_tmpIin,_tmpSeries,_tmpExpirationDate,_tmpIssuedDate,_tmpIssued,_tmpNationalityId,_tmpIsVisible,_tmpId);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Fills _map in place: each key's value becomes the NationalityEntity with that id, or stays
  // null when no such row exists. The caller must seed the keys first, since only keys already
  // present receive values.
  private void __fetchRelationshipNationalityEntity(final LongSparseArray<NationalityEntity> _map) {
    // An empty map means no passport has a nationality, so no query is run.
    if (_map.isEmpty()) {
      return;
    }
    // Large key sets are fetched in chunks that fit SQLite's bind parameter limit.
    if (_map.size() > RoomDatabase.MAX_BIND_PARAMETER_CNT) {
      LongSparseArray<NationalityEntity> _tmpInnerMap = new LongSparseArray<NationalityEntity>(RoomDatabase.MAX_BIND_PARAMETER_CNT);
      int _tmpIndex = 0;
      int _mapIndex = 0;
      final int _limit = _map.size();
      // With a limit of 999, 2500 keys are split into chunks of 999, 999 and 502. Each chunk is
      // small enough that the recursive call goes straight to the single IN query.
      while (_mapIndex < _limit) {
        _tmpInnerMap.put(_map.keyAt(_mapIndex), null);
        _mapIndex++;
        _tmpIndex++;
        // A full chunk is fetched at once; a fresh map then starts the next chunk so keys from two
        // chunks never mix.
        if (_tmpIndex == RoomDatabase.MAX_BIND_PARAMETER_CNT) {
          __fetchRelationshipNationalityEntity(_tmpInnerMap);
          // putAll writes the loaded entities for this chunk back over the placeholders in _map;
          // keys with no row stay null.
          _map.putAll(_tmpInnerMap);
          _tmpInnerMap = new LongSparseArray<NationalityEntity>(RoomDatabase.MAX_BIND_PARAMETER_CNT);
          _tmpIndex = 0;
        }
      }
      // Fetches the last, partly filled chunk. When the key count is an exact multiple of the
      // limit, _tmpIndex is 0 here and no extra query runs.
      if (_tmpIndex > 0) {
        __fetchRelationshipNationalityEntity(_tmpInnerMap);
        _map.putAll(_tmpInnerMap);
      }
      return;
    }
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // Builds "… IN (?,?,?)" with one placeholder per key; three keys give three placeholders.
    _stringBuilder.append("SELECT `id`,`name` FROM `NationalityEntity` WHERE `id` IN (");
    final int _inputSize = _map.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    // Keys are bound as longs at positions 1 to n, in the order they sit in the map, one per
    // placeholder.
    for (int i = 0; i < _map.size(); i++) {
      long _item = _map.keyAt(i);
      _stmt.bindLong(_argIndex, _item);
      _argIndex++;
    }
    final Cursor _cursor = DBUtil.query(__db, _stmt, false, null);
    try {
      final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "id");
      // If the result has no id column, the method returns with every value still null; finally
      // still closes the cursor.
      if (_itemKeyIndex == -1) {
        return;
      }
      // Fixed indexes 0 and 1 follow the column order of the SELECT built above.
      final int _cursorIndexOfId = 0;
      final int _cursorIndexOfName = 1;
      while (_cursor.moveToNext()) {
        if (!_cursor.isNull(_itemKeyIndex)) {
          final long _tmpKey = _cursor.getLong(_itemKeyIndex);
          // Only keys that were asked for are written, so the map never gains new keys. A second
          // row with the same id would overwrite the first.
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
            _map.put(_tmpKey, _item_1);
          }
        }
      }
    } finally {
      _cursor.close();
    }
  }

  // Empty because every column is a string, an integer or a boolean stored as an integer, so no
  // type converters are needed.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
