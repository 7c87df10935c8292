/*
 * Persists ErrorMomentInfo rows, each carrying an error message, in the error_moment_info table
 * and reads them back for one lUid. Writing binds all 35 columns in a fixed order, turning list,
 * video and map fields into blobs or strings with the converter instances held as fields. Reading
 * rebuilds each row with the same converters, so changing a converter affects both directions and
 * how rows already stored decode. Insert and delete run synchronously, each in its own
 * transaction. The query returns a Single that runs only when subscribed, and rows are deleted by
 * draftLocalId alone.
 */
package com.duowan.kiwi.base.moment.dao;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.RxRoom;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.duowan.biz.wup.dao.StringMapConverter;
import com.duowan.kiwi.base.moment.dao.converter.CommentInfoConverter;
import com.duowan.kiwi.base.moment.dao.converter.MomentAttachmentConverter;
import com.duowan.kiwi.base.moment.dao.converter.MomentDecorationItemConverter;
import com.duowan.kiwi.base.moment.dao.converter.StringListConverter;
import com.duowan.kiwi.base.moment.dao.converter.UploadItemListConverter;
import com.duowan.kiwi.base.moment.dao.converter.VideoInfoConverter;
import com.duowan.kiwi.base.moment.data.ErrorMomentInfo;
import com.duowan.kiwi.base.moment.data.UploadItem;

import io.reactivex.Single;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

@SuppressWarnings({"unchecked", "deprecation"})
public final class ErrorMomentInfoDao_Impl implements ErrorMomentInfoDao {
  // Database that owns the transactions and query execution for every method here; it is also
  // handed to both adapters so their compiled statements belong to it.
  public final RoomDatabase __db;

  // Converter instances shared by insert binding and query reading; each converted field must
  // round-trip through the same converter, for example listToByteArray on write and
  // arrayListFromByteArray on read for comments.
  public final CommentInfoConverter commentInfoConverter = new CommentInfoConverter();

  public final VideoInfoConverter videoInfoConverter = new VideoInfoConverter();

  public final StringListConverter stringListConverter = new StringListConverter();

  public final MomentAttachmentConverter momentAttachmentConverter = new MomentAttachmentConverter();

  public final MomentDecorationItemConverter momentDecorationItemConverter = new MomentDecorationItemConverter();

  public final StringMapConverter stringMapConverter = new StringMapConverter();

  public final UploadItemListConverter uploadItemListConverter = new UploadItemListConverter();

  // Builds and binds the INSERT statement; its bind indices follow the column order written in
  // createQuery.
  public final EntityInsertionAdapter<ErrorMomentInfo> __insertionAdapterOfErrorMomentInfo;

  // Builds and binds the DELETE statement, which reads only draftLocalId from the entity.
  public final EntityDeletionOrUpdateAdapter<ErrorMomentInfo> __deletionAdapterOfErrorMomentInfo;

  public ErrorMomentInfoDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfErrorMomentInfo = new EntityInsertionAdapter<ErrorMomentInfo>(__db) {
      @Override
      public String createQuery() {
        // OR ABORT makes a row that breaks a table constraint fail the statement with an exception
        // instead of replacing or skipping it; placeholder N belongs to the Nth listed column, so
        // adding or reordering a column means renumbering every bind call below.
        return "INSERT OR ABORT INTO `error_moment_info` (`lMomId`,`iType`,`lUid`,`sNickName`,`sIconUrl`,`sTitle`,`sContent`,`iFavorCount`,`iCommentCount`,`iShareCount`,`vComment`,`iCTime`,`iStatus`,`iOpt`,`tVideoInfo`,`vKeyWord`,`iHasDraw`,`vCoverUrl`,`sHtmlDoc`,`vTags`,`vBelongPlate`,`iBrowseCount`,`iCardType`,`vMomentAttachment`,`iStepOnCount`,`iUserOpt`,`vMomentDecoration`,`iTopStatus`,`sTraceId`,`mpServerContext`,`mpExtInfo`,`sServerContext`,`draftLocalId`,`medias`,`errorMsg`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ErrorMomentInfo value) {
        // Primitive fields are bound directly and never become NULL; the String and converted
        // fields below bind NULL when the value or the converter output is null, because
        // bindString and bindBlob reject null.
        stmt.bindLong(1, value.lMomId);
        stmt.bindLong(2, value.iType);
        stmt.bindLong(3, value.lUid);
        if (value.sNickName == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.sNickName);
        }
        if (value.sIconUrl == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.sIconUrl);
        }
        if (value.sTitle == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.sTitle);
        }
        if (value.sContent == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.sContent);
        }
        stmt.bindLong(8, value.iFavorCount);
        stmt.bindLong(9, value.iCommentCount);
        stmt.bindLong(10, value.iShareCount);
        // Comments are serialized to a blob; a null list or null converter result is stored as
        // NULL, which the reader later hands back to arrayListFromByteArray.
        final byte[] _tmp = commentInfoConverter.listToByteArray(value.vComment);
        if (_tmp == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindBlob(11, _tmp);
        }
        stmt.bindLong(12, value.iCTime);
        stmt.bindLong(13, value.iStatus);
        stmt.bindLong(14, value.iOpt);
        final byte[] _tmp_1 = videoInfoConverter.toByteArray(value.tVideoInfo);
        if (_tmp_1 == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindBlob(15, _tmp_1);
        }
        // String lists are flattened into one text column; the same converter also handles
        // vCoverUrl, vTags and vBelongPlate at positions 18, 20 and 21.
        final String _tmp_2 = stringListConverter.listToString(value.vKeyWord);
        if (_tmp_2 == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, _tmp_2);
        }
        stmt.bindLong(17, value.iHasDraw);
        final String _tmp_3 = stringListConverter.listToString(value.vCoverUrl);
        if (_tmp_3 == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, _tmp_3);
        }
        if (value.sHtmlDoc == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, value.sHtmlDoc);
        }
        final String _tmp_4 = stringListConverter.listToString(value.vTags);
        if (_tmp_4 == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindString(20, _tmp_4);
        }
        final String _tmp_5 = stringListConverter.listToString(value.vBelongPlate);
        if (_tmp_5 == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindString(21, _tmp_5);
        }
        stmt.bindLong(22, value.iBrowseCount);
        stmt.bindLong(23, value.iCardType);
        final byte[] _tmp_6 = momentAttachmentConverter.listToByteArray(value.vMomentAttachment);
        if (_tmp_6 == null) {
          stmt.bindNull(24);
        } else {
          stmt.bindBlob(24, _tmp_6);
        }
        stmt.bindLong(25, value.iStepOnCount);
        stmt.bindLong(26, value.iUserOpt);
        final byte[] _tmp_7 = momentDecorationItemConverter.listToByteArray(value.vMomentDecoration);
        if (_tmp_7 == null) {
          stmt.bindNull(27);
        } else {
          stmt.bindBlob(27, _tmp_7);
        }
        stmt.bindLong(28, value.iTopStatus);
        if (value.sTraceId == null) {
          stmt.bindNull(29);
        } else {
          stmt.bindString(29, value.sTraceId);
        }
        // Both string maps share one converter and are read back through its fromString at
        // positions 30 and 31.
        final String _tmp_8 = stringMapConverter.fromStringMap(value.mpServerContext);
        if (_tmp_8 == null) {
          stmt.bindNull(30);
        } else {
          stmt.bindString(30, _tmp_8);
        }
        final String _tmp_9 = stringMapConverter.fromStringMap(value.mpExtInfo);
        if (_tmp_9 == null) {
          stmt.bindNull(31);
        } else {
          stmt.bindString(31, _tmp_9);
        }
        if (value.sServerContext == null) {
          stmt.bindNull(32);
        } else {
          stmt.bindString(32, value.sServerContext);
        }
        // The last three columns come from accessor methods rather than public fields, and are the
        // same three values the reading side passes to the ErrorMomentInfo constructor.
        if (value.getDraftLocalId() == null) {
          stmt.bindNull(33);
        } else {
          stmt.bindString(33, value.getDraftLocalId());
        }
        // Upload items are stored as a blob at position 34 and rebuilt with listFromByteArray on
        // read.
        final byte[] _tmp_10 = uploadItemListConverter.listToByteArray(value.getMedias());
        if (_tmp_10 == null) {
          stmt.bindNull(34);
        } else {
          stmt.bindBlob(34, _tmp_10);
        }
        if (value.getErrorMsg() == null) {
          stmt.bindNull(35);
        } else {
          stmt.bindString(35, value.getErrorMsg());
        }
      }
    };
    this.__deletionAdapterOfErrorMomentInfo = new EntityDeletionOrUpdateAdapter<ErrorMomentInfo>(__db) {
      @Override
      public String createQuery() {
        // Matches rows by draftLocalId only, so any entity carrying the same draft id deletes the
        // stored row even if its other fields differ.
        return "DELETE FROM `error_moment_info` WHERE `draftLocalId` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ErrorMomentInfo value) {
        // With a null draft id the statement compares against NULL, which never equals anything in
        // SQL, so no row is deleted.
        if (value.getDraftLocalId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getDraftLocalId());
        }
      }
    };
  }

  @Override
  public void insertMomentInfo(final ErrorMomentInfo errorMomentInfo) {
    // Room throws here if this blocking call is made inside a suspending transaction;
    // beginTransaction after it also rejects the main thread unless the database allows
    // main-thread queries.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // If the insert throws, setTransactionSuccessful is skipped and endTransaction in finally
      // rolls the insert back before the exception propagates to the caller.
      __insertionAdapterOfErrorMomentInfo.insert(errorMomentInfo);
      __db.setTransactionSuccessful();
    } finally {
      // Always ends the transaction so a failure does not leave an open transaction holding the
      // database.
      __db.endTransaction();
    }
  }

  @Override
  public void deleteMomentInfo(final ErrorMomentInfo errorMomentInfo) {
    // Same transaction pattern as insertMomentInfo: a failure rolls back and rethrows.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle returns the number of deleted rows, which is dropped here, so deleting a draft id
      // that is not stored completes silently.
      __deletionAdapterOfErrorMomentInfo.handle(errorMomentInfo);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public Single<List<ErrorMomentInfo>> getMomentInfo(final long uid) {
    // Only rows for the given uid are returned, largest iCTime first; rows with iCTime 200 and 100
    // come back as [200, 100].
    final String _sql = "SELECT * from error_moment_info WHERE lUid == ? ORDER BY iCTime DESC";
    // The statement comes from Room's shared pool with one argument slot and is bound now, so the
    // uid is fixed for every subscription to the returned Single.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, uid);
    // Nothing is queried until the Single is subscribed; each subscription calls call() again and
    // reads the table as it is at that moment.
    return RxRoom.createSingle(new Callable<List<ErrorMomentInfo>>() {
      @Override
      public List<ErrorMomentInfo> call() throws Exception {
        // Runs the bound query without copying the cursor and without a cancellation signal.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column positions are looked up by name once per query, so they do not depend on the
          // SELECT * order; a missing column throws instead of reading the wrong data.
          final int _cursorIndexOfLMomId = CursorUtil.getColumnIndexOrThrow(_cursor, "lMomId");
          final int _cursorIndexOfIType = CursorUtil.getColumnIndexOrThrow(_cursor, "iType");
          final int _cursorIndexOfLUid = CursorUtil.getColumnIndexOrThrow(_cursor, "lUid");
          final int _cursorIndexOfSNickName = CursorUtil.getColumnIndexOrThrow(_cursor, "sNickName");
          final int _cursorIndexOfSIconUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "sIconUrl");
          final int _cursorIndexOfSTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "sTitle");
          final int _cursorIndexOfSContent = CursorUtil.getColumnIndexOrThrow(_cursor, "sContent");
          final int _cursorIndexOfIFavorCount = CursorUtil.getColumnIndexOrThrow(_cursor, "iFavorCount");
          final int _cursorIndexOfICommentCount = CursorUtil.getColumnIndexOrThrow(_cursor, "iCommentCount");
          final int _cursorIndexOfIShareCount = CursorUtil.getColumnIndexOrThrow(_cursor, "iShareCount");
          final int _cursorIndexOfVComment = CursorUtil.getColumnIndexOrThrow(_cursor, "vComment");
          final int _cursorIndexOfICTime = CursorUtil.getColumnIndexOrThrow(_cursor, "iCTime");
          final int _cursorIndexOfIStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "iStatus");
          final int _cursorIndexOfIOpt = CursorUtil.getColumnIndexOrThrow(_cursor, "iOpt");
          final int _cursorIndexOfTVideoInfo = CursorUtil.getColumnIndexOrThrow(_cursor, "tVideoInfo");
          final int _cursorIndexOfVKeyWord = CursorUtil.getColumnIndexOrThrow(_cursor, "vKeyWord");
          final int _cursorIndexOfIHasDraw = CursorUtil.getColumnIndexOrThrow(_cursor, "iHasDraw");
          final int _cursorIndexOfVCoverUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "vCoverUrl");
          final int _cursorIndexOfSHtmlDoc = CursorUtil.getColumnIndexOrThrow(_cursor, "sHtmlDoc");
          final int _cursorIndexOfVTags = CursorUtil.getColumnIndexOrThrow(_cursor, "vTags");
          final int _cursorIndexOfVBelongPlate = CursorUtil.getColumnIndexOrThrow(_cursor, "vBelongPlate");
          final int _cursorIndexOfIBrowseCount = CursorUtil.getColumnIndexOrThrow(_cursor, "iBrowseCount");
          final int _cursorIndexOfICardType = CursorUtil.getColumnIndexOrThrow(_cursor, "iCardType");
          final int _cursorIndexOfVMomentAttachment = CursorUtil.getColumnIndexOrThrow(_cursor, "vMomentAttachment");
          final int _cursorIndexOfIStepOnCount = CursorUtil.getColumnIndexOrThrow(_cursor, "iStepOnCount");
          final int _cursorIndexOfIUserOpt = CursorUtil.getColumnIndexOrThrow(_cursor, "iUserOpt");
          final int _cursorIndexOfVMomentDecoration = CursorUtil.getColumnIndexOrThrow(_cursor, "vMomentDecoration");
          final int _cursorIndexOfITopStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "iTopStatus");
          final int _cursorIndexOfSTraceId = CursorUtil.getColumnIndexOrThrow(_cursor, "sTraceId");
          final int _cursorIndexOfMpServerContext = CursorUtil.getColumnIndexOrThrow(_cursor, "mpServerContext");
          final int _cursorIndexOfMpExtInfo = CursorUtil.getColumnIndexOrThrow(_cursor, "mpExtInfo");
          final int _cursorIndexOfSServerContext = CursorUtil.getColumnIndexOrThrow(_cursor, "sServerContext");
          final int _cursorIndexOfDraftLocalId = CursorUtil.getColumnIndexOrThrow(_cursor, "draftLocalId");
          final int _cursorIndexOfMedias = CursorUtil.getColumnIndexOrThrow(_cursor, "medias");
          final int _cursorIndexOfErrorMsg = CursorUtil.getColumnIndexOrThrow(_cursor, "errorMsg");
          // Sized to the row count; no matching rows yields an empty list rather than an error,
          // since the result is never null.
          final List<ErrorMomentInfo> _result = new ArrayList<ErrorMomentInfo>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final String _tmpDraftLocalId;
            // Draft id, media list and error message are read first because ErrorMomentInfo takes
            // them through its constructor; every other column is assigned to public fields
            // afterwards.
            _tmpDraftLocalId = _cursor.isNull(_cursorIndexOfDraftLocalId) ? null : _cursor.getString(_cursorIndexOfDraftLocalId);
            final List<UploadItem> _tmpMedias;
            final byte[] _tmp;
            if (_cursor.isNull(_cursorIndexOfMedias)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getBlob(_cursorIndexOfMedias);
            }
            // A NULL medias column reaches the converter as null, and the converter decides what
            // list, if any, comes back.
            _tmpMedias = uploadItemListConverter.listFromByteArray(_tmp);
            final String _tmpErrorMsg;
            _tmpErrorMsg = _cursor.isNull(_cursorIndexOfErrorMsg) ? null : _cursor.getString(_cursorIndexOfErrorMsg);
            final ErrorMomentInfo _item = new ErrorMomentInfo(_tmpDraftLocalId,_tmpMedias,_tmpErrorMsg);
            _item.lMomId = _cursor.getLong(_cursorIndexOfLMomId);
            _item.iType = _cursor.getInt(_cursorIndexOfIType);
            _item.lUid = _cursor.getLong(_cursorIndexOfLUid);
            if (_cursor.isNull(_cursorIndexOfSNickName)) {
              _item.sNickName = null;
            } else {
              _item.sNickName = _cursor.getString(_cursorIndexOfSNickName);
            }
            if (_cursor.isNull(_cursorIndexOfSIconUrl)) {
              _item.sIconUrl = null;
            } else {
              _item.sIconUrl = _cursor.getString(_cursorIndexOfSIconUrl);
            }
            if (_cursor.isNull(_cursorIndexOfSTitle)) {
              _item.sTitle = null;
            } else {
              _item.sTitle = _cursor.getString(_cursorIndexOfSTitle);
            }
            if (_cursor.isNull(_cursorIndexOfSContent)) {
              _item.sContent = null;
            } else {
              _item.sContent = _cursor.getString(_cursorIndexOfSContent);
            }
            _item.iFavorCount = _cursor.getInt(_cursorIndexOfIFavorCount);
            _item.iCommentCount = _cursor.getInt(_cursorIndexOfICommentCount);
            _item.iShareCount = _cursor.getInt(_cursorIndexOfIShareCount);
            final byte[] _tmp_1;
            if (_cursor.isNull(_cursorIndexOfVComment)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getBlob(_cursorIndexOfVComment);
            }
            // Each blob column is decoded by the converter that encoded it on insert; NULL columns
            // are passed to the converter as null.
            _item.vComment = commentInfoConverter.arrayListFromByteArray(_tmp_1);
            _item.iCTime = _cursor.getInt(_cursorIndexOfICTime);
            _item.iStatus = _cursor.getInt(_cursorIndexOfIStatus);
            _item.iOpt = _cursor.getInt(_cursorIndexOfIOpt);
            final byte[] _tmp_2;
            if (_cursor.isNull(_cursorIndexOfTVideoInfo)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _cursor.getBlob(_cursorIndexOfTVideoInfo);
            }
            _item.tVideoInfo = videoInfoConverter.fromByteArray(_tmp_2);
            final String _tmp_3;
            if (_cursor.isNull(_cursorIndexOfVKeyWord)) {
              _tmp_3 = null;
            } else {
              _tmp_3 = _cursor.getString(_cursorIndexOfVKeyWord);
            }
            // Text list columns go back through arrayListFromString, the counterpart of
            // listToString used when binding.
            _item.vKeyWord = stringListConverter.arrayListFromString(_tmp_3);
            _item.iHasDraw = _cursor.getInt(_cursorIndexOfIHasDraw);
            final String _tmp_4;
            if (_cursor.isNull(_cursorIndexOfVCoverUrl)) {
              _tmp_4 = null;
            } else {
              _tmp_4 = _cursor.getString(_cursorIndexOfVCoverUrl);
            }
            _item.vCoverUrl = stringListConverter.arrayListFromString(_tmp_4);
            if (_cursor.isNull(_cursorIndexOfSHtmlDoc)) {
              _item.sHtmlDoc = null;
            } else {
              _item.sHtmlDoc = _cursor.getString(_cursorIndexOfSHtmlDoc);
            }
            final String _tmp_5;
            if (_cursor.isNull(_cursorIndexOfVTags)) {
              _tmp_5 = null;
            } else {
              _tmp_5 = _cursor.getString(_cursorIndexOfVTags);
            }
            _item.vTags = stringListConverter.arrayListFromString(_tmp_5);
            final String _tmp_6;
            if (_cursor.isNull(_cursorIndexOfVBelongPlate)) {
              _tmp_6 = null;
            } else {
              _tmp_6 = _cursor.getString(_cursorIndexOfVBelongPlate);
            }
            _item.vBelongPlate = stringListConverter.arrayListFromString(_tmp_6);
            _item.iBrowseCount = _cursor.getInt(_cursorIndexOfIBrowseCount);
            _item.iCardType = _cursor.getInt(_cursorIndexOfICardType);
            final byte[] _tmp_7;
            if (_cursor.isNull(_cursorIndexOfVMomentAttachment)) {
              _tmp_7 = null;
            } else {
              _tmp_7 = _cursor.getBlob(_cursorIndexOfVMomentAttachment);
            }
            _item.vMomentAttachment = momentAttachmentConverter.arrayListFromByteArray(_tmp_7);
            _item.iStepOnCount = _cursor.getInt(_cursorIndexOfIStepOnCount);
            _item.iUserOpt = _cursor.getInt(_cursorIndexOfIUserOpt);
            final byte[] _tmp_8;
            if (_cursor.isNull(_cursorIndexOfVMomentDecoration)) {
              _tmp_8 = null;
            } else {
              _tmp_8 = _cursor.getBlob(_cursorIndexOfVMomentDecoration);
            }
            _item.vMomentDecoration = momentDecorationItemConverter.arrayListFromByteArray(_tmp_8);
            _item.iTopStatus = _cursor.getInt(_cursorIndexOfITopStatus);
            if (_cursor.isNull(_cursorIndexOfSTraceId)) {
              _item.sTraceId = null;
            } else {
              _item.sTraceId = _cursor.getString(_cursorIndexOfSTraceId);
            }
            final String _tmp_9;
            if (_cursor.isNull(_cursorIndexOfMpServerContext)) {
              _tmp_9 = null;
            } else {
              _tmp_9 = _cursor.getString(_cursorIndexOfMpServerContext);
            }
            // Maps are rebuilt with fromString, pairing with fromStringMap used on insert.
            _item.mpServerContext = stringMapConverter.fromString(_tmp_9);
            final String _tmp_10;
            if (_cursor.isNull(_cursorIndexOfMpExtInfo)) {
              _tmp_10 = null;
            } else {
              _tmp_10 = _cursor.getString(_cursorIndexOfMpExtInfo);
            }
            _item.mpExtInfo = stringMapConverter.fromString(_tmp_10);
            if (_cursor.isNull(_cursorIndexOfSServerContext)) {
              _item.sServerContext = null;
            } else {
              _item.sServerContext = _cursor.getString(_cursorIndexOfSServerContext);
            }
            // Rows are appended in cursor order, which keeps the ORDER BY iCTime DESC ordering in
            // the list.
            _result.add(_item);
          }
          return _result;
        } finally {
          // The cursor is closed even when a column lookup or converter throws, and that exception
          // then fails the Single.
          _cursor.close();
        }
      }

      @Override
      public void finalize() {
        // The pooled statement is returned only when this Callable is finalized, because the
        // Single may be subscribed again and needs the bound statement each time.
        _statement.release();
      }
    });
  }

  // Empty because every converter this DAO uses is created directly as a field here rather than
  // supplied by the database.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
