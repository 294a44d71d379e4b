/*
 * Defines the on-disk schema for the favorites and album tables and checks an opened database
 * against it. It also ties invalidation tracking to those two tables and hands out the three DAO
 * implementations. createOpenDelegate supplies the callbacks used when the file is opened: create
 * the tables and record the identity string, start invalidation tracking on open, drop FTS sync
 * triggers before migrating, and compare each table's actual columns with the expected ones. The
 * DAO getters build each implementation lazily and once per database instance. All three share
 * this object as their database.
 */
package com.talvafen.commons.db;

import androidx.annotation.NonNull;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenDelegate;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.SQLite;
import androidx.sqlite.SQLiteConnection;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

@SuppressWarnings({"unchecked", "deprecation"})
public final class FavoritesDb_Impl extends FavoritesDb {
  // volatile makes a DAO published by one thread visible fully constructed to others reading
  // outside the lock; the same applies to the two fields below.
  public volatile FavoritesDao _favoritesDao;

  public volatile AlbumsDao _albumsDao;

  public volatile RecentAlbumsDao _recentAlbumsDao;

  @Override
  @NonNull
  public RoomOpenDelegate createOpenDelegate() {
    // The first argument is the schema version, 98. The first of the two strings is the same one
    // that createAllTables writes into room_master_table.
    final RoomOpenDelegate _openDelegate = new RoomOpenDelegate(98, "0bd1fb78409e41bfd19f46349bb80109", "93785d8bf6e6988c176e5566f5069053") {
      @Override
      public void createAllTables(@NonNull final SQLiteConnection connection) {
        // id is a nullable INTEGER primary key, so in SQLite it acts as the rowid and a row
        // inserted with a null id is given one. The DDL here must stay in step with
        // _columnsFavorites in onValidateSchema, or validation fails on a fresh database.
        SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `favorites` (`needsFadeout` INTEGER NOT NULL, `jingle` INTEGER NOT NULL, `isExplicit` INTEGER NOT NULL, `cue_in_time` INTEGER NOT NULL, `duration` INTEGER NOT NULL, `file_export_url` TEXT, `file_url` TEXT, `hls_url` TEXT, `artist` TEXT, `updated` TEXT, `total_playtime` INTEGER, `release_date` TEXT, `hls_manifest_url` TEXT, `album` TEXT, `cover_image_url` TEXT, `id` INTEGER, `article` INTEGER, `title` TEXT, `description` TEXT, `next_time` INTEGER NOT NULL, `revision` TEXT, `persons` TEXT, `sections` TEXT, `trackType` TEXT NOT NULL, `isPlaying` INTEGER NOT NULL, `isCurrentSong` INTEGER NOT NULL, `isPaused` INTEGER NOT NULL, `scheduledTime` INTEGER NOT NULL, `adjustedVolumeDb` REAL NOT NULL, `start_time_display` INTEGER NOT NULL, `progress` INTEGER NOT NULL, `mode` TEXT NOT NULL, `albumId` INTEGER NOT NULL, `albumName` TEXT NOT NULL, `offline_playback_allowed` INTEGER NOT NULL, `last_date_added` INTEGER NOT NULL, `recent` INTEGER NOT NULL, `local_m4a_file` TEXT NOT NULL, `trackAssignmentId` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        // Unlike favorites, album declares its id NOT NULL, which matches the notNull flag for id
        // in _columnsAlbum.
        SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `album` (`cover_image_url` TEXT, `og_image_url` TEXT NOT NULL, `name` TEXT NOT NULL, `name_display` TEXT NOT NULL, `subtitle` TEXT, `subtitle2` TEXT NOT NULL, `mode` TEXT, `promoted_logo` TEXT, `promoted_link` TEXT, `promotedTitle` TEXT, `color_code` TEXT NOT NULL, `playlist_url` TEXT NOT NULL, `livechannel_url` TEXT NOT NULL, `live_video_url` TEXT, `description` TEXT NOT NULL, `descriptionMd` TEXT NOT NULL, `id` INTEGER NOT NULL, `total_playtime` INTEGER NOT NULL, `outdated` INTEGER NOT NULL, `revision` TEXT, `podcastItems` TEXT NOT NULL, `podcastIndex` INTEGER NOT NULL, `last_date_added` INTEGER NOT NULL, `typeString` TEXT NOT NULL, `preRollEnabled` INTEGER NOT NULL, `partOfAudioGroup` INTEGER, `mixingEnabled` INTEGER NOT NULL, `isSponsored` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // The fixed key 42 with OR REPLACE keeps a single row in room_master_table, so running
        // this again overwrites that row instead of adding one.
        SQLite.execSQL(connection, "INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '0bd1fb78409e41bfd19f46349bb80109')");
      }

      @Override
      public void dropAllTables(@NonNull final SQLiteConnection connection) {
        // Drops only the two entity tables; room_master_table is left in place.
        SQLite.execSQL(connection, "DROP TABLE IF EXISTS `favorites`");
        SQLite.execSQL(connection, "DROP TABLE IF EXISTS `album`");
      }

      // Left empty: a newly created database gets its tables but no seeded rows.
      @Override
      public void onCreate(@NonNull final SQLiteConnection connection) {
      }

      @Override
      public void onOpen(@NonNull final SQLiteConnection connection) {
        // Starts invalidation tracking on the connection that has just been opened, so changes to
        // favorites and album can be observed.
        FavoritesDb_Impl.this.internalInitInvalidationTracker(connection);
      }

      @Override
      public void onPreMigrate(@NonNull final SQLiteConnection connection) {
        // Removes FTS sync triggers before migrations run; neither table shown here is declared as
        // FTS.
        DBUtil.dropFtsSyncTriggers(connection);
      }

      @Override
      public void onPostMigrate(@NonNull final SQLiteConnection connection) {
      }

      @Override
      @NonNull
      public RoomOpenDelegate.ValidationResult onValidateSchema(
          @NonNull final SQLiteConnection connection) {
        // Expected columns of favorites, sized for its 39 columns. Each Column gives name, SQL
        // type, notNull flag, primary key position (0 means not part of the key), default and
        // origin.
        final HashMap<String, TableInfo.Column> _columnsFavorites = new HashMap<String, TableInfo.Column>(39);
        _columnsFavorites.put("needsFadeout", new TableInfo.Column("needsFadeout", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFavorites.put("jingle", new TableInfo.Column("jingle", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFavorites.put("isExplicit", new TableInfo.Column("isExplicit", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFavorites.put("cue_in_time", new TableInfo.Column("cue_in_time", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFavorites.put("duration", new TableInfo.Column("duration", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFavorites.put("file_export_url", new TableInfo.Column("file_export_url", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFavorites.put("file_url", new TableInfo.Column("file_url", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFavorites.put("hls_url", new TableInfo.Column("hls_url", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFavorites.put("artist", new TableInfo.Column("artist", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFavorites.put("updated", new TableInfo.Column("updated", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFavorites.put("total_playtime", new TableInfo.Column("total_playtime", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFavorites.put("release_date", new TableInfo.Column("release_date", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFavorites.put("hls_manifest_url", new TableInfo.Column("hls_manifest_url", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFavorites.put("album", new TableInfo.Column("album", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFavorites.put("cover_image_url", new TableInfo.Column("cover_image_url", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // id is expected nullable and at key position 1, which matches the nullable `id` INTEGER
        // and PRIMARY KEY(`id`) in the DDL. Changing one side without the other makes validation
        // fail.
        _columnsFavorites.put("id", new TableInfo.Column("id", "INTEGER", false, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFavorites.put("article", new TableInfo.Column("article", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFavorites.put("title", new TableInfo.Column("title", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFavorites.put("description", new TableInfo.Column("description", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFavorites.put("next_time", new TableInfo.Column("next_time", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFavorites.put("revision", new TableInfo.Column("revision", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFavorites.put("persons", new TableInfo.Column("persons", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFavorites.put("sections", new TableInfo.Column("sections", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFavorites.put("trackType", new TableInfo.Column("trackType", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFavorites.put("isPlaying", new TableInfo.Column("isPlaying", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFavorites.put("isCurrentSong", new TableInfo.Column("isCurrentSong", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFavorites.put("isPaused", new TableInfo.Column("isPaused", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFavorites.put("scheduledTime", new TableInfo.Column("scheduledTime", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // adjustedVolumeDb is the only REAL column; its type string must match exactly for the
        // tables to compare equal.
        _columnsFavorites.put("adjustedVolumeDb", new TableInfo.Column("adjustedVolumeDb", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFavorites.put("start_time_display", new TableInfo.Column("start_time_display", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFavorites.put("progress", new TableInfo.Column("progress", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFavorites.put("mode", new TableInfo.Column("mode", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFavorites.put("albumId", new TableInfo.Column("albumId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFavorites.put("albumName", new TableInfo.Column("albumName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFavorites.put("offline_playback_allowed", new TableInfo.Column("offline_playback_allowed", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFavorites.put("last_date_added", new TableInfo.Column("last_date_added", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFavorites.put("recent", new TableInfo.Column("recent", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFavorites.put("local_m4a_file", new TableInfo.Column("local_m4a_file", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFavorites.put("trackAssignmentId", new TableInfo.Column("trackAssignmentId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // No foreign keys or indices are expected, so an index added to the table without one
        // added here would fail the comparison.
        final HashSet<TableInfo.ForeignKey> _foreignKeysFavorites = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesFavorites = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoFavorites = new TableInfo("favorites", _columnsFavorites, _foreignKeysFavorites, _indicesFavorites);
        // Reads the live table's structure from the connection; equals compares columns, foreign
        // keys and indices with the expected TableInfo.
        final TableInfo _existingFavorites = TableInfo.read(connection, "favorites");
        if (!_infoFavorites.equals(_existingFavorites)) {
          // Validation returns at the first mismatching table, so if favorites differs, album is
          // not checked. The message shows the expected and found structures for diagnosis.
          return new RoomOpenDelegate.ValidationResult(false, "favorites(com.talvafen.commons.api.pojo.response.playlistdetail.TrackListItem).\n"
                  + " Expected:\n" + _infoFavorites + "\n"
                  + " Found:\n" + _existingFavorites);
        }
        // Expected columns of album, sized for its 28 columns and following the same Column
        // argument order as above.
        final HashMap<String, TableInfo.Column> _columnsAlbum = new HashMap<String, TableInfo.Column>(28);
        _columnsAlbum.put("cover_image_url", new TableInfo.Column("cover_image_url", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAlbum.put("og_image_url", new TableInfo.Column("og_image_url", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAlbum.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAlbum.put("name_display", new TableInfo.Column("name_display", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAlbum.put("subtitle", new TableInfo.Column("subtitle", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAlbum.put("subtitle2", new TableInfo.Column("subtitle2", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAlbum.put("mode", new TableInfo.Column("mode", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAlbum.put("promoted_logo", new TableInfo.Column("promoted_logo", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAlbum.put("promoted_link", new TableInfo.Column("promoted_link", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAlbum.put("promotedTitle", new TableInfo.Column("promotedTitle", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAlbum.put("color_code", new TableInfo.Column("color_code", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAlbum.put("playlist_url", new TableInfo.Column("playlist_url", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAlbum.put("livechannel_url", new TableInfo.Column("livechannel_url", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAlbum.put("live_video_url", new TableInfo.Column("live_video_url", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAlbum.put("description", new TableInfo.Column("description", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAlbum.put("descriptionMd", new TableInfo.Column("descriptionMd", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // Here id is notNull with key position 1, matching `id` INTEGER NOT NULL and PRIMARY
        // KEY(`id`) in the album DDL.
        _columnsAlbum.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAlbum.put("total_playtime", new TableInfo.Column("total_playtime", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAlbum.put("outdated", new TableInfo.Column("outdated", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAlbum.put("revision", new TableInfo.Column("revision", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAlbum.put("podcastItems", new TableInfo.Column("podcastItems", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAlbum.put("podcastIndex", new TableInfo.Column("podcastIndex", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAlbum.put("last_date_added", new TableInfo.Column("last_date_added", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAlbum.put("typeString", new TableInfo.Column("typeString", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAlbum.put("preRollEnabled", new TableInfo.Column("preRollEnabled", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAlbum.put("partOfAudioGroup", new TableInfo.Column("partOfAudioGroup", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAlbum.put("mixingEnabled", new TableInfo.Column("mixingEnabled", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAlbum.put("isSponsored", new TableInfo.Column("isSponsored", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysAlbum = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesAlbum = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoAlbum = new TableInfo("album", _columnsAlbum, _foreignKeysAlbum, _indicesAlbum);
        final TableInfo _existingAlbum = TableInfo.read(connection, "album");
        if (!_infoAlbum.equals(_existingAlbum)) {
          return new RoomOpenDelegate.ValidationResult(false, "album(com.talvafen.commons.db.Album).\n"
                  + " Expected:\n" + _infoAlbum + "\n"
                  + " Found:\n" + _existingAlbum);
        }
        // Reached only when both tables match their expected structure.
        return new RoomOpenDelegate.ValidationResult(true, null);
      }
    };
    return _openDelegate;
  }

  @Override
  @NonNull
  public InvalidationTracker createInvalidationTracker() {
    // There are no shadow tables and no views, so the tracker watches only the two named tables.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "favorites","album");
  }

  @Override
  public void clearAllTables() {
    // Deletes the rows of both entity tables, leaving the tables themselves and room_master_table
    // in place.
    super.performClear(false, "favorites","album");
  }

  @Override
  @NonNull
  public Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    // Maps each DAO interface to the converter classes its implementation lists as required.
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(FavoritesDao.class, FavoritesDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(AlbumsDao.class, AlbumsDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(RecentAlbumsDao.class, RecentAlbumsDao_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }

  @Override
  @NonNull
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    // The set is empty: no auto-migration specs are declared.
    final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    return _autoMigrationSpecsSet;
  }

  @Override
  @NonNull
  public List<Migration> getAutoMigrations(
      @NonNull final Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecsMap) {
    // The list is empty, so no auto-migrations are supplied from here.
    final List<Migration> _autoMigrations = new ArrayList<Migration>();
    return _autoMigrations;
  }

  // Double-checked lazy creation. The unsynchronized check returns an existing DAO without
  // locking. The check repeated inside synchronized ensures that two threads racing past the first
  // check still create only one FavoritesDao_Impl.
  @Override
  public FavoritesDao getFavoritesDao() {
    if (_favoritesDao != null) {
      return _favoritesDao;
    } else {
      synchronized(this) {
        if(_favoritesDao == null) {
          _favoritesDao = new FavoritesDao_Impl(this);
        }
        return _favoritesDao;
      }
    }
  }

  // Same double-checked pattern as getFavoritesDao, guarded by the same lock on this database.
  @Override
  public AlbumsDao getAlbumsDao() {
    if (_albumsDao != null) {
      return _albumsDao;
    } else {
      synchronized(this) {
        if(_albumsDao == null) {
          _albumsDao = new AlbumsDao_Impl(this);
        }
        return _albumsDao;
      }
    }
  }

  // Same double-checked pattern; all three getters lock on this, so they briefly block one another
  // only on first creation.
  @Override
  public RecentAlbumsDao getRecentAlbumsDao() {
    if (_recentAlbumsDao != null) {
      return _recentAlbumsDao;
    } else {
      synchronized(this) {
        if(_recentAlbumsDao == null) {
          _recentAlbumsDao = new RecentAlbumsDao_Impl(this);
        }
        return _recentAlbumsDao;
      }
    }
  }
}
