/*
 * Stores and reads rows of the offline_content table for the OfflineContentDao contract over a
 * Room database. The constructor builds one insert adapter, which saveOfflineContent reuses. That
 * adapter binds the nine OfflineContent fields in column order and turns the album and the track
 * item into JSON text through AlbumConverter and TrackItemConverter. The read paths reverse this
 * through fromJson. Writes run blocking inside a transaction, and one-shot reads run blocking on a
 * read-only connection. getAllOfflineData and getRowCount return LiveData that the invalidation
 * tracker re-queries after writes to offline_content, so a save or delete here refreshes active
 * observers.
 */
package com.talvafen.commons.db;

import androidx.annotation.NonNull;
import androidx.lifecycle.LiveData;
import androidx.room.EntityInsertAdapter;
import androidx.room.RoomDatabase;
import androidx.room.util.DBUtil;
import androidx.room.util.SQLiteStatementUtil;
import androidx.sqlite.SQLiteStatement;

import com.talvafen.commons.api.pojo.response.playlistdetail.TrackListItem;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class OfflineContentDao_Impl implements OfflineContentDao {
  // Every method here gets its connections and its invalidation tracker from this database; it is
  // set once in the constructor.
  public final RoomDatabase __db;

  // Every saveOfflineContent call shares this adapter. Its query and its bind must stay in step,
  // because placeholder n in createQuery receives the value bound at index n.
  public final EntityInsertAdapter<OfflineContent> __insertAdapterOfOfflineContent;

  public OfflineContentDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertAdapterOfOfflineContent = new EntityInsertAdapter<OfflineContent>() {
      @Override
      @NonNull
      public String createQuery() {
        // With OR REPLACE, a save that conflicts with an existing row on a unique key deletes that
        // row and writes the new one instead of failing.
        return "INSERT OR REPLACE INTO `offline_content` (`id`,`coverImg`,`title`,`subtitle`,`subtitle2`,`type`,`album`,`trackListItem`,`createdAt`) VALUES (?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(@NonNull final SQLiteStatement statement,
          @NonNull final OfflineContent entity) {
        // id and createdAt are bound as integers with no null check. Each text column binds SQL
        // NULL when its getter returns null.
        statement.bindLong(1, entity.getId());
        if (entity.getCoverImg() == null) {
          statement.bindNull(2);
        } else {
          statement.bindText(2, entity.getCoverImg());
        }
        if (entity.getTitle() == null) {
          statement.bindNull(3);
        } else {
          statement.bindText(3, entity.getTitle());
        }
        if (entity.getSubtitle() == null) {
          statement.bindNull(4);
        } else {
          statement.bindText(4, entity.getSubtitle());
        }
        if (entity.getSubtitle2() == null) {
          statement.bindNull(5);
        } else {
          statement.bindText(5, entity.getSubtitle2());
        }
        if (entity.getType() == null) {
          statement.bindNull(6);
        } else {
          statement.bindText(6, entity.getType());
        }
        // The album is stored as the JSON text from AlbumConverter.toJson. A null result becomes
        // SQL NULL, which the read paths hand back to fromJson.
        final String _tmp = AlbumConverter.toJson(entity.getAlbum());
        if (_tmp == null) {
          statement.bindNull(7);
        } else {
          statement.bindText(7, _tmp);
        }
        // The track item follows the same rule through TrackItemConverter, at index 8.
        final String _tmp_1 = TrackItemConverter.toJson(entity.getTrackListItem());
        if (_tmp_1 == null) {
          statement.bindNull(8);
        } else {
          statement.bindText(8, _tmp_1);
        }
        statement.bindLong(9, entity.getCreatedAt());
      }
    };
  }

  @Override
  public void saveOfflineContent(final OfflineContent offlineContent) {
    // The arguments are read-only false and in-transaction true, so the insert blocks the calling
    // thread on a writer connection inside a transaction.
    DBUtil.performBlocking(__db, false, true, (_connection) -> {
      __insertAdapterOfOfflineContent.insert(_connection, offlineContent);
      return null;
    });
  }

  @Override
  public void deleteOfflineContent(final int id) {
    DBUtil.performBlocking(__db, false, true, (_connection) -> {
      final String _sql = "DELETE FROM offline_content WHERE id = ?";
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, id);
        // Deleting an id that has no row is not an error; step simply changes nothing.
        _stmt.step();
        return null;
      } finally {
        // Closing in finally releases the prepared statement even when binding or stepping throws.
        _stmt.close();
      }
    });
  }

  @Override
  public LiveData<List<OfflineContent>> getAllOfflineData() {
    // The false argument runs the query without a wrapping transaction. The LiveData runs this
    // block when it becomes active and again after each write that invalidates offline_content.
    return __db.getInvalidationTracker().createLiveData(new String[] {"offline_content"}, false, (_connection) -> {
      // Ascending createdAt puts the oldest saved item first. Rows with equal createdAt come back
      // in no set order.
      final String _sql = "SELECT * FROM offline_content ORDER BY createdAt";
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        // Indices are looked up by name once per query, so the column positions that SELECT *
        // returns do not matter. A missing column throws instead of reading the wrong one.
        final int _columnIndexOfId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "id");
        final int _columnIndexOfCoverImg = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "coverImg");
        final int _columnIndexOfTitle = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "title");
        final int _columnIndexOfSubtitle = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "subtitle");
        final int _columnIndexOfSubtitle2 = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "subtitle2");
        final int _columnIndexOfType = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "type");
        final int _columnIndexOfAlbum = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "album");
        final int _columnIndexOfTrackListItem = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "trackListItem");
        final int _columnIndexOfCreatedAt = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "createdAt");
        final List<OfflineContent> _result = new ArrayList<OfflineContent>();
        while (_stmt.step()) {
          final OfflineContent _item;
          final int _tmpId;
          // id is read as a long and narrowed to int, which matches the int id taken by
          // deleteOfflineContent and checkOfflineContentAvailable.
          _tmpId = (int) (_stmt.getLong(_columnIndexOfId));
          final String _tmpCoverImg;
          if (_stmt.isNull(_columnIndexOfCoverImg)) {
            _tmpCoverImg = null;
          } else {
            _tmpCoverImg = _stmt.getText(_columnIndexOfCoverImg);
          }
          final String _tmpTitle;
          if (_stmt.isNull(_columnIndexOfTitle)) {
            _tmpTitle = null;
          } else {
            _tmpTitle = _stmt.getText(_columnIndexOfTitle);
          }
          final String _tmpSubtitle;
          if (_stmt.isNull(_columnIndexOfSubtitle)) {
            _tmpSubtitle = null;
          } else {
            _tmpSubtitle = _stmt.getText(_columnIndexOfSubtitle);
          }
          final String _tmpSubtitle2;
          if (_stmt.isNull(_columnIndexOfSubtitle2)) {
            _tmpSubtitle2 = null;
          } else {
            _tmpSubtitle2 = _stmt.getText(_columnIndexOfSubtitle2);
          }
          final String _tmpType;
          if (_stmt.isNull(_columnIndexOfType)) {
            _tmpType = null;
          } else {
            _tmpType = _stmt.getText(_columnIndexOfType);
          }
          final Album _tmpAlbum;
          final String _tmp;
          if (_stmt.isNull(_columnIndexOfAlbum)) {
            _tmp = null;
          } else {
            _tmp = _stmt.getText(_columnIndexOfAlbum);
          }
          // For a NULL column, fromJson receives null, so AlbumConverter decides what a missing
          // album becomes.
          _tmpAlbum = AlbumConverter.fromJson(_tmp);
          final TrackListItem _tmpTrackListItem;
          final String _tmp_1;
          if (_stmt.isNull(_columnIndexOfTrackListItem)) {
            _tmp_1 = null;
          } else {
            _tmp_1 = _stmt.getText(_columnIndexOfTrackListItem);
          }
          _tmpTrackListItem = TrackItemConverter.fromJson(_tmp_1);
          final long _tmpCreatedAt;
          _tmpCreatedAt = _stmt.getLong(_columnIndexOfCreatedAt);
          // All nine values go through the constructor in the same order as the columns.
          _item = new OfflineContent(_tmpId,_tmpCoverImg,_tmpTitle,_tmpSubtitle,_tmpSubtitle2,_tmpType,_tmpAlbum,_tmpTrackListItem,_tmpCreatedAt);
          _result.add(_item);
        }
        // With no rows, observers receive an empty list, not null.
        return _result;
      } finally {
        _stmt.close();
      }
    });
  }

  // Returns the row with this id, or null when none exists, so callers test availability with a
  // null check. It blocks on a read-only connection without a transaction.
  @Override
  public OfflineContent checkOfflineContentAvailable(final int id) {
    final String _sql = "SELECT * FROM offline_content WHERE id = ?";
    return DBUtil.performBlocking(__db, true, false, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, id);
        final int _columnIndexOfId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "id");
        final int _columnIndexOfCoverImg = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "coverImg");
        final int _columnIndexOfTitle = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "title");
        final int _columnIndexOfSubtitle = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "subtitle");
        final int _columnIndexOfSubtitle2 = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "subtitle2");
        final int _columnIndexOfType = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "type");
        final int _columnIndexOfAlbum = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "album");
        final int _columnIndexOfTrackListItem = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "trackListItem");
        final int _columnIndexOfCreatedAt = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "createdAt");
        final OfflineContent _result;
        // Only the first row is read. When step returns false there is no match, and the result is
        // null.
        if (_stmt.step()) {
          final int _tmpId;
          _tmpId = (int) (_stmt.getLong(_columnIndexOfId));
          final String _tmpCoverImg;
          if (_stmt.isNull(_columnIndexOfCoverImg)) {
            _tmpCoverImg = null;
          } else {
            _tmpCoverImg = _stmt.getText(_columnIndexOfCoverImg);
          }
          final String _tmpTitle;
          if (_stmt.isNull(_columnIndexOfTitle)) {
            _tmpTitle = null;
          } else {
            _tmpTitle = _stmt.getText(_columnIndexOfTitle);
          }
          final String _tmpSubtitle;
          if (_stmt.isNull(_columnIndexOfSubtitle)) {
            _tmpSubtitle = null;
          } else {
            _tmpSubtitle = _stmt.getText(_columnIndexOfSubtitle);
          }
          final String _tmpSubtitle2;
          if (_stmt.isNull(_columnIndexOfSubtitle2)) {
            _tmpSubtitle2 = null;
          } else {
            _tmpSubtitle2 = _stmt.getText(_columnIndexOfSubtitle2);
          }
          final String _tmpType;
          if (_stmt.isNull(_columnIndexOfType)) {
            _tmpType = null;
          } else {
            _tmpType = _stmt.getText(_columnIndexOfType);
          }
          final Album _tmpAlbum;
          final String _tmp;
          if (_stmt.isNull(_columnIndexOfAlbum)) {
            _tmp = null;
          } else {
            _tmp = _stmt.getText(_columnIndexOfAlbum);
          }
          _tmpAlbum = AlbumConverter.fromJson(_tmp);
          final TrackListItem _tmpTrackListItem;
          final String _tmp_1;
          if (_stmt.isNull(_columnIndexOfTrackListItem)) {
            _tmp_1 = null;
          } else {
            _tmp_1 = _stmt.getText(_columnIndexOfTrackListItem);
          }
          _tmpTrackListItem = TrackItemConverter.fromJson(_tmp_1);
          final long _tmpCreatedAt;
          _tmpCreatedAt = _stmt.getLong(_columnIndexOfCreatedAt);
          _result = new OfflineContent(_tmpId,_tmpCoverImg,_tmpTitle,_tmpSubtitle,_tmpSubtitle2,_tmpType,_tmpAlbum,_tmpTrackListItem,_tmpCreatedAt);
        } else {
          _result = null;
        }
        return _result;
      } finally {
        _stmt.close();
      }
    });
  }

  // Emits the row count and re-runs after writes to offline_content. For example, with 3 rows it
  // emits 3.
  @Override
  public LiveData<Integer> getRowCount() {
    return __db.getInvalidationTracker().createLiveData(new String[] {"offline_content"}, false, (_connection) -> {
      // COUNT(id) counts only rows whose id is not NULL. On an empty table it still returns one
      // row holding 0.
      final String _sql = "SELECT COUNT(id) FROM offline_content";
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        final Integer _result;
        if (_stmt.step()) {
          final Integer _tmp;
          if (_stmt.isNull(0)) {
            _tmp = null;
          } else {
            // The count is narrowed from long to int and reaches observers as a boxed Integer.
            _tmp = (int) (_stmt.getLong(0));
          }
          _result = _tmp;
        } else {
          _result = null;
        }
        return _result;
      } finally {
        _stmt.close();
      }
    });
  }

  // Gives the same count as getRowCount, but computes it once and blocks the caller instead of
  // returning LiveData.
  @Override
  public int getRowCountInt() {
    final String _sql = "SELECT COUNT(id) FROM offline_content";
    return DBUtil.performBlocking(__db, true, false, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        final int _result;
        if (_stmt.step()) {
          final int _tmp;
          _tmp = (int) (_stmt.getLong(0));
          _result = _tmp;
        } else {
          // The fallback 0 agrees with what COUNT reports for an empty table.
          _result = 0;
        }
        return _result;
      } finally {
        _stmt.close();
      }
    });
  }

  // Removes every row in one statement inside a transaction. Observers of getAllOfflineData and
  // getRowCount then see an empty list and 0.
  @Override
  public void deleteAll() {
    DBUtil.performBlocking(__db, false, true, (_connection) -> {
      final String _sql = "DELETE FROM offline_content";
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        _stmt.step();
        return null;
      } finally {
        _stmt.close();
      }
    });
  }

  // Returns an empty list, since the converters used above are called as static methods rather
  // than through supplied instances.
  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
