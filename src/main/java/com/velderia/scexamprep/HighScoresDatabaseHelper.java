/*
 * Stores test results in a SQLite table and reads them back as HighScore objects. The constructor
 * opens the database for writing and precompiles the insert, so one instance can serve many calls
 * until close; callers here create one per use and close it right after.
 */
package com.velderia.scexamprep;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.database.sqlite.SQLiteStatement;
import android.util.Log;

import java.util.ArrayList;
import java.util.List;

public class HighScoresDatabaseHelper {

	private static final String INSERT = "insert into "
			+ HighScoresDatabaseHelper.TABLE_NAME + " (testDate, score) VALUES (?, ?)";

	private Context context;
	private SQLiteDatabase db;
	private SQLiteStatement insertStmt;

	private static final String DATABASE_NAME = "highscores.db";
	private static final int DATABASE_VER = 1;
	private static final String TABLE_NAME = "highscore";

	public HighScoresDatabaseHelper(Context context) {
		this.context = context;
		OpenHelper openHelper = new OpenHelper(this.context);
		this.db = openHelper.getWritableDatabase();
		// The compiled insert is reused by each insert call with fresh bindings for date and
		// score.
		this.insertStmt = this.db.compileStatement(INSERT);
	}

	public long insert(String testDate, Double score) {
		this.insertStmt.bindString(1, testDate);
		this.insertStmt.bindDouble(2, score);
		// Returns the new row id from the INTEGER PRIMARY KEY column, or -1 if the insert fails.
		return this.insertStmt.executeInsert();
	}

	public void deleteAll() {
		this.db.delete(TABLE_NAME, null, null);
	}

	public HighScore selectById(long id) {
		HighScore retVal = null;
		Cursor cursor = this.db.query(TABLE_NAME, new String[] { "id,testDate,score" }, "id=" + Long.toString(id), null, null,
				null, null);
		// No row for the id leaves the result null.
		if (cursor.moveToFirst())
		{
			retVal = new HighScore(cursor.getLong(0), cursor.getString(1), cursor.getDouble(2));
		}
		cursor.close();
		return retVal;
	}

	public List<HighScore> selectAll() {
		List<HighScore> list = new ArrayList<HighScore>();
		// Columns come out in id, date, score order, which the indexes 0 to 2 below depend on;
		// rows are ordered highest score first.
		Cursor cursor = this.db.query(TABLE_NAME, new String[] { "id,testDate", "score" }, null, null, null,
				null, "score desc");
		if (cursor.moveToFirst()) {
			do {
				list.add(new HighScore(cursor.getLong(0), cursor.getString(1), cursor.getDouble(2)));
			} while (cursor.moveToNext());
		}
		cursor.close();
		return list;
	}

	public void close() {
		if (this.db != null && this.db.isOpen()) {
			this.db.close();
		}
	}

	/**
	 * Creates the table when the database file is first made; raising DATABASE_VER makes onUpgrade
	 * drop and recreate it, losing all stored results.
	 */
	private static class OpenHelper extends SQLiteOpenHelper {

		OpenHelper(Context context) {
			super(context, DATABASE_NAME, null, DATABASE_VER);
		}

		@Override
		public void onCreate(SQLiteDatabase db) {
			db.execSQL("CREATE TABLE " + TABLE_NAME
					+ " (id INTEGER PRIMARY KEY, testDate TEXT, score DOUBLE)");
		}

		@Override
		public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
			Log.w("Highscores", "Upgrading database, this will drop all tables and recreate.");
			db.execSQL("DROP TABLE IF EXISTS " + TABLE_NAME);
			onCreate(db);
		}
	}
}
