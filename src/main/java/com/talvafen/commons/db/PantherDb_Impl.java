/*
 * Defines the SQLite schema behind PantherDb and hands out its data-access objects.
 * createOpenDelegate returns a delegate that Room drives whenever a connection is opened. On a
 * fresh file, the delegate creates six entity tables plus room_master_table. On an existing file,
 * it checks each table's columns against the expected layout, and on every open it starts
 * invalidation tracking. createInvalidationTracker, clearAllTables, dropAllTables and
 * onValidateSchema all name the same six tables, so a table added to the schema must be added in
 * each place. Each DAO getter builds its implementation once, lazily, with this database as
 * argument, and caches it in a volatile field.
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
public final class PantherDb_Impl extends PantherDb {
  // Cached AlbumDao implementation. It is null until getAlbumDao first runs and is then kept for
  // the life of this database. volatile lets the getter's unlocked read see an instance that
  // another thread published under the lock.
  public volatile AlbumDao _albumDao;

  // Same lazy, set-once caching as _albumDao, filled by getTimeLineDao.
  public volatile TimeLineDao _timeLineDao;

  // Filled once by getConfigDao under the lock on this database.
  public volatile ConfigDao _configDao;

  // Filled once by getAdsTrackerDao under the lock on this database.
  public volatile AdsTrackerDao _adsTrackerDao;

  // Filled once by getOfflineContentDao under the lock on this database.
  public volatile OfflineContentDao _offlineContentDao;

  // Filled once by getSongDao under the lock on this database.
  public volatile SongDao _songDao;

  // Builds a new delegate on each call. Room uses it to create, drop, validate and open the
  // schema, so every table definition below must agree with the validation entries in
  // onValidateSchema.
  @Override
  @NonNull
  public RoomOpenDelegate createOpenDelegate() {
    // 151 is the schema version that Room compares with the version stored in the file to decide
    // whether migrations must run. The first hash string is the same one createAllTables writes
    // into room_master_table. A stored hash matching neither string makes Room refuse to open the
    // file.
    final RoomOpenDelegate _openDelegate = new RoomOpenDelegate(151, "bb492d08c18dd390da308545402bda03", "cca2fa8626dcce7a2a15072b97bd8dd2") {
      // Runs for a brand-new file, and again after dropAllTables when the schema is rebuilt
      // destructively. IF NOT EXISTS keeps each statement from failing if a table is already
      // present.
      @Override
      public void createAllTables(@NonNull final SQLiteConnection connection) {
        // Types and NOT NULL flags here must match the album entries in onValidateSchema exactly.
        // For example, id is INTEGER NOT NULL and the only primary-key column, which matches the
        // Column built with notNull true and key position 1.
        SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `album` (`cover_image_url` TEXT, `og_image_url` TEXT NOT NULL, `name` TEXT NOT NULL, `name_display` TEXT NOT NULL, `subtitle` TEXT, `subtitle2` TEXT NOT NULL, `mode` TEXT, `promoted_logo` TEXT, `promoted_link` TEXT, `promotedTitle` TEXT, `color_code` TEXT NOT NULL, `playlist_url` TEXT NOT NULL, `livechannel_url` TEXT NOT NULL, `live_video_url` TEXT, `description` TEXT NOT NULL, `descriptionMd` TEXT NOT NULL, `id` INTEGER NOT NULL, `total_playtime` INTEGER NOT NULL, `outdated` INTEGER NOT NULL, `revision` TEXT, `podcastItems` TEXT NOT NULL, `podcastIndex` INTEGER NOT NULL, `last_date_added` INTEGER NOT NULL, `typeString` TEXT NOT NULL, `preRollEnabled` INTEGER NOT NULL, `partOfAudioGroup` INTEGER, `mixingEnabled` INTEGER NOT NULL, `isSponsored` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        // Unlike album, most columns here are nullable, including id, which is the primary key
        // without NOT NULL. Its validation entry therefore uses notNull false with key position 1.
        SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `DetailResponse` (`file_url` TEXT, `cover_image_url` TEXT, `og_image_url` TEXT, `superhighlight_image_url` TEXT, `name_offline_display` TEXT, `dash_manifest_uri` TEXT, `description` TEXT, `nameDisplayHtml` TEXT, `track_list` TEXT, `offline_playlist_url` TEXT, `hls_manifest_uri` TEXT, `cover_image_preview_url` TEXT, `name` TEXT, `name_display` TEXT, `playlist_url` TEXT, `revision` TEXT, `refreshData` INTEGER, `available_replay_time` INTEGER, `id` INTEGER, `article_list` TEXT, `total_playtime_crossfade` INTEGER, `track_schedule` TEXT, `updated` TEXT, `promoted_logo` TEXT, `promoted_link` TEXT, `curator_name` TEXT, `curator_thumb` TEXT, `curator_article_id` INTEGER, `partOfAudioGroup` INTEGER, `articles` TEXT, `pdfs` TEXT, `highlight_items` TEXT NOT NULL, `share_url` TEXT, `persons` TEXT, `sections` TEXT, `preRollEnabled` INTEGER NOT NULL, `accessLevel` TEXT, `live_video_url` TEXT, `slug` TEXT, `subtitle` TEXT, `descriptionMd` TEXT, `live_channel_url` TEXT, `promotedTitle` TEXT, `total_playtime` INTEGER NOT NULL, `outdated` INTEGER NOT NULL, `mode` TEXT, `mixingEnabled` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `TimeLine` (`id` INTEGER NOT NULL, `name` TEXT NOT NULL, `playlists` TEXT NOT NULL, `config` TEXT, `highlight_items` TEXT, `articles` TEXT, `pdfs` TEXT, `persons` TEXT, `sections` TEXT, `live_streams` TEXT, PRIMARY KEY(`id`))");
        SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `Config` (`id` INTEGER NOT NULL, `android` TEXT, `web` TEXT, `defaultAddressCountry` TEXT, `quantyooPlatformKey` TEXT, `googleAnalyticsEnabled` INTEGER, `internalAnalyticsEnabled` INTEGER, PRIMARY KEY(`id`))");
        // AUTOINCREMENT has SQLite assign ever-increasing row ids when an insert gives no id or a
        // null one. TableInfo.Column carries no field for this keyword, so validation compares
        // only type, nullability and key position for this column.
        SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `ads_tracker` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `placement_id` TEXT NOT NULL, `created_at` INTEGER NOT NULL, `is_shown` INTEGER NOT NULL, `adsType` TEXT NOT NULL)");
        SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `offline_content` (`id` INTEGER NOT NULL, `coverImg` TEXT NOT NULL, `title` TEXT NOT NULL, `subtitle` TEXT NOT NULL, `subtitle2` TEXT NOT NULL, `type` TEXT NOT NULL, `album` TEXT, `trackListItem` TEXT, `createdAt` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        // Bookkeeping table that Room reads on later opens to compare the stored hash with the
        // delegate's hashes.
        SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // Holds one row under a fixed id. INSERT OR REPLACE overwrites that row after a
        // destructive rebuild instead of failing on the existing key.
        SQLite.execSQL(connection, "INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'bb492d08c18dd390da308545402bda03')");
      }

      // Runs on each open, after any creation or migration. It attaches the invalidation tracker
      // to this connection so observers learn when one of the six tracked tables changes.
      @Override
      public void onOpen(@NonNull final SQLiteConnection connection) {
        internalInitInvalidationTracker(connection);
      }

      // Nothing extra to do after createAllTables has built a new file.
      @Override
      public void onCreate(@NonNull final SQLiteConnection connection) {
      }

      // Removes any full-text-search sync triggers before migration steps run. onPostMigrate below
      // adds nothing afterwards.
      @Override
      public void onPreMigrate(@NonNull final SQLiteConnection connection) {
        DBUtil.dropFtsSyncTriggers(connection);
      }

      @Override
      public void onPostMigrate(@NonNull final SQLiteConnection connection) {
      }

      // Drops the six entity tables but not room_master_table, whose row createAllTables then
      // replaces. IF EXISTS lets this run on a file where some tables were never created.
      @Override
      public void dropAllTables(@NonNull final SQLiteConnection connection) {
        SQLite.execSQL(connection, "DROP TABLE IF EXISTS `album`");
        SQLite.execSQL(connection, "DROP TABLE IF EXISTS `DetailResponse`");
        SQLite.execSQL(connection, "DROP TABLE IF EXISTS `TimeLine`");
        SQLite.execSQL(connection, "DROP TABLE IF EXISTS `Config`");
        SQLite.execSQL(connection, "DROP TABLE IF EXISTS `ads_tracker`");
        SQLite.execSQL(connection, "DROP TABLE IF EXISTS `offline_content`");
      }

      // Checks tables in a fixed order (album, DetailResponse, TimeLine, Config, ads_tracker,
      // offline_content) and returns at the first mismatch, so at most one table's difference is
      // reported at a time. For each table it builds the expected TableInfo from Column entries:
      // name, SQL type, not-null flag, primary-key position (0 when not in the key), default value
      // and origin. It then compares that with the layout read from the live table.
      @NonNull
      @Override
      public RoomOpenDelegate.ValidationResult onValidateSchema(
          @NonNull final SQLiteConnection connection) {
        // Capacity 28 equals the number of album columns put below. A column added to or removed
        // from the CREATE statement needs the same change here, or the maps differ and validation
        // fails.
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
        // Key position 1 marks id as the first and only primary-key column, matching PRIMARY
        // KEY(`id`) in the CREATE statement.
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
        // Empty sets: no foreign keys or indices are expected on album. Every other table below is
        // described the same way.
        final HashSet<TableInfo.ForeignKey> _foreignKeysAlbum = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesAlbum = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoAlbum = new TableInfo("album", _columnsAlbum, _foreignKeysAlbum, _indicesAlbum);
        // Reads the existing album table's layout from SQLite through this connection, for
        // comparison with the expected description.
        final TableInfo _existingAlbum = TableInfo.read(connection, "album");
        // Columns are keyed by name, so their order in the CREATE statement does not matter. A
        // differing type, nullability or key position for any name does make the layouts unequal.
        if (!_infoAlbum.equals(_existingAlbum)) {
          // The failure message names the table and its entity class, then prints both layouts so
          // the differing column can be spotted in the resulting error.
          return new RoomOpenDelegate.ValidationResult(false, "album(com.talvafen.commons.db.Album).\n"
                  + " Expected:\n" + _infoAlbum + "\n"
                  + " Found:\n" + _existingAlbum);
        }
        // DetailResponse has 47 columns. Only five are NOT NULL: highlight_items, preRollEnabled,
        // total_playtime, outdated and mixingEnabled.
        final HashMap<String, TableInfo.Column> _columnsDetailResponse = new HashMap<String, TableInfo.Column>(47);
        _columnsDetailResponse.put("file_url", new TableInfo.Column("file_url", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDetailResponse.put("cover_image_url", new TableInfo.Column("cover_image_url", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDetailResponse.put("og_image_url", new TableInfo.Column("og_image_url", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDetailResponse.put("superhighlight_image_url", new TableInfo.Column("superhighlight_image_url", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDetailResponse.put("name_offline_display", new TableInfo.Column("name_offline_display", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDetailResponse.put("dash_manifest_uri", new TableInfo.Column("dash_manifest_uri", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDetailResponse.put("description", new TableInfo.Column("description", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDetailResponse.put("nameDisplayHtml", new TableInfo.Column("nameDisplayHtml", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDetailResponse.put("track_list", new TableInfo.Column("track_list", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDetailResponse.put("offline_playlist_url", new TableInfo.Column("offline_playlist_url", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDetailResponse.put("hls_manifest_uri", new TableInfo.Column("hls_manifest_uri", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDetailResponse.put("cover_image_preview_url", new TableInfo.Column("cover_image_preview_url", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDetailResponse.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDetailResponse.put("name_display", new TableInfo.Column("name_display", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDetailResponse.put("playlist_url", new TableInfo.Column("playlist_url", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDetailResponse.put("revision", new TableInfo.Column("revision", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDetailResponse.put("refreshData", new TableInfo.Column("refreshData", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDetailResponse.put("available_replay_time", new TableInfo.Column("available_replay_time", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // Nullable yet at key position 1, mirroring the CREATE statement where id lacks NOT NULL.
        // Setting notNull to true here alone would make tables built by createAllTables fail this
        // check.
        _columnsDetailResponse.put("id", new TableInfo.Column("id", "INTEGER", false, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDetailResponse.put("article_list", new TableInfo.Column("article_list", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDetailResponse.put("total_playtime_crossfade", new TableInfo.Column("total_playtime_crossfade", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDetailResponse.put("track_schedule", new TableInfo.Column("track_schedule", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDetailResponse.put("updated", new TableInfo.Column("updated", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDetailResponse.put("promoted_logo", new TableInfo.Column("promoted_logo", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDetailResponse.put("promoted_link", new TableInfo.Column("promoted_link", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDetailResponse.put("curator_name", new TableInfo.Column("curator_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDetailResponse.put("curator_thumb", new TableInfo.Column("curator_thumb", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDetailResponse.put("curator_article_id", new TableInfo.Column("curator_article_id", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDetailResponse.put("partOfAudioGroup", new TableInfo.Column("partOfAudioGroup", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDetailResponse.put("articles", new TableInfo.Column("articles", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDetailResponse.put("pdfs", new TableInfo.Column("pdfs", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDetailResponse.put("highlight_items", new TableInfo.Column("highlight_items", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDetailResponse.put("share_url", new TableInfo.Column("share_url", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDetailResponse.put("persons", new TableInfo.Column("persons", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDetailResponse.put("sections", new TableInfo.Column("sections", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDetailResponse.put("preRollEnabled", new TableInfo.Column("preRollEnabled", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDetailResponse.put("accessLevel", new TableInfo.Column("accessLevel", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDetailResponse.put("live_video_url", new TableInfo.Column("live_video_url", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDetailResponse.put("slug", new TableInfo.Column("slug", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDetailResponse.put("subtitle", new TableInfo.Column("subtitle", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDetailResponse.put("descriptionMd", new TableInfo.Column("descriptionMd", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDetailResponse.put("live_channel_url", new TableInfo.Column("live_channel_url", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDetailResponse.put("promotedTitle", new TableInfo.Column("promotedTitle", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDetailResponse.put("total_playtime", new TableInfo.Column("total_playtime", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDetailResponse.put("outdated", new TableInfo.Column("outdated", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDetailResponse.put("mode", new TableInfo.Column("mode", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDetailResponse.put("mixingEnabled", new TableInfo.Column("mixingEnabled", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysDetailResponse = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesDetailResponse = new HashSet<TableInfo.Index>(0);
        // Expected layout for DetailResponse, compared like album's. A mismatch returns before
        // TimeLine is checked.
        final TableInfo _infoDetailResponse = new TableInfo("DetailResponse", _columnsDetailResponse, _foreignKeysDetailResponse, _indicesDetailResponse);
        final TableInfo _existingDetailResponse = TableInfo.read(connection, "DetailResponse");
        if (!_infoDetailResponse.equals(_existingDetailResponse)) {
          return new RoomOpenDelegate.ValidationResult(false, "DetailResponse(com.talvafen.commons.api.pojo.response.playlistdetail.DetailResponse).\n"
                  + " Expected:\n" + _infoDetailResponse + "\n"
                  + " Found:\n" + _existingDetailResponse);
        }
        // In TimeLine, id, name and playlists are NOT NULL, and the other seven columns may hold
        // null.
        final HashMap<String, TableInfo.Column> _columnsTimeLine = new HashMap<String, TableInfo.Column>(10);
        _columnsTimeLine.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTimeLine.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTimeLine.put("playlists", new TableInfo.Column("playlists", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTimeLine.put("config", new TableInfo.Column("config", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTimeLine.put("highlight_items", new TableInfo.Column("highlight_items", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTimeLine.put("articles", new TableInfo.Column("articles", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTimeLine.put("pdfs", new TableInfo.Column("pdfs", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTimeLine.put("persons", new TableInfo.Column("persons", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTimeLine.put("sections", new TableInfo.Column("sections", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTimeLine.put("live_streams", new TableInfo.Column("live_streams", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTimeLine = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTimeLine = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTimeLine = new TableInfo("TimeLine", _columnsTimeLine, _foreignKeysTimeLine, _indicesTimeLine);
        final TableInfo _existingTimeLine = TableInfo.read(connection, "TimeLine");
        if (!_infoTimeLine.equals(_existingTimeLine)) {
          return new RoomOpenDelegate.ValidationResult(false, "TimeLine(com.talvafen.commons.db.TimeLine).\n"
                  + " Expected:\n" + _infoTimeLine + "\n"
                  + " Found:\n" + _existingTimeLine);
        }
        // In Config only id is required. Every other column, including the two INTEGER flags, is
        // nullable, matching the CREATE statement.
        final HashMap<String, TableInfo.Column> _columnsConfig = new HashMap<String, TableInfo.Column>(7);
        _columnsConfig.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsConfig.put("android", new TableInfo.Column("android", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsConfig.put("web", new TableInfo.Column("web", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsConfig.put("defaultAddressCountry", new TableInfo.Column("defaultAddressCountry", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsConfig.put("quantyooPlatformKey", new TableInfo.Column("quantyooPlatformKey", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsConfig.put("googleAnalyticsEnabled", new TableInfo.Column("googleAnalyticsEnabled", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsConfig.put("internalAnalyticsEnabled", new TableInfo.Column("internalAnalyticsEnabled", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysConfig = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesConfig = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoConfig = new TableInfo("Config", _columnsConfig, _foreignKeysConfig, _indicesConfig);
        final TableInfo _existingConfig = TableInfo.read(connection, "Config");
        if (!_infoConfig.equals(_existingConfig)) {
          return new RoomOpenDelegate.ValidationResult(false, "Config(com.talvafen.commons.api.pojo.response.timeline.Config).\n"
                  + " Expected:\n" + _infoConfig + "\n"
                  + " Found:\n" + _existingConfig);
        }
        // All five ads_tracker columns are NOT NULL. id is the key at position 1 even though its
        // CREATE statement declares the key inline rather than with a PRIMARY KEY clause.
        final HashMap<String, TableInfo.Column> _columnsAdsTracker = new HashMap<String, TableInfo.Column>(5);
        _columnsAdsTracker.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAdsTracker.put("placement_id", new TableInfo.Column("placement_id", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAdsTracker.put("created_at", new TableInfo.Column("created_at", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAdsTracker.put("is_shown", new TableInfo.Column("is_shown", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAdsTracker.put("adsType", new TableInfo.Column("adsType", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysAdsTracker = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesAdsTracker = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoAdsTracker = new TableInfo("ads_tracker", _columnsAdsTracker, _foreignKeysAdsTracker, _indicesAdsTracker);
        final TableInfo _existingAdsTracker = TableInfo.read(connection, "ads_tracker");
        if (!_infoAdsTracker.equals(_existingAdsTracker)) {
          return new RoomOpenDelegate.ValidationResult(false, "ads_tracker(com.talvafen.commons.db.AdsTracker).\n"
                  + " Expected:\n" + _infoAdsTracker + "\n"
                  + " Found:\n" + _existingAdsTracker);
        }
        // Of the nine offline_content columns, album and trackListItem are the only nullable ones.
        final HashMap<String, TableInfo.Column> _columnsOfflineContent = new HashMap<String, TableInfo.Column>(9);
        _columnsOfflineContent.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOfflineContent.put("coverImg", new TableInfo.Column("coverImg", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOfflineContent.put("title", new TableInfo.Column("title", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOfflineContent.put("subtitle", new TableInfo.Column("subtitle", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOfflineContent.put("subtitle2", new TableInfo.Column("subtitle2", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOfflineContent.put("type", new TableInfo.Column("type", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOfflineContent.put("album", new TableInfo.Column("album", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOfflineContent.put("trackListItem", new TableInfo.Column("trackListItem", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOfflineContent.put("createdAt", new TableInfo.Column("createdAt", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysOfflineContent = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesOfflineContent = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoOfflineContent = new TableInfo("offline_content", _columnsOfflineContent, _foreignKeysOfflineContent, _indicesOfflineContent);
        final TableInfo _existingOfflineContent = TableInfo.read(connection, "offline_content");
        if (!_infoOfflineContent.equals(_existingOfflineContent)) {
          return new RoomOpenDelegate.ValidationResult(false, "offline_content(com.talvafen.commons.db.OfflineContent).\n"
                  + " Expected:\n" + _infoOfflineContent + "\n"
                  + " Found:\n" + _existingOfflineContent);
        }
        // Reached only when all six tables matched their expected layouts, so no message is
        // attached.
        return new RoomOpenDelegate.ValidationResult(true, null);
      }
    };
    return _openDelegate;
  }

  // No shadow tables or views exist, so both maps are empty. The six names listed are the tables
  // whose writes are reported to observers.
  @Override
  @NonNull
  public InvalidationTracker createInvalidationTracker() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "album","DetailResponse","TimeLine","Config","ads_tracker","offline_content");
  }

  @Override
  public void clearAllTables() {
    // Deletes the rows of the six entity tables. room_master_table is not in the list, so the
    // stored identity hash survives a clear.
    performClear(false, "album","DetailResponse","TimeLine","Config","ads_tracker","offline_content");
  }

  // No auto-migrations are declared, so this returns a fresh empty list whatever specs are passed
  // in.
  @Override
  @NonNull
  public List<Migration> getAutoMigrations(
      @NonNull final Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
    return new ArrayList<Migration>();
  }

  @Override
  @NonNull
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    return _autoMigrationSpecsSet;
  }

  // Maps each DAO interface to the converter classes its implementation reports as required, so
  // Room can check that each needed converter has been supplied. All six DAO types with getters
  // below are listed.
  @Override
  @NonNull
  public Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(ConfigDao.class, ConfigDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(AlbumDao.class, AlbumDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(SongDao.class, SongDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(TimeLineDao.class, TimeLineDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(AdsTrackerDao.class, AdsTrackerDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(OfflineContentDao.class, OfflineContentDao_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }

  // Double-checked locking. The unlocked read returns the cached instance on the common path.
  // Otherwise the null check is repeated while holding the lock on this database, so two racing
  // threads cannot each build an AlbumDao_Impl and both get the same instance.
  @Override
  public AlbumDao getAlbumDao() {
    if (_albumDao != null) {
      return _albumDao;
    } else {
      synchronized(this) {
        if(_albumDao == null) {
          _albumDao = new AlbumDao_Impl(this);
        }
        return _albumDao;
      }
    }
  }

  // Same double-checked pattern as getAlbumDao. It locks the same monitor, so a first call here
  // can briefly wait on the first call of any other getter.
  @Override
  public SongDao getSongDao() {
    if (_songDao != null) {
      return _songDao;
    } else {
      synchronized(this) {
        if(_songDao == null) {
          _songDao = new SongDao_Impl(this);
        }
        return _songDao;
      }
    }
  }

  // Same pattern. The second null check inside the lock matters because another thread may have
  // set _timeLineDao while this one waited.
  @Override
  public TimeLineDao getTimeLineDao() {
    if (_timeLineDao != null) {
      return _timeLineDao;
    } else {
      synchronized(this) {
        if(_timeLineDao == null) {
          _timeLineDao = new TimeLineDao_Impl(this);
        }
        return _timeLineDao;
      }
    }
  }

  // Same pattern. Only the first caller to find _configDao null under the lock constructs
  // ConfigDao_Impl.
  @Override
  public ConfigDao getConfigDao() {
    if (_configDao != null) {
      return _configDao;
    } else {
      synchronized(this) {
        if(_configDao == null) {
          _configDao = new ConfigDao_Impl(this);
        }
        return _configDao;
      }
    }
  }

  // Same pattern. After the first successful call, later calls return _adsTrackerDao without
  // taking the lock.
  @Override
  public AdsTrackerDao getAdsTrackerDao() {
    if (_adsTrackerDao != null) {
      return _adsTrackerDao;
    } else {
      synchronized(this) {
        if(_adsTrackerDao == null) {
          _adsTrackerDao = new AdsTrackerDao_Impl(this);
        }
        return _adsTrackerDao;
      }
    }
  }

  // Same pattern, for offline content. Once set, the field is never reset by any code here.
  @Override
  public OfflineContentDao getOfflineContentDao() {
    if (_offlineContentDao != null) {
      return _offlineContentDao;
    } else {
      synchronized(this) {
        if(_offlineContentDao == null) {
          _offlineContentDao = new OfflineContentDao_Impl(this);
        }
        return _offlineContentDao;
      }
    }
  }
}
