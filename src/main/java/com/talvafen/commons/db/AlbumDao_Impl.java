/*
 * Stores Album objects in the album table and reads them back through four blocking operations.
 * The insert and update adapters are built once in the constructor and reused. Both bind the same
 * 28 columns in the same order, so a new column has to be added to both queries, both bind methods
 * and the read loop in getAllAlbums. Every call goes through DBUtil.performBlocking on __db: the
 * writes run inside a transaction, and the read runs read-only without one. Booleans are stored as
 * 0 or 1, and partOfAudioGroup keeps null as SQL NULL.
 */
package com.talvafen.commons.db;

import androidx.annotation.NonNull;
import androidx.room.EntityDeleteOrUpdateAdapter;
import androidx.room.EntityInsertAdapter;
import androidx.room.RoomDatabase;
import androidx.room.util.DBUtil;
import androidx.room.util.SQLiteStatementUtil;
import androidx.sqlite.SQLiteStatement;

import com.talvafen.commons.api.pojo.response.playlistdetail.TrackListItem;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Room implementation of AlbumDao on the album table of PantherDb. podcastItems is stored as
 * JSON text through TrackConverter.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class AlbumDao_Impl implements AlbumDao {
  // The database that every operation below runs against through DBUtil.performBlocking.
  public final RoomDatabase __db;

  // Holds the INSERT OR REPLACE query and its 28-column binding; every insert reuses this one
  // instance.
  public final EntityInsertAdapter<Album> __insertAdapterOfAlbum;

  // Holds the UPDATE OR REPLACE query; its binding matches the insert adapter and adds the id for
  // the WHERE clause.
  public final EntityDeleteOrUpdateAdapter<Album> __updateAdapterOfAlbum;

  // Only builds the two adapters; nothing touches the database until one of the DAO methods is
  // called.
  public AlbumDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    // Built inline with its query and binding; each call to insert borrows this same object.
    this.__insertAdapterOfAlbum = new EntityInsertAdapter<Album>() {
      @Override
      @NonNull
      public String createQuery() {
        // INSERT OR REPLACE overwrites the album with the same id. The column order must match
        // the bind indexes below.
        return "INSERT OR REPLACE INTO `album` (`cover_image_url`,`og_image_url`,`name`,`name_display`,`subtitle`,`subtitle2`,`mode`,`promoted_logo`,`promoted_link`,`promotedTitle`,`color_code`,`playlist_url`,`livechannel_url`,`live_video_url`,`description`,`descriptionMd`,`id`,`total_playtime`,`outdated`,`revision`,`podcastItems`,`podcastIndex`,`last_date_added`,`typeString`,`preRollEnabled`,`partOfAudioGroup`,`mixingEnabled`,`isSponsored`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      // Fills placeholders 1 to 28 in the column order of createQuery, so moving a column in the
      // query without moving its bind call would store values in the wrong columns.
      @Override
      public void bind(@NonNull final SQLiteStatement statement, @NonNull final Album entity) {
        // Nullable columns bind SQL NULL when the getter returns null and text otherwise, so the
        // read side can restore the null.
        if (entity.getCover_image_url() == null) {
          statement.bindNull(1);
        } else {
          statement.bindText(1, entity.getCover_image_url());
        }
        // og_image_url, name, name_display, subtitle2, color_code, playlist_url, livechannel_url,
        // description, descriptionMd and typeString have no null branch and are always bound as
        // text.
        statement.bindText(2, entity.getOg_image_url());
        statement.bindText(3, entity.getName());
        statement.bindText(4, entity.getName_display());
        if (entity.getSubtitle() == null) {
          statement.bindNull(5);
        } else {
          statement.bindText(5, entity.getSubtitle());
        }
        statement.bindText(6, entity.getSubtitle2());
        if (entity.getMode() == null) {
          statement.bindNull(7);
        } else {
          statement.bindText(7, entity.getMode());
        }
        if (entity.getPromoted_logo() == null) {
          statement.bindNull(8);
        } else {
          statement.bindText(8, entity.getPromoted_logo());
        }
        if (entity.getPromoted_link() == null) {
          statement.bindNull(9);
        } else {
          statement.bindText(9, entity.getPromoted_link());
        }
        if (entity.getPromotedTitle() == null) {
          statement.bindNull(10);
        } else {
          statement.bindText(10, entity.getPromotedTitle());
        }
        statement.bindText(11, entity.getColor_code());
        statement.bindText(12, entity.getPlaylist_url());
        statement.bindText(13, entity.getLivechannel_url());
        if (entity.getLive_video_url() == null) {
          statement.bindNull(14);
        } else {
          statement.bindText(14, entity.getLive_video_url());
        }
        statement.bindText(15, entity.getDescription());
        statement.bindText(16, entity.getDescriptionMd());
        // The id is bound like any other column; with OR REPLACE, an existing row with this id is
        // removed and this one is stored in its place.
        statement.bindLong(17, entity.getId());
        statement.bindLong(18, entity.getTotal_playtime());
        // Booleans are stored as integers: true becomes 1 and false 0, and getAllAlbums turns any
        // nonzero value back into true.
        final int _tmp = entity.getOutdated() ? 1 : 0;
        statement.bindLong(19, _tmp);
        if (entity.getRevision() == null) {
          statement.bindNull(20);
        } else {
          statement.bindText(20, entity.getRevision());
        }
        // The track list is turned into one JSON string before binding; if the converter gives
        // null, the column gets SQL NULL.
        final String _tmp_1 = TrackConverter.toJson(entity.getPodcastItems());
        if (_tmp_1 == null) {
          statement.bindNull(21);
        } else {
          statement.bindText(21, _tmp_1);
        }
        statement.bindLong(22, entity.getPodcastIndex());
        // last_date_added is bound as a full long; the other numeric columns come from int
        // getters.
        statement.bindLong(23, entity.getLast_date_added());
        statement.bindText(24, entity.getTypeString());
        final int _tmp_2 = entity.getPreRollEnabled() ? 1 : 0;
        statement.bindLong(25, _tmp_2);
        // partOfAudioGroup has three states: null is kept as SQL NULL, true as 1 and false as 0,
        // so unknown stays distinct from false after a round trip.
        final Integer _tmp_3;
        if (entity.getPartOfAudioGroup() == null) {
          _tmp_3 = null;
        } else {
          _tmp_3 = entity.getPartOfAudioGroup() ? 1 : 0;
        }
        if (_tmp_3 == null) {
          statement.bindNull(26);
        } else {
          statement.bindLong(26, _tmp_3);
        }
        final int _tmp_4 = entity.getMixingEnabled() ? 1 : 0;
        statement.bindLong(27, _tmp_4);
        // The Kotlin property isSponsored is read through isSponsored(), the getter name Kotlin
        // keeps for properties that start with is.
        final int _tmp_5 = entity.isSponsored() ? 1 : 0;
        statement.bindLong(28, _tmp_5);
      }
    };
    // Same columns as the insert, matched by id; OR REPLACE means that if the new values break a
    // uniqueness constraint, the conflicting row is removed and the update goes ahead instead of
    // failing.
    this.__updateAdapterOfAlbum = new EntityDeleteOrUpdateAdapter<Album>() {
      @Override
      @NonNull
      public String createQuery() {
        // Index 29 binds the WHERE id placeholder; an album with no matching row is left
        // unchanged.
        return "UPDATE OR REPLACE `album` SET `cover_image_url` = ?,`og_image_url` = ?,`name` = ?,`name_display` = ?,`subtitle` = ?,`subtitle2` = ?,`mode` = ?,`promoted_logo` = ?,`promoted_link` = ?,`promotedTitle` = ?,`color_code` = ?,`playlist_url` = ?,`livechannel_url` = ?,`live_video_url` = ?,`description` = ?,`descriptionMd` = ?,`id` = ?,`total_playtime` = ?,`outdated` = ?,`revision` = ?,`podcastItems` = ?,`podcastIndex` = ?,`last_date_added` = ?,`typeString` = ?,`preRollEnabled` = ?,`partOfAudioGroup` = ?,`mixingEnabled` = ?,`isSponsored` = ? WHERE `id` = ?";
      }

      // Repeats the insert binding for placeholders 1 to 28, so both bind methods must change
      // together whenever a column is added, removed or reordered.
      @Override
      public void bind(@NonNull final SQLiteStatement statement, @NonNull final Album entity) {
        if (entity.getCover_image_url() == null) {
          statement.bindNull(1);
        } else {
          statement.bindText(1, entity.getCover_image_url());
        }
        statement.bindText(2, entity.getOg_image_url());
        statement.bindText(3, entity.getName());
        statement.bindText(4, entity.getName_display());
        if (entity.getSubtitle() == null) {
          statement.bindNull(5);
        } else {
          statement.bindText(5, entity.getSubtitle());
        }
        statement.bindText(6, entity.getSubtitle2());
        if (entity.getMode() == null) {
          statement.bindNull(7);
        } else {
          statement.bindText(7, entity.getMode());
        }
        if (entity.getPromoted_logo() == null) {
          statement.bindNull(8);
        } else {
          statement.bindText(8, entity.getPromoted_logo());
        }
        if (entity.getPromoted_link() == null) {
          statement.bindNull(9);
        } else {
          statement.bindText(9, entity.getPromoted_link());
        }
        if (entity.getPromotedTitle() == null) {
          statement.bindNull(10);
        } else {
          statement.bindText(10, entity.getPromotedTitle());
        }
        statement.bindText(11, entity.getColor_code());
        statement.bindText(12, entity.getPlaylist_url());
        statement.bindText(13, entity.getLivechannel_url());
        if (entity.getLive_video_url() == null) {
          statement.bindNull(14);
        } else {
          statement.bindText(14, entity.getLive_video_url());
        }
        statement.bindText(15, entity.getDescription());
        statement.bindText(16, entity.getDescriptionMd());
        // id is also written into the SET list with the album's own id, so the key of the matched
        // row stays the same.
        statement.bindLong(17, entity.getId());
        statement.bindLong(18, entity.getTotal_playtime());
        final int _tmp = entity.getOutdated() ? 1 : 0;
        statement.bindLong(19, _tmp);
        if (entity.getRevision() == null) {
          statement.bindNull(20);
        } else {
          statement.bindText(20, entity.getRevision());
        }
        final String _tmp_1 = TrackConverter.toJson(entity.getPodcastItems());
        if (_tmp_1 == null) {
          statement.bindNull(21);
        } else {
          statement.bindText(21, _tmp_1);
        }
        statement.bindLong(22, entity.getPodcastIndex());
        statement.bindLong(23, entity.getLast_date_added());
        statement.bindText(24, entity.getTypeString());
        final int _tmp_2 = entity.getPreRollEnabled() ? 1 : 0;
        statement.bindLong(25, _tmp_2);
        final Integer _tmp_3;
        if (entity.getPartOfAudioGroup() == null) {
          _tmp_3 = null;
        } else {
          _tmp_3 = entity.getPartOfAudioGroup() ? 1 : 0;
        }
        if (_tmp_3 == null) {
          statement.bindNull(26);
        } else {
          statement.bindLong(26, _tmp_3);
        }
        final int _tmp_4 = entity.getMixingEnabled() ? 1 : 0;
        statement.bindLong(27, _tmp_4);
        final int _tmp_5 = entity.isSponsored() ? 1 : 0;
        statement.bindLong(28, _tmp_5);
        // Placeholder 29 is the WHERE id, taken from the same getter as placeholder 17, so an
        // update always targets the row with the album's own id.
        statement.bindLong(29, entity.getId());
      }
    };
  }

  // Writes one album in a transaction; inserting an id that already exists replaces the stored row
  // instead of failing.
  @Override
  public long insert(final Album album) {
    // Returns the row id of the inserted or replacing row.
    return DBUtil.performBlocking(__db, false, true, (_connection) -> {
      // The adapter binds the album, executes its INSERT OR REPLACE and hands back the new row id.
      return __insertAdapterOfAlbum.insertAndReturnId(_connection, album);
    });
  }

  // Reads the whole table in a read-only call without a transaction and maps each row to a new
  // Album.
  @Override
  public List<Album> getAllAlbums() {
    final String _sql = "SELECT * FROM album";
    // No ORDER BY, so the list order is not defined; an empty table gives an empty list.
    return DBUtil.performBlocking(__db, true, false, (_connection) -> {
      // The try and finally close the statement even when a column lookup or the JSON conversion
      // throws partway through.
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        // Positions are resolved by column name once, before the loop; getColumnIndexOrThrow
        // throws if the result lacks one of the 28 columns, so a schema mismatch fails before any
        // row is read.
        final int _columnIndexOfCoverImageUrl = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "cover_image_url");
        final int _columnIndexOfOgImageUrl = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "og_image_url");
        final int _columnIndexOfName = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "name");
        final int _columnIndexOfNameDisplay = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "name_display");
        final int _columnIndexOfSubtitle = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "subtitle");
        final int _columnIndexOfSubtitle2 = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "subtitle2");
        final int _columnIndexOfMode = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "mode");
        final int _columnIndexOfPromotedLogo = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "promoted_logo");
        final int _columnIndexOfPromotedLink = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "promoted_link");
        final int _columnIndexOfPromotedTitle = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "promotedTitle");
        final int _columnIndexOfColorCode = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "color_code");
        final int _columnIndexOfPlaylistUrl = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "playlist_url");
        final int _columnIndexOfLivechannelUrl = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "livechannel_url");
        final int _columnIndexOfLiveVideoUrl = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "live_video_url");
        final int _columnIndexOfDescription = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "description");
        final int _columnIndexOfDescriptionMd = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "descriptionMd");
        final int _columnIndexOfId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "id");
        final int _columnIndexOfTotalPlaytime = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "total_playtime");
        final int _columnIndexOfOutdated = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "outdated");
        final int _columnIndexOfRevision = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "revision");
        final int _columnIndexOfPodcastItems = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "podcastItems");
        final int _columnIndexOfPodcastIndex = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "podcastIndex");
        final int _columnIndexOfLastDateAdded = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "last_date_added");
        final int _columnIndexOfTypeString = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "typeString");
        final int _columnIndexOfPreRollEnabled = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "preRollEnabled");
        final int _columnIndexOfPartOfAudioGroup = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "partOfAudioGroup");
        final int _columnIndexOfMixingEnabled = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "mixingEnabled");
        final int _columnIndexOfIsSponsored = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "isSponsored");
        final List<Album> _result = new ArrayList<Album>();
        // step() moves to the next row and returns false after the last one; every iteration
        // builds exactly one Album.
        while (_stmt.step()) {
          final Album _item;
          // Each row starts from Album's no-argument constructor and is filled field by field
          // through setters.
          _item = new Album();
          final String _tmpCover_image_url;
          // isNull is checked before getText so that SQL NULL becomes null for the nullable
          // fields.
          if (_stmt.isNull(_columnIndexOfCoverImageUrl)) {
            _tmpCover_image_url = null;
          } else {
            _tmpCover_image_url = _stmt.getText(_columnIndexOfCoverImageUrl);
          }
          _item.setCover_image_url(_tmpCover_image_url);
          final String _tmpOg_image_url;
          // Columns that the bind methods always write as text are read without an isNull check.
          _tmpOg_image_url = _stmt.getText(_columnIndexOfOgImageUrl);
          _item.setOg_image_url(_tmpOg_image_url);
          final String _tmpName;
          _tmpName = _stmt.getText(_columnIndexOfName);
          _item.setName(_tmpName);
          final String _tmpName_display;
          _tmpName_display = _stmt.getText(_columnIndexOfNameDisplay);
          _item.setName_display(_tmpName_display);
          final String _tmpSubtitle;
          if (_stmt.isNull(_columnIndexOfSubtitle)) {
            _tmpSubtitle = null;
          } else {
            _tmpSubtitle = _stmt.getText(_columnIndexOfSubtitle);
          }
          _item.setSubtitle(_tmpSubtitle);
          final String _tmpSubtitle2;
          _tmpSubtitle2 = _stmt.getText(_columnIndexOfSubtitle2);
          _item.setSubtitle2(_tmpSubtitle2);
          final String _tmpMode;
          if (_stmt.isNull(_columnIndexOfMode)) {
            _tmpMode = null;
          } else {
            _tmpMode = _stmt.getText(_columnIndexOfMode);
          }
          _item.setMode(_tmpMode);
          final String _tmpPromoted_logo;
          if (_stmt.isNull(_columnIndexOfPromotedLogo)) {
            _tmpPromoted_logo = null;
          } else {
            _tmpPromoted_logo = _stmt.getText(_columnIndexOfPromotedLogo);
          }
          _item.setPromoted_logo(_tmpPromoted_logo);
          final String _tmpPromoted_link;
          if (_stmt.isNull(_columnIndexOfPromotedLink)) {
            _tmpPromoted_link = null;
          } else {
            _tmpPromoted_link = _stmt.getText(_columnIndexOfPromotedLink);
          }
          _item.setPromoted_link(_tmpPromoted_link);
          final String _tmpPromotedTitle;
          if (_stmt.isNull(_columnIndexOfPromotedTitle)) {
            _tmpPromotedTitle = null;
          } else {
            _tmpPromotedTitle = _stmt.getText(_columnIndexOfPromotedTitle);
          }
          _item.setPromotedTitle(_tmpPromotedTitle);
          final String _tmpColor_code;
          _tmpColor_code = _stmt.getText(_columnIndexOfColorCode);
          _item.setColor_code(_tmpColor_code);
          final String _tmpPlaylist_url;
          _tmpPlaylist_url = _stmt.getText(_columnIndexOfPlaylistUrl);
          _item.setPlaylist_url(_tmpPlaylist_url);
          final String _tmpLivechannel_url;
          _tmpLivechannel_url = _stmt.getText(_columnIndexOfLivechannelUrl);
          _item.setLivechannel_url(_tmpLivechannel_url);
          final String _tmpLive_video_url;
          if (_stmt.isNull(_columnIndexOfLiveVideoUrl)) {
            _tmpLive_video_url = null;
          } else {
            _tmpLive_video_url = _stmt.getText(_columnIndexOfLiveVideoUrl);
          }
          _item.setLive_video_url(_tmpLive_video_url);
          final String _tmpDescription;
          _tmpDescription = _stmt.getText(_columnIndexOfDescription);
          _item.setDescription(_tmpDescription);
          final String _tmpDescriptionMd;
          _tmpDescriptionMd = _stmt.getText(_columnIndexOfDescriptionMd);
          _item.setDescriptionMd(_tmpDescriptionMd);
          final int _tmpId;
          // SQLite returns integers as long; id, total_playtime and podcastIndex are narrowed back
          // to int, which keeps every value written from an int getter.
          _tmpId = (int) (_stmt.getLong(_columnIndexOfId));
          _item.setId(_tmpId);
          final int _tmpTotal_playtime;
          _tmpTotal_playtime = (int) (_stmt.getLong(_columnIndexOfTotalPlaytime));
          _item.setTotal_playtime(_tmpTotal_playtime);
          final boolean _tmpOutdated;
          final int _tmp;
          // Any nonzero value reads as true; for example a stored 1 gives true and 0 gives false.
          _tmp = (int) (_stmt.getLong(_columnIndexOfOutdated));
          _tmpOutdated = _tmp != 0;
          _item.setOutdated(_tmpOutdated);
          final String _tmpRevision;
          if (_stmt.isNull(_columnIndexOfRevision)) {
            _tmpRevision = null;
          } else {
            _tmpRevision = _stmt.getText(_columnIndexOfRevision);
          }
          _item.setRevision(_tmpRevision);
          final List<TrackListItem> _tmpPodcastItems;
          final String _tmp_1;
          // The JSON text is parsed back into the track list; a null result stops the read with
          // IllegalStateException because the list field cannot be null.
          _tmp_1 = _stmt.getText(_columnIndexOfPodcastItems);
          final List<TrackListItem> _tmp_2 = TrackConverter.fromJson(_tmp_1);
          if (_tmp_2 == null) {
            throw new IllegalStateException("Expected NON-NULL 'kotlin.collections.List<com.talvafen.commons.api.pojo.response.playlistdetail.TrackListItem>', but it was NULL.");
          } else {
            _tmpPodcastItems = _tmp_2;
          }
          // The parsed list replaces whatever list the new Album started with.
          _item.setPodcastItems(_tmpPodcastItems);
          final int _tmpPodcastIndex;
          _tmpPodcastIndex = (int) (_stmt.getLong(_columnIndexOfPodcastIndex));
          _item.setPodcastIndex(_tmpPodcastIndex);
          final long _tmpLast_date_added;
          // last_date_added is the one numeric column read back as a full long without narrowing.
          _tmpLast_date_added = _stmt.getLong(_columnIndexOfLastDateAdded);
          _item.setLast_date_added(_tmpLast_date_added);
          final String _tmpTypeString;
          _tmpTypeString = _stmt.getText(_columnIndexOfTypeString);
          _item.setTypeString(_tmpTypeString);
          final boolean _tmpPreRollEnabled;
          final int _tmp_3;
          _tmp_3 = (int) (_stmt.getLong(_columnIndexOfPreRollEnabled));
          _tmpPreRollEnabled = _tmp_3 != 0;
          _item.setPreRollEnabled(_tmpPreRollEnabled);
          final Boolean _tmpPartOfAudioGroup;
          final Integer _tmp_4;
          // Restores the three states written by bind: SQL NULL gives null, 0 gives false, and any
          // other number gives true.
          if (_stmt.isNull(_columnIndexOfPartOfAudioGroup)) {
            _tmp_4 = null;
          } else {
            _tmp_4 = (int) (_stmt.getLong(_columnIndexOfPartOfAudioGroup));
          }
          if (_tmp_4 == null) {
            _tmpPartOfAudioGroup = null;
          } else {
            _tmpPartOfAudioGroup = _tmp_4 != 0;
          }
          _item.setPartOfAudioGroup(_tmpPartOfAudioGroup);
          final boolean _tmpMixingEnabled;
          final int _tmp_5;
          _tmp_5 = (int) (_stmt.getLong(_columnIndexOfMixingEnabled));
          _tmpMixingEnabled = _tmp_5 != 0;
          _item.setMixingEnabled(_tmpMixingEnabled);
          final boolean _tmpIsSponsored;
          final int _tmp_6;
          _tmp_6 = (int) (_stmt.getLong(_columnIndexOfIsSponsored));
          _tmpIsSponsored = _tmp_6 != 0;
          // Written through setSponsored, the setter name Kotlin gives the property isSponsored.
          _item.setSponsored(_tmpIsSponsored);
          _result.add(_item);
        }
        return _result;
      } finally {
        _stmt.close();
      }
    });
  }

  // Removes every row in one write transaction; the table itself stays, so later inserts need no
  // setup.
  @Override
  public void deleteAll() {
    final String _sql = "DELETE FROM album";
    // Runs as a write inside a transaction, with the same flags as insert and update.
    DBUtil.performBlocking(__db, false, true, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        // A DELETE yields no result rows, so one step() runs it to completion; the statement is
        // closed in finally either way.
        _stmt.step();
        return null;
      } finally {
        _stmt.close();
      }
    });
  }

  // Runs in a write transaction; handle binds the album through the update adapter, including its
  // id for the WHERE clause, and executes the statement.
  @Override
  public void update(final Album album) {
    DBUtil.performBlocking(__db, false, true, (_connection) -> {
      // The count of changed rows that handle reports is dropped, so callers cannot tell whether
      // any row matched.
      __updateAdapterOfAlbum.handle(_connection, album);
      return null;
    });
  }

  // The returned list is immutable, so callers cannot add converters to it.
  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    // The JSON converters are called statically, so none are registered with Room.
    return Collections.emptyList();
  }
}
