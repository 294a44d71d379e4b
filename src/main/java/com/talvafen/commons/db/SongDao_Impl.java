/*
 * Caches playlist details in the DetailResponse SQLite table, one row per id, and turns rows back
 * into DetailResponse objects. Writes go through two adapters built once in the constructor: the
 * insert adapter binds 47 values into an INSERT OR REPLACE, and the update adapter binds the same
 * 47 plus the id again for its WHERE clause. getAllSongs reads one row by id, looks its columns up
 * by name and converts them back field by field. List fields are stored as JSON text through
 * static converter classes, and booleans as 1 or 0 integers. Every method runs synchronously
 * through DBUtil.performBlocking on the shared RoomDatabase: reads on a read-only connection,
 * writes inside a transaction.
 */
package com.talvafen.commons.db;

import androidx.annotation.NonNull;
import androidx.room.EntityDeleteOrUpdateAdapter;
import androidx.room.EntityInsertAdapter;
import androidx.room.RoomDatabase;
import androidx.room.util.DBUtil;
import androidx.room.util.SQLiteStatementUtil;
import androidx.sqlite.SQLiteStatement;

import com.talvafen.commons.api.pojo.response.playlistdetail.ArticleListItem;
import com.talvafen.commons.api.pojo.response.playlistdetail.DetailResponse;
import com.talvafen.commons.api.pojo.response.playlistdetail.TrackListItem;
import com.talvafen.commons.api.pojo.response.playlistdetail.TrackScheduleItem;
import com.talvafen.commons.api.pojo.response.timeline.Article;
import com.talvafen.commons.api.pojo.response.timeline.Highlight;
import com.talvafen.commons.api.pojo.response.timeline.PDF;
import com.talvafen.commons.api.pojo.response.timeline.Person;
import com.talvafen.commons.api.pojo.response.timeline.Section;

import java.util.Collections;
import java.util.List;

/**
 * Room implementation of SongDao on the DetailResponse table. The constructor takes the first
 * 29 columns; the rest are applied through setters after it, and the fields marked Ignore keep
 * their defaults.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class SongDao_Impl implements SongDao {
  // Shared by every method, each of which hands it to DBUtil.performBlocking to obtain the
  // connection its lambda runs on. Nothing in this class opens or closes the database, so its
  // lifecycle belongs to whoever built the RoomDatabase.
  public final RoomDatabase __db;

  // Built once in the constructor and reused by every insertSong call, so its SQL text and binding
  // order are fixed for the life of this object. Its bind method must place values in exactly the
  // column order of its INSERT statement.
  public final EntityInsertAdapter<DetailResponse> __insertAdapterOfDetailResponse;

  // Also built once; only its update side is used here, through handle in update. Its statement
  // has 48 placeholders, one more than the insert, because the id is bound a second time for the
  // WHERE clause.
  public final EntityDeleteOrUpdateAdapter<DetailResponse> __updateAdapterOfDetailResponse;

  // Only stores the database and creates the two adapters. No SQL runs here, because each
  // statement is prepared later on the connection that each method receives.
  public SongDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertAdapterOfDetailResponse = new EntityInsertAdapter<DetailResponse>() {
      @Override
      @NonNull
      public String createQuery() {
        // A detail with the same id replaces the cached one.
        return "INSERT OR REPLACE INTO `DetailResponse` (`file_url`,`cover_image_url`,`og_image_url`,`superhighlight_image_url`,`name_offline_display`,`dash_manifest_uri`,`description`,`nameDisplayHtml`,`track_list`,`offline_playlist_url`,`hls_manifest_uri`,`cover_image_preview_url`,`name`,`name_display`,`playlist_url`,`revision`,`refreshData`,`available_replay_time`,`id`,`article_list`,`total_playtime_crossfade`,`track_schedule`,`updated`,`promoted_logo`,`promoted_link`,`curator_name`,`curator_thumb`,`curator_article_id`,`partOfAudioGroup`,`articles`,`pdfs`,`highlight_items`,`share_url`,`persons`,`sections`,`preRollEnabled`,`accessLevel`,`live_video_url`,`slug`,`subtitle`,`descriptionMd`,`live_channel_url`,`promotedTitle`,`total_playtime`,`outdated`,`mode`,`mixingEnabled`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      // Binds all 47 values by 1-based position, and these positions must match the order of the
      // column list above: file_url is 1, id is 19 and mixingEnabled is 47. Each nullable String
      // or Integer binds NULL when absent and its value otherwise. For example, an entity with
      // only id 7 set writes 7 at position 19 and NULL into every nullable column. Adding or
      // moving a column means changing this method, the update bind, both query strings and
      // getAllSongs together, or values land in the wrong columns.
      @Override
      public void bind(@NonNull final SQLiteStatement statement, @NonNull final DetailResponse entity) {
        if (entity.getFile_url() == null) {
          statement.bindNull(1);
        } else {
          statement.bindText(1, entity.getFile_url());
        }
        if (entity.getCover_image_url() == null) {
          statement.bindNull(2);
        } else {
          statement.bindText(2, entity.getCover_image_url());
        }
        if (entity.getOg_image_url() == null) {
          statement.bindNull(3);
        } else {
          statement.bindText(3, entity.getOg_image_url());
        }
        if (entity.getSuperhighlight_image_url() == null) {
          statement.bindNull(4);
        } else {
          statement.bindText(4, entity.getSuperhighlight_image_url());
        }
        if (entity.getName_offline_display() == null) {
          statement.bindNull(5);
        } else {
          statement.bindText(5, entity.getName_offline_display());
        }
        if (entity.getDash_manifest_uri() == null) {
          statement.bindNull(6);
        } else {
          statement.bindText(6, entity.getDash_manifest_uri());
        }
        if (entity.getDescription() == null) {
          statement.bindNull(7);
        } else {
          statement.bindText(7, entity.getDescription());
        }
        if (entity.getNameDisplayHtml() == null) {
          statement.bindNull(8);
        } else {
          statement.bindText(8, entity.getNameDisplayHtml());
        }
        // List fields are stored as JSON text. A null list binds NULL without calling the
        // converter, and a null converter result also binds NULL. In both cases getAllSongs later
        // reads a null list for this column, never an empty one.
        if (entity.getTrack_list() == null) {
          statement.bindNull(9);
        } else {
          final String _tmp = TrackConverter.toJson(entity.getTrack_list());
          if (_tmp == null) {
            statement.bindNull(9);
          } else {
            statement.bindText(9, _tmp);
          }
        }
        if (entity.getOffline_playlist_url() == null) {
          statement.bindNull(10);
        } else {
          statement.bindText(10, entity.getOffline_playlist_url());
        }
        if (entity.getHls_manifest_uri() == null) {
          statement.bindNull(11);
        } else {
          statement.bindText(11, entity.getHls_manifest_uri());
        }
        if (entity.getCover_image_preview_url() == null) {
          statement.bindNull(12);
        } else {
          statement.bindText(12, entity.getCover_image_preview_url());
        }
        if (entity.getName() == null) {
          statement.bindNull(13);
        } else {
          statement.bindText(13, entity.getName());
        }
        if (entity.getName_display() == null) {
          statement.bindNull(14);
        } else {
          statement.bindText(14, entity.getName_display());
        }
        if (entity.getPlaylist_url() == null) {
          statement.bindNull(15);
        } else {
          statement.bindText(15, entity.getPlaylist_url());
        }
        if (entity.getRevision() == null) {
          statement.bindNull(16);
        } else {
          statement.bindText(16, entity.getRevision());
        }
        // Nullable Booleans keep three states: null stays SQL NULL, true becomes 1 and false
        // becomes 0. The same mapping is used for partOfAudioGroup at position 29, and
        // refreshAllData depends on false being stored as exactly 0.
        final Integer _tmp_1;
        if (entity.getRefreshData() == null) {
          _tmp_1 = null;
        } else {
          _tmp_1 = entity.getRefreshData() ? 1 : 0;
        }
        if (_tmp_1 == null) {
          statement.bindNull(17);
        } else {
          statement.bindLong(17, _tmp_1);
        }
        // Nullable Integers are bound through bindLong. Widening from int cannot lose bits, so any
        // int value, negative values included, is stored exactly and reads back unchanged after
        // the int cast in getAllSongs.
        if (entity.getAvailable_replay_time() == null) {
          statement.bindNull(18);
        } else {
          statement.bindLong(18, entity.getAvailable_replay_time());
        }
        if (entity.getId() == null) {
          statement.bindNull(19);
        } else {
          statement.bindLong(19, entity.getId());
        }
        // Uses the same JSON pattern with ArticleNewsConverter. article_list and articles at
        // position 30 are separate columns with separate converters and element types, so each
        // keeps its own content independently.
        if (entity.getArticle_list() == null) {
          statement.bindNull(20);
        } else {
          final String _tmp_2 = ArticleNewsConverter.toJson(entity.getArticle_list());
          if (_tmp_2 == null) {
            statement.bindNull(20);
          } else {
            statement.bindText(20, _tmp_2);
          }
        }
        if (entity.getTotal_playtime_crossfade() == null) {
          statement.bindNull(21);
        } else {
          statement.bindLong(21, entity.getTotal_playtime_crossfade());
        }
        if (entity.getTrack_schedule() == null) {
          statement.bindNull(22);
        } else {
          final String _tmp_3 = ScheduleConverter.toJson(entity.getTrack_schedule());
          if (_tmp_3 == null) {
            statement.bindNull(22);
          } else {
            statement.bindText(22, _tmp_3);
          }
        }
        if (entity.getUpdated() == null) {
          statement.bindNull(23);
        } else {
          statement.bindText(23, entity.getUpdated());
        }
        if (entity.getPromoted_logo() == null) {
          statement.bindNull(24);
        } else {
          statement.bindText(24, entity.getPromoted_logo());
        }
        if (entity.getPromoted_link() == null) {
          statement.bindNull(25);
        } else {
          statement.bindText(25, entity.getPromoted_link());
        }
        if (entity.getCurator_name() == null) {
          statement.bindNull(26);
        } else {
          statement.bindText(26, entity.getCurator_name());
        }
        if (entity.getCurator_thumb() == null) {
          statement.bindNull(27);
        } else {
          statement.bindText(27, entity.getCurator_thumb());
        }
        if (entity.getCurator_article_id() == null) {
          statement.bindNull(28);
        } else {
          statement.bindLong(28, entity.getCurator_article_id());
        }
        final Integer _tmp_4;
        if (entity.getPartOfAudioGroup() == null) {
          _tmp_4 = null;
        } else {
          _tmp_4 = entity.getPartOfAudioGroup() ? 1 : 0;
        }
        if (_tmp_4 == null) {
          statement.bindNull(29);
        } else {
          statement.bindLong(29, _tmp_4);
        }
        if (entity.getArticles() == null) {
          statement.bindNull(30);
        } else {
          final String _tmp_5 = ArticleConverter.toJson(entity.getArticles());
          if (_tmp_5 == null) {
            statement.bindNull(30);
          } else {
            statement.bindText(30, _tmp_5);
          }
        }
        if (entity.getPdfs() == null) {
          statement.bindNull(31);
        } else {
          final String _tmp_6 = PDFConverter.toJson(entity.getPdfs());
          if (_tmp_6 == null) {
            statement.bindNull(31);
          } else {
            statement.bindText(31, _tmp_6);
          }
        }
        // Unlike the other list columns, this list goes to the converter with no null check first.
        // What a null list binds therefore depends entirely on HighLightConverter.toJson, and only
        // a null result from it leads to NULL here. getAllSongs requires this column to convert
        // back into a non-null list.
        final String _tmp_7 = HighLightConverter.toJson(entity.getHighlight_items());
        if (_tmp_7 == null) {
          statement.bindNull(32);
        } else {
          statement.bindText(32, _tmp_7);
        }
        if (entity.getShare_url() == null) {
          statement.bindNull(33);
        } else {
          statement.bindText(33, entity.getShare_url());
        }
        if (entity.getPersons() == null) {
          statement.bindNull(34);
        } else {
          final String _tmp_8 = PersonConverter.toJson(entity.getPersons());
          if (_tmp_8 == null) {
            statement.bindNull(34);
          } else {
            statement.bindText(34, _tmp_8);
          }
        }
        if (entity.getSections() == null) {
          statement.bindNull(35);
        } else {
          final String _tmp_9 = SectionConverter.toJson(entity.getSections());
          if (_tmp_9 == null) {
            statement.bindNull(35);
          } else {
            statement.bindText(35, _tmp_9);
          }
        }
        // preRollEnabled, outdated and mixingEnabled always bind 1 or 0, and total_playtime at
        // position 44 always binds a number. None of these four has a NULL branch, which matches
        // getAllSongs reading them as primitives.
        final int _tmp_10 = entity.getPreRollEnabled() ? 1 : 0;
        statement.bindLong(36, _tmp_10);
        if (entity.getAccessLevel() == null) {
          statement.bindNull(37);
        } else {
          statement.bindText(37, entity.getAccessLevel());
        }
        if (entity.getLive_video_url() == null) {
          statement.bindNull(38);
        } else {
          statement.bindText(38, entity.getLive_video_url());
        }
        if (entity.getSlug() == null) {
          statement.bindNull(39);
        } else {
          statement.bindText(39, entity.getSlug());
        }
        if (entity.getSubtitle() == null) {
          statement.bindNull(40);
        } else {
          statement.bindText(40, entity.getSubtitle());
        }
        if (entity.getDescriptionMd() == null) {
          statement.bindNull(41);
        } else {
          statement.bindText(41, entity.getDescriptionMd());
        }
        if (entity.getLive_channel_url() == null) {
          statement.bindNull(42);
        } else {
          statement.bindText(42, entity.getLive_channel_url());
        }
        if (entity.getPromotedTitle() == null) {
          statement.bindNull(43);
        } else {
          statement.bindText(43, entity.getPromotedTitle());
        }
        statement.bindLong(44, entity.getTotal_playtime());
        final int _tmp_11 = entity.getOutdated() ? 1 : 0;
        statement.bindLong(45, _tmp_11);
        if (entity.getMode() == null) {
          statement.bindNull(46);
        } else {
          statement.bindText(46, entity.getMode());
        }
        final int _tmp_12 = entity.getMixingEnabled() ? 1 : 0;
        statement.bindLong(47, _tmp_12);
      }
    };
    // With UPDATE OR REPLACE, if the new values break a uniqueness constraint, SQLite deletes the
    // conflicting row instead of aborting the statement. This is standard SQLite conflict
    // resolution and applies to every call of update.
    this.__updateAdapterOfDetailResponse = new EntityDeleteOrUpdateAdapter<DetailResponse>() {
      @Override
      @NonNull
      public String createQuery() {
        // Index 48 binds the WHERE id placeholder.
        return "UPDATE OR REPLACE `DetailResponse` SET `file_url` = ?,`cover_image_url` = ?,`og_image_url` = ?,`superhighlight_image_url` = ?,`name_offline_display` = ?,`dash_manifest_uri` = ?,`description` = ?,`nameDisplayHtml` = ?,`track_list` = ?,`offline_playlist_url` = ?,`hls_manifest_uri` = ?,`cover_image_preview_url` = ?,`name` = ?,`name_display` = ?,`playlist_url` = ?,`revision` = ?,`refreshData` = ?,`available_replay_time` = ?,`id` = ?,`article_list` = ?,`total_playtime_crossfade` = ?,`track_schedule` = ?,`updated` = ?,`promoted_logo` = ?,`promoted_link` = ?,`curator_name` = ?,`curator_thumb` = ?,`curator_article_id` = ?,`partOfAudioGroup` = ?,`articles` = ?,`pdfs` = ?,`highlight_items` = ?,`share_url` = ?,`persons` = ?,`sections` = ?,`preRollEnabled` = ?,`accessLevel` = ?,`live_video_url` = ?,`slug` = ?,`subtitle` = ?,`descriptionMd` = ?,`live_channel_url` = ?,`promotedTitle` = ?,`total_playtime` = ?,`outdated` = ?,`mode` = ?,`mixingEnabled` = ? WHERE `id` = ?";
      }

      // Positions 1 to 47 are bound exactly as in the insert adapter, and the two methods must
      // stay in the same order. The id is read twice: at 19 for the SET list and at 48 for the
      // WHERE clause, so the matched row keeps its own id. For example, an entity with id 12
      // updates the row whose id is 12 and sets id to 12 again.
      @Override
      public void bind(@NonNull final SQLiteStatement statement, @NonNull final DetailResponse entity) {
        if (entity.getFile_url() == null) {
          statement.bindNull(1);
        } else {
          statement.bindText(1, entity.getFile_url());
        }
        if (entity.getCover_image_url() == null) {
          statement.bindNull(2);
        } else {
          statement.bindText(2, entity.getCover_image_url());
        }
        if (entity.getOg_image_url() == null) {
          statement.bindNull(3);
        } else {
          statement.bindText(3, entity.getOg_image_url());
        }
        if (entity.getSuperhighlight_image_url() == null) {
          statement.bindNull(4);
        } else {
          statement.bindText(4, entity.getSuperhighlight_image_url());
        }
        if (entity.getName_offline_display() == null) {
          statement.bindNull(5);
        } else {
          statement.bindText(5, entity.getName_offline_display());
        }
        if (entity.getDash_manifest_uri() == null) {
          statement.bindNull(6);
        } else {
          statement.bindText(6, entity.getDash_manifest_uri());
        }
        if (entity.getDescription() == null) {
          statement.bindNull(7);
        } else {
          statement.bindText(7, entity.getDescription());
        }
        if (entity.getNameDisplayHtml() == null) {
          statement.bindNull(8);
        } else {
          statement.bindText(8, entity.getNameDisplayHtml());
        }
        if (entity.getTrack_list() == null) {
          statement.bindNull(9);
        } else {
          final String _tmp = TrackConverter.toJson(entity.getTrack_list());
          if (_tmp == null) {
            statement.bindNull(9);
          } else {
            statement.bindText(9, _tmp);
          }
        }
        if (entity.getOffline_playlist_url() == null) {
          statement.bindNull(10);
        } else {
          statement.bindText(10, entity.getOffline_playlist_url());
        }
        if (entity.getHls_manifest_uri() == null) {
          statement.bindNull(11);
        } else {
          statement.bindText(11, entity.getHls_manifest_uri());
        }
        if (entity.getCover_image_preview_url() == null) {
          statement.bindNull(12);
        } else {
          statement.bindText(12, entity.getCover_image_preview_url());
        }
        if (entity.getName() == null) {
          statement.bindNull(13);
        } else {
          statement.bindText(13, entity.getName());
        }
        if (entity.getName_display() == null) {
          statement.bindNull(14);
        } else {
          statement.bindText(14, entity.getName_display());
        }
        if (entity.getPlaylist_url() == null) {
          statement.bindNull(15);
        } else {
          statement.bindText(15, entity.getPlaylist_url());
        }
        if (entity.getRevision() == null) {
          statement.bindNull(16);
        } else {
          statement.bindText(16, entity.getRevision());
        }
        final Integer _tmp_1;
        if (entity.getRefreshData() == null) {
          _tmp_1 = null;
        } else {
          _tmp_1 = entity.getRefreshData() ? 1 : 0;
        }
        if (_tmp_1 == null) {
          statement.bindNull(17);
        } else {
          statement.bindLong(17, _tmp_1);
        }
        if (entity.getAvailable_replay_time() == null) {
          statement.bindNull(18);
        } else {
          statement.bindLong(18, entity.getAvailable_replay_time());
        }
        if (entity.getId() == null) {
          statement.bindNull(19);
        } else {
          statement.bindLong(19, entity.getId());
        }
        if (entity.getArticle_list() == null) {
          statement.bindNull(20);
        } else {
          final String _tmp_2 = ArticleNewsConverter.toJson(entity.getArticle_list());
          if (_tmp_2 == null) {
            statement.bindNull(20);
          } else {
            statement.bindText(20, _tmp_2);
          }
        }
        if (entity.getTotal_playtime_crossfade() == null) {
          statement.bindNull(21);
        } else {
          statement.bindLong(21, entity.getTotal_playtime_crossfade());
        }
        if (entity.getTrack_schedule() == null) {
          statement.bindNull(22);
        } else {
          final String _tmp_3 = ScheduleConverter.toJson(entity.getTrack_schedule());
          if (_tmp_3 == null) {
            statement.bindNull(22);
          } else {
            statement.bindText(22, _tmp_3);
          }
        }
        if (entity.getUpdated() == null) {
          statement.bindNull(23);
        } else {
          statement.bindText(23, entity.getUpdated());
        }
        if (entity.getPromoted_logo() == null) {
          statement.bindNull(24);
        } else {
          statement.bindText(24, entity.getPromoted_logo());
        }
        if (entity.getPromoted_link() == null) {
          statement.bindNull(25);
        } else {
          statement.bindText(25, entity.getPromoted_link());
        }
        if (entity.getCurator_name() == null) {
          statement.bindNull(26);
        } else {
          statement.bindText(26, entity.getCurator_name());
        }
        if (entity.getCurator_thumb() == null) {
          statement.bindNull(27);
        } else {
          statement.bindText(27, entity.getCurator_thumb());
        }
        if (entity.getCurator_article_id() == null) {
          statement.bindNull(28);
        } else {
          statement.bindLong(28, entity.getCurator_article_id());
        }
        final Integer _tmp_4;
        if (entity.getPartOfAudioGroup() == null) {
          _tmp_4 = null;
        } else {
          _tmp_4 = entity.getPartOfAudioGroup() ? 1 : 0;
        }
        if (_tmp_4 == null) {
          statement.bindNull(29);
        } else {
          statement.bindLong(29, _tmp_4);
        }
        if (entity.getArticles() == null) {
          statement.bindNull(30);
        } else {
          final String _tmp_5 = ArticleConverter.toJson(entity.getArticles());
          if (_tmp_5 == null) {
            statement.bindNull(30);
          } else {
            statement.bindText(30, _tmp_5);
          }
        }
        if (entity.getPdfs() == null) {
          statement.bindNull(31);
        } else {
          final String _tmp_6 = PDFConverter.toJson(entity.getPdfs());
          if (_tmp_6 == null) {
            statement.bindNull(31);
          } else {
            statement.bindText(31, _tmp_6);
          }
        }
        final String _tmp_7 = HighLightConverter.toJson(entity.getHighlight_items());
        if (_tmp_7 == null) {
          statement.bindNull(32);
        } else {
          statement.bindText(32, _tmp_7);
        }
        if (entity.getShare_url() == null) {
          statement.bindNull(33);
        } else {
          statement.bindText(33, entity.getShare_url());
        }
        if (entity.getPersons() == null) {
          statement.bindNull(34);
        } else {
          final String _tmp_8 = PersonConverter.toJson(entity.getPersons());
          if (_tmp_8 == null) {
            statement.bindNull(34);
          } else {
            statement.bindText(34, _tmp_8);
          }
        }
        if (entity.getSections() == null) {
          statement.bindNull(35);
        } else {
          final String _tmp_9 = SectionConverter.toJson(entity.getSections());
          if (_tmp_9 == null) {
            statement.bindNull(35);
          } else {
            statement.bindText(35, _tmp_9);
          }
        }
        final int _tmp_10 = entity.getPreRollEnabled() ? 1 : 0;
        statement.bindLong(36, _tmp_10);
        if (entity.getAccessLevel() == null) {
          statement.bindNull(37);
        } else {
          statement.bindText(37, entity.getAccessLevel());
        }
        if (entity.getLive_video_url() == null) {
          statement.bindNull(38);
        } else {
          statement.bindText(38, entity.getLive_video_url());
        }
        if (entity.getSlug() == null) {
          statement.bindNull(39);
        } else {
          statement.bindText(39, entity.getSlug());
        }
        if (entity.getSubtitle() == null) {
          statement.bindNull(40);
        } else {
          statement.bindText(40, entity.getSubtitle());
        }
        if (entity.getDescriptionMd() == null) {
          statement.bindNull(41);
        } else {
          statement.bindText(41, entity.getDescriptionMd());
        }
        if (entity.getLive_channel_url() == null) {
          statement.bindNull(42);
        } else {
          statement.bindText(42, entity.getLive_channel_url());
        }
        if (entity.getPromotedTitle() == null) {
          statement.bindNull(43);
        } else {
          statement.bindText(43, entity.getPromotedTitle());
        }
        statement.bindLong(44, entity.getTotal_playtime());
        final int _tmp_11 = entity.getOutdated() ? 1 : 0;
        statement.bindLong(45, _tmp_11);
        if (entity.getMode() == null) {
          statement.bindNull(46);
        } else {
          statement.bindText(46, entity.getMode());
        }
        final int _tmp_12 = entity.getMixingEnabled() ? 1 : 0;
        statement.bindLong(47, _tmp_12);
        // A null id binds NULL here. In SQL, id = NULL is never true, so no row matches, nothing
        // changes and update returns 0.
        if (entity.getId() == null) {
          statement.bindNull(48);
        } else {
          statement.bindLong(48, entity.getId());
        }
      }
    };
  }

  // Runs one SELECT on a read-only connection without a transaction (the true, false flags), and
  // blocks the calling thread until the row is fully converted. Converter exceptions and the
  // highlight check below propagate to the caller.
  @Override
  public DetailResponse getAllSongs(final int id) {
    final String _sql = "SELECT * FROM DetailResponse WHERE id = ?";
    // Returns null when no detail with this id is cached.
    return DBUtil.performBlocking(__db, true, false, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        // The int id is widened to long for the single placeholder. SQLite parameter indexes start
        // at 1, which is why _argIndex starts there.
        _stmt.bindLong(_argIndex, id);
        // Columns are found by name, not by position, so the order of SELECT * does not matter. If
        // any mapped column is missing from the table, getColumnIndexOrThrow throws
        // IllegalArgumentException before any row is read, and the whole lookup fails instead of
        // returning a partial object.
        final int _columnIndexOfFileUrl = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "file_url");
        final int _columnIndexOfCoverImageUrl = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "cover_image_url");
        final int _columnIndexOfOgImageUrl = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "og_image_url");
        final int _columnIndexOfSuperhighlightImageUrl = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "superhighlight_image_url");
        final int _columnIndexOfNameOfflineDisplay = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "name_offline_display");
        final int _columnIndexOfDashManifestUri = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "dash_manifest_uri");
        final int _columnIndexOfDescription = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "description");
        final int _columnIndexOfNameDisplayHtml = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "nameDisplayHtml");
        final int _columnIndexOfTrackList = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "track_list");
        final int _columnIndexOfOfflinePlaylistUrl = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "offline_playlist_url");
        final int _columnIndexOfHlsManifestUri = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "hls_manifest_uri");
        final int _columnIndexOfCoverImagePreviewUrl = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "cover_image_preview_url");
        final int _columnIndexOfName = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "name");
        final int _columnIndexOfNameDisplay = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "name_display");
        final int _columnIndexOfPlaylistUrl = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "playlist_url");
        final int _columnIndexOfRevision = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "revision");
        final int _columnIndexOfRefreshData = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "refreshData");
        final int _columnIndexOfAvailableReplayTime = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "available_replay_time");
        final int _columnIndexOfId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "id");
        final int _columnIndexOfArticleList = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "article_list");
        final int _columnIndexOfTotalPlaytimeCrossfade = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "total_playtime_crossfade");
        final int _columnIndexOfTrackSchedule = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "track_schedule");
        final int _columnIndexOfUpdated = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "updated");
        final int _columnIndexOfPromotedLogo = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "promoted_logo");
        final int _columnIndexOfPromotedLink = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "promoted_link");
        final int _columnIndexOfCuratorName = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "curator_name");
        final int _columnIndexOfCuratorThumb = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "curator_thumb");
        final int _columnIndexOfCuratorArticleId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "curator_article_id");
        final int _columnIndexOfPartOfAudioGroup = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "partOfAudioGroup");
        final int _columnIndexOfArticles = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "articles");
        final int _columnIndexOfPdfs = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "pdfs");
        final int _columnIndexOfHighlightItems = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "highlight_items");
        final int _columnIndexOfShareUrl = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "share_url");
        final int _columnIndexOfPersons = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "persons");
        final int _columnIndexOfSections = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "sections");
        final int _columnIndexOfPreRollEnabled = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "preRollEnabled");
        final int _columnIndexOfAccessLevel = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "accessLevel");
        final int _columnIndexOfLiveVideoUrl = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "live_video_url");
        final int _columnIndexOfSlug = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "slug");
        final int _columnIndexOfSubtitle = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "subtitle");
        final int _columnIndexOfDescriptionMd = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "descriptionMd");
        final int _columnIndexOfLiveChannelUrl = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "live_channel_url");
        final int _columnIndexOfPromotedTitle = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "promotedTitle");
        final int _columnIndexOfTotalPlaytime = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "total_playtime");
        final int _columnIndexOfOutdated = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "outdated");
        final int _columnIndexOfMode = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "mode");
        final int _columnIndexOfMixingEnabled = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "mixingEnabled");
        final DetailResponse _result;
        // step() moves to the first matching row. Only that row is converted; any later rows with
        // the same id are ignored. When no row matches, the else branch produces null.
        if (_stmt.step()) {
          final String _tmpFile_url;
          if (_stmt.isNull(_columnIndexOfFileUrl)) {
            _tmpFile_url = null;
          } else {
            _tmpFile_url = _stmt.getText(_columnIndexOfFileUrl);
          }
          final String _tmpCover_image_url;
          if (_stmt.isNull(_columnIndexOfCoverImageUrl)) {
            _tmpCover_image_url = null;
          } else {
            _tmpCover_image_url = _stmt.getText(_columnIndexOfCoverImageUrl);
          }
          final String _tmpOg_image_url;
          if (_stmt.isNull(_columnIndexOfOgImageUrl)) {
            _tmpOg_image_url = null;
          } else {
            _tmpOg_image_url = _stmt.getText(_columnIndexOfOgImageUrl);
          }
          final String _tmpSuperhighlight_image_url;
          if (_stmt.isNull(_columnIndexOfSuperhighlightImageUrl)) {
            _tmpSuperhighlight_image_url = null;
          } else {
            _tmpSuperhighlight_image_url = _stmt.getText(_columnIndexOfSuperhighlightImageUrl);
          }
          final String _tmpName_offline_display;
          if (_stmt.isNull(_columnIndexOfNameOfflineDisplay)) {
            _tmpName_offline_display = null;
          } else {
            _tmpName_offline_display = _stmt.getText(_columnIndexOfNameOfflineDisplay);
          }
          final String _tmpDash_manifest_uri;
          if (_stmt.isNull(_columnIndexOfDashManifestUri)) {
            _tmpDash_manifest_uri = null;
          } else {
            _tmpDash_manifest_uri = _stmt.getText(_columnIndexOfDashManifestUri);
          }
          final String _tmpDescription;
          if (_stmt.isNull(_columnIndexOfDescription)) {
            _tmpDescription = null;
          } else {
            _tmpDescription = _stmt.getText(_columnIndexOfDescription);
          }
          final String _tmpNameDisplayHtml;
          if (_stmt.isNull(_columnIndexOfNameDisplayHtml)) {
            _tmpNameDisplayHtml = null;
          } else {
            _tmpNameDisplayHtml = _stmt.getText(_columnIndexOfNameDisplayHtml);
          }
          // A NULL JSON column gives null without calling the converter. Otherwise the stored text
          // goes to fromJson, and whatever fromJson returns, null included, becomes the field
          // value.
          final List<TrackListItem> _tmpTrack_list;
          if (_stmt.isNull(_columnIndexOfTrackList)) {
            _tmpTrack_list = null;
          } else {
            final String _tmp = _stmt.getText(_columnIndexOfTrackList);
            _tmpTrack_list = TrackConverter.fromJson(_tmp);
          }
          final String _tmpOffline_playlist_url;
          if (_stmt.isNull(_columnIndexOfOfflinePlaylistUrl)) {
            _tmpOffline_playlist_url = null;
          } else {
            _tmpOffline_playlist_url = _stmt.getText(_columnIndexOfOfflinePlaylistUrl);
          }
          final String _tmpHls_manifest_uri;
          if (_stmt.isNull(_columnIndexOfHlsManifestUri)) {
            _tmpHls_manifest_uri = null;
          } else {
            _tmpHls_manifest_uri = _stmt.getText(_columnIndexOfHlsManifestUri);
          }
          final String _tmpCover_image_preview_url;
          if (_stmt.isNull(_columnIndexOfCoverImagePreviewUrl)) {
            _tmpCover_image_preview_url = null;
          } else {
            _tmpCover_image_preview_url = _stmt.getText(_columnIndexOfCoverImagePreviewUrl);
          }
          final String _tmpName;
          if (_stmt.isNull(_columnIndexOfName)) {
            _tmpName = null;
          } else {
            _tmpName = _stmt.getText(_columnIndexOfName);
          }
          final String _tmpName_display;
          if (_stmt.isNull(_columnIndexOfNameDisplay)) {
            _tmpName_display = null;
          } else {
            _tmpName_display = _stmt.getText(_columnIndexOfNameDisplay);
          }
          final String _tmpPlaylist_url;
          if (_stmt.isNull(_columnIndexOfPlaylistUrl)) {
            _tmpPlaylist_url = null;
          } else {
            _tmpPlaylist_url = _stmt.getText(_columnIndexOfPlaylistUrl);
          }
          final String _tmpRevision;
          if (_stmt.isNull(_columnIndexOfRevision)) {
            _tmpRevision = null;
          } else {
            _tmpRevision = _stmt.getText(_columnIndexOfRevision);
          }
          // Nullable booleans are read in two steps: NULL stays null, and any other stored integer
          // is true unless it is 0. For example, a stored 2 reads as true, and either adapter
          // would then write it back as 1.
          final Boolean _tmpRefreshData;
          final Integer _tmp_1;
          if (_stmt.isNull(_columnIndexOfRefreshData)) {
            _tmp_1 = null;
          } else {
            _tmp_1 = (int) (_stmt.getLong(_columnIndexOfRefreshData));
          }
          if (_tmp_1 == null) {
            _tmpRefreshData = null;
          } else {
            _tmpRefreshData = _tmp_1 != 0;
          }
          final Integer _tmpAvailable_replay_time;
          if (_stmt.isNull(_columnIndexOfAvailableReplayTime)) {
            _tmpAvailable_replay_time = null;
          } else {
            // Integers are read as long and narrowed with an int cast, which keeps only the low 32
            // bits. A stored 4294967297 would therefore read as 1. Values written by the adapters
            // always come from ints, so they return unchanged.
            _tmpAvailable_replay_time = (int) (_stmt.getLong(_columnIndexOfAvailableReplayTime));
          }
          final Integer _tmpId;
          if (_stmt.isNull(_columnIndexOfId)) {
            _tmpId = null;
          } else {
            _tmpId = (int) (_stmt.getLong(_columnIndexOfId));
          }
          final List<ArticleListItem> _tmpArticle_list;
          if (_stmt.isNull(_columnIndexOfArticleList)) {
            _tmpArticle_list = null;
          } else {
            final String _tmp_2 = _stmt.getText(_columnIndexOfArticleList);
            _tmpArticle_list = ArticleNewsConverter.fromJson(_tmp_2);
          }
          final Integer _tmpTotal_playtime_crossfade;
          if (_stmt.isNull(_columnIndexOfTotalPlaytimeCrossfade)) {
            _tmpTotal_playtime_crossfade = null;
          } else {
            _tmpTotal_playtime_crossfade = (int) (_stmt.getLong(_columnIndexOfTotalPlaytimeCrossfade));
          }
          final List<TrackScheduleItem> _tmpTrack_schedule;
          if (_stmt.isNull(_columnIndexOfTrackSchedule)) {
            _tmpTrack_schedule = null;
          } else {
            final String _tmp_3 = _stmt.getText(_columnIndexOfTrackSchedule);
            _tmpTrack_schedule = ScheduleConverter.fromJson(_tmp_3);
          }
          final String _tmpUpdated;
          if (_stmt.isNull(_columnIndexOfUpdated)) {
            _tmpUpdated = null;
          } else {
            _tmpUpdated = _stmt.getText(_columnIndexOfUpdated);
          }
          final String _tmpPromoted_logo;
          if (_stmt.isNull(_columnIndexOfPromotedLogo)) {
            _tmpPromoted_logo = null;
          } else {
            _tmpPromoted_logo = _stmt.getText(_columnIndexOfPromotedLogo);
          }
          final String _tmpPromoted_link;
          if (_stmt.isNull(_columnIndexOfPromotedLink)) {
            _tmpPromoted_link = null;
          } else {
            _tmpPromoted_link = _stmt.getText(_columnIndexOfPromotedLink);
          }
          final String _tmpCurator_name;
          if (_stmt.isNull(_columnIndexOfCuratorName)) {
            _tmpCurator_name = null;
          } else {
            _tmpCurator_name = _stmt.getText(_columnIndexOfCuratorName);
          }
          final String _tmpCurator_thumb;
          if (_stmt.isNull(_columnIndexOfCuratorThumb)) {
            _tmpCurator_thumb = null;
          } else {
            _tmpCurator_thumb = _stmt.getText(_columnIndexOfCuratorThumb);
          }
          final Integer _tmpCurator_article_id;
          if (_stmt.isNull(_columnIndexOfCuratorArticleId)) {
            _tmpCurator_article_id = null;
          } else {
            _tmpCurator_article_id = (int) (_stmt.getLong(_columnIndexOfCuratorArticleId));
          }
          final Boolean _tmpPartOfAudioGroup;
          final Integer _tmp_4;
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
          // Arguments must follow the constructor's parameter order exactly. Many neighbouring
          // parameters share the String type, such as the URL fields, so a swap would still
          // compile but would put values into the wrong fields.
          _result = new DetailResponse(_tmpFile_url,_tmpCover_image_url,_tmpOg_image_url,_tmpSuperhighlight_image_url,_tmpName_offline_display,_tmpDash_manifest_uri,_tmpDescription,_tmpNameDisplayHtml,_tmpTrack_list,_tmpOffline_playlist_url,_tmpHls_manifest_uri,_tmpCover_image_preview_url,_tmpName,_tmpName_display,_tmpPlaylist_url,_tmpRevision,_tmpRefreshData,_tmpAvailable_replay_time,_tmpId,_tmpArticle_list,_tmpTotal_playtime_crossfade,_tmpTrack_schedule,_tmpUpdated,_tmpPromoted_logo,_tmpPromoted_link,_tmpCurator_name,_tmpCurator_thumb,_tmpCurator_article_id,_tmpPartOfAudioGroup);
          final List<Article> _tmpArticles;
          if (_stmt.isNull(_columnIndexOfArticles)) {
            _tmpArticles = null;
          } else {
            final String _tmp_5 = _stmt.getText(_columnIndexOfArticles);
            _tmpArticles = ArticleConverter.fromJson(_tmp_5);
          }
          // From here on, each value is applied with its setter right after it is read. If any
          // later read or converter throws, the half-filled object is dropped, and the finally
          // block still closes the statement.
          _result.setArticles(_tmpArticles);
          final List<PDF> _tmpPdfs;
          if (_stmt.isNull(_columnIndexOfPdfs)) {
            _tmpPdfs = null;
          } else {
            final String _tmp_6 = _stmt.getText(_columnIndexOfPdfs);
            _tmpPdfs = PDFConverter.fromJson(_tmp_6);
          }
          _result.setPdfs(_tmpPdfs);
          final List<Highlight> _tmpHighlight_items;
          final String _tmp_7;
          // This column is read with no isNull check, so its content always reaches
          // HighLightConverter.fromJson. The result must not be null: a null list throws
          // IllegalStateException, and getAllSongs fails instead of returning a detail.
          _tmp_7 = _stmt.getText(_columnIndexOfHighlightItems);
          final List<Highlight> _tmp_8 = HighLightConverter.fromJson(_tmp_7);
          if (_tmp_8 == null) {
            throw new IllegalStateException("Expected NON-NULL 'kotlin.collections.List<com.talvafen.commons.api.pojo.response.timeline.Highlight>', but it was NULL.");
          } else {
            _tmpHighlight_items = _tmp_8;
          }
          _result.setHighlight_items(_tmpHighlight_items);
          final String _tmpShare_url;
          if (_stmt.isNull(_columnIndexOfShareUrl)) {
            _tmpShare_url = null;
          } else {
            _tmpShare_url = _stmt.getText(_columnIndexOfShareUrl);
          }
          _result.setShare_url(_tmpShare_url);
          final List<Person> _tmpPersons;
          if (_stmt.isNull(_columnIndexOfPersons)) {
            _tmpPersons = null;
          } else {
            final String _tmp_9 = _stmt.getText(_columnIndexOfPersons);
            _tmpPersons = PersonConverter.fromJson(_tmp_9);
          }
          _result.setPersons(_tmpPersons);
          final List<Section> _tmpSections;
          if (_stmt.isNull(_columnIndexOfSections)) {
            _tmpSections = null;
          } else {
            final String _tmp_10 = _stmt.getText(_columnIndexOfSections);
            _tmpSections = SectionConverter.fromJson(_tmp_10);
          }
          _result.setSections(_tmpSections);
          final boolean _tmpPreRollEnabled;
          final int _tmp_11;
          // Primitive flags are read with getLong and no NULL check. SQLite reports a NULL integer
          // column as 0, so such a row reads as false. Any nonzero value reads as true.
          _tmp_11 = (int) (_stmt.getLong(_columnIndexOfPreRollEnabled));
          _tmpPreRollEnabled = _tmp_11 != 0;
          _result.setPreRollEnabled(_tmpPreRollEnabled);
          final String _tmpAccessLevel;
          if (_stmt.isNull(_columnIndexOfAccessLevel)) {
            _tmpAccessLevel = null;
          } else {
            _tmpAccessLevel = _stmt.getText(_columnIndexOfAccessLevel);
          }
          _result.setAccessLevel(_tmpAccessLevel);
          final String _tmpLive_video_url;
          if (_stmt.isNull(_columnIndexOfLiveVideoUrl)) {
            _tmpLive_video_url = null;
          } else {
            _tmpLive_video_url = _stmt.getText(_columnIndexOfLiveVideoUrl);
          }
          _result.setLive_video_url(_tmpLive_video_url);
          final String _tmpSlug;
          if (_stmt.isNull(_columnIndexOfSlug)) {
            _tmpSlug = null;
          } else {
            _tmpSlug = _stmt.getText(_columnIndexOfSlug);
          }
          _result.setSlug(_tmpSlug);
          final String _tmpSubtitle;
          if (_stmt.isNull(_columnIndexOfSubtitle)) {
            _tmpSubtitle = null;
          } else {
            _tmpSubtitle = _stmt.getText(_columnIndexOfSubtitle);
          }
          _result.setSubtitle(_tmpSubtitle);
          final String _tmpDescriptionMd;
          if (_stmt.isNull(_columnIndexOfDescriptionMd)) {
            _tmpDescriptionMd = null;
          } else {
            _tmpDescriptionMd = _stmt.getText(_columnIndexOfDescriptionMd);
          }
          _result.setDescriptionMd(_tmpDescriptionMd);
          final String _tmpLive_channel_url;
          if (_stmt.isNull(_columnIndexOfLiveChannelUrl)) {
            _tmpLive_channel_url = null;
          } else {
            _tmpLive_channel_url = _stmt.getText(_columnIndexOfLiveChannelUrl);
          }
          _result.setLive_channel_url(_tmpLive_channel_url);
          final String _tmpPromotedTitle;
          if (_stmt.isNull(_columnIndexOfPromotedTitle)) {
            _tmpPromotedTitle = null;
          } else {
            _tmpPromotedTitle = _stmt.getText(_columnIndexOfPromotedTitle);
          }
          _result.setPromotedTitle(_tmpPromotedTitle);
          final int _tmpTotal_playtime;
          // Like the primitive flags, total_playtime has no NULL branch. A NULL column reads as 0,
          // and the long is narrowed to int with the same low-32-bit rule as the nullable
          // integers.
          _tmpTotal_playtime = (int) (_stmt.getLong(_columnIndexOfTotalPlaytime));
          _result.setTotal_playtime(_tmpTotal_playtime);
          final boolean _tmpOutdated;
          final int _tmp_12;
          _tmp_12 = (int) (_stmt.getLong(_columnIndexOfOutdated));
          _tmpOutdated = _tmp_12 != 0;
          _result.setOutdated(_tmpOutdated);
          final String _tmpMode;
          if (_stmt.isNull(_columnIndexOfMode)) {
            _tmpMode = null;
          } else {
            _tmpMode = _stmt.getText(_columnIndexOfMode);
          }
          _result.setMode(_tmpMode);
          final boolean _tmpMixingEnabled;
          final int _tmp_13;
          _tmp_13 = (int) (_stmt.getLong(_columnIndexOfMixingEnabled));
          _tmpMixingEnabled = _tmp_13 != 0;
          _result.setMixingEnabled(_tmpMixingEnabled);
        } else {
          _result = null;
        }
        return _result;
      } finally {
        // Closing in finally releases the prepared statement even when getColumnIndexOrThrow, a
        // converter or the highlight check throws partway through.
        _stmt.close();
      }
    });
  }

  // Runs inside a write transaction (the false, true flags). The adapter prepares, binds and steps
  // its own statement on the supplied connection, so nothing is prepared here. The lambda returns
  // null only because performBlocking expects a value; the new row id is not passed back.
  @Override
  public void insertSong(final DetailResponse detailResponse) {
    DBUtil.performBlocking(__db, false, true, (_connection) -> {
      __insertAdapterOfDetailResponse.insert(_connection, detailResponse);
      return null;
    });
  }

  // Runs in a write transaction like insertSong. Unlike insertSong, it never creates a row, so
  // detail data for an id that is not stored yet is dropped instead of saved.
  @Override
  public int update(final DetailResponse detailResponse) {
    // Returns the number of updated rows, 0 when the id is not cached.
    return DBUtil.performBlocking(__db, false, true, (_connection) -> {
      // The total starts at 0 and takes handle's count for the single entity, so the result is
      // exactly that count.
      int _total = 0;
      _total += __updateAdapterOfDetailResponse.handle(_connection, detailResponse);
      return _total;
    });
  }

  // Removes every stored detail in one statement inside a write transaction. A single step() runs
  // it because DELETE returns no rows to step through. On an empty table it succeeds and changes
  // nothing.
  @Override
  public void deleteAll() {
    final String _sql = "DELETE FROM DetailResponse";
    DBUtil.performBlocking(__db, false, true, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        _stmt.step();
        return null;
      } finally {
        _stmt.close();
      }
    });
  }

  // Sets refreshData from 0, the value the adapters bind for false, to 1, the value bound for
  // true, on every matching row. Rows already at 1 stay as they are, so a second call in a row
  // changes nothing.
  @Override
  public void refreshAllData() {
    // Rows whose refreshData is NULL are not matched by the WHERE clause.
    final String _sql = "UPDATE DetailResponse SET refreshData = 1 WHERE refreshData = 0";
    DBUtil.performBlocking(__db, false, true, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        _stmt.step();
        return null;
      } finally {
        _stmt.close();
      }
    });
  }

  // The returned list is empty and immutable, so callers must not try to add to it.
  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    // The JSON converters are called statically, so none are registered with Room.
    return Collections.emptyList();
  }
}
