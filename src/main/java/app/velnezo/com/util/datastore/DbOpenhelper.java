/*
 * Defines the local dictionary database file and its schema: four tables are created on first
 * open, and a version change wipes and recreates them.
 */
package app.velnezo.com.util.datastore;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class DbOpenhelper extends SQLiteOpenHelper {

	/**
	 * Every DbHelper instance opens this same file.
	 */
	public static String DATABASENAME = "dictionary.db";

	/**
	 * Raising this runs onUpgrade, which drops all the tables and recreates them empty, so
	 * cached dictionaries are fetched again.
	 */
	private static int DATABASEVERSION = 1;

	public DbOpenhelper(Context context ) {
		super(context, DATABASENAME, null, DATABASEVERSION);
	}

	@Override
	public void onCreate(SQLiteDatabase db) {

		// Each table has an autoincrement _id and no unique constraint, so repeated inserts add
		// duplicate rows.
		db.execSQL("create  table dic (_id integer primary key autoincrement, type integer,name varchar(20), value integer)");

		db.execSQL("create  table postdic (_id integer primary key autoincrement, id integer,name varchar(20), upid integer,level integer,displayorder integer,note varchar(20))");

		db.execSQL("create  table areadic (_id integer primary key autoincrement, areaid integer,name varchar(20),pid integer)");

		db.execSQL("create  table Person (_id integer primary key autoincrement, name varchar(20), amount integer)");
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
		// The drops come first because onCreate runs plain create table statements, which fail on
		// existing tables.
		db.execSQL("drop table if exists dic");
		db.execSQL("drop table if exists postdic");
		db.execSQL("drop table if exists areadic");
		db.execSQL("drop table if exists Person");
		onCreate(db);

	}

}
