/*
 * Implements TimeLineDao over Room by turning each TimeLine into one row. id and name are plain
 * columns, and each of the eight nested parts (playlists, config, highlight items, articles, pdfs,
 * persons, sections, live streams) is stored as JSON text through its own converter. The
 * constructor builds an insert adapter and an update adapter that bind those ten values in the
 * same order, and getAll reverses the mapping with each converter's fromJson. Writes block the
 * caller inside a transaction, and the read blocks the caller on a read-only connection.
 */
package com.talvafen.commons.db;

import androidx.annotation.NonNull;
import androidx.room.EntityDeleteOrUpdateAdapter;
import androidx.room.EntityInsertAdapter;
import androidx.room.RoomDatabase;
import androidx.room.util.DBUtil;
import androidx.room.util.SQLiteStatementUtil;
import androidx.sqlite.SQLiteStatement;

import com.talvafen.commons.api.pojo.response.timeline.Config;
import com.talvafen.commons.api.pojo.response.timeline.PlayList;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class TimeLineDao_Impl implements TimeLineDao {
  // Every call gets its connections from this database; it is set once in the constructor.
  public final RoomDatabase __db;

  // insert uses this adapter. Because of INSERT OR REPLACE, a conflicting row is swapped for the
  // new one instead of raising an error.
  public final EntityInsertAdapter<TimeLine> __insertAdapterOfTimeLine;

  // update uses this adapter. It binds eleven values, and the last one is the id for the WHERE
  // clause.
  public final EntityDeleteOrUpdateAdapter<TimeLine> __updateAdapterOfTimeLine;

  public TimeLineDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertAdapterOfTimeLine = new EntityInsertAdapter<TimeLine>() {
      @Override
      @NonNull
      public String createQuery() {
        // Placeholders 1 to 10 follow this column list, and bind must use the same order.
        return "INSERT OR REPLACE INTO `TimeLine` (`id`,`name`,`playlists`,`config`,`highlight_items`,`articles`,`pdfs`,`persons`,`sections`,`live_streams`) VALUES (?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(@NonNull final SQLiteStatement statement, @NonNull final TimeLine entity) {
        // id binds as an integer with no null check. name and every converter result bind SQL NULL
        // when they are null.
        statement.bindLong(1, entity.getId());
        if (entity.getName() == null) {
          statement.bindNull(2);
        } else {
          statement.bindText(2, entity.getName());
        }
        // Each nested part becomes JSON text through its converter before binding. A null from
        // toJson stores NULL, which getAll passes back to fromJson.
        final String _tmp = PlayListConverter.toJson(entity.getPlaylists());
        if (_tmp == null) {
          statement.bindNull(3);
        } else {
          statement.bindText(3, _tmp);
        }
        final String _tmp_1 = ConfigConverter.toJson(entity.getConfig());
        if (_tmp_1 == null) {
          statement.bindNull(4);
        } else {
          statement.bindText(4, _tmp_1);
        }
        final String _tmp_2 = HighLightConverter.toJson(entity.getHighlight_items());
        if (_tmp_2 == null) {
          statement.bindNull(5);
        } else {
          statement.bindText(5, _tmp_2);
        }
        final String _tmp_3 = ArticleConverter.toJson(entity.getArticles());
        if (_tmp_3 == null) {
          statement.bindNull(6);
        } else {
          statement.bindText(6, _tmp_3);
        }
        final String _tmp_4 = PDFConverter.toJson(entity.getPdfs());
        if (_tmp_4 == null) {
          statement.bindNull(7);
        } else {
          statement.bindText(7, _tmp_4);
        }
        final String _tmp_5 = PersonConverter.toJson(entity.getPersons());
        if (_tmp_5 == null) {
          statement.bindNull(8);
        } else {
          statement.bindText(8, _tmp_5);
        }
        final String _tmp_6 = SectionConverter.toJson(entity.getSections());
        if (_tmp_6 == null) {
          statement.bindNull(9);
        } else {
          statement.bindText(9, _tmp_6);
        }
        final String _tmp_7 = LiveStreamConverter.toJson(entity.getLive_streams());
        if (_tmp_7 == null) {
          statement.bindNull(10);
        } else {
          statement.bindText(10, _tmp_7);
        }
      }
    };
    this.__updateAdapterOfTimeLine = new EntityDeleteOrUpdateAdapter<TimeLine>() {
      @Override
      @NonNull
      public String createQuery() {
        // With OR REPLACE, if the new values clash with another row on a unique key, that row is
        // deleted instead of the update failing. id is both set and matched.
        return "UPDATE OR REPLACE `TimeLine` SET `id` = ?,`name` = ?,`playlists` = ?,`config` = ?,`highlight_items` = ?,`articles` = ?,`pdfs` = ?,`persons` = ?,`sections` = ?,`live_streams` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(@NonNull final SQLiteStatement statement, @NonNull final TimeLine entity) {
        // Indices 1 to 10 mirror the insert binding. Index 11 feeds the WHERE id, so a TimeLine
        // whose id has no row changes nothing.
        statement.bindLong(1, entity.getId());
        if (entity.getName() == null) {
          statement.bindNull(2);
        } else {
          statement.bindText(2, entity.getName());
        }
        final String _tmp = PlayListConverter.toJson(entity.getPlaylists());
        if (_tmp == null) {
          statement.bindNull(3);
        } else {
          statement.bindText(3, _tmp);
        }
        final String _tmp_1 = ConfigConverter.toJson(entity.getConfig());
        if (_tmp_1 == null) {
          statement.bindNull(4);
        } else {
          statement.bindText(4, _tmp_1);
        }
        final String _tmp_2 = HighLightConverter.toJson(entity.getHighlight_items());
        if (_tmp_2 == null) {
          statement.bindNull(5);
        } else {
          statement.bindText(5, _tmp_2);
        }
        final String _tmp_3 = ArticleConverter.toJson(entity.getArticles());
        if (_tmp_3 == null) {
          statement.bindNull(6);
        } else {
          statement.bindText(6, _tmp_3);
        }
        final String _tmp_4 = PDFConverter.toJson(entity.getPdfs());
        if (_tmp_4 == null) {
          statement.bindNull(7);
        } else {
          statement.bindText(7, _tmp_4);
        }
        final String _tmp_5 = PersonConverter.toJson(entity.getPersons());
        if (_tmp_5 == null) {
          statement.bindNull(8);
        } else {
          statement.bindText(8, _tmp_5);
        }
        final String _tmp_6 = SectionConverter.toJson(entity.getSections());
        if (_tmp_6 == null) {
          statement.bindNull(9);
        } else {
          statement.bindText(9, _tmp_6);
        }
        final String _tmp_7 = LiveStreamConverter.toJson(entity.getLive_streams());
        if (_tmp_7 == null) {
          statement.bindNull(10);
        } else {
          statement.bindText(10, _tmp_7);
        }
        // This is the same id as index 1, so the row is found by the id it already has and keeps
        // it.
        statement.bindLong(11, entity.getId());
      }
    };
  }

  @Override
  public long insert(final TimeLine timeLine) {
    return DBUtil.performBlocking(__db, false, true, (_connection) -> {
      // Returns the rowid that SQLite reports for the row just written.
      return __insertAdapterOfTimeLine.insertAndReturnId(_connection, timeLine);
    });
  }

  @Override
  public void update(final TimeLine timeLine) {
    DBUtil.performBlocking(__db, false, true, (_connection) -> {
      // handle returns the count of changed rows, which is dropped because update returns void.
      __updateAdapterOfTimeLine.handle(_connection, timeLine);
      return null;
    });
  }

  @Override
  public void deleteAll() {
    // Removes every row in one statement inside a transaction.
    DBUtil.performBlocking(__db, false, true, (_connection) -> {
      final String _sql = "DELETE FROM TimeLine";
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        _stmt.step();
        return null;
      } finally {
        _stmt.close();
      }
    });
  }

  @Override
  public List<TimeLine> getAll() {
    // There is no ORDER BY, so rows come back in whatever order SQLite returns them.
    final String _sql = "SELECT * FROM TimeLine";
    return DBUtil.performBlocking(__db, true, false, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        // Indices are found by name once per query. A missing column throws rather than being
        // misread.
        final int _columnIndexOfId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "id");
        final int _columnIndexOfName = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "name");
        final int _columnIndexOfPlaylists = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "playlists");
        final int _columnIndexOfConfig = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "config");
        final int _columnIndexOfHighlightItems = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "highlight_items");
        final int _columnIndexOfArticles = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "articles");
        final int _columnIndexOfPdfs = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "pdfs");
        final int _columnIndexOfPersons = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "persons");
        final int _columnIndexOfSections = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "sections");
        final int _columnIndexOfLiveStreams = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "live_streams");
        final List<TimeLine> _result = new ArrayList<TimeLine>();
        while (_stmt.step()) {
          final TimeLine _item;
          final int _tmpId;
          // id is narrowed from long to int to fit the constructor's int parameter.
          _tmpId = (int) (_stmt.getLong(_columnIndexOfId));
          final String _tmpName;
          if (_stmt.isNull(_columnIndexOfName)) {
            _tmpName = null;
          } else {
            _tmpName = _stmt.getText(_columnIndexOfName);
          }
          final List<PlayList> _tmpPlaylists;
          final String _tmp;
          if (_stmt.isNull(_columnIndexOfPlaylists)) {
            _tmp = null;
          } else {
            _tmp = _stmt.getText(_columnIndexOfPlaylists);
          }
          _tmpPlaylists = PlayListConverter.fromJson(_tmp);
          final Config _tmpConfig;
          final String _tmp_1;
          if (_stmt.isNull(_columnIndexOfConfig)) {
            _tmp_1 = null;
          } else {
            _tmp_1 = _stmt.getText(_columnIndexOfConfig);
          }
          _tmpConfig = ConfigConverter.fromJson(_tmp_1);
          // The constructor takes only id, name, playlists and config. The six other parts are set
          // through setters below, so the item must exist before those calls.
          _item = new TimeLine(_tmpId,_tmpName,_tmpPlaylists,_tmpConfig);
          final String _tmp_2;
          if (_stmt.isNull(_columnIndexOfHighlightItems)) {
            _tmp_2 = null;
          } else {
            _tmp_2 = _stmt.getText(_columnIndexOfHighlightItems);
          }
          // Each remaining column goes through its converter's fromJson, which receives null for a
          // NULL column.
          _item.setHighlight_items(HighLightConverter.fromJson(_tmp_2));
          final String _tmp_3;
          if (_stmt.isNull(_columnIndexOfArticles)) {
            _tmp_3 = null;
          } else {
            _tmp_3 = _stmt.getText(_columnIndexOfArticles);
          }
          _item.setArticles(ArticleConverter.fromJson(_tmp_3));
          final String _tmp_4;
          if (_stmt.isNull(_columnIndexOfPdfs)) {
            _tmp_4 = null;
          } else {
            _tmp_4 = _stmt.getText(_columnIndexOfPdfs);
          }
          _item.setPdfs(PDFConverter.fromJson(_tmp_4));
          final String _tmp_5;
          if (_stmt.isNull(_columnIndexOfPersons)) {
            _tmp_5 = null;
          } else {
            _tmp_5 = _stmt.getText(_columnIndexOfPersons);
          }
          _item.setPersons(PersonConverter.fromJson(_tmp_5));
          final String _tmp_6;
          if (_stmt.isNull(_columnIndexOfSections)) {
            _tmp_6 = null;
          } else {
            _tmp_6 = _stmt.getText(_columnIndexOfSections);
          }
          _item.setSections(SectionConverter.fromJson(_tmp_6));
          final String _tmp_7;
          if (_stmt.isNull(_columnIndexOfLiveStreams)) {
            _tmp_7 = null;
          } else {
            _tmp_7 = _stmt.getText(_columnIndexOfLiveStreams);
          }
          _item.setLive_streams(LiveStreamConverter.fromJson(_tmp_7));
          _result.add(_item);
        }
        // An empty table yields an empty list rather than null.
        return _result;
      } finally {
        _stmt.close();
      }
    });
  }

  // Returns an empty list, since each converter here is called as a static method, not through a
  // supplied instance.
  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
