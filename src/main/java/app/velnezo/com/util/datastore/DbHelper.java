/*
 * Wraps one shared SQLite handle over the dictionary database and serves lookups and bulk inserts
 * for three code tables: dic (type/name/value pairs), postdic (job categories with parent upid and
 * level) and areadic (areas with parent pid). Apart from dbExist, each read and write opens the
 * handle with getWritableDatabase and releases it with closeDb, and a counter makes the first
 * caller open it and the last one close it. Query methods run on the caller's thread and return
 * plain lists or single values. The add methods copy the given list into rows on a new thread and
 * return at once.
 */
package app.velnezo.com.util.datastore;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import app.velnezo.com.entity.DataBean;
import app.velnezo.com.person.personentity.AreaEntity;
import app.velnezo.com.person.personentity.BasePostBean;
import app.velnezo.com.share.LieTouApplication;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

public class DbHelper {

	/**
	 * Number of callers currently holding the handle. Each getWritableDatabase call has to be
	 * matched by exactly one closeDb: an extra call lets the count reach 0 and closes the handle
	 * under another user, and a missing call leaves the handle open.
	 */
	private AtomicInteger mOpenCount = new AtomicInteger();

	private Context context;
	private DbOpenhelper dbOpenHelper;
	/**
	 * Shared handle, non-null only between the first open and the last close.
	 */
	private SQLiteDatabase db;

	public DbHelper() {
		// Takes the context from the application singleton, so instances can be created anywhere
		// without passing one in.
		context = LieTouApplication.getInstance();
		dbOpenHelper = new DbOpenhelper(context);
	}

	/**
	 * Increments the user count, and only the caller that takes it from 0 to 1 opens the database;
	 * later callers get the same handle. Example: two overlapping queries raise the count to 1 and
	 * then 2, and only the first one opens.
	 */
	private SQLiteDatabase getWritableDatabase() {

		synchronized (this) {
			if (mOpenCount.incrementAndGet() == 1) {

				// Reopens when the handle was never opened or has already been closed. The helper
				// creates the file and its tables when they are absent.
				if (db == null || !db.isOpen()) {
					db = dbOpenHelper.getWritableDatabase();
				}

			}

			return db;
		}
	}

	/**
	 * Decrements the count and closes the handle only when it drops to 0, so a query still running
	 * elsewhere keeps its handle. Example: going from 2 to 1 leaves it open, going from 1 to 0
	 * closes and clears it, and the next getWritableDatabase reopens it.
	 */
	private void closeDb() {

		if (mOpenCount.decrementAndGet() == 0) {
			if (db != null) {
				db.close();
				db = null;
			}
		}
	}

	// //判断数据库是否已经存在
	public boolean dbExist() {
		// Opens through the helper directly, outside the counter. The helper creates the database
		// when it is absent, so this returns true whenever opening succeeds, even on a first run;
		// any exception while opening gives false.
		boolean is_exist = true;
		SQLiteDatabase db = null;
		try {

			db = dbOpenHelper.getReadableDatabase();

		} catch (Exception e) {

			is_exist = false;
		} finally {
			if (db != null) {
				db.close();
			}
		}
		return is_exist;
	}

//	从数据库查询string的值
	public String findStringValue(Integer type, Integer id) {
		String name = null;
		SQLiteDatabase db=getWritableDatabase();
		// Looks up the name stored for a (type, value) pair. When several rows match the first row
		// returned wins, and null is returned when none matches.
		Cursor cursor = db.query("dic",
				new String[] { "name" },
				"type=? and value = ?",

				new String[] { type.toString(), id.toString() }, null, null,
				null);

		if (cursor.moveToNext()) {
			name = cursor
					.getString(cursor.getColumnIndex("name"));
		}

		cursor.close();
		closeDb();
		return name;
	}

//	从数据库查询ID的值
	public int findIdByString(Integer type, String name) {
		// -1 means not found, so a stored value of -1 cannot be told apart from a missing row.
		int id = -1;
		SQLiteDatabase db=getWritableDatabase();
		Cursor cursor = db.query("dic",
				new String[] { "value" },
				"type=? and name = ?",

				new String[] { type.toString(), name }, null, null, null);

		if (cursor.moveToNext()) {
			id = cursor.getInt(cursor
					.getColumnIndex("value"));
		}

		cursor.close();
		closeDb();
		return id;
	}

	public List<DataBean> findDataList(Integer type) {

		List<DataBean> datas = new ArrayList<DataBean>();

		SQLiteDatabase db=getWritableDatabase();

		// There is no ordering clause, so entries come back in whatever order SQLite returns them,
		// not sorted by value.
		Cursor cursor = db.query("dic", new String[] {
				"name", "value" },
				"type=?", new String[] { type.toString() }, null, null, null);

		String name = "";
		int value = 0;
		while (cursor.moveToNext()) {
			name = cursor.getString(cursor
					.getColumnIndex("name"));
			value = cursor.getInt(cursor
					.getColumnIndex("value"));

			datas.add(new DataBean(name, value));
		}
		cursor.close();
		closeDb();
		return datas;
	}

	/**
	 * Writes on a new thread and returns at once. The bean goes into Person as name/amount and
	 * into dic as name/value. The dic row gets no type, so type-filtered queries such as checkType
	 * and findDataList do not see it.
	 */
	public void addDataBean(final DataBean databean) {
		synchronized (this) {
			new Thread() {
				public void run() {
					super.run();

					SQLiteDatabase db = getWritableDatabase();

					// When another thread holds the database lock the write is skipped, not
					// retried.
					if (!db.isDbLockedByOtherThreads()) {
						db.execSQL("insert into Person(name,amount) values(?,?)",
								new Object[] { databean.getName(),
										databean.getValue() });
						ContentValues contentvalues = new ContentValues();
						contentvalues.put("name",
								databean.getName());
						contentvalues.put("value",
								databean.getValue());

						db.insert("dic", null,
								contentvalues);
						closeDb();
					}

				};
			}.start();

		}

	}

	/**
	 * Stores each bean as a dic row under the given type on a new thread. The caller may return
	 * before the rows exist, so an immediate checkType can still report false. Nothing removes
	 * duplicates, so adding the same list twice stores each entry twice.
	 */
	public void addDataList(final int type, final List<DataBean> dataBeanList) {
		synchronized (this) {
			new Thread() {
				public void run() {
					super.run();

					SQLiteDatabase db = getWritableDatabase();

					if (!db.isDbLockedByOtherThreads()) {
						for (DataBean bean : dataBeanList) {
							ContentValues contentvalues = new ContentValues();
							contentvalues.put("type", type);
							contentvalues.put("name",
									bean.getName());
							contentvalues.put("value",
									bean.getValue());

							db.insert("dic", null,
									contentvalues);

						}
						closeDb();
					}

				};
			}.start();

		}

	}

	// /检查某一type是否存在
	public boolean checkType(Integer type) {
		// Reports whether at least one dic row carries this type; DictionaryUtils uses this test
		// to choose between the database and the network. If another thread holds the lock the
		// query is skipped and false is returned.
		synchronized (this) {
			boolean isExist = false;
			SQLiteDatabase db = getWritableDatabase();

			if (!db.isDbLockedByOtherThreads()) {
				Cursor cursor = db.query("dic",
						new String[] { "name" },
						"type=?",
						new String[] { type.toString() }, null, null, null);

				if (cursor.getCount() != 0) {
					isExist = true;
				}

				cursor.close();

			}
			closeDb();
			return isExist;
		}
		
	}

	// /检查看table是否存在
	public boolean tabbleIsExist(String tableName) {
		// Counts matching table entries in sqlite_master, the SQLite schema table. A null name
		// returns false before the database is opened. The name is trimmed first, so " dic "
		// matches dic.
		boolean result = false;
		if (tableName == null) {
			return false;
		}
		SQLiteDatabase db = null;
		try {
			db = getWritableDatabase();
			String sql = "select count(*) as c from sqlite_master"
					+ " where type ='table' and name = ?";
			Cursor cursor = db.rawQuery(sql, new String[] { tableName.trim() });
			if (cursor.moveToNext()) {
				int count = cursor.getInt(0);
				if (count > 0) {
					result = true;
				}
			}
			cursor.close();

		} catch (Exception e) {
			// query failure is treated as a missing table
		} finally {
			if (db != null) {
				closeDb();
			}
		}

		return result;
	}

	/**************************************
	 * PostDic
	 **********************************************/

	// /插入职位类型

	public void addPostDataList(final List<BasePostBean> dataBeanList) {
		// Copies each category's id, name, parent upid, level, display order and note into postdic
		// on a new thread. The synchronized block covers only starting the thread, not the
		// inserts.
		synchronized (this) {
			new Thread() {
				public void run() {
					super.run();

					SQLiteDatabase db = getWritableDatabase();

					if (!db.isDbLockedByOtherThreads()) {
						for (BasePostBean bean : dataBeanList) {
							ContentValues contentvalues = new ContentValues();
							contentvalues.put("id",
									bean.getId());
							contentvalues.put("name",
									bean.getName());
							contentvalues.put("upid",
									bean.getUpid());

							contentvalues.put("level",
									bean.getLevel());

							contentvalues.put("displayorder",
									bean.getDisplayorder());

							contentvalues.put("note",
									bean.getNote());

							db.insert("postdic", null,
									contentvalues);

						}
						closeDb();
					}

				};
			}.start();

		}

	}

	// /查询职位类型 level

	public List<BasePostBean> findPostDataList(Integer level) {

		List<BasePostBean> datas = new ArrayList<BasePostBean>();

		SQLiteDatabase db=getWritableDatabase();

		Cursor cursor = db.query("postdic", new String[] {
				"id", "name",
				"upid", "level",
				"displayorder", "note" },
				"level=?",
				new String[] { level.toString() }, null, null, null);

		int id = 0;
		String name = "";
		int upid = 0;
		int displayorder = 0;
		String note = "";
		while (cursor.moveToNext()) {

			id = cursor.getInt(cursor.getColumnIndex("id"));

			name = cursor.getString(cursor.getColumnIndex("name"));

			upid = cursor.getInt(cursor.getColumnIndex("upid"));

			displayorder = cursor.getInt(cursor.getColumnIndex("displayorder"));

			note = cursor.getString(cursor.getColumnIndex("note"));

			// The level comes from the argument rather than the cursor; the selection guarantees
			// they are equal.
			datas.add(new BasePostBean(id, name, upid, level, displayorder,
					note));
		}
		cursor.close();
		closeDb();
		return datas;
	}

	// ///根据upid查询职位
	public ArrayList<BasePostBean> findPostDataListByUId(Integer upId) {
		// Returns the direct children of one parent category by matching upid.
		ArrayList<BasePostBean> datas = new ArrayList<BasePostBean>();

		SQLiteDatabase db=getWritableDatabase();

		Cursor cursor = db.query("postdic", new String[] {
				"id", "name",
				"upid", "level",
				"displayorder", "note" },
				"upid=?",
				new String[] { upId.toString() }, null, null, null);

		int id = 0;
		String name = "";
		int level = 0;
		int displayorder = 0;
		String note = "";
		while (cursor.moveToNext()) {

			level = cursor.getInt(cursor.getColumnIndex("level"));

			name = cursor.getString(cursor.getColumnIndex("name"));

			id = cursor.getInt(cursor.getColumnIndex("id"));

			displayorder = cursor.getInt(cursor.getColumnIndex("displayorder"));

			note = cursor.getString(cursor.getColumnIndex("note"));

			// upId is passed from the argument, which equals the row's upid because of the
			// selection.
			datas.add(new BasePostBean(id, name, upId, level, displayorder,
					note));
		}
		cursor.close();
		closeDb();
		return datas;
	}

	// ****************地址

	// /插入

	public void addAreaDataList(final List<AreaEntity> dataBeanList) {
		synchronized (this) {
			new Thread() {
				public void run() {
					super.run();

					SQLiteDatabase db = getWritableDatabase();

					// Unlike the other add methods, this one writes without checking whether
					// another thread holds the lock.
					for (AreaEntity bean : dataBeanList) {
						ContentValues contentvalues = new ContentValues();
						contentvalues.put("areaid", bean.getAreaid());
						contentvalues.put("name", bean.getName());
						contentvalues.put("pid", bean.getPid());
						db.insert("areadic", null, contentvalues);

					}
					closeDb();

				};
			}.start();

		}

	}

	// /查询地址

	public List<AreaEntity> findAreaDataList(Integer pid) {

		List<AreaEntity> datas = new ArrayList<AreaEntity>();

		SQLiteDatabase db=getWritableDatabase();

		String selection = null;
		String[] selectionArgs = null;
		// A null pid drops the filter and returns every area; otherwise only the children of that
		// parent are returned.
		if (pid != null) {
			selection = "pid=?";
			selectionArgs = new String[] { pid.toString() };
		}
		Cursor cursor = db.query("areadic", new String[] {
				"areaid", "name", "pid" }, selection,
				selectionArgs, null, null, null);

		int areaid = 0;
		String name = "";
		int pId = 0;
		while (cursor.moveToNext()) {

			areaid = cursor.getInt(cursor.getColumnIndex("areaid"));

			name = cursor.getString(cursor.getColumnIndex("name"));
			pId = cursor.getInt(cursor.getColumnIndex("pid"));

			datas.add(new AreaEntity(areaid, name, pId));
		}
		cursor.close();
		closeDb();
		return datas;
	}

	// //根据名字查id
	public int findAreaId(String name) {
		int id = -1;
		SQLiteDatabase db=getWritableDatabase();
		Cursor cursor = db.query("areadic",
				new String[] { "areaid" }, "name=?",
				new String[] {  name }, null, null, null);

		// The loop keeps overwriting id, so with duplicate names the last row returned wins. -1
		// remains when the name is absent.
		while (cursor.moveToNext()) {

			id = cursor.getInt(cursor.getColumnIndex("areaid"));
		}
		cursor.close();
		closeDb();
		return id;

	}

	// /根据id查城市名字
	public String findAreaName(Integer areaid) {
		String name = null;

		SQLiteDatabase db=getWritableDatabase();
		Cursor cursor = db.query("areadic",
				new String[] { "areaid", "name" }, "areaid=?",

				new String[] { areaid.toString() }, null, null, null);

		// Same last-row-wins rule as findAreaId, and null when the id is unknown. The areaid
		// column is fetched but not read.
		while (cursor.moveToNext()) {

			name = cursor.getString(cursor.getColumnIndex("name"));

		}
		cursor.close();
		closeDb();
		return name;
	}
}
