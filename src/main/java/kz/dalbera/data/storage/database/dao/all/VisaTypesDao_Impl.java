/*
 * Stores visa types, each with an integer id, a name and two capability flags, and reads them back
 * all together or one by id. addVisaTypes writes the whole list in one transaction through an
 * insert-or-replace adapter. getAllVisaTypes and getVisaTypeModel each open a cursor, map columns
 * by name into VisaTypeEntity, and close the cursor and return the pooled query in finally. This
 * DAO has no delete, so replacing a row on a key clash is its only way to change a stored visa
 * type.
 */
package kz.dalbera.data.storage.database.dao.all;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import kz.dalbera.data.storage.database.entity.all.VisaTypeEntity;

/**
 * Room DAO for VisaTypeEntity.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class VisaTypesDao_Impl implements VisaTypesDao {
  // Database that supplies both the transactions and the cursors.
  private final RoomDatabase __db;

  // Built once; its bind method must follow the column order of its INSERT.
  private final EntityInsertionAdapter<VisaTypeEntity> __insertionAdapterOfVisaTypeEntity;

  public VisaTypesDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfVisaTypeEntity = new EntityInsertionAdapter<VisaTypeEntity>(__db) {
      @Override
      public String createQuery() {
        // OR REPLACE lets a repeated save overwrite a visa type whose key already exists instead
        // of failing.
        return "INSERT OR REPLACE INTO `VisaTypeEntity` (`id`,`name`,`supportsHotelFlow`,`supportsTourFlow`) VALUES (?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, VisaTypeEntity value) {
        // id is a primitive int, so it is bound directly with no null branch.
        stmt.bindLong(1, value.getId());
        if (value.getName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getName());
        }
        // Both flags are stored as 1 or 0 and read back as true for any nonzero value.
        final int _tmp_3 = value.getSupportsHotelFlow() ? 1 : 0;
        stmt.bindLong(3, _tmp_3);
        final int _tmp_4 = value.getSupportsTourFlow() ? 1 : 0;
        stmt.bindLong(4, _tmp_4);
      }
    };
  }

  @Override
  public void addVisaTypes(final List<VisaTypeEntity> list) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // One transaction covers the whole list: if an insert throws, endTransaction rolls back the
      // rows already written.
      __insertionAdapterOfVisaTypeEntity.insert(list);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<VisaTypeEntity> getAllVisaTypes() {
    final String _sql = "SELECT * FROM VisaTypeEntity";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfSupportsHotelFlow = CursorUtil.getColumnIndexOrThrow(_cursor, "supportsHotelFlow");
      final int _cursorIndexOfSupportsTourFlow = CursorUtil.getColumnIndexOrThrow(_cursor, "supportsTourFlow");
      // Sized from the row count; an empty table gives an empty list.
      final List<VisaTypeEntity> _result = new ArrayList<VisaTypeEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final VisaTypeEntity _item;
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        final String _tmpName;
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        final boolean _tmpSupportsHotelFlow;
        final int _tmp_supportsHotelFlow;
        _tmp_supportsHotelFlow = _cursor.getInt(_cursorIndexOfSupportsHotelFlow);
        _tmpSupportsHotelFlow = _tmp_supportsHotelFlow != 0;
        final boolean _tmpSupportsTourFlow;
        final int _tmp_supportsTourFlow;
        _tmp_supportsTourFlow = _cursor.getInt(_cursorIndexOfSupportsTourFlow);
        _tmpSupportsTourFlow = _tmp_supportsTourFlow != 0;
        _item = new VisaTypeEntity(_tmpId,_tmpName,_tmpSupportsHotelFlow,_tmpSupportsTourFlow);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public VisaTypeEntity getVisaTypeModel(final int id) {
    // Exact integer match on id; only the first matching row is mapped below.
    final String _sql = "SELECT * FROM VisaTypeEntity WHERE id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // The int is widened to a long for binding, since SQLite integer parameters are bound as
    // 64-bit values.
    _statement.bindLong(_argIndex, id);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfSupportsHotelFlow = CursorUtil.getColumnIndexOrThrow(_cursor, "supportsHotelFlow");
      final int _cursorIndexOfSupportsTourFlow = CursorUtil.getColumnIndexOrThrow(_cursor, "supportsTourFlow");
      final VisaTypeEntity _result;
      // Returns null when no visa type has this id.
      if(_cursor.moveToFirst()) {
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        final String _tmpName;
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        final boolean _tmpSupportsHotelFlow;
        final int _tmp_supportsHotelFlow;
        _tmp_supportsHotelFlow = _cursor.getInt(_cursorIndexOfSupportsHotelFlow);
        _tmpSupportsHotelFlow = _tmp_supportsHotelFlow != 0;
        final boolean _tmpSupportsTourFlow;
        final int _tmp_supportsTourFlow;
        _tmp_supportsTourFlow = _cursor.getInt(_cursorIndexOfSupportsTourFlow);
        _tmpSupportsTourFlow = _tmp_supportsTourFlow != 0;
        _result = new VisaTypeEntity(_tmpId,_tmpName,_tmpSupportsHotelFlow,_tmpSupportsTourFlow);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Returns an empty list: no TypeConverter classes are required.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
