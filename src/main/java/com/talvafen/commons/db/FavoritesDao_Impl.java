/*
 * Stores TrackListItem objects in the favorites table and reads them back. Three adapters built in
 * the constructor hold the INSERT OR REPLACE, the DELETE by id and the UPDATE OR REPLACE
 * statements, and their bind methods must follow the column order of their query strings. The
 * three read queries share one mapping: resolve every column index by name, pass the first 23
 * columns to the TrackListItem constructor, then apply the rest through setters and the
 * isCurrentSong field. Writes run inside a transaction and reads run read-only, each through
 * DBUtil.performBlocking. updateRecent and getRecentFavorites both act on the recent flag.
 */
package com.talvafen.commons.db;

import androidx.annotation.NonNull;
import androidx.room.EntityDeleteOrUpdateAdapter;
import androidx.room.EntityInsertAdapter;
import androidx.room.RoomDatabase;
import androidx.room.util.DBUtil;
import androidx.room.util.SQLiteStatementUtil;
import androidx.sqlite.SQLiteStatement;
import androidx.room.util.StringUtil;

import com.talvafen.commons.api.pojo.response.playlistdetail.TrackListItem;
import com.talvafen.commons.api.pojo.response.timeline.Person;
import com.talvafen.commons.api.pojo.response.timeline.Section;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Room implementation of FavoritesDao on the favorites table. persons and sections are stored
 * as JSON text; isCurrentSong is a public field of TrackListItem, not a property.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class FavoritesDao_Impl implements FavoritesDao {
  // Database from which every method borrows a connection through DBUtil.performBlocking.
  public final RoomDatabase __db;

  // Insert adapter holding the 39-column INSERT OR REPLACE statement and its binder; one instance
  // serves every insert call.
  public final EntityInsertAdapter<TrackListItem> __insertAdapterOfTrackListItem;

  // Delete adapter that matches rows only by id; every other field of the passed track is ignored.
  public final EntityDeleteOrUpdateAdapter<TrackListItem> __deleteAdapterOfTrackListItem;

  // Update adapter that rewrites all 39 columns of the row whose id equals the track's id; it
  // binds 40 values, the extra one being the WHERE key.
  public final EntityDeleteOrUpdateAdapter<TrackListItem> __updateAdapterOfTrackListItem;

  // All three adapters are created here before any method can run, so insert, delete and update
  // always find their adapter ready.
  public FavoritesDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertAdapterOfTrackListItem = new EntityInsertAdapter<TrackListItem>() {
      @Override
      @NonNull
      public String createQuery() {
        // A null id is bound as NULL, so SQLite assigns the next rowid.
        return "INSERT OR REPLACE INTO `favorites` (`needsFadeout`,`jingle`,`isExplicit`,`cue_in_time`,`duration`,`file_export_url`,`file_url`,`hls_url`,`artist`,`updated`,`total_playtime`,`release_date`,`hls_manifest_url`,`album`,`cover_image_url`,`id`,`article`,`title`,`description`,`next_time`,`revision`,`persons`,`sections`,`trackType`,`isPlaying`,`isCurrentSong`,`isPaused`,`scheduledTime`,`adjustedVolumeDb`,`start_time_display`,`progress`,`mode`,`albumId`,`albumName`,`offline_playback_allowed`,`last_date_added`,`recent`,`local_m4a_file`,`trackAssignmentId`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      // Binds the 39 insert placeholders from 1 upward in the exact column order of createQuery.
      // The update adapter repeats the same sequence, so a new column must be added to both
      // queries and both bind methods at matching positions.
      @Override
      public void bind(@NonNull final SQLiteStatement statement, @NonNull final TrackListItem entity) {
        // Boolean properties are stored as 1 or 0; for example needsFadeout = false stores 0 and
        // jingle = true stores 1.
        final int _tmp = entity.getNeedsFadeout() ? 1 : 0;
        statement.bindLong(1, _tmp);
        final int _tmp_1 = entity.getJingle() ? 1 : 0;
        statement.bindLong(2, _tmp_1);
        final int _tmp_2 = entity.isExplicit() ? 1 : 0;
        statement.bindLong(3, _tmp_2);
        // cue_in_time and duration are bound as 64-bit integers straight from their getters, with
        // no NULL branch.
        statement.bindLong(4, entity.getCue_in_time());
        statement.bindLong(5, entity.getDuration());
        // Nullable text properties take an explicit NULL when absent; file_export_url, file_url,
        // hls_url, artist, updated, release_date, hls_manifest_url, album, cover_image_url, title,
        // description and revision all follow this pattern.
        if (entity.getFile_export_url() == null) {
          statement.bindNull(6);
        } else {
          statement.bindText(6, entity.getFile_export_url());
        }
        if (entity.getFile_url() == null) {
          statement.bindNull(7);
        } else {
          statement.bindText(7, entity.getFile_url());
        }
        if (entity.getHls_url() == null) {
          statement.bindNull(8);
        } else {
          statement.bindText(8, entity.getHls_url());
        }
        if (entity.getArtist() == null) {
          statement.bindNull(9);
        } else {
          statement.bindText(9, entity.getArtist());
        }
        if (entity.getUpdated() == null) {
          statement.bindNull(10);
        } else {
          statement.bindText(10, entity.getUpdated());
        }
        // total_playtime, id and article are nullable integers: null binds NULL and any other
        // value binds its number, so the reads can restore null rather than 0.
        if (entity.getTotal_playtime() == null) {
          statement.bindNull(11);
        } else {
          statement.bindLong(11, entity.getTotal_playtime());
        }
        if (entity.getRelease_date() == null) {
          statement.bindNull(12);
        } else {
          statement.bindText(12, entity.getRelease_date());
        }
        if (entity.getHls_manifest_url() == null) {
          statement.bindNull(13);
        } else {
          statement.bindText(13, entity.getHls_manifest_url());
        }
        if (entity.getAlbum() == null) {
          statement.bindNull(14);
        } else {
          statement.bindText(14, entity.getAlbum());
        }
        if (entity.getCover_image_url() == null) {
          statement.bindNull(15);
        } else {
          statement.bindText(15, entity.getCover_image_url());
        }
        if (entity.getId() == null) {
          statement.bindNull(16);
        } else {
          statement.bindLong(16, entity.getId());
        }
        if (entity.getArticle() == null) {
          statement.bindNull(17);
        } else {
          statement.bindLong(17, entity.getArticle());
        }
        if (entity.getTitle() == null) {
          statement.bindNull(18);
        } else {
          statement.bindText(18, entity.getTitle());
        }
        if (entity.getDescription() == null) {
          statement.bindNull(19);
        } else {
          statement.bindText(19, entity.getDescription());
        }
        // next_time is bound without a NULL check, as a plain 64-bit number.
        statement.bindLong(20, entity.getNext_time());
        if (entity.getRevision() == null) {
          statement.bindNull(21);
        } else {
          statement.bindText(21, entity.getRevision());
        }
        // persons is stored as NULL either when the list is null or when PersonConverter returns
        // null for it; otherwise its JSON text is stored. Reading NULL gives back a null list, so
        // a null list survives the round trip.
        if (entity.getPersons() == null) {
          statement.bindNull(22);
        } else {
          final String _tmp_3 = PersonConverter.toJson(entity.getPersons());
          if (_tmp_3 == null) {
            statement.bindNull(22);
          } else {
            statement.bindText(22, _tmp_3);
          }
        }
        // sections follows the same two-level null check, using SectionConverter.
        if (entity.getSections() == null) {
          statement.bindNull(23);
        } else {
          final String _tmp_4 = SectionConverter.toJson(entity.getSections());
          if (_tmp_4 == null) {
            statement.bindNull(23);
          } else {
            statement.bindText(23, _tmp_4);
          }
        }
        // trackType, mode, albumName and local_m4a_file are bound as text with no NULL branch.
        statement.bindText(24, entity.getTrackType());
        final int _tmp_5 = entity.isPlaying() ? 1 : 0;
        statement.bindLong(25, _tmp_5);
        final int _tmp_6 = entity.isCurrentSong ? 1 : 0;
        statement.bindLong(26, _tmp_6);
        final int _tmp_7 = entity.isPaused() ? 1 : 0;
        statement.bindLong(27, _tmp_7);
        statement.bindLong(28, entity.getScheduledTime());
        // adjustedVolumeDb is the only floating-point column and is bound with bindDouble, so a
        // value such as -3.5 keeps its fraction.
        statement.bindDouble(29, entity.getAdjustedVolumeDb());
        // start_time_display, progress and last_date_added are bound as full 64-bit values;
        // scheduledTime, albumId and trackAssignmentId come from int getters.
        statement.bindLong(30, entity.getStart_time_display());
        statement.bindLong(31, entity.getProgress());
        statement.bindText(32, entity.getMode());
        statement.bindLong(33, entity.getAlbumId());
        statement.bindText(34, entity.getAlbumName());
        // offline_playback_allowed and recent use the same 1/0 mapping as the other booleans;
        // recent = 1 is the value getRecentFavorites selects on.
        final int _tmp_8 = entity.getOffline_playback_allowed() ? 1 : 0;
        statement.bindLong(35, _tmp_8);
        statement.bindLong(36, entity.getLast_date_added());
        final int _tmp_9 = entity.getRecent() ? 1 : 0;
        statement.bindLong(37, _tmp_9);
        statement.bindText(38, entity.getLocal_m4a_file());
        // trackAssignmentId fills the last placeholder, 39, which matches the final column of the
        // insert list.
        statement.bindLong(39, entity.getTrackAssignmentId());
      }
    };
    // The delete adapter binds only the id, so two track objects carrying the same id delete the
    // same row.
    this.__deleteAdapterOfTrackListItem = new EntityDeleteOrUpdateAdapter<TrackListItem>() {
      @Override
      @NonNull
      public String createQuery() {
        // A track whose id is null matches no row, since id = NULL is never true.
        return "DELETE FROM `favorites` WHERE `id` = ?";
      }

      // Binds the id at the single placeholder; a null id binds NULL there.
      @Override
      public void bind(@NonNull final SQLiteStatement statement, @NonNull final TrackListItem entity) {
        if (entity.getId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindLong(1, entity.getId());
        }
      }
    };
    // UPDATE OR REPLACE rewrites the matching row; if the new values clash with a uniqueness
    // constraint on another row, SQLite deletes that other row instead of failing.
    this.__updateAdapterOfTrackListItem = new EntityDeleteOrUpdateAdapter<TrackListItem>() {
      @Override
      @NonNull
      public String createQuery() {
        // Index 40 binds the WHERE id placeholder.
        return "UPDATE OR REPLACE `favorites` SET `needsFadeout` = ?,`jingle` = ?,`isExplicit` = ?,`cue_in_time` = ?,`duration` = ?,`file_export_url` = ?,`file_url` = ?,`hls_url` = ?,`artist` = ?,`updated` = ?,`total_playtime` = ?,`release_date` = ?,`hls_manifest_url` = ?,`album` = ?,`cover_image_url` = ?,`id` = ?,`article` = ?,`title` = ?,`description` = ?,`next_time` = ?,`revision` = ?,`persons` = ?,`sections` = ?,`trackType` = ?,`isPlaying` = ?,`isCurrentSong` = ?,`isPaused` = ?,`scheduledTime` = ?,`adjustedVolumeDb` = ?,`start_time_display` = ?,`progress` = ?,`mode` = ?,`albumId` = ?,`albumName` = ?,`offline_playback_allowed` = ?,`last_date_added` = ?,`recent` = ?,`local_m4a_file` = ?,`trackAssignmentId` = ? WHERE `id` = ?";
      }

      // Indexes 1 to 39 repeat the insert binding exactly; only the trailing WHERE id value is
      // added.
      @Override
      public void bind(@NonNull final SQLiteStatement statement, @NonNull final TrackListItem entity) {
        final int _tmp = entity.getNeedsFadeout() ? 1 : 0;
        statement.bindLong(1, _tmp);
        final int _tmp_1 = entity.getJingle() ? 1 : 0;
        statement.bindLong(2, _tmp_1);
        final int _tmp_2 = entity.isExplicit() ? 1 : 0;
        statement.bindLong(3, _tmp_2);
        statement.bindLong(4, entity.getCue_in_time());
        statement.bindLong(5, entity.getDuration());
        if (entity.getFile_export_url() == null) {
          statement.bindNull(6);
        } else {
          statement.bindText(6, entity.getFile_export_url());
        }
        if (entity.getFile_url() == null) {
          statement.bindNull(7);
        } else {
          statement.bindText(7, entity.getFile_url());
        }
        if (entity.getHls_url() == null) {
          statement.bindNull(8);
        } else {
          statement.bindText(8, entity.getHls_url());
        }
        if (entity.getArtist() == null) {
          statement.bindNull(9);
        } else {
          statement.bindText(9, entity.getArtist());
        }
        if (entity.getUpdated() == null) {
          statement.bindNull(10);
        } else {
          statement.bindText(10, entity.getUpdated());
        }
        if (entity.getTotal_playtime() == null) {
          statement.bindNull(11);
        } else {
          statement.bindLong(11, entity.getTotal_playtime());
        }
        if (entity.getRelease_date() == null) {
          statement.bindNull(12);
        } else {
          statement.bindText(12, entity.getRelease_date());
        }
        if (entity.getHls_manifest_url() == null) {
          statement.bindNull(13);
        } else {
          statement.bindText(13, entity.getHls_manifest_url());
        }
        if (entity.getAlbum() == null) {
          statement.bindNull(14);
        } else {
          statement.bindText(14, entity.getAlbum());
        }
        if (entity.getCover_image_url() == null) {
          statement.bindNull(15);
        } else {
          statement.bindText(15, entity.getCover_image_url());
        }
        // The id is bound here as the new id value and again below as the WHERE key, so the row
        // keeps its id; an entity whose id is null matches no row and changes nothing.
        if (entity.getId() == null) {
          statement.bindNull(16);
        } else {
          statement.bindLong(16, entity.getId());
        }
        if (entity.getArticle() == null) {
          statement.bindNull(17);
        } else {
          statement.bindLong(17, entity.getArticle());
        }
        if (entity.getTitle() == null) {
          statement.bindNull(18);
        } else {
          statement.bindText(18, entity.getTitle());
        }
        if (entity.getDescription() == null) {
          statement.bindNull(19);
        } else {
          statement.bindText(19, entity.getDescription());
        }
        statement.bindLong(20, entity.getNext_time());
        if (entity.getRevision() == null) {
          statement.bindNull(21);
        } else {
          statement.bindText(21, entity.getRevision());
        }
        // Same NULL rules as the insert binding: a null list and a null converter result both
        // store NULL.
        if (entity.getPersons() == null) {
          statement.bindNull(22);
        } else {
          final String _tmp_3 = PersonConverter.toJson(entity.getPersons());
          if (_tmp_3 == null) {
            statement.bindNull(22);
          } else {
            statement.bindText(22, _tmp_3);
          }
        }
        if (entity.getSections() == null) {
          statement.bindNull(23);
        } else {
          final String _tmp_4 = SectionConverter.toJson(entity.getSections());
          if (_tmp_4 == null) {
            statement.bindNull(23);
          } else {
            statement.bindText(23, _tmp_4);
          }
        }
        statement.bindText(24, entity.getTrackType());
        final int _tmp_5 = entity.isPlaying() ? 1 : 0;
        statement.bindLong(25, _tmp_5);
        final int _tmp_6 = entity.isCurrentSong ? 1 : 0;
        statement.bindLong(26, _tmp_6);
        final int _tmp_7 = entity.isPaused() ? 1 : 0;
        statement.bindLong(27, _tmp_7);
        statement.bindLong(28, entity.getScheduledTime());
        statement.bindDouble(29, entity.getAdjustedVolumeDb());
        statement.bindLong(30, entity.getStart_time_display());
        statement.bindLong(31, entity.getProgress());
        statement.bindText(32, entity.getMode());
        statement.bindLong(33, entity.getAlbumId());
        statement.bindText(34, entity.getAlbumName());
        final int _tmp_8 = entity.getOffline_playback_allowed() ? 1 : 0;
        statement.bindLong(35, _tmp_8);
        statement.bindLong(36, entity.getLast_date_added());
        final int _tmp_9 = entity.getRecent() ? 1 : 0;
        statement.bindLong(37, _tmp_9);
        statement.bindText(38, entity.getLocal_m4a_file());
        statement.bindLong(39, entity.getTrackAssignmentId());
        // Both id bindings read the same getter, so the WHERE clause always targets the row whose
        // id the track already carries.
        if (entity.getId() == null) {
          statement.bindNull(40);
        } else {
          statement.bindLong(40, entity.getId());
        }
      }
    };
  }

  // Inserts or replaces one track and returns the rowid SQLite reports for the written row.
  @Override
  public long insert(final TrackListItem trackListItem) {
    // Runs as a write inside a transaction; the adapter prepares its statement, binds the track
    // and steps it on the borrowed connection.
    return DBUtil.performBlocking(__db, false, true, (_connection) -> {
      return __insertAdapterOfTrackListItem.insertAndReturnId(_connection, trackListItem);
    });
  }

  // Deletes the favorites row whose id equals the track's id; whatever the adapter's handle call
  // returns is dropped, so callers cannot tell whether a row was removed.
  @Override
  public void delete(final TrackListItem weatherInfo) {
    // null is returned only because the lambda must produce a value; the delete itself happens
    // inside handle.
    DBUtil.performBlocking(__db, false, true, (_connection) -> {
      __deleteAdapterOfTrackListItem.handle(_connection, weatherInfo);
      return null;
    });
  }

  // Overwrites every stored column of the row with the same id from the track; if no row has that
  // id, nothing is written and no error is raised.
  @Override
  public void update(final TrackListItem weatherInfo) {
    // Runs in a write transaction, so all 39 column changes of the row are applied together.
    DBUtil.performBlocking(__db, false, true, (_connection) -> {
      __updateAdapterOfTrackListItem.handle(_connection, weatherInfo);
      return null;
    });
  }

  // Reads every favorite regardless of mode or recent flag; an empty table gives an empty list.
  @Override
  public List<TrackListItem> getAllFavorites() {
    final String _sql = "SELECT * FROM favorites";
    // Read-only connection without a transaction; the list built inside the lambda is what the
    // method returns.
    return DBUtil.performBlocking(__db, true, false, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        // Indexes are looked up once by name, counting from 0, before the loop; a missing column
        // makes the read throw before any row is processed.
        final int _columnIndexOfNeedsFadeout = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "needsFadeout");
        final int _columnIndexOfJingle = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "jingle");
        final int _columnIndexOfIsExplicit = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "isExplicit");
        final int _columnIndexOfCueInTime = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "cue_in_time");
        final int _columnIndexOfDuration = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "duration");
        final int _columnIndexOfFileExportUrl = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "file_export_url");
        final int _columnIndexOfFileUrl = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "file_url");
        final int _columnIndexOfHlsUrl = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "hls_url");
        final int _columnIndexOfArtist = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "artist");
        final int _columnIndexOfUpdated = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "updated");
        final int _columnIndexOfTotalPlaytime = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "total_playtime");
        final int _columnIndexOfReleaseDate = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "release_date");
        final int _columnIndexOfHlsManifestUrl = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "hls_manifest_url");
        final int _columnIndexOfAlbum = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "album");
        final int _columnIndexOfCoverImageUrl = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "cover_image_url");
        final int _columnIndexOfId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "id");
        final int _columnIndexOfArticle = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "article");
        final int _columnIndexOfTitle = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "title");
        final int _columnIndexOfDescription = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "description");
        final int _columnIndexOfNextTime = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "next_time");
        final int _columnIndexOfRevision = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "revision");
        final int _columnIndexOfPersons = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "persons");
        final int _columnIndexOfSections = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "sections");
        final int _columnIndexOfTrackType = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "trackType");
        final int _columnIndexOfIsPlaying = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "isPlaying");
        final int _columnIndexOfIsCurrentSong = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "isCurrentSong");
        final int _columnIndexOfIsPaused = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "isPaused");
        final int _columnIndexOfScheduledTime = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "scheduledTime");
        final int _columnIndexOfAdjustedVolumeDb = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "adjustedVolumeDb");
        final int _columnIndexOfStartTimeDisplay = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "start_time_display");
        final int _columnIndexOfProgress = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "progress");
        final int _columnIndexOfMode = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "mode");
        final int _columnIndexOfAlbumId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "albumId");
        final int _columnIndexOfAlbumName = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "albumName");
        final int _columnIndexOfOfflinePlaybackAllowed = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "offline_playback_allowed");
        final int _columnIndexOfLastDateAdded = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "last_date_added");
        final int _columnIndexOfRecent = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "recent");
        final int _columnIndexOfLocalM4aFile = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "local_m4a_file");
        final int _columnIndexOfTrackAssignmentId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "trackAssignmentId");
        final List<TrackListItem> _result = new ArrayList<TrackListItem>();
        // Each step moves to the next row, and the loop ends when step returns false.
        while (_stmt.step()) {
          final TrackListItem _item;
          final boolean _tmpNeedsFadeout;
          final int _tmp;
          // Booleans are narrowed to int before the nonzero test, so any nonzero int reads as
          // true, but a stored 4294967296 narrows to 0 and reads as false.
          _tmp = (int) (_stmt.getLong(_columnIndexOfNeedsFadeout));
          _tmpNeedsFadeout = _tmp != 0;
          final boolean _tmpJingle;
          final int _tmp_1;
          _tmp_1 = (int) (_stmt.getLong(_columnIndexOfJingle));
          _tmpJingle = _tmp_1 != 0;
          final boolean _tmpIsExplicit;
          final int _tmp_2;
          _tmp_2 = (int) (_stmt.getLong(_columnIndexOfIsExplicit));
          _tmpIsExplicit = _tmp_2 != 0;
          final long _tmpCue_in_time;
          // cue_in_time and duration keep their full 64-bit values.
          _tmpCue_in_time = _stmt.getLong(_columnIndexOfCueInTime);
          final long _tmpDuration;
          _tmpDuration = _stmt.getLong(_columnIndexOfDuration);
          final String _tmpFile_export_url;
          // Each nullable column is tested with isNull first, so NULL becomes null instead of a
          // value from getText.
          if (_stmt.isNull(_columnIndexOfFileExportUrl)) {
            _tmpFile_export_url = null;
          } else {
            _tmpFile_export_url = _stmt.getText(_columnIndexOfFileExportUrl);
          }
          final String _tmpFile_url;
          if (_stmt.isNull(_columnIndexOfFileUrl)) {
            _tmpFile_url = null;
          } else {
            _tmpFile_url = _stmt.getText(_columnIndexOfFileUrl);
          }
          final String _tmpHls_url;
          if (_stmt.isNull(_columnIndexOfHlsUrl)) {
            _tmpHls_url = null;
          } else {
            _tmpHls_url = _stmt.getText(_columnIndexOfHlsUrl);
          }
          final String _tmpArtist;
          if (_stmt.isNull(_columnIndexOfArtist)) {
            _tmpArtist = null;
          } else {
            _tmpArtist = _stmt.getText(_columnIndexOfArtist);
          }
          final String _tmpUpdated;
          if (_stmt.isNull(_columnIndexOfUpdated)) {
            _tmpUpdated = null;
          } else {
            _tmpUpdated = _stmt.getText(_columnIndexOfUpdated);
          }
          // total_playtime comes back as a nullable Integer: NULL gives null, and a number is
          // narrowed to int, so a stored 4294967297 would read as 1.
          final Integer _tmpTotal_playtime;
          if (_stmt.isNull(_columnIndexOfTotalPlaytime)) {
            _tmpTotal_playtime = null;
          } else {
            _tmpTotal_playtime = (int) (_stmt.getLong(_columnIndexOfTotalPlaytime));
          }
          final String _tmpRelease_date;
          if (_stmt.isNull(_columnIndexOfReleaseDate)) {
            _tmpRelease_date = null;
          } else {
            _tmpRelease_date = _stmt.getText(_columnIndexOfReleaseDate);
          }
          final String _tmpHls_manifest_url;
          if (_stmt.isNull(_columnIndexOfHlsManifestUrl)) {
            _tmpHls_manifest_url = null;
          } else {
            _tmpHls_manifest_url = _stmt.getText(_columnIndexOfHlsManifestUrl);
          }
          final String _tmpAlbum;
          if (_stmt.isNull(_columnIndexOfAlbum)) {
            _tmpAlbum = null;
          } else {
            _tmpAlbum = _stmt.getText(_columnIndexOfAlbum);
          }
          final String _tmpCover_image_url;
          if (_stmt.isNull(_columnIndexOfCoverImageUrl)) {
            _tmpCover_image_url = null;
          } else {
            _tmpCover_image_url = _stmt.getText(_columnIndexOfCoverImageUrl);
          }
          // id and article follow the same rule: NULL reads as null, and any other value is
          // narrowed to int.
          final Integer _tmpId;
          if (_stmt.isNull(_columnIndexOfId)) {
            _tmpId = null;
          } else {
            _tmpId = (int) (_stmt.getLong(_columnIndexOfId));
          }
          final Integer _tmpArticle;
          if (_stmt.isNull(_columnIndexOfArticle)) {
            _tmpArticle = null;
          } else {
            _tmpArticle = (int) (_stmt.getLong(_columnIndexOfArticle));
          }
          final String _tmpTitle;
          if (_stmt.isNull(_columnIndexOfTitle)) {
            _tmpTitle = null;
          } else {
            _tmpTitle = _stmt.getText(_columnIndexOfTitle);
          }
          final String _tmpDescription;
          if (_stmt.isNull(_columnIndexOfDescription)) {
            _tmpDescription = null;
          } else {
            _tmpDescription = _stmt.getText(_columnIndexOfDescription);
          }
          // next_time has no NULL check and is read as a 64-bit value.
          final long _tmpNext_time;
          _tmpNext_time = _stmt.getLong(_columnIndexOfNextTime);
          final String _tmpRevision;
          if (_stmt.isNull(_columnIndexOfRevision)) {
            _tmpRevision = null;
          } else {
            _tmpRevision = _stmt.getText(_columnIndexOfRevision);
          }
          // persons and sections are decoded only when the column is not NULL; the converter's
          // result is passed on as is, so a decode that yields null also leaves the list null,
          // with no exception.
          final List<Person> _tmpPersons;
          if (_stmt.isNull(_columnIndexOfPersons)) {
            _tmpPersons = null;
          } else {
            final String _tmp_3 = _stmt.getText(_columnIndexOfPersons);
            _tmpPersons = PersonConverter.fromJson(_tmp_3);
          }
          final List<Section> _tmpSections;
          if (_stmt.isNull(_columnIndexOfSections)) {
            _tmpSections = null;
          } else {
            final String _tmp_4 = _stmt.getText(_columnIndexOfSections);
            _tmpSections = SectionConverter.fromJson(_tmp_4);
          }
          // The first 23 column values go to the TrackListItem constructor in this exact argument
          // order; swapping two arguments of the same type, such as two Strings, would still
          // compile but fill the wrong property.
          _item = new TrackListItem(_tmpNeedsFadeout,_tmpJingle,_tmpIsExplicit,_tmpCue_in_time,_tmpDuration,_tmpFile_export_url,_tmpFile_url,_tmpHls_url,_tmpArtist,_tmpUpdated,_tmpTotal_playtime,_tmpRelease_date,_tmpHls_manifest_url,_tmpAlbum,_tmpCover_image_url,_tmpId,_tmpArticle,_tmpTitle,_tmpDescription,_tmpNext_time,_tmpRevision,_tmpPersons,_tmpSections);
          // The remaining 16 columns are applied after construction, through setters and the
          // isCurrentSong field.
          final String _tmpTrackType;
          _tmpTrackType = _stmt.getText(_columnIndexOfTrackType);
          _item.setTrackType(_tmpTrackType);
          final boolean _tmpIsPlaying;
          final int _tmp_5;
          _tmp_5 = (int) (_stmt.getLong(_columnIndexOfIsPlaying));
          _tmpIsPlaying = _tmp_5 != 0;
          _item.setPlaying(_tmpIsPlaying);
          final boolean _tmpIsCurrentSong;
          final int _tmp_6;
          _tmp_6 = (int) (_stmt.getLong(_columnIndexOfIsCurrentSong));
          _tmpIsCurrentSong = _tmp_6 != 0;
          _item.isCurrentSong = _tmpIsCurrentSong;
          final boolean _tmpIsPaused;
          final int _tmp_7;
          _tmp_7 = (int) (_stmt.getLong(_columnIndexOfIsPaused));
          _tmpIsPaused = _tmp_7 != 0;
          _item.setPaused(_tmpIsPaused);
          final int _tmpScheduledTime;
          // scheduledTime, albumId and trackAssignmentId are narrowed from 64-bit to int, while
          // start_time_display, progress and last_date_added stay long.
          _tmpScheduledTime = (int) (_stmt.getLong(_columnIndexOfScheduledTime));
          _item.setScheduledTime(_tmpScheduledTime);
          final double _tmpAdjustedVolumeDb;
          // adjustedVolumeDb is read back as a double, matching bindDouble on write.
          _tmpAdjustedVolumeDb = _stmt.getDouble(_columnIndexOfAdjustedVolumeDb);
          _item.setAdjustedVolumeDb(_tmpAdjustedVolumeDb);
          final long _tmpStart_time_display;
          _tmpStart_time_display = _stmt.getLong(_columnIndexOfStartTimeDisplay);
          _item.setStart_time_display(_tmpStart_time_display);
          final long _tmpProgress;
          _tmpProgress = _stmt.getLong(_columnIndexOfProgress);
          _item.setProgress(_tmpProgress);
          final String _tmpMode;
          _tmpMode = _stmt.getText(_columnIndexOfMode);
          _item.setMode(_tmpMode);
          final int _tmpAlbumId;
          _tmpAlbumId = (int) (_stmt.getLong(_columnIndexOfAlbumId));
          _item.setAlbumId(_tmpAlbumId);
          final String _tmpAlbumName;
          _tmpAlbumName = _stmt.getText(_columnIndexOfAlbumName);
          _item.setAlbumName(_tmpAlbumName);
          final boolean _tmpOffline_playback_allowed;
          final int _tmp_8;
          _tmp_8 = (int) (_stmt.getLong(_columnIndexOfOfflinePlaybackAllowed));
          _tmpOffline_playback_allowed = _tmp_8 != 0;
          _item.setOffline_playback_allowed(_tmpOffline_playback_allowed);
          final long _tmpLast_date_added;
          _tmpLast_date_added = _stmt.getLong(_columnIndexOfLastDateAdded);
          _item.setLast_date_added(_tmpLast_date_added);
          final boolean _tmpRecent;
          final int _tmp_9;
          _tmp_9 = (int) (_stmt.getLong(_columnIndexOfRecent));
          _tmpRecent = _tmp_9 != 0;
          _item.setRecent(_tmpRecent);
          final String _tmpLocal_m4a_file;
          // local_m4a_file, like trackType, mode and albumName, is read with getText and no NULL
          // check.
          _tmpLocal_m4a_file = _stmt.getText(_columnIndexOfLocalM4aFile);
          _item.setLocal_m4a_file(_tmpLocal_m4a_file);
          final int _tmpTrackAssignmentId;
          _tmpTrackAssignmentId = (int) (_stmt.getLong(_columnIndexOfTrackAssignmentId));
          _item.setTrackAssignmentId(_tmpTrackAssignmentId);
          _result.add(_item);
        }
        return _result;
      } finally {
        // Closing in finally releases the prepared statement even when a lookup or a decode
        // throws.
        _stmt.close();
      }
    });
  }

  // Deletes every favorite in one statement inside a write transaction; nothing reports how many
  // rows were removed.
  @Override
  public void deleteAllRecords() {
    final String _sql = "DELETE FROM favorites";
    DBUtil.performBlocking(__db, false, true, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        // One step runs the DELETE; it yields no rows, so null only satisfies the lambda's return
        // type.
        _stmt.step();
        return null;
      } finally {
        _stmt.close();
      }
    });
  }

  // Returns only the favorites whose mode is one of the given strings, using the same row mapping
  // as getAllFavorites.
  @Override
  public List<TrackListItem> getAllFavorites(final List<String> modes) {
    // The SQL is built on each call because the number of placeholders depends on the list size;
    // for modes ["a", "b"] it becomes SELECT * FROM favorites WHERE mode IN (?,?).
    final StringBuilder _stringBuilder = new StringBuilder();
    _stringBuilder.append("SELECT * FROM favorites WHERE mode IN (");
    // A null modes list throws NullPointerException here, before any database work starts.
    final int _inputSize = modes.size();
    // appendPlaceholders writes one ? per entry, separated by commas, so the count matches the
    // bind loop below.
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    // One placeholder per mode; an empty list gives IN () and so no rows.
    return DBUtil.performBlocking(__db, true, false, (_connection) -> {
      // The statement is prepared from the SQL built above, so its placeholder count and the
      // number of list entries always agree.
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        // Bind positions start at 1 and advance once per list entry, in list order.
        int _argIndex = 1;
        for (String _item : modes) {
          // A null entry binds NULL, and mode IN (NULL) never matches, so a null entry selects
          // nothing.
          if (_item == null) {
            _stmt.bindNull(_argIndex);
          } else {
            _stmt.bindText(_argIndex, _item);
          }
          _argIndex++;
        }
        // From here on the row mapping is the same as in getAllFavorites; a change to it must be
        // made in all three read methods.
        final int _columnIndexOfNeedsFadeout = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "needsFadeout");
        final int _columnIndexOfJingle = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "jingle");
        final int _columnIndexOfIsExplicit = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "isExplicit");
        final int _columnIndexOfCueInTime = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "cue_in_time");
        final int _columnIndexOfDuration = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "duration");
        final int _columnIndexOfFileExportUrl = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "file_export_url");
        final int _columnIndexOfFileUrl = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "file_url");
        final int _columnIndexOfHlsUrl = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "hls_url");
        final int _columnIndexOfArtist = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "artist");
        final int _columnIndexOfUpdated = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "updated");
        final int _columnIndexOfTotalPlaytime = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "total_playtime");
        final int _columnIndexOfReleaseDate = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "release_date");
        final int _columnIndexOfHlsManifestUrl = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "hls_manifest_url");
        final int _columnIndexOfAlbum = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "album");
        final int _columnIndexOfCoverImageUrl = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "cover_image_url");
        final int _columnIndexOfId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "id");
        final int _columnIndexOfArticle = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "article");
        final int _columnIndexOfTitle = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "title");
        final int _columnIndexOfDescription = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "description");
        final int _columnIndexOfNextTime = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "next_time");
        final int _columnIndexOfRevision = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "revision");
        final int _columnIndexOfPersons = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "persons");
        final int _columnIndexOfSections = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "sections");
        final int _columnIndexOfTrackType = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "trackType");
        final int _columnIndexOfIsPlaying = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "isPlaying");
        final int _columnIndexOfIsCurrentSong = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "isCurrentSong");
        final int _columnIndexOfIsPaused = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "isPaused");
        final int _columnIndexOfScheduledTime = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "scheduledTime");
        final int _columnIndexOfAdjustedVolumeDb = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "adjustedVolumeDb");
        final int _columnIndexOfStartTimeDisplay = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "start_time_display");
        final int _columnIndexOfProgress = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "progress");
        final int _columnIndexOfMode = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "mode");
        final int _columnIndexOfAlbumId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "albumId");
        final int _columnIndexOfAlbumName = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "albumName");
        final int _columnIndexOfOfflinePlaybackAllowed = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "offline_playback_allowed");
        final int _columnIndexOfLastDateAdded = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "last_date_added");
        final int _columnIndexOfRecent = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "recent");
        final int _columnIndexOfLocalM4aFile = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "local_m4a_file");
        final int _columnIndexOfTrackAssignmentId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "trackAssignmentId");
        final List<TrackListItem> _result = new ArrayList<TrackListItem>();
        // Each matching row is mapped once; duplicates in the modes list do not duplicate rows,
        // since IN only tests membership.
        while (_stmt.step()) {
          final TrackListItem _item;
          final boolean _tmpNeedsFadeout;
          final int _tmp;
          _tmp = (int) (_stmt.getLong(_columnIndexOfNeedsFadeout));
          _tmpNeedsFadeout = _tmp != 0;
          final boolean _tmpJingle;
          final int _tmp_1;
          _tmp_1 = (int) (_stmt.getLong(_columnIndexOfJingle));
          _tmpJingle = _tmp_1 != 0;
          final boolean _tmpIsExplicit;
          final int _tmp_2;
          _tmp_2 = (int) (_stmt.getLong(_columnIndexOfIsExplicit));
          _tmpIsExplicit = _tmp_2 != 0;
          final long _tmpCue_in_time;
          _tmpCue_in_time = _stmt.getLong(_columnIndexOfCueInTime);
          final long _tmpDuration;
          _tmpDuration = _stmt.getLong(_columnIndexOfDuration);
          final String _tmpFile_export_url;
          if (_stmt.isNull(_columnIndexOfFileExportUrl)) {
            _tmpFile_export_url = null;
          } else {
            _tmpFile_export_url = _stmt.getText(_columnIndexOfFileExportUrl);
          }
          final String _tmpFile_url;
          if (_stmt.isNull(_columnIndexOfFileUrl)) {
            _tmpFile_url = null;
          } else {
            _tmpFile_url = _stmt.getText(_columnIndexOfFileUrl);
          }
          final String _tmpHls_url;
          if (_stmt.isNull(_columnIndexOfHlsUrl)) {
            _tmpHls_url = null;
          } else {
            _tmpHls_url = _stmt.getText(_columnIndexOfHlsUrl);
          }
          final String _tmpArtist;
          if (_stmt.isNull(_columnIndexOfArtist)) {
            _tmpArtist = null;
          } else {
            _tmpArtist = _stmt.getText(_columnIndexOfArtist);
          }
          final String _tmpUpdated;
          if (_stmt.isNull(_columnIndexOfUpdated)) {
            _tmpUpdated = null;
          } else {
            _tmpUpdated = _stmt.getText(_columnIndexOfUpdated);
          }
          final Integer _tmpTotal_playtime;
          if (_stmt.isNull(_columnIndexOfTotalPlaytime)) {
            _tmpTotal_playtime = null;
          } else {
            _tmpTotal_playtime = (int) (_stmt.getLong(_columnIndexOfTotalPlaytime));
          }
          final String _tmpRelease_date;
          if (_stmt.isNull(_columnIndexOfReleaseDate)) {
            _tmpRelease_date = null;
          } else {
            _tmpRelease_date = _stmt.getText(_columnIndexOfReleaseDate);
          }
          final String _tmpHls_manifest_url;
          if (_stmt.isNull(_columnIndexOfHlsManifestUrl)) {
            _tmpHls_manifest_url = null;
          } else {
            _tmpHls_manifest_url = _stmt.getText(_columnIndexOfHlsManifestUrl);
          }
          final String _tmpAlbum;
          if (_stmt.isNull(_columnIndexOfAlbum)) {
            _tmpAlbum = null;
          } else {
            _tmpAlbum = _stmt.getText(_columnIndexOfAlbum);
          }
          final String _tmpCover_image_url;
          if (_stmt.isNull(_columnIndexOfCoverImageUrl)) {
            _tmpCover_image_url = null;
          } else {
            _tmpCover_image_url = _stmt.getText(_columnIndexOfCoverImageUrl);
          }
          final Integer _tmpId;
          if (_stmt.isNull(_columnIndexOfId)) {
            _tmpId = null;
          } else {
            _tmpId = (int) (_stmt.getLong(_columnIndexOfId));
          }
          final Integer _tmpArticle;
          if (_stmt.isNull(_columnIndexOfArticle)) {
            _tmpArticle = null;
          } else {
            _tmpArticle = (int) (_stmt.getLong(_columnIndexOfArticle));
          }
          final String _tmpTitle;
          if (_stmt.isNull(_columnIndexOfTitle)) {
            _tmpTitle = null;
          } else {
            _tmpTitle = _stmt.getText(_columnIndexOfTitle);
          }
          final String _tmpDescription;
          if (_stmt.isNull(_columnIndexOfDescription)) {
            _tmpDescription = null;
          } else {
            _tmpDescription = _stmt.getText(_columnIndexOfDescription);
          }
          final long _tmpNext_time;
          _tmpNext_time = _stmt.getLong(_columnIndexOfNextTime);
          final String _tmpRevision;
          if (_stmt.isNull(_columnIndexOfRevision)) {
            _tmpRevision = null;
          } else {
            _tmpRevision = _stmt.getText(_columnIndexOfRevision);
          }
          final List<Person> _tmpPersons;
          if (_stmt.isNull(_columnIndexOfPersons)) {
            _tmpPersons = null;
          } else {
            final String _tmp_3 = _stmt.getText(_columnIndexOfPersons);
            _tmpPersons = PersonConverter.fromJson(_tmp_3);
          }
          final List<Section> _tmpSections;
          if (_stmt.isNull(_columnIndexOfSections)) {
            _tmpSections = null;
          } else {
            final String _tmp_4 = _stmt.getText(_columnIndexOfSections);
            _tmpSections = SectionConverter.fromJson(_tmp_4);
          }
          // Same constructor call and argument order as in getAllFavorites.
          _item = new TrackListItem(_tmpNeedsFadeout,_tmpJingle,_tmpIsExplicit,_tmpCue_in_time,_tmpDuration,_tmpFile_export_url,_tmpFile_url,_tmpHls_url,_tmpArtist,_tmpUpdated,_tmpTotal_playtime,_tmpRelease_date,_tmpHls_manifest_url,_tmpAlbum,_tmpCover_image_url,_tmpId,_tmpArticle,_tmpTitle,_tmpDescription,_tmpNext_time,_tmpRevision,_tmpPersons,_tmpSections);
          final String _tmpTrackType;
          _tmpTrackType = _stmt.getText(_columnIndexOfTrackType);
          _item.setTrackType(_tmpTrackType);
          final boolean _tmpIsPlaying;
          final int _tmp_5;
          _tmp_5 = (int) (_stmt.getLong(_columnIndexOfIsPlaying));
          _tmpIsPlaying = _tmp_5 != 0;
          _item.setPlaying(_tmpIsPlaying);
          final boolean _tmpIsCurrentSong;
          final int _tmp_6;
          _tmp_6 = (int) (_stmt.getLong(_columnIndexOfIsCurrentSong));
          _tmpIsCurrentSong = _tmp_6 != 0;
          _item.isCurrentSong = _tmpIsCurrentSong;
          final boolean _tmpIsPaused;
          final int _tmp_7;
          _tmp_7 = (int) (_stmt.getLong(_columnIndexOfIsPaused));
          _tmpIsPaused = _tmp_7 != 0;
          _item.setPaused(_tmpIsPaused);
          final int _tmpScheduledTime;
          _tmpScheduledTime = (int) (_stmt.getLong(_columnIndexOfScheduledTime));
          _item.setScheduledTime(_tmpScheduledTime);
          final double _tmpAdjustedVolumeDb;
          _tmpAdjustedVolumeDb = _stmt.getDouble(_columnIndexOfAdjustedVolumeDb);
          _item.setAdjustedVolumeDb(_tmpAdjustedVolumeDb);
          final long _tmpStart_time_display;
          _tmpStart_time_display = _stmt.getLong(_columnIndexOfStartTimeDisplay);
          _item.setStart_time_display(_tmpStart_time_display);
          final long _tmpProgress;
          _tmpProgress = _stmt.getLong(_columnIndexOfProgress);
          _item.setProgress(_tmpProgress);
          final String _tmpMode;
          _tmpMode = _stmt.getText(_columnIndexOfMode);
          _item.setMode(_tmpMode);
          final int _tmpAlbumId;
          _tmpAlbumId = (int) (_stmt.getLong(_columnIndexOfAlbumId));
          _item.setAlbumId(_tmpAlbumId);
          final String _tmpAlbumName;
          _tmpAlbumName = _stmt.getText(_columnIndexOfAlbumName);
          _item.setAlbumName(_tmpAlbumName);
          final boolean _tmpOffline_playback_allowed;
          final int _tmp_8;
          _tmp_8 = (int) (_stmt.getLong(_columnIndexOfOfflinePlaybackAllowed));
          _tmpOffline_playback_allowed = _tmp_8 != 0;
          _item.setOffline_playback_allowed(_tmpOffline_playback_allowed);
          final long _tmpLast_date_added;
          _tmpLast_date_added = _stmt.getLong(_columnIndexOfLastDateAdded);
          _item.setLast_date_added(_tmpLast_date_added);
          final boolean _tmpRecent;
          final int _tmp_9;
          _tmp_9 = (int) (_stmt.getLong(_columnIndexOfRecent));
          _tmpRecent = _tmp_9 != 0;
          _item.setRecent(_tmpRecent);
          final String _tmpLocal_m4a_file;
          _tmpLocal_m4a_file = _stmt.getText(_columnIndexOfLocalM4aFile);
          _item.setLocal_m4a_file(_tmpLocal_m4a_file);
          final int _tmpTrackAssignmentId;
          _tmpTrackAssignmentId = (int) (_stmt.getLong(_columnIndexOfTrackAssignmentId));
          _item.setTrackAssignmentId(_tmpTrackAssignmentId);
          _result.add(_item);
        }
        // An empty list comes back when no row has one of the listed modes.
        return _result;
      } finally {
        _stmt.close();
      }
    });
  }

  // Selects the rows whose recent column equals 1, which is how the adapters store recent = true.
  @Override
  public List<TrackListItem> getRecentFavorites() {
    final String _sql = "SELECT * FROM favorites WHERE recent = 1";
    // Read-only connection without a transaction, like the other reads.
    return DBUtil.performBlocking(__db, true, false, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        final int _columnIndexOfNeedsFadeout = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "needsFadeout");
        final int _columnIndexOfJingle = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "jingle");
        final int _columnIndexOfIsExplicit = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "isExplicit");
        final int _columnIndexOfCueInTime = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "cue_in_time");
        final int _columnIndexOfDuration = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "duration");
        final int _columnIndexOfFileExportUrl = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "file_export_url");
        final int _columnIndexOfFileUrl = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "file_url");
        final int _columnIndexOfHlsUrl = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "hls_url");
        final int _columnIndexOfArtist = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "artist");
        final int _columnIndexOfUpdated = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "updated");
        final int _columnIndexOfTotalPlaytime = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "total_playtime");
        final int _columnIndexOfReleaseDate = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "release_date");
        final int _columnIndexOfHlsManifestUrl = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "hls_manifest_url");
        final int _columnIndexOfAlbum = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "album");
        final int _columnIndexOfCoverImageUrl = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "cover_image_url");
        final int _columnIndexOfId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "id");
        final int _columnIndexOfArticle = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "article");
        final int _columnIndexOfTitle = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "title");
        final int _columnIndexOfDescription = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "description");
        final int _columnIndexOfNextTime = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "next_time");
        final int _columnIndexOfRevision = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "revision");
        final int _columnIndexOfPersons = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "persons");
        final int _columnIndexOfSections = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "sections");
        final int _columnIndexOfTrackType = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "trackType");
        final int _columnIndexOfIsPlaying = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "isPlaying");
        final int _columnIndexOfIsCurrentSong = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "isCurrentSong");
        final int _columnIndexOfIsPaused = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "isPaused");
        final int _columnIndexOfScheduledTime = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "scheduledTime");
        final int _columnIndexOfAdjustedVolumeDb = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "adjustedVolumeDb");
        final int _columnIndexOfStartTimeDisplay = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "start_time_display");
        final int _columnIndexOfProgress = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "progress");
        final int _columnIndexOfMode = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "mode");
        final int _columnIndexOfAlbumId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "albumId");
        final int _columnIndexOfAlbumName = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "albumName");
        final int _columnIndexOfOfflinePlaybackAllowed = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "offline_playback_allowed");
        final int _columnIndexOfLastDateAdded = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "last_date_added");
        final int _columnIndexOfRecent = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "recent");
        final int _columnIndexOfLocalM4aFile = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "local_m4a_file");
        final int _columnIndexOfTrackAssignmentId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "trackAssignmentId");
        final List<TrackListItem> _result = new ArrayList<TrackListItem>();
        // The row mapping is identical to getAllFavorites, so every field is restored the same
        // way.
        while (_stmt.step()) {
          final TrackListItem _item;
          final boolean _tmpNeedsFadeout;
          final int _tmp;
          _tmp = (int) (_stmt.getLong(_columnIndexOfNeedsFadeout));
          _tmpNeedsFadeout = _tmp != 0;
          final boolean _tmpJingle;
          final int _tmp_1;
          _tmp_1 = (int) (_stmt.getLong(_columnIndexOfJingle));
          _tmpJingle = _tmp_1 != 0;
          final boolean _tmpIsExplicit;
          final int _tmp_2;
          _tmp_2 = (int) (_stmt.getLong(_columnIndexOfIsExplicit));
          _tmpIsExplicit = _tmp_2 != 0;
          final long _tmpCue_in_time;
          _tmpCue_in_time = _stmt.getLong(_columnIndexOfCueInTime);
          final long _tmpDuration;
          _tmpDuration = _stmt.getLong(_columnIndexOfDuration);
          final String _tmpFile_export_url;
          if (_stmt.isNull(_columnIndexOfFileExportUrl)) {
            _tmpFile_export_url = null;
          } else {
            _tmpFile_export_url = _stmt.getText(_columnIndexOfFileExportUrl);
          }
          final String _tmpFile_url;
          if (_stmt.isNull(_columnIndexOfFileUrl)) {
            _tmpFile_url = null;
          } else {
            _tmpFile_url = _stmt.getText(_columnIndexOfFileUrl);
          }
          final String _tmpHls_url;
          if (_stmt.isNull(_columnIndexOfHlsUrl)) {
            _tmpHls_url = null;
          } else {
            _tmpHls_url = _stmt.getText(_columnIndexOfHlsUrl);
          }
          final String _tmpArtist;
          if (_stmt.isNull(_columnIndexOfArtist)) {
            _tmpArtist = null;
          } else {
            _tmpArtist = _stmt.getText(_columnIndexOfArtist);
          }
          final String _tmpUpdated;
          if (_stmt.isNull(_columnIndexOfUpdated)) {
            _tmpUpdated = null;
          } else {
            _tmpUpdated = _stmt.getText(_columnIndexOfUpdated);
          }
          final Integer _tmpTotal_playtime;
          if (_stmt.isNull(_columnIndexOfTotalPlaytime)) {
            _tmpTotal_playtime = null;
          } else {
            _tmpTotal_playtime = (int) (_stmt.getLong(_columnIndexOfTotalPlaytime));
          }
          final String _tmpRelease_date;
          if (_stmt.isNull(_columnIndexOfReleaseDate)) {
            _tmpRelease_date = null;
          } else {
            _tmpRelease_date = _stmt.getText(_columnIndexOfReleaseDate);
          }
          final String _tmpHls_manifest_url;
          if (_stmt.isNull(_columnIndexOfHlsManifestUrl)) {
            _tmpHls_manifest_url = null;
          } else {
            _tmpHls_manifest_url = _stmt.getText(_columnIndexOfHlsManifestUrl);
          }
          final String _tmpAlbum;
          if (_stmt.isNull(_columnIndexOfAlbum)) {
            _tmpAlbum = null;
          } else {
            _tmpAlbum = _stmt.getText(_columnIndexOfAlbum);
          }
          final String _tmpCover_image_url;
          if (_stmt.isNull(_columnIndexOfCoverImageUrl)) {
            _tmpCover_image_url = null;
          } else {
            _tmpCover_image_url = _stmt.getText(_columnIndexOfCoverImageUrl);
          }
          final Integer _tmpId;
          if (_stmt.isNull(_columnIndexOfId)) {
            _tmpId = null;
          } else {
            _tmpId = (int) (_stmt.getLong(_columnIndexOfId));
          }
          final Integer _tmpArticle;
          if (_stmt.isNull(_columnIndexOfArticle)) {
            _tmpArticle = null;
          } else {
            _tmpArticle = (int) (_stmt.getLong(_columnIndexOfArticle));
          }
          final String _tmpTitle;
          if (_stmt.isNull(_columnIndexOfTitle)) {
            _tmpTitle = null;
          } else {
            _tmpTitle = _stmt.getText(_columnIndexOfTitle);
          }
          final String _tmpDescription;
          if (_stmt.isNull(_columnIndexOfDescription)) {
            _tmpDescription = null;
          } else {
            _tmpDescription = _stmt.getText(_columnIndexOfDescription);
          }
          final long _tmpNext_time;
          _tmpNext_time = _stmt.getLong(_columnIndexOfNextTime);
          final String _tmpRevision;
          if (_stmt.isNull(_columnIndexOfRevision)) {
            _tmpRevision = null;
          } else {
            _tmpRevision = _stmt.getText(_columnIndexOfRevision);
          }
          final List<Person> _tmpPersons;
          if (_stmt.isNull(_columnIndexOfPersons)) {
            _tmpPersons = null;
          } else {
            final String _tmp_3 = _stmt.getText(_columnIndexOfPersons);
            _tmpPersons = PersonConverter.fromJson(_tmp_3);
          }
          final List<Section> _tmpSections;
          if (_stmt.isNull(_columnIndexOfSections)) {
            _tmpSections = null;
          } else {
            final String _tmp_4 = _stmt.getText(_columnIndexOfSections);
            _tmpSections = SectionConverter.fromJson(_tmp_4);
          }
          // Same constructor call and argument order as in the other two read methods.
          _item = new TrackListItem(_tmpNeedsFadeout,_tmpJingle,_tmpIsExplicit,_tmpCue_in_time,_tmpDuration,_tmpFile_export_url,_tmpFile_url,_tmpHls_url,_tmpArtist,_tmpUpdated,_tmpTotal_playtime,_tmpRelease_date,_tmpHls_manifest_url,_tmpAlbum,_tmpCover_image_url,_tmpId,_tmpArticle,_tmpTitle,_tmpDescription,_tmpNext_time,_tmpRevision,_tmpPersons,_tmpSections);
          final String _tmpTrackType;
          _tmpTrackType = _stmt.getText(_columnIndexOfTrackType);
          _item.setTrackType(_tmpTrackType);
          final boolean _tmpIsPlaying;
          final int _tmp_5;
          _tmp_5 = (int) (_stmt.getLong(_columnIndexOfIsPlaying));
          _tmpIsPlaying = _tmp_5 != 0;
          _item.setPlaying(_tmpIsPlaying);
          final boolean _tmpIsCurrentSong;
          final int _tmp_6;
          _tmp_6 = (int) (_stmt.getLong(_columnIndexOfIsCurrentSong));
          _tmpIsCurrentSong = _tmp_6 != 0;
          _item.isCurrentSong = _tmpIsCurrentSong;
          final boolean _tmpIsPaused;
          final int _tmp_7;
          _tmp_7 = (int) (_stmt.getLong(_columnIndexOfIsPaused));
          _tmpIsPaused = _tmp_7 != 0;
          _item.setPaused(_tmpIsPaused);
          final int _tmpScheduledTime;
          _tmpScheduledTime = (int) (_stmt.getLong(_columnIndexOfScheduledTime));
          _item.setScheduledTime(_tmpScheduledTime);
          final double _tmpAdjustedVolumeDb;
          _tmpAdjustedVolumeDb = _stmt.getDouble(_columnIndexOfAdjustedVolumeDb);
          _item.setAdjustedVolumeDb(_tmpAdjustedVolumeDb);
          final long _tmpStart_time_display;
          _tmpStart_time_display = _stmt.getLong(_columnIndexOfStartTimeDisplay);
          _item.setStart_time_display(_tmpStart_time_display);
          final long _tmpProgress;
          _tmpProgress = _stmt.getLong(_columnIndexOfProgress);
          _item.setProgress(_tmpProgress);
          final String _tmpMode;
          _tmpMode = _stmt.getText(_columnIndexOfMode);
          _item.setMode(_tmpMode);
          final int _tmpAlbumId;
          _tmpAlbumId = (int) (_stmt.getLong(_columnIndexOfAlbumId));
          _item.setAlbumId(_tmpAlbumId);
          final String _tmpAlbumName;
          _tmpAlbumName = _stmt.getText(_columnIndexOfAlbumName);
          _item.setAlbumName(_tmpAlbumName);
          final boolean _tmpOffline_playback_allowed;
          final int _tmp_8;
          _tmp_8 = (int) (_stmt.getLong(_columnIndexOfOfflinePlaybackAllowed));
          _tmpOffline_playback_allowed = _tmp_8 != 0;
          _item.setOffline_playback_allowed(_tmpOffline_playback_allowed);
          final long _tmpLast_date_added;
          _tmpLast_date_added = _stmt.getLong(_columnIndexOfLastDateAdded);
          _item.setLast_date_added(_tmpLast_date_added);
          final boolean _tmpRecent;
          final int _tmp_9;
          _tmp_9 = (int) (_stmt.getLong(_columnIndexOfRecent));
          _tmpRecent = _tmp_9 != 0;
          // Every track returned here has recent set to true, since the query selects only rows
          // storing 1.
          _item.setRecent(_tmpRecent);
          final String _tmpLocal_m4a_file;
          _tmpLocal_m4a_file = _stmt.getText(_columnIndexOfLocalM4aFile);
          _item.setLocal_m4a_file(_tmpLocal_m4a_file);
          final int _tmpTrackAssignmentId;
          _tmpTrackAssignmentId = (int) (_stmt.getLong(_columnIndexOfTrackAssignmentId));
          _item.setTrackAssignmentId(_tmpTrackAssignmentId);
          _result.add(_item);
        }
        return _result;
      } finally {
        _stmt.close();
      }
    });
  }

  // Clears the recent flag on every row at once; afterwards getRecentFavorites returns an empty
  // list until a track is inserted or updated with recent = true.
  @Override
  public void updateRecent() {
    // WHERE recent = 1 limits the write to rows that actually change; rows already at 0 are left
    // untouched.
    final String _sql = "UPDATE favorites SET recent = 0 WHERE recent = 1";
    // Runs in a write transaction, so either every flagged row is cleared or none is.
    DBUtil.performBlocking(__db, false, true, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        // One step runs the UPDATE; it yields no rows, and the changed-row count is not read.
        _stmt.step();
        return null;
      } finally {
        _stmt.close();
      }
    });
  }

  // The result is the shared immutable empty list, so callers cannot add to it.
  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    // The JSON converters are called statically, so none are registered with Room.
    return Collections.emptyList();
  }
}
