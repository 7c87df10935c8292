/*
 * Reads and writes moment drafts, and the upload items attached to each draft, in a Room database
 * through the MomentDraftDao interface. Writes go through prepared insert or delete adapters, each
 * inside its own transaction. Reads take two passes over one cursor. The first pass gathers the
 * distinct draft localId keys. A batched IN query then fills one upload-item list per key, and the
 * second pass builds each PitayaMomentDraft from its content row and the list for its key. The
 * converter fields serialize topics, mentions and skill detail on write and parse them back on
 * read, so each pair must round-trip.
 */
package com.duowan.kiwi.base.moment.dao;

import android.database.Cursor;

import androidx.collection.ArrayMap;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.RxRoom;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.duowan.HUYA.AccompanyMasterSkillDetail;
import com.duowan.kiwi.base.moment.dao.converter.AccompanySkillProfileConverter;
import com.duowan.kiwi.base.moment.dao.converter.AtBeanConverter;
import com.duowan.kiwi.base.moment.dao.converter.StringListConverter;
import com.duowan.kiwi.base.moment.dao.po.PitayaMomentDraftContent;
import com.duowan.kiwi.base.moment.data.AtBean;
import com.duowan.kiwi.base.moment.data.PitayaMomentDraft;
import com.duowan.kiwi.base.moment.data.UploadItem;

import io.reactivex.Single;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Set;
import java.util.concurrent.Callable;

@SuppressWarnings(value = "all")
public final class MomentDraftDao_Impl implements MomentDraftDao {

	/**
	 * Shared by every adapter and query here; all transactions begin and end on this database.
	 */
	public final RoomDatabase __db;

	/**
	 * Binds all seven draft columns, including isPublishDone, which the read path sets after
	 * construction rather than through the constructor.
	 */
	public final EntityInsertionAdapter<PitayaMomentDraftContent> __insertionAdapterOfPitayaMomentDraftContent;

	/**
	 * Writes upload rows whose draftId column holds the owning draft's localId, which is the link
	 * the relationship fetch later queries on.
	 */
	public final EntityInsertionAdapter<UploadItem> __insertionAdapterOfUploadItem;

	/**
	 * Deletes by localId only, so two content objects with equal localId delete the same row.
	 */
	public final EntityDeletionOrUpdateAdapter<PitayaMomentDraftContent> __deletionAdapterOfPitayaMomentDraftContent;

	/**
	 * The same converter instances serve both binding and cursor reading, so a format change
	 * affects stored and read data alike.
	 */
	public final StringListConverter stringListConverter = new StringListConverter();

	public final AtBeanConverter atBeanConverter = new AtBeanConverter();

	public final AccompanySkillProfileConverter accompanySkillProfileConverter = new AccompanySkillProfileConverter();

	/**
	 * Builds the three statement adapters once; each compiles its SQL lazily through Room and
	 * reuses it across calls.
	 */
	public MomentDraftDao_Impl(final RoomDatabase __db) {
		this.__db = __db;
		this.__insertionAdapterOfPitayaMomentDraftContent = new EntityInsertionAdapter<PitayaMomentDraftContent>(__db) {
			@Override
			public String createQuery() {
				// OR ABORT makes a duplicate key fail with a constraint exception, which rolls
				// back the caller's transaction because setTransactionSuccessful is then skipped.
				return "INSERT OR ABORT INTO `pitaya_moment_draft` (`text`,`authorUid`,`topics`,`ats`,`masterSkillDetail`,`localId`,`isPublishDone`) VALUES (?,?,?,?,?,?,?)";
			}

			@Override
			public void bind(SupportSQLiteStatement statement, PitayaMomentDraftContent value) {
				// Nullable text goes to bindNull; the primitive authorUid and isPublishDone
				// columns never do.
				if (value.getText() == null) {
					statement.bindNull(1);
				} else {
					statement.bindString(1, value.getText());
				}
				statement.bindLong(2, value.getAuthorUid());
				// A null result from the converter is stored as SQL NULL rather than as a text
				// value.
				final String _tmp = stringListConverter.listToString(value.getTopics());
				if (_tmp == null) {
					statement.bindNull(3);
				} else {
					statement.bindString(3, _tmp);
				}
				final String _tmp_1 = atBeanConverter.listToString(value.getAts());
				if (_tmp_1 == null) {
					statement.bindNull(4);
				} else {
					statement.bindString(4, _tmp_1);
				}
				// Skill detail is stored as a blob, read back with getBlob and fromByteArray in
				// getDrafts.
				final byte[] _tmp_2 = accompanySkillProfileConverter.toByteArray(value.getMasterSkillDetail());
				if (_tmp_2 == null) {
					statement.bindNull(5);
				} else {
					statement.bindBlob(5, _tmp_2);
				}
				if (value.getLocalId() == null) {
					statement.bindNull(6);
				} else {
					statement.bindString(6, value.getLocalId());
				}
				// Booleans are stored as 1 or 0; getDrafts treats any nonzero value as true.
				final int _tmp_3 = value.isPublishDone() ? 1 : 0;
				statement.bindLong(7, _tmp_3);
			}
		};
		this.__insertionAdapterOfUploadItem = new EntityInsertionAdapter<UploadItem>(__db) {
			@Override
			public String createQuery() {
				return "INSERT OR ABORT INTO `upload_item` (`id`,`localUrl`,`localCompressedUrl`,`fileMd5`,`fileType`,`iDirection`,`iDuration`,`draftId`) VALUES (?,?,?,?,?,?,?,?)";
			}

			@Override
			public void bind(SupportSQLiteStatement statement, UploadItem value) {
				// The id is bound as given, so for example two items both carrying id 0 in one
				// list would collide under OR ABORT.
				statement.bindLong(1, value.id);
				if (value.getLocalUrl() == null) {
					statement.bindNull(2);
				} else {
					statement.bindString(2, value.getLocalUrl());
				}
				if (value.getLocalCompressedUrl() == null) {
					statement.bindNull(3);
				} else {
					statement.bindString(3, value.getLocalCompressedUrl());
				}
				if (value.getFileMd5() == null) {
					statement.bindNull(4);
				} else {
					statement.bindString(4, value.getFileMd5());
				}
				statement.bindLong(5, value.getFileType());
				statement.bindLong(6, value.getIDirection());
				statement.bindLong(7, value.getIDuration());
				final String _tmp = value.draftId;
				if (_tmp == null) {
					statement.bindNull(8);
				} else {
					statement.bindString(8, _tmp);
				}
			}
		};
		this.__deletionAdapterOfPitayaMomentDraftContent = new EntityDeletionOrUpdateAdapter<PitayaMomentDraftContent>(__db) {
			@Override
			public String createQuery() {
				// With a null localId the statement binds NULL, and `= NULL` matches no row in
				// SQL, so nothing is deleted.
				return "DELETE FROM `pitaya_moment_draft` WHERE `localId` = ?";
			}

			@Override
			public void bind(SupportSQLiteStatement statement, PitayaMomentDraftContent value) {
				if (value.getLocalId() == null) {
					statement.bindNull(1);
				} else {
					statement.bindString(1, value.getLocalId());
				}
			}
		};
	}

	@Override
	public void insertDraft(final PitayaMomentDraft pitayaMomentDraft) {
		// Runs the interface's default body inside one transaction, so its database work is
		// committed only if it returns without throwing.
		__db.beginTransaction();
		try {
			MomentDraftDao.DefaultImpls.insertDraft(MomentDraftDao_Impl.this, pitayaMomentDraft);
			__db.setTransactionSuccessful();
		} finally {
			__db.endTransaction();
		}
	}

	@Override
	public void insertDraftContent(final PitayaMomentDraftContent t) {
		// Room rejects a blocking call made while a suspending transaction is open on this thread,
		// before any work starts.
		__db.assertNotSuspendingTransaction();
		__db.beginTransaction();
		try {
			__insertionAdapterOfPitayaMomentDraftContent.insert(t);
			__db.setTransactionSuccessful();
		} finally {
			__db.endTransaction();
		}
	}

	@Override
	public void insertUploadItem(final List<? extends UploadItem> t) {
		__db.assertNotSuspendingTransaction();
		__db.beginTransaction();
		try {
			// Inserts the list row by row in one transaction; a failure on any row throws and none
			// of the rows are kept.
			__insertionAdapterOfUploadItem.insert(t);
			__db.setTransactionSuccessful();
		} finally {
			__db.endTransaction();
		}
	}

	@Override
	public void deleteDraft(final PitayaMomentDraft pitayaMomentDraft) {
		// Unlike the other writes, this delegation opens no transaction of its own here.
		MomentDraftDao.DefaultImpls.deleteDraft(MomentDraftDao_Impl.this, pitayaMomentDraft);
	}

	@Override
	public void deleteDraft(final PitayaMomentDraftContent t) {
		__db.assertNotSuspendingTransaction();
		__db.beginTransaction();
		try {
			// The affected-row count returned by handle is ignored, so deleting a missing draft is
			// silent.
			__deletionAdapterOfPitayaMomentDraftContent.handle(t);
			__db.setTransactionSuccessful();
		} finally {
			__db.endTransaction();
		}
	}

	@Override
	public Single<List<PitayaMomentDraft>> getDrafts(final long uid) {
		// The uid is bound now, so each subscription to the returned Single reruns the same query
		// for that author.
		final String _sql = "SELECT * FROM pitaya_moment_draft WHERE authorUid == ?";
		final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
		int _argIndex = 1;
		_statement.bindLong(_argIndex, uid);
		return RxRoom.createSingle(new Callable<List<PitayaMomentDraft>>() {
			@Override
			public void finalize() {
				_statement.release();
			}

			@Override
			public List<PitayaMomentDraft> call() throws Exception {
				// Keeps the draft query and the upload-item query in one transaction so both see
				// the same database state.
				__db.beginTransaction();
				try {
					final Cursor _cursor = DBUtil.query(__db, _statement, true, null);
					try {
						final int _cursorIndexOfText = CursorUtil.getColumnIndexOrThrow(_cursor, "text");
						final int _cursorIndexOfAuthorUid = CursorUtil.getColumnIndexOrThrow(_cursor, "authorUid");
						final int _cursorIndexOfTopics = CursorUtil.getColumnIndexOrThrow(_cursor, "topics");
						final int _cursorIndexOfAts = CursorUtil.getColumnIndexOrThrow(_cursor, "ats");
						final int _cursorIndexOfMasterSkillDetail = CursorUtil.getColumnIndexOrThrow(_cursor, "masterSkillDetail");
						final int _cursorIndexOfLocalId = CursorUtil.getColumnIndexOrThrow(_cursor, "localId");
						final int _cursorIndexOfIsPublishDone = CursorUtil.getColumnIndexOrThrow(_cursor, "isPublishDone");
						// Keys are localIds; duplicate localIds share one list, and a null localId
						// becomes a null key.
						final ArrayMap<String, ArrayList<UploadItem>> _collectionUploadItems = new ArrayMap<String, ArrayList<UploadItem>>();
						while (_cursor.moveToNext()) {
							final String _tmpKey = _cursor.getString(_cursorIndexOfLocalId);
							ArrayList<UploadItem> _tmpUploadItemsCollection = _collectionUploadItems.get(_tmpKey);
							if (_tmpUploadItemsCollection == null) {
								_tmpUploadItemsCollection = new ArrayList<UploadItem>();
								_collectionUploadItems.put(_tmpKey, _tmpUploadItemsCollection);
							}
						}
						// Rewinds so the second loop starts before the first row again after the
						// key-gathering pass.
						_cursor.moveToPosition(-1);
						// Must run before the build loop, because drafts take their lists from
						// this map.
						__fetchRelationshipUploadItemAsjavaUtilArrayList(_collectionUploadItems);
						final List<PitayaMomentDraft> _result = new ArrayList<PitayaMomentDraft>(_cursor.getCount());
						while (_cursor.moveToNext()) {
							final PitayaMomentDraftContent _tmpContent;
							// Content becomes null only when every column of the row is NULL;
							// otherwise a full content object is built.
							if (!(_cursor.isNull(_cursorIndexOfText) && _cursor.isNull(_cursorIndexOfAuthorUid) && _cursor.isNull(_cursorIndexOfTopics) && _cursor.isNull(_cursorIndexOfAts) && _cursor.isNull(_cursorIndexOfMasterSkillDetail) && _cursor.isNull(_cursorIndexOfLocalId) && _cursor.isNull(_cursorIndexOfIsPublishDone))) {
								final String _tmpText;
								if (_cursor.isNull(_cursorIndexOfText)) {
									_tmpText = null;
								} else {
									_tmpText = _cursor.getString(_cursorIndexOfText);
								}
								final long _tmpAuthorUid;
								// authorUid is read without a null check, so a NULL value yields
								// the cursor's numeric default.
								_tmpAuthorUid = _cursor.getLong(_cursorIndexOfAuthorUid);
								final List<String> _tmpTopics;
								final String _tmp;
								if (_cursor.isNull(_cursorIndexOfTopics)) {
									_tmp = null;
								} else {
									_tmp = _cursor.getString(_cursorIndexOfTopics);
								}
								// The converter receives null for a NULL column and decides what
								// that maps to.
								_tmpTopics = stringListConverter.listFromString(_tmp);
								final ArrayList<AtBean> _tmpAts;
								final String _tmp_1;
								if (_cursor.isNull(_cursorIndexOfAts)) {
									_tmp_1 = null;
								} else {
									_tmp_1 = _cursor.getString(_cursorIndexOfAts);
								}
								_tmpAts = atBeanConverter.arrayListFromString(_tmp_1);
								final AccompanyMasterSkillDetail _tmpMasterSkillDetail;
								final byte[] _tmp_2;
								if (_cursor.isNull(_cursorIndexOfMasterSkillDetail)) {
									_tmp_2 = null;
								} else {
									_tmp_2 = _cursor.getBlob(_cursorIndexOfMasterSkillDetail);
								}
								_tmpMasterSkillDetail = accompanySkillProfileConverter.fromByteArray(_tmp_2);
								final String _tmpLocalId;
								if (_cursor.isNull(_cursorIndexOfLocalId)) {
									_tmpLocalId = null;
								} else {
									_tmpLocalId = _cursor.getString(_cursorIndexOfLocalId);
								}
								// The constructor takes six values; isPublishDone is applied
								// separately below.
								_tmpContent = new PitayaMomentDraftContent(_tmpText, _tmpAuthorUid, _tmpTopics, _tmpAts, _tmpMasterSkillDetail, _tmpLocalId);
								final boolean _tmpIsPublishDone;
								final int _tmp_3;
								_tmp_3 = _cursor.getInt(_cursorIndexOfIsPublishDone);
								_tmpIsPublishDone = _tmp_3 != 0;
								_tmpContent.setPublishDone(_tmpIsPublishDone);
							} else {
								_tmpContent = null;
							}
							// A key with no matching upload rows, including a null localId because
							// `IN (NULL)` matches nothing, gets a fresh empty list.
							ArrayList<UploadItem> _tmpList = _collectionUploadItems.get(_cursor.getString(_cursorIndexOfLocalId));
							if (_tmpList == null) {
								_tmpList = new ArrayList<UploadItem>();
							}
							final PitayaMomentDraft _item = new PitayaMomentDraft(_tmpContent, _tmpList);
							_result.add(_item);
						}
						// Only a read happens here; marking success lets the transaction end
						// without a rollback.
						__db.setTransactionSuccessful();
						return _result;
					} finally {
						_cursor.close();
					}
				} finally {
					__db.endTransaction();
				}
			}
		});
	}

	/**
	 * Fills the map's existing lists in place and returns nothing, so callers must hold the same
	 * map instance.
	 */
	private void __fetchRelationshipUploadItemAsjavaUtilArrayList(
			final ArrayMap<String, ArrayList<UploadItem>> _map) {
		final Set<String> __mapKeySet = _map.keySet();
		// An empty key set would give an empty `IN ()` list, so the method returns before building
		// SQL.
		if (__mapKeySet.isEmpty()) {
			return;
		}
		// RoomDatabase.MAX_BIND_PARAMETER_CNT is 999; 2100 keys, for example, are split into
		// batches of 999, 999 and 102.
		if (_map.size() > RoomDatabase.MAX_BIND_PARAMETER_CNT) {
			// Split into batches that stay within the bind parameter limit
			ArrayMap<String, ArrayList<UploadItem>> _tmpInnerMap = new ArrayMap<String, ArrayList<UploadItem>>(RoomDatabase.MAX_BIND_PARAMETER_CNT);
			int _tmpIndex = 0;
			int _mapIndex = 0;
			final int _limit = _map.size();
			while (_mapIndex < _limit) {
				// The inner map holds the same list objects as the outer map, so rows added during
				// a batch appear in the caller's lists.
				_tmpInnerMap.put(_map.keyAt(_mapIndex), _map.valueAt(_mapIndex));
				_mapIndex++;
				_tmpIndex++;
				if (_tmpIndex == RoomDatabase.MAX_BIND_PARAMETER_CNT) {
					// A full batch recurses at or below the limit, so it falls through to the
					// single-query path.
					__fetchRelationshipUploadItemAsjavaUtilArrayList(_tmpInnerMap);
					_tmpInnerMap = new ArrayMap<String, ArrayList<UploadItem>>(RoomDatabase.MAX_BIND_PARAMETER_CNT);
					_tmpIndex = 0;
				}
			}
			// Flushes the last partial batch; if the total is an exact multiple of the limit there
			// is nothing left to flush.
			if (_tmpIndex > 0) {
				__fetchRelationshipUploadItemAsjavaUtilArrayList(_tmpInnerMap);
			}
			return;
		}
		final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
		// The query has no ORDER BY, so the order of items within one draft's list is whatever
		// SQLite returns.
		_stringBuilder.append("SELECT `id`,`localUrl`,`localCompressedUrl`,`fileMd5`,`fileType`,`iDirection`,`iDuration`,`draftId` FROM `upload_item` WHERE `draftId` IN (");
		final int _inputSize = __mapKeySet.size();
		StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
		_stringBuilder.append(")");
		final String _sql = _stringBuilder.toString();
		// One placeholder per key, matching the bind loop below one for one.
		final int _argCount = 0 + _inputSize;
		final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
		int _argIndex = 1;
		for (String _item : __mapKeySet) {
			if (_item == null) {
				_stmt.bindNull(_argIndex);
			} else {
				_stmt.bindString(_argIndex, _item);
			}
			_argIndex++;
		}
		// This runs inside the caller's transaction, so it sees the same state as the draft query.
		final Cursor _cursor = DBUtil.query(__db, _stmt, false, null);
		try {
			final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "draftId");
			// If the key column is absent from the result, no lists are filled and every draft
			// keeps an empty list.
			if (_itemKeyIndex == -1) {
				return;
			}
			final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
			final int _cursorIndexOfLocalUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "localUrl");
			final int _cursorIndexOfLocalCompressedUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "localCompressedUrl");
			final int _cursorIndexOfFileMd5 = CursorUtil.getColumnIndexOrThrow(_cursor, "fileMd5");
			final int _cursorIndexOfFileType = CursorUtil.getColumnIndexOrThrow(_cursor, "fileType");
			final int _cursorIndexOfIDirection = CursorUtil.getColumnIndexOrThrow(_cursor, "iDirection");
			final int _cursorIndexOfIDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "iDuration");
			final int _cursorIndexOfDraftId = CursorUtil.getColumnIndexOrThrow(_cursor, "draftId");
			while (_cursor.moveToNext()) {
				final String _tmpKey = _cursor.getString(_itemKeyIndex);
				final ArrayList<UploadItem> _tmpRelation = _map.get(_tmpKey);
				// Rows whose draftId is not among the requested keys are skipped.
				if (_tmpRelation != null) {
					final String _tmpLocalUrl;
					if (_cursor.isNull(_cursorIndexOfLocalUrl)) {
						_tmpLocalUrl = null;
					} else {
						_tmpLocalUrl = _cursor.getString(_cursorIndexOfLocalUrl);
					}
					final String _tmpLocalCompressedUrl;
					if (_cursor.isNull(_cursorIndexOfLocalCompressedUrl)) {
						_tmpLocalCompressedUrl = null;
					} else {
						_tmpLocalCompressedUrl = _cursor.getString(_cursorIndexOfLocalCompressedUrl);
					}
					// Only the two URLs go through the constructor; id, hash, type, direction,
					// duration and draftId are set afterwards.
					final UploadItem _item_1 = new UploadItem(_tmpLocalUrl,_tmpLocalCompressedUrl);
					_item_1.id = _cursor.getLong(_cursorIndexOfId);
					final String _tmpFileMd5;
					if (_cursor.isNull(_cursorIndexOfFileMd5)) {
						_tmpFileMd5 = null;
					} else {
						_tmpFileMd5 = _cursor.getString(_cursorIndexOfFileMd5);
					}
					_item_1.setFileMd5(_tmpFileMd5);
					final int _tmpFileType;
					_tmpFileType = _cursor.getInt(_cursorIndexOfFileType);
					_item_1.setFileType(_tmpFileType);
					final int _tmpIDirection;
					_tmpIDirection = _cursor.getInt(_cursorIndexOfIDirection);
					_item_1.setIDirection(_tmpIDirection);
					final int _tmpIDuration;
					_tmpIDuration = _cursor.getInt(_cursorIndexOfIDuration);
					_item_1.setIDuration(_tmpIDuration);
					if (_cursor.isNull(_cursorIndexOfDraftId)) {
						_item_1.draftId = null;
					} else {
						_item_1.draftId = _cursor.getString(_cursorIndexOfDraftId);
					}
					_tmpRelation.add(_item_1);
				}
			}
		} finally {
			_cursor.close();
		}
	}

	/**
	 * Reports no extra converters, since all three used here are created directly as fields.
	 */
	public static List<Class<?>> getRequiredConverters() {
		return Collections.emptyList();
	}
}
