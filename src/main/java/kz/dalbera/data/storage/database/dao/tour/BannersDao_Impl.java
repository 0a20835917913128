/*
 * Stores banner rows in Room and reads them back by screen position. addAllBanners writes a whole
 * list inside one transaction through a reusable INSERT OR REPLACE adapter. getAllBanners selects
 * the rows whose bannersPosition equals the given string and turns each cursor row into a
 * BannerEntity. This class has no delete statement, so rows leave the table only when a replacing
 * insert clashes with them.
 */
package kz.dalbera.data.storage.database.dao.tour;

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

import kz.dalbera.data.storage.database.entity.all.BannerEntity;

/**
 * Room DAO for BannerEntity; the banners of one screen position are read together.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class BannersDao_Impl implements BannersDao {
  // The database that runs every statement and transaction in this class; the insertion adapter
  // below is bound to the same instance.
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<BannerEntity> __insertionAdapterOfBannerEntity;

  public BannersDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // The adapter compiles the insert once and reuses it for each entity. bind fills the seven
    // placeholders in the column order of createQuery, so the two must be changed together.
    this.__insertionAdapterOfBannerEntity = new EntityInsertionAdapter<BannerEntity>(__db) {
      @Override
      public String createQuery() {
        // An id of 0 becomes NULL, so SQLite assigns the next id of the AUTOINCREMENT key.
        return "INSERT OR REPLACE INTO `BannerEntity` (`id`,`url`,`name`,`height`,`link`,`width`,`bannersPosition`) VALUES (nullif(?, 0),?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, BannerEntity value) {
        // Any id other than 0 is written as given, so a banner whose id is already stored replaces
        // that row instead of adding a new one.
        stmt.bindLong(1, value.getId());
        // bindString cannot take null, so each nullable text column is bound as SQL NULL when its
        // value is missing.
        if (value.getUrl() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getUrl());
        }
        if (value.getName() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getName());
        }
        stmt.bindLong(4, value.getHeight());
        if (value.getLink() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getLink());
        }
        stmt.bindLong(6, value.getWidth());
        if (value.getBannersPosition() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getBannersPosition());
        }
      }
    };
  }

  @Override
  public void addAllBanners(final List<BannerEntity> banners) {
    // Fails fast when a suspending (coroutine) transaction is open, because this blocking call
    // cannot take part in it.
    __db.assertNotSuspendingTransaction();
    // Every insert in the list shares this transaction. If one throws, setTransactionSuccessful is
    // skipped and endTransaction rolls back the rows already written, so the list is stored all or
    // nothing. An empty list commits an empty transaction.
    __db.beginTransaction();
    try {
      __insertionAdapterOfBannerEntity.insert(banners);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<BannerEntity> getAllBanners(final String bannersPosition) {
    final String _sql = "SELECT * FROM BannerEntity WHERE bannersPosition = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null position binds NULL, and "bannersPosition = NULL" is never true in SQL, so the result
    // is an empty list, not the banners that have no position.
    if (bannersPosition == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, bannersPosition);
    }
    __db.assertNotSuspendingTransaction();
    // false means the cursor is not copied into memory first; one forward pass over it is enough
    // here.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // getColumnIndexOrThrow throws if a column is missing from the result, so a column renamed
      // in the table breaks this read at once.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "url");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfHeight = CursorUtil.getColumnIndexOrThrow(_cursor, "height");
      final int _cursorIndexOfLink = CursorUtil.getColumnIndexOrThrow(_cursor, "link");
      final int _cursorIndexOfWidth = CursorUtil.getColumnIndexOrThrow(_cursor, "width");
      final int _cursorIndexOfBannersPosition = CursorUtil.getColumnIndexOrThrow(_cursor, "bannersPosition");
      // The list is sized from the row count. With no ORDER BY, SQLite decides the order of the
      // rows.
      final List<BannerEntity> _result = new ArrayList<BannerEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final BannerEntity _item;
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        final String _tmpUrl;
        if (_cursor.isNull(_cursorIndexOfUrl)) {
          _tmpUrl = null;
        } else {
          _tmpUrl = _cursor.getString(_cursorIndexOfUrl);
        }
        final String _tmpName;
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        final int _tmpHeight;
        _tmpHeight = _cursor.getInt(_cursorIndexOfHeight);
        final String _tmpLink;
        if (_cursor.isNull(_cursorIndexOfLink)) {
          _tmpLink = null;
        } else {
          _tmpLink = _cursor.getString(_cursorIndexOfLink);
        }
        final int _tmpWidth;
        _tmpWidth = _cursor.getInt(_cursorIndexOfWidth);
        final String _tmpBannersPosition;
        if (_cursor.isNull(_cursorIndexOfBannersPosition)) {
          _tmpBannersPosition = null;
        } else {
          _tmpBannersPosition = _cursor.getString(_cursorIndexOfBannersPosition);
        }
        _item = new BannerEntity(_tmpId,_tmpUrl,_tmpName,_tmpHeight,_tmpLink,_tmpWidth,_tmpBannersPosition);
        _result.add(_item);
      }
      return _result;
    } finally {
      // Both calls sit in finally so the cursor is closed and the pooled query returned even if
      // mapping throws; _statement must not be used after release.
      _cursor.close();
      _statement.release();
    }
  }

  // Empty because every column is a string or an int bound directly, so no type converters are
  // needed.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
