/*
 * Implements the ads tracker DAO by running each SQL statement on a connection from the held
 * RoomDatabase through DBUtil.performBlocking. Writes pass read-only false and transaction true,
 * while the two queries pass read-only true with no transaction. Each statement is prepared,
 * bound, stepped and then closed in a finally block, so a failure while binding or reading still
 * releases it. The single insert adapter is built once in the constructor and reused by every
 * insert call.
 */
package com.talvafen.commons.db;

import androidx.annotation.NonNull;
import androidx.room.EntityInsertAdapter;
import androidx.room.RoomDatabase;
import androidx.room.util.DBUtil;
import androidx.room.util.SQLiteStatementUtil;
import androidx.sqlite.SQLiteStatement;

import java.util.Collections;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class AdsTrackerDao_Impl implements AdsTrackerDao {
  // Database whose connections every method borrows; set once in the constructor.
  public final RoomDatabase __db;

  public final EntityInsertAdapter<AdsTracker> __insertAdapterOfAdsTracker;

  public AdsTrackerDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertAdapterOfAdsTracker = new EntityInsertAdapter<AdsTracker>() {
      @Override
      @NonNull
      public String createQuery() {
        // nullif(?, 0) turns an id of 0 into NULL so SQLite assigns a fresh row id, while a
        // nonzero id is inserted as given and replaces any row it conflicts with.
        return "INSERT OR REPLACE INTO `ads_tracker` (`id`,`placement_id`,`created_at`,`is_shown`,`adsType`) VALUES (nullif(?, 0),?,?,?,?)";
      }

      @Override
      public void bind(@NonNull final SQLiteStatement statement,
          @NonNull final AdsTracker entity) {
        // Parameters 1 to 5 must follow the column order in createQuery; the two nullable text
        // fields bind NULL explicitly rather than an empty string.
        statement.bindLong(1, entity.getId());
        if (entity.getPlacement_id() == null) {
          statement.bindNull(2);
        } else {
          statement.bindText(2, entity.getPlacement_id());
        }
        statement.bindLong(3, entity.getCreated_at());
        // Stored as 1 or 0, which is the form the is_shown = 1 filter in getLatestShownAd expects.
        final int _tmp = entity.is_shown() ? 1 : 0;
        statement.bindLong(4, _tmp);
        if (entity.getAdsType() == null) {
          statement.bindNull(5);
        } else {
          statement.bindText(5, entity.getAdsType());
        }
      }
    };
  }

  @Override
  public void insert(final AdsTracker adsTracker) {
    DBUtil.performBlocking(__db, false, true, (_connection) -> {
      __insertAdapterOfAdsTracker.insert(_connection, adsTracker);
      return null;
    });
  }

  @Override
  public void deleteAll() {
    DBUtil.performBlocking(__db, false, true, (_connection) -> {
      final String _sql = "DELETE FROM ads_tracker";
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        _stmt.step();
      } finally {
        _stmt.close();
      }
      return null;
    });
  }

  @Override
  public void deletePreRollAdsTracker() {
    DBUtil.performBlocking(__db, false, true, (_connection) -> {
      // Only rows whose adsType equals 'preroll' go; rows with a NULL adsType are kept, because
      // NULL never compares equal.
      final String _sql = "DELETE FROM ads_tracker where adsType == 'preroll'";
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        _stmt.step();
      } finally {
        _stmt.close();
      }
      return null;
    });
  }

  @Override
  public AdsTracker getLatestShownAd(final String placementId) {
    final String _sql = "SELECT * FROM ads_tracker where is_shown = 1 AND placement_id = ? ORDER BY created_at DESC";
    return DBUtil.performBlocking(__db, true, false, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        // A null placementId binds NULL, and placement_id = NULL is never true in SQL, so the
        // query then finds no row and returns null.
        if (placementId == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, placementId);
        }
        // Columns are located by name and the lookup throws if one is absent, so column order in
        // the table does not matter.
        final int _columnIndexOfId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "id");
        final int _columnIndexOfPlacementId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "placement_id");
        final int _columnIndexOfCreatedAt = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "created_at");
        final int _columnIndexOfIsShown = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "is_shown");
        final int _columnIndexOfAdsType = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "adsType");
        final AdsTracker _result;
        // Only the first row is read; with created_at DESC that is the newest, for example
        // created_at 500 over 300, and no row gives null.
        if (_stmt.step()) {
          final long _tmpId;
          _tmpId = _stmt.getLong(_columnIndexOfId);
          final String _tmpPlacement_id;
          if (_stmt.isNull(_columnIndexOfPlacementId)) {
            _tmpPlacement_id = null;
          } else {
            _tmpPlacement_id = _stmt.getText(_columnIndexOfPlacementId);
          }
          final long _tmpCreated_at;
          _tmpCreated_at = _stmt.getLong(_columnIndexOfCreatedAt);
          final boolean _tmpIs_shown;
          final int _tmp;
          // Any nonzero stored value maps to true.
          _tmp = (int) (_stmt.getLong(_columnIndexOfIsShown));
          _tmpIs_shown = _tmp != 0;
          final String _tmpAdsType;
          if (_stmt.isNull(_columnIndexOfAdsType)) {
            _tmpAdsType = null;
          } else {
            _tmpAdsType = _stmt.getText(_columnIndexOfAdsType);
          }
          _result = new AdsTracker(_tmpId,_tmpPlacement_id,_tmpCreated_at,_tmpIs_shown,_tmpAdsType);
        } else {
          _result = null;
        }
        return _result;
      } finally {
        _stmt.close();
      }
    });
  }

  @Override
  public int countAfterLastShownAd(final long timestamp, final String placementId) {
    final String _sql = "SELECT COUNT(*) FROM ads_tracker where created_at > ? AND placement_id = ?";
    return DBUtil.performBlocking(__db, true, false, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, timestamp);
        _argIndex = 2;
        if (placementId == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, placementId);
        }
        final int _result;
        // COUNT(*) yields one row even when nothing matches, so the 0 branch is only a fallback if
        // step reports no row.
        if (_stmt.step()) {
          _result = (int) (_stmt.getLong(0));
        } else {
          _result = 0;
        }
        return _result;
      } finally {
        _stmt.close();
      }
    });
  }

  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    // No type converters are needed, since every field binds as a long or text.
    return Collections.emptyList();
  }
}
